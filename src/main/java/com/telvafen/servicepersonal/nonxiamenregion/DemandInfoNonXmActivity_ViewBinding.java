/*
 * Wires DemandInfoNonXmActivity's demand screen: a tvRight action, two back views, a group of
 * read-only LineSpaceTextViews, a parallel group of edit-side views and two LinearLayouts. Eleven
 * clickable views forward the tapped view to the activity's onClick. The three EditTextWithDel
 * fields forward every change to one onTextChanged, and civ_left and tv_left both call back. The
 * constructor keeps each listened view and each TextWatcher in a field, and unbind uses those to
 * detach exactly what was attached after clearing the activity's fields; it may run only once.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceTextView;

public class DemandInfoNonXmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DemandInfoNonXmActivity target;

  /**
   * Each View field in this class holds a view that received a listener. Some of them, such as the
   * ll_*_edit and back views, have no field on the activity, so this is the only reference unbind
   * has to them.
   */
  private View view2131493800;

  private View view2131493341;

  /**
   * Kept next to its view so unbind can pass the identical watcher instance to
   * removeTextChangedListener; a different instance would not match.
   */
  private TextWatcher view2131493341TextWatcher;

  private View view2131493343;

  private View view2131493342;

  private View view2131493344;

  private View view2131493345;

  private View view2131493347;

  private View view2131493349;

  private View view2131493348;

  private View view2131493353;

  /**
   * The analysis-content field's watcher, held for the same reason.
   */
  private TextWatcher view2131493353TextWatcher;

  private View view2131493354;

  /**
   * The exceptional-case field's watcher, held for the same reason.
   */
  private TextWatcher view2131493354TextWatcher;

  private View view2131493335;

  private View view2131493339;

  private View view2131493337;

  private View view2131493976;

  private View view2131493977;

  public DemandInfoNonXmActivity_ViewBinding(DemandInfoNonXmActivity target) {
    // The decor view is the lookup root, so this constructor has to run after the activity's
    // content layout is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is found and assigned before its listener is attached. A missing id or a wrong view
   * type stops binding with an exception from Utils, leaving every later field unset.
   */
  public DemandInfoNonXmActivity_ViewBinding(final DemandInfoNonXmActivity target, View source) {
    this.target = target;

    View view;
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_right is both a field and a click source, so it is looked up once with findRequiredView
    // and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493800 = view;
    // Passing the tapped view lets the one onClick, shared by every clickable view here except the
    // two back views, tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read-only group: these thirteen LineSpaceTextViews get fields but no listeners, so unbind
    // only nulls them.
    target.tvHousekeepingDemand = Utils.findRequiredViewAsType(source, R.id.tv_housekeeping_demand, "field 'tvHousekeepingDemand'", LineSpaceTextView.class);
    target.tvLifeDemand = Utils.findRequiredViewAsType(source, R.id.tv_life_demand, "field 'tvLifeDemand'", LineSpaceTextView.class);
    target.tvMedicalDemand = Utils.findRequiredViewAsType(source, R.id.tv_medical_demand, "field 'tvMedicalDemand'", LineSpaceTextView.class);
    target.tvOtherDemand = Utils.findRequiredViewAsType(source, R.id.tv_other_demand, "field 'tvOtherDemand'", LineSpaceTextView.class);
    target.tvSpiritualNeeds = Utils.findRequiredViewAsType(source, R.id.tv_spiritual_needs, "field 'tvSpiritualNeeds'", LineSpaceTextView.class);
    target.tvSecurityRequirements = Utils.findRequiredViewAsType(source, R.id.tv_security_requirements, "field 'tvSecurityRequirements'", LineSpaceTextView.class);
    target.tvConsumerDemand = Utils.findRequiredViewAsType(source, R.id.tv_consumer_demand, "field 'tvConsumerDemand'", LineSpaceTextView.class);
    target.tvAnnualConsumption = Utils.findRequiredViewAsType(source, R.id.tv_annual_consumption, "field 'tvAnnualConsumption'", LineSpaceTextView.class);
    target.tvTourismDemand = Utils.findRequiredViewAsType(source, R.id.tv_tourism_demand, "field 'tvTourismDemand'", LineSpaceTextView.class);
    target.tvPreferenceDistance = Utils.findRequiredViewAsType(source, R.id.tv_preference_distance, "field 'tvPreferenceDistance'", LineSpaceTextView.class);
    target.tvTouristFrequency = Utils.findRequiredViewAsType(source, R.id.tv_tourist_frequency, "field 'tvTouristFrequency'", LineSpaceTextView.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", LineSpaceTextView.class);
    target.tvExceptionalCase = Utils.findRequiredViewAsType(source, R.id.tv_exceptional_case, "field 'tvExceptionalCase'", LineSpaceTextView.class);
    // llDemandInfo and llDemandInfoEdit are bound as plain LinearLayouts with no listeners;
    // nothing in this binding shows or hides them.
    target.llDemandInfo = Utils.findRequiredViewAsType(source, R.id.ll_demand_info, "field 'llDemandInfo'", LinearLayout.class);
    target.llDemandInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_demand_info_edit, "field 'llDemandInfoEdit'", LinearLayout.class);
    // These three edit-side text views carry no listener themselves. Taps for the housekeeping,
    // life and medical items are attached to the ll_housekeeping_demand_edit, ll_life_demand_edit
    // and ll_medical_demand_edit views near the end of the constructor.
    target.tvHousekeepingDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_housekeeping_demand_edit, "field 'tvHousekeepingDemandEdit'", LineSpaceTextView.class);
    target.tvLifeDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_life_demand_edit, "field 'tvLifeDemandEdit'", LineSpaceTextView.class);
    target.tvMedicalDemandEdit = Utils.findRequiredViewAsType(source, R.id.tv_medical_demand_edit, "field 'tvMedicalDemandEdit'", LineSpaceTextView.class);
    // First of three EditTextWithDel fields; each gets its own TextWatcher, but all three call the
    // same onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_other_demand_edit, "field 'etOtherDemandEdit' and method 'onTextChanged'");
    target.etOtherDemandEdit = Utils.castView(view, R.id.et_other_demand_edit, "field 'etOtherDemandEdit'", EditTextWithDel.class);
    view2131493341 = view;
    // Only onTextChanged is forwarded, and the before and after callbacks are left empty. The
    // arguments name no view, so the activity is not told which of the three fields changed.
    view2131493341TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p1 to p3 are the start, before and count values defined by TextWatcher, passed through
        // unchanged.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493341TextWatcher);
    // From here through tv_tourist_frequency_edit, each edit-side text view is both a field and a
    // click source, bound the same way as tvRight.
    view = Utils.findRequiredView(source, R.id.tv_spiritual_needs_edit, "field 'tvSpiritualNeedsEdit' and method 'onClick'");
    target.tvSpiritualNeedsEdit = Utils.castView(view, R.id.tv_spiritual_needs_edit, "field 'tvSpiritualNeedsEdit'", LineSpaceTextView.class);
    view2131493343 = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps, on this or any other debounced
    // view, until the main thread has run the runnable it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_requirements_edit, "field 'tvSecurityRequirementsEdit' and method 'onClick'");
    target.tvSecurityRequirementsEdit = Utils.castView(view, R.id.tv_security_requirements_edit, "field 'tvSecurityRequirementsEdit'", LineSpaceTextView.class);
    view2131493342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumer_demand_edit, "field 'tvConsumerDemandEdit' and method 'onClick'");
    target.tvConsumerDemandEdit = Utils.castView(view, R.id.tv_consumer_demand_edit, "field 'tvConsumerDemandEdit'", LineSpaceTextView.class);
    view2131493344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_annual_consumption_edit, "field 'tvAnnualConsumptionEdit' and method 'onClick'");
    target.tvAnnualConsumptionEdit = Utils.castView(view, R.id.tv_annual_consumption_edit, "field 'tvAnnualConsumptionEdit'", LineSpaceTextView.class);
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourism_demand_edit, "field 'tvTourismDemandEdit' and method 'onClick'");
    target.tvTourismDemandEdit = Utils.castView(view, R.id.tv_tourism_demand_edit, "field 'tvTourismDemandEdit'", LineSpaceTextView.class);
    view2131493347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preference_distance_edit, "field 'tvPreferenceDistanceEdit' and method 'onClick'");
    target.tvPreferenceDistanceEdit = Utils.castView(view, R.id.tv_preference_distance_edit, "field 'tvPreferenceDistanceEdit'", LineSpaceTextView.class);
    view2131493349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tourist_frequency_edit, "field 'tvTouristFrequencyEdit' and method 'onClick'");
    target.tvTouristFrequencyEdit = Utils.castView(view, R.id.tv_tourist_frequency_edit, "field 'tvTouristFrequencyEdit'", LineSpaceTextView.class);
    view2131493348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second watched EditTextWithDel; its watcher is built exactly like the one above and stored
    // in its own field.
    view = Utils.findRequiredView(source, R.id.et_analysis_content_edit, "field 'etAnalysisContentEdit' and method 'onTextChanged'");
    target.etAnalysisContentEdit = Utils.castView(view, R.id.et_analysis_content_edit, "field 'etAnalysisContentEdit'", EditTextWithDel.class);
    view2131493353 = view;
    view2131493353TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493353TextWatcher);
    // Third watched EditTextWithDel, handled the same way.
    view = Utils.findRequiredView(source, R.id.et_exceptional_case_edit, "field 'etExceptionalCaseEdit' and method 'onTextChanged'");
    target.etExceptionalCaseEdit = Utils.castView(view, R.id.et_exceptional_case_edit, "field 'etExceptionalCaseEdit'", EditTextWithDel.class);
    view2131493354 = view;
    view2131493354TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493354TextWatcher);
    // Click-only views with no field on the activity; the binding's own field is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_housekeeping_demand_edit, "method 'onClick'");
    view2131493335 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_life_demand_edit, "method 'onClick'");
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both civ_left and tv_left call back with the tapped view, so the two views act as one back
    // control.
    view = Utils.findRequiredView(source, R.id.civ_left, "method 'back'");
    view2131493976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'back'");
    view2131493977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandInfoNonXmActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is nulled here, thirty-one in all.
    target.tvShowToast = null;
    target.tvTitleName = null;
    target.tvRight = null;
    target.tvHousekeepingDemand = null;
    target.tvLifeDemand = null;
    target.tvMedicalDemand = null;
    target.tvOtherDemand = null;
    target.tvSpiritualNeeds = null;
    target.tvSecurityRequirements = null;
    target.tvConsumerDemand = null;
    target.tvAnnualConsumption = null;
    target.tvTourismDemand = null;
    target.tvPreferenceDistance = null;
    target.tvTouristFrequency = null;
    target.tvAnalysisContent = null;
    target.tvExceptionalCase = null;
    target.llDemandInfo = null;
    target.llDemandInfoEdit = null;
    target.tvHousekeepingDemandEdit = null;
    target.tvLifeDemandEdit = null;
    target.tvMedicalDemandEdit = null;
    target.etOtherDemandEdit = null;
    target.tvSpiritualNeedsEdit = null;
    target.tvSecurityRequirementsEdit = null;
    target.tvConsumerDemandEdit = null;
    target.tvAnnualConsumptionEdit = null;
    target.tvTourismDemandEdit = null;
    target.tvPreferenceDistanceEdit = null;
    target.tvTouristFrequencyEdit = null;
    target.etAnalysisContentEdit = null;
    target.etExceptionalCaseEdit = null;

    // Listeners are removed through the binding's own fields, so detaching does not depend on the
    // activity fields just cleared above.
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
    ((TextView) view2131493341).removeTextChangedListener(view2131493341TextWatcher);
    view2131493341TextWatcher = null;
    view2131493341 = null;
    view2131493343.setOnClickListener(null);
    view2131493343 = null;
    view2131493342.setOnClickListener(null);
    view2131493342 = null;
    view2131493344.setOnClickListener(null);
    view2131493344 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493347.setOnClickListener(null);
    view2131493347 = null;
    view2131493349.setOnClickListener(null);
    view2131493349 = null;
    view2131493348.setOnClickListener(null);
    view2131493348 = null;
    ((TextView) view2131493353).removeTextChangedListener(view2131493353TextWatcher);
    view2131493353TextWatcher = null;
    view2131493353 = null;
    ((TextView) view2131493354).removeTextChangedListener(view2131493354TextWatcher);
    view2131493354TextWatcher = null;
    view2131493354 = null;
    // The ll_*_edit and back views exist only in this binding's fields, so nulling them here drops
    // the binding's last reference to them.
    view2131493335.setOnClickListener(null);
    view2131493335 = null;
    view2131493339.setOnClickListener(null);
    view2131493339 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
    view2131493977.setOnClickListener(null);
    view2131493977 = null;
  }
}
