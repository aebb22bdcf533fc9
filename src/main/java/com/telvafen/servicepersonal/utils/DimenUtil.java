package com.telvafen.servicepersonal.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dp2px(Context context, int dp) {
        return MaDensityUtils.dp2px(context, dp);
    }
}
