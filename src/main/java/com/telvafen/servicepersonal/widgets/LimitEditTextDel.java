/*
 * An EditTextWithDel that appends one input filter after those already set, dropping surrogate
 * characters and OTHER_SYMBOL characters from typed or pasted input.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 带清除按钮、不接受表情符号的输入框（保留布局里设的其他过滤器，如 maxLength）。
 */
public class LimitEditTextDel extends EditTextWithDel {

    public LimitEditTextDel(Context context) {
        this(context, null);
    }

    public LimitEditTextDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = getFilters();
        // Copying keeps existing filters, such as a length limit, ahead of the new one.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
                    sb.append(c);
                }
            }
            // Returning null keeps the input as typed; otherwise the filtered text replaces it.
            return sb.length() == end - start ? null : sb;
        };
        setFilters(filters);
    }
}
