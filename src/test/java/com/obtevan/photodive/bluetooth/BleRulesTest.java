/*
 * Drives NewActivity through the Housing helpers and checks how the app reads what a housing sends
 * and how it chooses which housing to trust. Each test builds the activity with start, or with
 * connectHousing, which also advertises, taps and connects the WEEFINE housing before any frame is
 * sent through send. setUp reloads the MAC store and turns Bluetooth on before the activity
 * exists. tearDown destroys the activity and drains the main looper so nothing queued reaches the
 * next test.
 */
package com.obtevan.photodive.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.ui.NewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.obtevan.photodive.bluetooth.Housing.MAC;
import static com.obtevan.photodive.bluetooth.Housing.advertise;
import static com.obtevan.photodive.bluetooth.Housing.bytes;
import static com.obtevan.photodive.bluetooth.Housing.characteristic;
import static com.obtevan.photodive.bluetooth.Housing.connect;
import static com.obtevan.photodive.bluetooth.Housing.device;
import static com.obtevan.photodive.bluetooth.Housing.deviceList;
import static com.obtevan.photodive.bluetooth.Housing.gatt;
import static com.obtevan.photodive.bluetooth.Housing.send;
import static com.obtevan.photodive.bluetooth.Housing.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the housing jobs rest on: frames, alarm, name filter, saved MAC, UUIDs, scan period. */
@RunWith(RobolectricTestRunner.class)
public class BleRulesTest {
    private ActivityController<NewActivity> controller;
    private NewActivity activity;

    @Before
    public void setUp() {
        TestDevice.setUp();
        TestDevice.bluetooth(true);
        // Reloads the MAC from storage, so that a value an earlier test set with setDevice_mac,
        // without saving, is not carried into this test.
        BleDeviceMacSharedPreferences.get().reload();
    }

    @After
    public void tearDown() {
        // Null only when a test failed before start built the activity.
        if (controller != null) controller.pause().stop().destroy();
        // Runs what destroying the activity posted, so it does not fire during the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sensorFramesAreLittleEndianTenths() {
        BluetoothGatt gatt = connectHousing();
        send(gatt, "1623", "1625", "E8036400"); // depth 0x03E8, temperature 0x0064
        // E8 03 read little-endian is 1000 tenths, so 100.0 m, and 64 00 is 100 tenths, so 10.0 ℃.
        assertEquals("100.0 m", text(R.id.tv_depth));
        assertEquals("10.0 \u2103", text(R.id.tv_tem));
        // An all-FF frame hides the bottom bar, as HousingTest shows, and the next valid frame
        // must bring it back.
        send(gatt, "1623", "1625", "FFFFFFFF");
        // 0A 00 is 10 tenths, which is 1.0 m, and 14 01 is 0x0114 = 276 tenths, which is 27.6 ℃.
        send(gatt, "1623", "1625", "0A001401");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_bottom).getVisibility());
        assertEquals("1.0 m", text(R.id.tv_depth));
        assertEquals("27.6 \u2103", text(R.id.tv_tem));
    }

    @Test
    public void depthAlarmFromTheStoredSettingAtItsDepthAndOff() {
        // This is written before the activity exists, so the alarm depth can only come from
        // storage and not from a menu event.
        Sp.write("camera_countdown_timer", 4); // 20 m, set in an earlier session
        BluetoothGatt gatt = connectHousing();
        View alarm = activity.findViewById(R.id.tv_depth_alarm);
        send(gatt, "1623", "1625", "C7000000"); // 19.9 m
        // One tenth below the setting leaves the alarm hidden, while 200 tenths, equal to it,
        // shows it: the threshold itself counts as reached.
        assertEquals(View.INVISIBLE, alarm.getVisibility());
        send(gatt, "1623", "1625", "C8000000"); // 20.0 m
        assertEquals(View.VISIBLE, alarm.getVisibility());
        EventBus.getDefault().post(new EventValueBean("countdown_timer", 0)); // Off
        // With the alarm set to Off, even 100.0 m leaves it hidden.
        send(gatt, "1623", "1625", "E8030000");
        assertEquals(View.INVISIBLE, alarm.getVisibility());
    }

    @Test
    public void onlyHousingsNamedWeefineOrKrakenAreListedOnce() {
        start();
        // This is set in memory after the scan has started, and it names the "Phone" device at
        // index 6.
        BleDeviceMacSharedPreferences.get().setDevice_mac("C4:7F:51:00:00:06");
        String[] names = {"WEEFINE", "weefine", "Kraken2", "WEEFINE ", null, "Kraken", "Phone"};
        BluetoothDevice[] devices = new BluetoothDevice[names.length];
        // MACs end in the index, 00 to 06. Only "WEEFINE" at index 0 and "Kraken" at index 5 pass;
        // lowercase, a suffix, a trailing space and a null name are all rejected.
        for (int i = 0; i < names.length; i++) advertise(devices[i] = device("C4:7F:51:00:00:0" + i, names[i]));
        // A repeat report of a listed device must not add a row.
        advertise(devices[0]);
        assertEquals(2, deviceList().getAdapter().getCount());
        // Rows keep advertising order, so the Kraken is the second row.
        assertEquals(devices[5], deviceList().getAdapter().getItem(1));
        // The saved MAC connects only a housing that passes the name filter.
        assertEquals(0, shadowOf(devices[6]).getBluetoothGatts().size());
    }

    @Test
    public void savedMacIsReplacedByTheTappedHousingAndStored() {
        // This is set without save, so storage holds a MAC only once a connection writes one.
        BleDeviceMacSharedPreferences.get().setDevice_mac(MAC);
        start();
        BluetoothDevice kraken = device("C4:7F:51:00:00:02", "Kraken");
        // This is the only row, since the device at MAC is never advertised.
        advertise(kraken);
        tap(0);
        connect(gatt(kraken));
        // Reading back from storage shows the connection saved the new MAC rather than only
        // changing it in memory.
        BleDeviceMacSharedPreferences.get().reload();
        assertEquals("C4:7F:51:00:00:02", BleDeviceMacSharedPreferences.get().getDevice_mac());
    }

    @Test
    public void shortIdsFindTheCharacteristicsAndUuidsRouteTheData() {
        start();
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        tap(0);
        BluetoothGatt gatt = gatt(weefine);
        connect(gatt);
        // 2C 01 is 300 tenths. No notification is sent, so 30.0 m can only appear through the
        // app's read after subscribing, during the 2-second idle.
        characteristic(gatt, "1623", "1625").setValue(bytes("2C01FA00")); // read when subscribed
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("30.0 m", text(R.id.tv_depth));

        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            send(gatt, "180f", "2a19", "64"); // battery: neither a key nor a frame
            send(gatt, "1623", "1625", "10000000");
            send(gatt, "1523", "1524", "30");
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        // Each UUID reaches its own handler: only 1524 posts an EventKeyBean, and the sensor frame
        // 10 00, which is 16 tenths, only moves the depth to 1.6 m.
        assertEquals("[30]", recorder.keys.toString());
        assertEquals("1.6 m", text(R.id.tv_depth));
    }

    @Test
    public void scanLastsTenSecondsAndRestartsUntilConnected() {
        // t0 is taken before the scan starts, so idling to t0 + 9000 lands 9 s into the scan
        // however long setup took.
        long t0 = SystemClock.uptimeMillis();
        start(); // the scan starts here
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        ShadowLooper.idleMainLooper(t0 + 9000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // Still within the first scan, so a repeat report keeps a single row.
        advertise(weefine);
        assertEquals(1, deviceList().getAdapter().getCount());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // a new scan: fresh list, devices reported again
        assertEquals(0, deviceList().getAdapter().getCount());
        advertise(weefine);
        assertEquals(1, deviceList().getAdapter().getCount());
        tap(0);
        connect(gatt(weefine));
        // 20 s covers two scan periods; with a connection up, no LE scan callback may remain
        // registered.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    /**
     * setup takes the activity through create, start and resume, and idling runs what it posted,
     * which leaves the scan dialog showing for the Housing helpers.
     */
    private void start() {
        controller = Robolectric.buildActivity(NewActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private BluetoothGatt connectHousing() {
        start();
        BluetoothDevice weefine = device(MAC, "WEEFINE");
        advertise(weefine);
        tap(0);
        BluetoothGatt gatt = gatt(weefine);
        connect(gatt);
        // Lets the steps that follow service discovery finish before a test sends frames.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return gatt;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registered on EventBus only around the sends under test; it collects the key of each
     * EventKeyBean posted.
     */
    public static class Recorder {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(EventKeyBean bean) {
            keys.add(bean.key);
        }
    }
}
