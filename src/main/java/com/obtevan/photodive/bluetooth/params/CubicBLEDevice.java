/*
 * Adds housing operations on top of the inherited GATT connection: turning notifications on or
 * off, reading a characteristic and writing one, each named by service and characteristic ids.
 * Every call looks the characteristic up again among the discovered services. So a call does
 * nothing before service discovery has succeeded, or when an id is unknown. Read and notified
 * values come back through the inherited data reports.
 */
package com.obtevan.photodive.bluetooth.params;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.obtevan.photodive.bluetooth.manager.BleUUIDManager;

import java.util.UUID;

/**
 * The housing. Services and characteristics are named by the ids of BleUUIDManager: a short id
 * such as "1524" stands for 00001524-0000-1000-8000-00805f9b34fb; a full UUID is taken as it is.
 */
@SuppressLint("MissingPermission")
public class CubicBLEDevice extends BLEDevice {

    public CubicBLEDevice(Context context, BluetoothDevice device) {
        super(context, device);
    }

    /** Turns notifications on or off: locally and in the 2902 client configuration descriptor. */
    public void setNotification(String service, String characteristic, boolean enable) {
        BluetoothGattCharacteristic c = getCharacteristic(service, characteristic);
        if (c == null) {
            return;
        }
        // The local flag lets the stack pass incoming notifications to the callback, and the
        // descriptor write tells the device to send them; both are needed.
        gatt.setCharacteristicNotification(c, enable);
        // The three *_Descriptor_UUID of BleUUIDManager are the same 2902 descriptor.
        BluetoothGattDescriptor descriptor = c.getDescriptor(UUID.fromString(BleUUIDManager.Key_Descriptor_UUID));
        // Without the descriptor, only the local flag changes.
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    /** The value arrives later as ACTION_DATA_AVAILABLE. */
    public void readValue(String service, String characteristic) {
        BluetoothGattCharacteristic c = getCharacteristic(service, characteristic);
        if (c != null) {
            gatt.readCharacteristic(c);
        }
    }

    public void writeValue(String service, String characteristic, byte[] value) {
        BluetoothGattCharacteristic c = getCharacteristic(service, characteristic);
        if (c != null) {
            c.setValue(value);
            // Write completion is not reported to the delegate.
            gatt.writeCharacteristic(c);
        }
    }

    /** Null when the housing does not offer the service or the characteristic. */
    private BluetoothGattCharacteristic getCharacteristic(String service, String characteristic) {
        BluetoothGattService s = gatt.getService(toUUID(service));
        return s == null ? null : s.getCharacteristic(toUUID(characteristic));
    }

    private static UUID toUUID(String id) {
        // Exactly four characters count as a short id: "fff1" becomes
        // 0000fff1-0000-1000-8000-00805f9b34fb. Any other length goes to UUID.fromString
        // unchanged, which throws IllegalArgumentException on a malformed string.
        if (id.length() == 4) {
            id = "0000" + id + "-0000-1000-8000-00805f9b34fb";
        }
        return UUID.fromString(id);
    }
}
