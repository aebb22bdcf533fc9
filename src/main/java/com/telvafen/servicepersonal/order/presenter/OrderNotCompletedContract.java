/*
 * Pairs a presenter that loads one page of uncompleted orders by number with a view that closes
 * its refresh indicator, redraws the list, or shows a message or error.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;

public interface OrderNotCompletedContract
{
    interface View extends BaseView<Presenter>
    {

        void showErrorToast(Exception e, int id);

        void closeListViewRefreshView();

        void refreshListView(OrderNotCompletedEntity data);

        void displayPrompt(String message);
    }

    interface Presenter extends BasePresenter
    {
        void postOrderNotCompleted(int pageNumber);
    }
}
