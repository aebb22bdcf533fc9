/*
 * Shows a paged list of unfinished orders with pull-to-refresh and load-more. Refresh and load ask
 * the presenter for the page number kept in page. The view callbacks refreshListView,
 * showErrorToast and closeListViewRefreshView then merge rows into mDatas, adjust page, and switch
 * between the list, the empty panel and the no-network panel. Each onStart triggers a refresh, and
 * onDestroy cancels pending HTTP requests tagged with this fragment.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.order.presenter.OrderNotCompletedContract;
import com.telvafen.servicepersonal.order.presenter.OrderNotCompletedPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNotCompletedFragment extends BaseFragment implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, OrderNotCompletedContract.View {

    @BindView(R.id.lv_not_completed)
    AutoListView lvNotCompleted;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page to request next; when a result arrives while this is 1, the list is rebuilt from
     * scratch.
     */
    private int page = 1;
    OrderNotCompletedAdapter mAdapter;
    /**
     * Assigned only through setPresenter; initData creates the presenter but keeps no reference.
     * onLoad, onRefresh and reload therefore need setPresenter to have run first.
     */
    private OrderNotCompletedContract.Presenter mPresenter;
    /**
     * Shared with the adapter, so rows added or cleared here show once notifyDataSetChanged runs.
     */
    private List<OrderNotCompletedEntity.UnfinshList> mDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_completed;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        new OrderNotCompletedPresenter(BaseApplication.token, this);
        mAdapter = new OrderNotCompletedAdapter(getActivity(), mDatas, R.layout.item_not_completed);
        lvNotCompleted.setOnRefreshListener(this);
        lvNotCompleted.setOnLoadListener(this);
        lvNotCompleted.setAdapter(mAdapter);
    }

    @Override
    public void onLoad() {
        // page is raised before the request and showErrorToast lowers it again on failure. A
        // failed load of page 3 leaves page at 2, so the next load asks for 3 again.
        page++;
        mPresenter.postOrderNotCompleted(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.postOrderNotCompleted(page);
    }

    private void updateView() {
        // notifyDataSetChanged runs only when there are rows; an empty result hides the list and
        // shows the empty panel instead.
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

    @OnClick(R.id.btn_reload)
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击重新加载
            case R.id.btn_reload:
                page = 1;
                // Clears the rows and redraws before the request so stale orders do not stay
                // visible while reloading.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.postOrderNotCompleted(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorToast(Exception e, int code) {
        lvNotCompleted.onRefreshFailue();
        lvNotCompleted.onLoadComplete();
        // A failed refresh keeps page at 1; only a failed load-more is rolled back.
        if (page > 1) {
            page--;
        }
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }

    @Override
    public void refreshListView(OrderNotCompletedEntity orderNotCompletedEntity) {
        // Only a first-page result replaces the list; later pages append. setTotalSize gets the
        // unfinished count from the result along with the number of rows now loaded.
        if (page == 1) {
            mDatas.clear();
        }
        if (orderNotCompletedEntity.getUnfinshList() != null) {
            mDatas.addAll(orderNotCompletedEntity.getUnfinshList());
            lvNotCompleted.setTotalSize(orderNotCompletedEntity.getUnfinshCount(), mDatas.size());
        }
        // The host is cast to AllOrderActivity to update its two counts; the null check only
        // covers a fragment detached from its activity.
        if (((AllOrderActivity) getActivity()) != null) {
            ((AllOrderActivity) getActivity()).setNotCompletedCount(orderNotCompletedEntity.getUnfinshCount());
            ((AllOrderActivity) getActivity()).setCompletedCount(orderNotCompletedEntity.getFinshCount());
        }
        updateView();
    }

    @Override
    public void closeListViewRefreshView() {
        lvNotCompleted.onRefreshComplete();
        lvNotCompleted.onLoadComplete();
        // A response after an earlier failure hides the no-network panel again.
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
    }


    @Override
    public void setPresenter(OrderNotCompletedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        firstOnRefresh();
    }

    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
