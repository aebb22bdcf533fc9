/*
 * Binds FinishedFragment's task list, empty-data panel and tip text. No tap listener is attached,
 * so unbind only nulls the three fields and throws if called a second time.
 */
package com.telvafen.servicepersonal.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class FinishedFragment_ViewBinding implements Unbinder {
  private FinishedFragment target;

  public FinishedFragment_ViewBinding(FinishedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type.
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", AutoListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTask = null;
    target.llNoData = null;
    target.tvTip = null;
  }
}
