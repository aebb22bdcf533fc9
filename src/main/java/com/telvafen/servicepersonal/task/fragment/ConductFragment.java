/*
 * Shows the task currently in progress, if there is one, on a pull-to-refresh list inside
 * TaskListActivity. onStart calls the list's firstOnRefresh, and onRefresh, registered as the
 * list's refresh listener, asks the presenter for getProcessingTask. The presenter answers through
 * the TaskListView callbacks getListSuccess and closeListViewRefreshView. getListSuccess keeps at
 * most one entity in mDatas, and updateView either builds the adapter on the first data or
 * refreshes it, and reports a count of 1 or 0 to the hosting activity. The surplus field is
 * written while a row is bound and read when a row is clicked.
 */
package com.telvafen.servicepersonal.task.fragment;

import android.content.Intent;
import android.util.Log;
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
import com.telvafen.servicepersonal.task.TaskDetailActivity;
import com.telvafen.servicepersonal.task.TaskListActivity;
import com.telvafen.servicepersonal.task.presenter.BaseTaskContract;
import com.telvafen.servicepersonal.task.presenter.TaskListPresenter;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ProgressView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;

/**
 * 进行中任务fragment
 */
public class ConductFragment extends BaseFragment implements BaseTaskContract.TaskListView, AutoListView.OnRefreshListener {

    @BindView(R.id.lv_task)
    AutoListView lvTask;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Remaining-days text from the latest convert call, such as "5天". Because mDatas holds at most
     * one task, it belongs to that task when onItemClick passes it on.
     */
    String surplus;

    /**
     * Assigned only in setPresenter, because the presenter built in initData is not stored here.
     * onRefresh needs that call to have happened first.
     */
    private BaseTaskContract.TaskListPresenter mPresenter;
    private List<TaskListEntity.ListBean> mDatas = new ArrayList<>();
    private QuickAdapter<TaskListEntity.ListBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initView(View view) {
        lvTask.setOnRefreshListener(this);
    }

    /**
     * Does nothing while lvTask is still null.
     */
    public void firstOnRefresh(){
        if(lvTask != null){
            lvTask.firstOnRefresh();
        }
    }

    @Override
    public void initData() {
        // The constructed presenter is discarded here, and mPresenter is filled only when
        // setPresenter is called.
        new TaskListPresenter(BaseApplication.token, this);
        lvTask.setOnRefreshListener(this);
        // mAdapter is still null on the first call. The adapter is created and set in updateView
        // on the first non-empty result.
        lvTask.setAdapter(mAdapter);
    }

    @Override
    public void showErrorToast(Exception e, int type) {

    }

    @Override
    public void displayPrompt(String message) {

    }

    @Override
    public void closeListViewRefreshView() {
        // Only the refresh indicator is closed, since this fragment registers no load listener.
        lvTask.onRefreshComplete();
    }


    @Override
    public void getListSuccess(TaskListEntity taskList) {
        // mDatas is rebuilt on every result. The entity is kept only if it exists and
        // MaStringUtil.jsonIsEmpty does not flag its start date, so mDatas ends with zero or one
        // task.
        mDatas.clear();
        if (taskList.getEntity() != null && !MaStringUtil.jsonIsEmpty(taskList.getEntity().getStartDate())){
            mDatas.add(taskList.getEntity());
        }
        updateView();
    }

    @Override
    public void setPresenter(BaseTaskContract.TaskListPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        //获取进行中任务
        mPresenter.getProcessingTask();
    }

    /**
     * The host must be a TaskListActivity, or the cast fails. With a task present, the count is
     * set to 1 and the list is shown; with none, the count is 0 and the empty tip is shown.
     */
    public void updateView() {
        if (mDatas != null && mDatas.size()>0) {
            ((TaskListActivity)getActivity()).setConductCount(1);
            lvTask.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // The adapter is made on the first non-empty result and reused after that, with later
            // results going through replaceAll.
            if (null == mAdapter) {
                Log.e("chj","1111111111");
                mAdapter = new QuickAdapter<TaskListEntity.ListBean>(getActivity(), R.layout.item_task_list, mDatas) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, TaskListEntity.ListBean item) {
                        Log.e("chj","2222222222");
                        // If the end date does not parse as yyyy-MM-dd, endTimeStamp stays 0 and
                        // the offset below is computed from 0.
                        long startTimeStamp = 0, endTimeStamp = 0;
                        try {
                            startTimeStamp = System.currentTimeMillis();
                            endTimeStamp = MaDateUtil.dateToStamp(item.getEndDate(),"yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        helper.setText(R.id.tv_task_time,item.getStartDate()+"至"+item.getEndDate());

                        // A negative offset is clamped to "0天", and an offset of 3 shows as "3天".
                        if (MaDateUtil.getOffectDay(endTimeStamp,startTimeStamp) < 0){
                            surplus = "0天";
                        }else{
                            surplus = MaDateUtil.getOffectDay(endTimeStamp,startTimeStamp) + "天";
                        }
                        helper.setText(R.id.tv_surplus_time,surplus);

                        helper.setText(R.id.tv_saturation,item.getSaturation()+"%");
                        // With 4 of 10 achieved, the text reads "4/10" and the ProgressView gets
                        // max 10 and progress 4.
                        helper.setText(R.id.tv_count,item.getOldManAchieveNum() + "/" + item.getOldManCount());
                        ((ProgressView) helper.getView(R.id.progesss2)).setMaxProgress(item.getOldManCount());
                        ((ProgressView) helper.getView(R.id.progesss2)).setProgress(item.getOldManAchieveNum());

                        // isAchieve 0 gets the feba4d-named background, text and bar color with
                        // "未达标", and any other value gets the 31d3b3-named style with "已达标".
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
                Log.e("chj","33333333");
                mAdapter.replaceAll(mDatas);
            }
        } else {
            ((TaskListActivity)getActivity()).setConductCount(0);
            lvTask.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            tvTip.setText("当前没有进行中的任务");
        }
    }

    @OnItemClick(R.id.lv_task)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // List positions run one ahead of mDatas indexes, so position 1 opens mDatas.get(0).
        // surplus is the value computed when a row was last bound.
        intent.putExtra("extras:task_id", mDatas.get(position-1).getTaskId());
        intent.putExtra("extras_task_surplus", surplus);
        intent.setClass(getActivity(), TaskDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        firstOnRefresh();
    }
}
