/*
 * Declares the calls between the order-receiving screen and its presenter. Paged refresh,
 * accepting or refusing an order, and switching acceptance on or off go to the presenter, while
 * list data, accept and refuse results, prompts and errors come back to the view.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.bean.SendListEntity;

public interface ReceiveContract {
    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e, int id);

        void closeListViewRefreshView();

        void refreshListView(SendListEntity response);

        void displayPrompt(String message);

        void refreshOrder();

        void refuseOrderSuccess(Result response);

        void acceptOrderSuccess(Result response, String serveTime);
    }

    interface Presenter extends BasePresenter {

        void onRefresh(int pageNumber);

        void acceptOrder(String orderId, String serveTime);

        void refuseOrder(String orderId);

        void whetherAcceptOrder(boolean isChecked);
    }
}
