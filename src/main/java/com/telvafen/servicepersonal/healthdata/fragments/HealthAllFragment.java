/*
 * Shows a customer's data overview as years that expand into months. newInstance stores the
 * customer id in the arguments. initData reads the id, creates the presenter and asks it for the
 * full year list. The presenter then drives this view through refreshAllListView,
 * showEmptyListView and showListView. Tapping a month opens HealthDataMonthActivity for that
 * month, and tapping a year toggles the group by hand.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.HealthDataAll;
import com.telvafen.servicepersonal.healthdata.HealthDataMonthActivity;
import com.telvafen.servicepersonal.healthdata.adapters.HealthDataAllAdapter;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataAllContract;
import com.telvafen.servicepersonal.healthdata.presenter.HealthDataAllPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：健康数据总览 fragment
 */
public class HealthAllFragment extends BaseFragment implements HealthDataAllContract.View, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    RelativeLayout rlNotData;
    ExpandableListView elvAll;
    private HealthDataAllContract.Presenter presenter;
    private HealthDataAllAdapter allAdapter;
    /**
     * The adapter is given this same list instance, so refreshAllListView must change it in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private List<HealthDataAll.DateList> list = new ArrayList<>();
    private String customerId;

    public static HealthAllFragment newInstance(String customerId) {
        HealthAllFragment fragment = new HealthAllFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_all;
    }

    @Override
    public void initView(View view) {
        // The adapter is created here, so initView has to run before the presenter delivers any
        // data.
        allAdapter = new HealthDataAllAdapter(getContext(), list);
        elvAll.setAdapter(allAdapter);
        elvAll.setOnGroupClickListener(this);
        elvAll.setOnChildClickListener(this);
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

        // The instance is not kept. The next line relies on the presenter's constructor having
        // called setPresenter, otherwise presenter is still null.
        new HealthDataAllPresenter(this);
        presenter.getHealthDataAll(customerId);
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
    public void refreshAllListView(List<HealthDataAll.DateList> dateLists) {
        // Clears and refills the shared list, then notifies directly rather than through the
        // adapter's replaceAll, so it must be called on the UI thread.
        list.clear();
        list.addAll(dateLists);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyListView() {
        rlNotData.setVisibility(View.VISIBLE);
        elvAll.setVisibility(View.GONE);
    }

    @Override
    public void showListView() {
        rlNotData.setVisibility(View.GONE);
        elvAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(HealthDataAllContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Reads the same list the adapter renders, so the month string matches the tapped row. It
        // is passed on in its raw "yyyy-MM" form.
        String data = list.get(groupPosition).getDateTimeList().get(childPosition);

        Bundle bundle = new Bundle();
        bundle.putString("extras:health_data_month", data);
        bundle.putString("extras:health_data_customer", customerId);
        ActivityUtils.overlay(parent.getContext(), HealthDataMonthActivity.class, bundle);

        // Returning false leaves the click unconsumed, so the list's own child-click handling
        // still runs after the activity is started.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        // v is the tapped group row, so these lookups reach the views of that row only.
        View vGroupDivider = v.findViewById(R.id.v_group_divider);
        ImageView ivGroup = v.findViewById(R.id.iv_group);

        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
            // Both branches make the divider visible. When rows rebind, getGroupView hides it
            // again for the last collapsed group.
            vGroupDivider.setVisibility(View.VISIBLE);
            ivGroup.setImageResource(R.mipmap.icon_slide_down);
        } else {
            // Expands with animation; the arrow flips to point up to match.
            parent.expandGroup(groupPosition, true);
            vGroupDivider.setVisibility(View.VISIBLE);
            ivGroup.setImageResource(R.mipmap.icon_slide_up);
        }

        // Returning true also stops ExpandableListView from running its own toggle, which would
        // otherwise undo the one done above.
        return true;//自行处理groupexpand事件
    }
}
