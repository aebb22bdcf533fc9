/*
 * Static helpers for the Baidu map SDK. fromAssetWithDpi builds a marker icon from an image path
 * and scales it by screen density. showNodeInfoWindow centers a map on a point and shows a pop-up
 * holding a place name. Neither method keeps any state. The icon method returns null when the SDK
 * context is unavailable or loading fails.
 */
package com.telvafen.servicepersonal.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.common.SysOSUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.commonutils.a_2;
import com.telvafen.servicepersonal.R;

public class MapUtil {

    /**
     * 直接根据asset，创建bd 图标对象（按屏幕dpi缩放）
     */
    public static BitmapDescriptor fromAssetWithDpi(String iconPath) {

        // Without the SDK context nothing can be loaded, so callers must handle a null icon.
        Context context = BMapManager.getContext();
        if (context == null) {
            return null;
        }
        try {
            // A null bitmap from a_2.a also ends with a null icon rather than an exception.
            Bitmap bitmap = a_2.a(iconPath, context);
            if (null == bitmap) {
                return null;
            }
            BitmapDescriptor icon = null;
            Bitmap scaleBitmap = null;
            // Scale by density: above 480 dpi the bitmap is doubled, so 40x40 becomes 80x80; at
            // 480 dpi or below it grows 1.5 times, so 40x40 becomes 60x60.
            int dpi = SysOSUtil.getDensityDpi();
            Matrix matrix = new Matrix();
            if (dpi > 480) {
                float scaleWidth = 2.0f;
                float scaleHeight = 2.0f;
                matrix.postScale(scaleWidth, scaleHeight);
                scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                icon = BitmapDescriptorFactory.fromBitmap(scaleBitmap);
            } else if (dpi > 320 && dpi <= 480) {
                float scaleWidth = 1.5f;
                float scaleHeight = 1.5f;
                matrix.postScale(scaleWidth, scaleHeight);
                scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                icon = BitmapDescriptorFactory.fromBitmap(scaleBitmap);
            } else {
                float scaleWidth = 1.5f;
                float scaleHeight = 1.5f;
                matrix.postScale(scaleWidth, scaleHeight);
                scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                icon = BitmapDescriptorFactory.fromBitmap(scaleBitmap);
            }
            // Both bitmaps are recycled once the descriptor has been created from scaleBitmap.
            bitmap.recycle();
            if (null != scaleBitmap) {
                scaleBitmap.recycle();
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 弹出框
     */
    public static void showNodeInfoWindow(LatLng nodeLatLan, BaiduMap mBaiduMap, Context mContext, String place){
        // Centers the map on the node first so the pop-up opens in view.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLatLan));

        // Inflated with no parent; the layout must contain tv_location_title, or setText below
        // fails on a null view.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_map_infoview, null);
        TextView popupText = (TextView) layout.findViewById(R.id.tv_location_title);

        popupText.setText(place);

        // 定义用于显示该InfoWindow的坐标点
        LatLng pt = nodeLatLan;

        // 创建InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(layout, pt, 0);

        // Built with a y offset of 0, the pop-up is anchored at the coordinate itself with no
        // vertical shift.
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

}
