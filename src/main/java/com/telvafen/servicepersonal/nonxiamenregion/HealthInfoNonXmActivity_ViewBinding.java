/*
 * Connects a HealthInfoNonXmActivity to the views of its layout and routes their events into it.
 * The constructor finds each required view by resource id under a root view, casts it to the type
 * of the activity's field, and writes it into that field. For interactive views it also attaches a
 * listener that forwards clicks, focus changes or text edits to the activity's single onClick,
 * onFocusChange or onTextChanged method. Each view that gets a listener is also kept in a field of
 * this class, along with the two text watchers, so unbind can detach exactly what was attached.
 * unbind nulls the activity's view fields, then removes those listeners, and throws if it is
 * called a second time.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

public class HealthInfoNonXmActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields the constructor fills. unbind sets this to null, and that null is
     * what makes a second unbind call throw instead of clearing twice.
     */
    private HealthInfoNonXmActivity target;
    /**
     * The raw height view is kept apart from target.etHeight so unbind can still reach it after
     * the activity's field is nulled. unbind removes its focus listener and the watcher below
     * through this reference.
     */
    private View etHeightView;
    /**
     * The exact watcher instance added to the height view. removeTextChangedListener matches by
     * instance, so unbind needs this same object; a fresh TextWatcher would leave the original
     * attached.
     */
    private TextWatcher etHeightTextWatcher;
    /**
     * Weight counterparts of the two height fields above, with their own watcher so each view's
     * listener can be removed from that view alone.
     */
    private View etWeightView;
    private TextWatcher etWeightTextWatcher;
    /**
     * The waist view carries a focus listener only, so no watcher field goes with it.
     */
    private View etWaistView;
    /**
     * Each View field from here down to tvRightView holds a view that got a click or focus
     * listener in the constructor. unbind walks them to set that listener back to null and then
     * drops the reference.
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
    /**
     * These two views take focus listeners, not click listeners, unlike the click views listed
     * around them.
     */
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
    private View tvAddHospitalView;
    private View tvAddMedicalView;
    /**
     * gugejibing and kouqiangjibing are click targets, separate from the tvGugejibing and
     * tvKouqiangjibing text views that are bound without listeners.
     */
    private View gugejibingView;
    private View kouqiangjibingView;
    /**
     * Holds the view under R.id.tv_right. It gets a click listener but is never written into any
     * activity field, so this reference is the only handle unbind has for it.
     */
    private View tvRightView;

    /**
     * Uses the window's decor view as the lookup root, so every id below must already be inside
     * the activity's view hierarchy when this runs. The first required lookup whose id is not
     * found there throws, and the binding is never created.
     */
    public HealthInfoNonXmActivity_ViewBinding(HealthInfoNonXmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Within each view's block the view is found, cast and
     * stored on the activity before its listener is attached. Every listener reads the captured
     * final parameter target, not this.target, so nulling this.target in unbind does not stop the
     * listeners; only removing them does.
     */
    public HealthInfoNonXmActivity_ViewBinding(final HealthInfoNonXmActivity target, View source) {
        this.target = target;

        // Scratch reference reused for every view that needs a listener. After each block its
        // value is also copied into the matching field of this class.
        View view;
        // Lookups with no listener go straight through findRequiredViewAsType, which fails if the
        // id is missing or the view is not of the given class. The quoted text names the field in
        // that failure message.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        // The field svShow is filled from R.id.ll_show as a LinearLayout, so whatever the layout
        // puts under that id must be a LinearLayout for the cast to pass.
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
        // The read-only genetic and past-medication lists are typed ListViewNoScroll, while their
        // editable counterparts bound further down use MyRecyclerView. Changing the view type of
        // either in the layout means changing the matching class here.
        target.lvAddGeneticShow = Utils.findRequiredViewAsType(source, R.id.lv_add_genetic_show, "field 'lvAddGeneticShow'", ListViewNoScroll.class);
        target.lvAddPastMedicationShow = Utils.findRequiredViewAsType(source, R.id.lv_add_past_medication_show, "field 'lvAddPastMedicationShow'", ListViewNoScroll.class);
        target.tvBloodPressureShow = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_show, "field 'tvBloodPressureShow'", TextView.class);
        target.tvBloodSugarShow = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_show, "field 'tvBloodSugarShow'", TextView.class);
        target.tvChinessConstitutionShow = Utils.findRequiredViewAsType(source, R.id.tv_chiness_constitution_show, "field 'tvChinessConstitutionShow'", TextView.class);
        target.tvCardiovascularShow = Utils.findRequiredViewAsType(source, R.id.tv_cardiovascular_show, "field 'tvCardiovascularShow'", TextView.class);
        target.tvKidneyShow = Utils.findRequiredViewAsType(source, R.id.tv_kidney_show, "field 'tvKidneyShow'", TextView.class);
        target.tvHeartShow = Utils.findRequiredViewAsType(source, R.id.tv_heart_show, "field 'tvHeartShow'", TextView.class);
        target.tvEyeShow = Utils.findRequiredViewAsType(source, R.id.tv_eye_show, "field 'tvEyeShow'", TextView.class);
        target.lvRecentHospitalShow = Utils.findRequiredViewAsType(source, R.id.lv_recent_hospital_show, "field 'lvRecentHospitalShow'", ListViewNoScroll.class);
        target.tvAddHospitalShow = Utils.findRequiredViewAsType(source, R.id.tv_add_hospital_show, "field 'tvAddHospitalShow'", TextView.class);
        target.lvRecentMedicationShow = Utils.findRequiredViewAsType(source, R.id.lv_recent_medication_show, "field 'lvRecentMedicationShow'", ListViewNoScroll.class);
        target.tvAddMedicalShow = Utils.findRequiredViewAsType(source, R.id.tv_add_medical_show, "field 'tvAddMedicalShow'", TextView.class);
        // Listener-bearing views are first found as plain View and cast in a second step. This
        // keeps the uncast reference for etHeightView and lets listeners be attached without
        // depending on the field type.
        view = Utils.findRequiredView(source, R.id.et_height, "field 'etHeight', method 'onFocusChange', and method 'onTextChanged'");
        target.etHeight = Utils.castView(view, R.id.et_height, "field 'etHeight'", EditTextWithDel.class);
        etHeightView = view;
        // Forwards the focused view and its new focus state unchanged. The activity's one
        // onFocusChange receives events from the height, weight, waist, weekly-exercise and
        // amount-exercise inputs alike, so it must tell them apart by the view passed in.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });

        // Passes only the new text to the activity, dropping start, before and count. Height and
        // weight share target.onTextChanged, which therefore cannot learn from its argument which
        // of the two fields changed.
        etHeightTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            // The before and after callbacks are left empty because the activity exposes only the
            // single text handler above.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etHeightTextWatcher);
        // Weight repeats the height wiring with a separate watcher instance, stored in
        // etWeightTextWatcher, which unbind later removes from this view.
        view = Utils.findRequiredView(source, R.id.et_weight, "field 'etWeight', method 'onFocusChange', and method 'onTextChanged'");
        target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", EditTextWithDel.class);
        etWeightView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });

        // Every edit to the weight field reaches target.onTextChanged, exactly as height's edits
        // do.
        etWeightTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etWeightTextWatcher);
        // Waist gets the shared focus handler but no text watcher, so edits to it reach the
        // activity only through focus changes, not through onTextChanged.
        view = Utils.findRequiredView(source, R.id.et_waist, "field 'etWaist' and method 'onFocusChange'");
        target.etWaist = Utils.castView(view, R.id.et_waist, "field 'etWaist'", EditTextWithDel.class);
        etWaistView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });

        // The constitution edit text view is bound so the activity can read or write it, but it
        // receives no listener here.
        target.tvConstitutionEdit = Utils.findRequiredViewAsType(source, R.id.tv_constitution_edit, "field 'tvConstitutionEdit'", TextView.class);
        // Click targets like this one forward to the activity's single onClick, which must branch
        // on the clicked view to know which field was tapped.
        view = Utils.findRequiredView(source, R.id.tv_health_evaluation, "field 'tvHealthEvaluation' and method 'onClick'");
        target.tvHealthEvaluation = Utils.castView(view, R.id.tv_health_evaluation, "field 'tvHealthEvaluation'", TextView.class);
        tvHealthEvaluationView = view;
        // DebouncingOnClickListener keeps one static enabled flag shared by all its instances and
        // re-enables it with a post to the main thread. A second tap on any debounced view in this
        // activity before that post runs is therefore ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Self-ability follows the same click pattern. Every click block from here on differs only
        // in the id, the activity field and the View field of this class that records it for
        // unbind.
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
        view = Utils.findRequiredView(source, R.id.tv_sleep_quality, "field 'tvSleepQuality' and method 'onClick'");
        target.tvSleepQuality = Utils.castView(view, R.id.tv_sleep_quality, "field 'tvSleepQuality'", TextView.class);
        tvSleepQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_physical_exercise, "field 'tvPhysicalExercise' and method 'onClick'");
        target.tvPhysicalExercise = Utils.castView(view, R.id.tv_physical_exercise, "field 'tvPhysicalExercise'", TextView.class);
        tvPhysicalExerciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Weekly exercise and amount exercise are EditTextWithDel inputs wired like the waist
        // field: focus events only, with no text watcher.
        view = Utils.findRequiredView(source, R.id.et_weekly_exercise, "field 'etWeeklyExercise' and method 'onFocusChange'");
        target.etWeeklyExercise = Utils.castView(view, R.id.et_weekly_exercise, "field 'etWeeklyExercise'", EditTextWithDel.class);
        etWeeklyExerciseView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_amount_exercise, "field 'etAmountExercise' and method 'onFocusChange'");
        target.etAmountExercise = Utils.castView(view, R.id.et_amount_exercise, "field 'etAmountExercise'", EditTextWithDel.class);
        etAmountExerciseView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // The selectors from here through tvFamily are all debounced clicks routed to the same
        // onClick.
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
        // The genetic list itself is bound without a listener; only the add trigger right after it
        // is clickable.
        target.lvAddGenetic = Utils.findRequiredViewAsType(source, R.id.lv_add_genetic, "field 'lvAddGenetic'", MyRecyclerView.class);
        // This is the add trigger for the genetic list; like every other click here, it reaches
        // onClick and not a dedicated handler.
        view = Utils.findRequiredView(source, R.id.tv_add_genetic, "field 'tvAddGenetic' and method 'onClick'");
        target.tvAddGenetic = Utils.castView(view, R.id.tv_add_genetic, "field 'tvAddGenetic'", TextView.class);
        tvAddGeneticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The past-medication list is looked up under R.id.lv_add_past_medication, while the
        // trigger that follows uses R.id.tv_add_past_medical. Because the ids differ in wording,
        // each must be kept in step with the layout separately.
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
        // tvChinessConstitution is used exactly as spelled, in both the id and the field name, so
        // the layout and the activity must use that same spelling.
        view = Utils.findRequiredView(source, R.id.tv_chiness_constitution, "field 'tvChinessConstitution' and method 'onClick'");
        target.tvChinessConstitution = Utils.castView(view, R.id.tv_chiness_constitution, "field 'tvChinessConstitution'", TextView.class);
        tvChinessConstitutionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // The recent hospital and recent medication lists use ListViewNoScroll in both their show
        // and edit forms, unlike the genetic and past-medication pairs.
        target.lvRecentHospital = Utils.findRequiredViewAsType(source, R.id.lv_recent_hospital, "field 'lvRecentHospital'", ListViewNoScroll.class);
        view = Utils.findRequiredView(source, R.id.tv_add_hospital, "field 'tvAddHospital' and method 'onClick'");
        target.tvAddHospital = Utils.castView(view, R.id.tv_add_hospital, "field 'tvAddHospital'", TextView.class);
        tvAddHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lvRecentMedication = Utils.findRequiredViewAsType(source, R.id.lv_recent_medication, "field 'lvRecentMedication'", ListViewNoScroll.class);
        view = Utils.findRequiredView(source, R.id.tv_add_medical, "field 'tvAddMedical' and method 'onClick'");
        target.tvAddMedical = Utils.castView(view, R.id.tv_add_medical, "field 'tvAddMedical'", TextView.class);
        tvAddMedicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are bound as plain View with no cast, so any view class may sit at these ids.
        target.lineDisease = Utils.findRequiredView(source, R.id.line_disease, "field 'lineDisease'");
        target.lineFamily = Utils.findRequiredView(source, R.id.line_family, "field 'lineFamily'");
        // The scroll container is cast to ScrollView, so the layout must provide one at
        // R.id.sll_health_info.
        target.sllHealthInfo = Utils.findRequiredViewAsType(source, R.id.sll_health_info, "field 'sllHealthInfo'", ScrollView.class);
        // Two more click targets, bound by id names used as they stand. Their text counterparts
        // tvGugejibing and tvKouqiangjibing follow without listeners.
        view = Utils.findRequiredView(source, R.id.gugejibing, "field 'gugejibing' and method 'onClick'");
        target.gugejibing = Utils.castView(view, R.id.gugejibing, "field 'gugejibing'", TextView.class);
        gugejibingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kouqiangjibing, "field 'kouqiangjibing' and method 'onClick'");
        target.kouqiangjibing = Utils.castView(view, R.id.kouqiangjibing, "field 'kouqiangjibing'", TextView.class);
        kouqiangjibingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGugejibing = Utils.findRequiredViewAsType(source, R.id.tv_gugejibing, "field 'tvGugejibing'", TextView.class);
        target.tvKouqiangjibing = Utils.findRequiredViewAsType(source, R.id.tv_kouqiangjibing, "field 'tvKouqiangjibing'", TextView.class);
        target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
        // This is the only lookup whose description names a method but no field. The view is
        // clicked through onClick, yet the activity gets no reference to it and can recognise it
        // there only by its id.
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
     * Undoes the binding in two passes: first every view field on the activity is nulled, then
     * every listener attached in the constructor is removed and the references kept here are
     * dropped. It can be called once, and afterwards any use of the activity's view fields sees
     * null.
     */
    @Override
    public void unbind() {
        // Reads target into a local so the null check and the clearing below use one value, even
        // though the field is nulled right after.
        HealthInfoNonXmActivity target = this.target;
        // A second unbind finds target already null and throws here. Otherwise it would fail later
        // on the listener fields below, which are also null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so the binding counts as cleared even if a later step
        // throws.
        this.target = null;

        // Clears every field the constructor set, including those bound without listeners, so the
        // activity no longer holds the views after unbind.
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
        // The input fields are cleared here like the others; their listeners stay attached until
        // the second pass below.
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
        target.gugejibing = null;
        target.kouqiangjibing = null;
        target.tvGugejibing = null;
        target.tvKouqiangjibing = null;
        target.tvShowToast = null;

        // Second pass: the views are reached through this class's own fields because the
        // activity's fields were just nulled. Each listener is set to null on the same view it was
        // attached to, which also releases the anonymous listener and the activity it captured.
        etHeightView.setOnFocusChangeListener(null);
        ((TextView)etHeightView).removeTextChangedListener(etHeightTextWatcher);
        // The height watcher is removed using the same instance that was added, and only then
        // dropped. Nulling it first would leave the original watcher attached to the view.
        etHeightTextWatcher = null;
        etHeightView = null;
        // Weight follows the same order as height: focus listener off, watcher removed by
        // instance, then both references dropped.
        etWeightView.setOnFocusChangeListener(null);
        ((TextView)etWeightView).removeTextChangedListener(etWeightTextWatcher);
        etWeightTextWatcher = null;
        etWeightView = null;
        // Waist had no watcher, so only its focus listener is cleared.
        etWaistView.setOnFocusChangeListener(null);
        etWaistView = null;
        // Click views are cleared with setOnClickListener(null), which removes the debouncing
        // wrapper; the shared static flag inside DebouncingOnClickListener is untouched.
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
        // These two inputs were wired with focus listeners, so they are cleared with
        // setOnFocusChangeListener and not setOnClickListener.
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
        tvAddHospitalView.setOnClickListener(null);
        tvAddHospitalView = null;
        tvAddMedicalView.setOnClickListener(null);
        tvAddMedicalView = null;
        // gugejibing and kouqiangjibing are cleared like the other click views, through the fields
        // of this class.
        gugejibingView.setOnClickListener(null);
        gugejibingView = null;
        kouqiangjibingView.setOnClickListener(null);
        kouqiangjibingView = null;
        // tvRightView has no activity field, so this is the only place its click listener is
        // released. Leaving it in place would keep a listener that captures the activity attached
        // to the view.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
