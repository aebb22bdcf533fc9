/*
 * Contract for configuring a wheel picker. It covers the IWheel items, selection by index with
 * optional animation, a selection listener, the visible row count, item spacing, text size and
 * color, and horizontal offset, plus queries for the selection and scrolling state.
 */
package com.telvafen.servicepersonal.widgets;

public interface IWheelViewSetting {

	public void setItems(IWheel[] wheels);

	public void setOnSelectedListener(WheelView.OnSelectedListener mSelectedListener);// 注册事件

	// index 要选择的下一个节点 animate 是否用动画效果的
	public void setSelectedIndex(int index, boolean animate);
	
	public void setSelectedIndex(int index);
	
	public void setItemVerticalSpace(int unit);

	// 要显示多少个数据
	public void setShowCount(int count);

	public void setTextSize(float size);

	public void setTextColor(int color);

	public void setTotalOffsetX(int offset);
	
	public int getSelectedIndex();
	
	public boolean isScrolling();
}
