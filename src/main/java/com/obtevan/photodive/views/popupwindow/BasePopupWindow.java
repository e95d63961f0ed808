/*
 * Base for small setting popups that inflate a data-bound layout, place themselves against an
 * anchor view, dim the host activity while open and take remote-key input from EventBus. The
 * constructor runs initContent and then setClickEvent, so subclasses read their saved setting and
 * fill the binding before wiring listeners. Every show path ends in showAsDropDown(anchor, xoff,
 * yoff), which registers for key events, dims the window and notifies onPopListener. dismiss
 * undoes each of these in turn. Subclasses supply the layout, the click wiring and the OK, up and
 * down key actions; the return key always closes the popup.
 */
package com.obtevan.photodive.views.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.tools.PhotoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePopupWindow<VB extends ViewDataBinding> extends PopupWindow {
    protected VB binding;
    protected Context context;
    /**
     * Popup width in pixels. A value of 0 means wrap content, and initContent then replaces it
     * with the measured width so the placement offsets have a real size to work with.
     */
    private int mWidth;//必须在initContent之前赋值
    private int mHeight;//否则宽高（单位是像素）可能是0
    protected PhotoManager photoManager;
    /**
     * Alpha applied to the host activity window while the popup is shown; dismiss sets it back to
     * 1.
     */
    private float mAlpha = 0.618f;

    public BasePopupWindow(Context context, int width, int height) {
        super(context);
        this.context = context;
        mWidth = width;
        mHeight = height;
        // initContent must run first so that binding exists when setClickEvent wires listeners.
        // Both calls run inside this constructor, so subclass overrides run before the subclass's
        // own field initializers; any subclass field set there must have no initializer, or it is
        // reset once super returns.
        initContent();
        setClickEvent();
    }

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    /**
     * 初始化弹窗内容视图
     */
    protected void initContent() {
        photoManager = PhotoManager.getInstance(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        View rootView = binding.getRoot();
        setContentView(rootView);
        // An explicit size is used only when both values are nonzero; if either is 0, both
        // dimensions wrap their content.
        if (mWidth != 0 && mHeight != 0) {
            setWidth(mWidth);
            setHeight(mHeight);
        } else {
            //宽高自适应
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (mWidth == 0 || mHeight == 0) {
            //测量内容视图，取得自适应后的宽高
            getContentView().measure(0, 0);
            mWidth = binding.getRoot().getMeasuredWidth();
            mHeight = binding.getRoot().getMeasuredHeight();
        }
        //点击外部不关闭
        setOutsideTouchable(false);
        //不获取焦点
        setFocusable(false);
        //允许超出屏幕
        setClippingEnabled(false);
    }

    /**
     * Called just before the popup is shown and just before it is dismissed.
     */
    protected onPopListener onPopListener;

    /**
     * 设置弹窗显示与关闭的监听
     */
    public void setOnPopListener(BasePopupWindow.onPopListener onPopListener) {
        this.onPopListener = onPopListener;
    }

    public interface onPopListener {
        void onPopShow(BasePopupWindow window);

        void onPopDismiss(BasePopupWindow window);
    }

    /**
     * 弹窗的显示位置自适应
     **/
    public void showAsDrop(View anchorView) {
        // Shows below the anchor when the parent has mHeight of room under the anchor's bottom,
        // otherwise above. Both are in the parent's coordinates. Example: parent height 600,
        // anchor bottom 450, height 200 gives 150 < 200, so it opens upward. With no parent, bot
        // is 0, and it opens upward unless both other values are 0.
        ViewGroup vg = (ViewGroup) anchorView.getParent();
        int bot = vg != null ? vg.getHeight() : 0;
        // Opens below the anchor when the parent has at least mHeight of space under the anchor's
        // bottom, otherwise above. Both values are in the parent's coordinates. Example: parent
        // height 600, anchor bottom 450 and popup height 200 give 150 < 200, so the popup opens
        // upward. With no parent, bot is 0, and the popup opens upward unless the other two values
        // are both 0.
        if (bot - anchorView.getBottom() >= mHeight) {
            showAsDropDown(anchorView);
        } else {
            showAsDropUp(anchorView);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Lines up the popup's right edge with the anchor's right edge. Example: anchor width 100
        // and popup width 300 give xoff -200.
        showAsDropDown(anchor, anchor.getWidth() - mWidth, 0);
    }

    public void showAsDropUp(View anchor) {
        // The y offset moves the popup from below the anchor to just above it, so its bottom meets
        // the anchor's top. Example: anchor height 40 and popup height 200 give yoff -240.
        showAsDropDown(anchor, anchor.getWidth() - mWidth, -(anchor.getHeight() + mHeight));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Registration here is paired with the unregister in dismiss; showAsDropDown(anchor),
        // showAsDropUp and showAsDrop all pass through this overload.
        EventBus.getDefault().register(this);
        //背影变暗
        if (getContentView() != null) {
            Context context = getContentView().getContext();
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                if (lp != null) {
                    // The window attributes are written only when the alpha actually changes,
                    // which avoids a needless window update.
                    if (lp.alpha != getAlpha()) {
                        lp.alpha = getAlpha();
                        activity.getWindow().setAttributes(lp);
                    }
                }
            }
        }
        if (onPopListener != null) onPopListener.onPopShow(this);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * The value is read only when the popup is shown, so it must be set before showing to take
     * effect.
     */
    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    private float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        if (context instanceof Activity) {
            //背影恢复
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            if (lp != null && lp.alpha != 1) {
                lp.alpha = 1;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Delivered on the main thread, so the subclass hooks can touch views directly. Keys other
     * than OK, up, down and return are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean keyBean) {
        if (keyBean != null && binding != null) {
            Log.i("XUE: ", " type=" + keyBean.type + " key=" + keyBean.key);
            switch (keyBean.key) {
                case EventKeyBean.KEY_OK://ok
                    doKeyOk();
                    break;
                case EventKeyBean.KEY_UP://up
                    doKeyUp();
                    break;
                case EventKeyBean.KEY_DOWN://down
                    doKeyDown();
                    break;
                case EventKeyBean.KEY_RETURN:
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public void dismiss() {
        // Unregistering first stops further key events from reaching a popup that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (onPopListener != null) onPopListener.onPopDismiss(this);
        super.dismiss();
        // Brings the host activity back to full opacity, using the context passed to the
        // constructor.
        if (context instanceof Activity) {
            //背影恢复
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            if (lp != null && lp.alpha != 1) {
                lp.alpha = 1;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Called once, from the constructor, after initContent.
     */
    protected abstract void setClickEvent();

    protected abstract void doKeyOk();

    protected abstract void doKeyUp();

    protected abstract void doKeyDown();

    protected abstract int getLayoutId();

}
