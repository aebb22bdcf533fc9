/*
 * Shows one location, passed in the launching intent, on a Baidu map. The location is read before
 * the layout is set, and initView configures the map. initData then places a marker, zooms to
 * level 17, centres on the point and opens an info window with the address. Tapping the marker
 * rebuilds and shows that window again, tapping elsewhere hides it, and two buttons step the zoom.
 * The MapView's resume, pause and destroy calls are forwarded from the matching activity
 * callbacks.
 */
package com.telvafen.servicepersonal.visits;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class MapViewActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {
    @BindView(R.id.mapView)
    MapView bmapView;
    private BaiduMap mBaiduMap;
    /**
     * The coordinates of this location place the marker, and its address string fills both the
     * info window and the marker's extra bundle.
     */
    private BDLocation bdLocation;
    /**
     * Pixel height of the marker icon bitmap, recorded when the marker is placed.
     */
    private int height;


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_view;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // setMaker dereferences bdLocation, so this extra must already be read by then. An extra
        // of another type fails the cast with a ClassCastException.
        bdLocation = (BDLocation) ActivityUtils.getParcelableExtra(this);

    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The built-in zoom controls are hidden because the iv_zoomin and iv_zoomout buttons
        // handled in onClick take their place.
        bmapView.showZoomControls(false);

    }

    @Override
    public void initData() {
        setMaker();
    }


    /**
     * Builds the whole initial view: the zoom, the marker with its address bundle, the click
     * listeners and an info window that is shown at once without waiting for a tap.
     */
    private void setMaker() {
        LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17f);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_visitinglocation);
        height = bitmap.getBitmap().getHeight();
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        // The address travels with the marker under this key, so onMarkerClick can read it back
        // without reaching bdLocation.
        bundle.putString("extras:location",bdLocation.getAddrStr());
        marker.setExtraInfo(bundle);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_map_view, null);
        LinearLayout llMark = view.findViewById(R.id.ll_mark);
        TextView tvLocation = view.findViewById(R.id.tv_location);
        tvLocation.setText(bdLocation.getAddrStr());
        // Unspecified specs of size 0 let the layout measure at its natural width, so a long
        // address reports its full unwrapped width.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llMark.measure(w, h);
        int llWidth = llMark.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMark.getLayoutParams();
        // This caps the width at 280dp. If dp2px(280) gives 840 and the text measures 1000, the
        // width becomes 840 and the text wraps. A 600 measure keeps the layout's own width.
        if (llWidth > MaDensityUtils.dp2px(this, 280)) {
            layoutParams.width = MaDensityUtils.dp2px(this, 280);
        }
        llMark.setLayoutParams(layoutParams);
        LatLng ll = marker.getPosition();
        // The negative 29dp y offset moves the window up from the marker position so it sits above
        // the icon.
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -MaDensityUtils.dp2px(this, 29));
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public int setTitleResource() {
        return R.string.mapview_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        //为了保证mapView的生命周期与Activity同步，因此需要在对应的生命周期中调用MapView对应的方法。
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only one marker is added, and setMaker gives it this bundle, so the lookup finds the
        // address.
        String msg = marker.getExtraInfo().getString("extras:location");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_map_view, null);
        LinearLayout llMark = view.findViewById(R.id.ll_mark);
        TextView tvLocation = view.findViewById(R.id.tv_location);
        tvLocation.setText(msg);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llMark.measure(w, h);
        int llWidth = llMark.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMark.getLayoutParams();
        if (llWidth > MaDensityUtils.dp2px(this, 280)) {
            layoutParams.width = MaDensityUtils.dp2px(this, 280);
        }
        llMark.setLayoutParams(layoutParams);
        LatLng ll = marker.getPosition();
        // 将地图坐标点转化为屏幕坐标点
        Point p = mBaiduMap.getProjection().toScreenLocation(ll);
        // 将屏幕坐标点转化为地图坐标点
        LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
        InfoWindow mInfoWindow = new InfoWindow(view, llInfo,
                -MaDensityUtils.dp2px(this, 29));
        mBaiduMap.showInfoWindow(mInfoWindow);
        // Returning true tells the map that the click was handled here.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map background closes the window, and tapping the marker reopens it.
        mBaiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @OnClick({R.id.iv_zoomin, R.id.iv_zoomout})
    public void onClick(View view) {
        // Each button press changes the zoom by a single level in its direction.
        switch (view.getId()) {
            case R.id.iv_zoomin:
                MapStatusUpdate zoomIn = MapStatusUpdateFactory.zoomIn();
                mBaiduMap.setMapStatus(zoomIn);
                break;
            case R.id.iv_zoomout:
                MapStatusUpdate zoomOut = MapStatusUpdateFactory.zoomOut();
                mBaiduMap.setMapStatus(zoomOut);
                break;
        }
    }
}
