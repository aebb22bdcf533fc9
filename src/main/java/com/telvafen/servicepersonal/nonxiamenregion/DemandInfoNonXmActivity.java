/*
 * Shows one customer's demand and consumption profile and lets the user edit it: a read-only panel
 * and an edit panel are filled from the same server record, and the right-hand title button
 * switches between them. postGetDemandInfo loads the record into both panels. In edit mode a Timer
 * saves the edit panel as JSON to shared preferences every ten seconds. initData restores that
 * draft when the stored state is "DemandInfo". Pressing the button in edit mode checks that the
 * eleven picker and free-text fields are filled and sends them through postModifyInfo. Leaving
 * edit mode, whether by cancel, back or a successful save, runs clearContent, which drops the
 * draft and stops the timer.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.DemandInfoNonXmEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.other.DataDictionarySort;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import okhttp3.Call;
import okhttp3.Response;

/**
 * The right button's label is the mode flag: it reads R.string.edit in view mode and
 * R.string.complete in edit mode. onClick, onKeyDown, setRightColor and startTime all compare
 * against that text, so every mode switch must update the label through setTvRightName.
 */
public class DemandInfoNonXmActivity extends BaseActivity {

    /**
     * Record id sent as "id" with both requests; it comes from the intent, or from the restored
     * draft when initData finds one.
     */
    public String customerId;
    public boolean onlyShow;
    /**
     * Read from the intent; initView uses it to pick between the toast label and the edit button.
     */
    boolean isDeath;
    @BindView(R.id.tv_show_toast)
    TextView tvShowToast;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_housekeeping_demand)
    LineSpaceTextView tvHousekeepingDemand;//家政需求
    @BindView(R.id.tv_life_demand)
    LineSpaceTextView tvLifeDemand;//生活需求
    @BindView(R.id.tv_medical_demand)
    LineSpaceTextView tvMedicalDemand;//医疗需求
    @BindView(R.id.tv_other_demand)
    LineSpaceTextView tvOtherDemand;//其他需求
    @BindView(R.id.tv_spiritual_needs)
    LineSpaceTextView tvSpiritualNeeds;//精神需求
    @BindView(R.id.tv_security_requirements)
    LineSpaceTextView tvSecurityRequirements;//安全需求
    @BindView(R.id.tv_consumer_demand)
    LineSpaceTextView tvConsumerDemand;//当前主要消费情况
    @BindView(R.id.tv_annual_consumption)
    LineSpaceTextView tvAnnualConsumption;//每年消费情况
    @BindView(R.id.tv_tourism_demand)
    LineSpaceTextView tvTourismDemand;//喜爱旅游类型
    @BindView(R.id.tv_preference_distance)
    LineSpaceTextView tvPreferenceDistance;//旅游喜爱距离
    @BindView(R.id.tv_tourist_frequency)
    LineSpaceTextView tvTouristFrequency;//外出旅游频率
    @BindView(R.id.tv_analysis_content)
    LineSpaceTextView tvAnalysisContent;//内容分析汇总

    @BindView(R.id.tv_exceptional_case)
    LineSpaceTextView tvExceptionalCase;//特殊情况说明

    /**
     * Read-only panel; it is visible exactly when llDemandInfoEdit is gone, and every mode switch
     * toggles both together.
     */
    @BindView(R.id.ll_demand_info)
    LinearLayout llDemandInfo;
    @BindView(R.id.ll_demand_info_edit)
    LinearLayout llDemandInfoEdit;
    //    家政需求
    @BindView(R.id.tv_housekeeping_demand_edit)
    LineSpaceTextView tvHousekeepingDemandEdit;
    //    生活需求
    @BindView(R.id.tv_life_demand_edit)
    LineSpaceTextView tvLifeDemandEdit;
    //    医疗需求
    @BindView(R.id.tv_medical_demand_edit)
    LineSpaceTextView tvMedicalDemandEdit;
    //    其他需求
    @BindView(R.id.et_other_demand_edit)
    EditTextWithDel etOtherDemandEdit;
    //    精神需求
    @BindView(R.id.tv_spiritual_needs_edit)
    LineSpaceTextView tvSpiritualNeedsEdit;
    //    安全需求
    @BindView(R.id.tv_security_requirements_edit)
    LineSpaceTextView tvSecurityRequirementsEdit;

    //    当前主要消费情况
    @BindView(R.id.tv_consumer_demand_edit)
    LineSpaceTextView tvConsumerDemandEdit;
    //    每年消费情况
    @BindView(R.id.tv_annual_consumption_edit)
    LineSpaceTextView tvAnnualConsumptionEdit;
    //    喜爱旅游类型
    @BindView(R.id.tv_tourism_demand_edit)
    LineSpaceTextView tvTourismDemandEdit;
    //    旅游喜爱距离
    @BindView(R.id.tv_preference_distance_edit)
    LineSpaceTextView tvPreferenceDistanceEdit;
    //    外出旅游频率
    @BindView(R.id.tv_tourist_frequency_edit)
    LineSpaceTextView tvTouristFrequencyEdit;
    //    内容分析汇总
    @BindView(R.id.et_analysis_content_edit)
    EditTextWithDel etAnalysisContentEdit;
    //特殊情况说明
    @BindView(R.id.et_exceptional_case_edit)
    EditTextWithDel etExceptionalCaseEdit;

    /**
     * Last record loaded or saved; entering edit mode refills the edit panel from its require
     * bean, which throws away unsaved edits from an earlier session.
     */
    DemandInfoNonXmEntity mDemandInfoEntity = new DemandInfoNonXmEntity();
    /**
     * Set by typing in the three free-text fields and reset after each programmatic fill. setBack
     * reads it to decide whether to ask before discarding.
     */
    boolean haveEdit = false;
    /**
     * Draft autosave timer; created by startTime and cancelled by clearContent and onDestroy.
     */
    Timer timer;


    /**
     * Intent extras are read here, before the layout is set, so initView and initData can already
     * use isDeath and customerId.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            customerId = ActivityUtils.getStringExtra(this);
            onlyShow = ActivityUtils.getBooleanExtra(this);
            isDeath = ActivityUtils.getBooleanValueExtra(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_demandinfo_nonxm;
    }

    /**
     * Starts in view mode with an edit label and a back arrow; initData may switch straight to
     * edit mode afterwards.
     */
    @Override
    public void initView() {
        setTvRightName(R.string.edit);
        setCivLeftImage(R.mipmap.nav_back);
        etOtherDemandEdit.setClickArea(70);
        // When isDeath is true, the edit button is shown and the toast label is hidden; otherwise
        // the toast label is shown and editing cannot start.
        if (isDeath) {
            tvShowToast.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }
    }


    /**
     * Only the three free-text fields are watched; choices made in the picker dialogs do not set
     * haveEdit.
     */
    @OnTextChanged(value = {R.id.et_other_demand_edit, R.id.et_analysis_content_edit, R.id.et_exceptional_case_edit})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change marks the form dirty and refreshes the button color, so the dimmed state
        // follows what is typed.
        haveEdit = true;
        setRightColor();
    }


    @Override
    public void initData() {
        // "DemandInfo" is the state key that startTime saves the draft under. Finding it means a
        // draft was left unsaved, so the activity opens in edit mode with that draft and does not
        // fetch.
        if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            // The draft holds only a require bean with customerId and the form fields, as built by
            // setJsonContent; mDemandInfoEntity is replaced by that partial object.
            mDemandInfoEntity = new Gson().fromJson(SharePreferencesUtil.getValue(this), DemandInfoNonXmEntity.class);
            // customerId is taken from the draft so that a later postModifyInfo targets the same
            // record.
            customerId = mDemandInfoEntity.getRequire().getCustomerId();
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_demand_info);
            updataEdit(mDemandInfoEntity.getRequire());
            // Reset after the fill because filling the free-text fields can fire onTextChanged.
            // Without this reset, leaving right away would show the discard dialog.
            haveEdit = false;
            llDemandInfo.setVisibility(View.GONE);
            llDemandInfoEdit.setVisibility(View.VISIBLE);
            // Called after the label reads complete, since startTime only schedules when it does.
            startTime();
        } else {
            // With no draft, the record is loaded from the server into both panels.
            postGetDemandInfo();
        }
    }


    @Override
    public int setTitleResource() {
        return R.string.demand_info;
    }

    @OnClick({R.id.tv_right, R.id.tv_consumer_demand_edit, R.id.tv_spiritual_needs_edit
            , R.id.ll_housekeeping_demand_edit, R.id.ll_medical_demand_edit, R.id.ll_life_demand_edit
            , R.id.tv_security_requirements_edit, R.id.tv_annual_consumption_edit, R.id.tv_tourism_demand_edit
            , R.id.tv_preference_distance_edit, R.id.tv_tourist_frequency_edit})
    public void onClick(View v) {
        // Moving focus to the title takes it away from any free-text field before a picker opens
        // or the form is checked.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        switch (v.getId()) {
            case R.id.tv_right:
                // Both entering edit mode and saving are refused with a toast unless the user has
                // a single project.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // The label decides the action: edit enters edit mode, and complete checks and
                // submits.
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_demand_info);
                    // The edit panel is refilled from the last loaded or saved record before it is
                    // shown.
                    updataEdit(mDemandInfoEntity.getRequire());
                    setRightColor();
                    // Cleared after updataEdit and setRightColor, for the same reason as in
                    // initData.
                    haveEdit = false;
                    llDemandInfo.setVisibility(View.GONE);
                    llDemandInfoEdit.setVisibility(View.VISIBLE);
                    // Starts the ten-second draft saves for this edit session.
                    startTime();
                } else {
                    // Fields are checked in a fixed order: living, medical, domestic, spirit,
                    // security, other, current consumption, yearly consumption, tourism type,
                    // distance, frequency. The first empty one shows its own toast and stops the
                    // save; the analysis summary and special instructions may stay blank.
                    String housekeepingDemand = tvHousekeepingDemandEdit.getText().toString().trim();
                    String lifeDemand = tvLifeDemandEdit.getText().toString().trim();
                    String medicalDemand = tvMedicalDemandEdit.getText().toString().trim();
                    String otherDemand = etOtherDemandEdit.getText().toString().trim();
                    String spiritualNeeds = tvSpiritualNeedsEdit.getText().toString().trim();
                    String safeNeeds = tvSecurityRequirementsEdit.getText().toString().trim();

                    String consumerDemand = tvConsumerDemandEdit.getText().toString().trim();
                    String annualConsumption = tvAnnualConsumptionEdit.getText().toString().trim();
                    String tourismDemand = tvTourismDemandEdit.getText().toString().trim();
                    String preferenceDistance = tvPreferenceDistanceEdit.getText().toString().trim();
                    String touristFrequency = tvTouristFrequencyEdit.getText().toString().trim();

//                    生活需求
                    if (MaStringUtil.isEmpty(lifeDemand)) {
                        showToast("生活需求未填写，请填写内容");
                        return;
                    }
//                    医疗需求
                    if (MaStringUtil.isEmpty(medicalDemand)) {
                        showToast("医疗需求未填写，请填写内容");
                        return;
                    }
//                    家政需求
                    if (MaStringUtil.isEmpty(housekeepingDemand)) {
                        showToast("家政需求未填写，请填写内容");
                        return;
                    }
//                    精神需求
                    if (MaStringUtil.isEmpty(spiritualNeeds)) {
                        showToast("精神需求未填写，请填写内容");
                        return;
                    }
//                    安全需求
                    if (MaStringUtil.isEmpty(safeNeeds)) {
                        showToast("安全需求未填写，请填写内容");
                        return;
                    }
//                    其他需求
                    if (MaStringUtil.isEmpty(otherDemand)) {
                        showToast("其他需求未填写，请填写内容");
                        return;
                    }

//                    当前主要消费
                    if (MaStringUtil.isEmpty(consumerDemand)) {
                        showToast("当前主要消费未填写，请填写内容");
                        return;
                    }
//                    每年消费
                    if (MaStringUtil.isEmpty(annualConsumption)) {
                        showToast("每年次消费未填写，请填写内容");
                        return;
                    }
//                    喜爱旅游类型
                    if (MaStringUtil.isEmpty(tourismDemand)) {
                        showToast("喜欢的旅游方式未填写，请填写内容");
                        return;
                    }

//                    旅游喜爱距离
                    if (MaStringUtil.isEmpty(preferenceDistance)) {
                        showToast("旅游距离未填写，请填写内容");
                        return;
                    }

//                    外出旅游频率

                    if (MaStringUtil.isEmpty(touristFrequency)) {
                        showToast("旅游频次未填写，请填写内容");
                        return;
                    }
                    // Reached only when all eleven required fields are non-empty after trimming.
                    postModifyInfo();
                }
                break;
            case R.id.tv_consumer_demand_edit:
                // The current-consumption field uses the sorting picker, whose hint asks for three
                // choices ordered by importance; the result is written into tvConsumerDemandEdit.
                new DataDictionarySort(this, "curr_main_consumption", getString(R.string.demand_info_consumer_demand), "*请勾选三项，越先勾选的表示越重要", tvConsumerDemandEdit, 3).postCustomerDetail();//当前消费习惯
                break;
            case R.id.tv_spiritual_needs_edit:
                // Each remaining case opens a dictionary picker with its dictionary key, a title
                // and the target view that receives the choice; the final number passed is 2 or 3
                // depending on the field.
                new DataDictionary(this, "spirit_demand", getString(R.string.demand_info_spiritual_needs), tvSpiritualNeedsEdit, 2).postCustomerDetail();//精神需求
                break;
            case R.id.ll_housekeeping_demand_edit:
                new DataDictionary(this, "domestic_demand", getString(R.string.demand_info_housekeeping_demand), tvHousekeepingDemandEdit, 2).postCustomerDetail();//家政需求
                break;
            case R.id.ll_life_demand_edit:
                new DataDictionary(this, "living_demand", getString(R.string.demand_info_life_demand), tvLifeDemandEdit, 2).postCustomerDetail();//生活需求
                break;
            case R.id.ll_medical_demand_edit:
                new DataDictionary(this, "medical_demand", getString(R.string.demand_info_medical_demand), tvMedicalDemandEdit, 2).postCustomerDetail();//医疗需求
                break;
            case R.id.tv_security_requirements_edit:
                new DataDictionary(this, "security_demand", getString(R.string.demand_info_security_requirements), tvSecurityRequirementsEdit, 2).postCustomerDetail();//安全需求
                break;
            case R.id.tv_annual_consumption_edit:
                new DataDictionary(this, "every_year_consumption", getString(R.string.demand_info_annual_consumption), tvAnnualConsumptionEdit, 3).postCustomerDetail();//每年消费
                break;
            case R.id.tv_tourism_demand_edit:
                new DataDictionary(this, "fond_tourism_type", "喜欢的旅游方式", tvTourismDemandEdit, 2).postCustomerDetail();//喜爱旅游类型
                break;
            case R.id.tv_preference_distance_edit:
                new DataDictionary(this, "fond_tourism_distance", "旅游距离", tvPreferenceDistanceEdit, 2).postCustomerDetail();//旅游喜爱距离
                break;
            case R.id.tv_tourist_frequency_edit:
                new DataDictionary(this, "tourism_frequency", getString(R.string.demand_info_tourist_frequency), tvTouristFrequencyEdit, 3).postCustomerDetail();//外出旅游频率
                break;

        }
    }

    @Override
    @OnClick({R.id.civ_left, R.id.tv_left})
    public void back(View v) {
        // The two left controls act differently: the arrow always closes the screen, while the
        // text button runs the cancel logic.
        switch (v.getId()) {
            case R.id.civ_left:
                // Finishes without asking and without clearing the stored draft.
                finish();
                break;
            // Cancel while editing, which may prompt before discarding.
            case R.id.tv_left:
                setBack();
                break;
        }
    }

    /**
     * Overrides the hardware back key only in edit mode; in view mode the default behavior runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
                setBack();
                // Returning without calling the superclass skips the default back handling, so the
                // screen stays open and setBack decides.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves edit mode. Unsaved typed changes are confirmed through a dialog first; otherwise the
     * screen closes (when it was opened from a draft) or returns to the read-only panel.
     */
    public void setBack() {
        hideInput(tvTitleName);
        // Only text typed in the free-text fields counts here; choices made in a picker alone do
        // not trigger the dialog.
        if (haveEdit) {
            showDialog();
        } else {
            // Opened from a restored draft, the screen has no read-only panel filled by a fetch,
            // so cancelling closes it.
            if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(DemandInfoNonXmActivity.this))) {
                finish();
            } else {
                // Restores the view-mode title bar; the white color undoes the dimming that
                // setRightColor may have applied.
                setTvRightName(R.string.edit);
                setCivLeftImage(R.mipmap.nav_back);
                tvRight.setTextColor(getResources().getColor(R.color.white));
                setTitleName(R.string.demand_info);
                llDemandInfo.setVisibility(View.VISIBLE);
                llDemandInfoEdit.setVisibility(View.GONE);
            }
            // The draft is removed and the timer stopped in both branches, so a cancelled edit is
            // not offered again.
            clearContent();
        }
    }

    /**
     * Discard confirmation used by setBack.
     */
    @Override
    public void showDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        // Yes repeats the no-edit path of setBack: it closes or returns to the read-only panel,
        // then clears the draft.
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(DemandInfoNonXmActivity.this))) {
                            finish();
                        } else {
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            tvRight.setTextColor(getResources().getColor(R.color.white));
                            setTitleName(R.string.demand_info);
                            llDemandInfo.setVisibility(View.VISIBLE);
                            llDemandInfoEdit.setVisibility(View.GONE);
                        }
                        clearContent();
                    }
                });
        // No leaves the user in edit mode with the draft and timer untouched.
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * Sends the edit panel to the server. On success the returned record becomes mDemandInfoEntity
     * and fills both panels.
     */
    public void postModifyInfo() {
        showProgress();
        // A null token is sent as an empty string. isXiamen is sent as its string form, e.g.
        // "true" or "false".
        OkHttpUtils.post().url(new Method().MODIFY_CUSTOMER_REQUIRE_INFO).tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .addParams("isXiamen", "" + BaseApplication.userInfo.isXiamen())
                .addParams("domesticDemand", tvHousekeepingDemandEdit.getText().toString().trim())
                .addParams("livingDemand", tvLifeDemandEdit.getText().toString().trim())
                .addParams("medicalDemand", tvMedicalDemandEdit.getText().toString().trim())
                .addParams("otherDemand", etOtherDemandEdit.getText().toString())
                .addParams("securityDemand", tvSecurityRequirementsEdit.getText().toString())
                .addParams("spiritDemand", tvSpiritualNeedsEdit.getText().toString())
                .addParams("currMainConsumption", tvConsumerDemandEdit.getText().toString())
                .addParams("everyYearConsumption", tvAnnualConsumptionEdit.getText().toString())
                .addParams("fondTourismType", tvTourismDemandEdit.getText().toString())
                .addParams("tourismFrequency", tvTouristFrequencyEdit.getText().toString())
                .addParams("fondTourismDistance", tvPreferenceDistanceEdit.getText().toString())
                .addParams("analysisSummary", etAnalysisContentEdit.getText().toString().trim())
                .addParams("specialInstructions", etExceptionalCaseEdit.getText().toString().trim())
                .build()
                .execute(new Callback<DemandInfoNonXmEntity>() {
                    @Override
                    public DemandInfoNonXmEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs off the main thread; the whole body is read as a string and mapped
                        // onto the entity by Gson.
                        String string = response.body().string();
                        return new Gson().fromJson(string, DemandInfoNonXmEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures are handed to RequestError with the
                        // application context; the user stays in edit mode with the draft kept.
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                    }

                    @Override
                    public void onResponse(DemandInfoNonXmEntity response, int id) {
                        closeProgress();
                        // On success, leaving edit mode and clearing the draft happen only after
                        // the server has accepted the data.
                        if (response.isSuccess()) {
                            clearContent();
                            hideInput(etOtherDemandEdit);
                            // The server's returned record, not the local field values, becomes
                            // the source for later edit sessions.
                            mDemandInfoEntity = response;
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            tvRight.setTextColor(getResources().getColor(R.color.white));
                            setTitleName(R.string.demand_info);
                            llDemandInfo.setVisibility(View.VISIBLE);
                            llDemandInfoEdit.setVisibility(View.GONE);
                            updataShow(response.getRequire());
                            // Both panels are refilled so the next switch to edit mode starts from
                            // the saved values.
                            updataEdit(response.getRequire());
                        } else {
                            // A loginFlag of 0 sends the user to log in again; other failures only
                            // show the message.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                        }
                        // The server message is shown after success as well as after failure.
                        showToast(response.getMessage());
                    }
                });
    }

    /**
     * Initial load used when no draft exists; it is called only from initData.
     */
    public void postGetDemandInfo() {
        showProgress();
        // Same token and isXiamen handling as postModifyInfo, with only the record id as payload.
        OkHttpUtils.post().url(new Method().GET_CUSTOMER_REQUIRE_INFO).tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("isXiamen", "" + BaseApplication.userInfo.isXiamen())
                .addParams("id", "" + customerId)
                .build()
                .execute(new Callback<DemandInfoNonXmEntity>() {
                    @Override
                    public DemandInfoNonXmEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, DemandInfoNonXmEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                    }

                    @Override
                    public void onResponse(DemandInfoNonXmEntity response, int id) {
                        closeProgress();
                        // A successful load replaces the cached record and fills both panels, so
                        // entering edit mode shows the loaded values.
                        if (response.isSuccess()) {
                            mDemandInfoEntity = response;
                            updataShow(response.getRequire());
                            // Filling the edit panel here can set haveEdit through onTextChanged;
                            // the switch to edit mode in onClick resets it.
                            updataEdit(response.getRequire());

                        } else {
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            // Unlike postModifyInfo, a successful load shows no toast.
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    //    设置详情
    public void updataShow(DemandInfoNonXmEntity.RequireBean requireBean) {
        // A null require bean leaves every read-only field as it was.
        if (requireBean == null) return;

//        生活需求
        setShowText(tvLifeDemand,requireBean.getLivingDemand());
//        医疗需求
        setShowText(tvMedicalDemand,requireBean.getMedicalDemand());
//        家政需求
        setShowText(tvHousekeepingDemand, requireBean.getDomesticDemand());
//        精神需求
        setShowText(tvSpiritualNeeds, requireBean.getSpiritDemand());
//        安全需求
        setShowText(tvSecurityRequirements, requireBean.getSecurityDemand());
//        其他需求
        setShowText(tvOtherDemand, requireBean.getOtherDemand());
//        当前消费需求
        setShowText(tvConsumerDemand, requireBean.getCurrMainConsumption());
//        每年消费情况
        setShowText(tvAnnualConsumption, requireBean.getEveryYearConsumption());
//        喜爱旅游类型
        setShowText(tvTourismDemand, requireBean.getFondTourismType());
//        喜爱距离
        setShowText(tvPreferenceDistance, requireBean.getFondTourismDistance());
//        旅游频次
        setShowText(tvTouristFrequency, requireBean.getTourismFrequency());
//        分析汇总
        setShowText(tvAnalysisContent, requireBean.getAnalysisSummary());
//        特殊情况说明
        setShowText(tvExceptionalCase, requireBean.getSpecialInstructions());
    }

    //    设置编辑
    public void updataEdit(DemandInfoNonXmEntity.RequireBean requireBean) {
        // Fills the edit panel: the three free-text fields use setEditText and the picker-backed
        // views use setShowText. A null bean changes nothing.
        if (requireBean == null) return;
//        家政需求
        setShowText(tvHousekeepingDemandEdit, requireBean.getDomesticDemand());
//        生活需求
        setShowText(tvLifeDemandEdit, requireBean.getLivingDemand());
//        医疗需求
        setShowText(tvMedicalDemandEdit, requireBean.getMedicalDemand());
//        其他需求
        setEditText(etOtherDemandEdit, requireBean.getOtherDemand());
//        安全需求
        setShowText(tvSecurityRequirementsEdit, requireBean.getSecurityDemand());
//        精神需求
        setShowText(tvSpiritualNeedsEdit, requireBean.getSpiritDemand());

//        每年消费的情况
        setShowText(tvAnnualConsumptionEdit, requireBean.getEveryYearConsumption());
//        喜愛旅游類型
        setShowText(tvTourismDemandEdit, requireBean.getFondTourismType());
//        旅游頻率
        setShowText(tvTouristFrequencyEdit, requireBean.getTourismFrequency());
//        旅游距離
        setShowText(tvPreferenceDistanceEdit, requireBean.getFondTourismDistance());
//        分析汇总内容
        setEditText(etAnalysisContentEdit, requireBean.getAnalysisSummary());
//        特殊情况说明
        setEditText(etExceptionalCaseEdit, requireBean.getSpecialInstructions());
//        当前主要消费
        setShowText(tvConsumerDemandEdit, requireBean.getCurrMainConsumption());
    }


    /**
     * Dims the right button to white_80 while in edit mode and any of the eleven required fields
     * is empty after trimming; otherwise the button is white. For example, with the label on
     * complete and only the other-demand field blank, the button is dimmed.
     */
    public void setRightColor() {
        String housekeepingDemand = tvHousekeepingDemandEdit.getText().toString().trim();
        String lifeDemand = tvLifeDemandEdit.getText().toString().trim();
        String medicalDemand = tvMedicalDemandEdit.getText().toString().trim();
        String otherDemand = etOtherDemandEdit.getText().toString().trim();
        String spiritualNeeds = tvSpiritualNeedsEdit.getText().toString().trim();
        String safeNeeds = tvSecurityRequirementsEdit.getText().toString().trim();

        String consumerDemand = tvConsumerDemandEdit.getText().toString().trim();
        String annualConsumption = tvAnnualConsumptionEdit.getText().toString().trim();
        String tourismDemand = tvTourismDemandEdit.getText().toString().trim();
        String preferenceDistance = tvPreferenceDistanceEdit.getText().toString().trim();
        String touristFrequency = tvTouristFrequencyEdit.getText().toString().trim();

        // The label check keeps view mode always white, even when the fields of the hidden edit
        // panel are empty.
        if (tvRight.getText().toString().equals(getString(R.string.complete))
                && (MaStringUtil.isEmpty(lifeDemand) || MaStringUtil.isEmpty(medicalDemand) || MaStringUtil.isEmpty(housekeepingDemand)
                    || MaStringUtil.isEmpty(spiritualNeeds) || MaStringUtil.isEmpty(safeNeeds) || MaStringUtil.isEmpty(otherDemand)
                    || MaStringUtil.isEmpty(consumerDemand) || MaStringUtil.isEmpty(annualConsumption) || MaStringUtil.isEmpty(tourismDemand)
                    || MaStringUtil.isEmpty(preferenceDistance) || MaStringUtil.isEmpty(touristFrequency)
                    )) {
            tvRight.setTextColor(getResources().getColor(R.color.white_80));
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Builds the draft JSON from the current edit panel. The result is a new entity holding only a
     * require bean with customerId and the thirteen form fields.
     */
    public String setJsonContent() {
        DemandInfoNonXmEntity demandInfoEntity = new DemandInfoNonXmEntity();
        // RequireBean is an inner class, so it needs an enclosing entity instance to be created.
        DemandInfoNonXmEntity.RequireBean require = new DemandInfoNonXmEntity().new RequireBean();
        // customerId is stored in the draft because initData reads it back from there when no
        // fetch happens.
        require.setCustomerId(customerId);
        require.setCurrMainConsumption(tvConsumerDemandEdit.getText().toString());
        require.setDomesticDemand(tvHousekeepingDemandEdit.getText().toString().trim());
        require.setEveryYearConsumption(tvAnnualConsumptionEdit.getText().toString());
        require.setFondTourismDistance(tvPreferenceDistanceEdit.getText().toString());
        require.setFondTourismType(tvTourismDemandEdit.getText().toString());
        require.setLivingDemand(tvLifeDemandEdit.getText().toString().trim());
        require.setMedicalDemand(tvMedicalDemandEdit.getText().toString().trim());
        require.setOtherDemand(etOtherDemandEdit.getText().toString());
        require.setSecurityDemand(tvSecurityRequirementsEdit.getText().toString());
        require.setSpiritDemand(tvSpiritualNeedsEdit.getText().toString());
        require.setSpecialInstructions(etExceptionalCaseEdit.getText().toString().trim());
        require.setTourismFrequency(tvTouristFrequencyEdit.getText().toString());
        require.setAnalysisSummary(etAnalysisContentEdit.getText().toString().trim());

        demandInfoEntity.setRequire(require);
        return new Gson().toJson(demandInfoEntity);
    }


    //    定时器
    public void startTime() {
        // Schedules only in edit mode; a call made while the label reads edit does nothing.
        if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();//定义定时器
            //schedule是安排一个特定的任务
            timer.schedule(new TimerTask() {//定义任务
                @Override
                public void run() {
                    // Runs on the Timer's own thread, which hands the save to the main thread,
                    // since setJsonContent reads the views. The content is stored under the user
                    // id, the isXiamen flag and the "DemandInfo" state that initData checks for.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(DemandInfoNonXmActivity.this, "" + BaseApplication.userInfo.getId(),
                            BaseApplication.userInfo.isXiamen(), "DemandInfo", setJsonContent()));
                }
            }, 10 * 1000, 10 * 1000);//每10secs保存一次草稿
        }
    }

    /**
     * Drops the saved draft and stops autosaving; after this, initData on a new launch fetches
     * from the server again.
     */
    public void clearContent() {
        SharePreferencesUtil.clearContent(this);
        if (timer != null) {
            // A cancelled Timer cannot be reused, so startTime creates a new one for each edit
            // session.
            timer.cancel();
        }
    }

    /**
     * Stops the autosave so no save runs against a destroyed activity. The draft is not cleared
     * here, so initData can restore it the next time the screen opens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
