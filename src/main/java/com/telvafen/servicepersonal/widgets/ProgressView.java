/*
 * Horizontal progress bar drawn on a canvas. A full-width rounded grey track is drawn first, then
 * a rounded bar in the progress colour on top, sized to the share of progress in maxProgress. Each
 * setter stores its value and asks for a redraw.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条：灰色底，progress / maxProgress 部分用进度色。
 */
public class ProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxProgress = 100, mProgress, mProgressColor = 0xFF31D3B3;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives the bar fully rounded ends.
        float r = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0xFFE5E7ED);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        // The guard skips the fill when maxProgress is zero or negative, which also avoids
        // dividing by zero, and when there is no progress.
        if (mMaxProgress > 0 && mProgress > 0) {
            // The fill width is the view width times the ratio, capped at 1. For example, progress
            // 30 of 120 on a 400 px view fills 100 px, and progress above the maximum fills the
            // whole width.
            mRect.right = getWidth() * Math.min(1f, (float) mProgress / mMaxProgress);
            mPaint.setColor(mProgressColor);
            canvas.drawRoundRect(mRect, r, r, mPaint);
        }
    }
}
