/*
 * Shows one customer's extended profile in a read-only panel and lets the user switch to an edit
 * panel through the right title button, whose label ("edit" or "complete") doubles as the mode
 * marker. GetExtendInfoXm loads the entity, updataShow fills the show panel and copies the dpf
 * fields into this activity's fields, and updataEdit then fills the edit panel from the entity
 * plus those fields, so updataShow must run first. postModifyInfo posts the edit-panel values and
 * redraws both panels from the reply. While editing, startTime saves a JSON draft built by
 * setJsonContent every 10 seconds, clearContent drops it and stops the timer, and initData reopens
 * straight into edit mode from a saved draft. Results from AddDeviceActivity and
 * AddDpfInfoActivity update the card list and the dpf fields in place.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ExtendInfoNonXmEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.AddDeviceActivity;
import com.telvafen.servicepersonal.customer.AddDpfInfoActivity;
import com.telvafen.servicepersonal.dialogs.IsdeadDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class ExtendInfoNonXmActivity extends BaseActivity implements IsdeadDialog.OnClickDialogListener{


    @BindView(R.id.tv_dpf_classly)
    TextView tvDpfClassly;
    @BindView(R.id.tv_dpf_level)
    TextView tvDpfLevel;
    @BindView(R.id.tv_icard_time)
    TextView tvIcardTime;

    @BindView(R.id.ll_dpf_detail)
    LinearLayout llDpfDetail;
    @BindView(R.id.tv_isdpf)
    TextView tvIsdpf;
    @BindView(R.id.vDeathDateEdit)
    View vDeathDateEdit;

    @BindView(R.id.tv_nurse_level)
    TextView tvNurseLevel;
    @BindView(R.id.v_nurse_level)
    View vNurseLevel;
    @BindView(R.id.ll_nurse_level)
    LinearLayout llNurseLevel;
    @BindView(R.id.lv_device_icard_info)
    ListViewNoScroll lvDeviceIcardInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_isIcard)
    TextView tvIsIcard;

    /**
     * Adapter for the edit-mode card list; updateEquipmentCardEdit creates it once over
     * equipmentCardLists and afterwards refills it with replaceAll.
     */
    private QuickAdapter<ExtendInfoNonXmEntity.EquipmentCardList> editAdapter;
    @BindView(R.id.vDeathDateShow)
    View vDeathDateShow;
    @BindView(R.id.ll_date_of_death)
    LinearLayout llDeathDate;
    @BindView(R.id.tv_extendinfo_whether_alive)
    TextView tvWhetherAlive;
    @BindView(R.id.tv_extendinfo_death_time)
    TextView tvDateOfDeath;
    @BindView(R.id.ll_date_of_death_edit)
    LinearLayout llDateOfDeathEdit;
    @BindView(R.id.tv_date_of_death_edit)
    LineSpaceExtraCompatTextView tvDateOfDeathEdit;
    Integer isSaturation;//是否中度失能， 1：是， 0：不是
    @BindView(R.id.tv_nurse_subsidy_level)
    TextView tvSaturationLevel;
    @BindView(R.id.tv_dpf_radio_yes)
    RadioButton rbDpfYes;
    @BindView(R.id.tv_dpf_radio_no)
    RadioButton rbDpfNo;
    /**
     * The dpf fields below come from the loaded entity (updataShow) or a restored draft, are
     * replaced by the AddDpfInfoActivity result and are written into each draft; disableLevel is
     * only ever taken from the entity.
     */
    private String hasCertificate;
    private String certificateNumber;
    private String disableCategory;
    private String disableObject;
    private String disableLevelMince;
    private String certificateTime;
    private String disableLevel;
    @BindView(R.id.ll_extendinfo_xm_edit)
    LinearLayout llExtendinfoNonxmEdit;
    @BindView(R.id.ll_extendinfo_xm_show)
    LinearLayout llExtendinfoNonxmShow;
    @BindView(R.id.ll_living_condition_edit)
    LinearLayout llLivingConditionEdit;
    @BindView(R.id.ll_elderly_classification_edit)
    LinearLayout llElderlyClassificationEdit;
    @BindView(R.id.ll_government_subsidy_standard_edit)
    LinearLayout llGovernmentSubsidyStandardEdit;
    @BindView(R.id.ll_elderly_hobby_edit)
    LinearLayout llElderlyHobbyEdit;
    @BindView(R.id.tv_elderly_classification_edit)
    LineSpaceExtraCompatTextView tvElderlyClassificationEdit;
    @BindView(R.id.tv_earliest_nurse)
    LineSpaceExtraCompatTextView tvLivingConditionEdit;
    @BindView(R.id.tv_available_sources)
    LineSpaceExtraCompatTextView tvGovernmentSubsidyStandardEdit;
    @BindView(R.id.tv_elderly_hobbies)
    LineSpaceExtraCompatTextView tvElderlyHobbyEdit;

    @BindView(R.id.tv_edit_toast)
    TextView tvEditToast;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;

    /**
     * Set from the launching intent, or from a restored draft; sent as the "id" parameter of both
     * requests and passed to the add-device and dpf pages.
     */
    public String customerId;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_elderly_classification)
    TextView tvElderlyClassification;
    @BindView(R.id.tv_government_subsidy_standard)
    TextView tvGovernmentSubsidyStandard;
    @BindView(R.id.tv_living_condition)
    TextView tvLivingCondition;
    @BindView(R.id.tv_elderly_hobby)
    TextView tvElderlyHobby;
    /**
     * Read from the launching intent together with customerId.
     */
    public boolean onlyShow;

    /**
     * Request codes that onActivityResult dispatches on; a device result and a dpf result take
     * separate branches.
     */
    private final int EXTRAS_KEY_LIST = 30000;
    private final int EXTRAS_DPF_INFO = 40000;
    @BindView(R.id.radiobtn_gp)
    RadioGroup radiobtnGp;
    @BindView(R.id.radiobtn_gp_saturation)
    RadioGroup radiobtnGpSaturation;
    @BindView(R.id.rb_no_saturation)
    RadioButton rbSaturationNo;
    @BindView(R.id.rb_yes_saturation)
    RadioButton rbSaturationYes;
    @BindView(R.id.tv_is_dead_yes)
    RadioButton rbYes;
    @BindView(R.id.tv_is_dead_no)
    RadioButton rbNo;

    @BindView(R.id.tv_add_info)
    TextView tvAddInfo;
    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.rg_dpf)
    RadioGroup radiobtnGpDpf;
    /**
     * Last entity loaded from the server, saved by the server or restored from a draft; entering
     * edit mode refills the edit panel from it, so unsaved edits are dropped on re-entry, and
     * showIsDeathDialog reads its four flags.
     */
    ExtendInfoNonXmEntity mExtendInfoEntity = new ExtendInfoNonXmEntity();

    /**
     * Set true by any radio change or onTextChanged and reset to false on entering edit mode;
     * setBack uses it to decide between the discard prompt and leaving at once.
     */
    boolean haveEdit = false;
    @BindView(R.id.lv_add_device)
    ListViewNoScroll lvAddDevice;
    /**
     * "1" when the yes button is checked, "0" for no, "" when the loaded flag was null; sent as
     * deathFlag and mapped to "true"/"false" in drafts.
     */
    String isDeath = "";
    private List<ExtendInfoNonXmEntity.EquipmentCardList> equipmentCardLists = new ArrayList<>();
    /**
     * Mirrors isDeath only when updataEdit sets it from loaded data; taps on the death radios
     * leave it alone. The required-field checks on submit apply only while it is "1".
     */
    String isDialog = "";
    IsdeadDialog isdeadDialog;
    /**
     * Value sent as disableObject and saved in drafts; "" means no choice.
     */
    String isDpfObject = "";
    /**
     * Adapter for the show-mode card list; getServeTime redraws through it once the server date
     * arrives.
     */
    private QuickAdapter<ExtendInfoNonXmEntity.EquipmentCardList> equipmentCardListQuickAdapter;

    @Override
    protected void onBeforeSetContentLayout() {
        // Reads the customer id and the flag from the launching intent; initData may later replace
        // customerId from a draft.
        super.onBeforeSetContentLayout();
        if (getIntent() != null){
            customerId = ActivityUtils.getStringExtra(this);
            onlyShow = ActivityUtils.getBooleanExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extendinfo_nonxm;
    }

    /**
     * Server date as yyyy-MM-dd, "" until getServeTime answers; the card rows parse it as "now".
     */
    String serveTime = "";
    @Override
    public void initView() {
        // Starts in show mode: back arrow, plain title and the right button labelled "edit", which
        // onClick compares against to tell the modes apart.
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.extend_info);
        setTvRightName(R.string.edit);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Listeners are registered before any data is filled in, so the setChecked and clearCheck
        // calls inside updataEdit fire them too and set haveEdit; callers reset haveEdit
        // afterwards. A cleared group reports id -1, which falls into the else branch of each
        // listener.
        radiobtnGpDpf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any choice, yes or no, reveals the dpf info link and its divider.
                if (i==rbDpfYes.getId()){
                    isDpfObject = "1";
                }else{
                    isDpfObject = "0";
                }
                tvAddInfo.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                haveEdit = true;
            }
        });
        //是否死亡的按钮
        radiobtnGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing "dead" hides the death-date row and empties its text, so the submitted
                // dateOfDeath is empty; the right button is whitened when switching from "0".
                if (i==rbYes.getId()){
                    if ("0".equals(isDeath)){
                        tvRight.setTextColor(getResources().getColor(R.color.white));
                    }
                    isDeath = "1";
                    llDateOfDeathEdit.setVisibility(View.GONE);
                    tvDateOfDeathEdit.setText("");
                    vDeathDateEdit.setVisibility(View.GONE);
                }else{
                    // Choosing "alive" shows the death-date row for picking a date.
                    isDeath = "0";
                    llDateOfDeathEdit.setVisibility(View.VISIBLE);
                    vDeathDateEdit.setVisibility(View.VISIBLE);
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                }
                haveEdit = true;
            }
        });
        //是否中度失能的按钮
        radiobtnGpSaturation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // On "yes", while in edit mode, the complete button is dimmed to white_80 if
                // classification, living condition or hobby is empty; the dimming is only visual
                // and onTextChanged recomputes it.
                if (i==rbSaturationYes.getId()){
                    isSaturation = 1;
                    String elderlyClass = tvElderlyClassificationEdit.getText().toString().trim();
                    String livingCondition = tvLivingConditionEdit.getText().toString().trim();
                    String hobby = tvElderlyHobbyEdit.getText().toString().trim();
                    if (tvRight.getText().toString().equals(getString(R.string.complete))){
                        if (MaStringUtil.isEmpty(elderlyClass) || MaStringUtil.isEmpty(livingCondition)
                                || MaStringUtil.isEmpty(hobby)){
                            tvRight.setTextColor(getResources().getColor(R.color.white_80));
                        }
                    }
                }else{
                    // On "no" the three fields are no longer needed, so the button returns to full
                    // white.
                    isSaturation = 0;
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                }
                haveEdit = true;
            }
        });
        // The "ExtendInfo" state means a draft was saved by the timer; the page opens straight
        // into edit mode from that draft without fetching the info, so the show panel stays empty;
        // the server time is still fetched for the cards shown after saving.
        if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            // The draft JSON is the one setJsonContent wrote; the dpf fields are restored before
            // updataEdit because updataEdit reads disableObject from the field, not from the
            // entity.
            mExtendInfoEntity = new Gson().fromJson(SharePreferencesUtil.getValue(this), ExtendInfoNonXmEntity.class);
            customerId = mExtendInfoEntity.getOther().getCustomerId();
            // The label must read "complete" before startTime, which only schedules saving in edit
            // mode.
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_extend_info);
            equipmentCardLists = mExtendInfoEntity.getEquipmentCardList();
            disableObject = mExtendInfoEntity.getOther().getDisableObject();
            hasCertificate = mExtendInfoEntity.getOther().getHasCertificate();
            certificateNumber = mExtendInfoEntity.getOther().getCertificateNumber();
            disableCategory = mExtendInfoEntity.getOther().getDisableCategory();
            disableLevel = mExtendInfoEntity.getOther().getDisableLevel();
            disableLevelMince = mExtendInfoEntity.getOther().getDisableLevelMince();
            certificateTime = mExtendInfoEntity.getOther().getCertificateTime();
            updataEdit(mExtendInfoEntity);
            llExtendinfoNonxmShow.setVisibility(View.GONE);
            llExtendinfoNonxmEdit.setVisibility(View.VISIBLE);
            // Cleared after updataEdit because its programmatic radio changes just set it.
            haveEdit = false;
            startTime();
            getServeTime();
        } else {
            // Normal entry: load the info into both panels while staying in show mode.
            GetExtendInfoXm();
            getServeTime();
        }

    }

    /**
     * Opened when submitting with the death flag "0"; the guard against "1" always holds on that
     * path. This activity is the dialog's listener, so its confirm callback, onClickCombit,
     * performs the submit.
     */
    public void showIsDeathDialog(){
        if (!isDeath.equals("1")){
            isdeadDialog = new IsdeadDialog(this,mExtendInfoEntity.isSubsidyCustomerFlag(),
                    mExtendInfoEntity.isServePacketCustomerFlag(),mExtendInfoEntity.isServeOrderFlag(),
                    mExtendInfoEntity.isEquipmentFlag());
            isdeadDialog.setOnClickDialogListener(this);
            isdeadDialog.show();
        }
    }

    /**
     * Dispatches taps by view id to the add pages, the dictionary pickers, the date picker and the
     * edit/complete toggle.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the add-device page for a new card; its result comes back with
            // EXTRAS_KEY_LIST.
            case R.id.tv_add_device:
                Intent intent1 = new Intent(this, AddDeviceActivity.class);
                intent1.putExtra("extras:wait_type", true);
                intent1.putExtra("extras:client_id", customerId);
                startActivityForResult(intent1, EXTRAS_KEY_LIST);
                break;
            case R.id.tv_add_info:
                // Passes the current dpf fields so the dpf page can prefill them; its result comes
                // back with EXTRAS_DPF_INFO.
                Intent intent = new Intent(this, AddDpfInfoActivity.class);
                intent.putExtra("extras:client_id", customerId);
                intent.putExtra("extras:dpf_is_icard",hasCertificate);
                intent.putExtra("extras:dpf_number",certificateNumber);
                intent.putExtra("extras:dpf_classily",disableCategory);
                intent.putExtra("extras:dpf_level",disableLevelMince);
                intent.putExtra("extras:dpf_time",certificateTime);
                startActivityForResult(intent,EXTRAS_DPF_INFO);
                break;
            case R.id.ll_living_condition_edit://live_situation	居住情况
                // DataDictionary is given the dictionary key, a title and the edit text view that
                // holds the choice.
                new DataDictionary(this, "live_situation", getString(R.string.extend_info_living_condition), tvLivingConditionEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_elderly_classification_edit://elder_classify	老人分类
                new DataDictionary(this, "elder_classify", getString(R.string.extend_info_elderly_classification), tvElderlyClassificationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_government_subsidy_standard_edit://subsidy_standard	政府补贴标准
                new DataDictionary(this, "subsidy_standard", getString(R.string.extend_info_government_subsidy_standard), tvGovernmentSubsidyStandardEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_elderly_hobby_edit://elder_hobby	老人爱好
                new DataDictionary(this, "elder_hobby", getString(R.string.extend_info_elderly_hobby), tvElderlyHobbyEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_date_of_death_edit:
                // The picker starts from the date already shown and is handed the text view to
                // show the chosen date.
                showTimeSelectDialog(tvDateOfDeathEdit.getText().toString(),tvDateOfDeathEdit);
                break;
            case R.id.tv_right:
                // Both entering edit mode and submitting are blocked unless the user's
                // single-project flag is set.
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project);
                    return;
                }
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {
                    // Entering edit mode: the labels change first, the edit panel is refilled from
                    // the last entity, and the draft timer starts only after the label reads
                    // "complete".
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_extend_info);
                    updataEdit(mExtendInfoEntity);
                    llExtendinfoNonxmShow.setVisibility(View.GONE);
                    llExtendinfoNonxmEdit.setVisibility(View.VISIBLE);
                    haveEdit = false;
                    startTime();
                }else {
                    // Submit path. With the flag "0" the death dialog decides instead of this
                    // method. Otherwise, when saturation is 1 and isDialog is "1", each empty
                    // required field stops the submit with a toast; e.g. loaded deathFlag "true"
                    // gives isDialog "1", and with saturation 1 and an empty hobby no request is
                    // sent.
                    String elderlyClassification = tvElderlyClassificationEdit.getText().toString().trim();
                    String livingCondition = tvLivingConditionEdit.getText().toString().trim();
                    String elderlyHobby = tvElderlyHobbyEdit.getText().toString().trim();
                    if ("0".equals(isDeath)){
                        showIsDeathDialog();
                        return;
                    }
                    if (isSaturation != null && isSaturation == 1){
                        if (MaStringUtil.isEmpty(elderlyClassification)&& "1".equals(isDialog)){
                            showToast("老人分类未填写，请填写内容");
                            return ;
                        }
                        if (MaStringUtil.isEmpty(livingCondition)&& "1".equals(isDialog)){
                            showToast("居住情况未填写，请填写内容");
                            return ;
                        }
                        if (MaStringUtil.isEmpty(elderlyHobby)&& "1".equals(isDialog)){
                            showToast("老人爱好未填写，请填写内容");
                            return ;
                        }
                    }
                        if ("0".equals(isDeath)){
                            showIsDeathDialog();
                            return ;
                        }
                    postModifyInfo();
                }
                break;
        }
    }


    /**
     * 更新信息
     */
    public void updateEquipmentCardShow(){
        // A null or empty list shows the no-data panel instead of the list.
        if (equipmentCardLists!=null&&equipmentCardLists.size()>0){
            lvDeviceIcardInfo.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (equipmentCardListQuickAdapter == null) {
                // The adapter is built once over the list held at that moment; later calls hand it
                // the current list through replaceAll.
                equipmentCardListQuickAdapter = new QuickAdapter<ExtendInfoNonXmEntity.EquipmentCardList>(this, R.layout.item_device_card, equipmentCardLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ExtendInfoNonXmEntity.EquipmentCardList item) {
                        helper.setText(R.id.tv_card_id,item.getCardNumber());
                        helper.setText(R.id.tv_call_type,""+item.getCardPackageSeller());
                        helper.setText(R.id.tv_call_type2,""+item.getCardPackageType());
                        // Both stay 0 if either date fails to parse, e.g. while serveTime is still
                        // "".
                        long nowTime = 0;
                        long lastTime = 0;
                        try {
                            nowTime = MaDateUtil.dateToStamp(serveTime,"yyyy-MM-dd");
                            lastTime = MaDateUtil.dateToStamp(item.getCardEndTime(),"yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // day is the offset MaDateUtil computes between the card end date and the
                        // server date: above 30 shows the plain date, 0 to 30 shows it red with a
                        // due-soon suffix, below 0 grey with an expired suffix.
                        int day = MaDateUtil.getOffectDay(lastTime,nowTime);
                        if (day>30){//剩余时间超过一个月
                            helper.setText(R.id.tv_card_time, item.getCardEndTime());
                        }else if (day >= 0 && day <= 30) {//剩余时间小于等于30天
                            SpannableString msp = new SpannableString(item.getCardEndTime() + "(即将到期)");
                            // Colour covers the whole text; the size span starts at index 10
                            // because a yyyy-MM-dd date has 10 characters, so only the suffix is
                            // drawn at 12dp.
                            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_error_ff5447)), 0, msp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            msp.setSpan(new AbsoluteSizeSpan(12, true), 10, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_card_time, msp);
                        } else if (day < 0) {//已过期
                            SpannableString msp = new SpannableString(item.getCardEndTime() + "(已到期)");
                            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_adb4bc)), 0, msp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            msp.setSpan(new AbsoluteSizeSpan(12, true), 10, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_card_time, msp);
                        }

                        // An empty model name shows a placeholder text instead.
                        if (MaStringUtil.jsonIsEmpty(item.getModelName())){
                            helper.setText(R.id.tv_device_info,"无");
                        }else {

                            helper.setText(R.id.tv_device_info,item.getModelName());
                        }
                        // Hides the divider under the last row only, using the field list's size.
                        if (helper.getPosition() == equipmentCardLists.size()-1){
                            helper.setVisible(R.id.v_line,false);
                        }else {
                            helper.setVisible(R.id.v_line,true);
                        }
                    }
                };
                lvDeviceIcardInfo.setAdapter(equipmentCardListQuickAdapter);
            } else {
                equipmentCardListQuickAdapter.replaceAll(equipmentCardLists);
            }
        }else {
            lvDeviceIcardInfo.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

    }

    public void updateEquipmentCardEdit(){
        // Same empty-list rule as the show list, but only the list is hidden; there is no no-data
        // panel in edit mode.
        if (equipmentCardLists!=null&&equipmentCardLists.size()>0){
            lvAddDevice.setVisibility(View.VISIBLE);
            if (editAdapter == null) {
                editAdapter = new QuickAdapter<ExtendInfoNonXmEntity.EquipmentCardList>(this, R.layout.item_equipment_info, equipmentCardLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ExtendInfoNonXmEntity.EquipmentCardList item) {
                        // Rows are titled with a 1-based number: position 0 shows number 1.
                        helper.setText(R.id.tv_title_name, "设备卡信息" + (helper.getPosition() + 1));
                        helper.setTextColor(R.id.tv_title_name, getResources().getColor(R.color.color_content_515559));
                        helper.setText(R.id.tv_equipment_info,""+item.getCardNumber());
                        if (MaStringUtil.jsonIsEmpty(item.getModelName())){
                            helper.setVisible(R.id.tv_equipment_name,false);
                        }else {
                            helper.setVisible(R.id.tv_equipment_name,true);
                            helper.setText(R.id.tv_equipment_name,item.getModelName());
                        }
                    }
                };
                lvAddDevice.setAdapter(editAdapter);
            } else {
                editAdapter.replaceAll(equipmentCardLists);
            }
        }else {
            lvAddDevice.setVisibility(View.GONE);
        }
    }

    private void showTimeSelectDialog(String time,TextView tvTime){
        // The picker gets the current text and the target view along with two flags; the
        // background dim behind it is then set to 0.2.
        PickerActivityDialog pickerActivityDialog = new PickerActivityDialog(ExtendInfoNonXmActivity.this,time,
                true,false,tvTime);
        pickerActivityDialog.show();
        // 设置背景变暗程度
        WindowManager.LayoutParams wmParams = pickerActivityDialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        pickerActivityDialog.getWindow().setAttributes(wmParams);
    }

    public void getServeTime(){
        // Fetches the server date once; a failed request is ignored and serveTime keeps its
        // previous value.
        OkHttpUtils.post().url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                // The server time arrives as a yyyy-MM-dd string and is the "now" used by the card
                // list's expiry check. A reply without a readable time leaves it as it is. Cards
                // drawn before the time came are redrawn.
                String time = Utils.serverTime(response.toString());
                if (time != null){
                    serveTime = time;
                    if (equipmentCardListQuickAdapter != null){
                        equipmentCardListQuickAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 获取扩展信息
     */
    public void GetExtendInfoXm() {
        // Loads the profile for customerId. On success the draft and timer are cleared, the reply
        // becomes the current entity and updataShow runs before updataEdit so the dpf fields are
        // set when the edit panel reads them. On failure a loginFlag of 0 triggers a new login and
        // the server message is shown.
        showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_CUSTOMER_EXTEND_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("isXiamen", "" + BaseApplication.userInfo.isXiamen())
                .addParams("id", "" + customerId)
                .build()
                .execute(new Callback<ExtendInfoNonXmEntity>() {
                    @Override
                    public ExtendInfoNonXmEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExtendInfoNonXmEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception goes to RequestError; the progress view closes either way.
                        RequestError requestError = new RequestError(getApplicationContext(), e);
                        closeProgress();

                    }

                    @Override
                    public void onResponse(ExtendInfoNonXmEntity response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            clearContent();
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
     * 更新客户的扩展信息
     */
    public void postModifyInfo() {
        // Posts the edit-panel texts as they are (untrimmed), the death flag, death date,
        // saturation level and dpf choice. On success the draft is cleared, the reply becomes the
        // entity, the page returns to show mode and both panels are redrawn; the server message is
        // shown whether or not it succeeded.
        showProgress();
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_CUSTOMER_EXTEND_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .addParams("elderClassify", getTvContentSingle(tvElderlyClassificationEdit))
                .addParams("subsidyStandard", getTvContentSingle(tvGovernmentSubsidyStandardEdit))
                .addParams("live", getTvContentSingle(tvLivingConditionEdit))
                .addParams("hobby", getTvContentSingle(tvElderlyHobbyEdit))
                .addParams("deathFlag",isDeath)
                .addParams("dateOfDeath",tvDateOfDeathEdit.getText().toString())
                .addParams("saturationLevel",""+isSaturation)
                .addParams("isXiamen", "" + BaseApplication.userInfo.isXiamen())
                .addParams("disableObject",isDpfObject)
                .build()
                .execute(new Callback<ExtendInfoNonXmEntity>() {
                    @Override
                    public ExtendInfoNonXmEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExtendInfoNonXmEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RequestError requestError = new RequestError(getApplicationContext(), e);
                        closeProgress();

                    }

                    @Override
                    public void onResponse(ExtendInfoNonXmEntity response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            clearContent();
                            mExtendInfoEntity = response;
                            setTvRightName(R.string.edit);
                            tvRight.setTextColor(getResources().getColor(R.color.white));
                            setCivLeftImage(R.mipmap.nav_back);
                            setTitleName(R.string.extend_info);
                            llExtendinfoNonxmShow.setVisibility(View.VISIBLE);
                            llExtendinfoNonxmEdit.setVisibility(View.GONE);
                            updataShow(response);
                            updataEdit(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                        }
                        showToast(response.getMessage());
                    }
                });
    }

    /**
     * Fills the edit panel; returns without change when the entity or its other part is null. Both
     * radio groups are cleared first, which fires their listeners with -1 (isDeath "0",
     * isSaturation 0) before the branches below set the real values.
     */
    private void updataEdit(ExtendInfoNonXmEntity extendInfoEntity) {

        if(extendInfoEntity == null
                || extendInfoEntity.getOther() == null){
            return;
        }
        setShowText(tvElderlyClassificationEdit, extendInfoEntity.getOther().getElderClassify());
        setShowText(tvGovernmentSubsidyStandardEdit, extendInfoEntity.getOther().getSubsidyStandard());
        setShowText(tvLivingConditionEdit, extendInfoEntity.getOther().getLive());
        setShowText(tvElderlyHobbyEdit, extendInfoEntity.getOther().getHobby());
        //清除所有按钮上被选中的状态
        radiobtnGp.clearCheck();
        radiobtnGpSaturation.clearCheck();

        //判断是否选择了死亡
        if (extendInfoEntity.getOther().getDeathFlag() == null) {
            // A null flag leaves neither button checked and resets isDeath and isDialog to "",
            // overriding the "0" the clearCheck listener just set.
            rbYes.setChecked(false);
            rbNo.setChecked(false);
            isDeath = "";
            isDialog = "";
        } else if (extendInfoEntity.getOther().getDeathFlag().equals("true")) {
            // Flag "true": the four pickers, the dpf link and add-device are enabled, hints turn
            // blue and the edit notice is hidden.
            rbYes.setChecked(true);
            isDeath = "1";
            isDialog = "1";
            tvEditToast.setVisibility(View.GONE);
            isEdit(true,R.color.color_content_515559);
            tvAddInfo.setEnabled(true);
            tvAddDevice.setEnabled(true);
            setTvHintColor(R.color.color_app_65acff);
        } else if (extendInfoEntity.getOther().getDeathFlag().equals("false")) {
            // Flag "false": the four pickers, the dpf link and add-device are disabled, hints and
            // texts turn grey and the edit notice shows.
            rbNo.setChecked(true);
            isDeath = "0";
            isDialog = "0";
            tvAddInfo.setEnabled(false);
            tvAddDevice.setEnabled(false);
            tvEditToast.setVisibility(View.VISIBLE);
            setTvHintColor(R.color.color_adb4bc);
            isEdit(false,R.color.color_adb4bc);
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }
        // A missing saturation level is treated as "yes", the same as 1.
        if (extendInfoEntity.getOther().getSaturationLevel() == null){
            rbSaturationYes.setChecked(true);
            rbSaturationNo.setChecked(false);
            isSaturation = 1;
        }else if (extendInfoEntity.getOther().getSaturationLevel() == 1){
            rbSaturationYes.setChecked(true);
            rbSaturationNo.setChecked(false);
            isSaturation = 1;
        }else if (extendInfoEntity.getOther().getSaturationLevel() == 0){
            rbSaturationYes.setChecked(false);
            rbSaturationNo.setChecked(true);
            isSaturation = 0;
        }

        // Reads the disableObject field, not the entity, so updataShow or a draft restore must
        // have set it; an empty value hides the dpf link and leaves both buttons unchecked.
        if (MaStringUtil.jsonIsEmpty(disableObject)){
            rbDpfYes.setChecked(false);
            rbDpfNo.setChecked(false);
            tvAddInfo.setVisibility(View.GONE);
            isDpfObject = "";
        }else if ("1".equals(disableObject)){
            rbDpfYes.setChecked(true);
            tvAddInfo.setVisibility(View.VISIBLE);
            isDpfObject = "1";
        }else if ("0".equals(disableObject)){
            isDpfObject = "0";
            rbDpfNo.setChecked(true);
            tvAddInfo.setVisibility(View.VISIBLE);
        }
        // The link reads "fill in" while the dpf details are empty and "modify" once any are
        // present.
        if (isDpfEmpty()){
            tvAddInfo.setText("请填写相关信息");
        }else {
            tvAddInfo.setText("修改相关信息");
        }


        setShowText(tvDateOfDeathEdit, extendInfoEntity.getOther().getDateOfDeath());

        // Redraws the edit card list from the field list, which updataShow or a draft restore has
        // set.
        updateEquipmentCardEdit();
    }

    /**
     * Fills the show panel and copies the dpf fields and card list into this activity's fields;
     * when the other part is null nothing changes, not even the card list.
     */
    private void updataShow(ExtendInfoNonXmEntity extendInfoEntity) {

        if(extendInfoEntity == null){
            return;
        }

        if(extendInfoEntity.getOther() != null) {
            setShowText(tvElderlyClassification, extendInfoEntity.getOther().getElderClassify());
            setShowText(tvGovernmentSubsidyStandard, extendInfoEntity.getOther().getSubsidyStandard());
            setShowText(tvLivingCondition, extendInfoEntity.getOther().getLive());
            setShowText(tvElderlyHobby, extendInfoEntity.getOther().getHobby());
            disableObject = extendInfoEntity.getOther().getDisableObject();
            hasCertificate = extendInfoEntity.getOther().getHasCertificate();
            certificateNumber = extendInfoEntity.getOther().getCertificateNumber();
            disableCategory = extendInfoEntity.getOther().getDisableCategory();
            disableLevel = extendInfoEntity.getOther().getDisableLevel();
            disableLevelMince = extendInfoEntity.getOther().getDisableLevelMince();
            // The certificate time is reformatted to yyyy-MM-dd before being kept and shown.
            certificateTime = MaDateUtil.getStringByFormat(extendInfoEntity.getOther().getCertificateTime(), "yyyy-MM-dd");
            setDpfInfo();
            //是否中度失能
            if (extendInfoEntity.getOther().getSaturationLevel() == null){
                setShowText(tvSaturationLevel,getString(R.string.yes));
            }else if (extendInfoEntity.getOther().getSaturationLevel() == 1){
                setShowText(tvSaturationLevel,getString(R.string.yes));
            }else if (extendInfoEntity.getOther().getSaturationLevel() == 0){
                setShowText(tvSaturationLevel,getString(R.string.not));
            }

            //是否死亡
            if (extendInfoEntity.getOther().getDeathFlag() == null) {
                setShowText(tvWhetherAlive,"");
                llDeathDate.setVisibility(View.GONE);
                vDeathDateShow.setVisibility(View.GONE);
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("true")) {
                setShowText(tvWhetherAlive, getString(R.string.yes));
                llDeathDate.setVisibility(View.GONE);
                vDeathDateShow.setVisibility(View.GONE);
                tvEditToast.setVisibility(View.GONE);
            } else if (extendInfoEntity.getOther().getDeathFlag().equals("false")) {
                setShowText(tvWhetherAlive, getString(R.string.not));
                llDeathDate.setVisibility(View.VISIBLE);
                vDeathDateShow.setVisibility(View.VISIBLE);
                tvEditToast.setVisibility(View.VISIBLE);
            }
            setShowText(tvDateOfDeath,extendInfoEntity.getOther().getDateOfDeath());
            // Replaces the local card list with the server's, so this also resets the list the
            // edit panel works on.
            equipmentCardLists = extendInfoEntity.getEquipmentCardList();
            updateEquipmentCardShow();
        }
    }

    public String getTvContentSingle(TextView tv) {
        // Returns the raw text; the required-field checks trim, but submits and drafts use this
        // untrimmed value.
        return tv.getText().toString();
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Recolours the complete button: in edit mode it is dimmed when any of classification,
        // living condition or hobby is empty, e.g. hobby "" gives white_80; otherwise white.
        haveEdit = true;
        String elderlyClass = tvElderlyClassificationEdit.getText().toString().trim();
        String livingCondition = tvLivingConditionEdit.getText().toString().trim();
        String hobby = tvElderlyHobbyEdit.getText().toString().trim();
        if (tvRight.getText().toString().equals(getString(R.string.complete))
                && (MaStringUtil.isEmpty(elderlyClass) || MaStringUtil.isEmpty(livingCondition)
                || MaStringUtil.isEmpty(hobby))){
            tvRight.setTextColor(getResources().getColor(R.color.white_80));
        }else {
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }

    }


    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转到添加设备页面
        Intent intent = new Intent(this, AddDeviceActivity.class);
        intent.putExtra("extras:wait_type", true);
        intent.putExtra("extras:client_id", customerId);
        intent.putExtra("extra:serializable_key",equipmentCardLists.get(i));
        startActivityForResult(intent, 30000);
    }

    @Override
    public void back(View view) {
        // The back arrow finishes at once; the left text, shown as "cancel" in edit mode, goes
        // through setBack.
        switch (view.getId()) {
            case R.id.civ_left:
                finish();
                break;
            case R.id.tv_left:
                setBack();
                break;

        }
    }

    //返回键盘的物理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the back key is routed to setBack and super is not called, so the key does
        // not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && getTvRight().getText().toString().equals(getString(R.string.complete))) {
            setBack();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public void setBack() {

        // With changes the discard prompt decides; without them a draft-opened session finishes
        // and any other returns to show mode.
        if (haveEdit) {
            showDialog();
        } else {

            // The draft state is read before clearContent below removes it; swapping the order
            // would always take the show-mode branch.
            if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(this))) {
                //保存了数据的情况下，点击返回直接退出该页面
                finish();
            }else {
                setTvRightName(R.string.edit);
                tvRight.setTextColor(getResources().getColor(R.color.white));
                setCivLeftImage(R.mipmap.nav_back);
                setTitleName(R.string.extend_info);
                llExtendinfoNonxmShow.setVisibility(View.VISIBLE);
                llExtendinfoNonxmEdit.setVisibility(View.GONE);
            }
            clearContent();
        }
    }

    @Override
    public void showDialog() {
        // Confirm-discard prompt: "yes" leaves edit mode as setBack does, also clearing the dpf
        // radios, and drops the draft; "no" keeps editing.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        // 设置提示信息
        normalDialog.setMessage(R.string.dialog_tips);
        // 设置按钮
        normalDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Checked before clearContent erases the state it reads.
                if ("ExtendInfo".equals(SharePreferencesUtil.getIntoState(ExtendInfoNonXmActivity.this))) {
                    //保存了数据的情况下，点击返回直接退出该页面
                    finish();
                }else {
                    radiobtnGpDpf.clearCheck();
                    setTvRightName(R.string.edit);
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                    setCivLeftImage(R.mipmap.nav_back);
                    setTitleName(R.string.extend_info);
                    llExtendinfoNonxmShow.setVisibility(View.VISIBLE);
                    llExtendinfoNonxmEdit.setVisibility(View.GONE);
                }
                clearContent();
            }
        });
        normalDialog.setNegativeButton(R.string.not, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        normalDialog.show();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }


    public void setDpfInfo() {
        // An empty disableObject hides the dpf detail block; otherwise each field is shown, and
        // the nurse-level row appears only for "1" (e.g. "0" shows "no" and hides that row).
        if (MaStringUtil.jsonIsEmpty(disableObject)){
            setShowText(tvIsdpf,"");
            llDpfDetail.setVisibility(View.GONE);

        }else {
            llDpfDetail.setVisibility(View.VISIBLE);
            //是否有证件 1：是，0：否
            if (MaStringUtil.jsonIsEmpty(hasCertificate)){
                setShowText(tvIsIcard,"");
            }else if ("1".equals(hasCertificate)){
                setShowText(tvIsIcard,getString(R.string.yes));
            }else if("0".equals(hasCertificate)){
                setShowText(tvIsIcard,getString(R.string.not));
            }


            //设置证件信息

            setShowText(tvNurseLevel,disableLevel);
            setShowText(tvCardNumber,certificateNumber);
            setShowText(tvDpfClassly,disableCategory);
            setShowText(tvDpfLevel,disableLevelMince);
            setShowText(tvIcardTime,certificateTime);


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

    public void setTvHintColor(int color){
        // Sets the hint colour of the four dictionary-backed edit texts together.
        tvElderlyClassificationEdit.setHintTextColor(getResources().getColor(color));
        tvElderlyHobbyEdit.setHintTextColor(getResources().getColor(color));
        tvGovernmentSubsidyStandardEdit.setHintTextColor(getResources().getColor(color));
        tvLivingConditionEdit.setHintTextColor(getResources().getColor(color));
    }

    public void isEdit(boolean isEdit,int color){
        // Enables or disables the four picker rows and sets their text colour; only the row
        // containers change, not the text views.
        llElderlyClassificationEdit.setEnabled(isEdit);
        tvElderlyClassificationEdit.setTextColor(getResources().getColor(color));
        llElderlyHobbyEdit.setEnabled(isEdit);
        tvElderlyHobbyEdit.setTextColor(getResources().getColor(color));
        llGovernmentSubsidyStandardEdit.setEnabled(isEdit);
        tvGovernmentSubsidyStandardEdit.setTextColor(getResources().getColor(color));
        llLivingConditionEdit.setEnabled(isEdit);
        tvLivingConditionEdit.setTextColor(getResources().getColor(color));
    }

    /**
     * 用于缓存的json格式化
     */
    public String setJsonContent() {
        // Builds the draft from the current edit panel and fields. The local entity is separate
        // from the field, so the loaded entity is untouched; the second entity exists only because
        // OtherBean is an inner class and needs an outer instance.
        ExtendInfoNonXmEntity mExtendInfoEntity = new ExtendInfoNonXmEntity();
        ExtendInfoNonXmEntity extendInfoEntity = new ExtendInfoNonXmEntity();
        ExtendInfoNonXmEntity.OtherBean other = extendInfoEntity.new OtherBean();
        other.setCustomerId(customerId);
        other.setElderClassify(getTvContentSingle(tvElderlyClassificationEdit));
        other.setSubsidyStandard(getTvContentSingle(tvGovernmentSubsidyStandardEdit));
        other.setLive(getTvContentSingle(tvLivingConditionEdit));
        other.setHobby(getTvContentSingle(tvElderlyHobbyEdit));
        // "1" is saved as "true" and "0" as "false"; "" (no answer) stays null, as loaded.
        other.setDeathFlag(isDeath.equals("1")?"true":isDeath.equals("0")?"false":null);
        other.setSaturationLevel(isSaturation);
        // isDpfObject is saved under disableObject, which is what the draft restore reads back
        // into the field that updataEdit uses.
        other.setDisableObject(isDpfObject);
        other.setHasCertificate(hasCertificate);
        other.setCertificateNumber(certificateNumber);
        other.setDisableCategory(disableCategory);
        other.setDisableLevel(disableLevel);
        other.setDisableLevelMince(disableLevelMince);
        other.setCertificateTime(certificateTime);
        other.setDateOfDeath(getTvContentSingle(tvDateOfDeathEdit));
        // The card list is stored as the current list, including adds and removals made in this
        // session.
        mExtendInfoEntity.setEquipmentCardList(equipmentCardLists);
        mExtendInfoEntity.setOther(other);
        return new Gson().toJson(mExtendInfoEntity);
    }


    Timer timer;

    /**
     * 在修改的情况下，开启计时
     */
    public void startTime() {
        // Schedules saving only in edit mode; the first save runs 10 seconds after the call and
        // then every 10 seconds until clearContent or onDestroy cancels it. Each call makes a new
        // Timer stored in the same field.
        if (getTvRight().getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //每10秒缓存一次数据，下次进入即可使用缓存数据
                    // setJsonContent reads the views, so the save runs on the UI thread.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(ExtendInfoNonXmActivity.this, BaseApplication.userInfo.getId() + "", BaseApplication.userInfo.isXiamen(), "ExtendInfo", setJsonContent()));
                }
            }, 10 * 1000, 10 * 1000);
        }

    }

    /**
     * 清除缓存数据
     */
    public void clearContent() {
        // Removes the saved draft and stops the save timer; called after a successful load or save
        // and when edits are discarded.
        SharePreferencesUtil.clearContent(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no save runs after the activity is gone; the draft itself is kept for
        // the next visit.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; a cancelled page leaves everything as it was.
        if (resultCode == RESULT_OK){
            if (requestCode == EXTRAS_KEY_LIST){
                // Removes every card whose number, as text, equals oldIcard, then appends the new
                // card unless the page reported a delete. Editing card A into B removes A and adds
                // B at the end; a new card with no oldIcard removes nothing. Only the edit list is
                // redrawn.
                String icard = data.getStringExtra("icard");
                String oldIcard = data.getStringExtra("oldIcard");
                String name = data.getStringExtra("modleName");
                boolean isDelect = data.getBooleanExtra("extra:boolean_key",false);
                for (int i = 0;i < equipmentCardLists.size();i++){
                    if (("" + equipmentCardLists.get(i).getCardNumber()).equals(oldIcard)) {//移除旧编号对应的设备卡
                        equipmentCardLists.remove(i);
                    }
                }
                if (!isDelect){
                    ExtendInfoNonXmEntity.EquipmentCardList entity = new ExtendInfoNonXmEntity().new EquipmentCardList();
                    entity.setCardNumber(icard);
                    entity.setModelName(name);
                    equipmentCardLists.add(entity);
                }

                updateEquipmentCardEdit();
            }else if (requestCode == EXTRAS_DPF_INFO){
                // Takes the five dpf values back from the dpf page (disableLevel is left as it
                // was), then updates the link text and the show-panel dpf block.
                hasCertificate = data.getStringExtra("extras:dpf_is_icard");
                certificateNumber = data.getStringExtra("extras:dpf_number");
                disableCategory = data.getStringExtra("extras:dpf_classily");
                disableLevelMince = data.getStringExtra("extras:dpf_level");
                certificateTime = data.getStringExtra("extras:dpf_time");
                if (isDpfEmpty()){
                    tvAddInfo.setText("请填写相关信息");
                }else {
                    tvAddInfo.setText("修改相关信息");
                }
                setDpfInfo();
            }
        }
    }

    /**
     * dpf相关信息是否为空
     */
    private boolean isDpfEmpty(){
        // Combines the five dpf fields through MaStringUtil.stringsIsEmpty and tests the result
        // with jsonIsEmpty; updataEdit and onActivityResult use it to pick the link text.
        return MaStringUtil.jsonIsEmpty(MaStringUtil.stringsIsEmpty(hasCertificate,certificateNumber,disableCategory,certificateTime,disableLevelMince));
    }

    @Override
    public void onClickCombit() {
        // Confirm callback of the death dialog: submits the edits and then closes the dialog
        // opened by showIsDeathDialog.
        postModifyInfo();
        isdeadDialog.dismiss();
    }
}
