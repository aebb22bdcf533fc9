// Stand-in for the Baidu map SDK's BaiduMap: keeps status, markers, info window and listeners for the placeholder MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    LatLng target = new LatLng(0, 0);
    Point targetScreen;
    float zoom = 12;
    int mapType = MAP_TYPE_NORMAL;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * The type is only stored; the placeholder surface looks the same whatever type is set.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public void setMapStatus(MapStatusUpdate u) {
        if (u.zoom != null) zoom = u.zoom;
        zoom = Math.max(3, Math.min(21, zoom + u.zoomBy));
        if (u.target != null) target = u.target;
        if (u.targetScreen != null) targetScreen = u.targetScreen;
        view.refresh();
    }

    public Marker addOverlay(OverlayOptions options) {
        // Only marker options can be added here: any other overlay options fail on this cast. The
        // real BaiduMap also draws other overlay kinds, such as polylines and circles, and its
        // addOverlay returns an Overlay rather than a Marker.
        Marker marker = new Marker((MarkerOptions) options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        mapClickListener = l;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Where the target sits on screen: the given anchor, else the view centre. */
    Point anchor() {
        return targetScreen != null ? targetScreen : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }
}
