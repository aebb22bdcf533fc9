/*
 * Shows one service address from the launching intent as a labelled marker on a Baidu map.
 * initData geocodes the address within a fixed city, and onGetGeoCodeResult either places the
 * marker through initLocation or, on failure, asks MyLocation for a device fix and geocodes a
 * fallback place in the located city with the same geocoder and listener. The LOCATION counter is
 * shared state that tells these two geocode rounds apart. Lifecycle callbacks are forwarded to the
 * map view, and two buttons step the zoom level.
 */
package com.telvafen.servicepersonal.map;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.SendListEntity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class MapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * Read before the layout is set; initData sends an empty address when it is null.
     */
    SendListEntity.SendList sendList;
    private BaiduMap mBaiduMap;
    /**
     * Created with the activity and destroyed in onDestroy; the first and the fallback geocode
     * both go through it, so both results arrive in onGetGeoCodeResult.
     */
    private GeoCoder geoCoder=GeoCoder.newInstance();
    /**
     * Counts geocode rounds: 0 means the next successful result is for the sendList address,
     * nonzero means it is for the fallback. Example: a failed first geocode sets it to 1, then a
     * successful fallback resets it to 0 and labels the marker with the fixed text.
     */
    private int LOCATION=0;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            sendList= (SendListEntity.SendList) ActivityUtils.getSerializableExtra(this);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Does nothing with the marker and returns false.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        //初始化百度地图
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        bmapView.showZoomControls(false);//隐藏缩放控件

        //初始化地址编码，将位置显示在地图上
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The result, success or error, comes back in onGetGeoCodeResult because this activity was
        // registered on the line above.
        geoCoder.geocode(new GeoCodeOption().city("厦门").address((sendList!=null?""+sendList.getAddress():"")));


    }

    /**
     * Runs once per successful geocode: zooms to level 17, adds a marker with the service-point
     * icon, centres on it and opens an info window showing text. Earlier overlays are not cleared
     * here.
     */
    private void initLocation(LatLng latLng,String text){
        //调整比例
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        //自定义图标
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_locationpoint_addressofservice);
        //生成点位
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        //显示点位
        Marker marker= (Marker)mBaiduMap.addOverlay(option);
        //设置新的地图中心
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        //点击事件
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);

        View view = LayoutInflater.from(this).inflate(R.layout.pop_map_view, null);
        TextView tvLocation= (TextView) view.findViewById(R.id.tv_location);//服务点位
        tvLocation.setText(text);
        // The info window is anchored at the marker's position and shifted 29 dp, converted to
        // pixels for the screen density, along the y axis.
        LatLng ll = marker.getPosition();
        //将View添加至覆盖物
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -MaDensityUtils.dp2px(this, 29.0f));
        //显示infowindow(弹出提示框)
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public int setTitleResource() {
        return R.string.map;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result or any error code starts the fallback; the return below keeps the failed
        // result away from initLocation.
        if (geoCodeResult==null|| geoCodeResult.error!= SearchResult.ERRORNO.NO_ERROR){
            //检索失败时定位当前所在城市，以该城市市政府位置作为参考
            LOCATION++;
            showProgress();
            // Replaces the listener on the shared MyLocation instance; onPause clears it when the
            // activity is finishing.
            MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    closeProgress();
                    // The fallback geocode runs only for a network or GPS fix. With any other fix
                    // type the map gets no marker.
                    if (bdLocation.getLocType()==BDLocation.TypeNetWorkLocation
                            || bdLocation.getLocType()==BDLocation.TypeGpsLocation){
                        // Country-wide search for the located city name plus a fixed suffix; its
                        // result comes back here with LOCATION already nonzero. If it fails too,
                        // LOCATION rises again and a new fix is requested.
                        geoCoder.geocode(new GeoCodeOption().city("中国").address(bdLocation.getCity()+"市政府"));
                    }
                }
            }).startLocation();
            return;
        }

        // The first round labels the marker with the returned address and sets LOCATION to 1; the
        // else branch is the fallback round, which resets it to 0 and shows fixed text because the
        // exact address was not found.
        if (LOCATION==0){
            initLocation(geoCodeResult.getLocation(), geoCodeResult.getAddress());
            LOCATION++;
        }else{
            LOCATION=0;
            initLocation(geoCodeResult.getLocation(), "地图上未查询到详细地址");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view and geocoder are released after the base teardown and cannot be used after
        // this.
        bmapView.onDestroy();
        geoCoder.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
        // Released while finishing, before the screen below resumes and may set its own listener.
        if (isFinishing()) {
            MyLocation.getInstance().setMyLocationListener(null);
        }
    }

    /**
     * These buttons stand in for the built-in zoom controls hidden in initData; each tap changes
     * the zoom by one step.
     */
    @OnClick({R.id.iv_add, R.id.iv_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:

                MapStatusUpdate zoomIn=MapStatusUpdateFactory.zoomIn();
                mBaiduMap.setMapStatus(zoomIn);
                break;
            case R.id.iv_reduce:
                MapStatusUpdate zoomOut=MapStatusUpdateFactory.zoomOut();
                mBaiduMap.setMapStatus(zoomOut);
                break;
        }

    }
}
