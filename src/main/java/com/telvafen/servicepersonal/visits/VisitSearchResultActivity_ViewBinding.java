/*
 * Binds a VisitSearchResultActivity to its result list. Item clicks on lv_visit_record pass the
 * row position to onItemDraftClick, while llEmpty and tvSearchResult are only stored in fields.
 * unbind nulls the three fields, removes the item listener, and throws on a second call.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class VisitSearchResultActivity_ViewBinding implements Unbinder {
  private VisitSearchResultActivity target;

  /**
   * Keeps the list view so unbind can remove its item listener after lvVisitRecord is nulled.
   */
  private View view2131493276;

  public VisitSearchResultActivity_ViewBinding(VisitSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitSearchResultActivity_ViewBinding(final VisitSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_visit_record, "field 'lvVisitRecord' and method 'onItemDraftClick'");
    target.lvVisitRecord = Utils.castView(view, R.id.lv_visit_record, "field 'lvVisitRecord'", AutoListView.class);
    view2131493276 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemDraftClick(p2);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind fails at the null check.
    this.target = null;

    target.lvVisitRecord = null;
    target.llEmpty = null;
    target.tvSearchResult = null;

    ((AdapterView<?>) view2131493276).setOnItemClickListener(null);
    view2131493276 = null;
  }
}
