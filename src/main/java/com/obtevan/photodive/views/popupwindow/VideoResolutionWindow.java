/*
 * Shows a three-option radio popup for the video resolution index, starting from the value stored
 * in Sp. Up and down keys move the selection with wraparound and check the matching radio button,
 * which fires the group listener that updates currentPos. Touch presses are ignored unless
 * App.isClick is set, and then any change commits at once. Committing writes the index to the
 * in-memory Sp object, persists it under "resolution_video" and posts an EventValueBean on the
 * default EventBus.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout8Binding;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;

public class VideoResolutionWindow extends BasePopupWindow<PopLayout8Binding> {
    /**
     * Index 0 to 2 of the selected option, used both as the stored setting and as the child
     * position in rgContent.
     */
    private int currentPos;
    public VideoResolutionWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().resolution_video;
    }

    @Override
    protected void setClickEvent() {
        //相机状态设置
        ((RadioButton)binding.rgContent.getChildAt(currentPos)).setChecked(true);
        // Registered after the saved choice is checked, so restoring that choice does not fire
        // this listener.
        binding.rgContent.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (((RadioButton)radioGroup.findViewById(checkId)).isPressed() && !App.isClick){
                return;
            }
            switch (checkId){
                case R.id.bt_1: currentPos = 0;break;
                case R.id.bt_2: currentPos = 1;break;
                case R.id.bt_3: currentPos = 2;break;
            }
            if (App.isClick){
                confirmChange();
                dismiss();
            }
        });
    }

    /**
     * 确认修改
     */
    private void confirmChange() {
        Sp.get().resolution_video = currentPos;
        Sp.write("resolution_video",currentPos);
        EventBus.getDefault().post(new EventValueBean("resolution_video",currentPos));
        if (App.isClick){
            dismiss();
        }
    }

    @Override
    protected void doKeyUp() {
        // Wraps below zero, e.g. 0 becomes 2; the setChecked call then re-enters the listener,
        // which maps the button id back to the same index.
        currentPos = (currentPos -1 < 0) ?  2 : currentPos -1;
        ((RadioButton)binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyDown() {
        currentPos = (currentPos +1 > 2) ?  0 : currentPos + 1 ;
        ((RadioButton)binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyOk() {
        confirmChange();
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_8;
    }
}
