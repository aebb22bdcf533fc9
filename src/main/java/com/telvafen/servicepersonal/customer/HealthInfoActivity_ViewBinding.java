/*
 * Connects the health-information layout to HealthInfoActivity. The constructor finds each view by
 * resource id, casts it to the activity field's expected class, stores it on the activity, and
 * attaches listeners that forward events to a few activity methods. Taps on the many selector, add
 * and edit text views all go to one onClick(View). Focus changes on five edit fields go to
 * onFocusChange, and typing in height or weight goes to onTextChanged. Row taps in the two recent
 * lists go to onItemClickHospital or onItemClickMedication. Each listener-bearing view and both
 * text watchers are also kept here, so unbind can detach them after the activity's fields are
 * cleared.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

/**
 * The Unbinder interface gives the activity one call, unbind, that undoes everything the
 * constructor set up; between construction and that call the activity's view fields are non-null
 * and every listener below is live.
 */
public class HealthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to recognise a second call and
   * throw before touching any view reference.
   */
  private HealthInfoActivity target;

  /**
   * Kept apart from target.etHeight because unbind nulls the activity's field first and still
   * needs this handle to detach the focus listener and the text watcher.
   */
  private View etHeightView;

  /**
   * The exact watcher object added in the constructor; removeTextChangedListener needs this same
   * instance, so building a new watcher at unbind time would leave the original attached.
   */
  private TextWatcher etHeightTextWatcher;

  private View etWeightView;

  private TextWatcher etWeightTextWatcher;

  /**
   * Waist gets a focus listener only, so unlike height and weight there is no watcher field paired
   * with it.
   */
  private View etWaistView;

  /**
   * Most fields from here down hold a view whose click listener the constructor set and unbind
   * clears; the anonymous listeners capture the activity, so these handles are how that link is
   * broken.
   */
  private View tvHealthEvaluationView;

  private View tvSelfAbilityView;

  private View tvPhysicalConditionsView;

  private View tvChronicView;

  private View tvDaySmokeView;

  private View tvDrinkView;

  private View tvDaySleepView;

  private View tvSleepQualityView;

  private View tvPhysicalExerciseView;

  private View etWeeklyExerciseView;

  private View etAmountExerciseView;

  private View tvEatView;

  private View tvEatPreferencesView;

  private View tvPsychologicalView;

  private View tvPhysicalCharacteristicsView;

  private View tvWhetherMedicationView;

  private View tvDementiaView;

  private View tvExistingSymptomsView;

  private View tvExhaustFacilitiesView;

  private View tvFuelView;

  private View tvWaterView;

  private View tvWcView;

  private View tvPetView;

  private View tvDrugAllergyView;

  private View tvFamilyView;

  private View tvAddGeneticView;

  private View tvAddPastMedicalView;

  private View tvBloodPressureView;

  private View tvBloodSugarView;

  private View tvChinessConstitutionView;

  private View tvCardiovascularView;

  private View tvKidneyView;

  private View tvHeartView;

  private View tvEyeView;

  /**
   * Declared as View, but the constructor and unbind both cast it to AdapterView to set and clear
   * its item-click listener.
   */
  private View lvRecentHospitalView;

  private View tvAddHospitalView;

  /**
   * Same arrangement as lvRecentHospitalView, except its row taps go to onItemClickMedication.
   */
  private View lvRecentMedicationView;

  private View tvAddMedicalView;

  private View tvBonesEditView;

  private View tvMouthEditView;

  /**
   * The tv_right view has no field on the activity, so this is the only reference through which
   * unbind can reach its click listener.
   */
  private View tvRightView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public HealthInfoActivity_ViewBinding(HealthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds view by view in a fixed order with no rollback: if a required id is missing or has the
   * wrong class, the Utils call throws and the fields assigned before it stay set. target is final
   * so the anonymous listeners can capture it.
   */
  public HealthInfoActivity_ViewBinding(final HealthInfoActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity later.
    this.target = target;

    // Display-only views are found and cast in one step; the quoted text is used only in the
    // failure message, so a missing tv_title_name reports field 'tvTitleName'.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // The id looked up here is ll_show and the cast is to LinearLayout, so the activity's svShow
    // field must accept a LinearLayout for this line to compile and pass the class check.
    target.svShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'svShow'", LinearLayout.class);
    target.tvHeightShow = Utils.findRequiredViewAsType(source, R.id.tv_height_show, "field 'tvHeightShow'", TextView.class);
    target.tvWeightShow = Utils.findRequiredViewAsType(source, R.id.tv_weight_show, "field 'tvWeightShow'", TextView.class);
    target.tvWaistShow = Utils.findRequiredViewAsType(source, R.id.tv_waist_show, "field 'tvWaistShow'", TextView.class);
    target.tvConstitutionShow = Utils.findRequiredViewAsType(source, R.id.tv_constitution_show, "field 'tvConstitutionShow'", TextView.class);
    target.tvHealthEvaluationShow = Utils.findRequiredViewAsType(source, R.id.tv_health_evaluation_show, "field 'tvHealthEvaluationShow'", TextView.class);
    target.tvSelfAbilityShow = Utils.findRequiredViewAsType(source, R.id.tv_self_ability_show, "field 'tvSelfAbilityShow'", TextView.class);
    target.tvPhysicalConditionsShow = Utils.findRequiredViewAsType(source, R.id.tv_physical_conditions_show, "field 'tvPhysicalConditionsShow'", TextView.class);
    target.tvChronicShow = Utils.findRequiredViewAsType(source, R.id.tv_chronic_show, "field 'tvChronicShow'", TextView.class);
    target.tvDaySmokeShow = Utils.findRequiredViewAsType(source, R.id.tv_day_smoke_show, "field 'tvDaySmokeShow'", TextView.class);
    target.tvDrinkShow = Utils.findRequiredViewAsType(source, R.id.tv_drink_show, "field 'tvDrinkShow'", TextView.class);
    target.tvDaySleepShow = Utils.findRequiredViewAsType(source, R.id.tv_day_sleep_show, "field 'tvDaySleepShow'", TextView.class);
    target.tvSleepQualityShow = Utils.findRequiredViewAsType(source, R.id.tv_sleep_quality_show, "field 'tvSleepQualityShow'", TextView.class);
    target.tvPhysicalExerciseShow = Utils.findRequiredViewAsType(source, R.id.tv_physical_exercise_show, "field 'tvPhysicalExerciseShow'", TextView.class);
    target.tvWeeklyExerciseShow = Utils.findRequiredViewAsType(source, R.id.tv_weekly_exercise_show, "field 'tvWeeklyExerciseShow'", TextView.class);
    target.tvAmountExerciseShow = Utils.findRequiredViewAsType(source, R.id.tv_amount_exercise_show, "field 'tvAmountExerciseShow'", TextView.class);
    target.tvEatShow = Utils.findRequiredViewAsType(source, R.id.tv_eat_show, "field 'tvEatShow'", TextView.class);
    target.tvEatPreferencesShow = Utils.findRequiredViewAsType(source, R.id.tv_eat_preferences_show, "field 'tvEatPreferencesShow'", TextView.class);
    target.tvPsychologicalShow = Utils.findRequiredViewAsType(source, R.id.tv_psychological_show, "field 'tvPsychologicalShow'", TextView.class);
    target.tvPhysicalCharacteristicsShow = Utils.findRequiredViewAsType(source, R.id.tv_physical_characteristics_show, "field 'tvPhysicalCharacteristicsShow'", TextView.class);
    target.tvWhetherMedicationShow = Utils.findRequiredViewAsType(source, R.id.tv_whether_medication_show, "field 'tvWhetherMedicationShow'", TextView.class);
    target.tvDementiaShow = Utils.findRequiredViewAsType(source, R.id.tv_dementia_show, "field 'tvDementiaShow'", TextView.class);
    target.tvExistingSymptomsShow = Utils.findRequiredViewAsType(source, R.id.tv_existing_symptoms_show, "field 'tvExistingSymptomsShow'", TextView.class);
    target.tvExhaustFacilitiesShow = Utils.findRequiredViewAsType(source, R.id.tv_exhaust_facilities_show, "field 'tvExhaustFacilitiesShow'", TextView.class);
    target.tvFuelShow = Utils.findRequiredViewAsType(source, R.id.tv_fuel_show, "field 'tvFuelShow'", TextView.class);
    target.tvWaterShow = Utils.findRequiredViewAsType(source, R.id.tv_water_show, "field 'tvWaterShow'", TextView.class);
    target.tvWcShow = Utils.findRequiredViewAsType(source, R.id.tv_wc_show, "field 'tvWcShow'", TextView.class);
    target.tvPetShow = Utils.findRequiredViewAsType(source, R.id.tv_pet_show, "field 'tvPetShow'", TextView.class);
    target.tvDrugAllergyShow = Utils.findRequiredViewAsType(source, R.id.tv_drug_allergy_show, "field 'tvDrugAllergyShow'", TextView.class);
    target.tvFamilyShow = Utils.findRequiredViewAsType(source, R.id.tv_family_show, "field 'tvFamilyShow'", TextView.class);
    // These show-mode lists are cast to ListViewNoScroll, while the edit-mode lists bound later
    // under lv_add_genetic and lv_add_past_medication are cast to MyRecyclerView, a different
    // widget class.
    target.lvAddGeneticShow = Utils.findRequiredViewAsType(source, R.id.lv_add_genetic_show, "field 'lvAddGeneticShow'", ListViewNoScroll.class);
    target.lvAddPastMedicationShow = Utils.findRequiredViewAsType(source, R.id.lv_add_past_medication_show, "field 'lvAddPastMedicationShow'", ListViewNoScroll.class);
    target.tvBloodPressureShow = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_show, "field 'tvBloodPressureShow'", TextView.class);
    target.tvBloodSugarShow = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_show, "field 'tvBloodSugarShow'", TextView.class);
    target.tvChinessConstitutionShow = Utils.findRequiredViewAsType(source, R.id.tv_chiness_constitution_show, "field 'tvChinessConstitutionShow'", TextView.class);
    target.tvCardiovascularShow = Utils.findRequiredViewAsType(source, R.id.tv_cardiovascular_show, "field 'tvCardiovascularShow'", TextView.class);
    target.tvKidneyShow = Utils.findRequiredViewAsType(source, R.id.tv_kidney_show, "field 'tvKidneyShow'", TextView.class);
    target.tvHeartShow = Utils.findRequiredViewAsType(source, R.id.tv_heart_show, "field 'tvHeartShow'", TextView.class);
    target.tvEyeShow = Utils.findRequiredViewAsType(source, R.id.tv_eye_show, "field 'tvEyeShow'", TextView.class);
    // Show-mode hospital and medication lists get no listener here; only their edit-mode
    // counterparts further down forward row taps.
    target.lvRecentHospitalShow = Utils.findRequiredViewAsType(source, R.id.lv_recent_hospital_show, "field 'lvRecentHospitalShow'", ListViewNoScroll.class);
    target.tvAddHospitalShow = Utils.findRequiredViewAsType(source, R.id.tv_add_hospital_show, "field 'tvAddHospitalShow'", TextView.class);
    target.lvRecentMedicationShow = Utils.findRequiredViewAsType(source, R.id.lv_recent_medication_show, "field 'lvRecentMedicationShow'", ListViewNoScroll.class);
    target.tvAddMedicalShow = Utils.findRequiredViewAsType(source, R.id.tv_add_medical_show, "field 'tvAddMedicalShow'", TextView.class);
    // Views that also get listeners are found untyped first because listener setup needs the raw
    // View; the message lists both handler methods, so a missing et_height names onFocusChange and
    // onTextChanged.
    View view = Utils.findRequiredView(source, R.id.et_height, "field 'etHeight', method 'onFocusChange', and method 'onTextChanged'");
    // castView checks the view against EditTextWithDel and throws with the id and field name if
    // the layout holds another class.
    target.etHeight = Utils.castView(view, R.id.et_height, "field 'etHeight'", EditTextWithDel.class);
    // Saved before listeners are attached so unbind still has a handle after target.etHeight is
    // nulled.
    etHeightView = view;
    // Focus events carry the view itself, which is the only way the shared onFocusChange can tell
    // height, weight, waist and the two exercise fields apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the field gains focus and false when it loses it; both cases are
        // forwarded unchanged.
        target.onFocusChange(p0, p1);
      }
    });
    // Stored in a field rather than passed inline so unbind can hand the identical object to
    // removeTextChangedListener.
    etHeightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the current text is forwarded; the start, removed-count and added-count arguments
        // are dropped, and since the weight watcher calls the same method, the call itself does
        // not say which field changed.
        target.onTextChanged(p0);
      }

      // Required by TextWatcher but empty; nothing is done before an edit is applied.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Also empty; all reaction happens in onTextChanged, which the platform calls both for
      // keystrokes and for text set from code.
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etHeightTextWatcher);
    // Weight repeats the height wiring with its own watcher, kept in etWeightTextWatcher so unbind
    // can remove it from this view.
    view = Utils.findRequiredView(source, R.id.et_weight, "field 'etWeight', method 'onFocusChange', and method 'onTextChanged'");
    target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", EditTextWithDel.class);
    etWeightView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    etWeightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same target method as height, so edits to either field arrive in one onTextChanged with
        // only the new text.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etWeightTextWatcher);
    // Waist gets focus handling only, so edits to it never call onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_waist, "field 'etWaist' and method 'onFocusChange'");
    target.etWaist = Utils.castView(view, R.id.et_waist, "field 'etWaist'", EditTextWithDel.class);
    etWaistView = view;
    // Its focus events still reach the shared onFocusChange alongside height and weight.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // The constitution edit view is bound as a field only; this binding forwards no taps from it.
    target.tvConstitutionEdit = Utils.findRequiredViewAsType(source, R.id.tv_constitution_edit, "field 'tvConstitutionEdit'", TextView.class);
    // Click-bound views share one shape: find, cast, remember in a binding field, then attach a
    // DebouncingOnClickListener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_health_evaluation, "field 'tvHealthEvaluation' and method 'onClick'");
    target.tvHealthEvaluation = Utils.castView(view, R.id.tv_health_evaluation, "field 'tvHealthEvaluation'", TextView.class);
    tvHealthEvaluationView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler passes the tapped view, so the activity's single onClick must tell
        // the sources apart from that argument.
        target.onClick(p0);
      }
    });
    // If tv_self_ability is missing from the layout, findRequiredView throws with a message naming
    // field 'tvSelfAbility' and method 'onClick'.
    view = Utils.findRequiredView(source, R.id.tv_self_ability, "field 'tvSelfAbility' and method 'onClick'");
    target.tvSelfAbility = Utils.castView(view, R.id.tv_self_ability, "field 'tvSelfAbility'", TextView.class);
    tvSelfAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physical_conditions, "field 'tvPhysicalConditions' and method 'onClick'");
    target.tvPhysicalConditions = Utils.castView(view, R.id.tv_physical_conditions, "field 'tvPhysicalConditions'", TextView.class);
    tvPhysicalConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Chronic, smoking, drinking and sleep selectors all follow the same click routing, each with
    // its own remembered view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chronic, "field 'tvChronic' and method 'onClick'");
    target.tvChronic = Utils.castView(view, R.id.tv_chronic, "field 'tvChronic'", TextView.class);
    tvChronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_smoke, "field 'tvDaySmoke' and method 'onClick'");
    target.tvDaySmoke = Utils.castView(view, R.id.tv_day_smoke, "field 'tvDaySmoke'", TextView.class);
    tvDaySmokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drink, "field 'tvDrink' and method 'onClick'");
    target.tvDrink = Utils.castView(view, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    tvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_sleep, "field 'tvDaySleep' and method 'onClick'");
    target.tvDaySleep = Utils.castView(view, R.id.tv_day_sleep, "field 'tvDaySleep'", TextView.class);
    tvDaySleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sleep quality is another selector routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_sleep_quality, "field 'tvSleepQuality' and method 'onClick'");
    target.tvSleepQuality = Utils.castView(view, R.id.tv_sleep_quality, "field 'tvSleepQuality'", TextView.class);
    tvSleepQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last selector of this run; the next two fields switch back to focus listening.
    view = Utils.findRequiredView(source, R.id.tv_physical_exercise, "field 'tvPhysicalExercise' and method 'onClick'");
    target.tvPhysicalExercise = Utils.castView(view, R.id.tv_physical_exercise, "field 'tvPhysicalExercise'", TextView.class);
    tvPhysicalExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Weekly exercise and exercise amount are EditTextWithDel like height, but receive only a
    // focus listener and no text watcher.
    view = Utils.findRequiredView(source, R.id.et_weekly_exercise, "field 'etWeeklyExercise' and method 'onFocusChange'");
    target.etWeeklyExercise = Utils.castView(view, R.id.et_weekly_exercise, "field 'etWeeklyExercise'", EditTextWithDel.class);
    etWeeklyExerciseView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Its focus changes also arrive in the shared onFocusChange, told apart only by the view
    // argument p0.
    view = Utils.findRequiredView(source, R.id.et_amount_exercise, "field 'etAmountExercise' and method 'onFocusChange'");
    target.etAmountExercise = Utils.castView(view, R.id.et_amount_exercise, "field 'etAmountExercise'", EditTextWithDel.class);
    etAmountExerciseView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Eating, eating preferences and the selectors after them all feed the activity's one onClick.
    view = Utils.findRequiredView(source, R.id.tv_eat, "field 'tvEat' and method 'onClick'");
    target.tvEat = Utils.castView(view, R.id.tv_eat, "field 'tvEat'", TextView.class);
    tvEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eat_preferences, "field 'tvEatPreferences' and method 'onClick'");
    target.tvEatPreferences = Utils.castView(view, R.id.tv_eat_preferences, "field 'tvEatPreferences'", TextView.class);
    tvEatPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psychological, "field 'tvPsychological' and method 'onClick'");
    target.tvPsychological = Utils.castView(view, R.id.tv_psychological, "field 'tvPsychological'", TextView.class);
    tvPsychologicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast target is plain TextView here, as for most click views; only the bones and mouth edit
    // views use a subclass.
    view = Utils.findRequiredView(source, R.id.tv_physical_characteristics, "field 'tvPhysicalCharacteristics' and method 'onClick'");
    target.tvPhysicalCharacteristics = Utils.castView(view, R.id.tv_physical_characteristics, "field 'tvPhysicalCharacteristics'", TextView.class);
    tvPhysicalCharacteristicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whether_medication, "field 'tvWhetherMedication' and method 'onClick'");
    target.tvWhetherMedication = Utils.castView(view, R.id.tv_whether_medication, "field 'tvWhetherMedication'", TextView.class);
    tvWhetherMedicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing tv_dementia throws with field 'tvDementia' and method 'onClick' in the message,
    // stopping the binding at this view.
    view = Utils.findRequiredView(source, R.id.tv_dementia, "field 'tvDementia' and method 'onClick'");
    target.tvDementia = Utils.castView(view, R.id.tv_dementia, "field 'tvDementia'", TextView.class);
    tvDementiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_existing_symptoms, "field 'tvExistingSymptoms' and method 'onClick'");
    target.tvExistingSymptoms = Utils.castView(view, R.id.tv_existing_symptoms, "field 'tvExistingSymptoms'", TextView.class);
    tvExistingSymptomsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvExhaustFacilities, tvFuel, tvWater, tvWc and tvPet all use the same debounced click
    // routing.
    view = Utils.findRequiredView(source, R.id.tv_exhaust_facilities, "field 'tvExhaustFacilities' and method 'onClick'");
    target.tvExhaustFacilities = Utils.castView(view, R.id.tv_exhaust_facilities, "field 'tvExhaustFacilities'", TextView.class);
    tvExhaustFacilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuel, "field 'tvFuel' and method 'onClick'");
    target.tvFuel = Utils.castView(view, R.id.tv_fuel, "field 'tvFuel'", TextView.class);
    tvFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water, "field 'tvWater' and method 'onClick'");
    target.tvWater = Utils.castView(view, R.id.tv_water, "field 'tvWater'", TextView.class);
    tvWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wc, "field 'tvWc' and method 'onClick'");
    target.tvWc = Utils.castView(view, R.id.tv_wc, "field 'tvWc'", TextView.class);
    tvWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pet, "field 'tvPet' and method 'onClick'");
    target.tvPet = Utils.castView(view, R.id.tv_pet, "field 'tvPet'", TextView.class);
    tvPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Drug allergy and family selectors continue the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_drug_allergy, "field 'tvDrugAllergy' and method 'onClick'");
    target.tvDrugAllergy = Utils.castView(view, R.id.tv_drug_allergy, "field 'tvDrugAllergy'", TextView.class);
    tvDrugAllergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tvFamily' and method 'onClick'");
    target.tvFamily = Utils.castView(view, R.id.tv_family, "field 'tvFamily'", TextView.class);
    tvFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The genetic list is bound as a field only; this binding attaches no listener to it, while
    // the add view next to it goes through onClick.
    target.lvAddGenetic = Utils.findRequiredViewAsType(source, R.id.lv_add_genetic, "field 'lvAddGenetic'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_genetic, "field 'tvAddGenetic' and method 'onClick'");
    target.tvAddGenetic = Utils.castView(view, R.id.tv_add_genetic, "field 'tvAddGenetic'", TextView.class);
    tvAddGeneticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like lvAddGenetic, a MyRecyclerView with no listener from this binding; its add view uses
    // the id tv_add_past_medical.
    target.lvAddPastMedication = Utils.findRequiredViewAsType(source, R.id.lv_add_past_medication, "field 'lvAddPastMedication'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_past_medical, "field 'tvAddPastMedical' and method 'onClick'");
    target.tvAddPastMedical = Utils.castView(view, R.id.tv_add_past_medical, "field 'tvAddPastMedical'", TextView.class);
    tvAddPastMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Selectors from blood pressure through eye route to onClick as well, each remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_blood_pressure, "field 'tvBloodPressure' and method 'onClick'");
    target.tvBloodPressure = Utils.castView(view, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    tvBloodPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blood_sugar, "field 'tvBloodSugar' and method 'onClick'");
    target.tvBloodSugar = Utils.castView(view, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
    tvBloodSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chiness_constitution, "field 'tvChinessConstitution' and method 'onClick'");
    target.tvChinessConstitution = Utils.castView(view, R.id.tv_chiness_constitution, "field 'tvChinessConstitution'", TextView.class);
    tvChinessConstitutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cardiovascular, kidney, heart and eye views differ only in id and field.
    view = Utils.findRequiredView(source, R.id.tv_cardiovascular, "field 'tvCardiovascular' and method 'onClick'");
    target.tvCardiovascular = Utils.castView(view, R.id.tv_cardiovascular, "field 'tvCardiovascular'", TextView.class);
    tvCardiovascularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kidney, "field 'tvKidney' and method 'onClick'");
    target.tvKidney = Utils.castView(view, R.id.tv_kidney, "field 'tvKidney'", TextView.class);
    tvKidneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart, "field 'tvHeart' and method 'onClick'");
    target.tvHeart = Utils.castView(view, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    tvHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eye, "field 'tvEye' and method 'onClick'");
    target.tvEye = Utils.castView(view, R.id.tv_eye, "field 'tvEye'", TextView.class);
    tvEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recent-hospital list uses item clicks instead of a view click; the message names
    // onItemClickHospital so a missing id points at that handler.
    view = Utils.findRequiredView(source, R.id.lv_recent_hospital, "field 'lvRecentHospital' and method 'onItemClickHospital'");
    target.lvRecentHospital = Utils.castView(view, R.id.lv_recent_hospital, "field 'lvRecentHospital'", ListViewNoScroll.class);
    lvRecentHospitalView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position p2 is forwarded; the parent p0, row view p1 and row id p3 are
        // dropped, so the activity must map the position to its own data.
        target.onItemClickHospital(p2);
      }
    });
    // The add-hospital view is a plain click target and goes to onClick, not the item handler.
    view = Utils.findRequiredView(source, R.id.tv_add_hospital, "field 'tvAddHospital' and method 'onClick'");
    target.tvAddHospital = Utils.castView(view, R.id.tv_add_hospital, "field 'tvAddHospital'", TextView.class);
    tvAddHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The medication list mirrors the hospital list, but its row taps go to onItemClickMedication
    // with the position only.
    view = Utils.findRequiredView(source, R.id.lv_recent_medication, "field 'lvRecentMedication' and method 'onItemClickMedication'");
    target.lvRecentMedication = Utils.castView(view, R.id.lv_recent_medication, "field 'lvRecentMedication'", ListViewNoScroll.class);
    lvRecentMedicationView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickMedication(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_medical, "field 'tvAddMedical' and method 'onClick'");
    target.tvAddMedical = Utils.castView(view, R.id.tv_add_medical, "field 'tvAddMedical'", TextView.class);
    tvAddMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineDisease and lineFamily are bound as plain View with no cast, so any view class in the
    // layout is accepted.
    target.lineDisease = Utils.findRequiredView(source, R.id.line_disease, "field 'lineDisease'");
    target.lineFamily = Utils.findRequiredView(source, R.id.line_family, "field 'lineFamily'");
    // sllHealthInfo is cast to ScrollView; a different class at sll_health_info makes this lookup
    // throw.
    target.sllHealthInfo = Utils.findRequiredViewAsType(source, R.id.sll_health_info, "field 'sllHealthInfo'", ScrollView.class);
    target.tvBonesShow = Utils.findRequiredViewAsType(source, R.id.tv_bones_show, "field 'tvBonesShow'", TextView.class);
    target.tvMouthShow = Utils.findRequiredViewAsType(source, R.id.tv_mouth_show, "field 'tvMouthShow'", TextView.class);
    // Bones and mouth edit views are cast to LineSpaceExtraCompatTextView rather than TextView, so
    // the layout must declare that class for these ids.
    view = Utils.findRequiredView(source, R.id.tv_bones_edit, "field 'tvBonesEdit' and method 'onClick'");
    target.tvBonesEdit = Utils.castView(view, R.id.tv_bones_edit, "field 'tvBonesEdit'", LineSpaceExtraCompatTextView.class);
    tvBonesEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouth_edit, "field 'tvMouthEdit' and method 'onClick'");
    target.tvMouthEdit = Utils.castView(view, R.id.tv_mouth_edit, "field 'tvMouthEdit'", LineSpaceExtraCompatTextView.class);
    tvMouthEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShowToast is display-only and gets no listener.
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    // tv_right is looked up only for its click; the message names no field, and the view is
    // remembered only in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor in two passes: first every activity field is nulled, then each
   * listener is detached through this binding's own view references.
   */
  @Override
  public void unbind() {
    HealthInfoActivity target = this.target;
    // A null target means unbind already ran; without this check a second call would reach the
    // cleared view fields below and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a later call is rejected by the check above even if
    // something below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code that
    // reads them after unbind gets null.
    target.tvTitleName = null;
    target.llEdit = null;
    target.svShow = null;
    target.tvHeightShow = null;
    target.tvWeightShow = null;
    target.tvWaistShow = null;
    target.tvConstitutionShow = null;
    target.tvHealthEvaluationShow = null;
    target.tvSelfAbilityShow = null;
    target.tvPhysicalConditionsShow = null;
    target.tvChronicShow = null;
    target.tvDaySmokeShow = null;
    target.tvDrinkShow = null;
    target.tvDaySleepShow = null;
    target.tvSleepQualityShow = null;
    target.tvPhysicalExerciseShow = null;
    target.tvWeeklyExerciseShow = null;
    target.tvAmountExerciseShow = null;
    target.tvEatShow = null;
    target.tvEatPreferencesShow = null;
    target.tvPsychologicalShow = null;
    target.tvPhysicalCharacteristicsShow = null;
    target.tvWhetherMedicationShow = null;
    target.tvDementiaShow = null;
    target.tvExistingSymptomsShow = null;
    target.tvExhaustFacilitiesShow = null;
    target.tvFuelShow = null;
    target.tvWaterShow = null;
    target.tvWcShow = null;
    target.tvPetShow = null;
    target.tvDrugAllergyShow = null;
    target.tvFamilyShow = null;
    target.lvAddGeneticShow = null;
    target.lvAddPastMedicationShow = null;
    target.tvBloodPressureShow = null;
    target.tvBloodSugarShow = null;
    target.tvChinessConstitutionShow = null;
    target.tvCardiovascularShow = null;
    target.tvKidneyShow = null;
    target.tvHeartShow = null;
    target.tvEyeShow = null;
    target.lvRecentHospitalShow = null;
    target.tvAddHospitalShow = null;
    target.lvRecentMedicationShow = null;
    target.tvAddMedicalShow = null;
    // Edit fields are nulled here, but their listeners are removed below through the binding's own
    // copies.
    target.etHeight = null;
    target.etWeight = null;
    target.etWaist = null;
    target.tvConstitutionEdit = null;
    target.tvHealthEvaluation = null;
    target.tvSelfAbility = null;
    target.tvPhysicalConditions = null;
    target.tvChronic = null;
    target.tvDaySmoke = null;
    target.tvDrink = null;
    target.tvDaySleep = null;
    target.tvSleepQuality = null;
    target.tvPhysicalExercise = null;
    target.etWeeklyExercise = null;
    target.etAmountExercise = null;
    target.tvEat = null;
    target.tvEatPreferences = null;
    target.tvPsychological = null;
    target.tvPhysicalCharacteristics = null;
    target.tvWhetherMedication = null;
    target.tvDementia = null;
    target.tvExistingSymptoms = null;
    target.tvExhaustFacilities = null;
    target.tvFuel = null;
    target.tvWater = null;
    target.tvWc = null;
    target.tvPet = null;
    target.tvDrugAllergy = null;
    target.tvFamily = null;
    target.lvAddGenetic = null;
    target.tvAddGenetic = null;
    target.lvAddPastMedication = null;
    target.tvAddPastMedical = null;
    target.tvBloodPressure = null;
    target.tvBloodSugar = null;
    target.tvChinessConstitution = null;
    target.tvCardiovascular = null;
    target.tvKidney = null;
    target.tvHeart = null;
    target.tvEye = null;
    target.lvRecentHospital = null;
    target.tvAddHospital = null;
    target.lvRecentMedication = null;
    target.tvAddMedical = null;
    target.lineDisease = null;
    target.lineFamily = null;
    target.sllHealthInfo = null;
    target.tvBonesShow = null;
    target.tvMouthShow = null;
    target.tvBonesEdit = null;
    target.tvMouthEdit = null;
    target.tvShowToast = null;

    // Works after the field clearing above because it reads etHeightView, not target.etHeight;
    // moving this before or after the field pass makes no difference.
    etHeightView.setOnFocusChangeListener(null);
    ((TextView) etHeightView).removeTextChangedListener(etHeightTextWatcher);
    // The watcher is detached with the stored instance above, then the reference is dropped.
    etHeightTextWatcher = null;
    etHeightView = null;
    // Weight has both a focus listener and a watcher, so both are detached.
    etWeightView.setOnFocusChangeListener(null);
    ((TextView) etWeightView).removeTextChangedListener(etWeightTextWatcher);
    etWeightTextWatcher = null;
    etWeightView = null;
    // Waist had only a focus listener, so only that is cleared.
    etWaistView.setOnFocusChangeListener(null);
    etWaistView = null;
    // Replacing each click listener with null removes the debouncing wrapper and, with it, the
    // view's reference to the activity captured in the constructor.
    tvHealthEvaluationView.setOnClickListener(null);
    tvHealthEvaluationView = null;
    tvSelfAbilityView.setOnClickListener(null);
    tvSelfAbilityView = null;
    tvPhysicalConditionsView.setOnClickListener(null);
    tvPhysicalConditionsView = null;
    tvChronicView.setOnClickListener(null);
    tvChronicView = null;
    tvDaySmokeView.setOnClickListener(null);
    tvDaySmokeView = null;
    tvDrinkView.setOnClickListener(null);
    tvDrinkView = null;
    tvDaySleepView.setOnClickListener(null);
    tvDaySleepView = null;
    tvSleepQualityView.setOnClickListener(null);
    tvSleepQualityView = null;
    tvPhysicalExerciseView.setOnClickListener(null);
    tvPhysicalExerciseView = null;
    // The two exercise fields had focus listeners only.
    etWeeklyExerciseView.setOnFocusChangeListener(null);
    etWeeklyExerciseView = null;
    etAmountExerciseView.setOnFocusChangeListener(null);
    etAmountExerciseView = null;
    tvEatView.setOnClickListener(null);
    tvEatView = null;
    tvEatPreferencesView.setOnClickListener(null);
    tvEatPreferencesView = null;
    tvPsychologicalView.setOnClickListener(null);
    tvPsychologicalView = null;
    tvPhysicalCharacteristicsView.setOnClickListener(null);
    tvPhysicalCharacteristicsView = null;
    tvWhetherMedicationView.setOnClickListener(null);
    tvWhetherMedicationView = null;
    tvDementiaView.setOnClickListener(null);
    tvDementiaView = null;
    tvExistingSymptomsView.setOnClickListener(null);
    tvExistingSymptomsView = null;
    tvExhaustFacilitiesView.setOnClickListener(null);
    tvExhaustFacilitiesView = null;
    tvFuelView.setOnClickListener(null);
    tvFuelView = null;
    tvWaterView.setOnClickListener(null);
    tvWaterView = null;
    tvWcView.setOnClickListener(null);
    tvWcView = null;
    tvPetView.setOnClickListener(null);
    tvPetView = null;
    tvDrugAllergyView.setOnClickListener(null);
    tvDrugAllergyView = null;
    tvFamilyView.setOnClickListener(null);
    tvFamilyView = null;
    tvAddGeneticView.setOnClickListener(null);
    tvAddGeneticView = null;
    tvAddPastMedicalView.setOnClickListener(null);
    tvAddPastMedicalView = null;
    tvBloodPressureView.setOnClickListener(null);
    tvBloodPressureView = null;
    tvBloodSugarView.setOnClickListener(null);
    tvBloodSugarView = null;
    tvChinessConstitutionView.setOnClickListener(null);
    tvChinessConstitutionView = null;
    tvCardiovascularView.setOnClickListener(null);
    tvCardiovascularView = null;
    tvKidneyView.setOnClickListener(null);
    tvKidneyView = null;
    tvHeartView.setOnClickListener(null);
    tvHeartView = null;
    tvEyeView.setOnClickListener(null);
    tvEyeView = null;
    ((AdapterView<?>) lvRecentHospitalView).setOnItemClickListener(null);
    // The hospital list needs the same AdapterView cast as at binding time to clear its item
    // listener.
    lvRecentHospitalView = null;
    tvAddHospitalView.setOnClickListener(null);
    tvAddHospitalView = null;
    ((AdapterView<?>) lvRecentMedicationView).setOnItemClickListener(null);
    // Same for the medication list before its handle is dropped.
    lvRecentMedicationView = null;
    tvAddMedicalView.setOnClickListener(null);
    tvAddMedicalView = null;
    tvBonesEditView.setOnClickListener(null);
    tvBonesEditView = null;
    tvMouthEditView.setOnClickListener(null);
    tvMouthEditView = null;
    // tv_right is cleared last; this field was the binding's only handle to it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
