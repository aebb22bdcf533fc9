package com.telvafen.servicepersonal.utils;

import android.util.Log;

import com.telvafen.servicepersonal.BuildConfig;

/**
 * 日志（仅调试包输出）
 */
public class LogUtils {
    private static final String TAG = "servicepersonal";

    public static void logError(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
