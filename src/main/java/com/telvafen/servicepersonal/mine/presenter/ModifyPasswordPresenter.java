/*
 * Sends a password change to the server and routes the reply back to its view. The constructor
 * registers this presenter with the view. modifyPassword shows the loading view and joins the
 * token, old password and new password into one string. It encrypts that string with an RSA public
 * key and posts it as the single field x. The JSON reply is parsed into a Result: on success the
 * view closes its screen; otherwise it may be asked for a new login, and the server message is
 * shown.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.rsa.RSAUtil02;
import com.telvafen.servicepersonal.utils.UrlUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.security.PublicKey;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码的主持类
 */

public class ModifyPasswordPresenter implements ModifyPasswordContract.Presenter {

    private String mToken;
    private ModifyPasswordContract.View mView;

    /**
     * The view receives this presenter through setPresenter during construction, so the view must
     * already be able to accept it.
     */
    public ModifyPasswordPresenter(String token, ModifyPasswordContract.View view) {
        mToken = token;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void modifyPassword(String oldPassword, String password) {
        mView.showLoadingView();
        OkHttpUtils
                .post()
                .url(new Method().MODIFY_PASSWORD)
                .addParams("x", encryptionPassword(oldPassword, password))
                .addParams("android", "1")
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole response body as a string and maps it with Gson onto
                        // Result.
                        String body = response.body().string();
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
                            // Only a failed reply with loginFlag 0 asks the view to log in again,
                            // and the server message is still shown after that.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 用 RSA 公钥加密 token、旧密码和新密码拼成的参数串
     */
    private String encryptionPassword(String oldPassword, String newPassword) {
        PublicKey publicKey = null;
        try {
            publicKey = RSAUtil02.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSOfYlUCXhkP+oFzmWUq2saEMpTjD3ZoFiv/z4K7xDBb3yZlZ0monY3RsdlsBVXUDJh6yj5lHH4I5fml+7YFn4GMLdA8tx2493zv1AoGNtKqUTAlKBL/puELJCYlHakmxR882vJY2OFx4BRXkse4uCaPgANyQwuIBfn2WbzJ1zYwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        // Each value passes through UrlUtil.urlEncode_address before joining, giving
        // token=<t>&oldPassword=<o>&password=<n>; a null token is sent as an empty value.
        sb.append("token=").append(UrlUtil.urlEncode_address(mToken == null ? "" : mToken))
                .append("&").append("oldPassword=").append(UrlUtil.urlEncode_address(oldPassword))
                .append("&").append("password=").append(UrlUtil.urlEncode_address(newPassword));
        String data = sb.toString();
        return RSAUtil02.encrypt(data, publicKey);
    }
}
