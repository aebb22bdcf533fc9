/*
 * Routes progress updates to the inherited setProgress on the main thread, posting them there when
 * called from any other thread.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * 录音页用的圆形进度条，同 utils.CustomCircleProgressBar。
 */
public class CustomCircleProgressBar extends com.telvafen.servicepersonal.utils.CustomCircleProgressBar {

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 录像计时在 Timer 线程里更新进度，转到主线程 */
    @Override
    public void setProgress(final int progress, final int animTime) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setProgress(progress, animTime);
        } else {
            // post queues the same call on the view's UI thread with the captured values.
            post(() -> super.setProgress(progress, animTime));
        }
    }
}
