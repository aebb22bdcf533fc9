/*
 * An ImageView that is drawn at half opacity while pressed and at full opacity otherwise.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片按钮：按下时变暗。
 */
public class ClickImageView extends ImageView {

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha is tied to the pressed flag, so it returns to 1 whenever the press ends or is
        // cancelled.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
