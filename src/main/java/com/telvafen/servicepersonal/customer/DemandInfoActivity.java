/*
 * Shows a customer's demand record in a read-only panel and lets the user edit it in a second
 * panel. The title bar's right button switches between the two, and its text (edit or complete) is
 * the mode flag that onClick, onKeyDown and startTime compare. Data comes either from the server
 * through postGetDemandInfo or, when a draft was left behind, from the JSON that startTime's timer
 * cached. updataShow and updataEdit copy one Require into each panel, and postModifyInfo reads the
 * edit panel back and sends it. haveEdit marks unsaved changes so setBack can confirm, and
 * clearContent drops the draft and stops the timer on cancel or a successful save.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.DemandInfoEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.other.DataDictionarySort;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.OnGlobalLayoutListenerByEllipSize;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：需求信息界面
 */
public class DemandInfoActivity extends BaseActivity {
    /**
     * Taken from the intent, but replaced by the draft's customer ID when initData restores a
     * cache. It is sent as the id parameter of both requests.
     */
    public String customerId;    //客户ID
    public boolean onlyShow;     //true只看，false编辑
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.ll_demand_info)
    LinearLayout llDemandInfo;
    @BindView(R.id.tv_show_toast)
    TextView tvShowToast;
    @BindView(R.id.ll_demand_info_edit)
    LinearLayout llDemandInfoEdit;
    /**
     * Empty until a choice is known, then "1" for rbYes and "0" for anything else. postModifyInfo
     * sends it unchanged, while setJsonContent turns "1" into "true" and everything else, the
     * empty value included, into "false".
     */
    String isCare = "";                      //是否愿意接受关怀电话
    @BindView(R.id.radiobtn_gp)
    RadioGroup radiobtnGp;
    @BindView(R.id.tv_telephone_care)
    TextView tvTelephoneCare;
    @BindView(R.id.tv_housekeeping_demand)
    TextView tvHousekeepingDemand;
    @BindView(R.id.tv_life_demand)
    TextView tvLifeDemand;
    @BindView(R.id.tv_medical_demand)
    TextView tvMedicalDemand;
    @BindView(R.id.tv_security_requirements)
    TextView tvSecurityRequirements;
    @BindView(R.id.tv_spiritual_needs)
    TextView tvSpiritualNeeds;
    @BindView(R.id.tv_annual_consumption)
    TextView tvAnnualConsumption;
    @BindView(R.id.tv_tourism_demand)
    TextView tvTourismDemand;
    @BindView(R.id.tv_tourist_frequency)
    TextView tvTouristFrequency;
    @BindView(R.id.tv_preference_distance)
    TextView tvPreferenceDistance;
    @BindView(R.id.tv_health_project_requirements)
    TextView tvHealthProjectRequirements;
    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;
    @BindView(R.id.tv_consumer_demand)
    TextView tvConsumerDemand;
    @BindView(R.id.tv_demand_importance)
    TextView tvDemandImportance;
    @BindView(R.id.tv_exceptional_case)
    TextView tvExceptionalCase;
    @BindView(R.id.tv_other_demand)
    TextView tvOtherDemand;
    @BindView(R.id.tv_housekeeping_demand_edit)
    TextView tvHousekeepingDemandEdit;
    @BindView(R.id.tv_life_demand_edit)
    TextView tvLifeDemandEdit;
    @BindView(R.id.tv_medical_demand_edit)
    TextView tvMedicalDemandEdit;
    @BindView(R.id.et_other_demand_edit)
    EditTextWithDel etOtherDemandEdit;
    @BindView(R.id.tv_security_requirements_edit)
    TextView tvSecurityRequirementsEdit;
    @BindView(R.id.tv_spiritual_needs_edit)
    TextView tvSpiritualNeedsEdit;
    @BindView(R.id.tv_annual_consumption_edit)
    TextView tvAnnualConsumptionEdit;
    @BindView(R.id.tv_tourism_demand_edit)
    TextView tvTourismDemandEdit;
    @BindView(R.id.tv_tourist_frequency_edit)
    TextView tvTouristFrequencyEdit;
    @BindView(R.id.tv_preference_distance_edit)
    TextView tvPreferenceDistanceEdit;
    @BindView(R.id.tv_health_project_requirements_edit)
    TextView tvHealthProjectRequirementsEdit;
    @BindView(R.id.tv_analysis_content_edit)
    TextView tvAnalysisContentEdit;
    @BindView(R.id.tv_consumer_demand_edit)
    TextView tvConsumerDemandEdit;
    @BindView(R.id.tv_demand_importance_edit)
    TextView tvDemandImportanceEdit;
    @BindView(R.id.tv_exceptional_case_edit)
    TextView tvExceptionalCaseEdit;
    /**
     * The full texts of the two free-text fields, kept apart from their views. They seed
     * DemandContentEditActivity, are replaced by its results, and are what postModifyInfo and
     * setJsonContent send. updataEdit may set them to whatever the record holds, null included.
     */
    private String strExceptionalCaseEdit = "";      //异常情况
    private String strAnalysisContentEdit = "";      //分析总结
    /**
     * When true, initView hides tvShowToast and shows the right-hand edit button. When false it
     * does the reverse, so edit mode cannot be entered from the title bar.
     */
    boolean isDeath;//是否已死亡
    /**
     * Marks unsaved changes. It is set by the radio listener and onTextChanged, reset after
     * updataEdit fills the form, and read by setBack to decide whether to ask before discarding.
     */
    boolean haveEdit = false;
    /**
     * Draft autosave timer. Only startTime creates it; clearContent and onDestroy cancel it.
     */
    Timer timer;
    /**
     * The last record loaded or saved. The edit button refills the form from it through
     * updataEdit, and postModifyInfo replaces it with the server's reply.
     */
    DemandInfoEntity mDemandInfoEntity = new DemandInfoEntity();

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Reads the three extras before the layout is set, so initView and initData can rely on
        // them.
        if (getIntent() != null) {
            customerId = ActivityUtils.getStringExtra(this);//客户ID
            onlyShow = ActivityUtils.getBooleanExtra(this);//true只看，false编辑
            isDeath = ActivityUtils.getBooleanValueExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_information;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Starts in show mode: the right button reads edit, which is the text onClick and
        // onKeyDown compare to tell the modes apart.
        setTvRightName(R.string.edit);
        setCivLeftImage(R.mipmap.nav_back);
        etOtherDemandEdit.setClickArea(70);
        if (isDeath) {
            tvShowToast.setVisibility(View.GONE);
            getTvRight().setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            getTvRight().setVisibility(View.GONE);
        }

    }

    /**
     * 监视TextView内容变化，有变化即标记为已编辑。
     *
     * @param text   显示在TextView的字符。
     * @param start  开始变化的字符位置。
     * @param before 旧的长度。
     * @param count  新的长度。
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Any text change counts as an edit, whatever its position or length; nothing here
        // compares old and new text.
        haveEdit = true;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Maps the checked button to isCare and counts the change as an edit. It also fires when
        // updataEdit calls clearCheck with no button checked, which lands in the else branch.
        radiobtnGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbYes.getId()) {
                    isCare = "1";
                } else {
                    isCare = "0";
                }
                haveEdit = true;
                // Moves focus onto the title view, taking it off the other-demand input; onClick
                // does the same thing first.
                tvTitleName.setFocusable(true);
                tvTitleName.setFocusableInTouchMode(true);
                tvTitleName.requestFocus();
            }
        });

        // A stored entry state of "DemandInfo", the tag startTime saves drafts under, means a
        // draft was left behind. The form is rebuilt from it and the screen opens straight into
        // edit mode instead of loading from the server.
        if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            //本地缓存的Json字符串
            mDemandInfoEntity = new Gson().fromJson(SharePreferencesUtil.getValue(this), DemandInfoEntity.class);
            // The draft's customer ID wins over the intent's, so a save after a restore targets
            // the customer the draft was written for.
            customerId = mDemandInfoEntity.getRequire().getCustomerId();
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_demand_info);
            updataEdit(mDemandInfoEntity.getRequire());
            // Cleared after updataEdit because filling the radio group fires the check listener,
            // which would otherwise mark the untouched draft as edited.
            haveEdit = false;
            llDemandInfo.setVisibility(View.GONE);
            llDemandInfoEdit.setVisibility(View.VISIBLE);
            // Called after setTvRightName(complete), because startTime only schedules when the
            // right button already reads complete.
            startTime();
        } else {
            postGetDemandInfo();
        }

    }

    /**
     * 设置标题名字
     */
    @Override
    public int setTitleResource() {
        return R.string.demand_info;
    }

    @OnClick({R.id.ll_housekeeping_demand_edit, R.id.ll_life_demand_edit,
            R.id.ll_medical_demand_edit, R.id.tv_security_requirements_edit,
            R.id.tv_spiritual_needs_edit, R.id.tv_consumer_demand_edit,
            R.id.tv_annual_consumption_edit, R.id.tv_demand_importance_edit, R.id.tv_tourism_demand_edit,
            R.id.tv_tourist_frequency_edit, R.id.tv_preference_distance_edit,
            R.id.tv_health_project_requirements_edit, R.id.tv_exceptional_case_edit,
            R.id.tv_analysis_content_edit, R.id.tv_right})
    public void onClick(View v) {
        // Every click first moves focus to the title view, so the other-demand input loses focus
        // before a picker opens or the form is checked.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        switch (v.getId()) {
            // Each picker gets a dictionary key, a title, the edit TextView it works on and a
            // count. postModifyInfo and setJsonContent later read these same views.
            case R.id.ll_housekeeping_demand_edit://家政需求
                new DataDictionary(this, "domestic_demand",
                        getString(R.string.demand_info_housekeeping_demand),
                        tvHousekeepingDemandEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_life_demand_edit: //生活需求
                new DataDictionary(this, "living_demand",
                        getString(R.string.demand_info_life_demand),
                        tvLifeDemandEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_medical_demand_edit://医疗需求
                new DataDictionary(this, "medical_demand",
                        getString(R.string.demand_info_medical_demand),
                        tvMedicalDemandEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_security_requirements_edit://保障要求
                new DataDictionary(this, "security_demand",
                        getString(R.string.demand_info_security_requirements),
                        tvSecurityRequirementsEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_spiritual_needs_edit://精神需求
                new DataDictionary(this, "spirit_demand",
                        getString(R.string.demand_info_spiritual_needs),
                        tvSpiritualNeedsEdit, 2).postCustomerDetail();
                break;
            // The sorted picker carries a hint asking for three picks ranked by the order they are
            // chosen, and the count passed is 3 to match. The importance picker below does the
            // same with five.
            case R.id.tv_consumer_demand_edit://主要消费需求
                new DataDictionarySort(this, "curr_main_consumption",
                        getString(R.string.demand_info_consumer_demand),
                        "*请勾选三项，越先勾选的表示越重要",
                        tvConsumerDemandEdit, 3).postCustomerDetail();
                break;
            case R.id.tv_annual_consumption_edit://年消费
                new DataDictionary(this, "every_year_consumption",
                        getString(R.string.demand_info_annual_consumption),
                        tvAnnualConsumptionEdit, 3).postCustomerDetail();
                break;
            case R.id.tv_demand_importance_edit://需求重要程度
                new DataDictionarySort(this, "demand_important_level",
                        getString(R.string.demand_info_demand_importance),
                        "*请勾选五项，越先勾选的表示越重要",
                        tvDemandImportanceEdit, 5).postCustomerDetail();
                break;
            case R.id.tv_tourism_demand_edit://旅游需求
                new DataDictionary(this, "fond_tourism_type",
                        getString(R.string.demand_info_tourism_demand),
                        tvTourismDemandEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_tourist_frequency_edit://出游频率
                new DataDictionary(this, "tourism_frequency",
                        getString(R.string.demand_info_tourist_frequency),
                        tvTouristFrequencyEdit, 3).postCustomerDetail();
                break;
            case R.id.tv_preference_distance_edit://偏好行程
                new DataDictionary(this, "fond_tourism_distance",
                        getString(R.string.demand_info_preference_distance),
                        tvPreferenceDistanceEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_health_project_requirements_edit://健康项目要求
                new DataDictionary(this, "wish_healthy_object",
                        getString(R.string.demand_info_health_project_requirements),
                        tvHealthProjectRequirementsEdit, 2).postCustomerDetail();
                break;
            case R.id.tv_analysis_content_edit://分析总结
                // Free text opens DemandContentEditActivity with the stored full text, not the
                // view's. The request code 1 here and 2 below are the cases onActivityResult
                // switches on, and the same numbers go in the title extra.
                Bundle bundleAnalysis = new Bundle();
                bundleAnalysis.putString("extras:demand_content", strAnalysisContentEdit);
                bundleAnalysis.putInt("extras:demand_title", 1);
                ActivityUtils.startForResult(this, DemandContentEditActivity.class, 1, bundleAnalysis);
                break;
            case R.id.tv_exceptional_case_edit://异常情况
                Bundle bundleException = new Bundle();
                bundleException.putString("extras:demand_content", strExceptionalCaseEdit);
                bundleException.putInt("extras:demand_title", 2);
                ActivityUtils.startForResult(this, DemandContentEditActivity.class, 2, bundleException);
                break;
            case R.id.tv_right:
                //单项目权限显示
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }

                // The button's own text is the mode. Reading edit means show mode, so this branch
                // enters edit mode; any other text means complete, so the form is checked and
                // saved.
                if (getTvRight().getText().toString().equals(getString(R.string.edit))) {
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_demand_info);
                    // Refills the form from the last loaded record. This overwrites whatever an
                    // earlier cancel left in the edit views, since setBack does not reset them.
                    updataEdit(mDemandInfoEntity.getRequire());
                    // Reset for the same reason as in initData: updataEdit's radio changes fire
                    // the listener.
                    haveEdit = false;
                    llDemandInfo.setVisibility(View.GONE);
                    llDemandInfoEdit.setVisibility(View.VISIBLE);
                    startTime();
                } else {
                    String strHousekeepingDemand = tvHousekeepingDemandEdit.getText().toString().trim();//家政需求
                    String strLifeDemand = tvLifeDemandEdit.getText().toString().trim();//生活需求
                    String strMedicalDemand = tvMedicalDemandEdit.getText().toString().trim();//医疗需求
                    String strAnalysisContent = tvAnalysisContentEdit.getText().toString().trim();//分析总结
                    String strSpiritualNeeds = tvSpiritualNeedsEdit.getText().toString().trim();//精神需求
                    // Fields are checked in a fixed order and only the first missing one is
                    // reported; no request goes out until all six pass. The analysis check reads
                    // the view text rather than strAnalysisContentEdit.
                    if ("".equals(isCare)) {
                        showToast("接受电话关怀未填写，请填写内容");
                    } else if (MaStringUtil.isEmpty(strHousekeepingDemand)) {
                        showToast("家政需求未填写，请填写内容");
                    } else if (MaStringUtil.isEmpty(strLifeDemand)) {
                        showToast("生活需求未填写，请填写内容");
                    } else if (MaStringUtil.isEmpty(strMedicalDemand)) {
                        showToast("医疗需求未填写，请填写内容");
                    } else if (MaStringUtil.isEmpty(strSpiritualNeeds)) {
                        showToast("精神需求未填写，请填写内容");
                    } else if (MaStringUtil.isEmpty(strAnalysisContent)) {
                        showToast("分析总结未填写，请填写内容");
                    } else {
                        postModifyInfo();
                    }
                }
                break;
        }
    }


    /**
     * title返回事件
     * @param v 控件ID
     */
    @Override
    public void back(View v) {
        // The back arrow finishes at once, without the unsaved-changes prompt and without clearing
        // the draft. The left text, labelled cancel in edit mode, goes through setBack.
        switch (v.getId()) {
            case R.id.civ_left:
                finish();
                break;
            case R.id.tv_left:
                setBack();
                break;
        }
    }

    /**
     * 监听手机返回按钮
     * @param keyCode KeyEvent 的常数
     * @param event KeyEvent 对象
     * @return true:将该事件消费掉 false：不消费，向下传递
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in edit mode, shown by the right button reading complete, is the back key routed to
        // setBack, and then super is not called. Other keys, and the back key in show mode, keep
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getTvRight().getText().toString().equals(getString(R.string.complete))) {
            setBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setBack() {
        // Leaves edit mode. With unsaved changes, the dialog decides. Otherwise, an activity
        // opened from a draft simply finishes, while one opened normally returns to the show
        // panel.
        hideInput(tvTitleName);
        if (haveEdit) {
            showDialog();
        } else {
            if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(this))) {
                finish();
            } else {
                setTvRightName(R.string.edit);
                setCivLeftImage(R.mipmap.nav_back);
                setTitleName(R.string.demand_info);
                llDemandInfo.setVisibility(View.VISIBLE);
                llDemandInfoEdit.setVisibility(View.GONE);
            }
            // Runs on both no-change paths, so the draft is cleared and the autosave stopped
            // whichever way edit mode is left.
            clearContent();
        }
    }

    /**
     * title返回事件,弹出对话框
     */
    @Override
    public void showDialog() {
        // Yes repeats setBack's no-change path and discards the edits. No does nothing, so the
        // form stays open and the autosave timer keeps running.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("DemandInfo".equals(SharePreferencesUtil.getIntoState(DemandInfoActivity.this))) {
                    finish();
                } else {
                    setTvRightName(R.string.edit);
                    setCivLeftImage(R.mipmap.nav_back);
                    setTitleName(R.string.demand_info);
                    llDemandInfo.setVisibility(View.VISIBLE);
                    llDemandInfoEdit.setVisibility(View.GONE);
                }
                clearContent();
            }
        });
        normalDialog.setNegativeButton(R.string.not, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.show();
    }

    /**
     * 编辑保存需求信息
     */
    public void postModifyInfo() {
        // Sends every edit field as a form parameter; onClick has already checked the six required
        // ones. A missing token is sent as an empty string.
        showProgress();
        OkHttpUtils.post()
                .url(new Method().MODIFY_CUSTOMER_REQUIRE_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", customerId + "")
                .addParams("isCare", isCare)//是否关怀
                .addParams("domesticDemand", tvHousekeepingDemandEdit.getText().toString().trim())//家政需求
                .addParams("livingDemand", tvLifeDemandEdit.getText().toString().trim())//生活需求
                .addParams("medicalDemand", tvMedicalDemandEdit.getText().toString().trim())//医疗需求
                .addParams("otherDemand", etOtherDemandEdit.getText().toString())//其他需求
                .addParams("securityDemand", tvSecurityRequirementsEdit.getText().toString())//保障需求
                .addParams("spiritDemand", tvSpiritualNeedsEdit.getText().toString())//精神需求
                .addParams("demandImportantLevel", tvDemandImportanceEdit.getText().toString())//需求重要程度
                .addParams("currMainConsumption", tvConsumerDemandEdit.getText().toString())//消费需求
                .addParams("everyYearConsumption", tvAnnualConsumptionEdit.getText().toString())//年消费
                .addParams("fondTourismType", tvTourismDemandEdit.getText().toString())//旅游
                .addParams("tourismFrequency", tvTouristFrequencyEdit.getText().toString())//出游频率
                .addParams("fondTourismDistance", tvPreferenceDistanceEdit.getText().toString())//偏好行程
                .addParams("wishHealthyObject", tvHealthProjectRequirementsEdit.getText().toString())//健康项目要求
                .addParams("analysisSummary", MaStringUtil.stringsIsEmpty(strAnalysisContentEdit))//分析总结
                .addParams("specialInstructions", MaStringUtil.stringsIsEmpty(strExceptionalCaseEdit))//异常情况
                .build().execute(new Callback<DemandInfoEntity>() {
            @Override
            public DemandInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                // Gson maps the whole body onto DemandInfoEntity, and the result is what
                // onResponse receives.
                String string = response.body().string();
                DemandInfoEntity resp = new Gson().fromJson(string, DemandInfoEntity.class);
                return resp;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are handed to RequestError and the progress is closed. The form stays in
                // edit mode with the timer still running, so nothing typed is lost.
                new RequestError(DemandInfoActivity.this.getApplicationContext(), e);
                closeProgress();
            }

            @Override
            public void onResponse(DemandInfoEntity response, int id) {
                closeProgress();
                // On success, the draft is cleared and the timer stopped first. The screen then
                // returns to show mode, and both panels are refreshed from the server's reply,
                // which also becomes the record used for the next edit.
                if (response.isSuccess()) {
                    clearContent();
                    hideInput(etOtherDemandEdit);
                    mDemandInfoEntity = response;
                    setTvRightName(R.string.edit);
                    setCivLeftImage(R.mipmap.nav_back);
                    setTitleName(R.string.demand_info);
                    llDemandInfo.setVisibility(View.VISIBLE);
                    llDemandInfoEdit.setVisibility(View.GONE);
                    updataShow(response.getRequire());
                    updataEdit(response.getRequire());
                } else if (response.getLoginFlag() == 0) {
                    loginAgain();
                }
                showToast(response.getMessage());
            }
        });
    }

    /**
     * 获取需求信息
     */
    public void postGetDemandInfo() {
        // Loads the record for customerId. On success it becomes mDemandInfoEntity and fills both
        // panels, so the edit form is ready before the edit button is pressed. Unlike the save,
        // the message is toasted only on failure.
        showProgress();
        OkHttpUtils.post()
                .url(new Method().GET_CUSTOMER_REQUIRE_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", customerId + "")
                .build().execute(new Callback<DemandInfoEntity>() {
            @Override
            public DemandInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                DemandInfoEntity resp = new Gson().fromJson(string, DemandInfoEntity.class);
                return resp;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                new RequestError(DemandInfoActivity.this.getApplicationContext(), e);
                closeProgress();
            }

            @Override
            public void onResponse(DemandInfoEntity response, int id) {
                closeProgress();
                if (response.isSuccess()) {
                    mDemandInfoEntity = response;
                    updataShow(response.getRequire());
                    updataEdit(response.getRequire());
                } else {
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 展示页面
     */
    public void updataShow(DemandInfoEntity.Require require) {
        // A null record leaves every view as it was.
        if (require == null) {
            return;
        }
        // isCare arrives as the string "true" or "false". A null shows empty text, and any other
        // value leaves tvTelephoneCare untouched.
        if (require.getIsCare() == null) {
            setShowText(tvTelephoneCare, "");
        } else if (require.getIsCare().equals("true")) {
            setShowText(tvTelephoneCare, getString(R.string.yes));
        } else if (require.getIsCare().equals("false")) {
            setShowText(tvTelephoneCare, getString(R.string.not));
        }

        setShowText(tvHousekeepingDemand, require.getDomesticDemand());//家政需求
        setShowText(tvLifeDemand, require.getLivingDemand());//生活需求
        setShowText(tvMedicalDemand, require.getMedicalDemand());//医疗需求
        setShowText(tvOtherDemand, require.getOtherDemand());//其他需求
        setShowText(tvSecurityRequirements, require.getSecurityDemand());//保障需求
        setShowText(tvSpiritualNeeds, require.getSpiritDemand());//精神需求
        setShowText(tvAnnualConsumption, require.getEveryYearConsumption());//年消费
        setShowText(tvTourismDemand, require.getFondTourismType());//旅游
        setShowText(tvTouristFrequency, require.getTourismFrequency());//出游频率
        setShowText(tvPreferenceDistance, require.getFondTourismDistance());//偏好行程
        setShowText(tvHealthProjectRequirements, require.getWishHealthyObject());//健康项目要求
        setShowText(tvAnalysisContent, require.getAnalysisSummary());//分析总结
        setShowText(tvExceptionalCase, require.getSpecialInstructions());//异常情况
        setShowText(tvDemandImportance, require.getDemandImportantLevel());//需求重要程度
        setShowText(tvConsumerDemand, require.getCurrMainConsumption());//消费需求
    }

    /**
     * 编辑/展示数据
     */
    public void updataEdit(DemandInfoEntity.Require require) {
        // Same null rule as updataShow: nothing is changed, isCare included.
        if (require == null) {
            return;
        }
        //清空选择情况
        radiobtnGp.clearCheck();

        if (require.getIsCare() == null) {
            rbYes.setChecked(false);
            rbNo.setChecked(false);
            isCare = "";
        } else if (require.getIsCare().equals("true")) {
            rbYes.setChecked(true);
            isCare = "1";
        } else if (require.getIsCare() != null && require.getIsCare().equals("false")) {
            rbNo.setChecked(true);
            isCare = "0";
        }
        setShowText(tvHousekeepingDemandEdit, require.getDomesticDemand());//家政需求
        setShowText(tvLifeDemandEdit, require.getLivingDemand());//生活需求
        setShowText(tvMedicalDemandEdit, require.getMedicalDemand());//医疗需求
        setEditText(etOtherDemandEdit, require.getOtherDemand());//其他需求
        setShowText(tvSecurityRequirementsEdit, require.getSecurityDemand());//保障需求
        setShowText(tvSpiritualNeedsEdit, require.getSpiritDemand());//精神需求
        setShowText(tvAnnualConsumptionEdit, require.getEveryYearConsumption());//年消费
        setShowText(tvTourismDemandEdit, require.getFondTourismType());//旅游
        setShowText(tvTouristFrequencyEdit, require.getTourismFrequency());//出游频率
        setShowText(tvPreferenceDistanceEdit, require.getFondTourismDistance());//偏好行程
        setShowText(tvHealthProjectRequirementsEdit, require.getWishHealthyObject());//健康项目要求
        setShowText(tvAnalysisContentEdit, require.getAnalysisSummary());//分析总结
        setShowText(tvExceptionalCaseEdit, require.getSpecialInstructions());//异常情况
        setShowText(tvDemandImportanceEdit, require.getDemandImportantLevel());//需求重要程度
        setShowText(tvConsumerDemandEdit, require.getCurrMainConsumption());//消费需求
        // The stored full texts are refreshed along with the views, since the editor launch and
        // the save read these strings rather than the views.
        strExceptionalCaseEdit = require.getSpecialInstructions();//异常情况
        strAnalysisContentEdit = require.getAnalysisSummary();//分析总结
        tvExceptionalCaseEdit.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerByEllipSize(tvExceptionalCaseEdit, 2));
        tvAnalysisContentEdit.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerByEllipSize(tvAnalysisContentEdit, 2));
    }

    /**
     * 把上个Activity获取的数据进行返回
     * @param requestCode 开启Activity的requestCode请求码（第几个）
     * @param resultCode 上个Activity返回的结果码
     * @param data 上个Activity返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes anything, so a cancelled editor keeps the old text. Codes 1
        // and 2 are the ones onClick starts the editor with. Both the stored string and its view
        // are updated so the save and the display agree.
        if (resultCode == RESULT_OK) {// 根据请求码来判断返回的是哪个界面的数据
            String value = ActivityUtils.getStringExtra(data);
            switch (requestCode) {
                case 1://分析总结
                    strAnalysisContentEdit = value;
                    tvAnalysisContentEdit.setText(value);
                    break;
                case 2://异常情况
                    strExceptionalCaseEdit = value;
                    tvExceptionalCaseEdit.setText(value);
                    break;
            }
        }
    }

    /**
     * 设置JSON字符串
     */
    public String setJsonContent() {
        // Builds a DemandInfoEntity shaped like the server reply from the current form, so
        // initData can restore it through updataEdit. Example: isCare "1" is written as "true" and
        // comes back as rbYes with isCare "1", while an unset "" or a "0" is written as "false"
        // and comes back with rbNo checked.
        DemandInfoEntity entity = new DemandInfoEntity();
        DemandInfoEntity.Require require = entity.new Require();
        // The ID is included so a restored draft can replace the intent's ID in initData.
        require.setCustomerId(customerId);//客户ID
        require.setIsCare(isCare.equals("1") ? "true" : "false");

        require.setAnalysisSummary(MaStringUtil.stringsIsEmpty(strAnalysisContentEdit));//分析总结
        require.setCurrMainConsumption(tvConsumerDemandEdit.getText().toString());//主要消费需求
        require.setDemandImportantLevel(tvDemandImportanceEdit.getText().toString());//需求重要程度
        require.setDomesticDemand(tvHousekeepingDemandEdit.getText().toString().trim());//家政需求
        require.setEveryYearConsumption(tvAnnualConsumptionEdit.getText().toString());//每年消费
        require.setFondTourismDistance(tvPreferenceDistanceEdit.getText().toString());//喜欢的距离
        require.setFondTourismType(tvTourismDemandEdit.getText().toString());//喜欢的旅行类型
        require.setLivingDemand(tvLifeDemandEdit.getText().toString().trim());//生活需求
        require.setMedicalDemand(tvMedicalDemandEdit.getText().toString().trim());//医疗需求
        require.setOtherDemand(etOtherDemandEdit.getText().toString());//其他需求
        require.setSecurityDemand(tvSecurityRequirementsEdit.getText().toString());//保障需求
        require.setSpecialInstructions(MaStringUtil.stringsIsEmpty(strExceptionalCaseEdit));//特殊说明
        require.setSpiritDemand(tvSpiritualNeedsEdit.getText().toString());//精神需求
        require.setTourismFrequency(tvTouristFrequencyEdit.getText().toString());//旅游频率
        require.setWishHealthyObject(tvHealthProjectRequirementsEdit.getText().toString());//健康项目要求

        entity.setRequire(require);
        return new Gson().toJson(entity);
    }

    /**
     * 开启定时器，每10秒缓存一次编辑内容
     */
    public void startTime() {
        // Schedules only in edit mode. The first save runs after 10 s (1000 * 10 ms) and then
        // every 10 s until clearContent or onDestroy cancels it.
        if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Hands the save to the main thread, since setJsonContent reads the edit
                    // views. Each save overwrites the "DemandInfo" draft that initData restores on
                    // the next entry.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(DemandInfoActivity.this,
                            BaseApplication.userInfo.getId() + "",
                            BaseApplication.userInfo.isXiamen(),
                            "DemandInfo", setJsonContent()));
                }
            }, 1000 * 10, 1000 * 10);
        }
    }

    /**
     * 清除缓存
     */
    public void clearContent() {
        // Drops the saved draft and stops the autosave. Cancelling a Timer that is already
        // cancelled has no effect, so calling this more than once does nothing extra.
        SharePreferencesUtil.clearContent(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the autosave when the screen goes away but does not clear the draft, so leaving by
        // the back arrow keeps the last saved draft for initData to check on the next entry.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

}
