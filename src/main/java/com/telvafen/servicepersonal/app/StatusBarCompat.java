/*
 * Fits content to the status bar according to API level. The Activity form colors the bar directly
 * on 5.0 and above. The Fragment form pads a toolbar by the status bar height and colors it, for
 * content drawn under the bar.
 */
package com.telvafen.servicepersonal.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarCompat {

    /**
     * 状态栏着色；4.4 只能设为半透明
     */
    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared, or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Fragment所在页面的内容延伸到状态栏下时，标题栏下移一个状态栏高度并着色
     */
    public static void compat(Fragment fragment, View toolbar, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && toolbar != null) {
            int height = getStatusBarHeight(fragment.getActivity());
            // Replaces the top padding with the bar height instead of adding to it.
            toolbar.setPadding(toolbar.getPaddingLeft(), height, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            // Only a fixed height grows, because MATCH_PARENT and WRAP_CONTENT are negative. For
            // example, a 144px toolbar under a 72px bar becomes 216px and still has 144px below
            // the padding.
            if (lp != null && lp.height > 0) {
                lp.height += height;
                toolbar.setLayoutParams(lp);
            }
            toolbar.setBackgroundColor(statusColor);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the resource was not found, and the height is then 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
