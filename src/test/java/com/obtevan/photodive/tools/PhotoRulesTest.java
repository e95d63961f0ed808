package com.obtevan.photodive.tools;

import android.hardware.Camera;

import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.entity.Sp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the main screen's photo jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceCamera.class)
public class PhotoRulesTest {
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{4}";
    private PhotoManager photoManager;

    @Before
    public void setUp() {
        TestDevice.setUp();
        ReflectionHelpers.setStaticField(PhotoManager.class, "manager", null);
        ReflectionHelpers.setStaticField(Sp.class, "state", null);
        photoManager = PhotoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Every picture setting reaches the camera, white balance and colour effect each from its own value. */
    @Test
    public void cameraParamsReachTheCamera() {
        photoManager.openCamera(null);
        Sp.get().white_balance = 2;
        Sp.get().color_effect = 4;
        Sp.get().exposure = 3;
        Sp.get().flash_mode = 1;
        photoManager.setCameraParams();
        Camera.Parameters parameters = photoManager.getCamera().getParameters();
        assertEquals(Camera.Parameters.WHITE_BALANCE_FLUORESCENT, parameters.getWhiteBalance());
        assertEquals(Camera.Parameters.EFFECT_SEPIA, parameters.getColorEffect());
        assertEquals(3, parameters.getExposureCompensation());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, parameters.getFlashMode());
        photoManager.releaseCamera();
    }

    /** The watermark: time and location; depth and temperature only below the surface. */
    @Test
    public void watermarkText() {
        Sp.get().latitude = 22.5;
        Sp.get().longitude = 113.25;
        Sp.get().curr_depth = 0f;
        String surface = ReflectionHelpers.callInstanceMethod(photoManager, "getWatermarkText");
        assertTrue(surface, surface.matches(TIME + "\nLocation: N22°30′0″ E113°15′0″"));

        Sp.get().curr_depth = 12.5f;
        Sp.get().curr_temp = 24f;
        Sp.get().latitude = 0.4;
        String dive = ReflectionHelpers.callInstanceMethod(photoManager, "getWatermarkText");
        assertTrue(dive, dive.matches(TIME + "\nDepth: 12.5    Temp: 24.0°C\nLocation: N-°-′-″ E113°15′0″"));
    }

    /** The preview size is the supported one of largest area that fits the surface; none fits gives null. */
    @Test
    public void bestPreviewSize() {
        photoManager.openCamera(null);
        Camera.Parameters parameters = photoManager.getCamera().getParameters();
        parameters.set("preview-size-values", "640x480,1920x1080,960x720,1280x720,320x240");
        assertEquals("1280x720", best(parameters, 1280, 800));
        assertEquals("960x720", best(parameters, 1000, 1000));
        assertEquals("1920x1080", best(parameters, 1920, 1080));
        assertEquals("320x240", best(parameters, 639, 479));
        assertNull(best(parameters, 300, 200));
        photoManager.releaseCamera();
    }

    private String best(Camera.Parameters parameters, int width, int height) {
        Camera.Size size = ReflectionHelpers.callInstanceMethod(photoManager, "getBestPreviewSize",
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, height),
                ClassParameter.from(Camera.Parameters.class, parameters));
        return size == null ? null : size.width + "x" + size.height;
    }

    /** The screen saver fires once, a full time-out after the last reset; a new time-out waits for the next reset; stop disarms. */
    @Test
    public void screensaverTiming() {
        List<Screensaver> fired = new ArrayList<>();
        Screensaver saver = new Screensaver();
        saver.setOnTimeOutListener(fired::add);
        saver.setScreensaverTiemout(60_000);
        saver.start();
        ShadowLooper.idleMainLooper(40_000, TimeUnit.MILLISECONDS);
        saver.resetTime();
        ShadowLooper.idleMainLooper(59_999, TimeUnit.MILLISECONDS);
        assertEquals(0, fired.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, fired.size());
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(1, fired.size());

        saver.setScreensaverTiemout(300_000);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(1, fired.size());
        saver.resetTime();
        ShadowLooper.idleMainLooper(299_999, TimeUnit.MILLISECONDS);
        assertEquals(1, fired.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, fired.size());

        saver.resetTime();
        saver.stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(2, fired.size());
    }
}
