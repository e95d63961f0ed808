/*
 * Runs the older main screen, MainActivityTest, through one test per job: preview and startup,
 * shooting with countdown and burst, video recording, settings, gallery, housing keys and sensor
 * frames, the screen saver and exit. Tests save SettingsState before start() so the screen reads
 * it at launch, then act as the user (clicks, back key) or the housing (key codes, sensor and
 * battery packets, Bluetooth state) through OldScreenDevice, Housing and TestDevice. Camera and
 * recorder are shadowed, so shots, recorder state and camera parameters can be checked directly.
 * ExitRunner turns the exit into a SecurityException, which the exit test catches.
 */
package com.obtevan.photodive.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtevan.photodive.ExitRunner;
import com.obtevan.photodive.R;
import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.ShadowDeviceRecorder;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.bluetooth.Housing;
import com.obtevan.photodive.customView.DialogDeviceList;
import com.obtevan.photodive.customView.DialogPicGrid;
import com.obtevan.photodive.customView.DialogPreview;
import com.obtevan.photodive.customView.DialogSettings;
import com.obtevan.photodive.customView.DialogShowImages;
import com.obtevan.photodive.customView.DialogTimeOut;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.utils.MediaFileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.obtevan.photodive.ui.OldScreenDevice.camera;
import static com.obtevan.photodive.ui.OldScreenDevice.field;
import static com.obtevan.photodive.ui.OldScreenDevice.key;
import static com.obtevan.photodive.ui.OldScreenDevice.sensor;
import static com.obtevan.photodive.ui.OldScreenDevice.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The older main screen, MainActivityTest, one test per job, driven as the user and the housing would. */
@RunWith(ExitRunner.class)
@Config(shadows = {ShadowDeviceCamera.class, ShadowDeviceRecorder.class}, instrumentedPackages = "com.obtevan.photodive.ui")
public class OldScreenTest {
    private ActivityController<MainActivityTest> controller;
    private MainActivityTest activity;

    // Launches the screen; must come after any settings or Bluetooth state a test wants read at
    // launch.
    private void start() {
        controller = OldScreenDevice.start();
        activity = controller.get();
    }

    // The exit test leaves the activity destroyed, so the controller is only run through pause,
    // stop and destroy while the activity is still alive.
    @After
    public void tearDown() {
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Advances the main looper's clock so delayed countdown, zoom-bar and time-out tasks run.
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void startShowsPreviewPositionBatteryAndScansForTheHousing() {
        // Bluetooth is on at launch, so the screen shows the device list and starts an LE scan
        // without asking to enable Bluetooth.
        TestDevice.bluetooth(true);
        start();

        Camera camera = camera(activity);
        assertTrue(shadowOf(camera).isPreviewing());
        assertNotNull(shadowOf(camera).getPreviewDisplay());
        assertEquals("Max", text(R.id.tv_resolution));
        // Bluetooth is on: the device list shows and the scan runs, with no enable request.
        assertTrue(((DialogDeviceList) field(activity, "dialogDeviceList")).isShowing());
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // No fix was known at start, so the screen waits for the network's first fix.
        assertEquals("-°-′-″", text(R.id.tv_latitude));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(113.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("22°30′0″", text(R.id.tv_latitude));
        assertEquals("113°15′0″", text(R.id.tv_longitude));

        // A 57 out of 100 battery broadcast gives "57%" and the 60 icon.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
        ShadowLooper.idleMainLooper();
        assertEquals("57%", text(R.id.tv_power));
        assertEquals(R.drawable.img_power_60,
                shadowOf(activity.findViewById(R.id.img_power).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shutterCountsDownThenShootsBurstWithDateStampAndPreview() throws Exception {
        // Countdown index 1 is two seconds, burst index 1 gives three frames, and only the date
        // stamp is left on.
        SettingsState st = settings();
        st.setTime_lapse(1);
        st.setSporty_burst(1);
        st.setOtherStamp(false);
        st.save();
        start();

        activity.findViewById(R.id.btn_video).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_countdown).getVisibility());
        assertEquals("2", text(R.id.tv_countdown));
        idle(1500);
        assertEquals("1", text(R.id.tv_countdown));
        assertEquals(0, ShadowDeviceCamera.shots);
        // Idling to 2.5 s and then 0.3 s more lets the countdown fire and all three burst frames
        // be taken.
        idle(1000);
        idle(300);
        assertEquals(3, ShadowDeviceCamera.shots);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_countdown).getVisibility());

        // With the info stamp off, the watermark is only the date and time line.
        String stamp = field(field(activity, "photoManager"), "watermarkText");
        assertTrue(stamp, stamp.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{4}"));
        DialogPreview preview = field(activity, "dialogPreview");
        assertTrue(preview.isShowing());
        ImageView picture = field(preview, "img_preview");
        assertEquals(ShadowDeviceCamera.FRAME_WIDTH, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // Every frame of the burst is written to the camera folder.
        for (int i = 0; i < 50 && count(MediaFileUtils.getPictures(MediaFileUtils.VIDEO_FOLDER)) < 3; i++) {
            Thread.sleep(100);
        }
        assertEquals(3, count(MediaFileUtils.getPictures(MediaFileUtils.VIDEO_FOLDER)));
    }

    // getPictures may return null, counted as no files.
    private static int count(List<String> files) {
        return files == null ? 0 : files.size();
    }

    @Test
    public void modeButtonRecordsVideoAndLeavingVideoOpensTheGrid() {
        start();
        // The first mode click enters video mode: the timer shows, the focus label hides and
        // resolution reads High.
        View mode = activity.findViewById(R.id.btn_mode);
        mode.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cm_timer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_mf_af).getVisibility());
        assertEquals("High", text(R.id.tv_resolution));

        activity.findViewById(R.id.btn_video).performClick();
        // Recording uses the photo manager's recorder at 1920 wide into an .mp4 in the camera
        // folder, and the mode button shows the recording image.
        MediaRecorder recorder = field(field(activity, "photoManager"), "mediarecorder");
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(1920, shadow.getVideoWidth());
        assertTrue(shadow.getOutputPath().startsWith(MediaFileUtils.VIDEO_FOLDER + "/"));
        assertTrue(shadow.getOutputPath().endsWith(".mp4"));
        assertEquals(R.drawable.btn_mode_recording, shadowOf(mode.getBackground()).getCreatedFromResId());

        // The mode cannot change while recording.
        mode.performClick();
        assertEquals(activity.getString(R.string.save_video_recording), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cm_timer).getVisibility());

        activity.findViewById(R.id.btn_video).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals(activity.getString(R.string.save_video_success), ShadowToast.getTextOfLatestToast());

        // The screen goes to the background while recording: the recording ends before the camera goes.
        activity.findViewById(R.id.btn_video).performClick();
        MediaRecorder second = field(field(activity, "photoManager"), "mediarecorder");
        TestDevice.destroySurface(activity.findViewById(R.id.mySurfaceview));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
        assertEquals(R.drawable.btn_mode_video, shadowOf(mode.getBackground()).getCreatedFromResId());
        TestDevice.createSurface(activity);

        // A recording that cannot start (the camera folder is gone) is reported and not begun.
        MediaFileUtils.delete(new File(MediaFileUtils.VIDEO_FOLDER));
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals(activity.getString(R.string.record_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_mode_video, shadowOf(mode.getBackground()).getCreatedFromResId());

        // Leaving video mode restores Max resolution, hides the timer and opens the gallery grid.
        mode.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.cm_timer).getVisibility());
        assertEquals("Max", text(R.id.tv_resolution));
        assertTrue(((DialogPicGrid) field(activity, "dialogPicGrid")).isShowing());
    }

    @Test
    public void settingsByTouchAndKeysPersistAndApplyOnDismiss() {
        start();
        // Opening settings hides the top bar until the dialog closes.
        activity.findViewById(R.id.btn_settings).performClick();
        DialogSettings dialog = field(activity, "dialogSettings");
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_top).getVisibility());

        // By touch: the system section, then the depth unit's value button.
        dialog.findViewById(R.id.rbtn_setting).performClick();
        dialog.findViewById(R.id.rl_btn_setting_1).findViewById(R.id.btn_item).performClick();
        assertEquals("ft", ((TextView) dialog.findViewById(R.id.rl_btn_setting_1).findViewById(R.id.btn_item)).getText());

        // By the housing's keys: down to the temperature row, OK, back to the sections, back out.
        key(activity, 0x50);
        key(activity, 0x30);
        key(activity, 0x10);
        assertTrue(dialog.isShowing());
        key(activity, 0x10);
        assertFalse(dialog.isShowing());

        // Both units were stored, and closing applied them to every unit label and brought the top
        // bar back.
        SharedPreferences stored = activity.getSharedPreferences(SettingsState.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals(1, stored.getInt(SettingsState.DEPTH_UNIT, 0));
        assertEquals(1, stored.getInt(SettingsState.TEMPERATURE_UNIT, 0));
        assertEquals("ft", text(R.id.tv_depth_unit));
        assertEquals("ft", text(R.id.tv_depth_unit_max));
        assertEquals("°F", text(R.id.tv_temp_unit));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_top).getVisibility());
    }

    @Test
    public void galleryGridThenViewerByKeys() throws Exception {
        start();
        // Three .jpeg files with rising modification times: the newest, shot2, must be listed
        // first.
        for (int i = 0; i < 3; i++) {
            File file = new File(MediaFileUtils.VIDEO_FOLDER, "shot" + i + ".jpeg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ShadowDeviceCamera.frame());
            }
            file.setLastModified(1_000_000L * (i + 1));
        }
        // On the main screen 0x10 is the mode key: to video, then back to photos, which opens the
        // grid.
        key(activity, 0x10); // video mode
        key(activity, 0x10); // back to photos: the grid opens
        DialogPicGrid grid = field(activity, "dialogPicGrid");
        DialogShowImages viewer = field(activity, "dialogShowImages");
        assertTrue(grid.isShowing());
        List<String> media = field(grid, "list_media");
        assertTrue(media.toString(), media.get(0).endsWith("shot2.jpeg"));

        // Down to the second item and OK open the viewer at index 1; down moves it to 2.
        key(activity, 0x50);
        key(activity, 0x30);
        assertTrue(viewer.isShowing());
        ViewPager pager = field(viewer, "viewpager");
        assertEquals(1, pager.getCurrentItem());
        key(activity, 0x50);
        assertEquals(2, pager.getCurrentItem());

        // Back closes only the topmost dialog: first the viewer, then the grid, after which the
        // top bar shows again.
        key(activity, 0x10);
        assertFalse(viewer.isShowing());
        assertTrue(grid.isShowing());
        key(activity, 0x10);
        assertFalse(grid.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_top).getVisibility());
    }

    @Test
    public void housingKeysZoomFocusSensorFramesAndBattery() {
        // Feet, Fahrenheit, sea water and a 20 m alarm, saved before launch.
        SettingsState st = settings();
        st.setDepth_unit(1);
        st.setTemperature_unit(1);
        st.setWater_type(1);
        st.setDepth_alarm(4); // 20 m
        st.save();
        // Bluetooth is off: the screen asks to turn it on, the user agrees, and the scan finds the housing.
        TestDevice.bluetooth(false);
        start();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(1, request.requestCode);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        BluetoothGatt gatt = OldScreenDevice.connect(activity);
        DialogDeviceList list = field(activity, "dialogDeviceList");
        assertFalse(list.isShowing());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        Camera camera = camera(activity);
        View bar = activity.findViewById(R.id.myseekbar);

        // Each 0x40 raises the zoom bar by 20: two presses give 40 and camera zoom 12; 0x50 lowers
        // it to 20 and zoom 6. The bar hides three seconds after the last key.
        key(activity, 0x40);
        key(activity, 0x40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, (int) field(bar, "mProgress"));
        assertEquals(12, camera.getParameters().getZoom());
        key(activity, 0x50);
        assertEquals(20, (int) field(bar, "mProgress"));
        assertEquals(6, camera.getParameters().getZoom());
        idle(3000);
        assertEquals(View.GONE, bar.getVisibility());

        // 0x60 switches to manual focus without an autofocus request; 0x61 requests autofocus.
        key(activity, 0x60);
        assertEquals(activity.getString(R.string.tv_mf), text(R.id.tv_mf_af));
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        key(activity, 0x61);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        // 20.0 m of sea water reads 19.4 m: below the alarm, shown as 63.6 ft and 79.9 °F.
        sensor(activity, 200, 266);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_right).getVisibility());
        assertEquals("63.6", text(R.id.tv_current_depth));
        assertEquals("79.9", text(R.id.tv_current_temp));
        TextView depth = activity.findViewById(R.id.tv_current_depth);
        assertEquals(activity.getColor(R.color.white), depth.getCurrentTextColor());
        // 208 / 1.03 is 201.94, truncated to 20.1 m, past the alarm; the new maximum shows as 65.9
        // ft but is stored in metres.
        sensor(activity, 208, 266); // 20.1 m
        assertEquals(activity.getColor(R.color.red), depth.getCurrentTextColor());
        assertEquals("65.9", text(R.id.tv_max_depth));
        assertEquals(20.1f, settings().getMax_depth(), 0.001f);

        // A housing battery value of 11 keeps the warning hidden; 10 shows it with an animation.
        View warning = activity.findViewById(R.id.iv_blue_low_baterry);
        OldScreenDevice.packet(activity, OldScreenDevice.BATTERY, (byte) 11);
        assertEquals(View.GONE, warning.getVisibility());
        OldScreenDevice.packet(activity, OldScreenDevice.BATTERY, (byte) 10);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertNotNull(warning.getAnimation());

        // The housing goes away: the list shows again and a new scan runs.
        Housing.state(gatt, BluetoothProfile.STATE_DISCONNECTED);
        assertTrue(list.isShowing());
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void timeOutShowsTheScreenSaverAndBackTwiceExits() {
        // Time-out index 1 is 30 seconds of inactivity.
        SettingsState st = settings();
        st.setTime_out(1); // 30 s
        st.save();
        start();
        DialogTimeOut saver = field(activity, "dialogTimeOut");

        // The key at 20 s restarts the time-out, so the saver appears 30 s after that key, not
        // after launch.
        idle(20_000);
        key(activity, 0x40);
        idle(29_000);
        assertFalse(saver.isShowing());
        idle(1_000);
        assertTrue(saver.isShowing());
        // The key that wakes the screen does nothing else.
        key(activity, 0x20);
        assertFalse(saver.isShowing());
        assertEquals(0, ShadowDeviceCamera.shots);

        // A saved housing address must be cleared from storage when the app exits.
        BleDeviceMacSharedPreferences.get().setDevice_mac("C0:FF:EE:00:00:01");
        BleDeviceMacSharedPreferences.get().save();
        back();
        assertEquals(activity.getString(R.string.toast_to_exit), ShadowToast.getTextOfLatestToast());
        // A second back more than two seconds after the first only shows the toast again and does
        // not finish.
        idle(2_100);
        back(); // too late: counts as a first press again
        assertFalse(activity.isFinishing());

        Camera camera = camera(activity);
        // The back within the window ends the process; ExitRunner reports this as a
        // SecurityException, after which the activity is finishing, the camera released and the
        // saved address removed.
        try {
            back();
            fail("the second press must end the process");
        } catch (SecurityException exit) {
            assertEquals("System.exit(0)", exit.getMessage());
        }
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(activity.getSharedPreferences(BleDeviceMacSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE)
                .contains(BleDeviceMacSharedPreferences.DEVICEMAC));
    }

    // Only the key-down event is sent; that alone must trigger the back handling.
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
