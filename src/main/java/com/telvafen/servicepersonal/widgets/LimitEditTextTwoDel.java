/*
 * A subclass of LimitEditTextDel that adds no behaviour of its own; it only passes both
 * constructors through.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表行里用的 LimitEditTextDel。
 */
public class LimitEditTextTwoDel extends LimitEditTextDel {

    public LimitEditTextTwoDel(Context context) {
        super(context);
    }

    public LimitEditTextTwoDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
