/*
 * Pairs an event type, such as TYPE_KEY, with a key code string taken from the KEY_ constants, so
 * a receiver can match the code exactly.
 */
package com.obtevan.photodive.entity;

public class EventKeyBean {
    //按键类型
    public static int TYPE_KEY = 1;

    /**
     * Codes are plain strings, so a receiver must compare them with equals, for example
     * "61".equals(key).
     */
    public static final String KEY_DIVE = "61";
    public static final String KEY_POINTER = "60";
    //相机
    public static final String KEY_CAMERA = "20";
    //返回
    public static final String KEY_RETURN = "10";
    //确定
    public static final String KEY_OK = "30";
    //向下
    public static final String KEY_DOWN = "50";
    //向上
    public static final String KEY_UP = "40";

    //事件类型
    public int type;
    //按键码
    public String key;

    public EventKeyBean(int type, String key) {
        this.type = type;
        this.key = key;
    }

}
