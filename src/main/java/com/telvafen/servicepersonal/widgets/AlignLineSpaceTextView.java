/*
 * TextView subclass that draws justified text through AlignTextview.drawAligned and falls back to
 * its parent's drawing when that returns false.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * 两端对齐、去掉末行多余行间距的 TextView。
 */
public class AlignLineSpaceTextView extends LineSpaceExtraCompatTextView {

    public AlignLineSpaceTextView(Context context) {
        super(context);
    }

    public AlignLineSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawAligned returns false before touching the canvas, so super draws the text exactly
        // once.
        if (!AlignTextview.drawAligned(this, canvas)) {
            super.onDraw(canvas);
        }
    }
}
