/*
 * Base activity that hides the title bar, registers itself with ActivityCollector on creation and
 * removes itself on destruction, and below Android 12 (API 31) rescales display density from
 * screen height. Its base context is first swapped for what LanguageUtils returns. It also gives
 * tagged verbose logging and one reused long Toast.
 */
package com.obtevan.photodive.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obtevan.photodive.tools.ActivityCollector;
import com.obtevan.photodive.utils.LanguageUtils;
import com.obtevan.photodive.utils.LogUtil;

public class BaseActivity extends FragmentActivity {
    public final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ActivityCollector.addActivity(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setCustomDensity(this, getApplication());
        }
        log("开始");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateResources(newBase));
    }

    /**
     * Static, so the system's own density and scaled density are captured once and shared by every
     * activity; zero means not yet captured.
     */
    private static float sNoncomptatDenstity;
    private static float sNoncompatScaleDensity;

    private static void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
        // Only the first call records the untouched metrics and registers the listener, since
        // later calls would read values this method has already overwritten.
        if (sNoncomptatDenstity == 0) {
            sNoncomptatDenstity = applicationDisplayMetrics.density;
            sNoncompatScaleDensity = applicationDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // A font-scale change refreshes the saved scaled density, so the next activity
                    // keeps the user's text size ratio.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaleDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // Scale the UI so the screen height always maps to 358 dp
        int height = applicationDisplayMetrics.heightPixels;
        // Both operands are ints, so the density is a whole number: a 1080 px tall screen gives
        // 1080 / 358 = 3.
        float targetDensity = height / 358;
        // Keeps the system's text ratio: density 2.75 and scaled density 3.3 with a target of 3
        // give 3.6, and densityDpi is then 160 × 3 = 480.
        float targetScaleDensity = targetDensity * (sNoncompatScaleDensity / sNoncomptatDenstity);
        int targetDensityDpi = (int) (160 * targetDensity);
        applicationDisplayMetrics.density = targetDensity;
        applicationDisplayMetrics.scaledDensity = targetScaleDensity;
        applicationDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's metrics receive the same three values as the application's.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        log("结束");
        ActivityCollector.removeActivity(this);

    }

    public void log(String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + content);
    }

    public void log(String title, String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + title + "----" + content);
    }

    public void log(String title, String text, String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + title + "----" + text + "----" + content);
    }

    private Toast customToast;

    /**
     * One Toast per activity is reused: later calls replace its text and show it again.
     */
    protected void showToast(String msg) {
        if (customToast == null)
            customToast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        else {
            customToast.setText(msg);
        }
        customToast.show();
    }
}
