/*
 * A TextView that removes the spacing under its last line from its height and switches between
 * one-line and full multi-line heights when clicked. calculateExtraSpace measures that trailing
 * gap, and getTextViewHeight(1) gives a per-line height; both feed onMeasure and setExpandHeight.
 * The isExpand flag decides whether onMeasure overrides the measured height and which height the
 * next toggle applies. A layout must exist and the parent must be a LinearLayout before these run.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 控制当前的字体居中问题
 */
public class LineSpaceExtraTextView extends TextView implements
		View.OnClickListener {
	private Rect mRect;
	boolean isExpand = true;

	public LineSpaceExtraTextView(Context context) {
		this(context, null);
	}

	public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineSpaceExtraTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setOnClickListener(this);
		mRect = new Rect();

	}

	/**
	 * 计算距离
	 * 
	 * @return
	 */
	public int calculateExtraSpace() {
		int result = 0;
		int lastLineIndex = getLineCount() - 1;
		if (lastLineIndex >= 0) {
			Layout layout = getLayout();
			// getLineBounds returns the last line's baseline and fills mRect. Rect bottom minus
			// (baseline + descent) is the spacing added under the glyphs; for example, bottom 120,
			// baseline 100 and descent 12 give 8.
			int baseline = getLineBounds(lastLineIndex, mRect);
			result = mRect.bottom
					- (baseline + layout.getPaint().getFontMetricsInt().descent);
		}
		// 从最后一行算不出时，改用设置的行间距
		if (result == 0 && Build.VERSION.SDK_INT >= 16) {
			// The float spacing extra is truncated to whole pixels.
			result = (int) getLineSpacingExtra();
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
		// The height is replaced only while isExpand is false: line count × per-line height minus
		// the trailing gap. For example, 3 lines of 60px minus 8 gives 172.
		if (!isExpand) {
			/** 设置默认的高度 */
			setMeasuredDimension(
					getMeasuredWidth(),
					(getLineCount() * getTextViewHeight(1))
							- calculateExtraSpace());
		}

	}

	private int getTextViewHeight(int index) {
		Layout layout = getLayout();
		// getLineTop(1) is the first line's full height, including its spacing. Compound padding
		// is added here, so multiplying by the line count counts the padding once per line.
		int desired = layout.getLineTop(index);
		int padding = getCompoundPaddingTop() + getCompoundPaddingBottom();
		return desired + padding;
	}

	/**
	 * The flag is set and the toggle applied at once. On multi-line text, setExpand(true)
	 * therefore ends at full height with isExpand false.
	 */
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
		setExpandHeight();
	}

	@Override
	public void onClick(View v) {
		setExpandHeight();
	}

	/**
	 * 设置展开的高度
	 */
	private void setExpandHeight() {

		// Single-line text is never resized. Otherwise each call flips isExpand: true goes to full
		// height and clears the flag, false goes to one line's height and sets the flag.
		if (getLineCount() > 1) {
			if (isExpand) {
				isExpand = false;
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
				layoutParams.height = (getTextViewHeight(1) * getLineCount())
						- calculateExtraSpace();
				setLayoutParams(layoutParams);
			} else {
				isExpand = true;
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
				layoutParams.height = getTextViewHeight(1)
						- calculateExtraSpace();
				setLayoutParams(layoutParams);
			}
		}

	}

	/**
	 * 计算资源行数
	 * 
	 * @return
	 */
	private int getLineNumber() {
		/* 取得窗口属性 */
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// 以屏幕宽度为上限测量组件（用于计算行数）
		int widthSpec = MeasureSpec.makeMeasureSpec(windowManager
				.getDefaultDisplay().getWidth(), MeasureSpec.AT_MOST);
		int heightSpec = MeasureSpec
				.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// 测量视图大小
		LineSpaceExtraTextView.this.measure(widthSpec, heightSpec);
		// 返回lineHeight的行高
		int lineHeight = LineSpaceExtraTextView.this.getLineHeight();
		// 返回当前视图的高度（即组件内容的高度）
		int height = LineSpaceExtraTextView.this.getMeasuredHeight();
		// textview ==> height/lineHeight + 1 didn't calculate lineInset
		int lines = height / lineHeight + 1;
		return lines;
	}
}
