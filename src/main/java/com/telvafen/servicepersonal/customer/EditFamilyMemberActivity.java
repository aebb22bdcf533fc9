/*
 * Shows one family member of a client and lets the user create or edit that member. The intent
 * supplies the client id, an optional list item and its index. With no item the screen opens
 * directly in edit mode with empty fields. Otherwise getMemberList fetches the details into entity
 * and shows them read-only until the right title button switches to edit mode. Saving reads the
 * text fields plus the isRegister and sex values kept by the radio listeners, validates them and
 * posts them through modifyMemberInfo. The left button first asks isModify whether anything
 * differs and shows a dialog if so.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.FamilyList;
import com.telvafen.servicepersonal.bean.FamilyMember;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Also serves as the checked-change listener for both radio groups, rg12349 and rgSex, so their
 * choices are copied into isRegister and sex.
 */
public class EditFamilyMemberActivity  extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_12349_sign_in)
    TextView tv12349SignIn;
    @BindView(R.id.rg_12349)
    RadioGroup rg12349;
    @BindView(R.id.tv_12349_content)
    TextView tv12349Content;
    @BindView(R.id.tv_role_title)
    TextView tvRoleTitle;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.et_name)
    EditTextWithDel etName;
    @BindView(R.id.tv_sex_title)
    TextView tvSexTitle;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_sex_content)
    TextView tvSexContent;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_phone)
    EditTextWithDel etPhone;
    @BindView(R.id.tv_age_title)
    TextView tvAgeTitle;
    @BindView(R.id.et_age)
    EditTextWithDel etAge;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_employer_title)
    TextView tvEmployerTitle;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.tv_income_range_title)
    TextView tvIncomeRangeTitle;
    @BindView(R.id.tv_income_range)
    TextView tvIncomeRange;
    @BindView(R.id.tv_relationship_title)
    TextView tvRelationshipTitle;
    @BindView(R.id.tv_relationship)
    TextView tvRelationship;
    @BindView(R.id.tv_home_frequency_title)
    TextView tvHomeFrequencyTitle;
    @BindView(R.id.tv_home_frequency)
    TextView tvHomeFrequency;

    @BindView(R.id.rb_have)
    RadioButton rbHave;
    @BindView(R.id.rb_no)
    RadioButton rbNo;

    /**
     * True while the fields accept input. It starts true only when no item was passed; otherwise
     * the right button flips it. setTextView, initView and setEditText all branch on it.
     */
    private boolean isEdit;
    public boolean onlyShow;
    private String clientId;
    private FamilyList.Item info;
    /**
     * Zero-based index taken from the intent, defaulting to -1. The title shows position + 1, so
     * index 2 is displayed as 3.
     */
    private int position = -1;
    /**
     * Three states: -1 means nothing chosen, 1 means rb_have and 0 means rb_no. isModify treats -1
     * as untouched, and modifyMemberInfo sends the number as it stands.
     */
    private int isRegister = -1;

    /**
     * Stays 0 when no item was passed, because it is only assigned from info.
     */
    private long memberId;
    /**
     * Server copy of the member, null until getMemberList succeeds. It gates the switch to edit
     * mode and is the baseline isModify compares against.
     */
    private FamilyMember.Entity entity;
    /**
     * Holds the text of the checked sex button, or the server value after loading. It stays null
     * if neither happened.
     */
    String sex;
    /**
     * 1 allows a submit; modifyMemberInfo sets it to 2 while its request is in flight, so a second
     * tap only shows a toast.
     */
    int  onClickState = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_family_member;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // These extra keys must match the ones the launching screen puts into the intent, or the
        // values fall back to null, -1 or false.
        clientId = getIntent().getStringExtra("extras:client_id");
        info = (FamilyList.Item) getIntent().getSerializableExtra("extras:family_member_info");
        position = getIntent().getIntExtra("extras:family_member_index", -1);
        onlyShow = getIntent().getBooleanExtra("extras:onlyshow", false);
    }

    @Override
    public void initView() {
        // A null item means a new member, so the screen starts editable and shows both indicator
        // icons.
        if (info == null) {
            setTitleName(R.string.family_member_title_edit);
            setTvLeftName(R.string.cancel);
            setTvRightName(R.string.complete);
            isEdit = true;
            // The alpha byte 0x80 dims the right button; 0xffffffff below is the fully opaque form
            // used once role and name are filled.
            setTvRightColor(0x80ffffff);
            ivRole.setVisibility(View.VISIBLE);
            ivName.setVisibility(View.VISIBLE);
        } else {
            setTitleName(getString(R.string.family_member_title_numbers, position + 1));
            setCivLeftImage(R.mipmap.nav_back);
            ivRole.setVisibility(View.INVISIBLE);
            ivName.setVisibility(View.INVISIBLE);
            // Uses the same rule as onTextChanged: the button is shown at full colour only when
            // role and name are both non-blank.
            if ((!tvRole.getText().toString().trim().isEmpty() && !etName.getText().toString().trim().isEmpty())){
                setTvRightColor(0xffffffff);
            }else {
                setTvRightColor(0x80ffffff);
            }
            setTvRightVisible(View.VISIBLE);
            setTvRightName(R.string.edit);
            hideInput(etName);
            isEdit =false;
            memberId = info.getMemberId();
            // The request is asynchronous; the fields are filled later, in onResponse, using
            // whatever isEdit is at that moment.
            getMemberList(clientId, memberId);
        }
        // Both groups are registered in either branch, so radio taps always reach
        // onCheckedChanged.
        rg12349.setOnCheckedChangeListener(this);
        rgSex.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        // Colours every label to match the mode chosen in initView.
        initViewTitle(isEdit);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Editable labels get the darker content colour and read-only labels the lighter input colour.
     */
    private void setTextViewTitle(TextView tv, boolean isEdit){
        if (isEdit){
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        }else {
            tv.setTextColor(getResources().getColor(R.color.color_input_adb4bc));
        }
    }

    /**
     * In read-only mode, content is shown even when null, and the trailing arrow is removed. The
     * view is disabled so no picker opens. In edit mode a null value sets the hint and highlight
     * colour but leaves any existing text in place. The arrow is restored and the view re-enabled.
     */
    private void setTextView(TextView tv, String content, boolean isEdit){
        if (!isEdit) {
            tv.setHint("");
            tv.setText(content);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setEnabled(false);
        } else {
            if (content != null) {
                tv.setText(content);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            } else {
                tv.setHint(R.string.please_choose);
                tv.setTextColor(getResources().getColor(R.color.color_app_65acff));
            }
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_next), null);
            tv.setEnabled(true);
        }
    }

    private void initViewTitle(boolean isEdit) {
        setTextViewTitle(tv12349SignIn, isEdit);
        setTextViewTitle(tvRoleTitle, isEdit);
        setTextViewTitle(tvNameTitle, isEdit);
        setTextViewTitle(tvSexTitle, isEdit);
        setTextViewTitle(tvPhoneTitle, isEdit);
        setTextViewTitle(tvAgeTitle, isEdit);
        setTextViewTitle(tvWorkTitle, isEdit);
        setTextViewTitle(tvEmployerTitle, isEdit);
        setTextViewTitle(tvIncomeRangeTitle, isEdit);
        setTextViewTitle(tvRelationshipTitle, isEdit);
        setTextViewTitle(tvHomeFrequencyTitle, isEdit);
    }

    /**
     * Fills the picker-style text views from the entity. In edit mode the plain text rows for
     * register and sex are hidden and their radio groups are shown instead, and read-only mode
     * does the reverse.
     */
    private void initView(FamilyMember.Entity response, boolean isEdit) {
        setTextView(tvRole,response.getRole(), isEdit);
        setTextView(tvWork, response.getWorkProperty(), isEdit);
        setTextView(tvEmployer, response.getWorkCompany(), isEdit);
        setTextView(tvIncomeRange, response.getIncomeRange(), isEdit);
        setTextView(tvRelationship, response.getRelation(), isEdit);
        setTextView(tvHomeFrequency, response.getGohomeBend(), isEdit);
        setTextView(tvSexContent, response.getSex(), isEdit);


        if (isEdit) {
            // Checking a button fires onCheckedChanged, which writes the same value back into
            // isRegister. When isRegister is -1 both buttons stay as they are.
            if (isRegister == 1) {
                rbHave.setChecked(true);
            } else if (isRegister == 0) {
                rbNo.setChecked(true);
            }
            // Only these two exact strings check a button, and onCheckedChanged then replaces sex
            // with that button's text. Any other value leaves both unchecked, and sex keeps the
            // server value.
            if (response.getSex() != null && response.getSex().equals("男")) {
                rbMale.setChecked(true);
            } else if (response.getSex() != null && response.getSex().equals("女")) {
                rbFemale.setChecked(true);
            }
            tv12349Content.setVisibility(View.GONE);
            rg12349.setVisibility(View.VISIBLE);
            tvSexContent.setVisibility(View.GONE);
            rgSex.setVisibility(View.VISIBLE);
        } else {
            // With isRegister at -1, tv12349Content keeps its previous visibility and text.
            if (isRegister == 1) {
                tv12349Content.setVisibility(View.VISIBLE);
                tv12349Content.setText("有");
            } else if (isRegister == 0) {
                tv12349Content.setVisibility(View.VISIBLE);
                tv12349Content.setText("无");
            }
            rg12349.setVisibility(View.GONE);
            tvSexContent.setVisibility(View.VISIBLE);
            rgSex.setVisibility(View.GONE);
        }
    }

    /**
     * The hints appear only in edit mode. Null name or phone becomes an empty string. The age
     * number is turned into text, and a null age shows nothing. Each selection is moved to the end
     * so the cursor follows the loaded text.
     */
    private void setEditText(FamilyMember.Entity response, boolean isEdit) {
        etName.setEnabled(isEdit);
        etName.setHint(!isEdit ? "" : getString(R.string.family_member_name_input));
        etName.setText(null == response.getName() ? "" : response.getName());
        etName.setSelection(etName.getText().toString().length());
        etName.setTextColor(getResources().getColor(R.color.color_content_515559));

        etPhone.setEnabled(isEdit);
        etPhone.setHint(!isEdit ? "" : getString(R.string.family_member_phone_input));
        etPhone.setText(null == response.getPhone() ? "" : response.getPhone());
        etPhone.setSelection(etPhone.getText().toString().length());
        etPhone.setTextColor(getResources().getColor(R.color.color_content_515559));

        etAge.setEnabled(isEdit);
        etAge.setHint(!isEdit ? "" : getString(R.string.family_member_age_input));
        etAge.setText(response.getAge() != null ? response.getAge() + "" : "");
        etAge.setSelection(etAge.getText().toString().length());
        etAge.setTextColor(getResources().getColor(R.color.color_content_515559));
    }

    @Override
    public void back(View v) {
        // tv_left is the cancel button in edit mode. It closes at once only when isModify finds no
        // difference from entity, or no input for a new member. Other back views close without
        // checking.
        if (v.getId() == R.id.tv_left) {
            if (!isModify(entity)) {
                finish();
            } else {
                showDialog();
            }
        } else {
            finish();
        }
        hideInput(etAge);
    }

    @OnClick({R.id.tv_role, R.id.tv_employer, R.id.tv_work, R.id.tv_income_range,
            R.id.tv_relationship, R.id.tv_home_frequency, R.id.tv_right})
    public void onClick(View view) {
        // Moving focus to the title takes it away from whichever edit text held it before a picker
        // opens or the form is read.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        switch (view.getId()) {
            case R.id.tv_role:
                    // The picker cases differ only in the dictionary key, label string and target
                    // TextView passed to DataDictionary.
                    new DataDictionary(EditFamilyMemberActivity.this, "family_role", "选择角色", tvRole,3)
                            .postCustomerDetail();
                break;
            case R.id.tv_work:
                    new DataDictionary(EditFamilyMemberActivity.this, "work_Property", "选择工作性质", tvWork,3)
                            .postCustomerDetail();
                break;
            case R.id.tv_employer:
                    new DataDictionary(EditFamilyMemberActivity.this, "work_unit", "选择工作单位", tvEmployer,3)
                            .postCustomerDetail();
                break;
            case R.id.tv_income_range:
                    new DataDictionary(EditFamilyMemberActivity.this, "income_month", "选择收入范围", tvIncomeRange,3)
                            .postCustomerDetail();
                break;
            case R.id.tv_relationship:
                    new DataDictionary(EditFamilyMemberActivity.this, "elder_relation", "选择与老人关系", tvRelationship,3)
                            .postCustomerDetail();
                break;
            case R.id.tv_home_frequency:
                new DataDictionary(EditFamilyMemberActivity.this, "gohome_bend", "选择回家频率", tvHomeFrequency,3)
                        .postCustomerDetail();
                break;

            case R.id.tv_right:
                // Read-only mode switches to edit mode here. The tap is ignored until the details
                // have loaded, because there is nothing yet to edit.
                if (!isEdit) {
                    if (entity == null) {
                        break;
                    }
                    isEdit = !isEdit;
                    setTitleName(R.string.family_member_title_edit);
                    setTvLeftName(R.string.cancel);
                    setTvRightName(R.string.complete);
                    ivRole.setVisibility(View.VISIBLE);
                    ivName.setVisibility(View.VISIBLE);
                    initViewTitle(isEdit);
                    initView(entity, isEdit);
                    setEditText(entity, isEdit);
                } else {
                    // Save path. Role, name and clientId are checked in that order, and the first
                    // missing one stops with a toast. Phone is validated only when it was entered.
                    final String name = etName.getText().toString().trim();
                    final String phone = etPhone.getText().toString().trim();
                    final String age = etAge.getText().toString().trim();
                    final String work = tvWork.getText().toString().trim();
                    final String employer = tvEmployer.getText().toString().trim();
                    final String incomeRange = tvIncomeRange.getText().toString().trim();
                    final String relationship = tvRelationship.getText().toString().trim();
                    String role = tvRole.getText().toString().trim();
                    String homeFrequency = tvHomeFrequency.getText().toString().trim();
                    if (role.isEmpty()) {
                        showToast("请选择角色");
                        return;
                    } else if (name.isEmpty()) {
                        showToast("请填写家庭成员姓名");
                        return;
                    } else if (StringUtils.isEmpty(clientId)) {
                        showToast("请选择客户");
                        return;
                    }
                    if (!phone.isEmpty() && !MaStringUtil.isMobileOrPhone(phone)) {
                        showToast("联系人电话格式不正确");
                        return;
                    }
                    // Stops a second submit while the first request is still running.
                    if(onClickState == 1){
                        modifyMemberInfo(clientId, memberId, isRegister, role, name, sex, phone, age, work, employer,
                                incomeRange, relationship, homeFrequency);
                    }else{
                        showToast("数据正在提交，请稍后");
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any group other than rg_12349 is treated as the sex group. A checkedId matching neither
        // case leaves the fields unchanged.
        if (group.getId() == R.id.rg_12349) {
            switch (checkedId) {
                case R.id.rb_have:
                    isRegister = 1;
                    break;
                case R.id.rb_no:
                    isRegister = 0;
                    break;
            }
        } else {
            switch (checkedId) {
                case R.id.rb_female:
                    sex = rbFemale.getText().toString();
                    break;
                case R.id.rb_male:
                    sex = rbMale.getText().toString();
                    break;
            }
        }
    }

    /**
     * 修改家庭成员信息
     */
    private void modifyMemberInfo(String clientId, long memberId, int isRegister,
                                  String role, String name, String sex, String phone, String age,
                                  String workProperty, String workCompany,
                                  String incomeRange, String relation, String gohomeBend) {
        // onClickState goes to 2 before the post. Only onError and an unsuccessful result put it
        // back to 1. On success the activity finishes instead. Null strings for optional fields
        // are sent as empty strings.
        showProgress();
        onClickState=2;
        // The request is tagged with this activity.
        OkHttpUtils.post().url(new Method().EDIT_FAMILY_MEMBER_INFO).tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("id", clientId + "")
                .addParams("memberId", memberId + "")
                .addParams("isRegister", isRegister + "")
                .addParams("role", role != null ? role : "")
                .addParams("name", name + "")
                .addParams("sex", sex != null ? sex : "")
                .addParams("phone", phone + "")
                .addParams("age", age + "")
                .addParams("workProperty", workProperty != null ? workProperty : "")
                .addParams("workCompany", workCompany != null ? workCompany : "")
                .addParams("incomeRange", incomeRange != null ? incomeRange : "")
                .addParams("relation", relation != null ? relation : "")
                .addParams("gohomeBend", gohomeBend != null ? gohomeBend : "").build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole response body is read as a string and mapped onto Result with
                        // Gson.
                        String result = response.body().string();
                        return new Gson().fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onClickState = 1;
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            EditFamilyMemberActivity.this.finish();
                            hideInput(etAge);
                        } else {
                            onClickState = 1;
                            // A login flag of 0 starts the login again, and the server message is
                            // still shown as a toast.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取家庭成员详情
     */
    private void getMemberList(String clientId, long memberId) {
        // Loads the member's details. On success entity is stored and the fields are rendered in
        // the current mode, which is read-only right after initView.
        showProgress();
        OkHttpUtils.post().url(new Method().EDIT_FAMILY_MEMBER_DETAILS).tag(this)
                .addParams("id", clientId + "")
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("memberId", memberId + "").build()
                .execute(new Callback<FamilyMember>() {
                    @Override
                    public FamilyMember parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        return new Gson().fromJson(result, FamilyMember.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(FamilyMember response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            entity = response.getEntity();
                            // The server's Boolean becomes 1 or 0. A null value keeps -1, so
                            // isModify can tell "never set" apart from "no".
                            if (response.getEntity().isRegister() != null) {
                                if (response.getEntity().isRegister()) {
                                    isRegister = 1;
                                } else {
                                    isRegister = 0;
                                }
                            }
                            // Copies sex so that saving without touching the radio group sends the
                            // loaded value back.
                            sex = response.getEntity().getSex();
                            initView(response.getEntity(), isEdit);
                            setEditText(response.getEntity(), isEdit);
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
     * Decides whether leaving needs a confirmation. For a new member, any picked or typed value
     * counts as a change. For a loaded member, each field is compared with entity, with null
     * treated as an empty string. For example, a null name against an empty field is not a change,
     * while a stored age of 30 against a typed 31 is.
     */
    private boolean isModify(FamilyMember.Entity entity) {
        if (entity == null) {
            if (isRegister != -1)
                return true;
            if (!etName.getText().toString().isEmpty())
                return true;
            if (tvRole.getText().toString() != null && !tvRole.getText().toString().isEmpty())
                return true;
            if (!etAge.getText().toString().isEmpty())
                return true;
            if (tvHomeFrequency.getText().toString() != null && !tvHomeFrequency.getText().toString().isEmpty())
                return true;
            if (tvIncomeRange.getText().toString() != null && !tvIncomeRange.getText().toString().isEmpty())
                return true;
            if (!etPhone.getText().toString().isEmpty())
                return true;
            if (tvRelationship.getText().toString() != null && !tvRelationship.getText().toString().isEmpty())
                return true;
            if (tvEmployer.getText().toString() != null && !tvEmployer.getText().toString().isEmpty())
                return true;
            if (tvWork.getText().toString() != null && !tvWork.getText().toString().isEmpty())
                return true;
            if (sex != null && !sex.isEmpty())
                return true;
        } else {
            // A stored null means the server had no value. Choosing either button then counts as a
            // change.
            if (entity.isRegister() == null && isRegister != -1)
                return true;
            // Compares the stored Boolean with the chosen number. For example, true with
            // isRegister 1 is equal, and true with 0 is a change.
            if (entity.isRegister() != null && entity.isRegister() != (isRegister == 1))
                return true;
            if (!orEmpty(entity.getName()).equals(etName.getText().toString().trim() + ""))
                return true;
            if (!orEmpty(entity.getRole()).equals(tvRole.getText().toString().trim()))
                return true;
            // Age and phone are compared only when the entity holds a value, so typing into a
            // field that was empty on the server is not reported here.
            if (entity.getAge() != null && !(entity.getAge() + "").equals(etAge.getText().toString().trim() + ""))
                return true;
            if (!orEmpty(entity.getGohomeBend()).equals(tvHomeFrequency.getText().toString()))
                return true;
            if (!orEmpty(entity.getIncomeRange()).equals(tvIncomeRange.getText().toString()))
                return true;
            if (entity.getPhone() != null && !(entity.getPhone() + "").equals(etPhone.getText().toString().trim() + ""))
                return true;
            if (!orEmpty(entity.getRelation()).equals(tvRelationship.getText().toString()))
                return true;
            if (!orEmpty(entity.getWorkCompany()).equals(tvEmployer.getText().toString()))
                return true;
            if (!orEmpty(entity.getWorkProperty()).equals(tvWork.getText().toString()))
                return true;
            if (!orEmpty(entity.getSex()).equals(orEmpty(sex)))

                return true;
        }
        return false;
    }

    /**
     * Turns null into an empty string and anything else into its string form, so an Integer 5
     * becomes "5".
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : value + "";
    }


    /**
     * Passes the focus change on to the EditTextWithDel's own handler. The view must be an
     * EditTextWithDel or the cast throws.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        ((EditTextWithDel) view).onFocusChange(view, hasFocus);
    }

    /**
     * Dims the right button while the name is empty and shows it fully opaque otherwise, matching
     * the check made in initView.
     */
    public void onTextChanged(CharSequence s) {
        if (tvRole.getText().toString() == null || etName.getText().toString().isEmpty()) {
            setTvRightColor(0x80ffffff);
        } else {
            setTvRightColor(0xffffffff);
        }
    }
}
