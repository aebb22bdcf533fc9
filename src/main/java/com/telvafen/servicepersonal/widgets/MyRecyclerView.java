/*
 * A RecyclerView that turns nested scrolling off in both constructors, so a surrounding scroll
 * container scrolls it together with the rest of its content.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：不参与嵌套滚动，由外层一起滚动。
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
