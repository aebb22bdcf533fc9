/*
 * Loads task lists for a TaskListView through two POST requests. One is paged and posts to a URL
 * the caller chooses; the other posts to the fixed processing-task endpoint. Both parse to
 * TaskListEntity and are handled the same way. The refresh indicator is closed first, then success
 * fills the list, and failure may ask for a new login before the message is shown.
 */
package com.telvafen.servicepersonal.task.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.TaskListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class TaskListPresenter implements BaseTaskContract.TaskListPresenter {
    private BaseTaskContract.TaskListView mView;
    private String mToken;

    public TaskListPresenter(String token, BaseTaskContract.TaskListView view ) {
        this.mToken = token;
        mView = view;
        // The presenter registers itself with the view while it is being built, so the view must
        // be ready to store it as soon as it is passed in.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getTaskList(int date, String url) {
        // A null token is sent as an empty string, never left out. The int goes out as pageNumber,
        // so 2 becomes "2".
        OkHttpUtils.post().url(url)
                .addParams("token", mToken != null ? mToken : "" )
                .addParams("pageNumber", date + "")
                .tag(this)
                .build()
                .execute(new Callback<TaskListEntity>() {
                    @Override
                    public TaskListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        TaskListEntity taskList = new Gson().fromJson(string, TaskListEntity.class);
                        return taskList;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh indicator is closed on the error path as well, so it stops
                        // whatever the outcome.
                        mView.closeListViewRefreshView();
                        mView.showErrorToast(e,id);
                    }

                    @Override
                    public void onResponse(TaskListEntity taskList, int id) {
                        mView.closeListViewRefreshView();
                        if (taskList.isSuccess()) {
                            mView.getListSuccess(taskList);
                        }else {
                            // A loginFlag of 0 calls loginAgain, and the message is shown
                            // afterwards anyway; the detail presenter shows no prompt in that
                            // case.
                            if(taskList.getLoginFlag() == 0){
                                mView.loginAgain();
                            }
                            mView.displayPrompt(taskList.getMessage());
                        }
                }

        });
    }

    @Override
        public void getProcessingTask() {

        // This request sends only the token and has no page number, so the server decides what the
        // list contains.
        OkHttpUtils.post().url(new Method().PROCESSING_TASK)
                .addParams("token",mToken != null ? mToken : "")
                .tag(this)
                .build()
                .execute(new Callback<TaskListEntity>() {
                    @Override
                    public TaskListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        TaskListEntity taskList = new Gson().fromJson(json, TaskListEntity.class);
                        return taskList;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeListViewRefreshView();
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(TaskListEntity taskList, int id) {
                        mView.closeListViewRefreshView();
                        if (taskList.isSuccess()) {
                            mView.getListSuccess(taskList);
                        } else {
                            if(taskList.getLoginFlag() == 0){
                                mView.loginAgain();
                            }
                            mView.displayPrompt(taskList.getMessage());
                        }

                    }
                });
    }
}
