/*
 * ListView adapter that shows recently used outside visitors by name, each row with a checkbox.
 * Checkbox state is read from a position-keyed map supplied by the caller. getView reuses row
 * views through a holder stored in the view tag. It fills in a false entry for any position
 * missing from the map before applying it, so the map gains one entry for each position shown. The
 * caller reads selections back through getCheckMap or the public field.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.AddOutsidePeopleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRecentlyOutSidePeopleAdapter extends BaseAdapter {
    private List<AddOutsidePeopleBean> list;
    private Context context;

    private ViewHolder holder;
    /**
     * The initializer map is replaced by the one passed to the constructor, so the caller and the
     * adapter work on the same map object.
     */
    public Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    public boolean isSelected;


    public AddRecentlyOutSidePeopleAdapter(Context context, List<AddOutsidePeopleBean> list, Map<Integer, Boolean> isCheckMap) {
        this.list = list;
        this.context = context;
        this.isCheckMap =isCheckMap;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AddOutsidePeopleBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AddOutsidePeopleBean t = list.get(position);
        // A fresh holder is built on each call and replaced by the tagged one when a row view is
        // reused.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_recently_outside_people, null);
            holder.cb_item =  (CheckBox) convertView.findViewById(R.id.cb_item);
            holder.tv_outside_history_name = (TextView) convertView.findViewById(R.id.tv_outside_history_name);
            holder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0) {
            holder.tv_outside_history_name.setText(t.getPeoplename());
            Log.e("CHJ",""+isCheckMap.get(position)+"");
            // A missing entry defaults to unchecked. setChecked takes a primitive boolean, so a
            // null here would fail on unboxing.
            if (isCheckMap.get(position) == null) {
                isCheckMap.put(position, false);
                Log.e("CHJ111",""+isCheckMap.get(position)+"");
            }
            holder.cb_item.setChecked(isCheckMap.get(position));
        }
        return convertView;
    }

    public static class ViewHolder {

        TextView tv_outside_history_name;
        View view_line;
        public CheckBox cb_item;

    }

    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

}
