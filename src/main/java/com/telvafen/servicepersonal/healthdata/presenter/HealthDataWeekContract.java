/*
 * Declares the view and presenter pair for one customer's weekly health data. As in the month
 * contract, the view offers closeListViewRefreshView, and the presenter calls it after every reply
 * or error.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.HealthDataWeek;

import java.util.List;

public interface HealthDataWeekContract {

    interface View extends BaseView<Presenter> {

        void displayPrompt(String mes);

        void showListView();

        void showEmptyListView();

        void showErrorToast(Exception e);

        void closeListViewRefreshView();

        void refreshWeekListView(List<HealthDataWeek.WeekDateListBean> weekDateListBeans);

    }

    interface Presenter extends BasePresenter {

        void getHealthDataWeek(String id);

    }

}
