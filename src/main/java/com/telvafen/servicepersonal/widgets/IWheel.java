/*
 * Each wheel item exposes the text its row displays.
 */
package com.telvafen.servicepersonal.widgets;

public interface IWheel {
	// 显示的文案
	public String getShowText();
}
