/*
 * Fills the rows of a list of unfinished service orders and groups them by day of service. For
 * each row, convert writes the order's status, service name, count, time, address and phone. It
 * shows a day header only on the first row of each day and hides the divider under the last row of
 * each day; both decisions compare the row's date with a neighbour's through getItem. Tapping a
 * row opens OrderDetailsActivity with that order's number and phone.
 */
package com.telvafen.servicepersonal.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.ButtonSelector;

import java.util.List;

public class OrderNotCompletedAdapter extends CommonAdapter<OrderNotCompletedEntity
        .UnfinshList> {
    /**
     * The context must be an Activity, because convert casts it to one when styling the status
     * label.
     */
    private Context mContext;
    /**
     * The list given to the constructor; getCount, getItem and the header and divider checks read
     * it directly.
     */
    private List<OrderNotCompletedEntity.UnfinshList> mData;

    public OrderNotCompletedAdapter(Context context, List<OrderNotCompletedEntity.UnfinshList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.mData = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, OrderNotCompletedEntity.UnfinshList item, final int position) {
        ButtonSelector.setStrokeSelector((Activity) mContext, helper.getView(R.id.tv_order_classify), 0, R.color.transparent,
                R.color.transparent, R.color.transparent, R.color.color_title_b4c6db, 2);
        helper.setText(R.id.tv_order_classify, item.getStatus().getName());
        // With no option name the row shows only the service name, otherwise the name and option
        // joined by a dash, so an empty option never leaves a trailing dash.
        if (StringUtils.isEmpty(item.getServeOptionName())) {
            helper.setText(R.id.tv_order_subitem, item.getServeName());
        } else {
            helper.setText(R.id.tv_order_subitem, item.getServeName() + "-" + item.getServeOptionName());
        }
        helper.setText(R.id.tv_order_count, "x" + item.getServeCount());
        helper.setText(R.id.tv_not_completed_time2, MaDateUtil.getStringByFormat(item.getServeTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_not_completed_address, item.getAddress());
        helper.setText(R.id.tv_not_completed_client, item.getMobilePhone());

        if (needTitle(position)) {
            // Takes characters 5 to 9 of serveTime, the "MM-dd" part of a "yyyy-MM-dd HH:mm:ss"
            // string. The dash becomes 月, then 日 and the weekday text are appended, so "MM-dd"
            // becomes "MM月dd日 " plus the weekday. A serveTime shorter than ten characters throws
            // here.
            String title = item.getServeTime().substring(5, 10).replace("-", "月") + "日 " + MaDateUtil.getWeekNumber1(item.getServeTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tv_not_completed_time, title);
            helper.getView(R.id.tv_not_completed_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_not_completed_time).setVisibility(View.GONE);
        }
        // The divider is hidden under a day's last row and under the final row of the list. For
        // rows on days A, A, B it shows only under row 0: row 1 is followed by day B, and row 2 is
        // last.
        if (isMove(position) || position == mData.size() - 1) {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsActivity.class);
                // The position is fixed when the row is bound, so it is checked against the list
                // size at click time; a stale row whose index is now past the end does nothing.
                if (position < mDatas.size()) {
                    intent.putExtra("extras:order_number", mDatas.get(position).getOrderNumber());
                    intent.putExtra("extras:order_moblie", mDatas.get(position).getMobilePhone());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public OrderNotCompletedEntity.UnfinshList getItem(int position) {
        if (mData != null && position < getCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Row 0 always starts a group. Any other row gets a header only when it and the previous row
     * both parse to a "yyyy-MM-dd" day and the days differ, so a missing item or an unparsable
     * time gives no header.
     */
    private boolean needTitle(int position) {
        if (position == 0) return true;
        if (position < 0) return false;
        OrderNotCompletedEntity.UnfinshList currentEntity = getItem(position);
        OrderNotCompletedEntity.UnfinshList previousEntity = getItem(position - 1);
        String currentTitle;
        String previousTitle;
        if (currentEntity != null && previousEntity != null) {
            currentTitle = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            previousTitle = MaDateUtil.getStringByFormat(previousEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } else {
            return false;
        }
        if (previousTitle == null || currentTitle == null) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }

    /**
     * Mirrors needTitle but looks at the next row: true only when both dates parse and differ. It
     * is false for the last row because getItem returns null past the end.
     */
    private boolean isMove(int position) {
        OrderNotCompletedEntity.UnfinshList currentEntity = getItem(position);
        OrderNotCompletedEntity.UnfinshList nextEntity = getItem(position + 1);
        String currentTitle;
        String nextTitle;
        if (currentEntity != null && nextEntity != null) {
            currentTitle = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            nextTitle = MaDateUtil.getStringByFormat(nextEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } else {
            return false;
        }
        if (currentTitle == null || nextTitle == null) {
            return false;
        }
        return !currentTitle.equals(nextTitle);
    }
}
