/*
 * Fetches agreement text with a POST request and hands its content and title to the view. The
 * constructor registers itself with the view through setPresenter, so the view holds its presenter
 * as soon as the presenter is built. getData tags the request with this presenter. The parse step
 * returns the raw body string, and onResponse reads that string as a JSON object.
 */
package com.telvafen.servicepersonal.login.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AgreementPresenter implements AgreementContract.Presenter{

    private String mToken;
    private AgreementContract.View view;

    public AgreementPresenter(AgreementContract.View mainView) {
        view = mainView;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 获取隐私协议内容
     */
    @Override
    public void getData() {
        OkHttpUtils.post().url(new Method().GET_PRIVACY_AGREEMENT)
                .tag(this)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String responseStr = response.body().string();
                return responseStr;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures reach the view only through this callback; there is no
                // separate prompt for them.
                view.showErrorToast(e);
            }

            @Override
            public void onResponse(Object response, int id) {
                JsonObject returnData = new JsonParser().parse(response.toString()).getAsJsonObject();
                //如果是true，说明请求成功；false说明打开失败
                if(returnData.get("success").getAsBoolean()){
                    String content = returnData.get("content").getAsString();
                    String title = returnData.get("title").getAsString();
                    view.success(content,title);
                }
            }
        });
    }

}
