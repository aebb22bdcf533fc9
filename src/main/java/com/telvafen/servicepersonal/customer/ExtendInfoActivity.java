/*
 * Shows and edits one customer's extended profile. A read-only panel and an edit panel sit in two
 * ScrollViews, and the right title button's label (edit or complete) serves as the mode flag that
 * onClick, onKeyDown and startTime compare against. Data comes from the server through
 * postGetExtendInfo or from a stored draft. updataShow copies it into the show panel and
 * updataEdit into the edit panel, and postModifyInfo sends it back. While editing, a Timer stores
 * setJsonContent's JSON every ten seconds, clearContent drops that draft, and onActivityResult
 * merges back device cards and certificate details edited in two child activities.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ExtendInfoEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialogFragment;
import com.telvafen.servicepersonal.dialogs.IsdeadDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ExtendInfoActivity extends BaseActivity implements AlertDialogFragment.OnDialogChoiceListener,
        IsdeadDialog.OnClickDialogListener {

    /**
     * Certificate details. updataShow or the restore path copies them from the entity's other
     * part, and AddDpfInfoActivity's result replaces them. They feed setDpfInfo, isDpfEmpty, the
     * draft JSON and the extras sent to AddDpfInfoActivity, but postModifyInfo does not send them.
     */
    private String disableObject, hasCertificate, certificateNumber, disableCategory, disableLevel, disableLevelMince, certificateTime;

    LinearLayout llNoData;
    LinearLayout llElderlyClassificationEdit;
    LinearLayout llWayOfElderlyEdit;
    View vDeathDateEdit;
    LinearLayout llDeathDate;
    LinearLayout llDateOfDeathEdit;
    /**
     * Request code for AddDeviceActivity, used both for adding a card and for opening a listed
     * one; onActivityResult tells the two apart only by the extras that come back.
     */
    private final int EXTRAS_KEY_LIST = 30000;
    /**
     * Request code for AddDpfInfoActivity; its OK result overwrites five of the certificate
     * fields.
     */
    private final int EXTRAS_DPF_INFO = 40000;
    TextView tvBindingDevice, tvAddDevice;
    /**
     * isDeath mirrors radiobtnGp: "1" for rbYes, "0" for rbNo, and "" when the loaded flag was
     * null. isDialog takes the same value only when updataEdit loads an entity, so the
     * required-field checks on submit follow the loaded state, not later radio taps.
     */
    String isDeath = "", isDialog = "";

    /**
     * False while updataEdit rewrites the radio groups, so the listeners post no scroll to the
     * bottom for those programmatic changes. It is true afterwards, so a user's tap on rbNo or
     * rbDpfNo scrolls the revealed rows into view.
     */
    boolean isCheck = false;

    //编辑内容自动保存定时器
    Timer timer;
    //服务时间
    String serveTime = "";
    RadioGroup radiobtnGpSaturation;
    RadioButton rbSaturationYes, rbSaturationNo;
    /**
     * Set by the saturation radio listener and by updataEdit, which reads a null server value as
     * 1. It is sent to the server and saved in drafts as it stands.
     */
    Integer isSaturation;
    ScrollView svExtendInfoShow, svExtendInfoEdit;

    TextView tvGovernmentSubsidyStandard, tvGovernmentSubsidyStandardEdit, tvCompensationType, tvCompensationTypeEdit, tvGovernmentSubsidyLimit,
            tvGovernmentSubsidyLimitEdit, tvElderlyType, tvElderlyTypeEdit, tvXinyu, tvXinyuEdit, tvElderlyClassification, tvElderlyClassificationEdit,
            tvElderlyCharacter, tvElderlyCharacterEdit, tvWayOfElderly, tvWayOfElderlyEdit, tvElderlyHobby, tvElderlyHobbyEdit, tvElderlyPopulation,
            tvElderlyPopulationEdit, tvInternetMode, tvInternetModeEdit, tvInternetPurpose, tvInternetPurposeEdit, tvLivingCondition, tvLivingConditionEdit,
            tvWhetherAlive, tvDateOfDeath, tvDateOfDeathEdit, tvSaturationLevel, tvShowToast, tvEditToast;

    RadioGroup radiobtnGp, radiobtnGpDpf;
    RadioButton rbYes, rbNo, rbDpfYes, rbDpfNo;
    ListViewNoScroll lvDeviceIcardInfo, lvEquipmentInfo, lvAddDevice;
    private List<ExtendInfoEntity.EquipmentList> equipmentLists = new ArrayList<>();
    private List<ExtendInfoEntity.EquipmentCardList> equipmentCardLists = new ArrayList<>();
    private QuickAdapter<ExtendInfoEntity.EquipmentCardList> equipmentCardListQuickAdapter;
    private QuickAdapter<ExtendInfoEntity.EquipmentList> equipmentListQuickAdapter;
    private QuickAdapter<ExtendInfoEntity.EquipmentCardList> editAdapter;

    TextView tvIsIcard, tvIsdpf, tvNurseLevel, tvCardNumber, tvDpfClassly, tvDpfLevel, tvIcardTime;
    LinearLayout llNurseLevel, llDpfDetail;
    View vNurseLevel;

    /**
     * Marks unsaved changes for setBack. The radio listeners set it, and updataEdit's clearCheck
     * and setChecked calls fire those listeners too, so callers reset it to false after updataEdit
     * rather than before.
     */
    boolean haveEdit = false;

    /**
     * Last entity loaded or saved. Entering edit mode passes it to updataEdit, and
     * showIsDeathDialog reads its four flags.
     */
    ExtendInfoEntity mExtendInfoEntity = new ExtendInfoEntity();
    /**
     * Value sent as disableObject. It is "1" or "0" from the disability radio group, or "" when
     * updataEdit found no stored answer. The disableObject field is only refreshed from loaded
     * data, so the two can differ while editing.
     */
    String isDpfObject = "";
    LinearLayout llXinyuEdit;
    private TextView tv;
    IsdeadDialog isdeadDialog;
    /**
     * False when a new card is being added and true when a listed card is opened in
     * AddDeviceActivity.
     */
    boolean isEditDevice;

    String[] text;
    LinearLayout llElderlyCharacterEdit;
    LinearLayout llGovernmentSubsidyStandardEdit;
    LinearLayout llInternetModeEdit;
    LinearLayout llInternetPurposeEdit;
    LinearLayout llLivingConditionEdit;
    LinearLayout llElderlyPopulationEdit;
    LinearLayout llCompensationTypeEdit;
    LinearLayout llElderlyHobbyEdit;
    LinearLayout llElderlyTypeEdit;
    LinearLayout llGovernmentSubsidyLimitEdit;

    TextView tvAddInfo;
    View vLine;

    /**
     * customerId comes from the launching intent and is overwritten by the draft's id on the
     * restore path. It is sent as id by both customer requests and passed to both child
     * activities.
     */
    public String customerId;
    public boolean onlyShow;

    /**
     * Reads the customer id and the boolean extra before the layout is set, so both are ready when
     * initData builds the first request.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent()!=null){
            customerId = ActivityUtils.getStringExtra(this);
            onlyShow = ActivityUtils.getBooleanExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extend_info;
    }

    /**
     * Starts in show mode. The right button reads edit, and later code compares against that label
     * to decide the current mode.
     */
    @Override
    public void initView() {

        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.extend_info);
        setTvRightName(R.string.edit);
    }
    /**
     * Registers the three radio listeners before anything is loaded, so later updataEdit calls run
     * through them. It then picks the start path from the stored entry state.
     */
    @Override
    public void initData() {
        // Checking rbDpfYes sets isDpfObject to "1". Any other id, including the -1 that
        // RadioGroup.clearCheck reports, sets "0". Both branches show the add-info link and its
        // line.
        radiobtnGpDpf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbDpfYes.getId()) {
                    tvAddInfo.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    isDpfObject = "1";

                } else {
                    tvAddInfo.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    isDpfObject = "0";
                    // Only user taps scroll down here, because updataEdit keeps isCheck false
                    // around its own changes.
                    if (isCheck) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                svExtendInfoEdit.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
                haveEdit = true;
            }
        });

        // rbYes sets isDeath to "1", hides the death-date row and empties its text. Any other id,
        // including -1 from clearCheck, sets "0" and shows the row.
        radiobtnGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbYes.getId()) {
                    isDeath = "1";
                    llDateOfDeathEdit.setVisibility(View.GONE);
                    tvDateOfDeathEdit.setText("");
                    vDeathDateEdit.setVisibility(View.GONE);
                } else {
                    isDeath = "0";
                    llDateOfDeathEdit.setVisibility(View.VISIBLE);
                    vDeathDateEdit.setVisibility(View.VISIBLE);
                    if (isCheck) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                svExtendInfoEdit.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
                haveEdit = true;
            }
        });
        // The yes button gives 1, and any other id, including -1 from clearCheck, gives 0. That is
        // why updataEdit sets isSaturation explicitly after clearing the group.
        radiobtnGpSaturation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbSaturationYes.getId()) {
                    //满足
                    isSaturation = 1;
                } else {
                    //不满足
                    isSaturation = 0;
                }
                haveEdit = true;
            }
        });

        // Restore path. The draft written by setJsonContent holds only other and the card list, so
        // the device list and entity flags come back unset. The server time is still fetched for
        // the cards shown after saving.
        if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(ExtendInfoActivity.this))) {
            mExtendInfoEntity = new Gson().fromJson(SharePreferencesUtil.getValue(ExtendInfoActivity.this), ExtendInfoEntity.class);
            // The draft's customer id replaces the one from the intent, so requests after a
            // restore address the customer the draft was saved for.
            customerId = mExtendInfoEntity.getOther().getCustomerId();
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_extend_info);
            // These fields are copied from the draft before updataEdit runs, because updataEdit
            // reads disableObject and isDpfEmpty reads the certificate values from the fields, not
            // from the entity.
            equipmentCardLists = mExtendInfoEntity.getEquipmentCardList();
            disableObject = mExtendInfoEntity.getOther().getDisableObject();
            hasCertificate = mExtendInfoEntity.getOther().getHasCertificate();
            certificateNumber = mExtendInfoEntity.getOther().getCertificateNumber();
            disableCategory = mExtendInfoEntity.getOther().getDisableCategory();
            certificateTime = mExtendInfoEntity.getOther().getCertificateTime();
            disableLevel = mExtendInfoEntity.getOther().getDisableLevel();
            disableLevelMince = mExtendInfoEntity.getOther().getDisableLevelMince();
            updataEdit(mExtendInfoEntity);
            svExtendInfoShow.setVisibility(View.GONE);
            svExtendInfoEdit.setVisibility(View.VISIBLE);
            // Reset after updataEdit, whose radio changes have just set haveEdit through the
            // listeners. startTime then finds the complete label set above and begins autosaving.
            haveEdit = false;
            startTime();
            getServeTime();
        }else{
            // Normal path: the entity is loaded from the server, and the show panel stays visible
            // until the user taps edit.
            postGetExtendInfo();
            getServeTime();
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * The back icon finishes at once without clearing the draft. The left text button goes through
     * setBack, which checks for unsaved edits.
     */
    @Override
    public void back(View view) {
        switch (view.getId()) {
            case R.id.civ_left:
                finish();
                break;
            case R.id.tv_left:
                setBack();
                break;
        }
    }


    /**
     * In edit mode the hardware back key acts like the cancel button and super.onKeyDown is not
     * called. In show mode, and for every other key, the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
                setBack();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With unsaved edits the user must confirm first. Otherwise a session restored from a draft
     * finishes, and a normal session returns to the show panel scrolled to the top. Either way,
     * clearContent then removes the draft and stops the autosave timer.
     */
    public void setBack() {
        if (haveEdit) {
            showDialog();
        } else {
            if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(ExtendInfoActivity.this))) {
                finish();
            } else {
                setTvRightName(R.string.edit);
                setCivLeftImage(R.mipmap.nav_back);
                setTitleName(R.string.extend_info);
                svExtendInfoShow.setVisibility(View.VISIBLE);
                svExtendInfoEdit.setVisibility(View.GONE);
                fullScroll();
            }
            clearContent();
        }

    }

    /**
     * Asks before discarding edits. Yes discards the same way as setBack's no-edit branch and also
     * clears the disability radio group. No only closes the dialog, so edit mode, the timer and
     * the draft stay as they were.
     */
    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(ExtendInfoActivity.this))) {
                            finish();
                        } else {
                            // clearCheck fires the disability listener with -1, which sets
                            // isDpfObject to "0" and haveEdit to true. Entering edit mode again
                            // runs updataEdit and then resets haveEdit to false.
                            radiobtnGpDpf.clearCheck();
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            setTitleName(R.string.extend_info);
                            svExtendInfoShow.setVisibility(View.VISIBLE);
                            svExtendInfoEdit.setVisibility(View.GONE);
                            fullScroll();
                        }
                        clearContent();
                    }
                });
        // The empty handler means dismissing keeps every edit in place.
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Posted to the main thread's queue instead of run directly, so the scroll to the top runs in
     * a later message than the panel switch made just before the call.
     */
    public void fullScroll() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                svExtendInfoEdit.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Any text change counts as an edit for setBack's confirmation.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        haveEdit = true;
    }

    /**
     * Every dictionary row builds a DataDictionary from a dictionary key, a title string and that
     * row's edit TextView, then calls postCustomerDetail. The last argument is 2 for the hobby,
     * subsidy standard, internet mode and internet purpose rows and 3 for the others.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_compensation_type_edit://赔付类型
                new DataDictionary(this, "compensation_type", getString(R.string.extend_info_compensation_type), tvCompensationTypeEdit, 3).postCustomerDetail();
                break;
            // The picker opens on the current death-date text, and its callback writes the chosen
            // value back into the same view.
            case R.id.ll_date_of_death_edit://死亡日期
                showTimeSelectDialog(tvDateOfDeathEdit.getText().toString(), tvDateOfDeathEdit);
                break;
            case R.id.ll_elderly_character_edit://老人性格
                new DataDictionary(this, "elder_character", getString(R.string.extend_info_elderly_character), tvElderlyCharacterEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_elderly_classification_edit://老人分类
                new DataDictionary(this, "elder_classify", getString(R.string.extend_info_elderly_classification), tvElderlyClassificationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_elderly_hobby_edit://老人爱好
                new DataDictionary(this, "elder_hobby", getString(R.string.extend_info_elderly_hobby), tvElderlyHobbyEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_elderly_population_edit://老年人群
                new DataDictionary(this, "elder_group", getString(R.string.extend_info_elderly_population), tvElderlyPopulationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_elderly_type_edit://老人类型
                new DataDictionary(this, "elder_type", getString(R.string.extend_info_elderly_type), tvElderlyTypeEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_government_subsidy_limit_edit://政府扶助额度
                new DataDictionary(this, "gov_grant_amount", getString(R.string.extend_info_government_subsidy_limit), tvGovernmentSubsidyLimitEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_government_subsidy_standard_edit://政府补贴标准
                new DataDictionary(this, "subsidy_standard", getString(R.string.extend_info_government_subsidy_standard), tvGovernmentSubsidyStandardEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_internet_mode_edit://上网方式
                new DataDictionary(this, "internet_mode", getString(R.string.extend_info_internet_mode), tvInternetModeEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_internet_purpose_edit://上网目的
                new DataDictionary(this, "internet_aims", getString(R.string.extend_info_internet_purpose), tvInternetPurposeEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_living_condition_edit://居住情况
                new DataDictionary(this, "live_situation", getString(R.string.extend_info_living_condition), tvLivingConditionEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_way_of_elderly_edit://养老方式
                new DataDictionary(this, "pension_mode", getString(R.string.extend_info_way_of_elderly), tvWayOfElderlyEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_xinyu_edit://信誉评价
                new DataDictionary(this, "reputation_evaluation", getString(R.string.extend_info_xinyu), tvXinyuEdit, 3).postCustomerDetail();
                break;
            // A new card sends no card extra, and its result comes back under EXTRAS_KEY_LIST.
            case R.id.tv_add_device:
                isEditDevice = false;
                Intent intent = new Intent(this,AddDeviceActivity.class);
                intent.putExtra("extras:client_id", customerId);
                startActivityForResult(intent, EXTRAS_KEY_LIST);
                break;
            // The current certificate values go out as extras so the child screen can start from
            // them. disableLevelMince goes under the level key, and disableLevel is not passed.
            case R.id.tv_add_info:
                Intent it = new Intent(this, AddDpfInfoActivity.class);
                it.putExtra("extras:client_id", customerId);
                it.putExtra("extras:dpf_is_icard", hasCertificate);
                it.putExtra("extras:dpf_number", certificateNumber);
                it.putExtra("extras:dpf_classily", disableCategory);
                it.putExtra("extras:dpf_level", disableLevelMince);
                it.putExtra("extras:dpf_time", certificateTime);
                startActivityForResult(it, EXTRAS_DPF_INFO);
                break;
            // The same button enters edit mode or submits, chosen by its current label. Either
            // action is refused with a toast unless the user's info reports a single project.
            case R.id.tv_right:  //右上角编辑/完成按钮
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return ;
                }
                // The label is switched to complete before startTime runs, because startTime
                // checks it. haveEdit is cleared after updataEdit because updataEdit's radio
                // changes set it.
                if (getTvRight().getText().toString().equals(getString(R.string.edit))) {
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_extend_info);
                    updataEdit(mExtendInfoEntity);
                    svExtendInfoShow.setVisibility(View.GONE);
                    svExtendInfoEdit.setVisibility(View.VISIBLE);
                    haveEdit = false;
                    startTime();
                } else {
                    // The trimmed classification, living condition and hobby texts are the
                    // required fields checked below.
                    String classify = tvElderlyClassificationEdit.getText().toString().trim();
                    String live = tvLivingConditionEdit.getText().toString().trim();
                    String hobby = tvElderlyHobbyEdit.getText().toString().trim();
                    // A "0" death answer always goes through IsdeadDialog. Its commit callback,
                    // onClickCombit, does the posting, so this path returns without submitting.
                    if("0".equals(isDeath)){
                        showIsDeathDialog();
                        return;
                    }
                    // The three fields are required only when saturation is 1 and the loaded death
                    // flag was "true" (isDialog "1"). Example: saturation 1, isDialog "1" and an
                    // empty hobby stop at the hobby toast; the same form with isDialog "" passes
                    // on to the post.
                    if (isSaturation != null && isSaturation == 1) {
                        if (MaStringUtil.isEmpty(classify) && ("1".equals(isDialog))) {
                            showToast("老人分类未填写，请填写内容");
                            return;
                        }
                        if (MaStringUtil.isEmpty(live) && ("1".equals(isDialog))) {
                            showToast("居住情况未填写，请填写内容");
                            return;
                        }
                        if (MaStringUtil.isEmpty(hobby) && ("1".equals(isDialog))) {
                            showToast("老人爱好未填写，请填写内容");
                            return;
                        }
                    }
                    if("0".equals(isDeath)){
                        showIsDeathDialog();
                        return;
                    }
                    // Reached only with isDeath "1" or "", so the form is sent without the dialog.
                    postModifyInfo();
                }
                break;
        }
    }

    /**
     * Builds a new dialog on each call from the four flags of mExtendInfoEntity and registers this
     * activity for its commit callback. It does nothing when isDeath is "1".
     */
    public void showIsDeathDialog(){
        if (!isDeath.equals("1")) {
            isdeadDialog = new IsdeadDialog(this,mExtendInfoEntity.isSubsidyCustomerFlag(),mExtendInfoEntity.isServePacketCustomerFlag(),mExtendInfoEntity.isServeOrderFlag(),mExtendInfoEntity.isEquipmentFlag());
            isdeadDialog.setOnClickDialogListener(this);
            isdeadDialog.show();
        }
    }

    /**
     * Fills the read-only card list. A null or empty list hides it and shows the no-data view. The
     * adapter is built once, on the first non-empty list, and later calls hand it the current list
     * through replaceAll.
     */
    public void updateEquipmentCardShow() {
        if (equipmentCardLists != null && equipmentCardLists.size() > 0) {
            lvDeviceIcardInfo.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (equipmentCardListQuickAdapter == null) {
                equipmentCardListQuickAdapter = new QuickAdapter<ExtendInfoEntity.EquipmentCardList>(ExtendInfoActivity.this, R.layout.item_device_card, equipmentCardLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ExtendInfoEntity.EquipmentCardList item) {
                        helper.setText(R.id.tv_card_id, item.getCardNumber());
                        helper.setText(R.id.tv_call_type, item.getCardPackageSeller() + "");
                        helper.setText(R.id.tv_call_type2, "" + item.getCardPackageType());
                        // Both stamps start at 0, so a parse failure still leaves a number for the
                        // offset below.
                        long nowTime = 0;
                        long lastTime = 0;
                        try {
                            nowTime = MaDateUtil.dateToStamp(serveTime, "yyyy-MM-dd");
                            lastTime = MaDateUtil.dateToStamp(item.getCardEndTime(), "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The three branches cover every int: more than 30, 0 to 30 inclusive, and
                        // negative. If either parse throws, that stamp stays 0 and the offset is
                        // taken from it. serveTime is "" until getServeTime succeeds.
                        int day = MaDateUtil.getOffectDay(lastTime, nowTime);
                        if (day > 30) {
                            // 未到期
                            helper.setText(R.id.tv_card_time, item.getCardEndTime());
                        } else if (day >= 0 && day <= 30) {
                            //即将到期
                            SpannableString msp = new SpannableString(item.getCardEndTime() + "(即将到期)");
                            // The colour covers the whole text. The size span starts at 10, the
                            // length of a yyyy-MM-dd end time, so only the appended status suffix
                            // is drawn at 12 dp.
                            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_error_ff5447)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            msp.setSpan(new AbsoluteSizeSpan(12, true), 10, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_card_time, msp);
                        } else if (day < 0) {
                            //已到期
                            SpannableString msp = new SpannableString(item.getCardEndTime() + "(已到期)");
                            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_adb4bc)), 0, msp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            msp.setSpan(new AbsoluteSizeSpan(12, true), 10, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_card_time, msp);
                        }
                        // A card without a model name shows a placeholder text instead.
                        if (MaStringUtil.jsonIsEmpty(item.getModelName())) {
                            helper.setText(R.id.tv_device_info, "无");
                        } else {
                            helper.setText(R.id.tv_device_info, item.getModelName());
                        }
                        // Only the last row hides its divider. The check compares against the size
                        // of the current equipmentCardLists field.
                        if(helper.getPosition()==equipmentCardLists.size()-1){
                            helper.setVisible(R.id.v_line,false);
                        }else{
                            helper.setVisible(R.id.v_line,true);
                        }
                    }
                };
                lvDeviceIcardInfo.setAdapter(equipmentCardListQuickAdapter);
            } else {
                equipmentCardListQuickAdapter.replaceAll(equipmentCardLists);
            }
        } else {
            lvDeviceIcardInfo.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the edit panel's card list from the same equipmentCardLists field as the show panel,
     * using its own adapter, which is built once. A null or empty list just hides the list view,
     * and this panel has no no-data view.
     */
    public void updateEquipmentCardEdit() {
        if (equipmentCardLists != null && equipmentCardLists.size() > 0) {
            lvAddDevice.setVisibility(View.VISIBLE);
            if (editAdapter == null) {
                editAdapter = new QuickAdapter<ExtendInfoEntity.EquipmentCardList>(ExtendInfoActivity.this, R.layout.item_equipment_info, equipmentCardLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ExtendInfoEntity.EquipmentCardList item) {
                        // Rows are numbered from 1. Position 0 gets the title prefix followed by
                        // 1, and position 2 gets the prefix followed by 3.
                        helper.setText(R.id.tv_title_name, "设备卡信息" + (helper.getPosition() + 1));
                        helper.setTextColor(R.id.tv_title_name, getResources().getColor(R.color.color_content_515559));
                        helper.setText(R.id.tv_equipment_info, item.getCardNumber() + "");
                        if (MaStringUtil.jsonIsEmpty(item.getModelName())) {
                            helper.setVisible(R.id.tv_equipment_name, false);
                        } else {
                            helper.setVisible(R.id.tv_equipment_name, true);
                            helper.setText(R.id.tv_equipment_name, item.getModelName());
                        }
                    }
                };
                lvAddDevice.setAdapter(editAdapter);
            } else {
                editAdapter.replaceAll(equipmentCardLists);
            }
        } else {
            lvAddDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the read-only device list the same way. A null or empty list hides it.
     */
    public void updateEquipmentShow() {
        if (equipmentLists != null && equipmentLists.size() > 0) {
            lvEquipmentInfo.setVisibility(View.VISIBLE);
            if (equipmentListQuickAdapter == null) {
                equipmentListQuickAdapter = new QuickAdapter<ExtendInfoEntity.EquipmentList>(ExtendInfoActivity.this, R.layout.item_equipment_info, equipmentLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ExtendInfoEntity.EquipmentList item) {
                        // Name, sn and serial number are joined by single spaces. A null serial
                        // number becomes empty, which leaves the trailing space.
                        helper.setText(R.id.tv_equipment_info, item.getName() + " " + item.getSn() + " " + (item.getSerialNumber() == null ? "" : item.getSerialNumber()));
                        if(helper.getPosition()==equipmentLists.size()-1){
                            helper.setVisible(R.id.v_contact_people,false);
                        }else{
                            helper.setVisible(R.id.v_contact_people,true);
                        }
                    }
                };
                lvEquipmentInfo.setAdapter(equipmentListQuickAdapter);
            } else {
                equipmentListQuickAdapter.replaceAll(equipmentLists);
            }
        } else {
            lvEquipmentInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 修改扩展信息
     */
    public void postModifyInfo() {
        // Sends the edit panel as form fields. The progress indicator is closed in both onError
        // and onResponse.
        showProgress();
        // Hobby, internet mode and internet purpose are read with getTvContentMult and the rest
        // with getTvContentSingle, and both return the raw view text. deathFlag carries isDeath as
        // "1", "0" or "". disableObject carries isDpfObject, not the field of that name. The
        // certificate fields and the card list are not part of this request.
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_CUSTOMER_EXTEND_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .addParams("elderClassify", getTvContentSingle(tvElderlyClassificationEdit))
                .addParams("pensionMode", getTvContentSingle(tvWayOfElderlyEdit))
                .addParams("subsidyStandard", getTvContentSingle(tvGovernmentSubsidyStandardEdit))
                .addParams("compensationType", getTvContentSingle(tvCompensationTypeEdit))
                .addParams("reputationEvaluation", getTvContentSingle(tvXinyuEdit))
                .addParams("subsidyQuota", getTvContentSingle(tvGovernmentSubsidyLimitEdit))
                .addParams("type", getTvContentSingle(tvElderlyTypeEdit))
                .addParams("live", getTvContentSingle(tvLivingConditionEdit))
                .addParams("group", getTvContentSingle(tvElderlyPopulationEdit))
                .addParams("personality", getTvContentSingle(tvElderlyCharacterEdit))
                .addParams("hobby", getTvContentMult(tvElderlyHobbyEdit))
                .addParams("internetMode", getTvContentMult(tvInternetModeEdit))
                .addParams("internetAim", getTvContentMult(tvInternetPurposeEdit))
                .addParams("saturationLevel", "" + isSaturation)
                .addParams("deathFlag", "" + isDeath)
                .addParams("dateOfDeath", getTvContentSingle(tvDateOfDeathEdit))
                .addParams("disableObject", isDpfObject)
                .build()
                .execute(new Callback<ExtendInfoEntity>() {
                    @Override
                    public ExtendInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExtendInfoEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                    }

                    @Override
                    public void onResponse(ExtendInfoEntity response, int id) {
                        closeProgress();
                        // On success the draft is cleared and the timer stopped first. The
                        // returned entity then becomes mExtendInfoEntity and fills both panels,
                        // and the screen goes back to show mode at the top.
                        if (response.isSuccess()) {
                            clearContent();
                            mExtendInfoEntity = response;
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            setTitleName(R.string.extend_info);
                            svExtendInfoShow.setVisibility(View.VISIBLE);
                            svExtendInfoEdit.setVisibility(View.GONE);
                            updataShow(response);
                            updataEdit(response);
                            fullScroll();
                        } else if (response.getLoginFlag() == 0) {
                            loginAgain();
                        }
                        // The server message is shown after every reply, whether it succeeded or
                        // not.
                        showToast(response.getMessage());
                    }
                });
    }

    /**
     * Fetches the server's date used by the card list's expiry labels. It shows no progress
     * indicator and, unlike the two customer requests, is not tagged with this activity.
     */
    public void getServeTime() {
        OkHttpUtils
                .post()
                .url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return string;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // On error or a reply without a readable time serveTime stays "", and
                        // onError ignores the error. Cards drawn before the time came are redrawn.
                        String time = Utils.serverTime(response.toString());
                        if (time != null) {
                            serveTime = time;
                            if (equipmentCardListQuickAdapter != null) {
                                equipmentCardListQuickAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 获取客户扩展信息
     */
    public void postGetExtendInfo() {
        // Loads the entity for customerId and shows a progress indicator until a reply or error
        // arrives.
        showProgress();

        OkHttpUtils
                .post()
                .url(new Method().GET_CUSTOMER_EXTEND_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .build()
                .execute(new Callback<ExtendInfoEntity>() {
                    @Override
                    public ExtendInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExtendInfoEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                    }

                    @Override
                    public void onResponse(ExtendInfoEntity response, int id) {
                        closeProgress();
                        // updataShow runs before updataEdit because it sets disableObject and the
                        // certificate fields that updataEdit and isDpfEmpty read.
                        if (response.isSuccess()) {
                            mExtendInfoEntity = response;
                            updataShow(response);
                            updataEdit(response);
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
     * Returns the view's text unchanged, which is an empty string for an empty view.
     */
    public String getTvContentSingle(TextView tv) {
        String content = tv.getText().toString();
        return content;
    }

    /**
     * Gives the same result as getTvContentSingle and is used for the three multi-choice fields.
     */
    public String getTvContentMult(TextView tv) {
        String content = tv.getText().toString();
        return content;
    }

    /**
     * Copies an entity into the read-only panel and ignores a null entity. When other is null the
     * text fields keep their old values, but the device lists are still replaced.
     */
    public void updataShow(ExtendInfoEntity extendInfoEntity) {

        if (extendInfoEntity == null) {
            return;
        }

        if (extendInfoEntity.getOther() != null) {

            setShowText(tvElderlyClassification, extendInfoEntity.getOther().getElderClassify());
            setShowText(tvWayOfElderly, extendInfoEntity.getOther().getPensionMode());
            setShowText(tvGovernmentSubsidyStandard, extendInfoEntity.getOther().getSubsidyStandard());
            setShowText(tvCompensationType, extendInfoEntity.getOther().getCompensationType());
            setShowText(tvGovernmentSubsidyLimit, extendInfoEntity.getOther().getSubsidyQuota());
            setShowText(tvElderlyType, extendInfoEntity.getOther().getType());
            setShowText(tvXinyu, extendInfoEntity.getOther().getReputationEvaluation());
            setShowText(tvLivingCondition, extendInfoEntity.getOther().getLive());
            setShowText(tvElderlyPopulation, extendInfoEntity.getOther().getGroup());
            setShowText(tvElderlyCharacter, extendInfoEntity.getOther().getPersonality());
            setShowText(tvElderlyHobby, extendInfoEntity.getOther().getHobby());
            setShowText(tvInternetMode, extendInfoEntity.getOther().getInternetMode());
            setShowText(tvInternetPurpose, extendInfoEntity.getOther().getInternetAim());
            disableObject = extendInfoEntity.getOther().getDisableObject();
            hasCertificate = extendInfoEntity.getOther().getHasCertificate();
            certificateNumber = extendInfoEntity.getOther().getCertificateNumber();
            disableCategory = extendInfoEntity.getOther().getDisableCategory();
            disableLevel = extendInfoEntity.getOther().getDisableLevel();
            disableLevelMince = extendInfoEntity.getOther().getDisableLevelMince();
            // The certificate time passes through MaDateUtil.getStringByFormat with the yyyy-MM-dd
            // pattern before it is stored. setDpfInfo runs right after, once the certificate
            // fields above are set.
            certificateTime = (MaDateUtil.getStringByFormat(extendInfoEntity.getOther().getCertificateTime(),"yyyy-MM-dd"));
            setDpfInfo();
            // A null saturation level reads as yes, like 1. Any value other than null, 1 or 0
            // leaves the previous text.
            if (extendInfoEntity.getOther().getSaturationLevel() == null) {
                setShowText(tvSaturationLevel, getString(R.string.yes));
            } else if (extendInfoEntity.getOther().getSaturationLevel() == 1) {
                setShowText(tvSaturationLevel, getString(R.string.yes));
            } else if (extendInfoEntity.getOther().getSaturationLevel() == 0) {
                setShowText(tvSaturationLevel, getString(R.string.not));
            }
            // The flag is a string. "true" shows yes and hides the date row and notice, and
            // "false" shows no and reveals both. Null blanks the answer and hides the date row but
            // leaves the notice as it was, and any other string changes nothing.
            if (extendInfoEntity.getOther().getDeathFlag() == null) {
                setShowText(tvWhetherAlive, "");
                llDeathDate.setVisibility(View.GONE);
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("true")) {
                setShowText(tvWhetherAlive, getString(R.string.yes));
                llDeathDate.setVisibility(View.GONE);
                tvShowToast.setVisibility(View.GONE);
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("false")) {
                setShowText(tvWhetherAlive, getString(R.string.not));
                tvShowToast.setVisibility(View.VISIBLE);
                llDeathDate.setVisibility(View.VISIBLE);
            }
            setShowText(tvDateOfDeath, extendInfoEntity.getOther().getDateOfDeath());
        }
        // isHaveEquipment alone decides the binding answer, regardless of whether the lists below
        // are empty.
        if (extendInfoEntity.isHaveEquipment()) {
            setShowText(tvBindingDevice, getString(R.string.yes));
        } else {
            setShowText(tvBindingDevice, getString(R.string.not));
        }
        // Both list fields now point at the entity's lists, which can be null, and the update
        // methods treat null like empty.
        equipmentLists = extendInfoEntity.getEquipmentList();
        equipmentCardLists = extendInfoEntity.getEquipmentCardList();

        updateEquipmentShow();
        updateEquipmentCardShow();
    }

    /**
     * 列表单击
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //修改设备卡
        isEditDevice = true;
        // Opens the tapped card for editing with the card object as an extra. The result returns
        // under EXTRAS_KEY_LIST, the same as an add.
        Intent intent = new Intent(this, AddDeviceActivity.class);
        intent.putExtra("extras:client_id", customerId);
        intent.putExtra("extra:serializable_key", equipmentCardLists.get(position));
        startActivityForResult(intent, EXTRAS_KEY_LIST);
    }

    /**
     * 默认拉去的信息
     */
    public void updataEdit(ExtendInfoEntity extendInfoEntity) {
        // Copies an entity into the edit panel. Nothing happens for a null entity or a null other
        // part, so the edit card list is refreshed only when other is present.
        if (extendInfoEntity == null) {
            return;
        }

        if (extendInfoEntity.getOther() != null) {
            setShowText(tvElderlyClassificationEdit, extendInfoEntity.getOther().getElderClassify());
            setShowText(tvWayOfElderlyEdit, extendInfoEntity.getOther().getPensionMode());
            setShowText(tvGovernmentSubsidyStandardEdit, extendInfoEntity.getOther().getSubsidyStandard());
            setShowText(tvXinyuEdit, extendInfoEntity.getOther().getReputationEvaluation());
            setShowText(tvCompensationTypeEdit, extendInfoEntity.getOther().getCompensationType());
            setShowText(tvGovernmentSubsidyLimitEdit, extendInfoEntity.getOther().getSubsidyQuota());
            setShowText(tvElderlyTypeEdit, extendInfoEntity.getOther().getType());
            setShowText(tvLivingConditionEdit, extendInfoEntity.getOther().getLive());
            setShowText(tvElderlyPopulationEdit, extendInfoEntity.getOther().getGroup());
            setShowText(tvElderlyCharacterEdit, extendInfoEntity.getOther().getPersonality());
            setShowText(tvElderlyHobbyEdit, extendInfoEntity.getOther().getHobby());
            setShowText(tvInternetModeEdit, extendInfoEntity.getOther().getInternetMode());
            setShowText(tvInternetPurposeEdit, extendInfoEntity.getOther().getInternetAim());

            // isCheck is off while the groups are reset, so the listener calls triggered below
            // post no scrolling.
            isCheck = false;
            // clearCheck reports -1 to each listener, which sets isDpfObject and isDeath to "0",
            // isSaturation to 0 and haveEdit to true. The branches below then set each value again
            // from the loaded data.
            radiobtnGpDpf.clearCheck();
            radiobtnGp.clearCheck();
            radiobtnGpSaturation.clearCheck();
            // A null flag leaves both buttons unchecked and isDeath empty. It does not touch the
            // enabled state or colours, which keep whatever an earlier load set, and the
            // death-date row stays visible from the clearCheck callback.
            if (extendInfoEntity.getOther().getDeathFlag() == null) {
                rbYes.setChecked(false);
                rbNo.setChecked(false);
                isDeath = "";
                isDialog = "";
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("true")) {

                // The rbYes listener also sets isDeath to "1" and hides the death-date row. This
                // branch keeps the dictionary rows editable and the two add buttons enabled.
                rbYes.setChecked(true);
                isDeath = "1";
                isDialog = "1";
                tvEditToast.setVisibility(View.GONE);
                tvAddInfo.setEnabled(true);
                tvAddDevice.setEnabled(true);
                isEdit(true, R.color.color_content_515559);
                setTvHintColor(R.color.color_app_65acff);
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("false")) {
                // The "false" flag locks the form. The add buttons are disabled, the thirteen
                // dictionary rows are disabled and greyed, and a notice is shown.
                rbNo.setChecked(true);
                isDeath = "0";
                isDialog = "0";
                tvEditToast.setVisibility(View.VISIBLE);
                tvAddInfo.setEnabled(false);
                tvAddDevice.setEnabled(false);
                setTvHintColor(R.color.color_adb4bc);
                isEdit(false, R.color.color_adb4bc);
            }
            // A null saturation level defaults to yes, matching updataShow.
            if (extendInfoEntity.getOther().getSaturationLevel() == null) {
                rbSaturationYes.setChecked(true);
                rbSaturationNo.setChecked(false);
                isSaturation = 1;
            } else if (extendInfoEntity.getOther().getSaturationLevel() == 1) {
                rbSaturationYes.setChecked(true);
                rbSaturationNo.setChecked(false);
                isSaturation = 1;
            } else if (extendInfoEntity.getOther().getSaturationLevel() == 0) {
                rbSaturationYes.setChecked(false);
                rbSaturationNo.setChecked(true);
                isSaturation = 0;
            }

            // This reads the disableObject field rather than the entity passed in, so updataShow
            // or the restore path must set it first. Empty hides the add-info link, and "1" or "0"
            // checks the matching button and shows the link.
            if (MaStringUtil.jsonIsEmpty(disableObject)) {
                rbDpfYes.setChecked(false);
                rbDpfNo.setChecked(false);
                tvAddInfo.setVisibility(View.GONE);
                isDpfObject = "";
            } else if ("1".equals(disableObject)) {  //有残疾
                rbDpfYes.setChecked(true);
                tvAddInfo.setVisibility(View.VISIBLE);
                isDpfObject = "1";
            } else if ("0".equals(disableObject)) {
                isDpfObject = "0";
                rbDpfNo.setChecked(true);
                tvAddInfo.setVisibility(View.VISIBLE);
            }
            // The link label depends on whether the certificate values count as empty.
            if (isDpfEmpty()) {
                tvAddInfo.setText("请填写相关信息");
            } else {
                tvAddInfo.setText("修改相关信息");
            }
            // From here on, radio changes come from the user, so taps on rbNo and rbDpfNo scroll
            // down.
            isCheck = true;
            // Written after the radio work so that the loaded date ends up in the view, not the
            // empty text the rbYes listener left there.
            setShowText(tvDateOfDeathEdit, extendInfoEntity.getOther().getDateOfDeath());
            // The edit card list is refreshed from the field, which updataShow or the restore path
            // has set.
            updateEquipmentCardEdit();
        }
    }

    /**
     * Opens the date picker on the given text and view. The listener writes into
     * tvDateOfDeathEdit, the only view any caller passes, and the dialog's window gets a 0.2 dim
     * amount after it is shown.
     */
    private void showTimeSelectDialog(String time, TextView tvDialogDateOfBirth) {
        PickerActivityDialog pickerActivityDialog = new PickerActivityDialog(this, time, true, false, tvDialogDateOfBirth);
        pickerActivityDialog.setPickerDataOnClickListener(new PickerActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String time) {
                tvDateOfDeathEdit.setText(time);
            }
        });
        pickerActivityDialog.show();
        WindowManager.LayoutParams wmParams = pickerActivityDialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        pickerActivityDialog.getWindow().setAttributes(wmParams);
    }

    /**
     * Type 1 goes to the internet purpose field, and any other type goes to the view held in tv.
     */
    @Override
    public void onMultChoose(String arr, int type) {

        if (type == 1) {
            tvInternetPurposeEdit.setText(arr);
        } else {
            tv.setText(arr);
        }
    }

    /**
     * Fills the certificate area of the show panel from the fields. An empty disableObject hides
     * the whole area. Otherwise the details are shown, only "1" reveals the nurse-level row and
     * answers yes, and any other non-empty value answers no.
     */
    public void setDpfInfo() {

        if (MaStringUtil.jsonIsEmpty(disableObject)) {
            setShowText(tvIsdpf, "");
            llDpfDetail.setVisibility(View.GONE);
        } else {
            llDpfDetail.setVisibility(View.VISIBLE);
            setShowText(tvIsdpf, getString(R.string.yes));
            // A hasCertificate value other than empty, "1" or "0" leaves the previous text.
            if (MaStringUtil.jsonIsEmpty(hasCertificate)) {
                setShowText(tvIsIcard, "");
            } else if ("1".equals(hasCertificate)) {
                setShowText(tvIsIcard, getString(R.string.yes));
            } else if ("0".equals(hasCertificate)) {
                setShowText(tvIsIcard, getString(R.string.not));
            }
            setShowText(tvNurseLevel, disableLevel); //护理等级
            setShowText(tvCardNumber, certificateNumber);//残疾证号
            setShowText(tvDpfClassly, disableCategory); //残疾分类
            setShowText(tvDpfLevel, disableLevelMince);//残疾分级
            setShowText(tvIcardTime, certificateTime); //证件有效期
            if ("1".equals(disableObject)) {
                setShowText(tvIsdpf, getString(R.string.yes));
                llNurseLevel.setVisibility(View.VISIBLE);
                vNurseLevel.setVisibility(View.VISIBLE);
            } else {
                setShowText(tvIsdpf, getString(R.string.not));
                llNurseLevel.setVisibility(View.GONE);
                vNurseLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies one hint colour to the thirteen dictionary fields; the death-date field is not
     * included.
     */
    public void setTvHintColor(int color) {
        tvElderlyClassificationEdit.setHintTextColor(getResources().getColor(color));
        tvWayOfElderlyEdit.setHintTextColor(getResources().getColor(color));
        tvCompensationTypeEdit.setHintTextColor(getResources().getColor(color));
        tvXinyuEdit.setHintTextColor(getResources().getColor(color));
        tvElderlyCharacterEdit.setHintTextColor(getResources().getColor(color));
        tvElderlyHobbyEdit.setHintTextColor(getResources().getColor(color));
        tvElderlyPopulationEdit.setHintTextColor(getResources().getColor(color));
        tvElderlyTypeEdit.setHintTextColor(getResources().getColor(color));
        tvGovernmentSubsidyLimitEdit.setHintTextColor(getResources().getColor(color));
        tvGovernmentSubsidyStandardEdit.setHintTextColor(getResources().getColor(color));
        tvInternetModeEdit.setHintTextColor(getResources().getColor(color));
        tvInternetPurposeEdit.setHintTextColor(getResources().getColor(color));
        tvLivingConditionEdit.setHintTextColor(getResources().getColor(color));

    }

    /**
     * Enables or disables the thirteen dictionary rows and sets their text colour. The radio
     * groups, the death-date row and the add links are left to the caller.
     */
    public void isEdit(boolean isEdit, int color) {
        llElderlyClassificationEdit.setEnabled(isEdit);
        tvElderlyClassificationEdit.setTextColor(getResources().getColor(color));
        llWayOfElderlyEdit.setEnabled(isEdit);
        tvWayOfElderlyEdit.setTextColor(getResources().getColor(color));
        llCompensationTypeEdit.setEnabled(isEdit);
        tvCompensationTypeEdit.setTextColor(getResources().getColor(color));
        llElderlyCharacterEdit.setEnabled(isEdit);
        tvElderlyCharacterEdit.setTextColor(getResources().getColor(color));
        llXinyuEdit.setEnabled(isEdit);
        tvXinyuEdit.setTextColor(getResources().getColor(color));
        llElderlyHobbyEdit.setEnabled(isEdit);
        tvElderlyHobbyEdit.setTextColor(getResources().getColor(color));
        llElderlyPopulationEdit.setEnabled(isEdit);
        tvElderlyPopulationEdit.setTextColor(getResources().getColor(color));
        llElderlyTypeEdit.setEnabled(isEdit);
        tvElderlyTypeEdit.setTextColor(getResources().getColor(color));
        llGovernmentSubsidyLimitEdit.setEnabled(isEdit);
        tvGovernmentSubsidyLimitEdit.setTextColor(getResources().getColor(color));
        llGovernmentSubsidyStandardEdit.setEnabled(isEdit);
        tvGovernmentSubsidyStandardEdit.setTextColor(getResources().getColor(color));
        llInternetModeEdit.setEnabled(isEdit);
        tvInternetModeEdit.setTextColor(getResources().getColor(color));
        llInternetPurposeEdit.setEnabled(isEdit);
        tvInternetPurposeEdit.setTextColor(getResources().getColor(color));
        llLivingConditionEdit.setEnabled(isEdit);
        tvLivingConditionEdit.setTextColor(getResources().getColor(color));

    }

    /**
     * 将内容封装成json串
     *
     * @return
     */
    public String setJsonContent() {

        // This local snapshot shadows the field, so saving a draft never changes
        // mExtendInfoEntity. The autosave calls it on the UI thread.
        ExtendInfoEntity mExtendInfoEntity = new ExtendInfoEntity();
        // Other is an inner class, so it is created through the snapshot instance.
        ExtendInfoEntity.Other other = mExtendInfoEntity.new Other();

        other.setCustomerId(customerId);
        other.setElderClassify(getTvContentSingle(tvElderlyClassificationEdit));
        other.setPensionMode(getTvContentSingle(tvWayOfElderlyEdit));
        other.setSubsidyStandard(getTvContentSingle(tvGovernmentSubsidyStandardEdit));
        other.setCompensationType(getTvContentSingle(tvCompensationTypeEdit));
        other.setSubsidyQuota(getTvContentSingle(tvGovernmentSubsidyLimitEdit));
        other.setType(getTvContentSingle(tvElderlyTypeEdit));
        other.setLive(getTvContentSingle(tvLivingConditionEdit));
        other.setGroup(getTvContentSingle(tvElderlyPopulationEdit));
        other.setPersonality(getTvContentSingle(tvElderlyCharacterEdit));
        other.setReputationEvaluation(getTvContentSingle(tvXinyuEdit));
        other.setHobby(getTvContentMult(tvElderlyHobbyEdit));
        other.setInternetMode(getTvContentMult(tvInternetModeEdit));
        other.setInternetAim(getTvContentMult(tvInternetPurposeEdit));
        // "1" is stored as "true" and "0" as "false"; "" (no answer) stays null.
        other.setDeathFlag("1".equals(isDeath) ? "true" : "0".equals(isDeath) ? "false" : null);
        other.setSaturationLevel(isSaturation);
        other.setDateOfDeath(getTvContentSingle(tvDateOfDeathEdit));
        other.setDisableObject(isDpfObject);
        // Certificate values come from the fields, so a draft keeps values returned by
        // AddDpfInfoActivity that were never submitted.
        other.setHasCertificate(hasCertificate);
        other.setCertificateNumber(certificateNumber);
        other.setDisableCategory(disableCategory);
        other.setCertificateTime(certificateTime);
        other.setDisableLevel(disableLevel);
        other.setDisableLevelMince(disableLevelMince);
        mExtendInfoEntity.setOther(other);
        // The live card list goes in as it stands, so cards added or removed in this session also
        // come back on a restore.
        mExtendInfoEntity.setEquipmentCardList(equipmentCardLists);
        String json = new Gson().toJson(mExtendInfoEntity);

        return json;
    }

    /**
     * 开始计时器，每10秒将编辑内容保存到本地
     */
    public void startTime() {
        // Schedules only when the right button already reads "complete", so callers switch the
        // label first. The first save happens 10 s after start, then one every 10 s; the Timer's
        // own thread hands each to the UI thread, since setJsonContent reads the views.
        if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();//实例化Timer类
            timer.schedule(new TimerTask() {
                public void run() {
                    // Each tick stores the JSON under the user's id with the state text
                    // "ExtendInfo", the same text initData and setBack compare the stored entry
                    // state with.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(ExtendInfoActivity.this, "" + BaseApplication.userInfo.getId(), BaseApplication.userInfo.isXiamen(), "ExtendInfo", setJsonContent()));
                }
            }, 10000, 10000);
        }
    }

    /**
     * Drops the stored draft and stops the autosave. The timer is cancelled but kept, and
     * startTime makes a new one next time, since a cancelled java.util.Timer accepts no new tasks.
     */
    public void clearContent() {
        SharePreferencesUtil.clearContent(this);
        if (timer != null)
            timer.cancel();
    }

    /**
     * Only the timer is stopped here, so the draft stays stored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case EXTRAS_KEY_LIST:
                String icard = data.getStringExtra("icard");
                String oldIcard = data.getStringExtra("oldIcard");
                String name = data.getStringExtra("modleName");
                boolean isDelect = data.getBooleanExtra("extra:boolean_key",false);
                // Cards whose number, turned into text, equals oldIcard are removed. When oldIcard
                // is missing, String.equals(null) is false and nothing is removed.
                for (int i = 0; i < equipmentCardLists.size(); i++) {
                    if ((equipmentCardLists.get(i).getCardNumber() + "").equals(oldIcard)) {
                        equipmentCardLists.remove(i);
                    }
                }
                // Unless the result marks a deletion, a new card holding only the number and model
                // name is appended at the end, so an edited card moves to the bottom of the list.
                if(!isDelect) {
                        ExtendInfoEntity entity = new ExtendInfoEntity();
                        ExtendInfoEntity.EquipmentCardList equipmentCardList = entity.new EquipmentCardList();
                        equipmentCardList.setCardNumber(icard);
                        equipmentCardList.setModelName(name);
                        equipmentCardLists.add(equipmentCardList);
                        svExtendInfoEdit.fullScroll(ScrollView.FOCUS_DOWN);
                }
                // Only the edit list is refreshed here.
                updateEquipmentCardEdit();
                break;
            // Overwrites five certificate fields from the extras, and a missing extra becomes
            // null. disableObject and disableLevel are not returned and keep their values.
            case EXTRAS_DPF_INFO:
                hasCertificate = data.getStringExtra("extras:dpf_is_icard");
                certificateNumber=data.getStringExtra("extras:dpf_number");
                disableCategory=data.getStringExtra("extras:dpf_classily");
                disableLevelMince=data.getStringExtra("extras:dpf_level");
                certificateTime=data.getStringExtra("extras:dpf_time");
                if (isDpfEmpty()) {
                    tvAddInfo.setText("请填写相关信息");
                } else {
                    tvAddInfo.setText("修改相关信息");
                }
                // setDpfInfo redraws the show panel's certificate area from the new values.
                setDpfInfo();
                break;
        }
    }

    /**
     * Commit from IsdeadDialog sends the form, then closes the dialog. isdeadDialog is assigned in
     * showIsDeathDialog before the dialog can call back.
     */
    @Override
    public void onClickCombit() {
        postModifyInfo();
        isdeadDialog.dismiss();
    }

    /**
     * Passes the five certificate values exchanged with AddDpfInfoActivity to
     * MaStringUtil.stringsIsEmpty and returns jsonIsEmpty of the result. It only chooses between
     * the two add-info labels.
     */
    private boolean isDpfEmpty() {
        return MaStringUtil.jsonIsEmpty(MaStringUtil.stringsIsEmpty(hasCertificate, certificateNumber, disableCategory, certificateTime, disableLevelMince));
    }
}
