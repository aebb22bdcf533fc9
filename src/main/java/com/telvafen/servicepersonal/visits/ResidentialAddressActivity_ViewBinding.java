/*
 * Connects a ResidentialAddressActivity to the views of its layout. The constructor looks up each
 * id under a root view, casts the view to TextView and assigns it to the matching activity field.
 * It attaches debouncing click listeners that call target.onClick to six of them, while
 * et_district and et_detail_address get no listener. unbind detaches the six listeners and nulls
 * the eight fields, and a second call throws.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class ResidentialAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on the null to reject a repeated call.
   */
  private ResidentialAddressActivity target;

  /**
   * This field and the five after it keep the clickable views for unbind, which nulls the
   * activity's fields before it removes listeners.
   */
  private View view2131493513;

  private View view2131493514;

  private View view2131493515;

  private View view2131493263;

  private View view2131493264;

  private View view2131493800;

  /**
   * Searches the window's decor view, so every id must already exist in the inflated content, or
   * the lookup throws.
   */
  public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentialAddressActivity_ViewBinding(final ResidentialAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order; if one throws, the views already bound keep their fields and
    // listeners, and no unbinder is returned to clear them.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    view2131493513 = view;
    // Every listener in this constructor ends in the same onClick, which must branch on the
    // clicked view's id; a click arriving before an earlier one has been processed is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131493514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onClick'");
    target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
    view2131493515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tv_street' and method 'onClick'");
    target.tv_street = Utils.castView(view, R.id.tv_street, "field 'tv_street'", TextView.class);
    view2131493263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tv_community' and method 'onClick'");
    target.tv_community = Utils.castView(view, R.id.tv_community, "field 'tv_community'", TextView.class);
    view2131493264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound only after the five clickable views above and get no listener; each must
    // be a TextView or the cast fails.
    target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentialAddressActivity target = this.target;
    // Rejects a second unbind by throwing instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_province = null;
    target.tv_city = null;
    target.tv_region = null;
    target.tv_street = null;
    target.tv_community = null;
    target.et_district = null;
    target.et_detail_address = null;
    target.tv_right = null;

    // The anonymous listeners hold the captured target, so they are removed to stop the views from
    // keeping the activity alive.
    view2131493513.setOnClickListener(null);
    view2131493513 = null;
    view2131493514.setOnClickListener(null);
    view2131493514 = null;
    view2131493515.setOnClickListener(null);
    view2131493515 = null;
    view2131493263.setOnClickListener(null);
    view2131493263 = null;
    view2131493264.setOnClickListener(null);
    view2131493264 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
