package com.telvafen.servicepersonal.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telvafen.servicepersonal.base.BaseApplication;

/**
 * 百度单次定位
 */
public class BaiduMapUtils implements BDLocationListener {
    private static BaiduMapUtils instance;
    private LocationClient client;
    private MyLocationListener listener;

    public static synchronized BaiduMapUtils getInstance() {
        if (instance == null) {
            instance = new BaiduMapUtils();
        }
        return instance;
    }

    /** 定位一次，结果回调给listener */
    public void requestLocation(MyLocationListener listener) {
        this.listener = listener;
        if (client == null) {
            client = new LocationClient(BaseApplication.instance);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            client.setLocOption(option);
            client.registerLocationListener(this);
        }
        client.stop();
        client.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        client.stop();
        MyLocationListener l = listener;
        listener = null;
        if (l != null) {
            l.myLocation(location);
        }
    }

    public interface MyLocationListener {
        void myLocation(BDLocation location);
    }
}
