/*
 * Submits one blood-pressure and heart-rate reading for a customer and blocks double submission.
 * submit delegates to post, which checks onClickState, turns progress on, marks a request as
 * running and posts the form fields. The callbacks turn progress off again. On success they report
 * success to the view; otherwise they reopen submission and show either a login prompt or a
 * failure message.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.InputHealthDataEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class InputHealthDataPresenter implements InputHealthDataContract.Presenter {

    private String mToken;
    private InputHealthDataContract.View view;

    public InputHealthDataPresenter(String token, InputHealthDataContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * onClickState is 1 when a submit may start and 2 once one has been sent. Any value other than
     * 1 makes post refuse.
     */
    int onClickState = 1;

    public void post(String customerId, String highPressure, String lowPressure, String heartRate, String measureTime) {
        // A call made while the state is not 1 only shows the "busy" toast. It sends no request
        // and leaves the progress display as it is.
        if (onClickState != 1) {
            view.Toast("数据正在提交，请稍后");
            return;
        }
        view.setProgress(true);
        // The state is set to 2 before the request goes out, so a repeat call that arrives before
        // any callback is already refused.
        onClickState = 2;
        // The request is tagged with this presenter, so it can be cancelled through the library by
        // tag. The token falls back to an empty string when it is null.
        OkHttpUtils
                .post()
                .url(new Method().INPUT_HEALTH_DATA)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("customerId", (customerId + ""))
                .addParams("highBlood", highPressure)
                .addParams("lowBlood", lowPressure)
                .addParams("heartRate", heartRate)
                .addParams("sendTime", measureTime)
                .build()
                .execute(new Callback<InputHealthDataEntity>() {
                    @Override
                    public InputHealthDataEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        InputHealthDataEntity bean = new Gson().fromJson(string, InputHealthDataEntity.class);
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After a transport or parse failure, progress is switched off and the
                        // state returns to 1, so the same reading can be submitted again.
                        view.setProgress(false);
                        view.showErrorToast(e);
                        onClickState = 1;
                    }

                    @Override
                    public void onResponse(InputHealthDataEntity response, int id) {
                        // Progress is switched off on every reply, whatever its result.
                        view.setProgress(false);
                        // On success the state stays at 2, so any later call to post on this
                        // presenter gets the busy toast instead of a second request.
                        if (response.isSuccess()) {
                            view.Toast("添加成功");
                            view.submitSuccess(response);
                        } else {
                            // allow another submit after a rejected one
                            onClickState = 1;
                            // loginFlag 0 leads to the login-again path with the server's message.
                            // Any other flag shows a fixed failure text instead.
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                                view.displayPrompt(response.getMessage());
                            } else {
                                view.displayPrompt("添加失败");
                            }
                        }

                    }
                });
    }

    /**
     * submit is the contract entry point and only forwards to post, so calling post directly
     * behaves the same, including the busy check.
     */
    @Override
    public void submit(String customerId, String highPressure, String lowPressure, String heartRate, String measureTime) {
        post(customerId, highPressure, lowPressure, heartRate, measureTime);
    }
}
