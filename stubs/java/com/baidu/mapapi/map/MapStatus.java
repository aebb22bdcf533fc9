// Stand-in for the Baidu map SDK's MapStatus: a target point and where on screen it sits.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    final LatLng target;
    final Point targetScreen;

    MapStatus(LatLng target, Point targetScreen) {
        this.target = target;
        this.targetScreen = targetScreen;
    }

    public static class Builder {
        private LatLng target;
        private Point targetScreen;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, targetScreen);
        }
    }
}
