/*
 * Connects VisitedFragment to its layout: each annotated field is looked up by id in the given
 * root view. The customer-type checkbox forwards clicks to onClick through a debouncing listener,
 * and the list forwards item clicks to onItemClick with only the position. unbind undoes this by
 * nulling the fields and removing both listeners. It may run only once, since the first call
 * clears the target.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class VisitedFragment_ViewBinding implements Unbinder {
  private VisitedFragment target;

  private View cbCustomerTypeView;

  private View lvVisitedView;

  @UiThread
  public VisitedFragment_ViewBinding(final VisitedFragment target, View source) {
    this.target = target;

    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    View view;
    // Looked up once and reused for the field, the click listener and the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cb_customer_type, "field 'cbCustomerType' and method 'onClick'");
    target.cbCustomerType = Utils.castView(view, R.id.cb_customer_type, "field 'cbCustomerType'", CheckBox.class);
    cbCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.rlCustomerType = Utils.findRequiredViewAsType(source, R.id.rl_customer_type, "field 'rlCustomerType'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Only the position is passed on; onItemClick applies its own offset into mList.
    view = Utils.findRequiredView(source, R.id.lv_visited, "field 'lvVisited' and method 'onItemClick'");
    target.lvVisited = Utils.castView(view, R.id.lv_visited, "field 'lvVisited'", AutoListView.class);
    lvVisitedView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.tvSearchNum = Utils.findRequiredViewAsType(source, R.id.tv_search_num, "field 'tvSearchNum'", TextView.class);
    target.rlVisit = Utils.findRequiredViewAsType(source, R.id.rl_visit, "field 'rlVisit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitedFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grayLayout = null;
    target.cbCustomerType = null;
    target.tvSearchResult = null;
    target.rlCustomerType = null;
    target.llNoData = null;
    target.lvVisited = null;
    target.tvSearchNum = null;
    target.rlVisit = null;

    // The listeners are removed through the kept view references, because the target's fields are
    // already null at this point.
    cbCustomerTypeView.setOnClickListener(null);
    cbCustomerTypeView = null;
    ((AdapterView<?>) lvVisitedView).setOnItemClickListener(null);
    lvVisitedView = null;
  }
}
