// Stand-in for the Baidu map SDK's SysOSUtil: the screen density of the device.
package com.baidu.mapapi.common;

import android.content.res.Resources;

public class SysOSUtil {
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
