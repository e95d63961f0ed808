/*
 * Shows the media files of one folder in a four-column grid that myHandler messages drive.
 * showDialog re-reads the folder, resets the selection and installs a fresh adapter with the click
 * listener. The handler then moves the selection with wrap-around, or hands the list and selected
 * index to that listener. Open is reported on every showDialog; close is reported only when the
 * window was showing.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;

import com.obtevan.photodive.adapter.PicGridAdapter;
import com.obtevan.photodive.callback.OnDialogStateChangeListener;
import com.obtevan.photodive.callback.OnPicClickLisener;
import com.obtevan.photodive.utils.MediaFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-window grid of the photos and videos in MediaFileUtils.VIDEO_FOLDER, newest first. A tap
 * or the OK key (message 30) opens an item through the OnPicClickLisener; messages 40 and 50 move
 * the selection back and forth, wrapping around like the adapter's focus ring.
 */
public class DialogPicGrid extends Dialog {
	private Context context;
	private OnDialogStateChangeListener onDialogStateChange;
	private OnPicClickLisener onPicClickLisener;
	private GridView gv_pic;
	private List<String> list_media = new ArrayList<String>();
	/**
	 * Kept in 0..size-1 by the modulo steps and reset on each show.
	 */
	private int selected = 0;

	public DialogPicGrid(Context context, int theme,
			OnDialogStateChangeListener onDialogStateChange) {
		super(context, theme);
		this.context = context;
		this.onDialogStateChange = onDialogStateChange;
		gv_pic = new GridView(context);
		gv_pic.setNumColumns(4);
		setContentView(gv_pic);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	/**
	 * Must be called before showDialog(), which hands the listener to a new adapter.
	 */
	public void setOnPicClickLisener(OnPicClickLisener onPicClickLisener) {
		this.onPicClickLisener = onPicClickLisener;
	}

	/**
	 * The folder is read again on every show, so new shots appear; the selection starts at the
	 * newest item.
	 */
	public void showDialog() {
		List<String> pictures = MediaFileUtils.getPictures(MediaFileUtils.VIDEO_FOLDER);
		// A null scan result becomes an empty list, so the handler then ignores every key.
		list_media = pictures != null ? pictures : new ArrayList<String>();
		selected = 0;
		// A new adapter each time picks up the listener set before this call.
		gv_pic.setAdapter(new PicGridAdapter(context, list_media, onPicClickLisener));
		onDialogStateChange.onDialogShow();
		show();
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			onDialogStateChange.onDialogDismiss();
		}
		super.dismiss();
	}

	/**
	 * Scrolls to the selected item and focuses its cell (the adapter gives each cell the id of
	 * its position) when it is on screen.
	 */
	private void select(int position) {
		selected = position;
		gv_pic.setSelection(position);
		// Null for a cell not currently laid out; then only the scroll position changes.
		View cell = gv_pic.findViewById(position);
		if (cell != null) {
			cell.requestFocus();
		}
	}

	public Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int size = list_media.size();
			// An empty list skips everything, which also keeps the modulo below from dividing by
			// zero.
			if (size > 0) {
				switch (msg.what) {
				case 30:// 确认：打开选中项
					onPicClickLisener.onPicClickLisener(list_media, selected);
					break;
				case 40:// 上一项
					// Adding size first keeps the value non-negative: with 5 items and selected 0,
					// (0 + 5 - 1) % 5 = 4, the last item.
					select((selected + size - 1) % size);
					break;
				case 50:// 下一项
					// With 5 items and selected 4, (4 + 1) % 5 = 0 wraps to the first item.
					select((selected + 1) % size);
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}

	};
}
