/*
 * Posts a form map to the disabled-person save endpoint and reports the outcome to its view. The
 * constructor registers itself with the view right away, so the view holds the presenter before
 * the constructor returns. A reply marked successful calls success. Otherwise the view shows the
 * server message and, when the login flag is 0, is also asked to log in again.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 保存残疾人信息
 */
public class AddDpfInfoPresenter implements AddDpfInfoContract.Presenter {
    private String mToken;
    private AddDpfInfoContract.View view;

    public AddDpfInfoPresenter(String token, AddDpfInfoContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        // Called inside the constructor, so the view receives a presenter whose fields are already
        // set.
        this.view.setPresenter(this);
    }

    @Override
    public void saveData(LinkedHashMap<String, String> params) {
        // Requests are tagged with this presenter, so OkHttpUtils can cancel them by that tag.
        OkHttpUtils.post().url(new Method().SAVE_DISABLEOBJECT).tag(this)
                .params(params)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as text and parsed into Result with Gson. A parse
                        // exception here goes to the error callback.
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parse failures both end here and never reach success.
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            view.success();
                        } else {
                            // A login flag of 0 triggers loginAgain, and the server message is
                            // still shown afterwards.
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
