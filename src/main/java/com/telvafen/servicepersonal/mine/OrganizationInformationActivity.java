/*
 * Shows the user's position, job title, departments and roles, read from the app-wide user info.
 * Each time the screen becomes visible, a new presenter is created and started. The presenter
 * registers through setPresenter and asks the view to redraw or show a prompt.
 */
package com.telvafen.servicepersonal.mine;

import android.text.TextUtils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.mine.presenter.OrganizationInfoContract;
import com.telvafen.servicepersonal.mine.presenter.OrganizationInfoPresenter;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

import butterknife.BindView;

/**
 * 组织信息
 *
 */

public class OrganizationInformationActivity extends BaseActivity implements OrganizationInfoContract.View {

    @BindView(R.id.tv_user_position)
    LineSpaceExtraCompatTextView tvUserPosition;
    @BindView(R.id.tv_user_positional_titles)
    LineSpaceExtraCompatTextView tvUserPositionalTitles;
    @BindView(R.id.tv_user_department)
    LineSpaceExtraCompatTextView tvUserDepartment;
    @BindView(R.id.tv_user_role)
    LineSpaceExtraCompatTextView tvUserRole;

    private OrganizationInfoContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization_information;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {

    }

    /**
     * Creating the presenter in onStart, not initData, reloads the organization data each time the
     * screen comes back into view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new OrganizationInfoPresenter(this).start();
    }

    @Override
    public int setTitleResource() {
        return R.string.organization_info_title;
    }

    @Override
    public void displayPrompt(String msg) {
        // Empty or null messages are dropped, so a missing message never produces a blank toast.
        if(!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    /**
     * Takes its values from BaseApplication.userInfo, not from arguments, so userInfo must already
     * be updated when this is called.
     */
    @Override
    public void refreshView() {
        //刷新视图
        tvUserPosition.setText(BaseApplication.userInfo.getRank());//职位
        tvUserPositionalTitles.setText(BaseApplication.userInfo.getJobTitle());//职称

        tvUserDepartment.setText(BaseApplication.userInfo.getOrgNames());//部门

        tvUserRole.setText( BaseApplication.userInfo.getRoleNames());//角色
    }

    @Override
    public void setPresenter(OrganizationInfoContract.Presenter presenter) {
           mPresenter = presenter;
    }
}
