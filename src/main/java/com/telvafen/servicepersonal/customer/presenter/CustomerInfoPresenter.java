/*
 * Loads a customer's details and collects or uncollects that customer through three GET requests
 * that share one pattern. Each request shows the view's progress indicator first and hides it in
 * both the error and the response callbacks. Each request is tagged with this presenter. The
 * interface methods postCustomerInfo, collection and cancelCollection each forward to the matching
 * post method. A detail reply fills the view or reports a login request and the server message. A
 * collection reply updates the collection state and shows the server message on success, and on
 * failure only asks for login again when loginFlag is 0.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CustomerInfoPresenter implements CustomerInfoContract.Presenter {
    private String mToken;
    private CustomerInfoContract.View view;

    public CustomerInfoPresenter(String token, CustomerInfoContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Uses GET with the token and customerId as query parameters, and tags the call with this
     * presenter through OkHttpUtils.
     */
    public void postCustomerDetail(String customerId) {
        view.setProgress(true);
        OkHttpUtils.get().url(new Method().CUSTOMER_DETAIL).tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .build()
                .execute(new Callback<CustomerDetailEntity>() {

                    @Override
                    public CustomerDetailEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CustomerDetailEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the progress indicator before the error toast, so a failed call
                        // does not leave the indicator showing.
                        view.setProgress(false);
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(CustomerDetailEntity response, int id) {
                        view.setProgress(false);
                        if (response.isSuccess()) {
                            // Hands the whole parsed entity to the view when the server reports
                            // success.
                            view.setCustomreInfo(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Marks the customer as collected. Only this method and postCancelCollection call
     * setCollection.
     */
    public void postCollection(String customerId) {
        view.setProgress(true);
        OkHttpUtils.get().url(new Method().CUSTOMER_COLLECTION).tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .build()
                .execute(new Callback<Result>() {

                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.setProgress(false);
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        view.setProgress(false);
                        if (response.isSuccess()) {
                            // Updates the collection state before showing the server's message.
                            view.setCollection(true);
                            view.displayPrompt(response.getMessage());
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }

                        }
                    }
                });
    }

    /**
     * Mirrors postCollection against the cancel endpoint and reports false to setCollection on
     * success.
     */
    public void postCancelCollection(String customerId) {
        view.setProgress(true);
        OkHttpUtils.get().url(new Method().CUSTOMER_CANCEL_COLLECTION).tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .build()
                .execute(new Callback<Result>() {

                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.setProgress(false);
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        view.setProgress(false);
                        if (response.isSuccess()) {
                            view.setCollection(false);
                            view.displayPrompt(response.getMessage());
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }

                        }
                    }
                });
    }


    @Override
    public void postCustomerInfo(String customerId) {
        postCustomerDetail(customerId);
    }

    @Override
    public void collection(String customerId) {
        postCollection(customerId);
    }

    @Override
    public void cancelCollection(String customerId) {
        postCancelCollection(customerId);
    }
}
