/*
 * Popup for choosing one of three image resolutions with radio buttons. The index saved in Sp is
 * checked at start. Keys or a RadioGroup change move the selection, and OK or App.isClick commits
 * it. Committing persists the index, calls photoManager.setPictureSizes and posts a
 * "resolution_img" event.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout3Binding;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;

public class ImgResolutionWindow extends BasePopupWindow<PopLayout3Binding> {
    /**
     * Index 0 to 2 of the checked radio child. It has no initializer because it is set during the
     * super constructor.
     */
    private int currentPos;

    public ImgResolutionWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().resolution_img;
    }
    @Override
    protected void setClickEvent() {
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
        // The listener is attached after the initial check, so opening the popup does not commit
        // anything.
        binding.rgContent.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            if (!button.isPressed() || App.isClick) {
                switch (checkedId) {
                    case R.id.bt_1:
                        currentPos = 0;
                        break;
                    case R.id.bt_2:
                        currentPos = 1;
                        break;
                    case R.id.bt_3:
                        currentPos = 2;
                        break;
                    default:
                        break;
                }
                // With App.isClick set, choosing saves and closes at once; otherwise the choice
                // waits for OK.
                if (App.isClick) {
                    confirmChange();
                    dismiss();
                }
            }

        });
    }
    /**
     * Sp is updated before setPictureSizes is called, and the event is posted last.
     */
    private void confirmChange() {
        Sp.get().resolution_img = currentPos;
        Sp.write("resolution_img", currentPos);
        photoManager.setPictureSizes();
        EventBus.getDefault().post(new EventValueBean("resolution_img", currentPos));
    }
    @Override
    protected void doKeyUp() {
        // Wraps from 0 to 2 going up and from 2 to 0 going down. setChecked fires the change
        // listener for the newly checked button.
        currentPos = currentPos - 1 < 0 ? 2 : currentPos - 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyDown() {
        currentPos = currentPos + 1 > 2 ? 0 : currentPos + 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyOk() {
        confirmChange();
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_3;
    }
}
