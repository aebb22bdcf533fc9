/*
 * Fills each row of an order's item list with the item's name, a numbered label, time, count,
 * price, the total number of service photos and a preview of the first after-service picture.
 * onBindViewHolder reads one entry and picks hours-subsidy or minutes text based on the
 * hoursSubsidyId given at construction. It also gathers the before, during and after picture lists
 * into one shared buffer so it can count them. A tap on the preview goes to the adapter's own
 * onClick, which reads the row index from the view tag and passes it, with the whole list, to the
 * listener set through setOrderItemOnClickListener.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderSelfEntity;
import com.telvafen.servicepersonal.utils.MaStringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单详情内部adapter
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Read by position in onBindViewHolder and passed whole to the click listener; getItemCount
     * follows its size.
     */
    private List<OrderSelfEntity.OrderListEntity> data;
    private Context context;
    private String status;
    /**
     * Above zero, rows show the hours-subsidy text under the label 服务工时; at zero or below, they
     * show minutes under 服务时长.
     */
    private int hoursSubsidyId;

    private OrderItemOnclickListener mOnItemClickListener = null;

    public OrderDetailAdapter(Context context, List<OrderSelfEntity.OrderListEntity> data, String
            status, int hoursSubsidyId) {
        this.data = data;
        this.context = context;
        this.status = status;
        this.hoursSubsidyId = hoursSubsidyId;
    }

    @Override
    public OrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_order_detail, parent, false);
        return new OrderDetailAdapter.ViewHolder(view);
    }

    /**
     * One buffer is reused for every row and cleared at the start of each count, so only its size
     * just after filling belongs to the row being bound.
     */
    private ArrayList<String> serveImage = new ArrayList<String>();

    @Override
    public void onBindViewHolder(OrderDetailAdapter.ViewHolder holder, int position) {
        OrderSelfEntity.OrderListEntity orderListEntity = data.get(position);
        holder.tv_serve_name.setText(orderListEntity.getName());
        // Labels are numbered from one, so position 0 is formatted from 1.
        holder.tv_item_id.setText("服务项目" + MaStringUtil.formatInteger(position + 1));
        if (hoursSubsidyId > 0)
        {
            holder.tv_item_time.setText(MaStringUtil.jsonIsEmpty(orderListEntity.getHoursSubsidy()) ?
                    "无" : orderListEntity.getHoursSubsidy() );
            holder.tv_title_tip.setText("服务工时");
        }else{
            // Minutes get a 分钟 suffix, so a value of 30 shows as 30分钟; an empty value shows 无
            // without the suffix.
            holder.tv_item_time.setText(MaStringUtil.jsonIsEmpty(orderListEntity.getServeMinute()) ?
                    "无" : orderListEntity.getServeMinute() + "分钟");
            holder.tv_title_tip.setText("服务时长");
        }
        // Count and money are turned into text with + "" before the emptiness check; money is then
        // shown with a ￥ prefix after formatting with the argument 2.
        holder.tv_item_count.setText(MaStringUtil.jsonIsEmpty(orderListEntity.getCount()+"") ? "无" :
                orderListEntity.getCount()+"");
        holder.tv_item_money.setText(!MaStringUtil.jsonIsEmpty(orderListEntity.getMoney() + "") ? "￥"
                + MaStringUtil.consumeFormat(orderListEntity.getMoney() + "", 2) : "无");

        serveImage.clear();
        if (!MaStringUtil.jsonIsEmpty(orderListEntity.getBeforePicture())) {
            // Each picture field is a comma-separated list and all three stages are appended, so
            // before "a.jpg,b.jpg" plus after "c.mp4" gives three entries and the text 3张.
            String[] strings = orderListEntity.getBeforePicture().split(",");
            serveImage.addAll(Arrays.asList(strings));
        }
        if (!MaStringUtil.jsonIsEmpty(orderListEntity.getDuringPicture())) {
            String[] strings = orderListEntity.getDuringPicture().split(",");
            serveImage.addAll(Arrays.asList(strings));
        }
        if (!MaStringUtil.jsonIsEmpty(orderListEntity.getAfterPicture())) {
            String[] strings = orderListEntity.getAfterPicture().split(",");
            serveImage.addAll(Arrays.asList(strings));
        }

        // The money row is hidden only when the logged-in user's area project code is exactly
        // pingtan.
        if(!"pingtan".equals(BaseApplication.userInfo.getAreaProjectCode())){
            holder.ll_money.setVisibility(View.VISIBLE);
        }else{
            holder.ll_money.setVisibility(View.GONE);
        }
        holder.tv_item_number.setText(serveImage.size() + "张");

        // 预览图取服务后的第一张图片或视频
        String firstAfter = MaStringUtil.jsonIsEmpty(orderListEntity.getAfterPicture()) ? ""
                : orderListEntity.getAfterPicture().split(",")[0];
        // The extension is everything after the last dot, so "v/1.mp4" gives mp4 and shows the
        // play icon. With no dot, lastIndexOf is -1 and the whole string is compared; an empty
        // preview gives an empty extension.
        String s = firstAfter.substring(firstAfter.lastIndexOf(".") + 1);
        if("mp4".equals(s)){
            holder.iv_pre_play.setVisibility(View.VISIBLE);
        }else{
            holder.iv_pre_play.setVisibility(View.GONE);
        }
        // The preview always comes from the first after-service entry, even when only before or
        // during pictures exist.
        Glide.with(context).load(firstAfter).into(holder.tv_item_photo);
        //将创建的View注册点击事件
        holder.tv_item_photo.setOnClickListener(this);
        // The tag carries the row index to the single shared onClick, since one listener instance
        // serves every row.
        holder.tv_item_photo.setTag(position);
        // The photo block is hidden only when none of the three stages has any picture.
        if (serveImage.size() <= 0) {
            holder.rl_photo.setVisibility(View.GONE);
        }else
        {
            holder.rl_photo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setOrderItemOnClickListener(OrderItemOnclickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The listener is called with no null check, so setOrderItemOnClickListener has to run before
     * any preview can be tapped.
     */
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取position
       mOnItemClickListener.itemClick(v,data,(Integer) v.getTag());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_serve_name;
        private TextView tv_item_id;
        private LinearLayout ll_money;
        private TextView tv_item_number;
        private TextView tv_item_time;
        private TextView tv_item_count;
        private TextView tv_item_money;
        private ImageView tv_item_photo;
        private RelativeLayout rl_photo;
        private TextView tv_title_tip;
        private LinearLayout ll_time;
        private ImageView iv_pre_play;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_serve_name = (TextView) itemView.findViewById(R.id.tv_serve_name);
            tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
            ll_time = (LinearLayout) itemView.findViewById(R.id.ll_time);
            ll_money = (LinearLayout) itemView.findViewById(R.id.ll_money);
            tv_item_number = (TextView) itemView.findViewById(R.id.tv_item_number);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            tv_item_count = (TextView) itemView.findViewById(R.id.tv_item_count);
            tv_item_money = (TextView) itemView.findViewById(R.id.tv_item_money);
            tv_title_tip = (TextView) itemView.findViewById(R.id.tv_title_tip);
            tv_item_photo = (ImageView) itemView.findViewById(R.id.tv_item_photo);
            rl_photo = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
            iv_pre_play = (ImageView) itemView.findViewById(R.id.iv_pre_play);
        }
    }

    //define interface
    public static interface OrderItemOnclickListener {
        void itemClick(View v, List<OrderSelfEntity.OrderListEntity> data, int postion);
    }
}
