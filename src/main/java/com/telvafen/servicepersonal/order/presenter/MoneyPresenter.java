/*
 * Sends three form POSTs with OkHttpUtils and turns each reply into a call on the bound
 * MoneyContract.View. Each request reads the body in parseNetworkResponse, using Gson for the JSON
 * replies, and then branches in onResponse. A success goes to a view callback; a business failure
 * shows the server message and, when loginFlag is 0, also asks for a fresh login. Transport or
 * parse failures land in onError. The view must be passed to the constructor, which binds this
 * presenter through setPresenter before any request method can be called.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.AmountStateEntity;
import com.telvafen.servicepersonal.bean.RescueDetails;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MoneyPresenter implements MoneyContract.Presenter
{
    private MoneyContract.View mView;
    private String mToken;

    /**
     * Registers itself with the view right away, so the view can call back into this presenter as
     * soon as construction returns.
     */
    public MoneyPresenter(String token, MoneyContract.View mainView)
    {
        this.mToken = token;
        this.mView = mainView;
        mView.setPresenter(this);
    }

    @Override
    public void start()
    {

    }

    @Override
    public void postCalculateMoney(LinkedHashMap<String, String> param)
    {
        // The caller's map is sent as the whole form, so it must already hold the token and every
        // field the endpoint expects.
        PostFormBuilder builder = OkHttpUtils.post().url(new Method().GET_CALCULATE_MONEY);
        builder.params(param)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<RescueDetails>()
                {
                    @Override
                    public RescueDetails parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        RescueDetails rescueDetails = gson.fromJson(result, RescueDetails.class);
                        return rescueDetails;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(RescueDetails response, int id)
                    {
                        // A successful calculation closes the screen through cloesActivity; any
                        // other reply keeps it open and shows the server's message.
                        if (response.isSuccess())
                        {
                            mView.cloesActivity();
                        }
                        else
                        {
                            // loginFlag 0 triggers loginAgain, but the prompt below is still
                            // shown, so the user sees the message in both cases.
                            if (response.getLoginFlag() == 0)
                            {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });

    }

    @Override
    public void getServeTime()
    {
        // The token comes from BaseApplication.token rather than from the field set in the
        // constructor.
        OkHttpUtils.post().url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback()
                {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // A failed request still calls getTimeSuccess, passing a fixed placeholder
                        // text, so the view always gets a string to display.
                        mView.getTimeSuccess("未获取到时间信息");
                    }

                    @Override
                    public void onResponse(Object response, int id)
                    {
                        // Utils.serverTime extracts the time from the raw body; a null result
                        // falls back to the same placeholder text used in onError.
                        String serverTime = Utils.serverTime(response.toString());
                        if (serverTime != null)
                        {
                            mView.getTimeSuccess(serverTime);
                        }
                        else
                        {
                            mView.getTimeSuccess("未获取到时间信息");
                        }
                    }
                });
    }

    @Override
    public void getPayBeyondType(String orderNumber)
    {
        OkHttpUtils.post().url(new Method().GET_PAYBEYOND_TYPE)
                .addParams("token", BaseApplication.token)
                .addParams("orderNumber", orderNumber)
                .build().execute(new Callback<AmountStateEntity>()
        {
            @Override
            public AmountStateEntity parseNetworkResponse(Response response, int id) throws Exception
            {
                String result = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(result, AmountStateEntity.class);
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                mView.showErrorToast(e, id);
            }

            @Override
            public void onResponse(AmountStateEntity response, int id)
            {
                // On success the view receives only the list inside the entity, not the entity
                // itself.
                if (response.isSuccess())
                {
                    mView.getPayStateSuccess(response.getList());
                }
                else
                {
                    if (response.getLoginFlag() == 0)
                    {
                        mView.loginAgain();
                    }
                    mView.displayPrompt(response.getMessage());
                }
            }
        });
    }

}
