/*
 * Shows text collapsed to defaultLine lines and expands it to full length on tap. The text is
 * written into two inflated views: contentView is the one shown and resized, and mTvMaxLineView's
 * line count gives the full length when expanding. setText finds the line count, hides the view
 * for empty text and collapses anything longer than defaultLine. A click toggles isExpand and
 * notifies onStateChangeListener. setIsExpand posts its work so that line counts come from a
 * finished layout. The view must sit in a LinearLayout, since margins are set through
 * LinearLayout.LayoutParams.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

/**
 * 可折叠的组件
 */
public class CollapsibleTextView extends FrameLayout {
	/**
	 * 实际显示文案
	 */
	LineSpaceExtraCompatTextView contentView;

	/**
	 * 用于暂时获取最大行数的view
	 */
	private TextView mTvMaxLineView;

	/**
	 * 用于记录状态
	 */
	protected boolean isExpand;

	/** 默认一行 */
	private int defaultLine = 1;
	public OnStateChangeListener onStateChangeListener;

	public CollapsibleTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		isExpand = false;
		// Inflates into this FrameLayout. The layout must hold tv_max and tv_show, with tv_show a
		// LineSpaceExtraCompatTextView, for the casts and the click listener to work.
		LayoutInflater.from(context).inflate(R.layout.widget_multi_textview, this);
		mTvMaxLineView = (TextView) findViewById(R.id.tv_max);
		contentView = (LineSpaceExtraCompatTextView) findViewById(R.id.tv_show);
		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				isExpand = !isExpand;
				if(onStateChangeListener!=null){
					// The listener receives the new state before the line count changes.
					onStateChangeListener.onStateChange(isExpand);
				}
				if (isExpand) {
					// The expanded height uses the line count of mTvMaxLineView, which holds the
					// same text as contentView.
					contentView.setLines(mTvMaxLineView.getLineCount());
				} else {
					contentView.setLines(defaultLine);
				}
			}
		});

	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public void setEllipsize(){
		contentView.setEllipsize(TextUtils.TruncateAt.END);
	}
	
	/**
	 * 设置文案，超过默认行数时折叠显示
	 * 
	 * @param text
	 */
	public void setText(String text) {
     
		contentView.setText(text);
		mTvMaxLineView.setText(text);
		int lines;
		// Before the first layout, getLayout() is null and getLineCount() reports 0, so the count
		// is estimated by measuring instead.
		if (contentView.getLayout() == null) {
			// 如果没有显示layout，并且layout为空，则计算行数
			lines = getLineNumber();
		} else {
			lines = contentView.getLineCount();
	
		}
		// text must not be null. Empty text sets the view to GONE, but the line and margin steps
		// below still run.
		if(text.isEmpty()){
			contentView.setVisibility(GONE);
		}else {
			contentView.setVisibility(VISIBLE);
		}
		// Text longer than defaultLine always ends up collapsed here, and isExpand is reset to match.
		if (lines > defaultLine) {
			// 大于默认的行数
			contentView.setLines(defaultLine);
			isExpand = false;
			// Throws ClassCastException unless the parent supplies LinearLayout params. Both
			// branches reset the margins to a 4dp top margin, overwriting any earlier
			// setInitViewMargin.
			LinearLayout.LayoutParams tv_show_text_state_layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
			tv_show_text_state_layoutParams.setMargins(0,
					MaDensityUtils.dp2px(contentView.getContext(), 4), 0, 0);
			setLayoutParams(tv_show_text_state_layoutParams);

		} else {
			contentView.setLines(lines);
			LinearLayout.LayoutParams tv_show_text_state_layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
			tv_show_text_state_layoutParams.setMargins(0,
					MaDensityUtils.dp2px(contentView.getContext(), 4), 0, 0);
			setLayoutParams(tv_show_text_state_layoutParams);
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
		// Estimates the line count: measure at most screen width with unbounded height, then
		// divide by the line height and add one. For example, a measured height of 130px with 40px
		// lines gives 130/40 + 1 = 4.
		int outMetricsWidthh = windowManager.getDefaultDisplay().getWidth();

		// 以屏幕宽度为上限测量组件（用于计算行数）

		int widthSpec = MeasureSpec.makeMeasureSpec(outMetricsWidthh,
				MeasureSpec.AT_MOST);
		int heightSpec = MeasureSpec
				.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// 测量视图大小
		contentView.measure(widthSpec, heightSpec);
		// 返回lineHeight的行高
		int lineHeight = contentView.getLineHeight();
		// 返回contentView的高度（即组件内容的高度）
		int height = contentView.getMeasuredHeight();
		// textview ==> height/lineHeight + 1 didn't calculate lineInset
		int lines = height / lineHeight + 1;

		return lines;
	}

	public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
		this.onStateChangeListener = onStateChangeListener;
	}
	public interface OnStateChangeListener{
		void onStateChange(boolean isExpand);
	}
	public void setIsExpand(final boolean isExpand) {
		this.isExpand = isExpand;
		final int initialCount;
		if (contentView.getLayout() == null) {
			// 如果没有显示layout，并且layout为空，则计算行数
			initialCount = getLineNumber();
		} else {
			initialCount = contentView.getLineCount();
		}
		// initialCount is taken now, and the rest runs after the pending layout pass. setText
		// inside resets isExpand to false for long text, so the requested value is written back
		// before the expanded or collapsed line count is chosen.
		contentView.post(new Runnable() {
			@Override
			public void run() {
				contentView.setLines(contentView.getLineCount());
				CollapsibleTextView.this.setText(contentView.getText().toString());
				CollapsibleTextView.this.isExpand = isExpand;
				if (initialCount > defaultLine) {
					// 大于默认的行数
					if (isExpand) {
						contentView.setLines(mTvMaxLineView.getLineCount());
					} else {
						contentView.setLines(defaultLine);
					}
				}
			}
		});
	}
	//设置当前视图的参数
	public void setInitViewMargin(int left,int top,int right,int bottom){
		// Replaces all four margins; a later setText call resets them to a 4dp top margin.
		LinearLayout.LayoutParams tv_show_text_state_layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
		tv_show_text_state_layoutParams.setMargins(left,top,right,bottom);
		setLayoutParams(tv_show_text_state_layoutParams);
	}
}
