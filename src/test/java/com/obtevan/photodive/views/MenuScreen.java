/*
 * Wraps the app's NewActivity under Robolectric and offers tests the housing's keys and the user's
 * taps, touches and phone movements as static helpers. start resets the app's static singletons,
 * registers the compass sensors and brings the activity up; every activity started through open is
 * kept in started so finish can tear them all down. Every input helper idles the main looper
 * afterwards, so the work an input posts has run before a test checks anything.
 */
package com.obtevan.photodive.views;

import android.app.Dialog;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.tools.PhotoManager;
import com.obtevan.photodive.ui.NewActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The main screen for the menu tests: the host and device parts, and the housing's keys. */
final class MenuScreen {
    /**
     * Filled in start order by open; an activity opened mid-test must go through open for finish
     * to destroy it.
     */
    final List<ActivityController<?>> started = new ArrayList<>();
    NewActivity activity;

    /** Fresh settings and camera manager, the phone with compass sensors, NewActivity up with its surface. */
    MenuScreen start() {
        // Clears the static fields Sp and PhotoManager keep, so settings and camera state from an
        // earlier test in the same process do not carry over.
        ReflectionHelpers.setStaticField(Sp.class, "state", null);
        ReflectionHelpers.setStaticField(PhotoManager.class, "manager", null);
        TestDevice.setUp();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // Added before the activity is built; orientation later reports through the default
        // sensors of these two types.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        activity = (NewActivity) open(Robolectric.buildActivity(NewActivity.class));
        // Runs after setup, once the activity's views exist.
        TestDevice.createSurface(activity);
        return this;
    }

    android.app.Activity open(ActivityController<?> controller) {
        started.add(controller);
        // setup drives create, start, resume and visible; the caller casts the returned activity.
        return controller.setup().get();
    }

    void finish() {
        for (ActivityController<?> controller : started) {
            // Already destroyed activities are skipped, so finish can be called twice, as
            // storedTimeOutAppliesAtTheNextStart does.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** The housing sends a key. */
    static void key(String... keys) {
        for (String key : keys) {
            // The looper is idled after every key, so the keys of one call act in order, each on a
            // settled screen.
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, key));
            ShadowLooper.idleMainLooper();
        }
    }

    /** The user taps a view. */
    static void tap(View view) {
        // performClick calls the click listener directly and bypasses touch handling.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user's finger goes down on the view, moves dx pixels to the right and lifts (dx 0: a tap). */
    static void touch(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Events fall at the view's centre in its own coordinates; four moves of a quarter of dx
        // 10 ms apart, lift at 50 ms: dx 100 gives x+25, +50, +75, +100.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The display shows the window's next frames (a ViewPager's smooth scroll runs in draw). */
    static void frames(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so an unmeasured decor still gets a 1x1
        // bitmap.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            // Each of the three rounds lets 300 ms of main-looper time pass and then draws.
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(new android.graphics.Canvas(bitmap));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The phone lies flat (gravity along z) with its top edge at the given compass bearing: the
     * accelerometer and the magnetic field sensor report it.
     */
    static void orientation(android.content.Context context, double bearing) {
        SensorManager manager = (SensorManager) context.getSystemService(android.content.Context.SENSOR_SERVICE);
        double r = Math.toRadians(bearing);
        float[] gravity = {0, 0, 9.81f};
        // With gravity along the screen normal, the field's horizontal part (-30 sin b, 30 cos b)
        // puts north along +y, the top edge, for bearing 0, and along -x for bearing 90, when the
        // top edge faces east; -40 is its part along -z.
        float[] field = {(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40};
        shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(gravity).build());
        shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(field).build());
        ShadowLooper.idleMainLooper();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The window added last (an open popup's decor). */
    static View topWindow() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // The window manager's private list is read by reflection; with no window attached,
        // get(-1) throws.
        return views.get(views.size() - 1);
    }

    Camera.Parameters camera() {
        // Each call asks the current activity's camera for its parameters again.
        return PhotoManager.getInstance(activity).getCamera().getParameters();
    }

    String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
