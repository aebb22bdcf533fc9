/*
 * Shows the order's service address on a Baidu map, finds the device's current position once, and
 * labels the address marker with the chosen travel mode and the straight-line distance between the
 * two points. The address arrives as a Parcelable extra before the layout is set. initData draws
 * the address, selects driving as the default mode, and then starts a one-shot location request;
 * its callback adds the start marker and draws the label. Each tap on a mode row re-selects that
 * mode and redraws the label, while the zoom icons only change the map zoom. The shared location
 * listener is cleared in onPause when the activity is finishing.
 */
package com.telvafen.servicepersonal.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.text.DecimalFormat;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 路线：从当前位置到订单服务地址（LatLng 由订单详情传入），可切换公交/驾车/骑行/步行
 */
public class MapRouteActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_bus)
    ImageView ivBus;
    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.ll_bus)
    LinearLayout llBus;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.iv_bike)
    ImageView ivBike;
    @BindView(R.id.tv_bike)
    TextView tvBike;
    @BindView(R.id.ll_bike)
    LinearLayout llBike;
    @BindView(R.id.iv_walk)
    ImageView ivWalk;
    @BindView(R.id.tv_walk)
    TextView tvWalk;
    @BindView(R.id.ll_walk)
    LinearLayout llWalk;
    @BindView(R.id.civ_left)
    ClickImageView civLeft;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_reduce)
    ClickImageView ivReduce;
    @BindView(R.id.iv_add)
    ClickImageView ivAdd;

    /**
     * Set in initData; click handling and the location callback rely on it being non-null.
     */
    private BaiduMap mBaiduMap;
    /**
     * Stays null until a network or GPS fix arrives. While it is null, showRoute shows the
     * no-location text instead of a distance.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * The TextView of the selected mode, whose text becomes the start of the label. selectMode
     * sets it before any showRoute call.
     */
    private TextView tvMode;

    @Override
    protected void onBeforeSetContentLayout() {
        // If the extra is absent, endPoint stays null. Then no address marker is drawn and
        // showRoute returns without drawing anything.
        if (getIntent() != null) {
            endPoint = (LatLng) ActivityUtils.getParcelableExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_route;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName("路线");
    }

    @Override
    public void initData() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        bmapView.showZoomControls(false);
        // The zoom is set before centring on endPoint, so the map opens at level 15. It centres on
        // the address only when one was passed in.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        if (endPoint != null) {
            //服务地址点位
            mBaiduMap.addOverlay(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_locationpoint_addressofservice)));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(endPoint));
        }
        //默认驾车
        selectMode(tvCar);
        // The progress stays up until the callback arrives. closeProgress runs first in the
        // callback whatever the result is.
        showProgress();
        MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                closeProgress();
                // Only network and GPS fix types count as a position. A null result or any other
                // type leaves startPoint unset, but showRoute still runs and shows the fallback
                // text.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeGpsLocation)) {
                    //当前位置点位
                    startPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    mBaiduMap.addOverlay(new MarkerOptions().position(startPoint)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_n)));
                }
                showRoute();
            }
        }).startLocation();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * 选中出行方式
     */
    private void selectMode(TextView tv) {
        tvMode = tv;
        // Walks the four mode labels. Each label's parent view is marked selected, and the label
        // gets the highlight colour, only for the chosen mode, so exactly one mode looks active.
        for (TextView t : new TextView[]{tvBus, tvCar, tvBike, tvWalk}) {
            ((View) t.getParent()).setSelected(t == tv);
            t.setTextColor(getResources().getColor(t == tv ? R.color.color_app_65acff : R.color.color_content_515559));
        }
    }

    /**
     * 在服务地址上显示出行方式与距离
     */
    private void showRoute() {
        if (endPoint == null) {
            return;
        }
        // Example: a distance of 12345 m divided by 1000 is 12.345, which the pattern formats as
        // 12.3, giving "<mode text> 距离12.3km". A distance of 40 m formats as "0.0", since the
        // pattern keeps one integer digit and one decimal.
        String text = tvMode.getText().toString();
        if (startPoint != null) {
            text += " 距离" + new DecimalFormat("######0.0").format(DistanceUtil.getDistance(startPoint, endPoint) / 1000) + "km";
        } else {
            text += " 未获取到当前位置";
        }
        // The label is anchored at the service address, not at the current position.
        MapUtil.showNodeInfoWindow(endPoint, mBaiduMap, this, text);
    }

    @OnClick({R.id.ll_bus, R.id.ll_car, R.id.ll_bike, R.id.ll_walk, R.id.iv_reduce, R.id.iv_add})
    public void onClick(View view) {
        // Only the four mode rows redraw the label. The zoom icons change the map and leave the
        // label as it is.
        switch (view.getId()) {
            case R.id.ll_bus:
                selectMode(tvBus);
                showRoute();
                break;
            case R.id.ll_car:
                selectMode(tvCar);
                showRoute();
                break;
            case R.id.ll_bike:
                selectMode(tvBike);
                showRoute();
                break;
            case R.id.ll_walk:
                selectMode(tvWalk);
                showRoute();
                break;
            case R.id.iv_add:
                // Each tap zooms in or out one level from the current zoom.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.iv_reduce:
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to receive the activity's lifecycle calls to resume, pause and release
        // its rendering.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
        // Released while finishing, before the screen below resumes and may set its own listener.
        if (isFinishing()) {
            // When the activity is only paused, the listener stays set, so a fix that arrives in
            // the meantime still updates this screen.
            MyLocation.getInstance().setMyLocationListener(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
    }
}
