/*
 * The dialogs here call onDialogShow just before show() and onDialogDismiss before closing.
 */
package com.obtevan.photodive.callback;

/**
 * Told when a dialog of the old main screen (MainActivityTest) opens and closes.
 */
public interface OnDialogStateChangeListener {
    void onDialogShow();

    void onDialogDismiss();
}
