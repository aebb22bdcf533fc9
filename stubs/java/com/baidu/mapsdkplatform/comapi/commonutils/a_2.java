// Stand-in for the Baidu map SDK's asset helper: decodes a bitmap from the app's assets (null if absent).
package com.baidu.mapsdkplatform.comapi.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class a_2 {
    public static Bitmap a(String assetPath, Context context) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
