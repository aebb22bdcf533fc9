package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 通用工具
 */
public class Utils {

    /** 是否已获得该权限 */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int dip2px(Context context, float dp) {
        return MaDensityUtils.dp2px(context, dp);
    }

    public static boolean isInteger(String s) {
        return s != null && s.matches("^-?\\d+$");
    }
}
