/*
 * Popup that steps through ISO values taken from the iso_value string array. Both buttons and the
 * up/down keys route through onClick into setIso, which moves a clamped index and shows the
 * matching string. OK or App.isClick stores the index and string in Sp and calls
 * photoManager.setIso.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.view.View;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout2Binding;
import com.obtevan.photodive.entity.Sp;

public class IsoWindow extends BasePopupWindow<PopLayout2Binding> implements View.OnClickListener {
    /**
     * Index into R.array.iso_value, clamped to 0..10. currentIso is always the string at this
     * index once setIso has run.
     */
    private int currentIndex;
    private String currentIso;

    public IsoWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentIndex = Sp.get().iso_index;
        currentIso = Sp.get().iso;
        // The saved ISO text is shown from the start, since setClickEvent only wires the
        // listeners.
        binding.btValue.setText(currentIso);
    }

    @Override
    protected void setClickEvent() {
        binding.btAdd.setOnClickListener(this);
        binding.btMul.setOnClickListener(this);
    }

    @Override
    protected void doKeyUp() {
        binding.btAdd.callOnClick();
    }

    @Override
    protected void doKeyDown() {
        binding.btMul.callOnClick();
    }

    private void setIso(boolean isAdd) {
        if (isAdd) {
            // Example: an index of 10 stays at 10 on add, and 0 stays at 0 on minus.
            currentIndex = Math.min(currentIndex + 1, 10);
        } else {
            currentIndex = Math.max(currentIndex - 1, 0);
        }
        currentIso = context.getResources().getStringArray(R.array.iso_value)[currentIndex];
        binding.btValue.setText(currentIso);
        if (App.isClick) {
            saveValue();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Button clicks pass when the view is not pressed, as with key-driven callOnClick, or when
        // App.isClick is set.
        if (!v.isPressed() || App.isClick) {
            switch (v.getId()) {
                case R.id.bt_add:
                    setIso(true);
                    break;
                case R.id.bt_mul:
                    setIso(false);
                    break;
            }
        }
    }

    @Override
    protected void doKeyOk() {
        saveValue();
        dismiss();
    }

    private void saveValue() {
        Sp.get().iso = currentIso;
        Sp.get().iso_index = currentIndex;
        photoManager.setIso();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_2;
    }
}
