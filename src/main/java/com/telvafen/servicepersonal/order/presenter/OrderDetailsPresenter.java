/*
 * Runs the network actions of the order details screen and reports each result to the bound
 * OrderDetailsContract.View. Every request parses its JSON body with Gson into OrderDetailsEntity
 * or Result, and failures in transport or parsing arrive in onError, which shows an error toast.
 * Only postChangeWorkNo and delServeOrderVoice open the loading dialog. getOrderDetails hides it
 * in both outcomes, which is what closes the dialog after a successful deletion reloads the
 * details. Most requests read the token from BaseApplication.token, while the voice deletion uses
 * the token passed to the constructor.
 */
package com.telvafen.servicepersonal.order.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CustomizeException;
import com.telvafen.servicepersonal.bean.OrderDetailsEntity;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailsPresenter implements OrderDetailsContract.Presenter
{
    private OrderDetailsContract.View view;
    private String mToken;

    /**
     * Binds itself to the view at construction; mToken is used only by the voice deletion request.
     */
    public OrderDetailsPresenter(String token, OrderDetailsContract.View view)
    {
        this.mToken = token;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start()
    {

    }

    @Override
    public void getOrderDetails(String orderNumber, String customerId)
    {
        // A null global token or null customerId is sent as an empty string rather than omitted;
        // orderNumber is passed through as given.
        OkHttpUtils.post().url(new Method().GET_ORDER_DETAILS)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("orderNumber", orderNumber)
                .addParams("customerId", customerId != null ? customerId : "")
                .build()
                .execute(new Callback<OrderDetailsEntity>()
                {
                    @Override
                    public OrderDetailsEntity parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Log.d(OrderDetailsPresenter.class.getSimpleName(), "getOrderDetails = " + result);
                        Gson gson = new Gson();
                        return gson.fromJson(result, OrderDetailsEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Both outcomes hide the loading dialog even when none was shown first,
                        // which lets this call end the dialog opened by delServeOrderVoice.
                        view.showErrorToast(e, id);
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(OrderDetailsEntity response, int id)
                    {
                        view.hideLoadingDialog();
                        // The whole entity is handed over without checking isSuccess, so the view
                        // must inspect the reply itself.
                        view.successResult(response);
                    }
                });
    }

    @Override
    public void postRefuseOrder(String orderNumber)
    {
        // This request is a GET with query parameters, unlike the other actions here, which post
        // forms.
        OkHttpUtils.get().url(new Method().ORDER_UNEXECUTE)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<Result>()
                {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id)
                    {
                        // The raw Result goes to the view unchecked; success, login and message
                        // handling are left to refuseResult.
                        view.refuseResult(response);
                    }
                });
    }

    @Override
    public void postOrderStartServce(String location, String orderNumber)
    {
        // Both overloads post to GET_START_SERVICE and report through orderStartResult; this one
        // builds the form itself from the global token, the location and the order number.
        OkHttpUtils.post().url(new Method().GET_START_SERVICE)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("startOrderAddress", !StringUtils.isEmpty(location) ? location : "")
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<Result>()
                {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id)
                    {
                        view.orderStartResult(response);
                    }
                });
    }

    @Override
    public void postOrderStartServce(LinkedHashMap<String, String> param)
    {
        // The caller's map is the entire form, with no token added here, so it must carry the
        // token and any other fields the endpoint needs.
        PostFormBuilder builder = OkHttpUtils.post().url(new Method().GET_START_SERVICE);
        builder.params(param)
                .build()
                .execute(new Callback<Result>()
                {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Log.d(this.getClass().getSimpleName(), "postOrderStartServceResponse=" + result);
                        Gson gson = new Gson();
                        return gson.fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id)
                    {
                        view.orderStartResult(response);
                    }
                });
    }

    @Override
    public void postChangeWorkNo(final String workNo, String orderNumber)
    {
        // An empty or null work number is rejected locally with error id 1 and no request is sent;
        // returning before showLoadingDialog means there is no dialog to hide.
        if (TextUtils.isEmpty(workNo))
        {
            view.showErrorToast(new CustomizeException("请输入服务工单号"), 1);
            return;
        }
        view.showLoadingDialog("正在提交修改...");
        OkHttpUtils.post().url(new Method().EDIT_SERVER_NO)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("serveNo", workNo)
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<Result>()
                {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(Result response, int id)
                    {
                        view.hideLoadingDialog();
                        if (response.isSuccess())
                        {
                            // On success the view gets back the number it submitted, not a value
                            // from the reply.
                            view.postChangeWorkNoSuccess(workNo);
                        }
                        else if (response.getLoginFlag() == 0)
                        {
                            // When loginFlag is 0, only loginAgain runs and the server message is
                            // not shown, unlike the other failure branches shown here, which show
                            // it in both cases.
                            view.loginAgain();
                        }
                        else
                        {
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 删除详情页面的服务订单语音，成功后重新加载订单详情
     */
    @Override
    public void delServeOrderVoice(final String orderNumber, final int id, final String customerId)
    {
        // The dialog opened here is closed by this method only on failure; on success it stays
        // open until the reloaded details arrive and getOrderDetails hides it.
        view.showLoadingDialog("正在删除...");
        Log.d("delServeOrderVoice", "url= " + new Method().DELETE_SERVEORDERVOICE + " orderId= " + id);
        // The method's id parameter is sent as orderId; inside the callbacks below, id is the
        // library's request id and shadows it.
        OkHttpUtils.post().url(new Method().DELETE_SERVEORDERVOICE)
                .tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("orderId", String.valueOf(id))
                .build()
                .execute(new Callback<Result>()
                {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(Result response, int id)
                    {
                        // A failed deletion hides the dialog and shows the message, asking for
                        // login first when loginFlag is 0.
                        if (!response.isSuccess())
                        {
                            view.hideLoadingDialog();
                            if (response.getLoginFlag() == 0)
                            {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                        else
                        {
                            // A successful deletion reloads the details with orderNumber and
                            // customerId, which are captured by this callback and are not sent
                            // with the deletion itself.
                            getOrderDetails(orderNumber, customerId);
                        }
                    }
                });
    }
}
