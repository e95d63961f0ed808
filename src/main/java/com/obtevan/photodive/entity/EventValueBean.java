/*
 * Generic event payload made of a key string that names what changed, plus one value in whichever
 * of the int, float, String or boolean fields suits that key. Each constructor sets the key and at
 * most one value field. The other fields keep their Java defaults (0, 0f, null, false), so a
 * receiver must read the field that matches the key.
 */
package com.obtevan.photodive.entity;

/**
 * @ClassName EventValueBean
 * @Description 事件值数据
 */
public class EventValueBean {
    //指南针指针
    public static final String KEY_POINTER = "pointer";
    //指南针角度值
    public static final String KEY_POINTER_DEGREES = "degrees";
    //动作模式
    public static final String KEY_SPORTY_BURST = "sporty_burst";
    //相机模式
    public static final String KEY_CAMERA = "camera";
    //自拍倒计时
    public static final String KEY_COUNTDOWN_TIMER = "countdown_timer";
    //预览图片路径
    public static final String KEY_PREVIEW_PATH = "preview_path";

    //照片分辨率
    public static final String KEY_RESOLUTION_IMG = "resolution_img";
    //视频分辨率
    public static final String KEY_RESOLUTION_VIDEO = "resolution_video";

    //更新首页设置数据
    public static final String KEY_UPDATE_SETTING = "update_setting";

    public static final String KEY_SHOW_BORDER = "show_border";

    public static final String KEY_RESET_CAMERA = "reset_camera";

    public static final String KEY_DEPTH = "depth";
    public static final String KEY_TEM = "tem";

    //测斜度数
    public static final String KEY_AF = "af";
    /**
     * The constant name reads KEY_KAP while its value is "kpa"; receivers match on the string
     * value.
     */
    public static final String KEY_KAP = "kpa";
    public static final String KEY_ASCENT_SPEED = "ascent_speed";

    public static final String KEY_SURFACE_TIME = "surface_time";
    public static final String KEY_MAX_DEPTH = "max_depth";
    public static final String KEY_AVG_DEPTH = "avg_depth";
    public static final String KEY_FLASH = "flash";
    public static final String KEY_TIME_OUT = "time_out";
    public static final String KEY_DIVE_TIME = "dive_time";
    //事件键
    public String key;

    //数字值
    public int valueInt;
    public float valueF;
    //字符串值
    public String valueStr;
    //bool值
    public boolean isOpen;

    /**
     * In the key-only form every value field stays at its default, so the arrival of the key is
     * itself the signal.
     */
    public EventValueBean(String key) {
        this.key = key;
    }

    public EventValueBean(String key, String valueStr) {
        this.key = key;
        this.valueStr = valueStr;
    }

    public EventValueBean(String key, boolean isOpen) {
        this.key = key;
        this.isOpen = isOpen;
    }

    /**
     * Overload choice follows the argument type: new EventValueBean(KEY_DEPTH, 3) lands here in
     * valueInt, not in valueF.
     */
    public EventValueBean(String key, int valueInt) {
        this.key = key;
        this.valueInt = valueInt;
    }

    /**
     * Only a float argument such as 1.5f reaches this overload; a double literal like 1.5 does not
     * compile against any constructor.
     */
    public EventValueBean(String key, float valueF) {
        this.key = key;
        this.valueF = valueF;
    }
}
