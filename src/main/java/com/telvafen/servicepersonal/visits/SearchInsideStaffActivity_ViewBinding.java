/*
 * Binds a SearchInsideStaffActivity to its layout. Eight views go into fields. Clicks on tv_right
 * pass through a debouncing listener to onClick, and item clicks on the lv_staff list go straight
 * to onItemClick with all four arguments. unbind nulls the fields, removes both listeners, and
 * throws if it is called twice.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class SearchInsideStaffActivity_ViewBinding implements Unbinder {
  private SearchInsideStaffActivity target;

  /**
   * This field and the next hold tv_right and the list view, so unbind can reach them after it has
   * cleared the activity's fields.
   */
  private View view2131493800;

  private View view2131493803;

  public SearchInsideStaffActivity_ViewBinding(SearchInsideStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchInsideStaffActivity_ViewBinding(final SearchInsideStaffActivity target,
      View source) {
    this.target = target;

    View view;
    // tvTitle and tvBack are stored only, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStaffSearch = Utils.findRequiredViewAsType(source, R.id.et_staff_search, "field 'etStaffSearch'", EditTextWithDel.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_staff, "field 'lvStaff' and method 'onItemClick'");
    target.lvStaff = Utils.castView(view, R.id.lv_staff, "field 'lvStaff'", ListView.class);
    view2131493803 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInsideStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.etStaffSearch = null;
    target.llSearch = null;
    target.lvStaff = null;
    target.progressBar = null;
    target.tvSearchResult = null;

    view2131493800.setOnClickListener(null);
    view2131493800 = null;
    ((AdapterView<?>) view2131493803).setOnItemClickListener(null);
    view2131493803 = null;
  }
}
