/*
 * Popup for choosing a video container format from three radio buttons. It keeps both the radio
 * index and the matching file extension. The index is read from Sp at start. Keys or a RadioGroup
 * change set both the index and the extension, and OK or App.isClick writes both values to Sp.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.widget.RadioButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout5Binding;
import com.obtevan.photodive.entity.Sp;

public class VideoFormatWindow extends BasePopupWindow<PopLayout5Binding> {
    private int currentPos;
    /**
     * Extension string that pairs with currentPos: index 0 is ".raw", 1 is ".mov" and 2 is ".mp4".
     */
    private String format;

    public VideoFormatWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentPos = Sp.get().video_format;
        format = Sp.get().v_format;
    }

    @Override
    protected void setClickEvent() {
        ((RadioButton) binding.rgContent.getChildAt(currentPos)).setChecked(true);
        binding.rgContent.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            if (!button.isPressed() || App.isClick) {
                // Defaults to ".mp4" so that an unmatched id still leaves a valid extension;
                // currentPos is left unchanged in that case.
                format = ".mp4";
                switch (checkedId) {
                    case R.id.bt_1:
                        currentPos = 0;
                        format = ".raw";
                        break;
                    case R.id.bt_2:
                        currentPos = 1;
                        format = ".mov";
                        break;
                    case R.id.bt_3:
                        currentPos = 2;
                        format = ".mp4";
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

    @Override
    protected void doKeyUp() {
        // Only the index changes here. setChecked fires the listener, which sets format to match
        // the new button.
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

    /**
     * Index and extension are stored as separate keys and must be written together to stay paired.
     */
    private void confirmChange() {
        Sp.get().video_format = currentPos;
        Sp.write("video_format", currentPos);
        Sp.get().v_format = format;
        Sp.write("v_format", format);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_5;
    }
}
