/*
 * Wires the unexecuted rescue list screen into UnexecutedFragment: the task list, a no-network
 * panel and a no-data panel. List taps reach the fragment's onItemClick as the row position alone.
 * unbind nulls all three fields and removes the tap listener, and it may be called only once.
 */
package com.telvafen.servicepersonal.rescue.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class UnexecutedFragment_ViewBinding implements Unbinder {
  private UnexecutedFragment target;

  /**
   * Kept so that unbind can reach the list after target.lvUnexecuted has been cleared.
   */
  private View view2131494008;

  public UnexecutedFragment_ViewBinding(final UnexecutedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_unexecuted, "field 'lvUnexecuted' and method 'onItemClick'");
    target.lvUnexecuted = Utils.castView(view, R.id.lv_unexecuted, "field 'lvUnexecuted'", AutoListView.class);
    view2131494008 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is forwarded; the adapter view, the row view and the row id are
        // not used.
        target.onItemClick(p2);
      }
    });
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnexecutedFragment target = this.target;
    // Nulling this.target first makes any later unbind throw instead of acting on a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUnexecuted = null;
    target.llNoNetwork = null;
    target.llNoData = null;

    ((AdapterView<?>) view2131494008).setOnItemClickListener(null);
    view2131494008 = null;
  }
}
