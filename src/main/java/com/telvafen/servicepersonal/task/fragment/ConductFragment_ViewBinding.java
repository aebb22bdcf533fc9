/*
 * Binds ConductFragment's task list, empty-data panel and tip text from the layout. Every list row
 * tap is forwarded to the fragment's onItemClick with all four listener arguments. unbind nulls
 * the three fields and removes the listener, and calling it twice throws IllegalStateException.
 */
package com.telvafen.servicepersonal.task.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class ConductFragment_ViewBinding implements Unbinder {
  private ConductFragment target;

  /**
   * Kept so that unbind can reach the list after target.lvTask has been cleared.
   */
  private View view2131494011;

  public ConductFragment_ViewBinding(final ConductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_task, "field 'lvTask' and method 'onItemClick'");
    target.lvTask = Utils.castView(view, R.id.lv_task, "field 'lvTask'", AutoListView.class);
    view2131494011 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments go through unchanged, so the fragment gets the row view and id as
        // well as the position.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ConductFragment target = this.target;
    // Nulling this.target first makes any later unbind fail at once instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTask = null;
    target.llNoData = null;
    target.tvTip = null;

    ((AdapterView<?>) view2131494011).setOnItemClickListener(null);
    view2131494011 = null;
  }
}
