/*
 * Fetches the full health-data list for one customer and maps the reply onto the bound view. The
 * constructor registers the presenter with its view. getHealthDataAll posts the stored token and
 * the customer id, and Gson turns the JSON body into HealthDataAll. onResponse then picks one of
 * three outcomes: a filled list, the empty state, or a login prompt. Transport failures go to
 * onError, which only shows an error toast.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.HealthDataAll;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HealthDataAllPresenter implements HealthDataAllContract.Presenter {

    private HealthDataAllContract.View mView;

    public HealthDataAllPresenter(HealthDataAllContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHealthDataAll(String id) {
        // Every call builds and sends a fresh POST. Nothing here cancels or skips a request
        // already in flight, so repeated calls each produce their own callbacks on the view.
        OkHttpUtils.post().url(new Method().HEALTH_DATA_ALL)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("customerId", id)
                .build()
                .execute(new Callback<HealthDataAll>() {
                    @Override
                    public HealthDataAll parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a whole string before Gson maps it, so the
                        // object passed to onResponse is fully parsed.
                        String string = response.body().string();
                        HealthDataAll healthDataAll = new Gson().fromJson(string, HealthDataAll.class);
                        return healthDataAll;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(HealthDataAll response, int id) {
                        // A successful reply with no records shows only the empty state and never
                        // calls refreshAllListView. For example, an empty date list leads to
                        // showEmptyListView alone, while three entries lead to showListView and
                        // then a refresh with those three.
                        if (response.isSuccess()) {
                            if (response.getDateList().isEmpty()) {
                                mView.showEmptyListView();
                            } else {
                                mView.showListView();
                                mView.refreshAllListView(response.getDateList());
                            }
                        }
                        // A rejected reply with loginFlag 0 asks the view to log in again and
                        // shows the server's message. A rejected reply with any other flag leaves
                        // the view unchanged.
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
