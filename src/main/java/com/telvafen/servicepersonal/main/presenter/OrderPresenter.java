/*
 * Fetches order data for a chosen date and pushes it into the order view. postReceiveOrder asks
 * for calendar point data, and postCalendarOrder asks for the order list of that date, filtered by
 * a type given as currentPosition. Both post the token and date, parse the JSON body with Gson,
 * and answer the view from the callback. On any parsed reply, success or server failure, the
 * refresh animation is closed first, while a network error only shows a toast. start() loads
 * nothing, so the view must call these methods itself.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.google.gson.Gson;
import com.necer.ncalendar.calendar.CalendarPointEntity;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderPresenter implements OrderContract.Presenter {
    private OrderContract.View mView;
    private String mToken;

    public OrderPresenter(String token, OrderContract.View mainView) {
        this.mToken = token;
        this.mView = mainView;
        mainView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 接单，请求服务点状态
     */
    @Override
    public void postReceiveOrder(final String currentDate) {
        OkHttpUtils.post()
                .url(new Method().GET_CALENDAR_POINT)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("date", currentDate)
                .build()
                .execute(new Callback<CalendarPointEntity>() {
                    @Override
                    public CalendarPointEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // Anything thrown while reading or parsing the body here ends in onError
                        // rather than onResponse.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, CalendarPointEntity.class);
                    }

                    /**
                     * 网络错误
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(CalendarPointEntity response, int id) {
                        // 关闭刷新动画
                        mView.closeListViewRefreshView();
                        if (response.getSuccess()) {
                            // 请求成功
                            mView.updateView(response, currentDate);
                        } else {
                            // With loginFlag 0 the view is asked to log in again and still gets
                            // the server message; otherwise only the message is shown.
                            if (response.getLoginFlag() == 0) {
                                // 登陆信息错误
                                mView.loginAgain();
                            }
                            // 服务端错误提示
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 接单，请求日历中服务列表
     */
    @Override
    public void postCalendarOrder(final String currentDate, int currentPosition) {
        OkHttpUtils.post()
                .url(new Method().GET_CALENDAR_LIST)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("date", currentDate)
                .addParams("type", currentPosition + "")
                .build()
                .execute(new Callback<CalendarSearchEntity>() {
                    @Override
                    public CalendarSearchEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, CalendarSearchEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(CalendarSearchEntity response, int id) {
                        // Closed before the success check, so the refresh animation stops for
                        // server failures as well as for successful replies.
                        mView.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            mView.updateListView(response, currentDate);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                // 登陆信息错误
                                mView.loginAgain();
                            }
                            // 服务端错误提示
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

}
