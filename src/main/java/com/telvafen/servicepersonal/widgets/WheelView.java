/*
 * Vertical wheel picker drawn on a canvas. mScrollY is the single piece of position state: touch
 * drags change it directly, setSelectedIndex animates or jumps it to a multiple of the row height,
 * and onDraw places every item relative to it. When a gesture ends, a tap or fling is turned into
 * a target scroll, rounded to the nearest row and passed to setSelectedIndex. That call clamps the
 * index and notifies the listener only when the index changes.
 */
package com.telvafen.servicepersonal.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滚轮选择器：上下拖动或点击选择一项，停下时对齐到最近的一项。
 */
public class WheelView extends View implements IWheelViewSetting {

    public interface OnSelectedListener {
        void onSelected(Context context, int selectedIndex);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IWheel[] mItems = new IWheel[0];
    private OnSelectedListener mSelectedListener;
    /**
     * mShowCount sets how many rows tall the measured view is, and mOffsetX moves all item text
     * sideways from the centre.
     */
    private int mSelected, mShowCount = 5, mItemSpace, mOffsetX, mTextColor = 0xFF515559;
    // 内容滚动的距离，等于 index * 行高时第 index 项在正中
    private float mScrollY, mLastY, mDownY;
    /**
     * True from finger down until up or cancel. isScrolling combines it with the snap animation.
     */
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private VelocityTracker mVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemSpace = (int) (16 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    /**
     * Row height is the text size plus the spacing, both in pixels. With density 2, 16 sp and 16
     * dp give 32 plus 32, so 64 px rows.
     */
    private float itemHeight() {
        return mPaint.getTextSize() + mItemSpace;
    }

    @Override
    public void setItems(IWheel[] wheels) {
        // New items always start at index 0 with no scroll, and the listener is not told about
        // this reset.
        mItems = wheels == null ? new IWheel[0] : wheels;
        mSelected = 0;
        mScrollY = 0;
        invalidate();
    }

    @Override
    public void setOnSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
    }

    @Override
    public void setSelectedIndex(int index, boolean animate) {
        if (mItems.length == 0) {
            return;
        }
        // Out-of-range indexes are clamped. For example, 9 on a 5-item wheel becomes 4, and -1
        // becomes 0.
        index = Math.max(0, Math.min(index, mItems.length - 1));
        if (mAnimator != null) {
            // Cancelling first stops an earlier snap from overwriting mScrollY after this call.
            mAnimator.cancel();
        }
        if (animate) {
            mAnimator = ValueAnimator.ofFloat(mScrollY, index * itemHeight()).setDuration(250);
            mAnimator.addUpdateListener(a -> {
                mScrollY = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mScrollY = index * itemHeight();
            invalidate();
        }
        // The selection and listener update right away, before any animation finishes, and only
        // when the index actually changes.
        if (index != mSelected) {
            mSelected = index;
            if (mSelectedListener != null) {
                mSelectedListener.onSelected(getContext(), index);
            }
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        setSelectedIndex(index, false);
    }

    @Override
    public void setItemVerticalSpace(int unit) {
        mItemSpace = unit;
        // Spacing changes the row height, so the scroll is recomputed to keep the selected item
        // centred and the view is measured again.
        realign();
    }

    @Override
    public void setShowCount(int count) {
        mShowCount = count;
        requestLayout();
    }

    /** 字号，单位 sp */
    @Override
    public void setTextSize(float size) {
        // Converts sp to pixels using the scaled density, so the size follows the user's font-size
        // setting.
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        realign();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    @Override
    public void setTotalOffsetX(int offset) {
        mOffsetX = offset;
        invalidate();
    }

    @Override
    public int getSelectedIndex() {
        return mSelected;
    }

    @Override
    public boolean isScrolling() {
        return mDragging || (mAnimator != null && mAnimator.isRunning());
    }

    private void realign() {
        mScrollY = mSelected * itemHeight();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the row height times mShowCount, for example 64 × 5 = 320 px. The
        // parent's measure spec can still limit it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * mShowCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight(), cy = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // This baseline offset centres the text's glyphs vertically on y instead of resting them
        // on it.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mItems.length; i++) {
            // y is item i's centre, shifted by the scroll. When mScrollY equals i times the row
            // height, y equals cy.
            float y = cy + i * itemH - mScrollY;
            // Items more than one row outside the view are skipped.
            if (y < -itemH || y > getHeight() + itemH) {
                continue;
            }
            // 离中间越远越淡
            mPaint.setColor(mTextColor);
            // Opacity drops by 30% for each row away from the centre, with a floor of 20%. One row
            // away gives 0.7 × 255 = 178, and three or more rows give 51.
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(y - cy) / itemH * 0.3f)));
            canvas.drawText(mItems[i].getShowText(), getWidth() / 2f + mOffsetX, y + baseline, mPaint);
        }
        // The two lines frame the centre row, one half row above and below cy.
        mPaint.setColor(0xFFE5E7ED);
        canvas.drawLine(0, cy - itemH / 2, getWidth(), cy - itemH / 2, mPaint);
        canvas.drawLine(0, cy + itemH / 2, getWidth(), cy + itemH / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no items lets the touch pass through untouched.
        if (mItems.length == 0) {
            return false;
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDragging = true;
                mLastY = mDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up increases the scroll. The scroll is clamped between the first item
                // at 0 and the last at (length − 1) times the row height.
                mScrollY = Math.max(0, Math.min(mScrollY + mLastY - event.getY(), (mItems.length - 1) * itemH));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                float target;
                // A move shorter than the system touch slop counts as a tap.
                if (Math.abs(event.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 点击：选中点到的那一项
                    target = mScrollY + event.getY() - getHeight() / 2f;
                } else {
                    mVelocity.computeCurrentVelocity(1000);
                    // Velocity is in pixels per second, and an upward fling is negative. For
                    // example, −1000 px/s moves the target 300 px further down the list.
                    target = mScrollY - mVelocity.getYVelocity() * 0.3f;
                }
                // The tracker is returned to its pool after each gesture, and a new one is
                // obtained on the next touch.
                mVelocity.recycle();
                mVelocity = null;
                // Rounds to the nearest row. setSelectedIndex then clamps the result and animates
                // the snap.
                setSelectedIndex(Math.round(target / itemH), true);
                break;
        }
        return true;
    }
}
