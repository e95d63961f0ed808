/*
 * Walks NewActivity through what a user does with a housing: scanning and tapping, reconnecting to
 * a saved MAC, turning Bluetooth on, key presses, sensor frames with dive timers and the alarm,
 * disconnection, the user manual and exiting with back. start sets the Bluetooth state before
 * building the activity. connectHousing adds the scan, tap, connect and post-discovery idle, after
 * which Housing.send delivers notifications. Tests share the MAC store, EventBus and the main
 * looper, so setUp reloads the MAC, Recorder is unregistered in finally blocks, and tearDown
 * destroys the activity and drains the looper.
 */
package com.obtevan.photodive.bluetooth;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obtevan.photodive.ExitRunner;
import com.obtevan.photodive.R;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.ui.NewActivity;
import com.obtevan.photodive.views.dialog.ConnectSuccessDialog;
import com.obtevan.photodive.views.dialog.ScanBleDialog;
import com.obtevan.photodive.views.dialog.UserManualDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.obtevan.photodive.bluetooth.Housing.MAC;
import static com.obtevan.photodive.bluetooth.Housing.advertise;
import static com.obtevan.photodive.bluetooth.Housing.characteristic;
import static com.obtevan.photodive.bluetooth.Housing.connect;
import static com.obtevan.photodive.bluetooth.Housing.device;
import static com.obtevan.photodive.bluetooth.Housing.deviceList;
import static com.obtevan.photodive.bluetooth.Housing.gatt;
import static com.obtevan.photodive.bluetooth.Housing.send;
import static com.obtevan.photodive.bluetooth.Housing.scanDialog;
import static com.obtevan.photodive.bluetooth.Housing.state;
import static com.obtevan.photodive.bluetooth.Housing.tap;
import static com.obtevan.photodive.bluetooth.Housing.uuid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The housing's jobs from the main screen. The housing is played through Robolectric's Bluetooth
 * shadows: advertising through the LE scan callback, connection state and notifications through
 * the GATT callback, as the phone's Bluetooth stack would call them.
 */
@RunWith(ExitRunner.class)
@Config(instrumentedPackages = "com.obtevan.photodive.ui")
public class HousingTest {
    private ActivityController<NewActivity> controller;
    private NewActivity activity;

    @Before
    public void setUp() {
        TestDevice.setUp();
        // Reloads the MAC from storage so that an in-memory value from an earlier test does not
        // decide listing or auto-connecting.
        BleDeviceMacSharedPreferences.get().reload();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Runs what destruction posted before the next test begins.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scanListsHousingsAndTapConnects() {
        // A sticky battery broadcast at 80 of 100, which the scan dialog must show as 80%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("scale", 100));
        start(true);
        ScanBleDialog scan = scanDialog();
        assertTrue(scan.isShowing());
        // The housing picture is animated while the scan runs.
        assertNotNull(scan.findViewById(R.id.iv_pic).getAnimation());
        assertEquals("80%", ((TextView) scan.findViewById(R.id.tv_power)).getText().toString());
        // The Phone is filtered out, so two rows remain, in advertising order.
        advertise(device("C4:7F:51:00:00:09", "Phone"));
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        advertise(device("C4:7F:51:00:00:02", "Kraken"));
        assertEquals(2, deviceList().getAdapter().getCount());

        tap(0);
        // Row 0 shows the device name in the platform's text1 view.
        assertEquals("WEEFINE", ((TextView) deviceList().getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        connect(gatt(weefine));
        // Connecting closes the scan dialog and keeps the tapped MAC.
        assertFalse(scan.isShowing());
        assertEquals(MAC, BleDeviceMacSharedPreferences.get().getDevice_mac());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof ConnectSuccessDialog && success.isShowing());
        // The success dialog closes by itself within 1.5 s, after which no tracked dialog is
        // showing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void savedHousingConnectsWithoutTheList() {
        BleDeviceMacSharedPreferences.get().setDevice_mac(MAC);
        // Saved to storage, so the activity reads it when it starts.
        BleDeviceMacSharedPreferences.get().save();
        start(true);
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        // The saved housing is connected on sight instead of being listed.
        assertEquals(0, deviceList().getAdapter().getCount());
        // gatt finds the connection the app opened by itself, without any tap.
        connect(gatt(weefine));
        assertFalse(scanDialog().isShowing());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        start(false);
        // With Bluetooth off the activity asks the system to enable it, and scanning waits for the
        // answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // The user turns Bluetooth on: the scan starts and finds the housing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled before RESULT_OK arrives, as the system would have done before
        // replying.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        advertise(device(MAC, "Kraken"));
        assertEquals(1, deviceList().getAdapter().getCount());
    }

    @Test
    public void keysDriveTheMainScreenAfterServicesAreDiscovered() {
        BluetoothGatt gatt = connectHousing();
        // Each characteristic, battery included, must have had notifications turned on by a write
        // to its 2902 descriptor.
        for (String[] id : new String[][]{{"1523", "1524"}, {"1623", "1625"}, {"180f", "2a19"}}) {
            BluetoothGattDescriptor cccd = characteristic(gatt, id[0], id[1]).getDescriptor(uuid("2902"));
            assertArrayEquals(id[1], BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue());
        }
        // Records what a key becomes: byte 0x20 turns into an EventValueBean with the key
        // "camera".
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            send(gatt, "1523", "1524", "20");
            assertEquals("camera", recorder.keys.get(0));
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        // Key 0x10 switches to mode 1, which shows the video timer in the top bar; LayoutsTest
        // checks that binding.
        send(gatt, "1523", "1524", "10");
        assertEquals(1, Sp.get().currentMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_video_time).getVisibility());
    }

    @Test
    public void sensorFramesShowDepthTemperatureTimersAndAlarm() {
        BluetoothGatt gatt = connectHousing();
        View bottom = activity.findViewById(R.id.include_bottom);
        View alarm = activity.findViewById(R.id.include_left).findViewById(R.id.tv_depth_alarm);
        TextView depth = bottom.findViewById(R.id.tv_depth);
        EventBus.getDefault().post(new EventValueBean("countdown_timer", 6)); // the menu sets the alarm: 30 m

        // 2C 01 is 300 tenths and FA 00 is 250, so 30.0 m and 25.0 ℃. Leaving the surface toasts
        // the start of a dive, and reaching the 30 m setting shows the alarm and turns the depth
        // red.
        send(gatt, "1623", "1625", "2C01FA00");
        assertEquals("30.0 m", depth.getText().toString());
        assertEquals("25.0 \u2103", ((TextView) bottom.findViewById(R.id.tv_tem)).getText().toString());
        assertEquals(activity.getString(R.string.start_diving), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, alarm.getVisibility());
        assertEquals(activity.getColor(R.color.red), depth.getCurrentTextColor());
        // One minute into the dive the timer reads "1 min.".
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("1 min.", ((TextView) bottom.findViewById(R.id.tv_time)).getText().toString());

        // Rising to 1.0 m hides the alarm and turns the depth white again, while the maximum depth
        // stays at 30.0.
        send(gatt, "1623", "1625", "0A00FA00");
        assertEquals(View.INVISIBLE, alarm.getVisibility());
        assertEquals(activity.getColor(R.color.white), depth.getCurrentTextColor());
        assertEquals(30.0f, Sp.get().max_depth, 0f);

        // Depth 0 ends the dive; two minutes later the stored surface and dive times both read 1.
        send(gatt, "1623", "1625", "0000FA00");
        assertEquals(activity.getString(R.string.stop_diving), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(1, Sp.get().surface_time);
        assertEquals(1, Sp.get().dive_time);

        // All-FF bytes hide the whole bottom bar.
        send(gatt, "1623", "1625", "FFFFFFFF");
        assertEquals(View.INVISIBLE, bottom.getVisibility());
    }

    @Test
    public void disconnectShowsTheScanAgainAndScansAgain() {
        BluetoothGatt gatt = connectHousing();
        state(gatt, BluetoothProfile.STATE_DISCONNECTED);
        assertEquals(activity.getString(R.string.bluetooth_disconnected), ShadowToast.getTextOfLatestToast());
        // The old GATT is closed, and the scan dialog reopens with an empty list.
        assertTrue(shadowOf(gatt).isClosed());
        assertTrue(scanDialog().isShowing());
        assertEquals(0, deviceList().getAdapter().getCount());
        // Scanning again: the saved housing is found and connected anew.
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        // Two GATTs exist: the first connection's and a new one for the saved MAC, which that
        // first connection stored.
        assertEquals(2, shadowOf(weefine).getBluetoothGatts().size());
    }

    @Test
    public void userManualOpensFromTheScanDialogAndCloses() {
        // AsyncTasks run at once on the calling thread, so the manual's loading finishes inside
        // performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(true);
        ScanBleDialog scan = scanDialog();
        // The manual opens from the file button, the text and the file button again, and each
        // opening is closed another way: key "10", key "30", then the close button.
        int[] opens = {R.id.ibt_file, R.id.tv_text_1, R.id.ibt_file};
        for (int i = 0; i < opens.length; i++) {
            scan.findViewById(opens[i]).performClick();
            ShadowLooper.idleMainLooper();
            UserManualDialog manual = (UserManualDialog) ShadowDialog.getLatestDialog();
            assertTrue(manual.isShowing());
            if (i == 0) {
                // The asset is opened; pdfium, native, cannot open it here, so the load ends in its error path.
                assertTrue(new File(activity.getCacheDir(), "user_manual.pdf-pdfview.pdf").exists());
                assertTrue(ShadowLog.getLogsForTag("PDFView").get(0).msg.contains("load pdf error"));
            }
            // Keys come in as EventKeyBean posts, the form the key characteristic's data takes in
            // BleRulesTest.
            if (i < 2) EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, i == 0 ? "10" : "30"));
            else manual.findViewById(R.id.btn_close).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(manual.isShowing());
        }
        // Closing the manual leaves the scan dialog showing beneath it.
        assertTrue(scan.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsClearsTheHousingAndEnds() {
        BleDeviceMacSharedPreferences.get().setDevice_mac(MAC);
        // A saved MAC, so the test can check that exiting removes it.
        BleDeviceMacSharedPreferences.get().save();
        start(true);
        ScanBleDialog scan = scanDialog();
        // Back goes to the scan dialog, the window in front.
        back(scan);
        assertEquals(activity.getString(R.string.toast_to_exit), ShadowToast.getTextOfLatestToast());
        // Two seconds pass, so the first press no longer counts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        back(scan); // the first press has expired: this one only warns again
        assertFalse(activity.isFinishing());
        try {
            // A third press within two seconds of the second one exits.
            back(scan);
            fail("no exit");
        } catch (SecurityException exit) {
            // System.exit(0) surfaces here as a SecurityException carrying this message, so the
            // test keeps running and can check what the exit left behind.
            assertEquals("System.exit(0)", exit.getMessage());
        }
        assertTrue(activity.isFinishing());
        // The stored MAC is removed, so the next start lists housings instead of connecting one.
        assertNull(activity.getSharedPreferences(BleDeviceMacSharedPreferences.PREFS_NAME, 0)
                .getString(BleDeviceMacSharedPreferences.DEVICEMAC, null));
    }

    /**
     * Registered only around a key send; it keeps the key of each EventValueBean posted.
     */
    public static class Recorder {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(EventValueBean bean) {
            keys.add(bean.key);
        }
    }

    private void start(boolean bluetoothOn) {
        // Set before the activity is built, because the activity checks Bluetooth while it starts.
        TestDevice.bluetooth(bluetoothOn);
        controller = Robolectric.buildActivity(NewActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /** Started with Bluetooth on; the housing is found, tapped in the list and connects. */
    private BluetoothGatt connectHousing() {
        start(true);
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        tap(0);
        BluetoothGatt gatt = gatt(weefine);
        connect(gatt);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the sensor and battery subscriptions follow
        return gatt;
    }

    private static void back(Dialog dialog) {
        // A full press, down and then up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
