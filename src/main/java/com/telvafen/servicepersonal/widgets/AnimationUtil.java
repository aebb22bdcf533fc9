/*
 * Builds vertical slide animations for popups: the in animation moves a view from a y offset back
 * to its laid-out place, and the out animation moves it from its place to that offset; both last
 * 300 ms.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗上下展开/收起的位移动画。
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /** 从 fromYDelta 滑到原位 */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        Animation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setDuration(DURATION);
        return animation;
    }

    /** 从原位滑回 fromYDelta 并停在那里 */
    public static Animation createOutAnimation(Context context, int fromYDelta) {
        Animation animation = new TranslateAnimation(0, 0, 0, fromYDelta);
        animation.setDuration(DURATION);
        // Fill-after keeps the view drawn at the end offset once the animation stops, so the
        // closing popup does not snap back into view.
        animation.setFillAfter(true);
        return animation;
    }
}
