/*
 * Connects a VisitRecordActivity to its layout. Item clicks on the lv_visit_record list forward
 * only the row position to onItemDraftClick. civ_search, civ_statistics, btn_add and civ_right
 * send debounced clicks to onClick, and only the first two are also kept in fields, next to
 * llEmpty. unbind nulls the four fields, removes all five listeners, and throws if repeated.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  private VisitRecordActivity target;

  /**
   * This field and the four after it hold the list and the four clickable views; for btn_add and
   * civ_right they are the only references, because the activity keeps no field for them.
   */
  private View view2131493276;

  private View view2131493859;

  private View view2131493858;

  private View view2131493860;

  private View view2131493965;

  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the list id is missing, before any listener in this
    // constructor is attached.
    view = Utils.findRequiredView(source, R.id.lv_visit_record, "field 'lvVisitRecord' and method 'onItemDraftClick'");
    target.lvVisitRecord = Utils.castView(view, R.id.lv_visit_record, "field 'lvVisitRecord'", AutoListView.class);
    view2131493276 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the parent, row view and row id are dropped, so
        // onItemDraftClick must map the position to its data itself.
        target.onItemDraftClick(p2);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_search, "field 'civSearch' and method 'onClick'");
    target.civSearch = Utils.castView(view, R.id.civ_search, "field 'civSearch'", ClickImageView.class);
    view2131493859 = view;
    // civ_search, civ_statistics, btn_add and civ_right all share onClick, which has to branch on
    // the view id; repeat clicks arriving before an earlier one is processed are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_statistics, "field 'civStatistics' and method 'onClick'");
    target.civStatistics = Utils.castView(view, R.id.civ_statistics, "field 'civStatistics'", ClickImageView.class);
    view2131493858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach a listener; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131493860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_right, "method 'onClick'");
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws at the check above.
    this.target = null;

    target.lvVisitRecord = null;
    target.llEmpty = null;
    target.civSearch = null;
    target.civStatistics = null;

    ((AdapterView<?>) view2131493276).setOnItemClickListener(null);
    view2131493276 = null;
    view2131493859.setOnClickListener(null);
    view2131493859 = null;
    view2131493858.setOnClickListener(null);
    view2131493858 = null;
    view2131493860.setOnClickListener(null);
    view2131493860 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
  }
}
