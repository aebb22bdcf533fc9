/*
 * Connects UnlappedActivity's subheading, count text, sort text and list by id under a source
 * view. The list's item clicks and the clicks on civ_right, img_second and ll_up_down are routed
 * to the activity. Each view with a listener is kept in a view2131… field so unbind can detach it.
 * unbind clears the activity's fields and then those listeners, and works only once.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class UnlappedActivity_ViewBinding implements Unbinder {
  private UnlappedActivity target;

  private View view2131493830;

  private View view2131493965;

  private View view2131493978;

  private View view2131493808;

  public UnlappedActivity_ViewBinding(UnlappedActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnlappedActivity_ViewBinding(final UnlappedActivity target, View source) {
    this.target = target;

    View view;
    target.llSubheading = Utils.findRequiredViewAsType(source, R.id.ll_subheading, "field 'llSubheading'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
    // findRequiredView throws if the list id is missing, and castView throws if the view is not an
    // AutoListView. Each error message names the field.
    view = Utils.findRequiredView(source, R.id.lv_unlapped, "field 'lvUnlapped' and method 'onItemClick'");
    target.lvUnlapped = Utils.castView(view, R.id.lv_unlapped, "field 'lvUnlapped'", AutoListView.class);
    view2131493830 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the raw position p2 is passed on, so UnlappedActivity.onItemClick handles the
        // header offset itself.
        target.onItemClick(p2);
      }
    });
    // civ_right and img_second get click handlers but no fields. They only need to exist somewhere
    // under the decor view.
    view = Utils.findRequiredView(source, R.id.civ_right, "method 'onClick'");
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_second, "method 'onClick'");
    view2131493978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_down, "method 'onClick'");
    view2131493808 = view;
    // All three click handlers go to the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlappedActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubheading = null;
    target.tvTips = null;
    target.tvUpDown = null;
    target.lvUnlapped = null;

    ((AdapterView<?>) view2131493830).setOnItemClickListener(null);
    view2131493830 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493978.setOnClickListener(null);
    view2131493978 = null;
    view2131493808.setOnClickListener(null);
    view2131493808 = null;
  }
}
