/*
 * An Animation that rotates its target about the target's own centre. The angle sweeps linearly
 * with interpolated time from a start angle to an end angle, which are set before the animation
 * runs.
 */
package com.obtevan.photodive.utils;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 作用:用于指定Image绕自身中心的旋转
 */

public class DefinedRotateAnimation extends Animation {
    private int mStartAngle = 0;
    private int mEndAngle = 0;
    private int height = 0;
    private int width = 0;

    public DefinedRotateAnimation() {
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The view size arrives only here, so it is stored for the pivot used in each frame.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        //rotate
        //interpolatedTime 是动画整体的进行时间
        //interpolatedTime = 0时还未开始
        //interpolatedTime = 1时为完整的执行完毕
        float rotateSum = (mEndAngle - mStartAngle);
        // For example, start 0 and end 90 at time 0.5 give 45 degrees.
        float rotateNow = mStartAngle + rotateSum * interpolatedTime;
        //The pivot point is at the center of the image which is used during rotations
        //意思就是我们的圆心是在我们的图片的正中央
        Matrix matrix = t.getMatrix();
        // setRotate replaces the matrix contents instead of adding to them.
        matrix.setRotate(rotateNow, width / 2, height / 2);
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
    }

    public void setEndAngle(int endAngle) {
        mEndAngle = endAngle;
    }
}
