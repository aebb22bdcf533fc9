/*
 * Loads the list of message types with one POST using the global token when start is called, and
 * passes the list to the view. The constructor registers this presenter with the view through
 * setPresenter. The read, write and connect timeouts are each set to 100000 for this request.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.MessageType;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.LogUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View mView;

    public MessagePresenter(MessageContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        getMessageType();
    }

    /**
     * 获取消息类型数组
     */
    private void getMessageType() {
        OkHttpUtils
                .post()
                .url(new Method().MESSAGE_TYPE)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .build()
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .connTimeOut(100000)
                .execute(new Callback<MessageType>() {
                    @Override
                    public MessageType parseNetworkResponse(Response response, int i) throws Exception {
                        String result = response.body().string();
                        // The raw body is written through LogUtils.logError before Gson parses it.
                        LogUtils.logError(result);
                        return new Gson().fromJson(result, MessageType.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Both callbacks stop the refresh indicator first, so it ends whether the
                        // request fails, succeeds or returns a server error.
                        mView.closeListViewRefreshView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(MessageType messageType, int i) {
                        mView.closeListViewRefreshView();
                        if (messageType.isSuccess()) {
                            mView.refreshListView(messageType.getList());
                        } else {
                            // When loginFlag is 0, both loginAgain and the prompt are called.
                            if (messageType.getLoginFlag() == 0)
                                mView.loginAgain();
                            mView.displayPrompt(messageType.getMessage());
                        }
                    }
                });
    }


}
