/*
 * Shows every customer as a paged, pull-to-refresh list with search. A tap on a row either returns
 * that customer to the caller or opens its details, and a long press phones it. initData creates
 * the presenter with the fragment's own mDatas list and starts the first load; onRefresh and
 * onLoad ask the presenter for a page, and results come back through refreshListView,
 * showErrorToast and closeListViewRefreshView. The fragment never adds rows itself: it only
 * clears, sorts and displays mDatas, so rows arrive through the presenter holding the same list.
 */
package com.telvafen.servicepersonal.customer.fragment;

import android.app.Activity;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CovergeEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.customer.CustomerSearchActivity;
import com.telvafen.servicepersonal.customer.presenter.AllCustomerContract;
import com.telvafen.servicepersonal.customer.presenter.AllCustomerPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ButtonSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

/**
 * 全部老人
 */
public class AllCustomerFragment extends AbsCallPhoneFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, AllCustomerContract.View, AdapterView.OnItemLongClickListener {

    @BindView(R.id.lv_customer)
    AutoListView lvCustomer;
    @BindView(R.id.ll_customer_search)
    LinearLayout llCustomerSearch;
    /**
     * Set in initView; supplies activityType for taps and search, and compareList for sorting by
     * name.
     */
    CustomerListActivity mActivity;
    @BindView(R.id.shade_group)
    Group shadeGroup;
    @BindView(R.id.ll_subheading)
    LinearLayout ll_subheading;
    /**
     * Assigned only in setPresenter; onRefresh and onLoad call it without a null check.
     */
    private AllCustomerContract.Presenter mPresenter;
    private List<CustomerListEntity.Customer> mDatas = new ArrayList<>();
    private QuickAdapter<CustomerListEntity.Customer> mAdapter;
    /**
     * Page number of the latest request. It is 1 after a refresh, raised by onLoad and lowered
     * again when a request fails.
     */
    private int page = 1;
    /**
     * Rows per page, handed to the list view in initData; only page is ever passed to the
     * presenter.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_customer;
    }

    @Override
    public void initView(View v) {
        // Hosting this fragment in any other activity makes this cast throw ClassCastException.
        mActivity = (CustomerListActivity) getActivity();
        // Rounds the search bar with a 3 dp corner, converted to pixels for the current screen
        // density.
        ButtonSelector.setCorner(getActivity(), llCustomerSearch, MaDensityUtils.dp2px(getActivity(), 3.0F),
                R.color.color_search_ecf1f8);
    }

    @Override
    public void initData() {
        // The new instance is not stored here, and mPresenter is set only through setPresenter.
        // The fragment's mDatas is shared with the presenter rather than filled here.
        new AllCustomerPresenter(BaseApplication.token, mDatas, this);
        lvCustomer.setOnRefreshListener(this);
        lvCustomer.setOnLoadListener(this);
        lvCustomer.setOnItemLongClickListener(this);
        lvCustomer.setPageSize(pageSize);
        // Comes after the listeners and the page size are set, so the first load runs with them in
        // place.
        lvCustomer.firstOnRefresh();
    }

    @OnClick({R.id.ll_customer_search, R.id.btn_i_know})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customer_search:
                // Passes the current activityType on to the search screen.
                ActivityUtils.overlay(getActivity(), CustomerSearchActivity.class, mActivity.activityType);
                break;
            case R.id.btn_i_know:
                // Saving false stops updateView from showing the overlay again on later loads.
                SharePreferencesUtil.setFirstShowCustomer(getContext(), false);
                shadeGroup.setVisibility(View.GONE);
                break;
        }
    }


    public void updateView() {

        // With no rows, the subheading is hidden and an existing adapter is emptied. The adapter is created only once data
        // exists, so an empty first result leaves lvCustomer without an adapter.
        if (mDatas != null && mDatas.size() > 0) {
            ll_subheading.setVisibility(View.VISIBLE);

            //是否显示遮蔽层
            if (SharePreferencesUtil.isFirstShowCustomer(getContext())) {
                // The overlay appears only while the first-show flag is still set; btn_i_know
                // clears it.
                shadeGroup.setVisibility(View.VISIBLE);
            }

            // The adapter is built once over mDatas, and later results go through replaceAll.
            if (mAdapter == null) {
                mAdapter = new QuickAdapter<CustomerListEntity.Customer>(getActivity(), R.layout.item_customer_list, mDatas) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, CustomerListEntity.Customer item) {

                        helper.setText(R.id.tv_customer_name, item.getName());

                        // An aliveFlag of 0 shows the im_die marker. INVISIBLE rather than GONE
                        // keeps the marker's layout space in every row.
                        if (item.getAliveFlag()==0){
                            helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                        }

                        // Any sex value other than the customer_man string, including null, gets
                        // the female icon.
                        if (getString(R.string.customer_man).equals(item.getSex())) {
                            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                        } else {
                            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                        }

                        if (!StringUtils.isEmpty(item.getAge())) {
                            // Age gets a suffix, so "80" is shown as "80岁".
                            helper.setText(R.id.tv_age, item.getAge() + "岁");
                        } else {
                            helper.setText(R.id.tv_age, "-");
                        }

                        // A single "-" appears only when both community and village are empty;
                        // otherwise both are set as they are, and one of them may be blank.
                        if (StringUtils.isEmpty(item.getCurrentCommunity()) && StringUtils.isEmpty(item.getCurrentVillage())) {
                            helper.setText(R.id.tv_customer_community, "-");
                            helper.setText(R.id.tv_customer_village, "");
                        } else {
                            helper.setText(R.id.tv_customer_community, item.getCurrentCommunity());
                            helper.setText(R.id.tv_customer_village, item.getCurrentVillage());
                        }
                        if (!StringUtils.isEmpty(item.getIdCard() + "")) {
                            helper.setText(R.id.tv_idCard, item.getIdCard() + "");
                        } else {
                            helper.setText(R.id.tv_idCard, "-");
                        }

                        if (!StringUtils.isEmpty(item.getRemark())) {
                            helper.setText(R.id.tv_remark, item.getRemark());
                        } else {
                            helper.setText(R.id.tv_remark, "-");
                        }

                        if (!StringUtils.isEmpty(item.getMobilePhone())) {
                            // ASCII commas become full-width commas for display only;
                            // onItemLongClick still splits the raw value on ASCII commas.
                            if (item.getMobilePhone().contains(",")) {
                                helper.setText(R.id.tv_customer_phone, item.getMobilePhone().replace(",", "，"));
                            } else {
                                helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
                            }
                        } else {
                            helper.setText(R.id.tv_customer_phone, "-");
                        }

                        if (!StringUtils.isEmpty(item.getPercent())) {
                            // A percent value "x" is shown as "(x)".
                            helper.setText(R.id.tv_customer_percent, "(" + item.getPercent() + ")");
                        } else {
                            helper.setText(R.id.tv_customer_percent, "-");
                        }


                    }
                };
                lvCustomer.setAdapter(mAdapter);
            } else {
                mAdapter.replaceAll(mDatas);
            }
        } else {
            // The subheading is hidden, while the shade overlay keeps whatever visibility it had.
            ll_subheading.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.replaceAll(mDatas);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Returns to the first page and empties mDatas before asking, so a refresh replaces rows
        // instead of appending them.
        page = 1;
        mDatas.clear();
        mPresenter.onRefresh(page);
    }

    @Override
    public void onLoad() {
        // page is advanced before the request and rolled back if the request fails.
        mPresenter.onRefresh(++page);
    }

    @OnItemClick(R.id.lv_customer)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Ignores taps while there are no rows.
        if (mDatas.size() < 1) {
            return;
        }
        // In the add-visit and health-data modes the tapped customer becomes the activity result;
        // in any other mode its details screen opens with the id as a string.
        if ("extras:add_visit".equals(mActivity.activityType)
                || "extras:input_health_data".equals(mActivity.activityType)) {
            // List positions run one ahead of mDatas, so position 1 is mDatas.get(0).
            ActivityUtils.setResult(mActivity, Activity.RESULT_OK, mDatas.get(position - 1));
        } else {
            ActivityUtils.overlay(mActivity, CustomerInformationActivity.class, mDatas.get(position - 1).getId() + "");
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        // Stops both the refresh and the load indicators, since the failed request may have been
        // either one.
        lvCustomer.onRefreshFailue();
        lvCustomer.onLoadComplete();
        // Undoes the increment made in onLoad. A failed load of page 3 leaves page at 2, so the
        // next load asks for 3 again, while a failed refresh keeps page at 1.
        if (page > 1) {
            page--;
        }
        // Created only for what its constructor does with the exception; the object is not kept.
        new RequestError(BaseApplication.instance, e);

    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }

    @Override
    public void closeListViewRefreshView() {
        lvCustomer.onRefreshComplete();
        lvCustomer.onLoadComplete();
    }

    @Override
    public void refreshListView(CustomerListEntity customerListEntity) {

        if (customerListEntity.getList() != null) {
            // Gives the list view the size of this page alone, not the size of mDatas.
            lvCustomer.setResultSize(customerListEntity.getList().size());
            //排序
            Collections.sort(mDatas, new Comparator<CustomerListEntity.Customer>() {

                @Override
                public int compare(CustomerListEntity.Customer compare, CustomerListEntity.Customer bycompare) {
                    // Re-sorts the whole accumulated mDatas, so rows from a newly loaded page are
                    // merged into name order rather than added at the end.
                    return mActivity.compareList(compare.getName(), bycompare.getName());
                }
            });
        }
        // Runs even when the page list is null, so the view always shows what mDatas currently
        // holds.
        updateView();
    }

    /**
     * This overload has nothing to show in this fragment.
     */
    @Override
    public void refreshListView(CovergeEntity covergeEntity) {

    }

    @Override
    public void setPresenter(AllCustomerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing while mDatas is empty. Returning true consumes the long press in every
        // case, so no item click follows it.
        if (mDatas.size() > 0) {
            String phoneStr = mDatas.get(position - 1).getMobilePhone();
            if (TextUtils.isEmpty(phoneStr)) {
                showToast("该老人无联系电话");
            } else {
                // "a,b" gives two numbers and the list dialog, while "a" gives one number and the
                // confirm dialog.
                String[] phoneNos = phoneStr.split(",");
                callPhone(mDatas.get(position - 1).getName(), phoneNos);
            }
        }
        return true;
    }
}
