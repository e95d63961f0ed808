/*
 * Binds media URL strings to grid cells, marks ".mp4" entries with a play icon, and passes clicks
 * on a cell's picture to the listener along with the whole list and the position. Each cell's
 * RelativeLayout gets its position as its view id and is kept in list_rlview, sorted by id. Once
 * the last position is bound, those cells are linked into an up/down focus ring.
 */
package com.obtevan.photodive.adapter;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtevan.photodive.R;
import com.obtevan.photodive.callback.OnPicClickLisener;

import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list_media;
    private OnPicClickLisener onPicClickLisener;
    /**
     * Cell layouts in ascending id order, where each id equals the position last bound to that
     * cell; the list persists across getView calls.
     */
    private List<RelativeLayout> list_rlview;
    public PicGridAdapter(Context context, List<String> list_media, OnPicClickLisener onPicClickLisener){
        this.context = context;
        this.list_media = list_media;
        this.onPicClickLisener = onPicClickLisener;
        list_rlview = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return list_media.size();
    }

    @Override
    public Object getItem(int position) {
        return list_media.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picgrid_layout, parent, false);
        ImageView img_pic = BaseViewHolder.get(convertView, R.id.img_pic);
        ImageView img_play = BaseViewHolder.get(convertView, R.id.img_play);
        // A new listener is set on every bind, so the captured position matches the cell's current
        // item after recycling.
        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPicClickLisener.onPicClickLisener(list_media, position);
            }
        });
        if(list_media.get(position).indexOf(".mp4") != -1){
            img_play.setVisibility(View.VISIBLE);
        }else
            img_play.setVisibility(View.GONE);
        Glide.with(context).load(list_media.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_pic);
        // The cast requires the picture's parent to be a RelativeLayout. Its id becomes the
        // position so that the focus links below can refer to it by id.
        RelativeLayout rl = (RelativeLayout) img_pic.getParent();
        rl.setId(position);
        // One entry per position, in position order: an entry with this id (this recycled view's
        // own, or an earlier view's of this position) goes before the view takes its place.
        for (int i = list_rlview.size() - 1; i >= 0; i--)
            if (list_rlview.get(i).getId() == position) list_rlview.remove(i);
        // Finds the first entry whose id is not below the position, which keeps the list
        // ascending. For example, ids [0,1,3] and position 2 insert at index 2.
        int at = 0;
        while (at < list_rlview.size() && list_rlview.get(at).getId() < position) at++;
        list_rlview.add(at, rl);
        if(list_rlview.size() > 0) {
            // The ring is rebuilt only when the last position is bound, using whichever cells are
            // in the list at that moment, and focus moves to the cell with the lowest id.
            if (list_media.size() == position + 1) {
                list_rlview.get(0).requestFocus();
                // link the items' up/down focus into a ring
                if(list_rlview.size()>1) {
                    // Each cell points down to the next id and up to the previous one, wrapping at
                    // both ends. With ids [0,1,2], cell 0 goes up to 2 and down to 1, and cell 2
                    // goes up to 1 and down to 0.
                    for (int i = 0; i < list_rlview.size(); i++) {
                        if (i == 0) {
                            list_rlview.get(i).setNextFocusUpId(list_rlview.get(list_rlview.size() - 1).getId());
                            list_rlview.get(i).setNextFocusDownId(list_rlview.get(i + 1).getId());
                        } else if (i < list_rlview.size() - 1) {
                            list_rlview.get(i).setNextFocusDownId(list_rlview.get(i + 1).getId());
                            list_rlview.get(i).setNextFocusUpId(list_rlview.get(i - 1).getId());
                        } else {
                            list_rlview.get(i).setNextFocusUpId(list_rlview.get(i - 1).getId());
                            list_rlview.get(i).setNextFocusDownId(list_rlview.get(0).getId());
                        }
                    }
                }
            }
        }
        return convertView;
    }
    private void clearImageMemoryCache() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
            }
        } catch (Exception e) {
        }
    }
}
