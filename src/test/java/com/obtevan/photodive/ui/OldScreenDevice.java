/*
 * Plays the housing's side for MainActivityTest. These helpers reset stored state, start the
 * screen with its surface and connect a fake housing by tapping it in the screen's device list.
 * They feed key, sensor and battery packets straight into the activity's onReceive under the
 * matching UUID and the fixed MAC, and each packet is followed by a main-looper idle so the screen
 * has acted before the caller asserts.
 */
package com.obtevan.photodive.ui;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.bluetooth.Housing;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.tools.CameraPhotoManager;
import com.obtevan.photodive.utils.MediaFileUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for MainActivityTest (the camera is ShadowDeviceCamera): the housing's
 * connection through Robolectric's Bluetooth shadows, and its key, sensor and battery packets as
 * CubicBLEDevice hands them to the activity.
 */
final class OldScreenDevice {
    /**
     * The UUID passed with a packet chooses how the activity reads it: as a key, a sensor frame or
     * a battery level.
     */
    static final String KEYS = "00001524-0000-1000-8000-00805f9b34fb";
    static final String SENSOR = "00001625-0000-1000-8000-00805f9b34fb";
    static final String BATTERY = "00002a19-0000-1000-8000-00805f9b34fb";
    static final String MAC = "C0:FF:EE:00:00:01";

    private OldScreenDevice() {
    }

    /**
     * An empty camera folder (its path is fixed once per JVM, so earlier tests' shots are removed),
     * then the screen started and its preview surface created.
     */
    static ActivityController<MainActivityTest> start() {
        // listFiles is null when the folder is missing, and the loop's null check then skips it.
        File[] old = new File(MediaFileUtils.VIDEO_FOLDER).listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        TestDevice.setUp();
        // The saved MAC's singleton outlives a test's application: start it afresh, as a new process would.
        ReflectionHelpers.setStaticField(BleDeviceMacSharedPreferences.class, "state", null);
        ShadowDeviceCamera.shots = 0;
        ActivityController<MainActivityTest> controller = Robolectric.buildActivity(MainActivityTest.class).setup();
        TestDevice.createSurface(controller.get());
        return controller;
    }

    /** A WEEFINE housing advertises during the scan, the user taps it in the device list, and it connects. */
    static BluetoothGatt connect(MainActivityTest activity) {
        BluetoothDevice housing = Housing.device(MAC, "WEEFINE");
        Housing.advertise(housing);
        // The scan result appears in the screen's device list dialog. Its content view's first
        // child is the list, and the only advertised housing is item 0.
        Dialog list = field(activity, "dialogDeviceList");
        ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        List<BluetoothGatt> gatts = shadowOf(housing).getBluetoothGatts();
        // Takes the last GATT, the one the tap just opened.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        Housing.connect(gatt);
        return gatt;
    }

    static SettingsState settings() {
        // Reloads so that values the screen has stored are read back fresh rather than from the
        // singleton's earlier copy.
        SettingsState.get().reload();
        return SettingsState.get();
    }

    static void key(MainActivityTest activity, int code) {
        // A key is one byte, so codes above 127 wrap to negative bytes.
        packet(activity, KEYS, (byte) code);
    }

    /** A sensor frame: depth and temperature in 1/10 units, each 16 bits low byte first. */
    static void sensor(MainActivityTest activity, int depth, int temp) {
        // For example, depth 300, meaning 30.0, gives the bytes 0x2C and 0x01; only the low 16
        // bits of each value are sent.
        packet(activity, SENSOR, (byte) depth, (byte) (depth >> 8), (byte) temp, (byte) (temp >> 8));
    }

    static void packet(MainActivityTest activity, String uuid, byte... data) {
        Intent intent = new Intent(BLEDevice.ACTION_DATA_AVAILABLE);
        intent.putExtra(BLEDevice.EXTRA_DATA, data);
        activity.onReceive(activity, intent, MAC, uuid);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The result type is inferred from the caller, so a wrong type fails at the assignment with a
     * ClassCastException.
     */
    static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    static Camera camera(MainActivityTest activity) {
        return ((CameraPhotoManager) field(activity, "photoManager")).getCamera();
    }
}
