/*
 * Lazy singleton whose public fields callers read and write directly, without accessors. reload
 * copies the persisted subset from the file, and save writes nearly the same subset back with a
 * synchronous commit. The static write overloads store one key asynchronously with apply and skip
 * the fields, so a value written that way reaches a field only after reload. clear empties the
 * file and leaves every field untouched.
 */
package com.obtevan.photodive.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtevan.photodive.app.App;

/**
 * Process-wide settings object. It mixes values persisted in "com.obtevan.photodive.sp" with
 * runtime-only values (depth, temperature, pointer angle, power, location) that save never writes.
 */
public class Sp {
    /**
     * Set on the first get call; because the fields are public, any caller can change this shared
     * state without saving it.
     */
    private static Sp state = null;
    public static final String PREFS_NAME = "com.obtevan.photodive.sp";

    //当前模式
    public static final String KEY_CURRENT_MODE = "current_mode";
    public static final String KEY_IS_PREVIEW = "isPreview";
    public static final String KEY_IS_SHOW_BORDER = "isShowBorder";
    public static final String KEY_IS_SOUND_RECORDING = "isSoundRecording";
    public static final String KEY_VIDEO_FORMAT =  "video_format";

    public static final String KEY_RESOLUTION_IMG =  "resolution_img";
    public static final String KEY_RESOLUTION_VIDEO =  "resolution_video";

    public static final String KEY_WHITE_BALANCE = "white_balance";

    public static final String KEY_EXPOSURE = "exposure_compensation";

    //闪光灯
    public static final String KEY_FLASH_MODE = "flash_mode";
    public static final String KEY_ISO = "iso";
    public static final String KEY_IS_RAW_FORMAT = "isRawFormat";

    //动作拍摄
    public static final String KEY_SPORTY_BURST = "sporty_burst";
    public static final String KEY_CAMERA_COUNTDOWN_TIMER = "camera_countdown_timer";
    public static final String KEY_TIMEOUT = "time_out";

    public static final String KEY_IS_TORCH_MODE = "isTorchMode";

    //_______________________APP______________________
    //语言
    public static final String KEY_LANGUAGE = "language";

    public static final String KEY_SOFTWARE = "software";
    public static final String KEY_HARDWARE = "hardware";
    public static final String KEY_FIRMWARE = "firmware";
    public static final String KEY_V_FORMAT = "v_format";

    /**
     * 原始分辨率等级
     */
    public int resolution_img;
    /** 视频分辨率等级 */
    public int resolution_video;
    public String v_format;
    public int white_balance;
    public int exposure;
    public int flash_mode;
    public int color_effect;

    /**
     * 曝光
     */
    public String iso;

    public int iso_index;
    public int sporty_burst;
    public int video_format;
    public boolean isPreview;
    /**
     * reload replaces this initializer with the stored value, which again defaults to true.
     */
    public boolean isShowBorder = true;
    public int camera_countdown_timer;
    public int time_out;
    public boolean isRawFormat;
    public boolean isSoundRecording;
    public boolean isTorchMode;

    /**
     * KEY_CURRENT_MODE exists, but reload and save never use it; currentMode reaches the file only
     * if a caller passes that key to write.
     */
    public int currentMode;
    /**
     * reload never touches this field, so 3 holds until a caller changes it, and the value is not
     * stored.
     */
    public int focus_mode = 3;
    public int surface_time;
    public int dive_time;

    public float curr_depth;
    public float curr_temp;

    public int pointer_angle;

    public String power;
    public int power_img;
    public float max_depth;

    public double latitude;
    public double longitude;
    public String latitude_str;
    public String longitude_str;

    public int language;

    public String software;
    public String hardware;
    public String firmware;

    private Sp() {
        reload();
    }

    public static Sp get() {
        if (state == null) {
            state = new Sp();
        }
        return state;
    }

    /**
     * Fields not read here, such as currentMode, focus_mode, iso, iso_index, color_effect and the
     * dive and location values, keep whatever they held before the call.
     */
    public void reload() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        resolution_img = settings.getInt(KEY_RESOLUTION_IMG, 0);
        white_balance = settings.getInt(KEY_WHITE_BALANCE, 0);
        exposure = settings.getInt(KEY_EXPOSURE, 0);
        flash_mode = settings.getInt(KEY_FLASH_MODE, 0);
        sporty_burst = settings.getInt(KEY_SPORTY_BURST, 0);
        isPreview = settings.getBoolean(KEY_IS_PREVIEW, false);

        isShowBorder = settings.getBoolean(KEY_IS_SHOW_BORDER, true);
        camera_countdown_timer = settings.getInt(KEY_CAMERA_COUNTDOWN_TIMER, 0);
        time_out = settings.getInt(KEY_TIMEOUT, 0);
        isRawFormat = settings.getBoolean(KEY_IS_RAW_FORMAT, false);

        resolution_video = settings.getInt(KEY_RESOLUTION_VIDEO, 0);
        // Defaults: video_format is 2, v_format is ".mp4", the version strings are "1.0", and
        // isSoundRecording, isTorchMode and isShowBorder are true.
        video_format = settings.getInt(KEY_VIDEO_FORMAT, 2);
        // save does not write v_format, so its stored value changes only through
        // write(KEY_V_FORMAT, ...).
        v_format = settings.getString(KEY_V_FORMAT, ".mp4");
        isSoundRecording = settings.getBoolean(KEY_IS_SOUND_RECORDING, true);
        isTorchMode = settings.getBoolean(KEY_IS_TORCH_MODE, true);

        language = settings.getInt(KEY_LANGUAGE, 0);

        software = settings.getString(KEY_SOFTWARE,"1.0");
        hardware = settings.getString(KEY_HARDWARE,"1.0");
        firmware = settings.getString(KEY_FIRMWARE,"1.0");
    }

    /**
     * commit blocks the calling thread until the write finishes and returns false if it fails.
     */
    public boolean save() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(Sp.KEY_RESOLUTION_IMG, resolution_img);
        editor.putInt(Sp.KEY_WHITE_BALANCE, white_balance);
        editor.putInt(Sp.KEY_EXPOSURE, exposure);
        editor.putInt(Sp.KEY_FLASH_MODE, flash_mode);
        editor.putInt(Sp.KEY_SPORTY_BURST, sporty_burst);
        editor.putBoolean(Sp.KEY_IS_PREVIEW, isPreview);

        editor.putBoolean(Sp.KEY_IS_SHOW_BORDER, isShowBorder);
        editor.putInt(Sp.KEY_CAMERA_COUNTDOWN_TIMER, camera_countdown_timer);
        editor.putInt(Sp.KEY_TIMEOUT, time_out);
        editor.putBoolean(Sp.KEY_IS_RAW_FORMAT, isRawFormat);

        editor.putInt(Sp.KEY_RESOLUTION_VIDEO, resolution_video);
        editor.putInt(Sp.KEY_VIDEO_FORMAT, video_format);
        editor.putBoolean(Sp.KEY_IS_SOUND_RECORDING, isSoundRecording);
        editor.putBoolean(Sp.KEY_IS_TORCH_MODE, isTorchMode);

        editor.putInt(KEY_LANGUAGE, language);

        editor.putString(Sp.KEY_SOFTWARE, software);
        editor.putString(Sp.KEY_HARDWARE, hardware);
        editor.putString(Sp.KEY_FIRMWARE, firmware);

        return editor.commit();
    }

    /**
     * The fields keep their values, so a following save restores them to the file.
     */
    public boolean clear() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.edit().clear().commit();
    }


    /**
     * apply returns at once and writes to disk in the background. No field is updated, so
     * write(KEY_LANGUAGE, 2) leaves language unchanged until reload.
     */
    public static void write(String key, String value) {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The key is not checked; storing an int under a key that reload reads with getString, such as
     * KEY_SOFTWARE, makes reload throw ClassCastException.
     */
    public static void write(String key, int value) {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void write(String key, Boolean value) {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

}
