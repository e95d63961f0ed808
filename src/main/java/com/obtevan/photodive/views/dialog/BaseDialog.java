/*
 * Gives each dialog in this package a shared setup. onCreate inflates the subclass's data-binding
 * layout, fetches the shared PhotoManager and applies the window settings. It then calls
 * setContent and then setClickEvent, so both hooks can use binding and photoManager. show and
 * dismiss notify an optional listener before the platform dialog acts. showToast keeps one toast
 * per dialog and updates it.
 */
package com.obtevan.photodive.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.R;
import com.obtevan.photodive.callback.OnDialogChangeListener;
import com.obtevan.photodive.tools.PhotoManager;

/**
 * SV is the generated binding class for the layout that getLayout names; binding stays null until
 * onCreate runs on the first show.
 */
public abstract class BaseDialog<SV extends ViewDataBinding> extends Dialog {
    protected Context context;
    protected SV binding;
    protected OnDialogChangeListener changeListener;
    protected Window window;
    protected PhotoManager photoManager;
    private Toast customToast;

    public BaseDialog(Context context) {
        super(context,R.style.dialog_base);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * 传递显隐状态给监听者
     */
    public void setStateChangeListener(OnDialogChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout must name a data-binding layout whose generated class matches SV; the root is
        // inflated without a parent and becomes the whole dialog content.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayout(), null, false);
        setContentView(binding.getRoot());
        photoManager = PhotoManager.getInstance(context);
        // Window setup runs before the subclass hooks, and setContent runs before setClickEvent,
        // so listeners are attached after the initial content is in place.
        normalSetting();
        setContent();
        setClickEvent();
    }

    /**
     * 绑定click事件
     */
    protected abstract void setClickEvent();

    /**
     * 设置Content类文本内容
     */
    protected abstract void setContent();

    protected void normalSetting() {
        setCanceledOnTouchOutside(true);
        window = getWindow();
        // Animation style and gravity come from overridable hooks, so a subclass can change them
        // without touching the layout params below.
        window.setWindowAnimations(getWindowAnimationsStyles());
        window.setGravity(getWindowGravity());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is stretched to fill the screen with zero decor padding, so the layout's own
        // root decides where the content sits.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    protected int getWindowAnimationsStyles() {
        return R.style.dialog_anim;
    }

    @Override
    public void show() {
        // The listener hears of the show before the window appears; with no listener set the call
        // goes straight to the dialog.
        if (changeListener != null) {
            changeListener.onDialogShow(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissal is reported before the window goes, again only when a listener was set.
        if (changeListener != null) {
            changeListener.onDialogDismiss(this);
        }
        super.dismiss();
    }

    /**
     * 获取layout布局
     */
    protected abstract int getLayout();

    protected void showToast(String msg) {
        // The toast is created on first use and later calls only swap its text, so rapid messages
        // reuse the same toast.
        if(customToast==null){
            customToast = Toast.makeText(context,msg, Toast.LENGTH_SHORT);
        }else {
            customToast.setText(msg);
        }
        customToast.show();
    }
}
