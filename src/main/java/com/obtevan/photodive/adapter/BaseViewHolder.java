/*
 * Caches child views by id in a SparseArray stored as the parent's tag, so findViewById runs once
 * per id per parent. The parent's tag must be left for this cache, because any other tag object
 * fails the cast.
 */
package com.obtevan.photodive.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
