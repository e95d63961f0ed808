/*
 * Lets the user step a zoom level and cycle a focus mode, either from its on-screen key buttons or
 * from key events. Each on-screen key posts an EventKeyBean to EventBus. While the dialog is shown
 * it is itself a subscriber, so taps and outside key events both end up in onEventBust. Zoom
 * changes go through mZoom to the seek bar and photoManager. Focus changes go through changeModel,
 * which saves the mode, broadcasts it and syncs the radio group.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.DialogMenuZoomBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuZoomDialog extends BaseDialog<DialogMenuZoomBinding> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Zoom level. Key presses move it in steps of 20 within 0..100; a drag can set any progress,
     * which is snapped down to a multiple of 20 when the drag ends.
     */
    private int mZoom;
    /**
     * Focus mode 0, 1 or 2, also used as the child index in the radio group.
     */
    private int currentModel = 0;

    public MenuZoomDialog(Context context) {
        super(context);
    }

    @Override
    protected void setClickEvent() {
        // With the flag set, a close button is shown. Otherwise taps on the background view are
        // consumed and do nothing, and the return key still dismisses.
        if (App.isClick) {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.btnClose.setOnClickListener(v -> {
                dismiss();
            });
        } else {
            binding.viewNull.setOnClickListener(v -> {
                // swallow clicks on the background
            });
        }
        binding.includeKey.tvDive.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DIVE));
        });
        binding.includeKey.tvReturn.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_RETURN));
        });
        binding.includeKey.tvUp.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_UP));
        });
        binding.includeKey.tvOk.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_OK));
        });
        binding.includeKey.tvDown.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DOWN));
        });

        // Enables dragging, while setContent disables the bar, so whichever of the two the base
        // class runs last decides whether it can be dragged. Key presses move it either way.
        binding.seekbar.setEnabled(true);
        // Tapping the mode label advances to the next mode, as the OK key does.
        binding.include.tvValue1.setOnClickListener(v -> {
            changeModel();
        });
        binding.include.rgContent.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            if (null != rb) {
                // Only a tap (the button is pressed) is handled here; a check made by changeModel
                // has already been applied. The checked id maps to mode 0, 1 or 2.
                if (rb.isPressed()) {
                    String text = rb.getText().toString();
                    binding.include.tvValue1.setText(text);
                    switch (checkedId) {
                        case R.id.bt_1:
                            currentModel = 0;
                            break;
                        case R.id.bt_2:
                            currentModel = 1;
                            break;
                        case R.id.bt_3:
                            currentModel = 2;
                            break;
                    }
                    changeModel(currentModel);
                }
            }
        });
    }

    @Override
    protected void setContent() {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i(TAG, "onProgressChanged: progress - " + progress);
                mZoom = progress;
                setZoom();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Integer division snaps down to a step of 20: for 57, 57 / 20 = 2 and 2 * 20 =
                // 40. Setting 40 fires onProgressChanged again, which applies zoom 40.
                progress /= 20;
                Log.i(TAG, "onStopTrackingTouch: progress = " + progress);
                seekBar.setProgress(progress * 20);
            }
        });

        binding.seekbar.setEnabled(false);
    }

    private void setZoom() {
        photoManager.setZoom(mZoom);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_menu_zoom;
    }

    @Override
    public void show() {
        // EventBus refuses to register the same subscriber twice, so each show must be matched by
        // a dismiss before the next show.
        EventBus.getDefault().register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean event) {
        if (event == null || binding == null) {
            return;
        }
        Log.i("TOM: ", " type=" + event.type + " key=" + event.key);
        switch (event.key) {
            case EventKeyBean.KEY_DOWN:
                // Down lowers the zoom by 20 but not below 0 (10 becomes 0), and up raises it by
                // 20 but not above 100. setZoom is also called directly, so the camera gets the
                // value even when the progress is unchanged and the seek bar reports nothing.
                mZoom = Math.max(mZoom - 20, 0);
                binding.seekbar.setProgress(mZoom);
                setZoom();
                break;
            case EventKeyBean.KEY_UP:
                mZoom = Math.min(mZoom + 20, 100);
                binding.seekbar.setProgress(mZoom);
                setZoom();
                break;
            case EventKeyBean.KEY_OK:
                changeModel();
                break;
            case EventKeyBean.KEY_RETURN:
                dismiss();
                break;
        }
    }


    private void changeModel() {
        // Cycles 0, 1, 2, then back to 0.
        if ((currentModel + 1) > 2) {
            currentModel = 0;
        } else {
            currentModel++;
        }
        changeModel(currentModel);
    }

    private void changeModel(int model) {
        // Saves the mode, broadcasts it under "af" and applies it to the camera, then updates the
        // radio group.
        Sp.get().focus_mode = model;
        EventBus.getDefault().post(new EventValueBean("af", model));
        photoManager.setFocusModel(model);
        // Relies on the radio buttons being the group's first children, in mode order.
        RadioButton rb = (RadioButton) binding.include.rgContent.getChildAt(model);
        if (null != rb) {
            rb.setChecked(true);
            binding.include.tvValue1.setText(rb.getText());
        }
    }
}
