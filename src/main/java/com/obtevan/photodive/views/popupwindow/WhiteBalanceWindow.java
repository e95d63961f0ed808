/*
 * Adjusts a white-balance level between 0 and 7 in a popup, where 0 is displayed as the tv_awb
 * string and other levels as their number. Up and down keys trigger the add and subtract buttons
 * through code, and both routes end in setWhiteBalance, which clamps the level and refreshes the
 * label. With App.isClick set, each step commits and closes the popup; otherwise only the OK key
 * commits. Committing stores the level in Sp, persists it under "white_balance" and calls
 * photoManager to apply it.
 */
package com.obtevan.photodive.views.popupwindow;

import android.content.Context;
import android.view.View;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.PopLayout2Binding;
import com.obtevan.photodive.entity.Sp;

public class WhiteBalanceWindow extends BasePopupWindow<PopLayout2Binding> implements View.OnClickListener {
    private int currentValue;
    public WhiteBalanceWindow(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        super.initContent();
        currentValue = Sp.get().white_balance;
        binding.btValue.setText(currentValue == 0 ? context.getString(R.string.tv_awb) : ("" + currentValue));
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

    @Override
    protected void doKeyOk() {
        confirmChange();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Real touches are dropped unless App.isClick is set; callOnClick from the keys does not
        // put the view in the pressed state, so key input always gets through.
        if (v.isPressed() && !App.isClick){
            return;
        }
        switch (v.getId()){
            case  R.id.bt_add:setWhiteBalance(true);break;
            case R.id.bt_mul: setWhiteBalance(false);break;
        }
    }

    /**
     * 设置白平衡值
     * @param add true：增加   false：减少
     */
    private void setWhiteBalance(boolean add) {
        if (add){
            // Clamped at both ends, e.g. 7 stays 7 on add and 0 stays 0 on subtract.
            currentValue = Math.min(currentValue + 1,7);
        }else {
            currentValue = Math.max(currentValue - 1,0);
        }
        if (currentValue == 0){
            binding.btValue.setText(context.getString(R.string.tv_awb));
        }else {
            binding.btValue.setText("" + currentValue);
        }
        if (App.isClick){
            confirmChange();
            dismiss();
        }
    }

    /**
     * 确认修改
     */
    private void confirmChange() {
        Sp.get().white_balance = currentValue;
        Sp.write("white_balance",currentValue);
        photoManager.setWhiteBalance();
    }

    @Override
    protected int getLayoutId(){
        return R.layout.pop_layout_2;
    }
}
