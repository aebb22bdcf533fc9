// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of zoom, centre or screen anchor.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    Float zoom;
    float zoomBy;
    LatLng target;
    Point targetScreen;
}
