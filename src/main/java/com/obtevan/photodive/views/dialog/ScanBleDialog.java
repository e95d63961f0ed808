/*
 * Shows a spinning scan indicator and a list of Bluetooth devices, and reports the chosen row or a
 * back press to a listener. The caller passes in the device list and calls showDialog to show the
 * dialog and bind the list. After the list changes, the caller sends message 1 to myHandler so the
 * adapter redraws. The file button and the manual label open the user manual, and the guide button
 * shows a toast.
 */
package com.obtevan.photodive.views.dialog;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;

import com.obtevan.photodive.R;
import com.obtevan.photodive.adapter.BlueDeviceAdapter;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.callback.OnDeviceDialogShowLinsener;
import com.obtevan.photodive.databinding.DialogScanBinding;
import com.obtevan.photodive.entity.Sp;

import java.util.List;

/**
 * Description：扫描
 */
public class ScanBleDialog extends BaseDialog<DialogScanBinding> implements AdapterView.OnItemClickListener, View.OnClickListener {
    private OnDeviceDialogShowLinsener onDeviceDialogShowLinsener;
    private BlueDeviceAdapter adapter;
    private List<BluetoothDevice> blues;

    /**
     * Message 1 needs the adapter, so it is only valid after the first showDialog.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public ScanBleDialog(Context context, List<BluetoothDevice> blues) {
        super(context);
        this.blues = blues;
    }

    @Override
    protected void setClickEvent() {
        if (App.isClick) {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.btnClose.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    @Override
    protected void setContent() {
        binding.ibtFile.setOnClickListener(this);
        binding.ibtGuide.setOnClickListener(this);
        binding.tvText1.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_scan;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
        // The adapter is created once; later calls hand it the current list instead of building a
        // new one.
        if (adapter == null) {
            adapter = new BlueDeviceAdapter(context, blues);
            binding.lvDevice.setAdapter(adapter);
            binding.lvDevice.setOnItemClickListener(this);
        } else {
            adapter.setDevices(blues);
        }
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        binding.ivPic.startAnimation(operatingAnim);
    }

    public void setOnKeyDownFromDialog(OnDeviceDialogShowLinsener linsener) {
        this.onDeviceDialogShowLinsener = linsener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is forwarded to the listener and the base key handling is skipped for it, so the
        // listener decides what happens. The listener must be set before any back press or item
        // click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDeviceDialogShowLinsener.onKeyDownFromDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // Battery text and icon are refreshed from Sp on every show.
        setPower();
    }

    private void setPower() {
        binding.tvPower.setText(Sp.get().power);
        binding.ivPower.setBackgroundResource(Sp.get().power_img);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position is passed on.
        onDeviceDialogShowLinsener.onListViewItemSelector(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_file:
            case R.id.tv_text_1:
                new UserManualDialog(context).show();
                break;
            case R.id.ibt_guide:
                showToast("请稍后再试！");
                break;
        }
    }
}
