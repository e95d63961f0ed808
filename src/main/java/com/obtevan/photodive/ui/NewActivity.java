/*
 * Runs the main camera screen, links it to a diving housing over Bluetooth LE, and turns the
 * housing's key presses and sensor readings into screen actions. Scan results and GATT broadcasts
 * arrive through the manager callbacks and onReceive. Key bytes are re-posted on EventBus as
 * EventKeyBean and come back to onEventBust, which switches modes, opens menu dialogs or toggles
 * the bordered layout. Sensor bytes update depth, temperature and maximum depth, and drive
 * one-minute dive and surface counters run on mHandler. Each dialog reports show and dismiss
 * through onDialogShow and onDialogDismiss, which keep isShowDialog up to date so that most keys
 * are ignored while a dialog is open.
 */
package com.obtevan.photodive.ui;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.bluetooth.manager.BleUUIDManager;
import com.obtevan.photodive.bluetooth.manager.BlueToothManager;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.bluetooth.params.CubicBLEDevice;
import com.obtevan.photodive.callback.OnDeviceDialogShowLinsener;
import com.obtevan.photodive.callback.OnDialogChangeListener;
import com.obtevan.photodive.customView.DialogTimeOut;
import com.obtevan.photodive.databinding.ActivityNewBinding;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventModeBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.EventVideoTimeBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.tools.PhotoManager;
import com.obtevan.photodive.tools.Screensaver;
import com.obtevan.photodive.tools.UpdateManager;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.utils.StringUtils;
import com.obtevan.photodive.views.dialog.BrowserDialog;
import com.obtevan.photodive.views.dialog.ConnectSuccessDialog;
import com.obtevan.photodive.views.dialog.MenuFilterDialog;
import com.obtevan.photodive.views.dialog.MenuSettingsDialog;
import com.obtevan.photodive.views.dialog.MenuZoomDialog;
import com.obtevan.photodive.views.dialog.PointerDialog;
import com.obtevan.photodive.views.dialog.ScanBleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewActivity extends BaseActivity implements OnDeviceDialogShowLinsener, BlueToothManager.RFStarManageListener, Screensaver.OnTimeOutListener, BLEDevice.RFStarBLEBroadcastReceiver, OnDialogChangeListener {
    private App app;
    /**
     * Set true on the GATT connected broadcast and false on the disconnected one; while false,
     * scanning is restarted whenever a scan stops.
     */
    private boolean isConnected;
    /**
     * True between the start and stop video events; while set, the mode, pointer and dive keys
     * only show a toast asking to save the recording.
     */
    private boolean isVideoStart;
    private PhotoManager photoManager;
    private BrowserDialog mBrowserDialog;
    /**
     * Kept by onDialogShow and onDialogDismiss; while true, the mode, camera and menu keys do
     * nothing.
     */
    private boolean isShowDialog;
    /**
     * The same list instance is handed to ScanBleDialog, so an index the dialog reports in
     * onListViewItemSelector points into this list.
     */
    private List<BluetoothDevice> list_blues;
    private MenuFilterDialog mFilterMenuDialog;
    private MenuSettingsDialog mSettingsMenuDialog;
    private MenuZoomDialog mZoomMenuDialog;
    /**
     * Cycles 0, 1, 2 and back to 0 on the mode key; it is reset to MODE_PHOTO when the browser
     * dialog closes.
     */
    private int currentMode;
    /**
     * True from the first reading with depth above zero until a reading at or below zero; a
     * disconnect removes the tick messages but leaves this flag set.
     */
    private boolean isDiveTimer;
    private Drawable mRedPiont;
    private boolean isSurfaceTimer;
    private DialogTimeOut mTimeOutDialog;
    private Screensaver mSaverTimeout;
    private PointerDialog pointerDialog;
    /**
     * True only while the pointer dialog is open; dive time, surface time, depth, temperature and
     * maximum depth are posted as EventValueBean only then.
     */
    private boolean isPointModel;
    private ActivityNewBinding binding;
    private String currDeviceMac;
    /**
     * Armed by the first exit request and cleared by MSG_EXIT two seconds later; a second request
     * while it is set ends the app.
     */
    private boolean isExit;
    private int device_version; // 0 吸力款设备   1  普通方形设备

    /**
     * Last values shown, so a new EventValueBean is posted only when a reading differs from them.
     */
    private float currTemp;
    private float currDepth;
    /**
     * Only ever raised, from the sensor readings; nothing in this class lowers it again.
     */
    private float maxDepth;
    private int mDepthAlarm; // 深度报警值
    /**
     * Whole minutes; each counter is incremented by its own tick and zeroed by the other one's
     * tick.
     */
    private int mDiveTime;
    private int mSurfaceTime;


    /**
     * Message codes for mHandler: a dive-minute tick, a surface-minute tick, and the end of the
     * two-second exit window.
     */
    private static final int MSG_DIVE_TIME = 0x00;
    private static final int MSG_SURFACE_TIME = 0x01;
    private static final int MSG_EXIT = 0x02;


    /**
     * Bound to the main looper, so the ticks and the exit reset change the fields and views on the
     * UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DIVE_TIME:
                    calDiveTime();
                    break;
                case MSG_SURFACE_TIME:
                    calSurfaceTime();
                    break;
                case MSG_EXIT:
                    isExit = false;
                    break;
            }
        }
    };


    /**
     * Each tick cancels both pending ticks, so only one chain runs, then zeroes the surface count
     * and adds one minute. Example: with mDiveTime 4 the label reads "5 min." and the next tick is
     * posted 60000 ms later.
     */
    private void calDiveTime() {
        if (isPointModel)
            EventBus.getDefault().post(new EventValueBean("dive_time", mDiveTime));
        mHandler.removeMessages(MSG_SURFACE_TIME);
        mHandler.removeMessages(MSG_DIVE_TIME);
        mSurfaceTime = 0;
        mDiveTime = mDiveTime + 1;
        binding.includeBottom.tvTime.setText(mDiveTime + " " + "min.");
        Sp.get().dive_time = mDiveTime;
        mHandler.sendEmptyMessageDelayed(MSG_DIVE_TIME, 1000 * 60);
    }

    /**
     * Mirrors calDiveTime, but writes the count to Sp before incrementing it, so Sp holds the
     * number of minutes completed before this tick. No view is updated here.
     */
    private void calSurfaceTime() {
        if (isPointModel)
            EventBus.getDefault().post(new EventValueBean("surface_time", mSurfaceTime));
        mHandler.removeMessages(MSG_SURFACE_TIME);
        mHandler.removeMessages(MSG_DIVE_TIME);
        mDiveTime = 0;
        Sp.get().surface_time = mSurfaceTime;
        mSurfaceTime = mSurfaceTime + 1;
        mHandler.sendEmptyMessageDelayed(MSG_SURFACE_TIME, 1000 * 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the battery receiver is registered, because that receiver
        // writes to binding, and ACTION_BATTERY_CHANGED is a sticky broadcast that can be
        // delivered as soon as it is registered.
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setFullScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new);
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));// 注册广播接收者，监听电池信息
        app = (App) getApplication();
        initData();
        initView();
    }


    // 设置全面屏
    private void setFullScreen() {
        // API 30 and up uses WindowInsetsController; older releases use the deprecated system UI
        // flags. Both hide the system bars and let a swipe bring them back briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    /**
     * Reloads the stored settings before anything reads Sp, and registers with EventBus so that
     * events from the fragments added in initView reach this activity.
     */
    private void initData() {
        Sp.get().reload();
        // The stored depth alarm (set through "countdown_timer") applies from the start.
        mDepthAlarm = getResources().getIntArray(R.array.depth_alarm)[Sp.get().camera_countdown_timer];
        // Must be balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        list_blues = new ArrayList<>();
        mRedPiont = getResources().getDrawable(R.drawable.icon_top_red_point);
        setUpdateData();
    }

    /**
     * Creates the video folder if it does not exist yet, then starts the update check.
     */
    private void setUpdateData() {
        File dir = new File(MediaFileUtils.VIDEO_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        new UpdateManager(this).checkUpdate(2);
    }

    /**
     * Adds the camera surface and keyboard menu fragments to their containers;
     * commitAllowingStateLoss lets the transaction commit even after the state has been saved.
     */
    private void initView() {
        setTopViewData();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_surface, new SurfaceFragment())
                .add(R.id.fl_keyboard_menu, new KeyboardMenuFragment()).commitAllowingStateLoss();
        photoManager = PhotoManager.getInstance(this);
        // Touch handlers for the power icon and mode button are set only when App.isClick is on;
        // the mode button posts the camera key only while the border is shown.
        if (App.isClick) {
            binding.ivPower.setOnClickListener(v -> exitFullModel());
            binding.btnModel.setOnClickListener(v -> {
                if (Sp.get().isShowBorder)   // 触发拍照操作
                    EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_CAMERA));
            });
        }
        binding.btnClose.setOnClickListener(v -> exitFullModel());
        // Stores mode 0 so the saved value matches the field's starting value of zero.
        Sp.write("current_mode", 0);
        showLeftIcon();
        // The stored screen time-out applies from the start, not only once it is chosen again.
        setTimeOut();
    }


    private ScanBleDialog mScanDialog;

    /**
     * Creates the scan dialog once and reuses it; the activity listens for its show and dismiss
     * events and for the key press that requests an exit.
     */
    private void showScanDialog() {
        if (mScanDialog == null) {
            mScanDialog = new ScanBleDialog(this, list_blues);
            mScanDialog.setStateChangeListener(this);
            mScanDialog.setOnKeyDownFromDialog(this);
        }
        mScanDialog.showDialog();
    }


    /**
     * A new success dialog is built each time it is shown.
     */
    private void showConnectSuccessDialog() {
        new ConnectSuccessDialog(this).show();
    }


    /**
     * Reapplies the stored border choice each time the screen returns (which also posts
     * reset_camera), then looks for a device.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showBorder(Sp.get().isShowBorder);
        scanDevice();
    }

    /**
     * Clears the recording flag so keys are not blocked by a recording that ended while the screen
     * was hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isVideoStart = false;
    }

    /**
     * Does nothing without Bluetooth LE support or once connected. The scan listener is registered
     * here only when isEnabled(this) returns false; otherwise the dialog is all that is shown.
     */
    private void scanDevice() {
        if (app.manager.hasBle && !isConnected) {
            showScanDialog();
            if (!app.manager.isEnabled(this)) {
                app.manager.setRFstarBLEManagerListener(this);
                app.manager.startScanBluetoothDevice();
            }
        }
    }


    /**
     * Request code 1: on RESULT_OK the scan starts with this activity as its listener; on
     * RESULT_CANCELED the activity finishes and the process ends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                app.manager.setRFstarBLEManagerListener(this);
                app.manager.startScanBluetoothDevice();
                Log.i(TAG, "蓝牙已经开启");
            }
            if (resultCode == RESULT_CANCELED) {
                finish();
                System.exit(0);
            }
        }
    }

    /**
     * The new device is stored on the shared manager and reports its GATT broadcasts back to
     * onReceive through this activity.
     */
    private void connectDevice(BluetoothDevice device) {
        app.manager.cubicBLEDevice = new CubicBLEDevice(app.getApplicationContext(), device);
        app.manager.cubicBLEDevice.setBLEBroadcastDelegate(this);

    }

    /**
     * Called for every scan result; devices without a name, or with a name outside the two
     * accepted ones, are ignored.
     */
    @Override
    public void RFstarBLEManageListener(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Above API 30 the name cannot be read without BLUETOOTH_CONNECT, so the result is dropped
        // with a toast when it is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.open_bluetooth_permission));
                return;
            }

        }
        if (device.getName() != null) {
            Log.i(TAG, "搜索到蓝牙 " + device.getName());
            if (device.getName().equals("WEEFINE") || device.getName().equals("Kraken")) {  // 只连接 WEEFINE  或者  Kraken的设备
                // A device whose address matches the MAC saved on the last connection is connected
                // at once, without going through the list.
                if (BleDeviceMacSharedPreferences.get().getDevice_mac().equals(device.getAddress())) {
                    connectDevice(device);
                } else {
                    // Every other accepted result is appended as it arrives, and the dialog's
                    // handler is sent message 1; nothing here drops repeated results.
                    list_blues.add(device);
                    mScanDialog.myHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Each new scan starts with an empty list.
     */
    @Override
    public void RFstarBLEManageStartScan() {
        list_blues.clear();
    }

    /**
     * While not connected, every scan stop starts a new scan, so scanning repeats until the
     * connected broadcast stops it.
     */
    @Override
    public void RFstarBLEManageStopScan() {
        if (!isConnected) app.manager.startScanBluetoothDevice();
    }


    /**
     * Double-press exit: the first call shows a toast and opens a two-second window; a second call
     * inside it clears the saved MAC (so the next start does not reconnect automatically),
     * disconnects and ends the process.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            showToast(getResources().getString(R.string.toast_to_exit));
            mHandler.sendEmptyMessageDelayed(MSG_EXIT, 2000);
        } else {
            BleDeviceMacSharedPreferences.get().clear();
            if (app.manager.cubicBLEDevice != null && isConnected) {
                app.manager.cubicBLEDevice.disconnectedDevice();
            }
            finish();
            System.exit(0);
        }
    }

    /**
     * Tears down in this order: dialogs, screensaver, EventBus, the BLE link when connected, the
     * battery receiver, the pending ticks, then the photo manager.
     */
    @Override
    public void onDestroy() {
        goDismissDialog();
        if (mSaverTimeout != null) mSaverTimeout.stop();
        EventBus.getDefault().unregister(this);
        if (app.manager.cubicBLEDevice != null && isConnected) {
            app.manager.cubicBLEDevice.disconnectedDevice();
        }
        unregisterReceiver(mBatteryReceiver);
        // The dive, surface and exit ticks end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        photoManager.onFinish();
        super.onDestroy();
    }

    /**
     * Dismisses the settings, scan, browser, filter and zoom dialogs if any of them is showing.
     */
    private void goDismissDialog() {
        if (mSettingsMenuDialog != null && mSettingsMenuDialog.isShowing())
            mSettingsMenuDialog.dismiss();
        if (mScanDialog != null && mScanDialog.isShowing())
            mScanDialog.dismiss();

        if (mBrowserDialog != null && mBrowserDialog.isShowing())
            mBrowserDialog.dismiss();
        if (mFilterMenuDialog != null && mFilterMenuDialog.isShowing())
            mFilterMenuDialog.dismiss();
        if (mZoomMenuDialog != null && mZoomMenuDialog.isShowing())
            mZoomMenuDialog.dismiss();
    }

    @Override
    public void onKeyDownFromDialog() {
        exit();
    }

    /**
     * position indexes list_blues, the list the scan dialog shows.
     */
    @Override
    public void onListViewItemSelector(int position) {
        connectDevice(list_blues.get(position));
    }

    /**
     * Handles the GATT broadcasts for the device created in connectDevice, keyed by action string.
     */
    @Override
    public void onReceive(Context context, Intent intent, String macAddress, String UUID) {
        final String action = intent.getAction();
        switch (action) {
            case "com.weefine.smarthousing.service.ACTION_GATT_CONNECTED":
                Log.i(TAG, "----- 连接完成! -----" + "UUID=" + UUID + "\n" + "Mac=" + macAddress);
                isConnected = true;
                app.manager.stopScanBluetoothDevice();
                // The MAC is saved so the next scan result from the same device connects without
                // the dialog.
                currDeviceMac = macAddress;
                BleDeviceMacSharedPreferences.get().setDevice_mac(currDeviceMac);
                BleDeviceMacSharedPreferences.get().save();
                // Dismissing the scan dialog shows the success dialog (onDialogDismiss), so it is
                // shown here only when the scan dialog was not up.
                if (mScanDialog != null && mScanDialog.isShowing())
                    mScanDialog.dismiss();
                else
                    showConnectSuccessDialog();
                break;
            // If the scan dialog was ever created, it is shown again on an empty list and scanning
            // restarts. A dive in progress loses its pending ticks, but isDiveTimer stays set so
            // the next reading under water restarts them.
            case "com.weefine.smarthousing.service.ACTION_GATT_DISCONNECTED":
                Log.i(TAG, "---------- 蓝牙断开");
                showToast(context.getResources().getString(R.string.bluetooth_disconnected));
                isConnected = false;
                if (mScanDialog != null) {
                    list_blues.clear();
                    showScanDialog();
                    app.manager.startScanBluetoothDevice();
                }
                if (isDiveTimer) {
                    mHandler.removeMessages(MSG_DIVE_TIME);
                    mHandler.removeMessages(MSG_SURFACE_TIME);
                }
                break;
            // Turns on notifications and reads the key characteristic at once, the sensor one
            // after 1 s and the battery one after 2 s.
            case "com.weefine.smarthousing.service.ACTION_GATT_SERVICES_DISCOVERED":
                if (app.manager.cubicBLEDevice != null) {
                    /*
                     *   设置通知
                     * */
                    app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Key_Service_UUID, BleUUIDManager.Key_Characteristic_UUID, true);
                    app.manager.cubicBLEDevice.readValue(BleUUIDManager.Key_Service_UUID, BleUUIDManager.Key_Characteristic_UUID);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /*
                             *   设置通知
                             * */
                            app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Sensor_Service_UUID, BleUUIDManager.Sensor_Characteristic_UUID, true);
                            app.manager.cubicBLEDevice.readValue(BleUUIDManager.Sensor_Service_UUID, BleUUIDManager.Sensor_Characteristic_UUID);
                        }
                    }, 1000);


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /*
                             *  设置通知
                             * */
                            app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Battery_Service_UUID, BleUUIDManager.Battery_Characteristic_UUID, true);
                            app.manager.cubicBLEDevice.readValue(BleUUIDManager.Battery_Service_UUID, BleUUIDManager.Battery_Characteristic_UUID);
                        }
                    }, 2000);
                }
                break;
            // The payload is turned into a hex string, and the characteristic UUID decides the
            // target: key data are re-posted as EventKeyBean, battery data are ignored, and sensor
            // data update the dive readout.
            case "com.weefine.smarthousing.service.ACTION_DATA_AVAILABLE":
                byte[] data = intent.getByteArrayExtra("com.weefine.smarthousing.service.EXTRA_DATA");
                String hexData = StringUtils.HexToString(data, data.length);
                if (UUID.contains(BleUUIDManager.Key_Characteristic_UUID)) {
                    Log.i("BLE: ", " 按键 key =" + hexData);
                    EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, hexData));
                }
                if (UUID.contains(BleUUIDManager.Battery_Characteristic_UUID)) {
                }
                if (UUID.contains(BleUUIDManager.Sensor_Characteristic_UUID)) {
                    // A reading of all F's marks device_version 1 and hides the bottom readout;
                    // any other reading marks device_version 0 and shows it.
                    if (hexData.equals("FFFFFFFF")) { // 方形 设备
                        device_version = 1;
                        binding.includeBottom.getRoot().setVisibility(View.INVISIBLE);
                        return;
                    }
                    device_version = 0;
                    binding.includeBottom.getRoot().setVisibility(View.VISIBLE);
                    // Two little-endian 16-bit fields, depth in hex characters 0-3 and temperature
                    // in 4-7, so the string needs at least eight characters. Example: "2C01D200"
                    // gives depthHex "012C" (300) and temHex "00D2" (210).
                    String temHex = hexData.substring(6, 8) + hexData.substring(4, 6);
                    float temValue = Integer.parseInt(temHex, 16);

                    String depthHex = hexData.substring(2, 4) + hexData.substring(0, 2);
                    float depthValue = Integer.parseInt(depthHex, 16);

                    // Math.round(v * 10) / 100f equals v / 10 for an integer v, so 300 becomes
                    // 30.0 m and 210 becomes 21.0 degrees.
                    float tem = Math.round(temValue * 10) / 100f;
                    float depth = Math.round(depthValue * 10) / 100f;
                    Log.i(TAG, " temp = " + tem);
                    Log.i(TAG, " depth = " + depth);
                    /*
                     *  如果深度大于0.0  就开始计算潜水时间，如果深度为0.0  就开始计算水面休息时间
                     *
                     * */
                    // A dive whose timer a disconnect removed starts it again under water.
                    if ((!isDiveTimer || !mHandler.hasMessages(MSG_DIVE_TIME)) && depth > 0.0f) {
                        isDiveTimer = true;
                        showToast(getResources().getString(R.string.start_diving));
                        mHandler.removeMessages(MSG_SURFACE_TIME);
                        mHandler.sendEmptyMessageDelayed(MSG_DIVE_TIME, 1000 * 60);
                    }
                    // Surfacing stops the dive ticks and schedules the first surface tick one
                    // minute later; only that tick zeroes mDiveTime, so a dive that resumes within
                    // the minute keeps counting from the earlier total.
                    if (isDiveTimer && depth <= 0.0f) {
                        isDiveTimer = false;
                        showToast(getResources().getString(R.string.stop_diving));
                        mHandler.removeMessages(MSG_DIVE_TIME);
                        mHandler.sendEmptyMessageDelayed(MSG_SURFACE_TIME, 1000 * 60);
                    }
                    // Each value goes into Sp every time it changes, but is posted only while the
                    // pointer dialog is open.
                    if (currTemp != tem) {
                        currTemp = tem;
                        Sp.get().curr_temp = tem;
                        if (isPointModel)
                            EventBus.getDefault().post(new EventValueBean("tem", tem));
                    }
                    if (currDepth != depth) {
                        currDepth = depth;
                        Sp.get().curr_depth = depth;
                        if (isPointModel)
                            EventBus.getDefault().post(new EventValueBean("depth", depth));
                    }

                    if (depth > maxDepth) {
                        maxDepth = depth;
                        Sp.get().max_depth = maxDepth;
                        if (isPointModel)
                            EventBus.getDefault().post(new EventValueBean("max_depth", maxDepth));
                    }
                    // An alarm value of 0 turns the alarm off; otherwise, at or below the alarm
                    // depth, the label is shown and the depth turns red. Example: alarm 30 with
                    // depth 30.0 sets the alarm.
                    if (mDepthAlarm > 0 && depth >= mDepthAlarm) {
                        binding.includeLeft.tvDepthAlarm.setVisibility(View.VISIBLE);
                        binding.includeBottom.tvDepth.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        binding.includeLeft.tvDepthAlarm.setVisibility(View.INVISIBLE);
                        binding.includeBottom.tvDepth.setTextColor(getResources().getColor(R.color.white));
                    }

                    binding.includeBottom.tvDepth.setText(depth + " m");
                    binding.includeBottom.tvTem.setText(tem + " \u2103");
                }
                break;
        }
    }

    /**
     * Video start and stop events set the recording flag and drive the chronometer in the top bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventVideoTimeBean bean) {
        switch (bean.state) {
            case EventVideoTimeBean.STATE_START:  // start
                isVideoStart = true;
                startTime();
                break;
            case EventVideoTimeBean.STATE_STOP: // stop
                isVideoStart = false;
                stopTime();
                break;
        }
    }

    /**
     * Dispatches housing and on-screen keys on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean bean) {
        if (bean == null || binding == null) return;
        // While the timeout dialog is showing, a key only dismisses it and does nothing else.
        if (mTimeOutDialog != null && mTimeOutDialog.isShowing()) {
            mTimeOutDialog.dismiss();
            return;
        }
        // Any other key restarts the screensaver countdown.
        if (mSaverTimeout != null) mSaverTimeout.resetTime();
        switch (bean.key) {
            case EventKeyBean.KEY_RETURN:  // 模式
                if (!isShowDialog) {
                    if (isVideoStart) {
                        showToast(getResources().getString(R.string.save_video_recording));
                        return;
                    }
                    // Example: mode 2 plus 1 is 3, which is above 2, so it wraps to 0. The browser
                    // dialog opens when the new mode equals MODE_BOWER.
                    currentMode = currentMode + 1 <= 2 ? currentMode + 1 : 0;
                    Log.i(TAG, "currentMode: " + currentMode);
                    if (currentMode == EventModeBean.MODE_BOWER)
                        showBrowserDialog();
                    changeModelShow();
                }
                break;
            case EventKeyBean.KEY_CAMERA:  // 拍照
                if (!isShowDialog)
                    EventBus.getDefault().post(new EventValueBean("camera"));
                break;
            // The OK, up, down and dive keys first leave full-screen view when the border is
            // hidden; only with the border shown do they open their menu.
            case EventKeyBean.KEY_OK:  // 设置菜单
                if (!Sp.get().isShowBorder) {
                    exitFullModel();
                    return;
                }
                if (!isShowDialog)
                    showSettingsMenuDialog();
                break;
            case EventKeyBean.KEY_UP:
                if (!Sp.get().isShowBorder) {
                    exitFullModel();
                    return;
                }
                if (!isShowDialog)
                    showZoomMenuDialog(); // 放大缩小菜单
                break;
            case EventKeyBean.KEY_DOWN:
                if (!Sp.get().isShowBorder) {
                    exitFullModel();
                    return;
                }
                if (!isShowDialog)
                    showFilterMenuDialog(); // 滤镜效果
                break;
            case EventKeyBean.KEY_POINTER: //  指标点
                if (isVideoStart) {
                    showToast(getResources().getString(R.string.save_video_recording));
                    return;
                }
                if (!isShowDialog)
                    showPointerDialog();
                break;
            // With the border shown and no dialog open, the dive key hides the border and the
            // preview fills the screen.
            case EventKeyBean.KEY_DIVE: // esc
                if (isVideoStart) {
                    showToast(getResources().getString(R.string.save_video_recording));
                    return;
                }
                if (!Sp.get().isShowBorder) {
                    exitFullModel();
                    return;
                }
                if (Sp.get().isShowBorder && !isShowDialog)
                    showBorder(false);
                break;
        }

    }


    /**
     * Pushes the mode to the layout binding, the top bar, the left icons and Sp, then posts it as
     * EventModeBean.
     */
    private void changeModelShow() {
        binding.setMode(currentMode);
        setTopViewData();
        showLeftIcon();
        Sp.get().currentMode = currentMode;
        EventBus.getDefault().post(new EventModeBean(currentMode));
    }

    // 显示 左侧闪光灯和 自动对焦图标
    private void showLeftIcon() {
        // Flash is shown only when flash_mode is 1 and autofocus only when focus_mode is 2, and
        // each only in photo mode.
        binding.includeLeft.tvFlash.setVisibility(Sp.get().flash_mode == 1 && currentMode == EventModeBean.MODE_PHOTO ? View.VISIBLE : View.INVISIBLE);
        binding.includeLeft.tvAf.setVisibility(Sp.get().focus_mode == 2 && currentMode == EventModeBean.MODE_PHOTO ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only photo and video modes change the top bar; in the third mode it keeps its last text.
     */
    private void setTopViewData() {
        // 设置分辨率
        if (currentMode == EventModeBean.MODE_PHOTO) {  // 图像
            binding.includeTop.tvRightInfo.setText(getResources().getStringArray(R.array.setting_resolution_img)[Sp.get().resolution_img]);
            // Looks up the ISO string from iso_index and stores it in Sp before it is used in the
            // label.
            Sp.get().iso = getResources().getStringArray(R.array.iso_value)[Sp.get().iso_index];
            String focusStr = getResources().getStringArray(R.array.focus_value)[Sp.get().focus_mode] + "- ISO " + Sp.get().iso;
            binding.includeTop.tvLeftInfo.setText(focusStr);
        }
        if (currentMode == EventModeBean.MODE_VIDEO) // 视频
            binding.includeTop.tvRightInfo.setText(getResources().getStringArray(R.array.setting_resolution_video)[Sp.get().resolution_video]);
    }

    /**
     * Bordered view shows the keyboard menu and the side and bottom panels and fits the surface
     * between them; full view hides them, makes the surface fill its parent and shows the close
     * button.
     */
    private void showBorder(boolean isShow) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.flSurface.getLayoutParams();
        if (isShow) {
            binding.flKeyboardMenu.setVisibility(View.VISIBLE);
            binding.includeLeft.clContent.setVisibility(View.VISIBLE);
            binding.includeBottom.clContent.setVisibility(View.VISIBLE);
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            binding.btnClose.setVisibility(View.GONE);
        } else {
            binding.flKeyboardMenu.setVisibility(View.INVISIBLE);
            binding.includeLeft.clContent.setVisibility(View.INVISIBLE);
            binding.includeBottom.clContent.setVisibility(View.INVISIBLE);
            binding.btnClose.setVisibility(View.VISIBLE);
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }
        // Saves the choice both in memory and in storage, so onResume and later starts restore it.
        Sp.get().isShowBorder = isShow;
        Sp.write("isShowBorder", isShow);
        binding.flSurface.setLayoutParams(params);
        binding.setShowBorder(isShow);
        // Each switch posts reset_camera.
        EventBus.getDefault().post(new EventValueBean("reset_camera"));
    }

    /**
     * Only acts when the border is hidden, so it can be called from any key without checking
     * first.
     */
    private void exitFullModel() {
        if (!Sp.get().isShowBorder)
            showBorder(true);
    }

    /**
     * Created once, then showAll is called on each opening; closing it returns the screen to photo
     * mode in onDialogDismiss.
     */
    private void showBrowserDialog() {
        if (mBrowserDialog == null) {
            mBrowserDialog = new BrowserDialog(this);
            mBrowserDialog.setStateChangeListener(this);
        }
        mBrowserDialog.showAll();
    }

    /**
     * Applies changes that the settings dialogs post by key; unknown keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventValueBean bean) {
        switch (bean.key) {
            case "show_border":
                showBorder(bean.isOpen);
                break;
            case "flash":
            case "af":
                setTopViewData();
                showLeftIcon();
                break;
            case "resolution_img":
            case "resolution_video":
                setTopViewData();
                break;
            // valueInt indexes the depth_alarm array, the same array initData reads with the
            // stored index.
            case "countdown_timer":
                mDepthAlarm = getResources().getIntArray(R.array.depth_alarm)[bean.valueInt];
                break;
            case "time_out":
                setTimeOut();
                break;
        }
    }


    /**
     * Sets isPointModel only when the dialog is not already showing; onDialogDismiss clears it.
     */
    private void showPointerDialog() {
        if (pointerDialog == null) {
            pointerDialog = new PointerDialog(this);
            pointerDialog.setStateChangeListener(this);
        }
        if (!pointerDialog.isShowing()) {
            isPointModel = true;
            pointerDialog.show();
        }
    }

    /**
     * time_out 0 stops and drops the screensaver; 1 sets a 60000 ms timeout and 2 sets 300000 ms,
     * reusing any existing instance and restarting its count. Other values leave it unchanged.
     */
    private void setTimeOut() {
        switch (Sp.get().time_out) {
            case 0:
                if (mSaverTimeout != null) {
                    mSaverTimeout.stop();
                    mSaverTimeout = null;
                }

                break;
            case 1:
                if (mSaverTimeout == null) {
                    mSaverTimeout = new Screensaver();
                    mSaverTimeout.setOnTimeOutListener(this);
                }
                mSaverTimeout.setScreensaverTiemout(1000 * 60);
                mSaverTimeout.resetTime();
                break;
            case 2:
                if (mSaverTimeout == null) {
                    mSaverTimeout = new Screensaver();
                    mSaverTimeout.setOnTimeOutListener(this);
                }
                mSaverTimeout.setScreensaverTiemout(1000 * 60 * 5);
                mSaverTimeout.resetTime();
                break;
        }
    }

    /**
     * The three menu dialogs are each created once, with the activity as their show and dismiss
     * listener, and reused.
     */
    private void showSettingsMenuDialog() {
        if (mSettingsMenuDialog == null) {
            mSettingsMenuDialog = new MenuSettingsDialog(this);
            mSettingsMenuDialog.setStateChangeListener(this);
        }
        mSettingsMenuDialog.show();
    }

    private void showFilterMenuDialog() {
        if (mFilterMenuDialog == null) {
            mFilterMenuDialog = new MenuFilterDialog(this);
            mFilterMenuDialog.setStateChangeListener(this);
        }
        mFilterMenuDialog.show();
    }

    private void showZoomMenuDialog() {
        if (mZoomMenuDialog == null) {
            mZoomMenuDialog = new MenuZoomDialog(this);
            mZoomMenuDialog.setStateChangeListener(this);
        }
        mZoomMenuDialog.show();
    }

    /**
     * Resets the chronometer base to now, adds the red dot and starts counting.
     */
    public void startTime() {
        binding.includeTop.tvVideoTime.setBase(SystemClock.elapsedRealtime());//计时器清零
        // Read right after the base is reset, the difference is about 0 ms, so hour is 0 and the
        // format is "00:%s", a zero-hour prefix before the chronometer's minutes and seconds.
        int hour = (int) ((SystemClock.elapsedRealtime() - binding.includeTop.tvVideoTime.getBase()) / 1000 / 60);
        binding.includeTop.tvVideoTime.setFormat("0" + hour + ":%s");
        binding.includeTop.tvVideoTime.start();
        binding.includeTop.tvVideoTime.setCompoundDrawablesWithIntrinsicBounds(mRedPiont, null, null, null);
    }

    /**
     * Resets the base to now, stops the chronometer and removes the red dot.
     */
    public void stopTime() {
        binding.includeTop.tvVideoTime.setBase(SystemClock.elapsedRealtime());//计时器清零
        binding.includeTop.tvVideoTime.stop();
        binding.includeTop.tvVideoTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }


    /**
     * Any dialog with this listener blocks most keys until its dismiss.
     */
    @Override
    public void onDialogShow(Dialog dialog) {
        isShowDialog = true;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        // Closing the scan dialog always shows the success dialog, whether or not a device
        // connected.
        if (dialog == mScanDialog)
            showConnectSuccessDialog();
        // The dive data are posted to the compass only while it is open.
        if (isPointModel && pointerDialog != null && dialog == pointerDialog)
            isPointModel = false;
        if (dialog == mBrowserDialog) {
            currentMode = EventModeBean.MODE_PHOTO;
            changeModelShow();
        }
        // Closing the timeout dialog resumes the autofocus stopped in onTimeOut, and the countdown
        // starts again (the waking key or touch does not reach the reset in onEventBust).
        if (dialog == mTimeOutDialog) {
            photoManager.startAutoFocus();
            if (mSaverTimeout != null) mSaverTimeout.resetTime();
        }
        // Any dismiss clears the flag, even if another dialog is still open.
        isShowDialog = false;
    }

    /**
     * Called when the screensaver countdown ends; the dialog is created once and autofocus is
     * paused until it is dismissed.
     */
    @Override
    public void onTimeOut(Screensaver saver) {
        if (mTimeOutDialog == null) {
            mTimeOutDialog = new DialogTimeOut(this, R.style.TimeOutDialogStyle, this);
        }
        mTimeOutDialog.showDialog();
        photoManager.stopAutoFocus();
    }

    /**
     * Maps the battery percentage to an icon in 10-point steps and stores the text and icon in Sp.
     */
    private BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            // Example: level 57 of scale 100 gives 57, which passes the 55 check and picks the 60
            // icon.
            int p = (int) (((float) level / scale) * 100);
            int iconId = R.drawable.img_power_0;
            if (p >= 95) {
                iconId = R.drawable.img_power_100;
            } else if (p >= 85) {
                iconId = R.drawable.img_power_90;
            } else if (p >= 75) {
                iconId = R.drawable.img_power_80;
            } else if (p >= 65) {
                iconId = R.drawable.img_power_70;
            } else if (p >= 55) {
                iconId = R.drawable.img_power_60;
            } else if (p >= 45) {
                iconId = R.drawable.img_power_50;
            } else if (p >= 35) {
                iconId = R.drawable.img_power_40;
            } else if (p >= 25) {
                iconId = R.drawable.img_power_30;
            } else if (p >= 15) {
                iconId = R.drawable.img_power_20;
            } else if (p >= 5) {
                // Anything below 5 keeps the img_power_0 icon set above.
                iconId = R.drawable.img_power_10;
            }
            binding.ivPower.setBackgroundResource(iconId);
            binding.tvPower.setText(p + "%");
            Sp.get().power = p + "%";
            Sp.get().power_img = iconId;
        }
    };

}
