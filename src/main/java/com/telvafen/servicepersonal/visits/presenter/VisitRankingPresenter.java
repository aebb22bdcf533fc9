/*
 * Requests visit rankings for a given type and hands the parsed entity straight to the view. No
 * loading view is used. When a reply arrives, the list's refresh indicator is closed, and the type
 * is echoed back with the data so the view can tell which ranking it received.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRankingEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VisitRankingPresenter implements VisitRankingContract.Presenter {
    private VisitRankingContract.View mView;

    public VisitRankingPresenter(VisitRankingContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getRankingData(final String type) {
        OkHttpUtils.post()
                .url(new Method().GET_VISIT_RANKING)
                .tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("type", type + "")
                .build()
                .execute(new Callback<VisitRankingEntity>() {
                    @Override
                    public VisitRankingEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        return new Gson().fromJson(respString, VisitRankingEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path passes the request id through to the view and does not
                        // call closeListViewRefreshView.
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(VisitRankingEntity response, int id) {
                        mView.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            mView.refreshListView(response, type);
                        } else {
                            // A loginFlag of 0 calls loginAgain, and the server message is still
                            // shown as a prompt.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
