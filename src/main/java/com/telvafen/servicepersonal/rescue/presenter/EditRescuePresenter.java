/*
 * Posts a rescue execution or a cannot-execute reason as a form, and fetches the server time for
 * the watermark, reporting each outcome to the view given at construction. Both submissions share
 * postRescue and differ only in endpoint. A successful Result closes the screen with the server
 * message. A failed Result shows the message and, when loginFlag is 0, first asks the view to log
 * in again. The server-time request never reports failure: errors and a null parse result both
 * become the fallback text.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 救助执行 / 无法执行提交及服务器时间的主持类
 */
public class EditRescuePresenter implements EditRescueContract.Presenter {

    private EditRescueContract.View mView;

    public EditRescuePresenter(EditRescueContract.View view) {
        mView = view;
        // Registers itself with the view at once, so the view holds its presenter as soon as this
        // constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void postRescueExecuteData(LinkedHashMap<String, String> param) {
        postRescue(new Method().RESCUE_EXECUTE, param);
    }

    @Override
    public void postRescueUnableExecuteData(LinkedHashMap<String, String> param) {
        postRescue(new Method().RESCUE_UNABLE_EXECUTE, param);
    }

    private void postRescue(String url, LinkedHashMap<String, String> param) {
        // The caller's map is sent unchanged and no token is added here, so the map must already
        // carry every field the endpoint needs. The tag lets requests from this presenter be
        // cancelled together.
        OkHttpUtils.post().url(url).tag(this)
                .params(param)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        return new Gson().fromJson(response.body().string(), Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // No request id is set for these posts, so the id passed to the view is
                        // the client's default.
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            mView.finishCurrentActivity(response.getMessage());
                        } else {
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getServeTime() {
        // Unlike the submissions, this request has no tag, and it sends only the token, or an
        // empty string when none is stored.
        OkHttpUtils.post().url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token == null ? "" : BaseApplication.token)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.getTimeSuccess("未获取到时间信息");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null from Utils.serverTime is shown as the same fallback text as a
                        // failed request, so the watermark always gets some text.
                        String serverTime = Utils.serverTime(response);
                        mView.getTimeSuccess(serverTime != null ? serverTime : "未获取到时间信息");
                    }
                });
    }
}
