/*
 * Contract for the message-type list: the view stops its refresh indicator and shows the loaded
 * list, request errors or server prompts.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.MessageType;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e);
        void closeListViewRefreshView();
        void refreshListView(List<MessageType.ListBean> list);

        void displayPrompt(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
