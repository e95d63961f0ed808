/*
 * Runs the main camera screen for a BLE camera housing. It shows the camera preview on a
 * SurfaceView, takes photos and records video through CameraPhotoManager, and overlays phone
 * battery, location, dive time, depth and temperature. Housings are found by a repeating scan and
 * connected through CubicBLEDevice. Their notifications arrive in onReceive as hex strings: key
 * codes either drive the camera or, while isShowDialog is set, are passed to whichever dialog is
 * showing, and sensor packets feed the depth readout, dive timer and depth alarm. The surface
 * callbacks own the camera: create opens it and applies saved settings, change restarts it, and
 * destroy releases it.
 */
package com.obtevan.photodive.ui;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.bluetooth.manager.BleUUIDManager;
import com.obtevan.photodive.bluetooth.manager.BlueToothManager;
import com.obtevan.photodive.bluetooth.params.BLEDevice;
import com.obtevan.photodive.bluetooth.params.CubicBLEDevice;
import com.obtevan.photodive.callback.OnDeviceDialogShowLinsener;
import com.obtevan.photodive.callback.OnDialogStateChangeListener;
import com.obtevan.photodive.callback.OnPicClickLisener;
import com.obtevan.photodive.customView.DialogDeviceList;
import com.obtevan.photodive.customView.DialogPicGrid;
import com.obtevan.photodive.customView.DialogPreview;
import com.obtevan.photodive.customView.DialogSettings;
import com.obtevan.photodive.customView.DialogShowImages;
import com.obtevan.photodive.customView.DialogTimeOut;
import com.obtevan.photodive.customView.VerticalColorSeekBar;
import com.obtevan.photodive.entity.BleDeviceMacSharedPreferences;
import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.tools.CameraPhotoManager;
import com.obtevan.photodive.tools.Screensaver;
import com.obtevan.photodive.tools.UpdateManager;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 *
 */
public class MainActivityTest extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener,
		OnDialogStateChangeListener, OnDeviceDialogShowLinsener, BlueToothManager.RFStarManageListener,
		BLEDevice.RFStarBLEBroadcastReceiver, OnPicClickLisener, Screensaver.OnTimeOutListener,
		CameraPhotoManager.OnTakePhotoLisener {

	/****************
	 * 界面相关
	 ******************************/
	private SurfaceView mySurfaceView; // surfaceView用来显示摄像头的内容
	/**
	 * Set by surfaceCreated and surfaceChanged and cleared by surfaceDestroyed; openCamera and
	 * startVideo both receive it, so neither may run after the surface is gone.
	 */
	private SurfaceHolder mySurfaceHolder; // 声明holder用于surfaceView

	/**
	 * The unit labels are refreshed from the saved settings in setLoaclSettings, which runs after
	 * surface creation and after every dialog closes.
	 */
	private TextView tv_depth_unit_max, tv_depth_unit, tv_temp_unit, // 单位
			tv_power, tv_countdown, // 电量，倒计时
			tv_resolution, tv_mf_af, tv_depth_time, // 分辨率，对焦模式，下潜时间
			tv_current_temp, tv_max_depth, tv_current_depth, // 实时显示温度，深度
			tv_latitude, tv_longitude; // 经纬度

	/**
	 * Kept only so stopAnimPowerLow can cancel it; each startAnimPowerLow call replaces it with a
	 * new animation.
	 */
	private AlphaAnimation anim_power_low; // 低电量动画

	/**
	 * img_power gets its drawable from the battery receiver; btn_mode's background shows photo
	 * mode, video mode or recording.
	 */
	private ImageView img_power, btn_mode;

	private Chronometer cm_timer; // 录像时计时器

	private Button btn_video;

	/**
	 * iv_blue_low_baterry blinks when the housing reports a battery level of 10 or less.
	 */
	private ImageView btn_setting, btn_setting2, iv_blue_low_baterry;

	/**
	 * The bar layouts are hidden by onDialogShow and hindBorder and shown again by showBorder.
	 */
	private RelativeLayout rl_top, rl_bottom;

	private LinearLayout rl_right;

	private View rl_left, view_camera_take;

	/****************
	 * 设备相关
	 *****************************/
	private int device_version = 1; // 设备版本，0=带水温深度计，1=不带

	/**
	 * Set true on the GATT connected action and false on disconnect; it gates the disconnect call
	 * on exit and stops RFstarBLEManageStopScan from rescanning.
	 */
	private boolean isConnected; // 是否已经连接设备

	// 地址
	private double latitude = 0; // 纬度
	/**
	 * Both stay 0 until a location fix arrives; they are shown on screen and written into the
	 * photo watermark.
	 */
	private double longitude = 0; // 经度

	// 电量
	private static final int BATTER_FULL_COLOR_RSSI = 95;
	/**
	 * The battery receiver checks these thresholds from the top down, so the first one the percent
	 * reaches picks the icon; 87% fails 95, passes 85 and gets img_power_90.
	 */
	private static final int BATTER_GOOD_COLOR_RSSI = 85;
	private static final int BATTER_IN_COLOR_RSSI = 75;
	private static final int BATTER_MID_COLOR_RSSI = 65;
	private static final int BATTER_LOW_COLOR_RSSI = 55;
	private static final int BATTER_TERRIBLE_COLOR_RSSI = 45;
	private static final int BATTER_POOR_COLOR_RSSI = 35;
	private static final int BATTER_MINIMUM_COLOR_RSSI = 25;
	private static final int BATTER_BARELY_COLOR_RSSI = 15;
	private static final int BATTER_ALMOST_OVER_COLOR_RSSI = 5;

	// 潜水时间
	private int depth_time = 0; // 分钟
	/**
	 * Only the btn_mode click changes this, and only while not recording.
	 */
	private int cameraMode = 0; // 0 拍照，1录像

	/**
	 * Both hold the values after unit conversion, so the watermark shows depth in feet or
	 * temperature in Fahrenheit when those units are chosen.
	 */
	private float curr_depth, curr_temp;// 当前深度、温度
	/**
	 * Kept in metres, before unit conversion; it is loaded from SettingsState and saved back each
	 * time a deeper reading arrives.
	 */
	private float depth_max = 0; // 最大深度

	private boolean isPhotoMore = false;// 是否连拍
	/**
	 * Toggled by housing key 60; onDialogDismiss restarts autofocus only when this is 0.
	 */
	private int focusMode = 0;// 0 自动。1手动
	private boolean isVideo = false;// 是否正在录像

	/**
	 * Seconds of delay before a shot, mapped from the time-lapse setting: index 0 gives 0, 1 gives
	 * 2 and 2 gives 5.
	 */
	private int countdown_num = 0; // 拍照倒计时
	private int countdown_left; // seconds left of the running countdown
	/**
	 * Index into the setting_depthunit array; 1 selects feet and makes depth values pass through
	 * TranDepthM_Ft.
	 */
	private int currDepthUnit = -1;// 深度单位
	/**
	 * 0 turns the alarm off; any other value is parsed from the setting_depthalarm entry and
	 * compared with depth in metres, before conversion to feet.
	 */
	private int depth_alarm = 0; // 深度警告值

	/**
	 * Set by onDialogShow and onTimeOut and cleared on dismiss; while it is true, housing keys go
	 * to dialogs instead of the camera.
	 */
	private boolean isShowDialog = false; // 是否显示dialog

	/*********************************************************************/

	Handler mHandler = new Handler() {

		// what 0 counts one dive minute and reschedules itself, what 1 ends the dive count, and
		// what 2 clears the exit flag two seconds after the first back press.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				// Dropping any queued tick first keeps one tick chain alive, so a repeated send
				// cannot make minutes count twice.
				mHandler.removeMessages(0);
				depth_time++;
				tv_depth_time.setText(depth_time + "");
				// The next minute is queued here, so the count only stops through message 1 or the
				// removeCallbacksAndMessages call in onDestroy.
				mHandler.sendEmptyMessageDelayed(0, 60000);
				break;
			case 1:
				depth_time = 0;
				// Clearing isTimer lets the next positive depth reading start a new dive count.
				isTimer = false;
				mHandler.removeMessages(0);
				break;
			case 2:
				isExit = false;
				break;

			default:
				break;
			}
		};
	};

	/*********************************************/
	private BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The percent is level over scale in float, scaled and truncated; for example level 47
			// with scale 100 gives 47, which fails 55 but reaches 45 and shows img_power_50.
			int level = intent.getIntExtra("level", 0);
			int scale = intent.getIntExtra("scale", 0);
			int percent = (int) (((float) level / scale) * 100);

			tv_power.setText(percent + "%");

			if (percent >= BATTER_FULL_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_100);
			} else if (percent >= BATTER_GOOD_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_90);
			} else if (percent >= BATTER_IN_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_80);
			} else if (percent >= BATTER_MID_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_70);
			} else if (percent >= BATTER_LOW_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_60);
			} else if (percent >= BATTER_TERRIBLE_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_50);
			} else if (percent >= BATTER_POOR_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_40);
			} else if (percent >= BATTER_MINIMUM_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_30);
			} else if (percent >= BATTER_BARELY_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_20);
			} else if (percent >= BATTER_ALMOST_OVER_COLOR_RSSI) {
				img_power.setBackgroundResource(R.drawable.img_power_10);
			} else {
				img_power.setBackgroundResource(R.drawable.img_power_0);
			}

		}

	};

	/**
	 * Posted on mHandler once per second after a shutter press; it counts countdown_left down and
	 * fires the shot when it reaches 0. With countdown_num 2 the label shows 2, shows 1 after one
	 * second, and the photo is taken after two.
	 */
	Runnable countDownRunnable = new Runnable() {

		@Override
		public void run() {
			countdown_left--;
			if (countdown_left == 0) {
				tv_countdown.setVisibility(View.GONE);

				// The watermark is built at shot time, so it holds the depth, temperature and
				// location current when the countdown ends.
				photoManager.setWatermarkText(getWatermarkText());
				if (isPhotoMore) {
					photoManager.takePhotoMore();
				} else {
					photoManager.takePhotoOne();
				}
			} else {
				tv_countdown.setText(countdown_left + "");
				// The runnable reschedules itself only while seconds remain; a new shutter press
				// removes it before starting over.
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	private App app;

	private CameraPhotoManager photoManager;
	/**
	 * The same list object is handed to dialogDeviceList, so adds and clears here change what the
	 * dialog lists, and dialog positions index into it.
	 */
	private List<BluetoothDevice> list_blues; // 集合 存储扫描到的设备

	private DialogDeviceList dialogDeviceList;
	private DialogPreview dialogPreview;
	private DialogPicGrid dialogPicGrid;
	private DialogSettings dialogSettings;
	private DialogShowImages dialogShowImages;
	private DialogTimeOut dialogTimeOut;

	/**
	 * Taken from the connected callback and saved, so a later scan that sees this address connects
	 * without showing the list.
	 */
	private String currDeviceMac;

	private VerticalColorSeekBar myseekbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window is made translucent and kept awake before the layout is set. Location is read
		// before initView, so the first latitude and longitude text already shows any last known
		// fix.
		super.onCreate(savedInstanceState);

		// 设置窗口格式为半透明并保持屏幕常亮
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);

		app = (App) getApplication();

		// 获取经纬度
		getLngAndLat();

		// This receiver supplies the phone battery readout and is unregistered in onDestroy.
		registerReceiver(mBatteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

		// 创建视频文件夹
		File file = new File(MediaFileUtils.VIDEO_FOLDER);
		if (!file.exists()) {
			file.mkdirs();
		}
		// An update check runs on each start of the screen.
		new UpdateManager(this).checkUpdate(2);

		// initView comes last; it registers the surface callback that opens the camera.
		initView();
	}

	private void initView() {

		mySurfaceView = (SurfaceView) findViewById(R.id.mySurfaceview);

		// The manager exists from here on, but the camera is opened only when the surface is
		// created.
		photoManager = new CameraPhotoManager(this);
		// Registers this activity for the shot callbacks, onPreview and onTakeAnim.
		photoManager.setOnPreview(this);

		// -----------------------------------------------------------------------------------
		// 弹出框
		list_blues = new ArrayList<BluetoothDevice>();
		// Each dialog is built once and reused; the device dialog is backed by list_blues and
		// sends its back key to onKeyDownFromDialog.
		dialogDeviceList = new DialogDeviceList(this, R.style.ActionDialogStyle, this, list_blues);
		dialogDeviceList.setOnKeyDownFromDialog(this);
		dialogPreview = new DialogPreview(this, R.style.ActionDialogStyle, this);
		dialogPicGrid = new DialogPicGrid(this, R.style.ActionDialogStyle, this);
		dialogPicGrid.setOnPicClickLisener(this);
		dialogSettings = new DialogSettings(this, R.style.ActionDialogStyle);
		dialogShowImages = new DialogShowImages(this);
		dialogTimeOut = new DialogTimeOut(this, R.style.TimeOutDialogStyle, this);
		// Created but not started here; setLoaclSettings either sets its timeout and resets it or
		// stops it and sets it to null.
		saver_timeout = new Screensaver();
		saver_timeout.setOnTimeOutListener(this);

		// ----------------------------------------------------------------------------------

		tv_latitude = (TextView) findViewById(R.id.tv_latitude);
		// Shows whatever getLngAndLat stored, or 0 when no fix was available.
		tv_latitude.setText(StringUtils.dblToLocation(latitude));

		tv_longitude = (TextView) findViewById(R.id.tv_longitude);
		tv_longitude.setText(StringUtils.dblToLocation(longitude));
		tv_power = (TextView) findViewById(R.id.tv_power);

		tv_current_temp = (TextView) findViewById(R.id.tv_current_temp);
		tv_current_depth = (TextView) findViewById(R.id.tv_current_depth);

		tv_max_depth = (TextView) findViewById(R.id.tv_max_depth);
		tv_depth_unit_max = (TextView) findViewById(R.id.tv_depth_unit_max);

		tv_depth_unit = (TextView) findViewById(R.id.tv_depth_unit);
		tv_temp_unit = (TextView) findViewById(R.id.tv_temp_unit);

		tv_countdown = (TextView) findViewById(R.id.tv_countdown);

		tv_resolution = (TextView) findViewById(R.id.tv_resolution);
		tv_mf_af = (TextView) findViewById(R.id.tv_mf_af);

		tv_depth_time = (TextView) findViewById(R.id.tv_depth_time);

		img_power = (ImageView) findViewById(R.id.img_power);

		btn_mode = (ImageView) findViewById(R.id.btn_mode);
		btn_mode.setOnClickListener(this);

		cm_timer = (Chronometer) findViewById(R.id.cm_timer);

		btn_video = (Button) findViewById(R.id.btn_video);
		btn_video.setOnClickListener(this);

		btn_setting = (ImageView) findViewById(R.id.btn_settings);
		btn_setting.setOnClickListener(this);

		btn_setting2 = (ImageView) findViewById(R.id.btn_settings_2);
		btn_setting2.setOnClickListener(this);

		iv_blue_low_baterry = (ImageView) findViewById(R.id.iv_blue_low_baterry);

		rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		rl_right = (LinearLayout) findViewById(R.id.rl_right);
		rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		rl_left = findViewById(R.id.rl_left);

		view_camera_take = findViewById(R.id.view_camera_take);

		myseekbar = (VerticalColorSeekBar) findViewById(R.id.myseekbar);

		// ------------------------------------------------------------------------------

		mySurfaceView.getHolder().addCallback(this); // 设置Surface生命周期回调
	}

	/**
	 * 启用低电量动画
	 */
	private void startAnimPowerLow(View view) {
		// Alpha goes from 0.1 to 1 over one second and reverses forever, so the view blinks on a
		// two-second cycle until stopAnimPowerLow runs.
		view.setVisibility(View.VISIBLE);
		anim_power_low = new AlphaAnimation(0.1f, 1.0f);
		anim_power_low.setDuration(1000);
		anim_power_low.setRepeatCount(Animation.INFINITE);
		anim_power_low.setRepeatMode(Animation.REVERSE);
		view.setAnimation(anim_power_low);
		anim_power_low.start();
	}

	/**
	 * 停止低电量动画
	 */
	private void stopAnimPowerLow(View view) {
		// Null when no blink was started, so stopping is harmless when the view was never
		// animated.
		if (anim_power_low != null) {
			anim_power_low.cancel();
			anim_power_low = null;
		}
		view.clearAnimation();
		view.setVisibility(View.GONE);
	}

	/** 创建SurfaceHolder的时候会调用此函数 **/
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The holder is stored and handed to the manager before the camera is opened on it.
		mySurfaceHolder = holder;

		photoManager.setSurfaceHolder(mySurfaceHolder);

		initCamera();
		// The saved settings need the open camera; they also configure the time-out saver.
		setLoaclSettings();
	}

	/**
	 * surface变化的时候，会调用这个函数，比如横竖屏
	 * 
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		// The preview is stopped and the camera set up again on the new holder; the saved settings
		// are not reapplied here.
		mySurfaceHolder = holder;

		photoManager.setSurfaceHolder(mySurfaceHolder);

		photoManager.stopPreview();

		initCamera();
	}

	/**
	 * 当surface被销毁时，会把canmera 释放掉，让后面启动的程序可以使用
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// A running recording and autofocus are stopped before the camera is released.
		if (isVideo)
			stopVideo();
		// The view reference is cleared too, and surfaceCreated later sets only the holder again.
		mySurfaceView = null;
		mySurfaceHolder = null;

		// 释放照相机占用的空间
		photoManager.stopAutoFocus();
		photoManager.releaseCamera();
	}

	/** 初始化摄像头设备 **/
	private void initCamera() {

		// 打开相机设备
		photoManager.openCamera(mySurfaceHolder);
		// 设置摄像头默认参数
		photoManager.setCameraDefaultAttr();
		// 开始预览
		photoManager.startPreview();

		// 启动自动对焦，要在开始预览之后调用
		photoManager.startAutoFocus();
	}

	/**
	 * 获取经纬度
	 */
	private void getLngAndLat() {
		// With GPS on, the last GPS fix is used and the network path is the fallback. With GPS
		// off, network updates are requested every second and the last network fix is read. If
		// neither fine nor coarse permission is granted, nothing changes and the coordinates stay
		// as they were.
		LocationManager ls = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// 判断GPS是否正常启动
		if (ls.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

			// The method returns only when both location permissions are denied; either one is
			// enough to continue.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}

			Location location = ls.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude(); // 纬度
				longitude = location.getLongitude(); // 经度
			} else {// 通过网络查询经纬度
				getLngAndLatWithNetwork();
			}
		} else {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}

			// 1000 ms is the minimum time between updates and 0 the minimum distance, so every
			// network fix reaches locationListener.
			ls.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
			Location location = ls.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude(); // 纬度
				longitude = location.getLongitude(); // 经度
			}
		}

		Log.i("获取坐标", "latitude=" + latitude + "\n" + "longitude=" + longitude);
	}

	/**
	 * 通过网络获取经纬度
	 */
	public void getLngAndLatWithNetwork() {

		// Subscribes locationListener to network updates and reads the last network fix at once;
		// the return on missing permission leaves the coordinates unchanged.
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);

		Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			latitude = location.getLatitude(); // 纬度
			longitude = location.getLongitude(); // 经度
		}
	}

	/**
	 * Stores each new fix and updates both labels; onDestroy unsubscribes it.
	 */
	LocationListener locationListener = new LocationListener() {

		// Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		// Provider被enable时触发此函数，比如GPS被打开
		@Override
		public void onProviderEnabled(String provider) {
		}

		// Provider被disable时触发此函数，比如GPS被关闭
		@Override
		public void onProviderDisabled(String provider) {
		}

		// 当坐标改变时触发此函数
		@Override
		public void onLocationChanged(Location location) {
			latitude = location.getLatitude(); // 纬度
			longitude = location.getLongitude(); // 经度

			tv_latitude.setText(StringUtils.dblToLocation(latitude));
			tv_longitude.setText(StringUtils.dblToLocation(longitude));
		}
	};

	/**
	 * btn_video is the shutter: in video mode it starts or stops recording, and in photo mode it
	 * shoots at once or starts the countdown. btn_mode switches modes, and both settings buttons
	 * open the settings dialog, each refused while recording.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_video:
			if (cameraMode == 1) {
				if (!isVideo) {
					// The camera is unlocked before recording starts and locked again in the
					// failure path, so a failed start leaves it usable for photos.
					photoManager.unlockCamera();
					try {
						startVideo();
					} catch (RuntimeException e) {
						photoManager.releaseMediarecorder();
						// The timer started by startVideo stops, the camera is taken back, and the
						// user is told.
						stopTime();
						photoManager.lockCamera();
						showToast(getResources().getString(R.string.record_failed));
					}
				} else {
					stopVideo();
				}
			} else if (cameraMode == 0) {

				// A countdown of 0 skips the delay and shoots straight away.
				if (countdown_num > 0) { // 需要执行倒计时才拍照
					// A press during a running countdown starts it over.
					mHandler.removeCallbacks(countDownRunnable);
					// The countdown is reset to the full count; the label shows it at once and
					// countDownRunnable first runs one second later.
					countdown_left = countdown_num;
					tv_countdown.setVisibility(View.VISIBLE);
					tv_countdown.setText(countdown_left + "");
					mHandler.postDelayed(countDownRunnable, 1000);
				} else {
					// 需要先设置要压缩的水印文字
					photoManager.setWatermarkText(getWatermarkText());
					if (isPhotoMore) {
						photoManager.takePhotoMore();
					} else {
						photoManager.takePhotoOne();
					}
				}
			}
			break;
		case R.id.btn_mode:
			// Mode changes are refused while recording, so cameraMode never changes under a
			// running recording.
			if (!isVideo) {
				if (cameraMode == 0) {
					btn_mode.setBackgroundResource(R.drawable.btn_mode_video);
					// The resolution label is the array entry at the saved video resolution index.
					tv_resolution.setText(getResources().getStringArray(R.array.setting_resolution_video)[SettingsState
							.get().getResolution_video()]);
					tv_mf_af.setVisibility(View.GONE);
					cm_timer.setVisibility(View.VISIBLE);
					cameraMode = 1;
				} else if (cameraMode == 1) {
					btn_mode.setBackgroundResource(R.drawable.btn_mode_pic);
					tv_resolution.setText(getResources().getStringArray(R.array.setting_resolution_img)[SettingsState
							.get().getResolution_img()]);
					tv_mf_af.setVisibility(View.VISIBLE);
					stopTime();
					cm_timer.setVisibility(View.GONE);
					// Returning to photo mode also stops the chronometer and opens the picture
					// grid dialog.
					dialogPicGrid.showDialog();
					cameraMode = 0;
				}
			} else {
				showToast(getResources().getString(R.string.save_video_recording));
			}
			break;
		case R.id.btn_settings_2:
			// The second settings button forwards to the first, so both share the recording check.
			btn_setting.callOnClick();
			break;
		case R.id.btn_settings:
			if (!isVideo) {
				// Registering this activity means closing the settings dialog runs
				// onDialogDismiss, which reapplies all settings.
				dialogSettings.setOnDialogDismiss(this);
				dialogSettings.showDialog(cameraMode);
			} else {
				showToast(getResources().getString(R.string.save_video_recording));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * With the border on, all bars show and the extra settings button hides. With it off, the
	 * left, right and bottom bars hide, the top bar stays, and btn_settings_2 shows so settings
	 * can still be reached.
	 */
	private void setIsShowBorder(boolean isShowBorder) {

		if (isShowBorder) {
			showBorder();
			btn_setting2.setVisibility(View.GONE);
		} else {
			hindBorder();
			btn_setting2.setVisibility(View.VISIBLE);
		}
	}

	private void showBorder() {
		rl_top.setVisibility(View.VISIBLE);
		// The right bar, with depth and temperature, is shown only for a housing that has the
		// sensor, device_version 0.
		if (device_version == 0) {
			rl_right.setVisibility(View.VISIBLE);
		}
		rl_bottom.setVisibility(View.VISIBLE);
		rl_left.setVisibility(View.VISIBLE);
	}

	private void hindBorder() {
		// Hiding the bars also stops the housing low-battery blink.
		stopAnimPowerLow(iv_blue_low_baterry);
		rl_top.setVisibility(View.VISIBLE);
		rl_right.setVisibility(View.INVISIBLE);
		rl_bottom.setVisibility(View.INVISIBLE);
		rl_left.setVisibility(View.INVISIBLE);
	}

	/** 开始计时 */
	public void startTime() {
		// The base is reset to now, so the hour computed next is always 0 and the format becomes
		// "00:%s", giving a display like "00:01:05" after 65 seconds.
		cm_timer.setBase(SystemClock.elapsedRealtime()); // 计时器清零
		int hour = (int) ((SystemClock.elapsedRealtime() - cm_timer.getBase()) / 1000 / 60);
		cm_timer.setFormat("0" + String.valueOf(hour) + ":%s");

		cm_timer.start();
	}

	/** 结束计时 */
	public void stopTime() {
		// Resetting the base before stopping leaves the display at zero for the next recording.
		cm_timer.setBase(SystemClock.elapsedRealtime()); // 计时器清零
		cm_timer.stop();
	}

	/**
	 * 开始录像
	 */
	public void startVideo() {
		// The timer starts before recording does; if photoManager.startVideo throws, isVideo stays
		// false and onClick's catch block stops the timer.
		startTime();
		photoManager.startVideo(mySurfaceHolder);
		isVideo = true;
		btn_mode.setBackgroundResource(R.drawable.btn_mode_recording);
		showToast(getResources().getString(R.string.save_start_record));
	}

	/**
	 * 停止录像
	 */
	private void stopVideo() {
		// The timer is stopped before the recording, and the mode icon goes back to video only
		// after photoManager.stopVideo returns.
		showToast(getResources().getString(R.string.save_stop_record));
		stopTime();
		photoManager.stopVideo();
		isVideo = false;
		btn_mode.setBackgroundResource(R.drawable.btn_mode_video);
		showToast(getResources().getString(R.string.save_video_success));
	}

	/*********************************************************************************************/
	/**
	 * 读取本地配置信息
	 */
	private void setLoaclSettings() {
		// 重新读取本地设置
		SettingsState.get().reload();

		// The preview is stopped while camera parameters change and restarted at the end of this
		// method.
		photoManager.stopPreview();

		photoManager.setPictureSizes(SettingsState.get().getResolution_img());
		if (cameraMode == 0)
			tv_resolution.setText(
					getResources().getStringArray(R.array.setting_resolution_img)[SettingsState.get().getResolution_img()]);
		else
			tv_resolution.setText(getResources().getStringArray(R.array.setting_resolution_video)[SettingsState.get()
					.getResolution_video()]);
		photoManager.setFlashMode(SettingsState.get().getFlash_mode());

		// A time-lapse index outside 0 to 2 leaves countdown_num at its previous value.
		switch (SettingsState.get().getTime_lapse()) {
		case 0:
			countdown_num = 0;
			break;
		case 1:
			countdown_num = 2;

			break;
		case 2:
			countdown_num = 5;
			break;
		}

		// Index 0 means single shots; any other index gives the burst count parsed from that
		// setting_sportyburst entry.
		if (SettingsState.get().getSporty_burst() == 0) {
			isPhotoMore = false;
			photoManager.setMaxPictureCount(1);
		} else {
			isPhotoMore = true;
			photoManager.setMaxPictureCount(Integer.parseInt(
					getResources().getStringArray(R.array.setting_sportyburst)[SettingsState.get().getSporty_burst()]));
		}

		setIsShowBorder(SettingsState.get().isShowBorder());

		// 设置超时
		switch (SettingsState.get().getTime_out()) {
		case 0:
			// The saver is set to null when switched off, so later checks such as the one after a
			// housing key skip it, and the other cases build a new one when needed.
			if (saver_timeout != null) {
				saver_timeout.stop();
				saver_timeout = null;
			}
			break;
		case 1:
			if (saver_timeout == null) {
				saver_timeout = new Screensaver();
				saver_timeout.setOnTimeOutListener(this);
			}
			saver_timeout.setScreensaverTiemout(30 * 1000);
			saver_timeout.resetTime();
			break;
		case 2:
			if (saver_timeout == null) {
				saver_timeout = new Screensaver();
				saver_timeout.setOnTimeOutListener(this);
			}
			saver_timeout.setScreensaverTiemout(60 * 1000);
			saver_timeout.resetTime();
			break;
		case 3:
			if (saver_timeout == null) {
				saver_timeout = new Screensaver();
				saver_timeout.setOnTimeOutListener(this);
			}
			saver_timeout.setScreensaverTiemout(120 * 1000);
			saver_timeout.resetTime();
			break;
		case 4:
			if (saver_timeout == null) {
				saver_timeout = new Screensaver();
				saver_timeout.setOnTimeOutListener(this);
			}
			saver_timeout.setScreensaverTiemout(5 * 60 * 1000);
			saver_timeout.resetTime();
			break;
		}

		// The same index labels both the current and the maximum depth.
		currDepthUnit = SettingsState.get().getDepth_unit();
		tv_depth_unit_max.setText(getResources().getStringArray(R.array.setting_depthunit)[currDepthUnit]);
		tv_depth_unit.setText(getResources().getStringArray(R.array.setting_depthunit)[currDepthUnit]);

		tv_temp_unit.setText(
				getResources().getStringArray(R.array.setting_tempunit)[SettingsState.get().getTemperature_unit()]);

		if (SettingsState.get().getDepth_alarm() == 0) {
			depth_alarm = 0;
		} else {
			depth_alarm = Integer.parseInt(getResources().getStringArray(R.array.setting_depthalarm)[SettingsState.get().getDepth_alarm()]);
		}

		// The stored maximum is in metres and is converted only for display when feet are
		// selected.
		depth_max = SettingsState.get().getMax_depth();
		if (currDepthUnit == 1)
			tv_max_depth.setText(StringUtils.TranDepthM_Ft(depth_max) + "");
		else
			tv_max_depth.setText(depth_max + "");

		// Restarts the preview stopped at the top of this method.
		photoManager.startPreview();
	}

	/**********************************************************************************************/
	@Override
	public void onDialogShow() {
		// Opening any dialog stops autofocus and hides every bar, the top bar included.
		photoManager.stopAutoFocus();

		isShowDialog = true;
		rl_top.setVisibility(View.GONE);
		rl_right.setVisibility(View.GONE);
		rl_bottom.setVisibility(View.GONE);
		rl_left.setVisibility(View.GONE);

	}

	@Override
	public void onDialogDismiss() {
		// Autofocus resumes only in auto mode, and then all saved settings are reapplied, which
		// restores the bars as the border setting says.
		isShowDialog = false;

		if (focusMode == 0)
			photoManager.startAutoFocus();

		setLoaclSettings();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On request 1, OK registers this activity as scan listener and starts scanning; cancel
		// ends the screen and the process.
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home both go through the double-press exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean isExit;

	/**
	 * The first press shows a toast and queues message 2, which clears isExit after two seconds. A
	 * second press inside that window clears the saved MAC, disconnects a linked housing, releases
	 * the camera and ends the process.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			showToast(getResources().getString(R.string.toast_to_exit));
			mHandler.sendEmptyMessageDelayed(2, 2000);
		} else {
			// Clearing the saved MAC stops the next scan from connecting automatically, so the
			// device list is used again.
			BleDeviceMacSharedPreferences.get().clear();

			if (app.manager.cubicBLEDevice != null) {
				if (isConnected) {
					app.manager.cubicBLEDevice.disconnectedDevice();
				}
			}
			photoManager.releaseCamera();
			finish();
			System.exit(0);
		}
	}

	/** 创建CubicBLEDevice连接蓝牙 */
	private void connectDevice(BluetoothDevice device) {
		// The new device object is stored on the shared app manager, where the callbacks,
		// onDestroy and exit look for it.
		app.manager.cubicBLEDevice = new CubicBLEDevice(app.getApplicationContext(), device);
		// Registering this activity routes connection, service and data actions to onReceive;
		// success shows up later as the GATT connected action.
		app.manager.cubicBLEDevice.setBLEBroadcastDelegate(this);
	}

	/*************************************************************************************************************/
	@Override
	protected void onStart() {
		super.onStart();
		// As on the new screen: the device list shows while BLE is present and no housing is
		// connected. Scanning starts here when Bluetooth is on, else after the enable prompt.
		if (app.manager.hasBle && !isConnected) {
			dialogDeviceList.showDialog();
			if (!app.manager.isEnabled(this)) {
				app.manager.setRFstarBLEManagerListener(this);
				app.manager.startScanBluetoothDevice();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// A disconnect is sent only when a link is up. The camera is always released, and the
		// battery receiver, the location updates and the pending ticks end with the screen.
		if (app.manager.cubicBLEDevice != null) {
			if (isConnected) {
				app.manager.cubicBLEDevice.disconnectedDevice();
			}
		}
		photoManager.releaseCamera();
		unregisterReceiver(mBatteryReceiver);
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		mHandler.removeCallbacksAndMessages(null);

		super.onDestroy();
	}

	/******************************************************************************************************************************************/
	@Override
	public void RFstarBLEManageListener(BluetoothDevice device, int rssi, byte[] scanRecord) {
		// Only the two accepted device names pass. A device whose address equals the saved MAC is
		// connected at once; others are added to the shared list and the dialog's handler is sent
		// message 1.
		if (device.getName() != null) {
			if (device.getName().equals("WEEFINE") || device.getName().equals("Kraken")) {
				if (BleDeviceMacSharedPreferences.get().getDevice_mac().equals(device.getAddress())) {
					connectDevice(device);
				} else {
					list_blues.add(device);
					dialogDeviceList.myHandler.sendEmptyMessage(1);
				}
			}
		}
	}

	@Override
	public void RFstarBLEManageStartScan() {
		// Each new scan empties the shared list, so the dialog shows only devices seen in that
		// scan.
		list_blues.clear();
	}

	@Override
	public void RFstarBLEManageStopScan() {
		// Each scan that ends without a link starts the next one, so scanning repeats until the
		// connected callback sets isConnected.
		if (!isConnected)
			app.manager.startScanBluetoothDevice();
	}

	/*********************************************************************************************************************************************/
	/**
	 * BLEDevice的回调
	 */
	@Override
	public void onReceive(Context context, Intent intent, String Mac, String uuid) {
		// The action is matched against the device service's connected, disconnected,
		// services-discovered and data-available strings; data is then routed by characteristic
		// UUID, checking key, battery and sensor in that order.
		String action = intent.getAction();

		// 连接成功
		if ("com.weefine.smarthousing.service.ACTION_GATT_CONNECTED".equals(action)) {
			Log.i(TAG, "----- 连接完成! -----" + "UUID=" + uuid + "\n" + "Mac=" + Mac);

			showToast(context.getResources().getString(R.string.bluetooth_connect_ok));
			dialogDeviceList.dismiss();

			// Setting isConnected before stopping the scan stops RFstarBLEManageStopScan from
			// restarting it.
			isConnected = true;
			app.manager.stopScanBluetoothDevice();

			currDeviceMac = Mac;
			BleDeviceMacSharedPreferences.get().setDevice_mac(currDeviceMac);
			BleDeviceMacSharedPreferences.get().save();

		} else if ("com.weefine.smarthousing.service.ACTION_GATT_DISCONNECTED".equals(action)) {
			// 连接断开
			Log.i(TAG, "---------- 蓝牙断开");
			showToast(context.getResources().getString(R.string.bluetooth_disconnected));

			// On disconnect the open dialogs close, a running dive count is reset through message
			// 1, and the device list is emptied, shown and filled by a new scan.
			isConnected = false;

			if (dialogSettings.isShowing()) {
				dialogSettings.dismiss();
			}

			if (dialogPicGrid.isShowing()) {
				dialogPicGrid.dismiss();
			}

			if (dialogPreview.isShowing()) {
				dialogPreview.dismiss();
			}

			if (isTimer)
				mHandler.sendEmptyMessage(1);

			list_blues.clear();
			dialogDeviceList.showDialog();
			app.manager.startScanBluetoothDevice();
		} else if ("com.weefine.smarthousing.service.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

			// Key notifications start at once, sensor ones after 1 s and battery ones after 2 s.
			// Each subscription is followed by a read, so a current value arrives without waiting
			// for a change.
			if (app.manager.cubicBLEDevice != null) {

				// 去订阅读取开关键状态
				app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Key_Service_UUID, BleUUIDManager.Key_Characteristic_UUID, true);
				app.manager.cubicBLEDevice.readValue(BleUUIDManager.Key_Service_UUID, BleUUIDManager.Key_Characteristic_UUID);

				// 读取传感器
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Sensor_Service_UUID, BleUUIDManager.Sensor_Characteristic_UUID, true);
						app.manager.cubicBLEDevice.readValue(BleUUIDManager.Sensor_Service_UUID, BleUUIDManager.Sensor_Characteristic_UUID);
					}
				}, 1000);

				// 去读取一次蓝牙电量
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						app.manager.cubicBLEDevice.setNotification(BleUUIDManager.Battery_Service_UUID, BleUUIDManager.Battery_Characteristic_UUID, true);
						app.manager.cubicBLEDevice.readValue(BleUUIDManager.Battery_Service_UUID, BleUUIDManager.Battery_Characteristic_UUID);
					}
				}, 2000);
			}
		} else if ("com.weefine.smarthousing.service.ACTION_DATA_AVAILABLE".equals(action)) {

			// The payload is turned into a hex string, and every branch below compares or parses
			// that string.
			byte[] data = intent.getByteArrayExtra("com.weefine.smarthousing.service.EXTRA_DATA");
			String hexData = StringUtils.HexToString(data, data.length);

			// In each case, if the time-out dialog is showing, the key only dismisses it and
			// returns, which also skips the timer reset below. Zoom and focus keys are refused
			// while recording.
			if (uuid.contains(BleUUIDManager.Key_Characteristic_UUID)) {
				switch (hexData) {
				case "20": // 拍摄 / 关闭弹窗
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					setValueFromDeviceOf20();
					break;
				case "40": // 缩放（变大）
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					if (!isVideo)
						setValueFromDeviceOf40();
					else
						showToast(getResources().getString(R.string.save_video_recording));
					break;
				case "50": // 缩放（变小）
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					if (!isVideo)
						setValueFromDeviceOf50();
					else
						showToast(getResources().getString(R.string.save_video_recording));
					break;
				case "60": // 对焦模式切换
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					if (!isVideo)
						setValueFromDeviceOf60();
					else
						showToast(getResources().getString(R.string.save_video_recording));
					break;
				case "61": // 手动对焦
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					if (!isVideo)
						setValueFromDeviceOf61();
					else
						showToast(getResources().getString(R.string.save_video_recording));
					break;
				case "30": // setting
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					setValueFromDeviceOf30();
					break;
				case "10": // 模式切换
					if (dialogTimeOut.isShowing()) {
						isShowDialog = false;
						dialogTimeOut.dismiss();
						return;
					}
					setValueFromDeviceOf10();
					break;
				default:
					break;
				}

				// Any other key on this characteristic, unknown codes included, resets the
				// inactivity timer.
				if (saver_timeout != null) {
					saver_timeout.resetTime();
				}
			}

			if (uuid.contains(BleUUIDManager.Battery_Characteristic_UUID)) {
				// The hex text is read as a base-16 percent; "0A" gives 10 and starts the blink. A
				// higher reading does not stop it here, only hindBorder does.
				int percent = Integer.parseInt(hexData, 16);
				if (percent <= 10) {
					startAnimPowerLow(iv_blue_low_baterry);
				}
			}

			String tempHex, depthHex;

			if (uuid.contains(BleUUIDManager.Sensor_Characteristic_UUID)) {

				// A sensorless housing also turns off the depth, temperature and location stamp
				// and saves that choice.
				if (hexData.equals("FFFFFFFF")) { // 表示当前设备不带有水温水深计
					device_version = 1;
					rl_right.setVisibility(View.GONE);
					SettingsState.get().setOtherStamp(false);
					SettingsState.get().save();
				} else { // 表示当前设备带有水温水深计
					device_version = 0;
					rl_right.setVisibility(View.VISIBLE);
					
					// The sensor value is read as a hex string of at least 8 characters, holding
					// two 16-bit fields with the low byte first. The bytes are swapped to get
					// big-endian text. For example, hexData = "C8000A01" gives depth "00C8" = 200 and
					// temperature "010A" = 266.
					tempHex = hexData.substring(6, 8) + hexData.substring(4, 6); // 水温
					depthHex = hexData.substring(2, 4) + hexData.substring(0, 2);// 水深
					
					float tempValue = Integer.parseInt(tempHex, 16);
					float depthValue = Integer.parseInt(depthHex, 16);
					
					// Seawater divides the raw value by 1.03 and truncates; a raw 200 gives (int)
					// 194.17 = 194.
					if (SettingsState.get().getWater_type() == 1) {
						// 海水
						depthValue = (int) (depthValue / 1.03);
					}
					
					// Because the raw values are integers, round(v*10)/100 is v/10: raw 266 gives
					// 26.6 degrees and raw 194 gives 19.4.
					tempValue = (float)Math.round(tempValue*10)/100;  
					depthValue = (float)Math.round(depthValue*10)/100;

					// 启动计时器
					if (!isTimer && depthValue>0) {
						showToast(getResources().getString(R.string.start_diving));
						isTimer = true;
						mHandler.sendEmptyMessageDelayed(0, 60000);
					}

					// 停止计时器
					if (isTimer && depthValue==0) {
						showToast(getResources().getString(R.string.stop_diving));
						mHandler.sendEmptyMessage(1);
					}

					// 到达警告深度
					if (depth_alarm!=0 && depthValue>=depth_alarm) {
						tv_current_depth.setTextColor(getResources().getColor(R.color.red));
						tv_max_depth.setTextColor(getResources().getColor(R.color.red));
					}else{
						tv_current_depth.setTextColor(getResources().getColor(R.color.white));
						tv_max_depth.setTextColor(getResources().getColor(R.color.white));
					}

					// 获取最大深度
					if (depthValue > depth_max) {
						depth_max = depthValue;

						if (SettingsState.get().getDepth_unit() == 1)
							tv_max_depth.setText(StringUtils.TranDepthM_Ft(depth_max) + "");
						else
							tv_max_depth.setText(depth_max + "");
						SettingsState.get().setMax_depth(depth_max);
						SettingsState.get().save();
					}

					// 转化深度单位
					if (SettingsState.get().getDepth_unit() == 1) { // ft->英尺
						depthValue = StringUtils.TranDepthM_Ft(depthValue);
					} else { // m->米
						// 不需转换
					}

					// 转化温度单位
					if (SettingsState.get().getTemperature_unit() == 1) { // F->华氏
						tempValue = StringUtils.TranTempC_F(tempValue);
					} else { // C->摄氏
						// 不需转化
					}

					curr_depth = depthValue;
					curr_temp = tempValue;

					tv_current_depth.setText(curr_depth + "");
					tv_current_temp.setText(curr_temp + "");
				}
				// Every sensor packet passes the detected version to the settings dialog.
				dialogSettings.setDevice_version(device_version);

			}
		}
	}

	/**
	 * 闪灯
	 */
	private void sendFlash() {
		// Writes the bytes of "1" to characteristic "1525" of the key service, only when a device
		// object exists.
		if (app.manager.cubicBLEDevice != null) {
			app.manager.cubicBLEDevice.writeValue(BleUUIDManager.Key_Service_UUID, "1525", "1".getBytes());
		}
	}

	// 延时闪灯
	private void sendDelayedFlash(int delayMillis) {
		if (app.manager.cubicBLEDevice != null) {
			// The same write that sendFlash does, after delayMillis.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					app.manager.cubicBLEDevice.writeValue(BleUUIDManager.Key_Service_UUID, "1525", "1".getBytes());
				}
			}, delayMillis);

		}
	}

	// 拍摄键（弹窗显示时关闭弹窗）
	private void setValueFromDeviceOf20() {

		// With a dialog up, the shutter key closes every showing dialog; otherwise it acts as a
		// btn_video click and so follows the current mode.
		if (isShowDialog) {
			if (dialogSettings.isShowing()) {
				dialogSettings.dismiss();
			}
			if (dialogPreview.isShowing()) {
				dialogPreview.dismiss();
			}
			if (dialogPicGrid.isShowing()) {
				dialogPicGrid.dismiss();
			}
			if (dialogShowImages.isShowing()) {
				dialogShowImages.dismiss();
			}
		} else {
			btn_video.callOnClick();
		}
	}

	// 对焦键
	private void setValueFromDeviceOf60() {
		// The focus key is ignored while a dialog is up; otherwise it flips between auto and
		// manual focus and updates the label and autofocus state to match.
		if (isShowDialog)
			return;

		if (focusMode == 0) {
			focusMode = 1;
			tv_mf_af.setText(getResources().getString(R.string.tv_mf));
			photoManager.setIsAutoFocus(false);
			photoManager.stopAutoFocus();
			showToast(getResources().getString(R.string.tips_mf)); // 手动对焦
		} else {
			focusMode = 0;
			tv_mf_af.setText(getResources().getString(R.string.tv_af));
			photoManager.setIsAutoFocus(true);
			photoManager.startAutoFocus();
			showToast(getResources().getString(R.string.tips_af)); // 自动对焦
		}
	}

	// 手动对焦
	private void setValueFromDeviceOf61() {
		if (isShowDialog)
			return;

		// In manual mode key 61 asks for a single focus pass with no callback; in auto mode it
		// does nothing.
		if (focusMode == 1) {
			photoManager.autoFocus(null);
		}
	}

	// 模式切换
	private void setValueFromDeviceOf10() {
		// With a dialog up, the settings dialog gets message 10 and the preview closes. If images
		// are shown over the grid, only the image viewer closes, going back to the grid; otherwise
		// whichever one is showing closes.
		if (isShowDialog) {
			if (dialogSettings.isShowing()) {
				Message msg = new Message();
				msg.what = 10;
				dialogSettings.myHandler.sendMessage(msg);
			}

			if (dialogPreview.isShowing()) {
				dialogPreview.dismiss();
			}

			if (dialogShowImages.isShowing()&&dialogPicGrid.isShowing()) {
				dialogShowImages.dismiss();
			} else if (dialogPicGrid.isShowing()) {
				dialogPicGrid.dismiss();
			}else if(dialogShowImages.isShowing()){
				dialogShowImages.dismiss();
			}

		} else {
			// Without a dialog, the key acts as a btn_mode click, with the same recording check.
			btn_mode.callOnClick();
		}
	}

	// 变大
	private void setValueFromDeviceOf40() {
		// With a dialog up, message 40 goes only to the first showing of settings, image viewer
		// and picture grid, checked in that order.
		if (isShowDialog) {
			Message msg = new Message();
			msg.what = 40;
			if (dialogSettings.isShowing()) {
				dialogSettings.myHandler.sendMessage(msg);
			} else if (dialogShowImages.isShowing()) {
				dialogShowImages.myHandler.sendMessage(msg);
			} else if (dialogPicGrid.isShowing()) {
				dialogPicGrid.myHandler.sendMessage(msg);
			}
		} else {
			// The zoom bar moves in steps of 20 up to 100, so five presses go 0, 20, 40, 60, 80,
			// 100, each calling setZoomUp once.
			if (currSeekbar < 100) {
				showSeekBar();
				myseekbar.setProgress(currSeekbar += 20);
				photoManager.setZoomUp();
			}
		}
	}

	// setting
	private void setValueFromDeviceOf30() {
		// With a dialog up, message 30 goes to the first showing dialog in the same order as the
		// zoom keys; otherwise it opens settings through btn_setting.
		if (isShowDialog) {
			Message msg = new Message();
			msg.what = 30;
			if (dialogSettings.isShowing()) {
				dialogSettings.myHandler.sendMessage(msg);
			} else if (dialogShowImages.isShowing()) {
				dialogShowImages.myHandler.sendMessage(msg);
			} else if (dialogPicGrid.isShowing()) {
				dialogPicGrid.myHandler.sendMessage(msg);
			}
		} else {
			btn_setting.callOnClick();
		}
	}

	/**
	 * Zoom bar position, 0 to 100 in steps of 20; it counts the zoom steps sent to the camera.
	 */
	private int currSeekbar = 0;

	// 变小
	private void setValueFromDeviceOf50() {
		if (isShowDialog) {
			Message msg = new Message();
			msg.what = 50;
			if (dialogSettings.isShowing()) {
				dialogSettings.myHandler.sendMessage(msg);
			} else if (dialogShowImages.isShowing()) {
				dialogShowImages.myHandler.sendMessage(msg);
			} else if (dialogPicGrid.isShowing()) {
				dialogPicGrid.myHandler.sendMessage(msg);
			}
		} else {
			// Zooming out stops at 0, matching the upper limit of 100 in setValueFromDeviceOf40.
			if (currSeekbar > 0) {
				showSeekBar();
				myseekbar.setProgress(currSeekbar -= 20);
				photoManager.setZoomDown();
			}
		}
	}

	private Screensaver saver_seekbar;

	/**
	 * The saver is built once with a 3 s timeout and started; later calls only reset it, so the
	 * bar hides 3 s after the last zoom press.
	 */
	private void showSeekBar() {
		myseekbar.setVisibility(View.VISIBLE);

		if (saver_seekbar == null) {
			saver_seekbar = new Screensaver();
			saver_seekbar.setScreensaverTiemout(3000);
			saver_seekbar.setOnTimeOutListener(new Screensaver.OnTimeOutListener() {

				@Override
				public void onTimeOut(Screensaver screensaver) {
					myseekbar.setVisibility(View.GONE);
				}
			});
			saver_seekbar.start();
		} else {
			saver_seekbar.resetTime();
		}
	}

	/**********************************************************************************/

	/**
	 * DeviceDialog接口监听
	 */
	@Override
	public void onKeyDownFromDialog() {
		// A back key inside the device dialog goes through the same double-press exit as the
		// activity.
		exit();
	}

	/**
	 * DeviceDialog回调
	 */
	@Override
	public void onListViewItemSelector(int position) {
		// The position indexes the shared list_blues that backs the dialog.
		connectDevice(list_blues.get(position));
	}

	/***
	 * pic 回调
	 */
	@Override
	public void onPicClickLisener(List<String> mLists, int position) {
		// Opens the full-size image viewer over the grid at the tapped picture.
		dialogShowImages.showDialog(mLists, position);
	}

	/**
	 * 超时计时器
	 */
	private Screensaver saver_timeout;

	@Override
	public void onTimeOut(Screensaver screensaver) {
		// After the inactivity timeout the time-out dialog shows and autofocus stops; the next
		// housing key only closes this dialog, as handled in onReceive.
		dialogTimeOut.showDialog();
		isShowDialog = true;
		photoManager.stopAutoFocus();
	}

	/**
	 * True while a dive is being counted; set on the first positive depth and cleared by handler
	 * message 1.
	 */
	private boolean isTimer = false;

	/**
	 * 获取图片上要叠加的水印文字
	 */
	private String getWatermarkText() {

		// With both stamps the text is the time, then depth and temperature with its unit, then
		// location; each stamp alone gives its own part. With neither, null is returned and passed
		// to the camera manager as the watermark text.
		if (SettingsState.get().isDateStamp() && SettingsState.get().isOtherStamp()) { // 是否水温深度经纬度|时间
			return StringUtils.getTime(1) + "\n" + getResources().getString(R.string.tv_depth_lower) + curr_depth + "    "
					+ getResources().getString(R.string.tv_temp_lower) + curr_temp
					+ getResources().getStringArray(R.array.setting_tempunit)[SettingsState.get().getTemperature_unit()] + "\n"
					+ getResources().getString(R.string.tips_location) + "N" + StringUtils.dblToLocation(latitude) + " E"
					+ StringUtils.dblToLocation(longitude);
		} else if (SettingsState.get().isDateStamp()) { // 仅加 时间
			return StringUtils.getTime(1);
		} else if (SettingsState.get().isOtherStamp()) { // 仅加 水温深度经纬度
			return getResources().getString(R.string.tv_depth_lower) + curr_depth + "    " + getResources().getString(R.string.tv_temp_lower) + curr_temp
					+ getResources().getStringArray(R.array.setting_tempunit)[SettingsState.get().getTemperature_unit()] + "\n"
					+ getResources().getString(R.string.tips_location) + "N" + StringUtils.dblToLocation(latitude) + " E"
					+ StringUtils.dblToLocation(longitude);
		}else{
			return null;
		}
	}

	/**
	 * 拍照回调
	 */
	@Override
	public void onPreview(Bitmap bitmap) {
		// The shot is shown in the preview dialog only when the preview setting is on.
		if(SettingsState.get().isPreview()){
			dialogPreview.setBitmap(bitmap);
			dialogPreview.showDialog();
		}
	}

	/**
	 * 拍照动画
	 */
	@Override
	public void onTakeAnim() {
		// The capture overlay flashes for 100 ms on each shot.
		view_camera_take.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				view_camera_take.setVisibility(View.GONE);
			}
		}, 100);
	}

}
