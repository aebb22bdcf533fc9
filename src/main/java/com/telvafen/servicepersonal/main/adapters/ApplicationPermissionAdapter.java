/*
 * Renders a list of permission groups. Each group is a row with a title, a divider and a nested
 * four-column grid of icons built by PermissionSubItemAdapter. Icon taps go from each grid adapter
 * into this adapter's onItemClick, and from there to the one listener set through
 * setOnItemClickListener. The outer screen therefore needs a single listener for all groups. Only
 * the row titled "服务对象覆盖" gets a trailing question icon, and tapping that title opens an
 * explanatory dialog.
 */
package com.telvafen.servicepersonal.main.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.Permission;
import com.telvafen.servicepersonal.bean.PermissionList;
import com.telvafen.servicepersonal.main.listener.PermissionOnItemListener;

import java.util.List;

public class ApplicationPermissionAdapter extends
        RecyclerView.Adapter<ApplicationPermissionAdapter.ViewHolder> implements PermissionOnItemListener {
    /**
     * Caller's group list; its size is the row count, and it is indexed again when a title is
     * tapped.
     */
    private List<PermissionList> data;
    /**
     * Outer receiver of icon taps; while it is null, taps from the grids are dropped.
     */
    private PermissionOnItemListener mOnItemClickListener = null;
    private Activity activity;

    public ApplicationPermissionAdapter(Activity activity, List<PermissionList> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_classification, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItemTitle;// 标题
        private RecyclerView rvSubItem;// 子项列表
        private View v_line;// 分割线

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            rvSubItem = (RecyclerView) itemView.findViewById(R.id.rv_sub_item);
            v_line = (View) itemView.findViewById(R.id.v_line);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are recycled, so the else branch clears the drawable; without it a reused row could
        // keep the question icon from the "服务对象覆盖" group.
        if ("服务对象覆盖".equals(data.get(position).getGroupTitle())) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_question);
            holder.tvItemTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.tvItemTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.tvItemTitle.setText(data.get(position).getGroupTitle());
        // A fresh grid adapter and a fresh layout manager are made on every bind, and each grid
        // adapter is wired back to this adapter as its click listener.
        PermissionSubItemAdapter applicationSubItemAdapter = new PermissionSubItemAdapter(activity, data.get(position).getList());
        holder.rvSubItem.setAdapter(applicationSubItemAdapter);
        holder.rvSubItem.setLayoutManager(new GridLayoutManager(activity, 4));
        applicationSubItemAdapter.setOnItemClickListener(this);
        // The divider is hidden only under the last group, e.g. with 3 groups position 2 shows
        // none; the VISIBLE branch restores it on recycled rows.
        if (position == data.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        holder.tvItemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked again at tap time, so tapping any other group's title does
                // nothing.
                if ("服务对象覆盖".equals(data.get(position).getGroupTitle())) {
                    showDialog();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(PermissionOnItemListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onItemClick(View view, List<Permission.ListBean> data, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, data, position);
        }
    }

    private void showDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("说明");
        normalDialog.setMessage(
                "1、“未覆盖”：没有任何服务（拜访、订单、关怀）记录；\n2、“1年以上”：有服务记录，但最新服务时间距离现在1年以上;\n3、“3个月以上”：有服务记录，但最新服务时间距离现在3个月以上;\n4、“1个月以上”：有服务记录，但最新服务时间距离现在1个月以上;");
        // The button has no action of its own; pressing it only dismisses the dialog, as an
        // AlertDialog button does by default.
        normalDialog.setPositiveButton("我知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
}
