/*
 * Looks up CustomerVisitRecordActivity's llEmpty layout and its AutoListView lvVisitRecord under
 * the given root and assigns them, adding no listeners; unbind, callable once, nulls both fields.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class CustomerVisitRecordActivity_ViewBinding implements Unbinder {
  private CustomerVisitRecordActivity target;

  /**
   * Uses the decor view, so call it after the content view is set; a missing or wrongly typed view
   * throws IllegalStateException.
   */
  public CustomerVisitRecordActivity_ViewBinding(CustomerVisitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here because no listener captures it.
   */
  public CustomerVisitRecordActivity_ViewBinding(CustomerVisitRecordActivity target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.lvVisitRecord = Utils.findRequiredViewAsType(source, R.id.lv_visit_record, "field 'lvVisitRecord'", AutoListView.class);
  }

  @Override
  public void unbind() {
    CustomerVisitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.lvVisitRecord = null;
  }
}
