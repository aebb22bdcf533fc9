/*
 * Sends two separate POSTs on start, using the token passed to the constructor: one for message
 * counts and one for user information. Each result is stored in static fields of BaseApplication
 * (msgNumber, userInfo, regionBean) before the view is told, so other screens that read those
 * fields see the new values. The two responses can arrive in either order, and neither depends on
 * the other.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.MessageNumber;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MainPresenter implements MainContract.Presenter {

    private MainContract.View mMainView;
    /**
     * Captured once at construction, so a later change to the global token does not reach these
     * requests.
     */
    private String mToken;


    public MainPresenter(String token, MainContract.View mainView) {
        this.mToken = token;
        this.mMainView = mainView;
        this.mMainView.setPresenter(this);
    }


    /**
     * 获取用户信息
     */
    private void getInformation() {
        OkHttpUtils
                .post()
                .url(new Method().INFORMATION)
                .addParams("token", mToken)
                .build()
                .execute(new Callback<Information>() {
                    @Override
                    public Information parseNetworkResponse(Response response, int i) throws Exception {
                        String result = response.body().string();
                        return new Gson().fromJson(result, Information.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mMainView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Information informationEntity, int i) {
                        if (informationEntity.isSuccess()) {
                            // The user information is stored and sent to the view first, then the
                            // region is stored; the region never reaches the view directly.
                            initUserInformation(informationEntity.getEntity());
                            initUserRegion(informationEntity.getRegion());
                        } else {
                            // Unlike the other presenters, loginFlag 0 calls only loginAgain, and
                            // the prompt is shown only for other failures.
                            if (informationEntity.getLoginFlag() == 0)
                                mMainView.loginAgain();
                            else
                                mMainView.displayPrompt(informationEntity.getMessage());
                        }
                    }
                });
    }

    private void initUserRegion(Information.RegionBean region) {
        BaseApplication.regionBean = region;
    }

    /**
     * 获取用户消息数量
     */
    private void getMessageNumber() {
        OkHttpUtils
                .post()
                .url(new Method().IS_READ_MESSAGE)
                .addParams("token", mToken)
                .build()
                .execute(new Callback<MessageNumber>() {
                    @Override
                    public MessageNumber parseNetworkResponse(Response response, int i) throws Exception {
                        String result = response.body().string();
                        return new Gson().fromJson(result, MessageNumber.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mMainView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(MessageNumber messageNumber, int i) {
                        // A failed response leaves BaseApplication.msgNumber unchanged and does
                        // not notify the view.
                        if (messageNumber.isSuccess()) {
                            BaseApplication.msgNumber = messageNumber;
                            mMainView.refreshUserMsgNumber(messageNumber);
                        }
                    }
                });
    }

    private void initUserInformation(Information.EntityBean estate) {
        BaseApplication.userInfo = estate;
        // A null service telephone is replaced with a fixed default string, so readers of userInfo
        // never get null here.
        if (BaseApplication.userInfo.getServiceTelephone() == null) {
            BaseApplication.userInfo.setServiceTelephone("000000000");
        }
        mMainView.refreshUserInformation(estate);
    }

    @Override
    public void start() {
        // The requests are sent in this order, but their callbacks may arrive in any order.
        getMessageNumber();
        getInformation();
    }


}
