/*
 * Binds OrderSearchResultActivity's three view fields by id, in ButterKnife's generated style. The
 * one-argument constructor searches the window's decor view, and each lookup requires the view to
 * exist with the given type. unbind nulls the target and its fields, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class OrderSearchResultActivity_ViewBinding implements Unbinder {
  private OrderSearchResultActivity target;

  public OrderSearchResultActivity_ViewBinding(OrderSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchResultActivity_ViewBinding(OrderSearchResultActivity target, View source) {
    this.target = target;

    target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", AutoListView.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchResult = null;
    target.tvSearchResult = null;
    target.llSearchResult = null;
  }
}
