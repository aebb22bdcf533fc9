/*
 * Wires CustomerSearchActivity to its search screen and forwards events to matching methods on the
 * activity: focus changes on the search box, taps on tv_search, item taps and long presses on the
 * history list, and item taps on the result list. It also fills ten view fields on the activity
 * and keeps the four views with listeners in its own fields. unbind, allowed once, removes every
 * listener added here and nulls all those fields.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  private CustomerSearchActivity target;

  private View view2131493306;

  private View view2131493307;

  private View view2131493310;

  private View view2131493313;

  /**
   * Needs the content view already set, since the lookups search the decor view.
   */
  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSearchActivity_ViewBinding(final CustomerSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_customer_search, "field 'etCustomerSearch' and method 'onFocusChange'");
    target.etCustomerSearch = Utils.castView(view, R.id.et_customer_search, "field 'etCustomerSearch'", EditTextWithDel.class);
    view2131493306 = view;
    // A plain OnFocusChangeListener, not debounced: every gain or loss of focus reaches
    // onFocusChange, with p1 true on gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131493307 = view;
    // tv_search is the only view here with a debounced click listener; the list item callbacks
    // below are not debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerSearch = Utils.findRequiredViewAsType(source, R.id.ll_customer_search, "field 'llCustomerSearch'", LinearLayout.class);
    target.tvSearchRecord = Utils.findRequiredViewAsType(source, R.id.tv_search_record, "field 'tvSearchRecord'", TextView.class);
    // Both item listeners go on the same history ListView; p2 is the tapped row's position and p3
    // its row id from the adapter.
    view = Utils.findRequiredView(source, R.id.lv_history_search, "field 'lvHistorySearch', method 'historyOnItemClick', and method 'historyOnItemLongClick'");
    target.lvHistorySearch = Utils.castView(view, R.id.lv_history_search, "field 'lvHistorySearch'", ListView.class);
    view2131493310 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.historyOnItemClick(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity's boolean is handed back: true marks the long press as consumed, false
        // reports it as unhandled to the list.
        return target.historyOnItemLongClick(p0, p1, p2, p3);
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_customer_search, "field 'lvCustomerSearch' and method 'onItemClick'");
    // castView checks that the view is an AutoListView; a plain ListView at lv_customer_search
    // would throw IllegalStateException.
    target.lvCustomerSearch = Utils.castView(view, R.id.lv_customer_search, "field 'lvCustomerSearch'", AutoListView.class);
    view2131493313 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // vDivider is found without a cast, so any View type satisfies it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    CustomerSearchActivity target = this.target;
    // Fails on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCustomerSearch = null;
    target.tvSearch = null;
    target.llCustomerSearch = null;
    target.tvSearchRecord = null;
    target.lvHistorySearch = null;
    target.tvSearchResult = null;
    target.ivBack = null;
    target.llSearchResult = null;
    target.lvCustomerSearch = null;
    target.vDivider = null;

    // The focus listener is removed the same way it was added; clearing click listeners alone
    // would leave it attached.
    view2131493306.setOnFocusChangeListener(null);
    view2131493306 = null;
    view2131493307.setOnClickListener(null);
    view2131493307 = null;
    ((AdapterView<?>) view2131493310).setOnItemClickListener(null);
    ((AdapterView<?>) view2131493310).setOnItemLongClickListener(null);
    // Nulled only after both item listeners above were cleared; nulling it first would leave no
    // handle to detach them.
    view2131493310 = null;
    ((AdapterView<?>) view2131493313).setOnItemClickListener(null);
    view2131493313 = null;
  }
}
