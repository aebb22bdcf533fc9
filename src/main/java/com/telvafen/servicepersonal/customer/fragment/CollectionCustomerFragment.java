/*
 * Shows a second customer list, loaded by its own presenter, in the same layout as the full list,
 * with search, row selection and calling on long press, but without sorting or a first-show
 * overlay. The adapter is built once in initData over mDatas, which is also handed to the
 * presenter. Each onStart reloads from page 1, so coming back to this screen refreshes it. Results
 * come back through refreshListView and errors through showErrorToast, and page is shared by
 * onRefresh, onLoad and the error handler. updateView swaps the list and search bar for a no-data
 * view whenever mDatas is empty.
 */
package com.telvafen.servicepersonal.customer.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.customer.CustomerSearchActivity;
import com.telvafen.servicepersonal.customer.presenter.CollectionCustomerContract;
import com.telvafen.servicepersonal.customer.presenter.CollectionCustomerPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ButtonSelector;

import java.util.ArrayList;
import java.util.List;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

/**
 * 我的收藏
 */
public class CollectionCustomerFragment extends AbsCallPhoneFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, CollectionCustomerContract.View, AdapterView.OnItemLongClickListener {

    @BindView(R.id.lv_customer)
    AutoListView lvCustomer;
    @BindView(R.id.ll_customer_search)
    LinearLayout llCustomerSearch;
    /**
     * Set in initView; supplies activityType for taps and for the search screen.
     */
    CustomerListActivity mActivity;
    /**
     * Shown instead of the list, search bar and subheading whenever there are no rows.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_subheading)
    LinearLayout ll_subheading;
    /**
     * Assigned only in setPresenter.
     */
    private CollectionCustomerContract.Presenter mPresenter;
    private List<CustomerListEntity.Customer> mDatas = new ArrayList<>();
    private QuickAdapter<CustomerListEntity.Customer> mAdapter;
    /**
     * Current page: reset by onRefresh, raised by onLoad and lowered on failure.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        // Reuses fragment_all_customer, from which ll_no_data is bound as well.
        return R.layout.fragment_all_customer;
    }

    @Override
    public void initView(View v) {
        // Hosting this fragment in any other activity makes this cast throw ClassCastException.
        mActivity = (CustomerListActivity) getActivity();
        ButtonSelector.setCorner(getActivity(), llCustomerSearch, MaDensityUtils.dp2px(getActivity(), 3.0F),
                R.color.color_search_ecf1f8);
    }

    @Override
    public void initData() {
        // The presenter shares mDatas, and the instance itself is not kept; mPresenter is set only
        // through setPresenter.
        new CollectionCustomerPresenter(BaseApplication.token, mDatas, this);
        lvCustomer.setOnRefreshListener(this);
        lvCustomer.setOnLoadListener(this);
        lvCustomer.setPageSize(pageSize);
        lvCustomer.setOnItemLongClickListener(this);
        // Because the adapter exists before any load, updateView can call replaceAll without a
        // null check.
        initAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, not only the first one, so returning from details or search
        // reloads from page 1 and drops any further pages already loaded.
        lvCustomer.firstOnRefresh();
    }

    public void initAdapter() {
        mAdapter = new QuickAdapter<CustomerListEntity.Customer>(getActivity(), R.layout.item_customer_list, mDatas) {
            @Override
            protected void convert(BaseAdapterHelper helper, CustomerListEntity.Customer item) {

                helper.setText(R.id.tv_customer_name, item.getName());

                if (item.getAliveFlag()==0){
                    helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                }

                if (getString(R.string.customer_man).equals(item.getSex())) {
                    helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                } else {
                    helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                }
                // Emptiness is tested with MaStringUtil.jsonIsEmpty here; a value "x" is shown as
                // "(x)".
                if (MaStringUtil.jsonIsEmpty(item.getPercent())) {
                    helper.setText(R.id.tv_customer_percent, "-");
                } else {
                    helper.setText(R.id.tv_customer_percent, "(" + item.getPercent() + ")");
                }
                if (!StringUtils.isEmpty(item.getAge())) {
                    helper.setText(R.id.tv_age, item.getAge() + "岁");
                } else {
                    helper.setText(R.id.tv_age, "-");
                }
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
                    if (item.getMobilePhone().contains(",")) {
                        // The full-width commas are for display only; onItemLongClick still splits
                        // the raw value on ASCII commas.
                        helper.setText(R.id.tv_customer_phone, item.getMobilePhone().replace(",", "，"));
                    } else {
                        helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
                    }
                } else {
                    helper.setText(R.id.tv_customer_phone, "-");
                }
            }
        };
        lvCustomer.setAdapter(mAdapter);
    }

    @OnClick(R.id.ll_customer_search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customer_search:
                ActivityUtils.overlay(getActivity(), CustomerSearchActivity.class, mActivity.activityType);
                break;
        }
    }

    public void updateView() {

        // With rows, the list, search bar and subheading appear and the adapter takes mDatas.
        // Without rows, all three are hidden behind llNoData and the adapter is left unchanged.
        if (mDatas != null && mDatas.size() > 0) {
            lvCustomer.setVisibility(View.VISIBLE);
            llCustomerSearch.setVisibility(View.VISIBLE);
            ll_subheading.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mAdapter.replaceAll(mDatas);
        } else {
            lvCustomer.setVisibility(View.GONE);
            llCustomerSearch.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ll_subheading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts over at page 1, emptying mDatas before the request.
        page = 1;
        mDatas.clear();
        mPresenter.onRefresh(page);
    }

    @Override
    public void onLoad() {
        // page is advanced before the request and stepped back in showErrorToast if it fails.
        mPresenter.onRefresh(++page);
    }

    @OnItemClick(R.id.lv_customer)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Ignores taps while there are no rows.
        if (mDatas.size() < 1) {
            return;
        }
        if ("extras:add_visit".equals(mActivity.activityType)
                || "extras:input_health_data".equals(mActivity.activityType)) {
            // List positions run one ahead of mDatas, so position 1 maps to index 0.
            ActivityUtils.setResult(mActivity, Activity.RESULT_OK, mDatas.get(position - 1));
        } else {
            ActivityUtils.overlay(mActivity, CustomerInformationActivity.class, mDatas.get(position - 1).getId() + "");
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        // Stops both indicators, since either a refresh or a load may have failed.
        lvCustomer.onRefreshFailue();
        lvCustomer.onLoadComplete();
        // A failed load of page 3 leaves page at 2 for the retry, and page is never lowered below
        // 1.
        if (page > 1) {
            page--;
        }
        // Created only for what its constructor does with e; the object is not kept.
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
            // Unlike the full list, nothing is sorted here, so rows appear in the order mDatas
            // holds them.
            lvCustomer.setResultSize(customerListEntity.getList().size());
        }
        updateView();
    }

    @Override
    public void setPresenter(CollectionCustomerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing while mDatas is empty, and returns true in every case so a long press never
        // also fires the item click.
        if (mDatas.size() > 0) {
            String phoneStr = mDatas.get(position - 1).getMobilePhone();
            if (TextUtils.isEmpty(phoneStr)) {
                showToast("该老人无联系电话");
            } else {
                // "a,b" yields two numbers and the list dialog, while "a" yields one number and
                // the confirm dialog.
                String[] phoneNos = phoneStr.split(",");
                callPhone(mDatas.get(position - 1).getName(), phoneNos);
            }
        }
        return true;
    }
}
