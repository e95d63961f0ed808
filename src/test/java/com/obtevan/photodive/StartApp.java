package com.obtevan.photodive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obtevan.photodive.ui.MainActivityTest;
import com.obtevan.photodive.ui.NewActivity;
import com.obtevan.photodive.ui.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: plays the host's part (TestDevice: permissions granted, the camera present,
 * the surface created), starts the launcher, follows it to the main screen, starts the older main screen, and
 * writes a PNG of each screen under target/. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestDevice.setUp();
        TestDevice.bluetooth(true);

        Activity launcher = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("PermissionActivity opened " + next.getComponent().getClassName());

        NewActivity main = Robolectric.buildActivity(NewActivity.class, next).setup().get();
        TestDevice.createSurface(main);
        battery(80);
        snapshot(main, "start-NewActivity.png");

        MainActivityTest older = Robolectric.buildActivity(MainActivityTest.class).setup().get();
        TestDevice.createSurface(older);
        battery(80);
        snapshot(older, "start-MainActivityTest.png");
    }

    /** The phone reports its battery level (Robolectric would hand a sticky one over too early). */
    private static void battery(int level) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100));
        ShadowLooper.idleMainLooper();
    }

    private static void snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(activity.getClass().getSimpleName() + " started: " + out.getAbsolutePath());
    }
}
