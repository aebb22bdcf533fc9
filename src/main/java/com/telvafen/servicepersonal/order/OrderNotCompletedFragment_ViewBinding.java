/*
 * Looks up the fragment's list, no-network layout and no-data layout inside the given root view
 * and stores them in the fragment's fields. Clicks on the reload button go to the fragment's
 * onClick, and unbind reverses both steps. The caller must pass the root view of an inflated
 * layout that contains all four ids.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class OrderNotCompletedFragment_ViewBinding implements Unbinder {
  private OrderNotCompletedFragment target;

  /**
   * Keeps the reload button because the fragment has no field for it, and unbind needs it to
   * remove the listener.
   */
  private View view2131493561;

  public OrderNotCompletedFragment_ViewBinding(final OrderNotCompletedFragment target,
      View source) {
    this.target = target;

    View view;
    target.lvNotCompleted = Utils.findRequiredViewAsType(source, R.id.lv_not_completed, "field 'lvNotCompleted'", AutoListView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    view2131493561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNotCompletedFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNotCompleted = null;
    target.llNoNetwork = null;
    target.llNoData = null;

    view2131493561.setOnClickListener(null);
    view2131493561 = null;
  }
}
