/*
 * Connects CollectionCustomerFragment's list, search layout, no-data layout and subheading by id
 * under a given root view. List item clicks go to onItemClick, and search-layout clicks go to
 * onClick. The two views with listeners are kept in view2131… fields so unbind can detach the
 * listeners. unbind first nulls the fragment's fields and works only once.
 */
package com.telvafen.servicepersonal.customer.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class CollectionCustomerFragment_ViewBinding implements Unbinder {
  private CollectionCustomerFragment target;

  private View view2131493953;

  private View view2131493304;

  /**
   * There is only this root-view constructor, so the fragment must pass its inflated view.
   */
  public CollectionCustomerFragment_ViewBinding(final CollectionCustomerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. castView also throws when the view is not an
    // AutoListView.
    view = Utils.findRequiredView(source, R.id.lv_customer, "field 'lvCustomer' and method 'onItemClick'");
    target.lvCustomer = Utils.castView(view, R.id.lv_customer, "field 'lvCustomer'", AutoListView.class);
    view2131493953 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_search, "field 'llCustomerSearch' and method 'onClick'");
    target.llCustomerSearch = Utils.castView(view, R.id.ll_customer_search, "field 'llCustomerSearch'", LinearLayout.class);
    view2131493304 = view;
    // Repeat clicks that arrive before the last one was handled are dropped by the debounced
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNoData and ll_subheading get fields only, with no listeners, so unbind does nothing more
    // for them than null the fields.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_subheading = Utils.findRequiredViewAsType(source, R.id.ll_subheading, "field 'll_subheading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionCustomerFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCustomer = null;
    target.llCustomerSearch = null;
    target.llNoData = null;
    target.ll_subheading = null;

    ((AdapterView<?>) view2131493953).setOnItemClickListener(null);
    view2131493953 = null;
    view2131493304.setOnClickListener(null);
    view2131493304 = null;
  }
}
