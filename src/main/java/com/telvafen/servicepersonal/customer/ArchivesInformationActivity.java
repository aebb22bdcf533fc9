/*
 * Shows a customer's archive summary. On every resume it posts the token and customerId to
 * GET_DOCUMENTINFO, parses the JSON reply into ArchivesInfoEntity with Gson, and fills in the
 * header lines, the per-section counts and the status tips. The reply's isIsXiamen flag decides
 * the count totals and tip rules in updataView. Through the stored isXm field it also decides
 * which set of section screens onClick opens. customerId and onlyShow come from the launching
 * intent and are passed unchanged to every section screen.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ArchivesInfoEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.DemandInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.ExtendInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.FamilyInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.HealthInfoNonXmActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ArchivesInformationActivity extends BaseActivity {

    @BindView(R.id.tv_basicinfo_tip)
    TextView tvBasicinfoTip;
    @BindView(R.id.tv_demand_tip)
    TextView tvDemandTip;
    @BindView(R.id.tv_extend_tip)
    TextView tvExtendTip;
    @BindView(R.id.tv_family_tip)
    TextView tvFamilyTip;
    @BindView(R.id.tv_health_tip)
    TextView tvHealthTip;
    @BindView(R.id.tv_updata_time)
    TextView tvUpdataTime;
    @BindView(R.id.tv_updata_name)
    TextView tvUpdataName;
    @BindView(R.id.tv_basic_count)
    TextView tvBasicCount;
    @BindView(R.id.tv_demand_count)
    TextView tvDemandCount;
    @BindView(R.id.tv_extend_count)
    TextView tvExtendCount;
    @BindView(R.id.tv_health_count)
    TextView tvHealthCount;

    @BindView(R.id.tv_saturation)
    TextView tvSaturation;

    /**
     * Built in initView and reused for every reload. postArchivalInfo calls show() without a null
     * check, so initView must have run before the first onResume.
     */
    LoadingDialog dialog;
    /**
     * Starts empty and is replaced from the intent. It is sent with every request and passed to
     * each section screen.
     */
    public String customerId = "";
    public boolean onlyShow;
    /**
     * Copied from the last successful reply's isIsXiamen. It stays false until such a reply
     * arrives, so a row tapped before the first successful load opens a NonXm screen.
     */
    boolean isXm;
    /**
     * Copied from the last successful reply's deathFlag and passed to every section screen except
     * the extension one.
     */
    boolean isDeath;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            customerId = ActivityUtils.getStringExtra(this);
            onlyShow = ActivityUtils.getBooleanExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archives_information;
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return R.string.archives_info;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // The text reads "Loading data".
        dialog = new LoadingDialog(this, "正在加载数据", R.mipmap.ic_dialog_loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        postArchivalInfo();
    }

    /**
     * Each call starts an independent POST. If two calls overlap, whichever reply arrives last
     * sets the views and the flags.
     */
    private void postArchivalInfo() {
        dialog.show();
        OkHttpUtils.post()
                .url(new Method().GET_DOCUMENTINFO)
                .addParams("token", BaseApplication.token)
                .addParams("customerId", customerId)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<ArchivesInfoEntity>() {

                    @Override
                    public ArchivesInfoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(json, ArchivesInfoEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(ArchivesInfoEntity response, int id) {
                        // Views and flags change only when the reply reports success. On failure
                        // the dialog still closes and the earlier values stay.
                        if (response.isSuccess()) {
                            // updataView reads isIsXiamen from the reply itself, so assigning isXm
                            // after it does not affect this rendering.
                            updataView(response);
                            isXm = response.isIsXiamen();
                            isDeath = response.isDeathFlag();
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fills the screen from one reply. Each of the three header lines is blanked when
     * MaStringUtil.jsonIsEmpty reports its value empty; otherwise it gets a label prefix (last
     * updated, updated by, current saturation). Section counts are shown as a count over a fixed
     * total that depends on isIsXiamen. The family row never gets a count.
     */
    private void updataView(ArchivesInfoEntity response) {
        if (MaStringUtil.jsonIsEmpty(response.getUpdateDateTime())) {
            tvUpdataTime.setText("");
        } else {
            tvUpdataTime.setText("最后更新于：" + StringUtils.toEmpty(response.getUpdateDateTime()));
        }
        if (MaStringUtil.jsonIsEmpty(response.getUpdateUser())) {
            tvUpdataName.setText("");
        } else {
            tvUpdataName.setText("更新人：" + StringUtils.toEmpty(response.getUpdateUser()));
        }
        if (MaStringUtil.jsonIsEmpty(response.getSaturation())) {
            tvSaturation.setText("");
        } else {
            tvSaturation.setText("当前饱和度：" + StringUtils.toEmpty(response.getSaturation()));
        }
        // In this branch every tip, including the family one, is cleared and only counts are
        // shown. For example, baseInfoCount 12 renders "12/28".
        if (response.isIsXiamen()) {
            tvBasicinfoTip.setText("");
            tvDemandTip.setText("");
            tvExtendTip.setText("");
            tvHealthTip.setText("");
            tvFamilyTip.setText("");
            tvBasicCount.setText(response.getBaseInfoCount() + "/28");
            tvDemandCount.setText(response.getDemandInfoCount() + "/5");
            tvExtendCount.setText(response.getExtensionInfoCount() + "/11");
            tvHealthCount.setText(response.getHealthInfoCount() + "/33");
        } else {
            tvBasicCount.setText(response.getBaseInfoCount() + "/15");
            tvDemandCount.setText(response.getDemandInfoCount() + "/13");
            tvExtendCount.setText(response.getExtensionInfoCount() + "/4");
            tvHealthCount.setText(response.getHealthInfoCount() + "/18");

            // The family tip reads "(not added)" only when familyNoAdd is true and haveFamily is
            // 0. Any other combination clears it.
            if (response.isFamilyNoAdd()) {
                if (response.getHaveFamily() == 0) {
                    tvFamilyTip.setText("(未添加)");
                } else {
                    tvFamilyTip.setText("");
                }
            } else {
                tvFamilyTip.setText("");
            }

            // Each section tip is chosen by first match: not added, then first-level fields
            // missing, then second-level fields missing, otherwise empty. For example, NoAdd
            // false, first-level false and second-level true shows the second-level message. The
            // same order repeats for demand, extension and health.
            if (response.isBasicNoAdd()) {
                tvBasicinfoTip.setText("(未添加)");
            } else if (response.isBasicFirstFieldNoWrite()) {
                tvBasicinfoTip.setText("(有一级字段未填写)");
            } else if (!response.isBasicFirstFieldNoWrite() && response.isBasicSecondFieldNoWrite()) {
                tvBasicinfoTip.setText("(有二级字段未填写)");
            } else if (!response.isBasicFirstFieldNoWrite() && !response.isBasicSecondFieldNoWrite()) {
                tvBasicinfoTip.setText("");
            }

            if (response.isDemandNoAdd()) {
                tvDemandTip.setText("(未添加)");
            } else if (response.isDemandFirstFieldNoWrite()) {
                tvDemandTip.setText("(有一级字段未填写)");
            } else if (!response.isDemandFirstFieldNoWrite() && response.isDemandSecondFieldNoWrite()) {
                tvDemandTip.setText("(有二级字段未填写)");
            } else if (!response.isDemandFirstFieldNoWrite() && !response.isDemandSecondFieldNoWrite()) {
                tvDemandTip.setText("");
            }

            if (response.isExtendNoAdd()) {
                tvExtendTip.setText("(未添加)");
            } else if (response.isExtendFirstFieldNoWrite()) {
                tvExtendTip.setText("(有一级字段未填写)");
            } else if (!response.isExtendFirstFieldNoWrite() && response.isExtendSecondFieldNoWrite()) {
                tvExtendTip.setText("(有二级字段未填写)");
            } else if (!response.isExtendFirstFieldNoWrite() && !response.isExtendSecondFieldNoWrite()) {
                tvExtendTip.setText("");
            }

            if (response.isHealthNoAdd()) {
                tvHealthTip.setText("(未添加)");
            } else if (response.isHealthFirstFieldNoWrite()) {
                tvHealthTip.setText("(有一级字段未填写)");
            } else if (!response.isHealthFirstFieldNoWrite() && response.isHealthSecondFieldNoWrite()) {
                tvHealthTip.setText("(有二级字段未填写)");
            } else if (!response.isHealthFirstFieldNoWrite() && !response.isHealthSecondFieldNoWrite()) {
                tvHealthTip.setText("");
            }
        }
    }

    /**
     * Every case stores "lrxx" through SharePreferencesUtil.setIntoState before navigating. It
     * then opens the regular screen when isXm is true and the NonXm variant otherwise.
     */
    @OnClick({R.id.rl_basic_info, R.id.rl_demand_info, R.id.rl_extend_info, R.id.rl_family_info, R.id.rl_health_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_basic_info:
                //基本信息
                SharePreferencesUtil.setIntoState(this, "lrxx");
                if (isXm) {
                    ActivityUtils.overlay(this, BasicInfoActivity.class, customerId, onlyShow, isDeath);
                } else {
                    ActivityUtils.overlay(this, BasicInfoNonXmActivity.class, customerId, onlyShow, isDeath);
                }
                break;
            case R.id.rl_demand_info:
                //需求信息
                SharePreferencesUtil.setIntoState(this, "lrxx");
                if (isXm) {
                    ActivityUtils.overlay(this, DemandInfoActivity.class, customerId, onlyShow, isDeath);
                } else {
                    ActivityUtils.overlay(this, DemandInfoNonXmActivity.class, customerId, onlyShow, isDeath);
                }
                break;
            case R.id.rl_extend_info:
                SharePreferencesUtil.setIntoState(this, "lrxx");
                if (isXm) {
                    // Unlike the other four sections, isDeath is not passed to either extension
                    // screen.
                    ActivityUtils.overlay(this, ExtendInfoActivity.class, customerId, onlyShow);
                } else {
                    ActivityUtils.overlay(this, ExtendInfoNonXmActivity.class, customerId, onlyShow);
                }
                break;
            case R.id.rl_family_info:
                //家庭信息
                SharePreferencesUtil.setIntoState(this, "lrxx");
                if (isXm) {
                    ActivityUtils.overlay(this, FamilyInfoActivity.class, customerId, onlyShow, isDeath);
                } else {
                    ActivityUtils.overlay(this, FamilyInfoNonXmActivity.class, customerId, onlyShow, isDeath);
                }
                break;
            case R.id.rl_health_info:
                //健康信息
                SharePreferencesUtil.setIntoState(this, "lrxx");
                if (isXm) {
                    ActivityUtils.overlay(this, HealthInfoActivity.class, customerId, onlyShow, isDeath);
                } else {
                    ActivityUtils.overlay(this, HealthInfoNonXmActivity.class, customerId, onlyShow, isDeath);
                }
                break;
        }
    }
}
