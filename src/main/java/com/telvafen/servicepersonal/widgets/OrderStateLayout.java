/*
 * Vertical LinearLayout that builds one child view for every adapter row at once. Each setAdapter
 * call clears the old children and rebuilds every row from scratch.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 竖直排列适配器全部行的 LinearLayout（放在 ScrollView 里代替 ListView）。
 */
public class OrderStateLayout extends LinearLayout {

    public OrderStateLayout(Context context) {
        this(context, null);
    }

    public OrderStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter create a new view for every row. No
            // views are recycled between calls.
            addView(adapter.getView(i, null, this));
        }
    }
}
