/*
 * List adapter that shows completed orders grouped by service day. convert fills each row with a
 * time, status, service name, an optional date header and a divider. needTitle and isMove compare
 * an item's day with its neighbours', through getItem, to decide where headers go and where
 * dividers are hidden.
 */
package com.telvafen.servicepersonal.order;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

public class OrderCompletedAdapter extends CommonAdapter<OrderNotCompletedEntity.FinshList> {

    private Context mContext;
    /**
     * Same list reference the caller passed, so the count and lookups follow later changes made to
     * that list; a null list gives an empty adapter.
     */
    private List<OrderNotCompletedEntity.FinshList> mData;

    public OrderCompletedAdapter(Context context, List<OrderNotCompletedEntity.FinshList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
        mData = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, OrderNotCompletedEntity.FinshList item, int position) {
        // Finished statuses show the finish time: for a time stored as yyyy-MM-dd HH:mm:ss,
        // characters 11 to 16 are HH:mm, followed by the completed-service text. An empty finish
        // time shows just that text, and other statuses show the HH:mm of the serve time. Both
        // strings need at least 16 characters or substring throws.
        if ("fuwuwancheng".equals(item.getStatus().getCode())  || "yiqueren".equals(item.getStatus().getCode()) || "yipingjia".equals(item.getStatus().getCode())) {
            helper.setText(R.id.tv_complete_time, StringUtils.isEmpty(item.getFininshOrderTime()) ? mContext.getString(R.string.order_complete_service) : item.getFininshOrderTime().substring(11, 16) + mContext.getString(R.string.order_complete_service));
        } else {
            helper.setText(R.id.tv_complete_time, item.getServeTime().substring(11, 16));
        }

        helper.setText(R.id.tv_complete_state, item.getStatus().getName());
        // The option name is appended after a dash only when it is non-empty.
        if(StringUtils.isEmpty(item.getServeOptionName())){
            helper.setText(R.id.tv_complete_project, item.getServeName());
        }else {
            helper.setText(R.id.tv_complete_project, item.getServeName()+"-"+item.getServeOptionName());
        }
        // The header text is characters 5 to 10 of the serve time, that is MM-dd, plus the weekday
        // from MaDateUtil.
        if (needTitle(position)) {
            String title = item.getServeTime().substring(5, 10) + " " + MaDateUtil.getWeekNumber1(item.getServeTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tv_date, title);
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        // The divider under an item is hidden when the next item falls on another day (a header
        // follows) or when it is the last row. isMove alone returns false for the last row,
        // because getItem past the end yields null.
        if (isMove(position) || position == mData.size() - 1) {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        if(mData!=null) {
            return mData.size();
        }else {
            return 0;
        }
    }

    @Override
    public OrderNotCompletedEntity.FinshList getItem(int position) {
        // Returns null for positions at or past the count instead of throwing, which needTitle and
        // isMove rely on when probing neighbours.
        if (mData != null && position < getCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Compares this item's day with the previous item's. For example, items on days A, A, B get
     * headers at positions 0 and 2 only. Missing items or days that fail to parse give no header.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }
        OrderNotCompletedEntity.FinshList currentEntity = getItem(position);
        OrderNotCompletedEntity.FinshList prevEntity = getItem(position - 1);

        if (currentEntity != null && prevEntity != null) {
            String cruuentDate = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String prevsDate = MaDateUtil.getStringByFormat(prevEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (prevsDate != null && cruuentDate != null) {
                return !cruuentDate.equals(prevsDate);
            }
            return false;
        }
        return false;
    }

    /**
     * Mirror of needTitle looking forward: true only when both items exist, both days parse, and
     * the days differ.
     */
    private boolean isMove(int position) {
        OrderNotCompletedEntity.FinshList currentEntity = getItem(position);
        OrderNotCompletedEntity.FinshList nextEntity = getItem(position + 1);

        if (currentEntity != null && nextEntity != null) {
            String currentDate = MaDateUtil.getStringByFormat(currentEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String nextDate = MaDateUtil.getStringByFormat(nextEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (currentDate != null && nextDate != null) {
                return !currentDate.equals(nextDate);
            }
            return false;
        }
        return false;
    }
}
