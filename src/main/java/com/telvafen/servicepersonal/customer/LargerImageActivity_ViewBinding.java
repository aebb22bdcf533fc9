/*
 * Binds LargerImageActivity's image viewer: the view pager, title bar and title text are assigned
 * to activity fields, and the right image button is assigned and given a debounced click listener
 * that calls onClick. unbind nulls the four fields and removes that one listener, and it may run
 * only once.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.MyViewPager;

public class LargerImageActivity_ViewBinding implements Unbinder {
  private LargerImageActivity target;

  /**
   * The single view with a listener, held so unbind can detach its click listener.
   */
  private View view2131493965;

  public LargerImageActivity_ViewBinding(LargerImageActivity target) {
    // The decor view is the lookup root, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LargerImageActivity_ViewBinding(final LargerImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing vp_image or a view that is not a MyViewPager makes this throw
    // IllegalStateException during construction.
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", MyViewPager.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.civ_right, "field 'ivRight'", ClickImageView.class);
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    LargerImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target already null and throws.
    this.target = null;

    target.vpImage = null;
    target.rlTitleBar = null;
    target.ivRight = null;
    target.tvTitleName = null;

    view2131493965.setOnClickListener(null);
    view2131493965 = null;
  }
}
