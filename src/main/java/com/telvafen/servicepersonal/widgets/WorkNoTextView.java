/*
 * Adds no behavior to TextView: both constructors only pass their arguments up, so it renders as a
 * plain TextView.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示服务工单号的 TextView。
 */
public class WorkNoTextView extends TextView {

    public WorkNoTextView(Context context) {
        super(context);
    }

    public WorkNoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
