/*
 * Declares the view and presenter pair for the completed-orders list. The presenter loads a plain
 * page or a filtered page, and the view closes its pull-to-refresh, redraws the list, or shows a
 * message or an error.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;

public interface OrderCompletedContract
{
    interface OrderView extends BaseView<Presenter>
    {

        void showErrorToast(Exception e, int id);

        void closeListViewRefreshView();

        void refreshListView(OrderNotCompletedEntity data);

        void displayPrompt(String message);

        void refreshFilterListView(OrderNotCompletedEntity orderEntity);
    }

    interface Presenter extends BasePresenter
    {
        void postOrderCompleted(int pageNumber);

        void postFilterCpmpleted(int pageNumber, String state, String content, String startTime, String endTime);
    }
}
