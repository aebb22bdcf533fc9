/*
 * Settings screen with entries for changing the password, opening the agreement page, checking for
 * updates and signing out. The update check posts to the version endpoint and parses the JSON
 * reply with Gson into mApkUpdateData. It then compares the server version with the installed
 * version name before offering an update. Sign-out first asks for confirmation, then starts a
 * SettingPresenter with the saved token and this activity as its view. The presenter drives the
 * loading, prompt and error callbacks, and signOutSuccess wipes the cached user state and returns
 * to the sign-in screen.
 */
package com.telvafen.servicepersonal.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pgyersdk.update.PgyUpdateManager;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ApkBeanResult;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.login.AgreementActivity;
import com.telvafen.servicepersonal.login.SignInActivity;
import com.telvafen.servicepersonal.mine.presenter.SettingContract;
import com.telvafen.servicepersonal.mine.presenter.SettingPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.LogUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.tv_app_version_name)
    TextView tvAppVersionName;
    SettingContract.Presenter mPresenter;
    /**
     * Holds the last successful update-check reply. It stays null until a reply arrives, and while
     * it is null displayUpdateAppDialog does nothing.
     */
    private ApkBeanResult.AppversionBean mApkUpdateData = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        // The installed version name gets a trailing space before it is formatted into the version
        // label string.
        tvAppVersionName.setText(getString(R.string.app_version_name, getAppVersionName() + " "));
    }

    @Override
    public int setTitleResource() {
        return R.string.setting_title;
    }

    @OnClick({R.id.tv_modify_password, R.id.tv_conceal, R.id.tv_app_update, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password:
                ActivityUtils.overlay(this, ModifyPasswordActivity.class);
                break;

            case R.id.tv_conceal:
                ActivityUtils.overlay(this, AgreementActivity.class);
                break;

            case R.id.tv_app_update:
                getUpdateVersion();
                break;

            case R.id.tv_exit:
                exitAppDialog();
                break;
        }
    }

    /**
     * 获取最新的版本号接口
     */
    protected void getUpdateVersion() {
        // The request is tagged with this activity and sends fixed versionType and osType
        // parameters.
        OkHttpUtils
                .post()
                .url(new Method().POST_UPDATE_VERSION)
                .tag(this)
                .addParams("versionType", "zhulao")
                .addParams("osType", "android")
                .build()
                .execute(new Callback<ApkBeanResult>() {
                    @Override
                    public ApkBeanResult parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read as a string and mapped onto ApkBeanResult. An
                        // exception thrown here never reaches onResponse, which only receives the
                        // returned value.
                        String string = response.body().string();
                        ApkBeanResult app = new Gson().fromJson(string, ApkBeanResult.class);
                        return app;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures reported here are only logged, and the user sees no message.
                        LogUtils.logError(e.toString());
                    }

                    @Override
                    public void onResponse(ApkBeanResult response, int id) {
                        // A reply whose success flag is false is dropped without any message.
                        if (response.isSuccess()) {
                            mApkUpdateData = response.getAppversion();
                            displayUpdateAppDialog();
                        }
                    }
                });
    }

    private void displayUpdateAppDialog() {
        if (mApkUpdateData == null) return;
        // The installed version name is compared with the server's versionCode field, and an equal
        // or newer installed version means no update. For example, installed 1.2 against server
        // 1.2.0 compares equal and shows the toast, while 1.2 against 1.3 gives -1 and opens the
        // dialog.
        if (compareVersion(getAppVersionName(), mApkUpdateData.getVersionCode()) >= 0) {
            showToast("已经是最新版哦！");
            return;
        }
        // Only an isUpdate value of exactly 1 passes true as the second argument. Any other value
        // passes false.
        showUpdateApkDialog(mApkUpdateData.getUrl(), (mApkUpdateData.getIsUpdate() == 1) ? true : false);
    }

    /**
     * 退出账号的确定对话框
     */
    private void exitAppDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("是否退出账号?");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming creates a fresh presenter from the saved token, with this activity as
                // its view, and starts it.
                new SettingPresenter(BaseApplication.token, SettingActivity.this).start();
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The dialog cannot be cancelled, so back presses and outside taps do not dismiss it. One
        // of the two buttons must be chosen, and "否" just closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showErrorToast(Exception e) {
        // The RequestError is built from the exception and not kept.
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String msg) {
        // Unlike the info screens, an empty or null message is passed straight to showToast.
        showToast(msg);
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
    public void signOutSuccess() {
        // Drops the cached user, region and message count from the application class, then the
        // saved user record in preferences.
        BaseApplication.userInfo = null;
        BaseApplication.regionBean = null;
        BaseApplication.msgNumber = null;
        SharePreferencesUtil.clearUser(getApplicationContext());
        // Next the update manager is unregistered and the sign-in screen is started. Only after
        // that does AppManager finish its tracked activities. Last, the push alias is set to an
        // empty string with no callback.
        PgyUpdateManager.unRegister();
        ActivityUtils.forward(this, SignInActivity.class);
        AppManager.getAppManager().finishAllActivity();
        JPushInterface.setAlias(getApplicationContext(), "", null);
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 版本号比较
     *
     * @return 0代表相等，1代表version1大于version2，-1代表version1小于version2
     */
    private int compareVersion(String version1, String version2) {
        // Identical strings return 0 at once without any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        // Both strings are split on dots and each segment is read with Integer.parseInt, so a
        // non-numeric segment throws NumberFormatException out of this method.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // The loop walks the shared segments while they are equal. It stops at the first
        // difference, leaving it in diff, or at the shorter length with diff still 0. For 1.10
        // against 1.9 it stops at index 1 with diff 1, so the method returns 1.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // If all shared segments are equal, any nonzero extra segment decides the result. So 1.2.1
        // is newer than 1.2, while 1.2.0 equals 1.2.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of diff is returned, so 1.5 against 1.2 gives 1, not 3.
            return diff > 0 ? 1 : -1;
        }
    }
}
