/*
 * Carries one mode value, normally MODE_PHOTO (0), MODE_VIDEO (1) or MODE_BOWER (2).
 */
package com.obtevan.photodive.entity;

public class EventModeBean {
    //模式类型
    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO = 1;
    public static final int MODE_BOWER = 2;

    //模式类型
    public int mode;

    public EventModeBean(int mode) {
        this.mode = mode;
    }
}
