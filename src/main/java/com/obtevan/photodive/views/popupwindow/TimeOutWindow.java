/*
 * Popup for choosing one of three time-out options with radio buttons. The saved index is checked
 * at start. Keys or a RadioGroup change move the selection, and OK or App.isClick commits it.
 * Committing persists the index and posts a "time_out" event.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout6Binding;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;

public class TimeOutWindow extends BasePopupWindow<PopLayout6Binding> {
    /**
     * Index 0 to 2 of the checked radio child. It has no initializer because it is set inside the
     * super constructor.
     */
    private int currentPos;

    public TimeOutWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().time_out;
    }
    @Override
    protected void setClickEvent() {
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
        // The initial check happens before this listener exists, so showing the popup does not
        // commit.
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
                // With App.isClick set, a choice is saved and the popup closes at once; otherwise
                // only currentPos changes until OK.
                if (App.isClick) {
                    confirmChange();
                    dismiss();
                }
            }

        });
    }
    /**
     * Sp is updated and stored before the event is posted, so subscribers can read the new value
     * from Sp.
     */
    private void confirmChange() {
        Sp.get().time_out = currentPos;
        Sp.write("time_out", currentPos);
        EventBus.getDefault().post(new EventValueBean("time_out", currentPos));
    }
    @Override
    protected void doKeyUp() {
        // Wraps: up from 0 goes to 2. setChecked then fires the change listener with the new
        // button.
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
        return R.layout.pop_layout_6;
    }
}
