/*
 * Popup that steps an exposure compensation value up and down between the bounds reported by
 * photoManager. It shows the value on btValue, with 0 shown as the auto string. The add and minus
 * buttons change the value, and so do the up/down keys, which trigger those buttons' listeners. OK
 * or App.isClick saves the value to Sp and calls photoManager.setExposure.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout2Binding;
import com.obtevan.photodive.entity.Sp;

public class ExposureWindow extends BasePopupWindow<PopLayout2Binding> {
    /**
     * The value is clamped to minValue..maxValue; 0 is displayed as the auto label rather than a
     * number.
     */
    private int currentValue;
    private int maxValue, minValue;

    public ExposureWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentValue = Sp.get().exposure;
        maxValue = photoManager.getMaxExposure();
        minValue = photoManager.getMinExposure();
    }

    @Override
    protected void setClickEvent() {
        binding.btValue.setText(currentValue == 0 ? context.getString(R.string.tv_auto) : "" + currentValue);
        binding.btAdd.setOnClickListener(v -> {
            if (!v.isPressed() || App.isClick) {
                // Clamped at the maximum. Example: with maxValue 3, a press at 3 stays at 3.
                currentValue = Math.min(currentValue + 1, maxValue);
                binding.btValue.setText(currentValue == 0 ? context.getString(R.string.tv_auto) : "" + currentValue);
                if (App.isClick) {
                    saveValue();
                    dismiss();
                }
            }
        });
        binding.btMul.setOnClickListener(v -> {
            if (!v.isPressed() || App.isClick) {
                currentValue = Math.max(currentValue - 1, minValue);
                binding.btValue.setText(currentValue == 0 ? context.getString(R.string.tv_auto) : "" + currentValue);
                if (App.isClick) {
                    saveValue();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void doKeyUp() {
        // callOnClick runs the listener without setting the pressed state, so the guard in the
        // listener passes.
        binding.btAdd.callOnClick();
    }

    @Override
    protected void doKeyDown() {
        binding.btMul.performClick();
    }

    @Override
    protected void doKeyOk() {
        saveValue();
        dismiss();
    }

    /**
     * The Sp field is set before photoManager.setExposure is called.
     */
    private void saveValue() {
        Sp.get().exposure = currentValue;
        Sp.write("exposure_compensation", currentValue);
        photoManager.setExposure();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_2;
    }

}
