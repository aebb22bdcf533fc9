// Stand-in for the Baidu location SDK's LocationClient: no positioning; delivers, on the main thread, a fix read from
// system properties stub.location.latitude/longitude/address/city (defaults 0, 0, "", "") and stub.location.type
// (default 161, a network fix); repeats every scan span (>= 1000 ms) until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
            l.locType = Integer.parseInt(System.getProperty("stub.location.type", "161"));
            l.latitude = Double.parseDouble(System.getProperty("stub.location.latitude", "0"));
            l.longitude = Double.parseDouble(System.getProperty("stub.location.longitude", "0"));
            if (option.isNeedAddress) {
                l.addrStr = System.getProperty("stub.location.address", "");
                l.city = System.getProperty("stub.location.city", "");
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
