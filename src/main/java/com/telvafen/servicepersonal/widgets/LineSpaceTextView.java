/*
 * A TextView whose measured height always ends at the bottom of its last visible line, minus the
 * spacing below that line, so extra line spacing leaves no gap at the bottom. Both helpers cap the
 * line count at getMaxLines(), so a maxLines limit is respected.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 控制当前的字体居中问题
 */
public class LineSpaceTextView extends TextView {

	private Rect mRect;

	public LineSpaceTextView(Context context) {
		this(context, null);
	}

	public LineSpaceTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRect = new Rect();
	}

	/**
	 * 计算距离
	 * 
	 * @return
	 */
	public int calculateExtraSpace() {
		int result = 0;
		int lastLineIndex;
		// The last visible line index is min(maxLines, lineCount) - 1. With no text it is -1, and
		// the bounds step is skipped.
		if (getMaxLines() > getLineCount()) {
			lastLineIndex = getLineCount() - 1;
		} else {
			lastLineIndex = getMaxLines() - 1;
		}
		if (lastLineIndex >= 0) {
			Layout layout = getLayout();
			int baseline = getLineBounds(lastLineIndex, mRect);
			result = mRect.bottom
					- (baseline + layout.getPaint().getFontMetricsInt().descent);
		}
		// 在 API 16 到 20 上从最后一行算不出时，改用设置的行间距
		if (result == 0 && Build.VERSION.SDK_INT >= 16
				&& Build.VERSION.SDK_INT < 21) {
			result = (int) getLineSpacingExtra();
			getLineSpacingMultiplier();
		}
		return result;
	}

	/**
	 * 返回行的高度
	 * 
	 * @return
	 */
	private int calculateTextHeight() {
		Layout layout = getLayout();
		// 获取行偏移量
		return layout.getPaint().getFontMetricsInt().descent
				- layout.getPaint().getFontMetricsInt().ascent;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		/** 设置默认的高度 */
		setMeasuredDimension(getMeasuredWidth(), getTextViewHeight()
				- calculateExtraSpace());

	}

	private int getTextViewHeight() {
		Layout layout = getLayout();
		int lineCount;
		if (getMaxLines() > getLineCount()) {
			lineCount = getLineCount();
		} else {
			lineCount = getMaxLines();
		}
		// getLineTop(n) is the top of the line after the last visible one, which is the bottom of
		// the visible text. For example, with maxLines 2 and 5 lines, getLineTop(2) = 96 plus 8px
		// of padding gives 104 before trimming.
		int desired = layout.getLineTop(lineCount);
		int padding = getCompoundPaddingTop() + getCompoundPaddingBottom();
		return desired + padding;
	}
}
