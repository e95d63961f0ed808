/*
 * Shows one picture, given as a bitmap or a file path, and closes on the close button or on the
 * return or OK key. Each showDialog call shows the dialog first and then loads the image into the
 * view with Glide. dismiss unregisters from EventBus and recycles any bitmap it was given.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.DialogPreviewBinding;
import com.obtevan.photodive.entity.EventKeyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：预览
 */
public class PreViewDialog extends BaseDialog<DialogPreviewBinding> {
    /**
     * A bitmap passed in is recycled on dismiss, so the caller must not use it afterwards.
     */
    private Bitmap bitmap;
    private String path;

    public PreViewDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_preview;
    }

    @Override
    protected void setClickEvent() {
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void showDialog(Bitmap bitmap) {
        this.bitmap = bitmap;
        show();
        // Loading comes after show; initData does nothing while the binding is still null.
        initData();
    }

    public void showDialog(String path) {
        this.path = path;
        // A bitmap of an earlier show (recycled at its dismiss) is not shown again.
        this.bitmap = null;
        show();
        initData();
    }

    @Override
    protected void setContent() {

    }

    private void initData() {
        if (binding == null) {
            return;
        }
        Glide.with(context)
                .load(bitmap != null ? bitmap : path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_launcher)
                .into(binding.ivPic);
    }

    @Override
    public void show() {
        EventBus.getDefault().register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        if (bitmap != null) {
            bitmap.recycle();
            System.gc();
        }
        super.dismiss();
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
}
