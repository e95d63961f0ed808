/*
 * Full-screen ImageView that displays a bitmap scaled to fit, opened with showDialog and closed by
 * dismiss or a touch. The bitmap can be set before the preview is shown or while it is up.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obtevan.photodive.callback.OnDialogStateChangeListener;

/**
 * Full-window view of the picture just taken. The caller closes it with a housing key; a tap
 * closes it too.
 */
public class DialogPreview extends Dialog {
	private OnDialogStateChangeListener onDialogStateChange;
	private ImageView img_preview;

	public DialogPreview(Context context, int theme,
			OnDialogStateChangeListener onDialogStateChange) {
		super(context, theme);
		this.onDialogStateChange = onDialogStateChange;
		img_preview = new ImageView(context);
		img_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(img_preview);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	public void setBitmap(Bitmap bitmap) {
		img_preview.setImageBitmap(bitmap);
	}

	/**
	 * A shot taken while the preview is still up only replaces the picture.
	 */
	public void showDialog() {
		if (!isShowing()) {
			onDialogStateChange.onDialogShow();
			show();
		}
	}

	@Override
	public void dismiss() {
		// A dismiss on a closed preview stays silent, so the listener never hears two closes in a
		// row.
		if (isShowing()) {
			onDialogStateChange.onDialogDismiss();
		}
		super.dismiss();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
		}
		// Every touch event is consumed, including the moves and ups after the closing touch-down.
		return true;
	}
}
