/*
 * Shows the signed-in user's profile header and sends taps to the settings and information
 * screens. initData builds MinePresenter from the application's token and user info. Its
 * constructor calls setPresenter, so mPresenter is set by the time start() runs. The presenter
 * replies through setUserInformation, which picks either a photo or a coloured name badge, or
 * through showErrorToast and displayPrompt.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.presenter.MineContract;
import com.telvafen.servicepersonal.main.presenter.MinePresenter;
import com.telvafen.servicepersonal.mine.OrganizationInformationActivity;
import com.telvafen.servicepersonal.mine.PersonalInformationActivity;
import com.telvafen.servicepersonal.mine.ServiceInformationActivity;
import com.telvafen.servicepersonal.mine.SettingActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.CircleImageView;
import com.telvafen.servicepersonal.widgets.CircleView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Mine内容
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    private MineContract.Presenter mPresenter;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_head_name)
    CircleView tvHeadName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {

        // From KitKat on, the header is padded by the status bar height within a fixed 168dp
        // height, so its content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, StatusBarCompat.getStatusBarHeight(getActivity()), 0, 0);
            toolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    MaDensityUtils.dp2px(getActivity(),168)));

        }

    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new MinePresenter(BaseApplication.token, BaseApplication.userInfo,this);

        // Must come after the constructor: before it, mPresenter is still null.
        mPresenter.start();

    }

    @OnClick({R.id.civ_set, R.id.tv_info, R.id.tv_organizational, R.id.tv_service})
    public void onClick(View view) {

        // Each listed view opens its own activity, and none of them passes extras.
        switch (view.getId()) {
            case R.id.civ_set://设置页面
                ActivityUtils.overlay(getActivity(), SettingActivity.class);
                break;
            case R.id.tv_info://基本信息
                ActivityUtils.overlay(getActivity(), PersonalInformationActivity.class);
                break;
            case R.id.tv_organizational://机构信息
                 ActivityUtils.overlay(getActivity(), OrganizationInformationActivity.class);
                break;
            case R.id.tv_service://服务信息
                ActivityUtils.overlay(getActivity(), ServiceInformationActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 填充用户信息
     */
    @Override
    public void setUserInformation(Information.EntityBean entityBean) {
        // An empty photo URL falls back to the name badge. Otherwise the badge is hidden and
        // Universal Image Loader loads the URL into the round image view, so after this call only
        // one of the two is visible.
        if (entityBean.getPhotoUrl().isEmpty()) {
            setHeadName(entityBean.getName(), entityBean.getAvatarColor());
        } else {
            tvHeadName.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(entityBean.getPhotoUrl(), ivHead);
        }

        tvUserName.setText(entityBean.getName());
        tvUserPhone.setText(entityBean.getMobilePhone());
        tvUserAddress.setText(entityBean.getRank());
        // The rank is shown in the address view and hidden when it is null or empty, so a blank
        // line takes no space.
        if (TextUtils.isEmpty(entityBean.getRank())){
            tvUserAddress.setVisibility(View.GONE);
        }else {
            tvUserAddress.setVisibility(View.VISIBLE);
        }
    }

    private void setHeadName(String name, String avatarColor) {
        tvHeadName.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.GONE);
        tvHeadName.setText(name);
        // show only the last two characters of the name
        if (name != null && name.length() > 2) {
            // For example, "abcde" has length 5 and gives substring(3, 5), which is "de". Names of
            // one or two characters are shown whole, and a null name is passed on unchanged.
            name = name.substring(name.length() - 2, name.length());
        }
        tvHeadName.setText(name);
        // avatarColor must be in a form Color.parseColor accepts, such as #RRGGBB; otherwise the
        // call throws IllegalArgumentException.
        tvHeadName.setBackgroundColor(Color.parseColor(avatarColor));

    }

    @Override
    public void showErrorToast(Exception error) {
        // Only reports the failure; the profile shown before stays on screen.
        new RequestError(getActivity(), error);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
