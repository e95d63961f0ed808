/*
 * Shows a brief confirmation dialog with no controls that closes itself 1.5 seconds after its
 * content is built.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.DialogConnectSuccessBinding;

public class ConnectSuccessDialog extends BaseDialog<DialogConnectSuccessBinding> {

    public ConnectSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void setClickEvent() {

    }

    @Override
    protected void setContent() {
        // The delayed dismiss is posted from onCreate, so it is scheduled once per dialog
        // instance.
        binding.getRoot().postDelayed(this::dismiss,1500);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_connect_success;
    }

}
