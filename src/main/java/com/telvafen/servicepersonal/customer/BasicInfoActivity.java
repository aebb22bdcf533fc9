/*
 * Shows and edits one customer's basic profile. When the intent carries an id, it fetches the
 * record and fills a read-only panel and an edit panel, and the title-bar right button switches
 * between them; without an id it opens straight into the edit panel to create a customer. Primary
 * and extra phone numbers are checked for format. For new customers they are also checked with a
 * server duplicate lookup, and each number that is accepted goes into repeatPhone; saving waits
 * until every number is in that list. While editing, a timer writes a JSON snapshot of the form to
 * shared preferences, initData restores it when the stored entry state is "BasicInfo", and a
 * successful save posts every field in one request and clears the snapshot.
 */
package com.telvafen.servicepersonal.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.telvafen.servicepersonal.bean.BasicInfoEntity;
import com.telvafen.servicepersonal.bean.ContactEntity;
import com.telvafen.servicepersonal.bean.CurrentMapEntity;
import com.telvafen.servicepersonal.bean.DomicileMapEntity;
import com.telvafen.servicepersonal.bean.RepeatPhoneEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.adapter.OtherPhoneAdapter;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.AlertDialogFragment;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.dialogs.RepeatNumberDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.IdcardValidator;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AlignLineSpaceTextView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;
import com.telvafen.servicepersonal.widgets.decoration.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The screen is driven by mutable fields that the view callbacks, network callbacks and the timer
 * share. customerId selects create or edit behaviour throughout. The right button's label (edit or
 * complete) is how every method tells whether the edit panel is active.
 */
public class BasicInfoActivity extends BaseActivity {

    /**
     * Views of both panels in one list. The show-panel views are only written, by updataShow. The
     * edit-panel views are read back by postModifyInfo and setJsonContent, so their text at save
     * time is what the server receives.
     */
    TextView tvTitleName, tvCustomerName, tvCustomerDoucumentNumber, tvCustomerDoucumentType, tvCustomerBirthDate, tvCustomerAge, tvCustomerDomicileAdress, tvCustomerPresentLandAdress, tvCustomerNotifiedBody, tvCustomerService,
            tvCustomerEducationDegree, tvCustomerOccupation, tvCustomerMainEconomicSources, tvCustomerIncome, tvCustomerMaritalStatus, tvCustomerChildrenNumber, tvCustomerInsurance, tvCustomerNationality, tvCustomerNation,
            tvCustomerPoliticalStatus, tvCustomerMemberSources, tvCustomerRemark, tvAppCount, tvCustomerMemberLevel, tvCustomerSex, tvCustomerIcardTime, tvCustomerIcardEndTime, tvCustomerContactNumber, tvRight, tvLeft,
            /*edit*/ tvCustomerSexEdit, tvCustomerBirthDateEdit, tvCustomerOccupationEdit, tvCustomerDetailedOccupation, tvCustomerMainEconomicSourcesEdit, tvCustomerIncomeEdit, tvCustomerMaritalStatusEdit,
            tvCustomerInsuranceEdit, tvCustomerNationalityEdit, tvCustomerNationEdit, tvCustomerPoliticalStatusEdit, tvCustomerMemberSourcesEdit, tvCustomerMemberLevelEdit, tvCustomerEducationDegreeEdit,
            tvCustomerDomicileAdressEdit, tvCustomerPresentLandAdressEdit, tvAgeEdit, tvPersonalSpecialty, tvDomicileAdress, tvTagService, tvShowToast;
    TextView tvAddContactNmuber, tvAddContactPeople;

    LineSpaceExtraCompatTextView tvIcardChooseEdit, tvCustomerIdcard, tvCustomerServiceEdit, tvTagEdit;

    AlignLineSpaceTextView tvCustomerPersonalSpecialty;

    ImageView tvCustomerDoucument, ivPhoneLevel;

    EditTextWithDel etCustomerNameEdit, etCustomerPhoneEdit, etCustomerNotifiedBody, etCustomerDoucumentNumberEdit, etCustomerChildrenNumberEdit, etCustomerPersonalSpecialtyEdit, etCustomerDetailedOccupation, etCustomerRemark;

    LinearLayout llBasicInfoShow, llBasicInfoEdit, llCustomerIcardEndTime, llIcardChooseEdit;

    RadioGroup rgTime;

    RadioButton rbHave, rbNo;

    View vCustomerIcardEndTime, vIcardChooseEdit, vDomicileAdress, vPersonalSpecialty;

    ListViewNoScroll lvContactNumber, lvContactPeople, lvAddContactPeople;

    MyRecyclerView lvAddContactNumber;

    ScrollView svBasic;

    /**
     * Shown only while a duplicate-number lookup is in flight. repeatNumberInfo dismisses it in
     * both its error and response callbacks.
     */
    public LoadingDialog loadingDialog;

    /**
     * An empty value means a new customer is being created. Validation, save, back handling and
     * the add-number flow all branch on it, and a successful create forwards away instead of
     * filling it in.
     */
    public String customerId;
    public boolean onlyShow;
    /**
     * Guard against double submission: postModifyInfo sets it false just before the request, and
     * setClick resets it in both the error and the response callback.
     */
    public boolean canClick = true;
    /**
     * Defaults to true and is overwritten from the intent. When it is false, initView hides the
     * right button, so edit mode can never be entered, and shows the notice view instead.
     */
    boolean isDeath = true;
    /**
     * Contacts for the show panel; updataShow replaces the whole reference with the server list.
     */
    private List<ContactEntity> contactLists = new ArrayList<>();
    /**
     * Extra numbers for the show panel. updataShow strips the first server number out of it into
     * tvCustomerContactNumber before it is listed.
     */
    private List<BasicInfoEntity.OtherPhoneList> otherPhoneLists = new ArrayList<>();
    /**
     * Extra number rows of the edit panel, without the primary number, which lives in
     * etCustomerPhoneEdit. OtherPhoneAdapter holds this list by reference, so it is only ever
     * cleared, refilled and edited in place.
     */
    private List<BasicInfoEntity.OtherPhoneList> otherPhoneListsEdit = new ArrayList<>();
    /**
     * Scratch list used only by setJsonContent to rebuild primary-plus-extras order for the
     * snapshot.
     */
    private List<BasicInfoEntity.OtherPhoneList> otherPhoneSaveEdit = new ArrayList<>();
    /**
     * Contacts being edited; these are what postModifyInfo serialises.
     */
    private List<ContactEntity> contactListsEdit = new ArrayList<>();
    /**
     * Numbers that passed the duplicate lookup, or that the user confirmed in the duplicate
     * dialog. A number counts as verified only if it is in this list, and it is saved into the
     * snapshot so verification survives a restore.
     */
    private List<String> repeatPhone = new ArrayList<>();

    private QuickAdapter<BasicInfoEntity.OtherPhoneList> otherPhoneListQuickAdapter;
    private QuickAdapter<ContactEntity> contactListQuickAdapter, contactListQuickAdapterEdit;

    DomicileMapEntity domicileMapEntity = new DomicileMapEntity();
    CurrentMapEntity currentMapEntity = new CurrentMapEntity();
    BasicInfoEntity mBasicInfoEntity = new BasicInfoEntity();
    /**
     * Dirty flag set by the text watchers, the radio group, the number adapter and contact
     * results. setBack uses it to decide between leaving at once and asking for confirmation.
     */
    boolean haveEdit = false;
    boolean isIdCard = false;
    /**
     * Set by setBack before it hides the keyboard, so that the focus loss this causes on the phone
     * field does not start a lookup. Entering edit mode resets it.
     */
    boolean isBack;
    /**
     * "0" means the document never expires, "1" means it has an end date. It is sent as
     * ideffective and parsed with Integer.valueOf in setJsonContent, so it must stay one of these
     * numeric strings.
     */
    String isTime = "0";
    /**
     * Values captured from the form. idCard is refreshed only on focus loss of the document field,
     * in updataEdit and at save time. birthday and age are what postModifyInfo sends.
     */
    String name, sex, phoneNumber, idCard, birthday = "", age = "";
    String[] arr;
    /**
     * Local id counter for contacts added in this session, so that results from the contact editor
     * (request 12) can be matched to their row.
     */
    int contactId = 0;
    int scllowState = 0;
    /**
     * Set on touch-down of the add-number button and cleared on touch-down of other views routed
     * to setOnTouch. While it is true, the phone field's focus handler skips its lookup and
     * onClick skips its complete-mode gate. A lookup that succeeds then also appends a new blank
     * number row.
     */
    public boolean isOnClick;
    private OtherPhoneAdapter otherPhoneAdapter;
    /**
     * Primary number as last captured on focus loss or after a restore. The save gates compare
     * this value, not the live field, against repeatPhone.
     */
    String validationNumber;
    private TextView tv;
    /**
     * Autosave timer started by startTime; clearContent and onDestroy cancel it.
     */
    Timer timer;
    private RepeatNumberDialog mRepeatNumberDialog;
    /**
     * Total hit count from the last lookup that found matches, passed to the duplicate dialog as
     * text.
     */
    private String StrSum = "";
    /**
     * Matching records from the last lookup, refilled in place before each duplicate dialog is
     * built over it.
     */
    List<RepeatPhoneEntity.ListBean> HospitalInfo = new ArrayList<>();


    /**
     * Runs before the layout is set and reads the customer id and two flags through ActivityUtils.
     * If there is no intent, the field defaults stay, so isDeath remains true.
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
        return R.layout.activity_basic_information;
    }

    @Override
    public void initView() {
        // Built once and reused by every lookup; its message tells the user a number is being
        // checked.
        loadingDialog = new LoadingDialog(this, "校验号码中...", R.mipmap.ic_dialog_loading);
        // Installs the touch listener that pulls focus off the edit fields when the scroll view is
        // touched.
        scllowEdit();
        if (!MaStringUtil.isEmpty(customerId)) {//有id，展示页，没有id，保存页
            setTitleName(R.string.basic_info);
            setTvRightName(R.string.edit);
            setCivLeftImage(R.mipmap.nav_back);
            vDomicileAdress.setVisibility(View.VISIBLE);
            tvDomicileAdress.setVisibility(View.VISIBLE);
            vPersonalSpecialty.setVisibility(View.VISIBLE);
            tvPersonalSpecialty.setVisibility(View.VISIBLE);
            ivPhoneLevel.setVisibility(View.VISIBLE);
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_input_customer_contact_number));
        } else {
            // A new customer starts with the complete button disabled until setEnbleTvRight sees a
            // name, a sex, and a phone or document number.
            tvRight.setEnabled(false);
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_basic_info);
            llBasicInfoEdit.setVisibility(View.VISIBLE);
            llBasicInfoShow.setVisibility(View.GONE);
            vDomicileAdress.setVisibility(View.GONE);
            tvDomicileAdress.setVisibility(View.GONE);
            vPersonalSpecialty.setVisibility(View.GONE);
            tvPersonalSpecialty.setVisibility(View.GONE);
            ivPhoneLevel.setVisibility(View.GONE);
            // New customers may give either a phone or a document number, so both fields show the
            // same either-or hint.
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            etCustomerDoucumentNumberEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            // startTime only arms the timer when the right button reads complete, which
            // setTvRightName has just set, so autosave starts as soon as a new form opens.
            startTime();
        }
        // This visibility is set last, so it overrides the right-button setup above for both
        // modes.
        if (isDeath == true) {
            tvShowToast.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }
        // Builds the extra-number adapter here, once, over otherPhoneListsEdit and repeatPhone.
        // initData, onClick and the lookup callbacks dereference otherPhoneAdapter.
        updateOtherContactNumberEdit();

    }

    /**
     * Marks the form dirty without re-evaluating the complete button; for fields that do not
     * affect whether saving is allowed.
     */
    public void onAllTextChanged(CharSequence s, int start, int before, int count) {
        haveEdit = true;
    }

    /**
     * For fields that decide whether saving is allowed; it also recomputes the complete button's
     * enabled state.
     */
    public void requiredTextChanged(CharSequence s, int start, int before, int count) {
        haveEdit = true;
        setEnbleTvRight();
    }

    @Override
    public void initData() {
        // Also fires when updataEdit sets the buttons in code, which is why the restore path
        // resets haveEdit afterwards.
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The rbHave choice means the document never expires, so the expiry picker row and
                // its divider are hidden. Any other id, including -1 from clearCheck, means there
                // is an end date.
                if (i == rbHave.getId()) {
                    isTime = "0";
                    llIcardChooseEdit.setVisibility(View.GONE);
                    vIcardChooseEdit.setVisibility(View.GONE);
                } else {
                    isTime = "1";
                    llIcardChooseEdit.setVisibility(View.VISIBLE);
                    vIcardChooseEdit.setVisibility(View.VISIBLE);
                }
                haveEdit = true;
                // Moving focus to the title takes it off any edit field, so that field's
                // focus-loss validation runs.
                tvTitleName.setFocusable(true);
                tvTitleName.setFocusableInTouchMode(true);
                tvTitleName.requestFocus();
            }
        });

        // A snapshot written by startTime is restored instead of fetching from the server. The
        // stored entry state decides this, so an unfinished create or edit comes back where it was
        // left.
        if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            Gson gson = new Gson();
            String json = SharePreferencesUtil.getValue(this);
            mBasicInfoEntity = gson.fromJson(json, BasicInfoEntity.class);
            // The phone adapter was built over repeatPhone, so it is refilled in place.
            repeatPhone.clear();
            repeatPhone.addAll(mBasicInfoEntity.getRepeatPhone());
            // setJsonContent stores the id through StringUtils.toEmpty, so a restored new-customer
            // draft comes back with an empty id and stays in create mode.
            customerId = MaStringUtil.stringsIsEmpty(mBasicInfoEntity.getEntity().getId());
            if (customerId == null || MaStringUtil.isEmpty(customerId)) {
            } else {
                // Only an existing customer gets the specialty row and the document-only hint.
                vPersonalSpecialty.setVisibility(View.VISIBLE);
                tvPersonalSpecialty.setVisibility(View.VISIBLE);
                etCustomerDoucumentNumberEdit.setHint(getString(R.string.basic_info_input_idcard));
            }
            // updataEdit moves the first stored number into the primary field, which undoes the
            // index-0 insertion that setJsonContent made when saving.
            updataEdit(mBasicInfoEntity);
            validationNumber = etCustomerPhoneEdit.getText().toString();
            // Filling the fields fired the watchers and the radio listener, so the dirty flag is
            // cleared to treat the restored draft as unchanged.
            haveEdit = false;
            // Picks where the user resumes: a malformed primary number first, then the first
            // malformed extra row. Only a new customer goes on to the unverified checks below.
            if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString()) == false) {
                openInput(etCustomerPhoneEdit);
            } else {
                if (otherPhoneListsEdit.size() > 0) {
                    for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                        if (MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone()) == false) {
                            otherPhoneAdapter.selectIndex = i;
                            otherPhoneAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            continue;
                        }
                    }
                }
                // For a new customer, selects rows whose number has not passed the lookup. The
                // loop does not stop, so the last unverified row wins: with rows A (verified), B
                // and C (both not), selectIndex ends at 2. With no extra rows, the keyboard opens
                // on the primary field unless it is already verified.
                if (MaStringUtil.isEmpty(customerId)) {
                    if (otherPhoneListsEdit.size() > 0) {
                        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                            if (repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                                continue;
                            } else {
                                otherPhoneAdapter.selectIndex = i;
                                otherPhoneAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (repeatPhone.contains(validationNumber)) {

                    } else {
                        openInput(etCustomerPhoneEdit);
                    }
                }
            }

        } else if (!MaStringUtil.isEmpty(customerId)) {
            // No snapshot and an id present: load the record from the server.
            postGetBasicInfo();
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Always returns false, so the touch is not consumed and the click still fires. The
     * ACTION_DOWN arrives before onClick moves focus to the title, so the phone field's focus
     * handler, which then runs, already sees isOnClick and leaves the lookup to the add-number
     * path.
     */
    public boolean setOnTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.tv_add_contact_nmuber) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // MaStringUtil.jsonIsEmpty decides here; when it reports the primary number empty,
                // isOnClick keeps its previous value.
                if (MaStringUtil.jsonIsEmpty(etCustomerPhoneEdit.getText().toString())) {

                } else {
                    isOnClick = true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isOnClick = false;
        }
        return false;
    }

    /**
     * Forwards the event to the field's own handler first; the cast assumes only EditTextWithDel
     * views are registered for this callback.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        ((EditTextWithDel) view).onFocusChange(view, hasFocus);
        switch (view.getId()) {
            case R.id.et_customer_doucument_number_edit:
                // Nothing is checked while focus is gained; every check happens when the field is
                // left.
                if (hasFocus == true) {

                } else {
                    idCard = etCustomerDoucumentNumberEdit.getText().toString().trim();
                    // For the two ID-card type labels, a non-empty number is validated and an
                    // error shown. For any other type, birth date and age are still derived when
                    // the number happens to pass the ID-card check.
                    if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard)) {
                        if (IdcardValidator.isValidatedAllIdcard(idCard) == false) {
                            showToast(R.string.basic_info_idcard_error);
                        } else {
                            setAge();
                        }
                    } else if (IdcardValidator.isValidatedAllIdcard(idCard) == true) {
                        setAge();
                    }
                }
                break;
            case R.id.et_customer_phone_edit:
                if (hasFocus == true) {

                } else {
                    // Skipped while leaving the screen so that hiding the keyboard does not
                    // trigger checks. The number is captured before the isOnClick exit, so the
                    // add-number path sees the latest value.
                    if (isBack == false) {
                        validationNumber = etCustomerPhoneEdit.getText().toString();
                        if (isOnClick) {
                            return;
                        }
                        if (MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString())) {
                            return;
                        }
                        if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString()) == false) {
                            showToast(R.string.phone_number_error);
                            openInput(etCustomerPhoneEdit);
                        } else {
                            // Already accepted numbers are not looked up again. Existing customers
                            // never get the lookup on focus loss.
                            if (repeatPhone.contains(validationNumber)) {

                            } else if (MaStringUtil.isEmpty(customerId)) {
                                loadingDialog.show();
                                // State 1 marks the primary field. For this state the dialog's
                                // cancel branch reopens the keyboard and never reads the 999
                                // position.
                                repeatNumberInfo(validationNumber, 1, 999);
                            }
                        }
                    }
                }
                break;
        }
    }

    public void onClick(View view) {
        // Focus moves to the title first, so a focused phone or document field runs its focus-loss
        // check before this click is handled.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        // In complete mode every click except the add-number touch is blocked until all numbers
        // are well formed and verified, including clicks on the dictionary pickers.
        if (tvRight.getText().toString().equals(getString(R.string.complete)) && !isOnClick) {
            if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString()) == false) {
                showToast(R.string.phone_number_error);
                openInput(etCustomerPhoneEdit);
                return;
            }
            if (otherPhoneListsEdit.size() > 0) {
                for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                    if (!MaStringUtil.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone()) && MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone()) == false) {
                        showToast(R.string.phone_number_error);
                        otherPhoneAdapter.selectIndex = i;
                        otherPhoneAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        continue;
                    }
                }
            }
            // A new customer's unverified primary number stops the click without a toast. If that
            // field had focus, the focus change above has just started its lookup.
            if (!MaStringUtil.isEmpty(validationNumber) && !repeatPhone.contains(validationNumber) && MaStringUtil.isEmpty(customerId)) {
                return;
            }
            // repeatNumberInfo clears this adapter flag on every successful lookup response.
            if (otherPhoneAdapter.isRepeatPhone == true) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_right:
                // A user whose info reports getSingleProject() false can neither start editing nor
                // save.
                if(BaseApplication.userInfo.getSingleProject() == false){
                    showToast(R.string.error_single_project);
                    return;
                }
                // Entering edit mode repopulates the form from the last loaded record, so edits
                // abandoned earlier do not carry over. Then the dirty flag is reset and autosave
                // starts.
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_basic_info);
                    updataEdit(mBasicInfoEntity);
                    llBasicInfoEdit.setVisibility(View.VISIBLE);
                    llBasicInfoShow.setVisibility(View.GONE);
                    haveEdit = false;
                    isBack = false;
                    startTime();
                } else {
                    // Save path: the fields are re-read here rather than trusting values captured
                    // on focus loss.
                    hideInput(tvRight);
                    name = etCustomerNameEdit.getText().toString().trim();
                    sex = tvCustomerSexEdit.getText().toString().trim();
                    phoneNumber = etCustomerPhoneEdit.getText().toString().trim();
                    idCard = etCustomerDoucumentNumberEdit.getText().toString().trim();
                    String domicileAdressEdit = tvCustomerDomicileAdressEdit.getText().toString().trim();
                    String specialtyEdit = etCustomerPersonalSpecialtyEdit.getText().toString().trim();
                    if (MaStringUtil.isEmpty(name)) {
                        etCustomerNameEdit.setFocusable(true);
                        etCustomerNameEdit.setFocusableInTouchMode(true);
                        etCustomerNameEdit.requestFocus();
                        showToast(R.string.basic_info_please_input_name);
                        return;
                    }
                    if (MaStringUtil.isEmpty(sex)) {
                        showToast(R.string.basic_info_please_choice_sex);
                        return;
                    }
                    // A new customer needs a phone or a document number, not necessarily both, and
                    // every number must have passed the lookup before the post.
                    if (MaStringUtil.isEmpty(customerId)) {
                        if (MaStringUtil.isEmpty(phoneNumber) && MaStringUtil.isEmpty(idCard)) {
                            showToast(R.string.basic_info_nonxm_tel_icard);
                            return;
                        }
                        if (!MaStringUtil.isEmpty(phoneNumber) && MaStringUtil.isMobileOrPhone(phoneNumber) == false) {
                            showToast(R.string.phone_number_error);
                            return;
                        }
                        if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard)
                                && IdcardValidator.isValidatedAllIdcard(idCard) == false) {
                            showToast(R.string.basic_info_idcard_error);
                            return;
                        }
                        // An unverified primary number returns silently; the lookup has to finish
                        // and the user accept it first.
                        if (!StringUtils.isEmpty(validationNumber) && !repeatPhone.contains(validationNumber)) {
                            return;
                        }
                        // Every extra row must already be in repeatPhone; the first unverified row
                        // ends the save without a message.
                        if (otherPhoneListsEdit.size() > 0) {
                            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                                if (repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                                    continue;
                                } else {
                                    return;
                                }
                            }
                        }
                        postModifyInfo();
                    } else if (MaStringUtil.isEmpty(phoneNumber)) {
                        etCustomerPhoneEdit.setFocusable(true);
                        etCustomerPhoneEdit.setFocusableInTouchMode(true);
                        etCustomerPhoneEdit.requestFocus();
                        showToast(R.string.basic_info_please_input_contact_number);
                    } else if (!MaStringUtil.isMobileOrPhone(phoneNumber)) {
                        showToast(R.string.phone_number_error);
                    } else if ((tvCustomerIdcard.getText().toString().equals("身份证")) && MaStringUtil.isEmpty(idCard)) {
                        showToast("证件号码未填写，请填写内容");
                    } else if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard)) {
                        if (IdcardValidator.isValidatedAllIdcard(idCard) == false) {
                            showToast(R.string.basic_info_idcard_error);
                        } else {
                            if (MaStringUtil.isEmpty(domicileAdressEdit) && !MaStringUtil.isEmpty(customerId)) {
                                showToast("户籍地址未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(specialtyEdit) && !MaStringUtil.isEmpty(customerId)) {
                                showToast("个人特长未填写，请填写内容");
                            } else if (contactListsEdit.size() <= 0 && !MaStringUtil.isEmpty(customerId)) {
                                showToast("联系人信息未填写，请填写内容");
                            } else {
                                postModifyInfo();
                            }
                        }
                    } else {
                        if (MaStringUtil.isEmpty(domicileAdressEdit) && !MaStringUtil.isEmpty(customerId)) {
                            showToast("户籍地址未填写，请填写内容");
                        } else if (MaStringUtil.isEmpty(specialtyEdit) && !MaStringUtil.isEmpty(customerId)) {
                            showToast("个人特长未填写，请填写内容");
                        } else if (contactListsEdit.size() <= 0 && !MaStringUtil.isEmpty(customerId)) {
                            showToast("联系人信息未填写，请填写内容");
                        } else {
                            postModifyInfo();
                        }
                    }
                }
                // Re-evaluated after either branch, since the label may have just switched between
                // edit and complete.
                setEnbleTvRight();
                break;
            case R.id.ll_insurance_edit:
                // DataDictionary fetches the option list for the given key and writes the choice
                // into the target view. postCustomerDetail starts that fetch.
                new DataDictionary(this, "insurance", getString(R.string.basic_info_insurance), tvCustomerInsuranceEdit, 2).postCustomerDetail();
                break;
            case R.id.ll_education_degree_edit:
                new DataDictionary(this, "degree_education", getString(R.string.basic_info_education_degree), tvCustomerEducationDegreeEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_occupation_edit:
                new DataDictionary(this, "occupation", getString(R.string.basic_info_occupation), tvCustomerOccupationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_main_economic_sources_edit:
                new DataDictionary(this, "main_economic_source", getString(R.string.basic_info_main_economic_sources), tvCustomerMainEconomicSourcesEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_income_edit:
                new DataDictionary(this, "income_month", getString(R.string.basic_info_income), tvCustomerIncomeEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_marital_status_edit:
                new DataDictionary(this, "marital_status", getString(R.string.basic_info_marital_status), tvCustomerMaritalStatusEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_nationality_edit:
                new DataDictionary(this, "nationality", getString(R.string.basic_info_nationality), tvCustomerNationalityEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_nation_edit:
                new DataDictionary(this, "nation", getString(R.string.basic_info_nation), tvCustomerNationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_political_status_edit:
                new DataDictionary(this, "political_status", getString(R.string.basic_info_political_status), tvCustomerPoliticalStatusEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_member_sources_edit:
                new DataDictionary(this, "member_source", getString(R.string.basic_info_member_sources), tvCustomerMemberSourcesEdit, 3).postCustomerDetail();
                break;
            case R.id.tv_customer_sex_edit:
                // Sex options come from a string-array resource; the current text is passed along
                // with them.
                arr = getResources().getStringArray(R.array.sex);
                showSingleChoiceDialog(arr, tvCustomerSexEdit.getText().toString(), tvCustomerSexEdit, getString(R.string.basic_info_sex));
                break;
            case R.id.tv_customer_idcard:
                // The document-type picker also gets the document icon view and the customer id.
                new DataDictionary(this, "document_type", getString(R.string.basic_info_document_type), tvCustomerIdcard, tvCustomerDoucument, customerId, 3).postCustomerDetail();
                break;
            case R.id.ll_birth_date_edit:
                // The birth-date picker only opens when no document number has been captured,
                // because with a number the date is derived by setAge. idCard is captured on focus
                // loss, so a number that was typed but never left still counts as empty.
                if (MaStringUtil.isEmpty(idCard)) {
                    if (MaStringUtil.isEmpty(tvCustomerBirthDateEdit.getText().toString())) {
                        // With no date yet, the picker starts at 1950-01-01.
                        showTimeSelectDialog("1950-01-01", tvCustomerBirthDateEdit);
                    } else {
                        showTimeSelectDialog(tvCustomerBirthDateEdit.getText().toString(), tvCustomerBirthDateEdit);
                    }
                }
                break;
            // Opens the address editor for the domicile address (flag true, request 7). Each
            // current map is passed only if its text is non-empty, so an unset address opens
            // blank.
            case R.id.ll_customer_domicile_adress_edit:
                Intent domicileIntent = new Intent(this, EditCustomerAddrActivity.class);
                domicileIntent.putExtra("extras:customer_address", true);
                String domicileEdit = tvCustomerDomicileAdressEdit.getText().toString().trim();
                String currentEdit = tvCustomerPresentLandAdressEdit.getText().toString().trim();
                if (!MaStringUtil.isEmpty(domicileEdit)) {
                    domicileIntent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                }
                if (!MaStringUtil.isEmpty(currentEdit)) {
                    domicileIntent.putExtra("extras:customer_current_address_info", currentMapEntity);
                }
                domicileIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(domicileIntent, 7);
                break;
            // Same editor for the present address (flag false, request 8); onActivityResult tells
            // the two apart by request code.
            case R.id.ll_customer_present_land_adress_edit:
                Intent presentLandIntent = new Intent(this, EditCustomerAddrActivity.class);
                presentLandIntent.putExtra("extras:customer_address", false);
                if (!MaStringUtil.isEmpty(tvCustomerDomicileAdressEdit.getText().toString().trim())) {
                    presentLandIntent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                }
                if (!MaStringUtil.isEmpty(tvCustomerPresentLandAdressEdit.getText().toString().trim())) {
                    presentLandIntent.putExtra("extras:customer_current_address_info", currentMapEntity);
                }
                presentLandIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(presentLandIntent, 8);
                break;
            case R.id.tv_add_contact_people:
                ActivityUtils.startForResult(BasicInfoActivity.this, EditContactPersonActivity.class, 11);
                break;
            case R.id.tv_add_contact_nmuber:
                // isNullPhone returns true after focusing the first empty or malformed number, and
                // nothing is added.
                if (isNullPhone()) {
                    return;
                }
                // An existing customer just gets a new blank row; no duplicate lookup is done.
                if (!StringUtils.isEmpty(customerId)) {
                    BasicInfoEntity basicInfoEntity = new BasicInfoEntity();
                    BasicInfoEntity.OtherPhoneList otherPhoneList = basicInfoEntity.new OtherPhoneList();
                    otherPhoneListsEdit.add(otherPhoneList);
                    otherPhoneAdapter.notifyDataSetChanged();
                } else {
                    // A new customer: the primary number must be verified first. Otherwise its
                    // lookup starts (state 1) and this click ends; if that lookup or the user
                    // accepts the number while isOnClick is true, the callback appends the row
                    // itself.
                    if (repeatPhone.contains(validationNumber)) {

                    } else {
                        loadingDialog.show();
                        repeatNumberInfo(validationNumber, 1, 999);
                        return;
                    }
                    // Then the first unverified extra row is looked up with state 2 and its index,
                    // so cancelling the duplicate dialog reselects that row. For example, rows
                    // ["A" verified, "B" not] start a lookup for "B" at position 1.
                    if (otherPhoneListsEdit.size() > 0) {
                        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                            if (repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                                continue;
                            } else {
                                loadingDialog.show();
                                repeatNumberInfo(otherPhoneListsEdit.get(i).getOtherPhone(), 2, i);
                                return;
                            }
                        }
                    }
                    // Reached only when every number is verified: append and show one blank row.
                    BasicInfoEntity basicInfoEntity = new BasicInfoEntity();
                    BasicInfoEntity.OtherPhoneList otherPhoneList = basicInfoEntity.new OtherPhoneList();
                    otherPhoneListsEdit.add(otherPhoneList);
                    otherPhoneAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_tag_edit:
                new DataDictionary(this, "service_label", getString(R.string.basic_info_nonxm_tag), tvTagEdit, 1).postCustomerDetail();
                break;
            case R.id.tv_customer_service_edit:
                new DataDictionary(this, "service_obj_source", getString(R.string.basic_info_nonxm_service), tvCustomerServiceEdit, 1).postCustomerDetail();
                break;
            case R.id.tv_icard_choose_edit:
                if (MaStringUtil.isEmpty(tvIcardChooseEdit.getText().toString())) {
                    // With no date yet, the expiry picker starts at 2039-01-01.
                    showIcardTimeDialog("2039-01-01", tvIcardChooseEdit);
                } else {
                    showIcardTimeDialog(tvIcardChooseEdit.getText().toString(), tvIcardChooseEdit);
                }
                break;
        }
    }

    /**
     * Derives birthday and age from the number in idCard. All callers run it only after
     * isValidatedAllIdcard passes, so the substrings are in range.
     */
    public void setAge() {
        if (idCard.length() == 15) {
            // A 15-character number has a two-digit year prefixed with "19": "ABCDEF900307XYZ"
            // gives 1990-03-07.
            String year = "19" + idCard.substring(6, 8);
            birthday = year + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
        } else {
            // Otherwise the year is four digits at 6–9: "ABCDEF19900307WXYZ" gives 1990-03-07.
            String year = idCard.substring(6, 10);
            birthday = year + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        }
        // The age is computed twice from the same birthday, once for the field sent on save and
        // once for the visible text.
        age = MaDateUtil.getAge(birthday);
        setShowText(tvCustomerBirthDateEdit, birthday);
        tvAgeEdit.setText(MaDateUtil.getAge(birthday));
    }

    /**
     * The edit label keeps the button enabled. In complete mode a new customer needs name, sex,
     * and a phone or document number; an existing one needs name, sex and a phone number.
     */
    public void setEnbleTvRight() {
        if (tvRight.getText().toString().equals(getString(R.string.edit))) {
            tvRight.setEnabled(true);
        } else if (MaStringUtil.isEmpty(customerId)) {
            if (!MaStringUtil.isEmpty(etCustomerNameEdit.getText().toString().trim()) &&
                    !MaStringUtil.isEmpty(tvCustomerSexEdit.getText().toString().trim()) && (
                    !MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString().trim()) ||
                            !MaStringUtil.isEmpty(etCustomerDoucumentNumberEdit.getText().toString().trim()))) {
                tvRight.setEnabled(true);
            } else {
                tvRight.setEnabled(false);
            }
        } else {
            if (!MaStringUtil.isEmpty(etCustomerNameEdit.getText().toString().trim()) &&
                    !MaStringUtil.isEmpty(tvCustomerSexEdit.getText().toString().trim()) && (
                    !MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString().trim()))) {
                tvRight.setEnabled(true);
            } else {
                tvRight.setEnabled(false);
            }
        }
    }

    /**
     * Writes the picked entry into the target view and switches it from hint colour to content
     * colour; the current text is passed so the dialog knows the present choice.
     */
    private void showSingleChoiceDialog(String[] arr, String text, final TextView tv, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv.setText(arr[i]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }

    private void showMultChoiceDialog(String[] arr, String[] text, TextView tv, String title) {
        this.tv = tv;
        AlertDialogFragment.newInstance(title, arr, text, 2).show(getSupportFragmentManager(), toString());
    }

    /**
     * Besides the picker writing into the passed view, the listener updates the visible age and
     * the birthday and age fields that postModifyInfo sends.
     */
    private void showTimeSelectDialog(String time, final TextView dateTextView) {
        PickerActivityDialog dialog = new PickerActivityDialog(this, time, true, true, dateTextView);
        dialog.setPickerDataOnClickListener(new PickerActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String date) {
                tvAgeEdit.setText(MaDateUtil.getAge(date));
                birthday = date;
                age = MaDateUtil.getAge(date);
            }
        });
        dialog.show();
        // The window attributes are changed after show, lightening the background dim to 0.2.
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * Only writes the chosen date; an expiry date has no derived fields.
     */
    private void showIcardTimeDialog(String time, final TextView dateTextView) {
        PickerActivityDialog dialog = new PickerActivityDialog(this, time, true, true, dateTextView);
        dialog.setPickerDataOnClickListener(new PickerActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String date) {
                dateTextView.setText(date);
            }
        });
        dialog.show();
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wmParams);
    }

    @Override
    public void back(View view) {
        switch (view.getId()) {
            // The back icon finishes at once with no dirty check and leaves any stored snapshot in
            // place; the cancel text goes through setBack.
            case R.id.civ_left:
                finish();
                break;
            case R.id.tv_left:
                setBack();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the hardware back key goes through setBack. super is not called, so the
        // default back handling that would close the screen does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && tvRight.getText().toString().equals(getString(R.string.complete))) {
            setBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * isBack is set before hideInput so the focus loss this causes does not start a number lookup.
     */
    public void setBack() {
        isBack = true;
        hideInput(tvRight);
        // Existing customer: unsaved edits ask for confirmation. A clean form either finishes
        // (when opened from a restored snapshot) or returns to the show panel, and the snapshot
        // and timer are dropped.
        if (!MaStringUtil.isEmpty(customerId)) {
            if (haveEdit == true) {
                showEdittDialog();
            } else {
                if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(this))) {
                    finish();
                } else {
                    setTvRightName(R.string.edit);
                    setCivLeftImage(R.mipmap.nav_back);
                    setTitleName(R.string.basic_info);
                    llBasicInfoEdit.setVisibility(View.GONE);
                    llBasicInfoShow.setVisibility(View.VISIBLE);
                }
                clearContent();
            }
        } else {
            // New customer: a clean form clears the snapshot and finishes; a dirty one asks first.
            if (haveEdit == true) {
                showDialog();
            } else {
                clearContent();
                finish();
            }
        }
        setEnbleTvRight();
    }

    @Override
    public void showDialog() {
        // Leave-without-saving confirmation for a new customer: yes drops the snapshot and closes,
        // no stays in the form.
        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        clearContent();
                        finish();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    public void showEdittDialog() {
        // Same confirmation for an existing customer. Yes either finishes or returns to the show
        // panel, depending on whether this was a restored session, then drops the snapshot and
        // timer.
        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(BasicInfoActivity.this))) {
                            finish();
                        } else {
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            llBasicInfoShow.setVisibility(View.VISIBLE);
                            setTitleName(R.string.basic_info);
                            llBasicInfoEdit.setVisibility(View.GONE);
                            setEnbleTvRight();
                        }
                        clearContent();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 弹框
     */
    private void showDeleteDialog(final int i) {
        // i is the row index in otherPhoneListsEdit as reported by the adapter.
        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int ii) {
                        // The row is removed before isNullPhone runs, so the check sees the
                        // remaining rows. The adapter is refreshed when it finds a problem too,
                        // since an empty or malformed primary number does not refresh it.
                        otherPhoneAdapter.isDelect = true;
                        otherPhoneListsEdit.remove(i);
                        if (isNullPhone()) {
                            otherPhoneAdapter.notifyDataSetChanged();
                            return;
                        }
                        otherPhoneAdapter.notifyDataSetChanged();
                    }
                });
        normalDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * setBackgroundResource can replace the view's padding with the drawable's own padding, so the
     * four paddings are saved first and put back.
     */
    public void setBackgroundResourceWithPadding(View view, int resid) {
        int paddingBootom = view.getPaddingBottom();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingLeft = view.getPaddingLeft();
        view.setBackgroundResource(resid);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBootom);
    }

    /**
     * 去除otherPhoneListsEdit的重复数据
     *
     * @param otherPhoneListsEdit
     * @param number
     */
    public static void removeDuplicate(List<BasicInfoEntity.OtherPhoneList> otherPhoneListsEdit, String number) {
        //双重循环遍历列表所有的元素
        for (int i = 0; i < otherPhoneListsEdit.size() - 1; i++) {
            // For each i, later entries equal to it are removed, scanning from the end so that
            // removals do not shift indices still to be visited. ["1","2","1","1"] becomes
            // ["1","2"].
            for (int j = otherPhoneListsEdit.size() - 1; j > i; j--) {
                if ((otherPhoneListsEdit.get(j).getOtherPhone()).equals(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    otherPhoneListsEdit.remove(j);
                }
            }
        }
        // Then rows equal to the primary number are dropped. number.equals is called on it, and
        // postModifyInfo always passes the trimmed field text.
        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
            if (number.equals(otherPhoneListsEdit.get(i).getOtherPhone())) {
                otherPhoneListsEdit.remove(i);
            }
        }
    }

    public void postModifyInfo() {
        // The otherPhones parameter carries the primary and extra numbers as one string, primary
        // first, each followed by ";".
        String otherPhones = "";

        // 去除otherPhoneListsEdit的重复数据
        removeDuplicate(otherPhoneListsEdit, phoneNumber);
        // Empty rows are skipped and a malformed one stops the save. With primary "P" and rows
        // ["P","Q",""], the duplicate removal leaves ["Q",""] and the result is "P;Q;".
        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
            if (!MaStringUtil.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone())) {
                if (!MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    showToast(R.string.phone_number_error);
                    return;
                }
                otherPhones = otherPhones + otherPhoneListsEdit.get(i).getOtherPhone();
                otherPhones = otherPhones + ";";
            }
        }
        if (!StringUtils.isEmpty(phoneNumber)) {
            // The phoneNumber field itself gains the trailing separator here.
            phoneNumber = phoneNumber + ";";
        }
        otherPhones = phoneNumber + otherPhones;
        // Checked after the numbers are assembled, so a second tap during a pending save still
        // cleans the lists but sends nothing.
        if (canClick == false) {
            showToast(R.string.not_repeat_the_ubmission);
            return;
        }
        canClick = false;
        String otherContacts = "";
        // Each contact becomes "name,role,phone;", and the entries are concatenated.
        for (int i = 0; i < contactListsEdit.size(); i++) {
            otherContacts = otherContacts + contactListsEdit.get(i).getOwnerName() + "," + contactListsEdit.get(i).getContactRole() + "," + contactListsEdit.get(i).getPhoneNumber() + ";";
        }
        showProgress();
        // When the document number validates, birthday and age are re-derived so the posted values
        // match it.
        if (IdcardValidator.isValidatedAllIdcard(idCard) == true) {
            setAge();
        }
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_CUSTOMER_BASIC_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .addParams("name", name)
                .addParams("remark", etCustomerRemark.getText().toString())
                .addParams("sex", sex)
                .addParams("otherPhones", otherPhones)
                .addParams("ideffective", isTime)
                .addParams("expireDate", getTvContentSingle(tvIcardChooseEdit))
                .addParams("domicileCommunity", domicileMapEntity.getDomicileCommunity())
                .addParams("domicileProvince", domicileMapEntity.getDomicileProvince())
                .addParams("domicileAddress", domicileMapEntity.getDomicileAddress())
                .addParams("domicileCity", domicileMapEntity.getDomicileCity())
                .addParams("domicileStreet", domicileMapEntity.getDomicileStreet())
                .addParams("domicileVillage", domicileMapEntity.getDomicileVillage())
                .addParams("domicileCounty", domicileMapEntity.getDomicileCounty())
                .addParams("currentCounty", currentMapEntity.getCurrentCounty())
                .addParams("currentCommunity", currentMapEntity.getCurrentCommunity())
                .addParams("currentCity", currentMapEntity.getCurrentCity())
                .addParams("currentStreet", currentMapEntity.getCurrentStreet())
                .addParams("currentProvince", currentMapEntity.getCurrentProvince())
                .addParams("currentVillage", currentMapEntity.getCurrentVillage())
                .addParams("currentAddress", currentMapEntity.getCurrentAddress())
                .addParams("idType", tvCustomerIdcard.getText().toString())
                .addParams("idCard", etCustomerDoucumentNumberEdit.getText().toString().trim().toUpperCase())
                .addParams("birthday", birthday)
                .addParams("age", age)
                .addParams("educationLevel", getTvContentSingle(tvCustomerEducationDegreeEdit))
                .addParams("profession", getTvContentSingle(tvCustomerOccupationEdit))
                .addParams("detaileProfession", etCustomerDetailedOccupation.getText().toString())
                .addParams("mainFinancially", getTvContentSingle(tvCustomerMainEconomicSourcesEdit))
                .addParams("income", getTvContentSingle(tvCustomerIncomeEdit))
                .addParams("issuer", etCustomerNotifiedBody.getText().toString().trim())
                .addParams("maritalStatus", getTvContentSingle(tvCustomerMaritalStatusEdit))
                .addParams("childremNumber", etCustomerChildrenNumberEdit.getText().toString().trim())
                .addParams("insurance", getTvContentMult(tvCustomerInsuranceEdit))
                .addParams("nation", getTvContentSingle(tvCustomerNationEdit))
                .addParams("nationality", getTvContentSingle(tvCustomerNationalityEdit))
                .addParams("politicalStatus", getTvContentSingle(tvCustomerPoliticalStatusEdit))
                .addParams("memberSource", getTvContentSingle(tvCustomerMemberSourcesEdit))
                .addParams("memberLevel", getTvContentSingle(tvCustomerMemberLevelEdit))
                .addParams("otherContacts", otherContacts)
                .addParams("serviceObject", tvCustomerServiceEdit.getText().toString())
                .addParams("serviceLabel", tvTagEdit.getText().toString())
                .addParams("speciality", etCustomerPersonalSpecialtyEdit.getText().toString())
                .build()
                .execute(new Callback<BasicInfoEntity>() {

                    @Override
                    public BasicInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is parsed with Gson on the callback's parse step; onResponse
                        // receives the resulting entity.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        BasicInfoEntity bean = gson.fromJson(string, BasicInfoEntity.class);
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // RequestError reports the failure. The guard is released so the user can
                        // retry.
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                        setClick();
                    }

                    @Override
                    public void onResponse(BasicInfoEntity response, int id) {
                        closeProgress();
                        // On success the snapshot and timer are dropped. An existing customer
                        // returns to the show panel, with both panels rebuilt from the response; a
                        // new customer is forwarded with the id the server assigned.
                        if (response.isSuccess()) {
                            clearContent();
                            hideInput(etCustomerNameEdit);
                            mBasicInfoEntity = response;
                            if (!MaStringUtil.isEmpty(customerId)) {
                                setTvRightName(R.string.edit);
                                setCivLeftImage(R.mipmap.nav_back);
                                setTitleName(R.string.basic_info);
                                llBasicInfoEdit.setVisibility(View.GONE);
                                llBasicInfoShow.setVisibility(View.VISIBLE);
                                updataShow(response);
                                updataEdit(response);
                            } else {
                                ActivityUtils.forward(BasicInfoActivity.this, ArchivesInformationActivity.class, "" + response.getEntity().getId());
                            }
                        } else {
                            // A login flag of 0 sends the user to log in again. The server message
                            // is shown either way, and the guard is released.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                        }

                        showToast(response.getMessage());
                        setClick();
                    }
                });
    }

    public void setClick() {
        canClick = true;
    }

    /**
     * Loads the record for customerId. Success fills both panels and keeps the entity for the next
     * switch into edit mode; failure shows the server message and may ask for a new login.
     */
    public void postGetBasicInfo() {

        showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_CUSTOMER_BASICINFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", "" + customerId)
                .build()
                .execute(new Callback<BasicInfoEntity>() {
                    @Override
                    public BasicInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        BasicInfoEntity bean = gson.fromJson(string, BasicInfoEntity.class);
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                    }

                    @Override
                    public void onResponse(BasicInfoEntity response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            mBasicInfoEntity = response;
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
     * Returns with nothing changed if the response or its entity is missing.
     */
    public void updataShow(BasicInfoEntity basicInfoEntity) {
        if (basicInfoEntity == null) {
            return;
        } else if (basicInfoEntity.getEntity() == null) {
            return;
        }
        // 0 means the document never expires: the end-date row is hidden and the long-term label
        // "长期有效" is shown; any other value shows "有截止日期" and the date.
        if (basicInfoEntity.getEntity().getIdeffective() == 0) {
            llCustomerIcardEndTime.setVisibility(View.GONE);
            vCustomerIcardEndTime.setVisibility(View.GONE);
            setShowText(tvCustomerIcardTime, "长期有效");
        } else {
            llCustomerIcardEndTime.setVisibility(View.VISIBLE);
            vCustomerIcardEndTime.setVisibility(View.VISIBLE);
            setShowText(tvCustomerIcardTime, "有截止日期");
            setShowText(tvCustomerIcardEndTime, basicInfoEntity.getEntity().getExpireDate());
        }
        setShowText(tvCustomerDoucumentType, basicInfoEntity.getEntity().getIdType());
        setShowText(tvCustomerName, basicInfoEntity.getEntity().getName());
        setShowText(tvCustomerSex, basicInfoEntity.getEntity().getSex());
        // The address maps are shared with the edit panel and the save request, so loading the
        // show panel also replaces what a later save sends.
        domicileMapEntity = basicInfoEntity.getDomicileMap();
        setShowText(tvCustomerDomicileAdress, domicileMap());
        currentMapEntity = basicInfoEntity.getCurrentMap();
        setShowText(tvCustomerPresentLandAdress, currentAdress());
        setShowText(tvCustomerNotifiedBody, basicInfoEntity.getEntity().getIssuer());
        setShowText(tvCustomerRemark, basicInfoEntity.getEntity().getRemark());
        setShowText(tvAppCount, basicInfoEntity.getEntity().getAppAccount());
        setShowText(tvCustomerDoucumentNumber, basicInfoEntity.getEntity().getIdCard());
        setShowText(tvCustomerIdcard, basicInfoEntity.getEntity().getIdType());
        setShowText(tvCustomerBirthDate, basicInfoEntity.getEntity().getBirthday());
        setShowText(tvCustomerAge, basicInfoEntity.getEntity().getAge());
        setShowText(tvCustomerEducationDegree, basicInfoEntity.getEntity().getEducationLevel());
        setShowText(tvCustomerOccupation, basicInfoEntity.getEntity().getProfession());
        setShowText(tvCustomerMainEconomicSources, basicInfoEntity.getEntity().getMainFinancially());
        setShowText(tvCustomerIncome, basicInfoEntity.getEntity().getIncome());
        setShowText(tvCustomerMaritalStatus, basicInfoEntity.getEntity().getMaritalStatus());
        setShowText(tvCustomerChildrenNumber, basicInfoEntity.getEntity().getChildremNumber());
        setShowText(tvCustomerInsurance, basicInfoEntity.getEntity().getInsurance());
        setShowText(tvCustomerNationality, basicInfoEntity.getEntity().getNationality());
        setShowText(tvCustomerNation, basicInfoEntity.getEntity().getNation());
        setShowText(tvCustomerPoliticalStatus, basicInfoEntity.getEntity().getPoliticalStatus());
        setShowText(tvCustomerMemberSources, basicInfoEntity.getEntity().getMemberSource());
        setShowText(tvCustomerMemberLevel, basicInfoEntity.getEntity().getMemberLevel());
        setShowText(tvCustomerPersonalSpecialty, basicInfoEntity.getEntity().getSpeciality());
        setShowText(tvCustomerService, basicInfoEntity.getEntity().getServiceObject());
        setShowText(tvTagService, basicInfoEntity.getEntity().getServiceLabel());
        setShowText(tvCustomerDetailedOccupation, basicInfoEntity.getEntity().getDetaileProfession());

        // The server list puts the primary number first, matching the order postModifyInfo sends.
        // It is shown on its own and removed, so the list below starts at the second number.
        otherPhoneLists.clear();
        otherPhoneLists.addAll(basicInfoEntity.getOtherPhoneList());
        if (otherPhoneLists.size() > 0) {
            setShowText(tvCustomerContactNumber, otherPhoneLists.get(0).getOtherPhone());
            otherPhoneLists.remove(0);
        }
        updateOtherContactNumberShow();

        // This takes the server list by reference; updateContactPeopleShow later hands it to the
        // adapter.
        contactLists = basicInfoEntity.getContactList();
        updateContactPeopleShow();
    }

    /**
     * Joins the domicile parts from province down to street address with MaStringUtil.stringsAdd;
     * a missing map gives "".
     */
    public String domicileMap() {
        if (domicileMapEntity == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(domicileMapEntity.getDomicileProvince(), domicileMapEntity.getDomicileCity(), domicileMapEntity.getDomicileCounty(), domicileMapEntity.getDomicileStreet(), domicileMapEntity.getDomicileCommunity(), domicileMapEntity.getDomicileVillage(), domicileMapEntity.getDomicileAddress());
    }

    /**
     * Same join for the present address.
     */
    public String currentAdress() {
        if (currentMapEntity == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(currentMapEntity.getCurrentProvince(), currentMapEntity.getCurrentCity(), currentMapEntity.getCurrentCounty(), currentMapEntity.getCurrentStreet(), currentMapEntity.getCurrentCommunity(), currentMapEntity.getCurrentVillage(), currentMapEntity.getCurrentAddress());
    }

    /**
     * Fills the edit panel. An entity without a main record still refreshes the addresses, numbers
     * and contacts below.
     */
    public void updataEdit(BasicInfoEntity basicInfoEntity) {
        if (basicInfoEntity == null) {
            return;
        }
        if (basicInfoEntity.getEntity() != null) {
            // Clearing first makes the following setChecked always count as a change, so the radio
            // listener runs and resets isTime and the picker visibility.
            rgTime.clearCheck();
            if (basicInfoEntity.getEntity().getIdeffective() == 1) {
                rbNo.setChecked(true);
                isTime = "1";
                llIcardChooseEdit.setVisibility(View.VISIBLE);
                vIcardChooseEdit.setVisibility(View.VISIBLE);
            } else if (basicInfoEntity.getEntity().getIdeffective() == 0) {
                rbHave.setChecked(true);
                isTime = "0";
                llIcardChooseEdit.setVisibility(View.GONE);
                vIcardChooseEdit.setVisibility(View.GONE);
            }
            setEditText(etCustomerNameEdit, basicInfoEntity.getEntity().getName());
            sex = basicInfoEntity.getEntity().getSex();
            tvCustomerSexEdit.setText(sex);
            idCard = basicInfoEntity.getEntity().getIdCard();
            setEditText(etCustomerDoucumentNumberEdit, idCard);
            // A stored document number that fails the ID-card check gets a blank birthday and age
            // rather than the server's values.
            if (!MaStringUtil.isEmpty(idCard) && IdcardValidator.isValidatedAllIdcard(idCard) == false) {
                setShowText(tvCustomerBirthDateEdit, "");
                tvAgeEdit.setText("");
            } else {
                setShowText(tvCustomerBirthDateEdit, basicInfoEntity.getEntity().getBirthday());
                tvAgeEdit.setText(basicInfoEntity.getEntity().getAge());
            }
            setShowText(tvCustomerIdcard, basicInfoEntity.getEntity().getIdType());
            setShowText(etCustomerRemark, basicInfoEntity.getEntity().getRemark());
            setShowText(etCustomerNotifiedBody, basicInfoEntity.getEntity().getIssuer());
            setShowText(tvIcardChooseEdit, basicInfoEntity.getEntity().getExpireDate());
            setShowText(tvCustomerEducationDegreeEdit, basicInfoEntity.getEntity().getEducationLevel());
            setShowText(tvCustomerOccupationEdit, basicInfoEntity.getEntity().getProfession());
            setShowText(tvCustomerMainEconomicSourcesEdit, basicInfoEntity.getEntity().getMainFinancially());
            setShowText(tvCustomerIncomeEdit, basicInfoEntity.getEntity().getIncome());
            setShowText(tvCustomerMaritalStatusEdit, basicInfoEntity.getEntity().getMaritalStatus());
            setShowText(etCustomerChildrenNumberEdit, "" + basicInfoEntity.getEntity().getChildremNumber());
            setShowText(tvCustomerInsuranceEdit, basicInfoEntity.getEntity().getInsurance());
            // An empty nationality or political status is pre-filled with a default ("中国", "群众").
            setShowText(tvCustomerNationalityEdit, StringUtils.isEmpty(basicInfoEntity.getEntity().getNationality()) ? "中国" : basicInfoEntity.getEntity().getNationality());
            setShowText(tvCustomerNationEdit, basicInfoEntity.getEntity().getNation());
            setShowText(tvCustomerPoliticalStatusEdit, StringUtils.isEmpty(basicInfoEntity.getEntity().getPoliticalStatus()) ? "群众" : basicInfoEntity.getEntity().getPoliticalStatus());
            setShowText(tvCustomerMemberSourcesEdit, basicInfoEntity.getEntity().getMemberSource());
            setShowText(tvCustomerServiceEdit, basicInfoEntity.getEntity().getServiceObject());
            setShowText(tvTagEdit, basicInfoEntity.getEntity().getServiceLabel());
            setShowText(etCustomerPersonalSpecialtyEdit, basicInfoEntity.getEntity().getSpeciality());
            setShowText(etCustomerDetailedOccupation, basicInfoEntity.getEntity().getDetaileProfession());
            // Member level is only overwritten when the record has one, so the layout's own text
            // stays otherwise.
            if (!MaStringUtil.isEmpty(basicInfoEntity.getEntity().getMemberLevel())) {
                tvCustomerMemberLevelEdit.setText(basicInfoEntity.getEntity().getMemberLevel());
            }
            // The document icon shows only for an existing customer whose type is "身份证".
            if (!MaStringUtil.isEmpty(customerId) && tvCustomerIdcard.getText().toString().equals("身份证")) {
                tvCustomerDoucument.setVisibility(View.VISIBLE);
            } else {
                tvCustomerDoucument.setVisibility(View.INVISIBLE);
            }
        }
        domicileMapEntity = basicInfoEntity.getDomicileMap();
        tvCustomerDomicileAdressEdit.setText(domicileMap());
        // A record without a current address map starts from an empty one, as a new customer does,
        // so that saving can read its fields.
        currentMapEntity = basicInfoEntity.getCurrentMap() != null ? basicInfoEntity.getCurrentMap() : new CurrentMapEntity();
        tvCustomerPresentLandAdressEdit.setText(currentAdress());
        // Cleared and refilled in place because OtherPhoneAdapter holds this list. The first
        // number goes to the primary field, so the rows hold only the extras.
        otherPhoneListsEdit.clear();
        otherPhoneListsEdit.addAll(basicInfoEntity.getOtherPhoneList());
        if (otherPhoneListsEdit.size() > 0) {
            setEditText(etCustomerPhoneEdit, basicInfoEntity.getOtherPhoneList().get(0).getOtherPhone());
            otherPhoneListsEdit.remove(0);
        }
        updateOtherContactNumberEdit();
        // Refilled in place, so the edit adapter built over this list keeps seeing it.
        contactListsEdit.clear();
        contactListsEdit.addAll(basicInfoEntity.getContactList());
        updateContactPeopleEdit();
    }

    /**
     * A picker still showing the single-choice placeholder counts as unselected and yields "";
     * this keeps placeholder text out of the request and the snapshot.
     */
    public String getTvContentSingle(TextView tvContent) {
        if (tvContent.getText().toString().equals(getString(R.string.please_choose))) {
            return "";
        }
        return tvContent.getText().toString();
    }

    /**
     * Same as getTvContentSingle, with the multi-choice placeholder.
     */
    public String getTvContentMult(TextView tvContent) {
        if (tvContent.getText().toString().equals(getString(R.string.please_choose_mult))) {
            return "";
        }
        return tvContent.getText().toString();
    }

    public void updateOtherContactNumberShow() {
        if (otherPhoneLists != null && otherPhoneLists.size() > 0) {
            lvContactNumber.setVisibility(View.VISIBLE);
            // The adapter is built once over otherPhoneLists; later calls pass the same list to
            // replaceAll.
            if (otherPhoneListQuickAdapter == null) {
                otherPhoneListQuickAdapter = new QuickAdapter<BasicInfoEntity.OtherPhoneList>(this, R.layout.item_other_phone, otherPhoneLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, BasicInfoEntity.OtherPhoneList item) {
                        // Labels count from 2 because position 0 of this list is the customer's
                        // second number; the first is shown separately.
                        helper.setText(R.id.tv_other_contact_number_count, getString(R.string.basic_info_contact_number) + MaStringUtil.formatInteger(helper.getPosition() + 2));
                        helper.setText(R.id.tv_other_contact_number, item.getOtherPhone());
                    }
                };
                lvContactNumber.setAdapter(otherPhoneListQuickAdapter);
            } else {
                otherPhoneListQuickAdapter.replaceAll(otherPhoneLists);
            }
        } else {
            lvContactNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list when there are no contacts; otherwise the adapter is created on first use and
     * refreshed afterwards.
     */
    public void updateContactPeopleShow() {
        if (contactLists != null && contactLists.size() > 0) {
            lvContactPeople.setVisibility(View.VISIBLE);
            if (contactListQuickAdapter == null) {
                contactListQuickAdapter = new QuickAdapter<ContactEntity>(this, R.layout.item_contact_people, contactLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ContactEntity item) {
                        helper.setText(R.id.tv_contact_people_count, getString(R.string.basic_info_contact_people) + (helper.getPosition() + 1));
                        helper.setText(R.id.tv_contact_people, item.getOwnerName() + "    " + item.getContactRole() + "    " + item.getPhoneNumber());
                        // The divider is hidden on the last row only, so the list does not end
                        // with a rule.
                        if((helper.getPosition()) == contactLists.size()-1 ){
                            helper.setVisible(R.id.v_contact_people, false);
                        } else {
                            helper.setVisible(R.id.v_contact_people, true);
                        }
                    }
                };
                lvContactPeople.setAdapter(contactListQuickAdapter);
            } else {
                // updataShow reassigns contactLists, so the new list is handed to the existing
                // adapter here.
                contactListQuickAdapter.replaceAll(contactLists);
            }
        } else {
            lvContactPeople.setVisibility(View.GONE);
        }
    }

    public void updateOtherContactNumberEdit() {
        // The adapter holds otherPhoneListsEdit and repeatPhone by reference, so a refresh is
        // enough after they change.
        if (otherPhoneAdapter != null) {
            otherPhoneAdapter.notifyDataSetChanged();
        } else {
            // Adapter callbacks: an edit marks the form dirty, and a delete request hides the
            // keyboard and asks before removing the row.
            otherPhoneAdapter = new OtherPhoneAdapter(this, otherPhoneListsEdit, repeatPhone, new OtherPhoneAdapter.EditClickListener() {
                @Override
                public void editClick() {
                    haveEdit = true;
                }

                @Override
                public void showDialog(int i) {
                    hideInput(tvTitleName);
                    showDeleteDialog(i);
                }
            });
            lvAddContactNumber.setAdapter(otherPhoneAdapter);
            // The layout manager and divider decoration are added only at creation, so repeated
            // calls do not stack decorations.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            lvAddContactNumber.setLayoutManager(linearLayoutManager);
            lvAddContactNumber.addItemDecoration(new MyDecoration(this, 1));
        }
    }

    /**
     * The edit list is shown even when empty, unlike the show panel, so contacts can be added to
     * it.
     */
    public void updateContactPeopleEdit() {
        if (contactListsEdit != null) {
            if (contactListQuickAdapterEdit == null) {

                contactListQuickAdapterEdit = new QuickAdapter<ContactEntity>(this, R.layout.item_contact_people_edit, contactListsEdit) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ContactEntity item) {
                        helper.setText(R.id.tv_contact_people_count_edit, getString(R.string.basic_info_contact_people) + (helper.getPosition() + 1));
                        helper.setText(R.id.tv_contact_people_edit, item.getOwnerName() + "    " + item.getContactRole() + "    " + item.getPhoneNumber());
                    }
                };
                lvAddContactPeople.setAdapter(contactListQuickAdapterEdit);
            } else {
                contactListQuickAdapterEdit.replaceAll(contactListsEdit);
            }
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the contact editor for the tapped contact; its result comes back as request 12.
        ActivityUtils.startForResult(this, EditContactPersonActivity.class, 12, contactListsEdit.get(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7://户籍地址
                    // The domicile result replaces the map wholesale; postModifyInfo and the
                    // snapshot read it from here.
                    domicileMapEntity = (DomicileMapEntity) data.getSerializableExtra("extras:customer_domicile_address_info");
                    tvCustomerDomicileAdressEdit.setText(domicileMap());
                    break;
                case 8://现居住地址
                    DomicileMapEntity domicileMapEntity1 = (DomicileMapEntity) data.getSerializableExtra("extras:customer_domicile_address_info");
                    // When the present-address result carries a domicile-address extra, a fresh
                    // current map is built from the domicile map's parts and the domicile text is
                    // shown. Otherwise the returned current map is used.
                    if (domicileMapEntity1 != null) {
                        currentMapEntity = new CurrentMapEntity();
                        currentMapEntity.setCurrentProvince(domicileMapEntity.getDomicileProvince());
                        currentMapEntity.setCurrentCity(domicileMapEntity.getDomicileCity());
                        currentMapEntity.setCurrentCommunity(domicileMapEntity.getDomicileCommunity());
                        currentMapEntity.setCurrentCounty(domicileMapEntity.getDomicileCounty());
                        currentMapEntity.setCurrentStreet(domicileMapEntity.getDomicileStreet());
                        currentMapEntity.setCurrentVillage(domicileMapEntity.getDomicileVillage());
                        currentMapEntity.setCurrentAddress(domicileMapEntity.getDomicileAddress());
                        tvCustomerPresentLandAdressEdit.setText(domicileMap());
                    } else {
                        currentMapEntity = (CurrentMapEntity) data.getSerializableExtra("extras:customer_current_address_info");
                        tvCustomerPresentLandAdressEdit.setText(currentAdress());
                    }
                    break;
                case 11://增加联系人
                    // The scroll is posted so it runs after the list below has grown.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            svBasic.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    // Each added contact gets the next local id (1 for the first), so request 12
                    // can find its row.
                    contactId++;
                    haveEdit = true;
                    ContactEntity contactEntity = (ContactEntity) ActivityUtils.getSerializableExtra(data);
                    contactEntity.setContactId(contactId);
                    contactListsEdit.add(contactEntity);
                    updateContactPeopleEdit();
                    break;

                case 12://联系人编辑页跳转编辑
                    haveEdit = true;
                    ContactEntity contactEditEntity = (ContactEntity) ActivityUtils.getSerializableExtra(data);
                    // A contact returned with an empty name means delete; otherwise the row with
                    // the same contact id gets its name, role and phone replaced.
                    if (MaStringUtil.isEmpty(contactEditEntity.getOwnerName())) {
                        for (int i = 0; i < contactListsEdit.size(); i++) {
                            if (contactListsEdit.get(i).getContactId() == contactEditEntity.getContactId()) {
                                contactListsEdit.remove(i);
                                updateContactPeopleEdit();
                            }
                        }
                    } else {
                        for (int i = 0; i < contactListsEdit.size(); i++) {
                            if (contactListsEdit.get(i).getContactId() == contactEditEntity.getContactId()) {
                                contactListsEdit.get(i).setOwnerName(contactEditEntity.getOwnerName());
                                contactListsEdit.get(i).setContactRole(contactEditEntity.getContactRole());
                                contactListsEdit.get(i).setPhoneNumber(contactEditEntity.getPhoneNumber());
                                updateContactPeopleEdit();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 点击编辑的时候把焦点清掉
     */
    public void scllowEdit() {
        // The scroll view can take focus ahead of its children. Any touch on it pulls focus from
        // the fields, which runs their focus-loss checks, and hides the keyboard; returning false
        // lets scrolling continue.
        svBasic.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        svBasic.setFocusable(true);
        svBasic.setFocusableInTouchMode(true);
        svBasic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scllowState = 2;
                v.requestFocusFromTouch();
                hideInput(v);
                return false;
            }
        });
    }

    /**
     * 缓存数据
     */
    public String setJsonContent() {
        // Builds the same entity shape the server returns, so initData can restore it with
        // updataEdit.
        BasicInfoEntity bean = new BasicInfoEntity();
        BasicInfoEntity.Entity eEntity = new BasicInfoEntity().new Entity();
        eEntity.setId(StringUtils.toEmpty(customerId));
        eEntity.setName(etCustomerNameEdit.getText().toString().trim());//姓名
        eEntity.setSex(tvCustomerSexEdit.getText().toString().trim());//性别
        eEntity.setRemark(etCustomerRemark.getText().toString());//备注
        eEntity.setIdType(tvCustomerIdcard.getText().toString());//证件类型
        eEntity.setIssuer(etCustomerNotifiedBody.getText().toString().trim());//签发机关
        eEntity.setIdCard(etCustomerDoucumentNumberEdit.getText().toString().trim());//证件号码
        // Integer.valueOf needs isTime to stay "0" or "1".
        eEntity.setIdeffective(Integer.valueOf(isTime));//证件是否有效
        eEntity.setExpireDate(tvIcardChooseEdit.getText().toString());//证件日期
        eEntity.setBirthday(getTvContentSingle(tvCustomerBirthDateEdit));//出生年月
        eEntity.setAge(tvAgeEdit.getText().toString().trim());//年龄
        eEntity.setCurrentAddress(currentAdress());//现住址
        eEntity.setDomicileAddress(domicileMap());//户籍地址
        eEntity.setEducationLevel(getTvContentSingle(tvCustomerEducationDegreeEdit));//教育程度
        eEntity.setProfession(getTvContentSingle(tvCustomerOccupationEdit));//职业
        eEntity.setDetaileProfession(etCustomerDetailedOccupation.getText().toString());//详细职业
        eEntity.setMainFinancially(getTvContentSingle(tvCustomerMainEconomicSourcesEdit));//经济来源
        eEntity.setIncome(getTvContentSingle(tvCustomerIncomeEdit));//收入
        eEntity.setMaritalStatus(getTvContentSingle(tvCustomerMaritalStatusEdit));//婚姻状况
        eEntity.setChildremNumber(etCustomerChildrenNumberEdit.getText().toString());//子女个数
        eEntity.setInsurance(getTvContentMult(tvCustomerInsuranceEdit));//医疗保险
        eEntity.setNationality(getTvContentSingle(tvCustomerNationalityEdit));//国籍
        eEntity.setNation(getTvContentSingle(tvCustomerNationEdit));//民族
        eEntity.setPoliticalStatus(getTvContentSingle(tvCustomerPoliticalStatusEdit));//政治面貌
        eEntity.setMemberSource(getTvContentSingle(tvCustomerMemberSourcesEdit));//会员来源
        eEntity.setMemberLevel(getTvContentSingle(tvCustomerMemberLevelEdit));//会员等级
        eEntity.setServiceObject(getTvContentSingle(tvCustomerServiceEdit));//服务对象来源
        eEntity.setServiceLabel(getTvContentSingle(tvTagEdit));//服务标签
        eEntity.setSpeciality(etCustomerPersonalSpecialtyEdit.getText().toString());//个人特长

        // The primary number is inserted at index 0 of a copy of the rows, so the live edit list
        // keeps only the extras and updataEdit splits them apart again.
        BasicInfoEntity.OtherPhoneList otherPhoneList = new BasicInfoEntity().new OtherPhoneList();
        otherPhoneList.setOtherPhone(etCustomerPhoneEdit.getText().toString());
        otherPhoneSaveEdit.clear();
        otherPhoneSaveEdit.addAll(otherPhoneListsEdit);
        otherPhoneSaveEdit.add(0, otherPhoneList);
        // Verified numbers are stored with the draft so a restored session does not need the
        // lookup again.
        bean.setRepeatPhone(repeatPhone);
        bean.setOtherPhoneList(otherPhoneSaveEdit);
        bean.setContactList(contactListsEdit);
        bean.setCurrentMap(currentMapEntity);
        bean.setDomicileMap(domicileMapEntity);
        bean.setEntity(eEntity);
        Gson gsons = new Gson();
        String jsons = gsons.toJson(bean);
        return jsons;
    }

    /**
     * Only arms in complete mode. The first save is after 10 seconds and then every 10 seconds,
     * until clearContent or onDestroy cancels it.
     */
    public void startTime() {
        if (tvRight.getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // setJsonContent reads the views and lists, so the save runs on the UI thread.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(BasicInfoActivity.this, BaseApplication.userInfo.getId() + "",
                            BaseApplication.userInfo.isXiamen(), "BasicInfo", setJsonContent()));
                }
            }, 10000, 10000);// 设定指定的时间time,此处为10000毫秒
        }
    }

    /**
     * Drops the stored snapshot and stops autosave; callers run it on successful save and on
     * leaving without saving.
     */
    public void clearContent() {
        SharePreferencesUtil.clearContent(BasicInfoActivity.this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only stops the timer; the stored snapshot stays, so the draft can be restored next time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 判断手机
     *
     * @return
     */
    public boolean isNullPhone() {

        /**
         * 判断 号码输入有没有填写完整
         */
        if (MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString())) {
            // Checks in a fixed order and stops at the first problem: primary empty, primary
            // malformed, first empty extra row, first malformed extra row. The offending field is
            // focused or its row selected.
            showToast("请输入联系电话");
            openInput(etCustomerPhoneEdit);
            return true;
        }
        if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString())
                && MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString()) == false) {
            showToast(R.string.phone_number_error);
            openInput(etCustomerPhoneEdit);
            return true;
        }
        if (otherPhoneListsEdit.size() > 0) {
            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                if (StringUtils.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    showToast("请输入联系电话");
                    otherPhoneAdapter.selectIndex = i;
                    otherPhoneAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    continue;
                }
            }
        }

        // Only reached when no extra row is empty, so each row checked here has text.
        if (otherPhoneListsEdit.size() > 0) {
            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                if (MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone()) == false) {
                    showToast(R.string.phone_number_error);
                    otherPhoneAdapter.selectIndex = i;
                    otherPhoneAdapter.notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the server for existing records with this number. state 1 means the primary field,
     * state 2 the extra row at position; both are carried into the dialog so cancelling refocuses
     * the right field.
     */
    public void repeatNumberInfo(final String phone, final int state, final int position) {
        OkHttpUtils
                .post()
                .url(new Method().GET_REPEATPHONE)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("mobilePhone", phone)
                .build()
                .execute(new Callback<RepeatPhoneEntity>() {
                    @Override
                    public RepeatPhoneEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        RepeatPhoneEntity bean = gson.fromJson(string, RepeatPhoneEntity.class);
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the number stays unverified, so the save gates keep blocking
                        // until another lookup succeeds.
                        Log.e("onError", "" + e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(RepeatPhoneEntity response, int id) {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            otherPhoneAdapter.isRepeatPhone = false;
                            // Any match shows the duplicate dialog and leaves the decision to the
                            // user. No match accepts the number at once, and if the add-number
                            // button started this, a blank row is appended and selected.
                            if (response.getList().size() > 0) {
                                StrSum = response.getTotalCount() + "";
                                HospitalInfo.clear();
                                HospitalInfo.addAll(response.getList());
                                showRepeatNumberDialog(phone, state, position);
                            } else {
                                Log.e("BasicInfo", "222222222");
                                repeatPhone.add(phone);
                                if (isOnClick) {
                                    BasicInfoEntity basicInfoEntity = new BasicInfoEntity();
                                    BasicInfoEntity.OtherPhoneList otherPhoneList = basicInfoEntity.new OtherPhoneList();
                                    otherPhoneListsEdit.add(otherPhoneList);
                                    otherPhoneAdapter.selectIndex = otherPhoneListsEdit.size() - 1;
                                    otherPhoneAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                });
    }

    public void showRepeatNumberDialog(final String number, final int state, final int position) {
        // Built over HospitalInfo, which onResponse has just refilled, with the total and the
        // number as header text.
        mRepeatNumberDialog = new RepeatNumberDialog(this, true, HospitalInfo);
        // Touching outside does not dismiss it, so the user has to pick one of the buttons.
        mRepeatNumberDialog.setCanceledOnTouchOutside(false);
        mRepeatNumberDialog.setStrSum(StrSum);
        mRepeatNumberDialog.setPhoneNumber(number);
        Window window = mRepeatNumberDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        mRepeatNumberDialog.showRepeatNumberDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // Cancel leaves the number unverified and puts the user back on it: the
                        // primary field for state 1, otherwise the row at position.
                        if (state == 1) {
                            openInput(etCustomerPhoneEdit);
                        } else {
                            otherPhoneAdapter.selectIndex = position;
                            otherPhoneAdapter.notifyDataSetChanged();
                        }
                        mRepeatNumberDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // Confirm accepts the duplicate as verified and, when started from the
                        // add-number button, appends and selects a blank row.
                        repeatPhone.add(number);
                        if (isOnClick) {
                            BasicInfoEntity basicInfoEntity = new BasicInfoEntity();
                            BasicInfoEntity.OtherPhoneList otherPhoneList = basicInfoEntity.new OtherPhoneList();
                            otherPhoneListsEdit.add(otherPhoneList);
                            otherPhoneAdapter.selectIndex = otherPhoneListsEdit.size() - 1;
                            otherPhoneAdapter.notifyDataSetChanged();
                        }
                        mRepeatNumberDialog.dismiss();
                        break;
                }
            }
        });
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    public boolean isBack() {
        return isBack;
    }

    /**
     * Only sets the flag; unlike setBack() it shows no dialog and changes no views.
     */
    public void setBack(boolean back) {
        isBack = back;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
