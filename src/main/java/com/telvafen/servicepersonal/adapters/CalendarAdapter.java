/*
 * Adapts one day's calendar data for a RecyclerView in OrderFragment, always as a single row. That
 * row is either a placeholder header when the help, visit and order lists are all empty, or one
 * row that hosts nested lists for whichever of them apply. getItemViewType picks the row kind from
 * the three list sizes, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the date label and decides which sections show according to type. The lists are the
 * caller's own references, so their sizes are re-read on every count, type and bind call, and none
 * of them may be null.
 */
package com.telvafen.servicepersonal.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.order.adapter.CalendarHelpAdapter;
import com.telvafen.servicepersonal.order.adapter.CalendarOrderAdapter;
import com.telvafen.servicepersonal.order.adapter.CalendarVisitAdapter;
import com.telvafen.servicepersonal.utils.MaDateUtil;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final OrderFragment context;
    private static final int ITEM_ONE = 1;
    private static final int ITEM_TWO = 2;
    /**
     * Never changed here, so the empty case always yields exactly one header row.
     */
    private int headViewCount = 1;
    private List<CalendarSearchEntity.OrderList> order_mDatas;
    private List<CalendarSearchEntity.emergencyList> help_mDatas;
    private List<VisitRecord.Record> visit_mDatas;
    /**
     * Selects the sections shown: 1 only help, 2 only visits, 3 only orders, and any other value
     * shows each non-empty list.
     */
    int type;
    /**
     * Expected in the yyyy年MM月dd日 pattern, because it is compared as a string with today's date
     * formatted that way.
     */
    String dataTime;


    public CalendarAdapter(OrderFragment context, int type, List<CalendarSearchEntity.OrderList> order_mDatas, List<CalendarSearchEntity.emergencyList> help_mDatas, List<VisitRecord.Record> visit_mDatas, String dataTime) {
        this.order_mDatas = order_mDatas;
        this.help_mDatas = help_mDatas;
        this.visit_mDatas = visit_mDatas;
        this.type = type;
        this.context = context;
        this.dataTime = dataTime;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_ONE) {
            View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.headview_nodata, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM_TWO) {
            View view = LayoutInflater.from(context.getActivity()).inflate(R.layout.item_calendar, null);
            return new ViewHolder(view);
        }
        // Reached only for view types other than ITEM_ONE and ITEM_TWO, which getItemViewType
        // never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            // When the fragment's ncalendar_order has STATE 100 the icon and message are hidden;
            // otherwise both show, while the date label is set either way.
            if (context.ncalendar_order.STATE == 100) {
                holder1.imageView.setVisibility(View.INVISIBLE);
                holder1.tv_order_toast.setVisibility(View.INVISIBLE);
            } else {
                holder1.imageView.setVisibility(View.VISIBLE);
                holder1.tv_order_toast.setVisibility(View.VISIBLE);
            }
            // Today's date gets the 今天 prefix and the today message; any other date is prefixed by
            // MaDateUtil.getWeekNumber1's result for it and uses the other message.
            if (dataTime.equals(MaDateUtil.getCurrentDate("yyyy年MM月dd日"))) {
                holder1.tv_time.setText("今天 " + dataTime);
                holder1.tv_order_toast.setText(context.getString(R.string.order_today_no_order));
            } else {
                holder1.tv_time.setText(MaDateUtil.getWeekNumber1(dataTime, "yyyy年MM月dd日") + " " + dataTime);
                holder1.tv_order_toast.setText(context.getString(R.string.order_this_today_no_order));
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder holder2 = (ViewHolder) holder;
            holder2.tv_calendar_time.setVisibility(View.VISIBLE);
            if (dataTime.equals(MaDateUtil.getCurrentDate("yyyy年MM月dd日"))) {
                holder2.tv_calendar_time.setText("今天 " + dataTime);
            } else {
                holder2.tv_calendar_time.setText(MaDateUtil.getWeekNumber1(dataTime, "yyyy年MM月dd日") + " " + dataTime);
            }
            // Types 1 to 3 force one section visible even if its list is empty, and that list is
            // still handed to a new nested adapter.
            if (type == 1) {
                holder2.ll_order.setVisibility(View.GONE);
                holder2.ll_visit.setVisibility(View.GONE);
                holder2.ll_help.setVisibility(View.VISIBLE);
                hAdapter = new CalendarHelpAdapter(context.getActivity(), help_mDatas, R.layout.item_calendar_help, "list");
                holder2.lvn_help.setAdapter(hAdapter);
            } else if (type == 2) {
                holder2.ll_order.setVisibility(View.GONE);
                holder2.ll_visit.setVisibility(View.VISIBLE);
                holder2.ll_help.setVisibility(View.GONE);
                vAdapter = new CalendarVisitAdapter(context.getActivity(), visit_mDatas, R.layout.item_calendar_visits, "list");
                holder2.lvn_visit.setAdapter(vAdapter);
            } else if (type == 3) {
                holder2.ll_order.setVisibility(View.VISIBLE);
                holder2.ll_visit.setVisibility(View.GONE);
                holder2.ll_help.setVisibility(View.GONE);
                oAdapter = new CalendarOrderAdapter(context.getActivity(), order_mDatas, R.layout.item_calendar_order, "list");
                holder2.lvn_order.setAdapter(oAdapter);
            } else {
                if (help_mDatas.size() > 0) {
                    holder2.ll_help.setVisibility(View.VISIBLE);
                    hAdapter = new CalendarHelpAdapter(context.getActivity(), help_mDatas, R.layout.item_calendar_help, "list");
                    holder2.lvn_help.setAdapter(hAdapter);
                } else {
                    holder2.ll_help.setVisibility(View.GONE);
                }
                if (visit_mDatas.size() > 0) {
                    holder2.ll_visit.setVisibility(View.VISIBLE);
                    vAdapter = new CalendarVisitAdapter(context.getActivity(), visit_mDatas, R.layout.item_calendar_visits, "list");
                    holder2.lvn_visit.setAdapter(vAdapter);
                } else {
                    holder2.ll_visit.setVisibility(View.GONE);
                }
                if (order_mDatas.size() > 0) {
                    holder2.ll_order.setVisibility(View.VISIBLE);
                    oAdapter = new CalendarOrderAdapter(context.getActivity(), order_mDatas, R.layout.item_calendar_order, "list");
                    holder2.lvn_order.setAdapter(oAdapter);
                } else {
                    holder2.ll_order.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int helpLen = help_mDatas.size();
        int visitLen = visit_mDatas.size();
        int orderLen = order_mDatas.size();
        int dataLen = helpLen + visitLen + orderLen;
        // Both branches give 1, so the adapter never shows more than one row; the records
        // themselves appear in the nested lists.
        int len = dataLen > 0 ? 1 : headViewCount + 0;
        return len;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义一个接口
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: the row is the header exactly when all three lists are empty.
        int helpLen = help_mDatas.size();
        int visitLen = visit_mDatas.size();
        int orderLen = order_mDatas.size();
        int dataLen = helpLen + visitLen + orderLen;
        if (dataLen < 1) {
            return ITEM_ONE;
        } else {
            return ITEM_TWO;
        }

    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The clicked view's tag must hold an Integer position; a null tag fails on unboxing
            // and any other type fails the cast.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }

    }

    /**
     * Hold the nested adapters created by the latest bind; each bind replaces them with new
     * instances.
     */
    CalendarHelpAdapter hAdapter;
    CalendarOrderAdapter oAdapter;
    CalendarVisitAdapter vAdapter;
}
