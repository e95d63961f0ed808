/*
 * Shows Bluetooth devices in a ListView whose adapter shares the caller's list, and passes the
 * user's choices to callbacks. The caller fills its list and sends message 1, calls showDialog to
 * open and dismiss to close. The state listener hears only real opens and closes. Row taps pass
 * the list position, and Back goes to the callback instead of closing the list.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtevan.photodive.adapter.BlueDeviceAdapter;
import com.obtevan.photodive.callback.OnDeviceDialogShowLinsener;
import com.obtevan.photodive.callback.OnDialogStateChangeListener;

import java.util.List;

/**
 * List of the Bluetooth devices found by the scan. The list is the caller's own object: the caller
 * fills it and sends message 1 to myHandler. A tap picks a device, back asks the caller to exit.
 */
public class DialogDeviceList extends Dialog implements AdapterView.OnItemClickListener {
	private OnDialogStateChangeListener onDialogStateChange;
	private OnDeviceDialogShowLinsener onDeviceDialogShowLinsener;
	/**
	 * Never copied here, so positions on screen and in the caller's list match.
	 */
	private List<BluetoothDevice> devices;
	private BlueDeviceAdapter adapter;

	/**
	 * The adapter is made here, so message 1 may arrive before the first showDialog().
	 */
	public DialogDeviceList(Context context, int theme,
			OnDialogStateChangeListener onDialogStateChange,
			List<BluetoothDevice> devices) {
		super(context, theme);
		this.onDialogStateChange = onDialogStateChange;
		this.devices = devices;
		ListView lv_device = new ListView(context);
		adapter = new BlueDeviceAdapter(context, devices);
		lv_device.setAdapter(adapter);
		lv_device.setOnItemClickListener(this);
		setContentView(lv_device);
	}

	public void setOnKeyDownFromDialog(OnDeviceDialogShowLinsener linsener) {
		this.onDeviceDialogShowLinsener = linsener;
	}

	public void showDialog() {
		// Handing over the same list also refreshes the rows, so showDialog shows the latest
		// devices even without message 1.
		adapter.setDevices(devices);
		// Opening a list that is already open only refreshes it and does not report a second show.
		if (!isShowing()) {
			onDialogStateChange.onDialogShow();
			show();
		}
	}

	/**
	 * The caller dismisses on every connection, also when the list was never shown; only a real
	 * close is reported.
	 */
	@Override
	public void dismiss() {
		if (isShowing()) {
			onDialogStateChange.onDialogDismiss();
		}
		super.dismiss();
	}

	/**
	 * Back goes to the listener and does not close the list (super is skipped, so no cancel).
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onDeviceDialogShowLinsener.onKeyDownFromDialog();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onDeviceDialogShowLinsener.onListViewItemSelector(position);
	}

	/**
	 * Message 1: the shared list changed.
	 */
	public Handler myHandler = new Handler() {

		// Runs on the looper of the thread that built the dialog, whichever thread sends message
		// 1.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				adapter.notifyDataSetChanged();
			}
			super.handleMessage(msg);
		}

	};
}
