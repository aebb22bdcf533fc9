/*
 * Copies the profile header views of MineFragment into its fields and connects four views
 * (settings, info, organizational, service) to one onClick handler. Because all four share that
 * handler, MineFragment's onClick has to tell them apart by the view it receives. None of the four
 * clickable views fills a field in the fragment. They are held here only so unbind can detach
 * their listeners.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.CircleImageView;
import com.telvafen.servicepersonal.widgets.CircleView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131493979;

  private View view2131493981;

  private View view2131493982;

  private View view2131493983;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // toolbar is bound as a LinearLayout here, while the other fragments bind it as a
    // RelativeLayout. The type must match this layout or findRequiredViewAsType throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // tvHeadName is bound as a CircleView, not a TextView, despite its prefix.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", CircleView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The description string "method 'onClick'" only shows up in the exception message if civ_set
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.civ_set, "method 'onClick'");
    view2131493979 = view;
    // Each of the four listeners passes the tapped view as p0 to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    view2131493981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organizational, "method 'onClick'");
    view2131493982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view2131493983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlHead = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvHeadName = null;
    target.tvUserPhone = null;

    // The four views held in the constructor have their listeners cleared and their references
    // dropped, in the order they were bound.
    view2131493979.setOnClickListener(null);
    view2131493979 = null;
    view2131493981.setOnClickListener(null);
    view2131493981 = null;
    view2131493982.setOnClickListener(null);
    view2131493982 = null;
    view2131493983.setOnClickListener(null);
    view2131493983 = null;
  }
}
