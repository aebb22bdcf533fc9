/*
 * Wraps one Baidu LocationClient in a singleton that is created on first use. Each startLocation
 * call requests one high-accuracy bd09ll fix and hands it to whichever listener is set at that
 * moment. Only one listener is held, so a later setMyLocationListener call replaces the callback
 * of an earlier screen. The client stops itself on each result before notifying the listener.
 */
package com.telvafen.servicepersonal.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telvafen.servicepersonal.base.BaseApplication;

/**
 * 单次定位：startLocation 后把一次定位结果交给监听器，然后停止定位
 */
public class MyLocation implements BDLocationListener {
    private static MyLocation instance;
    private final LocationClient mLocationClient;
    /**
     * Holds a single listener; setting a new one replaces the old, and setting null drops results.
     */
    private MyLocationListener mListener;

    public interface MyLocationListener {
        void onReceiveLocation(BDLocation location);
    }

    private MyLocation() {
        // BaseApplication.instance must already be set when getInstance first runs, or this line
        // throws NullPointerException.
        mLocationClient = new LocationClient(BaseApplication.instance.getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 requests a single location rather than periodic updates.
        option.setScanSpan(0);//只定位一次
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * synchronized so that two threads calling at the same time during startup create only one
     * client.
     */
    public static synchronized MyLocation getInstance() {
        if (instance == null) {
            instance = new MyLocation();
        }
        return instance;
    }

    public MyLocation setMyLocationListener(MyLocationListener listener) {
        mListener = listener;
        return this;
    }

    public void startLocation() {
        // A client that is still running is stopped first, so start begins a fresh request.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped before notifying, so a listener that calls startLocation again
        // restarts it from a stopped state.
        mLocationClient.stop();
        // With no listener set, for example after MapRouteActivity clears it, the result is
        // dropped.
        if (mListener != null) {
            mListener.onReceiveLocation(location);
        }
    }
}
