// Stand-in for the Baidu map SDK's initializer: keeps the application context and coordinate type; no native SDK.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        // coordinates are kept as the callers give them
    }
}
