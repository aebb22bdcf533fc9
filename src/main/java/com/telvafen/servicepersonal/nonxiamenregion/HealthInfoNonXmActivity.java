/*
 * Shows one customer's health record in a read-only panel and lets the user edit and save it in a
 * second panel on the same screen. On start, the record comes from one of two places. If the
 * stored entry state is "HealthInfo", a JSON draft is read back through SharePreferencesUtil and
 * the edit panel opens directly. Otherwise a POST to GET_HEALTH_INFO fills both panels and the
 * history, stay and medication lists. The right title button switches show mode to edit mode; in
 * edit mode it checks five required picker fields before getPostParams gathers every widget into
 * the MODIFY_HEALTH_INFO request. While editing, a Timer writes a setJsonContent draft every 10
 * seconds until clearContent or onDestroy cancels it, and isModify compares the edit widgets
 * against info, the last record loaded.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.telvafen.servicepersonal.customer.HospitalizedActivity;
import com.telvafen.servicepersonal.customer.MedicationActivity;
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
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;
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
import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the AlertDialogFragment choice listener, so multi-choice results come back to this
 * screen through onMultChoose.
 */
public class HealthInfoNonXmActivity extends BaseActivity implements AlertDialogFragment.OnDialogChoiceListener{
    @BindView(R.id.tv_constitution_show)
    TextView tvConstitutionShow;
    /**
     * Customer id taken from the launching intent, or from the draft's HealthEntity when a draft
     * is restored in initData. It is sent as "id" by both the load and the save, and passed to the
     * stay and medication screens as "extras:client_id".
     */
    private String customerId;
    @BindView(R.id.sll_health_info)
    ScrollView sllHealthInfo;
    @BindView(R.id.gugejibing)
    TextView gugejibing;
    @BindView(R.id.kouqiangjibing)
    TextView kouqiangjibing;
    /**
     * Editable rows of the hereditary history. It may hold empty strings for rows just added by
     * tv_add_genetic until the user types into them. It is filled by split and read back by
     * getPostParams and isModify.
     */
    private ArrayList<String> geneticList = new ArrayList<String>();
    /**
     * Read-only copy of the hereditary history for the show panel. split fills it alongside
     * geneticList, but adding or removing edit rows does not change it until the next split.
     */
    private ArrayList<String> geneticShowList = new ArrayList<String>();
    /**
     * Read-only copy of the past medical history for the show panel, filled by split together with
     * pastMedicalList.
     */
    private ArrayList<String> pastMedicalShowList = new ArrayList<String>();
    private ArrayList<String> pastMedicalList = new ArrayList<String>();
    /**
     * Stays and medications shared by the show and edit list views. setListData refills them from
     * the server, and onActivityResult appends entries returned by the child screens.
     */
    private List<HospitalInfo> hospitalInfos = new ArrayList<>();
    private List<MedicationInfo> medicationInfos = new ArrayList<>();
    @BindView(R.id.sv_show)
    LinearLayout svShow;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_height_show)
    TextView tvHeightShow;
    @BindView(R.id.tv_weight_show)
    TextView tvWeightShow;
    @BindView(R.id.tv_waist_show)
    TextView tvWaistShow;
    @BindView(R.id.tv_health_evaluation_show)
    TextView tvHealthEvaluationShow;
    @BindView(R.id.tv_self_ability_show)
    TextView tvSelfAbilityShow;
    @BindView(R.id.tv_physical_conditions_show)
    TextView tvPhysicalConditionsShow;
    @BindView(R.id.tv_chronic_show)
    TextView tvChronicShow;
    @BindView(R.id.tv_day_smoke_show)
    TextView tvDaySmokeShow;
    @BindView(R.id.tv_drink_show)
    TextView tvDrinkShow;
    @BindView(R.id.tv_day_sleep_show)
    TextView tvDaySleepShow;
    @BindView(R.id.tv_sleep_quality_show)
    TextView tvSleepQualityShow;
    @BindView(R.id.tv_physical_exercise_show)
    TextView tvPhysicalExerciseShow;
    @BindView(R.id.tv_weekly_exercise_show)
    TextView tvWeeklyExerciseShow;
    @BindView(R.id.tv_amount_exercise_show)
    TextView tvAmountExerciseShow;
    @BindView(R.id.tv_eat_show)
    TextView tvEatShow;
    @BindView(R.id.tv_eat_preferences_show)
    TextView tvEatPreferencesShow;
    @BindView(R.id.tv_psychological_show)
    TextView tvPsychologicalShow;
    @BindView(R.id.tv_physical_characteristics_show)
    TextView tvPhysicalCharacteristicsShow;
    @BindView(R.id.tv_whether_medication_show)
    TextView tvWhetherMedicationShow;
    @BindView(R.id.tv_dementia_show)
    TextView tvDementiaShow;
    @BindView(R.id.tv_existing_symptoms_show)
    TextView tvExistingSymptomsShow;
    @BindView(R.id.tv_exhaust_facilities_show)
    TextView tvExhaustFacilitiesShow;
    @BindView(R.id.tv_fuel_show)
    TextView tvFuelShow;
    @BindView(R.id.tv_water_show)
    TextView tvWaterShow;
    @BindView(R.id.tv_wc_show)
    TextView tvWcShow;
    @BindView(R.id.tv_pet_show)
    TextView tvPetShow;
    @BindView(R.id.tv_drug_allergy_show)
    TextView tvDrugAllergyShow;
    @BindView(R.id.tv_family_show)
    TextView tvFamilyShow;
    @BindView(R.id.tv_blood_pressure_show)
    TextView tvBloodPressureShow;
    @BindView(R.id.tv_blood_sugar_show)
    TextView tvBloodSugarShow;
    @BindView(R.id.tv_chiness_constitution_show)
    TextView tvChinessConstitutionShow;
    @BindView(R.id.tv_cardiovascular_show)
    TextView tvCardiovascularShow;
    @BindView(R.id.tv_kidney_show)
    TextView tvKidneyShow;
    @BindView(R.id.tv_heart_show)
    TextView tvHeartShow;
    @BindView(R.id.tv_eye_show)
    TextView tvEyeShow;
    private TextView tv;
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_existing_symptoms)
    TextView tvExistingSymptoms;
    @BindView(R.id.tv_exhaust_facilities)
    TextView tvExhaustFacilities;
    @BindView(R.id.tv_physical_characteristics)
    TextView tvPhysicalCharacteristics;
    @BindView(R.id.tv_physical_exercise)
    TextView tvPhysicalExercise;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_eat_preferences)
    TextView tvEatPreferences;
    @BindView(R.id.tv_psychological)
    TextView tvPsychological;
    @BindView(R.id.tv_whether_medication)
    TextView tvWhetherMedication;
    @BindView(R.id.tv_dementia)
    TextView tvDementia;
    @BindView(R.id.tv_fuel)
    TextView tvFuel;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.tv_drug_allergy)
    TextView tvDrugAllergy;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_add_genetic)
    TextView tvAddGenetic;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_chiness_constitution)
    TextView tvChinessConstitution;
    @BindView(R.id.tv_cardiovascular)
    TextView tvCardiovascular;
    @BindView(R.id.tv_add_hospital)
    TextView tvAddHospital;
    @BindView(R.id.tv_add_hospital_show)
    TextView tvAddHospitalShow;
    @BindView(R.id.lv_recent_hospital)
    ListViewNoScroll lvRecentHospital;
    @BindView(R.id.lv_recent_hospital_show)
    ListViewNoScroll lvRecentHospitalShow;
    @BindView(R.id.tv_add_medical)
    TextView tvAddMedical;
    @BindView(R.id.tv_add_medical_show)
    TextView tvAddMedicalShow;
    @BindView(R.id.lv_recent_medication)
    ListViewNoScroll lvRecentMedication;
    @BindView(R.id.lv_recent_medication_show)
    ListViewNoScroll lvRecentMedicationShow;
    @BindView(R.id.lv_add_genetic)
    MyRecyclerView lvAddGenetic;
    @BindView(R.id.lv_add_genetic_show)
    ListViewNoScroll lvAddGeneticShow;
    @BindView(R.id.tv_add_past_medical)
    TextView tvAddPastMedical;
    @BindView(R.id.lv_add_past_medication)
    MyRecyclerView lvAddPastMedication;
    @BindView(R.id.lv_add_past_medication_show)
    ListViewNoScroll lvAddPastMedicationShow;
    @BindView(R.id.tv_show_toast)
    TextView tvShowToast;
    @BindView(R.id.line_family)
    View lineFamily;
    @BindView(R.id.line_disease)
    View lineDisease;
    @BindView(R.id.tv_kidney)
    TextView tvKidney;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.tv_eye)
    TextView tvEye;
    @BindView(R.id.et_height)
    EditTextWithDel etHeight;
    @BindView(R.id.et_weight)
    EditTextWithDel etWeight;
    @BindView(R.id.et_waist)
    EditTextWithDel etWaist;
    @BindView(R.id.tv_health_evaluation)
    TextView tvHealthEvaluation;
    @BindView(R.id.tv_self_ability)
    TextView tvSelfAbility;
    @BindView(R.id.tv_physical_conditions)
    TextView tvPhysicalConditions;
    @BindView(R.id.tv_day_smoke)
    TextView tvDaySmoke;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_day_sleep)
    TextView tvDaySleep;
    @BindView(R.id.tv_sleep_quality)
    TextView tvSleepQuality;
    @BindView(R.id.tv_chronic)
    TextView tvChronic;
    @BindView(R.id.et_weekly_exercise)
    EditTextWithDel etWeeklyExercise;
    @BindView(R.id.et_amount_exercise)
    EditTextWithDel etAmountExercise;
    @BindView(R.id.tv_constitution_edit)
    TextView tvConstitutionEdit;
    @BindView(R.id.tv_gugejibing)
    TextView tvGugejibing;
    @BindView(R.id.tv_kouqiangjibing)
    TextView tvKouqiangjibing;
    //包含信息对象
    private HealthInfo info;
    public boolean onlyShow;
    //判断是左侧点击取消还是跳转上一个界面
    int isEditOrShow = 0;//0为初始页面，1为编辑页面
    /**
     * The four history adapters are created once in setListView; notifyLists and the add-row
     * clicks need them to exist.
     */
    private PastMedicalAdapter mPastMedicalAdapter;
    private PastMedicalShowAdapter mPastMedicalShowAdapter;
    private GeneticAdapter mGeneticAdapter;
    private GeneticShowAdapter mGeneticShowAdapter;
    /**
     * Read from the launching intent. When true, initData shows the right title button and hides
     * tvShowToast; when false it hides the button, so edit mode cannot be entered from this
     * screen.
     */
    boolean isDeath;
    /**
     * Created by startTime on each entry into edit mode and cancelled by clearContent and
     * onDestroy.
     */
    Timer timer;

    //编辑页面必填项都已填写时，右上角按钮高亮
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Attached to the five required picker fields in initView. After any change in edit mode,
        // it checks whether all five hold text and sets the right button to full or half opacity.
        // Only the first field is trimmed before its empty test here, while initData and onClick
        // trim all five.
        @Override
        public void afterTextChanged(Editable s) {
            if (isEditOrShow == 1) {
                if (!tvPhysicalConditions.getText().toString().trim().isEmpty() && !tvChronic.getText().toString().isEmpty()
                        && !tvPhysicalExercise.getText().toString().isEmpty() && !gugejibing.getText().toString().isEmpty()
                        && !kouqiangjibing.getText().toString().isEmpty()) {
                    // 0xffffffff is opaque white, marking the complete button as ready; the colour
                    // is only a hint, because onClick still validates each field on submit.
                    setTvRightColor(0xffffffff);
                } else {
                    // 0x80FFFFFF is the same white with alpha 0x80, which is 128 of 255, about
                    // half opacity.
                    setTvRightColor(0x80FFFFFF);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonxm_health_info;
    }

    /**
     * Reads the customer id and the two boolean flags from the launching intent through
     * ActivityUtils, before the content layout is set.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        customerId = ActivityUtils.getStringExtra(this);
        onlyShow = ActivityUtils.getBooleanExtra(this);
        isDeath = ActivityUtils.getBooleanValueExtra(this);
    }

    /**
     * Makes the scroll view focusable, hooks the required fields to textWatcher, installs the
     * scroll focus handling, builds the list adapters and sets the divider lines. notifyLists and
     * setListData use the adapters built here, so this must have run before initData reaches them.
     */
    @Override
    public void initView() {
        //打开页面直接获取焦点.
        sllHealthInfo.setFocusable(true);
        sllHealthInfo.setFocusableInTouchMode(true);
        // Starts the page at the top of the scroll content.
        sllHealthInfo.scrollTo(0,0);
        // These five views are the same five that onClick requires before a save, so the button
        // colour tracks exactly the fields that would block it.
        tvPhysicalConditions.addTextChangedListener(textWatcher);
        tvChronic.addTextChangedListener(textWatcher);
        tvPhysicalExercise.addTextChangedListener(textWatcher);
        gugejibing.addTextChangedListener(textWatcher);
        kouqiangjibing.addTextChangedListener(textWatcher);
        //ScrollView中的EditText失去焦点的问题，通过获取焦点的时间差解决
        scllowEdit();
        // showLine runs right after, while the show lists are still empty, so both divider lines
        // start hidden until setListData fills the lists.
        setListView();
        showLine();
    }

    /**
     * Resets the title bar to show mode, then takes one of two paths: restore the stored draft
     * into the edit panel, or load the record from the server. editHealthInfo also calls this
     * after a successful save, to reset the title bar and reload.
     */
    @Override
    public void initData() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.health_info_title);
        setTvRightName(R.string.edit);
        isEditOrShow = 0;
        // The isDeath branch below decides the final visibility of the right button.
        getTvRight().setVisibility(View.VISIBLE);
        // tvShowToast and the right button are shown in opposite cases, so exactly one of them is
        // visible after this block.
        if(isDeath){
            tvShowToast.setVisibility(View.GONE);
            getTvRight().setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            getTvRight().setVisibility(View.GONE);
        }
        // Draft path: the screen reopens straight in edit mode with the content saved by the
        // timer, instead of fetching from the server.
        if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            info = new HealthInfo();
            // info now holds the draft, not a server record, so isModify and the discard dialog
            // compare against and revert to the draft's values on this path.
            info = new Gson().fromJson(SharePreferencesUtil.getValue(this), HealthInfo.class);
            // The draft carries the customer id in its HealthEntity, which replaces the id read
            // from the intent.
            customerId = info.getHealthEntity().getCustomerId();
            svShow.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            setTitleName(R.string.health_info_title_edit);
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            // Only the edit panel is filled on this path; the show panel and the stay and
            // medication lists stay empty because setJsonContent writes none of them.
            setEditContent(info);
            // The draft's comma-joined histories become edit and show rows; for example "a,b"
            // gives the rows a and b in both lists.
            split(geneticList, geneticShowList, info.getHealthEntity().getHereditMedicalHistory());
            split(pastMedicalList, pastMedicalShowList, info.getHealthEntity().getPastMedicalHistory());
            notifyLists();
            // Set only after setEditContent, so textWatcher skipped the changes made while
            // filling; the explicit check below sets the button colour once instead.
            isEditOrShow = 1;

            // Same five-field test as textWatcher, but every field is trimmed here, so a field
            // holding only spaces counts as empty.
            if (!MaStringUtil.isEmpty(tvPhysicalConditions.getText().toString().trim()) && !MaStringUtil.isEmpty(tvChronic.getText().toString().trim())
                    && !MaStringUtil.isEmpty(tvPhysicalExercise.getText().toString().trim()) && !MaStringUtil.isEmpty(gugejibing.getText().toString().trim())
                    && !MaStringUtil.isEmpty(kouqiangjibing.getText().toString().trim())) {
                setTvRightColor(0xffffffff);
            } else {
                setTvRightColor(0x80FFFFFF);
            }

            // The right button already reads complete, set just above, so the guard in startTime
            // passes and the draft timer starts.
            startTime();
        }else {
            // Load path: the response fills both panels and the lists and leaves the show panel
            // visible.
            getHealthInfo(customerId);
        }
    }

    @Override
    public int setTitleResource() {
        return R.string.health_info_title;
    }

    /**
     * Makes the scroll view take focus ahead of its children, and pulls focus to it on every
     * touch. The listener returns false, so the touch is not consumed and scrolling and child
     * clicks still receive it.
     */
    public void scllowEdit(){
        //ScrollView先于子控件获取焦点
        sllHealthInfo.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sllHealthInfo.setFocusable(true);
        sllHealthInfo.setFocusableInTouchMode(true);
        // Each touch anywhere in the scroll area moves focus off any edit field inside it.
        sllHealthInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.requestFocus();
                return false;
            }
        });

    }

    /**
     * One Butter Knife handler for every clickable in both modes. The title view takes focus
     * first, so any edit field loses focus before a picker opens or the form is read.
     */
    @OnClick({R.id.tv_health_evaluation, R.id.tv_self_ability, R.id.tv_physical_conditions, R.id.tv_chronic, R.id.gugejibing,R.id.kouqiangjibing,R.id.tv_day_smoke,
            R.id.tv_drink, R.id.tv_day_sleep, R.id.tv_sleep_quality, R.id.tv_physical_exercise,R.id.tv_eat,R.id.tv_eat_preferences, R.id.tv_psychological, R.id.tv_physical_characteristics,
            R.id.tv_whether_medication, R.id.tv_dementia, R.id.tv_existing_symptoms, R.id.tv_exhaust_facilities, R.id.tv_fuel, R.id.tv_wc, R.id.tv_water,
            R.id.tv_pet, R.id.tv_drug_allergy, R.id.tv_family, R.id.tv_right, R.id.tv_add_genetic, R.id.tv_blood_pressure, R.id.tv_blood_sugar,
            R.id.tv_chiness_constitution, R.id.tv_cardiovascular, R.id.tv_add_medical, R.id.tv_add_past_medical,R.id.tv_add_hospital, R.id.tv_kidney, R.id.tv_heart,
            R.id.tv_eye})
    public void onClick(View view) {
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        // Only the two child-screen cases use this intent; the others leave it unused.
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.tv_right:
                // Users for whom getSingleProject is false get a toast and neither enter edit mode
                // nor save.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // The visible panel picks the action. From show mode the button switches to edit
                // mode; from edit mode the same button submits.
                if (svShow.getVisibility() == View.VISIBLE) {//显示界面转向编辑界面
                    svShow.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    setTitleName(R.string.health_info_title_edit);
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    isEditOrShow = 1;

                    // The colour is recomputed here because textWatcher ignored earlier fills
                    // while isEditOrShow was 0.
                    if(!MaStringUtil.isEmpty(tvPhysicalConditions.getText().toString().trim()) &&!MaStringUtil.isEmpty(tvChronic.getText().toString().trim())
                            && !MaStringUtil.isEmpty(tvPhysicalExercise.getText().toString().trim()) && !MaStringUtil.isEmpty(gugejibing.getText().toString().trim())
                            && !MaStringUtil.isEmpty(kouqiangjibing.getText().toString().trim()) ){
                        setTvRightColor(0xffffffff);
                    } else {
                        setTvRightColor(0x80FFFFFF);
                    }
                    // Must follow setTvRightName(R.string.complete), since startTime only
                    // schedules the timer when the button text equals complete.
                    startTime();
                } else {//编辑界面提交
                    String height = etHeight.getText().toString();
                    String weight = etWeight.getText().toString();
                    String waist = etWaist.getText().toString();

                    // The five required values are trimmed, so a field holding only spaces fails
                    // its check.
                    String ph = tvPhysicalConditions.getText().toString().trim();
                    String chronic = tvChronic.getText().toString().trim();
                    String physicalExercise = tvPhysicalExercise.getText().toString().trim();
                    // This local shadows the field of the same name, so the view is read through
                    // this.gugejibing.
                    String gugejibing = this.gugejibing.getText().toString().trim();
                    String kouqiangjibing = this.kouqiangjibing.getText().toString().trim();
                    // The checks run in a fixed order and stop at the first empty field, whose
                    // toast names it; nothing is sent until all five pass.
                    if (MaStringUtil.isEmpty(ph)) {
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
                    if (MaStringUtil.isEmpty(gugejibing)) {
                        showToast("骨骼疾病未填写，请填写内容");
                        return;
                    }
                    if (MaStringUtil.isEmpty(kouqiangjibing)) {
                        showToast("口腔疾病未填写，请填写内容");
                        return;
                    }

                    // getPostParams reads every edit widget and list at this moment, and
                    // editHealthInfo posts the result.
                    editHealthInfo(getPostParams());
                }
                break;
            case R.id.tv_add_genetic://家族疾病史
                // Adds a blank row for the adapter to show. It does not touch geneticShowList, and
                // getPostParams drops the row if it is still empty at save time.
                geneticList.add("");
                mGeneticAdapter.notifyDataSetChanged();
                break;
            // Request code 9 for stays and 10 for medications; onActivityResult matches these same
            // codes.
            case R.id.tv_add_hospital:
                i.setClass(HealthInfoNonXmActivity.this, HospitalizedActivity.class);
                // The stay is saved by that screen; onActivityResult adds its row here.
                i.putExtra("extras:client_id", customerId);
                // The row added on return goes into hospitalInfos, which both the show and edit
                // stay lists display.
                startActivityForResult(i,9);
                break;
            case R.id.tv_add_medical:
                i.setClass(HealthInfoNonXmActivity.this, MedicationActivity.class);
                i.putExtra("extras:client_id", customerId);
                // Code 10 returns a MedicationInfo under "extras:medication_info" that
                // onActivityResult appends to medicationInfos.
                startActivityForResult(i,10);
                break;
            case R.id.tv_add_past_medical:
                // Blank past-medical row, handled like the hereditary rows: it is skipped at save
                // time while empty.
                pastMedicalList.add("");
                mPastMedicalAdapter.notifyDataSetChanged();
                break;
            // Each picker case below passes a dictionary key, a prompt, the TextView for that
            // field and a mode number to DataDictionary. getPostParams, isModify and
            // setJsonContent later read that same TextView for the field.
            case R.id.tv_health_evaluation:
                //健康状况
                new DataDictionary(this, "health_self_rating", "请选择健康状况", tvHealthEvaluation, 3).postCustomerDetail();
                break;
            case R.id.tv_self_ability:
                //自理能力
                new DataDictionary(this, "self_care_self_rating", "请选择自理能力", tvSelfAbility, 3).postCustomerDetail();
                break;
            case R.id.tv_physical_conditions:
                //身体状况
                new DataDictionary(this, "physical_condition", "请选择身体状况", tvPhysicalConditions, 1).postCustomerDetail();
                break;
            case R.id.tv_chronic:
                //慢性病
                new DataDictionary(this, "chronic_disease", "请选择慢性病", tvChronic, 2).postCustomerDetail();
                break;
            case R.id.tv_day_smoke:
                //日抽烟情况
                new DataDictionary(this, "smoking_situation_day", "请选择日抽烟情况", tvDaySmoke, 3).postCustomerDetail();
                break;
            case R.id.tv_drink:
                //饮酒情况
                new DataDictionary(this, "drink_situation", "请选择饮酒情况", tvDrink, 3).postCustomerDetail();
                break;
            case R.id.tv_day_sleep:
                //日睡眠情况
                new DataDictionary(this, "sleep_situation_day", "请选择日睡眠情况", tvDaySleep, 3).postCustomerDetail();
                break;
            case R.id.tv_sleep_quality:
                //睡眠质量
                new DataDictionary(this, "sleep_quality", "请选择睡眠质量", tvSleepQuality, 3).postCustomerDetail();
                break;
            case R.id.tv_physical_exercise:
                //体育锻炼
                new DataDictionary(this, "physical_exercise", "请选择体育锻炼", tvPhysicalExercise, 2).postCustomerDetail();
                break;
            case R.id.tv_eat:
                //饮食习惯
                new DataDictionary(this, "food_habits", "请选择饮食习惯", tvEat, 3).postCustomerDetail();
                break;
            case R.id.tv_eat_preferences:
                //饮食偏好
                new DataDictionary(this, "food_preference", "请选择饮食偏好", tvEatPreferences, 1).postCustomerDetail();
                break;
            case R.id.tv_psychological:
                //心理特征
                new DataDictionary(this, "psychological_feature", "请选择心理特征", tvPsychological, 2).postCustomerDetail();
                break;

            case R.id.tv_physical_characteristics:
                //形体特征
                new DataDictionary(this, "form_feature", "请选择形体特征", tvPhysicalCharacteristics, 3).postCustomerDetail();
                break;

            case R.id.tv_whether_medication:
                //是否用药
                new DataDictionary(this, "is_medication", "请选择是否用药", tvWhetherMedication, 3).postCustomerDetail();
                break;

            case R.id.tv_dementia:
                //痴呆前兆
                new DataDictionary(this, "dementia_precursor", "请选择痴呆前兆", tvDementia, 2).postCustomerDetail();
                break;

            case R.id.tv_existing_symptoms:
                //现存症状
                new DataDictionary(this, "existing_symptoms", "请选择现存症状", tvExistingSymptoms, 2).postCustomerDetail();
                break;
            case R.id.tv_exhaust_facilities:
                //厨房排风设施
                new DataDictionary(this, "exhaust_facilities", "请选择厨房排风设施", tvExhaustFacilities, 2).postCustomerDetail();
                break;
            case R.id.tv_fuel:
                //燃料类型
                new DataDictionary(this, "fuel_type", "请选择燃料类型", tvFuel, 2).postCustomerDetail();
                break;
            case R.id.tv_water:
                //饮水
                new DataDictionary(this, "drinking_water", "请选择饮水", tvWater, 2).postCustomerDetail();
                break;
            case R.id.tv_wc:
                //厕所
                new DataDictionary(this, "toilet", "请选择厕所", tvWc, 2).postCustomerDetail();
                break;
            case R.id.tv_pet:
                //宠物
                new DataDictionary(this, "pet", "请选择宠物", tvPet, 2).postCustomerDetail();
                break;
            case R.id.tv_drug_allergy:
                //药物过敏
                new DataDictionary(this, "drug_allergy_history", "请选择药物过敏史", tvDrugAllergy, 2).postCustomerDetail();
                break;

            case R.id.tv_family:
                //家族病史
                new DataDictionary(this, "family_history", "请选择家族病史", tvFamily, 2).postCustomerDetail();
                break;

            case R.id.tv_blood_pressure:
                //血压情况
                new DataDictionary(this, "blood_pressure_situation", "请选择血压情况", tvBloodPressure, 3).postCustomerDetail();
                break;
            case R.id.tv_blood_sugar:
                //血糖情况
                new DataDictionary(this, "blood_sugar_situation", "请选择血糖情况", tvBloodSugar, 3).postCustomerDetail();
                break;
            case R.id.tv_chiness_constitution:
                //中医体质
                new DataDictionary(this, "chinese_medicine_physique", "请选择体质", tvChinessConstitution, 1).postCustomerDetail();
                break;
            case R.id.tv_cardiovascular:
                //心脑血管疾病
                new DataDictionary(this, "cardiovascular_disease", "请选择心脑血管疾病", tvCardiovascular, 3).postCustomerDetail();
                break;
            case R.id.tv_kidney:
                //肾脏疾病
                new DataDictionary(this, "kidney_disease", "请选择肾脏疾病", tvKidney, 3).postCustomerDetail();
                break;

            case R.id.tv_heart:
                //心脏疾病
                new DataDictionary(this, "heart_disease", "请选择心脏疾病", tvHeart, 3).postCustomerDetail();
                break;

            case R.id.tv_eye:
                //眼部疾病
                new DataDictionary(this, "ocular_disease", "请选择眼部疾病", tvEye, 3).postCustomerDetail();
                break;
            case R.id.gugejibing:
                //骨骼疾病
                new DataDictionary(this, "skeleton_disease", "请选择骨骼疾病", gugejibing, 2).postCustomerDetail();
                break;
            case R.id.kouqiangjibing:
                //口腔疾病
                new DataDictionary(this, "cavity_disease", "请选择口腔疾病", kouqiangjibing, 2).postCustomerDetail();
                break;
            default:
                break;
        }

    }

    /**
     * The left text button appears in edit mode, so pressing it goes through the discard check in
     * setBack; any other back control simply closes the screen.
     */
    @Override
    public void back(View view) {
        // tv_left is the text button that setTvLeftName sets to cancel when entering edit mode.
        if (view.getId() == R.id.tv_left) {
            //编辑页面返回
            setBack();
        } else {
            // From show mode nothing needs saving, so the screen closes directly.
            finish();
        }
    }

    /**
     * Intercepts the hardware back key only while the right button reads complete, which is true
     * just in edit mode; otherwise default back handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The button text stands in for a mode flag here, so changing the edit-mode button label
        // needs this comparison kept in step.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getTvRight().getText().toString().equals(getString(R.string.complete))) {
            setBack();
            // super.onKeyDown is not called on this path, so the default back handling that would
            // close the activity does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //封装返回
    public void setBack() {
        // Unsaved edits open the confirmation dialog and leave everything else, including the
        // draft timer, untouched until the user answers.
        if (isModify()) {
            showDialog();
        } else {
            // A screen opened from a draft never loaded a show panel, so leaving edit mode closes
            // it instead of returning to the show panel.
            if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(this))) {
                finish();
            } else {
                // The keyboard is hidden before the edit panel disappears, with etHeight as the
                // anchor view.
                hideInput(etHeight);
                svShow.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                setCivLeftImage(R.mipmap.nav_back);
                setTitleName(R.string.health_info_title);
                setTvRightName(R.string.edit);
                isEditOrShow = 0;
                // In show mode the edit button is always drawn at full opacity.
                setTvRightColor(0xffffffff);
            }
            // Runs on both branches: the stored draft is dropped and the timer stops, so a later
            // reopen loads from the server.
            clearContent();
        }
    }

    /**
     * Asks whether to discard edits. Yes does what setBack does for an unchanged form and also
     * reverts the edit widgets to info. No keeps edit mode and the running timer as they are.
     */
    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(HealthInfoNonXmActivity.this);
        normalDialog.setMessage(R.string.dialog_tips);
        // The positive answer discards the edits.
        normalDialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("HealthInfo".equals(SharePreferencesUtil.getIntoState(HealthInfoNonXmActivity.this))) {
                            finish();
                        } else {
                            svShow.setVisibility(View.VISIBLE);
                            llEdit.setVisibility(View.GONE);
                            setCivLeftImage(R.mipmap.nav_back);
                            setTitleName(R.string.health_info_title);
                            setTvRightName(R.string.edit);
                            // Puts the last loaded values back into the edit widgets, so the next
                            // switch to edit mode starts from the record rather than the discarded
                            // input. The history lists are not reset here.
                            setEditContent(info);
                            hideInput(etHeight);
                            isEditOrShow = 0;
                            setTvRightColor(0xffffffff);
                        }
                        // As in setBack, the draft is removed and the timer stopped once the user
                        // chooses to discard.
                        clearContent();
                    }
                });
        // The negative answer does nothing, so the dialog just closes and editing continues.
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }

    //根据体重身高求BMI
    private String getConstitution(double height, double weight) {
        // Stays empty unless both inputs are positive, so a zero or negative height or weight
        // gives a blank BMI label.
        String mBmiDringResult = "";
        if (height > 0 && weight > 0) {

            // Weight in kilograms divided by the square of the height in metres, with the height
            // taken in centimetres. For example, 170 and 65 give 65 / 1.7² = 65 / 2.89 ≈ 22.4913.
            double bmi = (double) weight / Math.pow((double) height / 100, 2);

            //四舍五入保留两位小数
            if (bmi != Double.POSITIVE_INFINITY) {
                // Only a finite value reaches BigDecimal, which rejects infinity with
                // NumberFormatException. A very small positive height can square to zero and make
                // the division infinite. The exact binary value of the double is what gets
                // rounded, so 22.4913… becomes 22.49.
                BigDecimal bigDecimal = new BigDecimal(bmi);
                BigDecimal finalBmi = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                // With scale 2, BigDecimal.toString gives plain digits with two decimals, so a BMI
                // of exactly 20 shows as "20.00".
                mBmiDringResult = "" + finalBmi;
            }
        }
        return mBmiDringResult;
    }

    //显示界面内容
    private void setShowContent(HealthInfo response){
        // Fills the read-only panel from the response. A response without a HealthEntity leaves
        // every show view as it was.
        HealthInfo.HealthEntity entity = response.getHealthEntity();//赋值
        // Numeric getters are checked for null and prefixed with "" to make text, so a missing
        // number shows as empty rather than "null"; text getters are passed straight to setText.
        if (entity != null) {
            //显示界面显示高度、体重、腰围的值
            tvHeightShow.setText(entity.getHeight() != null ? "" + entity.getHeight() : "");
            tvWeightShow.setText(entity.getWeight() != null ? "" + entity.getWeight() : "");
            tvWaistShow.setText(entity.getWaist() != null ? "" + entity.getWaist() : "");
            // The BMI shown is the stored value, not one recomputed from the height and weight
            // above.
            tvConstitutionShow.setText(entity.getBmi() != null ? "" + entity.getBmi() : "");//BMI值
            tvHealthEvaluationShow.setText(entity.getHealthSelfRating());//健康状况
            tvSelfAbilityShow.setText(entity.getSelfCareSelfRating());//自理能力
            tvPhysicalConditionsShow.setText(entity.getPhysicalCondition());//身体状况
            tvChronicShow.setText(entity.getChronicDisease());//慢性病
            tvDaySmokeShow.setText(entity.getSmokingSituationDay());//日抽烟情况
            tvDrinkShow.setText(entity.getDrinkSituation());//饮酒情况
            tvDaySleepShow.setText(entity.getSleepSituationDay());//日睡眠情况
            tvSleepQualityShow.setText(entity.getSleepQuality());//睡眠质量
            tvPhysicalExerciseShow.setText(entity.getPhysicalExercise());//体育锻炼
            tvWeeklyExerciseShow.setText(entity.getExerciseAmountWeek() != null ? "" + entity.getExerciseAmountWeek() : "");//每周锻炼
            tvAmountExerciseShow.setText(entity.getExerciseAmountEvery() != null ? "" + entity.getExerciseAmountEvery() : "");//每次锻炼
            tvEatShow.setText(entity.getFoodHabits());//饮食习惯
            tvEatPreferencesShow.setText(entity.getFoodPreference());//饮食偏好
            tvPsychologicalShow.setText(entity.getPsychologicalFeature());//心理特征
            tvPhysicalCharacteristicsShow.setText(entity.getFormFeature());//形体特征
            tvWhetherMedicationShow.setText(entity.getIsMedication());//是否用药
            tvDementiaShow.setText(entity.getDementiaPrecursor());//痴呆前兆
            tvExistingSymptomsShow.setText(entity.getExistingSymptoms());//现存症状
            tvExhaustFacilitiesShow.setText(entity.getExhaustFacilities());//厨房排风设施
            tvFuelShow.setText(entity.getFuelType());//燃料类型
            tvWaterShow.setText(entity.getDrinkingWater());//饮水
            tvWcShow.setText(entity.getToilet());//厕所
            tvPetShow.setText(entity.getPet());//宠物
            tvDrugAllergyShow.setText(entity.getDrugAllergyHistory());//药物过敏
            tvFamilyShow.setText(entity.getFamilyMedicalHistory());
            tvBloodPressureShow.setText(entity.getBloodPressureSituation());//血压情况
            tvBloodSugarShow.setText(entity.getBloodSugarSituation());//血糖情况
            tvChinessConstitutionShow.setText(entity.getChineseMedicinePhysique());//中医体质
            tvCardiovascularShow.setText(entity.getCardiovascularDisease());//心脑血管疾病
            tvKidneyShow.setText(entity.getKidneyDisease());//肾脏疾病
            tvHeartShow.setText(entity.getHeartDisease());//心脏疾病
            tvEyeShow.setText(entity.getOcularDisease());//眼部疾病
            // tvGugejibing and tvKouqiangjibing are the show-panel views; gugejibing and
            // kouqiangjibing, without the tv prefix, are the edit-panel pickers.
            tvGugejibing.setText(entity.getSkeletonDisease());//骨骼疾病
            tvKouqiangjibing.setText(entity.getCavityDisease());//口腔疾病

        }
    }

    //编辑界面内容
    private void setEditContent(HealthInfo response) {

        // Fills the edit panel from a server record or a restored draft. Without a HealthEntity
        // the edit widgets keep their current text.
        HealthInfo.HealthEntity entity = response.getHealthEntity();//赋值
        if (entity != null) {
            //完善资料界面
            etHeight.setText(entity.getHeight() != null ? "" + entity.getHeight() : "");
            etWeight.setText(entity.getWeight() != null ? "" + entity.getWeight() : "");
            etWaist.setText(entity.getWaist() != null ? "" + entity.getWaist() : "");
            tvConstitutionEdit.setText(entity.getBmi() != null ? "" + entity.getBmi() : "");//BMI值
            etWeeklyExercise.setText(entity.getExerciseAmountWeek() != null ? "" + entity.getExerciseAmountWeek() : "");//每周锻炼
            etAmountExercise.setText(entity.getExerciseAmountEvery() != null ? "" + entity.getExerciseAmountEvery() : "");
            // The cursor is moved to the end of each filled field, so typing appends to the loaded
            // value.
            etHeight.setSelection(etHeight.getText().toString().length());
            etWeight.setSelection(etWeight.getText().toString().length());
            etWaist.setSelection(etWaist.getText().toString().length());
            etWeeklyExercise.setSelection(etWeeklyExercise.getText().toString().length());
            etAmountExercise.setSelection(etAmountExercise.getText().toString().length());
            // The third argument picks the hint for an empty field: true gives the multi-choice
            // hint, false the single-choice one.
            setTextView(tvHealthEvaluation, entity.getHealthSelfRating(), false);//健康状况
            setTextView(tvSelfAbility, entity.getSelfCareSelfRating(), false);//自理能力
            setTextView(tvPhysicalConditions, entity.getPhysicalCondition(), true);//身体状况
            setTextView(tvChronic, entity.getChronicDisease(), true);//慢性病
            setTextView(tvDaySmoke, entity.getSmokingSituationDay(), false);//日抽烟情况
            setTextView(tvDrink, entity.getDrinkSituation(), false);//饮酒情况
            setTextView(tvDaySleep, entity.getSleepSituationDay(), false);//日睡眠情况
            setTextView(tvSleepQuality, entity.getSleepQuality(), false);//睡眠质量
            setTextView(tvPhysicalExercise, entity.getPhysicalExercise(), true);//体育锻炼
            setTextView(tvEat, entity.getFoodHabits(), false);//饮食习惯
            setTextView(tvEatPreferences, entity.getFoodPreference(), true);//饮食偏好
            setTextView(tvPsychological, entity.getPsychologicalFeature(), true);//心理特征
            setTextView(tvPhysicalCharacteristics, entity.getFormFeature(), false);//形体特征
            setTextView(tvWhetherMedication, entity.getIsMedication(), false);//是否用药
            setTextView(tvDementia, entity.getDementiaPrecursor(), true);//痴呆前兆
            setTextView(tvExistingSymptoms, entity.getExistingSymptoms(), true);//现存症状
            setTextView(tvExhaustFacilities, entity.getExhaustFacilities(), true);//厨房排风设施
            setTextView(tvFuel, entity.getFuelType(), true);//燃料类型
            setTextView(tvWater, entity.getDrinkingWater(), true);//饮水
            setTextView(tvWc, entity.getToilet(), true);//厕所
            setTextView(tvPet, entity.getPet(), true);//宠物
            setTextView(tvDrugAllergy, entity.getDrugAllergyHistory(), true);//药物过敏
            setTextView(tvFamily, entity.getFamilyMedicalHistory(), true);//家族病史
            setTextView(tvBloodPressure, entity.getBloodPressureSituation(), false);//血压情况
            setTextView(tvBloodSugar, entity.getBloodSugarSituation(), false);//血糖情况
            setTextView(tvChinessConstitution, entity.getChineseMedicinePhysique(), true);//中医体质
            setTextView(tvCardiovascular, entity.getCardiovascularDisease(), false);//心脑血管疾病
            setTextView(tvKidney, entity.getKidneyDisease(), false);//肾脏疾病
            setTextView(tvHeart, entity.getHeartDisease(), false);//心脏疾病
            setTextView(tvEye, entity.getOcularDisease(), false);//眼部疾病
            setTextView(gugejibing, entity.getSkeletonDisease(), true);//骨骼疾病
            setTextView(kouqiangjibing, entity.getCavityDisease(), true);//口腔疾病

        }
    }

    //有内容时显示内容，否则按是否多选显示提示
    private void setTextView(TextView tv, String content, boolean isMult) {
        // Any non-null content is written, even an empty string, and gets the content colour. Only
        // null clears the text and shows a hint.
        if (content != null) {

            tv.setText(content);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        } else {
            // The hint shows because the text is now empty; the text colour set by an earlier call
            // is left as it was.
            tv.setText("");
            tv.setHint(isMult ? R.string.please_choose_mult : R.string.please_choose);
        }
    }

    private void showLine() {
        // Each divider line is shown only when its show list has entries, so an empty history
        // hides its line. It runs from initView and setListData but not on the draft path or after
        // onActivityResult.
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

    /**
     * Builds the eight list adapters once. The show lists are ListViewNoScroll views, and the two
     * editable histories are RecyclerViews that need the LinearLayoutManager set here.
     */
    private void setListView() {
        mGeneticShowAdapter = new GeneticShowAdapter(this , geneticShowList,R.layout.item_health_show );
        lvAddGeneticShow.setAdapter(mGeneticShowAdapter);

        mPastMedicalShowAdapter = new PastMedicalShowAdapter(this , pastMedicalShowList,R.layout.item_health_show);
        lvAddPastMedicationShow.setAdapter(mPastMedicalShowAdapter);

        // The edit adapters get geneticList and pastMedicalList themselves, the same objects that
        // split and the add-row clicks change.
        mGeneticAdapter = new GeneticAdapter(this, geneticList);
        // The minus icon on a row removes that index from geneticList only; the show list keeps
        // the entry until the next split.
        mGeneticAdapter.setLessImageClickListener(position -> geneticList.remove(position));
        lvAddGenetic.setAdapter(mGeneticAdapter);
        lvAddGenetic.setLayoutManager(new LinearLayoutManager(this));
        mPastMedicalAdapter = new PastMedicalAdapter(this, pastMedicalList);
        mPastMedicalAdapter.setLessImageClickListener(position -> pastMedicalList.remove(position));
        lvAddPastMedication.setAdapter(mPastMedicalAdapter);
        lvAddPastMedication.setLayoutManager(new LinearLayoutManager(this));
        // 住院和用药记录由各自页面保存，显示和编辑列表共用同一份数据
        lvRecentHospitalShow.setAdapter(new HospitalInfoAdapter(this, hospitalInfos, R.layout.item_hospital_info_show));
        // The edit stay list gets the same hospitalInfos object as the show list but a different
        // row layout; the medication pair below is built the same way.
        lvRecentHospital.setAdapter(new HospitalInfoAdapter(this, hospitalInfos, R.layout.item_hospital_info));
        lvRecentMedicationShow.setAdapter(new MedicationInfoAdapter(this, medicationInfos, R.layout.item_hospital_info_show));
        lvRecentMedication.setAdapter(new MedicationInfoAdapter(this, medicationInfos, R.layout.item_hospital_info));
    }

    //病史、住院和用药列表
    private void setListData(HealthInfo response) {
        // A response without a HealthEntity passes null to split, which leaves both history lists
        // empty.
        HealthInfo.HealthEntity entity = response.getHealthEntity();
        split(geneticList, geneticShowList, entity == null ? null : entity.getHereditMedicalHistory());
        split(pastMedicalList, pastMedicalShowList, entity == null ? null : entity.getPastMedicalHistory());
        // The list objects are refilled in place rather than replaced, so the instances handed to
        // the adapters in setListView stay the ones in use.
        hospitalInfos.clear();
        hospitalInfos.addAll(response.getReasonList());
        medicationInfos.clear();
        medicationInfos.addAll(response.getMedicationNameList());
        notifyLists();
        showLine();
    }

    /**
     * Turns a comma-joined history into edit rows and a matching show list, replacing what both
     * held before. When StringUtils reports the string empty, both lists end up empty.
     */
    private static void split(List<String> edit, List<String> show, String joined) {
        edit.clear();
        show.clear();
        if (!StringUtils.isEmpty(joined)) {
            // String.split drops trailing empty parts but keeps inner ones, so "a,,b," gives the
            // rows a, "" and b.
            Collections.addAll(edit, joined.split(","));
            // The show list gets its own copy of the elements, so later adds and removes on the
            // edit list do not reach it.
            show.addAll(edit);
        }
    }

    /**
     * Refreshes all eight adapters after any change to the shared lists, so the show and edit
     * views stay in step.
     */
    private void notifyLists() {
        mGeneticAdapter.notifyDataSetChanged();
        mGeneticShowAdapter.notifyDataSetChanged();
        mPastMedicalAdapter.notifyDataSetChanged();
        mPastMedicalShowAdapter.notifyDataSetChanged();
        // These four adapters are reached through the list views and cast to BaseAdapter, so
        // HospitalInfoAdapter and MedicationInfoAdapter must stay BaseAdapter subclasses for this
        // loop to work.
        for (ListViewNoScroll lv : new ListViewNoScroll[]{lvRecentHospital, lvRecentHospitalShow, lvRecentMedication, lvRecentMedicationShow}) {
            ((BaseAdapter) lv.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Loads the record for the given customer id. The token is sent as "" when it is null, and the
     * isXiamen flag is sent as text.
     */
    private void getHealthInfo(String id) {
        // A progress indicator stays up until onError or onResponse closes it.
        showProgress();
        OkHttpUtils.post()
                .url(new Method().GET_HEALTH_INFO)
                .tag(this)
                .addParams("id", id + "")
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("isXiamen", BaseApplication.userInfo.isXiamen() + "")
                .build()
                .execute(new Callback<HealthInfo>() {
                    @Override
                    public HealthInfo parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read as text and parsed by Gson into HealthInfo, the
                        // same class the draft uses.
                        String string = response.body().string();
                        return new Gson().fromJson(string, HealthInfo.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(HealthInfo response, int id) {
                        closeProgress();
                        // A response that is not a success changes nothing on screen. A loginFlag
                        // of 0 also starts loginAgain, and the server message is shown in either
                        // case.
                        if (response.isSuccess()) {
                            // info becomes the baseline that isModify compares against and that
                            // the discard dialog restores from.
                            info = response;
                            setShowContent(response);
                            setEditContent(response);
                            setListData(response);
                            svShow.setVisibility(View.VISIBLE);
                            llEdit.setVisibility(View.GONE);
                        } else {
                            // loginAgain runs before the toast, and the toast is shown whether or
                            // not a new login is started.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    //修改健康信息
    private void editHealthInfo(LinkedHashMap<String, String> map) {
        // Sends the map built by getPostParams as the form parameters of the save request.
        showProgress();
        //封装Params
        OkHttpUtils.post()
                .url(new Method().MODIFY_HEALTH_INFO)
                .tag(this)
                .params(map)
                .build()
                .execute(new Callback<Result>() {

                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        // A failed save keeps edit mode and the draft timer running, so the user
                        // can retry; loginFlag 0 starts loginAgain before the message toast.
                        if (response.isSuccess()) {
                            // The draft is dropped and the timer stopped before the reload, so the
                            // saved content no longer counts as a draft.
                            clearContent();
                            hideInput(etHeight);
                            showToast(R.string.edit_complete);
                            // initData resets the title bar to show mode and, on the load path,
                            // fetches the saved record again, which refills both panels and shows
                            // svShow.
                            initData();
                        } else {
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
        super.onActivityResult(requestCode, resultCode, data);
        // The stay or medication created on the child screen is appended locally under the request
        // code it was started with. Any other result, cancels included, adds nothing.
        if (resultCode == RESULT_OK && requestCode == 9) {
            hospitalInfos.add((HospitalInfo) data.getSerializableExtra("extras:hospital_info"));
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            medicationInfos.add((MedicationInfo) data.getSerializableExtra("extras:medication_info"));
        }
        // Runs for every result, including cancelled ones, so the lists are refreshed even when
        // nothing was added.
        notifyLists();
    }

    //得到Post请求的LinkedHashMap
    private LinkedHashMap<String , String> getPostParams(){
        // LinkedHashMap keeps insertion order, so the parameters go out in the order they are put
        // here.
        LinkedHashMap<String , String> map = new LinkedHashMap<>();
        map.put("token" , BaseApplication.token != null ? BaseApplication.token : "");
        // customerId + "" turns a null id into the text "null".
        map.put("id" , customerId+"");
        map.put("isXiamen" , BaseApplication.userInfo.isXiamen() + "");

        // The numeric fields are sent untrimmed; an empty field is sent as "".
        map.put("height", etHeight.getText().toString());
        map.put("weight", etWeight.getText().toString());
        map.put("waist", etWaist.getText().toString());
        // BMI is sent as the label computed by onTextChanged, not recomputed from height and
        // weight here.
        map.put("bmi", tvConstitutionEdit.getText().toString());
        // conversion turns each picker's text into the value sent, with an empty picker sent as
        // "".
        map.put("healthSelfRating", conversion(tvHealthEvaluation));
        map.put("selfCareSelfRating", conversion(tvSelfAbility));
        map.put("physicalCondition", conversion(tvPhysicalConditions));
        map.put("chronicDisease", conversion(tvChronic));
        map.put("skeletonDisease", conversion(gugejibing));
        map.put("cavityDisease", conversion(kouqiangjibing));
        map.put("smokingSituationDay", conversion(tvDaySmoke));
        map.put("drinkSituation", conversion(tvDrink));
        map.put("sleepSituationDay", conversion(tvDaySleep));
        map.put("physicalExercise", conversion(tvPhysicalExercise));
        map.put("exerciseAmountWeek", etWeeklyExercise.getText().toString());
        map.put("exerciseAmountEvery", etAmountExercise.getText().toString());
        map.put("foodHabits", conversion(tvEat));
        map.put("foodPreference", conversion(tvEatPreferences));
        map.put("psychologicalFeature", conversion(tvPsychological));
        map.put("formFeature", conversion(tvPhysicalCharacteristics));
        map.put("isMedication", conversion(tvWhetherMedication));
        map.put("dementiaPrecursor", conversion(tvDementia));
        map.put("existingSymptoms", conversion(tvExistingSymptoms));
        map.put("exhaustFacilities", conversion(tvExhaustFacilities));
        map.put("fuelType", conversion(tvFuel));
        map.put("drinkingWater", conversion(tvWater));
        map.put("toilet", conversion(tvWc));
        map.put("pet", conversion(tvPet));
        map.put("drugAllergyHistory", conversion(tvDrugAllergy));
        map.put("familyMedicalHistory", conversion(tvFamily));
        //hereditMedicalHistory
        String hereditMedicalHistory = "";
        // Empty rows from tv_add_genetic are skipped and the rest are comma-joined, so ["a", "",
        // "b"] becomes "a,b". A comma is put only between kept entries.
        // isModify repeats this join, so the two must stay in step.
        for (int i=0;i<geneticList.size();i++){
            if(geneticList.get(i).isEmpty()){
                continue;
            }
            if(!hereditMedicalHistory.isEmpty()){
                hereditMedicalHistory+=",";
            }
            hereditMedicalHistory+=geneticList.get(i);
        }
        map.put("hereditMedicalHistory", hereditMedicalHistory);
        //pastMedicalHistory
        String pastMedicalHistory = "";
        // Same join rule as the hereditary history; for example, the rows "", "x" and "y" give
        // "x,y".
        for (int i=0;i<pastMedicalList.size();i++){
            if(pastMedicalList.get(i).isEmpty()){
                continue;
            }
            if(!pastMedicalHistory.isEmpty()){
                pastMedicalHistory+=",";
            }
            pastMedicalHistory+=pastMedicalList.get(i);
        }
        map.put("pastMedicalHistory", pastMedicalHistory);
        map.put("bloodPressureSituation", conversion(tvBloodPressure));
        map.put("bloodSugarSituation", conversion(tvBloodSugar));
        map.put("chineseMedicinePhysique", conversion(tvChinessConstitution));
        map.put("cardiovascularDisease", conversion(tvCardiovascular));
        map.put("kidneyDisease", conversion(tvKidney));
        map.put("heartDisease", conversion(tvHeart));
        map.put("ocularDisease", conversion(tvEye));

        //睡眠质量
        map.put("sleepQuality", conversion(tvSleepQuality));
        return map;
    }

    //转换
    private String conversion(TextView tv) {
        // Returns the view's text when StringUtils reports it non-empty, and "" otherwise.
        if (!StringUtils.isEmpty(tv.getText().toString()) && !StringUtils.isEmpty(tv.getText().toString())) {
            return tv.getText().toString();
        } else {
            return "";
        }
    }

    //判断是否有变化
    private boolean isModify() {
        // Dirty check for returning from the edit page, compared against the record last loaded
        // into info. With no record (the load failed, or it has no HealthEntity) nothing counts as
        // a change. An empty numeric field never counts as a change. A field reading exactly "0"
        // always counts as a change. Any other value counts only if it differs from the stored
        // value turned into a string, and a null stored value becomes the text "null" here.
        if (info == null || info.getHealthEntity() == null) {
            return false;
        }
        // Worked case: with a stored height of 170, the text "170" is no change, "171" is a
        // change, "0" is a change even if 0 was stored, and "" is never a change.
        if (!etHeight.getText().toString().isEmpty() && (etHeight.getText().toString().equals("0") || !etHeight.getText().toString().trim().equals(info.getHealthEntity().getHeight() + ""))) {
            return true;
        }
        if (!etWeight.getText().toString().isEmpty() && (etWeight.getText().toString().equals("0") || !etWeight.getText().toString().trim().equals(info.getHealthEntity().getWeight() + ""))) {
            return true;
        }
        if (!etWaist.getText().toString().isEmpty() && (etWaist.getText().toString().equals("0") || !etWaist.getText().toString().trim().equals(info.getHealthEntity().getWaist() + ""))) {
            return true;
        }
        // BMI is compared even when its label is empty, so clearing height or weight, which
        // empties the label, counts as a change when a BMI was stored.
        if (!tvConstitutionEdit.getText().toString().trim().equals(StringUtils.isEmpty(info.getHealthEntity().getBmi() + "") ? "" : info.getHealthEntity().getBmi() + "")) {
            return true;
        }
        // The two exercise amounts follow the height rule without the special "0" case, so only a
        // non-empty value that differs from the stored one counts.
        if (!etAmountExercise.getText().toString().isEmpty() && !etAmountExercise.getText().toString().trim().equals(info.getHealthEntity().getExerciseAmountEvery() + "")) {
            return true;
        }
        if (!etWeeklyExercise.getText().toString().isEmpty() && !etWeeklyExercise.getText().toString().trim().equals(info.getHealthEntity().getExerciseAmountWeek() + "")) {
            return true;
        }
        // Picker fields count only when filled and different from the stored String; since equals
        // is false against null, any text in a field whose stored value is null counts as a
        // change.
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
        if (!StringUtils.isEmpty(gugejibing.getText().toString()) && !gugejibing.getText().toString().equals(info.getHealthEntity().getSkeletonDisease())) {
            return true;
        }
        if (!StringUtils.isEmpty(kouqiangjibing.getText().toString()) && !kouqiangjibing.getText().toString().equals(info.getHealthEntity().getCavityDisease())) {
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
        //hereditMedicalHistory(家族疾病史)
        String hereditMedicalHistory = "";
        for (int i = 0; i < geneticList.size(); i++) {
            if (geneticList.get(i).isEmpty()) {
                continue;
            }
            if (!hereditMedicalHistory.isEmpty()) {
                hereditMedicalHistory += ",";
            }
            hereditMedicalHistory += geneticList.get(i);
        }
        // A history counts as changed only when a stored value exists and differs from the
        // re-joined rows. With stored "a,b", the rows a, "" and b join to "a,b" and give no
        // change, while the single row a does. With no stored value, rows are ignored.
        if (info.getHealthEntity().getHereditMedicalHistory() != null && !hereditMedicalHistory.equals(info.getHealthEntity().getHereditMedicalHistory() + "")) {
            return true;
        }
        //pastMedicalHistory(既往疾病史)
        String pastMedicalHistory = "";
        for (int i = 0; i < pastMedicalList.size(); i++) {
            if (pastMedicalList.get(i).isEmpty()) {
                continue;
            }
            if (!pastMedicalHistory.isEmpty()) {
                pastMedicalHistory += ",";
            }
            pastMedicalHistory += pastMedicalList.get(i);
        }
        // The past medical history follows the same rule and gives the final answer when no
        // earlier field has returned true.
        return info.getHealthEntity().getPastMedicalHistory() != null && !pastMedicalHistory.equals(info.getHealthEntity().getPastMedicalHistory() + "") ;
    }

    //根据身高体重计算BMI
    public  void onTextChanged(CharSequence c){
        String height = etHeight.getText().toString();
        String weight = etWeight.getText().toString();
        // Double.parseDouble needs both fields to hold numbers, decimals included. The BMI is
        // cleared as soon as either field is empty.
        if(!height.isEmpty()&&!weight.isEmpty()) {
            // Recomputes the BMI label from the current text, for example "170" and "65" give
            // "22.49". A height or weight of "0" yields a blank label through getConstitution, and
            // text that parseDouble cannot read throws NumberFormatException.
            String result = getConstitution(Double.parseDouble(height), Double.parseDouble(weight));
            tvConstitutionEdit.setText(result);
        }else {
            tvConstitutionEdit.setText("");
        }
    }

    /**
     * Forwards the focus change to the view's own EditTextWithDel handler, so the view passed in
     * must be an EditTextWithDel.
     */
    public void onFocusChange(View view, boolean hasFocus){
        ((EditTextWithDel)view).onFocusChange(view , hasFocus);
    }

    //多选结果回显
    @Override
    public void onMultChoose(String arr, int type) {
        // Writes a multi-choice result to the tv field. A non-empty result gets the content
        // colour; the type argument is not used.
        if (!arr.isEmpty()) {
            tv.setText(arr);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        } else {
            tv.setText("");
            tv.setHint(R.string.please_choose_mult);
            // An empty result also puts the icon_next arrow back at the end of the view.
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_next), null);
        }
    }

    //将当前编辑内容转换为json
    public String setJsonContent(){
        // The draft holds every field the save sends, those down to the histories read from the
        // save's own params, so saving a restored draft sends back what the edit page showed. The
        // stay and medication entries are not written; their own screens save them.
        HealthInfo healthInfo = new HealthInfo();
        // HealthEntity is an inner class of HealthInfo, so it needs a HealthInfo instance, and
        // this separate one is used just to construct it.
        HealthInfo.HealthEntity healthEntity = new HealthInfo().new HealthEntity();
        healthEntity.setCustomerId(customerId);
        // The parameters are built once and read by key below, so the draft and a save made at the
        // same moment carry the same values.
        LinkedHashMap<String, String> sent = getPostParams();
        healthEntity.setHeight(sent.get("height"));//身高
        healthEntity.setWeight(sent.get("weight"));//体重
        healthEntity.setWaist(sent.get("waist"));//腰围
        healthEntity.setBmi(sent.get("bmi"));//BMI值
        healthEntity.setSelfCareSelfRating(sent.get("selfCareSelfRating"));//自理能力
        healthEntity.setSmokingSituationDay(sent.get("smokingSituationDay"));//日抽烟情况
        healthEntity.setDrinkSituation(sent.get("drinkSituation"));//饮酒情况
        healthEntity.setSleepSituationDay(sent.get("sleepSituationDay"));//日睡眠情况
        healthEntity.setSleepQuality(sent.get("sleepQuality"));//睡眠质量
        healthEntity.setFoodPreference(sent.get("foodPreference"));//饮食偏好
        healthEntity.setDementiaPrecursor(sent.get("dementiaPrecursor"));//痴呆前兆
        healthEntity.setExistingSymptoms(sent.get("existingSymptoms"));//现存症状
        healthEntity.setExhaustFacilities(sent.get("exhaustFacilities"));//厨房排风设施
        healthEntity.setFuelType(sent.get("fuelType"));//燃料类型
        healthEntity.setDrinkingWater(sent.get("drinkingWater"));//饮水
        healthEntity.setToilet(sent.get("toilet"));//厕所
        healthEntity.setPet(sent.get("pet"));//宠物
        healthEntity.setDrugAllergyHistory(sent.get("drugAllergyHistory"));//药物过敏
        healthEntity.setFamilyMedicalHistory(sent.get("familyMedicalHistory"));//家族病史
        healthEntity.setChineseMedicinePhysique(sent.get("chineseMedicinePhysique"));//中医体质
        healthEntity.setHereditMedicalHistory(sent.get("hereditMedicalHistory"));//遗传病史
        healthEntity.setPastMedicalHistory(sent.get("pastMedicalHistory"));//既往病史
        // Fields not read from sent go through conversion directly and match the values
        // getPostParams would send.
        healthEntity.setHealthSelfRating(conversion(tvHealthEvaluation));//健康状况
        healthEntity.setPhysicalCondition(conversion(tvPhysicalConditions));//身体状况
        healthEntity.setChronicDisease(conversion(tvChronic));//慢性病
        healthEntity.setPhysicalExercise(conversion(tvPhysicalExercise));//体育锻炼
        // The two exercise amounts are trimmed here, while getPostParams sends them untrimmed, so
        // " 3 " is stored in the draft as "3" but would be sent as " 3 ".
        healthEntity.setExerciseAmountEvery(etAmountExercise.getText().toString().trim().isEmpty()?"":etAmountExercise.getText().toString().trim());//每次锻炼
        healthEntity.setExerciseAmountWeek(!etWeeklyExercise.getText().toString().trim().isEmpty()?etWeeklyExercise.getText().toString().trim():"");//每周锻炼
        healthEntity.setFoodHabits(conversion(tvEat));//饮食习惯
        healthEntity.setPsychologicalFeature(conversion(tvPsychological));//心理特征
        healthEntity.setFormFeature(conversion(tvPhysicalCharacteristics));//形体特征
        healthEntity.setIsMedication(conversion(tvWhetherMedication));//是否用药
        healthEntity.setBloodPressureSituation(conversion(tvBloodPressure));//血压情况
        healthEntity.setBloodSugarSituation(conversion(tvBloodSugar));//血糖情况
        healthEntity.setCardiovascularDisease(conversion(tvCardiovascular));//心脑血管疾病
        healthEntity.setOcularDisease(conversion(tvEye));//眼部疾病
        healthEntity.setKidneyDisease(conversion(tvKidney));//肾脏疾病
        healthEntity.setHeartDisease(conversion(tvHeart));//心脏疾病

        healthEntity.setSkeletonDisease(conversion(gugejibing));//骨骼疾病
        healthEntity.setCavityDisease(conversion(kouqiangjibing));//口腔疾病
        // Only HealthEntity is set, so the draft's JSON has no stay or medication lists.
        healthInfo.setHealthEntity(healthEntity);

        // Gson writes the same HealthInfo class that initData parses back when a draft is
        // restored.
        return new Gson().toJson(healthInfo);
    }
    //编辑状态下每10秒将当前内容以json形式保存到SharePreference
    public void startTime(){
        // The button text is the edit-mode test, so both callers set complete before calling this;
        // in show mode nothing is scheduled.
        if(getTvRight().getText().toString().equals(getString(R.string.complete))) {
            // A new Timer is created on every call, and the timer field then refers to the newest
            // one.
            timer = new Timer();
            // The first save happens 10 s after entering edit mode, then one every 10 s (10 * 1000
            // ms for both delay and period). The task runs on the Timer's own thread, which hands
            // the save to the main thread, since setJsonContent reads the views.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The draft is stored with the user's id, their isXiamen flag and the tag
                    // "HealthInfo", the same text initData checks the entry state against.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(HealthInfoNonXmActivity.this, BaseApplication.userInfo.getId() + "", BaseApplication.userInfo.isXiamen(), "HealthInfo", setJsonContent()));
                }
            }, 10 * 1000, 10 * 1000);
        }
    }
    //清空所存数据
    public void clearContent(){
        // Drops the stored draft and stops the timer. The timer field keeps its reference, and a
        // second cancel on the same Timer has no effect.
        SharePreferencesUtil.clearContent(this);
        // Cancelling also discards the scheduled task, so no further draft is written after
        // leaving edit mode.
        if(timer!=null)timer.cancel();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the draft task when the activity is destroyed, since each tick reads this
        // activity's views through setJsonContent.
        if(timer!=null)timer.cancel();
    }
}
