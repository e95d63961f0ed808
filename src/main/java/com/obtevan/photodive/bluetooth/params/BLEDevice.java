/*
 * Opens a GATT connection to one device as soon as it is constructed and turns the framework
 * callbacks into Intents for a single delegate. On connect it reports the connection and starts
 * service discovery. A successful discovery is reported next, and only after that can subclasses
 * find characteristics through the shared gatt field. Reads and notifications become data Intents
 * carrying a copy of the bytes and the characteristic's UUID string. Every report reaches the
 * delegate on the main thread, together with the device address. On disconnect the GATT object is
 * closed before the report is sent.
 */
package com.obtevan.photodive.bluetooth.params;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * GATT connection to one device. Connection state, service discovery and characteristic data are
 * turned into Intents (the ACTION_* below, bytes in EXTRA_DATA) and handed to the delegate's
 * onReceive on the main thread, with the device address and the characteristic's UUID string.
 */
@SuppressLint("MissingPermission")
public class BLEDevice {
    public static final String ACTION_GATT_CONNECTED = "com.weefine.smarthousing.service.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.weefine.smarthousing.service.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.weefine.smarthousing.service.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.weefine.smarthousing.service.ACTION_DATA_AVAILABLE";
    /** The characteristic's raw bytes (the activities turn them into a hex string). */
    public static final String EXTRA_DATA = "com.weefine.smarthousing.service.EXTRA_DATA";

    protected Context context;
    protected BluetoothDevice device;
    protected BluetoothGatt gatt;
    /**
     * Read when each report runs on the main thread; while it is null, reports are dropped.
     */
    private RFStarBLEBroadcastReceiver delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                deliver(ACTION_GATT_CONNECTED, null, null);
                // Discovery starts after the connected report is delivered or queued, so the
                // delegate sees connected before services discovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closed here and never reopened by this class, so a new connection needs a new
                // instance.
                g.close();
                deliver(ACTION_GATT_DISCONNECTED, null, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // A failed discovery sends nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deliver(ACTION_GATT_SERVICES_DISCOVERED, null, null);
            }
        }

        // Up to API 32 the framework calls the forms without value (read it from the
        // characteristic); from API 33 on it calls the forms with value.
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deliverData(c, c.getValue());
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                deliverData(c, value);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Notifications carry no status, so every change is delivered.
            deliverData(c, c.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            deliverData(c, value);
        }
    };

    public BLEDevice(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
        // autoConnect is false, so this is a single direct attempt; its result arrives in
        // onConnectionStateChange.
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void setBLEBroadcastDelegate(RFStarBLEBroadcastReceiver delegate) {
        this.delegate = delegate;
    }

    public void disconnectedDevice() {
        gatt.disconnect();
        gatt.close();
    }

    private void deliverData(BluetoothGattCharacteristic c, byte[] value) {
        if (value != null) {
            // The copy is taken on the callback thread, so the bytes in a queued report cannot be
            // changed by a later read or notification of the same characteristic.
            deliver(ACTION_DATA_AVAILABLE, c.getUuid().toString(), value.clone());
        }
    }

    /** GATT callbacks come on a binder thread on a phone; the delegate is called on the main thread. */
    private void deliver(String action, final String uuid, byte[] data) {
        // Connection events pass null for uuid and data, so their Intent has no EXTRA_DATA and the
        // delegate gets a null uuid.
        final Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onReceive(context, intent, device.getAddress(), uuid);
                }
            }
        };
        // Off the main thread the call is queued on the main looper, which keeps reports in the
        // order they happened.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public interface RFStarBLEBroadcastReceiver {
        void onReceive(Context context, Intent intent, String macAddress, String uuid);
    }
}
