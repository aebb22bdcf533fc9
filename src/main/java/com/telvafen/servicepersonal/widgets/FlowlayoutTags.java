/*
 * A ViewGroup that wraps TextView tags into rows from left to right, and each click toggles a tag
 * between checked and unchecked. One place() pass serves both measuring, where it only returns the
 * total height, and layout, where it also positions children, so the two always agree. Selection
 * lives in each child's selected flag, which the getters read back by text or by child index.
 */
package com.telvafen.servicepersonal.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行排列的多选标签，点击切换选中。
 */
public class FlowlayoutTags extends ViewGroup {
    private static final int CHECKED = 0xFF65ACFF, UNCHECKED = 0xFFF2F4F7;
    /**
     * Gap between tags across and down, 10 dp; it also sets tag padding and corner radius.
     */
    private final int mSpace;
    private OnTagClickListener mOnTagClickListener;
    private boolean mUncheckedColorAnimal = true;

    public interface OnTagClickListener {
        void onTagClick(String name);
    }

    public FlowlayoutTags(Context context) {
        this(context, null);
    }

    public FlowlayoutTags(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /** 取消选中时背景色是否渐变 */
    public void setTagsUncheckedColorAnimal(boolean animal) {
        mUncheckedColorAnimal = animal;
    }

    public void setTags(List<String> tags) {
        // Tags are appended after any existing children; each gets its own background drawable so
        // colours change per tag.
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(14);
            tv.setPadding(mSpace, mSpace / 2, mSpace, mSpace / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(mSpace);
            bg.setColor(UNCHECKED);
            tv.setBackground(bg);
            tv.setTextColor(0xFF515559);
            tv.setOnClickListener(this::toggle);
            addView(tv);
        }
    }

    private void toggle(View v) {
        TextView tv = (TextView) v;
        GradientDrawable bg = (GradientDrawable) tv.getBackground();
        boolean checked = !tv.isSelected();
        tv.setSelected(checked);
        tv.setTextColor(checked ? 0xFFFFFFFF : 0xFF515559);
        if (!checked && mUncheckedColorAnimal) {
            // Unchecking fades the background from the checked to the unchecked colour over 300
            // ms; checking switches at once.
            ValueAnimator animator = ValueAnimator.ofArgb(CHECKED, UNCHECKED).setDuration(300);
            animator.addUpdateListener(a -> bg.setColor((int) a.getAnimatedValue()));
            animator.start();
        } else {
            bg.setColor(checked ? CHECKED : UNCHECKED);
        }
        if (mOnTagClickListener != null) {
            // The listener gets the tag text on both check and uncheck.
            mOnTagClickListener.onTagClick(tv.getText().toString());
        }
    }

    public ArrayList<String> getCheckedTagsTextsArrayList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return list;
    }

    /**
     * Indices are child positions, which match the setTags order when children are added only
     * through it.
     */
    public ArrayList<Integer> getCheckedTagsIndexArrayList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the parent's full spec, and those measured sizes drive
        // place().
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** 逐行排列子 View，返回总高度；layout 为 true 时同时摆放 */
    private int place(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A tag that would pass the right padding edge moves to a new row, except as the first
            // in a row, so a tag wider than the row gets a row of its own and may overflow it.
            // With width 300, no padding and a 20 px gap, tags of 150 and 140 wrap, because the
            // second would start at 170 and end at 310.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + mSpace;
            rowHeight = Math.max(rowHeight, h);
        }
        // Height ends at the last row's bottom plus bottom padding; no gap is added after the last
        // row.
        return y + rowHeight + getPaddingBottom();
    }
}
