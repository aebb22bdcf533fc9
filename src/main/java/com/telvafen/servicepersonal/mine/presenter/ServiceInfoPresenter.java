/*
 * Fetches the user's service details when started and copies them into the shared user info on
 * BaseApplication. start sends one POST with the global token, and Gson parses the reply into
 * Information. On success with an entity, service content, service area and address are copied and
 * the view redraws. A failed reply with loginFlag 0 asks for a new login; the server message is
 * shown for every parsed reply.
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
 * 服务信息的主持类
 */

public class ServiceInfoPresenter implements ServiceInfoContract.Presenter {

    private ServiceInfoContract.View mView;

    /**
     * Registers with the view on construction; start must be called to load data.
     */
    public ServiceInfoPresenter(ServiceInfoContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getServiceInfo();
    }

    private void getServiceInfo() {
        mView.showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_SERVICE_INFO)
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
                        // Requires both success and a non-null entity; otherwise userInfo keeps
                        // its previous service values and the view is not redrawn.
                        if (response.isSuccess() && response.getEntity() != null) {
                            BaseApplication.userInfo.setServiceContent(response.getEntity().getServiceContent());
                            BaseApplication.userInfo.setServiceArea(response.getEntity().getServiceArea());
                            BaseApplication.userInfo.setAddress(response.getEntity().getAddress());
                            mView.refreshView();
                        }
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                        }
                        // Runs after both checks, so even a successful load shows the server
                        // message.
                        mView.displayPrompt(response.getMessage());
                    }
                });
    }
}
