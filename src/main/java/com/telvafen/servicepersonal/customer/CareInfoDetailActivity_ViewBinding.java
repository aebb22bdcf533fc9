/*
 * Binds the eight detail views of CareInfoDetailActivity into its fields by id and clears them
 * again on unbind. There are no click listeners, so unbind only has to null the fields.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class CareInfoDetailActivity_ViewBinding implements Unbinder {
  private CareInfoDetailActivity target;

  /**
   * Searches from the window's decor view, so the content layout must already be set.
   */
  public CareInfoDetailActivity_ViewBinding(CareInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CareInfoDetailActivity_ViewBinding(CareInfoDetailActivity target, View source) {
    this.target = target;

    target.tvCareService = Utils.findRequiredViewAsType(source, R.id.tv_care_service, "field 'tvCareService'", TextView.class);
    target.tvCareTime = Utils.findRequiredViewAsType(source, R.id.tv_care_time, "field 'tvCareTime'", TextView.class);
    // tvProject must be a LineSpaceExtraCompatTextView in the layout; otherwise the typed lookup
    // throws.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", LineSpaceExtraCompatTextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvIsConnect = Utils.findRequiredViewAsType(source, R.id.tv_is_connect, "field 'tvIsConnect'", TextView.class);
    target.tvIsnull = Utils.findRequiredViewAsType(source, R.id.tv_isnull, "field 'tvIsnull'", TextView.class);
    target.tvCareContent = Utils.findRequiredViewAsType(source, R.id.tv_care_content, "field 'tvCareContent'", TextView.class);
    target.tvCareRemark = Utils.findRequiredViewAsType(source, R.id.tv_care_remark, "field 'tvCareRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    CareInfoDetailActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCareService = null;
    target.tvCareTime = null;
    target.tvProject = null;
    target.tvProjectName = null;
    target.tvIsConnect = null;
    target.tvIsnull = null;
    target.tvCareContent = null;
    target.tvCareRemark = null;
  }
}
