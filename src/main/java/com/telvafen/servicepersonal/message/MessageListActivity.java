/*
 * Shows a paged, pull-to-refresh list of one kind of message, chosen by a string extra, and opens
 * the matching detail screen when a message is tapped. The activity, the presenter and the adapter
 * share one list instance. The presenter reports back through the MessageListContract.View
 * callbacks, after which the adapter is told to redraw. Refresh resets pageNumber to 1 and
 * load-more increments it; both then call the presenter method for the current type. An unread
 * message is first marked read through the presenter and opened in readMsgSuccess, while a read
 * one opens directly.
 */
package com.telvafen.servicepersonal.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.applications.ReceiveActivity;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.MessageList;
import com.telvafen.servicepersonal.message.adapter.MessageListAdapter;
import com.telvafen.servicepersonal.message.presenter.MessageListContract;
import com.telvafen.servicepersonal.message.presenter.MessageListPresenter;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.task.TaskDetailActivity;
import com.telvafen.servicepersonal.task.TaskListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 *  消息主页
 */

public class MessageListActivity extends BaseActivity implements MessageListContract.View ,AutoListView.OnRefreshListener ,AutoListView.OnLoadListener{

    @BindView(R.id.lv_message)                          AutoListView lvMessage;
    @BindView(R.id.ll_no_message)                       LinearLayout llNoMessage;
    @BindView(R.id.ll_no_network)                       LinearLayout llNoNetwork;

    private MessageListContract.Presenter mPresenter;
    private MessageListAdapter adapter ;
    /**
     * Shared with the presenter and adapter; this class only reads it and never adds items itself.
     */
    private List<MessageList.ListBean> list = new ArrayList<>();
    /**
     * Last page requested: 1 after a refresh, then one more on each load-more.
     */
    private int pageNumber = 1;
    /**
     * Message kind. Only sellerdingdanxiaoxi, emergencyxiaoxi and saturationtaskxiaoxi choose a
     * request or a detail screen; for any other value onRefresh, onLoad and forwardItemDetails do
     * nothing.
     */
    private String type = "";

    @Override
    protected void onBeforeSetContentLayout() {
        // Read before the layout is set, so type is ready when initData triggers the first
        // refresh.
        type = ActivityUtils.getStringExtra(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);

    }

    @Override
    public void initData() {
         // The instance is not kept here; mPresenter is assigned only in setPresenter, so it must
         // be set before the first refresh calls into it.
         new MessageListPresenter(BaseApplication.token, list,this);

        adapter = new MessageListAdapter(this,list,R.layout.item_message);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnRefreshListener(this);
        lvMessage.setOnLoadListener(this);
        lvMessage.firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return R.string.message_list_title;
    }

    @Override
    public void showErrorToast(Exception e, int errorCode) {
             // Error code 1 swaps the list for the no-network panel and ends both the refresh and
             // load indicators, leaving btn_reload to retry. Any other code only closes the
             // progress dialog.
             if (errorCode == 1){
                 llNoNetwork.setVisibility(View.VISIBLE);
                 lvMessage.setVisibility(View.GONE);
                 lvMessage.onRefreshFailue();
                 lvMessage.onLoadComplete();
             } else {
                 closeProgress();
             }
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void refreshListView(MessageList messageList) {
        // The empty-state check reads the shared list after the presenter has updated it, not
        // messageList itself.
        if (list.isEmpty()){
            llNoMessage.setVisibility(View.VISIBLE);
            lvMessage.setVisibility(View.GONE);
        } else {
            llNoMessage.setVisibility(View.GONE);
            lvMessage.setVisibility(View.VISIBLE);
        }
        // Passes the total from messageList and the count held locally, for example 45 and 20
        // after two pages of 10.
        lvMessage.setTotalSize(messageList.getTotalCount(),list.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void readMsgSuccess(MessageList.ListBean listBean) {
            // Called once the presenter has marked the message read; redrawing shows its new state
            // before the detail opens.
            closeProgress();
            adapter.notifyDataSetChanged();
            forwardItemDetails(listBean);
    }

    @Override
    public void closeListViewRefreshView() {
        lvMessage.onRefreshComplete();
        lvMessage.onLoadComplete();
    }

    @Override
    public void setPresenter(MessageListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoad() {
        // Advances before requesting, for example from 1 to 2 for the second page.
        pageNumber = pageNumber + 1;
        if (type.equals("sellerdingdanxiaoxi")){
            mPresenter.onRefreshOrderMessage(pageNumber);
        } else if (type.equals("emergencyxiaoxi")){
            mPresenter.onRefreshEmergencyMessage(pageNumber);
        } else if (type.equals("saturationtaskxiaoxi")){
            mPresenter.onRefreshTaskMessage(pageNumber);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        pageNumber = 1;
        if (type.equals("sellerdingdanxiaoxi")){
            mPresenter.onRefreshOrderMessage(pageNumber);
        } else if (type.equals("emergencyxiaoxi")){
            mPresenter.onRefreshEmergencyMessage(pageNumber);
        } else if (type.equals("saturationtaskxiaoxi")){
            mPresenter.onRefreshTaskMessage(pageNumber);
        }
    }

    @OnItemClick(R.id.lv_message)
    public void onItemClick(int position){
        // position 0 is the list header
        if (position == 0 ){
            return;
        }
        // Adapter positions are one ahead of list indices because of the header, so position 3
        // maps to list.get(2).
        if (!list.get(position -1 ).isRead()){
            // For an unread message the detail screen opens from readMsgSuccess, not here.
            showProgress();
            mPresenter.readMessageDetails(list,list.get(position -1 ).getId(),type);
        } else {
            forwardItemDetails(list.get(position -1 ));
        }
    }

    private void forwardItemDetails(MessageList.ListBean listBean){
        // Clears the stored notice flag, so after a detail has been opened, finish() skips
        // delOtherActivity.
        SharePreferencesUtil.clearNoticeToMessage(this);
        if (type.equals("sellerdingdanxiaoxi")){
            // An order still in paidanzhong status goes to ReceiveActivity; any other status opens
            // the order details by its order number.
            if (listBean.getServeOrder().getStatus().getCodeX().equals("paidanzhong")){
                ActivityUtils.overlay(this,ReceiveActivity.class);
            }else{
                Intent intent = new Intent();
                intent.setClass(this,OrderDetailsActivity.class);
                intent.putExtra("extras:order_number",listBean.getServeOrder().getOrderNumber());
                startActivity(intent);
            }
        }else if (type.equals("emergencyxiaoxi")){
            // Request code 0 is what onActivityResult checks to reload the list.
            ActivityUtils.startForResult(this, RescueDetailsActivity.class, 0, listBean.getEmergencyTask());
        }else if (type.equals("saturationtaskxiaoxi")){
            // orderDelete 1 shows a deleted-task toast, 2 opens TaskListActivity with a "true"
            // extra, and any other value opens the task, passing its id as a string.
            if (listBean.getOrderDelete() == 1){
                    showToast("该任务已被删除");
            } else if ( listBean.getOrderDelete() == 2){
                ActivityUtils.overlay(this,TaskListActivity.class,"true");
            }else {
                Intent intent = new Intent();
                intent.putExtra("extras:task_id",""+listBean.getSaturationTask().getId());
                intent.setClass(this,TaskDetailActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btn_reload)
    public void onClick(View view){
        if (view.getId() == R.id.btn_reload){
            // Restarts loading, then shows the list again in place of the no-network panel.
            lvMessage.firstOnRefresh();
            llNoNetwork.setVisibility(View.GONE);
            lvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the adapter over the same shared list and reloads from the start for the new
        // intent.
        adapter = new MessageListAdapter(this,list,R.layout.item_message);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnRefreshListener(this);
        lvMessage.setOnLoadListener(this);
        lvMessage.firstOnRefresh();
    }

    @Override
    public void finish() {
        super.finish();
        // Only while the notice flag is still stored does finishing also call delOtherActivity.
        if (SharePreferencesUtil.getNoticeToMessage(this) != null){
            AppManager.getAppManager().delOtherActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the rescue detail screen (request 0) reloads the list.
        if (requestCode == 0 && resultCode == RESULT_OK && lvMessage != null){
            lvMessage.firstOnRefresh();
        }
    }
}
