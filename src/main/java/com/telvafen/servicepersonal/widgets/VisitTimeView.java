/*
 * PickTimeView with the day column always shown, so the type alone decides whether hour and minute
 * appear. It also offers a listener that receives a VisitTimeView.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 回访时间选择器：PickTimeView，日总是显示，类型 2 带时、分。
 */
public class VisitTimeView extends PickTimeView {

    public interface onSelectedChangeListener {
        void onSelected(VisitTimeView view, long timeMillis);
    }

    public VisitTimeView(Context context) {
        super(context);
    }

    public VisitTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewType(int type) {
        setViewType(type, true);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        // Wraps the caller's listener so it is called with this view. Passing null clears the
        // listener in the parent class instead of wrapping null.
        super.setOnSelectedChangeListener(listener == null ? null : (view, timeMillis) -> listener.onSelected(this, timeMillis));
    }
}
