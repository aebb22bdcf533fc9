/*
 * Requests one customer's health data for a given month and maps the reply onto the month view.
 * getHealthDataMonth posts the token, the customer id and the month value, and Gson parses the
 * body into HealthDataMonth. The result selects a filled list, the empty state or a login prompt.
 * closeListViewRefreshView runs on both the error path and the reply path, so the view is told to
 * close its refresh view whatever the outcome.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.HealthDataMonth;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HealthDataMonthPresenter implements HealthDataMonthContract.Presenter {

    private HealthDataMonthContract.View mView;

    public HealthDataMonthPresenter(HealthDataMonthContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHealthDataMonth(String id, String time) {
        // The time argument is sent unchanged as the months parameter. Its format is whatever the
        // server accepts, because nothing here checks or converts it.
        OkHttpUtils.post().url(new Method().HEALTH_DATA_MONTH)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("customerId", id)
                .addParams("months", time)
                .build()
                .execute(new Callback<HealthDataMonth>() {
                    @Override
                    public HealthDataMonth parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        HealthDataMonth healthDataMonth = new Gson().fromJson(string, HealthDataMonth.class);
                        return healthDataMonth;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the error toast is shown first, and then the refresh
                        // view is closed.
                        mView.showErrorToast(e);
                        mView.closeListViewRefreshView();
                    }

                    @Override
                    public void onResponse(HealthDataMonth response, int id) {
                        // The refresh view is closed before any branching, so this runs for a
                        // filled list, an empty list and a rejected reply alike.
                        mView.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            // A successful reply with no entries shows only the empty state. A
                            // non-empty list first switches the view to list mode and then hands
                            // it the entries.
                            if (response.getDataList().isEmpty()) {
                                mView.showEmptyListView();
                            } else {
                                mView.showListView();
                                mView.refreshMonthListView(response.getDataList());
                            }
                        }
                        // A rejection with loginFlag 0 triggers the login-again path along with
                        // the server message. A rejection with any other flag only closes the
                        // refresh view.
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });

    }
}
