package com.obtevan.photodive.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.obtevan.photodive.entity.EventValueBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Motion sensor behind the camera's auto focus: once the accelerometer has seen the phone move and
 * it then keeps still for SETTLE_MS, CameraFocusListener.onFocus() is called. While running it
 * also turns accelerometer and magnetic field into the compass heading, posted as EventValueBean
 * "degrees" (0..360, 0 = north) for PointerDialog.
 */
public class SensorControler implements SensorEventListener {
    /**
     * Change of any axis between two readings, in m/s², that counts as moving.
     */
    private static final float MOVE_THRESHOLD = 1.5f;
    private static final int SETTLE_MS = 500;

    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;
    private final Sensor mMagneticField;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraFocusListener mCameraFocusListener;
    private boolean isStart;
    private float[] mGravity;
    private float[] mGeomagnetic;

    private final Runnable mFocusTask = new Runnable() {
        @Override
        public void run() {
            if (mCameraFocusListener != null) {
                mCameraFocusListener.onFocus();
            }
        }
    };

    public SensorControler(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
        mCameraFocusListener = cameraFocusListener;
    }

    /**
     * Registers for the sensors; repeated calls while running do nothing. Readings are delivered
     * on the main thread.
     */
    public void onStart() {
        if (isStart) {
            return;
        }
        isStart = true;
        mGravity = null;
        mGeomagnetic = null;
        if (mAccelerometer != null) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (mMagneticField != null) {
            mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Unregisters and drops a pending focus.
     */
    public void onStop() {
        isStart = false;
        mSensorManager.unregisterListener(this);
        mHandler.removeCallbacks(mFocusTask);
    }

    /**
     * PhotoManager is a process-wide singleton that a new screen reuses, so the focus listener is
     * kept and a later onStart() works again.
     */
    public void onFinish() {
        onStop();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (mGravity != null && isMoved(mGravity, event.values)) {
                // Each movement pushes the focus back, so it runs once the phone has settled.
                mHandler.removeCallbacks(mFocusTask);
                mHandler.postDelayed(mFocusTask, SETTLE_MS);
            }
            mGravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values.clone();
        }
        postDegrees();
    }

    private boolean isMoved(float[] last, float[] values) {
        return Math.abs(values[0] - last[0]) > MOVE_THRESHOLD
                || Math.abs(values[1] - last[1]) > MOVE_THRESHOLD
                || Math.abs(values[2] - last[2]) > MOVE_THRESHOLD;
    }

    private void postDegrees() {
        if (mGravity == null || mGeomagnetic == null) {
            return;
        }
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        if (SensorManager.getRotationMatrix(rotation, null, mGravity, mGeomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth comes in radians, -pi..pi.
            float degrees = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
            EventBus.getDefault().post(new EventValueBean(EventValueBean.KEY_POINTER_DEGREES, degrees));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
