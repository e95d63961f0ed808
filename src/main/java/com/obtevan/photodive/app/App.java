/*
 * At startup, keeps a static handle to the running Application, creates one BlueToothManager from
 * the application context, and installs the CrashHandler.
 */
package com.obtevan.photodive.app;

import android.app.Application;

import com.obtevan.photodive.bluetooth.manager.BlueToothManager;
import com.obtevan.photodive.tools.CrashHandler;

public class App extends Application{
    private static Application app;
    public BlueToothManager manager = null;
    public static boolean isClick = true;
    public static final String TAG = "_TAG";
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        manager = new BlueToothManager(getApplicationContext());
        CrashHandler.getInstance().init(this);
    }
    /**
     * Returns null until onCreate has run. Callers that need the manager field must cast the
     * result to App.
     */
    public static Application get(){
        return app;
    }
}
