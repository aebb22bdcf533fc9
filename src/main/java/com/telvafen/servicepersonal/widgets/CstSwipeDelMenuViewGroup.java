/*
 * A row container that lays its visible children side by side, the first exactly as wide as the
 * row and the rest at their natural width beyond the right edge, and reveals them by scrolling its
 * content horizontally. A horizontal drag past the touch slop is intercepted and followed with
 * scrollTo, clamped to the menu width. On release the row snaps open or closed with a 200 ms
 * animation. The static mViewCache holds the one open row across all instances, so opening a row
 * closes the one opened before it.
 */
package com.telvafen.servicepersonal.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑删除的行：第一个子 View 是行内容（占满宽度），其余子 View 是排在右边的菜单（如删除按钮），
 * 左滑或 smoothExpand 时露出。
 */
public class CstSwipeDelMenuViewGroup extends ViewGroup {
    /** 当前展开的那一行 */
    public static CstSwipeDelMenuViewGroup mViewCache;
    private final int mTouchSlop;
    /**
     * Summed width of the visible menu children, recomputed on every measure; it is the scroll
     * limit.
     */
    private int mMenuWidth;
    /**
     * mLastX tracks the previous move point for step-by-step scrolling; mDownX and mDownY hold the
     * gesture start for the intercept test.
     */
    private float mDownX, mDownY, mLastX;
    private ValueAnimator mAnimator;

    public CstSwipeDelMenuViewGroup(Context context) {
        this(context, null);
    }

    public CstSwipeDelMenuViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        // The row's own width is only the given size, so the menus sit past it and stay hidden
        // until scrolled.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are laid out to the full row height whatever height they measured.
                child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Only a move farther than the slop and more horizontal than vertical takes the
                // gesture; the parent is told not to steal it, while vertical moves still reach an
                // enclosing list.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger 30 px left raises scrollX by 30, clamped between 0 and the
                // menu width.
                scrollTo((int) Math.max(0, Math.min(mMenuWidth, getScrollX() + mLastX - ev.getX())), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width it opens: with a 160 px menu, 81 px opens and 80 px
                // closes.
                if (getScrollX() > mMenuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                break;
        }
        return true;
    }

    /** 展开菜单，并关闭别的已展开行 */
    public void smoothExpand() {
        // Another open row is closed first so only one row stays expanded.
        if (mViewCache != null && mViewCache != this) {
            mViewCache.smoothClose();
        }
        mViewCache = this;
        smoothScrollTo(mMenuWidth);
    }

    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Cancelling the running animation keeps two animators from fighting over scrollX.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        mAnimator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the shared reference so a detached row is not held or closed later.
        if (mViewCache == this) {
            mViewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
