// Stand-in for the Baidu location SDK's LocationClient: no positioning; delivers, on the main thread, a fix at the
// first place of the stand-ins' table (Places: its point, address and city), each of which the system properties
// stub.location.latitude/longitude/address/city replace, and stub.location.type (default 161, a network fix);
// repeats every scan span (>= 1000 ms) until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.Places;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation l = new BDLocation();
            JsonObject here = Places.all().get(0).getAsJsonObject();
            l.locType = Integer.parseInt(System.getProperty("stub.location.type", "161"));
            l.latitude = Double.parseDouble(System.getProperty("stub.location.latitude", here.get("latitude").getAsString()));
            l.longitude = Double.parseDouble(System.getProperty("stub.location.longitude", here.get("longitude").getAsString()));
            if (option.isNeedAddress) {
                l.addrStr = System.getProperty("stub.location.address", here.get("address").getAsString());
                l.city = System.getProperty("stub.location.city", here.get("city").getAsString());
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(l);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }
}
