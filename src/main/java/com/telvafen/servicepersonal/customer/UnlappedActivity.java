/*
 * Lists elderly customers page by page in an AutoListView. A non-empty coverageType extra selects
 * the covered-customer endpoint, and no extra selects the uncovered one. A pull-to-refresh resets
 * the page number and clears the shared mDatas list. A load-more moves to the next page, and a
 * failed request rolls that page number back. Replies arrive in refreshListView, which updates the
 * count text and the adapter. mPresenter is set only through setPresenter, and requests also carry
 * the user's region code and the current sort order.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CovergeEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.presenter.AllCustomerContract;
import com.telvafen.servicepersonal.customer.presenter.AllCustomerPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

/**
 * 覆盖/未覆盖老人列表。coverageType 为 year、quarter、month 时查询已覆盖老人，为空时查询未覆盖老人
 */
public class UnlappedActivity extends BaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, AllCustomerContract.View {
    @BindView(R.id.ll_subheading)
    LinearLayout llSubheading;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    @BindView(R.id.lv_unlapped)
    AutoListView lvUnlapped;

    private AllCustomerContract.Presenter mPresenter;
    private QuickAdapter<CovergeEntity.Coverge> mAdapter;
    /**
     * This same list is given to the presenter in initData and shown by the adapter. The activity
     * clears it on refresh but never adds to it.
     */
    private List<CovergeEntity.Coverge> mDatas = new ArrayList<>();
    /**
     * Stays "" when no string extra is passed, and "" gets the uncovered title and endpoint.
     */
    private String coverageType = "";
    /**
     * Only ever "asc" or "desc". The ll_up_down click flips it and reloads the list.
     */
    private String sort = "asc";
    /**
     * The page number is 1-based.
     */
    private int page = 1;

    @Override
    protected void onBeforeSetContentLayout() {
        // A null extra leaves the default "" in place, so coverageType is never null.
        if (ActivityUtils.getStringExtra(this) != null) {
            coverageType = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlapped;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setCivRightImage(R.mipmap.nav_search);
        setCivsecond(R.mipmap.nav_screen);
        // Only the exact strings "year", "quarter" and "month" get a covered title. Any other
        // value, including "", gets the uncovered title.
        if ("year".equals(coverageType)) {
            setTitleName("1年及以上");
        } else if ("quarter".equals(coverageType)) {
            setTitleName("3个月及以上");
        } else if ("month".equals(coverageType)) {
            setTitleName("1个月及以上");
        } else {
            setTitleName("未覆盖");
        }
    }

    @Override
    public void initData() {
        // The presenter instance is not stored here. mPresenter is assigned only in setPresenter,
        // so postList needs that to have happened before the first refresh.
        new AllCustomerPresenter(BaseApplication.token, mDatas, this, true);
        lvUnlapped.setOnRefreshListener(this);
        lvUnlapped.setOnLoadListener(this);
        // The list is wired to this activity's onRefresh and onLoad before firstOnRefresh starts
        // the first load.
        lvUnlapped.setPageSize(20);
        lvUnlapped.firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Page and list are reset before the request, so page-one results do not mix with rows
        // left from an earlier sort or load.
        page = 1;
        mDatas.clear();
        postList();
    }

    @Override
    public void onLoad() {
        // The page number is raised before the request. If the request fails, showErrorToast
        // lowers it again, so a failed page 3 leaves page at 2 and the next load asks for 3 again.
        page++;
        postList();
    }

    private void postList() {
        // The endpoint is the uncovered one when MaStringUtil.jsonIsEmpty reports coverageType as
        // empty, and the covered one otherwise. coverageType and sort are sent in both cases.
        mPresenter.postServeObjectList(page, BaseApplication.userInfo.getOrgRegionCode(), coverageType, sort,
                MaStringUtil.jsonIsEmpty(coverageType) ? new Method().UNCOVERGE_CUSTOMERLIST : new Method().COVERGE_CUSTOMERLIST);
    }

    @OnClick({R.id.civ_right, R.id.img_second, R.id.ll_up_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_right:
                // The search and filter screens both receive the current coverageType, so they
                // stay on the same covered or uncovered set.
                ActivityUtils.overlay(this, SearchUplappedActivity.class, coverageType);
                break;
            case R.id.img_second:
                ActivityUtils.overlay(this, ScreenCustomerActivity.class, coverageType);
                break;
            case R.id.ll_up_down:
                // Example: with sort "asc", asc is true, so sort becomes "desc" and the down icon
                // is shown. firstOnRefresh then reloads from page one in the new order.
                boolean asc = "asc".equals(sort);
                sort = asc ? "desc" : "asc";
                tvUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(asc ? R.mipmap.icon_list_down : R.mipmap.icon_list_up), null);
                lvUnlapped.firstOnRefresh();
                break;
        }
    }

    /**
     * Position 0 is skipped. Positions 1 to mDatas.size() map to index position - 1, so with 3
     * rows position 3 opens mDatas.get(2). Position 4 and above, such as a footer, are ignored.
     */
    @OnItemClick(R.id.lv_unlapped)
    public void onItemClick(int position) {
        // 位置0为刷新头
        if (position < 1 || position > mDatas.size()) {
            return;
        }
        Intent intent = new Intent(this, CustomerInformationActivity.class);
        // The id is turned into a string by concatenation before being passed as the extra.
        intent.putExtra("extra:string_key", "" + mDatas.get(position - 1).getId());
        startActivity(intent);
    }

    @Override
    public void refreshListView(CustomerListEntity entity) {
        //本页只请求覆盖列表
    }

    @Override
    public void refreshListView(CovergeEntity entity) {
        // setResultSize gets the number of rows in this reply, not the total. A null list skips
        // the call.
        if (entity.getList() != null) {
            lvUnlapped.setResultSize(entity.getList().size());
        }
        // An empty customerSize shows as "0". refreshListView itself never adds rows to mDatas.
        tvTips.setText("共" + (StringUtils.isEmpty(entity.getCustomerSize()) ? "0" : entity.getCustomerSize()) + "位老人");
        updateView();
    }

    private void updateView() {
        // The subheading with the count and sort control is hidden while there are no rows.
        if (mDatas.size() <= 0) {
            llSubheading.setVisibility(View.GONE);
        } else {
            llSubheading.setVisibility(View.VISIBLE);
        }
        // The adapter is built once. Later calls only swap in the current rows through replaceAll.
        if (mAdapter != null) {
            mAdapter.replaceAll(mDatas);
            return;
        }
        mAdapter = new QuickAdapter<CovergeEntity.Coverge>(this, R.layout.item_lapped_list, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, CovergeEntity.Coverge item) {
                //老会员 1:是活着的，0:是故去的
                helper.getView(R.id.im_die).setVisibility("0".equals(item.getAliveFlag()) ? View.VISIBLE : View.INVISIBLE);
                helper.setText(R.id.tv_customer_name, item.getName());
                // Sex is compared with the customer_man string resource. Any other value,
                // including null, gets the female icon.
                if (getString(R.string.customer_man).equals(item.getSex())) {
                    helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                } else {
                    helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                }
                //未覆盖人群 为空显示-
                helper.setText(R.id.tv_customer_age, StringUtils.isEmpty(item.getAge()) ? "-" : item.getAge() + "岁");
                helper.setText(R.id.tv_customer_community, StringUtils.isEmpty(item.getVillage()) ? "-" : item.getVillage());
                helper.setText(R.id.tv_addr, StringUtils.isEmpty(item.getAddress()) ? "-" : item.getAddress());
                helper.setText(R.id.tv_customer_type, StringUtils.isEmpty(item.getType()) ? "-" : item.getType());
                helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getTime()) ? "-" : item.getTime());
            }
        };
        lvUnlapped.setAdapter(mAdapter);
    }

    @Override
    public void closeListViewRefreshView() {
        // Both indicators are closed because either a refresh or a load may have started the
        // request.
        lvUnlapped.onRefreshComplete();
        lvUnlapped.onLoadComplete();
    }

    @Override
    public void showErrorToast(Exception e) {
        lvUnlapped.onRefreshFailue();
        lvUnlapped.onLoadComplete();
        // The page never drops below 1. A failed first page leaves page at 1.
        if (page > 1) {
            page--;
        }
        super.showErrorToast(e);
    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }

    @Override
    public void setPresenter(AllCustomerContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
