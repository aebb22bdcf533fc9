// Stand-in for the Baidu search SDK's GeoCoder: no search service; answers on the main thread from the table of
// places (Places): an address of the table gives its point, a point gives the address of the nearest place within
// 500 m; anything else is "not found".
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        for (JsonElement e : Places.all()) {
            // The city in the option plays no part in this match, unlike the real geocoding
            // search, which uses it.
            if (e.getAsJsonObject().get("address").getAsString().equals(String.valueOf(option.address).trim())) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.location = point(e.getAsJsonObject());
                r.address = option.address;
                break;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetGeoCodeResult(r);
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        double nearest = 500;
        for (JsonElement e : Places.all()) {
            double d = option.location == null ? -1 : DistanceUtil.getDistance(option.location, point(e.getAsJsonObject()));
            if (d >= 0 && d < nearest) {
                nearest = d;
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.address = e.getAsJsonObject().get("address").getAsString();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
    }

    private static LatLng point(JsonObject place) {
        return new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
