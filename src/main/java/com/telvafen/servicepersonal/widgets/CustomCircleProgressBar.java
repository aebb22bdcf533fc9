package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 录音页用的圆形进度条，同 utils.CustomCircleProgressBar。
 */
public class CustomCircleProgressBar extends com.telvafen.servicepersonal.utils.CustomCircleProgressBar {

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
