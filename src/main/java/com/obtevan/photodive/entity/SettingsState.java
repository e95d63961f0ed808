/*
 * Holds camera and dive preferences as a lazily built singleton whose private fields each mirror
 * one entry of its preferences file. reload fills every field from the file with a per-key
 * default. save writes every field back through one editor and commits. clear wipes the file but
 * leaves the fields as they were until the next reload. Callers read through getters. The keys
 * here use hyphens or camelCase, and Sp keeps a separate file, so equal names such as isPreview in
 * both classes do not collide.
 */
package com.obtevan.photodive.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtevan.photodive.app.App;

/**
 * Process-wide mirror of the "com.obtevan.photodive.settings" file. Setters change memory only, and
 * nothing persists until save.
 */
public class SettingsState {
    /**
     * Set by the first get call; the constructor is private, so get is the only way to obtain an
     * instance.
     */
    private static SettingsState state = null;
    /**
     * Every method opens this name with MODE_PRIVATE through App.get(), so reload, save and clear
     * all address the same store.
     */
    public static final String PREFS_NAME = "com.obtevan.photodive.settings";

    //_______________________相机______________________
    //分辨率
    public static final String RESOLUTION_IMG = "resolution-img";
    //间隔拍摄
    public static final String TIME_LAPSE = "time-lapse";
    //运动模式
    public static final String SPORTY_BURST = "sporty-burst";
    //灯光模式
    public static final String FLASH_MODE = "flash-mode";
    //照片预览
    public static final String ISPREVIEW = "isPreview";
    //照片添加边框
    public static final String ISSHOWBORDER = "isShowBorder";
    //自拍倒计时
    public static final String TIMEOUT = "time-out";
    //分辨率
    public static final String RESOLUTION_VIDEO = "resolution-video";
    //视频录制声音
    public static final String ISSOUNDRECORDING = "isSoundRecording";

    //_______________________设置______________________
    //水深单位
    public static final String DEPTH_UNIT = "depth-unit";
    //水温单位
    public static final String TEMPERATURE_UNIT = "temperature-unit";
    //深度警报
    public static final String DEPTH_ALARM = "depth-alarm";
    //水体类型
    public static final String WATER_TYPE = "water-type";

    //照片时间戳
    public static final String ISDATESTAMP = "isDateStamp";
    //照片其他时间戳
    public static final String ISOTHERSTAMP = "isOtherStamp";

    //______________________历史________________________
    //最大水深
    public static final String MAXDEPTH = "maxDepth";

    //_______________________APP______________________
    //语言
    public static final String LANGUAGE = "language";


    //______________________Setting Data________________________
    //分辨率
    private int resolution_img;
    //间隔拍摄
    private int time_lapse;
    //运动模式
    private int sporty_burst;
    //灯光模式
    private int flash_mode;
    //照片预览
    private boolean isPreview;
    //照片添加边框
    private boolean isShowBorder;
    //自拍倒计时
    private int time_out;
    //分辨率
    private int resolution_video;
    //视频录制声音
    private boolean isSoundRecording;

    //水深单位
    private int depth_unit;
    //水温单位
    private int temperature_unit;
    //深度警报
    private int depth_alarm;
    //水体类型
    private int water_type;

    //照片时间戳
    private boolean isDateStamp;
    //照片其他时间戳
    private boolean isOtherStamp;

    //最大水深
    private float max_depth;

    //语言
    private int language;



    /**
     * Loading in the constructor means a fresh instance already reflects the stored values.
     */
    private SettingsState() {
        reload();
    }

    public static SettingsState get() {
        // The first call runs reload, with its file read, on whatever thread makes the call.
        if (state == null) {
            state = new SettingsState();
        }
        return state;
    }

    /**
     * Every field is overwritten from the file, so changes made through setters and not yet saved
     * are lost when this runs.
     */
    public void reload() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Defaults when a key is missing: flash_mode is 2, every other int is 0, max_depth is 0f,
        // and each boolean (preview, border, sound recording, date stamp, other stamp) is true.
        resolution_img = settings.getInt(RESOLUTION_IMG, 0);
        time_lapse = settings.getInt(TIME_LAPSE, 0);
        sporty_burst = settings.getInt(SPORTY_BURST, 0);
        flash_mode = settings.getInt(FLASH_MODE, 2);
        isPreview = settings.getBoolean(ISPREVIEW, true);
        isShowBorder = settings.getBoolean(ISSHOWBORDER, true);
        time_out = settings.getInt(TIMEOUT, 0);

        resolution_video = settings.getInt(RESOLUTION_VIDEO, 0);
        isSoundRecording = settings.getBoolean(ISSOUNDRECORDING, true);

        // Units, alarm and water type are stored as int codes whose meaning is left to the
        // callers; each defaults to 0.
        depth_unit = settings.getInt(DEPTH_UNIT, 0);
        temperature_unit = settings.getInt(TEMPERATURE_UNIT, 0);
        depth_alarm = settings.getInt(DEPTH_ALARM, 0);
        water_type = settings.getInt(WATER_TYPE, 0);

        isDateStamp = settings.getBoolean(ISDATESTAMP, true);
        isOtherStamp = settings.getBoolean(ISOTHERSTAMP, true);

        language = settings.getInt(LANGUAGE, 0);

        // The value is stored with getFloat and putFloat; if the same key were written as another
        // type, getFloat would throw ClassCastException.
        max_depth = settings.getFloat(MAXDEPTH, 0F);
    }

    /**
     * Every field goes through one editor and a single commit, so one save lands as a whole;
     * commit blocks until the write ends and returns false if it fails.
     */
    public boolean save() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(RESOLUTION_IMG, resolution_img);
        editor.putInt(TIME_LAPSE, time_lapse);
        editor.putInt(SPORTY_BURST, sporty_burst);
        editor.putInt(FLASH_MODE, flash_mode);
        editor.putBoolean(ISPREVIEW, isPreview);
        editor.putBoolean(ISSHOWBORDER, isShowBorder);
        editor.putInt(TIMEOUT, time_out);

        editor.putInt(RESOLUTION_VIDEO, resolution_video);
        editor.putBoolean(ISSOUNDRECORDING, isSoundRecording);

        editor.putInt(DEPTH_UNIT, depth_unit);
        editor.putInt(TEMPERATURE_UNIT, temperature_unit);
        editor.putInt(DEPTH_ALARM, depth_alarm);
        editor.putInt(WATER_TYPE, water_type);

        editor.putBoolean(ISDATESTAMP, isDateStamp);
        editor.putBoolean(ISOTHERSTAMP, isOtherStamp);

        editor.putInt(LANGUAGE, language);

        editor.putFloat(MAXDEPTH, max_depth);

        return editor.commit();
    }

    /**
     * Only the file is emptied. A later save writes the in-memory values straight back, while a
     * reload would give the defaults listed in reload.
     */
    public boolean clear() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.edit().clear().commit();
    }

    public void setResolution_img(int resolution_img) {
        this.resolution_img = resolution_img;
    }

    public void setTime_lapse(int time_lapse) {
        this.time_lapse = time_lapse;
    }

    public void setSporty_burst(int sporty_burst) {
        this.sporty_burst = sporty_burst;
    }

    public void setFlash_mode(int flash_mode) {
        this.flash_mode = flash_mode;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setShowBorder(boolean showBorder) {
        isShowBorder = showBorder;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }

    public void setResolution_video(int resolution_video) {
        this.resolution_video = resolution_video;
    }

    public void setSoundRecording(boolean soundRecording) {
        isSoundRecording = soundRecording;
    }

    public void setDepth_unit(int depth_unit) {
        this.depth_unit = depth_unit;
    }

    public void setTemperature_unit(int temperature_unit) {
        this.temperature_unit = temperature_unit;
    }

    public void setDepth_alarm(int depth_alarm) {
        this.depth_alarm = depth_alarm;
    }

    public void setWater_type(int water_type) {
        this.water_type = water_type;
    }

    public void setDateStamp(boolean dateStamp) {
        isDateStamp = dateStamp;
    }

    public void setOtherStamp(boolean otherStamp) {
        isOtherStamp = otherStamp;
    }

    public void setLanguage(int language) {
        this.language = language;
    }


    public int getResolution_img() {
        return resolution_img;
    }

    public int getTime_lapse() {
        return time_lapse;
    }

    public int getSporty_burst() {
        return sporty_burst;
    }

    public int getFlash_mode() {
        return flash_mode;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public boolean isShowBorder() {
        return isShowBorder;
    }

    public int getTime_out() {
        return time_out;
    }

    public int getResolution_video() {
        return resolution_video;
    }

    public boolean isSoundRecording() {
        return isSoundRecording;
    }

    public int getDepth_unit() {
        return depth_unit;
    }

    public int getTemperature_unit() {
        return temperature_unit;
    }

    public int getDepth_alarm() {
        return depth_alarm;
    }

    public int getWater_type() {
        return water_type;
    }

    public boolean isDateStamp() {
        return isDateStamp;
    }

    public boolean isOtherStamp() {
        return isOtherStamp;
    }

    public int getLanguage() {
        return language;
    }

    public float getMax_depth() {
        return max_depth;
    }

    /**
     * Like the other setters, this changes memory only; getMax_depth returns the new value at
     * once, but the file keeps the old one until save.
     */
    public void setMax_depth(float max_depth) {
        this.max_depth = max_depth;
    }
}
