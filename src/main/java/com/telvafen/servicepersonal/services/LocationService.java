/*
 * Runs as a started, unbound service that asks the location SDK for a fix every five minutes. Each
 * usable fix's longitude and latitude are posted with the stored token. The client is built and
 * started on the first start command only; later start commands reuse it, and onDestroy stops it.
 * Fixes are dropped when there is no token or the type is neither GPS nor network. Upload errors
 * are only printed.
 */
package com.telvafen.servicepersonal.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录后定时上传活动轨迹（当前位置）
 */
public class LocationService extends Service implements BDLocationListener {
    /** 上传间隔 5 分钟 */
    private static final int SCAN_SPAN = 5 * 60 * 1000;
    private LocationClient mLocationClient;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The guard keeps repeated startService calls from creating a second client or registering
        // the listener twice.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // These coordinates are what getLongitude and getLatitude return, and so what the
            // server receives.
            option.setCoorType("bd09ll");
            option.setScanSpan(SCAN_SPAN);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which resumes
        // the periodic uploads.
        return START_STICKY;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The token is read on every fix, so logging out stops uploads without stopping the
        // service.
        String token = SharePreferencesUtil.getToken(this);
        // 61 为GPS定位结果
        if (location == null || token == null
                || (location.getLocType() != 61 && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
            return;
        }
        OkHttpUtils.post().url(new Method().POST_LOCATION).tag(this)
                .addParams("token", token)
                .addParams("longitude", location.getLongitude() + "")
                .addParams("latitude", location.getLatitude() + "")
                .build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload is not retried; the next fix five minutes later is the next
                // attempt.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
