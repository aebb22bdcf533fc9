/*
 * Measures a view with no width or height limit and returns the resulting measured height in
 * pixels.
 */
package com.telvafen.servicepersonal.widgets;

import android.view.View;

public class ViewUtils {

    /** 不限宽高测量后的高度（px），用于显示前算出布局高度 */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
