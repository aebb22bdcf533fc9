/*
 * Fills CustomerListActivity's two tab labels, its ViewPager and the two plain views
 * vCollectionCustomer and vAllCustomer, and sends taps on ll_collection_customer, ll_all_customer,
 * civ_right and img_second to the activity's onClick(View). The four tapped views have no field in
 * the activity. They are kept only in this class so unbind can remove their listeners. unbind may
 * be called once, and afterwards all five bound activity fields are null.
 */
package com.telvafen.servicepersonal.customer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  private View view2131493297;

  private View view2131493300;

  private View view2131493965;

  private View view2131493978;

  /**
   * Looks views up under the decor view, so call it only after the activity's content view is set.
   */
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvCollectionCustomer = Utils.findRequiredViewAsType(source, R.id.tv_collection_customer, "field 'tvCollectionCustomer'", TextView.class);
    target.tvAllCustomer = Utils.findRequiredViewAsType(source, R.id.tv_all_customer, "field 'tvAllCustomer'", TextView.class);
    target.vpCustomerList = Utils.findRequiredViewAsType(source, R.id.vp_customer_list, "field 'vpCustomerList'", ViewPager.class);
    // Found without a cast, so any View type in the layout satisfies these two fields; only their
    // presence is checked.
    target.vCollectionCustomer = Utils.findRequiredView(source, R.id.v_collection_customer, "field 'vCollectionCustomer'");
    target.vAllCustomer = Utils.findRequiredView(source, R.id.v_all_customer, "field 'vAllCustomer'");
    view = Utils.findRequiredView(source, R.id.ll_collection_customer, "method 'onClick'");
    view2131493297 = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so a tap on another
    // of these four views before the main thread runs its next posted task is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_customer, "method 'onClick'");
    view2131493300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_right, "method 'onClick'");
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_second, "method 'onClick'");
    view2131493978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollectionCustomer = null;
    target.tvAllCustomer = null;
    target.vpCustomerList = null;
    target.vCollectionCustomer = null;
    target.vAllCustomer = null;

    // Each listener is removed before its field is nulled, since that field is the only handle to
    // the view here.
    view2131493297.setOnClickListener(null);
    view2131493297 = null;
    view2131493300.setOnClickListener(null);
    view2131493300 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493978.setOnClickListener(null);
    view2131493978 = null;
  }
}
