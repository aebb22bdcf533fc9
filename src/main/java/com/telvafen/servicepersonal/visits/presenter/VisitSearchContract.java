/*
 * Defines the two sides of the visit search: the view asks getVisitRecord for one page filtered by
 * customer name, date range and visit method, and the presenter answers through the View
 * callbacks.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.VisitRecord;

import java.util.List;

public interface VisitSearchContract {

    public interface View extends BaseView<Presenter> {
        void initListViewData();

        void refreshListView(List<VisitRecord.Record> mList, int searchNum);

        void closeListViewRefreshView();

        void showErrorToast(Exception e);

        void displayPrompt(String prompt);
    }

    public interface Presenter extends BasePresenter {
        void getVisitRecord(int pageNumber, int pageSize, String customerName, String startDate, String endDate, String serveType);
    }
}
