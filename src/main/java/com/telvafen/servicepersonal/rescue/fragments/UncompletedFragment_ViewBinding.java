/*
 * Wires the uncompleted rescue list screen's views into UncompletedFragment's fields and sends
 * list taps to its onItemClick with only the row position. The constructor runs once with the
 * inflated layout root. unbind then clears the fields and the click listener, and a second unbind
 * throws.
 */
package com.telvafen.servicepersonal.rescue.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class UncompletedFragment_ViewBinding implements Unbinder {
  private UncompletedFragment target;

  /**
   * Holds the list view so that unbind can still detach the click listener after the fragment's
   * field has been nulled.
   */
  private View view2131494007;

  public UncompletedFragment_ViewBinding(final UncompletedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_uncompleted, "field 'lvUncompleted' and method 'onItemClick'");
    target.lvUncompleted = Utils.castView(view, R.id.lv_uncompleted, "field 'lvUncompleted'", AutoListView.class);
    view2131494007 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the adapter view, the row and the id are dropped.
        target.onItemClick(p2);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UncompletedFragment target = this.target;
    // A second unbind fails here rather than touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUncompleted = null;
    target.llNoData = null;

    ((AdapterView<?>) view2131494007).setOnItemClickListener(null);
    view2131494007 = null;
  }
}
