/*
 * Fetches the user's basic personal details when started and stores them in the shared user info
 * on BaseApplication. start sends one POST with the global token, and Gson parses the reply into
 * Information. On success with an entity, name, sex and mobile phone are copied and the view
 * redraws. A failed reply with loginFlag 0 asks for a new login, and any parsed reply shows the
 * server message.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人信息的主持类
 */

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter {

    private PersonalInfoContract.View mView;

    /**
     * Hands itself to the view here; the request is only sent when start is called.
     */
    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        mView.showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_BASIC_INFO)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new Callback<Information>() {
                    @Override
                    public Information parseNetworkResponse(Response response, int id) throws Exception {
                        String body = response.body().string();
                        return new Gson().fromJson(body, Information.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeProgress();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Information response, int id) {
                        mView.closeProgress();
                        // A success reply with a null entity skips the copy and the redraw, so the
                        // view keeps showing the old values.
                        if (response.isSuccess() && response.getEntity() != null) {
                            BaseApplication.userInfo.setName(response.getEntity().getName());
                            BaseApplication.userInfo.setSex(response.getEntity().getSex());
                            BaseApplication.userInfo.setMobilePhone(response.getEntity().getMobilePhone());
                            mView.refreshView();
                        }
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                        }
                        // Shown after both branches, so the user sees the server message on
                        // success as well as failure.
                        mView.displayPrompt(response.getMessage());
                    }
                });
    }
}
