/*
 * Abstract base for the app's screens, with setup, toolbar, feedback and permission helpers.
 * onCreate runs a fixed sequence: it restores the shared token, relaunches through LoadingActivity
 * when the app status reads 0, fixes portrait with no title, registers with AppManager, inflates
 * getLayoutId, binds views, styles the status bar, finds the toolbar views, sets the title, then
 * calls the subclass hooks initView and initData. The toolbar setters switch an icon slot and a
 * text slot in and out of view. requestPermissions stores a callback that runs either at once or
 * later from onRequestPermissionsResult, but only when every requested permission is granted.
 */
package com.telvafen.servicepersonal.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pgyersdk.update.PgyUpdateManager;
import com.umeng.analytics.MobclickAgent;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.app.AppVersionInfo;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.app.UpdateManger;
import com.telvafen.servicepersonal.applications.AppStatusManager;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.interf.BaseViewInterface;
import com.telvafen.servicepersonal.login.LoadingActivity;
import com.telvafen.servicepersonal.login.SignInActivity;
import com.telvafen.servicepersonal.main.MainActivity;
import com.telvafen.servicepersonal.services.LocationService;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface, Toolbar.OnMenuItemClickListener {
    /**
     * Reused by every requestPermissions call: it is cleared, then refilled with only the
     * permissions not yet held.
     */
    protected ArrayList<String> requestPermissions = new ArrayList<>();
    private TextView titleName;
    private ClickImageView civLeft;
    private TextView tvLeft, tvRight;
    protected LayoutInflater mInflater;
    protected LoadingDialog loadingDialog;
    private ClickImageView civRight,civsecond;
    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * the hint.
     */
    private long exitTime = 0L;
    /**
     * One Toast is kept and its text replaced, so quick successive messages update in place
     * instead of queueing.
     */
    private Toast toast = null;
    /**
     * Request code sent with ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult to pick out this class's own requests.
     */
    private int TASK_PERMISSION_REQUEST = 8848;
    /**
     * Callback from the most recent requestPermissions call; a newer call overwrites it.
     */
    private AfterObtainPermissions afterObtainPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            BaseApplication.token = savedInstanceState.getString("extras:token");
        }
        //app进程销毁后重新启动处理
        if (AppStatusManager.getInstance().getAppStatus() == 0) {
            reLoadApp();
        }

        super.onCreate(savedInstanceState);
        // The stored preference value replaces any token restored from the bundle above.
        BaseApplication.token = SharePreferencesUtil.getToken(BaseActivity.this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, so this stays above the layout
        // inflation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getAppManager().addActivity(this);
        // Runs before the layout is set, so subclasses can change window settings here.
        onBeforeSetContentLayout();
        // A layout id of 0 skips inflation; the toolbar fields then stay null and progress lookups
        // do nothing.
        if (getLayoutId() != 0) setContentView(getLayoutId());
        mInflater = getLayoutInflater();
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        initStatusBarCompat();
        initToolbar();
        // initToolbar must run first, because setTitleName writes to the titleName view that it
        // finds.
        setTitleName(setTitleResource());
        initView();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extras:token", BaseApplication.token);
    }

    /**
     * 供子类调用
     */
    protected void onBeforeSetContentLayout() {

    }

    /**
     * 重新启动app到主Activity
     */
    private void reLoadApp() {
        PgyUpdateManager.unRegister();    //解除蒲公英注册
        JPushInterface.setAlias(getApplicationContext(), "", null);
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 沉浸式设置
     */
    protected void initStatusBarCompat() {
        if (AppManager.getAppManager().currentActivity() instanceof MainActivity) {//这个主页设置了沉浸式效果，不用设置了
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and up, translucent bars are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is added, which setStatusBarColor needs before the colour takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Looks up the title and side views only when a layout exists and it contains R.id.toolbar;
     * otherwise every toolbar field stays null and the setters below would fail.
     */
    private void initToolbar() {
        if (getLayoutId() != 0) {
            RelativeLayout toolBar = (RelativeLayout) findViewById(R.id.toolbar);
            if (toolBar != null) {
                // Only API 19 and 20 get this change: a top padding equal to the status bar
                // height, plus a height of that padding and 48dp. For example, a 50px bar at
                // density 2 gives 50 + 96 = 146px.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    toolBar.setPadding(0, StatusBarCompat.getStatusBarHeight(this), 0, 0);
                    toolBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(this) + MaDensityUtils.dp2px(this, 48.0F)));
                }
                titleName = (TextView) findViewById(R.id.tv_title_name);
                civLeft = (ClickImageView) findViewById(R.id.civ_left);
                civRight = (ClickImageView) findViewById(R.id.civ_right);
                civsecond=(ClickImageView)findViewById(R.id.img_second);
                tvLeft = (TextView) findViewById(R.id.tv_left);
                tvRight = (TextView) findViewById(R.id.tv_right);
            }
        }
    }

    /**
     * This and the setters below need the toolbar views found by initToolbar.
     */
    protected void setTitleName(String title) {
        titleName.setText(title);
    }

    protected void setTitleName(int strRes) {
        // 0 means no title, so the existing text is left unchanged.
        if (strRes == 0) return;
        titleName.setText(strRes);
    }

    /**
     * The left icon and left text are mutually exclusive; showing one hides the other.
     */
    protected void setCivLeftImage(int image) {
        civLeft.setImageResource(image);
        civLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
    }

    protected void setTvLeftName(int strRes) {
        tvLeft.setText(strRes);
        tvLeft.setVisibility(View.VISIBLE);
        civLeft.setVisibility(View.GONE);
    }

    /**
     * Showing right text hides both right icons.
     */
    protected void setTvRightName(int strRes) {
        tvRight.setText(strRes);
        tvRight.setVisibility(View.VISIBLE);
        civRight.setVisibility(View.GONE);
        civsecond.setVisibility(View.GONE);
    }
    /**
     * The argument goes to setTextColor, so it is a colour value, not a string resource id.
     */
    protected void setTvRightColor(int strRes) {
        tvRight.setTextColor(strRes);
        tvRight.setVisibility(View.VISIBLE);
        civRight.setVisibility(View.GONE);
        civsecond.setVisibility(View.GONE);
    }
    protected TextView getTvRight(){
        return tvRight;
    }

    /*设置右侧文字是否可以点击*/
    protected void setTvRightEnable(boolean boo){
        tvRight.setEnabled(boo);
    }


    protected void setCivLeftVisible(int visiable) {
        civLeft.setVisibility(visiable);
    }

    protected void setTvLeftVisible(int visiable) {
        tvLeft.setVisibility(visiable);
    }

    /**
     * Changes visibility only, so the other right-side views keep their current state.
     */
    protected void setTvRightVisible(int visibilty){tvRight.setVisibility(visibilty);}
    protected void setCivRightImage(int image) {
        civRight.setImageResource(image);
        civRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    protected void setCivRightVisible(int visibility) {
        civRight.setVisibility(visibility);
    }

    public void onClickRight(View v) {

    }

    /**
     * Sets the visibility of the second right icon.
     */
    public void getCivsecond(int i){
        civsecond.setVisibility(i);
    }
    /**
     * Hides the right text but leaves civRight as it is.
     */
    public void setCivsecond(int image){
        civsecond.setImageResource(image);
        civsecond.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Intended as an onClick target for a back button.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the framework finish so AppManager's record of this activity is updated as
        // well.
        AppManager.getAppManager().finishActivityNoFinish(this);
    }

    /**
     * Two presses within 2000 ms quit the app. For example, a first press at t=10000 shows the
     * hint; a press at 11500 (1500 ms gap) exits; a press at 12500 (2500 ms gap) shows the hint
     * again and resets exitTime.
     */
    protected void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(R.string.click_one_exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            // Reports the process end to the analytics agent before AppManager closes everything.
            MobclickAgent.onKillProcess(this);
            AppManager.getAppManager().appExit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.gc();
    }

    /**
     * 显示土司。需要在主线程调用
     *
     * @param tips
     */
    public void showToast(String tips) {
        if (toast == null) {
            toast = Toast.makeText(this, tips, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tips);
        }
        toast.show();
    }

    /**
     * The string resource is resolved with getString when the existing toast is reused.
     */
    public void showToast(int res) {
        if (toast == null) {
            toast = Toast.makeText(this, res, Toast.LENGTH_SHORT);
        } else {
            toast.setText(getString(res));
        }
        toast.show();
    }

    public void hideInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view attached to this window works, because only its window token is used.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openInput(final View view) {
        // Runs 100 ms later on the main thread through the decor view; the view takes focus before
        // the keyboard is requested.
        getWindow().getDecorView().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    view.requestFocus();
                    imm.showSoftInput(view, 0);
                }
            }

        }, 100);
    }

    /**
     * The progress bar is looked up on each call; when there is no layout or no R.id.progressBar,
     * the call does nothing.
     */
    public void showProgress() {
        if (getLayoutId() != 0) {
            ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void closeProgress() {
        if (getLayoutId() != 0) {
            ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public String getAppVersionName() {
        return AppVersionInfo.getVersionName(this);
    }

    public int getAppVersionCode() {
        return AppVersionInfo.getVersionCode(this);
    }

    /**
     * Paired with MobclickAgent.onPause below so analytics can time each visit to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // titleName only supplies a window token; if no toolbar was found it is null and hideInput
        // returns early.
        hideInput(titleName);
    }

    private void updatePgy() {
    }

    public void showUpdateApkDialog(String url, boolean isForcedUpdates) {
        // The file name is built from the fixed prefix and the installed version name, for example
        // version 1.2.0 gives hxfw1.2.0.apk. Its existence chooses both the message and the
        // install-or-download branch.
        File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/" + "hxfw" + AppVersionInfo.getVersionName(this) + ".apk");
        String message;
        if (apkFile.exists()) {
            message = "检测到您已经下载最新安装包，是否开始安装";
        } else {
            message = "是否确定更新新版本？";
        }
        showUpdateApkDialog(message, apkFile.exists(), url, isForcedUpdates);
    }

    /**
     * With isHaveApk true, confirming installs the file already downloaded. Otherwise UpdateManger
     * checks and downloads, and today's date in yyyy-MM-dd is saved as the update timestamp.
     * Cancelling a forced update finishes this activity; cancelling an optional one also saves the
     * date.
     */
    public void showUpdateApkDialog(String message, final boolean isHaveApk, final String url, final boolean isForcedUpdates) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("最新版本");
        dialog.setMessage(message);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isHaveApk) {
                    new UpdateManger(BaseActivity.this, url).installApk();
                } else {
                    new UpdateManger(BaseActivity.this, url).checkUpdateInfo(isForcedUpdates);
                    SharePreferencesUtil.setAppUpdateTimeStamp(getApplicationContext(), MaDateUtil.getCurrentDate("yyyy-MM-dd"));
                }
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isForcedUpdates) {//强制更新的，点击“取消”按钮后出应用程序
                    finish();
                } else {
                    SharePreferencesUtil.setAppUpdateTimeStamp(getApplicationContext(), MaDateUtil.getCurrentDate("yyyy-MM-dd"));
                }
            }
        });
        // Back and outside taps cannot dismiss the dialog, so one of the two buttons must be
        // chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    //重新登录
    public void loginAgain() {
        showToast("该账号已在其他设备登录”，进入登录页面");

        PgyUpdateManager.unRegister();    //解除蒲公英注册
        JPushInterface.setAlias(getApplicationContext(), "", null);
        SharePreferencesUtil.clearUser(getApplicationContext());
        ActivityUtils.forward(this, SignInActivity.class);
        AppManager.getAppManager().finishAllActivity(); //结束所有activity
    }

    /**
     * Yes finishes this activity; No only closes the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Blank output when MaStringUtil.jsonIsEmpty rejects the content.
     */
    public void setShowText(TextView tv, String content) {
        if (MaStringUtil.jsonIsEmpty(content)) {
            tv.setText("");
        } else {
            tv.setText(content);
        }
    }

    public void setShowText(TextView tv, Integer content) {
        // String concatenation turns a null Integer into the four-letter text "null", which is
        // what jsonIsEmpty receives.
        if (MaStringUtil.jsonIsEmpty(content + "")) {
            tv.setText("");
        } else {
            tv.setText(content + "");
        }
    }

    public void setEditText(EditText tv, String content) {
        if (MaStringUtil.jsonIsEmpty(content)) {
            tv.setText("");
        } else {
            tv.setText(content);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            // The cursor goes to the trimmed length. For "ab  " the length is 4 but the cursor
            // lands at 2, before the trailing spaces.
            tv.setSelection(tv.getText().toString().trim().length());
        }
    }

    /**
     * 错误提示
     *
     * @param e
     */
    public void showErrorToast(Exception e) {
        // All the work happens in the RequestError constructor; the object is not kept.
        new RequestError(getApplicationContext(), e);
    }

    //打开定位服务
    public void openService() {
        Intent intentSer = new Intent();
        intentSer.setClass(this, LocationService.class);
        // Starts LocationService with an explicit intent.
        startService(intentSer);
    }

    //权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (TASK_PERMISSION_REQUEST == requestCode) {
            // A single denial returns without calling back. An empty result array (a cancelled
            // request) also returns without calling back.
            if (grantResults.length == 0) return;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) return;
            }

            // The callback runs only when every entry was granted.
            if (afterObtainPermissions != null) {
                afterObtainPermissions.goOn();
            }
        }
    }

    /**
     * Returns true and runs goOn at once when every permission is already held. Otherwise it asks
     * the system, returns false, and goOn may run later from onRequestPermissionsResult. For
     * example, if CALL_PHONE is already granted, the callback runs before this method returns.
     */
    protected boolean requestPermissions(BaseActivity.AfterObtainPermissions afterObtainPermissions, String
            ...
    permissions){
        this.afterObtainPermissions = afterObtainPermissions;
        requestPermissions.clear();
        for (String p : permissions) {
            // Only permissions that Utils.checkSelfPermission reports as not held are collected.
            if (!Utils.checkSelfPermission(this, p)) {
                requestPermissions.add(p);
            }
        }
        if (requestPermissions.size() < 1)
        {
            if(afterObtainPermissions!=null){
                afterObtainPermissions.goOn();
            }
            return true;
        }
        ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), TASK_PERMISSION_REQUEST);
        return false;
    }

    /**
     * Single callback for work that must wait until the requested permissions are granted.
     */
    protected interface AfterObtainPermissions {
        void goOn();
    }
    /**
     * One dialog is created and then reused: later calls only change its title, and show it again
     * if it is hidden.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setTitle(msg);
        } else {
            loadingDialog = new LoadingDialog(this, msg, R.mipmap.ic_dialog_loading);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    public void hideLoadingDialog() {
        // hide keeps the dialog instance so showLoadingDialog can reuse it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }
}
