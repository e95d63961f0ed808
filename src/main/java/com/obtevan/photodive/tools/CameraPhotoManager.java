/*
 * Drives the device's first camera through the legacy Camera API for preview, single and burst
 * photos, zoom, flash and video recording. A caller opens the camera on a surface, applies
 * setCameraDefaultAttr and starts preview before triggering captures. Each capture's JPEG bytes go
 * into list_byte, a decoded bitmap goes to the OnTakePhotoLisener, and an OnTakePhotoSuccess task
 * writes the image, updates the media store and removes those bytes from the list. The
 * SensorControler is started and stopped around captures and recording, and calls back onFocus to
 * run an autofocus with the flash held off. The zoom level, burst counter and watermark text are
 * shared state read by all of these paths.
 */
package com.obtevan.photodive.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;

import com.obtevan.photodive.entity.SettingsState;
import com.obtevan.photodive.utils.BitmapUtils;
import com.obtevan.photodive.utils.CheckImagesFormatUtil;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.utils.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds at most one open Camera in mCamera; many public methods use it without a null check, so
 * openCamera must have run first.
 */
public class CameraPhotoManager implements SensorControler.CameraFocusListener {
    private Camera mCamera;
    private static final int CAMERA_ID = 0;

    /**
     * Filled only by setCameraDefaultAttr and read only by setPictureSizes position 0, so that
     * method needs the defaults applied first.
     */
    List<Camera.Size> pictureSizes;
    private static final String TAG = "CameraManager";
    private OnTakePhotoLisener onTakePhotoLisener;
    //拍照的当前数和最大数量
    private int currPictureCount = 0;
    /**
     * With the default of 1 a burst ends after its first shot: the counter goes from 0 to 1, 1 < 1
     * is false, and the frames are saved.
     */
    private int maxPictureCount = 1;
    //水印
    private String watermarkText;
    private SurfaceHolder surfaceHolder;
    /**
     * When true, the sensor controller is restarted after each capture and after stopVideo.
     */
    private boolean isAutoFocus = true;

    //每当生成一张图就加入列表，当保存每张图后则移出列表。
    private List<byte[]> list_byte;

    //当前缩放
    private int currZoom = 0;

    //最大缩放
    private int maxZoom;

    //视频录制
    private MediaRecorder mediarecorder;
    private String currVideoPath;
    private String currVideoName;

    //重力感应
    private SensorControler sensorControler;

    private Context context;


    public CameraPhotoManager(Context context) {
        this.context = context;
        // Synchronized because picture callbacks add frames while OnTakePhotoSuccess tasks remove
        // them from background threads.
        list_byte = Collections.synchronizedList(new ArrayList<>());
        //注册重力感应器
        sensorControler = new SensorControler(context);
        // This object is registered as the sensor controller's focus listener, so its onFocus is
        // the method that controller is given to call.
        sensorControler.setCameraFocusListener(this);
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setIsAutoFocus(boolean autoFocus) {
        isAutoFocus = autoFocus;
    }


    public void setWatermarkText(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    public void setOnPreview(OnTakePhotoLisener onTakePhotoLisener) {
        this.onTakePhotoLisener = onTakePhotoLisener;
    }

    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
    }

    /**
     * unlockCamera hands the camera to another user such as a MediaRecorder; lockCamera takes it
     * back.
     */
    public void unlockCamera() {
        mCamera.unlock();
    }

    public void lockCamera() {
        mCamera.lock();
    }

    public void autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        mCamera.autoFocus(autoFocusCallback);
    }

    /**
     * Reads the parameters once, changes them and writes them back in one setParameters call.
     * Reapplying currZoom lets a camera reopened by resetCamera keep the last zoom step.
     */
    public void setCameraDefaultAttr() {
        Camera.Parameters parameters = mCamera.getParameters();
        //获取预览最优尺寸
        Camera.Size size = getBestPreviewSize(1920, 1080, parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        //设置图片格式
        parameters.setPictureFormat(ImageFormat.JPEG);
        //设置照片质量 1- 100
        parameters.set("jpeg-quality", 95);
        //自动对焦
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        pictureSizes = CheckImagesFormatUtil.getScaleSize(parameters.getSupportedPictureSizes());
        parameters.setZoom(currZoom);
        mCamera.enableShutterSound(true);
        mCamera.setParameters(parameters);
    }

    /**
     * Does nothing when a camera is already open, so a second call cannot open the device twice.
     */
    public void openCamera(SurfaceHolder surfaceHolder) {
        if (mCamera == null) {
            mCamera = Camera.open(CAMERA_ID);
        } else {
            return;
        }
        try {
            // If attaching the surface fails, the error is only logged and the camera stays open
            // without a display.
            mCamera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startPreview() {
        mCamera.startPreview();
    }

    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * The order matters. It detaches the surface, stops preview, clears the frame callback,
     * releases the device, and then nulls the field so openCamera can open it again.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(null);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    public void resetCamera(SurfaceHolder surfaceHolder) {
        releaseCamera();
        openCamera(surfaceHolder);
    }

    //设置相机分辨率
    public void setPictureSizes(int position) {
        // Position 0 takes the first supported preview size and the first filtered picture size.
        // Positions 1 and 2 request fixed 1920x1080 and 1280x720 picture sizes.
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            switch (position) {
                case 0:
                    parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width,
                            parameters.getSupportedPreviewSizes().get(0).height);
                    parameters.setPictureSize(pictureSizes.get(0).width, pictureSizes.get(0).height);
                    Log.i(TAG, "setPictureSizes: preview  width = "
                            + parameters.getSupportedPreviewSizes().get(0).width +
                            " heigh1 = " + parameters.getSupportedPreviewSizes().get(0).height);
                    Log.i(TAG, "setPictureSizes: pic  width1 = "
                            + pictureSizes.get(0).width +
                            " heigh1 = " + pictureSizes.get(0).height);
                    break;
                case 1:
                    parameters.setPictureSize(1920, 1080);
                    break;
                case 2:
                    parameters.setPictureSize(1280, 720);
                    break;
            }
            // Any other position writes the parameters back unchanged.
            mCamera.setParameters(parameters);
        }
    }


    //设置闪光灯模式,0表示开 1表示自动  2 表示关
    public void setFlashMode(int position) {
        Camera.Parameters parameters = mCamera.getParameters();
        switch (position) {
            case 0:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                break;
            case 1:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
            case 2:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
        }
        // Positions outside 0 to 2 write back the current flash mode unchanged. The same 0 and 1
        // meanings are used for the stored setting in onFocus.
        mCamera.setParameters(parameters);
    }

    //放大缩放
    public void setZoomUp() {
        Camera.Parameters parameters = mCamera.getParameters();
        // The maximum is rounded down to a multiple of 5 and each step is a fifth of it. For
        // example, a device maximum of 99 gives maxZoom 95 and steps of 19: 0, 19, 38, 57, 76, 95.
        // If the maximum is below 5, maxZoom is 0 and nothing changes.
        maxZoom = parameters.getMaxZoom() / 5 * 5;
        if (parameters.isZoomSupported()) {
            if (currZoom != maxZoom) {
                currZoom = currZoom + maxZoom / 5;
                // Clamps so that a step never passes maxZoom.
                if (currZoom > maxZoom) {
                    currZoom = maxZoom;
                }
                parameters.setZoom(currZoom);
                mCamera.setParameters(parameters);
            }
        }
    }


    //缩小缩放
    public void setZoomDown() {
        Camera.Parameters parameters = mCamera.getParameters();
        maxZoom = parameters.getMaxZoom() / 5 * 5;
        if (parameters.isZoomSupported()) {
            if (currZoom > 0) {
                // Steps back by one fifth of maxZoom. The new level is sent to the camera only
                // when it is zero or more.
                currZoom = currZoom - maxZoom / 5;
                if (currZoom >= 0) {
                    parameters.setZoom(currZoom);
                    mCamera.setParameters(parameters);
                }
            }
        }
    }

    //拍单张
    public void takePhotoOne() {
        // The sensor controller is stopped so it cannot start an autofocus during the shot. The
        // listener must be set before this call, because the shutter callback and onPreview use it
        // without a check.
        stopAutoFocus();
        mCamera.takePicture(mShutterCallback, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                list_byte.add(data);
                // The camera stops preview after taking a picture, so it is restarted here.
                startPreview();
                if (isAutoFocus) {
                    startAutoFocus();
                }
                Bitmap bitmap;
                // The frame is decoded here for the on-screen preview and decoded again by the
                // save task, which applies the same watermark rule.
                if (watermarkText != null) {
                    //设置水印
                    bitmap = BitmapUtils.watermarkBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), null, watermarkText);
                } else {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
                onTakePhotoLisener.onPreview(bitmap);
                // Saving runs off the callback thread. The bytes stay in list_byte until the task
                // removes them.
                new OnTakePhotoSuccess().execute(data);
            }
        });
    }

    //拍多张
    public void takePhotoMore() {
        // Each shot re-enters this method from its own callback until maxPictureCount frames
        // exist. For example, with a maximum of 3 it takes pictures at counts 0, 1 and 2, then
        // saves all three.
        stopAutoFocus();
        mCamera.takePicture(mShutterCallback, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                list_byte.add(data);
                stopPreview();
                startPreview();
                currPictureCount++;
                if (currPictureCount < maxPictureCount) {
                    // The next shot is posted 100 ms later through a Handler on the callback's
                    // thread, which gives the restarted preview time to run.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            takePhotoMore();
                        }
                    }, 100);
                } else {
                    if (isAutoFocus) {
                        startAutoFocus();
                    }
                    // The counter is reset before saving, so the next burst starts from zero.
                    currPictureCount = 0;
                    Bitmap bitmap;
                    if (watermarkText != null) {
                        //设置水印
                        bitmap = BitmapUtils.watermarkBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), null, watermarkText);
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                    // Only the last frame of the burst is shown as the preview.
                    onTakePhotoLisener.onPreview(bitmap);
                    // Save tasks remove their own entries from list_byte while this runs, so the
                    // loop walks a copy.
                    for (byte[] frame : list_byte.toArray(new byte[0][])) {
                        new OnTakePhotoSuccess().execute(frame);
                    }
                }
            }
        });
    }

    /**
     * 获取预览最优尺寸
     */
    private Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
        // Compares by area (width times height), so a size wins only by covering more pixels. On a
        // tie, the first size found is kept.
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result != null) {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;
                    if (newArea > resultArea) {
                        result = size;
                    }
                } else {
                    result = size;
                }
            }
        }
        return result;
    }


    /**
     * 拍摄的快门
     */
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
        //快门按下的时候onShutter()是第一个回调函数
        public void onShutter() {
            //动画效果
            onTakePhotoLisener.onTakeAnim();
        }
    };

    /**
     * 开启重力感应
     */
    public void startAutoFocus() {
        sensorControler.onStart();
    }

    /**
     * 关闭重力感应
     */
    public void stopAutoFocus() {
        sensorControler.onStop();
    }


    @Override
    public void onFocus() {
        // The flash is forced off while focusing so that the focus pass does not fire it.
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        // Focus starts 100 ms after the flash change has been applied.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            // After a successful focus, the stored flash setting is restored: 0
                            // turns the flash on, 1 sets it to auto, and any other value leaves it
                            // off. A failed focus also leaves it off.
                            if (SettingsState.get().getFlash_mode() == 0) {
                                Camera.Parameters parameters = camera.getParameters();
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                camera.setParameters(parameters);
                            } else if (SettingsState.get().getFlash_mode() == 1) {
                                Camera.Parameters parameters = camera.getParameters();
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                camera.setParameters(parameters);
                            }
                        }
                    }
                });

            }
        }, 100);
    }

    //保存文件后更新系统数据库
    private void sendBroadUpDateMedia(String path, String name) {
        try {
            // A failed insert is only logged, and the scan broadcast below is still sent for the
            // same path.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    path, name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
    }


    /**
     * 开启视频录制
     */
    public void startVideo(SurfaceHolder holder) {
        if (!isAutoFocus) {
            stopAutoFocus();
        }
        // The recorder is set up in the order MediaRecorder requires: camera, then sources, then
        // output format and encoders, then output file and preview surface, and finally prepare
        // and start.
        mediarecorder = new MediaRecorder();
        //初始化mediarecorder
        mediarecorder.reset();
        // The camera must be unlocked for the recorder to use it; unlockCamera does this.
        mediarecorder.setCamera(mCamera);
        //设置声音采集方式; with sound recording off there is no audio source
        if (SettingsState.get().isSoundRecording()) {
            mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

        //用于指定CAMERA为视频源，或者使用 MediaRecorder.VideoSource.DEFAULT
        mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        //视频质量
        CamcorderProfile profile;

        switch (SettingsState.get().getResolution_video()) {
            case 0:
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                break;
            case 1:
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
                break;
            case 2:
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                break;
            default:
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
                break;
        }

        // Without sound only the profile's video part applies.
        if (SettingsState.get().isSoundRecording()) {
            mediarecorder.setProfile(profile);
        } else {
            // setProfile also sets audio encoding, which needs an audio source. Without one, the
            // video fields are copied from the profile one by one instead.
            mediarecorder.setOutputFormat(profile.fileFormat);
            mediarecorder.setVideoFrameRate(profile.videoFrameRate);
            mediarecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediarecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediarecorder.setVideoEncoder(profile.videoCodec);
        }

        // The file name comes from StringUtils.getTime(0) and is kept in currVideoName and
        // currVideoPath so that stopVideo can register the finished file.
        currVideoName = StringUtils.getTime(0);
        currVideoPath = MediaFileUtils.VIDEO_FOLDER + "/" + currVideoName + ".mp4";
        //设置输出目录中
        mediarecorder.setOutputFile(currVideoPath);
        //设置显示预览截图
        mediarecorder.setPreviewDisplay(holder.getSurface());

        try {
            mediarecorder.prepare();
            mediarecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // The caller releases the recorder and stays "not recording".
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public void stopVideo() {
        if (mediarecorder != null) {
            // Preview is paused while the recorder is stopped and released, then restarted after
            // the media update.
            stopPreview();
            try {
                mediarecorder.stop();
            } catch (RuntimeException e) {
                // stop fails when no frame was recorded yet; the recorder is still released
                e.printStackTrace();
            }
            // Reset and release run even when stop has thrown, so the recorder is always freed and
            // the field is cleared for the next startVideo.
            mediarecorder.reset();
            mediarecorder.release();
            mediarecorder = null;
            sendBroadUpDateMedia(currVideoPath, currVideoName);
            startPreview();
        }
        // This runs whether or not a recording was active.
        if (isAutoFocus) {
            startAutoFocus();
        }

    }

    public void releaseMediarecorder() {
        // Needs a recorder created by startVideo and not yet cleared by stopVideo.
        mediarecorder.release();
    }

    /**
     * Decodes and optionally watermarks one JPEG frame, writes it at full quality, registers it
     * with the media store and drops it from list_byte. The bitmap is then recycled on the main
     * thread.
     */
    public class OnTakePhotoSuccess extends AsyncTask<byte[], Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            // Only the first argument is used, so each task saves exactly one frame.
            byte[] data = params[0];
            Bitmap bitmap;
            if (watermarkText != null) {
                //设置水印
                bitmap = BitmapUtils.watermarkBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), null, watermarkText);
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            try {
                String name = StringUtils.getTime(0);
                // Photos are written to MediaFileUtils.VIDEO_FOLDER under a time-based name with a
                // .jpeg extension.
                FileOutputStream fileOutputStream = new FileOutputStream(MediaFileUtils.VIDEO_FOLDER + "/" + name + ".jpeg");
                String path = MediaFileUtils.VIDEO_FOLDER + "/" + name + ".jpeg";
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                sendBroadUpDateMedia(path, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // byte[] equality is identity, so this removes the exact array the picture callback
            // added, even if another frame holds the same bytes.
            list_byte.remove(data);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // The bitmap was used only for writing the file, so it is freed here once the task
                // is done with it.
                bitmap.recycle();
                System.gc();
            }
        }
    }


    /**
     * onTakeAnim fires from the shutter callback. onPreview receives the decoded, possibly
     * watermarked, last frame of each single shot or burst.
     */
    public interface OnTakePhotoLisener {
        void onTakeAnim();

        void onPreview(Bitmap bitmap);
    }

}
