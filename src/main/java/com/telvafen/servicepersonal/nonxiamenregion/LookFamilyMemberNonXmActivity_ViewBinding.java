/*
 * Connects LookFamilyMemberNonXmActivity's ten TextView fields to views in its layout and releases
 * them again. The one-argument constructor looks the views up under the activity window's decor
 * view. unbind sets every field back to null and may be called only once.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class LookFamilyMemberNonXmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as released.
   */
  private LookFamilyMemberNonXmActivity target;

  public LookFamilyMemberNonXmActivity_ViewBinding(LookFamilyMemberNonXmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookFamilyMemberNonXmActivity_ViewBinding(LookFamilyMemberNonXmActivity target,
      View source) {
    this.target = target;

    target.tv_role2 = Utils.findRequiredViewAsType(source, R.id.tv_role2, "field 'tv_role2'", TextView.class);
    // The name and phone fields are looked up under the et_name2 and et_phone2 ids, while the
    // other fields use tv_ ids that match their names. Each view must exist and be a TextView, or
    // the lookup throws with the quoted field description.
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'tv_name2'", TextView.class);
    target.tv_sex_content2 = Utils.findRequiredViewAsType(source, R.id.tv_sex_content2, "field 'tv_sex_content2'", TextView.class);
    target.tv_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'tv_phone2'", TextView.class);
    target.tv_age2 = Utils.findRequiredViewAsType(source, R.id.tv_age2, "field 'tv_age2'", TextView.class);
    target.tv_work2 = Utils.findRequiredViewAsType(source, R.id.tv_work2, "field 'tv_work2'", TextView.class);
    target.tv_employer2 = Utils.findRequiredViewAsType(source, R.id.tv_employer2, "field 'tv_employer2'", TextView.class);
    target.tv_income_range2 = Utils.findRequiredViewAsType(source, R.id.tv_income_range2, "field 'tv_income_range2'", TextView.class);
    target.tv_relationship2 = Utils.findRequiredViewAsType(source, R.id.tv_relationship2, "field 'tv_relationship2'", TextView.class);
    target.tv_home_frequency2 = Utils.findRequiredViewAsType(source, R.id.tv_home_frequency2, "field 'tv_home_frequency2'", TextView.class);
  }

  @Override
  public void unbind() {
    LookFamilyMemberNonXmActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role2 = null;
    target.tv_name2 = null;
    target.tv_sex_content2 = null;
    target.tv_phone2 = null;
    target.tv_age2 = null;
    target.tv_work2 = null;
    target.tv_employer2 = null;
    target.tv_income_range2 = null;
    target.tv_relationship2 = null;
    target.tv_home_frequency2 = null;
  }
}
