/*
 * Moves this view so that its outlined drawable is centred on a touch point, then hides it through
 * one shared delayed runnable. startFocus allows three seconds, and a focus result replaces that
 * with one second.
 */
package com.telvafen.servicepersonal.record.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 对焦框：点击处显示，对焦中白色，成功绿色，失败红色，随后隐藏
 */
public class FocusImageView extends ImageView {

    private final GradientDrawable mFrame = new GradientDrawable();

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFrameColor(Color.WHITE);
        setImageDrawable(mFrame);
    }

    private void setFrameColor(int color) {
        // The stroke is 2 dp wide, so at density 3 it is 6 pixels.
        mFrame.setStroke((int) (2 * getResources().getDisplayMetrics().density), color);
    }

    public void startFocus(Point point) {
        // Needs margin-type layout params with a fixed width and height. Example: a width of 160
        // and point.x of 500 give a left margin of 420.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = point.x - params.width / 2;
        params.topMargin = point.y - params.height / 2;
        setLayoutParams(params);
        setFrameColor(Color.WHITE);
        setVisibility(VISIBLE);
        // Cancelling first keeps a hide posted by an earlier tap from hiding the new frame.
        removeCallbacks(mHide);
        postDelayed(mHide, 3000);
    }

    public void onFocusSuccess() {
        setFrameColor(Color.GREEN);
        removeCallbacks(mHide);
        postDelayed(mHide, 1000);
    }

    public void onFocusFailed() {
        setFrameColor(Color.RED);
        removeCallbacks(mHide);
        postDelayed(mHide, 1000);
    }
}
