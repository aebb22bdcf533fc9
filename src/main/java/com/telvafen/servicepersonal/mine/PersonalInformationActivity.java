/*
 * Shows the signed-in user's account, name, sex and phone number, and opens another screen to
 * change the phone number. Each onStart builds a fresh PersonalInfoPresenter with this activity as
 * its view. The presenter calls back through setPresenter, displayPrompt and refreshView.
 * refreshView takes the account from saved preferences and the other fields from the shared
 * BaseApplication.userInfo. A successful phone change writes the returned number straight into its
 * text view.
 */
package com.telvafen.servicepersonal.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.mine.presenter.PersonalInfoContract;
import com.telvafen.servicepersonal.mine.presenter.PersonalInfoPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class PersonalInformationActivity extends BaseActivity implements PersonalInfoContract.View {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    private PersonalInfoContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new presenter is created on every start, so coming back to this screen, for example
        // from the phone-change screen, starts the data load again.
        new PersonalInfoPresenter(this).start();
    }

    @Override
    public int setTitleResource() {
        return R.string.personal_info_title;
    }

    @OnClick(R.id.ll_user_phone)
    public void onClick() {
        // Request code 1 must match the check in onActivityResult.
        ActivityUtils.startForResult(this, ModifyPhoneActivity.class, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored. Only RESULT_OK with code 1 updates the phone
        // field, using the extra that ActivityUtils reads from the result intent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String phoneNumber = ActivityUtils.getStringExtra(data);
            tvUserPhone.setText(phoneNumber);
        }
    }

    @Override
    public void displayPrompt(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void refreshView() {
        tvAccount.setText(SharePreferencesUtil.getUser(this));
        // When userInfo is null only the account line is filled, and the other three views keep
        // the text they already had.
        if (BaseApplication.userInfo != null) {
            tvUserName.setText(BaseApplication.userInfo.getName());
            tvUserSex.setText(BaseApplication.userInfo.getSex());
            tvUserPhone.setText(BaseApplication.userInfo.getMobilePhone());
        }
    }

    @Override
    public void setPresenter(PersonalInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
