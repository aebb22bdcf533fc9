// Stand-in for the Baidu map SDK's Projection: Web-Mercator conversion around the current map status.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double scale() {
        return 256 * Math.pow(2, map.zoom);
    }

    private static double x(double lng, double scale) {
        return (lng + 180) / 360 * scale;
    }

    private static double y(double lat, double scale) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng ll) {
        double sc = scale();
        Point anchor = map.anchor();
        return new Point((int) Math.round(anchor.x + x(ll.longitude, sc) - x(map.target.longitude, sc)),
                (int) Math.round(anchor.y + y(ll.latitude, sc) - y(map.target.latitude, sc)));
    }

    public LatLng fromScreenLocation(Point p) {
        double sc = scale();
        Point anchor = map.anchor();
        double wx = x(map.target.longitude, sc) + p.x - anchor.x;
        double wy = y(map.target.latitude, sc) + p.y - anchor.y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / sc))));
        return new LatLng(lat, wx / sc * 360 - 180);
    }
}
