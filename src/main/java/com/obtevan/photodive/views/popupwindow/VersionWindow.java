/*
 * Read-only popup that fills three text views with software, hardware and firmware version
 * strings. The hardware and firmware strings come from Sp. It has no click handling, ignores
 * up/down keys, and closes on OK or return.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.PopLayout9Binding;
import com.obtevan.photodive.entity.Sp;

public class VersionWindow extends BasePopupWindow<PopLayout9Binding> {

    public VersionWindow(Context context) {
        super(context);
    }
    @Override
    protected void initContent() {
        super.initContent();
        // Each line is filled through a format string resource with one argument.
        binding.tv1.setText(context.getString(R.string.software_p, "1.0.6"));
        binding.tv2.setText(context.getString(R.string.hardware_p, Sp.get().hardware));
        binding.tv3.setText(context.getString(R.string.firmware_p, Sp.get().firmware));
    }
    @Override
    protected void setClickEvent() {

    }

    @Override
    protected void doKeyDown() {

    }

    @Override
    protected void doKeyUp() {

    }

    /**
     * OK simply closes the popup; there is no setting to save.
     */
    @Override
    protected void doKeyOk() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_9;
    }
}
