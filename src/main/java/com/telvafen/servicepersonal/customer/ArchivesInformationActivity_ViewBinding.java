/*
 * Connects ArchivesInformationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each TextView by id and assigns it into the activity, then gives each of
 * the five section rows a click listener that forwards to the activity's onClick. unbind reverses
 * all of this and may be called only once per binding.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class ArchivesInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ArchivesInformationActivity target;

  /**
   * The five row views are kept only so unbind can detach their listeners.
   */
  private View viewBasicInfo;

  private View viewDemandInfo;

  private View viewExtendInfo;

  private View viewFamilyInfo;

  private View viewHealthInfo;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public ArchivesInformationActivity_ViewBinding(ArchivesInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchivesInformationActivity_ViewBinding(final ArchivesInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name is used in that error message.
    target.tvBasicinfoTip = Utils.findRequiredViewAsType(source, R.id.tv_basicinfo_tip, "field 'tvBasicinfoTip'", TextView.class);
    target.tvDemandTip = Utils.findRequiredViewAsType(source, R.id.tv_demand_tip, "field 'tvDemandTip'", TextView.class);
    target.tvExtendTip = Utils.findRequiredViewAsType(source, R.id.tv_extend_tip, "field 'tvExtendTip'", TextView.class);
    target.tvFamilyTip = Utils.findRequiredViewAsType(source, R.id.tv_family_tip, "field 'tvFamilyTip'", TextView.class);
    target.tvHealthTip = Utils.findRequiredViewAsType(source, R.id.tv_health_tip, "field 'tvHealthTip'", TextView.class);
    target.tvUpdataTime = Utils.findRequiredViewAsType(source, R.id.tv_updata_time, "field 'tvUpdataTime'", TextView.class);
    target.tvUpdataName = Utils.findRequiredViewAsType(source, R.id.tv_updata_name, "field 'tvUpdataName'", TextView.class);
    target.tvBasicCount = Utils.findRequiredViewAsType(source, R.id.tv_basic_count, "field 'tvBasicCount'", TextView.class);
    target.tvDemandCount = Utils.findRequiredViewAsType(source, R.id.tv_demand_count, "field 'tvDemandCount'", TextView.class);
    target.tvExtendCount = Utils.findRequiredViewAsType(source, R.id.tv_extend_count, "field 'tvExtendCount'", TextView.class);
    target.tvHealthCount = Utils.findRequiredViewAsType(source, R.id.tv_health_count, "field 'tvHealthCount'", TextView.class);
    target.tvSaturation = Utils.findRequiredViewAsType(source, R.id.tv_saturation, "field 'tvSaturation'", TextView.class);
    // Each row gets a DebouncingOnClickListener, which drops a click that arrives too soon after a
    // previous one. A fast double tap therefore opens one section screen, not two.
    view = Utils.findRequiredView(source, R.id.rl_basic_info, "method 'onClick'");
    viewBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_demand_info, "method 'onClick'");
    viewDemandInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_extend_info, "method 'onClick'");
    viewExtendInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_family_info, "method 'onClick'");
    viewFamilyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_info, "method 'onClick'");
    viewHealthInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArchivesInformationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicinfoTip = null;
    target.tvDemandTip = null;
    target.tvExtendTip = null;
    target.tvFamilyTip = null;
    target.tvHealthTip = null;
    target.tvUpdataTime = null;
    target.tvUpdataName = null;
    target.tvBasicCount = null;
    target.tvDemandCount = null;
    target.tvExtendCount = null;
    target.tvHealthCount = null;
    target.tvSaturation = null;

    viewBasicInfo.setOnClickListener(null);
    viewBasicInfo = null;
    viewDemandInfo.setOnClickListener(null);
    viewDemandInfo = null;
    viewExtendInfo.setOnClickListener(null);
    viewExtendInfo = null;
    viewFamilyInfo.setOnClickListener(null);
    viewFamilyInfo = null;
    viewHealthInfo.setOnClickListener(null);
    viewHealthInfo = null;
  }
}
