/*
 * Shows a customer's weekly measurements in a pull-to-refresh AutoListView. initData reads the
 * customer id, creates the presenter and calls firstOnRefresh on the list. onRefresh, registered
 * as the list's refresh listener, requests the week data with the customer id alone. The presenter
 * fills the shared list through refreshWeekListView and toggles between the empty state and the
 * list. Item taps arrive through the view binding's listener and open a web page for the chosen
 * row.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.HealthDataWeek;
import com.telvafen.servicepersonal.healthdata.WebActivity;
import com.telvafen.servicepersonal.healthdata.adapters.HealthDataWeekAdapter;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataWeekContract;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataWeekPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：健康数据单周见解 fragment
 */
public class HealthWeekFragment extends BaseFragment implements HealthDataWeekContract.View, AutoListView.OnRefreshListener {
    AutoListView lvWeek;
    RelativeLayout rlNotData;
    LinearLayout llHealthDataTitle;
    private HealthDataWeekContract.Presenter presenter;
    private String customerId;
    private HealthDataWeekAdapter adapter;
    /**
     * The adapter holds this same instance, and onItemClick indexes into it, so both always see
     * the same rows.
     */
    private List<HealthDataWeek.WeekDateListBean> mList = new ArrayList<>();

    public static HealthWeekFragment newInstance(String customerId) {
        HealthWeekFragment fragment = new HealthWeekFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_week;
    }

    @Override
    public void initView(View view) {
        adapter = new HealthDataWeekAdapter(getActivity(), mList, R.layout.item_health_data_week);
        lvWeek.setAdapter(adapter);
        lvWeek.setOnRefreshListener(this);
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

        // The instance is not kept; onRefresh relies on its constructor having called
        // setPresenter.
        new HealthDataWeekPresenter(this);
        lvWeek.firstOnRefresh();
    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(getActivity(), e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void closeListViewRefreshView() {
        // Ends both the pull-to-refresh and the load-more indicators, whichever one was active.
        lvWeek.onRefreshComplete();
        lvWeek.onLoadComplete();
    }

    @Override
    public void refreshWeekListView(List<HealthDataWeek.WeekDateListBean> weekDateList) {
        mList.clear();
        mList.addAll(weekDateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyListView() {
        rlNotData.setVisibility(View.VISIBLE);
        lvWeek.setVisibility(View.GONE);
        llHealthDataTitle.setVisibility(View.GONE);
    }

    @Override
    public void showListView() {
        rlNotData.setVisibility(View.GONE);
        lvWeek.setVisibility(View.VISIBLE);
        llHealthDataTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(HealthDataWeekContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void firstOnRefresh() {
        lvWeek.firstOnRefresh();
    }

    @Override
    public void onRefresh() {
        // Unlike the monthly screen, no period key is sent; only the customer id selects the data.
        presenter.getHealthDataWeek(customerId);
    }

    public void onItemClick(int position) {
        // position 0 is the list header
        if (position == 0) return;
        // Shifts the list position by one past the header, so tapping position 3 opens the detail
        // URL of mList entry 2. The page title comes from a string resource.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("extras:to_web_title", getString(R.string.health_data_blood_pressure_analysis));
        intent.putExtra("extras:to_web_url", mList.get(position - 1).getDetailUrl());
        startActivity(intent);
    }
}
