/*
 * Lists not-yet-started tasks page by page in a pull-to-refresh, load-more list inside
 * TaskListActivity. Clicking a row opens TaskDetailActivity. onRefresh resets page to 1 and onLoad
 * advances it, and each then asks the presenter for UNSTARTLIST_TASK at that page. getListSuccess
 * replaces mDatas on page 1 and appends to it otherwise. updateView then reports the not-started
 * count to the activity and shows the list or the empty tip. showErrorToast steps page back, never
 * below 1, so a failed load-more is retried at the same page.
 */
package com.telvafen.servicepersonal.task.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.TaskListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.task.TaskDetailActivity;
import com.telvafen.servicepersonal.task.TaskListActivity;
import com.telvafen.servicepersonal.task.presenter.BaseTaskContract;
import com.telvafen.servicepersonal.task.presenter.TaskListPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ProgressView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;

/**
 * 未开始任务fragment
 */
public class UnstartedFragment extends BaseFragment implements BaseTaskContract.TaskListView,
        AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @BindView(R.id.lv_task)
    AutoListView lvTask;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private BaseTaskContract.TaskListPresenter mPresenter;
    private List<TaskListEntity.ListBean> mDatas = new ArrayList<>();
    private QuickAdapter<TaskListEntity.ListBean> mAdapter;
    /**
     * 1-based page of the latest request, shared by onRefresh, onLoad, showErrorToast and
     * getListSuccess.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initView(View view) {
        lvTask.setOnRefreshListener(this);
        lvTask.setOnLoadListener(this);
    }

    @Override
    public void initData() {
        // The constructed presenter is discarded here, and mPresenter is filled only when
        // setPresenter is called.
        new TaskListPresenter(BaseApplication.token, this);
        lvTask.setAdapter(mAdapter);
    }

    public void firstOnRefresh(){
        if(lvTask != null){
            lvTask.firstOnRefresh();
        }
    }

    @Override
    public void showErrorToast(Exception e, int type) {
        // Undoes the increment made by onLoad. If page 3 failed, page goes back to 2 and the next
        // onLoad asks for 3 again; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void displayPrompt(String message) {

    }

    @Override
    public void closeListViewRefreshView() {
        // Both indicators are closed, since either a refresh or a load may have been pending.
        lvTask.onRefreshComplete();
        lvTask.onLoadComplete();
    }

    @Override
    public void getListSuccess(TaskListEntity  taskList) {
        // Only page 1 replaces the data, and later pages append to it.
        if (page == 1){
            mDatas.clear();
        }
        mDatas.addAll(taskList.getList());
        // Every page reports its result size, including an empty one.
        lvTask.setResultSize(taskList.getList().size());
        updateView(taskList.getNotStartCount());
    }

    public void updateView(int noStartCount) {
        ((TaskListActivity)getActivity()).setUnStartCount(noStartCount);
        if (mDatas != null && mDatas.size()>0) {
            lvTask.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // The adapter is created on the first non-empty result and reused after that through
            // replaceAll.
            if (null == mAdapter) {
                mAdapter = new QuickAdapter<TaskListEntity.ListBean>(getActivity(), R.layout.item_task_list, mDatas) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, TaskListEntity.ListBean item) {
                        // Unstarted rows hide the remaining-time block but keep the next arrow,
                        // because they open a detail screen when clicked.
                        helper.setVisible(R.id.ll_surplus_time, false);
                        helper.setText(R.id.tv_task_time,item.getStartDate()+"至"+item.getEndDate());
                        helper.setText(R.id.tv_saturation,item.getSaturation()+"%");
                        // With 4 of 10 achieved, the text reads "4/10" and the ProgressView gets
                        // max 10 and progress 4.
                        helper.setText(R.id.tv_count,item.getOldManAchieveNum() + "/" + item.getOldManCount());
                        ((ProgressView) helper.getView(R.id.progesss2)).setMaxProgress(item.getOldManCount());
                        ((ProgressView) helper.getView(R.id.progesss2)).setProgress(item.getOldManAchieveNum());
                        // isAchieve 0 gets the feba4d-named style with "未达标", and any other value
                        // gets the 31d3b3-named style with "已达标".
                        if (item.getIsAchieve() == 0){
                            helper.getView(R.id.tv_isAchieve).setBackground(getResources().getDrawable(R.drawable.shape_feba4d_2dp));
                            helper.setTextColor(R.id.tv_isAchieve, getResources().getColor(R.color.color_2_feba4d));
                            ((ProgressView) helper.getView(R.id.progesss2)).setProgressColor(getResources().getColor(R.color.color_2_feba4d));
                            helper.setText(R.id.tv_isAchieve, "未达标");
                        }else{
                            helper.getView(R.id.tv_isAchieve).setBackground(getResources().getDrawable(R.drawable.shape_31d3b3_2dp));
                            helper.setTextColor(R.id.tv_isAchieve, getResources().getColor(R.color.color_app_31d3b3));
                            ((ProgressView) helper.getView(R.id.progesss2)).setProgressColor(getResources().getColor(R.color.color_app_31d3b3));
                            helper.setText(R.id.tv_isAchieve, "已达标");
                        }
                    }
                };
                lvTask.setAdapter(mAdapter);
            } else {
                mAdapter.replaceAll(mDatas);
            }
        } else {
            lvTask.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            tvTip.setText("当前没有未开始的任务");
        }
    }

    @Override
    public void setPresenter(BaseTaskContract.TaskListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @OnItemClick(R.id.lv_task)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions run one ahead of adapter indexes, so position 1 opens getItem(0). Only the
        // task id is sent, with no remaining-days text.
        intent.putExtra("extras:task_id", mAdapter.getItem(position-1).getTaskId());
        intent.setClass(getActivity(), TaskDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mDatas.clear();

        // A refresh always starts again from the first page, whatever page load-more had reached.
        page = 1;
        mPresenter.getTaskList(page,new Method().UNSTARTLIST_TASK);
    }

    @Override
    public void onLoad() {
        // page advances before the request, and showErrorToast rolls it back if the request fails.
        this.page++;
        mPresenter.getTaskList(page,new Method().UNSTARTLIST_TASK);
    }

    @Override
    public void onStart() {
        super.onStart();
        firstOnRefresh();
    }
}
