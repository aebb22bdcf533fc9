/*
 * Shows rescue records as rows grouped by calendar day. Each row gets its creation time as hour
 * and minute plus its content, and the row that starts a new day also gets a day header. convert
 * asks needTitle, which compares an item's day with the previous item's, whether to show the
 * header. It asks isMove, which compares with the next item, whether to hide the divider below the
 * last row of a day. Grouping only looks at neighbours, so items must arrive sorted by time. The
 * row position is stored as a tag so onClick can pass it to the listener.
 */
package com.telvafen.servicepersonal.rescue.adapters;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.rescue.interfaces.OnItemClickListener;
import com.telvafen.servicepersonal.utils.MaDateUtil;

import java.util.List;

public class CompletedAdapter extends CommonAdapter<Rescue.ListBean> implements View.OnClickListener {

    /**
     * Gets the row position from onClick; it is used without a null check, so
     * setOnItemClickListener must run before any row click arrives.
     */
    private OnItemClickListener onItemClickListener;

    public CompletedAdapter(Context context, List<Rescue.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, Rescue.ListBean item, int position) {
        helper.setText(R.id.tv_time, MaDateUtil.getStringByFormat(item.getCreateTime(), "HH:mm"));
        helper.setText(R.id.tv_content, item.getContent());

        // 判断是否显示表头
        if (needTitle(position)) {
            // Header pattern gives month and day with Chinese unit characters followed by the
            // weekday name (E).
            helper.setText(R.id.tv_date, MaDateUtil.getStringByFormat(item.getCreateTime(), "MM月dd日 E"));
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        // 判断是否显示分隔线
        if (position == getCount() - 1 || isMove(position)) {
            // The last position is tested first, so the short-circuit keeps isMove from ever
            // reading an item past the end of the list.
            helper.getView(R.id.horizontalLine).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.horizontalLine).setVisibility(View.VISIBLE);
        }
        // The tag holds the adapter position, which onClick reads back as an Integer.
        helper.getView(R.id.rl_item).setTag(position);
    }

    // 判断当前的position和之前上一个的position的日期是否相同，不相同则需要显示日期
    private boolean needTitle(int position) {
        // The first row always opens a day, so it always gets a header.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        // Example: items created at 09:00 and 18:00 on the same day reduce to the same yyyy-MM-dd
        // string, so the second gets no header; an item at 00:10 following one at 23:50 the day
        // before reduces to a different string and gets one.
        Rescue.ListBean currentEntity = getItem(position);
        Rescue.ListBean previousEntity = getItem(position - 1);
        // A missing neighbour, or a creation time the formatter turns into null, counts as the
        // same day, so no header is shown.
        if (null == currentEntity || null == previousEntity) {
            return false;
        }
        String currentDate = MaDateUtil.getStringByFormat(currentEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String previousDate = MaDateUtil.getStringByFormat(previousEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (previousDate == null || currentDate == null) {
            return false;
        }
        return !currentDate.equals(previousDate);
    }

    // 判断当前的position和下一个position的日期是否不同
    private boolean isMove(int position) {
        // Only reached for positions before the last, so position + 1 names an existing row.
        Rescue.ListBean currentEntity = getItem(position);
        Rescue.ListBean nextEntity = getItem(position + 1);
        if (null == currentEntity || null == nextEntity) {
            return false;
        }
        String currentDate = MaDateUtil.getStringByFormat(currentEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String nextDate = MaDateUtil.getStringByFormat(nextEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (currentDate == null || nextDate == null) {
            return false;
        }
        return !currentDate.equals(nextDate);
    }

    @Override
    public void onClick(View v) {
        onItemClickListener.onItemClick((Integer) v.getTag());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
