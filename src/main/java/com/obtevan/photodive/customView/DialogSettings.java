/*
 * Builds a full-screen settings dialog with three sections (image, video, system) that share nine
 * row containers, filling them from SettingsState and writing each change back at once. showDialog
 * sets the content view, registers a battery receiver, builds the section chosen by the caller and
 * wires key focus; category clicks rebuild the rows through cleanView, the setXSettings methods,
 * setLinsener and setFocusOrder. Taps reach onClick, which cycles the tapped value and saves it.
 * Key-style messages sent to myHandler move focus between the category column (level 0) and the
 * rows (level 1). Touches that no child view handles, and Back on the category level, dismiss the
 * dialog and notify the listener.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtevan.photodive.R;
import com.obtevan.photodive.callback.OnDialogStateChangeListener;
import com.obtevan.photodive.entity.SettingsState;

/**
 * The dialog is itself the click listener for every value label (btn_item) inside the rows; row
 * containers and category views use the inner listener classes instead.
 */
public class DialogSettings extends Dialog implements View.OnClickListener {
	private Context context;
	/**
	 * The window's decor view, read by myHandler to find the currently focused view.
	 */
	private View rootview;
	private RelativeLayout rl_setting_img, rl_setting_video, rl_setting_system;
	private ImageView rbtn_img, rbtn_video, rbtn_setting;
	private OnDialogStateChangeListener onDialogStateChange;
	private ImageView img_power;
	private TextView tv_setting_name;
	private TextView tv_power;
	private int level = 0;// 0焦点在分类按钮，1焦点在设置项
	/**
	 * Section the caller opened with: 0 builds the image section first and puts the image category
	 * in the key focus loop; any other value does the same with video.
	 */
	private int afferent_mode = 0;
	/**
	 * Nine row containers shared by all three sections; each section fills the first N of them and
	 * leaves the rest empty.
	 */
	private final int rl_btn_id[] = { R.id.rl_btn_setting_1,
			R.id.rl_btn_setting_2, R.id.rl_btn_setting_3, R.id.rl_btn_setting_4,
			R.id.rl_btn_setting_5, R.id.rl_btn_setting_6, R.id.rl_btn_setting_7,
			R.id.rl_btn_setting_8, R.id.rl_btn_setting_9 };
	/**
	 * Loaded from resources each time its section is built; entry i pairs with image id i of the
	 * array below, so the resource array must not be longer than that id array.
	 */
	private String[] item_imgsetting_name;
	/**
	 * Seven icons, so item_imgsetting_name may have at most seven entries.
	 */
	private final int[] item_imgsetting_img_id = {
			R.drawable.img_settings_img_1, R.drawable.img_settings_img_2,
			R.drawable.img_settings_img_3, R.drawable.img_settings_img_4,
			R.drawable.img_settings_img_5, R.drawable.img_settings_img_6,
			R.drawable.img_settings_img_7 };
	private String[] item_videosetting_name;
	private final int[] item_videosetting_img_id = {
			R.drawable.img_settings_img_1, R.drawable.img_settings_video_2 };
	private String[] item_systemsetting_name;
	private final int[] item_systemsetting_img_id = {
			R.drawable.img_settings_system_1, R.drawable.img_settings_system_2,
			R.drawable.img_settings_system_3, R.drawable.img_settings_system_4,
			R.drawable.img_settings_system_5, R.drawable.img_settings_system_6,
			R.drawable.img_settings_system_8, R.drawable.img_settings_system_9 };
	private int settings_mode = 0;// 模式，0图片，1视频，2系统
	/**
	 * 1 greys out and disables most system rows and shrinks the system focus loop to rows 5 and 8;
	 * it is read only when the system section is built, in setFocusOrder and in myHandler.
	 */
	private int device_version = 0;

	/**
	 * The context is kept for resources, layout inflation and battery receiver registration.
	 */
	public DialogSettings(Context context, int theme) {
		super(context, theme);
		this.context = context;
		rootview = getWindow().getDecorView();
	}

	/**
	 * Must be called before showDialog: showDialog and dismiss call the listener without a null
	 * check.
	 */
	public void setOnDialogDismiss(OnDialogStateChangeListener onDialogStateChange) {
		this.onDialogStateChange = onDialogStateChange;
	}

	/**
	 * The content view is set first because initView looks views up with findViewById, and the
	 * listener is told before show() runs.
	 */
	public void showDialog(int afferent_mode) {
		setContentView(R.layout.dialog_settings_layout);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state soon after registering, not only on the next change; dismiss unregisters it.
		context.registerReceiver(mBatteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		this.afferent_mode = afferent_mode;
		initView();
		onDialogStateChange.onDialogShow();
		show();
	}

	/**
	 * Looks up the fixed views, then builds the starting section, which also decides the category
	 * the key focus loop includes.
	 */
	private void initView() {
		tv_setting_name = (TextView) findViewById(R.id.tv_setting_name);
		tv_power = (TextView) findViewById(R.id.tv_power);
		img_power = (ImageView) findViewById(R.id.img_power);
		rbtn_img = (ImageView) findViewById(R.id.rbtn_img);
		// Both the category buttons and their surrounding containers get listeners; a container
		// click is forwarded to its button by OnSettingViewClickLinsener.
		rbtn_img.setOnClickListener(new OnSettingViewClickLinsener());
		rbtn_video = (ImageView) findViewById(R.id.rbtn_video);
		rbtn_video.setOnClickListener(new OnSettingViewClickLinsener());
		rbtn_setting = (ImageView) findViewById(R.id.rbtn_setting);
		rbtn_setting.setOnClickListener(new OnSettingViewClickLinsener());
		rl_setting_img = (RelativeLayout) findViewById(R.id.rl_setting_img);
		rl_setting_img.setOnClickListener(new OnSettingViewClickLinsener());
		rl_setting_video = (RelativeLayout) findViewById(R.id.rl_setting_video);
		rl_setting_video.setOnClickListener(new OnSettingViewClickLinsener());
		rl_setting_system = (RelativeLayout) findViewById(R.id.rl_setting_system);
		rl_setting_system.setOnClickListener(new OnSettingViewClickLinsener());

		// Only image or video can be the starting section; system is reached later through its
		// category.
		if (afferent_mode == 0) {
			setImageSettings();
		} else {
			setVideoSettings();
		}

		setFocusOrder();
	}

	/**
	 * Rebuilds the rows for the image section: clears all nine rows, highlights the image
	 * category, inflates one item per name and writes each stored value as its label.
	 */
	private void setImageSettings() {
		settings_mode = 0;
		rl_setting_img.requestFocus();
		cleanView();
		rbtn_img.setBackgroundResource(R.drawable.btn_img_setting_s);
		rbtn_video.setBackgroundResource(R.drawable.btn_video_setting_n);
		rbtn_setting.setBackgroundResource(R.drawable.btn_setting_n);
		tv_setting_name.setText(context.getResources().getString(
				R.string.tv_image_setting));
		item_imgsetting_name = context.getResources().getStringArray(
				R.array.item_imgsetting_name);

		// Reloads stored values before reading them, so labels match what was saved; each label is
		// the resource array entry at the stored index, e.g. getTime_lapse() 1 shows the second
		// setting_timelapse entry.
		SettingsState.get().reload();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Row i receives the item for name i, so names beyond the nine rows or the seven icons
		// would run off the end of those arrays.
		for (int i = 0; i < item_imgsetting_name.length; i++) {
			View item_setting = layoutInflater.inflate(R.layout.item_setting,
					null);
			item_setting.findViewById(R.id.img_item).setBackgroundResource(
					item_imgsetting_img_id[i]);
			((TextView) item_setting.findViewById(R.id.tv_item))
					.setText(item_imgsetting_name[i]);
			((RelativeLayout) findViewById(rl_btn_id[i]))
					.addView(item_setting);
		}
		((AutofitTextView) findViewById(rl_btn_id[0]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_resolution_img)[SettingsState.get()
				.getResolution_img()]);
		((AutofitTextView) findViewById(rl_btn_id[1]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_timelapse)[SettingsState.get().getTime_lapse()]);
		((AutofitTextView) findViewById(rl_btn_id[2]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_sportyburst)[SettingsState.get()
				.getSporty_burst()]);
		((AutofitTextView) findViewById(rl_btn_id[3]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_flashmode)[SettingsState.get().getFlash_mode()]);
		// On/off values show entry 0 of setting_on_or_off for on and entry 1 for off, the same
		// convention onClick uses when toggling.
		if (SettingsState.get().isPreview()) {
			((AutofitTextView) findViewById(rl_btn_id[4]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[0]);
		} else {
			((AutofitTextView) findViewById(rl_btn_id[4]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[1]);
		}
		if (SettingsState.get().isShowBorder()) {
			((AutofitTextView) findViewById(rl_btn_id[5]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[0]);
		} else {
			((AutofitTextView) findViewById(rl_btn_id[5]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[1]);
		}
		((AutofitTextView) findViewById(rl_btn_id[6]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_timeout)[SettingsState.get().getTime_out()]);
		// Click listeners go on after inflation because btn_item views exist only once the items
		// are added.
		setLinsener(item_imgsetting_name.length);
	}

	/**
	 * Same build steps as the image section, with two rows: video resolution and sound recording.
	 */
	private void setVideoSettings() {
		settings_mode = 1;
		rl_setting_video.requestFocus();
		cleanView();
		rbtn_img.setBackgroundResource(R.drawable.btn_img_setting_n);
		rbtn_video.setBackgroundResource(R.drawable.btn_video_setting_s);
		rbtn_setting.setBackgroundResource(R.drawable.btn_setting_n);
		item_videosetting_name = context.getResources().getStringArray(
				R.array.item_videosetting_name);
		tv_setting_name.setText(context.getResources().getString(
				R.string.tv_video_setting));

		SettingsState.get().reload();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		for (int i = 0; i < item_videosetting_name.length; i++) {
			View item_setting = layoutInflater.inflate(R.layout.item_setting,
					null);
			item_setting.findViewById(R.id.img_item).setBackgroundResource(
					item_videosetting_img_id[i]);
			((TextView) item_setting.findViewById(R.id.tv_item))
					.setText(item_videosetting_name[i]);
			((RelativeLayout) findViewById(rl_btn_id[i]))
					.addView(item_setting);
		}
		((AutofitTextView) findViewById(rl_btn_id[0]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_resolution_video)[SettingsState.get()
				.getResolution_video()]);
		if (SettingsState.get().isSoundRecording()) {
			((AutofitTextView) findViewById(rl_btn_id[1]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[0]);
		} else {
			((AutofitTextView) findViewById(rl_btn_id[1]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[1]);
		}
		setLinsener(item_videosetting_name.length);
	}

	/**
	 * Builds the eight system rows; rows 7 and 8 carry an icon and name but no value label.
	 */
	private void setSystemSettings() {
		rl_setting_system.requestFocus();
		settings_mode = 2;
		cleanView();
		rbtn_img.setBackgroundResource(R.drawable.btn_img_setting_n);
		rbtn_video.setBackgroundResource(R.drawable.btn_video_setting_n);
		rbtn_setting.setBackgroundResource(R.drawable.btn_setting_check);
		tv_setting_name.setText(context.getResources().getString(
				R.string.tv_system_setting));
		item_systemsetting_name = context.getResources().getStringArray(
				R.array.item_systemsetting_name);

		SettingsState.get().reload();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		for (int i = 0; i < item_systemsetting_name.length; i++) {
			View item_setting = layoutInflater.inflate(R.layout.item_setting,
					null);
			item_setting.findViewById(R.id.img_item).setBackgroundResource(
					item_systemsetting_img_id[i]);
			((TextView) item_setting.findViewById(R.id.tv_item))
					.setText(item_systemsetting_name[i]);
			((RelativeLayout) findViewById(rl_btn_id[i]))
					.addView(item_setting);
		}
		((AutofitTextView) findViewById(rl_btn_id[0]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_depthunit)[SettingsState.get().getDepth_unit()]);
		((AutofitTextView) findViewById(rl_btn_id[1]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_tempunit)[SettingsState.get()
				.getTemperature_unit()]);
		((AutofitTextView) findViewById(rl_btn_id[2]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_depthalarm)[SettingsState.get().getDepth_alarm()]);
		((AutofitTextView) findViewById(rl_btn_id[3]).findViewById(
				R.id.btn_item)).setText(context.getResources().getStringArray(
				R.array.setting_watertype)[SettingsState.get().getWater_type()]);
		if (SettingsState.get().isDateStamp()) {
			((AutofitTextView) findViewById(rl_btn_id[4]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[0]);
		} else {
			((AutofitTextView) findViewById(rl_btn_id[4]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[1]);
		}
		if (SettingsState.get().isOtherStamp()) {
			((AutofitTextView) findViewById(rl_btn_id[5]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[0]);
		} else {
			((AutofitTextView) findViewById(rl_btn_id[5]).findViewById(
					R.id.btn_item)).setText(context.getResources()
					.getStringArray(R.array.setting_on_or_off)[1]);
		}
		// Row 7 is an action (onClick resets max depth) and row 8 has no action in onClick, so
		// neither shows a value.
		findViewById(rl_btn_id[6]).findViewById(R.id.btn_item).setVisibility(View.GONE);
		findViewById(rl_btn_id[7]).findViewById(R.id.btn_item).setVisibility(View.GONE);

		// Rows 1 to 4 and 6 are disabled and their labels greyed, leaving row 5 usable;
		// setFocusOrder then links only rows 5 and 8.
		if (device_version == 1) {
			findViewById(rl_btn_id[0]).setEnabled(false);
			findViewById(rl_btn_id[0]).findViewById(R.id.btn_item).setBackgroundResource(R.color.gary);
			findViewById(rl_btn_id[0]).findViewById(R.id.btn_item).setEnabled(false);
			findViewById(rl_btn_id[1]).setEnabled(false);
			findViewById(rl_btn_id[1]).findViewById(R.id.btn_item).setBackgroundResource(R.color.gary);
			findViewById(rl_btn_id[1]).findViewById(R.id.btn_item).setEnabled(false);
			findViewById(rl_btn_id[2]).setEnabled(false);
			findViewById(rl_btn_id[2]).findViewById(R.id.btn_item).setBackgroundResource(R.color.gary);
			findViewById(rl_btn_id[2]).findViewById(R.id.btn_item).setEnabled(false);
			findViewById(rl_btn_id[3]).setEnabled(false);
			findViewById(rl_btn_id[3]).findViewById(R.id.btn_item).setBackgroundResource(R.color.gary);
			findViewById(rl_btn_id[3]).findViewById(R.id.btn_item).setEnabled(false);
			findViewById(rl_btn_id[5]).setEnabled(false);
			findViewById(rl_btn_id[5]).findViewById(R.id.btn_item).setBackgroundResource(R.color.gary);
			findViewById(rl_btn_id[5]).findViewById(R.id.btn_item).setEnabled(false);
			// Row 7's label is already hidden, so only the row itself is disabled.
			findViewById(rl_btn_id[6]).setEnabled(false);
		}

		setLinsener(item_systemsetting_name.length);
		// The focus links depend on device_version and the system row layout, so they are set as
		// soon as the rows exist.
		setFocusOrder();
	}

	/**
	 * Empties every row so a section with fewer rows leaves no items from the previous one.
	 */
	private void cleanView() {
		for (int i = 0; i < rl_btn_id.length; i++) {
			((RelativeLayout) findViewById(rl_btn_id[i])).removeAllViews();
			// Rows the system section disabled for device version 1 take taps and focus again.
			findViewById(rl_btn_id[i]).setEnabled(true);
		}
	}

	/**
	 * Row containers get a listener on all nine rows, but btn_item listeners only on the first
	 * lenght rows, the only ones holding an inflated item.
	 */
	private void setLinsener(int lenght) {
		for (int i = 0; i < rl_btn_id.length; i++) {
			findViewById(rl_btn_id[i]).setOnClickListener(
					new OnRelativeClickLinener());
		}
		for (int i = 0; i < lenght; i++) {
			findViewById(rl_btn_id[i]).findViewById(R.id.btn_item)
					.setOnClickListener(this);
		}

	}

	/**
	 * Resets to the category level so the next showDialog starts there, and notifies the listener
	 * before the window closes.
	 */
	@Override
	public void dismiss() {
		level = 0;
		// The battery receiver registered by showDialog goes with the window.
		if (isShowing()) {
			context.unregisterReceiver(mBatteryReceiver);
		}
		onDialogStateChange.onDialogDismiss();
		super.dismiss();
	}

	/**
	 * v is a row's btn_item; its grandparent is the row container, whose id picks the setting.
	 * This depends on btn_item sitting directly in the inflated item's root.
	 */
	@Override
	public void onClick(View v) {
		// Clicking a value moves the state to the row level and focuses its row, so later key
		// messages walk the rows.
		level = 1;
		((RelativeLayout) v.getParent().getParent()).requestFocus();
		switch (settings_mode) {
		case 0:
			switch (((RelativeLayout) v.getParent().getParent()).getId()) {
			case R.id.rl_btn_setting_1:
				int resolution_img = SettingsState.get().getResolution_img();
				// Indices wrap past the last entry: resolution_img 2 becomes 3, which is over 2,
				// so it returns to 0; the resource array needs three entries.
				if (++resolution_img > 2) {
					resolution_img = 0;
				}
				((AutofitTextView) v).setText(context
						.getResources()
						.getStringArray(R.array.setting_resolution_img)[resolution_img]);
				SettingsState.get().setResolution_img(resolution_img);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_2:
				int time_lapse = SettingsState.get().getTime_lapse();
				if (++time_lapse > 2) {
					time_lapse = 0;
				}
				((AutofitTextView) v).setText(context
						.getResources()
						.getStringArray(R.array.setting_timelapse)[time_lapse]);
				SettingsState.get().setTime_lapse(time_lapse);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_3:
				int sporty_burst = SettingsState.get().getSporty_burst();
				// Sporty burst cycles over four values, 0 to 3.
				if (++sporty_burst > 3) {
					sporty_burst = 0;
				}
				((AutofitTextView) v).setText(context
						.getResources()
						.getStringArray(R.array.setting_sportyburst)[sporty_burst]);
				SettingsState.get().setSporty_burst(sporty_burst);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_4:
				int flash_mode = SettingsState.get().getFlash_mode();
				if (++flash_mode > 2) {
					flash_mode = 0;
				}
				((AutofitTextView) v).setText(context.getResources()
						.getStringArray(R.array.setting_flashmode)[flash_mode]);
				SettingsState.get().setFlash_mode(flash_mode);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_5:
				// Toggles invert the stored flag and show the matching on/off label (entry 0 on,
				// entry 1 off).
				boolean on_or_off = false;
				if (SettingsState.get().isPreview()) {
					on_or_off = false;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[1]);
				} else {
					on_or_off = true;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[0]);
				}
				SettingsState.get().setPreview(on_or_off);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_6:
				if (SettingsState.get().isShowBorder()) {
					on_or_off = false;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[1]);
				} else {
					on_or_off = true;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[0]);
				}
				SettingsState.get().setShowBorder(on_or_off);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_7:
				int time_out = SettingsState.get().getTime_out();
				// Timeout cycles over five values, 0 to 4.
				if (++time_out > 4) {
					time_out = 0;
				}
				((AutofitTextView) v).setText(context.getResources()
						.getStringArray(R.array.setting_timeout)[time_out]);
				SettingsState.get().setTime_out(time_out);
				SettingsState.get().save();
				break;
			default:
				break;
			}
			break;
		// Video section: row 1 cycles resolution 0 to 2, row 2 toggles sound recording.
		case 1:
			switch (((RelativeLayout) v.getParent().getParent()).getId()) {
			case R.id.rl_btn_setting_1:
				int resolution_video = SettingsState.get()
						.getResolution_video();
				if (++resolution_video > 2) {
					resolution_video = 0;
				}
				((AutofitTextView) v)
						.setText(context
								.getResources()
								.getStringArray(
										R.array.setting_resolution_video)[resolution_video]);
				SettingsState.get().setResolution_video(
						resolution_video);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_2:
				boolean on_or_off = false;
				if (SettingsState.get().isSoundRecording()) {
					on_or_off = false;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[1]);
				} else {
					on_or_off = true;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[0]);
				}
				SettingsState.get().setSoundRecording(on_or_off);
				SettingsState.get().save();
				break;
			default:
				break;
			}
			break;
		// System section: units and water type alternate between 0 and 1, the depth alarm cycles 0
		// to 8, rows 5 and 6 toggle stamps.
		case 2:
			boolean on_or_off;
			switch (((RelativeLayout) v.getParent().getParent()).getId()) {
			case R.id.rl_btn_setting_1:
				int depth_unit = SettingsState.get().getDepth_unit();
				if (++depth_unit > 1) {
					depth_unit = 0;
				}
				((AutofitTextView) v).setText(context.getResources()
						.getStringArray(R.array.setting_depthunit)[depth_unit]);
				SettingsState.get().setDepth_unit(depth_unit);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_2:
				int temperature_unit = SettingsState.get()
						.getTemperature_unit();
				if (++temperature_unit > 1) {
					temperature_unit = 0;
				}
				((AutofitTextView) v)
						.setText(context.getResources().getStringArray(
								R.array.setting_tempunit)[temperature_unit]);
				SettingsState.get().setTemperature_unit(temperature_unit);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_3:
				int depth_alarm = SettingsState.get().getDepth_alarm();
				// Nine depth alarm values: 8 wraps back to 0.
				if (++depth_alarm > 8) {
					depth_alarm = 0;
				}
				((AutofitTextView) v).setText(context.getResources()
						.getStringArray(R.array.setting_depthalarm)[depth_alarm]);
				SettingsState.get().setDepth_alarm(depth_alarm);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_4:
				int water_type = SettingsState.get().getWater_type();
				if (++water_type > 1) {
					water_type = 0;
				}
				((AutofitTextView) v)
						.setText(context.getResources().getStringArray(
								R.array.setting_watertype)[water_type]);
				SettingsState.get().setWater_type(water_type);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_5:
				on_or_off = false;
				if (SettingsState.get().isDateStamp()) {
					on_or_off = false;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[1]);
				} else {
					on_or_off = true;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[0]);
				}
				SettingsState.get().setDateStamp(on_or_off);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_6:
				on_or_off = false;
				if (SettingsState.get().isOtherStamp()) {
					on_or_off = false;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[1]);
				} else {
					on_or_off = true;
					((AutofitTextView) v).setText(context.getResources()
							.getStringArray(R.array.setting_on_or_off)[0]);
				}
				SettingsState.get().setOtherStamp(on_or_off);
				SettingsState.get().save();
				break;
			case R.id.rl_btn_setting_7:
				// Row 7 stores 0 as the max depth and confirms with a toast instead of changing a
				// label.
				SettingsState.get().setMax_depth(0F);
				SettingsState.get().save();
				showToast(context.getResources().getString(
						R.string.clean_max_depth_success));
				break;
			// Row 8 has a label listener but no action here.
			case R.id.rl_btn_setting_8:
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets key focus links for the category column and for the rows of the current section;
	 * myHandler follows these ids.
	 */
	private void setFocusOrder(){
		// Down from image or video goes to system, and down from system goes back to the starting
		// category, so key navigation toggles between those two.
		rl_setting_img.setNextFocusDownId(R.id.rl_setting_system);
		rl_setting_video.setNextFocusDownId(R.id.rl_setting_system);
		if (afferent_mode == 0) {
			rl_setting_system.setNextFocusDownId(R.id.rl_setting_img);
		} else {
			rl_setting_system.setNextFocusDownId(R.id.rl_setting_video);
		}
		// Each section's rows form a ring: image 1 to 7, video 1 and 2, system 1 to 8, or just 5
		// and 8 when device_version is 1.
		switch (settings_mode) {
		case 0:
			findViewById(R.id.rl_btn_setting_1).setNextFocusDownId(
					R.id.rl_btn_setting_2);
			findViewById(R.id.rl_btn_setting_1).setNextFocusUpId(
					R.id.rl_btn_setting_7);
			findViewById(R.id.rl_btn_setting_2).setNextFocusDownId(
					R.id.rl_btn_setting_3);
			findViewById(R.id.rl_btn_setting_2).setNextFocusUpId(
					R.id.rl_btn_setting_1);
			findViewById(R.id.rl_btn_setting_3).setNextFocusDownId(
					R.id.rl_btn_setting_4);
			findViewById(R.id.rl_btn_setting_3).setNextFocusUpId(
					R.id.rl_btn_setting_2);
			findViewById(R.id.rl_btn_setting_4).setNextFocusDownId(
					R.id.rl_btn_setting_5);
			findViewById(R.id.rl_btn_setting_4).setNextFocusUpId(
					R.id.rl_btn_setting_3);
			findViewById(R.id.rl_btn_setting_5).setNextFocusDownId(
					R.id.rl_btn_setting_6);
			findViewById(R.id.rl_btn_setting_5).setNextFocusUpId(
					R.id.rl_btn_setting_4);
			findViewById(R.id.rl_btn_setting_6).setNextFocusDownId(
					R.id.rl_btn_setting_7);
			findViewById(R.id.rl_btn_setting_6).setNextFocusUpId(
					R.id.rl_btn_setting_5);
			findViewById(R.id.rl_btn_setting_7).setNextFocusDownId(
					R.id.rl_btn_setting_1);
			findViewById(R.id.rl_btn_setting_7).setNextFocusUpId(
					R.id.rl_btn_setting_6);
			break;
		case 1:
			findViewById(R.id.rl_btn_setting_1).setNextFocusDownId(
					R.id.rl_btn_setting_2);
			findViewById(R.id.rl_btn_setting_1).setNextFocusUpId(
					R.id.rl_btn_setting_2);
			findViewById(R.id.rl_btn_setting_2).setNextFocusDownId(
					R.id.rl_btn_setting_1);
			findViewById(R.id.rl_btn_setting_2).setNextFocusUpId(
					R.id.rl_btn_setting_1);
			break;
		case 2:
			if (device_version == 0) {
				findViewById(R.id.rl_btn_setting_1).setNextFocusDownId(
						R.id.rl_btn_setting_2);
				findViewById(R.id.rl_btn_setting_1).setNextFocusUpId(
						R.id.rl_btn_setting_8);
				findViewById(R.id.rl_btn_setting_2).setNextFocusDownId(
						R.id.rl_btn_setting_3);
				findViewById(R.id.rl_btn_setting_2).setNextFocusUpId(
						R.id.rl_btn_setting_1);
				findViewById(R.id.rl_btn_setting_3).setNextFocusDownId(
						R.id.rl_btn_setting_4);
				findViewById(R.id.rl_btn_setting_3).setNextFocusUpId(
						R.id.rl_btn_setting_2);
				findViewById(R.id.rl_btn_setting_4).setNextFocusDownId(
						R.id.rl_btn_setting_5);
				findViewById(R.id.rl_btn_setting_4).setNextFocusUpId(
						R.id.rl_btn_setting_3);
				findViewById(R.id.rl_btn_setting_5).setNextFocusDownId(
						R.id.rl_btn_setting_6);
				findViewById(R.id.rl_btn_setting_5).setNextFocusUpId(
						R.id.rl_btn_setting_4);
				findViewById(R.id.rl_btn_setting_6).setNextFocusDownId(
						R.id.rl_btn_setting_7);
				findViewById(R.id.rl_btn_setting_6).setNextFocusUpId(
						R.id.rl_btn_setting_5);
				findViewById(R.id.rl_btn_setting_7).setNextFocusDownId(
						R.id.rl_btn_setting_8);
				findViewById(R.id.rl_btn_setting_7).setNextFocusUpId(
						R.id.rl_btn_setting_6);
				findViewById(R.id.rl_btn_setting_8).setNextFocusDownId(
						R.id.rl_btn_setting_1);
				findViewById(R.id.rl_btn_setting_8).setNextFocusUpId(
						R.id.rl_btn_setting_7);
			} else {
				findViewById(R.id.rl_btn_setting_5).setNextFocusDownId(
						R.id.rl_btn_setting_8);
				findViewById(R.id.rl_btn_setting_5).setNextFocusUpId(
						R.id.rl_btn_setting_8);
				findViewById(R.id.rl_btn_setting_8).setNextFocusDownId(
						R.id.rl_btn_setting_5);
				findViewById(R.id.rl_btn_setting_8).setNextFocusUpId(
						R.id.rl_btn_setting_5);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Takes effect the next time the system section is built, because it is only read then and
	 * during navigation.
	 */
	public void setDevice_version(int device_version) {
		this.device_version = device_version;
	}

	/**
	 * A row click forwards to its btn_item, so tapping anywhere on a row acts like tapping its
	 * value; this includes row 7, whose label is hidden.
	 */
	class OnRelativeClickLinener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			level = 1;
			// Rows past the current section are empty after cleanView, so they have nothing to
			// forward to.
			if (((RelativeLayout) v).getChildCount() > 0) {
				((AutofitTextView) ((RelativeLayout) v)
						.findViewById(R.id.btn_item)).callOnClick();
			}
		}

	}

	/**
	 * Handles category selection; it always returns to the category level.
	 */
	class OnSettingViewClickLinsener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			level = 0;
			switch (v.getId()) {
			// Containers delegate to their buttons so both paths share the section-switch logic.
			case R.id.rl_setting_img:
				rbtn_img.callOnClick();
				break;
			case R.id.rl_setting_video:
				rbtn_video.callOnClick();
				break;
			case R.id.rl_setting_system:
				rbtn_setting.callOnClick();
				break;
			case R.id.rbtn_img:
				// Selecting the section already shown does nothing, so its rows are not cleared
				// and rebuilt.
				if (settings_mode != 0) {
					setImageSettings();
					setFocusOrder();
				}
				break;
			case R.id.rbtn_video:
				if (settings_mode != 1) {
					rbtn_img.setBackgroundResource(R.drawable.btn_img_setting_n);
					rbtn_video
							.setBackgroundResource(R.drawable.btn_video_setting_s);
					rbtn_setting.setBackgroundResource(R.drawable.btn_setting_n);
					setVideoSettings();
					setFocusOrder();
				}
				break;
			case R.id.rbtn_setting:
				if (settings_mode != 2) {
					rbtn_img.setBackgroundResource(R.drawable.btn_img_setting_n);
					rbtn_video.setBackgroundResource(R.drawable.btn_video_setting_n);
					rbtn_setting.setBackgroundResource(R.drawable.btn_setting_check);
					setSystemSettings();
					setFocusOrder();
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Receives navigation codes; level decides whether a code acts on the category column or on
	 * the rows.
	 */
	public Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 30:// 确认：设置项层执行点击，分类层切换分类
				if (level == 1) {
					// On the row level the focused view is normally a row, whose listener then
					// clicks its btn_item.
					rootview.findFocus().callOnClick();
				} else {
					// Focus moves to the category below, then the matching button rebuilds that
					// section; e.g. entry mode 0 with the image section shown switches to system,
					// and from system back to image.
					findViewById(rootview.findFocus().getNextFocusDownId())
							.requestFocus();
					if (afferent_mode == 0) {
						if (settings_mode == 0) {
							rbtn_setting.callOnClick();
						} else if (settings_mode == 2) {
							rbtn_img.callOnClick();
						}
					} else {
						if (settings_mode == 1) {
							rbtn_setting.callOnClick();
						} else if (settings_mode == 2) {
							rbtn_video.callOnClick();
						}
					}

				}
				break;
			case 40:// 上一项
				// The first press from the category level enters the rows at the first usable row,
				// row 5 when system rows 1 to 4 are disabled, and switches to the row level.
				if (level == 0) {
					if (settings_mode == 2 && device_version == 1) {
						findViewById(rl_btn_id[4]).requestFocus();
					} else {
						findViewById(rl_btn_id[0]).requestFocus();
					}
					level = 1;
				} else {
					// Within the rows, focus follows the up links set in setFocusOrder, wrapping
					// around the ring.
					findViewById(rootview.findFocus().getNextFocusUpId())
							.requestFocus();
				}
				break;
			case 50:// 下一项
				if (level == 0) {
					if (settings_mode == 2 && device_version == 1) {
						findViewById(rl_btn_id[4]).requestFocus();
					} else {
						findViewById(rl_btn_id[0]).requestFocus();
					}
					level = 1;
				} else {
					findViewById(rootview.findFocus().getNextFocusDownId())
							.requestFocus();
				}
				break;
			case 10:// 返回
				// Back from the rows returns focus to the current section's category; back from
				// the categories closes the dialog.
				if (level == 0) {
					dismiss();
				} else {
					level = 0;
					if (settings_mode == 0) {
						rl_setting_img.requestFocus();
					} else if (settings_mode == 1) {
						rl_setting_video.requestFocus();
					} else {
						rl_setting_system.requestFocus();
					}
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Dialog calls this only for touches no view inside handled, so a press on blank space closes
	 * the dialog; returning true consumes every event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
		}
		return true;
	}

	/**
	 * Shows the battery as a percentage and picks one of ten icons in steps of ten.
	 */
	private BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			int batteryLevel = intent.getIntExtra("level", 0);
			int scale = intent.getIntExtra("scale", 0);
			// The float division keeps fractions before scaling, e.g. level 57 and scale 100 give
			// 57; a missing scale of 0 yields NaN or Infinity, which the int cast turns into 0 or
			// Integer.MAX_VALUE.
			int current = (int) ((float) batteryLevel / scale * 100);
			tv_power.setText(current + "%");
			// Thresholds sit five below each icon's value, so 57 shows the 60 icon and 94 shows
			// the 90 icon.
			if (current >= 95) {
				img_power.setBackgroundResource(R.drawable.img_power_100);
			} else if (current >= 85) {
				img_power.setBackgroundResource(R.drawable.img_power_90);
			} else if (current >= 75) {
				img_power.setBackgroundResource(R.drawable.img_power_80);
			} else if (current >= 65) {
				img_power.setBackgroundResource(R.drawable.img_power_70);
			} else if (current >= 55) {
				img_power.setBackgroundResource(R.drawable.img_power_60);
			} else if (current >= 45) {
				img_power.setBackgroundResource(R.drawable.img_power_50);
			} else if (current >= 35) {
				img_power.setBackgroundResource(R.drawable.img_power_40);
			} else if (current >= 25) {
				img_power.setBackgroundResource(R.drawable.img_power_30);
			} else if (current >= 15) {
				img_power.setBackgroundResource(R.drawable.img_power_20);
			} else if (current < 15) {
				img_power.setBackgroundResource(R.drawable.img_power_10);
			}
		}
	};

	/**
	 * Created on first use and then reused.
	 */
	private Toast customToast;

	/**
	 * Reusing one Toast means repeated calls update its text and show it again instead of queuing
	 * new toasts.
	 */
	protected void showToast(String message) {
		if (customToast == null) {
			customToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		} else {
			customToast.setText(message);
		}
		customToast.show();
	}
}
