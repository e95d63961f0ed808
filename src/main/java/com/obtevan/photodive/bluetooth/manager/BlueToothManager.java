/*
 * Wraps the BluetoothAdapter for LE scans of bounded length and reports to one listener: a start
 * event, then each device once per scan with its signal strength and advertisement bytes, then a
 * stop event. startScanBluetoothDevice starts the adapter scan and arms a delayed stop on a
 * main-looper Handler. stopScanBluetoothDevice, run by that timer or by a caller, cancels the
 * timer and ends the scan. Scan results are moved to the main thread before mScanning, mFound and
 * the listener are used.
 */
package com.obtevan.photodive.bluetooth.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.obtevan.photodive.bluetooth.params.CubicBLEDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's single Bluetooth entry (App.manager): BLE scan for a limited time, the enable request,
 * and the connected housing (cubicBLEDevice, set by the activities).
 */
@SuppressLint("MissingPermission")
public class BlueToothManager {
    /** One scan lasts this long; the activities start the next one from RFstarBLEManageStopScan. */
    private static final long SCAN_PERIOD = 10000;

    /**
     * True only when an adapter exists and the system reports the LE feature; set once, in the
     * constructor.
     */
    public boolean hasBle;
    public CubicBLEDevice cubicBLEDevice;

    private BluetoothAdapter mAdapter;
    private RFStarManageListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from a start until its stop; results that arrive later are dropped in the scan
     * callback.
     */
    private boolean mScanning;
    /** Addresses already reported in the current scan: each device is reported once per scan. */
    private final Set<String> mFound = new HashSet<>();

    /**
     * Every start and every stop removes it before doing anything else, so at most one timer is
     * pending.
     */
    private final Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            stopScanBluetoothDevice();
        }
    };

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A device advertising many times in one scan reaches the listener once; the
                    // next start clears mFound, and the device is then reported again. While not
                    // scanning, nothing is added to mFound.
                    if (mScanning && mFound.add(device.getAddress()) && mListener != null) {
                        mListener.RFstarBLEManageListener(device, rssi, scanRecord);
                    }
                }
            });
        }
    };

    public BlueToothManager(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mAdapter = bluetoothManager.getAdapter();
        }
        hasBle = mAdapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Returns true when Bluetooth is off: the user is then asked to turn it on (request code 1,
     * answered in the activity's onActivityResult). Returns false when it is on already.
     */
    public boolean isEnabled(Activity activity) {
        if (!mAdapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
            return true;
        }
        return false;
    }

    public void setRFstarBLEManagerListener(RFStarManageListener listener) {
        this.mListener = listener;
    }

    /** Starts (or restarts) a scan of SCAN_PERIOD ms. */
    public void startScanBluetoothDevice() {
        // Without this, an old timer could end a restarted scan early: restarting 8 s into a scan
        // still gives the new scan the full 10 s.
        mHandler.removeCallbacks(mStopRunnable);
        if (mScanning) {
            // The running scan is stopped before the new one starts; no stop event is sent for
            // this internal stop.
            mAdapter.stopLeScan(mLeScanCallback);
        }
        mScanning = true;
        mFound.clear();
        if (mListener != null) {
            mListener.RFstarBLEManageStartScan();
        }
        mAdapter.startLeScan(mLeScanCallback);
        mHandler.postDelayed(mStopRunnable, SCAN_PERIOD);
    }

    public void stopScanBluetoothDevice() {
        mHandler.removeCallbacks(mStopRunnable);
        // A repeated stop, or a stop before any start, sends no stop event.
        if (!mScanning) {
            return;
        }
        mScanning = false;
        mAdapter.stopLeScan(mLeScanCallback);
        if (mListener != null) {
            mListener.RFstarBLEManageStopScan();
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    public interface RFStarManageListener {
        void RFstarBLEManageListener(BluetoothDevice device, int rssi, byte[] scanRecord);

        void RFstarBLEManageStartScan();

        void RFstarBLEManageStopScan();
    }
}
