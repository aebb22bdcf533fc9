/*
 * Shows the message categories as a pull-to-refresh list and opens the matching message list when
 * a category is tapped. initData creates MessagePresenter, which hands itself back through
 * setPresenter. onStart then starts a refresh, and onRefresh asks the presenter to load. Results
 * come back through refreshListView, which refills the list the adapter already holds, and
 * failures come back through showErrorToast. Each show method makes exactly one of three panels
 * visible: the list, the empty notice or the network-error notice.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.MessageType;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.adapters.MessageAdapter;
import com.telvafen.servicepersonal.main.presenter.MessageContract;
import com.telvafen.servicepersonal.main.presenter.MessagePresenter;
import com.telvafen.servicepersonal.message.MessageListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

/**
 * Message内容
 */
public class MessageFragment extends BaseFragment implements MessageContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    private MessageContract.Presenter mPresenter;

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
    private MessageAdapter adapter;
    /**
     * Shared with the adapter built in initView, so it is refilled in place rather than replaced;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<MessageType.ListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {

        tvTitleName.setText(R.string.main_message_title);
        // Both listeners are this fragment: load-more does nothing, while refresh goes to the
        // presenter.
        lvMessage.setOnLoadListener(this);
        lvMessage.setOnRefreshListener(this);
        adapter = new MessageAdapter(getActivity(), mList, R.layout.item_message_type);
        lvMessage.setAdapter(adapter);
    }
    @Override
    public void initData() {
        initToolbar();
        // the presenter registers itself through setPresenter
        new MessagePresenter(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the categories.
        lvMessage.firstOnRefresh();
    }

    private void initToolbar() {

        // From KitKat on, the toolbar is padded down by the status bar height and made that much
        // taller than 48dp, which keeps its content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, StatusBarCompat.getStatusBarHeight(getActivity()), 0, 0);
            toolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    StatusBarCompat.getStatusBarHeight(getActivity()) + MaDensityUtils.dp2px(getActivity(),48)));

        }

    }
    @Override
    public void showErrorToast(Exception error) {
        // RequestError is given the activity and the exception to report the failure, and the list
        // is then replaced by the network-error panel.
        new RequestError(getActivity(), error);
        showListErrorView();
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void refreshListView(List<MessageType.ListBean> list) {
        // Clearing and then adding keeps the adapter's list reference; an empty result shows the
        // empty notice instead of a blank list.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            showListEmptyView();
        } else {
            showListView();
        }
    }

    @Override
    public void closeListViewRefreshView() {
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

    @OnClick(R.id.btn_reload)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_reload:
                // Starts a new refresh and shows the list right away; if the load fails,
                // showErrorToast brings the error panel back.
                lvMessage.firstOnRefresh();
                llNoNetwork.setVisibility(View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Relies on initData having run, since mPresenter is only set when MessagePresenter calls
        // setPresenter.
        mPresenter.start();
    }

    @Override
    public void onLoad() {

    }

    @OnItemClick(R.id.lv_message)
    public void onItemClick(int position) {

        // position 0 is the list header
        if (position == 0){
            return;
        }
        // Rows sit one below their mList index, so tapping position 1 reads mList.get(0). The
        // title is tested against the three substrings in this order, and the first match picks
        // the key passed to MessageListActivity; a title that matches none opens nothing.
        if (mList.get(position-1).getTitle().contains("订单")){
            ActivityUtils.overlay(getActivity(), MessageListActivity.class,"sellerdingdanxiaoxi");
        }else if (mList.get(position-1).getTitle().contains("救助")){
            ActivityUtils.overlay(getActivity(), MessageListActivity.class,"emergencyxiaoxi");
        }else if (mList.get(position-1).getTitle().contains("任务")){
            ActivityUtils.overlay(getActivity(), MessageListActivity.class,"saturationtaskxiaoxi");
        }


    }
}
