/*
 * Binds a StatisticsFragment to views under a root view it is given. The list, the statistics
 * layout and the no-data layout go into fields. unbind nulls them once and throws on a second
 * call.
 */
package com.telvafen.servicepersonal.visits.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * There is no one-argument form because a fragment has no window; the caller supplies the root
   * to search, and all three ids must exist under it, or the lookup throws.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.statisticsAutoList = Utils.findRequiredViewAsType(source, R.id.statistics_list, "field 'statisticsAutoList'", AutoListView.class);
    target.mStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'mStatisticsLayout'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners were attached, so unbind only clears this and the three fields.
    this.target = null;

    target.statisticsAutoList = null;
    target.mStatisticsLayout = null;
    target.llNoData = null;
  }
}
