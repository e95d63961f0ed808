package com.obtevan.photodive.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

/**
 * Location for the main screen, fetched the way MainActivityTest.getLngAndLat does it: the last
 * GPS fix, otherwise network updates every 1000 ms to the set listener and the last network fix.
 */
public class LocationGetManger {
    private static LocationGetManger manger;
    private LocationListener locationListener;

    private LocationGetManger() {
    }

    public static LocationGetManger get() {
        if (manger == null) {
            synchronized (LocationGetManger.class) {
                if (manger == null) {
                    manger = new LocationGetManger();
                }
            }
        }
        return manger;
    }

    /**
     * Must be set before getLngAndLat, which registers it for network updates.
     */
    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Returns the last known fix, or null without either location permission or without a fix.
     */
    public Location getLngAndLat(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager ls = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (ls.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = ls.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                return location;
            }
        }
        // 通过网络查询经纬度: with GPS off or without a GPS fix, updates come from the network
        // every 1000 ms with no minimum distance, and the last network fix is used until then.
        ls.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        return ls.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
