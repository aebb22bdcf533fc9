/*
 * Caches the date label, the three section containers and their ListViewNoScroll lists, looked up
 * by id in the row view, so CalendarAdapter can bind without repeated lookups. findViewById
 * returns null when an id is absent from the inflated layout, and each cast assumes the id belongs
 * to a widget of the declared type.
 */
package com.telvafen.servicepersonal.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

class ViewHolder extends RecyclerView.ViewHolder {
    ListViewNoScroll lvn_help;
    ListViewNoScroll lvn_visit;
    LinearLayout ll_visit;
    LinearLayout ll_help;
    LinearLayout ll_order;
    ListViewNoScroll lvn_order;
    TextView tv_calendar_time;

    ViewHolder(View itemView) {
        super(itemView);
        lvn_help = (ListViewNoScroll) itemView.findViewById(R.id.lvn_help);
        lvn_visit = (ListViewNoScroll) itemView.findViewById(R.id.lvn_visit);
        ll_help = (LinearLayout) itemView.findViewById(R.id.ll_help);
        ll_visit = (LinearLayout) itemView.findViewById(R.id.ll_visit);
        ll_order = (LinearLayout) itemView.findViewById(R.id.ll_order);
        lvn_order = (ListViewNoScroll) itemView.findViewById(R.id.lvn_order);
        tv_calendar_time = (TextView) itemView.findViewById(R.id.tv_calendar_time);
    }

}
