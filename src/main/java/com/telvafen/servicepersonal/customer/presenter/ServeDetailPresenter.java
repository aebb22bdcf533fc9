/*
 * Fetches one staff order's details by posting the stored token and an order number to the
 * order-detail endpoint. Gson turns the JSON body into an OrderSelfEntity, and the result goes to
 * the view in one of three ways: success data, a re-login request plus prompt, or an error toast.
 * The token is fixed when the presenter is built and is sent as an empty string when null.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.OrderSelfEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ServeDetailPresenter implements ServeDetailContract.Presenter{

    String mToken;
    ServeDetailContract.ServeDetailView mView;

    public ServeDetailPresenter(ServeDetailContract.ServeDetailView view, String token) {
        this.mToken = token;
        mView = view;
    }

    @Override
    public void start() {


    }

    @Override
    public void getServeDetail(String orderNumber) {
        // The request runs asynchronously. parseNetworkResponse builds the entity first, then
        // either onResponse gets that entity or onError gets the exception.
        OkHttpUtils
                .post()
                .url(new Method().STAFFORDER_DETAIL)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<OrderSelfEntity>() {
                    @Override
                    public OrderSelfEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonString = response.body().string();
                        OrderSelfEntity orderServeEntity = new Gson().fromJson(jsonString, OrderSelfEntity.class);
                        return orderServeEntity;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(OrderSelfEntity response, int id) {
                           if (response.isSuccess()) {
                                mView.success(response);

                            } else {
                               // A login flag of 0 asks the view to log in again, but the server
                               // message is still shown right after it.
                               if (response.getLoginFlag()==0){
                                   mView.loginAgain();
                               }
                               mView.displayPrompt(response.getMessage());
                            }
                    }
                });
    }
}
