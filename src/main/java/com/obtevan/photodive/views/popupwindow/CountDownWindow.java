/*
 * Popup for choosing the camera countdown timer from eight radio buttons. The button for the saved
 * index is checked, and the choice can be moved by up/down keys or by a change in the RadioGroup.
 * The choice is committed by OK, or at once when App.isClick is set. Committing writes Sp and
 * posts a "countdown_timer" event.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout10Binding;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;

public class CountDownWindow extends BasePopupWindow<PopLayout10Binding> {
    /**
     * Index 0 to 7 of the checked child in rgContent. It has no initializer because it is assigned
     * during the super constructor.
     */
    private int currentPos;

    public CountDownWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().camera_countdown_timer;
    }

    @Override
    protected void setClickEvent() {
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
        // The initial check above happens before this listener is attached, so it does not trigger
        // a commit.
        binding.rgContent.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // Changes pass when the button is not in a pressed state, as with key-driven
            // setChecked, or when App.isClick is set.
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
                    case R.id.bt_4:
                        currentPos = 3;
                        break;
                    case R.id.bt_5:
                        currentPos = 4;
                        break;
                    case R.id.bt_6:
                        currentPos = 5;
                        break;
                    case R.id.bt_7:
                        currentPos = 6;
                        break;
                    case R.id.bt_8:
                        currentPos = 7;
                        break;
                    default:
                        break;
                }
                // When App.isClick is set, a selection saves and closes at once; otherwise only
                // currentPos changes until OK is pressed.
                if (App.isClick) {
                    confirmChange();
                    dismiss();
                }
            }

        });
    }

    /**
     * Updates the in-memory Sp field and the stored value under the same key, then posts the new
     * index to EventBus subscribers.
     */
    private void confirmChange() {
        Sp.get().camera_countdown_timer = currentPos;
        Sp.write("camera_countdown_timer", currentPos);
        EventBus.getDefault().post(new EventValueBean("countdown_timer", currentPos));
    }

    @Override
    protected void doKeyUp() {
        // Wraps around: up from 0 goes to 7. setChecked then fires the listener, which sets the
        // same index again and commits if App.isClick is set.
        currentPos = currentPos - 1 < 0 ? 7 : currentPos - 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyDown() {
        // Wraps around: down from 7 goes to 0.
        currentPos = currentPos + 1 > 7 ? 0 : currentPos + 1;
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
    }

    @Override
    protected void doKeyOk() {
        confirmChange();
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_10;
    }
}
