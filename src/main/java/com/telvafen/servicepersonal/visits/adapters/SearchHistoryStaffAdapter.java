/*
 * Binds the rows of a selectable staff list. Each row shows a colored avatar drop with a short
 * name, the full name, the job, a divider and a checkbox. Checkbox state lives in a map keyed by
 * position that is shared with the caller. getView fills that map with false for positions it has
 * not seen and reads it to set each checkbox, and getCheckMap hands the same map back.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.SearchInsideStaffBean;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.WaterDrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择巡访人员列表适配器
 */
public class SearchHistoryStaffAdapter extends BaseAdapter {

    private Context context;
    private List<SearchInsideStaffBean> list;

    public boolean isSelected;

    /**
     * The constructor replaces this initial map with the caller's map, so the adapter and the
     * caller read and write one map keyed by list position.
     */
    public Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    /**
     * This is a single field that each getView call reassigns; it points at the holder of
     * whichever row is being bound at that moment.
     */
    private ViewHolder holder;

    public SearchHistoryStaffAdapter(Context context,
                                     List<SearchInsideStaffBean> list, Map<Integer, Boolean> isCheckMap) {
        this.list = list;
        this.context = context;
        this.isCheckMap = isCheckMap;
        Log.e("CHJ1",""+list.size());
        Log.e("CHJ1",""+isCheckMap.size());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchInsideStaffBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchInsideStaffBean itemBean = list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_visitstaff, null);
            holder.cb_item = (CheckBox) convertView.findViewById(R.id.cb_item);
            holder.wd_head = (WaterDrop) convertView.findViewById(R.id.wd_head);
            holder.tv_head_short_name = (TextView) convertView.findViewById(R.id.tv_head_short_name);
            holder.tv_head_name = (TextView) convertView.findViewById(R.id.tv_head_name);
            holder.tv_head_position = (TextView) convertView.findViewById(R.id.tv_head_position);
            holder.view_line = (View) convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0 ) {
            // A non-empty avatar color must be a string Color.parseColor accepts, such as
            // "#RRGGBB", or parseColor throws IllegalArgumentException; an empty value falls back
            // to the fixed default color.
            if (!(StringUtils.isEmpty(list.get(position).getAvatarColor()))) {
                holder.wd_head.setColor(Color.parseColor(list.get(position).getAvatarColor()));
            }else {
                holder.wd_head.setColor(Color.parseColor("#31D3B3"));
            }
            // The avatar shows a name of up to two characters as it is, and otherwise its last two
            // characters; for "abcde" it shows "de".
            if (list.get(position).getStaffname().length()<=2) {
                holder.tv_head_short_name.setText(itemBean.getStaffname());
            }else {
                holder.tv_head_short_name.setText(itemBean.getStaffname().substring(itemBean.getStaffname().length()-2));
            }

            holder.tv_head_name.setText(itemBean.getStaffname());
            holder.tv_head_position.setText(itemBean.getJob());
            // The divider is hidden on the last row only, so no line sits below the final entry.
            if (position == list.size() - 1) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // Without this default, setChecked would unbox a null Boolean for an unseen position
            // and throw; the stored false also gives the map an entry for every bound row.
            if (isCheckMap.get(position) == null) {
                isCheckMap.put(position, false);
            }
            holder.cb_item.setChecked(isCheckMap.get(position));
        }

        return convertView;
    }
    /**
     * Returns the live map rather than a copy, so check states written by the caller show on the
     * next getView.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    /**
     * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    public static class ViewHolder {
        TextView tv_head_short_name;
        TextView tv_head_name;
        TextView tv_head_position;
        View view_line;
        WaterDrop wd_head;
        public CheckBox cb_item;
    }
}
