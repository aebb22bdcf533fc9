/*
 * Shows one customer's health record and lets the user edit it, switching between a read-only
 * panel and an edit panel on the same screen. On open it either restores an autosaved draft from
 * shared preferences and goes straight to editing, or posts to the health-info endpoint and fills
 * both panels from the reply. The loaded record is kept in info as the baseline that change
 * detection and discard compare against. Dictionary pickers, free-text genetic and past-history
 * rows, and child screens for hospital stays and medications write into the edit panel, while a
 * Timer snapshots that panel as JSON every 10 seconds. Completing an edit validates a few fields,
 * posts every value as form parameters and reloads; cancelling checks for changes and asks before
 * discarding.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.HealthInfo;
import com.telvafen.servicepersonal.bean.HospitalInfo;
import com.telvafen.servicepersonal.bean.MedicationInfo;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.adapter.GeneticAdapter;
import com.telvafen.servicepersonal.customer.adapter.GeneticShowAdapter;
import com.telvafen.servicepersonal.customer.adapter.HospitalInfoAdapter;
import com.telvafen.servicepersonal.customer.adapter.MedicationInfoAdapter;
import com.telvafen.servicepersonal.customer.adapter.PastMedicalAdapter;
import com.telvafen.servicepersonal.customer.adapter.PastMedicalShowAdapter;
import com.telvafen.servicepersonal.dialogs.AlertDialogFragment;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;
import com.telvafen.servicepersonal.widgets.decoration.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 健康信息
 */
public class HealthInfoActivity extends BaseActivity implements AlertDialogFragment.OnDialogChoiceListener {
    /**
     * The title view also serves as a focus sink: onClick makes it focusable and requests focus,
     * so any edit field that held focus loses it before a picker, dialog or child screen opens.
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Most fields come in pairs. The view without the show suffix is the input or picker inside
     * llEdit, and the show view is its read-only copy inside svShow. setEditContent fills the
     * first kind and setShowContent the second.
     */
    @BindView(R.id.tv_height_show)
    TextView tvHeightShow;
    @BindView(R.id.et_height)
    EditTextWithDel etHeight;
    @BindView(R.id.tv_weight_show)
    TextView tvWeightShow;
    @BindView(R.id.et_weight)
    EditTextWithDel etWeight;
    @BindView(R.id.tv_waist_show)
    TextView tvWaistShow;
    @BindView(R.id.et_waist)
    EditTextWithDel etWaist;
    @BindView(R.id.tv_constitution_show)
    TextView tvConstitutionShow;
    /**
     * Holds the computed BMI text rather than typed input. onTextChanged writes it, setEditContent
     * overwrites it with the stored value, and getPostParams sends it as bmi.
     */
    @BindView(R.id.tv_constitution_edit)
    TextView tvConstitutionEdit;
    @BindView(R.id.tv_health_evaluation)
    TextView tvHealthEvaluation;
    @BindView(R.id.tv_health_evaluation_show)
    TextView tvHealthEvaluationShow;
    @BindView(R.id.tv_self_ability)
    TextView tvSelfAbility;
    @BindView(R.id.tv_self_ability_show)
    TextView tvSelfAbilityShow;
    @BindView(R.id.tv_physical_conditions)
    TextView tvPhysicalConditions;
    @BindView(R.id.tv_physical_conditions_show)
    TextView tvPhysicalConditionsShow;
    @BindView(R.id.tv_chronic)
    TextView tvChronic;
    @BindView(R.id.tv_chronic_show)
    TextView tvChronicShow;
    @BindView(R.id.tv_day_smoke)
    TextView tvDaySmoke;
    @BindView(R.id.tv_day_smoke_show)
    TextView tvDaySmokeShow;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drink_show)
    TextView tvDrinkShow;
    @BindView(R.id.tv_day_sleep)
    TextView tvDaySleep;
    @BindView(R.id.tv_day_sleep_show)
    TextView tvDaySleepShow;
    @BindView(R.id.tv_sleep_quality)
    TextView tvSleepQuality;
    @BindView(R.id.tv_sleep_quality_show)
    TextView tvSleepQualityShow;
    @BindView(R.id.tv_physical_exercise)
    TextView tvPhysicalExercise;
    @BindView(R.id.tv_physical_exercise_show)
    TextView tvPhysicalExerciseShow;
    @BindView(R.id.et_weekly_exercise)
    EditTextWithDel etWeeklyExercise;
    @BindView(R.id.tv_weekly_exercise_show)
    TextView tvWeeklyExerciseShow;
    @BindView(R.id.et_amount_exercise)
    EditTextWithDel etAmountExercise;
    @BindView(R.id.tv_amount_exercise_show)
    TextView tvAmountExerciseShow;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_eat_show)
    TextView tvEatShow;
    @BindView(R.id.tv_eat_preferences)
    TextView tvEatPreferences;
    @BindView(R.id.tv_eat_preferences_show)
    TextView tvEatPreferencesShow;
    @BindView(R.id.tv_psychological)
    TextView tvPsychological;
    @BindView(R.id.tv_psychological_show)
    TextView tvPsychologicalShow;
    @BindView(R.id.tv_physical_characteristics)
    TextView tvPhysicalCharacteristics;
    @BindView(R.id.tv_physical_characteristics_show)
    TextView tvPhysicalCharacteristicsShow;
    @BindView(R.id.tv_whether_medication)
    TextView tvWhetherMedication;
    @BindView(R.id.tv_whether_medication_show)
    TextView tvWhetherMedicationShow;
    @BindView(R.id.tv_dementia)
    TextView tvDementia;
    @BindView(R.id.tv_dementia_show)
    TextView tvDementiaShow;
    @BindView(R.id.tv_existing_symptoms)
    TextView tvExistingSymptoms;
    @BindView(R.id.tv_existing_symptoms_show)
    TextView tvExistingSymptomsShow;
    @BindView(R.id.tv_exhaust_facilities)
    TextView tvExhaustFacilities;
    @BindView(R.id.tv_exhaust_facilities_show)
    TextView tvExhaustFacilitiesShow;
    @BindView(R.id.tv_fuel)
    TextView tvFuel;
    @BindView(R.id.tv_fuel_show)
    TextView tvFuelShow;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_water_show)
    TextView tvWaterShow;
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_wc_show)
    TextView tvWcShow;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.tv_pet_show)
    TextView tvPetShow;
    @BindView(R.id.tv_drug_allergy)
    TextView tvDrugAllergy;
    @BindView(R.id.tv_drug_allergy_show)
    TextView tvDrugAllergyShow;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_family_show)
    TextView tvFamilyShow;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_blood_pressure_show)
    TextView tvBloodPressureShow;
    @BindView(R.id.tv_bones_show)
    TextView tvBonesShow;
    /**
     * The bones and mouth pickers are multi-line text views, but setTextView, conversion and the
     * DataDictionary calls take them like any other TextView.
     */
    @BindView(R.id.tv_bones_edit)
    LineSpaceExtraCompatTextView tvBonesEdit;
    @BindView(R.id.tv_mouth_show)
    TextView tvMouthShow;
    @BindView(R.id.tv_mouth_edit)
    LineSpaceExtraCompatTextView tvMouthEdit;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_blood_sugar_show)
    TextView tvBloodSugarShow;
    @BindView(R.id.tv_chiness_constitution)
    TextView tvChinessConstitution;
    @BindView(R.id.tv_chiness_constitution_show)
    TextView tvChinessConstitutionShow;
    @BindView(R.id.tv_cardiovascular)
    TextView tvCardiovascular;
    @BindView(R.id.tv_cardiovascular_show)
    TextView tvCardiovascularShow;
    @BindView(R.id.tv_kidney)
    TextView tvKidney;
    @BindView(R.id.tv_kidney_show)
    TextView tvKidneyShow;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.tv_heart_show)
    TextView tvHeartShow;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.tv_eye_show)
    TextView tvEyeShow;
    /**
     * Shown only when isDeath is false; initData toggles it against the Edit button so exactly one
     * of the two is visible.
     */
    @BindView(R.id.tv_show_toast)
    TextView tvShowToast;
    /**
     * svShow is the read-only panel and llEdit the edit panel. The code keeps one VISIBLE and the
     * other GONE, and the tv_right branch of onClick reads svShow's visibility to tell which mode
     * is active.
     */
    @BindView(R.id.sv_show)
    LinearLayout svShow;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Read-only lists for genetic history, past history, hospital stays and medications;
     * setListView binds them to the show copies of the data lists.
     */
    @BindView(R.id.lv_add_genetic_show)
    ListViewNoScroll lvAddGeneticShow;
    @BindView(R.id.lv_add_past_medication_show)
    ListViewNoScroll lvAddPastMedicationShow;
    @BindView(R.id.lv_recent_hospital_show)
    ListViewNoScroll lvRecentHospitalShow;
    @BindView(R.id.tv_add_hospital_show)
    TextView tvAddHospitalShow;
    @BindView(R.id.lv_recent_medication_show)
    ListViewNoScroll lvRecentMedicationShow;
    @BindView(R.id.tv_add_medical_show)
    TextView tvAddMedicalShow;
    /**
     * Outer scroll container of both panels; setListViewData scrolls it back to the top after each
     * load.
     */
    @BindView(R.id.sll_health_info)
    ScrollView sllHealthInfo;
    @BindView(R.id.line_family)
    View lineFamily;
    @BindView(R.id.line_disease)
    View lineDisease;
    /**
     * Editable genetic and past-history rows are RecyclerViews; their adapters are bound to
     * geneticList and pastMedicalList.
     */
    @BindView(R.id.lv_add_genetic)
    MyRecyclerView lvAddGenetic;
    @BindView(R.id.tv_add_genetic)
    TextView tvAddGenetic;
    @BindView(R.id.lv_add_past_medication)
    MyRecyclerView lvAddPastMedication;
    @BindView(R.id.tv_add_past_medical)
    TextView tvAddPastMedical;
    /**
     * Editable hospital and medication lists, bound to hospitalInfos and medicationInfos; only the
     * edit panel changes these lists between loads.
     */
    @BindView(R.id.lv_recent_hospital)
    ListViewNoScroll lvRecentHospital;
    @BindView(R.id.tv_add_hospital)
    TextView tvAddHospital;
    @BindView(R.id.lv_recent_medication)
    ListViewNoScroll lvRecentMedication;
    @BindView(R.id.tv_add_medical)
    TextView tvAddMedical;

    private TextView tv;
    /**
     * Customer id sent as id with both requests and passed to child screens as extras:client_id.
     * It comes from the intent, or from the draft's HealthEntity when a draft is restored.
     */
    private String customerId;
    /**
     * Chooses in initData whether the Edit button or the tvShowToast notice is shown.
     */
    boolean isDeath;
    /**
     * Each data list has an edit copy and a show copy. The adapters keep references to these exact
     * list objects, so the code changes them in place with clear, add, addAll, set and remove;
     * assigning a new list to one of these fields would leave its adapter showing the old one.
     */
    private ArrayList<String> geneticList = new ArrayList();
    private ArrayList<String> geneticShowList = new ArrayList();
    private ArrayList<String> pastMedicalShowList = new ArrayList();
    private ArrayList<String> pastMedicalList = new ArrayList();
    /**
     * hospitalInfos and medicationInfos change through onActivityResult while editing; their show
     * copies are refilled only by setListViewData and setBack, so the read-only panel catches up
     * when editing ends.
     */
    private List<HospitalInfo> hospitalInfos = new ArrayList<>();
    private List<HospitalInfo> hospitalInfosShow = new ArrayList<>();
    private List<MedicationInfo> medicationInfos = new ArrayList<>();
    private List<MedicationInfo> medicationInfosShow = new ArrayList<>();
    private HospitalInfoAdapter hospitalInfoAdapter, hospitalInfoShowAdapter;
    private MedicationInfoAdapter medicalAdapter, medicalShowAdapter;
    /**
     * Autosave timer created by startTime; null until editing first starts, and cancelled by
     * clearContent and onDestroy.
     */
    Timer timer;
    /**
     * Baseline record: the last successful server reply, or the restored draft. isModify compares
     * the edit panel against it and showDialog refills the edit panel from it; it stays null until
     * one of those arrives.
     */
    private HealthInfo info;
    /**
     * Adapters for the two editable row lists; their minus-icon listeners lead to
     * showDeleteDialog.
     */
    private GeneticAdapter mGeneticAdapter;
    private GeneticShowAdapter mGeneticShowAdapter;
    private PastMedicalAdapter mPastMedicalAdapter;
    private PastMedicalShowAdapter mPastMedicalShowAdapter;
    public boolean onlyShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_info;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // Reads one string and two booleans from the launching intent through ActivityUtils
        // helpers, which hold the extra keys.
        customerId = ActivityUtils.getStringExtra(this);
        onlyShow = ActivityUtils.getBooleanExtra(this);
        isDeath = ActivityUtils.getBooleanValueExtra(this);
    }

    @Override
    public void initView() {
        // Making the scroll view focusable gives focus a place other than the edit fields. The
        // adapters created by the calls below are the ones setListViewData and the click handlers
        // notify, so they must exist before any data reaches those methods. showListTip runs last,
        // while the show lists are still empty, so both add-prompts start visible until data
        // arrives.
        sllHealthInfo.setFocusable(true);
        sllHealthInfo.setFocusableInTouchMode(true);
        sllHealthInfo.scrollTo(0, 0);
        scllowEdit();
        setListView();
        showLine();
        setGeneticListView();
        setPastMedicalListView();
        setHospitalListView();
        setMedicationListView();
        showListTip();
    }

    @Override
    public void initData() {
        // Also runs again after a successful save in editHealthInfo, so the title bar is reset to
        // its view-mode texts before deciding what to load.
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.health_info_title);
        setTvRightName(R.string.edit);
        // After death the Edit button is offered and the notice hidden; otherwise the notice shows
        // and the Edit button is hidden, leaving no way into edit mode from view mode.
        if (isDeath) {
            tvShowToast.setVisibility(View.GONE);
            getTvRight().setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            getTvRight().setVisibility(View.GONE);
        }
        // The stored state HealthInfo means an autosaved draft exists. It is parsed in the same
        // shape setJsonContent writes and becomes the baseline in info. The screen opens directly
        // in edit mode and nothing is fetched, so the read-only panel is not filled in this
        // branch.
        if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            info = new HealthInfo();
            info = new Gson().fromJson(SharePreferencesUtil.getValue(this), HealthInfo.class);
            customerId = info.getHealthEntity().getCustomerId();
            svShow.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            setTitleName(R.string.health_info_title_edit);
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setEditContent(info);
            setListViewData(info);
            // startTime passes its edit-mode check here because setTvRightName(complete) has just
            // run.
            startTime();
        } else {
            // Without a draft the record is fetched; getHealthInfo fills both panels and shows the
            // read-only one.
            getHealthInfo(customerId);
        }
    }

    @Override
    public int setTitleResource() {
        return R.string.health_info_title;
    }

    /**
     * Keeps edit fields from holding focus while the user scrolls: the scroll view may take focus
     * ahead of its children, and each touch moves focus onto it.
     */
    public void scllowEdit() {
        sllHealthInfo.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);//强制ScrollView和ListView不抢占焦点
        sllHealthInfo.setFocusable(true);//设置为焦点自己
        sllHealthInfo.setFocusableInTouchMode(true);
        sllHealthInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 响应onTouch事件，抢占焦点
                v.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so the ScrollView's own touch
                // handling still runs and it scrolls.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_add_genetic, R.id.tv_add_past_medical, R.id.tv_add_hospital, R.id.tv_add_medical, R.id.tv_blood_sugar, R.id.tv_right, R.id.tv_family, R.id.tv_drug_allergy,
            R.id.tv_pet, R.id.tv_wc, R.id.tv_water, R.id.tv_fuel, R.id.tv_exhaust_facilities, R.id.tv_existing_symptoms, R.id.tv_dementia, R.id.tv_whether_medication,
            R.id.tv_physical_characteristics, R.id.tv_psychological, R.id.tv_eat_preferences, R.id.tv_eat, R.id.tv_physical_exercise, R.id.tv_sleep_quality, R.id.tv_day_sleep,
            R.id.tv_drink, R.id.tv_day_smoke, R.id.tv_chronic, R.id.tv_physical_conditions, R.id.tv_self_ability, R.id.tv_health_evaluation, R.id.tv_bones_edit, R.id.tv_mouth_edit,
            R.id.tv_blood_pressure, R.id.tv_chiness_constitution, R.id.tv_cardiovascular, R.id.tv_kidney, R.id.tv_heart, R.id.tv_eye})
    public void onClick(View view) {
        // Moving focus to the title first makes the focused edit field lose focus, which
        // onFocusChange forwards to that field.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_right://编辑

                // The title-bar right button toggles modes: in view mode it switches panels and
                // starts the autosave, in edit mode it validates and submits. The current user's
                // single-project flag gates both directions.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }

                // svShow being visible means view mode. Entering edit mode does not reload the
                // edit panel; it still holds what setEditContent wrote at the last load.
                if (svShow.getVisibility() == View.VISIBLE) {
                    svShow.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    setTitleName(R.string.health_info_title_edit);
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    startTime();
                } else {
                    // Height, weight and waist are read untrimmed for the range checks below,
                    // while the three required pickers are trimmed before their emptiness checks.
                    String height = etHeight.getText().toString();
                    String weight = etWeight.getText().toString();
                    String waist = etWaist.getText().toString();
                    String physicalConditions = tvPhysicalConditions.getText().toString().trim();
                    String chronic = tvChronic.getText().toString().trim();
                    String physicalExercise = tvPhysicalExercise.getText().toString().trim();
                    // Range checks stop at the first failure and use cm and kg as typed: height
                    // 55–273, weight 5–635, waist 33–244. Empty values skip the check. Non-empty
                    // values must parse as numbers (decimals too), or Double.parseDouble throws.
                    if (!height.isEmpty() && (Double.parseDouble(height) < 55 || Double.parseDouble(height) > 273)) {
                        showToast("身高范围有误");
                        return;
                    } else if (!weight.isEmpty() && (Double.parseDouble(weight) < 5 || Double.parseDouble(weight) > 635)) {
                        showToast("体重范围有误");
                        return;
                    } else if (!waist.isEmpty() && (Double.parseDouble(waist) < 33 || Double.parseDouble(waist) > 244)) {
                        showToast("腰围范围有误");
                        return;
                    }
                    // Only three pickers are required: a blank physical condition, chronic disease
                    // or physical exercise stops the save with a toast naming that field.
                    if (MaStringUtil.isEmpty(physicalConditions)) {
                        showToast("身体状况未填写，请填写内容");
                        return;
                    }
                    if (MaStringUtil.isEmpty(chronic)) {
                        showToast("慢性病未填写，请填写内容");
                        return;
                    }
                    if (MaStringUtil.isEmpty(physicalExercise)) {
                        showToast("体育锻炼未填写，请填写内容");
                        return;
                    }
                    // getPostParams reads the panel at this moment, so the request carries exactly
                    // the values that passed validation.
                    editHealthInfo(getPostParams());
                }
                break;
            case R.id.tv_family://家族病史
                // Each picker case builds a DataDictionary with a dictionary key, a prompt and the
                // target view, then calls postCustomerDetail. The target view is the one
                // setEditContent fills and getPostParams, isModify and setJsonContent later read.
                new DataDictionary(this, "family_history", "请选择家族病史", tvFamily, 2).postCustomerDetail();
                break;
            case R.id.tv_drug_allergy://药物过敏史
                new DataDictionary(this, "drug_allergy_history", "请选择药物过敏史", tvDrugAllergy, 2).postCustomerDetail();
                break;
            case R.id.tv_pet://宠物
                new DataDictionary(this, "pet", "请选择宠物", tvPet, 2).postCustomerDetail();
                break;
            case R.id.tv_wc://厕所
                new DataDictionary(this, "toilet", "请选择厕所", tvWc, 2).postCustomerDetail();
                break;
            case R.id.tv_water://饮水
                new DataDictionary(this, "drinking_water", "请选择饮水", tvWater, 2).postCustomerDetail();
                break;
            case R.id.tv_fuel://燃料
                new DataDictionary(this, "fuel_type", "请选择燃料类型", tvFuel, 2).postCustomerDetail();
                break;
            case R.id.tv_exhaust_facilities://排风设施
                new DataDictionary(this, "exhaust_facilities", "请选择厨房排风设施", tvExhaustFacilities, 2).postCustomerDetail();
                break;
            case R.id.tv_existing_symptoms://现存症状
                new DataDictionary(this, "existing_symptoms", "请选择现存症状", tvExistingSymptoms, 2).postCustomerDetail();
                break;
            case R.id.tv_dementia://痴呆前兆
                new DataDictionary(this, "dementia_precursor", "请选择痴呆前兆", tvDementia, 2).postCustomerDetail();
                break;
            case R.id.tv_whether_medication://是否用药
                new DataDictionary(this, "is_medication", "请选择是否用药", tvWhetherMedication, 3).postCustomerDetail();
                break;
            case R.id.tv_physical_characteristics://形体特征
                new DataDictionary(this, "form_feature", "请选择形体特征", tvPhysicalCharacteristics, 3).postCustomerDetail();
                break;
            case R.id.tv_psychological://心理特征
                new DataDictionary(this, "psychological_feature", "请选择心理特征", tvPsychological, 2).postCustomerDetail();
                break;
            case R.id.tv_eat_preferences://饮食偏好
                new DataDictionary(this, "food_preference", "请选择饮食偏好", tvEatPreferences, 1).postCustomerDetail();
                break;
            case R.id.tv_eat://饮食习惯
                new DataDictionary(this, "food_habits", "请选择饮食习惯", tvEat, 3).postCustomerDetail();
                break;
            case R.id.tv_physical_exercise://体育锻炼
                new DataDictionary(this, "physical_exercise", "请选择体育锻炼", tvPhysicalExercise, 2).postCustomerDetail();
                break;
            case R.id.tv_sleep_quality://睡眠质量
                new DataDictionary(this, "sleep_quality", "请选择睡眠质量", tvSleepQuality, 3).postCustomerDetail();
                break;
            case R.id.tv_day_sleep://日睡眠情况
                new DataDictionary(this, "sleep_situation_day", "请选择日睡眠情况", tvDaySleep, 3).postCustomerDetail();
                break;
            case R.id.tv_drink://饮酒情况
                new DataDictionary(this, "drink_situation", "请选择饮酒情况", tvDrink, 3).postCustomerDetail();
                break;
            case R.id.tv_day_smoke://日抽烟情况
                new DataDictionary(this, "smoking_situation_day", "请选择日抽烟情况", tvDaySmoke, 3).postCustomerDetail();
                break;
            case R.id.tv_chronic://慢性病
                new DataDictionary(this, "chronic_disease", "请选择慢性病", tvChronic, 2).postCustomerDetail();
                break;
            case R.id.tv_physical_conditions://身体状况
                new DataDictionary(this, "physical_condition", "请选择身体状况", tvPhysicalConditions, 1).postCustomerDetail();
                break;
            case R.id.tv_self_ability://自理能力
                new DataDictionary(this, "self_care_self_rating", "请选择自理能力", tvSelfAbility, 3).postCustomerDetail();
                break;
            case R.id.tv_health_evaluation://健康评价
                new DataDictionary(this, "health_self_rating", "请选择健康状况", tvHealthEvaluation, 3).postCustomerDetail();
                break;
            case R.id.tv_bones_edit://骨骼疾病
                new DataDictionary(this, "skeleton_disease", "请选择骨骼疾病", tvBonesEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_mouth_edit://口腔疾病
                new DataDictionary(this, "cavity_disease", "请选择口腔疾病", tvMouthEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_blood_sugar://血糖情况
                new DataDictionary(this, "blood_sugar_situation", "请选择血糖情况", tvBloodSugar, 3).postCustomerDetail();
                break;
            case R.id.tv_blood_pressure://血压情况
                new DataDictionary(this, "blood_pressure_situation", "请选择血压情况", tvBloodPressure, 3).postCustomerDetail();
                break;
            case R.id.tv_chiness_constitution://中医体质
                new DataDictionary(this, "chinese_medicine_physique", "请选择体质", tvChinessConstitution, 1).postCustomerDetail();
                break;
            case R.id.tv_cardiovascular://心脑血管病
                new DataDictionary(this, "cardiovascular_disease", "请选择心脑血管疾病", tvCardiovascular, 3).postCustomerDetail();
                break;
            case R.id.tv_kidney://肾脏疾病
                new DataDictionary(this, "kidney_disease", "请选择肾脏疾病", tvKidney, 3).postCustomerDetail();
                break;
            case R.id.tv_heart://心脏疾病
                new DataDictionary(this, "heart_disease", "请选择心脏疾病", tvHeart, 3).postCustomerDetail();
                break;
            case R.id.tv_eye://眼部疾病
                new DataDictionary(this, "ocular_disease", "请选择眼部疾病", tvEye, 3).postCustomerDetail();
                break;
            case R.id.tv_add_genetic://新增遗传病史
                // Adds a blank row for the user to type into. Blank rows are dropped when rows are
                // joined for saving, comparison or the draft, so an added but unfilled row changes
                // nothing.
                geneticList.add("");
                mGeneticAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_past_medical://新增历史病史
                pastMedicalList.add("");
                mPastMedicalAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_hospital: //新增住院信息
                // Request codes 9 and 10 are matched in onActivityResult. No position is sent
                // here, so the child's result carries the default of -1 and the returned item is
                // appended.
                intent.setClass(this, HospitalizedActivity.class);
                intent.putExtra("extras:client_id", customerId);
                startActivityForResult(intent, 9);
                break;
            case R.id.tv_add_medical://新增用药信息
                intent.setClass(this, MedicationActivity.class);
                intent.putExtra("extras:client_id", customerId);
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void back(View v) {
        // tv_left carries the cancel text set on entering edit mode and goes through setBack, so
        // unsaved changes are checked; any other source closes the screen.
        if (v.getId() == R.id.tv_left) {
            setBack();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, detected by the right button reading complete, the back key goes through
        // the same cancel path as tv_left instead of the superclass's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getTvRight().getText().toString().equals(getString(R.string.complete))) {
            setBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Leaves edit mode without saving. With changes it only shows the confirm dialog and returns,
     * and the dialog's yes button does the rest. Without changes it closes the screen on draft
     * entry, or switches back to the read-only panel.
     */
    public void setBack() {
        if (isModify()) {
            showDialog();
        } else {
            if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(this))) {
                finish();
            } else {
                hideInput(etHeight);
                svShow.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                setCivLeftImage(R.mipmap.nav_back);
                setTitleName(R.string.health_info_title);
                setTvRightName(R.string.edit);
                // Copying the edit lists into the show lists makes the read-only panel show the
                // stays and medications as they stand after this edit session.
                hospitalInfosShow.clear();
                hospitalInfosShow.addAll(hospitalInfos);
                medicationInfosShow.clear();
                medicationInfosShow.addAll(medicationInfos);
                medicalShowAdapter.notifyDataSetChanged();
                hospitalInfoShowAdapter.notifyDataSetChanged();
            }
            // Runs on both branches, so the stored draft is dropped and the autosave stopped
            // whether the screen closes or returns to view mode.
            clearContent();
        }
    }

    /**
     * Confirms removal of one free-text row. isGenetic picks the genetic list or the past-history
     * list, and position is the index reported by the row's minus icon, captured when the dialog
     * opens.
     */
    private void showDeleteDialog(final boolean isGenetic, final int position) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(HealthInfoActivity.this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isGenetic) {
                            geneticList.remove(position);
                            mGeneticAdapter.notifyDataSetChanged();
                        } else {
                            pastMedicalList.remove(position);
                            mPastMedicalAdapter.notifyDataSetChanged();
                        }
                        // Hides the soft keyboard through the title view after the row is removed.
                        hideInput(tvTitleName);
                    }
                });
        // Cancel leaves both lists untouched.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(HealthInfoActivity.this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(HealthInfoActivity.this))) {
                            finish();
                        } else {
                            svShow.setVisibility(View.VISIBLE);
                            llEdit.setVisibility(View.GONE);
                            setCivLeftImage(R.mipmap.nav_back);
                            setTitleName(R.string.health_info_title);
                            setTvRightName(R.string.edit);
                            // setEditContent refills the typed fields and pickers from the
                            // baseline; setListViewData below resets the genetic and past-history
                            // rows and refills every show list.
                            setEditContent(info);
                            // Stays and medications are saved by their own screens, so the
                            // discarded edit keeps them.
                            info.setReasonList(new ArrayList<>(hospitalInfos));
                            info.setMedicationNameList(new ArrayList<>(medicationInfos));
                            setListViewData(info);
                            hideInput(etHeight);
                        }
                        // Dropping the draft and stopping the timer after the discard keeps the
                        // autosave from writing the abandoned values back.
                        clearContent();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    //BMI指数（ 体重：千克）/（ 身高：米）的平方
    private String getConstitution(double height, double weight) {
        // Returns BMI as text rounded half-up to two decimals, or an empty string when either
        // value is zero or negative. Height is in centimetres, hence the division by 100. Example:
        // height 170 and weight 65 give 65 / 1.7² = 65 / 2.89 ≈ 22.4913, returned as 22.49.
        String valueNow = "";
        if (height > 0 && weight > 0) {
            double results = weight / (Math.pow(height / 100.0, 2));
            // A height so small that its square underflows to zero makes the quotient infinite;
            // that case leaves the result empty.
            if (results != Double.POSITIVE_INFINITY) {
                // BigDecimal(double) takes the exact binary value of the quotient, so rounding
                // applies to that value rather than to its printed decimal form.
                BigDecimal bd = new BigDecimal(results);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                valueNow = bd + "";
            }
        }
        return valueNow;
    }

    private void setShowContent(HealthInfo response) {
        // Fills the read-only panel. Numeric values get a null check so a missing value shows
        // empty, while text values are passed as they are. With no HealthEntity nothing is written
        // and the previous texts stay.
        HealthInfo.HealthEntity healthEntity = response.getHealthEntity();
        if (healthEntity != null) {
            tvHeightShow.setText(healthEntity.getHeight() != null ? healthEntity.getHeight() + "" : "");
            tvWeightShow.setText(healthEntity.getWeight() != null ? healthEntity.getWeight() + "" : "");
            tvWaistShow.setText(healthEntity.getWaist() != null ? healthEntity.getWaist() + "" : "");
            tvConstitutionShow.setText(healthEntity.getBmi() != null ? healthEntity.getBmi() + "" : "");
            tvHealthEvaluationShow.setText(healthEntity.getHealthSelfRating());
            tvSelfAbilityShow.setText(healthEntity.getSelfCareSelfRating());
            tvPhysicalConditionsShow.setText(healthEntity.getPhysicalCondition());
            tvChronicShow.setText(healthEntity.getChronicDisease());
            tvDaySmokeShow.setText(healthEntity.getSmokingSituationDay());
            tvDrinkShow.setText(healthEntity.getDrinkSituation());
            tvDaySleepShow.setText(healthEntity.getSleepSituationDay());
            tvSleepQualityShow.setText(healthEntity.getSleepQuality());
            tvPhysicalExerciseShow.setText(healthEntity.getPhysicalExercise());
            tvWeeklyExerciseShow.setText(healthEntity.getExerciseAmountWeek() != null ? healthEntity.getExerciseAmountWeek() + "" : "");
            tvAmountExerciseShow.setText(healthEntity.getExerciseAmountEvery() != null ? healthEntity.getExerciseAmountEvery() + "" : "");
            tvEatShow.setText(healthEntity.getFoodHabits());
            tvEatPreferencesShow.setText(healthEntity.getFoodPreference());
            tvPsychologicalShow.setText(healthEntity.getPsychologicalFeature());
            tvPhysicalCharacteristicsShow.setText(healthEntity.getFormFeature());
            tvWhetherMedicationShow.setText(healthEntity.getIsMedication());
            tvDementiaShow.setText(healthEntity.getDementiaPrecursor());
            tvExistingSymptomsShow.setText(healthEntity.getExistingSymptoms());
            tvExhaustFacilitiesShow.setText(healthEntity.getExhaustFacilities());
            tvFuelShow.setText(healthEntity.getFuelType());
            tvWaterShow.setText(healthEntity.getDrinkingWater());
            tvWcShow.setText(healthEntity.getToilet());
            tvPetShow.setText(healthEntity.getPet());
            tvDrugAllergyShow.setText(healthEntity.getDrugAllergyHistory());
            tvFamilyShow.setText(healthEntity.getFamilyMedicalHistory());
            tvBloodPressureShow.setText(healthEntity.getBloodPressureSituation());
            tvBloodSugarShow.setText(healthEntity.getBloodSugarSituation());
            tvChinessConstitutionShow.setText(healthEntity.getChineseMedicinePhysique());
            tvCardiovascularShow.setText(healthEntity.getCardiovascularDisease());
            tvKidneyShow.setText(healthEntity.getKidneyDisease());
            tvHeartShow.setText(healthEntity.getHeartDisease());
            tvEyeShow.setText(healthEntity.getOcularDisease());
            tvBonesShow.setText(healthEntity.getSkeletonDisease());
            tvMouthShow.setText(healthEntity.getCavityDisease());
        }
    }

    private void setEditContent(HealthInfo response) {
        // Fills the edit panel from a record; with no HealthEntity the fields keep their previous
        // contents. Height and weight are set before the BMI view, so the stored BMI replaces
        // whatever onTextChanged computed from them.
        HealthInfo.HealthEntity healthEntity = response.getHealthEntity();
        if (healthEntity != null) {
            etHeight.setText(healthEntity.getHeight() != null ? healthEntity.getHeight() + "" : "");
            etWeight.setText(healthEntity.getWeight() != null ? healthEntity.getWeight() + "" : "");
            etWaist.setText(healthEntity.getWaist() != null ? healthEntity.getWaist() + "" : "");
            tvConstitutionEdit.setText(healthEntity.getBmi() != null ? healthEntity.getBmi() + "" : "");
            etWeeklyExercise.setText(healthEntity.getExerciseAmountWeek() != null ? healthEntity.getExerciseAmountWeek() + "" : "");
            etAmountExercise.setText(healthEntity.getExerciseAmountEvery() != null ? healthEntity.getExerciseAmountEvery() + "" : "");
            // Moves each cursor to the end of the value just set, so typing continues after the
            // loaded number.
            etHeight.setSelection(etHeight.getText().toString().length());
            etWeight.setSelection(etWeight.getText().toString().length());
            etWaist.setSelection(etWaist.getText().toString().length());
            etWeeklyExercise.setSelection(etWeeklyExercise.getText().toString().length());
            etAmountExercise.setSelection(etAmountExercise.getText().toString().length());

            // The third argument marks multi-choice pickers; it only decides which hint appears
            // when the stored value is null.
            setTextView(tvHealthEvaluation, healthEntity.getHealthSelfRating(), false);
            setTextView(tvSelfAbility, healthEntity.getSelfCareSelfRating(), false);
            setTextView(tvPhysicalConditions, healthEntity.getPhysicalCondition(), true);
            setTextView(tvChronic, healthEntity.getChronicDisease(), true);
            setTextView(tvDaySmoke, healthEntity.getSmokingSituationDay(), false);
            setTextView(tvDrink, healthEntity.getDrinkSituation(), false);
            setTextView(tvDaySleep, healthEntity.getSleepSituationDay(), false);
            setTextView(tvSleepQuality, healthEntity.getSleepQuality(), false);
            setTextView(tvPhysicalExercise, healthEntity.getPhysicalExercise(), true);
            setTextView(tvEat, healthEntity.getFoodHabits(), false);
            setTextView(tvEatPreferences, healthEntity.getFoodPreference(), true);
            setTextView(tvPsychological, healthEntity.getPsychologicalFeature(), true);
            setTextView(tvPhysicalCharacteristics, healthEntity.getFormFeature(), false);
            setTextView(tvWhetherMedication, healthEntity.getIsMedication(), false);
            setTextView(tvDementia, healthEntity.getDementiaPrecursor(), true);
            setTextView(tvExistingSymptoms, healthEntity.getExistingSymptoms(), true);
            setTextView(tvExhaustFacilities, healthEntity.getExhaustFacilities(), true);
            setTextView(tvFuel, healthEntity.getFuelType(), true);
            setTextView(tvWater, healthEntity.getDrinkingWater(), true);
            setTextView(tvWc, healthEntity.getToilet(), true);
            setTextView(tvPet, healthEntity.getPet(), true);
            setTextView(tvDrugAllergy, healthEntity.getDrugAllergyHistory(), true);
            setTextView(tvFamily, healthEntity.getFamilyMedicalHistory(), true);
            setTextView(tvBloodPressure, healthEntity.getBloodPressureSituation(), false);
            setTextView(tvBloodSugar, healthEntity.getBloodSugarSituation(), false);
            setTextView(tvChinessConstitution, healthEntity.getChineseMedicinePhysique(), true);
            setTextView(tvCardiovascular, healthEntity.getCardiovascularDisease(), false);
            setTextView(tvKidney, healthEntity.getKidneyDisease(), false);
            setTextView(tvHeart, healthEntity.getHeartDisease(), false);
            setTextView(tvEye, healthEntity.getOcularDisease(), false);
            setTextView(tvBonesEdit, healthEntity.getSkeletonDisease(), true);
            setTextView(tvMouthEdit, healthEntity.getCavityDisease(), true);
        }
    }

    private void setTextView(TextView tv, String content, boolean isMult) {
        // A non-null value, even an empty one, is written in the content colour. Null clears the
        // text and sets the multi-choice or single-choice hint depending on isMult.
        if (content != null) {
            tv.setText(content);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        } else {
            tv.setText("");
            tv.setHint(isMult ? R.string.please_choose_mult : R.string.please_choose);
        }
    }

    private void showLine() {
        // Divider lines under the genetic and past-history show lists appear only when those lists
        // have entries. An empty stored history string splits into one empty entry, which counts
        // as an entry here.
        if (geneticShowList.isEmpty()) {
            lineFamily.setVisibility(View.GONE);
        } else {
            lineFamily.setVisibility(View.VISIBLE);
        }
        if (pastMedicalShowList.isEmpty()) {
            lineDisease.setVisibility(View.GONE);
        } else {
            lineDisease.setVisibility(View.VISIBLE);
        }
    }

    //最近住院和用药情况列表
    private void showListTip() {
        // The add prompts in the read-only panel appear when the matching show list is empty and
        // hide once it has entries.
        if (hospitalInfosShow.isEmpty()) {
            tvAddHospitalShow.setVisibility(View.VISIBLE);
        } else {
            tvAddHospitalShow.setVisibility(View.GONE);
        }
        if (medicationInfosShow.isEmpty()) {
            tvAddMedicalShow.setVisibility(View.VISIBLE);
        } else {
            tvAddMedicalShow.setVisibility(View.GONE);
        }
    }

    private void setListView() {
        // Binds the four read-only lists to the show copies. Hospital and medication reuse the
        // editable adapter classes with the show layout and setEdit(false).
        mGeneticShowAdapter = new GeneticShowAdapter(this, geneticShowList, R.layout.item_health_show);
        lvAddGeneticShow.setAdapter(mGeneticShowAdapter);

        mPastMedicalShowAdapter = new PastMedicalShowAdapter(this, pastMedicalShowList, R.layout.item_health_show);
        lvAddPastMedicationShow.setAdapter(mPastMedicalShowAdapter);

        hospitalInfoShowAdapter = new HospitalInfoAdapter(this, hospitalInfosShow, R.layout.item_hospital_info_show);
        lvRecentHospitalShow.setAdapter(hospitalInfoShowAdapter);
        hospitalInfoShowAdapter.setEdit(false);

        medicalShowAdapter = new MedicationInfoAdapter(this, medicationInfosShow, R.layout.item_hospital_info_show);
        lvRecentMedicationShow.setAdapter(medicalShowAdapter);
        medicalShowAdapter.setEdit(false);
    }

    private void setGeneticListView() {
        // Editable genetic rows in a vertical RecyclerView with MyDecoration dividers. The row's
        // minus icon reports its position to showDeleteDialog with isGenetic true.
        mGeneticAdapter = new GeneticAdapter(this, geneticList);
        lvAddGenetic.setAdapter(mGeneticAdapter);
        mGeneticAdapter.setLessImageClickListener(new GeneticAdapter.OnLessImageClickListener() {
            @Override
            public void onLessImageClick(int position) {
                showDeleteDialog(true, position);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvAddGenetic.setLayoutManager(layoutManager);
        MyDecoration decoration = new MyDecoration(this, OrientationHelper.VERTICAL);
        lvAddGenetic.addItemDecoration(decoration);
    }

    private void setPastMedicalListView() {
        // Same setup as the genetic rows for past history; the minus icon calls showDeleteDialog
        // with isGenetic false.
        mPastMedicalAdapter = new PastMedicalAdapter(HealthInfoActivity.this, pastMedicalList);
        lvAddPastMedication.setAdapter(mPastMedicalAdapter);
        mPastMedicalAdapter.setLessImageClickListener(new PastMedicalAdapter.OnLessImageClickListener() {
            @Override
            public void onLessImageClick(int position) {
                showDeleteDialog(false, position);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvAddPastMedication.setLayoutManager(layoutManager);
        MyDecoration decoration = new MyDecoration(this, OrientationHelper.VERTICAL);
        lvAddPastMedication.addItemDecoration(decoration);
    }

    private void setHospitalListView() {
        // Editable hospital list using the edit layout and setEdit(true); changes to its data
        // arrive through onActivityResult.
        hospitalInfoAdapter = new HospitalInfoAdapter(this, hospitalInfos, R.layout.item_hospital_info);
        lvRecentHospital.setAdapter(hospitalInfoAdapter);
        hospitalInfoAdapter.setEdit(true);
    }

    private void setMedicationListView() {
        // Editable medication list, set up the same way as the hospital list.
        medicalAdapter = new MedicationInfoAdapter(this, medicationInfos, R.layout.item_hospital_info);
        lvRecentMedication.setAdapter(medicalAdapter);
        medicalAdapter.setEdit(true);
    }

    private void setListViewData(HealthInfo response) {
        // Loads the list sections of a record into both the edit and show copies. History strings
        // split on commas: A,,B gives A, an empty row and B, and since split drops trailing empty
        // parts, A, gives only A.
        if (response.getHealthEntity() != null) {
            geneticList.clear();
            geneticShowList.clear();
            // A null history string leaves both copies empty after the clear above.
            if (response.getHealthEntity().getHereditMedicalHistory() != null) {
                String[] strGenetic = response.getHealthEntity().getHereditMedicalHistory().split(",");
                Collections.addAll(geneticList, strGenetic);
                Collections.addAll(geneticShowList, strGenetic);
            }
            mGeneticAdapter.notifyDataSetChanged();
            mGeneticShowAdapter.notifyDataSetChanged();

            pastMedicalList.clear();
            pastMedicalShowList.clear();
            if (response.getHealthEntity().getPastMedicalHistory() != null) {
                String[] strPastMedical = response.getHealthEntity().getPastMedicalHistory().split(",");
                Collections.addAll(pastMedicalList, strPastMedical);
                Collections.addAll(pastMedicalShowList, strPastMedical);
            }
            mPastMedicalAdapter.notifyDataSetChanged();
            mPastMedicalShowAdapter.notifyDataSetChanged();
            showLine();
        }

        // Hospital stays and medications are replaced whether or not the record has a
        // HealthEntity, and every adapter is notified after its list changes.
        hospitalInfos.clear();
        hospitalInfosShow.clear();
        hospitalInfos.addAll(response.getReasonList());
        hospitalInfosShow.addAll(response.getReasonList());
        hospitalInfoAdapter.notifyDataSetChanged();
        hospitalInfoShowAdapter.notifyDataSetChanged();

        medicationInfos.clear();
        medicationInfosShow.clear();
        medicationInfos.addAll(response.getMedicationNameList());
        medicationInfosShow.addAll(response.getMedicationNameList());
        medicalAdapter.notifyDataSetChanged();
        medicalShowAdapter.notifyDataSetChanged();
        // Scrolls to the top and refreshes the add prompts from the newly filled show lists.
        sllHealthInfo.scrollTo(0, 0);
        showListTip();
    }

    private void getHealthInfo(String id) {
        // Fetches the record for id, with the token falling back to an empty string when none is
        // held. The progress indicator is closed in both the error and response callbacks.
        showProgress();
        OkHttpUtils.post().url(new Method().GET_HEALTH_INFO).tag(this)
                .addParams("id", id + "")
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .build().execute(new Callback<HealthInfo>() {
            @Override
            public HealthInfo parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                // The body is parsed into HealthInfo with Gson; onResponse receives the result.
                return new Gson().fromJson(json, HealthInfo.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                closeProgress();
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(HealthInfo response, int id) {
                closeProgress();
                // A successful reply becomes the baseline, fills both panels and the lists, and
                // the read-only panel is shown.
                if (response.isSuccess()) {
                    info = response;
                    setShowContent(response);
                    setEditContent(response);
                    setListViewData(response);
                    svShow.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                } else {
                    // loginFlag 0 triggers loginAgain; the server message is toasted on every
                    // unsuccessful reply.
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void editHealthInfo(LinkedHashMap<String, String> params) {
        // Posts the map from getPostParams to the modify endpoint and parses the reply as a
        // Result.
        showProgress();
        OkHttpUtils.post().url(new Method().MODIFY_HEALTH_INFO).tag(this).params(params)
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                closeProgress();
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(Result response, int id) {
                closeProgress();
                if (response.isSuccess()) {
                    // On success the draft and timer are cleared first, then initData resets the
                    // title bar and reloads, which returns the screen to view mode.
                    clearContent();
                    hideInput(etHeight);
                    showToast(R.string.edit_complete);
                    initData();
                } else {
                    // Unsuccessful replies follow the same rule as getHealthInfo: loginFlag 0
                    // triggers loginAgain, and the message is always toasted.
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies a child screen's result to the edit lists only; cancelled or failed results
        // change nothing. A missing position extra reads as -1.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 9://住院信息
                int position = data.getIntExtra("extras:position", -1);
                HospitalInfo hospitalInfo = (HospitalInfo) data.getSerializableExtra("extras:hospital_info");
                // A null item means the child deleted the entry at position; a non-negative
                // position with an item replaces that entry; otherwise the item is appended.
                // Example: editing index 2 and saving returns position 2 with an item, so set(2,
                // item) runs.
                if (hospitalInfo == null) {//编辑时删除
                    hospitalInfos.remove(position);
                } else if (position >= 0) {//编辑时修改
                    hospitalInfos.set(position, hospitalInfo);
                } else {
                    hospitalInfos.add(hospitalInfo);
                }
                // Only the edit adapter is notified; the show copy is refilled when editing ends.
                hospitalInfoAdapter.notifyDataSetChanged();
                break;
            case 10://用药信息
                int i = data.getIntExtra("extras:position", -1);
                MedicationInfo medicationInfo = (MedicationInfo) data.getSerializableExtra("extras:medication_info");
                if (medicationInfo == null) {//用药信息编辑时删除
                    // Same protocol as the hospital case, applied to medicationInfos.
                    medicationInfos.remove(i);
                } else if (i >= 0) {//编辑时修改
                    medicationInfos.set(i, medicationInfo);
                } else {
                    medicationInfos.add(medicationInfo);
                }
                medicalAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void onItemClickHospital(int position) {
        // Opens HospitalizedActivity for an existing stay, sending its index, the stay itself and
        // is_delete true, so its result can replace or remove that same index through request code
        // 9.
        Intent intent = new Intent();
        intent.setClass(this, HospitalizedActivity.class);
        intent.putExtra("extras:is_delete", true);
        intent.putExtra("extras:position", position);
        intent.putExtra("extras:hospital_info", hospitalInfos.get(position));
        intent.putExtra("extras:client_id", customerId);
        startActivityForResult(intent, 9);
    }

    public void onItemClickMedication(int position) {
        // Same as onItemClickHospital for medications, using MedicationActivity and request code
        // 10.
        Intent intent = new Intent();
        intent.setClass(this, MedicationActivity.class);
        intent.putExtra("extras:is_delete", true);
        intent.putExtra("extras:position", position);
        intent.putExtra("extras:client_id", customerId);
        intent.putExtra("extras:medication_info", medicationInfos.get(position));
        startActivityForResult(intent, 10);
    }

    private LinkedHashMap<String, String> getPostParams() {
        // Collects every field into form parameters in insertion order. Picker values go through
        // conversion, typed numbers are sent as typed, BMI is the computed text, and stays and
        // medications go as JSON arrays from Gson.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (BaseApplication.token != null) {
            params.put("token", BaseApplication.token);
        } else {
            params.put("token", "");
        }
        params.put("id", customerId + "");
        params.put("height", etHeight.getText().toString());
        params.put("weight", etWeight.getText().toString());
        params.put("waist", etWaist.getText().toString());
        params.put("bmi", tvConstitutionEdit.getText().toString());
        params.put("healthSelfRating", conversion(tvHealthEvaluation));
        params.put("selfCareSelfRating", conversion(tvSelfAbility));
        params.put("physicalCondition", conversion(tvPhysicalConditions));
        params.put("chronicDisease", conversion(tvChronic));
        params.put("smokingSituationDay", conversion(tvDaySmoke));
        params.put("drinkSituation", conversion(tvDrink));
        params.put("sleepSituationDay", conversion(tvDaySleep));
        params.put("physicalExercise", conversion(tvPhysicalExercise));
        params.put("exerciseAmountWeek", etWeeklyExercise.getText().toString());
        params.put("exerciseAmountEvery", etAmountExercise.getText().toString());
        params.put("foodHabits", conversion(tvEat));
        params.put("foodPreference", conversion(tvEatPreferences));
        params.put("psychologicalFeature", conversion(tvPsychological));
        params.put("formFeature", conversion(tvPhysicalCharacteristics));
        params.put("isMedication", conversion(tvWhetherMedication));
        params.put("dementiaPrecursor", conversion(tvDementia));
        params.put("existingSymptoms", conversion(tvExistingSymptoms));
        params.put("exhaustFacilities", conversion(tvExhaustFacilities));
        params.put("fuelType", conversion(tvFuel));
        params.put("drinkingWater", conversion(tvWater));
        params.put("toilet", conversion(tvWc));
        params.put("pet", conversion(tvPet));
        params.put("skeletonDisease", conversion(tvBonesEdit));
        params.put("cavityDisease", conversion(tvMouthEdit));
        params.put("drugAllergyHistory", conversion(tvDrugAllergy));
        params.put("familyMedicalHistory", conversion(tvFamily));
        // Non-blank genetic rows are joined with commas: rows A, blank and B become A,B, and only
        // blank rows give an empty string.
        String hereditMedical = "";
        for (int i = 0; i < geneticList.size(); i++) {
            if (!geneticList.get(i).isEmpty()) {
                if (!hereditMedical.isEmpty()) {
                    hereditMedical += ",";
                }
                hereditMedical += geneticList.get(i);
            }
        }
        params.put("hereditMedicalHistory", hereditMedical);
        // Past-history rows are joined by the same rule as the genetic rows.
        String pastMedical = "";
        for (int i = 0; i < pastMedicalList.size(); i++) {
            if (!pastMedicalList.get(i).isEmpty()) {
                if (!pastMedical.isEmpty()) {
                    pastMedical += ",";
                }
                pastMedical += pastMedicalList.get(i);
            }
        }
        params.put("pastMedicalHistory", pastMedical);
        params.put("bloodPressureSituation", conversion(tvBloodPressure));
        params.put("bloodSugarSituation", conversion(tvBloodSugar));
        params.put("chineseMedicinePhysique", conversion(tvChinessConstitution));
        params.put("cardiovascularDisease", conversion(tvCardiovascular));
        params.put("kidneyDisease", conversion(tvKidney));
        params.put("heartDisease", conversion(tvHeart));
        params.put("ocularDisease", conversion(tvEye));
        // The edit lists, including changes made through child screens, are serialised whole.
        params.put("hospitalHistorys", new Gson().toJson(hospitalInfos));
        params.put("medicationInfos", new Gson().toJson(medicationInfos));
        params.put("sleepQuality", conversion(tvSleepQuality));
        return params;
    }

    private String conversion(TextView tv) {
        // Returns the view's text, or an empty string when StringUtils.isEmpty reports it empty. A
        // hint is not part of getText, so a picker showing only its hint is sent as empty.
        if (!StringUtils.isEmpty(tv.getText().toString()) &&
                !StringUtils.isEmpty(tv.getText().toString())) {
            return tv.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Reports whether the edit panel differs from the baseline in info, which the cancel path uses
     * to decide whether to confirm. With no baseline (the load failed, or the record has no
     * HealthEntity) nothing counts as changed. Returns at the first difference found.
     */
    private boolean isModify() {
        if (info == null || info.getHealthEntity() == null) {
            return false;
        }
        // Typed numbers count as changed when non-empty and either exactly 0 or different from the
        // stored value's string form. Example: stored 170 and typed 170 match, while typed 170.0
        // does not. A null stored value becomes the text null, which no typed number matches. An
        // emptied field is not compared.
        if (!etHeight.getText().toString().isEmpty()) {
            if (etHeight.getText().toString().equals("0") || !etHeight.getText().toString().trim().equals(info.getHealthEntity().getHeight() + "")) {
                return true;
            }
        }
        if (!etWeight.getText().toString().isEmpty()) {
            if (etWeight.getText().toString().equals("0") || !etWeight.getText().toString().trim().equals(info.getHealthEntity().getWeight() + "")) {
                return true;
            }
        }
        if (!etWaist.getText().toString().isEmpty()) {
            if (etWaist.getText().toString().equals("0") || !etWaist.getText().toString().trim().equals(info.getHealthEntity().getWaist() + "")) {
                return true;
            }
        }
        // The BMI text is compared even when empty, against the stored BMI's string form or an
        // empty string.
        if (!tvConstitutionEdit.getText().toString().trim().equals(StringUtils.isEmpty(info.getHealthEntity().getBmi() + "") ? "" : info.getHealthEntity().getBmi() + "")) {
            return true;
        }

        // Exercise amounts use the same rule as height, weight and waist, without the separate
        // test for 0.
        if (!etAmountExercise.getText().toString().isEmpty() && !etAmountExercise.getText().toString().trim().equals(info.getHealthEntity().getExerciseAmountEvery() + "")) {
            return true;
        }
        if (!etWeeklyExercise.getText().toString().isEmpty() && !etWeeklyExercise.getText().toString().trim().equals(info.getHealthEntity().getExerciseAmountWeek() + "")) {
            return true;
        }
        // Each picker counts as changed only when it holds text that differs from the stored
        // value; a picker without text is skipped.
        if (!StringUtils.isEmpty(tvHealthEvaluation.getText().toString()) && !tvHealthEvaluation.getText().toString().equals(info.getHealthEntity().getHealthSelfRating())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvSelfAbility.getText().toString()) && !tvSelfAbility.getText().toString().equals(info.getHealthEntity().getSelfCareSelfRating())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvPhysicalConditions.getText().toString()) && !tvPhysicalConditions.getText().toString().equals(info.getHealthEntity().getPhysicalCondition())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvChronic.getText().toString()) && !tvChronic.getText().toString().equals(info.getHealthEntity().getChronicDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvDaySmoke.getText().toString()) && !tvDaySmoke.getText().toString().equals(info.getHealthEntity().getSmokingSituationDay())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvDrink.getText().toString()) && !tvDrink.getText().toString().equals(info.getHealthEntity().getDrinkSituation())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvDaySleep.getText().toString()) && !tvDaySleep.getText().toString().equals(info.getHealthEntity().getSleepSituationDay())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvSleepQuality.getText().toString()) && !tvSleepQuality.getText().toString().equals(info.getHealthEntity().getSleepQuality())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvPhysicalExercise.getText().toString()) && !tvPhysicalExercise.getText().toString().equals(info.getHealthEntity().getPhysicalExercise())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvEat.getText().toString()) && !tvEat.getText().toString().equals(info.getHealthEntity().getFoodHabits())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvEatPreferences.getText().toString()) && !tvEatPreferences.getText().toString().equals(info.getHealthEntity().getFoodPreference())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvPsychological.getText().toString()) && !tvPsychological.getText().toString().equals(info.getHealthEntity().getPsychologicalFeature())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvPhysicalCharacteristics.getText().toString()) && !tvPhysicalCharacteristics.getText().toString().equals(info.getHealthEntity().getFormFeature())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvWhetherMedication.getText().toString()) && !tvWhetherMedication.getText().toString().equals(info.getHealthEntity().getIsMedication())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvDementia.getText().toString()) && !tvDementia.getText().toString().equals(info.getHealthEntity().getDementiaPrecursor())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvExistingSymptoms.getText().toString()) && !tvExistingSymptoms.getText().toString().equals(info.getHealthEntity().getExistingSymptoms())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvExhaustFacilities.getText().toString()) && !tvExhaustFacilities.getText().toString().equals(info.getHealthEntity().getExhaustFacilities())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvFuel.getText().toString()) && !tvFuel.getText().toString().equals(info.getHealthEntity().getFuelType())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvWater.getText().toString()) && !tvWater.getText().toString().equals(info.getHealthEntity().getDrinkingWater())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvWc.getText().toString()) && !tvWc.getText().toString().equals(info.getHealthEntity().getToilet())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvPet.getText().toString()) && !tvPet.getText().toString().equals(info.getHealthEntity().getPet())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvDrugAllergy.getText().toString()) && !tvDrugAllergy.getText().toString().equals(info.getHealthEntity().getDrugAllergyHistory())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvFamily.getText().toString()) && !tvFamily.getText().toString().equals(info.getHealthEntity().getFamilyMedicalHistory())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvBloodPressure.getText().toString()) && !tvBloodPressure.getText().toString().equals(info.getHealthEntity().getBloodPressureSituation())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvBonesEdit.getText().toString()) && !tvBonesEdit.getText().toString().equals(info.getHealthEntity().getSkeletonDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvMouthEdit.getText().toString()) && !tvMouthEdit.getText().toString().equals(info.getHealthEntity().getCavityDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvBloodSugar.getText().toString()) && !tvBloodSugar.getText().toString().equals(info.getHealthEntity().getBloodSugarSituation())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvChinessConstitution.getText().toString()) && !tvChinessConstitution.getText().toString().equals(info.getHealthEntity().getChineseMedicinePhysique())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvCardiovascular.getText().toString()) && !tvCardiovascular.getText().toString().equals(info.getHealthEntity().getCardiovascularDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvKidney.getText().toString()) && !tvKidney.getText().toString().equals(info.getHealthEntity().getKidneyDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvHeart.getText().toString()) && !tvHeart.getText().toString().equals(info.getHealthEntity().getHeartDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(tvEye.getText().toString()) && !tvEye.getText().toString().equals(info.getHealthEntity().getOcularDisease())) {
            return true;
        }
        // Genetic and past-history rows are joined as in getPostParams and compared with the
        // stored string, but only when a stored string exists.
        String hereditMedical = "";
        for (int i = 0; i < geneticList.size(); i++) {
            if (!geneticList.get(i).isEmpty()) {
                if (!hereditMedical.isEmpty()) {
                    hereditMedical += ",";
                }
                hereditMedical += geneticList.get(i);
            }
        }
        if (info.getHealthEntity().getHereditMedicalHistory() != null && !hereditMedical.equals(info.getHealthEntity().getHereditMedicalHistory() + "")) {
            return true;
        }
        String pastMedical = "";
        for (int i = 0; i < pastMedicalList.size(); i++) {
            if (!pastMedicalList.get(i).isEmpty()) {
                if (!pastMedical.isEmpty()) {
                    pastMedical += ",";
                }
                pastMedical += pastMedicalList.get(i);
            }
        }
        if (info.getHealthEntity().getPastMedicalHistory() != null && !pastMedical.equals(info.getHealthEntity().getPastMedicalHistory() + "")) {
            return true;
        }
        // Stays and medications are not part of the comparison, so editing only those returns
        // false here.
        return false;
    }

    @OnTextChanged({R.id.et_height, R.id.et_weight})
    public void onTextChanged(CharSequence text) {
        String height = etHeight.getText().toString();
        String weight = etWeight.getText().toString();
        if (!height.isEmpty() && !weight.isEmpty()) {
            // Both values must parse as numbers (decimals too), or Double.parseDouble throws.
            String result = getConstitution(Double.parseDouble(height), Double.parseDouble(weight));
            tvConstitutionEdit.setText(result);
        } else {
            tvConstitutionEdit.setText("");
        }
    }

    @OnFocusChange({R.id.et_height, R.id.et_weight, R.id.et_waist, R.id.et_weekly_exercise, R.id.et_amount_exercise})
    public void onFocusChange(View view, boolean hasFocus) {
        EditTextWithDel editTextWithDel = (EditTextWithDel) view;
        editTextWithDel.onFocusChange(view, hasFocus);
    }

    @Override
    public void onMultChoose(String arr, int type) {
        if (!arr.isEmpty()) {
            tv.setText(arr);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        } else {
            tv.setText("");
            tv.setHint(R.string.please_choose_mult);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_next), null);
        }
    }

    /**
     * Snapshots the edit panel as HealthInfo JSON in the shape initData reads back. The autosave
     * calls it on the UI thread.
     */
    public String setJsonContent() {
        HealthInfo healthInfo = new HealthInfo();
        // An inner HealthEntity can only be created through an outer HealthInfo instance, so a
        // separate one is made for that.
        HealthInfo.HealthEntity healthEntity = new HealthInfo().new HealthEntity();
        healthEntity.setCustomerId(customerId);
        // Typed numbers are stored as typed, and picker values go through conversion, matching
        // what getPostParams sends.
        healthEntity.setHeight(etHeight.getText().toString());
        healthEntity.setWeight(etWeight.getText().toString());
        healthEntity.setWaist(etWaist.getText().toString());
        healthEntity.setBmi(tvConstitutionEdit.getText().toString());
        healthEntity.setFamilyMedicalHistory(conversion(tvFamily));
        healthEntity.setDrugAllergyHistory(conversion(tvDrugAllergy));
        healthEntity.setPet(conversion(tvPet));
        healthEntity.setToilet(conversion(tvWc));
        healthEntity.setDrinkingWater(conversion(tvWater));
        healthEntity.setFuelType(conversion(tvFuel));
        healthEntity.setExhaustFacilities(conversion(tvExhaustFacilities));
        healthEntity.setExistingSymptoms(conversion(tvExistingSymptoms));
        healthEntity.setDementiaPrecursor(conversion(tvDementia));
        healthEntity.setIsMedication(conversion(tvWhetherMedication));
        healthEntity.setFormFeature(conversion(tvPhysicalCharacteristics));
        healthEntity.setPsychologicalFeature(conversion(tvPsychological));
        healthEntity.setFoodPreference(conversion(tvEatPreferences));
        healthEntity.setFoodHabits(conversion(tvEat));
        // The two exercise amounts are trimmed before being stored.
        healthEntity.setExerciseAmountEvery(etAmountExercise.getText().toString().trim().isEmpty() ? "" : etAmountExercise.getText().toString().trim());
        healthEntity.setExerciseAmountWeek(!etWeeklyExercise.getText().toString().trim().isEmpty() ? etWeeklyExercise.getText().toString().trim() : "");
        healthEntity.setPhysicalExercise(conversion(tvPhysicalExercise));
        healthEntity.setSleepSituationDay(conversion(tvDaySleep));
        healthEntity.setDrinkSituation(conversion(tvDrink));
        healthEntity.setSmokingSituationDay(conversion(tvDaySmoke));
        healthEntity.setChronicDisease(conversion(tvChronic));
        healthEntity.setPhysicalCondition(conversion(tvPhysicalConditions));
        healthEntity.setSelfCareSelfRating(conversion(tvSelfAbility));
        healthEntity.setHealthSelfRating(conversion(tvHealthEvaluation));
        healthEntity.setSkeletonDisease(conversion(tvBonesEdit));
        healthEntity.setCavityDisease(conversion(tvMouthEdit));
        // Rows are joined with the same blank-skipping rule as getPostParams.
        String pastMedical = "";
        for (int i = 0; i < pastMedicalList.size(); i++) {
            if (!pastMedicalList.get(i).isEmpty()) {
                if (!pastMedical.isEmpty()) {
                    pastMedical += ",";
                }
                pastMedical += pastMedicalList.get(i);
            }
        }
        String hereditMedical = "";
        for (int i = 0; i < geneticList.size(); i++) {
            if (!geneticList.get(i).isEmpty()) {
                if (!hereditMedical.isEmpty()) {
                    hereditMedical += ",";
                }
                hereditMedical += geneticList.get(i);
            }
        }
        healthEntity.setHereditMedicalHistory(hereditMedical);
        healthEntity.setPastMedicalHistory(pastMedical);
        healthEntity.setBloodPressureSituation(conversion(tvBloodPressure));
        healthEntity.setBloodSugarSituation(conversion(tvBloodSugar));
        healthEntity.setChineseMedicinePhysique(conversion(tvChinessConstitution));
        healthEntity.setCardiovascularDisease(conversion(tvCardiovascular));
        healthEntity.setKidneyDisease(conversion(tvKidney));
        healthEntity.setHeartDisease(conversion(tvHeart));
        healthEntity.setOcularDisease(conversion(tvEye));
        healthEntity.setSleepQuality(conversion(tvSleepQuality));

        // The edit lists are attached directly and serialised by toJson below, so the snapshot
        // reflects them at the moment of the call.
        healthInfo.setReasonList(hospitalInfos);
        healthInfo.setMedicationNameList(medicationInfos);
        healthInfo.setHealthEntity(healthEntity);

        return new Gson().toJson(healthInfo);
    }

    public void startTime() {
        // Starts the autosave only in edit mode, detected by the right button's text, so callers
        // set that text to complete first.
        if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();
            // The first save runs 10 s after scheduling and then repeats every 10 s. The Timer's
            // own thread hands each save to the UI thread, which owns the views and the lists.
            // Each run stores setJsonContent() under the current user's id with the state
            // "HealthInfo", which initData later uses to reopen the draft.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> SharePreferencesUtil.setContent(HealthInfoActivity.this,
                            BaseApplication.userInfo.getId() + "",
                            BaseApplication.userInfo.isXiamen(),
                            "HealthInfo", setJsonContent()));
                }
            }, 10000, 10000);//10秒后执行，每隔10秒执行一次
        }
    }

    public void clearContent() {
        // Drops the stored draft through SharePreferencesUtil and stops the autosave. A cancelled
        // Timer cannot schedule again, so startTime creates a new one on the next edit.
        SharePreferencesUtil.clearContent(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the autosave so no save is queued after the screen is gone; this method leaves any
        // stored draft in place for initData to reopen.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
