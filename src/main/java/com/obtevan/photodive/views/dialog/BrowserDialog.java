/*
 * Shows a full-screen viewer that pages through a list of media file paths, where a page may hold
 * a video player. Callers open it with showDialog for a given list and start position, or with
 * showAll for the paths MediaFileUtils returns for its video folder. Both call show first, so
 * onCreate has built the binding, and only then fill the pager. While shown, the dialog is
 * registered with EventBus and maps key events to previous, next, play and close. index holds the
 * current position and is kept in step by arrows, keys and swipes.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.obtevan.photodive.R;
import com.obtevan.photodive.adapter.AdapterShowImages;
import com.obtevan.photodive.databinding.DialogBrowserBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.utils.DateUtil;
import com.obtevan.photodive.utils.MediaFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserDialog extends BaseDialog<DialogBrowserBinding> {

    private AdapterShowImages mAdapter;
    /**
     * 图片路径的资源数组
     */
    private List<String> mImgUrls;
    /**
     * 所点击的图片索引
     */
    private int index;

    private final String TAG = getClass().getSimpleName();

    public BrowserDialog(Context context) {
        super(context);
    }

    @Override
    protected void setClickEvent() {
        // Arrow taps use the same bounds-checked steps as the up and down keys.
        binding.ivLeft.setOnClickListener(v -> previousPic());
        binding.ivRight.setOnClickListener(v -> nextPic());
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.btnClose.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void setContent() {

    }

    /**
     * 显示预览dialog
     *
     * @param list     图片列表地址
     * @param position 初始选中位置
     */
    public void showDialog(List<String> list, int position) {
        // show must come before initData because the binding only exists once onCreate has run; a
        // null or empty list shows the nothing-to-show tip instead of a pager.
        mImgUrls = list;
        index = position;
        show();
        initData();
    }

    public void showAll() {
        // Loads the path list that MediaFileUtils.getPictures gives for the video folder and
        // starts at its first item.
        mImgUrls = MediaFileUtils.getPictures(MediaFileUtils.VIDEO_FOLDER);
        index = 0;
        show();
        initData();
    }

    private void initData() {
        if (mImgUrls != null && mImgUrls.size() != 0) {
            binding.tvNothingTips.setVisibility(View.GONE);
            // A new adapter is built on each call so the pager reflects the list passed this time.
            mAdapter = new AdapterShowImages(context, mImgUrls);
            binding.viewpager.setAdapter(mAdapter);
            MyOnPageChangeListener listener = new MyOnPageChangeListener();
            // The listener of an earlier show goes, so each show has one.
            binding.viewpager.clearOnPageChangeListeners();
            binding.viewpager.addOnPageChangeListener(listener);
            if (index == 0) {
                // The first page is already current, so no page change comes to show its label.
                listener.onPageScrolled(index, 0, 0);
            } else {
                binding.viewpager.setCurrentItem(index);
            }
        } else {
            binding.tvNothingTips.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void show() {
        // Key events reach this dialog only between show and dismiss.
        EventBus.getDefault().register(this);
        super.show();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        // Stops any video still playing so it does not keep running after the viewer closes.
        JZVideoPlayer.releaseAllVideos();
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean bean) {
        // Events that arrive before onCreate has made the binding are dropped.
        if (bean == null || binding == null) {
            return;
        }
        Log.i("DEV: ", " type=" + bean.type + " key=" + bean.key);
        switch (bean.key) {
            case EventKeyBean.KEY_UP:
                previousPic();
                break;
            case EventKeyBean.KEY_DOWN:
                nextPic();
                break;
            case EventKeyBean.KEY_OK:
                // The current page is found by a view tag equal to index; OK taps the player's
                // start button only when that view is a video player, so on a picture it does
                // nothing.
                View view = binding.viewpager.findViewWithTag(index);
                if (view != null && view instanceof JZVideoPlayerStandard){
                    ((JZVideoPlayerStandard)view).startButton.callOnClick();
                }
                break;
            case EventKeyBean.KEY_RETURN:
                dismiss();
                break;
        }
    }

    /*
       下一项目
     */
    private void nextPic() {
        // Stops at the last item, so with 5 items index stays at 4.
        if (index != mImgUrls.size() - 1) {
            index++;
            binding.viewpager.setCurrentItem(index);
        }
    }

    /*
         上一项目
     */
    private void previousPic() {
        // Stops at the first item, so index never goes below 0.
        if (index != 0) {
            index--;
            binding.viewpager.setCurrentItem(index);
        }
    }

    /**
     * Updates the counter and date labels as pages move and keeps index on the page a swipe lands
     * on.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on each scroll step, so any video stops as soon as paging starts.
            JZVideoPlayer.releaseAllVideos();
            if (mImgUrls != null) {
                // Shows a 1-based position over the total, so position 3 of 10 items reads 4/10.
                binding.tvRightInfo.setText((position + 1) + "/" + mImgUrls.size());
                setTimeData( position);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A swipe selects a page too, so the arrows and the play key go on from it.
            index = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private void setTimeData(int position) {
        // The left label comes from the file's last-modified time; a path that no longer exists
        // leaves the previous label in place.
        File imgFile = new File(mImgUrls.get(position));
        if (imgFile.exists()) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(imgFile.lastModified()));
            String time = new SimpleDateFormat("yyyy-MM-dd,HH;mm").format(new Date(imgFile.lastModified()));
            // The today branch is taken only when DateUtil.getToday returns the same yyyy-MM-dd
            // text; it shows the today string plus the hour and minute, and other days show the
            // full date and time.
            if (date.equals(DateUtil.getToday())) {
                time = new SimpleDateFormat(",HH;mm").format(new Date(imgFile.lastModified()));
                time = context.getString(R.string.today) + time;
                binding.tvLeftInfo.setText(time);
            } else {
                binding.tvLeftInfo.setText(time);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_browser;
    }
}
