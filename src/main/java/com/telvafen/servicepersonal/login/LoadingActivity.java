/*
 * Splash screen that fades in a logo and starts a location fix. It then either logs in on its own
 * with the saved credentials or sends the user to SignInActivity. initData starts the location
 * client, and onReceiveLocation fills longitude and latitude. onAnimationEnd reads them after the
 * 2-second fade, so if no fix has arrived yet they are sent as empty strings. If getFou is false,
 * a ConcealDialog is shown first, and onClickCombit stores acceptance and continues the same way.
 * signIn RSA-encrypts the credentials and the push registration ID and posts them. Success stores
 * the token and user info and opens MainActivity; any failure opens SignInActivity.
 */
package com.telvafen.servicepersonal.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.applications.AppStatusManager;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.SignInEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.ConcealDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.MainActivity;
import com.telvafen.servicepersonal.rsa.RSAUtil02;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.UrlUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.security.PublicKey;

import okhttp3.Call;
import okhttp3.Response;

public class LoadingActivity extends BaseActivity implements Animation.AnimationListener, BDLocationListener, ConcealDialog.OnClickDialogListener {
    @BindView(R.id.iv_load)
    ImageView ivLoad;

    /**
     * 定位
     */
    private LocationClient mLocationClient = null;
    /**
     * Stays "" until a network or GPS fix arrives, and is sent in the login request as it stands.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Created only in onAnimationEnd when getFou is false, which is the only way onClickCombit can
     * be reached to dismiss it.
     */
    ConcealDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initStatusBarCompat() {
        StatusBarCompat.compat(this, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app status is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        //判断activity是否为任务栈的根activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // If the activity is not the task root and was started from the launcher, the app
                // already has a running task. Finishing here avoids a second splash, and the
                // return skips the animation.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    //从启动器重复进入时直接结束
                    finish();
                    return;
                }
            }
        }


        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fades from 10% to full opacity over 2000 ms. setFillAfter keeps the logo opaque
        // afterwards. The end of this animation drives the navigation.
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        ivLoad.startAnimation(aa);
        aa.setAnimationListener(this);
    }

    @Override
    public void initData() {

        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(this);
        // Options are applied before start, so the first request already uses them.
        initLocation();
        mLocationClient.start();


    }

    /**
     * 初始化 百度地图
     */
    private void initLocation() {
        // Asks for high-accuracy bd09ll coordinates every 1000 ms. The requests repeat until
        // onReceiveLocation calls stop.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型 gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);
        //可选，设置是否需要过滤gps仿真结果
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A false flag means the dialog has not been accepted yet, so it is shown before any
        // login.
        if (SharePreferencesUtil.getFou(this)) {
            // Auto-login needs both a saved user and a saved password; otherwise the user goes to
            // the sign-in screen.
            if (null != SharePreferencesUtil.getUser(this) && null != SharePreferencesUtil.getPassword(this)) {
                //极光推送
                signIn(SharePreferencesUtil.getUser(this), SharePreferencesUtil.getPassword(this), JPushInterface.getRegistrationID(getApplicationContext()), longitude, latitude);
            } else {
                toSignIn();
            }
        } else {
            dialog = new ConcealDialog(this);
            dialog.setOnClickDialogListener(this);
            dialog.show();

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 登陆  rsa 加密
     * @param userString 用户名称
     * @param passString 用户密码
     * @param registrationID 极光推送注册ID
     * @param longitude 用户经度
     * @param latitude 用户纬度
     */
    private void signIn(final String userString, final String passString, String registrationID, String longitude, String latitude) {
        // If parsing the key throws, only the stack trace is printed and publicKey stays null when
        // passed to encrypt.
        PublicKey publicKey = null;
        try {
            publicKey = RSAUtil02.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSOfYlUCXhkP+oFzmWUq2saEMpTjD3ZoFiv/z4K7xDBb3yZlZ0monY3RsdlsBVXUDJh6yj5lHH4I5fml+7YFn4GMLdA8tx2493zv1AoGNtKqUTAlKBL/puELJCYlHakmxR882vJY2OFx4BRXkse4uCaPgANyQwuIBfn2WbzJ1zYwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each value goes through UrlUtil.urlEncode_address before being joined into one
        // username=…&password=…&registrationID=… string.
        String us = "username=" + UrlUtil.urlEncode_address(userString) + "&password=" + UrlUtil.urlEncode_address(passString) + "&registrationID=" + UrlUtil.urlEncode_address(registrationID);

        // That whole string is encrypted into the single "x" parameter, while longitude and
        // latitude are sent as plain parameters. The activity tag marks the request.
        OkHttpUtils.post().url(new Method().SIGN_IN).tag(LoadingActivity.this).addParams("x", RSAUtil02.encrypt(us, publicKey))//加密后的登录信息
                //android 移动端
                .addParams("android", "1").addParams("longitude", longitude)
                .addParams("latitude", latitude).build().execute(new Callback<SignInEntity>() {
            @Override
            public SignInEntity parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read as a string and mapped by Gson onto SignInEntity.
                String string = response.body().string();
                return new Gson().fromJson(string, SignInEntity.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On any request error the user is sent to the sign-in screen first, and
                // RequestError then shows the prompt using the application context.
                toSignIn();
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(SignInEntity response, int id) {
                // On success, the username, password and token are stored and userInfo is filled
                // in before forwarding, so the main screen can read them.
                if (response.isSuccess()) {
                    //设置极光推送别名
                    JPushInterface.setAlias(getApplicationContext(), userString, null);
                    //保存账号密码到本地
                    SharePreferencesUtil.setUsername(getApplicationContext(), userString, passString);
                    //保存token至本地
                    SharePreferencesUtil.setToken(getApplicationContext(), response.getEntity().getToken());
                    //保存 用户信息
                    BaseApplication.userInfo = response.getEntity2();
                    openService();
                    //判断之前activity
                    if (ActivityUtils.getStringExtra(LoadingActivity.this) != null) {
                        ActivityUtils.forward(LoadingActivity.this, MainActivity.class, ActivityUtils.getStringExtra(LoadingActivity.this));
                    } else {
                        //成功跳转到主页面
                        ActivityUtils.forward(LoadingActivity.this, MainActivity.class);

                    }

                } else {
                    toSignIn();
                }
            }
        });
    }

    /**
     * 跳转至 开始 登陆界面
     */
    private void toSignIn() {
        ActivityUtils.forward(LoadingActivity.this, SignInActivity.class);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only network and GPS fixes are kept. Other result types are ignored, and the client
        // keeps requesting every 1000 ms.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeGpsLocation){
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";

            //获取到位置后停止定位
            mLocationClient.stop();

        }
    }

    @Override
    protected void onDestroy() {
        // mLocationClient is null only if initData never ran. Otherwise the listener is removed
        // and the client stopped, so no fix arrives after destroy.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClickCombit() {
        // Acceptance is stored, so the next launch skips the dialog and goes straight to the login
        // check.
        SharePreferencesUtil.setFou(this, true);
        if (null != SharePreferencesUtil.getUser(this) && null != SharePreferencesUtil.getPassword(this)) {
            //极光推送
            signIn(SharePreferencesUtil.getUser(this), SharePreferencesUtil.getPassword(this), JPushInterface.getRegistrationID(getApplicationContext()), longitude, latitude);
        } else {
            toSignIn();
        }

        // The dialog is dismissed after the login or the move to the sign-in screen has been
        // started.
        dialog.dismiss();
    }
}
