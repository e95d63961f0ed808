/*
 * DialogTimeOut calls these with itself, just before its window opens or closes.
 */
package com.obtevan.photodive.callback;

import android.app.Dialog;

/**
 * Told when a dialog opens and closes, with the dialog itself so one listener can serve several.
 */
public interface OnDialogChangeListener {
    void onDialogShow(Dialog dialog);

    void onDialogDismiss(Dialog dialog);
}
