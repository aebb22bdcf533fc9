/*
 * Wires AddDeptActivity's view fields to its layout and routes their events. The constructor looks
 * up each required view by id, assigns it to the matching field, and attaches listeners that
 * forward to onClick1, onItemDelpClick or onItemHeadClick. Views that carry listeners are also
 * kept in this class's own fields so that unbind can detach them. unbind works once: it nulls the
 * target's fields and removes the listeners, and a second call throws IllegalStateException.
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

public class AddDeptActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as released.
   */
  private AddDeptActivity target;

  /**
   * Holds the save-label view so that unbind can remove its click listener; the four fields below
   * do the same for the other views that get listeners.
   */
  private View view2131232091;

  private View view2131231169;

  private View view2131231328;

  private View view2131231318;

  private View view2131231241;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set.
   */
  public AddDeptActivity_ViewBinding(AddDeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeptActivity_ViewBinding(final AddDeptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type, so a layout that drops one of these ids fails here.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick1'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131232091 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on save does
    // not run onClick1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick1(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_search, "field 'llFirstSearch' and method 'onClick1'");
    target.llFirstSearch = Utils.castView(view, R.id.ll_first_search, "field 'llFirstSearch'", LinearLayout.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick1(clickedView);
      }
    });
    target.tvDelpname = Utils.findRequiredViewAsType(source, R.id.tv_delpname, "field 'tvDelpname'", TextView.class);
    // Taps on the sub-department list go to onItemDelpClick with the row position.
    view = Utils.findRequiredView(source, R.id.lv_primarydepartment, "field 'lvPrimarydepartment' and method 'onItemDelpClick'");
    target.lvPrimarydepartment = Utils.castView(view, R.id.lv_primarydepartment, "field 'lvPrimarydepartment'", ListViewNoScroll.class);
    view2131231328 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        target.onItemDelpClick(parent, clickedView, position, id);
      }
    });
    // Taps on the member list go to onItemHeadClick, which toggles that row's CheckBox.
    view = Utils.findRequiredView(source, R.id.lv_head, "field 'lvHead' and method 'onItemHeadClick'");
    target.lvHead = Utils.castView(view, R.id.lv_head, "field 'lvHead'", ListViewNoScroll.class);
    view2131231318 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
        target.onItemHeadClick(parent, clickedView, position, id);
      }
    });
    target.llDelp = Utils.findRequiredViewAsType(source, R.id.ll_delp, "field 'llDelp'", LinearLayout.class);
    target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_Operator, "field 'llOperator'", LinearLayout.class);
    target.llDepartmentmen = Utils.findRequiredViewAsType(source, R.id.ll_departmentmen, "field 'llDepartmentmen'", LinearLayout.class);
    target.svMail = Utils.findRequiredViewAsType(source, R.id.sv_mail, "field 'svMail'", ScrollView.class);
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    target.llAddview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'llAddview'", LinearLayout.class);
    // ll_search and ll_first_search both route to onClick1, which handles the two ids as the same
    // search action.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick1'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick1(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeptActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvRight = null;
    target.llFirstSearch = null;
    target.tvDelpname = null;
    target.lvPrimarydepartment = null;
    target.lvHead = null;
    target.llDelp = null;
    target.llOperator = null;
    target.llDepartmentmen = null;
    target.svMail = null;
    target.hscroll = null;
    target.llAddview = null;
    target.llSearch = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    ((AdapterView<?>) view2131231328).setOnItemClickListener(null);
    view2131231328 = null;
    ((AdapterView<?>) view2131231318).setOnItemClickListener(null);
    view2131231318 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}
