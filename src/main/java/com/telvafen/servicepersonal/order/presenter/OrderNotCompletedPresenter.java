/*
 * Loads one page of uncompleted orders for the list screen by posting the constructor's token,
 * sent as empty when null, and the page number. The JSON reply is parsed with Gson into
 * OrderNotCompletedEntity. Reply handling mirrors the completed-orders presenter: the refresh
 * indicator closes first, a success redraws the list, and a failure shows the server message after
 * asking for login when loginFlag is 0. Transport or parse errors only show an error toast.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderNotCompletedPresenter implements OrderNotCompletedContract.Presenter
{
    private OrderNotCompletedContract.View view;
    private String mToken;

    public OrderNotCompletedPresenter(String token, OrderNotCompletedContract.View mainView)
    {
        this.mToken = token;
        this.view = mainView;
        view.setPresenter(this);
    }

    @Override
    public void start()
    {

    }

    @Override
    public void postOrderNotCompleted(int pageNumber)
    {
        // Tagged with this presenter so a cancel by tag can match it; no id is set here, unlike
        // the completed-orders page.
        OkHttpUtils.post().url(new Method().GET_NOT_COMPLETED_ORDER)
                .tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("pageNumber", "" + pageNumber)
                .build()
                .execute(new Callback<OrderNotCompletedEntity>()
                {
                    @Override
                    public OrderNotCompletedEntity parseNetworkResponse(Response response, int id) throws Exception
                    {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, OrderNotCompletedEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(OrderNotCompletedEntity response, int id)
                    {
                        view.closeListViewRefreshView();
                        if (response.isSuccess())
                        {
                            view.refreshListView(response);
                        }
                        else
                        {
                            // Only loginAgain depends on the flag; displayPrompt below runs for
                            // every failed reply.
                            if (response.getLoginFlag() == 0)
                                view.loginAgain();
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }
}
