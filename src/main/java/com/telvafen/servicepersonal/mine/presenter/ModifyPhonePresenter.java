/*
 * Sends a request to change the user's mobile phone number and drives the view through the
 * outcome. The constructor registers the presenter with its view. modifyPhoneNumber then shows a
 * loading view, posts the token and number, and parses the JSON reply into Result. In every
 * callback the loading view is closed first; then the screen is finished, a prompt is shown, or
 * the user is asked to log in again.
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
 * 修改手机号的主持类
 */

public class ModifyPhonePresenter implements ModifyPhoneContract.Presenter {

    private String mToken;
    private ModifyPhoneContract.View mView;

    public ModifyPhonePresenter(String token, ModifyPhoneContract.View view) {
        mToken = token;
        mView = view;
        // Registration happens during construction, so the view already holds this presenter when
        // the constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void modifyPhoneNumber(String phoneNumber) {
        mView.showLoadingView();
        // A null token is posted as an empty string, so the request always carries a token
        // parameter.
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_MOBILE_PHONE)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("mobilePhone", phoneNumber)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String body = response.body().string();
                        // Gson maps the whole body onto Result, whose success flag, login flag and
                        // message decide the branches in onResponse.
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
                        if (response.isSuccess()) {
                            mView.finishActivity();
                        } else {
                            // A login flag of 0 also triggers loginAgain, but the server message
                            // is still shown afterwards on every unsuccessful result.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
