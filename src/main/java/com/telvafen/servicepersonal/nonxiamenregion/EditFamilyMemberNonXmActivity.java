/*
 * Shows a form for one family member of a client, either empty for a new member or filled from an
 * existing item passed in the launching intent, and returns the entered values to the caller. The
 * intent extras are read before layout, then initView fills the views and registers one shared
 * TextWatcher and one radio listener, which brighten or dim the save button as fields are filled.
 * Picker rows hand their target TextView to DataDictionary, and the save handler validates the
 * fields in a fixed order before building a FamilyMember.Entity. Save and delete both finish with
 * result code 2 and set the static FamilyInfoNonXmActivity.editState so the list screen knows what
 * happened.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.FamilyMember;
import com.telvafen.servicepersonal.bean.NonXmFamilyList;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

/**
 * 添加家庭成员后  完善家庭成员信息
 */
public class EditFamilyMemberNonXmActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_role_title)
    TextView tvRoleTitle;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.et_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    EditTextWithDel etName;
    @BindView(R.id.rg_12349)
    RadioGroup rg12349;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_have)
    RadioButton rbHave;
    @BindView(R.id.tv_12349_content)
    TextView tv12349Content;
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
    @BindView(R.id.et_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_phone)
    EditTextWithDel etPhone;
    @BindView(R.id.et_age_title)
    TextView tvAgeTitle;
    @BindView(R.id.et_age)
    EditTextWithDel etAge;
    @BindView(R.id.et_work_title)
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
    @BindView(R.id.delete_member)
    LinearLayout delete_member;
    @BindView(R.id.tv_right)
    TextView tvRight;


    /**
     * Read from the "extras:client_id" extra and copied into the saved entity unchanged.
     */
    private String clientId;
    /**
     * The member being edited, or null for a new member; this decides the initView branch, how
     * isModify compares, and whether save sets editState to 3 or 1.
     */
    private NonXmFamilyList.Item info;
    /**
     * Only set from info, so it stays 0 for a new member; it is sent back with both save and
     * delete results.
     */
    private long memberId;
    /**
     * List index from the caller, defaulting to -1 when absent; only returned in the delete
     * result.
     */
    private int position = -1;
    /**
     * Set to true in both branches of initView, so every field is laid out in its editable style.
     */
    private boolean isEdit;
    public boolean onlyShow;
    /**
     * Label text of the checked sex radio button, or the stored sex when editing; saved into the
     * entity and compared in isModify.
     */
    String sex;

    /**
     * Checked before the save result is built; any value other than 1 shows a please-wait toast
     * instead of saving.
     */
    int onClickState = 1; //防重复点击
    /**
     * Becomes 1 once a sex is chosen or pre-filled as 男 or 女; the TextWatcher keeps the save
     * button dimmed while it is 0.
     */
    int isChooseRB = 0;  //是否已选择性别

    /**
     * One wrapper instance reused as the Serializable "listdata" extra; save replaces its entity
     * before returning it.
     */
    FamilyMember listdata = new FamilyMember();

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonxm_edit_family_member;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // Runs before the layout is set, so these values are ready for initView; the extra keys
        // must match the ones the caller puts in.
        clientId = getIntent().getStringExtra("extras:client_id");
        info = (NonXmFamilyList.Item) getIntent().getSerializableExtra("extras:family_member_info");
        position = getIntent().getIntExtra("extras:family_member_index", -1);
        onlyShow = getIntent().getBooleanExtra("extras:onlyshow", false);
    }

    @Override
    public int setTitleResource() {
        // No title resource here; initView sets the title text directly with setTitleName.
        return 0;
    }

    @Override
    public void initView() {
        // New member: every field starts empty, so the save button starts in the dimmed white_80
        // colour until the watcher sees all fields filled.
        if (info == null) {
            //新建家庭成员
            setTitleName(R.string.family_member_title_edit);
            setTvLeftName(R.string.cancel);
            setTvRightName(R.string.save);
            tvRight.setTextColor(getResources().getColor(R.color.white_80));
            isEdit = true;
        } else {
            //编辑家庭成员
            setTitleName(getString(R.string.family_member_title_edit));
            setCivLeftImage(R.mipmap.nav_back);
            hideInput(etName);  /*点击时屏蔽键盘*/
            isEdit = true;
            memberId = info.getMemberId();
            sex = info.getSex();

            // Selector rows and sex radios are filled first, then the three text inputs; both run
            // before any listener is registered below.
            initView(info, isEdit);
            setEditText(info, isEdit);

            setTvLeftName(R.string.cancel);
            setTvRightName(R.string.save);
            delete_member.setVisibility(View.VISIBLE);
            initViewTitle(isEdit);
        }
        // Listeners are attached after pre-filling, so the setChecked calls inside initView do not
        // reach onCheckedChanged; that is why initView sets isChooseRB itself.
        rg12349.setOnCheckedChangeListener(this);
        rgSex.setOnCheckedChangeListener(this);

        /* 根据输入状态判断“保存”按钮颜色*/
        tvRole.addTextChangedListener(textWatcher);
        // The same watcher is attached to all nine fields, so typing in any one re-evaluates the
        // save button colour from all of them.
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etAge.addTextChangedListener(textWatcher);
        tvWork.addTextChangedListener(textWatcher);
        tvEmployer.addTextChangedListener(textWatcher);
        tvIncomeRange.addTextChangedListener(textWatcher);
        tvRelationship.addTextChangedListener(textWatcher);
        tvHomeFrequency.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        // Re-applies the label colours; for a new member this is the only place the labels are
        // styled, since initView sets them only when editing.
        initViewTitle(isEdit);
    }

    /**
     * 按编辑状态设置标题文字颜色
     */
    private void setTextViewTitle(TextView tv, boolean isEdit) {
        // Dark text for editable labels, light grey for read-only ones.
        if (isEdit) {
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_input_adb4bc));
        }
    }

    /**
     * 设置selectview 文字、isEdit样式
     */
    private void setTextView(TextView tv, String s, boolean isEdit) {
        // Read-only mode clears the hint, removes the arrow drawable and disables the row; edit
        // mode shows the arrow and enables clicks.
        if (!isEdit) {
            tv.setHint("");
            tv.setText(s);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setEnabled(false);
        } else {
            // Only a null value shows the "please choose" hint in the accent colour; an empty
            // string takes this text branch instead, so no hint is set here.
            if (s != null) {
                tv.setText(s);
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
     * Fills the picker rows and sex display from a stored item and switches between radio groups
     * and plain text by isEdit.
     */
    private void initView(NonXmFamilyList.Item response, boolean isEdit) {
        setTextView(tvRole, response.getRole(), isEdit);
        // Empty stored values are turned into "" so they go through setTextView's text branch; for
        // example an empty work property leaves tvWork blank without the hint.
        if (StringUtils.isEmpty(response.getWorkProperty())) {
            setTextView(tvWork, "", isEdit);
        } else {
            setTextView(tvWork, response.getWorkProperty(), isEdit);
        }
        if (StringUtils.isEmpty(response.getWorkCompany())) {
            setTextView(tvEmployer, "", isEdit);
        } else {
            setTextView(tvEmployer, response.getWorkCompany(), isEdit);
        }
        if (StringUtils.isEmpty(response.getIncomeRange())) {
            setTextView(tvIncomeRange, "", isEdit);
        } else {
            setTextView(tvIncomeRange, response.getIncomeRange(), isEdit);
        }
        if (StringUtils.isEmpty(response.getRelation())) {
            setTextView(tvRelationship, "", isEdit);
        } else {
            setTextView(tvRelationship, response.getRelation(), isEdit);
        }
        if (StringUtils.isEmpty(response.getGohomeBend())) {
            setTextView(tvHomeFrequency, "", isEdit);
        } else {
            setTextView(tvHomeFrequency, response.getGohomeBend(), isEdit);
        }
        if (StringUtils.isEmpty(response.getSex())) {
            setTextView(tvSexContent, "", isEdit);
        } else {
            setTextView(tvSexContent, response.getSex(), isEdit);
        }
        if (isEdit) {
            // Only the exact labels 男 and 女 pre-check a button; any other stored sex leaves both
            // unchecked and isChooseRB at 0, so save will ask for a sex.
            if (response.getSex() != null && response.getSex().equals("男")) {
                rbMale.setChecked(true);
                isChooseRB = 1;
            } else if (response.getSex() != null && response.getSex().equals("女")) {
                rbFemale.setChecked(true);
                isChooseRB = 1;
            }
            // In edit mode the radio groups replace the read-only text views for 12349 and sex.
            tv12349Content.setVisibility(View.GONE);
            rg12349.setVisibility(View.VISIBLE);
            tvSexContent.setVisibility(View.GONE);
            rgSex.setVisibility(View.VISIBLE);
        } else {
            rg12349.setVisibility(View.GONE);
            tvSexContent.setVisibility(View.VISIBLE);
            rgSex.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and enables the name, phone and age inputs from the stored item, placing each cursor
     * after the text.
     */
    private void setEditText(NonXmFamilyList.Item response, boolean isEdit) {
        etName.setEnabled(isEdit);
        etName.setHint(!isEdit ? "" : getString(R.string.family_member_name_input));
        etName.setText(response.getName() == null ? "" : response.getName());
        etName.setSelection(etName.getText().toString().length());
        etName.setTextColor(getResources().getColor(R.color.color_content_515559));

        etPhone.setEnabled(isEdit);
        etPhone.setHint(!isEdit ? "" : getString(R.string.family_member_phone_input));
        // A missing phone or the literal string "null" both show as an empty field.
        if (response.getPhone() == null || response.getPhone().equals("null")) {
            etPhone.setText("");
        } else {
            etPhone.setText("" + response.getPhone());
        }
        etPhone.setSelection(etPhone.getText().toString().length());
        etPhone.setTextColor(getResources().getColor(R.color.color_content_515559));

        etAge.setEnabled(isEdit);
        etAge.setHint(!isEdit ? "" : getString(R.string.family_member_age_input));
        // A missing age or 0 shows as empty; isModify uses the same rule, so an unchanged zero age
        // is not counted as a change.
        if (response.getAge() == null || response.getAge() == 0) {
            etAge.setText("");
        } else {
            etAge.setText("" + response.getAge());
        }
        etAge.setSelection(etAge.getText().toString().length());
        etAge.setTextColor(getResources().getColor(R.color.color_content_515559));
    }

    @Override
    public void back(View v) {
        // Only the left text button checks for unsaved changes; any other back view finishes at
        // once. The keyboard is hidden in both cases after finish is requested.
        if (v.getId() == R.id.tv_left) {
            if (isModify(info)) {
                showDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
        hideInput(etAge);  /*屏蔽键盘*/
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside; cancelling
     * only closes it.
     */
    private void deleteDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认删除该成员?");
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Delete results carry "delete" = 2 with the list position and memberId so
                        // the caller can find the member to remove.
                        intent.putExtra("position", position);
                        intent.putExtra("delete", 2);

                        intent.putExtra("memberId", memberId);
                        setResult(2, intent);
                        // The static state is set before finish so the list screen reads 2 when it
                        // resumes.
                        FamilyInfoNonXmActivity.editState = 2;
                        EditFamilyMemberNonXmActivity.this.finish();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Moving focus to the title first takes focus away from any text input before a picker opens
     * or the form is saved.
     */
    @OnClick({R.id.tv_role, R.id.tv_right, R.id.tv_work, R.id.tv_income_range, R.id.tv_relationship, R.id.tv_home_frequency, R.id.tv_employer, R.id.delete_member})
    public void onClick(View view) {
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        switch (view.getId()) {
            // Each picker case passes a dictionary key, a dialog title, the TextView that shows
            // the result, and the same value 3.
            case R.id.tv_role:
                //选择角色
                new DataDictionary(this, "family_role", "选择角色", tvRole
                        , 3).postCustomerDetail();
                break;
            case R.id.tv_work:
                //选择工作性质
                new DataDictionary(this, "work_Property", "选择工作性质", tvWork
                        , 3).postCustomerDetail();
                break;
            case R.id.tv_employer:
                //选择工作单位
                new DataDictionary(this, "work_unit", "选择工作单位", tvEmployer
                        , 3).postCustomerDetail();
                break;
            case R.id.tv_income_range:
                //选择收入范围
                new DataDictionary(this, "income_month", "选择收入范围", tvIncomeRange
                        , 3).postCustomerDetail();
                break;
            case R.id.tv_relationship:
                //选择与老人关系
                new DataDictionary(this, "elder_relation", "选择与老人关系", tvRelationship
                        , 3).postCustomerDetail();
                break;
            case R.id.tv_home_frequency:
                //回家频率
                new DataDictionary(this, "gohome_bend", "选择回家频率", tvHomeFrequency
                        , 3).postCustomerDetail();
                break;
            case R.id.delete_member:
                //删除家庭成员
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                deleteDialog();
                break;
            case R.id.tv_right:
                //完成
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // Values are trimmed, then checked in a fixed order that stops at the first
                // failure; with both role and name empty, only "请选择角色" is shown.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                String work = tvWork.getText().toString().trim();
                String employer = tvEmployer.getText().toString().trim();
                String incomeRange = tvIncomeRange.getText().toString().trim();
                String relationship = tvRelationship.getText().toString().trim();
                String role = tvRole.getText().toString().trim();
                String homeFrequency = tvHomeFrequency.getText().toString().trim();
                if (role.isEmpty()) {
                    showToast("请选择角色");
                    return;
                }
                if (name.isEmpty()) {
                    showToast("请填写家庭成员姓名");
                    return;
                }
                // 性别
                if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                    showToast("请选择性别");
                    return;
                }
                if (phone.isEmpty()) {
                    showToast("请填写联系人电话");
                    return;
                }
                // Phone must be non-empty and also pass MaStringUtil's mobile-or-landline check.
                if (!MaStringUtil.isMobileOrPhone(phone)) {
                    showToast("联系人电话格式不正确");
                    return;
                }
                // Age is only checked for emptiness here; Integer.valueOf below throws for text
                // that is not an int, including numbers past the int range.
                if (age.isEmpty()) {
                    showToast("请填写年龄");
                    return;
                }
                if (work.isEmpty()) {
                    showToast("请选择工作性质");
                    return;
                }
                if (employer.isEmpty()) {
                    showToast("请选择工作单位");
                    return;
                }
                if (incomeRange.isEmpty()) {
                    showToast("请选择收入范围");
                    return;
                }
                if (relationship.isEmpty()) {
                    showToast("请选择与老人的关系");
                    return;
                }
                if (homeFrequency.isEmpty()) {
                    showToast("请选择回家频率");
                    return;
                }
                if (onClickState == 1) {
                    tvRight.setTextColor(getResources().getColor(R.color.white));

                    // Entity is an inner class, so a separate FamilyMember instance is created as
                    // its outer object; it is not the listdata wrapper.
                    FamilyMember.Entity entity = new FamilyMember().new Entity();
                    entity.setClientId(clientId);
                    entity.setMemberId(memberId);
                    entity.setRole(tvRole.getText().toString().trim());  // 角色
                    entity.setName(etName.getText().toString().trim());
                    // Uses the sex field rather than re-reading the radio buttons; it was set by
                    // the radio listener or taken from the stored item.
                    entity.setSex(sex);  // 性别
                    entity.setPhone(etPhone.getText().toString().trim());
                    entity.setAge(Integer.valueOf(etAge.getText().toString().trim()));
                    entity.setWorkProperty(tvWork.getText().toString().trim());
                    entity.setWorkCompany(tvEmployer.getText().toString().trim());
                    entity.setIncomeRange(tvIncomeRange.getText().toString().trim());
                    entity.setRelation(tvRelationship.getText().toString().trim());
                    entity.setGohomeBend(tvHomeFrequency.getText().toString().trim());

                    listdata.setEntity(entity);
                    Intent it = new Intent();
                    // "wancheng" = 3 marks a save, as "delete" = 2 marks a delete; both use result
                    // code 2.
                    it.putExtra("wancheng", 3);
                    it.putExtra("listdata", listdata);

                    setResult(2, it);
                    // editState 3 means a new member was added and 1 means an existing one was
                    // edited.
                    if (info == null) {
                        FamilyInfoNonXmActivity.editState = 3;
                    } else {
                        FamilyInfoNonXmActivity.editState = 1;
                    }

                    EditFamilyMemberNonXmActivity.this.finish();
                    hideInput(etAge);  /*点击时屏蔽键盘*/
                } else {
                    // Shown when onClickState is not 1.
                    showToast("数据正在提交，请稍后");
                }
                break;
            default:
                break;
        }
    }

    /* 家庭成员页  根据输入状态设置“保存”按钮颜色 */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tvRole.getText().toString().isEmpty() || etName.getText().toString().isEmpty() || etPhone.getText().toString().isEmpty()
                    || etAge.getText().toString().isEmpty() || tvWork.getText().toString().isEmpty() || tvEmployer.getText().toString().isEmpty()
                    || tvIncomeRange.getText().toString().isEmpty() || tvRelationship.getText().toString().isEmpty()
                    || tvHomeFrequency.getText().toString().isEmpty()) {
                tvRight.setTextColor(getResources().getColor(R.color.white_80));
            } else if (isChooseRB != 1) {
                tvRight.setTextColor(getResources().getColor(R.color.white_80));
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Both radio groups share this listener; only the two sex buttons have cases, so a change in
     * the 12349 group does nothing here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_male:
                // Sex is taken from the button label, so it matches the 男 or 女 values that
                // initView checks for.
                sex = rbMale.getText().toString();
                isChooseRB = 1;

                // This path can only brighten the save button, because choosing a sex never
                // removes a missing value; if a field is still empty the colour is left as is.
                if (!tvRole.getText().toString().isEmpty() && !etName.getText().toString().isEmpty() && !etPhone.getText().toString().isEmpty()
                        && !etAge.getText().toString().isEmpty() && !tvWork.getText().toString().isEmpty() && !tvEmployer.getText().toString().isEmpty()
                        && !tvIncomeRange.getText().toString().isEmpty() && !tvRelationship.getText().toString().isEmpty()
                        && !tvHomeFrequency.getText().toString().isEmpty()) {
                    tvRight.setTextColor(Color.WHITE);
                }
                break;
            case R.id.rb_female:
                sex = rbFemale.getText().toString();
                isChooseRB = 1;
                if (!tvRole.getText().toString().isEmpty() && !etName.getText().toString().isEmpty() && !etPhone.getText().toString().isEmpty()
                        && !etAge.getText().toString().isEmpty() && !tvWork.getText().toString().isEmpty() && !tvEmployer.getText().toString().isEmpty()
                        && !tvIncomeRange.getText().toString().isEmpty() && !tvRelationship.getText().toString().isEmpty()
                        && !tvHomeFrequency.getText().toString().isEmpty()) {
                    tvRight.setTextColor(Color.WHITE);
                }
                break;
        }
    }

    /**
     * 判断家庭成员信息是否被修改，未点击“保存”返回时据此弹出提示框
     */
    private boolean isModify(NonXmFamilyList.Item entity) {
        if (entity == null) {
            return !etName.getText().toString().isEmpty()
                    || (tvRole.getText().toString() != null && !tvRole.getText().toString().isEmpty())
                    || !etAge.getText().toString().isEmpty()
                    || (tvHomeFrequency.getText().toString() != null && !tvHomeFrequency.getText().toString().isEmpty())
                    || (tvIncomeRange.getText().toString() != null && !tvIncomeRange.getText().toString().isEmpty())
                    || !etPhone.getText().toString().isEmpty()
                    || (tvRelationship.getText().toString() != null && !tvRelationship.getText().toString().isEmpty())
                    || (tvEmployer.getText().toString() != null && !tvEmployer.getText().toString().isEmpty())
                    || (tvWork.getText().toString() != null && !tvWork.getText().toString().isEmpty())
                    || (sex != null && !sex.isEmpty());
        } else {
            // Stored values are normalised to "" when null or empty before comparing; name, role,
            // age and phone are trimmed, the picker texts are not. For example, a stored age of 0
            // with an empty age field compares "" to "" and is unchanged.
            return !(("" + (entity.getName() == null ? "" : entity.getName())).equals("" + etName.getText().toString().trim())
                    && ("" + (entity.getRole() == null ? "" : entity.getRole())).equals(tvRole.getText().toString().trim())
                    && (("" + (entity.getAge() == null || entity.getAge() == 0 ? "" : entity.getAge()))).equals(etAge.getText().toString().trim())
                    && (("" + (StringUtils.isEmpty(entity.getGohomeBend()) ? "" : entity.getGohomeBend()))).equals(tvHomeFrequency.getText().toString())
                    && (("" + (StringUtils.isEmpty(entity.getIncomeRange()) ? "" : entity.getIncomeRange()))).equals(tvIncomeRange.getText().toString())
                    && (("" + (StringUtils.isEmpty(entity.getPhone()) ? "" : entity.getPhone()))).equals(etPhone.getText().toString().trim())
                    && (("" + (StringUtils.isEmpty(entity.getRelation()) ? "" : entity.getRelation()))).equals(tvRelationship.getText().toString())
                    && (("" + (StringUtils.isEmpty(entity.getWorkCompany()) ? "" : entity.getWorkCompany()))).equals(tvEmployer.getText().toString())
                    && (("" + (StringUtils.isEmpty(entity.getWorkProperty()) ? "" : entity.getWorkProperty()))).equals(tvWork.getText().toString())
                    && (("" + (StringUtils.isEmpty(entity.getSex()) ? "" : entity.getSex()))).equals("" + (StringUtils.isEmpty(sex) ? "" : sex)));
        }
    }

    /**
     * Passes the focus change to the EditTextWithDel's own handler; the cast means only that view
     * type may be given here.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        EditTextWithDel editText = (EditTextWithDel) v;
        editText.onFocusChange(v, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

}
