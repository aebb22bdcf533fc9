// Stand-in for the Baidu search SDK's GeoCoder: no search service; answers "not found" on the main thread
// unless system properties give a result (stub.geocode.latitude + stub.geocode.longitude; stub.geocode.address), and
// for addresses containing stub.geocode.unknown.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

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
        String lat = System.getProperty("stub.geocode.latitude"), lng = System.getProperty("stub.geocode.longitude");
        String unknown = System.getProperty("stub.geocode.unknown");
        if (lat != null && lng != null && (unknown == null || !String.valueOf(option.address).contains(unknown))) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            r.address = option.address;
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
        r.address = System.getProperty("stub.geocode.address");
        if (r.address != null) r.error = SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
