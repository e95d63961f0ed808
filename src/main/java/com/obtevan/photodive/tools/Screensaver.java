package com.obtevan.photodive.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot inactivity timer. start() or resetTime() arms it; when the time-out passes without
 * another resetTime(), the listener is called once on the main thread. stop() disarms it.
 */
public class Screensaver {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTimeOutListener mOnTimeOutListener;
    private int mTimeout;

    private final Runnable mTimeOutTask = new Runnable() {
        @Override
        public void run() {
            if (mOnTimeOutListener != null) {
                mOnTimeOutListener.onTimeOut(Screensaver.this);
            }
        }
    };

    public void setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        mOnTimeOutListener = onTimeOutListener;
    }

    /**
     * Time-out in ms; takes effect at the next start() or resetTime().
     */
    public void setScreensaverTiemout(int timeout) {
        mTimeout = timeout;
    }

    public void start() {
        resetTime();
    }

    /**
     * Restarts the countdown from the full time-out, arming it if it was not running.
     */
    public void resetTime() {
        mHandler.removeCallbacks(mTimeOutTask);
        mHandler.postDelayed(mTimeOutTask, mTimeout);
    }

    public void stop() {
        mHandler.removeCallbacks(mTimeOutTask);
    }

    public interface OnTimeOutListener {
        void onTimeOut(Screensaver screensaver);
    }
}
