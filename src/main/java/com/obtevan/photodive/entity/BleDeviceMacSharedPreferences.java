/*
 * Keeps one string under the DEVICEMAC key as a lazily created singleton, backed by the private
 * preferences file PREFS_NAME. The constructor loads the value at once. setDevice_mac changes only
 * memory until save commits it, and clear empties the file without touching the copy in memory.
 */
package com.obtevan.photodive.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtevan.photodive.app.App;

public class BleDeviceMacSharedPreferences {
    private static BleDeviceMacSharedPreferences state = null;

    public static final String PREFS_NAME = "com.obtevan.photodive.devicemac";

    public static final String DEVICEMAC = "device-mac";

    private String device_mac;

    private BleDeviceMacSharedPreferences() {
        reload();
    }

    public static BleDeviceMacSharedPreferences get() {
        // The first call builds the instance, whose constructor reads the file on the calling
        // thread; later calls reuse that instance.
        if (state == null) {
            state = new BleDeviceMacSharedPreferences();
        }
        return state;
    }

    public void reload() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key yields a single space rather than null or an empty string, so a check for
        // an unset value must compare against " ".
        device_mac = settings.getString(DEVICEMAC," ");
    }

    public boolean save() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(DEVICEMAC, device_mac);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public boolean clear() {
        SharedPreferences settings = App.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only the file is wiped; device_mac keeps its old value until reload runs.
        return settings.edit().clear().commit();
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }
}
