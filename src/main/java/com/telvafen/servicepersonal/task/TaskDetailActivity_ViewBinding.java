/*
 * Butter Knife binding that looks up TaskDetailActivity's views by id, stores them in the
 * activity's fields, and wires eight clickable views to the activity's two click handlers. Every
 * lookup is required, so construction throws if an id is missing from the source view, and it has
 * to run once the activity's layout is in place. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears every field and can succeed only once.
 */
package com.telvafen.servicepersonal.task;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.ProgressView;
import com.telvafen.servicepersonal.widgets.TagFilterMenuButton;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that is how a second unbind
   * is detected.
   */
  private TaskDetailActivity target;

  /**
   * Views that got a click listener, kept in this object so unbind can still reach them after the
   * activity's own fields are nulled.
   */
  private View civLeftView;
  private View notReachStandardView;
  private View reachStandardView;
  private View searchEditView;
  private View saturationBtnView;
  private View visitsTimeBtnView;
  private View residenceBtnView;
  private View censusRegisterBtnView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be in the activity's
   * current content.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the AsType form also checks the view's class
    // and names the field in the error message.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.alv_saturation_list, "field 'dataListView'", AutoListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.saturationFilterBar = Utils.findRequiredView(source, R.id.saturation_filter_bar, "field 'saturationFilterBar'");
    target.saturationBar = Utils.findRequiredView(source, R.id.saturation_bar, "field 'saturationBar'");
    target.standardProgress = Utils.findRequiredViewAsType(source, R.id.standard_progress, "field 'standardProgress'", ProgressView.class);
    // For a clickable view the lookup is done once: the same view is cast for the field and also
    // kept in a member so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.civ_left, "field 'civLeft' and method 'onViewClicked'");
    target.civLeft = Utils.castView(view, R.id.civ_left, "field 'civLeft'", ClickImageView.class);
    civLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskStats = Utils.findRequiredViewAsType(source, R.id.task_stats, "field 'taskStats'", TextView.class);
    target.saturationValue = Utils.findRequiredViewAsType(source, R.id.saturation_value, "field 'saturationValue'", TextView.class);
    // These views also go to onViewClicked, which receives the clicked view and can tell the
    // sources apart by it.
    view = Utils.findRequiredView(source, R.id.not_reach_standard, "field 'notReachStandard' and method 'onViewClicked'");
    target.notReachStandard = Utils.castView(view, R.id.not_reach_standard, "field 'notReachStandard'", TextView.class);
    notReachStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLift = Utils.findRequiredView(source, R.id.v_lift, "field 'vLift'");
    view = Utils.findRequiredView(source, R.id.reach_standard, "field 'reachStandard' and method 'onViewClicked'");
    target.reachStandard = Utils.castView(view, R.id.reach_standard, "field 'reachStandard'", TextView.class);
    reachStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four filter menu buttons go to onTagFilterMenuButtonClicked instead of onViewClicked,
    // which gives the filter row a separate handler.
    view = Utils.findRequiredView(source, R.id.saturation_btn, "field 'saturationBtn' and method 'onTagFilterMenuButtonClicked'");
    target.saturationBtn = Utils.castView(view, R.id.saturation_btn, "field 'saturationBtn'", TagFilterMenuButton.class);
    saturationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagFilterMenuButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visits_time_btn, "field 'visitsTimeBtn' and method 'onTagFilterMenuButtonClicked'");
    target.visitsTimeBtn = Utils.castView(view, R.id.visits_time_btn, "field 'visitsTimeBtn'", TagFilterMenuButton.class);
    visitsTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagFilterMenuButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.residence_btn, "field 'residenceBtn' and method 'onTagFilterMenuButtonClicked'");
    target.residenceBtn = Utils.castView(view, R.id.residence_btn, "field 'residenceBtn'", TagFilterMenuButton.class);
    residenceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagFilterMenuButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.census_register_btn, "field 'censusRegisterBtn' and method 'onTagFilterMenuButtonClicked'");
    target.censusRegisterBtn = Utils.castView(view, R.id.census_register_btn, "field 'censusRegisterBtn'", TagFilterMenuButton.class);
    censusRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagFilterMenuButtonClicked(p0);
      }
    });
    // The remaining views are bound without listeners, so unbind only nulls their fields.
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.filter_group, "field 'filterGroup'", Group.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.filterTips = Utils.findRequiredViewAsType(source, R.id.filter_tips, "field 'filterTips'", TextView.class);
    target.height = Utils.findRequiredView(source, R.id.et_height, "field 'height'");
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.standardNumber = Utils.findRequiredViewAsType(source, R.id.standard_number, "field 'standardNumber'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.surplusTitle = Utils.findRequiredViewAsType(source, R.id.surplus_title, "field 'surplusTitle'", TextView.class);
    target.surplusVaule = Utils.findRequiredViewAsType(source, R.id.surplus_value, "field 'surplusVaule'", TextView.class);
    target.searchIcon = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
    target.edit_hint = Utils.findRequiredView(source, R.id.edit_hint, "field 'edit_hint'");
  }

  @Override
  public void unbind() {
    // Copies the member to a local before nulling it, so the rest of the method can still reach
    // the activity.
    TaskDetailActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.dataListView = null;
    target.scrollView = null;
    target.saturationFilterBar = null;
    target.saturationBar = null;
    target.standardProgress = null;
    target.civLeft = null;
    target.taskStats = null;
    target.saturationValue = null;
    target.notReachStandard = null;
    target.vLift = null;
    target.reachStandard = null;
    target.vRight = null;
    target.searchEdit = null;
    target.saturationBtn = null;
    target.visitsTimeBtn = null;
    target.residenceBtn = null;
    target.censusRegisterBtn = null;
    target.filterGroup = null;
    target.tvNoData = null;
    target.filterTips = null;
    target.height = null;
    target.bottom = null;
    target.standardNumber = null;
    target.statusImg = null;
    target.surplusTitle = null;
    target.surplusVaule = null;
    target.searchIcon = null;
    target.edit_hint = null;

    // Each anonymous listener captures the activity, so it is removed from its view; otherwise the
    // views would keep the activity reachable.
    civLeftView.setOnClickListener(null);
    civLeftView = null;
    notReachStandardView.setOnClickListener(null);
    notReachStandardView = null;
    reachStandardView.setOnClickListener(null);
    reachStandardView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    saturationBtnView.setOnClickListener(null);
    saturationBtnView = null;
    visitsTimeBtnView.setOnClickListener(null);
    visitsTimeBtnView = null;
    residenceBtnView.setOnClickListener(null);
    residenceBtnView = null;
    censusRegisterBtnView.setOnClickListener(null);
    censusRegisterBtnView = null;
  }
}
