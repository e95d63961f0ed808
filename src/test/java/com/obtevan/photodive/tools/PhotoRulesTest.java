/*
 * Checks, under Robolectric with the device camera and recorder shadows, how PhotoManager turns Sp
 * settings into camera parameters, watermark text, preview sizes and recorder setup. It also
 * checks how CameraPhotoManager sets up its recorder and how Screensaver times out. Private
 * members such as getWatermarkText, getBestPreviewSize and the mediarecorder field are reached by
 * reflection. The camera must be opened before parameters, preview or video are touched, and
 * released at the end.
 */
package com.obtevan.photodive.tools;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obtevan.photodive.ShadowDeviceCamera;
import com.obtevan.photodive.ShadowDeviceRecorder;
import com.obtevan.photodive.TestDevice;
import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.utils.MediaFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the main screen's photo jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDeviceCamera.class, ShadowDeviceRecorder.class})
public class PhotoRulesTest {
    // Matches the clock-driven time line by shape only: digit groups 4-2-2 joined by hyphens, a
    // space, then 2:2:2:4 joined by colons.
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{4}";
    private PhotoManager photoManager;

    @Before
    public void setUp() {
        TestDevice.setUp();
        // Both singletons are cleared so that getInstance builds a manager for this test's
        // application and Sp reloads. Otherwise an earlier test's camera and settings would be
        // reused.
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
        // The values reach the camera only through setCameraParams, and the asserts read the
        // camera's own parameters back.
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
        // 22.5 gives 22°30′0″ because half a degree is 30 minutes, and 113.25 gives 15 minutes.
        // Depth 0 leaves out the depth line.
        assertTrue(surface, surface.matches(TIME + "\nLocation: N22°30′0″ E113°15′0″"));

        Sp.get().curr_depth = 12.5f;
        Sp.get().curr_temp = 24f;
        Sp.get().latitude = 0.4;
        String dive = ReflectionHelpers.callInstanceMethod(photoManager, "getWatermarkText");
        // Depth 12.5 adds the depth and temperature line, and latitude 0.4 is printed as dashes
        // while the longitude still prints.
        assertTrue(dive, dive.matches(TIME + "\nDepth: 12.5    Temp: 24.0°C\nLocation: N-°-′-″ E113°15′0″"));
    }

    /** The preview size is the supported one of largest area that fits the surface; none fits gives null. */
    @Test
    public void bestPreviewSize() {
        photoManager.openCamera(null);
        Camera.Parameters parameters = photoManager.getCamera().getParameters();
        parameters.set("preview-size-values", "640x480,1920x1080,960x720,1280x720,320x240");
        // Fitting means both sides are at most the surface's. For 1280x800 the fitting sizes are
        // 640x480, 960x720, 1280x720 and 320x240, and 1280x720 has the largest area. An exact
        // match like 1920x1080 fits. At 639x479 the 640x480 size is one pixel too big each way,
        // which leaves 320x240.
        assertEquals("1280x720", best(parameters, 1280, 800));
        assertEquals("960x720", best(parameters, 1000, 1000));
        assertEquals("1920x1080", best(parameters, 1920, 1080));
        assertEquals("320x240", best(parameters, 639, 479));
        assertNull(best(parameters, 300, 200));
        photoManager.releaseCamera();
    }

    /** The chosen preview size reaches the camera, for the surface's size and for the bordered preview. */
    @Test
    public void previewSizeReachesTheCamera() {
        photoManager.openCamera(null);
        Camera camera = photoManager.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("preview-size-values", "640x480,960x720,1280x720,320x240");
        // Written back so that the manager, which reads the camera's parameters, chooses from
        // these four sizes.
        camera.setParameters(parameters);
        photoManager.setPreviewSize(1000, 1000);
        assertEquals(960, camera.getParameters().getPreviewSize().width);
        Sp.get().isShowBorder = true;
        // The no-argument form reads isShowBorder, set just above, and with it on lands on
        // 320x240; the preview runs again afterwards.
        photoManager.setPreviewSize();
        assertEquals(320, camera.getParameters().getPreviewSize().width);
        assertTrue(shadowOf(camera).isPreviewing());

        // A sensor-triggered focus still pending when the camera is released does nothing.
        photoManager.onFocus();
        photoManager.releaseCamera();
        // Lets the pending focus callback come due after release; the test fails if it throws on
        // the released camera.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Both screens' recorders record from the app's open camera, with the microphone only when sound recording is on. */
    @Test
    public void videoUsesTheOpenCameraAndTheSoundSetting() {
        new File(MediaFileUtils.VIDEO_FOLDER).mkdirs();
        SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        photoManager.openCamera(null);
        Sp.get().isSoundRecording = false;
        photoManager.startVideo(holder);
        // The recorder must use the app's open camera, not one of its own, and with sound off its
        // audio source and encoder stay 0.
        MediaRecorder recorder = ReflectionHelpers.getField(photoManager, "mediarecorder");
        assertSame(photoManager.getCamera(), shadowOf(recorder).getCamera());
        assertEquals(0, shadowOf(recorder).getAudioSource());
        assertEquals(0, shadowOf(recorder).getAudioEncoder());
        // Lets the recording run past its start before it is stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        photoManager.stopVideo();

        Sp.get().isSoundRecording = true;
        photoManager.startVideo(holder);
        recorder = ReflectionHelpers.getField(photoManager, "mediarecorder");
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        assertEquals(ShadowDeviceRecorder.STATE_RECORDING, shadowOf(recorder).getState());

        // The older manager reads the sound setting from SettingsState, not Sp. The new manager's
        // camera is released before the older one opens its own.
        CameraPhotoManager older = new CameraPhotoManager(RuntimeEnvironment.getApplication());
        photoManager.releaseCamera();
        older.openCamera(holder);
        SettingsState.get().setSoundRecording(false);
        older.startVideo(holder);
        recorder = ReflectionHelpers.getField(older, "mediarecorder");
        assertSame(older.getCamera(), shadowOf(recorder).getCamera());
        assertEquals(0, shadowOf(recorder).getAudioSource());
        older.releaseCamera();
    }

    /**
     * A recorder that cannot start (no camera folder) throws for its caller; the new screen's
     * manager drops it, so its stop does nothing. A stop before the first frame still releases the
     * recorder.
     */
    @Test
    public void videoThatFailsOrStopsAtOnceLeavesNoRecorder() {
        File folder = new File(MediaFileUtils.VIDEO_FOLDER);
        MediaFileUtils.delete(folder);
        SurfaceHolder holder = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        photoManager.openCamera(null);
        // With the camera folder deleted, the recorder's start fails and reaches the caller as a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> photoManager.startVideo(holder));
        assertNull(ReflectionHelpers.getField(photoManager, "mediarecorder"));
        // The failed recorder was dropped, so this stop finds nothing and returns.
        photoManager.stopVideo();
        CameraPhotoManager older = new CameraPhotoManager(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, () -> older.startVideo(holder));

        folder.mkdirs();
        photoManager.startVideo(holder);
        MediaRecorder recorder = ReflectionHelpers.getField(photoManager, "mediarecorder");
        // Stops with no looper time after the start, before any frame; the recorder is still
        // released and the field cleared.
        photoManager.stopVideo();
        assertEquals(ShadowDeviceRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertNull(ReflectionHelpers.getField(photoManager, "mediarecorder"));
    }

    // Calls the private getBestPreviewSize and renders its result as, for example, 1280x720, or
    // null when no size fits.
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
        // The reset at 40 s restarts the full minute. Without it the saver would have fired at 60
        // s, 20 s after the reset, and the check just below would fail.
        saver.resetTime();
        ShadowLooper.idleMainLooper(59_999, TimeUnit.MILLISECONDS);
        assertEquals(0, fired.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, fired.size());
        // There is no second call, because the saver does not re-arm itself after firing.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(1, fired.size());

        // Setting a new time-out alone arms nothing; only resetTime starts the five-minute wait.
        saver.setScreensaverTiemout(300_000);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(1, fired.size());
        saver.resetTime();
        ShadowLooper.idleMainLooper(299_999, TimeUnit.MILLISECONDS);
        assertEquals(1, fired.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, fired.size());

        saver.resetTime();
        // stop cancels the wait the reset just started.
        saver.stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(2, fired.size());
    }
}
