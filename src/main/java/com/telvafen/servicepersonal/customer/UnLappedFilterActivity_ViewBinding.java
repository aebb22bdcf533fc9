/*
 * Connects UnLappedFilterActivity's result list, header layouts and text views by id under a
 * source view. Clicks on the up/down layout go to the activity's onClick, and list item clicks go
 * to its onItemClick. Views with listeners are also kept in view2131… fields so unbind can detach
 * the listeners after nulling the activity's fields.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class UnLappedFilterActivity_ViewBinding implements Unbinder {
  private UnLappedFilterActivity target;

  private View view2131493808;

  private View view2131493484;

  public UnLappedFilterActivity_ViewBinding(UnLappedFilterActivity target) {
    // The decor view is the lookup root, so call this only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public UnLappedFilterActivity_ViewBinding(final UnLappedFilterActivity target, View source) {
    this.target = target;

    View view;
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llSubheading = Utils.findRequiredViewAsType(source, R.id.ll_subheading, "field 'llSubheading'", LinearLayout.class);
    // The up/down layout is both stored in llUpDown and given a debounced click handler. The same
    // view is held twice: by the activity field and by view2131493808.
    view = Utils.findRequiredView(source, R.id.ll_up_down, "field 'llUpDown' and method 'onClick'");
    target.llUpDown = Utils.castView(view, R.id.ll_up_down, "field 'llUpDown'", LinearLayout.class);
    view2131493808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four item-click arguments, including the raw position, go unchanged to the activity's
    // onItemClick.
    view = Utils.findRequiredView(source, R.id.lv_filter_result, "field 'lvFilterResult' and method 'onItemClick'");
    target.lvFilterResult = Utils.castView(view, R.id.lv_filter_result, "field 'lvFilterResult'", AutoListView.class);
    view2131493484 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
  }

  @Override
  public void unbind() {
    UnLappedFilterActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResult = null;
    target.llSubheading = null;
    target.llUpDown = null;
    target.lvFilterResult = null;
    target.tvTips = null;
    target.tvUpDown = null;

    // Both listeners are detached before the stored views are dropped, so the views no longer
    // point back into the activity.
    view2131493808.setOnClickListener(null);
    view2131493808 = null;
    ((AdapterView<?>) view2131493484).setOnItemClickListener(null);
    view2131493484 = null;
  }
}
