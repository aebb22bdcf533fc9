/*
 * Shows the details of one care record, read-only. The record arrives as a Serializable
 * CustomerDetailEntity.CareInfoList extra and is stored before the layout is set. initData then
 * copies its fields into the bound views once. The title is set as literal text in initView, not
 * through setTitleResource.
 */
package com.telvafen.servicepersonal.customer;

import android.widget.TextView;

import butterknife.BindView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class CareInfoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_care_service)
    TextView tvCareService;
    @BindView(R.id.tv_care_time)
    TextView tvCareTime;
    @BindView(R.id.tv_project)
    LineSpaceExtraCompatTextView tvProject;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_is_connect)
    TextView tvIsConnect;
    @BindView(R.id.tv_isnull)
    TextView tvIsnull;
    @BindView(R.id.tv_care_content)
    TextView tvCareContent;
    @BindView(R.id.tv_care_remark)
    TextView tvCareRemark;
    /**
     * Starts as an empty record and is replaced by the intent extra. The cast assumes the extra
     * really is a CareInfoList.
     */
    CustomerDetailEntity.CareInfoList careInfo = new CustomerDetailEntity().new CareInfoList();

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            careInfo = (CustomerDetailEntity.CareInfoList) ActivityUtils.getSerializableExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_careinfo_details;
    }

    @Override
    public void initData() {
        updateView();
    }

    /**
     * Plain text fields are copied as they are. The project name is blanked when jsonIsEmpty
     * reports it empty, and the creation time goes through StringUtils.toEmpty.
     */
    private void updateView() {
        tvCareService.setText(careInfo.getName());
        tvCareTime.setText(StringUtils.toEmpty(careInfo.getCreateTime()));
        tvProject.setText(careInfo.getBelongProjectType());
        tvProjectName.setText(MaStringUtil.jsonIsEmpty(careInfo.getBelongProjectName()) ? "" : careInfo.getBelongProjectName());
        // "1" shows "yes" and "0" shows "no". Any other value, including null, matches neither
        // branch and leaves the view's current text unchanged.
        if ("1".equals(careInfo.getIsConnect())) {
            tvIsConnect.setText("是");
        } else if ("0".equals(careInfo.getIsConnect())) {
            tvIsConnect.setText("否");
        }

        if ("1".equals(careInfo.getIsEmptyNumber())) {
            tvIsnull.setText("是");
        } else if ("0".equals(careInfo.getIsEmptyNumber())) {
            tvIsnull.setText("否");
        }

        tvCareContent.setText(careInfo.getCareContent());
        tvCareRemark.setText(careInfo.getCareComment());
    }

    @Override
    public int setTitleResource() {
        // Returns 0; the title comes from setTitleName in initView instead.
        return 0;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName("关怀详情");
    }
}
