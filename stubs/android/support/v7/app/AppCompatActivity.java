// Stands in for android.support.v7.app.AppCompatActivity from the support library (appcompat-v7),
// which JiaoZiVideoPlayer 6.2.12 names: JZUtils.getAppCompActivity tests every context against it
// whenever a video is released or leaves full screen. The app has no AppCompat activity (a build
// would jetify the reference to AndroidX AppCompat, which the project does not use), so the test
// only ever fails; this stand-in lets it run. Written from the callers.
package android.support.v7.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return null;
    }
}
