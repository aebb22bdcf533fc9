/*
 * Shows one month of a customer's measurements in a pull-to-refresh AutoListView. initData reads
 * the customer id, creates the presenter and calls firstOnRefresh on the list. onRefresh,
 * registered as the list's refresh listener, builds the current month key and asks the presenter
 * for rows. The presenter answers through refreshMonthListView and the empty or list toggles, and
 * calls closeListViewRefreshView to stop the indicators.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.HealthDataMonth;
import com.telvafen.servicepersonal.healthdata.adapters.HealthDataMonthAdapter;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataMonthContract;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataMonthPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：健康数据单月明细 fragment
 */
public class HealthMonthFragment extends BaseFragment implements HealthDataMonthContract.View, AutoListView.OnRefreshListener {
    AutoListView lvMonth;
    RelativeLayout rlNotData;
    LinearLayout llHealthDataTitle;
    private HealthDataMonthContract.Presenter presenter;
    private String customerId;
    private HealthDataMonthAdapter adapter;
    /**
     * Shared with the adapter by reference, so refreshes must clear and refill it rather than
     * replace it.
     */
    private List<HealthDataMonth.DataListBean> mList = new ArrayList<>();

    public static HealthMonthFragment newInstance(String customerId) {
        HealthMonthFragment fragment = new HealthMonthFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_month;
    }

    @Override
    public void initView(View view) {
        adapter = new HealthDataMonthAdapter(getActivity(), mList, R.layout.item_health_data_month);
        lvMonth.setAdapter(adapter);
        lvMonth.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            customerId = arguments.getString("customerId");
        } else {
            // Thrown when the fragment was created without newInstance, because no customer id
            // would be available.
            throw new IllegalStateException("No arguments set, use the newInstance method to construct this fragment");
        }

        // The instance is not kept; onRefresh relies on its constructor having registered it
        // through setPresenter.
        new HealthDataMonthPresenter(this);
        lvMonth.firstOnRefresh();
    }

    /**
     * Public so a host screen can start a reload of the list.
     */
    public void firstOnRefresh() {
        lvMonth.firstOnRefresh();
    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(getContext(), e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void closeListViewRefreshView() {
        // Ends both the pull-to-refresh and the load-more indicators, whichever one was active.
        lvMonth.onRefreshComplete();
        lvMonth.onLoadComplete();
    }

    @Override
    public void refreshMonthListView(List<HealthDataMonth.DataListBean> weekDateList) {
        mList.clear();
        mList.addAll(weekDateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyListView() {
        rlNotData.setVisibility(View.VISIBLE);
        lvMonth.setVisibility(View.GONE);
        // The column title row is hidden together with the list, so the empty state stands alone.
        llHealthDataTitle.setVisibility(View.GONE);
    }

    @Override
    public void showListView() {
        rlNotData.setVisibility(View.GONE);
        llHealthDataTitle.setVisibility(View.VISIBLE);
        lvMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(HealthDataMonthContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Zero-pads the month with %02d, so month 3 becomes 03 and the key is the four-digit year,
        // a hyphen and 03. This is the same "yyyy-MM" shape HealthDataAllAdapter parses.
        String month = String.valueOf(MaDateUtil.getCurrentYear()) + "-" + String.format("%02d", MaDateUtil.getCurrentMonth());
        presenter.getHealthDataMonth(customerId, month);
    }
}
