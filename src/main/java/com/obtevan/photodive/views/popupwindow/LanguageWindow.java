/*
 * Popup for choosing the language setting with radio buttons. The saved index is checked at start.
 * A RadioGroup change or the up/down keys move the selection, and OK or App.isClick writes the
 * index to Sp.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout7Binding;
import com.obtevan.photodive.entity.Sp;

public class LanguageWindow extends BasePopupWindow<PopLayout7Binding> {
    /**
     * Index of the checked radio child. It has no initializer because it is assigned during the
     * super constructor.
     */
    private int currentPos;

    public LanguageWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().language;
    }

    @Override
    protected void setClickEvent() {
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
        // The listener is attached after the initial check, so opening the popup does not save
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
                if (App.isClick) {
                    confirmChange();
                    dismiss();
                }
            }
        });
    }

    /**
     * Writes both the Sp field and the stored value under "language"; nothing else is notified.
     */
    private void confirmChange() {
        Sp.get().language = currentPos;
        Sp.write("language", currentPos);
    }

    @Override
    protected void doKeyUp() {
        // Key navigation cycles only between positions 0 and 1: up from 0 goes to 1, and down from
        // 1 goes to 0.
        currentPos = currentPos - 1 < 0 ? 1 : currentPos - 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyDown() {
        currentPos = currentPos + 1 > 1 ? 0 : currentPos + 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyOk() {
        confirmChange();
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_7;
    }
}
