/*
 * Screen that lists message categories. A MessagePresenter is created with this view, and each
 * pull-to-refresh calls the presenter's start. Results come back through refreshListView, which
 * copies them into the list the adapter shares and switches between the list, empty and no-network
 * panels. Errors switch to the no-network panel. Tapping a category opens MessageListActivity with
 * a key chosen from words in its title.
 */
package com.telvafen.servicepersonal.demonstration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.MessageType;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.adapters.MessageAdapter;
import com.telvafen.servicepersonal.main.presenter.MessageContract;
import com.telvafen.servicepersonal.main.presenter.MessagePresenter;
import com.telvafen.servicepersonal.message.MessageListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class MessageActivity extends BaseActivity implements MessageContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_message)
    AutoListView lvMessage;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;


    private MessageContract.Presenter mPresenter;
    private List<MessageType.ListBean> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        lvMessage.setOnLoadListener(this);
        lvMessage.setOnRefreshListener(this);
        // The adapter is given mList itself, so refreshListView has to change this list in place
        // rather than replace it.
        adapter = new MessageAdapter(MessageActivity.this, mList, R.layout.item_message_type);
        lvMessage.setAdapter(adapter);

        setCivLeftVisible(View.VISIBLE);
    }

    @Override
    public void initData() {
        initToolbar();
        // The new presenter is not kept here. mPresenter is only assigned through setPresenter,
        // and onRefresh depends on it being assigned.
        new MessagePresenter(this);
    }

    @Override
    public int setTitleResource() {
        return R.string.main_message_title;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts the list's first refresh each time the activity becomes visible, so coming back
        // to this screen reloads the categories.
        lvMessage.firstOnRefresh();

    }

    private void initToolbar() {

    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(this, e);
        showListErrorView();
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void refreshListView(List<MessageType.ListBean> list) {
        // Clearing and then adding keeps the adapter's reference. The adapter is only notified
        // when the list is non-empty, because otherwise the list view is hidden.
        mList.clear();
        mList.addAll(list);
        if (mList.isEmpty()) {
            showListEmptyView();
        } else {
            showListView();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeListViewRefreshView() {
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        lvMessage.onRefreshComplete();
        lvMessage.onLoadComplete();
    }

    private void showListEmptyView() {
        llNoMessage.setVisibility(View.VISIBLE);
        lvMessage.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
    }

    private void showListView() {
        llNoMessage.setVisibility(View.GONE);
        lvMessage.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
    }

    private void showListErrorView() {
        llNoMessage.setVisibility(View.GONE);
        lvMessage.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @OnClick({R.id.btn_reload, R.id.civ_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_left:
                this.finish();
                break;
            case R.id.btn_reload:
                lvMessage.firstOnRefresh();
                // Hides the no-network panel and shows the list again while the reload runs.
                llNoNetwork.setVisibility(View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void onLoad() {

    }


    @OnItemClick(R.id.lv_message)
    public void onItemClick(int position) {
        // Row 0 is treated as a non-data row. It is ignored, and other positions are shifted down
        // by one: tapping row 2 reads mList.get(1).
        if (position == 0) {
            return;
        }
        // Titles are checked in this order, so a title with more than one keyword takes the first
        // matching branch. A title matching none of them opens nothing.
        if (mList.get(position - 1).getTitle().contains("订单")) {
            ActivityUtils.overlay(this, MessageListActivity.class, "sellerdingdanxiaoxi");
        } else if (mList.get(position - 1).getTitle().contains("救助")) {
            ActivityUtils.overlay(this, MessageListActivity.class, "emergencyxiaoxi");
        } else if (mList.get(position - 1).getTitle().contains("任务")) {
            ActivityUtils.overlay(this, MessageListActivity.class, "saturationtaskxiaoxi");
        }

    }
}
