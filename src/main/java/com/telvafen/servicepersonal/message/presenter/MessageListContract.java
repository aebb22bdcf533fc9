/*
 * Defines the contract between the message list screen and its presenter. Three string constants
 * name the message kinds and select which read endpoint is called. The presenter loads pages and
 * marks messages read, and the view shows results, refresh state and errors.
 */
package com.telvafen.servicepersonal.message.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.MessageList;

import java.util.List;

/**
 * 消息列表页
 *
 */

public interface MessageListContract {
    /**
     * These three values are the only ones readMessageDetails accepts as its type argument. Any
     * other string makes that call do nothing.
     */
    String ORDER_MESSAGE ="sellerdingdanxiaoxi";//   订单消息
    String EMERGENCY_MESSAGE ="emergencyxiaoxi";//   警情消息
    String TASK_MESSAGE ="saturationtaskxiaoxi";// 定时任务消息推送
    interface Presenter extends BasePresenter{


        /**
         *  刷新订单消息
         * @param pageNumber
         */
        void onRefreshOrderMessage(int pageNumber);

        /**
         *  刷新警情消息
         * @param pageNumber
         */
        void onRefreshEmergencyMessage(int pageNumber);

        /**
         * Loads one page of scheduled task messages, the same way the order and emergency
         * refreshes load theirs.
         */
        void onRefreshTaskMessage(int pageNumber);

        /**
         *  阅读消息
         * @param list
         * @param messageId
         * @param dataType
         */
        void readMessageDetails(List<MessageList.ListBean> list, long messageId,String dataType);
    }

    interface View extends BaseView<Presenter>{

        /**
         * Receives the whole parsed response. By the time this is called, the presenter has
         * already changed the shared list.
         */
        void refreshListView(MessageList data);

        /**
         *  阅读消息成功
         * @param item
         */
        void readMsgSuccess(MessageList.ListBean item);

        /**
         *  关闭listview 刷新控件的状态
         */
        void closeListViewRefreshView();

        /**
         *  显示错误提示
         * @param e
         * @param connectionStatus  请求id
         */
        void showErrorToast(Exception e,int connectionStatus);
        void displayPrompt(String msg);
    }
}
