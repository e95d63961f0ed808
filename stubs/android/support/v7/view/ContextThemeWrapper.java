// Stands in for android.support.v7.view.ContextThemeWrapper (appcompat-v7), which
// JiaoZiVideoPlayer's JZUtils.getAppCompActivity tests a context against to unwrap it.
// Written from the callers.
package android.support.v7.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
