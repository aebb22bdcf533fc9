/*
 * Connects DemandInfoActivity's 38 view fields to its layout and sends two kinds of events back to
 * it. Taps on fifteen views go to onClick(View), and text changes in fifteen edit fields go to
 * onTextChanged through one shared TextWatcher. Eleven tapped views are also edit fields. The
 * three ll_*_edit views and tv_right are click-only, while tvHousekeepingDemandEdit,
 * tvLifeDemandEdit, tvMedicalDemandEdit and etOtherDemandEdit get text events but no click
 * listener. unbind, allowed once, removes every listener and nulls every field, including this
 * class's own.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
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

public class DemandInfoActivity_ViewBinding implements Unbinder {
  private DemandInfoActivity target;

  /**
   * Each view2131493… field holds one tapped view so unbind can clear its listener later; the
   * constructor and unbind must use the same field for the same view.
   */
  private View view2131493342;

  private View view2131493343;

  private View view2131493345;

  private View view2131493347;

  private View view2131493348;

  private View view2131493349;

  private View view2131493350;

  private View view2131493351;

  private View view2131493344;

  private View view2131493346;

  private View view2131493352;

  /**
   * This field and the next two hold ll_housekeeping_demand_edit, ll_life_demand_edit and
   * ll_medical_demand_edit, which are listened to but have no field in the activity.
   */
  private View view2131493335;

  private View view2131493337;

  private View view2131493339;

  /**
   * Holds tv_right, which is bound for taps only.
   */
  private View view2131493800;

  /**
   * The fifteen edit fields that share editViewsTextWatcher, kept here so unbind removes the
   * watcher from exactly the views it was added to, even after the activity's own fields are
   * nulled.
   */
  private TextView[] editViews;

  /**
   * One watcher serves all fifteen fields, and its arguments carry the text, not the view, so
   * onTextChanged cannot tell from them which field changed.
   */
  private TextWatcher editViewsTextWatcher;

  /**
   * Searches the decor view, so it must run after the activity's content view is set.
   */
  public DemandInfoActivity_ViewBinding(DemandInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; lookups run in this order,
   * and the first missing or mistyped view throws IllegalStateException, leaving the fields after
   * it unset.
   */
  public DemandInfoActivity_ViewBinding(final DemandInfoActivity target, View source) {
    this.target = target;

    View view;
    // These 27 views are only looked up and type-checked, with no click listener; the last four of
    // them later receive the shared TextWatcher.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.llDemandInfo = Utils.findRequiredViewAsType(source, R.id.ll_demand_info, "field 'llDemandInfo'", LinearLayout.class);
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    target.llDemandInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_demand_info_edit, "field 'llDemandInfoEdit'", LinearLayout.class);
    target.radiobtnGp = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp, "field 'radiobtnGp'", RadioGroup.class);
    target.tvTelephoneCare = Utils.findRequiredViewAsType(source, R.id.tv_telephone_care, "field 'tvTelephoneCare'", TextView.class);
    target.tvHousekeepingDemand = Utils.findRequiredViewAsType(source, R.id.tv_housekeeping_demand, "field 'tvHousekeepingDemand'", TextView.class);
    target.tvLifeDemand = Utils.findRequiredViewAsType(source, R.id.tv_life_demand, "field 'tvLifeDemand'", TextView.class);
    target.tvMedicalDemand = Utils.findRequiredViewAsType(source, R.id.tv_medical_demand, "field 'tvMedicalDemand'", TextView.class);
    target.tvSecurityRequirements = Utils.findRequiredViewAsType(source, R.id.tv_security_requirements, "field 'tvSecurityRequirements'", TextView.class);
    target.tvSpiritualNeeds = Utils.findRequiredViewAsType(source, R.id.tv_spiritual_needs, "field 'tvSpiritualNeeds'", TextView.class);
    target.tvAnnualConsumption = Utils.findRequiredViewAsType(source, R.id.tv_annual_consumption, "field 'tvAnnualConsumption'", TextView.class);
    target.tvTourismDemand = Utils.findRequiredViewAsType(source, R.id.tv_tourism_demand, "field 'tvTourismDemand'", TextView.class);
    target.tvTouristFrequency = Utils.findRequiredViewAsType(source, R.id.tv_tourist_frequency, "field 'tvTouristFrequency'", TextView.class);
    target.tvPreferenceDistance = Utils.findRequiredViewAsType(source, R.id.tv_preference_distance, "field 'tvPreferenceDistance'", TextView.class);
    target.tvHealthProjectRequirements = Utils.findRequiredViewAsType(source, R.id.tv_health_project_requirements, "field 'tvHealthProjectRequirements'", TextView.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.tvConsumerDemand = Utils.findRequiredViewAsType(source, R.id.tv_consumer_demand, "field 'tvConsumerDemand'", TextView.class);
    target.tvDemandImportance = Utils.findRequiredViewAsType(source, R.id.tv_demand_importance, "field 'tvDemandImportance'", TextView.class);
    target.tvExceptionalCase = Utils.findRequiredViewAsType(source, R.id.tv_exceptional_case, "field 'tvExceptionalCase'", TextView.class);
    target.tvOtherDemand = Utils.findRequiredViewAsType(source, R.id.tv_other_demand, "field 'tvOtherDemand'", TextView.class);
    target.tvHousekeepingDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_housekeeping_demand_edit, "field 'tvHousekeepingDemandEdit'", TextView.class);
    target.tvLifeDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_life_demand_edit, "field 'tvLifeDemandEdit'", TextView.class);
    target.tvMedicalDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_medical_demand_edit, "field 'tvMedicalDemandEdit'", TextView.class);
    // Must be an EditTextWithDel; it gets text events but no click handler.
    target.etOtherDemandEdit = Utils.findRequiredViewAsType(source, R.id.et_other_demand_edit, "field 'etOtherDemandEdit'", EditTextWithDel.class);
    // From here on, each *_edit TextView is both assigned to the activity and given a click
    // listener, and the view is also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_security_requirements_edit, "field 'tvSecurityRequirementsEdit' and method 'onClick'");
    target.tvSecurityRequirementsEdit = Utils.castView(view, R.id.tv_security_requirements_edit, "field 'tvSecurityRequirementsEdit'", TextView.class);
    view2131493342 = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so a second tap on
    // any of these fifteen views before the main thread's next posted task is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spiritual_needs_edit, "field 'tvSpiritualNeedsEdit' and method 'onClick'");
    target.tvSpiritualNeedsEdit = Utils.castView(view, R.id.tv_spiritual_needs_edit, "field 'tvSpiritualNeedsEdit'", TextView.class);
    view2131493343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_annual_consumption_edit, "field 'tvAnnualConsumptionEdit' and method 'onClick'");
    target.tvAnnualConsumptionEdit = Utils.castView(view, R.id.tv_annual_consumption_edit, "field 'tvAnnualConsumptionEdit'", TextView.class);
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourism_demand_edit, "field 'tvTourismDemandEdit' and method 'onClick'");
    target.tvTourismDemandEdit = Utils.castView(view, R.id.tv_tourism_demand_edit, "field 'tvTourismDemandEdit'", TextView.class);
    view2131493347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourist_frequency_edit, "field 'tvTouristFrequencyEdit' and method 'onClick'");
    target.tvTouristFrequencyEdit = Utils.castView(view, R.id.tv_tourist_frequency_edit, "field 'tvTouristFrequencyEdit'", TextView.class);
    view2131493348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preference_distance_edit, "field 'tvPreferenceDistanceEdit' and method 'onClick'");
    target.tvPreferenceDistanceEdit = Utils.castView(view, R.id.tv_preference_distance_edit, "field 'tvPreferenceDistanceEdit'", TextView.class);
    view2131493349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_project_requirements_edit, "field 'tvHealthProjectRequirementsEdit' and method 'onClick'");
    target.tvHealthProjectRequirementsEdit = Utils.castView(view, R.id.tv_health_project_requirements_edit, "field 'tvHealthProjectRequirementsEdit'", TextView.class);
    view2131493350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis_content_edit, "field 'tvAnalysisContentEdit' and method 'onClick'");
    target.tvAnalysisContentEdit = Utils.castView(view, R.id.tv_analysis_content_edit, "field 'tvAnalysisContentEdit'", TextView.class);
    view2131493351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_consumer_demand_edit goes into view2131493344 and tv_demand_importance_edit into
    // view2131493346; unbind clears those same fields, so keep both sides paired when editing.
    view = Utils.findRequiredView(source, R.id.tv_consumer_demand_edit, "field 'tvConsumerDemandEdit' and method 'onClick'");
    target.tvConsumerDemandEdit = Utils.castView(view, R.id.tv_consumer_demand_edit, "field 'tvConsumerDemandEdit'", TextView.class);
    view2131493344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demand_importance_edit, "field 'tvDemandImportanceEdit' and method 'onClick'");
    target.tvDemandImportanceEdit = Utils.castView(view, R.id.tv_demand_importance_edit, "field 'tvDemandImportanceEdit'", TextView.class);
    view2131493346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exceptional_case_edit, "field 'tvExceptionalCaseEdit' and method 'onClick'");
    target.tvExceptionalCaseEdit = Utils.castView(view, R.id.tv_exceptional_case_edit, "field 'tvExceptionalCaseEdit'", TextView.class);
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three ll_*_edit views are click-only; with no field in the activity, onClick can tell
    // them apart only by id.
    view = Utils.findRequiredView(source, R.id.ll_housekeeping_demand_edit, "method 'onClick'");
    view2131493335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life_demand_edit, "method 'onClick'");
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_demand_edit, "method 'onClick'");
    view2131493339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right likewise has no field, so onClick handles fifteen different ids in all.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every edit field forwards onTextChanged, which marks the form as edited.
    editViewsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Passes on the arguments as TextWatcher gives them: text, start, replaced length and new
        // length; typing "c" after "ab" gives ("abc", 2, 0, 1).
        target.onTextChanged(p0, p1, p2, p3);
      }

      // The before and after callbacks are empty, so only onTextChanged reaches the activity, for
      // setText calls as well as typing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    // Built only after all fifteen fields are assigned above; building it earlier would store
    // nulls, and the loop below would throw NullPointerException.
    editViews = new TextView[]{target.tvHousekeepingDemandEdit, target.tvLifeDemandEdit, target.tvMedicalDemandEdit,
        target.etOtherDemandEdit, target.tvSecurityRequirementsEdit, target.tvSpiritualNeedsEdit, target.tvAnnualConsumptionEdit,
        target.tvTourismDemandEdit, target.tvTouristFrequencyEdit, target.tvPreferenceDistanceEdit,
        target.tvHealthProjectRequirementsEdit, target.tvAnalysisContentEdit, target.tvConsumerDemandEdit,
        target.tvDemandImportanceEdit, target.tvExceptionalCaseEdit};
    // The same watcher instance is added once to each of the fifteen views; TextView allows
    // duplicate entries, so adding it twice would fire it twice per change.
    for (TextView edit : editViews) edit.addTextChangedListener(editViewsTextWatcher);
  }

  @Override
  public void unbind() {
    DemandInfoActivity target = this.target;
    // Fails fast on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must run before editViews and editViewsTextWatcher are nulled; removal matches by instance,
    // so a null watcher would leave all fifteen attached.
    for (TextView edit : editViews) edit.removeTextChangedListener(editViewsTextWatcher);
    editViews = null;
    editViewsTextWatcher = null;
    // Nulls all 38 activity fields, so the activity keeps no view references after unbind.
    target.tvTitleName = null;
    target.rbYes = null;
    target.rbNo = null;
    target.llDemandInfo = null;
    target.tvShowToast = null;
    target.llDemandInfoEdit = null;
    target.radiobtnGp = null;
    target.tvTelephoneCare = null;
    target.tvHousekeepingDemand = null;
    target.tvLifeDemand = null;
    target.tvMedicalDemand = null;
    target.tvSecurityRequirements = null;
    target.tvSpiritualNeeds = null;
    target.tvAnnualConsumption = null;
    target.tvTourismDemand = null;
    target.tvTouristFrequency = null;
    target.tvPreferenceDistance = null;
    target.tvHealthProjectRequirements = null;
    target.tvAnalysisContent = null;
    target.tvConsumerDemand = null;
    target.tvDemandImportance = null;
    target.tvExceptionalCase = null;
    target.tvOtherDemand = null;
    target.tvHousekeepingDemandEdit = null;
    target.tvLifeDemandEdit = null;
    target.tvMedicalDemandEdit = null;
    target.etOtherDemandEdit = null;
    target.tvSecurityRequirementsEdit = null;
    target.tvSpiritualNeedsEdit = null;
    target.tvAnnualConsumptionEdit = null;
    target.tvTourismDemandEdit = null;
    target.tvTouristFrequencyEdit = null;
    target.tvPreferenceDistanceEdit = null;
    target.tvHealthProjectRequirementsEdit = null;
    target.tvAnalysisContentEdit = null;
    target.tvConsumerDemandEdit = null;
    target.tvDemandImportanceEdit = null;
    target.tvExceptionalCaseEdit = null;

    // Clears each stored tapped view's listener, using the same field-to-view pairing as the
    // constructor.
    view2131493342.setOnClickListener(null);
    view2131493342 = null;
    view2131493343.setOnClickListener(null);
    view2131493343 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493347.setOnClickListener(null);
    view2131493347 = null;
    view2131493348.setOnClickListener(null);
    view2131493348 = null;
    view2131493349.setOnClickListener(null);
    view2131493349 = null;
    view2131493350.setOnClickListener(null);
    view2131493350 = null;
    view2131493351.setOnClickListener(null);
    view2131493351 = null;
    view2131493344.setOnClickListener(null);
    view2131493344 = null;
    view2131493346.setOnClickListener(null);
    view2131493346 = null;
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
    // The ll_*_edit views and tv_right can be reached only through these fields, because the
    // activity never held them.
    view2131493335.setOnClickListener(null);
    view2131493335 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131493339.setOnClickListener(null);
    view2131493339 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
