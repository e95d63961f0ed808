/*
 * Shows the camera settings dialog with three panels: image, video and system. Each row either
 * toggles a stored flag or opens a popup list. Check boxes write their value to Sp and post some
 * changes on EventBus; popups refresh the shown values when they close. Key events posted on
 * EventBus, including those from the dialog's own on-screen key buttons, move focus through three
 * levels: mode buttons, rows, and an open popup. Subscription lasts from show() to dismiss(), and
 * dismiss() posts an "update_setting" event. Closing the language popup restarts the app in a new
 * task.
 */
package com.obtevan.photodive.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.obtevan.photodive.R;
import com.obtevan.photodive.app.App;
import com.obtevan.photodive.databinding.DialogMenuSettingsBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.tools.PhotoManager;
import com.obtevan.photodive.ui.PermissionActivity;
import com.obtevan.photodive.utils.AndroidUtils;
import com.obtevan.photodive.views.popupwindow.BasePopupWindow;
import com.obtevan.photodive.views.popupwindow.CountDownWindow;
import com.obtevan.photodive.views.popupwindow.ExposureWindow;
import com.obtevan.photodive.views.popupwindow.ImgResolutionWindow;
import com.obtevan.photodive.views.popupwindow.IsoWindow;
import com.obtevan.photodive.views.popupwindow.LanguageWindow;
import com.obtevan.photodive.views.popupwindow.TimeOutWindow;
import com.obtevan.photodive.views.popupwindow.VersionWindow;
import com.obtevan.photodive.views.popupwindow.VideoFormatWindow;
import com.obtevan.photodive.views.popupwindow.VideoResolutionWindow;
import com.obtevan.photodive.views.popupwindow.WhiteBalanceWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuSettingsDialog extends BaseDialog<DialogMenuSettingsBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BasePopupWindow.onPopListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Each of these holds the most recent popup of its kind, because each show method builds a new
     * window every time. Only languageWindow is read back, by identity, in onPopDismiss.
     */
    private ImgResolutionWindow imgResolutionWindow;
    private IsoWindow isoWindow;
    private WhiteBalanceWindow whiteBalanceWindow;
    private ExposureWindow exposureWindow;
    private CountDownWindow countDownWindow;
    private TimeOutWindow timeOutWindow;
    private VideoFormatWindow videoFormatWindow;
    private VideoResolutionWindow videoResolutionWindow;
    private LanguageWindow languageWindow;
    private VersionWindow versionWindow;
    //视图等级
    private int level;
    //当前菜单模式
    private int menuModel;
    /**
     * The row that key navigation is on, or null after show() until a key first moves into the
     * rows. At level 1 it is set, since both paths that set level to 1 also set it.
     */
    private View currentView;

    /**
     * Taken from Sp.currentMode in show(). It decides which two tabs the OK key cycles between in
     * changeModel() and is sent with the "update_setting" event.
     */
    private boolean isMainPhoto;

    public MenuSettingsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_menu_settings;
    }

    @Override
    protected void setClickEvent() {
        setOnClick();
        setOnCheck();
    }

    @Override
    protected void setContent() {
        // photoManager is used later in onPopDismiss to release the camera before a language
        // restart.
        photoManager = PhotoManager.getInstance(context);
        setLocation();
        setViewValue();
    }

    /**
     * Shows the stored latitude and longitude strings as they are, and wires the on-screen key
     * buttons.
     */
    private void setLocation(){
        binding.includeKey.tvNValue.setText(Sp.get().latitude_str);
        binding.includeKey.tvEValue.setText(Sp.get().longitude_str);

        // Each button posts the same EventKeyBean a key press would. It reaches onEventBust below
        // only while the dialog is registered, which is between show() and dismiss().
        binding.includeKey.tvDive.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DIVE)));
        binding.includeKey.tvReturn.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_RETURN)));
        binding.includeKey.tvUp.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_UP)));
        binding.includeKey.tvOk.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_OK)));
        binding.includeKey.tvDown.setOnClickListener(view -> EventBus.getDefault().post(new EventKeyBean(EventKeyBean.TYPE_KEY, EventKeyBean.KEY_DOWN)));

    }

    /**
     * Copies every stored setting into the panels, and is called again from show() and after each
     * popup closes. Stored indices must lie inside their string arrays, or the lookup throws.
     */
    private void setViewValue() {
        // resolution_img indexes setting_resolution_img directly. For example, 1 selects the
        // array's second entry.
        binding.includeImg.tvImgValue1.setText(context.getResources().getStringArray(R.array.setting_resolution_img)[Sp.get().resolution_img]);
        int white_balance = Sp.get().white_balance;
        int exposure = Sp.get().exposure;

        binding.includeImg.tvImgValue2.setText(Sp.get().iso);
        // Zero means automatic and shows the AWB label; any other value is shown as its number, so
        // 5200 shows "5200". Exposure below follows the same rule with the auto label.
        binding.includeImg.tvImgValue3.setText(white_balance == 0 ? context.getString(R.string.tv_awb) : white_balance + "");
        binding.includeImg.tvImgValue4.setText(exposure == 0 ? context.getString(R.string.tv_auto) : exposure + "");
        // setChecked fires onCheckedChanged once setOnCheck has run, but only if the state
        // actually changes. Such a refresh writes the same value back to Sp and may post its event
        // again.
        binding.includeImg.cbImgValue5.setChecked(Sp.get().flash_mode == 1);
        binding.includeImg.cbImgValue6.setChecked(Sp.get().sporty_burst == 1);
        binding.includeImg.cbImgValue7.setChecked(Sp.get().isPreview);
        // isShowBorder drives both this box and cbVideoValue5. Toggling one updates the other only
        // at the next setViewValue, which fires that box's listener too.
        binding.includeImg.cbImgValue8.setChecked(Sp.get().isShowBorder);
        // Despite the array name, this shows the camera_countdown_timer index.
        binding.includeImg.tvImgValue9.setText(context.getResources().getStringArray(R.array.setting_depthalarm)[Sp.get().camera_countdown_timer]);
        // The same time_out index is shown on both panels, and rows img 10 and video 6 open the
        // same kind of popup.
        binding.includeImg.tvImgValue10.setText(context.getResources().getStringArray(R.array.setting_timeout)[Sp.get().time_out]);
        binding.includeImg.cbImgValue11.setChecked(Sp.get().isRawFormat);

        binding.includeVideo.tvVideoValue1.setText(context.getResources().getStringArray(R.array.setting_resolution_video)[Sp.get().resolution_video]);
        binding.includeVideo.tvVideoValue2.setText(context.getResources().getStringArray(R.array.setting_video_format)[Sp.get().video_format]);
        binding.includeVideo.cbVideoValue3.setChecked(Sp.get().isSoundRecording);
        binding.includeVideo.cbVideoValue4.setChecked(Sp.get().isTorchMode);
        binding.includeVideo.cbVideoValue5.setChecked(Sp.get().isShowBorder);
        binding.includeVideo.tvVideoValue6.setText(context.getResources().getStringArray(R.array.setting_timeout)[Sp.get().time_out]);

        binding.includeSys.tvSysValue1.setText(context.getResources().getStringArray(R.array.setting_language)[Sp.get().language]);
        binding.includeSys.tvSysValue2.setText(context.getString(R.string.software_p,"1.0.6"));
    }

    /**
     * Every check box, on both panels, reports to this dialog's onCheckedChanged.
     */
    private void setOnCheck() {
        binding.includeImg.cbImgValue5.setOnCheckedChangeListener(this);
        binding.includeImg.cbImgValue6.setOnCheckedChangeListener(this);
        binding.includeImg.cbImgValue7.setOnCheckedChangeListener(this);
        binding.includeImg.cbImgValue8.setOnCheckedChangeListener(this);
        binding.includeImg.cbImgValue11.setOnCheckedChangeListener(this);

        binding.includeVideo.cbVideoValue3.setOnCheckedChangeListener(this);
        binding.includeVideo.cbVideoValue4.setOnCheckedChangeListener(this);
        binding.includeVideo.cbVideoValue5.setOnCheckedChangeListener(this);
    }

    private void setOnClick() {
        // With touch enabled, a visible close button dismisses the dialog. Otherwise the backdrop
        // view is routed to onClick, which has no case for its id.
        if (App.isClick) {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.btnClose.setOnClickListener(view -> {
                dismiss();
            });
        } else {
            binding.viewNull.setOnClickListener(this);
        }
        // The three tab buttons map to modes 0 (image), 1 (video) and 2 (system) in onClick.
        binding.rbtnImg.setOnClickListener(this);
        binding.rbtnSetting.setOnClickListener(this);
        binding.rbtnVideo.setOnClickListener(this);

        //图片
        binding.includeImg.llItemImg1.setOnClickListener(this);
        binding.includeImg.llItemImg2.setOnClickListener(this);
        binding.includeImg.llItemImg3.setOnClickListener(this);
        binding.includeImg.llItemImg4.setOnClickListener(this);
        binding.includeImg.llItemImg5.setOnClickListener(this);
        binding.includeImg.llItemImg6.setOnClickListener(this);
        binding.includeImg.llItemImg7.setOnClickListener(this);
        binding.includeImg.llItemImg8.setOnClickListener(this);
        binding.includeImg.llItemImg9.setOnClickListener(this);
        binding.includeImg.llItemImg10.setOnClickListener(this);
        binding.includeImg.llItemImg11.setOnClickListener(this);

        //视频
        binding.includeVideo.llItemVideo1.setOnClickListener(this);
        binding.includeVideo.llItemVideo2.setOnClickListener(this);
        binding.includeVideo.llItemVideo3.setOnClickListener(this);
        binding.includeVideo.llItemVideo4.setOnClickListener(this);
        binding.includeVideo.llItemVideo5.setOnClickListener(this);
        binding.includeVideo.llItemVideo6.setOnClickListener(this);

        //系统
        binding.includeSys.llItemSys1.setOnClickListener(this);
        binding.includeSys.llItemSys2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //未开启触摸点击时，忽略按下状态下的点击
        if (v.isPressed() && !App.isClick) return;
        switch (v.getId()) {
            //切换 图片 视频  系统
            case R.id.rbtn_img:
                // Passing mode 2 for the system tab keeps the numbering set by setShowState: 0
                // image, 1 video, 2 system.
                setShowState(0);
                break;
            case R.id.rbtn_setting:
                setShowState(2);
                break;
            case R.id.rbtn_video:
                setShowState(1);
                break;
            //图片 菜单项
            case R.id.ll_item_img_1:
                showImgResolutionPop(v);
                break;
            case R.id.ll_item_img_2:
                showIsoPop(v);
                break;
            case R.id.ll_item_img_3:
                showWhiteBalancePop(v);
                break;
            case R.id.ll_item_img_4:
                showExposurePop(v);
                break;
            case R.id.ll_item_img_5:
                // Clicking the row toggles its check box, so the change goes through
                // onCheckedChanged just like tapping the box.
                binding.includeImg.cbImgValue5.performClick();
                break;
            case R.id.ll_item_img_6:
                binding.includeImg.cbImgValue6.performClick();
                break;
            case R.id.ll_item_img_7:
                binding.includeImg.cbImgValue7.performClick();
                break;
            case R.id.ll_item_img_8:
                binding.includeImg.cbImgValue8.performClick();
                break;
            case R.id.ll_item_img_9:
                showCountDownPop(v);
                break;
            case R.id.ll_item_img_10:
                showTimeOutPop(v);
                break;
            case R.id.ll_item_img_11:
                binding.includeImg.cbImgValue11.performClick();
                break;
            //视频 菜单项
            case R.id.ll_item_video_1:
                showVideoResolutionPop(v);
                break;
            case R.id.ll_item_video_2:
                showVideoFormatPop(v);
                break;
            case R.id.ll_item_video_3:
                binding.includeVideo.cbVideoValue3.performClick();
                break;
            case R.id.ll_item_video_4:
                binding.includeVideo.cbVideoValue4.performClick();
                break;
            case R.id.ll_item_video_5:
                binding.includeVideo.cbVideoValue5.performClick();
                break;
            case R.id.ll_item_video_6:
                showTimeOutPop(v);
                break;
            //系统 菜单项
            case R.id.ll_item_sys_1:
                showLanguagePop(v);
                break;
            case R.id.ll_item_sys_2:
                showVersionPop(v);
                break;
        }
    }

    /**
     * 分辨率
     *
     * @param target
     */
    private void showImgResolutionPop(View target) {
        // The popup reports show and dismiss back to this dialog. Those callbacks set level to 2
        // and then back, and refresh the values.
        imgResolutionWindow = new ImgResolutionWindow(context);
        imgResolutionWindow.setOnPopListener(this);
        imgResolutionWindow.showAsDrop(target);

    }

    /**
     * iso
     *
     * @param target
     */
    private void showIsoPop(View target) {
        isoWindow = new IsoWindow(context);
        isoWindow.setOnPopListener(this);
        isoWindow.showAsDrop(target);
    }

    /**
     * 白平衡
     *
     * @param target
     */
    private void showWhiteBalancePop(View target) {
        whiteBalanceWindow = new WhiteBalanceWindow(context);
        whiteBalanceWindow.setOnPopListener(this);
        whiteBalanceWindow.showAsDrop(target);
    }

    /**
     * 曝光
     *
     * @param target
     */
    private void showExposurePop(View target) {
        exposureWindow = new ExposureWindow(context);
        exposureWindow.setOnPopListener(this);
        exposureWindow.showAsDrop(target);
    }

    /**
     * 倒计时
     *
     * @param target
     */
    private void showCountDownPop(View target) {
        countDownWindow = new CountDownWindow(context);
        countDownWindow.setOnPopListener(this);
        countDownWindow.showAsDrop(target);
    }

    /**
     * 屏保 时间
     *
     * @param target
     */
    private void showTimeOutPop(View target) {
        timeOutWindow = new TimeOutWindow(context);
        timeOutWindow.setOnPopListener(this);
        timeOutWindow.showAsDrop(target);
    }

    /**
     * 视频格式
     *
     * @param target
     */
    private void showVideoFormatPop(View target) {
        videoFormatWindow = new VideoFormatWindow(context);
        videoFormatWindow.setOnPopListener(this);
        videoFormatWindow.showAsDrop(target);
    }

    /**
     * 视频 分辨率
     *
     * @param target
     */
    private void showVideoResolutionPop(View target) {
        videoResolutionWindow = new VideoResolutionWindow(context);
        videoResolutionWindow.setOnPopListener(this);
        videoResolutionWindow.showAsDrop(target);
    }

    /**
     * 语言
     *
     * @param target
     */
    private void showLanguagePop(View target) {
        languageWindow = new LanguageWindow(context);
        languageWindow.setOnPopListener(this);
        languageWindow.showAsDrop(target);
    }

    /**
     * 当前版本
     *
     * @param target
     */
    private void showVersionPop(View target) {
        versionWindow = new VersionWindow(context);
        versionWindow.setOnPopListener(this);
        versionWindow.showAsDrop(target);
    }

    //eventbus 按键监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean eventBean) {
        // binding is checked because this handler can run only while the dialog is registered, yet
        // relies on the inflated views.
        if (eventBean != null && binding != null) {
            Log.i("XUE: ", " type=" + eventBean.type + " key=" + eventBean.key);
            // level 0 means the mode buttons, 1 means a row is focused and 2 means a popup is
            // open. Only the key field is switched on; type is only logged.
            switch (eventBean.key) {
                //返回/菜单
                case EventKeyBean.KEY_RETURN:
                    // RETURN climbs one level: 2 to 1 keeps the row focused, 1 to 0 clears its
                    // focus, and 0 closes the dialog.
                    if (level <= 0) {//一级 最上层
                        dismiss();
                    } else {
                        if (level == 1) {
                            currentView.clearFocus();
                        }
                        // currentView is not nulled here, so a later UP or DOWN at level 0 still
                        // restarts from the tab's first row.
                        level--;
                    }
                    break;
                case EventKeyBean.KEY_CAMERA:
                    dismiss();//弹框消失
                    break;
                //上
                case EventKeyBean.KEY_UP:
                    // At level 2 with a row set, UP changes nothing here. With no row, even at
                    // level 2, the key enters the rows of the current tab.
                    if (level != 0 && currentView != null) {
                        View view;
                        if (level == 1) {
                            // The next row comes from the focused row's nextFocusUpId. An unset id
                            // is View.NO_ID, which findViewById maps to null, so the top row stays
                            // put.
                            view = findViewById(currentView.getNextFocusUpId());
                            if (view == null) return;
                            currentView = view;
                            view.requestFocus();
                        }
                    } else {
                        // Entering the rows from level 0 always lands on the first row of the
                        // shown tab, whichever arrow was pressed.
                        level = 1;
                        setFirstFocusView(menuModel, true);
                    }
                    break;
                //下
                case EventKeyBean.KEY_DOWN:
                    if (level != 0 && currentView != null) {
                        View view;
                        if (level == 1) {
                            view = findViewById(currentView.getNextFocusDownId());
                            if (view == null) return;
                            currentView = view;
                            view.requestFocus();
                        }
                    } else {
                        level = 1;
                        setFirstFocusView(menuModel, true);
                    }
                    break;
                //确认：切换模式/选择
                case EventKeyBean.KEY_OK:
                    // At level 0, OK switches tabs instead of selecting; at level 2 it does
                    // nothing here.
                    if (level == 0) {//顶层 切换模式
                        changeModel();
                        return;
                    } else if (level == 1) {//选择
                        // This goes to onClick, which opens the row's popup or toggles its check
                        // box, the same as a touch.
                        currentView.performClick();
                    }
                    break;
            }
        }
    }

    //切换模式
    private void changeModel() {
        if (level == 0) {
            // Keys cycle only between the current camera mode's tab and the system tab. For
            // example, in photo mode 0 goes to 2 and back to 0, and in video mode 1 goes to 2 and
            // back to 1.
            if (isMainPhoto)
                menuModel = menuModel == 0 ? 2 : 0;
            else
                menuModel = menuModel == 1 ? 2 : 1;
            setShowState(menuModel);
        }
    }

    private void setShowState(int mode) {
        // setMode on the binding chooses which of the three included panels is visible. The
        // backgrounds mark the chosen button. A tab chosen by touch is also the one the keys move in.
        menuModel = mode;
        binding.setMode(mode);
        binding.rbtnImg.setBackgroundResource(mode == 0 ? R.drawable.btn_img_setting_s : R.drawable.btn_img_setting_n);
        binding.rbtnVideo.setBackgroundResource(mode == 1 ? R.drawable.btn_video_setting_s : R.drawable.btn_video_setting_n);
        binding.rbtnSetting.setBackgroundResource(mode == 2 ? R.drawable.btn_setting_check : R.drawable.btn_setting_n);
    }

    /**
     * Chooses the first row of the given tab as currentView. A mode outside 0 to 2 leaves
     * currentView unchanged, and every caller here passes true.
     */
    private void setFirstFocusView(int mode, boolean isFocus) {
        switch (mode) {
            case 0:
                currentView = findViewById(R.id.ll_item_img_1);
                break;
            case 1:
                currentView = findViewById(R.id.ll_item_video_1);
                break;
            case 2:
                currentView = findViewById(R.id.ll_item_sys_1);
                break;
        }
        if (isFocus)
            currentView.requestFocus();
    }

    @Override
    public void show() {
        // EventBus throws if the same subscriber registers twice, so each show() must be matched
        // by a dismiss() before the next show().
        EventBus.getDefault().register(this);
        super.show();
        // A currentMode of 0 is the photo mode. Any other value opens on the video tab.
        isMainPhoto = Sp.get().currentMode == 0;
        level = 0;
        setViewValue();
        // Every show opens on the tab of the camera's current mode, with keys back on the mode
        // buttons.
        menuModel = isMainPhoto ? 0 : 1;
        setShowState(menuModel);
        // Clearing focus and forgetting the row means the first UP or DOWN starts again from the
        // first row.
        if (currentView != null) {
            currentView.clearFocus();
            currentView = null;
        }
    }

    @Override
    public void dismiss() {
        // The event carries isMainPhoto as its value, and it is posted while still registered,
        // before the dialog closes.
        level = 0;
        EventBus.getDefault().post(new EventValueBean("update_setting",isMainPhoto));
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    //切换回调
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each case updates the in-memory Sp field first, then persists it with Sp.write under the
        // field's name, so both views stay equal.
        switch (buttonView.getId()) {
            case R.id.cb_img_value_5:
                // The flag is stored as 1 or 0, and the event carries that int.
                Sp.get().flash_mode = isChecked ? 1 : 0;
                Sp.write("flash_mode", Sp.get().flash_mode);
                EventBus.getDefault().post(new EventValueBean("flash", Sp.get().flash_mode));
                break;
            case R.id.cb_img_value_6:
                Sp.get().sporty_burst = isChecked ? 1 : 0;
                Sp.write("sporty_burst", Sp.get().sporty_burst);
                // Unlike flash, this event carries the boolean, not the stored int.
                EventBus.getDefault().post(new EventValueBean("sporty_burst", isChecked));
                break;
            case R.id.cb_img_value_7:
                // Preview, RAW, sound and torch are only stored; no event is posted for them here.
                Sp.get().isPreview = isChecked;
                Sp.write("isPreview", Sp.get().isPreview);
                break;
            case R.id.cb_img_value_8:
            // Both panels' border boxes write the same isShowBorder flag and post the same event.
            case R.id.cb_video_value_5:
                Sp.get().isShowBorder = isChecked;
                Sp.write("isShowBorder", Sp.get().isShowBorder);
                EventBus.getDefault().post(new EventValueBean("show_border", isChecked));
                break;
            case R.id.cb_img_value_11:
                Sp.get().isRawFormat = isChecked;
                Sp.write("isRawFormat", Sp.get().isRawFormat);
                break;

            case R.id.cb_video_value_3:
                Sp.get().isSoundRecording = isChecked;
                Sp.write("isSoundRecording", Sp.get().isSoundRecording);
                break;
            case R.id.cb_video_value_4:
                Sp.get().isTorchMode = isChecked;
                Sp.write("isTorchMode", Sp.get().isTorchMode);
                break;

        }
    }

    @Override
    public void onPopShow(BasePopupWindow pop) {
        // Level 2 makes RETURN step back to the row, and stops OK from clicking the row again
        // while the popup is open.
        level = 2;
    }

    @Override
    public void onPopDismiss(BasePopupWindow pop) {
        // Back to the item the keys opened it from; a popup opened by touch leaves no item with
        // key focus, so the keys start again from the mode buttons.
        level = currentView != null ? 1 : 0;
        // The popup's new choice is read back from Sp into the panels.
        setViewValue();
        // Only the language popup is matched. Its choice takes effect only after the full restart
        // below.
        if (pop == languageWindow) {
            // The dialog closes first, while the camera is still open for the settings it posts.
            // The camera is released before the activity finishes so the restarted task can open
            // it again.
            dismiss();
            photoManager.stopAutoFocus();
            photoManager.releaseCamera();
            Activity activity = AndroidUtils.findActivity(context);
            Intent intent = new Intent(context, PermissionActivity.class);
            // NEW_TASK with CLEAR_TASK finishes the existing task's activities and starts
            // PermissionActivity as the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
