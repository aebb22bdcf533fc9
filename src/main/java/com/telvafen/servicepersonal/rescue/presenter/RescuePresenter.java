/*
 * Fetches one page of rescue tasks for a given state from a single list endpoint and feeds it to
 * the list view. The two plain states send only the token, the page and the status. The completed
 * state also sends a keyword and a date range, with null values sent as empty strings. The status
 * doubles as the request id, so errors reach showErrorToast tagged with the state. On a reply the
 * refresh indicator is closed first, and page 1 clears the list before the new rows are added.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 救助任务列表的主持类，按状态分页请求
 */
public class RescuePresenter implements RescueContract.Presenter {

    private RescueContract.View mView;

    public RescuePresenter(RescueContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getUnexecutedData(int page) {
        getRescueList(page, RescueContract.UNEXECUTED, null, null, null);
    }

    @Override
    public void getUncompletedData(int page) {
        getRescueList(page, RescueContract.UNCOMPLETED, null, null, null);
    }

    @Override
    public void getCompletedData(int page, String keyword, String startDate, String endDate) {
        getRescueList(page, RescueContract.COMPLETED, keyword, startDate, endDate);
    }

    /**
     * page is final because the anonymous callback reads it later to decide whether to clear the
     * list.
     */
    private void getRescueList(final int page, int status, String keyword, String startDate, String endDate) {
        PostFormBuilder builder = OkHttpUtils.post().url(new Method().RESCUE_LIST).tag(this)
                .addParams("token", BaseApplication.token == null ? "" : BaseApplication.token)
                .addParams("pageNumber", page + "")
                .addParams("status", status + "");
        // Filter fields are added only for COMPLETED; for the other states, keyword and dates are
        // never sent even if passed.
        if (status == RescueContract.COMPLETED) {
            builder.addParams("keyword", keyword == null ? "" : keyword)
                    .addParams("startDate", startDate == null ? "" : startDate)
                    .addParams("endDate", endDate == null ? "" : endDate);
        }
        // Using the status as the id lets the view tell which tab's request failed.
        builder.id(status).build().execute(new Callback<Rescue>() {
            @Override
            public Rescue parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), Rescue.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mView.showErrorToast(e, id);
            }

            @Override
            public void onResponse(Rescue response, int id) {
                // Closed before checking success, so a reply that reports failure also stops the
                // refresh indicator.
                mView.closeListViewRefreshView();
                if (response.isSuccess()) {
                    // 第一页时清空旧数据再追加
                    if (page == 1) {
                        mView.initListViewData();
                    }
                    // For page 2 and later, the rows are handed over without clearing, so they
                    // follow those already shown.
                    mView.refreshListView(response);
                } else {
                    if (response.getLoginFlag() == 0) {
                        mView.loginAgain();
                    }
                    mView.displayPrompt(response.getMessage());
                }
            }
        });
    }
}
