/*
 * Holds the header row a calendar list shows when it has no data, looking up its image and two
 * text views once at creation so each later bind reuses the references.
 */
package com.telvafen.servicepersonal.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

/**
 * 日历列表无数据时的头部
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView tv_order_toast;
    TextView tv_time;

    HeaderViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_no_data);
        tv_order_toast = (TextView) itemView.findViewById(R.id.tv_order_toast);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
