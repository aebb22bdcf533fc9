/*
 * Binds the visit-record list screen into a RecordListActivity: the list is assigned to
 * lvVisitRecord and its row taps are forwarded to OnItemClick with the adapter view, row view,
 * position and id. The empty-state layout is only assigned. The list is also kept privately so
 * unbind can clear its item listener.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * The list view, held so unbind can remove its item-click listener.
   */
  private View view2131493276;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // The list must be an AutoListView, or castView throws, and the cast to AdapterView below
    // requires it to be an AdapterView at runtime.
    view = Utils.findRequiredView(source, R.id.lv_visit_record, "field 'lvVisitRecord' and method 'OnItemClick'");
    target.lvVisitRecord = Utils.castView(view, R.id.lv_visit_record, "field 'lvVisitRecord'", AutoListView.class);
    // All four callback arguments are passed on unchanged, so the activity sees the raw position,
    // which counts any header rows.
    view2131493276 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p0, p1, p2, p3);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the null check above makes any repeated unbind throw.
    this.target = null;

    target.lvVisitRecord = null;
    target.llEmpty = null;

    ((AdapterView<?>) view2131493276).setOnItemClickListener(null);
    view2131493276 = null;
  }
}
