/*
 * Binds the emergency entries of a calendar search result into list rows. convert fills each row's
 * time, address and description, and picks a highlighted or muted style from the status string. It
 * calls needTitle and isMove, which compare the day part of neighbouring entries' creation times,
 * to show a date header above the first entry of each day and hide the divider under the last one.
 * Both helpers read neighbours through getItem, which reads the adapter's own mData list, so only
 * adjacent entries of the same day share one header. Tapping a row copies the entry into a
 * Rescue.ListBean and opens RescueDetailsActivity.
 */
package com.telvafen.servicepersonal.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;

import java.util.List;

public class CalendarHelpAdapter extends CommonAdapter<CalendarSearchEntity.emergencyList> {

    /**
     * This is the same list handed to the superclass; getCount, getItem and the day helpers read
     * this reference, so changes to that list are seen by the next getCount call.
     */
    private List<CalendarSearchEntity.emergencyList> mData;
    private Context mContext;
    /**
     * When equal to "list", date headers are never shown; any other value, null included, turns on
     * per-day headers.
     */
    String type;

    public CalendarHelpAdapter(Context context, List<CalendarSearchEntity.emergencyList> mDatas, int itemLayoutId, String type) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.mData = mDatas;
        this.type = type;
    }

    @Override
    public void convert(final ViewHolder helper, final CalendarSearchEntity.emergencyList item, final int position) {

        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" timestamp are the "HH:mm" part; a
        // createTime shorter than 16 characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_complete_time, item.getCreateTime().substring(11, 16));
        helper.setText(R.id.tv_help_address, item.getAddress());
        helper.setText(R.id.tv_help_explain, item.getContent());

        // Status "1" gets the emphasised style: a larger bold blue time, red state text, dark body
        // text and the icon_time_n image. Every other status gets the muted grey style in the else
        // branch. Both branches set the same views, because a recycled row otherwise keeps the
        // styling of the item it showed before.
        if ("1".equals(item.getStatus())) {
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(17);
            helper.setText(R.id.tv_complete_state, "未执行");
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_time_n);
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(true);
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_app_65acff));
            helper.setTextColor(R.id.tv_complete_state, mContext.getResources().getColor(R.color.color_error_ff5447));
            helper.setTextColor(R.id.tv_help_address, mContext.getResources().getColor(R.color.color_app_bar_232425));
            helper.setTextColor(R.id.tv_help_address_tip, mContext.getResources().getColor(R.color.color_app_bar_232425));
            helper.setTextColor(R.id.tv_help_explain, mContext.getResources().getColor(R.color.color_app_bar_232425));
            helper.setTextColor(R.id.tv_help_explain_tip, mContext.getResources().getColor(R.color.color_app_bar_232425));
        } else {
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(16);
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(false);
            // Any status other than "1" or "2", null included, falls through to the third label.
            if ("2".equals(item.getStatus())) {
                helper.setText(R.id.tv_complete_state, "未完成");
            } else {
                helper.setText(R.id.tv_complete_state, "已完成");
            }
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_time_d);
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_complete_state, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_help_address, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_help_address_tip, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_help_explain, mContext.getResources().getColor(R.color.color_text_8291a2));
            helper.setTextColor(R.id.tv_help_explain_tip, mContext.getResources().getColor(R.color.color_text_8291a2));
        }

        // The divider shows only between two entries of the same day. With days A, A, B: row 0
        // shows it; row 1 hides it because row 2 starts a new day; row 2 hides it as the final
        // row.
        if (!isMove(position) && position != mData.size() - 1) {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        }

        if ("list".equals(type)) {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        } else {
            if (needTitle(position)) {
                // substring(5, 10) takes the "MM-dd" part, and the text MaDateUtil.getWeekNumber1
                // returns for the full timestamp is appended after a space.
                String title = item.getCreateTime().substring(5, 10) + " " + MaDateUtil.getWeekNumber1(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_date, title);
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind so a recycled row opens the entry it currently
        // shows. It reads mData.get(position) when tapped, so it uses whatever sits at that index
        // at that moment.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rescue.ListBean bean = new Rescue.ListBean();
                bean.setContent(mData.get(position).getContent());
                bean.setCreateTime(mData.get(position).getCreateTime());
                bean.setId(mData.get(position).getId());
                // The status string must parse as an integer, or Integer.valueOf throws
                // NumberFormatException on tap.
                bean.setStatus(Integer.valueOf(mData.get(position).getStatus()));
                ActivityUtils.overlay(mContext, RescueDetailsActivity.class,bean);
            }
        });

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public CalendarSearchEntity.emergencyList getItem(int position) {
        // Indexes past the end return null, which lets isMove ask for position + 1 on the last row
        // without an exception. There is no lower bound check, which is why needTitle rejects
        // negative positions first.
        if (mData != null && position < getCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 是否需要显示title
     */
    private boolean needTitle(int position) {
        // The first row always opens a day group, so it always gets a header.
        if (0 == position) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        CalendarSearchEntity.emergencyList currentEntity = getItem(position);
        CalendarSearchEntity.emergencyList previousEntity = getItem(position - 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        // Both timestamps are cut to "yyyy-MM-dd" so entries at different times of one day compare
        // equal; a null from either conversion means no header.
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }

    /**
     * 下一条是否与当前条不在同一天
     */
    private boolean isMove(int position) {
        // This mirrors needTitle but looks at the next entry; getItem returns null past the end,
        // so the last row gives false.
        CalendarSearchEntity.emergencyList currentEntity = getItem(position);
        CalendarSearchEntity.emergencyList previousEntity = getItem(position + 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }
}
