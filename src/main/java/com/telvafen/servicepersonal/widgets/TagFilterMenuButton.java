/*
 * A filter-menu button that inflates a centered label over a background view, styled from XML
 * attributes with a small arrow icon at the label's right. It has two looks: selected() draws the
 * open state with an up arrow, and packUp() draws the closed state with a down arrow, tinted blue
 * when a filter is active. isSelected records which look was drawn last, so changeFilterStatus can
 * update the filter flag and redraw that same look.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.DimenUtil;

/**
 * <br>
 * Description: 标签拣选多选菜单按钮
 * <br> <br>
 */
public class TagFilterMenuButton extends FrameLayout {

    /**
     * Read only by packUp to choose the blue or neutral text color, frame and arrow; selected()
     * ignores it.
     */
    public boolean hasFilter;             //已被过滤
    /**
     * Set by selected() and packUp() so changeFilterStatus knows which of the two looks to redraw.
     */
    public boolean isSelected;          //已被选中
    private Context mContext;
    private View mView;
    private TextView mTextView;
    private View mTextBG;

    public TagFilterMenuButton(Context context) {
        this(context,null);
    }

    public TagFilterMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors lead here, so the layout and styled attributes are applied however
     * the view is created.
     */
    public TagFilterMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray ta = mContext
                .obtainStyledAttributes(attrs, R.styleable.TagFilterMenuButton);
        // With attachToRoot set to true, inflate returns the root, so mView is this button itself
        // and later background changes apply to the whole button.
        mView = ((LayoutInflater)mContext.getSystemService(
                 Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tag_filter_menu_layout,this,true);
        mTextView = (TextView) mView.findViewById(R.id.center_text);
        mTextBG = mView.findViewById(R.id.text_bg);
        // styleable indices: 0 hint color, 1 hint, 2 text, 3 text color, 4 text size
        mTextView.setText(ta.getText(2));
        mTextView.setHint(ta.getText(1));
        mTextView.setTextColor(ta.getColor(3, Color.BLACK));
        mTextView.setHintTextColor(ta.getColor(0, Color.GRAY));
        // getDimension already returns pixels, hence the px unit; the 13dp fallback is converted
        // by screen density, e.g. 26px at density 2.0.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ta.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mContext.getResources().getDisplayMetrics())));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_down);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0,
                DimenUtil.dp2px(mContext,6),
                DimenUtil.dp2px(mContext,6));
        mTextView.setCompoundDrawables(null, null, drawable, null);
        // Must come after every read, because the array cannot be used once recycled.
        ta.recycle();
    }

    /**
     * Open look: the button background changes, the text stays neutral and the arrow points up,
     * whatever the filter state.
     */
    public void selected(){
        isSelected =true;
        mView.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_sx_open));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_up);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0,
                DimenUtil.dp2px(mContext,6),
                DimenUtil.dp2px(mContext,6));
        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_content_515559));
        mTextBG.setBackground(mContext.getResources().getDrawable(R.drawable.shape_16_completed));
        mTextView.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * Closed look: white background, with the text color, frame and down arrow chosen by
     * hasFilter.
     */
    public void packUp(){
        isSelected =false;
        mView.setBackground(mContext.getResources().getDrawable(R.color.white));
        mTextView.setTextColor(mContext.getResources()
                .getColor(hasFilter?R.color.color_app_65acff:R.color.color_content_515559));
        mTextBG.setBackground(mContext.getResources()
                .getDrawable(hasFilter?R.drawable.shape_blue_stoke_16dp_ebf4ff:R.drawable.shape_16_completed));
        Drawable drawable = mContext.getResources()
                .getDrawable(hasFilter?R.mipmap.icon_list_down_blue:R.mipmap.icon_list_down);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0,
                DimenUtil.dp2px(mContext,6),
                DimenUtil.dp2px(mContext,6));
        mTextView.setCompoundDrawables(null,null,drawable,null);
    }


    /**
     * Changes only the flag; the look updates on the next selected() or packUp() call.
     */
    public void setHasFilter(boolean filter){
        hasFilter = filter;
    }

    /**
     * Use this one for an immediate redraw, since it reapplies the current look with the new flag.
     */
    public void changeFilterStatus(boolean filter){
        hasFilter = filter;
        if(isSelected)
            selected();
        else
            packUp();
    }
}
