/*
 * Lists one month of a customer's health records in a pull-to-refresh list, split between this
 * view and a presenter. The customer id and the month come from a Bundle in the intent, and the
 * month string also becomes the screen title. Each refresh asks the presenter for that customer
 * and month. The view methods here are the callbacks that fill the list, switch between the list
 * and the empty state, and stop the refresh indicators.
 */
package com.telvafen.servicepersonal.healthdata;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.HealthDataMonth;
import com.telvafen.servicepersonal.healthdata.adapters.HealthDataMonthAdapter;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataMonthContract;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataMonthPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthDataMonthActivity extends BaseActivity implements HealthDataMonthContract.View, AutoListView.OnRefreshListener {

    private String customerId;
    AutoListView lvMonth;
    RelativeLayout rlNotData;
    LinearLayout llHealthDataTitle;
    private List<HealthDataMonth.DataListBean> mList = new ArrayList<>();
    private HealthDataMonthAdapter adapter;
    private Bundle bundle;
    private String month;
    private HealthDataMonthContract.Presenter presenter;

    @Override
    protected void onBeforeSetContentLayout() {
        bundle = (Bundle) ActivityUtils.getParcelableExtra(this);
        customerId = bundle.getString("extras:health_data_customer");
        // month must be in yyyy-MM form, because initView parses it with that pattern.
        month = bundle.getString("extras:health_data_month");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_data_month;
    }

    @Override
    public void initView() {

        // Parses month as yyyy-MM and re-renders it in the title pattern, so the title names the
        // same month in another layout.
        Date date = MaDateUtil.getDateByFormat(month, "yyyy-MM");
        String title = MaDateUtil.getStringByFormat(date, "yyyy年MM月");
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(title);
        adapter = new HealthDataMonthAdapter(this, mList, R.layout.item_health_data_month);
        lvMonth.setAdapter(adapter);
        lvMonth.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The presenter is not stored here: the presenter field is set only through setPresenter.
        // It has to exist before firstOnRefresh, because onRefresh dereferences presenter.
        new HealthDataMonthPresenter(this);
        lvMonth.firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void closeListViewRefreshView() {
        // Ends both the pull-down refresh indicator and the load-more indicator, whichever one
        // started the request.
        lvMonth.onRefreshComplete();
        lvMonth.onLoadComplete();
    }

    @Override
    public void refreshMonthListView(List<HealthDataMonth.DataListBean> weekDateList) {
        // Clears and refills the same list object the adapter was built on, so
        // notifyDataSetChanged shows the new rows. Assigning a new list to mList would leave the
        // adapter on the old one.
        mList.clear();
        mList.addAll(weekDateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyListView() {
        rlNotData.setVisibility(View.VISIBLE);
        llHealthDataTitle.setVisibility(View.GONE);
        lvMonth.setVisibility(View.GONE);
    }

    @Override
    public void showListView() {
        rlNotData.setVisibility(View.GONE);
        llHealthDataTitle.setVisibility(View.VISIBLE);
        lvMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(HealthDataMonthContract.Presenter presenter) {
        this.presenter= presenter;
    }

    @Override
    public void onRefresh() {
        presenter.getHealthDataMonth(customerId, month);
    }
}
