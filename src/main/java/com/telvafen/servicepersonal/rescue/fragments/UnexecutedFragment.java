/*
 * Shows a paged list of unexecuted rescues and puts the unexecuted count on the host activity's
 * tab. The list's refresh and load-more callbacks request pages from the presenter, which replies
 * through refreshListView to append rows, initListViewData to clear them, or showErrorToast on
 * failure. mPresenter comes only from setPresenter, so that call has to precede onStart.
 */
package com.telvafen.servicepersonal.rescue.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.rescue.RescueActivity;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.rescue.adapters.UnexecutedAdapter;
import com.telvafen.servicepersonal.rescue.presenter.RescueContract;
import com.telvafen.servicepersonal.rescue.presenter.RescuePresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;

public class UnexecutedFragment extends BaseFragment implements RescueContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @BindView(R.id.lv_unexecuted)
    AutoListView lvUnexecuted;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private RescueContract.Presenter mPresenter;

    private UnexecutedAdapter adapter;
    /**
     * Handed to the adapter in initData; rows appended here show up once notifyDataSetChanged
     * runs.
     */
    private List<Rescue.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page counter: refresh resets it to 1, load-more adds 1, and a failure undoes that
     * step.
     */
    private int pageNumber = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rescue_unexecuted;
    }

    @Override
    public void initView(View view) {
        lvUnexecuted.setOnRefreshListener(this);
        lvUnexecuted.setOnLoadListener(this);
    }

    @Override
    public void initData() {
        // The created presenter is not stored; it reaches this fragment's mPresenter only via
        // setPresenter.
        new RescuePresenter(this);

        adapter = new UnexecutedAdapter(getActivity(), mList, R.layout.item_rescue_unexecuted);
        lvUnexecuted.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
        // Starting the fragment always reloads from page 1, including on return from the details
        // screen.
        lvUnexecuted.firstOnRefresh();
    }

    public void firstOnRefresh() {
        // Guards against the view not being bound yet or already released.
        if (lvUnexecuted != null) {
            lvUnexecuted.firstOnRefresh();
        }
    }

    @Override
    public void showErrorToast(Exception exception, int id) {
        lvUnexecuted.onRefreshFailue();
        lvUnexecuted.onLoadComplete();
        // A failed load-more returns to the last page that was fetched, so a retry asks for it again.
        if (pageNumber > 1) {
            // E.g. page 4 failing drops the counter to 3, so the next load-more retries page 4; a
            // failed refresh leaves it at 1.
            pageNumber--;
        }
        new RequestError(getActivity(), exception);
        // Does nothing if rows are already shown, so a failed load-more keeps the existing list
        // visible.
        showEmptyDataView();
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void closeListViewRefreshView() {
        lvUnexecuted.onRefreshComplete();
        lvUnexecuted.onLoadComplete();
    }

    @Override
    public void refreshListView(Rescue response) {
        // Skipped when the fragment is detached; the title shows the unexecuted count in
        // parentheses.
        if ((RescueActivity) getActivity() != null) {
            ((RescueActivity) getActivity()).setTvUnexecuted("未执行" + "(" + response.getNoExecueteSize() + ")");
        }

        if (!response.getList().isEmpty()) {
            mList.addAll(response.getList());
            // Gives the list the server total and the current row count, e.g. 12 total with 10
            // loaded.
            lvUnexecuted.setTotalSize(response.getNoExecueteSize(), mList.size());
            lvUnexecuted.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            showEmptyDataView();
        }
    }

    @Override
    public void initListViewData() {
        mList.clear();
    }

    private void showEmptyDataView() {
        if (mList.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
            lvUnexecuted.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RescueContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        mPresenter.getUnexecutedData(pageNumber);
    }

    @Override
    public void onLoad() {
        pageNumber++;
        mPresenter.getUnexecutedData(pageNumber);
    }

    // Position 0 is the list header.
    @OnItemClick(R.id.lv_unexecuted)
    public void onItemClick(int position) {
        if (position == 0) {
            return;
        }
        // Row positions are one past mList indexes because of the header, so position 1 opens
        // mList.get(0), started with request code 1.
        ActivityUtils.startForResult(getActivity(), RescueDetailsActivity.class, 1, mList.get(position - 1));
    }
}
