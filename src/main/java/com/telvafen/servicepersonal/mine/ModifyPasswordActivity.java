/*
 * Lets the user change their password. It enables the Save button only while the old, new and
 * confirm fields all hold text. Before sending the change, it checks the input on the device
 * against the password kept in shared preferences and against length and format rules. Errors are
 * shown through red frames and messages under the fields. The presenter is built in initData and
 * stored through setPresenter. Once the change succeeds, the stored user is cleared and the app
 * goes back to the sign-in screen.
 */
package com.telvafen.servicepersonal.mine;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.login.SignInActivity;
import com.telvafen.servicepersonal.mine.presenter.ModifyPasswordContract;
import com.telvafen.servicepersonal.mine.presenter.ModifyPasswordPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

/**
 * 修改密码
 *
 */

public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.View {

    @BindView(R.id.et_password)
    EditTextWithDel etPassword;
    @BindView(R.id.et_new_password)
    EditTextWithDel etNewPassword;
    @BindView(R.id.et_confirmation_password)
    EditTextWithDel etConfirmationPassword;
    @BindView(R.id.ll_new_password)
    LinearLayout llNewPassword;
    @BindView(R.id.tv_err_new_password)
    TextView tvErrNewPassword;
    @BindView(R.id.tv_err_old_password)
    TextView tvErrOldPassword;

    /**
     * Filled only through setPresenter. onClickRight uses it, so it must be set before the user
     * can press Save.
     */
    private ModifyPasswordContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    /**
     * Save starts disabled; onTextChanged turns it on once all three fields have text.
     */
    @Override
    public void initView() {
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.save);
        setTvRightEnable(false);
        initNewPasswordView();
        // Returning false means the touch is not consumed, so the field still gets focus and
        // places its cursor after the keyboard opens.
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 弹出软键盘
                openInput(v);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        new ModifyPasswordPresenter(BaseApplication.token,this);
    }

    @Override
    public int setTitleResource() {
        return R.string.Modify_password_title;
    }

    /**
     *  设置新密码的提示信息的颜色大小
     */
    private void initNewPasswordView() {
        // Styles the hint from character 5 to its end in a smaller, lighter font. The first five
        // characters keep the default hint style, so this string resource needs at least five
        // characters or setSpan throws.
        String str =getString(R.string.Modify_password_please_input_new);
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_title_b4c6db)), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(MaDensityUtils.sp2px(this,11)), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        etNewPassword.setHint(style);
    }

    /**
     * Runs for edits in any of the three fields. The check uses untrimmed text, so a field holding
     * only spaces counts as filled here, though validation trims it later.
     */
    @OnTextChanged({R.id.et_password, R.id.et_new_password, R.id.et_confirmation_password})
    public void onTextChanged(CharSequence s) {
        if(!etPassword.getText().toString().isEmpty()&&
                !etNewPassword.getText().toString().isEmpty()&&
                !etConfirmationPassword.getText().toString().isEmpty()){
            setTvRightEnable(true);
        }else{
            setTvRightEnable(false);
        }

    }

    /**
     *@方法描述 光标改变事件
     */
    @OnFocusChange({R.id.et_password, R.id.et_new_password, R.id.et_confirmation_password})
    public void onFocusChange(View view, boolean focus) {

        // Passes the event on to the widget's own focus handling first, which the annotation-bound
        // listener would otherwise replace.
        if (view instanceof EditTextWithDel) {
            ((EditTextWithDel) view).onFocusChange(view, focus);
        }
        // The old password field has its own frame. The new and confirm fields share the
        // llNewPassword frame, so focusing either one highlights both.
        switch (view.getId()) {
            case R.id.et_password:
                etPassword.setBackgroundResource(R.drawable.shape_edit_entered);
                // Padding is set again after each background change, because a drawable background
                // can replace the view's padding.
                etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                        MaDensityUtils.dp2px(this,15f),0);
                llNewPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
                break;
            case R.id.et_new_password:
                etPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
                etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                        MaDensityUtils.dp2px(this,15f),0);
                llNewPassword.setBackgroundResource(R.drawable.shape_edit_entered);
                break;
            case R.id.et_confirmation_password:
                etPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
                etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                        MaDensityUtils.dp2px(this,15f),0);
                llNewPassword.setBackgroundResource(R.drawable.shape_edit_entered);
                break;
            default:
                etPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
                etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                        MaDensityUtils.dp2px(this,15f),0);
                llNewPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
                break;
        }
    }

    /**
     * 验证密码规则是否正确
     * @return true 正确可以修改,false 不正确不能修改
     */
    private boolean verifyingPasswordRules() {
        String oldPwd = etPassword.getText().toString().trim();
        String newPwd = etNewPassword.getText().toString().trim();
        String surePwd = etConfirmationPassword.getText().toString().trim();
        // Both error labels are hidden first, so only the result of this check is shown.
        tvErrOldPassword.setVisibility(View.GONE);
        tvErrNewPassword.setVisibility(View.GONE);
        // Compared with the trimmed input, so spaces around the typed old password are ignored.
        String passwrod = SharePreferencesUtil.getPassword(this);
        if(oldPwd.equals(passwrod)){
            if(oldPwd.length()>=6&&oldPwd.length()<=16){
                if(newPwd.length()>=8&&newPwd.length()<=16){
                    if(StringUtils.ispsd(newPwd)){
                        if(surePwd.equals(newPwd)){
                            return true;
                        }else{
                            llNewPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
                            tvErrNewPassword.setVisibility(View.VISIBLE);
                            tvErrNewPassword.setText(R.string.Modify_password_error_new_password);
                        }
                    }else {
                        llNewPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
                        tvErrNewPassword.setVisibility(View.VISIBLE);
                        tvErrNewPassword.setText(R.string.Modify_password_error_new_password_limit);
                    }
                }else{
                    llNewPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
                    tvErrNewPassword.setVisibility(View.VISIBLE);
                    tvErrNewPassword.setText(R.string.Modify_password_error_new_password_limit);
                }
            }else{
                etPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
                etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                        MaDensityUtils.dp2px(this,15f),0);
                tvErrOldPassword.setVisibility(View.VISIBLE);
                tvErrOldPassword.setText(R.string.Modify_password_error_old_password_limit);
            }
        }else{
            etPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
            etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                    MaDensityUtils.dp2px(this,15f),0);
            tvErrOldPassword.setVisibility(View.VISIBLE);
            tvErrOldPassword.setText(R.string.sign_in_error_password);
        }

        return false;
    }

    @Override
    public void onClickRight(View view) {
        // Clearing focus can fire onFocusChange, so the frames are reset after that. That way only
        // the error frames set by the validation below stay visible.
        super.onClickRight(view);
        etPassword.clearFocus();
        etNewPassword.clearFocus();
        etConfirmationPassword.clearFocus();
        etPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
        etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                MaDensityUtils.dp2px(this,15f),0);
        llNewPassword.setBackgroundResource(R.drawable.shape_edit_not_entered);
        if(verifyingPasswordRules()){
            // Sends the same trimmed values that the validation just checked.
            mPresenter.modifyPassword(etPassword.getText().toString().trim(),etNewPassword.getText().toString().trim());
        }

    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(getApplicationContext(),e);
    }

    /**
     * Server error messages are shown under the old password field, with that field framed in red.
     */
    @Override
    public void displayPrompt(String msg) {
        etPassword.setBackgroundResource(R.drawable.shape_edit_error_entered);
        etPassword.setPadding(MaDensityUtils.dp2px(this, 10f),0,
                MaDensityUtils.dp2px(this,15f),0);
        tvErrOldPassword.setVisibility(View.VISIBLE);
        tvErrOldPassword.setText(msg);
    }

    /**
     * Clears the saved user before opening sign-in, so the user must log in again with the new
     * password.
     */
    @Override
    public void finishActivity() {
        showToast(R.string.Modify_password_success);
        SharePreferencesUtil.clearUser(getApplicationContext());
        //跳转到登录页面
        ActivityUtils.forward(this,SignInActivity.class);
        AppManager.getAppManager().finishAllActivity();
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
    public void setPresenter(ModifyPasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
