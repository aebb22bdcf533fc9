/*
 * Collects an account name and a password, checks that neither is empty, and passes them with the
 * push registration id and the latest coordinates to the SignContract presenter. The presenter
 * answers through signInSuccess, signInFailure, displayPrompt or showErrorToast. mPresenter is
 * assigned only in setPresenter, so the click handler depends on that call having been made after
 * SignPresenter is constructed in initData. The location arrives asynchronously through
 * myLocation. Until a network or GPS fix arrives, empty strings are sent. On success, the
 * credentials, token and user info are stored before the main screen opens.
 */
package com.telvafen.servicepersonal.login;

import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.SignInEntity;
import com.telvafen.servicepersonal.login.presenter.SignContract;
import com.telvafen.servicepersonal.login.presenter.SignPresenter;
import com.telvafen.servicepersonal.main.MainActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.BaiduMapUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

/**
 * 登录页面
 */
public class SignInActivity extends BaseActivity implements SignContract.View, BaiduMapUtils.MyLocationListener {
    @BindView(R.id.et_username)
    EditTextWithDel etUsername;
    @BindView(R.id.et_password)
    EditTextWithDel etPassword;

    private SignContract.Presenter mPresenter;
    /**
     * Stay empty until a network or GPS fix is reported, and are sent as-is in that case.
     */
    private String longitude = "";
    private String latitude = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        setTitleName("登录");
        //登录页为根页面，不显示返回
        setCivLeftVisible(View.GONE);
        // Prefills the remembered account and puts the cursor after its last character.
        String user = SharePreferencesUtil.getUser(this);
        if (user != null) {
            etUsername.setText(user);
            etUsername.setSelection(user.length());
        }
    }

    @Override
    public void initData() {
        // The new presenter is not kept here. It is reached only through setPresenter.
        new SignPresenter(BaseApplication.token, this);
        // The location request starts together with the page, so a fix may not have arrived by the
        // time the user signs in.
        BaiduMapUtils.getInstance().requestLocation(this);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void myLocation(BDLocation location) {
        // Other location types and a null location are ignored, which leaves the previous
        // coordinates in place.
        if (location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeGpsLocation)) {
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";
        }
    }

    @OnClick(R.id.btn_sign_in)
    public void onClick() {
        // Only the account name is trimmed. Leading or trailing spaces in the password are sent as
        // typed.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Hides the keyboard and shows progress. The success, failure and error callbacks each
        // close the progress again.
        hideInput(etPassword);
        showProgress();
        mPresenter.signIn(username, password, JPushInterface.getRegistrationID(getApplicationContext()), longitude, latitude);
    }

    /**
     * 与 LoadingActivity 自动登录成功后的处理一致
     */
    @Override
    public void signInSuccess(SignInEntity entity, String username, String password) {
        closeProgress();
        //设置极光推送别名
        JPushInterface.setAlias(getApplicationContext(), username, null);
        //保存账号密码到本地
        SharePreferencesUtil.setUsername(getApplicationContext(), username, password);
        //保存token至本地
        SharePreferencesUtil.setToken(getApplicationContext(), entity.getEntity().getToken());
        //保存 用户信息
        BaseApplication.userInfo = entity.getEntity2();
        // Starts the service before moving to MainActivity.
        openService();
        ActivityUtils.forward(this, MainActivity.class);
    }

    @Override
    public void signInFailure(SignInEntity entity) {
        // Only stops the progress. Any message for the user arrives separately through
        // displayPrompt.
        closeProgress();
    }

    @Override
    public void displayPrompt(String msg) {
        // Empty or null messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        // Closes progress before the base class shows the error, so a failed request does not
        // leave the indicator running.
        closeProgress();
        super.showErrorToast(e);
    }

    @Override
    public void setPresenter(SignContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Back calls exit() instead of returning to a previous screen.
        exit();
    }
}
