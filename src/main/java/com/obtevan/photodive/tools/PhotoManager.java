/*
 * A process-wide singleton that drives the legacy android.hardware.Camera for still photos, burst
 * shots and video recording. openCamera opens camera 0, applies defaults plus the user settings
 * read from Sp, attaches the SurfaceHolder and starts the preview. Each setter then pushes one Sp
 * value through its own getParameters/setParameters round trip. Capture callbacks queue the JPEG
 * bytes in a synchronized list and hand each frame to an OnTakePhotoSuccess task, which stamps a
 * time, depth and location watermark, writes the file and asks the media scanner to index it. Most
 * methods need an opened camera, so openCamera must run first.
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
import android.util.Log;
import android.view.SurfaceHolder;

import com.obtevan.photodive.R;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.utils.AndroidUtils;
import com.obtevan.photodive.utils.BitmapUtils;
import com.obtevan.photodive.utils.CheckImagesFormatUtil;
import com.obtevan.photodive.utils.MediaFileUtils;
import com.obtevan.photodive.utils.StringUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with its own SensorControler in the constructor; that controller calls onFocus
 * between startAutoFocus and stopAutoFocus.
 */
public class PhotoManager implements SensorControler.CameraFocusListener {
    private static final String TAG = "CameraManager";
    /**
     * Built once by getInstance and kept for the whole process; onFinish releases the camera but
     * keeps this instance.
     */
    private static PhotoManager manager; //相机管理器的单例


    /**
     * Counts frames taken in the current burst; takePhotoMore resets it to 0 after the last frame.
     */
    private int currPictureCount = 0;       //相机当前拍照项
    /**
     * setCameraParams sets this to 1 when Sp.sporty_burst is 0 and to 3 otherwise.
     */
    private int maxPictureCount = 3;        //相机连拍的最大拍摄张数
    /**
     * When true, sensor-driven focusing restarts after each capture.
     */
    private boolean isAutoFocus = true ;    //相机是否自动对焦
    private Camera mCamera;                 //相机
    private Context context;
    private static final int CAMERA_ID = 0 ;
    /**
     * Zoom index computed by setZoom; setCameraDefaultAttr reapplies it, so a reopened camera
     * keeps the last zoom.
     */
    private int currZoom = 0 ;
    private int maxZoom ;
    /**
     * Both exposure bounds stay 0 until setCameraDefaultAttr reads them from the opened camera.
     */
    private int minExposure;
    private int maxExposure;
    private SurfaceHolder surfaceHolder ;
    private String currVideoName;
    private String currVideoPath ;

    private boolean isOpenPreView;
    //多张待存储拍摄数据的列表
    private List<byte[]> list_byte;
    private SensorControler sensorControler;

    private OnTakePhotoLisener onTakePhotoLisener ;

    private MediaRecorder mediarecorder;
    private String watermarkText;

    private PhotoManager(Context context) {
        this.context = context ;
        // Synchronized because capture callbacks add frames on the looper thread while save tasks
        // remove them on background threads.
        list_byte = Collections.synchronizedList(new ArrayList<>());
        sensorControler = new SensorControler(context);
        // Focus events arrive through onFocus only after startAutoFocus starts the controller.
        sensorControler.setCameraFocusListener(this);
    }

    public static PhotoManager getInstance(Context context) {
        if (manager == null) {
            synchronized (PhotoManager.class) {
                if (manager == null) {
                    // Only the application context is stored, so the singleton does not hold on to
                    // an activity; the first caller's context is the one kept.
                    manager = new PhotoManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    public Camera getCamera(){
        return  mCamera ;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setIsAutoFocus(boolean isAutoFocus) {
        this.isAutoFocus = isAutoFocus;
    }

    public void setOnPreview(OnTakePhotoLisener onPreview) {
        this.onTakePhotoLisener = onPreview;
    }


    public int getMaxExposure() {
        return maxExposure;
    }

    public int getMinExposure() {
        return minExposure;
    }

    public void setMaxPictureCount(int maxPictureCount){
        this.maxPictureCount = maxPictureCount ;
    }

    /**
     * With the legacy API, MediaRecorder can only use the camera after it is unlocked; lockCamera
     * takes it back.
     */
    public void unlockCamera(){
        mCamera.unlock();
    }

    public void lockCamera(){
        mCamera.lock();
    }

    /**
     * Passes straight through to the camera; legacy autofocus only works while a preview is
     * running.
     */
    public void autoFocus(Camera.AutoFocusCallback autoFocusCallback){
        mCamera.autoFocus(autoFocusCallback);
    }

    //设置相机默认参数
    public void setCameraDefaultAttr(){
        // The exposure range is read here before any user exposure value is applied, so
        // getMinExposure and getMaxExposure are meaningful once the camera is open.
        Camera.Parameters parameters = mCamera.getParameters();
        maxExposure = parameters.getMaxExposureCompensation();
        minExposure = parameters.getMinExposureCompensation();
        parameters.setPictureFormat(ImageFormat.JPEG);//输出图片为JPEG  DCT编码
        // Raw parameter key; the JPEG quality is 95 on a 0–100 scale.
        parameters.set("jpeg-quality", 95);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // Must be assigned before setCameraParams below, because setPictureSizes reads the first
        // entry of this list.
        pictureSizes = CheckImagesFormatUtil.getScaleSize(parameters.getSupportedPictureSizes());
        parameters.setZoom(currZoom);
        mCamera.enableShutterSound(true);
        mCamera.setParameters(parameters);
        setCameraParams();
    }

    /**
     * Non-positive width or height falls back to the screen size. For example, (0, 720) uses
     * AndroidUtils screen dimensions instead.
     */
    public void setPreviewSize(int width , int height){
        if(mCamera == null) return ;
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size bestPreviewSize ;
        if(width > 0 && height > 0){
            bestPreviewSize = getBestPreviewSize(width, height, parameters);
        }else{
            bestPreviewSize = getBestPreviewSize(AndroidUtils.getWidth(context), AndroidUtils.getHeight(context), parameters);
        }
        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        // The preview size may change only while the preview is stopped.
        stopPreview();
        mCamera.setParameters(parameters);
        startPreview();
    }

    /**
     * When Sp.isShowBorder is set, the preview is fitted inside a 442×333 dp box; otherwise it is
     * fitted inside the whole screen.
     */
    public void setPreviewSize(){
          boolean isShowBorder = Sp.get().isShowBorder;
          Camera.Parameters parameters = mCamera.getParameters();
          Camera.Size bestPreviewSize ;
          if(isShowBorder){
              bestPreviewSize = getBestPreviewSize(AndroidUtils.dp2px(442), AndroidUtils.dp2px(333), parameters);
          }else{
              bestPreviewSize = getBestPreviewSize(AndroidUtils.getWidth(context), AndroidUtils.getHeight(context), parameters);
          }
          Log.i(TAG, "setPreviewSize: preview  width = " + bestPreviewSize.width + " heigh = " + bestPreviewSize.height );
          parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
          stopPreview();
          mCamera.setParameters(parameters);
          startPreview();
    }

    /**
     * Each setter reads and writes the parameters on its own, so a value set by one is seen by the
     * next.
     */
    public void setCameraParams(){
         setPictureSizes();
         setIso();
         setWhiteBalance();
         setColorEffect();
         setExposure();
         setFlashMode();
         // Any nonzero burst setting means three frames per shot.
         switch (Sp.get().sporty_burst){
             case 0 :
                 setMaxPictureCount(1);
                 break;
             default:
                 setMaxPictureCount(3);
                 break;
         }
    }


    /**
     * The Sp value is passed unchanged; it is expected to lie between getMinExposure and
     * getMaxExposure and is not clamped here.
     */
    public void setExposure(){
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setExposureCompensation(Sp.get().exposure);
        mCamera.setParameters(parameters);

    }

    /**
     * Does nothing but store the holder when a camera is already open, which is why resetCamera
     * releases first. An IOException from setPreviewDisplay is only logged and leaves the camera
     * open with no preview started.
     */
    public void openCamera(SurfaceHolder holder){
        this.surfaceHolder = holder ;
        if (mCamera == null  ){
            mCamera = Camera.open(CAMERA_ID);
            try {
                 setCameraDefaultAttr();
                 mCamera.setPreviewDisplay(holder);
                 startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only startPreview and stopPreview change this flag; openCamera starts the preview through
     * startPreview.
     */
    private boolean isPreviewActive = true ;

    public void startPreview(){
        mCamera.startPreview();
        isPreviewActive = true ;
    }

    /**
     * The flag is cleared even with no camera, so a pending onFocus runnable skips its autofocus.
     */
    public void stopPreview(){
        if(mCamera != null){
            mCamera.stopPreview();
        }
        isPreviewActive = false ;
    }

    /**
     * The camera is locked before release so it is taken back from MediaRecorder if it was
     * unlocked for recording. mCamera is nulled, so the next openCamera opens it again and the
     * onFocus runnable sees no camera.
     */
    public void releaseCamera() {
        if (mCamera != null){
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.lock();
            mCamera.release();
            mCamera =  null ;
        }
    }

    public void resetCamera(SurfaceHolder holder) {
        releaseCamera();
        openCamera(holder);
    }


    /**
     * 相机支持的图片尺寸
     */
    List<Camera.Size> pictureSizes ;

    //设置图片尺寸
    public void setPictureSizes(){
        // resolution_img 0 uses the first size of the scaled supported list, 1 asks for 1920×1080
        // and 2 for 1280×720; any other value leaves the current picture size.
        if(mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        int width = pictureSizes.get(0).width;
        int height = pictureSizes.get(0).height;
        switch (Sp.get().resolution_img){
            case 0:
                parameters.setPictureSize(pictureSizes.get(0).width, pictureSizes.get(0).height);
                break;
            case 1:
                parameters.setPictureSize(1920, 1080);
                break;
            case 2:
                parameters.setPictureSize(1280, 720);
                break;
        }
        Log.i(TAG, "setPictureSizes:   width = " + width + " heigh = " + height);
        mCamera.setParameters(parameters);
    }

    /**
     * Sp.flash_mode 0 turns the flash off and 1 turns it on; other values keep the current mode.
     * onFocus turns the flash off and calls this again after a successful focus.
     */
    public void setFlashMode() {
        Camera.Parameters parameters = mCamera.getParameters();
        int mode = Sp.get().flash_mode;
        switch (mode){
            case 0 :
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            case 1 :
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                break;
        }
        mCamera.setParameters(parameters);
    }

    /**
     * Maps a choice to a zoom percentage for setZoom: 0 → 99, 1 → 20, 2 → 0; any other value
     * changes nothing.
     */
    public void setFocusModel(int value ){
        switch (value){
            case 0:
                setZoom(99);
                break;
            case 1:
                setZoom(20);
                break;
            case 2:
                setZoom(0);
                break;
        }
    }

    /**
     * Indices 0–7 pick a preset; any other index keeps the auto default set above.
     */
    public void setWhiteBalance() {
        Camera.Parameters parameters = mCamera.getParameters();
        int value = Sp.get().white_balance;
        String whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_AUTO ;
        switch (value){
            case 0:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_AUTO ;
                break;
            case 1:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_INCANDESCENT ;
                break;
            case 2:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_FLUORESCENT ;
                break;
            case 3:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_WARM_FLUORESCENT ;
                break;
            case 4:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_DAYLIGHT ;
                break;
            case 5:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT ;
                break;
            case 6:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_TWILIGHT ;
                break;
            case 7:
                whiteBlanceStr = Camera.Parameters.WHITE_BALANCE_SHADE ;
                break;
        }
        parameters.setWhiteBalance(whiteBlanceStr);
        mCamera.setParameters(parameters);
    }

    /**
     * An iso_index of 0 writes 0 under the raw "iso" key. Otherwise Sp.iso is parsed, so a
     * non-numeric string throws NumberFormatException.
     */
    public void setIso() {
        int value = Sp.get().iso_index;
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (value == 0) {
                parameters.set("iso", 0);
            }else{
                parameters.set("iso", Integer.parseInt(Sp.get().iso));
            }
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Indices 0–8 pick an effect; any other index sends the string "auto".
     */
    public void setColorEffect() {
        Camera.Parameters parameters = mCamera.getParameters();
        int value = Sp.get().color_effect;
        String colorEffect = "auto" ;
        switch (value){
            case 0:
                colorEffect = Camera.Parameters.EFFECT_NONE ;
                break;
            case 1:
                colorEffect = Camera.Parameters.EFFECT_MONO ;
                break;
            case 2:
                colorEffect = Camera.Parameters.EFFECT_NEGATIVE ;
                break;
            case 3:
                colorEffect = Camera.Parameters.EFFECT_SOLARIZE ;
                break;
            case 4:
                colorEffect = Camera.Parameters.EFFECT_SEPIA ;
                break;
            case 5:
                colorEffect = Camera.Parameters.EFFECT_POSTERIZE ;
                break;
            case 6:
                colorEffect = Camera.Parameters.EFFECT_WHITEBOARD ;
                break;
            case 7:
                colorEffect = Camera.Parameters.EFFECT_BLACKBOARD ;
                break;
            case 8 :
                colorEffect = Camera.Parameters.EFFECT_AQUA ;
                break;

        }
        parameters.setColorEffect(colorEffect);
        mCamera.setParameters(parameters);
    }


    /**
     * progress is a percentage of the device's maximum zoom, and the integer division rounds down.
     * For example, max 60 and progress 20 give 60*20/100 = 12, and max 30 and progress 99 give
     * 2970/100 = 29. currZoom is stored even when zoom is unsupported.
     */
    public void setZoom(int progress) {
        Camera.Parameters parameters = mCamera.getParameters();
        int deviceMaxZoom = parameters.getMaxZoom();
        currZoom = deviceMaxZoom * progress / 100;
        Log.i(TAG, "setZoom: maxZoom =" + deviceMaxZoom);
        Log.i(TAG, "setZoom: value =" + progress);
        Log.i(TAG, "setZoom: zoom = " + currZoom);
        if (parameters.isZoomSupported()) {
            parameters.setZoom(currZoom);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Sensor focusing is stopped for the capture. The callback restarts the preview, because the
     * legacy camera stops it after takePicture, and resumes focusing when isAutoFocus is set.
     */
    public void takePhotoOne(){
           stopAutoFocus();
           mCamera.takePicture(mShutterCallback, null, new Camera.PictureCallback() {
               @Override
               public void onPictureTaken(byte[] data, Camera camera) {
                   // The same array reference is removed by the save task once it is written.
                   list_byte.add(data);
                   startPreview();
                   if(isAutoFocus){//自动聚焦
                       startAutoFocus();
                   }
                   if (Sp.get().isPreview) {
                       // The listener gets its own watermarked decode; the save task decodes the
                       // bytes again independently.
                       Bitmap bitmap = addWatermark(data);
                       onTakePhotoLisener.onPreview(bitmap);
                   }
                   new OnTakePhotoSuccess().execute(data);
               }
           });

    }

    /**
     * Takes one frame per call and schedules the next from its own callback until maxPictureCount
     * is reached. With a maximum of 3, frames 1 and 2 each post another call, frame 3 brings the
     * count to 3, and then the counter resets and every queued frame is saved.
     */
    public void takePhotoMore() {
        stopAutoFocus();
        //拍照
        mCamera.takePicture(mShutterCallback, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                 list_byte.add(data);
                 // Restarts the preview so the next takePicture in the burst has a running
                 // preview.
                 stopPreview();
                 startPreview();
                 currPictureCount ++ ;
                 if(currPictureCount < maxPictureCount ){
                     // A 100 ms pause before the next frame, posted on the callback thread's
                     // looper.
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             takePhotoMore();
                         }
                     }, 100);
                 }else {
                     if(isAutoFocus){//自动聚焦
                         startAutoFocus();
                     }
                     currPictureCount = 0 ;
                     if (Sp.get().isPreview) {
                         // Only the last frame of the burst is shown as the preview.
                         Bitmap bitmap = addWatermark(data);
                         onTakePhotoLisener.onPreview(bitmap);
                     }
                     // The save tasks remove their frames while this runs, so it walks a copy.
                     for (byte[] frame : list_byte.toArray(new byte[0][])) {
                         new OnTakePhotoSuccess().execute(frame);
                     }
                 }
            }
        });
    }


    //后台为照片添加水印并保存
    public class OnTakePhotoSuccess extends AsyncTask<byte[],Void ,Bitmap>   {

        @Override
        protected Bitmap doInBackground(byte[]... params) {
                // The frame is decoded and watermarked, then written as a quality-100 JPEG named
                // by StringUtils.getTime(0) under MediaFileUtils.VIDEO_FOLDER, and the media
                // scanner is notified.
                byte[] data = params[0];
                Bitmap bitmap = addWatermark(data);
                FileOutputStream out = null;
                try {
                    String fileName = StringUtils.getTime(0);
                    String path = MediaFileUtils.VIDEO_FOLDER + "/" + fileName + ".jpeg";
                    out = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    sendBroadUpDateMedia(path, fileName);
               } catch (FileNotFoundException e) {
                  e.printStackTrace();
               } finally {
                  if (out != null) {
                      try {
                          out.close();
                      } catch (IOException e) {
                          e.printStackTrace();
                      }
                  }
               }
               // List.remove(Object) matches arrays by identity, so exactly this frame leaves the
               // queue; it is removed even when opening the file failed, so that frame is not
               // retried.
               list_byte.remove(data);
               return bitmap ;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The saved bitmap is recycled on the main thread after the background write to free
            // its pixel memory.
            if (bitmap != null){
                bitmap.recycle();
                System.gc();
            }
        }
    }

    //本质上是为bitmap添加一个水印
    private Bitmap addWatermark(byte[] data) {
        // Decodes the JPEG bytes and, with text from getWatermarkText, draws them through
        // BitmapUtils.watermarkBitmap.
        Bitmap targetBitmap;
        String watermark = getWatermarkText();
        if (watermark != null) {
            targetBitmap = BitmapUtils.watermarkBitmap(
                    BitmapFactory.decodeByteArray(data, 0, data.length), null,
                    watermark);
        } else {
            targetBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return targetBitmap;
    }

    /**
     * The first line is the time from StringUtils.getTime(1). When the depth in Sp is above 0, a
     * second line adds depth and temperature with the first unit from setting_tempunit. The last
     * line is the position with fixed "N" and " E" prefixes. At depth 0 the text has only the time
     * and position lines.
     */
    private String getWatermarkText() {
        String text = null;
        //获取当前的粗略深度
        float depth = Sp.get().curr_depth;
        //获取当前水下粗略的温度
        float temp = Sp.get().curr_temp;
        double latitude = Sp.get().latitude;
        double longitude =  Sp.get().longitude;
        if (depth > 0) {
            text = StringUtils.getTime(1) + "\n"
                    + context.getResources().getString(R.string.tv_depth_lower) + depth + "    "
                    + context.getResources().getString(R.string.tv_temp_lower) + temp + context.getResources().getStringArray(R.array.setting_tempunit)[0]+"\n"
                    + context.getResources().getString(R.string.tips_location)+"N"+ StringUtils.dblToLocation(latitude)+" E"+StringUtils.dblToLocation(longitude);

        } else {
            text = StringUtils.getTime(1)  + "\n"+context.getResources().getString(R.string.tips_location)+"N"+
                    StringUtils.dblToLocation(latitude)+" E"+StringUtils.dblToLocation(longitude);
        }
        return text;
    }

    //当相机对焦，并且按动拍照时，相机将调用ShutterCallback的onShutter方法
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() { // 快门响应的接口
        @Override
        public void onShutter() {
            onTakePhotoLisener.onTakeAnim();
        }
    };

    /**
     * Picks the largest-area supported size whose width and height both fit within the bounds, or
     * null if none fits. For example, bounds 1080×2340 with sizes 1920×1080, 1280×720 and 720×480
     * give 720×480, because only that width fits.
     */
    private Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {

        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;

                }else {
                    int resultArea = result.width * result.height ;
                    int newArea = size.width * size.height ;
                    if(newArea  > resultArea ){
                        result = size ;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Starts the sensor controller, which then reports through onFocus.
     */
    public void startAutoFocus(){
        sensorControler.onStart();
    }

    public void stopAutoFocus(){
        sensorControler.onStop();
    }

    //自动对焦
    @Override
    public void onFocus() {
        if(mCamera == null)return;
        Camera.Parameters parameters = mCamera.getParameters();
        // The flash is turned off before focusing; setFlashMode restores the user's mode only
        // after a successful focus.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        // Focus is tried 100 ms after the sensor event, on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoFocus on the legacy API requires a running preview, so the delayed attempt
                // is skipped once stopPreview has cleared the flag or the camera was released.
                if(isPreviewActive && mCamera != null){
                    mCamera.autoFocus((success, camera) -> {
                                if (success) {
                                    setFlashMode();
                                }
                            });
                }
            }
        },100);

    }


    private void sendBroadUpDateMedia(String path , String  currFileName ) {
        Log.i(TAG, "sendBroadUpDateMedia: filePath " + path);
        Log.i(TAG, "sendBroadUpDateMedia: fileName " + currFileName);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
         Uri.parse("file://" + path)));
    }

    /**
     * Calls run in the order MediaRecorder's state machine needs: camera, sources, format or
     * profile, output file, preview surface, prepare, start. The legacy API expects the camera to
     * be unlocked (unlockCamera) before setCamera.
     */
    public void startVideo(SurfaceHolder holder){
          if(!isAutoFocus){
              stopAutoFocus();
          }
          mediarecorder = new MediaRecorder(); // Create MediaRecorder
          // Reset MediaRecorder
          mediarecorder.reset();
          mediarecorder.setCamera(mCamera);
          // Set source for audio and video; with sound recording off there is no audio source
          if(Sp.get().isSoundRecording){
              mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
          }
          mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
          CamcorderProfile profile ;
          // resolution_video 1 and 2 request 1080p and 720p; 0 and any other value use the
          // device's high-quality profile.
          switch(Sp.get().resolution_video){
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
          }
          // Set the profile  for video; without sound only its video part
          if(Sp.get().isSoundRecording){
              mediarecorder.setProfile(profile);
          }else{
              mediarecorder.setOutputFormat(profile.fileFormat);
              mediarecorder.setVideoFrameRate(profile.videoFrameRate);
              mediarecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
              mediarecorder.setVideoEncodingBitRate(profile.videoBitRate);
              mediarecorder.setVideoEncoder(profile.videoCodec);
          }
          currVideoName = StringUtils.getTime(0);
          // The file extension comes from Sp.v_format, and the name is the same timestamp later
          // passed to the media scan.
          currVideoPath = MediaFileUtils.VIDEO_FOLDER+"/"+currVideoName+ Sp.get().v_format;
          mediarecorder.setOutputFile(currVideoPath);
          mediarecorder.setPreviewDisplay(holder.getSurface());
          // Prepare MediaRecorder
          try {
              mediarecorder.prepare();
              mediarecorder.start();
          } catch (IllegalStateException | IOException e) {
              e.printStackTrace();
              mediarecorder.release();
              mediarecorder = null ;
              throw new IllegalStateException(e);
          }
    }

     /**
      * Does nothing when no recording is running; otherwise it frees the recorder and has the
      * recorded file indexed.
      */
     public void stopVideo(){
         if(mediarecorder != null ){
             try {
                 mediarecorder.stop();
             } catch (RuntimeException e) {
                 // stop fails when no frame was recorded yet; the recorder is still released
                 e.printStackTrace();
             }
             mediarecorder.reset();
             mediarecorder.release();
             mediarecorder = null ;
             sendBroadUpDateMedia(currVideoPath , currVideoName );
         }
      }

    /**
     * Needs a live recorder; after stopVideo or a failed startVideo the field is null.
     */
    public void releaseMediarecorder(){
        mediarecorder.release();
    }

    /**
     * onTakeAnim is called at the shutter; onPreview gets a watermarked bitmap only when
     * Sp.isPreview is set.
     */
    public interface OnTakePhotoLisener {
        void onTakeAnim() ;
        void onPreview(Bitmap bitmap);
    }


    /**
     * Releases the camera and stops the sensor controller; openCamera can open the camera again on
     * this same instance.
     */
    public void onFinish() {
        releaseCamera();
        sensorControler.onFinish();
    }
}
