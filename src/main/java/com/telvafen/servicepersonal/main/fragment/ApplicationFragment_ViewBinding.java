/*
 * Copies views from an ApplicationFragment layout into the fragment's fields and sends clicks on
 * two of them to the fragment's onClick; unbind reverses this. The constructor looks up every view
 * under the given source view. Each lookup throws if the id is missing or the view has the wrong
 * type, so the layout must contain all of them. The two clickable views are also held here,
 * because unbind needs them to detach their listeners. Unbind may run only once, and afterwards
 * every bound field on the fragment is null.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.FlyBanner;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  /**
   * Held only so unbind can remove the click listener from the view that also fills civRight.
   */
  private View view2131493965;

  private View view2131493969;

  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    this.target = target;

    View view;
    // The FlyBanner at R.id.flyBanner goes into the field named network. The ImageView at
    // R.id.network goes into network2 further down, so field names and ids do not line up.
    target.network = Utils.findRequiredViewAsType(source, R.id.flyBanner, "field 'network'", FlyBanner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the plain
    // View in hand. That lets it both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.civ_right, "field 'civRight' and method 'onClick'");
    target.civRight = Utils.castView(view, R.id.civ_right, "field 'civRight'", ClickImageView.class);
    view2131493965 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntoEdit = Utils.findRequiredViewAsType(source, R.id.tv_into_edit, "field 'tvIntoEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_save, "field 'llNotSave' and method 'onClick'");
    target.llNotSave = Utils.castView(view, R.id.ll_not_save, "field 'llNotSave'", LinearLayout.class);
    view2131493969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPermission'", LinearLayout.class);
    target.appRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'appRecyclerView'", RecyclerView.class);
    target.network2 = Utils.findRequiredViewAsType(source, R.id.network, "field 'network2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // The first unbind clears this.target, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.network = null;
    target.toolbar = null;
    target.llBanner = null;
    target.tvTitleName = null;
    target.civRight = null;
    target.tvIntoEdit = null;
    target.llNotSave = null;
    target.llNoPermission = null;
    target.appRecyclerView = null;
    target.network2 = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so a view
    // that lives on does not keep the fragment reachable.
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493969.setOnClickListener(null);
    view2131493969 = null;
  }
}
