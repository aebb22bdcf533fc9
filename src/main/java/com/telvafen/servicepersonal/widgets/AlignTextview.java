/*
 * Draws a TextView's laid-out text justified. drawAligned walks the Layout's lines and draws the
 * last line, lines ending a paragraph, and one-character lines as they are. It spreads the code
 * points of every other line across the layout width. onDraw here and in AlignLineSpaceTextView
 * calls it and falls back to normal TextView drawing when it returns false.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除段落末行外，每行字符均匀排满宽度。
 */
public class AlignTextview extends TextView {

    public AlignTextview(Context context) {
        super(context);
    }

    public AlignTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawAligned(this, canvas)) {
            super.onDraw(canvas);
        }
    }

    /** 画出两端对齐的文字；没有排版或有省略号时返回 false，由 TextView 自己画 */
    static boolean drawAligned(TextView tv, Canvas canvas) {
        Layout layout = tv.getLayout();
        int count = layout == null ? 0 : layout.getLineCount();
        // With no layout, no lines, or an ellipsized last line, it returns before drawing
        // anything, leaving TextView to draw.
        if (count == 0 || layout.getEllipsisCount(count - 1) > 0) {
            return false;
        }
        TextPaint paint = tv.getPaint();
        // onDraw is replaced, so the paint's colour and drawable state are set here before any
        // text is drawn with it.
        paint.setColor(tv.getCurrentTextColor());
        paint.drawableState = tv.getDrawableState();
        CharSequence text = layout.getText();
        canvas.save();
        // Layout coordinates start at the text area, so the canvas is shifted by the total
        // padding; restore below undoes the shift.
        canvas.translate(tv.getTotalPaddingLeft(), tv.getTotalPaddingTop());
        for (int i = 0; i < count; i++) {
            String raw = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            // Trailing whitespace, including the newline, is stripped so it takes no share of the
            // gap.
            String line = raw.replaceAll("\\s+$", "");
            float y = layout.getLineBaseline(i);
            int chars = line.codePointCount(0, line.length());
            // Last lines, lines ending in a newline, and lines with fewer than two code points are
            // drawn left-aligned; fewer than two would also divide by zero below.
            if (i == count - 1 || raw.endsWith("\n") || chars < 2) {
                canvas.drawText(line, 0, y, paint);
                continue;
            }
            // Example: width 300 and a line measuring 240 with 7 code points gives a gap of 60 / 6
            // = 10, added after each of the first six, so the last one ends near the right edge.
            float gap = (layout.getWidth() - paint.measureText(line)) / (chars - 1);
            float x = 0;
            for (int j = 0; j < line.length(); ) {
                // Steps by code point, so a surrogate pair is drawn as one character, matching the
                // count used for the gap.
                int n = Character.charCount(line.codePointAt(j));
                String c = line.substring(j, j + n);
                canvas.drawText(c, x, y, paint);
                x += paint.measureText(c) + gap;
                j += n;
            }
        }
        canvas.restore();
        return true;
    }
}
