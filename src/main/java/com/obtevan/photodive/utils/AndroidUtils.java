package com.obtevan.photodive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AndroidUtils {

    /**
     * The Activity behind a context, unwrapping ContextWrappers (a dialog's themed context, for
     * example); null when there is none.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Width of the whole display in px, system bars included, as the full-screen preview covers it.
     */
    public static int getWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * Height of the whole display in px, system bars included.
     */
    public static int getHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Uses the system density, which BaseActivity's density override does not change.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
