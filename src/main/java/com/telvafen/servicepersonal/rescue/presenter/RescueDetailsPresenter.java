/*
 * Loads the details of one rescue task for one of three states, each from its own endpoint, and
 * hands the entity to the matching view setter. The three public methods all funnel into
 * getDetails. getDetails stores the state code as the request id, so that the shared callback can
 * route the result by it. Request failures go to showErrorToast with that id. Unsuccessful replies
 * show the message and, for loginFlag 0, request a new login first.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.RescueDetails;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 救助详情的主持类，三种状态各用一个接口
 */
public class RescueDetailsPresenter implements RescueDetailsContract.Presenter {

    private RescueDetailsContract.View mView;

    public RescueDetailsPresenter(RescueDetailsContract.View view) {
        mView = view;
        // Registers itself with the view during construction, so the view can call the presenter
        // immediately after.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getUnexecutedDetailsData(int id) {
        getDetails(new Method().RESCUE_UNABLE_EXECUTE_DETAILS, id, RescueContract.UNEXECUTED);
    }

    @Override
    public void getUncompleteDetailsdData(int id) {
        getDetails(new Method().RESCUE_UNCOMPLETED_DETAILS, id, RescueContract.UNCOMPLETED);
    }

    @Override
    public void getCompletedDetailsData(int id) {
        getDetails(new Method().RESCUE_COMPLETED_DETAILS, id, RescueContract.COMPLETED);
    }

    private void getDetails(String url, int taskId, int status) {
        // The token is sent as an empty string when none is stored, rather than being left out.
        OkHttpUtils.post().url(url).tag(this)
                .addParams("token", BaseApplication.token == null ? "" : BaseApplication.token)
                .addParams("taskId", taskId + "")
                .id(status)
                .build()
                .execute(new Callback<RescueDetails>() {
                    @Override
                    public RescueDetails parseNetworkResponse(Response response, int id) throws Exception {
                        // Parses the whole body into RescueDetails; isSuccess, getEntity,
                        // getLoginFlag and getMessage below all read from this object.
                        return new Gson().fromJson(response.body().string(), RescueDetails.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(RescueDetails response, int id) {
                        if (response.isSuccess()) {
                            if (id == RescueContract.UNEXECUTED) {
                                mView.setUnexecutedView(response.getEntity());
                            } else if (id == RescueContract.UNCOMPLETED) {
                                mView.setUncompletedView(response.getEntity());
                            } else {
                                mView.setCompletedView(response.getEntity());
                            }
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
