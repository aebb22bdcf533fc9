/*
 * Fills the visit-record rows and handles their taps. convert writes the time, content, operator
 * and address. It stores the row position as a tag on each clickable view, so the adapter's single
 * onClick can read the tag back, look the record up with getItem, and open the details screen or
 * the voice evaluation screen. setGridImage shows the first visit photo and a photo count, and
 * opens the image viewer with the full list. setJoint builds the joint-visit text, and the
 * expanded or collapsed state of that text is stored on the record itself.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.order.VoiceEvaluateActivity;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.VisitDetailsActivity;
import com.telvafen.servicepersonal.widgets.CollapsibleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的客户--拜访记录
 */
public class CustomerVisitRecordAdapter extends CommonAdapter<VisitRecord.Record> implements View.OnClickListener {

    public CustomerVisitRecordAdapter(Context context, List<VisitRecord.Record> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final VisitRecord.Record item, final int position) {
        String visitTimes = item.getVisitTimes();
        // Only a non-empty time goes through conversionTimeFormat; a null or empty value is passed
        // to setText unchanged.
        if (visitTimes != null && (!visitTimes.isEmpty())) {
            visitTimes = StringUtils.conversionTimeFormat(visitTimes);
        }
        helper.setText(R.id.tv_time, visitTimes);
        helper.setText(R.id.tv_content, item.getVisitContent());
        helper.setText(R.id.tv_creator_name, item.getOperatorName());
        // One listener, this adapter, serves every row, so the position tag is the only link back
        // to the tapped record.
        helper.getView(R.id.rl_end_visit).setTag(position);
        helper.getView(R.id.rl_end_visit).setOnClickListener(this);
        helper.getView(R.id.tv_details).setTag(position);
        helper.getView(R.id.tv_details).setOnClickListener(this);
        setGridImage(helper, (RelativeLayout) helper.getView(R.id.rl_image), item);

        TextView tvVisitType = (TextView) helper.getView(R.id.tv_visit_type);
        helper.setText(R.id.tv_visit_address, "拜访地址：" + item.getVisitAppendAddressNew());


        // The method code picks the type label and whether the address row and voice button show.
        // For visit_mode_001 the voice button shows only when getVoice is empty. getVisitingMethod
        // must be non-null, since a switch on a null String throws NullPointerException.
        switch (item.getVisitingMethod()) {
            case "visit_mode_001":
                if (!StringUtils.isEmpty(item.getVoice())){
                    helper.getView(R.id.btn_voice).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.btn_voice).setVisibility(View.VISIBLE);
                }
                tvVisitType.setText("入户");
                helper.getView(R.id.ll_dizhi).setVisibility(View.VISIBLE);
                break;
            case "visit_mode_002":
                helper.getView(R.id.ll_dizhi).setVisibility(View.GONE);
                helper.getView(R.id.btn_voice).setVisibility(View.GONE);
                tvVisitType.setText("电话");
                break;
            case "visit_mode_003":
                helper.getView(R.id.ll_dizhi).setVisibility(View.GONE);
                helper.getView(R.id.btn_voice).setVisibility(View.GONE);
                tvVisitType.setText("活动");
                break;
        }


        final CollapsibleTextView tvJoint = (CollapsibleTextView) helper.getView(R.id.tv_joint_visit);

        // The joint line is hidden only when all three name strings are empty. The text is still
        // set on the next step in every case.
        if (item.getVolunteerNames().isEmpty() && item.getOperatorNames().isEmpty() && item.getExternalNames().isEmpty()) {
            tvJoint.setVisibility(View.GONE);
        } else {
            tvJoint.setVisibility(View.VISIBLE);
        }
        tvJoint.setText(mContext.getString(R.string.visit_record_joint_visit, setJoint(item)));

        // The listener writes each expand or collapse onto the record in mDatas at this position,
        // and setIsExpand then restores it from isAll. A recycled view therefore shows each
        // record's own state rather than the state of the row it last held.
        tvJoint.setOnStateChangeListener(new CollapsibleTextView.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isExpand) {
                mDatas.get(position).setAll(isExpand);
            }
        });
        tvJoint.setIsExpand(item.isAll());
        tvJoint.setEllipsize();

        helper.getView(R.id.btn_voice).setTag(position);
        helper.getView(R.id.btn_voice).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the end-visit area and the details link open the same screen. They pass the
            // record itself and its visiting method as extras.
            case R.id.rl_end_visit:
            case R.id.tv_details:
                Intent intent = new Intent(mContext, VisitDetailsActivity.class);
                intent.putExtra("extras:visit_record_item", getItem((Integer) v.getTag()));
                intent.putExtra("extras:add_visit_type", getItem((Integer) v.getTag()).getVisitingMethod());
                mContext.startActivity(intent);
                break;
            case R.id.btn_voice:
                // Voice evaluation opens only when the signed-in user's getSingleProject is true.
                // Otherwise a toast is shown through the host, which requires mContext to be a
                // BaseActivity for the cast to succeed.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    ((BaseActivity) mContext).showToast(R.string.error_single_project);
                } else {
                    Intent it = new Intent();
                    it.setClass(mContext, VoiceEvaluateActivity.class);
                    // Concatenating onto "" makes the extra a String, whatever type getId returns.
                    it.putExtra("visitRecordId", "" +getItem((Integer) v.getTag()).getId());
                    mContext.startActivity(it);
                }
                break;
        }
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    //显示拜访图片
    private void setGridImage(ViewHolder helper, RelativeLayout rlImage, final VisitRecord.Record item) {
        // The photo block is hidden when the photo string is empty or is the literal text null.
        // getVisitPhotos itself must not be null, because isEmpty is called on it first.
        if (item.getVisitPhotos().isEmpty() || item.getVisitPhotos().equals("null")) {
            rlImage.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_visit_photo);
            TextView tvImageNumber = (TextView) helper.getView(R.id.tv_visit_photo_number);
            // Suppose the split yields two URLs: the first is loaded into the single thumbnail and
            // the count label reads 2张.
            String[] photos = StringUtils.splitStringWhitCommas(item.getVisitPhotos());
            if (photos.length > 0) {
                ImageLoader.getInstance().displayImage(photos[0], imageView, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
                tvImageNumber.setText(String.format("%d张", photos.length));
                tvImageNumber.setVisibility(View.VISIBLE);
            } else {
                tvImageNumber.setVisibility(View.GONE);
            }

            // The array is copied into an ArrayList because putStringArrayListExtra takes an
            // ArrayList. The final local is what the click listener below captures.
            final ArrayList<String> image = new ArrayList<>();
            image.addAll(Arrays.asList(photos));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LargerImageActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the viewer start even when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("extras:image_list", image);
                    // The viewer always opens on the first image, with deletion turned off.
                    intent.putExtra("extras:position", 0);
                    intent.putExtra("extras:is_delete_image", false);
                    mContext.startActivity(intent);
                }
            });
            rlImage.setVisibility(View.VISIBLE);
        }
    }

    //联合拜访人员
    private String setJoint(VisitRecord.Record item) {
        // Segments are added in the order internal, volunteer, external, and the first two end
        // with a full-width semicolon. For example, operator "A,B", volunteer "C" and external ""
        // build 内部：A,B；志愿者：C；. The trailing semicolon is stripped, and the commas become 、, giving
        // 内部：A、B；志愿者：C.
        String joint = "";
        String DELIMITER_SEMICOLON = "；";
        if (!item.getOperatorNames().isEmpty()) {
            joint = joint + "内部：" + item.getOperatorNames() + DELIMITER_SEMICOLON;
        }
        if (!item.getVolunteerNames().isEmpty()) {
            joint = joint + "志愿者：" + item.getVolunteerNames() + DELIMITER_SEMICOLON;
        }
        if (!item.getExternalNames().isEmpty()) {
            joint = joint + "外部：" + item.getExternalNames();
        }
        if (!joint.isEmpty()) {
            // Only the last character is checked, so at most one trailing semicolon is removed.
            // The external segment never adds one.
            char ch = joint.charAt(joint.length() - 1);
            if (DELIMITER_SEMICOLON.equals(String.valueOf(ch))) {
                joint = joint.substring(0, joint.length() - 1);
            }
        }
        return joint.replaceAll(",", "、");
    }

}
