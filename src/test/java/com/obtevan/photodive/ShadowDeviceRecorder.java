package com.obtevan.photodive;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The recorder device's part where Robolectric's ShadowMediaRecorder has no device behind it:
 * reset drops the camera handed in before it; start fails when the video comes from a camera the
 * recorder was not given (the app holds it); prepare opens the output file; stop fails when it is
 * not recording, or before the first frame, 100 ms after start.
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceRecorder extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void reset() {
        super.reset();
        ReflectionHelpers.setField(ShadowMediaRecorder.class, this, "camera", null);
    }

    @Implementation
    @Override
    protected void prepare() {
        try {
            new RandomAccessFile(getOutputPath(), "rw").close();
        } catch (IOException e) {
            ShadowDeviceRecorder.<RuntimeException>raise(e);
        }
        super.prepare();
    }

    @Implementation
    @Override
    protected void start() {
        if (getVideoSource() == MediaRecorder.VideoSource.CAMERA && getCamera() == null) {
            throw new RuntimeException("start failed.");
        }
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        if (getState() != STATE_RECORDING) throw new IllegalStateException();
        if (SystemClock.uptimeMillis() - startedAt < 100) throw new RuntimeException("stop failed.");
        super.stop();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void raise(Throwable e) throws E {
        throw (E) e;
    }
}
