/*
 * Hosts four bottom tabs (messages, work orders, applications, mine) and switches between fragment
 * instances that are created once, by hiding and showing them. It also reacts to presenter
 * callbacks with user information and an unread-count badge. The selected tab index is kept in
 * currentPage. onCreate reads it from saved state, initData reselects it, and onSaveInstanceState
 * writes it back together with the token. Each onResume asks the server for the latest app version
 * and may show an update dialog. A camera result with request code 1 starts a chain: fetch the
 * server time, then the current location, then save the photo stamped with both.
 */
package com.telvafen.servicepersonal.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ApkBeanResult;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.MessageNumber;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.main.fragment.ApplicationFragment;
import com.telvafen.servicepersonal.main.fragment.MessageFragment;
import com.telvafen.servicepersonal.main.fragment.MineFragment;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.main.presenter.MainContract;
import com.telvafen.servicepersonal.main.presenter.MainPresenter;
import com.telvafen.servicepersonal.message.MessageListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.BaiduMapUtils;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.LogUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements MainContract.View{

    @BindView(R.id.menu_message)
    ClickImageView menuMessage;
    @BindView(R.id.menu_message_title)
    TextView menuMessageTitle;
    @BindView(R.id.menu_calendar)
    ClickImageView menuCalendar;
    @BindView(R.id.menu_calendar_title)
    TextView menuCalendarTitle;
    @BindView(R.id.menu_application)
    ClickImageView menuApplication;
    @BindView(R.id.menu_application_title)
    TextView menuApplicationTitle;
    @BindView(R.id.menu_mine)
    ClickImageView menuMine;
    @BindView(R.id.menu_mine_title)
    TextView menuMineTitle;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    /**
     * Each of the four fragments is created once per activity. setFragment adds a fragment on
     * first use and afterwards only hides or shows it.
     */
    MessageFragment messageFragment = new MessageFragment();
    OrderFragment calendarFragment = new OrderFragment();
    ApplicationFragment applicationFragment = new ApplicationFragment();
    MineFragment mineFragment = new MineFragment();
    Fragment currentFragment;
    private MainContract.Presenter mPresenter;
    /**
     * -1 means no tab has been chosen yet. Values 0 to 3 are messages, work orders, applications
     * and mine, in the order setMenuStatus uses them.
     */
    private int currentPage = -1;
    /**
     * Stays null until a successful version response arrives; while it is null,
     * displayUpdateAppDialog returns at once.
     */
    private ApkBeanResult.AppversionBean mApkUpdateData = null;//app更新信息
    /**
     * Holds the address from the last network or GPS fix, and stays empty until such a fix
     * arrives.
     */
    String mCounty = "";
    /**
     * Holds either the server time string or the placeholder text, set by getServeTime before the
     * location lookup starts.
     */
    String serveTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the activity is recreated, a saved page index replaces the default tab; if the key
        // is missing, the value stays -1.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void initView() {
        // On API 21 and above, the layout extends under a transparent status bar instead of a
        // translucent overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        // -1 means a fresh start, which opens the work-order tab (index 1).
        if(currentPage==-1){// 首页默认工单列表
            initMenuStatus();
        }else {
            setMenuStatus(currentPage);
        }
        // mPresenter is assigned only through setPresenter, and onStart and onClick call it
        // afterwards.
        new MainPresenter(BaseApplication.token,this);
        //带参数启动时进入消息列表
        if(ActivityUtils.getStringExtra(this)!=null){
            toMessageFragment();
            ActivityUtils.overlay(this,MessageListActivity.class,ActivityUtils.getStringExtra(this));
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    private void initMenuStatus(){
        setMenuStatus(1);
    }

    private void toMessageFragment() {
        setMenuStatus(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the version check and its dialog can come back each
        // time the activity returns to the foreground.
        getUpdateVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();

        // 判断从消息通知进入
        if(SharePreferencesUtil.getNoticeToMessage(this)!=null){
            SharePreferencesUtil.clearNoticeToMessage(this);
            toMessageFragment();// 通知页
        }

        //跳转到工单页
        if (getIntent().getStringExtra("extras:receive_to_calendar")!=null) {
            // Removing the extra stops a later onStart with the same intent from resetting the tab
            // again.
            getIntent().removeExtra("extras:receive_to_calendar");
            initMenuStatus();
            BaseApplication.isToOrder = true;
        }
    }


    protected void getUpdateVersion() {
        OkHttpUtils.post().url(new Method().POST_UPDATE_VERSION).tag(this)
                .addParams("versionType", "zhulao")
                .addParams("osType", "android")
                .build()
                .execute(new Callback<ApkBeanResult>() {
                    @Override
                    public ApkBeanResult parseNetworkResponse(Response response, int id) throws Exception {
                        String responseStr = response.body().string();
                        return new Gson().fromJson(responseStr, ApkBeanResult.class);
                    }

                    // A network error leaves mApkUpdateData unchanged and shows nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(ApkBeanResult response, int id) {
                        if (response.isSuccess()){
                            mApkUpdateData = response.getAppversion();
                            displayUpdateAppDialog();
                        }
                    }
                });
    }

    private void displayUpdateAppDialog() {
        // 不获取更新
        if(mApkUpdateData==null){
            return;
        }
        // A negative result means the server version is higher. Parts compare as numbers, so local
        // 1.2 against server 1.10 gives -1, because 2 is less than 10.
        int compareResult = compareVersion(getAppVersionName(), mApkUpdateData.getVersionCode());
        if (compareResult >= 0) {
            return;//当前版本更新或与服务器版本一致， 无更新
        }
        //后台控制，不是强制更新并且今天已提醒一次，不再提醒
        if(mApkUpdateData.getIsUpdate()!=1&&(MaDateUtil.isToday(SharePreferencesUtil.getAppUpdateTimeStamp(getApplicationContext())))){
            return;
        }

        showUpdateApkDialog(mApkUpdateData.getUrl(),mApkUpdateData.getIsUpdate()==1);
    }

    /**
     * The icon and its surrounding layout both map to the same tab. mPresenter.start runs after
     * every click, even when the tab is already selected.
     */
    @OnClick({R.id.menu_message, R.id.menu_calendar, R.id.menu_application, R.id.menu_mine
    ,R.id.rl_menu_calendar,R.id.rl_menu_application, R.id.rl_menu_message,R.id.rl_menu_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_message://消息列表
            case R.id.rl_menu_message:
                setMenuStatus(0);
                break;
            case R.id.menu_calendar://工单
            case R.id.rl_menu_calendar:
                initMenuStatus();
                break;
            case R.id.menu_application://应用
            case R.id.rl_menu_application:
                setMenuStatus(2);
                break;
            case R.id.menu_mine://我的
            case R.id.rl_menu_mine:
                setMenuStatus(3);
                break;
        }
        mPresenter.start();
    }

    private void setFragment(Fragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A target that is already added is only hidden or shown. Any other target is added to the
        // content container, and the previous fragment is hidden first if there is one.
        // commitAllowingStateLoss lets the switch go ahead even after state has been saved.
        if (targetFragment!= null && targetFragment.isAdded()){
            ft.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }else {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            ft.add(R.id.ll_content_fragment, targetFragment).commitAllowingStateLoss();
        }
        // The target is recorded here so that the next switch knows which fragment to hide.
        currentFragment = targetFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; exit() decides what happens instead.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets all four icons and titles to the unselected look, then highlights only the chosen tab
     * and shows its fragment. An index outside 0 to 3 still gets stored in currentPage, but leaves
     * every tab unselected and the fragment unchanged.
     */
    private void setMenuStatus(int index){
        currentPage = index;
        menuMessage.setImageResource(R.mipmap.tabicon_message_n);
        menuCalendar.setImageResource(R.mipmap.tabicon_calendar_n);
        menuApplication.setImageResource(R.mipmap.tabicon_application_n);
        menuMine.setImageResource(R.mipmap.tabicon_mine_n);
        menuMessageTitle.setTextColor(getResources().getColor(R.color.color_text_8291a2));
        menuCalendarTitle.setTextColor(getResources().getColor(R.color.color_text_8291a2));
        menuApplicationTitle.setTextColor(getResources().getColor(R.color.color_text_8291a2));
        menuMineTitle.setTextColor(getResources().getColor(R.color.color_text_8291a2));
        switch (index){
            case 0:
                menuMessage.setImageResource(R.mipmap.tabicon_message_s);
                menuMessageTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                setFragment(messageFragment);
                break;
            case 1:
                menuCalendar.setImageResource(R.mipmap.tabicon_calendar_s);
                menuCalendarTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                setFragment(calendarFragment);
                break;
            case 2:
                menuApplication.setImageResource(R.mipmap.tabicon_application_s);
                menuApplicationTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                setFragment(applicationFragment);
                break;
            case 3:
                menuMine.setImageResource(R.mipmap.tabicon_mine_s);
                menuMineTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                setFragment(mineFragment);
                break;
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorToast(Exception e) {
    }

    @Override
    public void displayPrompt(String msg) {
        //token为空或者过期时，返回登录页面
        loginAgain();
    }

    @Override
    public void refreshUserInformation(Information.EntityBean entityBean) {
        // The update is dropped if the mine fragment has never been added, which happens only once
        // its tab has been opened.
        if(mineFragment!=null&&mineFragment.isAdded()){
            mineFragment.setUserInformation(entityBean);
        }
    }

    @Override
    public void refreshUserMsgNumber(MessageNumber messageNumber) {
        // Calls the fragment's onStart directly, outside the normal lifecycle, but only once the
        // fragment has been added.
        if(applicationFragment!=null&&applicationFragment.isAdded()){
           applicationFragment.onStart();
        }

        // Width, visibility and text all use unread orders plus saturation plus tasks. Example:
        // 8 unread, 3 saturation and 5 tasks give a wide, visible badge reading
        // 16.
        int total = messageNumber.getTaskCount()+messageNumber.getServeOrdernotRead()+messageNumber.getSaturationCount();
        setTotalNumberTextView(total>9);

        if(total>0){
            tvTotalNumber.setVisibility(View.VISIBLE);
        }else {
            tvTotalNumber.setVisibility(View.GONE);
        }
        String number = String.valueOf(total);
        // Totals of three or more digits show as an ellipsis. For example, 100 shows ···, while 99
        // shows 99.
        tvTotalNumber.setText(number.length()> 2 ? "···": number);
    }

    /**
     * true gives 22 by 18 dp, used for totals above 9. false gives 18 by 18 dp. The size is
     * converted to pixels for this screen's density.
     */
    private void setTotalNumberTextView(boolean b) {
        ViewGroup.LayoutParams params = tvTotalNumber.getLayoutParams(); //获取LayoutParams

        if(b){
            params.width = MaDensityUtils.dp2px(this,22);
            params.height= MaDensityUtils.dp2px(this,18);
        }else {
            params.width = MaDensityUtils.dp2px(this,18);
            params.height= MaDensityUtils.dp2px(this,18);
        }

        tvTotalNumber.setLayoutParams(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the token and the page index are written to the bundle here.
        outState.putString("extras:token", BaseApplication.token);
        outState.putInt("currentPage", currentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An empty path from the application fragment counts as a failed save. In that case a
        // toast appears and the dialog offers to retry.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if(!MaStringUtil.isEmpty(applicationFragment.getPath())){
                getServeTime();
            }else {
                showToast("保存失败，请重新拍摄");
                cameraSuccess();
            }
        }
    }
    /**
     * 获取当前地址
     */
    private String myLocation(String time) {

        // The photo is saved inside this callback. Only a network or GPS fix supplies the address;
        // any other type uses the fallback text. A null location saves nothing.
        BaiduMapUtils.getInstance().requestLocation(new BaiduMapUtils.MyLocationListener() {
            @Override
            public void myLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    mCounty = bdLocation.getAddrStr();
                    FilesUtil.savePhotoToSD(MainActivity.this,applicationFragment.getPath(),
                            mCounty,time);
                } else {
                    FilesUtil.savePhotoToSD(MainActivity.this,applicationFragment.getPath(),
                            "未获取到位置信息",time);
                }
            }
        });
        return mCounty;
    }

    private void cameraSuccess() {
        // Shows the save-error message. Confirming calls applicationFragment.setCameraPermission,
        // and cancelling only dismisses the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(getString(R.string.save_error));
        dialog.setPositiveButton(getString(R.string.order_Iknow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applicationFragment.setCameraPermission();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    public void getServeTime(){
        // The token goes as a form parameter. All the work happens in parseNetworkResponse and
        // onError; onResponse does nothing.
        OkHttpUtils.post().url(new Method().GET_SERVE_TIME).addParams("token", BaseApplication.token)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                JsonObject returnData = new JsonParser().parse(response.body().string()).getAsJsonObject();
                // A false success flag and a network error both fall back to the same placeholder
                // text, so the photo is still saved, only without a real time.
                if(returnData.get("success").getAsBoolean()){
                    serveTime = returnData.get("serverTime").getAsString();
                }else {
                    serveTime = "未获取到时间信息";
                }
                myLocation(serveTime);
                return "";
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                serveTime = "未获取到时间信息";
                myLocation(serveTime);
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logError("onDestroy");
    }

    /**
     * Compares dot-separated numeric parts from left to right. When the shared parts are equal,
     * any remaining nonzero part decides: 1.2.0 against 1.2 gives 0, 1.2.1 against 1.2 gives 1,
     * and 1.2 against 1.2.3 gives -1. A non-numeric part throws NumberFormatException.
     */
    private int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] versionArray1 = version1.split("\\.");
        String[] versionArray2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);
        int diff = 0;
        // The assignment inside the condition leaves diff holding the first nonzero difference, or
        // 0 if every shared part matches.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArray1[idx])
                - Integer.parseInt(versionArray2[idx])) == 0) {
            ++idx;
        }
        if (diff == 0) {
            for (int i = idx; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < versionArray2.length; i++) {
                if (Integer.parseInt(versionArray2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign is kept, so 1.9 against 1.2 returns 1, not 7.
            return diff > 0 ? 1 : -1;
        }
    }
}
