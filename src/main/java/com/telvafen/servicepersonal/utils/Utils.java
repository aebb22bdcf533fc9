package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    /**
     * The "serverTime" of a get/serverTime reply, or null when the reply has no true "success",
     * lacks a field or is not JSON.
     */
    public static String serverTime(String reply) {
        try {
            JsonObject json = new JsonParser().parse(reply).getAsJsonObject();
            return json.get("success").getAsBoolean() ? json.get("serverTime").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
