/*
 * A numeric keypad view, inflated from the input_bar layout, that edits whichever TextView is
 * bound through bindInputView. Digit keys append to the bound text. While appending it replaces a
 * lone "0", caps the number of decimal digits and clamps the value to limitMax. The delete key
 * removes the last character, the drop key appends one decimal point, and the btn key hides the
 * keypad. When no TextView is bound, each key's text goes to the InputListener instead. dropIndex
 * is the state shared by these paths and must track where the '.' sits in the bound text.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

public class MyNumberInPut extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private int limitMax = Integer.MAX_VALUE;
    private int limitMin = 0;
    /**
     * -1 means no limit on decimal digits; 0 hides the drop key and blocks the decimal point.
     */
    private int limitDecimals = -1;
    private TextView textView;
    private View btnDrop;

    /**
     * Index of '.' in the bound text, or -1 when there is none; bindInputView, delete and the drop
     * key keep it current.
     */
    private int dropIndex; //小数位

    public MyNumberInPut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MyNumberInPut(Context context) {
        this(context, null);
    }

    public MyNumberInPut(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置参数
     *
     * @param max 最大值
     */
    public void setMaxInPut(int max) {
        limitMax = max;
    }

    public void setMinInPut(int min) {
        limitMin = min;
    }

    public void setlimitDecimals(int limitDecimals) {
        this.limitDecimals = limitDecimals;
        // INVISIBLE rather than GONE, so the key's slot in the layout is kept.
        btnDrop.setVisibility(limitDecimals == 0 ? INVISIBLE : VISIBLE);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        mContext.obtainStyledAttributes(attrs, R.styleable.TagFilterMenuButton).recycle();

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this FrameLayout, so mView is the keypad itself.
        mView = mInflater.inflate(R.layout.input_bar, this, true);
        mView.findViewById(R.id.input_bg).setOnClickListener(this);
        mView.findViewById(R.id.btn_one).setOnClickListener(this);
        mView.findViewById(R.id.btn_two).setOnClickListener(this);
        mView.findViewById(R.id.btn_three).setOnClickListener(this);
        mView.findViewById(R.id.btn_four).setOnClickListener(this);
        mView.findViewById(R.id.btn_five).setOnClickListener(this);
        mView.findViewById(R.id.btn_six).setOnClickListener(this);
        mView.findViewById(R.id.btn_seven).setOnClickListener(this);
        mView.findViewById(R.id.btn_eight).setOnClickListener(this);
        mView.findViewById(R.id.btn_nine).setOnClickListener(this);
        mView.findViewById(R.id.btn_zero).setOnClickListener(this);
        mView.findViewById(R.id.btn_del).setOnClickListener(this);
        mView.findViewById(R.id.btn).setOnClickListener(this);
        btnDrop = mView.findViewById(R.id.btn_drop);
        btnDrop.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Setting a listener makes the background clickable, so taps between keys are consumed
        // here and do nothing.
        if (v.getId() == R.id.input_bg) {
            return;
        }
        if (textView != null) {
            // Closing restores the default background but keeps textView bound.
            if (v.getId() == R.id.btn) {
                textView.setBackgroundResource(R.drawable.shape_2_white_e5e7ed);
                setVisibility(GONE);
            } else if (v.getId() == R.id.btn_del) {
                if (textView.getText().length() > 0) {
                    // The removed character may have been the point, so dropIndex is recomputed:
                    // "12." becomes "12" and dropIndex becomes -1.
                    textView.setText(textView.getText().subSequence(0, textView.length() - 1));
                    dropIndex = textView.getText().toString().indexOf(".");
                }
            } else if (v.getId() == R.id.btn_drop) {
                //判断数值小数点个数 小数点个数为只有一位 同时 不能以小数点开头
                dropIndex = textView.getText().toString().indexOf(".");
                int textLength;
                // A point is appended only if decimals are allowed, the text is non-empty and no
                // '.' exists past index 0: "12" gives "12." and dropIndex 2, while empty text gets
                // nothing.
                if (limitDecimals != 0 && dropIndex <= 0) {
                    textLength = textView.getText().length();
                    if (textLength > 0) {
                        dropIndex = textView.getText().length();
                        textView.append(".");
                    }
                }
            } else {
                // Every other key is cast to TextView and its label is the digit to enter.
                String X = ((TextView) v).getText().toString();
                //第一位不可以为“0”
                if (textView.getText().toString().equals("0")) {
                    // A lone "0" is replaced, so "0" then "5" gives "5", not "05".
                    textView.setText(X);
                } else {
                    boolean dropEnd = false;
                    //小数位数只为limitDecimals
                    if (dropIndex > 0 && limitDecimals > -1) {
                        //小数位
                        if (textView.getText().length() >= dropIndex + 1 + limitDecimals) {
                            // With dropIndex 2 and limitDecimals 2, "12.34" has length 5 >= 2+1+2,
                            // so further digits are ignored.
                            dropEnd = true;
                        }
                    }
                    if (!dropEnd) {
                        //判断数值是否越界
                        float number = Float.parseFloat(textView.getText().toString() + X);
                        // The candidate text plus digit is parsed as a float: with limitMax 100,
                        // "15" plus "0" gives 150, and the text becomes "100".
                        if (number > limitMax) {
                            textView.setText(limitMax + "");
                        } else {
                            textView.append(X);
                        }
                    }
                }
            }
        } else {
            // Unbound mode: the key label is forwarded as-is, which relies on the clicked view
            // being a TextView.
            if (mInput != null) {
                mInput.onKeyDonw(((TextView) v).getText().toString());
            }
        }
    }

    private InputListener mInput;

    public void setInputListener(InputListener inputListener) {
        mInput = inputListener;
    }

    interface InputListener {
        void onKeyDonw(String x);
    }

    /**
     * The old view gets the default background back, the new one gets the blue stroke, and
     * dropIndex is read from its existing text; passing null switches the keys to listener
     * forwarding.
     */
    public void bindInputView(TextView viewById) {
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.shape_2_white_e5e7ed);
        }
        textView = viewById;
        if (textView != null) {
            Drawable shapeBlueStoke = mContext.getResources().getDrawable(R.drawable.shape_blue_stoke);
            textView.setBackground(shapeBlueStoke);
            dropIndex = viewById.getText().toString().indexOf(".");
        }
    }


}
