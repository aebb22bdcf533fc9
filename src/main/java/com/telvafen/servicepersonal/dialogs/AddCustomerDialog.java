/*
 * Dialog form that adds a customer from CustomerListActivity, collecting name, sex, phone, ID
 * number and remark, with inline error labels and a clear icon per field. Focus changes restyle
 * the four field frames so that the touched one gets the entered background, and one text watcher
 * tracks whether the name and ID fields hold text. Pressing complete checks the inputs in a fixed
 * order. When they pass, birthday and age are taken from the ID number, and a duplicate-phone
 * request decides between showing a RepeatNumberDialog and posting the customer directly. A
 * successful post hands the new customer back to the activity as an OK result.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.BasicInfoEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.RepeatPhoneEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.IdcardValidator;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.ButtonSelector;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implementing TextWatcher on the dialog lets a single listener serve two fields; afterTextChanged
 * tells them apart by which Editable it receives.
 */
public class AddCustomerDialog extends Dialog implements TextWatcher {
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.iv_coustomer_name)
    ImageView ivCoustomerName;
    @BindView(R.id.ll_customer_name)
    LinearLayout llCustomerName;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @BindView(R.id.iv_coustomer_phone)
    ImageView ivCoustomerPhone;
    @BindView(R.id.ll_customer_phone)
    LinearLayout llCustomerPhone;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_error_coustomr_name)
    TextView tvErrorCustoemrName;
    @BindView(R.id.tv_error_coustomr_sex)
    TextView tvErrorCustoemrSex;
    @BindView(R.id.tv_error_number)
    TextView tvErrorNumber;
    @BindView(R.id.et_customer_idCard)
    EditText etCustomerIdCard;
    @BindView(R.id.iv_coustomer_idCard)
    ImageView ivCustomerIdCard;
    @BindView(R.id.ll_customer_idCard)
    LinearLayout llCustomerIdCard;
    @BindView(R.id.et_customer_remark)
    EditText etCustomerRemark;
    @BindView(R.id.iv_customer_remark)
    ImageView ivCustomerRemark;
    @BindView(R.id.ll_customer_remark)
    LinearLayout llCustomerRemark;
    @BindView(R.id.tv_error_IdCard)
    TextView tvErrorIdCard;
    private RepeatNumberDialog mRepeatNumberDialog;
    /**
     * Total duplicate count from the repeat-phone response, kept as a string so it can be passed
     * to RepeatNumberDialog.
     */
    private String StrSum;
    private CustomerListActivity context;
    String name;
    String sex;
    /**
     * age and birthday start empty and are filled only by setAge, so a customer without an ID
     * number is posted with empty values unless an earlier attempt set them.
     */
    String age = "";
    String birthday = "";
    String phoneNumber;
    String idCard;
    String remark;
    /**
     * These flags record whether a field holds text; on focus gain they decide whether that
     * field's clear icon comes back.
     */
    boolean haveName = false;
    boolean haveNumber = false;
    boolean haveIdCard = false;
    /**
     * Duplicate matches from the latest repeat-phone response; cleared and refilled on each
     * non-empty result, then handed to RepeatNumberDialog.
     */
    List<RepeatPhoneEntity.ListBean> HospitalInfo = new ArrayList<>();


    /**
     * The constructor takes the concrete CustomerListActivity because the dialog calls its
     * progress and toast methods and sets its result. initView runs here, so all bound views exist
     * before the first show.
     */
    public AddCustomerDialog(CustomerListActivity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        initView();
    }

    public void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_add_customer, null);
        // Binding uses the inflated view, so every @BindView field is set before setContentView
        // and before the styling calls below.
        ButterKnife.bind(this, mView);
        setContentView(mView);

        //设置按钮的大小跟属性
        int corner = MaDensityUtils.dp2px(context, 4);
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        llDialog.setLayoutParams(dialogParams);
        // Rounds the whole dialog box with a 4dp radius on a white background.
        ButtonSelector.setCorner(context, llDialog, corner, R.color.white);

        // Eight radii, two per corner: the first two corners stay square and the last two take the
        // same 4dp radius as the dialog box.
        float[] back = new float[8];
        back[0] = 0f;
        back[1] = 0f;
        back[2] = 0f;
        back[3] = 0f;
        back[4] = corner;
        back[5] = corner;
        back[6] = corner;
        back[7] = corner;
        ButtonSelector.setCorner(context, tvComplete, back, R.color.color_app_65acff, R.color.color_app_selected_518ACC, R.color.color_app_65acff);
        ButtonSelector.setTextColorSelector(context, tvComplete, R.color.white,
                R.color.color_app_typeface_CCCCCC, R.color.white);

        // Only the name and ID fields get the watcher; afterTextChanged handles those two.
        etCustomerName.addTextChangedListener(this);
        etCustomerIdCard.addTextChangedListener(this);
    }

    /**
     * Runs on both focus gain and focus loss. Each case ends by giving its own frame the entered
     * background and the other three the not-entered one, whatever hasFocus is.
     */
    @OnFocusChange({R.id.et_customer_name, R.id.et_customer_phone, R.id.et_customer_remark, R.id.et_customer_idCard})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_customer_name:
                if (hasFocus) {
                    if (haveName) {
                        ivCoustomerName.setVisibility(View.VISIBLE);
                    } else {
                        ivCoustomerName.setVisibility(View.GONE);
                    }
                    etCustomerName.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                } else {
                    // On losing focus an empty name shows the name error and a filled one hides
                    // it, so the error shows up before complete is pressed.
                    if (etCustomerName.getText().toString().length() > 0) {
                        tvErrorCustoemrName.setVisibility(View.GONE);
                    } else {
                        tvErrorCustoemrName.setVisibility(View.GONE);
                        tvErrorCustoemrName.setVisibility(View.VISIBLE);
                    }

                    ivCoustomerName.setVisibility(View.GONE);
                    etCustomerName.setTextColor(context.getResources().getColor(R.color.color_content_515559));
                }
                setBackgroundResourceWithPadding(llCustomerName, R.drawable.shape_edit_entered);
                setBackgroundResourceWithPadding(llCustomerPhone, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerIdCard, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerRemark, R.drawable.shape_edit_not_entered);
                break;
            case R.id.et_customer_phone:
                if (hasFocus) {
                    if (haveNumber) {
                        ivCoustomerPhone.setVisibility(View.VISIBLE);
                    } else {
                        ivCoustomerPhone.setVisibility(View.GONE);
                    }
                    etCustomerPhone.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                } else {
                    ivCoustomerPhone.setVisibility(View.GONE);
                    etCustomerPhone.setTextColor(context.getResources().getColor(R.color.color_content_515559));
                }
                // The phone error label is hidden on any focus change of the phone field, so a
                // shown error clears once the user returns to it.
                tvErrorNumber.setVisibility(View.GONE);
                setBackgroundResourceWithPadding(llCustomerName, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerIdCard, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerPhone, R.drawable.shape_edit_entered);
                setBackgroundResourceWithPadding(llCustomerRemark, R.drawable.shape_edit_not_entered);
                break;
            case R.id.et_customer_idCard:
                if (hasFocus) {
                    if (haveIdCard) {
                        ivCustomerIdCard.setVisibility(View.VISIBLE);
                    } else {
                        ivCustomerIdCard.setVisibility(View.GONE);
                    }
                    etCustomerIdCard.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                } else {
                    ivCustomerIdCard.setVisibility(View.GONE);
                    etCustomerIdCard.setTextColor(context.getResources().getColor(R.color.color_content_515559));
                }
                tvErrorIdCard.setVisibility(View.GONE);
                setBackgroundResourceWithPadding(llCustomerName, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerPhone, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerIdCard, R.drawable.shape_edit_entered);
                setBackgroundResourceWithPadding(llCustomerRemark, R.drawable.shape_edit_not_entered);
                break;
            case R.id.et_customer_remark:
                // Remark has no has-text flag, so this case only ever hides its clear icon.
                if (hasFocus) {
                    etCustomerRemark.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                } else {
                    ivCustomerRemark.setVisibility(View.GONE);
                    etCustomerRemark.setTextColor(context.getResources().getColor(R.color.color_content_515559));
                }
                setBackgroundResourceWithPadding(llCustomerName, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerPhone, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerIdCard, R.drawable.shape_edit_not_entered);
                setBackgroundResourceWithPadding(llCustomerRemark, R.drawable.shape_edit_entered);
                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_coustomer_name, R.id.iv_coustomer_phone,
            R.id.iv_coustomer_idCard,
            R.id.iv_man, R.id.tv_man, R.id.iv_woman, R.id.tv_woman, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_coustomer_name:
                etCustomerName.setText("");
                ivCoustomerName.setVisibility(View.GONE);
                break;
            case R.id.iv_coustomer_idCard:
                etCustomerIdCard.setText("");
                ivCustomerIdCard.setVisibility(View.GONE);
                break;
            case R.id.iv_coustomer_phone:
                etCustomerPhone.setText("");
                ivCoustomerPhone.setVisibility(View.GONE);
                break;
            case R.id.iv_man:
            case R.id.tv_man:
                // sex holds the localized label, which is the exact value posted later; it stays
                // null until a choice is made, and that fails the sex check on complete.
                sex = context.getString(R.string.male);
                ivMan.setImageResource(R.mipmap.icon_sex0_s);
                tvMan.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                ivWoman.setImageResource(R.mipmap.icon_sex1_n);
                tvWoman.setTextColor(context.getResources().getColor(R.color.color_input_adb4bc));
                tvErrorCustoemrSex.setVisibility(View.GONE);
                break;
            case R.id.iv_woman:
            case R.id.tv_woman:
                sex = context.getString(R.string.female);
                ivMan.setImageResource(R.mipmap.icon_sex0_n);
                tvMan.setTextColor(context.getResources().getColor(R.color.color_input_adb4bc));
                ivWoman.setImageResource(R.mipmap.icon_sex1_s);
                tvWoman.setTextColor(context.getResources().getColor(R.color.color_app_bar_232425));
                tvErrorCustoemrSex.setVisibility(View.GONE);
                break;
            case R.id.tv_complete:
                // The trimmed values are kept in fields because setAge, repeatNumberInfo and
                // postModifyInfo read them after this handler returns.
                name = etCustomerName.getText().toString().trim();
                phoneNumber = etCustomerPhone.getText().toString().trim();
                idCard = etCustomerIdCard.getText().toString().trim();
                // Checks run in order and stop at the first failure: name, then sex, then at least
                // one of phone or ID, then phone format if a phone is given, then ID validity if
                // an ID is given. For example, name and sex filled with phone and ID both empty
                // shows the contact-number error on the phone field.
                if (MaStringUtil.isEmpty(name)) {
                    etCustomerName.setFocusable(true);
                    etCustomerName.setFocusableInTouchMode(true);
                    etCustomerName.requestFocus();
                    tvErrorCustoemrName.setVisibility(View.VISIBLE);
                } else if (MaStringUtil.isEmpty(sex)) {
                    tvErrorCustoemrSex.setVisibility(View.VISIBLE);
                    tvErrorCustoemrName.setVisibility(View.GONE);
                } else if (MaStringUtil.isEmpty(phoneNumber) && MaStringUtil.isEmpty(idCard)) {
                    etCustomerPhone.setFocusable(true);
                    etCustomerPhone.setFocusableInTouchMode(true);
                    etCustomerPhone.requestFocus();
                    tvErrorCustoemrName.setVisibility(View.GONE);
                    tvErrorNumber.setVisibility(View.VISIBLE);
                    tvErrorNumber.setText(R.string.customer_input_customer_contact_number);
                } else if (!MaStringUtil.isEmpty(phoneNumber) && !MaStringUtil.isMobileOrPhone(phoneNumber)) {
                    etCustomerPhone.setFocusable(true);
                    etCustomerPhone.setFocusableInTouchMode(true);
                    etCustomerPhone.requestFocus();
                    tvErrorCustoemrName.setVisibility(View.GONE);
                    tvErrorNumber.setVisibility(View.VISIBLE);
                    tvErrorNumber.setText("联系电话格式错误，手机号为11位纯数字，固话为11-12位纯数字，且必须带区号。");
                } else if (!MaStringUtil.isEmpty(idCard) && !IdcardValidator.isValidatedAllIdcard(idCard)) {
                    etCustomerIdCard.setFocusable(true);
                    etCustomerIdCard.setFocusableInTouchMode(true);
                    etCustomerIdCard.requestFocus();
                    tvErrorCustoemrName.setVisibility(View.GONE);
                    tvErrorNumber.setVisibility(View.GONE);
                    tvErrorIdCard.setVisibility(View.VISIBLE);
                    tvErrorIdCard.setText("证件号码格式不正确");
                } else {
                    tvErrorCustoemrName.setVisibility(View.GONE);
                    tvErrorNumber.setVisibility(View.GONE);
                    tvErrorIdCard.setVisibility(View.GONE);
                    // Birthday and age are derived only when an ID is present, and it has already
                    // passed the validity check above.
                    if (!MaStringUtil.isEmpty(idCard)) {
                        setAge();
                    }

                    // Posting happens later, either from this request's response or from
                    // RepeatNumberDialog's confirm button.
                    repeatNumberInfo();
                }
                break;
        }
    }

    /**
     * setBackgroundResource can replace the view's padding with the drawable's own padding, so the
     * four values are saved first and restored afterwards.
     */
    public void setBackgroundResourceWithPadding(View view, int resid) {
        int bottom = view.getPaddingBottom();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int left = view.getPaddingLeft();
        view.setBackgroundResource(resid);
        view.setPadding(left, top, right, bottom);
    }

    /**
     * 联系人电话
     */
    public void onCustomerPhoneChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            ivCoustomerPhone.setVisibility(View.VISIBLE);
            haveNumber = true;
        } else {
            ivCoustomerPhone.setVisibility(View.GONE);
            haveNumber = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Identity comparison works because each EditText's getText returns the Editable that is
     * passed to its watchers.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == etCustomerName.getText()) {
            if (s.length() > 0) {
                ivCoustomerName.setVisibility(View.VISIBLE);
                haveName = true;
            } else {
                haveName = false;
                ivCoustomerName.setVisibility(View.GONE);
            }
        } else if (s == etCustomerIdCard.getText()) {
            if (s.length() > 0) {
                ivCustomerIdCard.setVisibility(View.VISIBLE);
                haveIdCard = true;
            } else {
                haveIdCard = false;
                ivCustomerIdCard.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The birth date is cut out of the ID by position. With 15 characters, characters 6 to 11 give
     * a two-digit year prefixed with "19" (int 19 concatenated with the string), then month and
     * day: "900512" becomes 1990-05-12. Any other length takes the 18-character layout, where
     * characters 6 to 13 such as "19900512" give 1990-05-12.
     */
    public void setAge() {
        if (idCard.length() == 15) {
            String year = 19 + idCard.substring(6, 8);
            String birthdayTime = year + "-" +
                    idCard.substring(8, 10) + "-" +
                    idCard.substring(10, 12);
            birthday = birthdayTime;
            // The age comes from the same year-month-day string stored in birthday, so the two
            // posted values always match.
            age = MaDateUtil.getAge(birthdayTime);
        } else {
            String year = idCard.substring(6, 10);
            String birthdayTime = year + "-" +
                    idCard.substring(10, 12) + "-" +
                    idCard.substring(12, 14);
            birthday = birthdayTime;
            age = MaDateUtil.getAge(birthdayTime);
        }

    }


    /**
     * Posts the new customer with the token, or an empty string if there is none. The ID and
     * remark are read straight from the fields rather than from the trimmed idCard, and the phone
     * goes out with a trailing semicolon in otherPhones. Tagging with this dialog lets requests be
     * cancelled by tag.
     */
    public void postModifyInfo() {
        context.showProgress();
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_CUSTOMER_BASIC_INFO)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("name", name)
                .addParams("sex", sex)
                .addParams("isXiamen", BaseApplication.userInfo.isXiamen() + "")
                .addParams("idType", "身份证")
                .addParams("age", age)
                .addParams("birthday", birthday)
                .addParams("otherPhones", phoneNumber + ";")
                .addParams("idCard", etCustomerIdCard.getText().toString())
                .addParams("remark", etCustomerRemark.getText().toString())
                .build()
                .execute(new Callback<BasicInfoEntity>() {
                    @Override
                    public BasicInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonStr = response.body().string();
                        BasicInfoEntity basicInfoEntity = new Gson().fromJson(jsonStr, BasicInfoEntity.class);
                        return basicInfoEntity;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", "" + e.toString());
                        context.closeProgress();
                        // Bring the form back with its inputs so the user can retry.
                        if (!context.isFinishing()) {
                            AddCustomerDialog.this.show();
                        }
                    }

                    @Override
                    public void onResponse(BasicInfoEntity response, int id) {
                        // Progress is closed before success is checked, so it clears on both
                        // outcomes. onError also closes it and shows the form again.
                        context.closeProgress();
                        if (response.isSuccess()) {
                            CustomerListEntity mCustomerListEntity = new CustomerListEntity();
                            // Customer is an inner class of CustomerListEntity, so an outer
                            // instance is needed to create it.
                            CustomerListEntity.Customer customer = mCustomerListEntity.new Customer();
                            customer.setName(response.getEntity().getName());
                            customer.setSex(response.getEntity().getSex());
                            // The phone number is taken from the local input; only name, sex and
                            // id come from the response.
                            customer.setMobilePhone(phoneNumber);
                            customer.setId(Long.valueOf(response.getEntity().getId()));
                            // The new customer is returned to the activity with RESULT_OK.
                            ActivityUtils.setResult(context, Activity.RESULT_OK
                                    , customer);
                        } else {
                            context.showToast(response.getMessage());
                        }

                    }
                });
    }

    /**
     * 重复号码Dialog
     */
    public void repeatNumberInfo() {
        context.showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_REPEATPHONE)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("mobilePhone", phoneNumber)
                .build()
                .execute(new Callback<RepeatPhoneEntity>() {
                    @Override
                    public RepeatPhoneEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonStr = response.body().string();
                        RepeatPhoneEntity mRepeatPhoneEntity = new Gson().fromJson(jsonStr, RepeatPhoneEntity.class);
                        return mRepeatPhoneEntity;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", "" + e.toString());
                        // On a network error the progress closes and nothing is posted; the form
                        // stays visible with its inputs.
                        context.closeProgress();
                    }

                    @Override
                    public void onResponse(RepeatPhoneEntity response, int id) {
                        context.closeProgress();
                        if (response.isSuccess()) {
                            // A non-empty match list shows the duplicate dialog and hides this
                            // form. hide rather than dismiss keeps the inputs for the cancel path.
                            // An empty list posts straight away.
                            if (response.getList().size() > 0) {
                                // The total count from the response is what the duplicate dialog
                                // displays; it is taken from totalCount, not from the list size.
                                StrSum = response.getTotalCount() + "";
                                HospitalInfo.clear();
                                HospitalInfo.addAll(response.getList());
                                showRepeatNumberDialog();
                                AddCustomerDialog.this.hide();
                            } else {
                                postModifyInfo();
                            }
                        } else {
                            // A failed check shows the server message and posts nothing, so the
                            // user can press complete again.
                            context.showToast(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 显示重复号码对话框
     */
    public void showRepeatNumberDialog() {
        // A new dialog is built on every call and gets the current match list, the count and the
        // phone as typed, untrimmed.
        mRepeatNumberDialog = new RepeatNumberDialog(context, true, HospitalInfo);
        mRepeatNumberDialog.setCanceledOnTouchOutside(false);
        mRepeatNumberDialog.setStrSum(StrSum);
        mRepeatNumberDialog.setPhoneNumber(etCustomerPhone.getText().toString());
        Window win = mRepeatNumberDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The dialog window is placed at the screen center.
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        mRepeatNumberDialog.showRepeatNumberDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Confirm creates the customer despite the duplicates, then dismisses both
                    // dialogs.
                    case R.id.tv_sure:
                        postModifyInfo();
                        mRepeatNumberDialog.dismiss();
                        dismiss();
                        break;
                    // Cancel closes the duplicate dialog and shows the hidden form again with its
                    // inputs still filled.
                    case R.id.tv_cancel:
                        mRepeatNumberDialog.dismiss();
                        AddCustomerDialog.this.show();
                        break;
                }
            }
        });
    }
}
