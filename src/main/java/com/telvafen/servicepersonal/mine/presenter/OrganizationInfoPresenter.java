/*
 * Loads the user's organization details from the server when started and copies them into the
 * shared user info on BaseApplication. start sends one POST with the global token, and the reply
 * is parsed with Gson into Information. On success with an entity, five fields are copied and the
 * view redraws. A failed reply with loginFlag 0 asks for a new login. The server message is shown
 * whenever a reply is parsed, and a network or parse failure shows an error toast instead.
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
 * 单位信息的主持类
 */

public class OrganizationInfoPresenter implements OrganizationInfoContract.Presenter {

    private OrganizationInfoContract.View mView;

    /**
     * Registers with the view at construction; nothing is fetched until start runs.
     */
    public OrganizationInfoPresenter(OrganizationInfoContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getOrganizationInfo();
    }

    private void getOrganizationInfo() {
        mView.showProgress();
        OkHttpUtils
                .post()
                .url(new Method().GET_ORG_INFO)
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
                        // Needs both success and a non-null entity; a successful reply without an
                        // entity leaves userInfo unchanged and the view not redrawn, but its
                        // message is still shown.
                        if (response.isSuccess() && response.getEntity() != null) {
                            BaseApplication.userInfo.setOrgNames(response.getEntity().getOrgNames());
                            BaseApplication.userInfo.setJobTitle(response.getEntity().getJobTitle());
                            BaseApplication.userInfo.setRank(response.getEntity().getRank());
                            BaseApplication.userInfo.setId(response.getEntity().getId());
                            BaseApplication.userInfo.setRoleNames(response.getEntity().getRoleNames());
                            mView.refreshView();
                        }
                        if (!response.isSuccess() && response.getLoginFlag() == 0) {
                            mView.loginAgain();
                        }
                        // Runs whether or not the reply succeeded, so a success message also
                        // reaches the view.
                        mView.displayPrompt(response.getMessage());
                    }
                });
    }
}
