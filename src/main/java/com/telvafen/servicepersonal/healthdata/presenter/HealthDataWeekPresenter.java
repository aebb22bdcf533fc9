/*
 * Fetches one customer's weekly health data and maps the result onto the week view.
 * getHealthDataWeek posts the token and customer id, and Gson parses the body into HealthDataWeek.
 * The parsed object chooses between a filled list, the empty state and a login prompt. Both the
 * error and reply callbacks begin by closing the view's refresh view, so it is closed on every
 * outcome.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.HealthDataWeek;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HealthDataWeekPresenter implements HealthDataWeekContract.Presenter{

    private HealthDataWeekContract.View mView;

    public HealthDataWeekPresenter(HealthDataWeekContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHealthDataWeek(String id) {
        // Only the token and customer id are sent, with no date parameter. Which week comes back
        // is therefore up to the server.
        OkHttpUtils.post().url(new Method().HEALTH_DATA_WEEK)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("customerId", id)
                .build()
                .execute(new Callback<HealthDataWeek>() {
                    @Override
                    public HealthDataWeek parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        HealthDataWeek healthDataWeek = new Gson().fromJson(string, HealthDataWeek.class);
                        return healthDataWeek;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Here the refresh view is closed before the error toast, the reverse of
                        // the month presenter's order.
                        mView.closeListViewRefreshView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(HealthDataWeek response, int id) {
                        mView.closeListViewRefreshView();
                        // With success and an empty week list only showEmptyListView is called.
                        // With entries, showListView runs before refreshWeekListView so the list
                        // is visible when it is filled.
                        if (response.isSuccess()) {
                            if (response.getWeekDateList().isEmpty()) {
                                mView.showEmptyListView();
                            } else {
                                mView.showListView();
                                mView.refreshWeekListView(response.getWeekDateList());
                            }
                        }
                        // A rejected reply with loginFlag 0 sends the view to the login-again path
                        // and shows the server's message. Other rejections only close the refresh
                        // view.
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
