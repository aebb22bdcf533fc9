/*
 * Sends form posts that fetch, save or delete a customer's devices, and routes each reply to the
 * view it was built with. Every request carries the stored token, sent as an empty string when
 * null, and Gson parses the body into Result or DeviceListEntity. A successful reply goes to
 * refreshListView or success. Otherwise a loginFlag of 0 triggers loginAgain and the server
 * message is then shown as a prompt. A failed call, or an exception thrown while parsing, goes to
 * showErrorToast. No field changes after construction.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.DeviceListEntity;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AddDevicePresenter implements AddDeviceContract.Presenter {
    private String mToken;
    private AddDeviceContract.View view;

    /**
     * Registers itself with the view before any request can run, so the view holds its presenter
     * as soon as the constructor returns.
     */
    public AddDevicePresenter(String token, AddDeviceContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        this.view.setPresenter(this);
    }

    @Override
    public void delectDevice(String customerId, String cardNumber, final boolean delect) {
        OkHttpUtils.post().url(new Method().DELECT_EQUIPMENT_MODEL)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .addParams("cardNumber", cardNumber)
                .build()
                .execute(new Callback<Result>() {


                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        // The parsed Result is read straight away; isSuccess decides between the
                        // success callback and the prompt path.
                        if (response.isSuccess()) {
                            view.success(delect);
                        } else {
                            // A loginFlag of 0 asks the view to log in again, and the message is
                            // still shown afterwards; any other flag only shows the message.
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void saveDevice(String customerId, String cardNumber, String cardNo, String deviceName, final boolean delect) {
        OkHttpUtils.post().url(new Method().SAVE_EQUIPMENT_MODEL)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .addParams("cardNumber", cardNumber)
                .addParams("oldCardNumber", cardNo == null ? "" : cardNo)
                .addParams("modelName", deviceName)
                .build()
                .execute(new Callback<Result>() {


                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            // The same success callback as a delete, told apart only by the delect
                            // value the caller chose.
                            view.success(delect);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getDeviceInfo(String customerId) {
        OkHttpUtils.post().url(new Method().GET_EQUIPMENT_MODEL)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("customerId", customerId)
                .addParams("status", "0")
                .build()
                .execute(new Callback<DeviceListEntity>() {
                    @Override
                    public DeviceListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, DeviceListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(DeviceListEntity response, int id) {
                        if (response.isSuccess()) {
                            view.refreshListView(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void start() {

    }
}
