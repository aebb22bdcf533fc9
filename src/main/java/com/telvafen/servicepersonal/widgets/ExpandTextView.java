/*
 * A TextView that measures its text with StaticLayout and, when the text needs more lines than the
 * limit, shows either a shortened version ending in an ellipsis and a coloured expand action, or
 * the full text with a coloured collapse action; each click flips the state and redraws. Without a
 * width from initWidth the view's current width is used, which is 0 before layout, so the text
 * then shows in full.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的文字：超过 maxLines 行时收起并在末尾显示“展开”，点击展开全文并显示“收起”。
 */
public class ExpandTextView extends TextView {
    private int mWidth, mMaxLines;
    private String mText = "";
    private boolean mExpand;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            mExpand = !mExpand;
            show();
        });
    }

    /** 文字区域的宽度（px），含内边距 */
    public void initWidth(int width) {
        mWidth = width;
    }

    /** 收起时的最多行数；展开时不限 */
    @Override
    public void setMaxLines(int maxLines) {
        // The limit is not passed on to TextView, so the view itself never caps its lines; only
        // show() reads it.
        mMaxLines = maxLines;
    }

    /** 设置文字，先以收起状态显示 */
    public void setCloseText(String text) {
        mText = text == null ? "" : text;
        mExpand = false;
        show();
    }

    private void show() {
        // Compound padding is subtracted so the measuring width matches the text area.
        int width = (mWidth > 0 ? mWidth : getWidth()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (mMaxLines <= 0 || width <= 0 || layout(mText, width).getLineCount() <= mMaxLines) {
            setText(mText);
        } else if (mExpand) {
            setText(tail(mText, " 收起"));
        } else {
            int end = layout(mText, width).getLineEnd(mMaxLines - 1);
            CharSequence s = mText;
            // Cuts one character at a time from the end of the last allowed line until the text,
            // the ellipsis and the action fit within the limit, stopping at 0.
            while (end > 0 && layout(s = tail(mText.substring(0, end) + "...", " 展开"), width).getLineCount() > mMaxLines) {
                end--;
            }
            setText(s);
        }
    }

    private StaticLayout layout(CharSequence s, int width) {
        return new StaticLayout(s, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private static CharSequence tail(String text, String action) {
        SpannableString s = new SpannableString(text + action);
        // The colour span covers only the appended action.
        s.setSpan(new ForegroundColorSpan(0xFF65ACFF), text.length(), s.length(), 0);
        return s;
    }
}
