/*
 * Drives NewActivity under Robolectric from launch on, with the device camera and recorder shadows
 * for the hardware and keys posted as EventBus events. Every test starts from fresh PhotoManager
 * and Sp singletons, an emptied app folder, a half-full battery and an AsyncTask executor that
 * only queues, so saves run only when the test calls runBackground. Results are read from views,
 * toasts, dialogs, files in the camera folder, media-scanner broadcasts and stored preferences.
 * tearDown winds the screen down after each test.
 */
package com.obtevan.photodive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtevan.photodive.R;
import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.ShadowDeviceRecorder;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.tools.CrashHandler;
import com.obtevan.photodive.tools.PhotoManager;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.views.dialog.MenuSettingsDialog;
import com.obtevan.photodive.views.dialog.PreViewDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs, from the launcher on, with the device's part played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceCamera.class, ShadowDeviceRecorder.class})
public class NewActivityTest {
    // Matches saved file names by shape: four digits, a hyphen, two digits, a hyphen, two digits,
    // a space and ten digits, before the extension.
    private static final String NAME = "\\d{4}-\\d\\d-\\d\\d \\d{10}";
    private final App app = (App) RuntimeEnvironment.getApplication();
    /** The AsyncTask pool: save tasks wait here until runBackground, as on a busy phone. */
    private final List<Runnable> background = new ArrayList<>();
    private ActivityController<NewActivity> controller;

    @Before
    public void setUp() {
        TestDevice.setUp();
        // The singletons outlive a test's application: start them afresh, as a new process would.
        ReflectionHelpers.setStaticField(PhotoManager.class, "manager", null);
        ReflectionHelpers.setStaticField(Sp.class, "state", null);
        // Removes the app's folder on external storage, so file counts start at zero.
        MediaFileUtils.delete(new File(MediaFileUtils.SD_PATH, "photodive"));
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // The phone: a half-full battery.
        app.sendStickyBroadcast(battery(50, 100));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    // setUp sends this intent sticky, so the screen's battery receiver gets the last level as soon
    // as it registers.
    private static Intent battery(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale);
    }

    private NewActivity start() {
        // setup runs create, start and resume; the surface callbacks come only from createSurface
        // after it.
        controller = Robolectric.buildActivity(NewActivity.class).setup();
        TestDevice.createSurface(controller.get());
        return controller.get();
    }

    private static void key(String key) {
        // Posts a key as an EventBus event and idles the main looper, so the screen has acted on
        // it before the next assert.
        EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, key));
        ShadowLooper.idleMainLooper();
    }

    private void runBackground() {
        while (!background.isEmpty()) background.remove(0).run();
        ShadowLooper.idleMainLooper();
    }

    private static File[] saved(String suffix) {
        // listFiles gives null when the folder does not exist; that becomes an empty array, so
        // counts read 0.
        File[] files = new File(MediaFileUtils.VIDEO_FOLDER).listFiles((dir, name) -> name.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    private List<String> scanned() {
        List<String> paths = new ArrayList<>();
        // Collects the data URIs of media-scanner broadcasts in the order they were sent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) paths.add(intent.getDataString());
        }
        return paths;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The launcher opens the main screen: preview, five keys with N/E, top bar, battery. */
    @Test
    public void launcherOpensMainScreen() {
        // The launcher starts NewActivity and finishes itself, and the main screen is then built
        // from that very intent.
        ActivityController<PermissionActivity> launcher = Robolectric.buildActivity(PermissionActivity.class).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        launcher.destroy();
        controller = Robolectric.buildActivity(NewActivity.class, next).setup();
        NewActivity activity = controller.get();
        TestDevice.createSurface(activity);

        // The phone gets a location fix after the start.
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(113.25);
        // The location arrives after start, so the N and E labels show it only if the screen keeps
        // listening.
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        SurfaceView surface = activity.findViewById(R.id.my_surfaceview);
        assertTrue(surface.isShown());
        Camera camera = PhotoManager.getInstance(activity).getCamera();
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(surface.getHolder(), shadowOf(camera).getPreviewDisplay());
        assertNull(ShadowDialog.getLatestDialog());
        for (int id : new int[]{R.id.tv_dive, R.id.tv_return, R.id.tv_up, R.id.tv_ok, R.id.tv_down}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("22°30′0″", text(activity, R.id.tv_n_value));
        assertEquals("113°15′0″", text(activity, R.id.tv_e_value));
        assertEquals("Max", text(activity, R.id.tv_right_info));
        // These are the default labels for photo mode. The percentage and icon come from the
        // sticky 50-of-100 broadcast in setUp.
        assertEquals("AF- ISO Auto", text(activity, R.id.tv_left_info));
        assertEquals("50%", text(activity, R.id.tv_power));
        assertEquals(R.drawable.img_power_50, shadowOf(activity.findViewById(R.id.iv_power).getBackground()).getCreatedFromResId());
    }

    /** The on-screen photo key flashes, previews and saves a JPEG, announced to the media scanner. */
    @Test
    public void photoKeyTakesPicture() throws Exception {
        // Written before start, as if set in an earlier run, so the screen shows the preview
        // dialog after a shot.
        Sp.write(Sp.KEY_IS_PREVIEW, true);
        NewActivity activity = start();
        View flash = activity.findViewById(R.id.view_full);

        activity.findViewById(R.id.btn_model).performClick();
        ShadowLooper.idleMainLooper();
        // The flash view is shown at once on the click, before any save.
        assertEquals(View.VISIBLE, flash.getVisibility());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PreViewDialog);
        assertTrue(preview.isShowing());

        runBackground();
        File[] pictures = saved(".jpeg");
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().matches(NAME + "\\.jpeg"));
        BufferedImage image = ImageIO.read(pictures[0]);
        assertEquals(ShadowDeviceCamera.FRAME_WIDTH, image.getWidth());
        assertEquals(ShadowDeviceCamera.FRAME_HEIGHT, image.getHeight());
        assertEquals(Arrays.asList("file://" + pictures[0].getPath()), scanned());

        // The flash is hidden again within 200 ms, and key 30 then closes the preview dialog.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, flash.getVisibility());
        key("30");
        assertFalse(preview.isShowing());
    }

    /** With burst ticked in an earlier run, one photo key saves three pictures; unticked, one. */
    @Test
    public void burstSavesThreePictures() {
        Sp.write(Sp.KEY_SPORTY_BURST, 1);
        start();
        key("20");
        // One second lets the three burst shots come due on the main looper. Their saves then run
        // in runBackground, and each is scanned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        runBackground();
        assertEquals(3, saved(".jpeg").length);
        assertEquals(3, scanned().size());

        key("30");
        // Key 30 opens the settings menu, and its burst box reflects the stored value 1.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof MenuSettingsDialog);
        CheckBox burst = menu.findViewById(R.id.cb_img_value_6);
        assertTrue(burst.isChecked());
        burst.performClick();
        menu.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the menu stores the unticked box as 0.
        assertEquals(0, Sp.get().sporty_burst);

        key("20");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        runBackground();
        // The count of 4 is the earlier 3 plus this single shot, since the folder is emptied only
        // in setUp.
        assertEquals(4, saved(".jpeg").length);
    }

    /** Key 10 to video mode, key 20 records to photodive/camera/TIME.mp4 and stops; no mode change meanwhile. */
    @Test
    public void videoModeRecordsAndStops() {
        NewActivity activity = start();
        Chronometer timer = activity.findViewById(R.id.tv_video_time);
        assertFalse(timer.isShown());
        // Key 10 switches to video mode: the timer shows and the right label reads High instead of
        // Max.
        key("10");
        assertTrue(timer.isShown());
        assertEquals("High", text(activity, R.id.tv_right_info));

        key("20");
        assertEquals(activity.getString(R.string.save_start_record), ShadowToast.getTextOfLatestToast());
        // PhotoManager is a singleton, so the screen's manager is reached through getInstance, and
        // its private recorder field is read by reflection.
        MediaRecorder recorder = ReflectionHelpers.getField(PhotoManager.getInstance(activity), "mediarecorder");
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        String path = shadow.getOutputPath();
        assertTrue(path, path.matches(MediaFileUtils.VIDEO_FOLDER + "/" + NAME + "\\.mp4"));
        // The timer's left drawable is set while recording and cleared on stop, which marks the
        // recording state.
        assertNotNull(timer.getCompoundDrawables()[0]);

        // A mode change during recording is refused with a toast; currentMode stays 1 and the
        // timer stays shown.
        key("10");
        assertEquals(activity.getString(R.string.save_video_recording), ShadowToast.getTextOfLatestToast());
        assertTrue(timer.isShown());
        assertEquals(1, Sp.get().currentMode);

        key("20");
        assertEquals(activity.getString(R.string.save_stop_record), ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals(Arrays.asList("file://" + path), scanned());
        assertNull(timer.getCompoundDrawables()[0]);

        // The screen goes to the background while recording: the recording ends before the camera goes.
        key("20");
        MediaRecorder second = ReflectionHelpers.getField(PhotoManager.getInstance(activity), "mediarecorder");
        // The second recording is released and scanned as soon as the surface goes, which gives
        // two scanned paths.
        TestDevice.destroySurface(activity.findViewById(R.id.my_surfaceview));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
        assertEquals(2, scanned().size());
        assertNull(timer.getCompoundDrawables()[0]);
        TestDevice.createSurface(activity);
        key("20");
        assertEquals(activity.getString(R.string.save_start_record), ShadowToast.getTextOfLatestToast());

        // A recording that cannot start (the camera folder is gone) is ended again and reported.
        key("20");
        // The third recording is stopped first and the folder is then removed, so the next start
        // fails.
        MediaFileUtils.delete(new File(MediaFileUtils.VIDEO_FOLDER));
        key("20");
        // The failure shows record_failed and leaves no recording mark on the timer. Once the
        // folder is back, key 20 starts normally.
        assertEquals(activity.getString(R.string.record_failed), ShadowToast.getTextOfLatestToast());
        assertNull(timer.getCompoundDrawables()[0]);
        new File(MediaFileUtils.VIDEO_FOLDER).mkdirs();
        key("20");
        assertEquals(activity.getString(R.string.save_start_record), ShadowToast.getTextOfLatestToast());
    }

    /** Key 61 fills the screen with the preview, kept over a restart; the close button or a menu key brings the border back. */
    @Test
    public void fullScreenKeyAndBack() {
        NewActivity activity = start();
        key("61");
        assertFullScreen(activity, true);

        // After a full destroy and a fresh start, full screen survives because it is stored in
        // shared preferences under KEY_IS_SHOW_BORDER.
        controller.pause().stop().destroy();
        activity = start();
        assertFullScreen(activity, true);
        activity.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFullScreen(activity, false);

        key("61");
        // With the screen full, key 40 only brings the border back, and no dialog opens for it.
        key("40");
        assertFullScreen(activity, false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Width and height 0 are ConstraintLayout's match-constraint size, the bordered layout. Full
    // screen uses MATCH_PARENT, makes the key menu invisible, shows the close button and stores
    // false for show-border.
    private void assertFullScreen(Activity activity, boolean full) {
        View surface = activity.findViewById(R.id.fl_surface);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) surface.getLayoutParams();
        assertEquals(full ? ConstraintLayout.LayoutParams.MATCH_PARENT : 0, params.width);
        assertEquals(full ? ConstraintLayout.LayoutParams.MATCH_PARENT : 0, params.height);
        assertEquals(full ? View.INVISIBLE : View.VISIBLE, activity.findViewById(R.id.fl_keyboard_menu).getVisibility());
        assertEquals(full ? View.VISIBLE : View.GONE, activity.findViewById(R.id.btn_close).getVisibility());
        assertEquals(!full, app.getSharedPreferences(Sp.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(Sp.KEY_IS_SHOW_BORDER, true));
    }

    /** Each battery broadcast sets the percentage and the icon of its ten-point band. */
    @Test
    public void batteryBroadcastSetsBand() {
        NewActivity activity = start();
        // Each row is level, scale and expected icon. Percent is level*100/scale with integer
        // division, and the icon rounds it to the nearest ten, halves up: 95 gives 100, 94 gives
        // 90, 44 gives 40, 4 gives 0, and 1 of 3 is 33%, the 30 band.
        int[][] cases = {{100, 100, R.drawable.img_power_100}, {95, 100, R.drawable.img_power_100},
                {94, 100, R.drawable.img_power_90}, {45, 100, R.drawable.img_power_50},
                {44, 100, R.drawable.img_power_40}, {5, 100, R.drawable.img_power_10},
                {4, 100, R.drawable.img_power_0}, {1, 3, R.drawable.img_power_30}};
        for (int[] c : cases) {
            app.sendBroadcast(battery(c[0], c[1]));
            ShadowLooper.idleMainLooper();
            int percent = c[0] * 100 / c[1];
            assertEquals(percent + "%", text(activity, R.id.tv_power));
            assertEquals("" + percent, c[2], shadowOf(activity.findViewById(R.id.iv_power).getBackground()).getCreatedFromResId());
            assertEquals(c[2], Sp.get().power_img);
        }
    }

    /** A newer update package is handed to the installer at start; a crash is logged, then handed on. */
    @Test
    public void updateCheckAndCrashLog() throws Exception {
        File apk = new File(MediaFileUtils.SD_PATH + "/photodive", "photodive-update.apk");
        apk.getParentFile().mkdirs();
        // Two bytes are enough, because the shadow package manager returns the archive info set
        // below for this path: the same package, one version above the installed one.
        Files.write(apk.toPath(), new byte[]{'P', 'K'});
        PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        PackageInfo update = new PackageInfo();
        update.packageName = app.getPackageName();
        update.versionCode = installed.versionCode + 1;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), update);

        NewActivity activity = start();
        // The install request is the first activity the screen starts: a view of the package
        // through a content URI, with read permission granted to the installer.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        Thread.UncaughtExceptionHandler installedHandler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installedHandler instanceof CrashHandler);
        // The handler that CrashHandler hands on to is saved here and restored in finally, so
        // later tests see the handler as App set it up.
        Object systemHandler = ReflectionHelpers.getField(installedHandler, "mDefaultHandler");
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            // A new process: the system's handler is in place when App.onCreate installs the crash handler.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
            // Calling init again records the capturing lambda as the handler to hand on to and
            // makes CrashHandler the default once more, so the thread's uncaught exception goes
            // through it.
            CrashHandler.getInstance().init(app);
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("dive crash");
            });
            crashing.start();
            // join waits until the handler has run, so the asserts see its log and the hand-off.
            crashing.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installedHandler);
            ReflectionHelpers.setField(installedHandler, "mDefaultHandler", systemHandler);
        }
        assertEquals("dive crash", handedOn.get().getMessage());
        File[] logs = new File(MediaFileUtils.LOG_FOLDER).listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log, log.contains("IllegalStateException: dive crash"));
    }

    /** The housing drops out during a dive and comes back under water: the dive time counts on. */
    @Test
    public void diveTimeCountsOnAfterTheHousingReconnectsUnderWater() {
        NewActivity activity = start();
        TextView time = activity.findViewById(R.id.include_bottom).findViewById(R.id.tv_time);
        // A sensor frame below the surface starts the dive clock, and a minute later the bottom
        // bar shows 1 min.
        housing(activity, BLEDevice.ACTION_DATA_AVAILABLE, (byte) 0x2C, (byte) 0x01, (byte) 0xFA, (byte) 0x00); // 30.0 m
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("1 min.", time.getText().toString());

        housing(activity, BLEDevice.ACTION_GATT_DISCONNECTED);
        housing(activity, BLEDevice.ACTION_GATT_CONNECTED);
        housing(activity, BLEDevice.ACTION_DATA_AVAILABLE, (byte) 0x2C, (byte) 0x01, (byte) 0xFA, (byte) 0x00);
        // After the reconnect, the next underwater frame announces the dive again, but the clock
        // continues. A restart from zero would show 1 min. after the next minute, not 2 min.
        assertEquals(activity.getString(R.string.start_diving), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("2 min.", time.getText().toString());
    }

    /** What CubicBLEDevice hands the screen from the housing: a connection change or a sensor frame. */
    private static void housing(NewActivity activity, String action, byte... data) {
        // Every call, connection changes included, passes the housing's MAC and the sensor UUID,
        // and connection actions carry an empty data array.
        activity.onReceive(activity, new Intent(action).putExtra(BLEDevice.EXTRA_DATA, data), OldScreenDevice.MAC, OldScreenDevice.SENSOR);
        ShadowLooper.idleMainLooper();
    }
}
