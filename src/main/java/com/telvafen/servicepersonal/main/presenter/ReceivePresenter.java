package com.telvafen.servicepersonal.main.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.bean.SendListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for the receive-order list. It appends fetched pages into the list handed in by the
 * caller and forwards accept, refuse and accept-order switch requests.
 */
public class ReceivePresenter implements ReceiveContract.Presenter {
    private ReceiveContract.View view;
    private List<SendListEntity.SendList> mList = new ArrayList<SendListEntity.SendList>();
    private String mToken;

    public ReceivePresenter(String token, List<SendListEntity.SendList> list, ReceiveContract.View view) {
        this.mToken = token;
        this.view = view;
        // The field now refers to the caller's list, so items added here appear in that same list.
        this.mList = list;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    public void postReceiveOrder(final int pageNumber) {
        OkHttpUtils.post()
                .url(new Method().SEND_LIST)
                .id(1)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("pageNumber", pageNumber + "")
                .build()
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .connTimeOut(100000)
                .execute(new Callback<SendListEntity>() {
                    @Override
                    public SendListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, SendListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(SendListEntity response, int id) {
                        // 关闭刷新动画
                        view.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            // msgNumber may not exist yet, so the accept count is stored only when
                            // it does.
                            if (null != BaseApplication.msgNumber) {
                                BaseApplication.msgNumber.setAcceptCount(response.getAcceptCount());
                            }
                            // Each successful page is appended. This class never clears the list.
                            mList.addAll(response.getList());
                            view.refreshListView(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                // 登陆信息错误
                                view.loginAgain();
                            }
                            // 服务端错误提示
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    public void postAccept(String orderNumber, final String serveTime) {
        // Accept and refuse use GET and take the token from BaseApplication instead of the one
        // passed to the constructor.
        OkHttpUtils.get()
                .url(new Method().ACCEPT_SERVE_ORDER)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (!response.isSuccess()) {
                            if (response.getLoginFlag() == 0) {
                                // 登陆异常
                                view.loginAgain();
                            }
                        }
                        // The view receives the result whether or not the server reported success,
                        // so it has to check isSuccess itself. The prompt is shown in every case.
                        view.acceptOrderSuccess(response, serveTime);
                        view.displayPrompt(response.getMessage());
                    }
                });

    }

    public void postRefuse(String orderNumber) {
        OkHttpUtils.get()
                .url(new Method().REFUSE_SERVE_ORDER)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("orderNumber", orderNumber)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        // Only a successful refusal triggers refreshOrder. refuseOrderSuccess and
                        // the prompt follow in every case.
                        if (response.isSuccess()) {
                            view.refreshOrder();
                        }
                        if (!response.isSuccess()) {
                            if (response.getLoginFlag() == 0) {
                                // 登陆异常
                                view.loginAgain();
                            }
                        }
                        view.refuseOrderSuccess(response);
                        view.displayPrompt(response.getMessage());
                    }
                });
    }

    @Override
    public void whetherAcceptOrder(boolean acceptOrder) {
        OkHttpUtils.get()
                .url(new Method().WHETHER_ACCEPT_ORDER)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("acceptOrder", acceptOrder ? "1" : "0")
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 网络错误
                        view.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        // Whatever the outcome, the server message is shown. loginFlag 0 also asks
                        // for a new login.
                        if (!response.isSuccess()) {
                            if (response.getLoginFlag() == 0) {
                                // 登陆异常
                                view.loginAgain();
                            }
                        }
                        view.displayPrompt(response.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh(int pageNumber) {
        // onRefresh, acceptOrder and refuseOrder only forward to the post methods, which hold the
        // request code.
        postReceiveOrder(pageNumber);
    }

    @Override
    public void acceptOrder(String orderNumber, String serveTime) {
        postAccept(orderNumber, serveTime);
    }

    @Override
    public void refuseOrder(String orderNumber) {
        postRefuse(orderNumber);
    }

}
