/*
 * Shows rows of up to three text columns, each row given as a String array; a shorter array fills
 * only the leading columns. The first column's text from "(" onward is shrunk, and the third
 * column is colored by its sign.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;

import java.util.List;

public class StatisticsListAdapter extends CommonAdapter<String[]> {
    public StatisticsListAdapter(Context context, List<String[]> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }
    @Override
    public void convert(ViewHolder helper, String[] item, int position) {
        if(item.length>0){
            int  start = item[0].indexOf("(");
            Log.d("convert","start="+start);
            // Requires "(" after the first character: for "Total(5)" the 12dp span covers "(5)",
            // while a leading "(" (index 0) or no "(" (-1) leaves the text unstyled.
            if(start>0){
                SpannableString msp = new SpannableString(item[0]);
            /* 设置第二个size 的大小（dp）,boolean dip 如果为true，表示前面的字体大小单位为dip，否则为像素，同上。*/
                msp.setSpan(new AbsoluteSizeSpan(12, true), start, item[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_item1, msp);
            }else{
                helper.setText(R.id.tv_item1, item[0]);
            }
        }
        if(item.length>1) {
            helper.setText(R.id.tv_item2, item[1]);
        }
        if(item.length>2) {
            // A "+" anywhere picks the increase color; otherwise a "-" in a value longer than one
            // character picks the reduce color, so "-3" gets the reduce color but a lone "-" gets
            // the default color.
            helper.setText(R.id.tv_item3, item[2]);
            ((TextView)helper.getView(R.id.tv_item3)).setTextColor(mContext.getResources().getColor(
                    item[2].contains("+")?R.color.increase_text_color:((item[2].length()>1&&item[2].contains("-"))?R.color.reduce_text_color:R.color.color_app_bar_232425)));
        }
    }
}
