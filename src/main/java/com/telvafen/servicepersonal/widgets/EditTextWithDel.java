/*
 * An EditText that swaps its right compound drawable between a clear icon and the right drawable
 * it had when created, driven by focus changes and text edits. A touch release inside the icon's
 * strip empties the text.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示删除图标，点击清空。
 */
public class EditTextWithDel extends EditText implements View.OnFocusChangeListener {
    private Drawable mDel, mRight;
    // 右侧可点击清空的宽度（px），0 时为图标宽度加右内边距
    private int mClickArea;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is a square 1.2 times the text size, so a 40 px text size gives 48 px.
        mDel = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        int size = (int) (getTextSize() * 1.2f);
        mDel.setBounds(0, 0, size, size);
        // The original right drawable is kept to restore it when the clear icon hides.
        mRight = getCompoundDrawables()[2];
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after every edit so the icon appears with the first character and
                // hides when the text is emptied.
                updateDel(hasFocus());
            }
        });
    }

    public void setClickArea(int clickArea) {
        mClickArea = clickArea;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateDel(hasFocus);
    }

    private void updateDel(boolean hasFocus) {
        Drawable[] d = getCompoundDrawables();
        // Left, top and bottom drawables are kept as they are.
        setCompoundDrawables(d[0], d[1], hasFocus && length() > 0 ? mDel : mRight, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the clear icon is shown, which means the field had focus and text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mDel) {
            // Default strip: a 48 px icon and 20 px right padding give a 68 px band at the right
            // edge.
            int area = mClickArea > 0 ? mClickArea : mDel.getBounds().width() + getPaddingRight();
            if (event.getX() > getWidth() - area) {
                setText("");
            }
        }
        // The event still reaches EditText so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }
}
