/*
 * Defines the visit statistics screen. The presenter offers one paged query per period (week,
 * month, year), and the view receives rows as string arrays of period name, visit total and signed
 * ratio, plus the server's total size.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

import java.util.List;

public interface StatisticsContract {

    interface Presenter extends BasePresenter {

        void getStatisticsListWeek(int page);

        void getStatisticsListMonth(int page);

        void getStatisticsListYear(int page);
    }

    interface View extends BaseView<Presenter> {

        void showList(List<String[]> list, int totalSize);

        void noData();

        void displayPrompt(String message);

        void showErrorToast(Exception e);

        void showLoadingView();

        void closeLoaddingView();

        void finishActivity();
    }
}
