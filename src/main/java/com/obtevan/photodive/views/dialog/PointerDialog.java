/*
 * Shows a compass dial with dive readings and a live clock, and closes on most key events. show
 * registers with EventBus, fills the texts from Sp and rotates the dial to the saved heading. It
 * then starts a thread that posts a message each second, so the handler refreshes the clock on the
 * dialog's thread. Headings and dive values arrive as EventValueBean posts, and headings are saved
 * to Sp so the next dialog starts there. dismiss unregisters and interrupts the clock thread.
 */
package com.obtevan.photodive.views.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.animation.RotateAnimation;

import com.obtevan.photodive.R;
import com.obtevan.photodive.databinding.DialogPointerBinding;
import com.obtevan.photodive.entity.EventKeyBean;
import com.obtevan.photodive.entity.EventValueBean;
import com.obtevan.photodive.entity.Sp;
import com.obtevan.photodive.utils.DefinedRotateAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointerDialog extends BaseDialog<DialogPointerBinding> {
    /**
     * Last heading shown, in whole degrees. It feeds the direction text and is used to ignore
     * changes of 1 degree or less.
     */
    private int currentAngle;
    /**
     * Rotation the dial was last animated to, so each new animation starts where the previous one
     * ended.
     */
    private float lastAngle;
    private TimeThread timeThread;
    private final String TAG = getClass().getSimpleName();

    public PointerDialog(Context context) {
        super(context);
    }

    @Override
    protected void setClickEvent() {
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setTime() {
        CharSequence time = DateFormat.format("hh:mm:ss aa", System.currentTimeMillis());
        binding.tvTime.setText(time);
    }

    @Override
    protected void setContent() {
        rotateAnimation = new DefinedRotateAnimation();
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);//保留动画结束状态
        currentAngle = Sp.get().pointer_angle;
        lastAngle = Sp.get().pointer_angle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_pointer;
    }

    @Override
    public void show() {
        EventBus.getDefault().register(this);
        super.show();
        setValue();
        startThread();
    }

    private void startThread() {
        timeThread = new TimeThread();
        timeThread.start();

    }

    private void stopThread() {
        timeThread.interrupt();
    }

    class TimeThread extends Thread {
        @Override
        public void run() {
            // sleep clears the interrupted flag when it throws, so interrupt() sets the flag again
            // and the loop condition ends the thread without sending another tick.
            do {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(1);
                    Log.i(TAG, "run:");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupt();
                }
            } while (!isInterrupted());
        }
    }

    /**
     * Bound to the looper of the thread that creates the dialog, so setTime updates the views
     * there and not on the clock thread. Only message 1 is expected.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setTime();
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }

    };

    private void setValue() {
        setPower();
        binding.tvDiveTime.setText(Sp.get().dive_time + " min.");
        binding.tvSurfaceTime.setText(Sp.get().surface_time + " min.");
        binding.tvDepth.setText(Sp.get().curr_depth + " m");
        binding.tvMaxDepth.setText(Sp.get().max_depth + " m");
        binding.tvTemp.setText(Sp.get().curr_temp + " ℃");
        setTime();
        // Negated so the dial turns against the heading.
        setDialContent(-currentAngle);
    }

    private void setPower() {
        binding.tvPower.setText(Sp.get().power);
        binding.ivPower.setBackgroundResource(Sp.get().power_img);
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        stopThread();
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventKeyBean event) {
        if (event == null || binding == null) {
            return;
        }
        switch (event.key) {
            case EventKeyBean.KEY_RETURN:
            case EventKeyBean.KEY_CAMERA:
            case EventKeyBean.KEY_OK:
            case EventKeyBean.KEY_UP:
            case EventKeyBean.KEY_DOWN:
            case EventKeyBean.KEY_POINTER:
            case EventKeyBean.KEY_DIVE:
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBust(EventValueBean event) {
        switch (event.key) {
            case "degrees":
                // Adds 90 degrees and wraps past 360: 300 becomes 390 and then 30, while 270 gives
                // exactly 360, which is kept.
                event.valueF = (event.valueF + 90f) > 360 ? event.valueF + 90f - 360f : event.valueF + 90f;
                // Changes of 1 degree or less are ignored, so small jitter does not restart the
                // animation.
                if (Math.abs(currentAngle - event.valueF) > 1) {
                    // Truncated to whole degrees before it is saved and shown.
                    currentAngle = (int) event.valueF;
                    Sp.get().pointer_angle = currentAngle;
                    setDialContent(-event.valueF);
                }
                break;
            case "dive_time":
                binding.tvDiveTime.setText(event.valueInt + " min.");
                break;
            case "surface_time":
                binding.tvSurfaceTime.setText(event.valueInt + " min.");
                break;
            case "depth":
                binding.tvDepth.setText(event.valueF + " m");
                break;
            case "max_depth":
                binding.tvMaxDepth.setText(event.valueF + " m");
                break;
            case "tem":
                binding.tvTemp.setText(event.valueF + " ℃");
                break;
        }
    }

    private DefinedRotateAnimation rotateAnimation;

    private void setDialContent(float angle) {
        setAngleText();
        // Builds a new animation each call, from the previous rotation to the new one, pivoting on
        // the dial's center; fill-after holds the end rotation.
        RotateAnimation rotateAnimation = new RotateAnimation(
                lastAngle,
                angle,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setFillAfter(true);
        binding.ivDial.startAnimation(rotateAnimation);
        lastAngle = angle;
    }

    private void setAngleText() {
        String dir = "";
        // Maps the heading to a sector. N covers 340..360 and 0..20; E, S and W cover 40-degree
        // bands around 90, 180 and 270; the diagonals fill the gaps, so 45 gives "45 EN". Anything
        // unmatched, such as 300, falls to WN.
        if ((currentAngle >= 340 && currentAngle <= 360) || (currentAngle >= 0 && currentAngle <= 20)) {
            dir = "N";
        } else if (currentAngle > 20 && currentAngle < 70) {
            dir = "EN";
        } else if (currentAngle >= 70 && currentAngle <= 110) {
            dir = "E";
        } else if (currentAngle > 110 && currentAngle < 160) {
            dir = "ES";
        } else if (currentAngle >= 160 && currentAngle <= 200) {
            dir = "S";
        } else if (currentAngle > 200 && currentAngle < 250) {
            dir = "WS";
        } else if (currentAngle >= 250 && currentAngle <= 290) {
            dir = "W";
        } else {
            dir = "WN";
        }
        binding.tvAngle.setText(currentAngle + " " + dir);
    }
}
