/*
 * Shows the bundled user_manual.pdf asset in a PDF view. It closes on a background tap, the close
 * button, or the return or OK key. show registers with EventBus and loads the file once the dialog
 * is up. dismiss unregisters and then recycles the PDF view, so each show loads the document
 * again.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.util.Log;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.DialogUserManualBinding;
import com.obtevan.photodive.entity.EventKeyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：用户手册
 */
public class UserManualDialog extends BaseDialog<DialogUserManualBinding> {

    public UserManualDialog(Context context) {
        super(context);
    }

    @Override
    protected void setClickEvent() {
        binding.viewBg.setOnClickListener(v -> {
            dismiss();
        });
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        EventBus.getDefault().register(this);
        super.show();
        // Loads after super.show, with annotation rendering turned off.
        binding.pdfView.fromAsset("user_manual.pdf")
                .enableAnnotationRendering(false)
                .load();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
        binding.pdfView.recycle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean event) {
        if (event == null || binding == null) {
            return;
        }
        Log.i("TOM: ", " type=" + event.type + " key=" + event.key);
        switch (event.key) {
            case EventKeyBean.KEY_RETURN:
            case EventKeyBean.KEY_OK:
                dismiss();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_user_manual;
    }

    @Override
    protected void setContent() {

    }
}
