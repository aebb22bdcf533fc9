/*
 * Declares the view and presenter pair for one customer's health data over a chosen month. Unlike
 * the full-list contract, the view also has closeListViewRefreshView, which the presenter calls
 * after every reply and every error.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.HealthDataMonth;

import java.util.List;

public interface HealthDataMonthContract {

    interface View extends BaseView<Presenter> {

        void displayPrompt(String mes);

        void showListView();

        void showEmptyListView();

        void showErrorToast(Exception e);

        void closeListViewRefreshView();

        void refreshMonthListView(List<HealthDataMonth.DataListBean> dataListBeans);

    }

    interface Presenter extends BasePresenter {

        void getHealthDataMonth(String id, String time);

    }

}
