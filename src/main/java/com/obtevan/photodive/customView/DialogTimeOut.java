/*
 * Black full-screen dialog that stays up until any key or touch. Each constructor stores one kind
 * of listener and leaves the other null, so showDialog and dismiss notify only the one given.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import com.obtevan.photodive.callback.OnDialogChangeListener;
import com.obtevan.photodive.callback.OnDialogStateChangeListener;

/**
 * Screen saver shown when the inactivity time-out passes: a black full-screen window. Any key or
 * touch that reaches it closes it. Show and dismiss are reported to the listener given to the
 * constructor, NewActivity's (with the dialog) or MainActivityTest's (without).
 */
public class DialogTimeOut extends Dialog {
	private OnDialogChangeListener changeListener;
	private OnDialogStateChangeListener stateListener;

	public DialogTimeOut(Context context, int themeResId, OnDialogChangeListener changeListener) {
		super(context, themeResId);
		this.changeListener = changeListener;
		initView(context);
	}

	public DialogTimeOut(Context context, int themeResId, OnDialogStateChangeListener stateListener) {
		super(context, themeResId);
		this.stateListener = stateListener;
		initView(context);
	}

	private void initView(Context context) {
		View view = new View(context);
		view.setBackgroundColor(Color.BLACK);
		// The black view fills a window that is itself made full size, so the whole screen is
		// covered.
		setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * The listener is told before the window opens.
	 */
	public void showDialog() {
		if (changeListener != null) {
			changeListener.onDialogShow(this);
		}
		if (stateListener != null) {
			stateListener.onDialogShow();
		}
		show();
	}

	/**
	 * The listener is told before the window closes; back and cancel end here too.
	 */
	@Override
	public void dismiss() {
		// There is no isShowing check here, so each dismiss call reports a close, even on a closed
		// dialog.
		if (changeListener != null) {
			changeListener.onDialogDismiss(this);
		}
		if (stateListener != null) {
			stateListener.onDialogDismiss();
		}
		super.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, Back included, closes the dialog and is consumed, so the waking key does
		// nothing else.
		dismiss();
		return true;
	}

	/**
	 * The black view takes no touches, so every touch-down on the window arrives here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
		}
		// The moves and ups of the waking touch are consumed too.
		return true;
	}
}
