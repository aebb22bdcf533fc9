/*
 * Shows the current user's unfinished orders as a paged list, with a presenter doing the requests
 * and reporting back through the contract's view callbacks. Refresh resets the page counter to 1
 * and empties mDatas, while load moves to the next page. Each result is appended to mDatas by
 * refreshListView, which then switches between the list and the empty placeholder.
 * closeListViewRefreshView stops both list indicators and hides the no-network view, which
 * showErrorToast reveals. onStart asks the list for its first refresh, so this happens each time
 * the activity becomes visible again.
 */
package com.telvafen.servicepersonal.demonstration;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.order.OrderNotCompletedAdapter;
import com.telvafen.servicepersonal.order.presenter.OrderNotCompletedContract;
import com.telvafen.servicepersonal.order.presenter.OrderNotCompletedPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNotCompletedActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, OrderNotCompletedContract.View {
    @BindView(R.id.lv_not_completed)
    AutoListView lvNotCompleted;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    private OrderNotCompletedContract.Presenter mPresenter;
    OrderNotCompletedAdapter mAdapter;
    /**
     * One-based page of the latest request: onRefresh and reload reset it to 1, onLoad raises it,
     * and a failure lowers it again while it is above 1.
     */
    private int page = 1;
    /**
     * The adapter receives this same list in initData, so rows change by mutating it in place and
     * notifying the adapter, never by replacing it.
     */
    private List<OrderNotCompletedEntity.UnfinshList> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_completed;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
    }

    @Override
    public void initData() {
        setTitleName("订单-未完成");
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, and
        // onLoad, onRefresh and reload all call through it.
        new OrderNotCompletedPresenter(BaseApplication.token, this);
        mAdapter = new OrderNotCompletedAdapter(OrderNotCompletedActivity.this, mDatas, R.layout.item_not_completed);
        lvNotCompleted.setOnRefreshListener(this);
        lvNotCompleted.setOnLoadListener(this);
        lvNotCompleted.setAdapter(mAdapter);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void onLoad() {
        page++;
        mPresenter.postOrderNotCompleted(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing and notifying before the request removes the old rows at once, so page 1 is not
        // appended after stale data.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.postOrderNotCompleted(page);
    }

    private void updateView() {

        // On an empty first page the list is hidden and the no-data layout shown; once rows exist,
        // a later empty page leaves the list visible.
        if (mDatas != null && mDatas.size() > 0) {
            lvNotCompleted.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else {
            lvNotCompleted.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    public void firstOnRefresh() {
        if (lvNotCompleted != null) {
            lvNotCompleted.firstOnRefresh();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_left:
                finish();
                break;
            case R.id.btn_reload:
                // Reload repeats the first-page request after emptying the rows, the same reset
                // that onRefresh performs.
                page = 1;
                mDatas.clear();
                mPresenter.postOrderNotCompleted(page);
                break;
        }
    }

    @Override
    public void showErrorToast(Exception e, int id) {
        // Either a refresh or a load may be pending here, so both indicators are stopped.
        // A failed load steps the page back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        lvNotCompleted.onRefreshFailue();
        lvNotCompleted.onLoadComplete();
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }


    @Override
    public void refreshListView(OrderNotCompletedEntity orderNotCompletedEntity) {
        // Results are appended, not swapped in; only the refresh paths clear mDatas, so page 2 and
        // later extend page 1.
        mDatas.addAll(orderNotCompletedEntity.getUnfinshList());
        updateView();
    }

    @Override
    public void closeListViewRefreshView() {
        lvNotCompleted.onRefreshComplete();
        lvNotCompleted.onLoadComplete();
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPresenter(OrderNotCompletedContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void onDestroy() {
        // Drops any OkHttpUtils request tagged with this activity before teardown.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        firstOnRefresh();
    }


}
