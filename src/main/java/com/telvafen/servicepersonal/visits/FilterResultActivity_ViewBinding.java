/*
 * Binds FilterResultActivity's five views from the given root onto its fields, and clears them
 * again in unbind. No listeners are attached, so unbinding only nulls fields.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class FilterResultActivity_ViewBinding implements Unbinder {
  private FilterResultActivity target;

  public FilterResultActivity_ViewBinding(FilterResultActivity target) {
    // The decor view is the lookup root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public FilterResultActivity_ViewBinding(FilterResultActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.lvFilterResult = Utils.findRequiredViewAsType(source, R.id.lv_filter_result, "field 'lvFilterResult'", AutoListView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.ll_subheading = Utils.findRequiredViewAsType(source, R.id.ll_subheading, "field 'll_subheading'", LinearLayout.class);
    target.line_result = Utils.findRequiredView(source, R.id.line_result, "field 'line_result'");
  }

  @Override
  public void unbind() {
    FilterResultActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.lvFilterResult = null;
    target.llResult = null;
    target.ll_subheading = null;
    target.line_result = null;
  }
}
