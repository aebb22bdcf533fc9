/*
 * A TextView that paints a filled circle behind its centred text, using a paint colour in place of
 * a background.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字头像：背景色画成圆，文字居中。
 */
public class CircleView extends TextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF65ACFF);
        setGravity(Gravity.CENTER);
    }

    /**
     * Only changes the circle colour and redraws; the view's real background is left as it was.
     */
    @Override
    public void setBackgroundColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super so the text lands on top; its radius is half the
        // shorter side, so it fits inside non-square views.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        super.onDraw(canvas);
    }
}
