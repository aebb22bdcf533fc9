/*
 * Lets the user change their mobile number. The field starts filled with the number from the
 * cached user info, and Save is enabled while the field is not empty. On Save, the trimmed input
 * must pass a phone-format check before the presenter sends it. When the change succeeds, the
 * cached user info is updated and the new number is returned to the calling screen.
 */
package com.telvafen.servicepersonal.mine;

import android.text.TextUtils;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.mine.presenter.ModifyPhoneContract;
import com.telvafen.servicepersonal.mine.presenter.ModifyPhonePresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnTextChanged;

/**
 * 修改手机号码
 *
 */

public class ModifyPhoneActivity extends BaseActivity implements ModifyPhoneContract.View {
    @BindView(R.id.et_phone_number)
    EditTextWithDel etPhoneNumber;

    private ModifyPhoneContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.save);
        setTvRightEnable(false);
    }

    /**
     * The field is filled before the presenter is created. The onTextChanged this triggers turns
     * Save on at once when a number is already stored.
     */
    @Override
    public void initData() {
        setMobilePhone();
        openInput(etPhoneNumber);
        new ModifyPhonePresenter(BaseApplication.token,this);

    }

    @Override
    public int setTitleResource() {
        return R.string.modify_phone_title;
    }

    @OnTextChanged(R.id.et_phone_number)
    public void onTextChanged(CharSequence s) {
        // The check uses untrimmed text, so spaces alone still enable Save; the format check on
        // Save then rejects them.
        if(!TextUtils.isEmpty(etPhoneNumber.getText().toString())){
            setTvRightEnable(true);
        }else{
            setTvRightEnable(false);
        }

    }
    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        // An invalid number shows a toast and returns early, so no request is sent.
        if(!MaStringUtil.isMobileOrPhone(etPhoneNumber.getText().toString().trim())){
            showToast(R.string.modify_phone_number_error);
            return;
        }
        mPresenter.modifyPhoneNumber(etPhoneNumber.getText().toString().trim());

    }

    /**
     * 设置初始显示的手机号
     */
    public void setMobilePhone() {

        // Reads from the app-wide user info, so userInfo must already be loaded when this screen
        // opens.
        etPhoneNumber.setText(BaseApplication.userInfo.getMobilePhone());
    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(this,e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    /**
     * The cached number is updated first, so screens that read userInfo see the new number, and it
     * is then handed back as the result.
     */
    @Override
    public void finishActivity() {
        //设置手机号码
        BaseApplication.userInfo.setMobilePhone(etPhoneNumber.getText().toString().trim());
        //返回结果给上一页
        ActivityUtils.setResult(this,RESULT_OK,etPhoneNumber.getText().toString().trim());
    }

    @Override
    public void showLoadingView() {
        showProgress();
    }

    @Override
    public void closeLoaddingView() {
        closeProgress();
    }

    @Override
    public void setPresenter(ModifyPhoneContract.Presenter presenter) {
        mPresenter =presenter;
    }
}
