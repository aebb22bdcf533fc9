/*
 * Binds the activity's view fields by resource id and connects its click handlers. The save button
 * and the three search entries go to onClick1 through debouncing listeners, and history row taps
 * go to onItemHeadClick. unbind nulls the fields and detaches the listeners. A second call throws,
 * because the target reference is cleared on the first call.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

public class AddVisitStaffActivity_ViewBinding implements Unbinder {
  private AddVisitStaffActivity target;

  /**
   * The listener-bearing views are kept here as well, so unbind can detach them after the
   * activity's fields have already been set to null.
   */
  private View tvRightView;
  private View llSearchView;
  private View llFirstSearchView;
  private View llCompanyView;
  private View lvHistoryView;

  /**
   * Uses the window's decor view as the root for the lookups, so every bound id must exist in the
   * activity's content.
   */
  public AddVisitStaffActivity_ViewBinding(AddVisitStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception naming the field if its id is missing from the
   * source view.
   */
  public AddVisitStaffActivity_ViewBinding(final AddVisitStaffActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The same view is looked up once and then used both as the tvRight field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick1'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.llAddview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'llAddview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick1'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_search, "field 'llFirstSearch' and method 'onClick1'");
    target.llFirstSearch = Utils.castView(view, R.id.ll_first_search, "field 'llFirstSearch'", LinearLayout.class);
    llFirstSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick1'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.llLatelyChoice = Utils.findRequiredViewAsType(source, R.id.ll_lately_choice, "field 'llLatelyChoice'", LinearLayout.class);
    target.svMail = Utils.findRequiredViewAsType(source, R.id.sv_mail, "field 'svMail'", ScrollView.class);
    // The history list gets an item-click listener rather than a view click listener, so the
    // tapped row's position reaches onItemHeadClick.
    view = Utils.findRequiredView(source, R.id.lv_history, "field 'lv_history' and method 'onItemHeadClick'");
    target.lv_history = Utils.castView(view, R.id.lv_history, "field 'lv_history'", ListViewNoScroll.class);
    lvHistoryView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemHeadClick(p0, p1, p2, p3);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  /**
   * Must be called at most once, since the target is cleared before the fields are reset.
   */
  @Override
  public void unbind() {
    AddVisitStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvRight = null;
    target.llAddview = null;
    target.llSearch = null;
    target.hscroll = null;
    target.llFirstSearch = null;
    target.llCompany = null;
    target.llLatelyChoice = null;
    target.svMail = null;
    target.lv_history = null;
    target.tvCompanyName = null;

    // Listeners are removed so the detached views stop holding references back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llFirstSearchView.setOnClickListener(null);
    llFirstSearchView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    ((AdapterView<?>) lvHistoryView).setOnItemClickListener(null);
    lvHistoryView = null;
  }
}
