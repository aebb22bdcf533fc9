/*
 * Finds each widget of the family-member edit screen inside a root view, stores it in a field of
 * the activity, and sends the screen's taps and focus changes to the activity's onClick and
 * onFocusChange methods. The constructor does all the lookups and listener wiring in one pass.
 * unbind reverses this by nulling the activity's widget fields and detaching the listeners. The
 * binding and the activity share those widget fields, so the activity can use them only between
 * construction and unbind, and unbind can run just once.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

/**
 * Holds the activity plus one reference per view that got a listener, so that unbind can detach
 * exactly those listeners without searching the layout again.
 */
public class EditFamilyMemberNonXmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here marks the binding as already released.
   */
  private EditFamilyMemberNonXmActivity target;

  /**
   * Eleven views are kept in this field and the ones after it. Eight of them get click listeners,
   * and three (the name, phone and age inputs) get focus listeners.
   */
  private View tvRoleView;

  private View etNameView;

  private View etPhoneView;

  private View etAgeView;

  private View tvWorkView;

  private View tvEmployerView;

  private View tvIncomeRangeView;

  private View tvRelationshipView;

  private View tvHomeFrequencyView;

  private View tvRightView;

  private View deleteMemberView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated, for example by setContentView, before this runs, or the required lookups fail.
   */
  public EditFamilyMemberNonXmActivity_ViewBinding(EditFamilyMemberNonXmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws with the quoted field description in its
   * message, and a view of the wrong class fails the cast, so the layout and the activity's field
   * types must match.
   */
  public EditFamilyMemberNonXmActivity_ViewBinding(EditFamilyMemberNonXmActivity target,
      View source) {
    this.target = target;

    target.rbHave = Utils.findRequiredViewAsType(source, R.id.rb_have, "field 'rbHave'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rg12349 = Utils.findRequiredViewAsType(source, R.id.rg_12349, "field 'rg12349'", RadioGroup.class);
    target.tvRoleTitle = Utils.findRequiredViewAsType(source, R.id.tv_role_title, "field 'tvRoleTitle'", TextView.class);
    // Scratch variable reused for views that need both a typed field and a listener. Each such
    // view is found once, cast into the field, remembered for unbind, then wired.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_role, "field 'tvRole' and method 'onClick'");
    target.tvRole = Utils.castView(view, R.id.tv_role, "field 'tvRole'", TextView.class);
    tvRoleView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap on a picker row does not run onClick twice. Every click handler here forwards to the
    // same target.onClick, which must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onFocusChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditTextWithDel.class);
    etNameView = view;
    // Both focus gains and losses reach target.onFocusChange, with the flag set to match. The
    // three input fields share this one handler.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditTextWithDel.class);
    etPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.tvAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_age_title, "field 'tvAgeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'onFocusChange'");
    target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", EditTextWithDel.class);
    etAgeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmployerTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_title, "field 'tvEmployerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_employer, "field 'tvEmployer' and method 'onClick'");
    target.tvEmployer = Utils.castView(view, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    tvEmployerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIncomeRangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_range_title, "field 'tvIncomeRangeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_range, "field 'tvIncomeRange' and method 'onClick'");
    target.tvIncomeRange = Utils.castView(view, R.id.tv_income_range, "field 'tvIncomeRange'", TextView.class);
    tvIncomeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelationshipTitle = Utils.findRequiredViewAsType(source, R.id.tv_relationship_title, "field 'tvRelationshipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relationship, "field 'tvRelationship' and method 'onClick'");
    target.tvRelationship = Utils.castView(view, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    tvRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHomeFrequencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_frequency_title, "field 'tvHomeFrequencyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_frequency, "field 'tvHomeFrequency' and method 'onClick'");
    target.tvHomeFrequency = Utils.castView(view, R.id.tv_home_frequency, "field 'tvHomeFrequency'", TextView.class);
    tvHomeFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views, like the title below, are plain lookups with no listener, so no reference
    // to them is kept for unbind.
    target.tv12349Content = Utils.findRequiredViewAsType(source, R.id.tv_12349_content, "field 'tv12349Content'", TextView.class);
    target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a LinearLayout, so the whole row is the tap target; it shares onClick with the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.delete_member, "field 'delete_member' and method 'onClick'");
    target.delete_member = Utils.castView(view, R.id.delete_member, "field 'delete_member'", LinearLayout.class);
    deleteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the widget fields can still be nulled
    // afterward.
    EditFamilyMemberNonXmActivity target = this.target;
    // A second call finds the field already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the widget references stops the activity from holding its views after unbind; any
    // code that reads these fields afterward sees null.
    target.rbHave = null;
    target.rbNo = null;
    target.rg12349 = null;
    target.tvRoleTitle = null;
    target.tvRole = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvSexTitle = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvAgeTitle = null;
    target.etAge = null;
    target.tvWorkTitle = null;
    target.tvWork = null;
    target.tvEmployerTitle = null;
    target.tvEmployer = null;
    target.tvIncomeRangeTitle = null;
    target.tvIncomeRange = null;
    target.tvRelationshipTitle = null;
    target.tvRelationship = null;
    target.tvHomeFrequencyTitle = null;
    target.tvHomeFrequency = null;
    target.tv12349Content = null;
    target.tvSexContent = null;
    target.tvTitleName = null;
    target.tvRight = null;
    target.delete_member = null;

    // Detaching the listeners stops the kept views from calling back into the released activity.
    // Each kept view is then dropped, so this binding also stops holding the layout.
    tvRoleView.setOnClickListener(null);
    tvRoleView = null;
    etNameView.setOnFocusChangeListener(null);
    etNameView = null;
    etPhoneView.setOnFocusChangeListener(null);
    etPhoneView = null;
    etAgeView.setOnFocusChangeListener(null);
    etAgeView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvEmployerView.setOnClickListener(null);
    tvEmployerView = null;
    tvIncomeRangeView.setOnClickListener(null);
    tvIncomeRangeView = null;
    tvRelationshipView.setOnClickListener(null);
    tvRelationshipView = null;
    tvHomeFrequencyView.setOnClickListener(null);
    tvHomeFrequencyView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    deleteMemberView.setOnClickListener(null);
    deleteMemberView = null;
  }
}
