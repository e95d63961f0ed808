/*
 * Pages through a list of media paths in a full-screen ViewPager, opening at the chosen position,
 * and lets key messages change pages or toggle the current video. index follows the page shown:
 * showDialog sets it, the page-change listener updates it, and the key messages act on it.
 */
package com.obtevan.photodive.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.obtevan.photodive.R;
import com.obtevan.photodive.adapter.AdapterShowImages;

import java.util.List;

/**
 * Full-window viewer that pages through media paths, opened from the grid. Messages 40 and 50 go
 * to the previous and next item (no wrap), 30 plays or pauses the video on the current page.
 * It reports to no listener: it only opens over DialogPicGrid, which keeps the screen in dialog
 * state.
 */
public class DialogShowImages extends Dialog {
	private Context context;
	private ViewPager viewpager;
	private List<String> mImgUrls;
	private int index;

	public DialogShowImages(Context context) {
		super(context, R.style.ActionDialogStyle);
		this.context = context;
		viewpager = new ViewPager(context);
		viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// A video never keeps playing on a page that is left.
				JZVideoPlayer.releaseAllVideos();
				index = position;
			}

		});
		setContentView(viewpager);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	public void showDialog(List<String> list, int position) {
		mImgUrls = list;
		index = position;
		// A new adapter on each show, so the pages match the list passed in.
		viewpager.setAdapter(new AdapterShowImages(context, mImgUrls));
		// false jumps without animation, so the viewer opens on the item instead of scrolling to
		// it.
		viewpager.setCurrentItem(index, false);
		show();
	}

	/**
	 * Stops any video still playing before the viewer closes.
	 */
	@Override
	public void dismiss() {
		JZVideoPlayer.releaseAllVideos();
		super.dismiss();
	}

	public Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 30:// 播放/暂停当前视频
				// The adapter tags a video page's player with its position.
				View view = viewpager.findViewWithTag(index);
				// A photo page, or a page not yet created, gives no player, and the key does
				// nothing.
				if (view instanceof JZVideoPlayerStandard) {
					((JZVideoPlayerStandard) view).startButton.callOnClick();
				}
				break;
			case 40:// 上一项
				if (index > 0) {
					// The page change runs onPageSelected, which updates index and releases
					// videos.
					viewpager.setCurrentItem(index - 1);
				}
				break;
			case 50:// 下一项
				// No wrap: on the last page, for example index 4 of 5 items, the key does nothing.
				if (mImgUrls != null && index < mImgUrls.size() - 1) {
					viewpager.setCurrentItem(index + 1);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};
}
