/*
 * Abstract base fragment that keeps the context it is attached to, then calls initData before
 * initView once the host activity is created; it also offers tagged verbose logging and a reused
 * short Toast.
 */
package com.obtevan.photodive.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtevan.photodive.utils.LogUtil;

public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Context mContext;

    public void log(String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + content);
    }

    public void log(String title, String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + title + "----" + content);
    }

    public void log(String title, String text, String content) {
        LogUtil.v(TAG, getClass().getSimpleName() + "----" + title + "----" + text + "----" + content);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data is set up before views, so subclasses can rely on initData's fields in initView.
        initData();
        initView();
    }

    private Toast customToast;

    /**
     * Uses mContext, so this needs the fragment attached; one Toast is kept and its text replaced.
     */
    protected void showToast(String msg) {
        if (customToast == null)
            customToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        else {
            customToast.setText(msg);
        }
        customToast.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected abstract void initData();

    protected abstract void initView();

}
