package com.obtevan.photodive.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the process; BaseActivity adds itself in onCreate and removes itself
 * in onDestroy.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
