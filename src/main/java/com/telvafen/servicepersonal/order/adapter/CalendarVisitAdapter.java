/*
 * Binds visit records into list rows. convert shows the visit time, customer name and a visit-type
 * label, and styles the row two ways depending on whether status equals 1. For any other status it
 * also shows a draft tip. As in the sibling calendar adapters, needTitle and isMove compare the
 * day part of neighbouring visitTimes to place date headers and dividers. A tap opens
 * VisitDetailsActivity for status 1 and AddVisitActivity otherwise. The tap only goes through when
 * the record has status 1 or the user's info reports a single project; in every other case a toast
 * is shown.
 */
package com.telvafen.servicepersonal.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.visits.AddVisitActivity;
import com.telvafen.servicepersonal.visits.VisitDetailsActivity;

import java.util.List;

public class CalendarVisitAdapter extends CommonAdapter<VisitRecord.Record> {

    /**
     * This is the same list given to the superclass; getCount, getItem and the day helpers read
     * it.
     */
    private List<VisitRecord.Record> mData;
    private Context mContext;
    /**
     * Equal to "list" means date headers are always hidden; other values group rows under per-day
     * headers.
     */
    String type;

    public CalendarVisitAdapter(Context context, List<VisitRecord.Record> mDatas, int itemLayoutId, String type) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.mData = mDatas;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder helper, final VisitRecord.Record item, int position) {

        // This takes the "HH:mm" slice of visitTimes, so the string needs at least 16 characters.
        // getCustomerInfo must be non-null for the name line.
        helper.setText(R.id.tv_complete_time, item.getVisitTimes().substring(11, 16));
        helper.setText(R.id.tv_client_name, item.getCustomerInfo().getName());

        // Status 1 gets grey text, a normal-weight 16sp time with the icon_time_d drawable, and a
        // hidden draft tip. Other statuses get the bold 17sp blue time, icon_time_n and a visible
        // draft tip.
        if (1 == item.getStatus()) {
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(16);
            helper.setTextColor(R.id.tv_client_name, mContext.getResources().getColor(R.color.color_text_8291a2));

            // INVISIBLE rather than GONE keeps the tip's space, so row layout does not shift
            // between the two states.
            helper.getView(R.id.tv_draft_tip).setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_text_8291a2));
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(false);
            ((TextView) helper.getView(R.id.tv_complete_time)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_time_d), null, null, null);
        } else {
            ((TextView) helper.getView(R.id.tv_complete_time)).setTextSize(17);
            ((TextView) helper.getView(R.id.tv_complete_time)).getPaint().setFakeBoldText(true);
            ((TextView) helper.getView(R.id.tv_complete_time)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_time_n), null, null, null);
            helper.setTextColor(R.id.tv_client_name, mContext.getResources().getColor(R.color.color_app_bar_232425));
            helper.setTextColor(R.id.tv_complete_time, mContext.getResources().getColor(R.color.color_app_65acff));
            helper.getView(R.id.tv_draft_tip).setVisibility(View.VISIBLE);
        }
        // Two method codes map to their own labels; any other code, null included, gets the third
        // label.
        if ("visit_mode_001".equals(item.getVisitingMethod())) {
            helper.setText(R.id.tv_visit_type, "入户");
        } else if ("visit_mode_002".equals(item.getVisitingMethod())) {
            helper.setText(R.id.tv_visit_type, "电话");
        } else {
            helper.setText(R.id.tv_visit_type, "活动");
        }

        // The divider is hidden when the next record falls on another day, or when this is the
        // final row; otherwise it is shown.
        if (!isMove(position) && position != mData.size() - 1) {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        }
        if ("list".equals(type)) {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        } else {
            if (needTitle(position)) {
                // "MM-dd" from visitTimes plus the result of MaDateUtil.getWeekNumber1 for the
                // same timestamp form the header text.
                String title = item.getVisitTimes().substring(5, 10) + " " + MaDateUtil.getWeekNumber1(item.getVisitTimes(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_date, title);
                helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_date).setVisibility(View.GONE);
            }
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record whose status is not 1 can be opened only when BaseApplication.userInfo
                // reports a single project. getSingleProject is unboxed here, so userInfo and its
                // value must be set before any tap.
                if (1 == item.getStatus() || BaseApplication.userInfo.getSingleProject()) {
                    Intent intent = new Intent();
                    if (1 == item.getStatus()) {
                        intent.setClass(mContext, VisitDetailsActivity.class);
                        // The id is turned into a String by concatenation, so the detail screen
                        // receives text rather than a number.
                        intent.putExtra("visitRecordId", item.getId() + "");
                    } else {
                        // The voice file and its length travel with the record so the edit screen
                        // can restore its recording.
                        intent.putExtra("fileName", item.getVoice());
                        intent.putExtra("voiceTime", item.getVoiceLength());
                        intent.setClass(mContext, AddVisitActivity.class);
                    }
                    // Both destinations receive the whole record and its visit method, whichever
                    // screen is chosen above.
                    intent.putExtra("extras:visit_record_item", item);
                    intent.putExtra("extras:add_visit_type", item.getVisitingMethod());
                    mContext.startActivity(intent);
                } else {
                    ((BaseActivity) mContext).showToast("您的账号包含多个项目，不支持编辑。可进入后台选择单一项目后进行编辑");
                }
            }
        });
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public VisitRecord.Record getItem(int position) {
        // Out-of-range positions at the top end return null, which isMove needs for the last row.
        if (mData != null && position < getCount()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 是否需要显示title
     */
    private boolean needTitle(int position) {
        // The first row always gets a header.
        if (0 == position) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        VisitRecord.Record currentEntity = getItem(position);
        VisitRecord.Record previousEntity = getItem(position - 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        // Only "yyyy-MM-dd" is compared, so visits at different times of one day share a header; a
        // null conversion means no header.
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getVisitTimes(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getVisitTimes(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }

    /**
     * 下一条是否与当前条不在同一天
     */
    private boolean isMove(int position) {
        VisitRecord.Record currentEntity = getItem(position);
        // This checks the following record, not a previous one; a null past the end makes the last
        // row return false.
        VisitRecord.Record previousEntity = getItem(position + 1);
        if (currentEntity == null || previousEntity == null) {
            return false;
        }
        String currentTitle = MaDateUtil.getStringByFormat(currentEntity.getVisitTimes(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousTitle = MaDateUtil.getStringByFormat(previousEntity.getVisitTimes(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (null == previousTitle || null == currentTitle) {
            return false;
        }
        return !currentTitle.equals(previousTitle);
    }
}
