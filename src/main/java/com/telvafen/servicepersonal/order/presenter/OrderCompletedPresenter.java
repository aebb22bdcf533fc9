/*
 * Loads pages of completed orders from one endpoint, either unfiltered or filtered by status,
 * keyword and date range. Both requests post the token held from the constructor, sent as empty
 * when null, plus the page number. They parse the JSON reply with Gson into
 * OrderNotCompletedEntity, and in onResponse they close the list's refresh view before branching.
 * A successful reply goes to refreshListView for the plain page and to refreshFilterListView for
 * the filtered one, so the view can tell the two apart. A failed reply shows the server message,
 * asking for login first when loginFlag is 0.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCompletedPresenter implements OrderCompletedContract.Presenter
{
    private OrderCompletedContract.OrderView view;
    private String mToken;

    public OrderCompletedPresenter(String token, OrderCompletedContract.OrderView mainView)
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
    public void postOrderCompleted(int pageNumber)
    {
        // Tagged with this presenter so the library can cancel it by tag. The fixed values send
        // queryStatus 0 and empty status, keyword and date fields. The page number becomes its
        // decimal text, so page 2 is sent as "2", and id 1 is what onError passes to
        // showErrorToast.
        OkHttpUtils.post().url(new Method().GET_COMPLETED_ORDER).tag(this)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("pageNumber", "" + pageNumber)
                .addParams("queryStatus", "0")
                .addParams("orderStatus", "")
                .addParams("keyword", "")
                .addParams("startDate", "")
                .addParams("endDate", "")
                .id(1)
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
                        // The refresh indicator is closed before the success check, so it stops on
                        // both success and business failure; transport errors go to onError
                        // instead, which only shows the error.
                        view.closeListViewRefreshView();
                        if (response.isSuccess())
                        {
                            view.refreshListView(response);
                        }
                        else
                        {
                            if (response.getLoginFlag() == 0)
                            {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void postFilterCpmpleted(int pageNumber, String state, String content, String startTime, String endTime)
    {
        // Unlike the plain page, no queryStatus is sent, and the keyword and dates are passed as
        // given; the status title is first converted to its code by getStateCode.
        OkHttpUtils.post().url(new Method().GET_COMPLETED_ORDER)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("pageNumber", "" + pageNumber)
                .addParams("orderStatus", getStateCode(state))
                .addParams("keyword", content)
                .addParams("startDate", startTime)
                .addParams("endDate", endTime)
                .tag(this)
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
                            view.refreshFilterListView(response);
                        }
                        else
                        {
                            if (response.getLoginFlag() == 0)
                            {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 该接口不传完成状态描述，要传编码对象
     * 已完成的订单状态：fuwuwancheng,被退回：beituihui，已取消：yiquxiao 未评价：yiqueren，已评价：yipingjia 退款已受理：tuikuanyishouli ， 已退款：yituikuan 已作废：yizuofei
     *
     * @param stateTitle state
     * @return code
     */
    private String getStateCode(String stateTitle)
    {
        // Switching on a null title throws NullPointerException, so the caller must pass a
        // non-null title. Any title not listed falls to default and yields an empty code, the same
        // empty value the plain page sends for orderStatus. For example, "已取消" becomes "yiquxiao",
        // while an unknown title becomes "".
        switch (stateTitle)
        {
            case "完成服务":
                stateTitle = "fuwuwancheng";
                break;
            case "被退回":
                stateTitle = "beituihui";
                break;
            case "已取消":
                stateTitle = "yiquxiao";
                break;
            case "未评价":
                stateTitle = "yiqueren";
                break;
            case "已评价":
                stateTitle = "yipingjia";
                break;
            case "退款已受理":
                stateTitle = "tuikuanyishouli";
                break;
            case "已退款":
                stateTitle = "yituikuan";
                break;
            case "已作废":
                stateTitle = "yizuofei";
                break;
            default:
                stateTitle = "";
                break;
        }
        return stateTitle;
    }

}
