/*
 * Feeds a ViewPager one page per URL string. Each page inflates a layout that holds both a
 * zoomable photo view and a video player, and shows whichever one suits the URL. instantiateItem
 * adds the inflated page to the container and returns that same view as the page key. That is why
 * isViewFromObject compares by identity and destroyItem searches the pager's children for it. The
 * URL list is held by reference, so the page count follows any change made to it.
 */
package com.obtevan.photodive.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtevan.photodive.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AdapterShowImages extends PagerAdapter{
    private List<String> mImgUrls;
    private Context context;
    public AdapterShowImages(Context context, List<String> imgUrls){
        this.mImgUrls = imgUrls;
        this.context = context;
    }
    @Override
    public int getCount() {
        return  mImgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.e("AdapterShowImages", "已回收：" + position+"  *************");

        if (object != null) {
            // The cast requires the container to be a ViewPager. The loop removes only the child
            // that is this page's key and leaves the other pages in place.
            ViewPager vp = (ViewPager)container;
            int childCount = vp.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = vp.getChildAt(i);
                if (view == object) {
                    container.removeView(view);
                    Log.e("AdapterShowImages", "进行回收2 position="+position);
                    break;
                }
            }
        }
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.viewpager_item_layout,null);
        PhotoView photoView = (PhotoView)view.findViewById(R.id.img_item);
        // Any URL containing ".mp4" anywhere, not only at the end, takes the video branch. For
        // example, "a.mp4?x=1" plays as video, while "a.MP4" shows as a photo because the check is
        // case-sensitive.
        if(mImgUrls.get(position).indexOf(".mp4") != -1){
            JZVideoPlayerStandard jzPlayer = view.findViewById(R.id.jzPlayer);
            jzPlayer.setVisibility(View.VISIBLE);
            jzPlayer.setUp(mImgUrls.get(position)
                    , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL);
            // Glide draws the video's thumbnail from the same URL. With both memory and disk
            // caching off, each page rebuild reloads it from the source.
            Glide.with(context).load(mImgUrls.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(jzPlayer.thumbImageView);
            jzPlayer.setTag(position);
            photoView.setVisibility(View.GONE);
        }else{
            // A failed image load shows the launcher icon in place of the photo.
            Glide.with(context).load(mImgUrls.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_launcher).into(photoView);
            photoView.setTag(position);
        }

        container.addView(view);
        return view;
    }

}
