/*
 * Settings panel for three camera values: white balance, ISO and colour effect. Each row has a
 * reset button, a step-down button and a step-up button. Each press first writes the new value
 * into the shared Sp object and then asks PhotoManager to apply it. The panel can also be driven
 * by EventBus key events: up and down move a tracked focus along the views' next-focus links, and
 * OK clicks the view in currentView. The on-screen key strip posts those same events, so its taps
 * travel through the bus back to this dialog while it is shown.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.DialogMenuFilterBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.Sp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFilterDialog extends BaseDialog<DialogMenuFilterBinding> implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    public MenuFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_menu_filter;
    }

    @Override
    protected void setClickEvent() {
        // When App.isClick is true a close button is shown; otherwise presses on viewNull go to
        // onClick, which has no case for that view.
        if (App.isClick){
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.btnClose.setOnClickListener(view -> dismiss());
        }else {
            binding.viewNull.setOnClickListener(this);
        }
        // The row-1 title and value act as focus-up and focus-down buttons in onClick.
        binding.include.tvTitle1.setOnClickListener(this);
        binding.include.tvValue1.setOnClickListener(this);
        binding.include.btLeft1.setOnClickListener(this);
        binding.include.btCenter1.setOnClickListener(this);
        binding.include.btRight1.setOnClickListener(this);
        binding.include.btLeft2.setOnClickListener(this);
        binding.include.btCenter2.setOnClickListener(this);
        binding.include.btRight2.setOnClickListener(this);
        binding.include.btLeft3.setOnClickListener(this);
        binding.include.btCenter3.setOnClickListener(this);
        binding.include.btRight3.setOnClickListener(this);
        // These buttons post the same key events that subscribers, this dialog included, react to
        // while registered.
        binding.includeKey.tvDive.setOnClickListener(v -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DIVE)));
        binding.includeKey.tvReturn.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_RETURN)));//返回键
        binding.includeKey.tvUp.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_UP)));//上键
        binding.includeKey.tvOk.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_OK)));//ok键
        binding.includeKey.tvDown.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DOWN)));//下键
    }

    @Override
    protected void setContent() {
        // currentView must be set before any key event arrives, because the up, down and OK
        // handlers dereference it.
        currentView = binding.include.btLeft1;
        binding.include.btLeft1.requestFocus();
        String[] isoArray = context.getResources().getStringArray(R.array.iso_value);
        // iso_index is used directly as an array index, so it must stay within the iso_value
        // array.
        String iso = isoArray[Sp.get().iso_index];
        int whiteBalance = Sp.get().white_balance;
        int colorEffect = Sp.get().color_effect;
        // Zero means automatic for both white balance and colour effect and shows the auto string;
        // other values show as plain numbers.
        binding.include.tvValue1.setText(whiteBalance == 0 ? context.getString(R.string.tv_auto) : whiteBalance + "");
        binding.include.tvValue2.setText(iso);
        binding.include.tvValue3.setText(colorEffect == 0 ? context.getString(R.string.tv_auto) : colorEffect + "");
    }

    private View currentView;

    @Override
    public void onClick(View view) {
        // When App.isClick is false, clicks made while the view is in the pressed state are
        // dropped, so touch presses are ignored and only clicks without the pressed state get
        // through.
        if (!App.isClick && view.isPressed()){
            return;
        }
        switch (view.getId()) {
            case R.id.bt_center_1:
                setWhiteBalance(true);
                break;
            case R.id.bt_center_2:
                setIso(true);
                break;
            case R.id.bt_center_3:
                setColorEffect(true);
                break;
            // Left buttons reset their row to 0, which is index 0 for ISO, and apply it at once.
            case R.id.bt_left_1:
                binding.include.tvValue1.setText("AWB");
                Sp.get().white_balance = 0;
                photoManager.setWhiteBalance();
                break;
            case R.id.bt_left_2:
                String iso = context.getResources().getStringArray(R.array.iso_value)[0];
                binding.include.tvValue2.setText(iso);
                Sp.get().iso_index = 0;
                photoManager.setIso();
                break;
            case R.id.bt_left_3:
                binding.include.tvValue3.setText(context.getString(R.string.tv_auto));
                Sp.get().color_effect = 0;
                photoManager.setColorEffect();
                break;
            case R.id.bt_right_1:
                setWhiteBalance(false);
                break;
            case R.id.bt_right_2:
                setIso(false);
                break;
            case R.id.bt_right_3:
                setColorEffect(false);
                break;
            case R.id.tv_title_1:
                // Focus moves along the current view's next-focus ids, as with the up and down
                // keys; an unset or unmatched id finds no view and leaves focus where it is.
                View upView = findViewById(currentView.getNextFocusUpId());
                if (upView == null) {
                    return;
                }
                currentView = upView;
                upView.requestFocus();
                break;
            case R.id.tv_value_1:
                View downView = findViewById(currentView.getNextFocusDownId());
                if (downView == null) {
                    return;
                }
                currentView = downView;
                downView.requestFocus();
                break;
        }
    }

    /*
       设置白平衡
     */
    private void setWhiteBalance(boolean isAdd) {
        // Steps by one and clamps to 0..7: a step up from 7 stays 7, and a step down from 0 stays
        // 0.
        int wb = Sp.get().white_balance;
        if (isAdd) {
            wb = Math.min(++wb, 7);
        } else {
            wb = Math.max(--wb, 0);
        }
        // 0 shows as AWB, and any other value shows as its number.
        if (wb == 0) {
            binding.include.tvValue1.setText("AWB");
        } else {
            binding.include.tvValue1.setText(wb + "");
        }
        Sp.get().white_balance = wb;
        photoManager.setWhiteBalance();
    }

    /*
       设置ISO
     */
    private void setIso(boolean add) {
        // The index clamps to 0..10, so iso_value needs at least 11 entries; the label and the
        // index are both stored before PhotoManager applies them.
        int index = Sp.get().iso_index;
        if (add) {
            index = Math.min(++index, 10);
        } else {
            index = Math.max(--index, 0);
        }
        String[] isoArray = context.getResources().getStringArray(R.array.iso_value);
        String iso = isoArray[index];
        binding.include.tvValue2.setText(iso);
        Sp.get().iso = iso;
        Sp.get().iso_index = index;
        photoManager.setIso();
    }

    /*
       设置色彩风格
     */
    private void setColorEffect(boolean add) {
        int colorEffect = Sp.get().color_effect;
        if (add) {
            // Clamps to 0..8: 8 stepped up stays 8, and 1 stepped down becomes 0, shown as the
            // auto string.
            colorEffect = Math.min(++colorEffect, 8);
        } else {
            colorEffect = Math.max(--colorEffect, 0);
        }
        if (colorEffect == 0) {
            binding.include.tvValue3.setText(context.getString(R.string.tv_auto));
        } else {
            binding.include.tvValue3.setText(colorEffect + "");
        }
        Sp.get().color_effect = colorEffect;
        photoManager.setColorEffect();
    }

    @Override
    public void show() {
        // Key events reach onEventBust only between show and dismiss.
        EventBus.getDefault().register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean bean) {
        if (bean == null || binding == null) {
            return;
        }
        Log.i("DEV: ", " type=" + bean.type + " key=" + bean.key);
        switch (bean.key) {
            case EventKeyBean.KEY_RETURN:
                dismiss();
                break;
            case EventKeyBean.KEY_UP:
                // Up and down follow the tracked view's next-focus links in the layout; with no
                // linked view the key is ignored.
                View upView = findViewById(currentView.getNextFocusUpId());
                if (upView == null) {
                    return;
                }
                currentView = upView;
                upView.requestFocus();
                break;
            case EventKeyBean.KEY_DOWN:
                View downView = findViewById(currentView.getNextFocusDownId());
                if (downView == null) {
                    return;
                }
                currentView = downView;
                downView.requestFocus();
                break;
            case EventKeyBean.KEY_OK:
                // callOnClick runs the listener without setting the pressed state, so it passes
                // the press guard in onClick unless the view is already pressed.
                currentView.callOnClick();
                break;
        }
    }
}
