/*
 * Signs the user out once start is called by posting the token given at construction to the
 * sign-out endpoint. The JSON reply is parsed into a Result. Success tells the view
 * signOutSuccess, any other reply shows the server message, and a network or parse failure shows
 * an error toast. Both callbacks close the loading view before anything else.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置的主持类
 */

public class SettingPresenter implements SettingContract.Presenter {

    private String mToken;
    private SettingContract.View mView;

    public SettingPresenter(String token, SettingContract.View view) {
        mToken = token;
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Each call to start posts a fresh sign-out request with the stored token.
     */
    @Override
    public void start() {
        signOut(mToken);
    }

    private void signOut(String token) {
        mView.showLoadingView();
        OkHttpUtils
                .post()
                .url(new Method().SIGN_OUT)
                .addParams("token", token)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String body = response.body().string();
                        return new Gson().fromJson(body, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeLoaddingView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        mView.closeLoaddingView();
                        // A failed reply only shows the message here; loginFlag is not checked,
                        // unlike the other presenters in this package.
                        if (response.isSuccess()) {
                            mView.signOutSuccess();
                        } else {
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
