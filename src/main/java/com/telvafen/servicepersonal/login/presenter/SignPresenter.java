/*
 * Signs a user in by encrypting the username, password and registration id with an embedded RSA
 * public key, then posting the ciphertext along with the coordinates. signIn only forwards its
 * arguments to postSignIn. Gson parses the response body into a SignInEntity. The view then gets
 * signInSuccess or signInFailure, and in both cases the server message as a prompt. Transport
 * errors go to showErrorToast instead.
 */
package com.telvafen.servicepersonal.login.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.SignInEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.rsa.RSAUtil02;
import com.telvafen.servicepersonal.utils.UrlUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.security.PublicKey;

import okhttp3.Call;
import okhttp3.Response;

public class SignPresenter implements SignContract.Presenter{
    private String mToken;
    private SignContract.View view;

    public SignPresenter(String token, SignContract.View mainView) {
        mToken = token;
        view = mainView;
        view.setPresenter(this);
    }

    public void postSignIn(final String username, final String password, String registrationId,String longitude,String latitude){
        PublicKey publicKey = null;
        try {
            //获取密钥
            publicKey = RSAUtil02.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSOfYlUCXhkP+oFzmWUq2saEMpTjD3ZoFiv/z4K7xDBb3yZlZ0monY3RsdlsBVXUDJh6yj5lHH4I5fml+7YFn4GMLdA8tx2493zv1AoGNtKqUTAlKBL/puELJCYlHakmxR882vJY2OFx4BRXkse4uCaPgANyQwuIBfn2WbzJ1zYwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each value passes through UrlUtil.urlEncode_address before being joined into one
        // key=value&key=value string. The joined string as a whole is what gets encrypted, not the
        // separate fields.
        String data = "username="+ UrlUtil.urlEncode_address(username)+"&password="+UrlUtil.urlEncode_address(password)+"&registrationID="+UrlUtil.urlEncode_address(registrationId);
        // 公钥加密
        String encryptedData = RSAUtil02.encrypt(data, publicKey);

        // Only the encrypted block travels, as parameter x. The android parameter is fixed at 1,
        // and longitude and latitude are sent as given, outside the ciphertext.
        OkHttpUtils.post().url(new Method().SIGN_IN)
                .tag(this).addParams("x",encryptedData)
                .addParams("android","1")
                .addParams("longitude", longitude)
                .addParams("latitude", latitude).build()
                .execute(new Callback<SignInEntity>() {
            @Override
            public SignInEntity parseNetworkResponse(Response response, int id) throws Exception {
                String responseStr = response.body().string();
                return new Gson().fromJson(responseStr, SignInEntity.class);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e);
            }

            @Override
            public void onResponse(SignInEntity response, int id) {
                if(response.isSuccess()){
                    view.signInSuccess(response,username,password);
                }else {
                    view.signInFailure(response);
                }
                // This runs after either branch, so the view shows the server message on success
                // as well as on failure.
                view.displayPrompt(response.getMessage());
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void signIn(String username, String password, String registrationId,String longitude,String latitude) {
        postSignIn(username, password, registrationId,longitude,latitude);
    }



}
