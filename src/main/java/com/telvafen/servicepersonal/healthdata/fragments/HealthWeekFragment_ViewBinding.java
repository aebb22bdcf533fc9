/*
 * Binds the weekly list, the empty-state layout and the title row into the fragment's fields. It
 * also sets an item-click listener on the list that forwards the raw position to
 * HealthWeekFragment.onItemClick. The list view is kept in its own field so unbind can detach that
 * listener after clearing the fragment's fields.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class HealthWeekFragment_ViewBinding implements Unbinder {
  private HealthWeekFragment target;

  /**
   * Kept apart from target.lvWeek, because that field is nulled during unbind before the listener
   * is removed.
   */
  private View lvWeekView;

  public HealthWeekFragment_ViewBinding(final HealthWeekFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so the same object can be cast for the field and used to
    // host the click listener.
    view = Utils.findRequiredView(source, R.id.lv_week, "field 'lvWeek' and method 'onItemClick'");
    target.lvWeek = Utils.castView(view, R.id.lv_week, "field 'lvWeek'", AutoListView.class);
    lvWeekView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the adapter position including header rows, which is why the fragment ignores 0
        // and subtracts one.
        target.onItemClick(p2);
      }
    });
    target.rlNotData = Utils.findRequiredViewAsType(source, R.id.rl_not_data, "field 'rlNotData'", RelativeLayout.class);
    target.llHealthDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_health_data_title, "field 'llHealthDataTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the fields are cleared, the click listener is also removed, so the list no longer
    // holds a reference to the fragment.
    this.target = null;

    target.lvWeek = null;
    target.rlNotData = null;
    target.llHealthDataTitle = null;

    ((AdapterView<?>) lvWeekView).setOnItemClickListener(null);
    lvWeekView = null;
  }
}
