/*
 * Loads pages of order, emergency or task messages and marks single messages read, talking to the
 * server through OkHttpUtils form posts that carry the session token. Each list request parses the
 * JSON body with Gson into a MessageList. On success it updates the list shared with the view,
 * clearing it first when the page is 1, then tells the view to redraw. Each read request finds the
 * matching item in the given list, flags it read and reports it back. On any failed reply whose
 * login flag is 0, the view is sent to log in again and shown the server message.
 */
package com.telvafen.servicepersonal.message.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.MessageList;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息列表
 *
 */

public class MessageListPresenter implements MessageListContract.Presenter {

    /**
     * Screen the results are sent to. It is set once in the constructor.
     */
    private MessageListContract.View view;
    private String mToken;
    /**
     * The constructor replaces this initial ArrayList with the caller's list, so every clear and
     * addAll below changes the list the view itself displays.
     */
    private List<MessageList.ListBean> mList = new ArrayList<>();

    /**
     * Registers itself with the view before any request can run, so the view can call back into
     * this presenter right away.
     */
    public MessageListPresenter(String token, List<MessageList.ListBean> list,MessageListContract.View view) {
        this.mToken = token;
        this.view = view;
        this.mList = list;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     *  获取订单消息列表
     * @param pageNumber
     */
    private void getMessageListData(final String pageNumber) {
        // Request id 1 comes back in onError and is passed to showErrorToast, so the view can tell
        // which request failed.
        OkHttpUtils.post().url(new Method().GET_MESSAGE_LIST).id(1)
                .addParams("token",mToken)
                .addParams("pageNumber",pageNumber)
                .build().execute(new Callback<MessageList>() {
            @Override
            public MessageList parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once into a string here; it cannot be read a second time.
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,MessageList.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(MessageList response, int id) {
                // The pull-to-refresh indicator is closed on every reply, success or not.
                view.closeListViewRefreshView();
                if(response.isSuccess()){
                    // Page 1 means a fresh refresh, so old rows are dropped. Later pages, such as
                    // 2 or 3, are appended after the existing rows.
                    if(Integer.parseInt(pageNumber)==1){
                        mList.clear();
                    }
                    mList.addAll(response.getList());
                    view.refreshListView(response);
                }
                // A failure with login flag 0 sends the user to log in again and shows the server
                // message. A failure with any other flag gives no feedback here.
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }

    /**
     *  获取警情消息列表
     * @param pageNumber 页数
     */
    private void getEmergencyListData(final String pageNumber) {
        // Emergency list, request id 1; page handling is the same as for the order list.
        OkHttpUtils.post().url(new Method().GET_EMERGENCY_LIST).id(1)
                .addParams("token",mToken)
                .addParams("pageNumber",pageNumber)
                .build().execute(new Callback<MessageList>() {
            @Override
            public MessageList parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,MessageList.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(MessageList response, int id) {
                view.closeListViewRefreshView();
                if(response.isSuccess()){
                    if(Integer.parseInt(pageNumber)==1){
                        mList.clear();
                    }
                    mList.addAll(response.getList());
                    view.refreshListView(response);
                }
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }

    /**
     *  获取 定时任务推送的 信息
     * @param pageNumber 页数
     */
    private void getTaskMessage(final String pageNumber) {
        // The task list also uses request id 1, so list errors from all three kinds look the same
        // in showErrorToast.
        OkHttpUtils.post().url(new Method().GET_TASK_LIST).id(1)
                .addParams("token",mToken)
                .addParams("pageNumber",pageNumber)
                .build().execute(new Callback<MessageList>() {
            @Override
            public MessageList parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,MessageList.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(MessageList response, int id) {
                view.closeListViewRefreshView();
                if(response.isSuccess()){
                    if(Integer.parseInt(pageNumber)==1){
                        mList.clear();
                    }
                    mList.addAll(response.getList());
                    view.refreshListView(response);
                }
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }

    /**
     *  阅读订单消息
     * @param list   列表
     * @param messageId    消息id
     */
    private void readMessage(final List<MessageList.ListBean> list,final String messageId) {
        // Marking an order message read uses request id 2; the emergency and task read calls below
        // both use 4.
        OkHttpUtils.post().url(new Method().READ_MESSAGE).id(2)
                .addParams("token",mToken)
                .addParams("messageId",messageId)
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(Result response, int id) {
                if(response.isSuccess()){
                    //阅读了之后，就更新订阅消息
                    for(MessageList.ListBean item:list){
                        // The message id travels as a string and is parsed back into a number for
                        // each item it is compared with. Every item whose id matches is flagged
                        // read and sent to the view.
                        if(Long.valueOf(messageId)==item.getId()){
                            item.setRead(true);
                            view.readMsgSuccess(item);
                        }
                    }
                }
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }

    /**
     *  阅读警情消息
     * @param list   列表
     * @param messageId    消息id
     */
    private void readEmergencyMessage(final List<MessageList.ListBean> list,final String messageId) {
        // Same flow as readMessage, only with the emergency read endpoint and request id 4.
        OkHttpUtils.post().url(new Method().READ_EMERGENCY_MESSAGE).id(4)
                .addParams("token",mToken)
                .addParams("messageId",messageId)
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(Result response, int id) {
                if(response.isSuccess()){
                    //阅读了之后，就更新订阅消息
                    for(MessageList.ListBean item:list){
                        if(Long.valueOf(messageId)==item.getId()){
                            item.setRead(true);
                            view.readMsgSuccess(item);
                        }
                    }
                }
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }

    /**
     *  阅读 定时任务推送的 消息
     * @param list   列表
     * @param messageId   消息id
     */
    private void readTaskMessage(final List<MessageList.ListBean> list, final String messageId) {
        // Same flow as readMessage, with the task read endpoint and request id 4, the same id as
        // the emergency read.
        OkHttpUtils.post().url(new Method().READ_TASK_MESSAGE).id(4)
                .addParams("token",mToken)
                .addParams("messageId",messageId)
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string,Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorToast(e,id);
            }

            @Override
            public void onResponse(Result response, int id) {
                if(response.isSuccess()){
                    //阅读了之后，就更新订阅消息
                    for(MessageList.ListBean item:list){
                        if(Long.valueOf(messageId)==item.getId()){
                            item.setRead(true);
                            view.readMsgSuccess(item);
                        }
                    }
                }
                if(!response.isSuccess()&&response.getLoginFlag()==0){
                    view.loginAgain();
                    view.displayPrompt(response.getMessage());
                }
            }
        });
    }


    @Override
    public void onRefreshOrderMessage(int pageNumber) {
        // The page number is sent as a form field, so it is turned into a string here. The
        // callback later parses it back to check for page 1.
        getMessageListData(String.valueOf(pageNumber));
    }

    @Override
    public void onRefreshEmergencyMessage(int pageNumber) {
        getEmergencyListData(String.valueOf(pageNumber));
    }

    @Override
    public void onRefreshTaskMessage(int pageNumber) {
        getTaskMessage(String.valueOf(pageNumber));
    }

    /**
     * Chooses the read endpoint by comparing the type with the contract constants. A type that
     * matches none of them sends no request. A null type throws, because equals is called on it.
     */
    @Override
    public void readMessageDetails(List<MessageList.ListBean> list, long messageId,String messageType) {
        if(messageType.equals(MessageListContract.ORDER_MESSAGE)){
            readMessage(list,String.valueOf(messageId));
        }else if(messageType.equals(MessageListContract.EMERGENCY_MESSAGE)){
            readEmergencyMessage(list,String.valueOf(messageId));
        }else if (messageType.equals(MessageListContract.TASK_MESSAGE)){
            readTaskMessage(list,String.valueOf(messageId));
        }

    }
}
