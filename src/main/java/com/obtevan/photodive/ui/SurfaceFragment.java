/*
 * Camera screen that shows the PhotoManager preview on a SurfaceView and takes photos or records
 * video on EventBus commands. Surface callbacks drive the camera life cycle: each surface change
 * reopens the camera on the new holder, and destroying the surface stops any recording and
 * releases the camera. EventValueBean events trigger the shutter, preview resets and setting
 * changes, while EventModeBean picks photo or video for the shutter. PhotoManager calls back to
 * show a captured bitmap in a dialog and to flash a full-view overlay.
 */
package com.obtevan.photodive.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.FragmentSurfaceBinding;
import com.obtevan.photodive.entity.EventModeBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.EventVideoTimeBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.tools.PhotoManager;
import com.obtevan.photodive.views.dialog.PreViewDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurfaceFragment extends BaseEventFragment<FragmentSurfaceBinding> implements SurfaceHolder.Callback, PhotoManager.OnTakePhotoLisener {
    private PhotoManager photoManager;
    private SurfaceHolder mySurfaceHolder;
    private PreViewDialog previewDialog;
    /**
     * True while recording; the shutter uses it to choose between starting and stopping.
     */
    private boolean isVideo;
    /**
     * True during the 200 ms capture overlay; single shots are refused while it is set.
     */
    private boolean isAnim;
    private boolean isPhotoMore;
    private int currentMode;

    @Override
    protected void initData() {
        photoManager = PhotoManager.getInstance(mContext);
        photoManager.setOnPreview(this);
        // Burst starts from the saved setting: any non-zero sporty_burst value turns it on.
        isPhotoMore = Sp.get().sporty_burst != 0;
        binding.mySurfaceview.getHolder().addCallback(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_surface;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated:");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged:");
        mySurfaceHolder = holder;
        // The preview is stopped before the camera is reopened with the holder now current.
        photoManager.stopPreview();
        initCamera();
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed:");
        // The holder is cleared so later recording does not use a destroyed surface, and the
        // camera is released with it, after a running recording is stopped.
        if (isVideo) stopVideo();
        mySurfaceHolder = null;
        photoManager.stopAutoFocus();
        photoManager.releaseCamera();
    }

    @Override
    public void onPreview(Bitmap bitmap) {
        showPreViewDialog(bitmap);
    }

    private void showPreViewDialog(Bitmap bitmap) {
        // The dialog is created on the first preview and reused after.
        if (previewDialog == null) {
            previewDialog = new PreViewDialog(mContext);
        }
        previewDialog.showDialog(bitmap);
    }

    @Override
    public void onTakeAnim() {
        isAnim = true;
        binding.viewFull.setVisibility(View.VISIBLE);
        binding.viewFull.postDelayed(() -> {
            isAnim = false;
            binding.viewFull.setVisibility(View.INVISIBLE);
        }, 200);
    }

    /**
     * Opens the camera on the current holder, applies default attributes and a preview size from
     * this view's size, then starts the preview and autofocus, in that order.
     */
    private void initCamera() {
        photoManager.openCamera(mySurfaceHolder);
        photoManager.setCameraDefaultAttr();
        updatePreView();
        photoManager.startPreview();
        photoManager.startAutoFocus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventValueBean data) {
        switch (data.key) {
            case "camera":
                // While a captured image is shown, the shutter only closes it; otherwise it
                // toggles recording in video mode or takes a photo.
                if (previewDialog != null && previewDialog.isShowing()) {
                    previewDialog.dismiss();
                } else if (currentMode == EventModeBean.MODE_VIDEO) {
                    toVideo();
                } else {
                    takePhoto();
                }
                break;
            case "reset_camera":
                updatePreView();
                break;
            case "sporty_burst":
                isPhotoMore = data.isOpen;
                break;
            case "update_setting":
                if (data.isOpen) {
                    // The preview size is reset before the camera parameters are applied.
                    updatePreView();
                    photoManager.setCameraParams();
                }
                break;
        }
    }

    private void updatePreView() {
        // Sizes come from the root view's laid-out bounds, which are 0 before the first layout
        // pass.
        int width = binding.getRoot().getWidth();
        int height = binding.getRoot().getHeight();
        Log.i(TAG, " reset :   width = " + width + " heigh = " + height);
        photoManager.setPreviewSize(width, height);
    }

    private void toVideo() {
        if (!isVideo) {
            // The camera is unlocked before recording starts and locked back if it fails to start.
            photoManager.unlockCamera();
            try {
                startVideo();
            } catch (RuntimeException e) {
                // A recording that did not start is ended again, and the user is told.
                stopVideo();
                photoManager.lockCamera();
                showToast(getResources().getString(R.string.record_failed));
            }
        } else {
            stopVideo();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventModeBean data) {
        if (data == null || isHidden() || binding == null) {
            return;
        }
        currentMode = data.mode;
        // Only the mode is stored for video; switching to photo reapplies the camera parameters.
        if (currentMode == EventModeBean.MODE_PHOTO) {
            photoManager.setCameraParams();
        }
    }

    private void takePhoto() {
        // Burst mode ignores the overlay flag; a single shot is skipped while the previous one's
        // overlay is still showing.
        if (isPhotoMore) {
            photoManager.takePhotoMore();
        } else if (!isAnim) {
            photoManager.takePhotoOne();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void startVideo() {
        // The flag, toast and start event come before the recorder is started, so a failure there
        // is undone by stopVideo in toVideo.
        isVideo = true;
        showToast(getResources().getString(R.string.save_start_record));
        EventBus.getDefault().post(new EventVideoTimeBean(EventVideoTimeBean.STATE_START));
        photoManager.startVideo(mySurfaceHolder);
    }

    private void stopVideo() {
        isVideo = false;
        showToast(getResources().getString(R.string.save_stop_record));
        EventBus.getDefault().post(new EventVideoTimeBean(EventVideoTimeBean.STATE_STOP));
        photoManager.stopVideo();
    }
}
