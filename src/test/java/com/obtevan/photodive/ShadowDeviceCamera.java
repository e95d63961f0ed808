package com.obtevan.photodive;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The camera device's part where Robolectric's ShadowCamera has no device behind it: takePicture
 * delivers a real JPEG frame (not an empty array) and counts the shots, the camera zooms in 30
 * steps, and getParameters hands out a copy, as a real camera does, so a setting reaches the
 * camera only through setParameters.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
    public static final int FRAME_WIDTH = 320;
    public static final int FRAME_HEIGHT = 240;
    public static int shots;
    private static byte[] frame;

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters device = super.getParameters();
        if (device.get("max-zoom") == null) {
            device.set("zoom-supported", "true");
            device.set("max-zoom", 30);
        }
        Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
                ReflectionHelpers.ClassParameter.from(Camera.class, camera));
        copy.unflatten(device.flatten());
        return copy;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        shots++;
        if (shutter != null) shutter.onShutter();
        if (jpeg != null) jpeg.onPictureTaken(frame(), camera);
    }

    /** A grey JPEG frame of the picture size. */
    public static synchronized byte[] frame() {
        if (frame == null) {
            BufferedImage image = new BufferedImage(FRAME_WIDTH, FRAME_HEIGHT, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < FRAME_HEIGHT; y++) {
                for (int x = 0; x < FRAME_WIDTH; x++) image.setRGB(x, y, 0x406080 + (x % 64));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            frame = out.toByteArray();
        }
        return frame.clone();
    }
}
