// Stands in for android.support.v7.app.ActionBar (appcompat-v7), the type JiaoZiVideoPlayer
// calls through AppCompatActivity.getSupportActionBar. Written from the callers.
package android.support.v7.app;

public abstract class ActionBar {
    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void show();

    public abstract void hide();
}
