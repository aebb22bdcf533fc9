/*
 * Minimal IWheel that holds a fixed display string and returns it unchanged.
 */
package com.telvafen.servicepersonal.widgets;

/**
 * 只有显示文字的滚轮项。
 */
public class WheelItem implements IWheel {
    private final String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    @Override
    public String getShowText() {
        return showText;
    }
}
