/*
 * Draws an array of ApplicationSubItem tiles as icon cells, each with a name and a count badge,
 * and reports icon taps to one RecyclerViewOnItemListener. Each bind stores the cell's position as
 * the icon's tag. onClick reads that tag back and hands the listener the whole array with that
 * index, so the listener picks the tile itself.
 */
package com.telvafen.servicepersonal.main.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.main.listener.RecyclerViewOnItemListener;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class ApplicationSubItemAdapter extends
        RecyclerView.Adapter<ApplicationSubItemAdapter.ViewHolder> implements
        View.OnClickListener {
    /**
     * The array is used as given; its length is the cell count.
     */
    private ApplicationSubItem[] data;
    private RecyclerViewOnItemListener mOnItemClickListener = null;
    private Activity activity;

    public ApplicationSubItemAdapter(Activity activity, ApplicationSubItem[] data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_sub, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSubItemName;// 子项名称
        private ClickImageView ivSubItem;// 子项图标
        private TextView tvTotalNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubItemName = (TextView) itemView.findViewById(R.id.tv_sub_item_name);
            ivSubItem = (ClickImageView) itemView.findViewById(R.id.iv_sub_item);
            tvTotalNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivSubItem.setImageResource(data[position].getImageResourceId());
        // The tag is rewritten on every bind, so a recycled icon reports its current position
        // rather than an earlier one.
        holder.ivSubItem.setTag(position);
        holder.tvSubItemName.setText(data[position].getTitle());
        // All icons share this adapter as their click handler; the tag tells them apart.
        holder.ivSubItem.setOnClickListener(this);
        // Counts longer than two characters become "···": 7 gives "7", 42 gives "42", 100 gives
        // "···". The text must be set before setTotalNumberTextView, which sizes the badge from
        // the text length.
        holder.tvTotalNumber.setText(String.valueOf(data[position].getNumbers()).length() > 2 ? "···" : String.valueOf(data[position].getNumbers()));
        setTotalNumberTextView(holder.tvTotalNumber);
        // The badge shows only for positive counts; zero or a negative count hides it, and the
        // VISIBLE branch restores it on recycled cells.
        if (data[position].getNumbers() > 0) {
            holder.tvTotalNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tvTotalNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            // 注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, data, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(RecyclerViewOnItemListener listener) {
        mOnItemClickListener = listener;
    }

    // 设置Text的宽高
    private void setTotalNumberTextView(TextView tvTotalNumber) {
        ViewGroup.LayoutParams layoutParams = tvTotalNumber.getLayoutParams();
        // A single character gets an 18x18 dp badge; two or more characters, including "···", get
        // 22x18 dp. For example, "42" becomes wider while "7" stays square.
        if (tvTotalNumber.getText().length() > 1) {
            layoutParams.width = MaDensityUtils.dp2px(activity, 22f);
            layoutParams.height = MaDensityUtils.dp2px(activity, 18f);
        } else {
            layoutParams.width = MaDensityUtils.dp2px(activity, 18f);
            layoutParams.height = MaDensityUtils.dp2px(activity, 18f);
        }
        tvTotalNumber.setLayoutParams(layoutParams);
    }
}
