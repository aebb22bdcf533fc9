/*
 * Declares the calls between the order calendar screen and its presenter. The presenter posts
 * date-based queries, and the view gets back calendar points, list results, error toasts, prompts
 * and a signal to stop its refresh animation.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.necer.ncalendar.calendar.CalendarPointEntity;
import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;

public interface OrderContract {
    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e, int id);

        void closeListViewRefreshView();

        void updateView(CalendarPointEntity response, String currentDate);

        void updateListView(CalendarSearchEntity response, String currentDate);

        void displayPrompt(String message);
    }

    interface Presenter extends BasePresenter {

        void postReceiveOrder(String currentDate);

        void postCalendarOrder(String currentDate, int currentPosition);
    }
}
