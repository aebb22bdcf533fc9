/*
 * ListView adapter for choosing department staff. Each row shows a coloured avatar drop holding a
 * short form of the name, the full name and rank, a divider and a checkbox. Row views are reused
 * through a holder kept in the view tag. Checkbox state comes from a position-keyed map shared
 * with the caller, which gains a false entry for each position shown and is read back through
 * getCheckMap.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.CompanyMailBean;
import com.telvafen.servicepersonal.widgets.WaterDrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceDeptStaffAdapter extends BaseAdapter {
    private List<CompanyMailBean.ListOperator> list;
    private Context context;

    private ViewHolder holder;
    public Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    public boolean isSelected;


    /**
     * Stores the caller's map itself, so selections made through it are visible to the caller
     * without copying.
     */
    public ChoiceDeptStaffAdapter(Context context, List<CompanyMailBean.ListOperator> list, Map<Integer, Boolean> isCheckMap) {
        this.list = list;
        this.context = context;
        this.isCheckMap =isCheckMap;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CompanyMailBean.ListOperator getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CompanyMailBean.ListOperator t = list.get(position);
        // A fresh holder is built each time and replaced by the tagged one when a row view is
        // reused.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.adapter_visitstaff, null);
            holder.cb_item =  (CheckBox) convertView.findViewById(R.id.cb_item);
            holder.wd_head = (WaterDrop) convertView.findViewById(R.id.wd_head);
            holder.tv_head_short_name = (TextView) convertView.findViewById(R.id.tv_head_short_name);
            holder.tv_head_name = (TextView) convertView.findViewById(R.id.tv_head_name);
            holder.tv_head_position = (TextView) convertView.findViewById(R.id.tv_head_position);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0) {
            // The avatar colour string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB"; any other value makes it throw.
            holder.wd_head.setColor(Color.parseColor(list.get(position).getAvatarColor()));
            // The short name is the last two characters, so "ABCD" shows "CD". Names shorter than
            // two characters are shown whole.
            if (list.get(position).getName().length()<2){
                holder.tv_head_short_name.setText(t.getName());
            } else {
                holder.tv_head_short_name.setText(t.getName().substring(t.getName().length() - 2));
            }
            holder.tv_head_name.setText(t.getName());
            holder.tv_head_position.setText(t.getRank());
            // The divider is hidden only under the last row.
            if (position == (list.size() - 1)) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // A position without an entry starts unchecked and is recorded, so setChecked never
            // unboxes a null.
            if (isCheckMap.get(position) == null) {
                isCheckMap.put(position, false);
            }
            holder.cb_item.setChecked(isCheckMap.get(position));
        }
        return convertView;
    }

    public static class ViewHolder {
        WaterDrop wd_head;
        TextView tv_head_short_name;
        TextView tv_head_name;
        TextView tv_head_position;
        View view_line;
        public CheckBox cb_item;

    }

    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

}
