/*
 * Draws a list of permission entries as icon cells, each with a function name and a count badge,
 * loading every icon from its URL through Universal Image Loader. Icon taps go to one
 * PermissionOnItemListener along with the whole list and the tapped index. That index is the
 * position stored as the icon's tag at bind time. ApplicationPermissionAdapter registers itself
 * here to pass taps upward.
 */
package com.telvafen.servicepersonal.main.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.bean.Permission;
import com.telvafen.servicepersonal.main.listener.PermissionOnItemListener;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.util.List;

public class PermissionSubItemAdapter extends
        RecyclerView.Adapter<PermissionSubItemAdapter.ViewHolder> implements
       View.OnClickListener {
    /**
     * The list is used as given; its size is the cell count.
     */
    private List<Permission.ListBean> data;
    private PermissionOnItemListener mOnItemClickListener = null;
    private Activity activity;

    public PermissionSubItemAdapter(Activity activity, List<Permission.ListBean> data) {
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
        // Called on every bind, so a recycled cell requests its current entry's icon.
        ImageLoader.getInstance().displayImage(data.get(position).getFullIconUrl(), holder.ivSubItem);
        // Rewriting the tag on each bind keeps a recycled icon reporting its current position.
        holder.ivSubItem.setTag(position);
        holder.tvSubItemName.setText(data.get(position).getFunctionName());
        holder.ivSubItem.setOnClickListener(this);
        // Counts longer than two characters become "···", e.g. 5 shows "5" and 100 shows "···".
        // Setting the text first matters because setTotalNumberTextView measures it.
        holder.tvTotalNumber.setText(String.valueOf(data.get(position).getNumbers()).length() > 2 ? "···" : String.valueOf(data.get(position).getNumbers()));
        setTotalNumberTextView(holder.tvTotalNumber);
        // Only positive counts show the badge; the other branch hides it again on recycled cells.
        if (data.get(position).getNumbers() > 0) {
            holder.tvTotalNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tvTotalNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped until a listener is set.
        if (mOnItemClickListener != null) {
            // 注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, data, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(PermissionOnItemListener listener) {
        mOnItemClickListener = listener;
    }

    // 设置Text的宽高
    private void setTotalNumberTextView(TextView tvTotalNumber) {
        ViewGroup.LayoutParams layoutParams = tvTotalNumber.getLayoutParams();
        // Single-character text gets an 18x18 dp badge; longer text, such as "36" or "···", gets
        // 22x18 dp.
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
