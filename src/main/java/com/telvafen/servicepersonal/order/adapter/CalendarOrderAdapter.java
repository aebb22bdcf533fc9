/*
 * Binds the order entries of a calendar search result into list rows. convert writes the serve
 * time, status name, count and project text, then styles the row as active or muted from the
 * status code. Dividers and per-day date headers come from isMove and needTitle, which compare the
 * day part of neighbouring serveTime values read through getItem and the adapter's own mData list.
 * Tapping a row starts OrderDetailsActivity with the order number and mobile phone as extras.
 */
package com.telvafen.servicepersonal.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

public class CalendarOrderAdapter extends CommonAdapter<CalendarSearchEntity.OrderList> {

    /**
     * This is the same list passed to the superclass; the day helpers and getCount read it
     * directly.
     */
    private List<CalendarSearchEntity.OrderList> mData;
    private Context mContext;
    /**
     * The value "list" hides every date header; anything else shows one above the first order of
     * each day.
     */
    String type;

    public CalendarOrderAdapter(Context context, List<CalendarSearchEntity.OrderList> mDatas, int itemLayoutId, String type) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.mData = mDatas;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder helper, final CalendarSearchEntity.OrderList item, int position) {

        // This keeps the "HH:mm" part of a "yyyy-MM-dd HH:mm:ss" serveTime and needs at least 16
        // characters. getStatus must not be null here, since its name and code are read without a
        // check.
        helper.setText(R.id.tv_complete_time, item.getServeTime().substring(11, 16));
        helper.setText(R.id.tv_complete_state, item.getStatus().getName());
        // The count is prefixed with "x", so a serveCount of 3 shows "x3".
        helper.setText(R.id.tv_order_count, "x" + item.getServeCount());
        // With no option name only the service name is shown; otherwise the two are joined by a
        // hyphen, as in "name-option".
        if(StringUtils.isEmpty(item.getServeOptionName())) {
            helper.setText(R.id.tv_complete_project,  item.getServeName());
        }else {
            helper.setText(R.id.tv_complete_project,  item.getServeName() + "-" + item.getServeOptionName());
        }


        // Exactly two status codes get the active look: bold, larger blue time, red status and the
        // icon_time_n image. Every other code is muted grey. Each branch resets the same
        // properties so recycled rows do not keep stale styling.
        if ("fuwukaishi".equals(item.getStatus().getCode()) || "yipaidan".equals(item.getStatus().getCode())) {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_time_n);
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(true);
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_app_65acff));
            helper.setTextColor(R.id.tv_complete_state, mContext.getResources().getColor(R.color.color_error_ff5447));
            helper.setTextColor(R.id.tv_complete_project, mContext.getResources().getColor(R.color.color_app_bar_232425));
            helper.setTextColor(R.id.tv_order_count, mContext.getResources().getColor(R.color.color_app_bar_232425));
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(17);
        } else {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_time_d);
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(false);
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_complete_state, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_complete_project, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_order_count, mContext.getResources().getColor(R.color.color_text_8291a2));
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(16);
        }

        // The divider is hidden under the last order of a day and under the final row. For days A,
        // B, B, row 0 hides it, row 1 shows it, and row 2 hides it.
        if (!isMove(position) && position != mData.size() - 1) {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        }

        if ("list".equals(type)) {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        } else {
            if (needTitle(position)) {
                // The header text is the "MM-dd" slice of serveTime, a space, then what
                // MaDateUtil.getWeekNumber1 returns for the full timestamp.
                String title = item.getServeTime().substring(5, 10) + " " + MaDateUtil.getWeekNumber1(item.getServeTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_date, title);
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
            }
        }

        // The listener captures the bound item, and is replaced on each bind so a recycled row
        // never opens an earlier order.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsActivity.class);
                // OrderDetailsActivity reads these exact key strings; renaming either one on only
                // one side drops the value.
                intent.putExtra("extras:order_number", item.getOrderNumber());
                intent.putExtra("extras:order_moblie", item.getMobilePhone());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public CalendarSearchEntity.OrderList getItem(int position) {
        // Positions at or past the end give null; isMove relies on this for the last row's
        // position + 1.
        if (mData != null && position < getCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 是否需要显示title
     */
    private boolean needTitle(int position) {
        // Row 0 always gets a header because it has no previous row to compare.
        if (0 == position) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        CalendarSearchEntity.OrderList currentEntity = getItem(position);
        CalendarSearchEntity.OrderList previousEntity = getItem(position - 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        // Only the date part is compared, so two orders at different hours of one day share a
        // header; a null conversion suppresses the header.
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }

    /**
     * 下一条是否与当前条不在同一天
     */
    private boolean isMove(int position) {
        // This compares a row with the next one; past the end getItem gives null, so the result is
        // false.
        CalendarSearchEntity.OrderList currentEntity = getItem(position);
        CalendarSearchEntity.OrderList previousEntity = getItem(position + 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }
}
