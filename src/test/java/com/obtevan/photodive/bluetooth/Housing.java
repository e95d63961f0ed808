/*
 * Plays the housing's side and the user's taps against the app under Robolectric. device names a
 * remote device, and advertise reports it to every LE scan callback the app has registered. gatt
 * must be called once the app has opened a connection and before connect, so that discovery finds
 * the keys, sensor and battery services; send then delivers notifications. deviceList and tap
 * reach the list in the shown ScanBleDialog. Every helper that fires a callback idles the main
 * looper, so posted UI work has run before the caller asserts.
 */
package com.obtevan.photodive.bluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.ListView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.views.dialog.ScanBleDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The housing's part (and the user's taps on the scan list), played through Robolectric's
 * Bluetooth shadows as the phone's Bluetooth stack would report it: advertising through the LE
 * scan callbacks, connection state, reads and notifications through the GATT callback.
 */
public final class Housing {
    /**
     * The MAC tests give the WEEFINE housing and expect the app to save.
     */
    static final String MAC = "C4:7F:51:00:00:01";

    private Housing() {
    }

    public static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // The name set here decides whether the app's name filter lists the device.
        shadowOf(device).setName(name);
        return device;
    }

    public static void advertise(BluetoothDevice device) {
        for (BluetoothAdapter.LeScanCallback callback
                : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            // Reports an RSSI of -60 and an empty scan record, so the app gets only the device and
            // its name.
            callback.onLeScan(device, -60, new byte[0]);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The phone's GATT client for the device, with the housing's keys, sensor and battery services. */
    static BluetoothGatt gatt(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Takes the newest GATT, since each reconnection opens another one; HousingTest sees two
        // after a disconnect.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // Must run before connect, because connecting starts discovery, which finds only the
        // services added by then.
        shadowOf(gatt).addDiscoverableService(service("1523", "1524"));
        shadowOf(gatt).addDiscoverableService(service("1623", "1625"));
        shadowOf(gatt).addDiscoverableService(service("180f", "2a19"));
        return gatt;
    }

    static UUID uuid(String shortId) {
        // Expands a 16-bit id with the Bluetooth base UUID; "2902", for example, becomes the
        // Client Characteristic Configuration descriptor's UUID.
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    static BluetoothGattService service(String service, String characteristic) {
        BluetoothGattService s = new BluetoothGattService(uuid(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(characteristic),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        // The 2902 descriptor is what the app writes to turn on notifications, and HousingTest
        // checks its value.
        c.addDescriptor(new BluetoothGattDescriptor(uuid("2902"),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(c);
        return s;
    }

    static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String service, String characteristic) {
        return gatt.getService(uuid(service)).getCharacteristic(uuid(characteristic));
    }

    /** Connection state as the stack reports it; a connection is followed by service discovery. */
    public static void state(BluetoothGatt gatt, int newState) {
        // Status is always GATT_SUCCESS; only the state differs.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, newState);
        ShadowLooper.idleMainLooper();
    }

    public static void connect(BluetoothGatt gatt) {
        state(gatt, BluetoothProfile.STATE_CONNECTED);
    }

    static void send(BluetoothGatt gatt, String service, String characteristic, String hex) {
        // The bytes go in as an argument and are not set on the characteristic, so the app must
        // take the reading from this call.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic(gatt, service, characteristic), bytes(hex));
        ShadowLooper.idleMainLooper();
    }

    static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        // Two hex digits make one byte, in either case: "E8" parses to 232 and casts to -24. A
        // trailing odd digit is dropped.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    // ---- the user's part on the scan dialog ----

    static ScanBleDialog scanDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ScanBleDialog) return (ScanBleDialog) dialog;
        }
        // Null when no scan dialog has been shown, and deviceList then throws.
        return null;
    }

    static ListView deviceList() {
        return scanDialog().findViewById(R.id.lv_device);
    }

    /** Lays the list out as the screen would and taps the row. */
    static void tap(int position) {
        ListView list = deviceList();
        // Without a layout pass the ListView creates no row views, and getChildAt would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 400);
        // The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }
}
