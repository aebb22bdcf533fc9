/*
 * Shows the user's service content, service area and address, all read from the shared
 * BaseApplication.userInfo. Tapping the service area text switches it between two lines and its
 * full length. ServiceInformationActivity_ViewBinding assigns the view fields. On each onStart a
 * new ServiceInfoPresenter is created with this activity as its view and started. It calls back
 * through displayPrompt, refreshView and setPresenter.
 */
package com.telvafen.servicepersonal.mine;

import android.text.TextUtils;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.mine.presenter.ServiceInfoContract;
import com.telvafen.servicepersonal.mine.presenter.ServiceInfoPresenter;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.LineSpaceTextView;

public class ServiceInformationActivity extends BaseActivity implements ServiceInfoContract.View {

    /**
     * These fields are package-visible so that the binding class in this package can assign them.
     */
    LineSpaceExtraCompatTextView tvUserServiceContent;
    LineSpaceTextView tvUserServiceScope;
    LineSpaceExtraCompatTextView tvUserAddress;
    private ServiceInfoContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_information;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        new ServiceInfoPresenter(this).start();
    }

    @Override
    public int setTitleResource() {
        return R.string.service_info_title;
    }

    @Override
    public void displayPrompt(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void refreshView() {
        // When userInfo is null nothing is filled and no click handler is attached.
        if (BaseApplication.userInfo != null) {
            tvUserServiceContent.setText(BaseApplication.userInfo.getServiceContent());
            tvUserAddress.setText(BaseApplication.userInfo.getAddress());
            tvUserServiceScope.setText(BaseApplication.userInfo.getServiceArea());
            // setOnClickListener replaces any earlier listener, so repeated refreshes still leave
            // a single toggle.
            tvUserServiceScope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current line count sets the direction. A view showing exactly two lines
                    // is expanded to unlimited lines, and any other count collapses it to two. For
                    // example, text showing two of its five lines expands to five on a tap, and
                    // the next tap, seeing five lines, collapses it back to two.
                    if (tvUserServiceScope.getLineCount() == 2) {
                        //点击展开 最大行数无限制
                        tvUserServiceScope.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        //点击隐藏 最大2行
                        tvUserServiceScope.setMaxLines(2);
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(ServiceInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
