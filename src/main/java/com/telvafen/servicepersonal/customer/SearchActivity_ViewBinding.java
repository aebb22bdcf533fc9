/*
 * Binds SearchActivity's view fields to the views found under a root view, and routes clicks on
 * the search button to startSearch through Butter Knife's debouncing listener. Each lookup fails
 * at construction if the id is missing or the view has the wrong type. unbind reverses this by
 * clearing every field and detaching the click listener, and it may run only once per binding.
 */
package com.telvafen.servicepersonal.customer;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View tvSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", EditTextWithDel.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.alvSearchList = Utils.findRequiredViewAsType(source, R.id.alv_search_list, "field 'alvSearchList'", AutoListView.class);
    target.searchListItem = Utils.findRequiredViewAsType(source, R.id.search_list_item, "field 'searchListItem'", ConstraintLayout.class);
    target.searchListItem2Row = Utils.findRequiredViewAsType(source, R.id.search_list_item_2row, "field 'searchListItem2Row'", ConstraintLayout.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.row_1 = Utils.findRequiredViewAsType(source, R.id.row_1, "field 'row_1'", TextView.class);
    target.row_2 = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'row_2'", TextView.class);
    target.row_3 = Utils.findRequiredViewAsType(source, R.id.row_3, "field 'row_3'", TextView.class);
    target.row1 = Utils.findRequiredViewAsType(source, R.id.row1, "field 'row1'", TextView.class);
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row2, "field 'row2'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    // Looked up as a plain View first, so one reference serves both the tvSearch field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'startSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap starts
    // at most one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard holds even if a later line throws.
    this.target = null;

    target.etCustomerSearch = null;
    target.noDataTitle = null;
    target.noDataText = null;
    target.alvSearchList = null;
    target.searchListItem = null;
    target.searchListItem2Row = null;
    target.tvTotalNumber = null;
    target.row_1 = null;
    target.row_2 = null;
    target.row_3 = null;
    target.row1 = null;
    target.row2 = null;
    target.imgNext = null;
    target.ivBack = null;
    target.tvSearch = null;

    // Detaching the listener stops a late click from calling startSearch on a released activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
