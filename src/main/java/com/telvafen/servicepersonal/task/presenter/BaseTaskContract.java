/*
 * Contracts pairing each task presenter with the view it reports to: presenters start network
 * requests, and views receive parsed results, prompts or errors. setPresenter and loginAgain,
 * which the presenters call on these views, come from BaseView.
 */
package com.telvafen.servicepersonal.task.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.TaskDetailBean;
import com.telvafen.servicepersonal.bean.TaskDetailParam;
import com.telvafen.servicepersonal.bean.TaskListEntity;

import java.util.List;

public interface BaseTaskContract extends BasePresenter {

    interface TaskListPresenter extends BasePresenter{
        /**
         * The implementation sends the int as the pageNumber form field, not as a state filter.
         */
        void getTaskList(int state,String url);
        void getProcessingTask();
    }

    interface BaseTaskDetailPresenter extends BasePresenter{
        void getTaskDetail(String taskId, int isAchieve, int pageNumber, String keyword,TaskDetailParam bean);
    }

    interface TaskListView extends BaseView<TaskListPresenter> {
        void getListSuccess(TaskListEntity taskList);
        void closeListViewRefreshView();
        void displayPrompt(String msg);
        void showErrorToast(Exception e, int what);
    }

    interface TaskDetailView extends BaseView<BaseTaskDetailPresenter> {
        /**
         * Receives the task entity, one page of customers and the total record count from one
         * detail response.
         */
        void onGetTaskDetail(TaskDetailBean.EntityBean task, List<CustomerListEntity.Customer> list, int recordCount);
        void showErrorToast(Exception e, int what);
        void displayPrompt(String msg);
    }
}
