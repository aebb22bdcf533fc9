/*
 * Binds visit records into list rows that switch between a draft block (status 0) and a
 * finished-visit block, showing the client, time, address, visit type, content, creator, joint
 * participants and first photo. The adapter is itself the click listener for four views in each
 * row. convert stores the row position in each view's tag, and onClick reads it back through
 * getItem to open voice evaluation, visit details or the client's page. The expand state of the
 * participant text is written back into the record, so it survives rebinding.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.order.VoiceEvaluateActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.VisitDetailsActivity;
import com.telvafen.servicepersonal.widgets.CollapsibleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitRecordAdapter extends CommonAdapter<VisitRecord.Record> implements View.OnClickListener {

    /**
     * onClick casts mContext to BaseActivity to show toasts, so the adapter expects its context to
     * be one.
     */
    public VisitRecordAdapter(Activity context, List<VisitRecord.Record> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder helper, VisitRecord.Record item, final int position) {
        RelativeLayout rlDraft = (RelativeLayout) helper.getView(R.id.rl_draft);
        RelativeLayout rlEnd = (RelativeLayout) helper.getView(R.id.rl_end_visit);
        View draftLine = helper.getView(R.id.draft_line);

        // Only status 0 shows the draft block and its divider; any other status shows the
        // finished-visit block.
        if (item.getStatus() == 0) {
            rlDraft.setVisibility(View.VISIBLE);
            rlEnd.setVisibility(View.GONE);
            draftLine.setVisibility(View.VISIBLE);
        } else {
            rlDraft.setVisibility(View.GONE);
            rlEnd.setVisibility(View.VISIBLE);
            draftLine.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_client_name, item.getCustomerInfo().getName());

        // The time is converted only when present, so a null or empty time reaches setText
        // unchanged.
        String visitTimes = item.getVisitTimes();
        if (visitTimes != null && !visitTimes.isEmpty()) {
            visitTimes = StringUtils.conversionTimeFormat(visitTimes);
        }
        helper.setText(R.id.tv_time, visitTimes);
        helper.setText(R.id.tv_visit_address, "拜访地址：" + item.getVisitAppendAddressNew());

        TextView tvVisitType = (TextView) helper.getView(R.id.tv_visit_type);

        TextView tvDraftVisitType = (TextView) helper.getView(R.id.tv_draft_visit_type);

        // getVisitingMethod must not be null, because a switch on a null String throws
        // NullPointerException. Home visits show the voice button and address row, phone and
        // activity visits hide both, and any other value changes none of these views here.
        switch (item.getVisitingMethod()) {
            case "visit_mode_001":
                tvVisitType.setText("入户");
                tvDraftVisitType.setText("入户");
                helper.getView(R.id.btn_voice).setVisibility(View.VISIBLE);

                helper.getView(R.id.ll_dizhi).setVisibility(View.VISIBLE);
                break;
            case "visit_mode_002":
                tvVisitType.setText("电话");
                tvDraftVisitType.setText("电话");
                helper.getView(R.id.btn_voice).setVisibility(View.GONE);

                helper.getView(R.id.ll_dizhi).setVisibility(View.GONE);
                break;
            case "visit_mode_003":
                tvVisitType.setText("活动");
                tvDraftVisitType.setText("活动");
                helper.getView(R.id.btn_voice).setVisibility(View.GONE);

                helper.getView(R.id.ll_dizhi).setVisibility(View.GONE);
                break;
        }



        // For home visits this overrides the switch: the voice button stays visible only while no
        // voice has been recorded.
        if (item.getVisitingMethod().equals ("visit_mode_001")) {
           if (item.getVoice() == null || item.getVoice().isEmpty()) {
                helper.getView(R.id.btn_voice).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.btn_voice).setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_content, item.getVisitContent());
        helper.setText(R.id.tv_creator_name, item.getOperatorName());

        // The position tag is how onClick finds the record, since all four views share this
        // adapter as their listener.
        helper.getView(R.id.tv_client_name).setTag(position);
        helper.getView(R.id.tv_client_name).setOnClickListener(this);

        helper.getView(R.id.btn_voice).setTag(position);
        helper.getView(R.id.btn_voice).setOnClickListener(this);

        helper.getView(R.id.tv_details).setTag(position);
        helper.getView(R.id.tv_details).setOnClickListener(this);

        helper.getView(R.id.ll_item).setTag(position);
        helper.getView(R.id.ll_item).setOnClickListener(this);

        setGridImage(helper, (RelativeLayout) helper.getView(R.id.rl_image), item);

        CollapsibleTextView jointVisit = (CollapsibleTextView) helper.getView(R.id.tv_joint_visit);
        // The participant line is hidden only when all three name lists are empty; otherwise
        // setJoint builds its text.
        if (StringUtils.isEmpty(item.getVolunteerNames()) && StringUtils.isEmpty(item.getOperatorNames())
                && StringUtils.isEmpty(item.getExternalNames())) {
            jointVisit.setVisibility(View.GONE);
        } else {
            jointVisit.setVisibility(View.VISIBLE);
            jointVisit.setText(mContext.getString(R.string.visit_record_joint_visit, setJoint(item)));
            jointVisit.setIsExpand(item.isAll());
        }

        jointVisit.setEllipsize();

        // Writes the user's expand or collapse choice back to the record at this position, and
        // setIsExpand reads it on the next bind.
        jointVisit.setOnStateChangeListener(new CollapsibleTextView.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isExpand) {
                mDatas.get(position).setAll(isExpand);
            }
        });

//草稿
        String draftsVisitTimes = item.getVisitTimes();
        if (draftsVisitTimes != null && !draftsVisitTimes.isEmpty()) {
            draftsVisitTimes = StringUtils.conversionTimeFormat(draftsVisitTimes);
        }
        helper.setText(R.id.tv_draft_time, draftsVisitTimes);
        TextView tvDraftLocation = ((TextView) helper.getView(R.id.tv_draft_location));
        tvDraftLocation.setText(item.getVisitAddress());

        // An empty draft address hides the location text and switches the flag label to the
        // empty-draft string.
        if (item.getVisitAddress().isEmpty()) {
            tvDraftLocation.setVisibility(View.GONE);
            helper.setText(R.id.tv_location_flag, mContext.getString(R.string.visit_record_save_as_draft_empty));
        } else {
            tvDraftLocation.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_location_flag, mContext.getString(R.string.visit_record_save_as_draft));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_voice:
                // Voice evaluation requires the user's single-project flag; without it the user
                // gets a toast and nothing opens.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    ((BaseActivity) mContext).showToast(R.string.error_single_project);
                    return;
                }
                Intent it = new Intent();
                it.setClass(mContext, VoiceEvaluateActivity.class);
                it.putExtra("visitRecordId", getItem((Integer) v.getTag()).getId() + "");
                mContext.startActivity(it);
                break;
            case R.id.ll_item:
            case R.id.tv_details:
                Intent intent = new Intent(mContext, VisitDetailsActivity.class);
                // The details screen receives the whole record plus its visiting method as
                // separate extras.
                intent.putExtra("extras:visit_record_item", getItem((Integer) v.getTag()));
                intent.putExtra("extras:add_visit_type", getItem((Integer) v.getTag()).getVisitingMethod());
                mContext.startActivity(intent);
                break;
            case R.id.tv_client_name:
                // A deleted client only produces a toast; otherwise the client page opens with the
                // customer id passed as a string.
                if (getItem((Integer) v.getTag()).getCustomerInfo().isDeleted()) {
                    ((BaseActivity) mContext).showToast("该老人已被删除");
                } else {
                    ActivityUtils.overlay(mContext, CustomerInformationActivity.class, "" + getItem((Integer) v.getTag()).getCustomerInfo().getId());
                }

                break;
        }
    }

    private void setGridImage(ViewHolder helper, RelativeLayout rlImage, VisitRecord.Record item) {
        ArrayList<String> image;
        // Photos are shown only when the field is neither empty nor the literal text "null";
        // otherwise the whole image area is hidden.
        if (!item.getVisitPhotos().isEmpty() && !item.getVisitPhotos().equals("null")) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_visit_photo);
            ImageView play = (ImageView) helper.getView(R.id.iv_pre_play);
            TextView tvImageNumber = (TextView) helper.getView(R.id.tv_visit_photo_number);
            String[] photos = StringUtils.splitStringWhitCommas(item.getVisitPhotos());
            // Only the first entry decides the play icon by its text after the last dot, so
            // "a.mp4,b.jpg" shows the icon and "a.jpg,b.mp4" does not.
            String suffix = photos[0].substring(photos[0].lastIndexOf(".") + 1);
            if ("mp4".equals(suffix)) {
                play.setVisibility(View.VISIBLE);
            } else {
                play.setVisibility(View.GONE);
            }
            if (photos.length > 0) {
                Glide.with(mContext).load(photos[0]).into(imageView);
                // The label counts every comma-separated entry, so two photos give "2张".
                tvImageNumber.setText(String.format("%d张", photos.length));
                tvImageNumber.setVisibility(View.VISIBLE);
            } else {
                tvImageNumber.setVisibility(View.GONE);
            }
            image = new ArrayList<>();
            image.addAll(Arrays.asList(photos));
            // Tapping the thumbnail opens the full list in the large-image screen at index 0 with
            // deletion turned off. FLAG_ACTIVITY_NEW_TASK lets startActivity run even when
            // mContext is not an Activity.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LargerImageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putStringArrayListExtra("extras:image_list", image);
                    intent.putExtra("extras:position", 0);
                    intent.putExtra("extras:is_delete_image", false);
                    mContext.startActivity(intent);
                }
            });
            rlImage.setVisibility(View.VISIBLE);
        } else {
            rlImage.setVisibility(View.GONE);
        }
    }

    /**
     * 拜访参与人
     */
    private String setJoint(VisitRecord.Record item) {
        // Builds labeled segments for internal, volunteer and external names, where the first two
        // segments end in a full-width "；". A trailing "；" is then removed and ASCII commas become
        // "、". With internal names "A,B" and the other lists empty, "内部：A,B；" becomes "内部：A、B".
        String joint = "";
        String DELIMITER_SEMICOLON = "；";
        if (!StringUtils.isEmpty(item.getOperatorNames())) {
            joint += "内部：" + item.getOperatorNames() + DELIMITER_SEMICOLON;
        }
        if (!StringUtils.isEmpty(item.getVolunteerNames())) {
            joint += "志愿者：" + item.getVolunteerNames() + DELIMITER_SEMICOLON;
        }
        if (!StringUtils.isEmpty(item.getExternalNames())) {
            joint += "外部：" + item.getExternalNames();
        }
        if (!StringUtils.isEmpty(joint)) {
            char ch = joint.charAt(joint.length() - 1);
            if (DELIMITER_SEMICOLON.equals(String.valueOf(ch))) {
                joint = joint.substring(0, joint.length() - 1);
            }
        }
        return joint.replaceAll(",", "、");
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
