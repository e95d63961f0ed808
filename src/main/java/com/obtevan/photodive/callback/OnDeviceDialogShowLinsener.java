package com.obtevan.photodive.callback;

/**
 * Events of the Bluetooth device list dialogs.
 */
public interface OnDeviceDialogShowLinsener {
    /**
     * Back was pressed in the dialog (the hosts treat it as an exit press).
     */
    void onKeyDownFromDialog();

    /**
     * A device row was chosen; position indexes the device list shared with the dialog.
     */
    void onListViewItemSelector(int position);
}
