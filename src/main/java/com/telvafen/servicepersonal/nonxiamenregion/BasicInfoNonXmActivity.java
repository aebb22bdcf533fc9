/*
 * Shows and edits a customer's basic profile. With a customer id, it loads the record from the
 * server into a read-only panel and switches to an edit panel on demand; without one, it opens
 * straight into a form for a new customer. Edits are checked on the device, a new customer's phone
 * numbers are checked for duplicates on the server and collected in repeatPhone, and submitting
 * posts every field to the modify endpoint. While the form is open, a timer serialises it to JSON
 * every ten seconds into SharePreferencesUtil under the "BasicInfo" state, and initData restores
 * that draft when the activity is entered in that state. The main phone number has its own field,
 * while extra numbers live in otherPhoneListsEdit, which OtherPhoneNonXmAdapter shares; on submit
 * all of them are joined with semicolons.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.telvafen.servicepersonal.bean.BasicInfoNonXmEntity;
import com.telvafen.servicepersonal.bean.CurrentMapEntity;
import com.telvafen.servicepersonal.bean.DomicileMapEntity;
import com.telvafen.servicepersonal.bean.RepeatPhoneEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.ArchivesInformationActivity;
import com.telvafen.servicepersonal.customer.EditCustomerAddrActivity;
import com.telvafen.servicepersonal.customer.adapter.OtherPhoneNonXmAdapter;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.dialogs.RepeatNumberDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.IdcardValidator;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AlignLineSpaceTextView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LimitEditTextDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;
import com.telvafen.servicepersonal.widgets.decoration.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 非厦门的基本信息
 */

public class BasicInfoNonXmActivity extends BaseActivity {

    /**
     * View references for the read-only panel (llBasicInfoShow) and the edit panel
     * (llBasicInfoEdit). Every method from initView onward dereferences them without null checks.
     */
    TextView tvTitleName;
    TextView tvRight;
    TextView tvCustomerName;
    TextView tvCustomerSex;
    TextView tvCustomerContactNumber;
    RadioButton rbHave;
    RadioButton rbNo;
    RadioGroup rgTime;
    LinearLayout llCustomerIcardEndTime;
    View vCustomerIcardEndTime;
    AlignLineSpaceTextView tvCustomerDomicileAdress;
    AlignLineSpaceTextView tvCustomerPresentLandAdress;
    TextView tvCustomerDoucumentType;
    TextView tvCustomerDoucumentNumber;
    TextView tvCustomerNotifiedBody;
    TextView tvCustomerIcardTime;
    TextView tvCustomerIcardEndTime;
    AlignLineSpaceTextView tvCustomerPersonalSpecialty;
    LinearLayout llBasicInfoEdit;
    LinearLayout llBasicInfoShow;
    View vIcardChooseEdit;
    LinearLayout llIcardChooseEdit;
    LineSpaceExtraCompatTextView tvIcardChooseEdit;
    LimitEditTextDel etCustomerNameEdit;
    ImageView ivPhoneLevel;
    MyRecyclerView lvAddContactNumber;
    TextView tvCustomerEducationDegree;
    TextView tvCustomerOccupation;
    TextView tvCustomerIncome;
    TextView tvCustomerMarital;
    ImageView ivIcardLevel;
    LineSpaceExtraCompatTextView tvCustomerIdcard;
    ImageView ivAddressLevel;
    LineSpaceExtraCompatTextView tvCustomerDomicileAdressEdit;
    LineSpaceExtraCompatTextView tvCustomerPresentLandAdressEdit;
    ImageView ivCustomerEducationDegreeLevel;
    LineSpaceExtraCompatTextView tvCustomerEducationDegreeEdit;
    ImageView ivIncomeLevel;
    LineSpaceExtraCompatTextView tvCustomerIncomeEdit;
    ImageView ivMaritalStatusLevel;
    LineSpaceExtraCompatTextView tvCustomerMaritalStatusEdit;
    TextView tvShowToast;
    EditTextWithDel etCustomerNotifiedBody;
    EditTextWithDel etCustomerPhoneEdit;
    EditTextWithDel etCustomerDoucumentNumberEdit;
    EditTextWithDel etCustomerPersonalSpecialtyEdit;
    LineSpaceExtraCompatTextView tvCustomerSexEdit;
    TextView tvCustomerNation;
    LineSpaceExtraCompatTextView tvCustomerNationEdit;
    ImageView ivPersonalSpecialtyEdit;
    TextView tvCustomerService;
    ImageView ivSetrviceLevel;
    LineSpaceExtraCompatTextView tvCustomerServiceEdit;
    EditTextWithDel etCustomerRemark;
    TextView tvCustomerRemark;
    ImageView ivOccupationLevel;
    LineSpaceExtraCompatTextView tvCustomerOccupationEdit;
    TextView tvTagService;
    LineSpaceExtraCompatTextView tvTagEdit;
    ScrollView svBasicNonxm;
    ListViewNoScroll lvContactNumber;

    /**
     * Rebuilt each time a duplicate lookup returns matches, so it only refers to the most recent
     * dialog.
     */
    private RepeatNumberDialog mRepeatNumberDialog;
    public LoadingDialog loadingDialog;
    /**
     * Draft-saving timer from startTime. Only the latest instance is held here; clearContent and
     * onDestroy cancel it.
     */
    Timer timer;
    /**
     * Read from the intent and true by default. True shows the edit button and hides tvShowToast;
     * false hides the button and shows the notice instead.
     */
    boolean isDeath = true;
    public boolean onlyShow;//是只能查看上个界面传的值
    public String customerId = "";//传过来的客户id
    String birthday = "";
    String age = "";
    String name;
    String sex;
    String idCard;
    String phoneNumber;
    String[] arr;
    /**
     * Either "0" or "1", mirroring the ideffective flag: "1" means the document has an end date
     * and shows the date row. It is sent as ideffective and parsed with Integer.valueOf in
     * setJsonContent, so it must stay numeric.
     */
    String isTime = "0";
    /**
     * Main phone number captured when its field loses focus or when a draft is restored. For a new
     * customer, clicks and submit are blocked while this is non-empty and not in repeatPhone.
     */
    String validationNumber;
    //是否编辑
    boolean haveEdit = false;
    /**
     * Cleared just before the modify request is sent and restored by setClick in both callbacks,
     * so a second tap during a request only shows a toast.
     */
    public boolean canClick = true;//是否可以点击提交
    /**
     * Set on touch-down of the add-contact button when the phone field has text, and cleared by a
     * touch on any other view. While true, onClick skips its pre-checks, phone blur skips the
     * duplicate lookup, and a passed lookup appends a new empty row.
     */
    public boolean isOnClick;
    private List<BasicInfoNonXmEntity.OtherPhoneList> otherPhoneLists = new ArrayList<>();//其他联系号码，不能编辑的
    private List<BasicInfoNonXmEntity.OtherPhoneList> otherPhoneListsEdit = new ArrayList<>();//其他联系号码，可编辑的
    /**
     * Scratch list rebuilt on every draft save: the main number at index 0 followed by the
     * editable extras.
     */
    private List<BasicInfoNonXmEntity.OtherPhoneList> otherPhoneSaveEdit = new ArrayList<>();//所有的联系方式
    private List<String> repeatPhone = new ArrayList<>();//已校验过的号码
    /**
     * Total match count from the last duplicate lookup, kept as text for RepeatNumberDialog.
     */
    private String StrSum = "";
    private QuickAdapter<BasicInfoNonXmEntity.OtherPhoneList> otherPhoneListQuickAdapter;
    private OtherPhoneNonXmAdapter otherPhoneNonXmAdapter;
    /**
     * Matches from the last duplicate lookup. The list is cleared and refilled in place before
     * each dialog, which is built over this list.
     */
    List<RepeatPhoneEntity.ListBean> HospitalInfo = new ArrayList<>();
    /**
     * Reads customerId, onlyShow and isDeath through ActivityUtils before the layout is set. If
     * there is no intent, the field defaults stay: empty id and isDeath true.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        super. onBeforeSetContentLayout();
        if (getIntent() != null) {
            customerId = ActivityUtils.getStringExtra(this);
            onlyShow = ActivityUtils.getBooleanExtra(this);
            isDeath = ActivityUtils.getBooleanValueExtra(this);
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_basicinfo_nonxm;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Prepares the screen: keyboard-hiding scroll behaviour, the show or edit layout, the
     * edit-button visibility set by isDeath, the editable phone adapter and the loading dialog
     * used by duplicate lookups.
     */
    @Override
    public void initView() {
        scllowEdit();
        // When the activity is entered to resume a draft, setInitView is skipped because initData
        // switches to the edit panel itself through setEditView.
        if (!"BasicInfo".equals(SharePreferencesUtil.getIntoState(this))) {
            setInitView();
        }
        if (isDeath) {
            tvShowToast.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        }
        // Built here so the adapter exists before initData fills or selects rows; later calls only
        // refresh it.
        updateOtherContactNumberEdit();
        loadingDialog = new LoadingDialog(BasicInfoNonXmActivity.this, "号码校验中...", R.mipmap.ic_dialog_loading);
    }

    /**
     * Either restores a saved draft or, for an existing customer, fetches the record from the
     * server. A new customer without a draft starts from the blank form.
     */
    @Override
    public void initData() {
        // Registered before any restore or load, so the checks set by setEditView and updataEdit
        // also fire it and set haveEdit. Focus moves to the title so it leaves any edit field.
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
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
                tvTitleName.setFocusable(true);
                tvTitleName.setFocusableInTouchMode(true);
                tvTitleName.requestFocus();
            }
        });
        if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(BasicInfoNonXmActivity.this))) {
            // The draft JSON has the shape produced by setJsonContent, so its first phone entry
            // becomes the main number when updataEdit runs below.
            mBasicInfoEntity = new Gson().fromJson(SharePreferencesUtil.getValue(BasicInfoNonXmActivity.this), BasicInfoNonXmEntity.class);
            // The phone adapter was built over repeatPhone, so it is refilled in place.
            repeatPhone.clear();
            repeatPhone.addAll(mBasicInfoEntity.getRepeatPhone());
            // String concatenation turns a null id into the text "null" rather than an empty
            // value.
            customerId = mBasicInfoEntity.getEntity().getId() + "";
            setEditView();
            updataEdit(mBasicInfoEntity);
            // The restored main number counts as already captured, so the verification gate in
            // onClick applies to it right away.
            validationNumber = etCustomerPhoneEdit.getText().toString();
            // Reset because filling the form triggered the radio listener; restored values must
            // not count as user edits on their own.
            haveEdit = false;
            // After restoring, the first problem found gets the focus: an invalid main number,
            // then an invalid extra number. Each check returns so only one target is focused.
            if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && !MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString())) {
                openInput(etCustomerPhoneEdit);
                return;
            }
            if (otherPhoneListsEdit.size() > 0) {
                for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                    if (!MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone())) {
                        otherPhoneNonXmAdapter.selectIndex = i;
                        otherPhoneNonXmAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            // A new customer's numbers may not have passed the duplicate lookup yet. The loop has
            // no return, so the last unverified extra row is the one left selected. The main
            // number is only focused when there are no extras.
            if (MaStringUtil.isEmpty(customerId)) {
                if (otherPhoneListsEdit.size() > 0) {
                    for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                        if (!repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                            otherPhoneNonXmAdapter.selectIndex = i;
                            otherPhoneNonXmAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (!StringUtils.isEmpty(validationNumber) && !repeatPhone.contains(validationNumber)) {
                        openInput(etCustomerPhoneEdit);
                    }
                }

            }
        } else {
            // An existing customer is loaded from the server; a new one starts from the blank edit
            // form.
            if (!MaStringUtil.isEmpty(customerId)) {
                postGetBasicInfoNonXm();
            }
        }
    }

    /**
     * 获取非厦门客户基本信息
     */
    private void postGetBasicInfoNonXm() {
        // Posts token, the user's isXiamen flag and the customer id. On success, the response
        // becomes mBasicInfoEntity and fills both panels.
        showProgress();
        OkHttpUtils.post().url(new Method().GET_CUSTOMER_BASICINFO).tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("isXiamen", BaseApplication.userInfo.isXiamen() + "")
                .addParams("id", customerId + "")
                .build().execute(new com.zhy.http.okhttp.callback.Callback<BasicInfoNonXmEntity>() {
            @Override
            public BasicInfoNonXmEntity parseNetworkResponse(Response response, int id) throws Exception {
                String pay = response.body().string();
                return new Gson().fromJson(pay, BasicInfoNonXmEntity.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                new RequestError(getApplicationContext(), e);
                closeProgress();
            }

            @Override
            public void onResponse(BasicInfoNonXmEntity response, int id) {
                closeProgress();
                // When the response is not a success, a loginFlag of 0 sends the user to log in
                // again, and the server message is shown in every failure case.
                if (response.isSuccess()) {
                    mBasicInfoEntity = response;
                    // updataShow runs first because it may set domicileMapEntity to null;
                    // updataEdit then replaces null with an empty map before any save reads it.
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
     * Fills the edit form from a record. With a null record nothing happens; with a null entity
     * only the phone list, refreshed as it was, and the addresses are updated.
     */
    private void updataEdit(BasicInfoNonXmEntity response) {
        if (response == null) {
            return;
        }
        if (response.getEntity() != null) {
            // The group is cleared first so that setting the same button again still fires the
            // listener. An ideffective value other than 0 or 1 leaves both buttons off and isTime
            // unchanged.
            rgTime.clearCheck();
            if (response.getEntity().getIdeffective() == 1) {
                rbNo.setChecked(true);
                isTime = "1";
                llIcardChooseEdit.setVisibility(View.VISIBLE);
                vIcardChooseEdit.setVisibility(View.VISIBLE);
            } else if (response.getEntity().getIdeffective() == 0) {
                rbHave.setChecked(true);
                isTime = "0";
                llIcardChooseEdit.setVisibility(View.GONE);
                vIcardChooseEdit.setVisibility(View.GONE);
            }
            setEditText(etCustomerNameEdit, response.getEntity().getName());
            sex = response.getEntity().getSex();
            tvCustomerSexEdit.setText(sex);
            idCard = response.getEntity().getIdCard();
            setEditText(etCustomerDoucumentNumberEdit, idCard);
            setShowText(etCustomerRemark, response.getEntity().getRemark());
            setEditText(etCustomerNotifiedBody, response.getEntity().getIssuer());
            // An empty id type defaults to the literal "身份证", the same literal that
            // setEnbleTvRight, the submit checks and the level icon compare against.
            setShowText(tvCustomerIdcard, StringUtils.isEmpty(response.getEntity().getIdType()) ? "身份证" : response.getEntity().getIdType());
            setShowText(tvCustomerEducationDegreeEdit, response.getEntity().getEducationLevel());
            setShowText(tvCustomerOccupationEdit, response.getEntity().getProfession());
            setShowText(tvIcardChooseEdit, response.getEntity().getExpireDate());
            setShowText(tvCustomerIncomeEdit, response.getEntity().getIncome());
            setShowText(tvCustomerMaritalStatusEdit, response.getEntity().getMaritalStatus());
            setShowText(tvCustomerServiceEdit, response.getEntity().getServiceObject());
            setShowText(tvTagEdit, response.getEntity().getServiceLabel());
            setShowText(tvCustomerNationEdit, response.getEntity().getNation());
            setEditText(etCustomerPersonalSpecialtyEdit, response.getEntity().getSpeciality());
            // The ID level icon is shown only for an existing customer whose type is "身份证",
            // matching the rule that only that type requires a number on submit.
            if (!MaStringUtil.isEmpty(customerId) && tvCustomerIdcard.getText().toString().equals("身份证")) {
                ivIcardLevel.setVisibility(View.VISIBLE);
            } else {
                ivIcardLevel.setVisibility(View.GONE);
            }
            // The server list holds every number, with the main one first. For a list [A, B, C], A
            // goes into the main field and otherPhoneListsEdit becomes [B, C]. The list is
            // refilled in place because the adapter holds this same instance.
            otherPhoneListsEdit.clear();
            otherPhoneListsEdit.addAll(response.getOtherPhoneList());
            if (otherPhoneListsEdit.size() > 0) {
                setEditText(etCustomerPhoneEdit, response.getOtherPhoneList().get(0).getOtherPhone());
                otherPhoneListsEdit.remove(0);
            }
        }
        updateOtherContactNumberEdit();
        // A record without a domicile address map starts from an empty one, as a new customer does,
        // so that saving can read its fields.
        domicileMapEntity = response.getDomicileMap() != null ? response.getDomicileMap() : new DomicileMapEntity();
        tvCustomerDomicileAdressEdit.setText(domicileMap());
        // Unlike the domicile map, a missing current map stays null here and currentAdress returns
        // an empty string.
        currentMapEntity = response.getCurrentMap();
        tvCustomerPresentLandAdressEdit.setText(currentAdress());
    }

    /**
     * Last record from the server, a restored draft or a successful save. The edit button refills
     * the form from it, so cancelling an edit shows these values again.
     */
    BasicInfoNonXmEntity mBasicInfoEntity = new BasicInfoNonXmEntity();//初始化数据的获取

    /**
     * Fills the read-only panel. It returns early if the record or its entity is null, leaving
     * earlier values in place.
     */
    private void updataShow(BasicInfoNonXmEntity response) {
        if (response == null || response.getEntity() == null) {
            return;
        }
        // An ideffective of 0 hides the end-date row and shows a fixed long-term label. Any other
        // value shows the end-date row with the expiry date.
        if (response.getEntity().getIdeffective() == 0) {
            llCustomerIcardEndTime.setVisibility(View.GONE);
            vCustomerIcardEndTime.setVisibility(View.GONE);
            setShowText(tvCustomerIcardTime, "长期有效");

        } else {
            llCustomerIcardEndTime.setVisibility(View.VISIBLE);
            vCustomerIcardEndTime.setVisibility(View.VISIBLE);
            setShowText(tvCustomerIcardTime, "有截止日期");
            setShowText(tvCustomerIcardEndTime, response.getEntity().getExpireDate());
        }
        setShowText(tvCustomerDoucumentType, response.getEntity().getIdType());
        setShowText(tvCustomerPersonalSpecialty, response.getEntity().getSpeciality());
        setShowText(tvCustomerName, response.getEntity().getName());
        setShowText(tvCustomerRemark, response.getEntity().getRemark());
        setShowText(tvCustomerSex, response.getEntity().getSex());
        setShowText(tvCustomerDoucumentNumber, response.getEntity().getIdCard());
        setShowText(tvCustomerNotifiedBody, response.getEntity().getIssuer());
        // Assigned even when null. This is why the fetch path calls updataEdit afterwards, which
        // substitutes an empty map.
        domicileMapEntity = response.getDomicileMap();
        setShowText(tvCustomerDomicileAdress, domicileMap());
        currentMapEntity = response.getCurrentMap();
        setShowText(tvCustomerPresentLandAdress, currentAdress());
        setShowText(tvCustomerEducationDegree, response.getEntity().getEducationLevel());
        setShowText(tvCustomerOccupation, response.getEntity().getProfession());
        setShowText(tvCustomerIncome, response.getEntity().getIncome());
        setShowText(tvCustomerMarital, response.getEntity().getMaritalStatus());
        setShowText(tvCustomerService, response.getEntity().getServiceObject());
        setShowText(tvTagService, response.getEntity().getServiceLabel());
        setShowText(tvCustomerNation, response.getEntity().getNation());
        // The first number goes into tvCustomerContactNumber and is removed from the list, so the
        // list below only shows the extra numbers.
        otherPhoneLists.clear();
        otherPhoneLists.addAll(response.getOtherPhoneList());
        if (otherPhoneLists.size() > 0) {
            setShowText(tvCustomerContactNumber, otherPhoneLists.get(0).getOtherPhone());
            otherPhoneLists.remove(0);
        }
        updateOtherContactNumberShow();
    }

    /**
     * Joins the seven domicile parts from province down to street address with
     * MaStringUtil.stringsAdd, and returns an empty string when there is no map. The same text
     * decides in onClick whether the map is passed to the address editor.
     */
    public String domicileMap() {
        if (domicileMapEntity == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(domicileMapEntity.getDomicileProvince(), domicileMapEntity.getDomicileCity(), domicileMapEntity.getDomicileCounty(),
                domicileMapEntity.getDomicileStreet(), domicileMapEntity.getDomicileCommunity(), domicileMapEntity.getDomicileVillage(), domicileMapEntity.getDomicileAddress());
    }

    /**
     * Same joining as domicileMap for the current address map, in the same province-to-address
     * order.
     */
    public String currentAdress() {
        if (currentMapEntity == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(currentMapEntity.getCurrentProvince(), currentMapEntity.getCurrentCity(), currentMapEntity.getCurrentCounty(),
                currentMapEntity.getCurrentStreet(), currentMapEntity.getCurrentCommunity(), currentMapEntity.getCurrentVillage(), currentMapEntity.getCurrentAddress());
    }

    /**
     * 其他联系号码，不能编辑的
     */
    public void updateOtherContactNumberShow() {
        // Creates the read-only adapter over otherPhoneLists once, and afterwards calls replaceAll
        // with the same list. An empty list hides the list view.
        if (otherPhoneLists != null && otherPhoneLists.size() > 0) {
            lvContactNumber.setVisibility(View.VISIBLE);
            if (otherPhoneListQuickAdapter == null) {
                otherPhoneListQuickAdapter = new QuickAdapter<BasicInfoNonXmEntity.OtherPhoneList>(BasicInfoNonXmActivity.this, R.layout.item_other_phone, otherPhoneLists) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, BasicInfoNonXmEntity.OtherPhoneList item) {
                        // Labels start at position + 2 because number one is shown separately. For
                        // the remaining list [B, C], the rows are labelled with 2 and 3 through
                        // MaStringUtil.formatInteger.
                        helper.setText(R.id.tv_other_contact_number_count, getString(R.string.basic_info_contact_number) + MaStringUtil.formatInteger(helper.getPosition() + 2));
                        helper.setText(R.id.tv_other_contact_number, item.getOtherPhone());
                        helper.getView(R.id.tv_other_contact_number).setPadding(MaDensityUtils.dp2px(BasicInfoNonXmActivity.this, 6), 0, 0, 0);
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
     * 添加其他号码，可编辑的
     */
    public void updateOtherContactNumberEdit() {
        // The adapter is built over the same otherPhoneListsEdit and repeatPhone instances used
        // everywhere here, so rows change by mutating those lists in place and notifying.
        // Replacing the list objects would detach the adapter.
        if (otherPhoneNonXmAdapter != null) {
            otherPhoneNonXmAdapter.notifyDataSetChanged();
        } else {
            otherPhoneNonXmAdapter = new OtherPhoneNonXmAdapter(BasicInfoNonXmActivity.this, otherPhoneListsEdit, repeatPhone, new OtherPhoneNonXmAdapter.EditClickNonXMListener() {
                @Override
                public void editClick() {
                    // Any row edit counts as a change for the discard prompt in setBack.
                    haveEdit = true;
                }

                @Override
                public void showDialog(final int posion) {
                    // Hides the keyboard before the delete confirmation so the dialog is not
                    // covered.
                    hideInput(tvTitleName);
                    showDeleteDialog(posion);
                }
            });
            lvAddContactNumber.setAdapter(otherPhoneNonXmAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BasicInfoNonXmActivity.this);
            lvAddContactNumber.setLayoutManager(layoutManager);
            lvAddContactNumber.addItemDecoration(new MyDecoration(BasicInfoNonXmActivity.this, LinearLayoutManager.VERTICAL));
        }
    }

    /**
     * 删除联系方式的弹窗
     *
     * @param posion
     */
    private void showDeleteDialog(final int posion) {
        // posion is the adapter's row index into otherPhoneListsEdit; confirming removes exactly
        // that entry.
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        otherPhoneNonXmAdapter.isDelect=true;
                        // isNullPhone then validates the remaining numbers. When it finds a
                        // problem it has already focused the field, and the list is refreshed
                        // before returning.
                        otherPhoneListsEdit.remove(posion);
                        if (isNullPhone()) {
                            otherPhoneNonXmAdapter.notifyDataSetChanged();
                            return;
                        }
                        otherPhoneNonXmAdapter.notifyDataSetChanged();
                    }
                });
        // The cancel button has an empty listener, so the dialog just closes and the list is left
        // untouched.
        normalDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    /**
     * Any text change marks the form edited and recomputes the done-button colour from the
     * required fields.
     */
    public void setTextChanged(CharSequence s, int start, int before, int count) {
        haveEdit = true;
        setEnbleTvRight();
    }

    /**
     * Central click handler for the edit form. Focus moves to the title first so the focused field
     * gives it up, then phone checks may stop the click, and finally the view id picks the action.
     */
    public void onClick(View view) {
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        // These checks are skipped while isOnClick is true, because the add-contact path runs its
        // own validation through isNullPhone.
        if (!isOnClick) {
            // Only in edit mode (label "complete"): an invalid main number, then the first invalid
            // non-empty extra number, stops the click with a toast and focuses the bad entry.
            if (tvRight.getText().toString().equals(getString(R.string.complete)) && !MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && !MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString())) {
                showToast(R.string.phone_number_error);
                openInput(etCustomerPhoneEdit);
                return;
            } else if (tvRight.getText().toString().equals(getString(R.string.complete)) && otherPhoneListsEdit.size() > 0) {
                for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                    if (!MaStringUtil.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone())) {
                        if (!MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone())) {
                            showToast(R.string.phone_number_error);
                            otherPhoneNonXmAdapter.selectIndex = i;
                            otherPhoneNonXmAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                }
            }
            // For a new customer, any click is swallowed until the captured main number has passed
            // the duplicate lookup and sits in repeatPhone.
            if (!MaStringUtil.isEmpty(validationNumber) && !repeatPhone.contains(validationNumber) && MaStringUtil.isEmpty(customerId)) {
                return;
            }
            // The flag is owned by the adapter and cleared after each successful lookup; while it
            // is set, clicks are ignored.
            if (otherPhoneNonXmAdapter.isRepeatPhone) {
                return;
            }

        }
        switch (view.getId()) {
            // The address editor gets the "extras:customer_address" flag, true for domicile, plus
            // each map whose text is non-empty. The result comes back under request code 7.
            case R.id.ll_customer_domicile_adress_edit:
                Intent addressIntent = new Intent(this, EditCustomerAddrActivity.class);
                addressIntent.putExtra("extras:customer_address", true);
                String tvAddress = tvCustomerDomicileAdressEdit.getText().toString().trim();
                String currentAddress = tvCustomerPresentLandAdressEdit.getText().toString().trim();
                if (!MaStringUtil.isEmpty(tvAddress)) {
                    addressIntent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                }
                if (!MaStringUtil.isEmpty(currentAddress)) {
                    addressIntent.putExtra("extras:customer_current_address_info", currentMapEntity);
                }
                addressIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(addressIntent, 7);
                break;
            // Same editor with the flag false; the result arrives under request code 8 and updates
            // the current address.
            case R.id.ll_customer_present_land_adress_edit:
                Intent describeIntent = new Intent(this, EditCustomerAddrActivity.class);
                describeIntent.putExtra("extras:customer_address", false);
                String adressDresss = tvCustomerDomicileAdressEdit.getText().toString().trim();
                if (!MaStringUtil.isEmpty(adressDresss)) {
                    describeIntent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                }
                String adressCurrent = tvCustomerPresentLandAdressEdit.getText().toString().trim();
                if (!MaStringUtil.isEmpty(adressCurrent)) {
                    describeIntent.putExtra("extras:customer_current_address_info", currentMapEntity);
                }
                describeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(describeIntent, 8);
                break;
            // Each picker row gives DataDictionary a dictionary key, a title and a target view.
            // Fields opened with 3 are later read with getTvContentSingle; the service and tag
            // fields use 1 and are read with getTvContentMult.
            case R.id.ll_education_degree_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "degree_education", getString(R.string.basic_info_education_degree),
                        tvCustomerEducationDegreeEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_income_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "income_month", getString(R.string.basic_info_income),
                        tvCustomerIncomeEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_marital_status_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "marital_status", getString(R.string.basic_info_marital_status),
                        tvCustomerMaritalStatusEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_nation_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "nation", getString(R.string.basic_info_nation),
                        tvCustomerNationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_occupation_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "occupation", getString(R.string.basic_info_occupation),
                        tvCustomerOccupationEdit, 3).postCustomerDetail();
                break;
            case R.id.ll_service_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "service_obj_source", getString(R.string.basic_info_nonxm_service),
                        tvCustomerServiceEdit, 1).postCustomerDetail();
                break;
            case R.id.ll_tag_edit:
                new DataDictionary(BasicInfoNonXmActivity.this, "service_label", getString(R.string.basic_info_nonxm_tag),
                        tvTagEdit, 1).postCustomerDetail();
                break;
            case R.id.tv_add_contact_nmuber://添加联系方式
                // Adding a row first requires a valid main number and no empty or invalid extra
                // rows. isNullPhone focuses the first problem.
                if (isNullPhone()) {
                    return;
                }
                // An existing customer gets a new empty row at once, selected for typing. No
                // duplicate lookup is made.
                if (!StringUtils.isEmpty(customerId)) {//已有客户
                    BasicInfoNonXmEntity.OtherPhoneList newPhone = new BasicInfoNonXmEntity().new OtherPhoneList();
                    otherPhoneListsEdit.add(newPhone);
                    otherPhoneNonXmAdapter.selectIndex = otherPhoneListsEdit.size() - 1;
                    otherPhoneNonXmAdapter.notifyDataSetChanged();
                } else {//新增客户
                    // For a new customer, the main number is looked up first (state 1, position
                    // 999). The row is added later by the lookup callback, because isOnClick is
                    // set by the touch on this button.
                    if (!repeatPhone.contains(validationNumber)) {
                        loadingDialog.show();
                        repeatNumberInfo(validationNumber, 1, 999);
                        return;
                    } else {
                        // Then the first extra number not yet in repeatPhone is looked up with its
                        // index. Only when every number has passed is the empty row added
                        // directly.
                        if (otherPhoneListsEdit.size() > 0) {
                            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                                if (!repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                                    loadingDialog.show();
                                    repeatNumberInfo(otherPhoneListsEdit.get(i).getOtherPhone(), 2, i);
                                    return;
                                }
                            }
                        }
                        BasicInfoNonXmEntity.OtherPhoneList addPhone = new BasicInfoNonXmEntity().new OtherPhoneList();
                        otherPhoneListsEdit.add(addPhone);
                        otherPhoneNonXmAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_customer_sex_edit://性别
                // The sex options come from the R.array.sex resource. The current text preselects
                // the matching entry and the choice is written back into tvCustomerSexEdit.
                arr = getResources().getStringArray(R.array.sex);
                showSingleChoiceDialog(arr, tvCustomerSexEdit.getText().toString(), tvCustomerSexEdit, getString(R.string.basic_info_sex));
                break;
            // The document-type picker also gets ivIcardLevel and customerId in addition to the
            // usual key, title and target view.
            case R.id.tv_customer_idcard://证件类型
                new DataDictionary(BasicInfoNonXmActivity.this, "document_type", getString(R.string.basic_info_document_type),
                        tvCustomerIdcard, ivIcardLevel, customerId, 3).postCustomerDetail();
                break;
            // An empty end date opens the picker at 2039-01-01; otherwise it opens at the date
            // currently shown.
            case R.id.tv_icard_choose_edit://证件截止日期
                if (MaStringUtil.isEmpty(tvIcardChooseEdit.getText().toString())) {
                    showTimeSelectDialog("2039-01-01", tvIcardChooseEdit);
                } else {
                    showTimeSelectDialog(tvIcardChooseEdit.getText().toString(), tvIcardChooseEdit);
                }
                break;
            case R.id.tv_right:
                // Editing and saving both require the user's single-project flag; without it only
                // a toast is shown.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // The same button toggles on its label: "edit" enters edit mode, and any other
                // label runs the save path.
                if (tvRight.getText().toString().equals(getString(R.string.edit))) {//编辑
                    setTvRightName(R.string.complete);
                    setTvLeftName(R.string.cancel);
                    setTitleName(R.string.edit_basic_info);
                    // Refills the form from the last loaded or saved record, resets haveEdit after
                    // the radio listener has fired, and starts the draft timer only after the
                    // label is "complete", which startTime checks.
                    updataEdit(mBasicInfoEntity);
                    llBasicInfoEdit.setVisibility(View.VISIBLE);
                    llBasicInfoShow.setVisibility(View.GONE);
                    haveEdit = false;
                    startTime();
                } else {//完成
                    // Save path: values are read fresh from the form into the shared fields that
                    // postModifyNonXmInfo and setAge later use.
                    hideInput(tvRight);
                    name = etCustomerNameEdit.getText().toString().trim();
                    sex = tvCustomerSexEdit.getText().toString().trim();
                    phoneNumber = etCustomerPhoneEdit.getText().toString().trim();
                    idCard = etCustomerDoucumentNumberEdit.getText().toString().trim();
                    String tvAdressDresss = tvCustomerPresentLandAdressEdit.getText().toString().trim();
                    String tvPrincipal = etCustomerPersonalSpecialtyEdit.getText().toString().trim();
                    String tvEducationDegree = tvCustomerEducationDegreeEdit.getText().toString().trim();
                    String tvOccupation = tvCustomerOccupationEdit.getText().toString().trim();
                    String tvIncome = tvCustomerIncomeEdit.getText().toString().trim();
                    String tvMarital = tvCustomerMaritalStatusEdit.getText().toString().trim();
                    String tvService = tvCustomerServiceEdit.getText().toString().trim();
                    //姓名为空
                    if (MaStringUtil.isEmpty(name)) {
                        // Name and sex are required for every customer; the checks stop at the
                        // first empty one.
                        etCustomerNameEdit.setFocusable(true);
                        etCustomerNameEdit.setFocusableInTouchMode(true);
                        etCustomerNameEdit.requestFocus();
                        showToast(R.string.basic_info_please_input_name);
                        return;
                    } else if (MaStringUtil.isEmpty(sex)) {//性别为空
                        showToast(R.string.basic_info_please_choice_sex);
                        return;
                    } else if (!MaStringUtil.isEmpty(customerId)) {//已有客户的判断
                        //号码为空
                        if (MaStringUtil.isEmpty(phoneNumber)) {
                            // For an existing customer the main phone number is required and must
                            // pass MaStringUtil.isMobileOrPhone.
                            etCustomerPhoneEdit.setFocusable(true);
                            etCustomerPhoneEdit.setFocusableInTouchMode(true);
                            etCustomerPhoneEdit.requestFocus();
                            showToast(R.string.basic_info_please_input_contact_number);
                            return;
                        } else if (!MaStringUtil.isMobileOrPhone(phoneNumber)) {//号码不正确
                            showToast(R.string.phone_number_error);
                            return;
                        }
                        if (!MaStringUtil.isEmpty(customerId)) {
                            // The ID number is required only for "身份证". It is format-checked for
                            // "身份证" and "居住证". After that, the current address, education,
                            // occupation, income, marital status, service source and speciality
                            // must all be filled, in that order, before submitting.
                            if (tvCustomerIdcard.getText().toString().equals("身份证") && MaStringUtil.isEmpty(idCard)) {
                                showToast("证件号码未填写，请填写内容");
                            } else if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard) && !IdcardValidator.isValidatedAllIdcard(idCard)) {
                                showToast(R.string.basic_info_idcard_error);
                            } else if (MaStringUtil.isEmpty(tvAdressDresss)) {
                                showToast("现居地地址未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvEducationDegree)) {
                                showToast("文化程度未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvOccupation)) {
                                showToast("职业未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvIncome)) {
                                showToast("收入未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvMarital)) {
                                showToast("婚姻状况未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvService)) {
                                showToast("服务对象来源未填写，请填写内容");
                            } else if (MaStringUtil.isEmpty(tvPrincipal)) {
                                showToast("个人特长未填写，请填写内容");
                            } else {
                                postModifyNonXmInfo();
                            }
                        }
                    } else {//新增客户的判断
                        //电话为空  证件为空
                        if (MaStringUtil.isEmpty(phoneNumber) && MaStringUtil.isEmpty(idCard)) {
                            // A new customer needs at least one of phone number or ID number;
                            // whichever is given must be well formed.
                            showToast(R.string.basic_info_nonxm_tel_icard);
                        }
                        //电话不为空  电话不合法
                        else if (!MaStringUtil.isEmpty(phoneNumber) && !MaStringUtil.isMobileOrPhone(phoneNumber)) {
                            showToast(R.string.phone_number_error);
                        }
                        //证件号码不为空  证件号码不合法
                        else if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard) && !IdcardValidator.isValidatedAllIdcard(idCard)) {
                            showToast(R.string.basic_info_idcard_error);
                        }
                        //号码和证件号码都正常
                        else {
                            // Both gates return without a toast: the save waits until the main
                            // number and every extra number have passed the duplicate lookup.
                            if (!StringUtils.isEmpty(validationNumber) && !repeatPhone.contains(validationNumber)) {
                                return;
                            } else if (otherPhoneListsEdit.size() > 0) {
                                for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                                    if (!repeatPhone.contains(otherPhoneListsEdit.get(i).getOtherPhone())) {
                                        return;
                                    }
                                }
                            }
                            postModifyNonXmInfo();

                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择日期
     *
     * @param time
     */
    private void showTimeSelectDialog(String time, final TextView dateTextView) {
        // The picker writes the chosen date into dateTextView. The dim amount is set after show(),
        // on the window's current attributes.
        PickerActivityDialog dialog = new PickerActivityDialog(BasicInfoNonXmActivity.this, time, true, true, dateTextView);
        dialog.setPickerDataOnClickListener(new PickerActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String choiceTime) {
                dateTextView.setText(choiceTime);
            }
        });
        dialog.show();
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * The back arrow (civ_left) finishes at once; the cancel text (tv_left) goes through setBack
     * with its discard prompt and draft cleanup.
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
     * In edit mode, the back key goes to setBack and the superclass handling is skipped; in show
     * mode it behaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tvRight.getText().toString().equals(getString(R.string.complete))) {
                setBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回的判断
     */
    public void setBack() {
        // Leaves edit mode. With unsaved edits it asks first. Without edits it either finishes
        // (draft session) or returns to the read-only panel for an existing customer, or finishes
        // for a new one. Each path without a prompt clears the stored draft and stops the timer.
        hideInput(tvRight);
        if (!MaStringUtil.isEmpty(customerId)) {//客户页面的编辑
            if (haveEdit) {
                showEdittDialog();
            } else {
                // A resumed draft session has no read-only panel filled in to return to, so it
                // finishes instead.
                if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(BasicInfoNonXmActivity.this))) {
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
        } else {//新增
            if (haveEdit) {
                showDialog();
            } else {
                clearContent();
                finish();
            }
        }
        // Runs on every path, so after returning to show mode the button gets the normal colour.
        setEnbleTvRight();
    }

    /**
     * Discard prompt for a new customer: "yes" drops the draft and closes the screen, "no" keeps
     * editing.
     */
    @Override
    public void showDialog() {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearContent();
                        finish();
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

    /**
     * 客户详情中编辑时返回，
     */
    public void showEdittDialog() {
        // Discard prompt for an existing customer. "yes" mirrors the no-edit path of setBack: it
        // finishes a draft session, otherwise it restores the read-only panel, and in both cases
        // it clears the draft.
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("BasicInfo".equals(SharePreferencesUtil.getIntoState(BasicInfoNonXmActivity.this))) {
                            finish();
                        } else {
                            setTvRightName(R.string.edit);
                            setCivLeftImage(R.mipmap.nav_back);
                            llBasicInfoShow.setVisibility(View.VISIBLE);
                            setTitleName(R.string.basic_info);
                            llBasicInfoEdit.setVisibility(View.GONE);
                            tvRight.setTextColor(getResources().getColor(R.drawable.select_down_typeface));
                        }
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

    /**
     * Removes repeated numbers in place, keeping the first of each, then drops extras equal to the
     * main number. For [A, B, A, C, B] the inner loop runs from the end so removals don't shift
     * unvisited indices, giving [A, B, C]; with main number A it becomes [B, C]. Every entry's
     * getOtherPhone must be non-null.
     */
    public static void removeDuplicate(List<BasicInfoNonXmEntity.OtherPhoneList> otherPhoneListsEdit, String phoneNumber) {
        for (int i = 0; i < otherPhoneListsEdit.size() - 1; i++) {//第一层循环，确定一个数，跟后面所有的数进行比较
            for (int j = otherPhoneListsEdit.size() - 1; j > i; j--) {//从后往前遍历list中的元素，不然会下标越界的
                if (otherPhoneListsEdit.get(j).getOtherPhone().equals(otherPhoneListsEdit.get(i).getOtherPhone())) {//判断i和j位置上的元素是否相等，两个元素相等就移除其中一个
                    otherPhoneListsEdit.remove(j);
                }
            }
        }
        //要提交的号码在其他号码中有，这里移除掉
        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
            if (phoneNumber.equals(otherPhoneListsEdit.get(i).getOtherPhone())) {
                otherPhoneListsEdit.remove(i);
            }
        }
    }

    /**
     * 提交
     */
    private void postModifyNonXmInfo() {
        // The editable list is de-duplicated in place first, so the adapter shows the trimmed list
        // after saving.
        String phoneNumber1 = phoneNumber;
        //去重,并和首位号码不重复
        removeDuplicate(otherPhoneListsEdit, phoneNumber1);
        // Builds the otherPhones parameter with the main number first and every non-empty extra
        // followed by ";". Main "111" with extras ["222", ""] gives "111;222;". An empty main
        // number leaves just the extras.
        String otherPhone = "";
        for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
            if (!MaStringUtil.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone())) {//不为空的具体处理
                if (!MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    showToast(R.string.phone_number_error);
                    return;
                } else {
                    otherPhone += otherPhoneListsEdit.get(i).getOtherPhone();
                    otherPhone += ";";
                }
            }
        }
        if (!StringUtils.isEmpty(phoneNumber1)) {
            phoneNumber1 = phoneNumber1 + ";";
        }
        otherPhone = phoneNumber1 + otherPhone;
        // The duplicate-submit guard comes after the phone checks, so an invalid extra number
        // still reports its own error first.
        if (!canClick) {
            showToast(R.string.not_repeat_the_ubmission);
            return;
        }
        // birthday and age are recomputed only from a valid ID; otherwise any values from an
        // earlier valid ID are sent unchanged.
        if (IdcardValidator.isValidatedAllIdcard(idCard)) {
            setAge();
        }
        canClick = false;
        showProgress();
        // Posts every form field. The addresses come from the two maps, so domicileMapEntity and
        // currentMapEntity must be non-null here. Picker texts go through getTvContentSingle or
        // getTvContentMult so placeholders become empty strings, and the ID number is trimmed and
        // upper-cased.
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_CUSTOMER_BASIC_INFO)
                .tag(this)
                .addParams("isXiamen", BaseApplication.userInfo.isXiamen() + "")
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", customerId + "")
                .addParams("name", name)
                .addParams("remark", etCustomerRemark.getText().toString())
                .addParams("sex", sex)
                .addParams("otherPhones", otherPhone)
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
                .addParams("idType", StringUtils.isEmpty(tvCustomerIdcard.getText().toString()) ? "身份证" : tvCustomerIdcard.getText().toString())
                .addParams("idCard", etCustomerDoucumentNumberEdit.getText().toString().trim().toUpperCase())
                .addParams("issuer", etCustomerNotifiedBody.getText().toString().trim())
                .addParams("ideffective", isTime)
                .addParams("expireDate", getTvContentSingle(tvIcardChooseEdit))
                .addParams("birthday", birthday)
                .addParams("age", age)
                .addParams("educationLevel", getTvContentSingle(tvCustomerEducationDegreeEdit))
                .addParams("profession", getTvContentSingle(tvCustomerOccupationEdit))
                .addParams("income", getTvContentSingle(tvCustomerIncomeEdit))
                .addParams("maritalStatus", getTvContentSingle(tvCustomerMaritalStatusEdit))
                .addParams("serviceObject", getTvContentMult(tvCustomerServiceEdit))
                .addParams("serviceLabel", getTvContentMult(tvTagEdit))
                .addParams("speciality", etCustomerPersonalSpecialtyEdit.getText().toString())
                .addParams("nation", getTvContentSingle(tvCustomerNationEdit))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<BasicInfoNonXmEntity>() {
                    @Override
                    public BasicInfoNonXmEntity parseNetworkResponse(Response response,
                                                                     int id) throws Exception {
                        String pay = response.body().string();
                        return new Gson().fromJson(pay,
                                BasicInfoNonXmEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                        closeProgress();
                        setClick();
                    }

                    @Override
                    public void onResponse(BasicInfoNonXmEntity response, int id) {
                        closeProgress();
                        // On success for an existing customer, the draft is cleared and both
                        // panels are refilled from the saved record. For a new customer, the
                        // returned id opens ArchivesInformationActivity.
                        if (response.isSuccess()) {//成功
                            clearContent();
                            hideInput(etCustomerNameEdit);
                            mBasicInfoEntity = response;
                            if (!MaStringUtil.isEmpty(customerId)) {//客户
                                setTvRightName(R.string.edit);
                                setCivLeftImage(R.mipmap.nav_back);
                                setTitleName(R.string.basic_info);
                                tvRight.setTextColor(getResources().getColor(R.drawable.select_down_typeface));
                                llBasicInfoEdit.setVisibility(View.GONE);
                                llBasicInfoShow.setVisibility(View.VISIBLE);
                                updataShow(response);
                                updataEdit(response);
                            } else {//新增客户
                                String customerId = response.getEntity().getId();
                                ActivityUtils.forward(BasicInfoNonXmActivity.this, ArchivesInformationActivity.class, customerId + "");
                            }
                        } else if (response.getLoginFlag() == 0) {
                            loginAgain();
                        }
                        // The server message is shown after every response, success included, and
                        // setClick re-enables submitting.
                        showToast(response.getMessage());
                        setClick();
                    }
                });

    }

    /**
     * Takes the birth date from fixed positions of the ID number. A 15-character number with
     * characters 6–11 "800115" gives 1980-01-15; otherwise characters 6–13 "19800115" give the
     * same date. The number must be at least 12 or 14 characters long, so callers first check it
     * with IdcardValidator.
     */
    public void setAge() {
        if (idCard.length() == 15) {
            String year = "19" + idCard.substring(6, 8);
            birthday = year + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
        } else {
            String year = idCard.substring(6, 10);
            birthday = year + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        }
        age = MaDateUtil.getAge(birthday);
    }

    /**
     * Re-enables submission; called from both request callbacks.
     */
    public void setClick() {
        canClick = true;
    }

    /**
     * 返回单选的判断
     *
     * @param tv
     * @return
     */
    public String getTvContentSingle(TextView tv) {
        // Returns an empty string when the view still shows the single-choice placeholder, so
        // placeholders are never saved as values.
        if (tv.getText().toString().equals(getString(R.string.please_choose))) {
            return "";
        } else {
            return tv.getText().toString();
        }
    }

    /**
     * 返回多选的判断
     *
     * @param tv
     * @return
     */
    public String getTvContentMult(TextView tv) {
        // Same as getTvContentSingle, for the multi-choice placeholder.
        if (tv.getText().toString().equals(getString(R.string.please_choose_mult))) {
            return "";
        } else {
            return tv.getText().toString();
        }
    }

    /**
     * 判断完成按钮是否可用
     */
    public void setEnbleTvRight() {
        // Colours the right button. In show mode it always has the normal colour. An existing
        // customer needs every required field (and an ID number for "身份证") for the normal colour;
        // a new customer needs name, sex and either a phone or an ID number. Otherwise it gets the
        // dimmed colour.
        if (tvRight.getText().toString().equals(getString(R.string.edit))) {
            tvRight.setTextColor(getResources().getColor(R.drawable.select_down_typeface));
        } else if (!MaStringUtil.isEmpty(customerId)) {//已存在的客户
            if (MaStringUtil.isEmpty(etCustomerNameEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerSexEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerPresentLandAdressEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerEducationDegreeEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerOccupationEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerIncomeEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerMaritalStatusEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(tvCustomerServiceEdit.getText().toString().trim())
                    || MaStringUtil.isEmpty(etCustomerPersonalSpecialtyEdit.getText().toString().trim())
                    || (tvCustomerIdcard.getText().toString().equals("身份证") && MaStringUtil.isEmpty(etCustomerDoucumentNumberEdit.getText().toString().trim()))) {
                setTvRightColor(0x80FFFFFF);
            } else {
                tvRight.setTextColor(getResources().getColor(R.drawable.select_down_typeface));
            }
        } else {//新增客户
            if (MaStringUtil.isEmpty(etCustomerNameEdit.getText().toString().trim()) ||
                    MaStringUtil.isEmpty(tvCustomerSexEdit.getText().toString().trim()) ||
                    (MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString().trim()) && MaStringUtil.isEmpty(etCustomerDoucumentNumberEdit.getText().toString().trim()))) {
                setTvRightColor(0x80FFFFFF);
            } else {
                tvRight.setTextColor(getResources().getColor(R.drawable.select_down_typeface));
            }
        }
    }

    /**
     * 触摸滚动区域时隐藏弹出的键盘
     */
    public void scllowEdit() {
        // Letting the scroll view take focus before its children means a touch pulls focus off the
        // edit fields and hides the keyboard. Returning false still lets the scroll view handle
        // the touch.
        svBasicNonxm.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        svBasicNonxm.setFocusable(true);
        svBasicNonxm.setFocusableInTouchMode(true);
        svBasicNonxm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocus();
                hideInput(v);
                return false;
            }
        });
    }

    /**
     * 单选弹窗
     */
    private void showSingleChoiceDialog(final String[] arr, final String text, final TextView tv, String title) {
        // A single-choice dialog preselects the entry matching text; picking writes it into tv in
        // the normal content colour.
        com.telvafen.servicepersonal.dialogs.AlertDialog alertDialog = new com.telvafen.servicepersonal.dialogs.AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used, and the request codes match those passed in onClick.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The returned domicile map replaces the current one, which may be null if the
                // extra is absent; domicileMap then shows an empty string.
                case 7:
                    domicileMapEntity = (DomicileMapEntity) data.getSerializableExtra("extras:customer_domicile_address_info");
                    tvCustomerDomicileAdressEdit.setText(domicileMap());
                    break;
                // When the result carries a domicile extra, the current address is built field by
                // field from domicileMapEntity and shown through domicileMap. Otherwise the
                // returned current map is used.
                case 8:
                    DomicileMapEntity domicileResult = (DomicileMapEntity) data.getSerializableExtra("extras:customer_domicile_address_info");
                    if (domicileResult != null) {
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
            }
        }
    }

    /**
     * Address maps being edited. postModifyNonXmInfo reads their fields directly and onClick
     * passes them to the address editor.
     */
    CurrentMapEntity currentMapEntity = new CurrentMapEntity();//编辑中现在的地址
    DomicileMapEntity domicileMapEntity = new DomicileMapEntity();//编辑中户籍的地址

    /**
     * Edit-panel setup for a resumed draft. Checking rbNo and then rbHave runs the radio listener,
     * leaving isTime at "0" until updataEdit applies the saved flag. It then shows the level icons
     * for an existing customer or the phone-or-ID hints for a new one, and starts the draft timer.
     */
    private void setEditView() {
        rbNo.setChecked(true);
        setTvRightName(R.string.complete);
        setTvLeftName(R.string.cancel);
        setTitleName(R.string.edit_basic_info);
        rbHave.setChecked(true);
        llBasicInfoShow.setVisibility(View.GONE);
        llBasicInfoEdit.setVisibility(View.VISIBLE);

        if (!MaStringUtil.isEmpty(customerId)) {//已有客户
            ivPhoneLevel.setVisibility(View.VISIBLE);
            ivIcardLevel.setVisibility(View.VISIBLE);
            ivAddressLevel.setVisibility(View.VISIBLE);
            ivCustomerEducationDegreeLevel.setVisibility(View.VISIBLE);
            ivIncomeLevel.setVisibility(View.VISIBLE);
            ivMaritalStatusLevel.setVisibility(View.VISIBLE);
            ivSetrviceLevel.setVisibility(View.VISIBLE);
            ivOccupationLevel.setVisibility(View.VISIBLE);
            ivPersonalSpecialtyEdit.setVisibility(View.VISIBLE);
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_input_customer_contact_number));
            setTvRightColor(0x80FFFFFF);
        } else {//新增客户
            ivPhoneLevel.setVisibility(View.GONE);
            ivIcardLevel.setVisibility(View.GONE);
            ivAddressLevel.setVisibility(View.GONE);
            ivCustomerEducationDegreeLevel.setVisibility(View.GONE);
            ivIncomeLevel.setVisibility(View.GONE);
            ivMaritalStatusLevel.setVisibility(View.GONE);
            ivSetrviceLevel.setVisibility(View.GONE);
            ivOccupationLevel.setVisibility(View.GONE);
            ivPersonalSpecialtyEdit.setVisibility(View.GONE);
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            etCustomerDoucumentNumberEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            setEnbleTvRight();
        }
        startTime();
    }

    /**
     * First layout: an existing customer starts in show mode with the edit label; a new customer
     * starts directly in edit mode with the dimmed done button and a running draft timer.
     */
    private void setInitView() {
        if (!MaStringUtil.isEmpty(customerId)) {
            setTitleName(R.string.basic_info);
            setTvRightName(R.string.edit);
            setCivLeftImage(R.mipmap.nav_back);
            llBasicInfoShow.setVisibility(View.VISIBLE);
            ivPhoneLevel.setVisibility(View.VISIBLE);
            ivIcardLevel.setVisibility(View.VISIBLE);
            ivAddressLevel.setVisibility(View.VISIBLE);
            ivCustomerEducationDegreeLevel.setVisibility(View.VISIBLE);
            ivIncomeLevel.setVisibility(View.VISIBLE);
            ivMaritalStatusLevel.setVisibility(View.VISIBLE);
            ivSetrviceLevel.setVisibility(View.VISIBLE);
            ivOccupationLevel.setVisibility(View.VISIBLE);
            ivPersonalSpecialtyEdit.setVisibility(View.VISIBLE);
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_input_customer_contact_number));
        } else {
            rbNo.setChecked(true);
            setTvRightName(R.string.complete);
            setTvLeftName(R.string.cancel);
            setTitleName(R.string.edit_basic_info);
            rbHave.setChecked(true);
            ivPhoneLevel.setVisibility(View.GONE);
            llBasicInfoEdit.setVisibility(View.VISIBLE);
            llBasicInfoShow.setVisibility(View.GONE);
            ivIcardLevel.setVisibility(View.GONE);
            ivAddressLevel.setVisibility(View.GONE);
            ivCustomerEducationDegreeLevel.setVisibility(View.GONE);
            ivIncomeLevel.setVisibility(View.GONE);
            ivMaritalStatusLevel.setVisibility(View.GONE);
            ivSetrviceLevel.setVisibility(View.GONE);
            ivOccupationLevel.setVisibility(View.GONE);
            ivPersonalSpecialtyEdit.setVisibility(View.GONE);
            etCustomerPhoneEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            etCustomerDoucumentNumberEdit.setHint(getString(R.string.basic_info_nonxm_tel_icard));
            setTvRightColor(0x80FFFFFF);
            startTime();
        }
    }

    /**
     * 将编辑中的全部内容转为json，用于暂存
     *
     * @return
     */

    public String setJsonContent() {
        // Serialises the form in the same shape the server returns, so initData can feed it back
        // through updataEdit. Picker texts are stored without placeholders.
        BasicInfoNonXmEntity entity = new BasicInfoNonXmEntity();
        BasicInfoNonXmEntity.EntityBean nonXmEntity = new BasicInfoNonXmEntity().new EntityBean();
        nonXmEntity.setId(StringUtils.toEmpty(customerId));
        nonXmEntity.setName(etCustomerNameEdit.getText().toString().trim());
        nonXmEntity.setSex(tvCustomerSexEdit.getText().toString().trim());
        nonXmEntity.setIssuer(etCustomerNotifiedBody.getText().toString().trim());
        nonXmEntity.setIdType(tvCustomerIdcard.getText().toString());
        nonXmEntity.setIdCard(etCustomerDoucumentNumberEdit.getText().toString().trim());
        nonXmEntity.setIdeffective(Integer.valueOf(isTime));
        nonXmEntity.setExpireDate(tvIcardChooseEdit.getText().toString());
        nonXmEntity.setCurrentAddress(currentAdress());
        nonXmEntity.setDomicileAddress(domicileMap());
        nonXmEntity.setEducationLevel(getTvContentSingle(tvCustomerEducationDegreeEdit));
        nonXmEntity.setProfession(getTvContentSingle(tvCustomerOccupationEdit));
        nonXmEntity.setIncome(getTvContentSingle(tvCustomerIncomeEdit));
        nonXmEntity.setMaritalStatus(getTvContentSingle(tvCustomerMaritalStatusEdit));
        nonXmEntity.setNation(getTvContentSingle(tvCustomerNationEdit));
        nonXmEntity.setServiceObject(getTvContentSingle(tvCustomerServiceEdit));
        nonXmEntity.setServiceLabel(getTvContentSingle(tvTagEdit));
        nonXmEntity.setSpeciality(etCustomerPersonalSpecialtyEdit.getText().toString());
        BasicInfoNonXmEntity.OtherPhoneList myOtherPhoneList = new BasicInfoNonXmEntity().new OtherPhoneList();
        myOtherPhoneList.setOtherPhone(etCustomerPhoneEdit.getText().toString());
        otherPhoneSaveEdit.clear();
        otherPhoneSaveEdit.addAll(otherPhoneListsEdit);
        // The main number is inserted at index 0 because updataEdit takes the first list entry as
        // the main number.
        otherPhoneSaveEdit.add(0, myOtherPhoneList);
        // The numbers that passed the lookup are saved too, so a resumed draft does not re-check
        // them.
        entity.setRepeatPhone(repeatPhone);
        entity.setOtherPhoneList(otherPhoneSaveEdit);
        entity.setCurrentMap(currentMapEntity);
        entity.setDomicileMap(domicileMapEntity);
        entity.setEntity(nonXmEntity);
        return new Gson().toJson(entity);
    }

    /**
     * Runs only while the button reads "complete". With a 10000 ms delay and period, the first
     * draft is written 10 s after entering edit mode and then every 10 s, keyed by user id and
     * isXiamen under the "BasicInfo" state that initView and initData test.
     */
    public void startTime() {
        if (tvRight.getText().toString().equals(getString(R.string.complete))) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // setJsonContent reads the views and lists, so the save runs on the UI thread.
                    runOnUiThread(() -> SharePreferencesUtil.setContent(BasicInfoNonXmActivity.this, BaseApplication.userInfo.getId() + "", BaseApplication.userInfo.isXiamen(), "BasicInfo", setJsonContent()));
                }
            }, 10000, 10000);
        }
    }

    /**
     * Removes the stored draft and stops the save timer; called whenever edits are saved or
     * discarded.
     */
    public void clearContent() {
        SharePreferencesUtil.clearContent(BasicInfoNonXmActivity.this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Records whether a press began on the add-contact button with a non-empty phone field.
     * Returning false leaves the touch to the view's normal handling.
     */
    public boolean setOnTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.tv_add_contact_nmuber) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !MaStringUtil.jsonIsEmpty(etCustomerPhoneEdit.getText().toString())) {
                isOnClick = true;
            }
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                isOnClick = false;
            }
        }
        return false;
    }

    /**
     * The view is cast to EditTextWithDel and forwarded first, so only those fields may be passed
     * here. Losing focus validates the main phone number or the ID number.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        ((EditTextWithDel) v).onFocusChange(v, hasFocus);
        switch (v.getId()) {
            case R.id.et_customer_phone_edit:
                if (!hasFocus) {
                    // The number is captured on every blur, even an empty one, so the gate in
                    // onClick always sees the latest text.
                    validationNumber = etCustomerPhoneEdit.getText().toString();
                    // When the blur comes from pressing add-contact, that path runs its own
                    // lookup, so none is started here.
                    if (isOnClick) {
                        return;
                    }
                    if (MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString())) {
                        return;
                    } else if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && !MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString())) {
                        showToast(R.string.phone_number_error);
                        openInput(etCustomerPhoneEdit);
                    } else {
                        // Only a new customer's unseen number is looked up, as state 1 with the
                        // placeholder position 999 that the dialog ignores for state 1.
                        if (!repeatPhone.contains(validationNumber) && MaStringUtil.isEmpty(customerId)) {
                            loadingDialog.show();
                            repeatNumberInfo(validationNumber, 1, 999);
                        }
                    }
                }
                break;
            case R.id.et_customer_doucument_number_edit:
                if (!hasFocus) {
                    // For "身份证" and "居住证" an invalid number shows a toast. Any number that passes
                    // IdcardValidator, of any type, fills birthday and age right away.
                    idCard = etCustomerDoucumentNumberEdit.getText().toString().trim();
                    if ((tvCustomerIdcard.getText().toString().equals("身份证") || tvCustomerIdcard.getText().toString().equals("居住证")) && !MaStringUtil.isEmpty(idCard) && !IdcardValidator.isValidatedAllIdcard(idCard)) {
                        showToast(R.string.basic_info_idcard_error);
                    } else if (IdcardValidator.isValidatedAllIdcard(idCard)) {
                        setAge();
                    }
                }
                break;
        }
    }

    /**
     * 判断号码是不是存在空或不合法
     *
     * @return false 都正常  true 存在空或不合法的号码
     */
    public boolean isNullPhone() {
        // Checks in order: main number empty, main number invalid, then any empty extra row, then
        // any invalid extra row. The first problem found gets a toast and focus (the field or the
        // selected row), and true is returned.
        if (MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString())) {
            showToast("请输入联系电话");
            openInput(etCustomerPhoneEdit);
            return true;
        } else if (!MaStringUtil.isEmpty(etCustomerPhoneEdit.getText().toString()) && !MaStringUtil.isMobileOrPhone(etCustomerPhoneEdit.getText().toString())) {
            showToast(R.string.phone_number_error);
            openInput(etCustomerPhoneEdit);
            return true;
        } else if (otherPhoneListsEdit.size() > 0) {//号码是不是存在空
            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                if (StringUtils.isEmpty(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    showToast("请输入联系电话");
                    otherPhoneNonXmAdapter.selectIndex = i;
                    otherPhoneNonXmAdapter.notifyDataSetChanged();
                    return true;
                }
            }
        }
        if (otherPhoneListsEdit.size() > 0) {//号码格式的判断
            for (int i = 0; i < otherPhoneListsEdit.size(); i++) {
                if (!MaStringUtil.isMobileOrPhone(otherPhoneListsEdit.get(i).getOtherPhone())) {
                    showToast(R.string.phone_number_error);
                    otherPhoneNonXmAdapter.selectIndex = i;
                    otherPhoneNonXmAdapter.notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断号码是否重复
     *
     * @param phone
     */
    public void repeatNumberInfo(final String phone, final int state, final int position) {
        // Asks the server whether the number is already registered. state 1 means the main field
        // and 2 means the extra row at position. Both paths dismiss the loading dialog; a network
        // error leaves the number unverified.
        OkHttpUtils
                .post()
                .url(new Method().GET_REPEATPHONE)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("mobilePhone", phone)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<RepeatPhoneEntity>() {
                    @Override
                    public RepeatPhoneEntity parseNetworkResponse(Response
                                                                          response, int id) throws Exception {
                        String pay = response.body().string();
                        return new Gson().fromJson(pay, RepeatPhoneEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", "" + e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(final RepeatPhoneEntity response, int id) {
                        loadingDialog.dismiss();
                        // After a successful lookup, the adapter's repeat flag is cleared before
                        // the result is handled. A response that is not a success changes nothing.
                        if (response.isSuccess()) {
                            otherPhoneNonXmAdapter.isRepeatPhone = false;
                            // Any match opens the confirmation dialog. The number is added to
                            // repeatPhone only when the user accepts it there.
                            if (response.getList().size() > 0) {
                                StrSum = "" + response.getTotalCount();
                                HospitalInfo.clear();
                                HospitalInfo.addAll(response.getList());
                                showRepeatNumberDialog(phone, state, position);
                            } else {
                                // No match: the number counts as verified. If the lookup started
                                // from the add-contact button, the new empty row is appended and
                                // selected now.
                                repeatPhone.add(phone);
                                if (isOnClick) {
                                    BasicInfoNonXmEntity.OtherPhoneList otherPhoneList = new BasicInfoNonXmEntity().new OtherPhoneList();
                                    otherPhoneListsEdit.add(otherPhoneList);
                                    otherPhoneNonXmAdapter.selectIndex = otherPhoneListsEdit.size() - 1;
                                    otherPhoneNonXmAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the matches in HospitalInfo with StrSum as the total. Touching outside does not close
     * it, so the user must cancel or accept.
     */
    public void showRepeatNumberDialog(final String number, final int state, final int position) {
        mRepeatNumberDialog = new RepeatNumberDialog(BasicInfoNonXmActivity.this, true, HospitalInfo);
        mRepeatNumberDialog.setCanceledOnTouchOutside(false);
        mRepeatNumberDialog.setStrSum(StrSum);
        mRepeatNumberDialog.setPhoneNumber(number);
        Window window = mRepeatNumberDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        mRepeatNumberDialog.showRepeatNumberDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        // Cancel leaves the number unverified and puts focus back on it: the main
                        // field for state 1, otherwise the row at position.
                        if (state == 1) {
                            openInput(etCustomerPhoneEdit);
                        } else {
                            otherPhoneNonXmAdapter.selectIndex = position;
                            otherPhoneNonXmAdapter.notifyDataSetChanged();
                        }
                        mRepeatNumberDialog.dismiss();

                        break;
                    case R.id.tv_sure:
                        // Accepting marks the number verified despite the matches and, for an
                        // add-contact press, appends the new selected row just as a clean lookup
                        // would.
                        repeatPhone.add(number);
                        if (isOnClick) {
                            BasicInfoNonXmEntity.OtherPhoneList otherPhone = new BasicInfoNonXmEntity().new OtherPhoneList();
                            otherPhoneListsEdit.add(otherPhone);
                            otherPhoneNonXmAdapter.selectIndex = otherPhoneListsEdit.size() - 1;
                            otherPhoneNonXmAdapter.notifyDataSetChanged();
                        }
                        mRepeatNumberDialog.dismiss();
                        break;

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped but the stored draft is kept, so the next "BasicInfo" entry can
        // restore it.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    /**
     * Sets the flag that onClick, onFocusChange and the lookup callbacks read to tell an
     * add-contact press apart.
     */
    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
