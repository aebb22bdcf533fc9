package com.telvafen.servicepersonal.widgets;

/**
 * Lets a view report its extra line spacing in pixels.
 */
public interface IGetLineSpaceExtra {
	/**
	 * Gets line space extra in pixels.
	 * 
	 * @return 额外的行间距
	 */
	public int getSpaceExtra();
}
