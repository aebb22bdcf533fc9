/*
 * A TextView that, when its height is not fixed, trims from its measured height the space below
 * the last shown line's text, as found by getSpaceExtra.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 去掉最后一行下面多出的行间距，各系统版本下文字底部一致。
 */
public class LineSpaceExtraCompatTextView extends TextView implements IGetLineSpaceExtra {
    private final Rect mRect = new Rect();

    public LineSpaceExtraCompatTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Exact heights are kept; only wrap-content or at-most sizes are trimmed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getSpaceExtra());
        }
    }

    @Override
    public int getSpaceExtra() {
        int last = getLineCount();
        // When maxLines is below the line count the last shown line is used, so 5 lines with
        // maxLines 3 measure line index 2.
        if (getMaxLines() > 0 && getMaxLines() < last) {
            last = getMaxLines();
        }
        if (--last < 0 || getLayout() == null) {
            return 0;
        }
        int baseline = getLineBounds(last, mRect);
        // The extra is the line's bottom minus its baseline plus font descent, never below 0; no
        // lines or no layout gives 0.
        return Math.max(0, mRect.bottom - (baseline + getPaint().getFontMetricsInt().descent));
    }
}
