/*
 * Sends one form POST to the contacts endpoint and routes the outcome back to the bound view. The
 * constructor registers the presenter with the view, so each holds the other. Each call shows the
 * loading view first, and both the error and the response callback close it before anything else,
 * so every completed request dismisses it.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CompanyMailBean;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AddDeptPresenter implements AddDeptContract.Presenter {
    private AddDeptContract.View mView;

    public AddDeptPresenter(AddDeptContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void postDeptData(String visbleType, String depId, String depName) {
        mView.showLoadingView();
        // A missing token is sent as an empty string rather than left out, and depName goes
        // through StringUtils.toEmpty. Each of the three timeouts is 60 * 1000 = 60000 ms, one
        // minute.
        OkHttpUtils.post()
                .url(new Method().GET_CONTACTS)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("type", visbleType)
                .addParams("id", depId)
                .addParams("comName", StringUtils.toEmpty(depName))
                .build()
                .connTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(new Callback<CompanyMailBean>() {
                    @Override
                    public CompanyMailBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once into a string and parsed with Gson, and the object
                        // returned here is what onResponse receives.
                        String responseStr = response.body().string();
                        return new Gson().fromJson(responseStr, CompanyMailBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport and parse failures reach the view as an error toast after the
                        // loading view is closed.
                        mView.closeLoaddingView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(CompanyMailBean response, int id) {
                        mView.closeLoaddingView();

                        if (response.isSuccess()) {
                            mView.updateInterface(response);
                        } else {
                            // A loginFlag of 0 calls loginAgain, inherited from the base view, and
                            // the server message is still shown as a prompt afterwards.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void start() {

    }
}
