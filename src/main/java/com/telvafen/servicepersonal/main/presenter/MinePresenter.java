/*
 * Loads the signed-in user's profile and hands it to the view. A profile given at construction is
 * shown at once. Otherwise the token is posted, the JSON reply is parsed with Gson, and the result
 * is stored in BaseApplication's static userInfo and regionBean before being shown. The
 * constructor registers itself with the view, and start() is the only entry to the load. Server
 * failures reach the view as a re-login request, a prompt, or both.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MinePresenter implements MineContract.Presenter {
    private MineContract.View mView;
    private String mToken;
    private Information.EntityBean userInfo;

    public MinePresenter(String token, Information.EntityBean userInfo, MineContract.View mView) {
        this.mToken = token;
        this.userInfo = userInfo;
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadUserInformation();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInformation() {
        // Only the constructor sets this field, and a successful fetch writes
        // BaseApplication.userInfo instead, so each later start() with a null field posts the
        // request again.
        if (userInfo != null) {
            //如果用户信息已经存在，直接填充数据
            mView.setUserInformation(userInfo);
        } else {
            LogUtils.logError("MineFragment load user information");
            OkHttpUtils.post().url(new Method().INFORMATION).addParams("token", mToken).build().execute(new Callback<Information>() {
                @Override
                public Information parseNetworkResponse(Response response, int id) throws Exception {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    return gson.fromJson(string, Information.class);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // 网络错误
                    mView.showErrorToast(e);
                }

                @Override
                public void onResponse(Information response, int id) {
                    if (response.isSuccess()) {
                        initUserInformation(response.getEntity());
                        initUserRegion(response.getRegion());
                    } else {
                        // When loginFlag is 0 the view gets loginAgain() and then the server
                        // message; any other flag gets only the message.
                        if (response.getLoginFlag() == 0) {
                            // 登陆信息出错
                            mView.loginAgain();
                        }
                        // 账户登陆有问题或者参数错误
                        mView.displayPrompt(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 初始化地区信息
     */
    private void initUserRegion(Information.RegionBean region) {
        BaseApplication.regionBean = region;
    }

    /**
     * 初始化用户信息
     */
    private void initUserInformation(Information.EntityBean entity) {
        BaseApplication.userInfo = entity;
        // A missing service phone is replaced with a fixed placeholder string, so the view never
        // receives a null number from this path.
        if (null == BaseApplication.userInfo.getServiceTelephone())
            BaseApplication.userInfo.setServiceTelephone("000000000");
        // 调用View的方法填充数据
        mView.setUserInformation(BaseApplication.userInfo);
    }
}
