/*
 * Truncates a TextView after layout so that it shows at most mMaxLines lines, ending in three
 * dots. Nothing happens until a layout exists and the text is longer than the limit.
 */
package com.telvafen.servicepersonal.widgets;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 每次布局后把 TextView 的文字截到 maxLines 行，末尾加“...”。
 */
public class OnGlobalLayoutListenerByEllipSize implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView mTextView;
    private final int mMaxLines;

    public OnGlobalLayoutListenerByEllipSize(TextView textView, int maxLines) {
        mTextView = textView;
        mMaxLines = maxLines;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = mTextView.getLayout();
        if (layout != null && mMaxLines > 0 && layout.getLineCount() > mMaxLines) {
            int end = Math.max(0, layout.getLineEnd(mMaxLines - 1) - 3);
            mTextView.setText(mTextView.getText().subSequence(0, end) + "...");
        }
    }
}
