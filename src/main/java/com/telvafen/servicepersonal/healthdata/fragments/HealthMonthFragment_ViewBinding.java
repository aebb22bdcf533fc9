/*
 * Looks up the monthly list, the empty-state layout and the title row in the fragment's root view
 * and assigns them to the fragment's package-private fields. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind nulls all three fields and rejects a second call.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class HealthMonthFragment_ViewBinding implements Unbinder {
  private HealthMonthFragment target;

  public HealthMonthFragment_ViewBinding(HealthMonthFragment target, View source) {
    this.target = target;

    target.lvMonth = Utils.findRequiredViewAsType(source, R.id.lv_month, "field 'lvMonth'", AutoListView.class);
    target.rlNotData = Utils.findRequiredViewAsType(source, R.id.rl_not_data, "field 'rlNotData'", RelativeLayout.class);
    target.llHealthDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_health_data_title, "field 'llHealthDataTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthMonthFragment target = this.target;
    // Clearing target first means any later unbind reaches this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMonth = null;
    target.rlNotData = null;
    target.llHealthDataTitle = null;
  }
}
