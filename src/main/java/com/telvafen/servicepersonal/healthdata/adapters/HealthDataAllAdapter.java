/*
 * Feeds an ExpandableListView with one group per year and one child per month string, both read
 * from a list of HealthDataAll.DateList entries. Group rows show the first value of the entry's
 * year list as "yyyy年". Child rows parse a "yyyy-MM" string and show it as "yyyy年MM月". Both row
 * kinds reuse inflated views through a holder kept in the view tag, and hide their divider on the
 * last row. replaceAll swaps the backing list and queues a message whose handler calls
 * notifyDataSetChanged on the Handler's thread.
 */
package com.telvafen.servicepersonal.healthdata.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.HealthDataAll;
import com.telvafen.servicepersonal.utils.MaDateUtil;

import java.util.List;

public class HealthDataAllAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Marshals refresh requests onto the Looper of the thread that built the adapter; it is
     * package-private and only replaceAll posts to it.
     */
    Handler handler;
    /**
     * Held by reference, so a caller that mutates its own list and calls notifyDataSetChanged, as
     * HealthAllFragment does, changes what this adapter shows.
     */
    private List<HealthDataAll.DateList> dateList;
    private LayoutInflater inflater;

    public HealthDataAllAdapter(Context context, List<HealthDataAll.DateList> dateList) {
        this.mContext = context;
        this.dateList = dateList;
        inflater = LayoutInflater.from(context);

        // The no-argument Handler binds to the Looper of the constructing thread, so the adapter
        // must be created on a thread that has one, normally the UI thread. Each message only
        // triggers notifyDataSetChanged; the message contents are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                HealthDataAllAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Keeps the given list itself rather than a copy. The notification is queued rather than run
     * inline, so the list view picks up the new data once that thread's message queue reaches it.
     */
    public void replaceAll(List<HealthDataAll.DateList> dateList) {
        this.dateList = dateList;
        handler.sendMessage(new Message());
    }

    @Override
    public int getGroupCount() {
        return dateList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every entry has a non-null date-time list; each string in it becomes one child
        // row.
        return dateList.get(groupPosition).getDateTimeList().size();
    }

    @Override
    public Integer getGroup(int groupPosition) {
        // Only the first element of the year list is used; an entry with an empty year list throws
        // IndexOutOfBoundsException here and in getGroupView.
        return dateList.get(groupPosition).getYear().get(0);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return dateList.get(groupPosition).getDateTimeList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false; child ids repeat
        // across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_health_data, null);
            groupHolder = new GroupHolder();
            groupHolder.tvYear = convertView.findViewById(R.id.tv_year);
            groupHolder.ivGroup = convertView.findViewById(R.id.iv_group);
            groupHolder.vGroupDivider = convertView.findViewById(R.id.v_group_divider);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The year number becomes a string, is parsed with pattern "yyyy" and is formatted again
        // with "yyyy年". A year entry of 2021 should therefore display as 2021年.
        String data = MaDateUtil.getStringByFormat(MaDateUtil.getDateByFormat(
                String.valueOf(dateList.get(groupPosition).getYear().get(0)), "yyyy"), "yyyy年");
        groupHolder.tvYear.setText(data);

        // The last group hides its divider only while collapsed, so nothing trails the list. Once
        // it is expanded, the divider separates it from its first child.
        if (groupPosition == getGroupCount() - 1 && !isExpanded) {
            groupHolder.vGroupDivider.setVisibility(View.GONE);
        } else {
            groupHolder.vGroupDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_children_health_data, null);
            childrenHolder = new ChildrenHolder();
            childrenHolder.tvDate = convertView.findViewById(R.id.tv_date);
            childrenHolder.vChildrenDivider = convertView.findViewById(R.id.v_children_divider);
            convertView.setTag(childrenHolder);
        } else {
            childrenHolder = (ChildrenHolder) convertView.getTag();
        }

        // Each child string must match "yyyy-MM", for example a month of 07 renders as the year
        // followed by 07月; HealthMonthFragment builds its month key in the same shape.
        String data = MaDateUtil.getStringByFormat(MaDateUtil.getDateByFormat(
                dateList.get(groupPosition).getDateTimeList().get(childPosition), "yyyy-MM"), "yyyy年MM月");
        childrenHolder.tvDate.setText(data);

        // Hides the divider under the final child of each group, so the next group header does not
        // get a double line.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            childrenHolder.vChildrenDivider.setVisibility(View.GONE);
        } else {
            childrenHolder.vChildrenDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the row's subviews so findViewById runs only when a row is first inflated. The arrow
     * ivGroup is never set here; HealthAllFragment.onGroupClick swaps its image.
     */
    private class GroupHolder {
        TextView tvYear;
        ImageView ivGroup;
        View vGroupDivider;
    }

    private class ChildrenHolder {
        TextView tvDate;
        View vChildrenDivider;
    }
}
