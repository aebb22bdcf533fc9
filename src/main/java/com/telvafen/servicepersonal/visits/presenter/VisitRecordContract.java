/*
 * Defines the visit record list screen. The presenter loads one page filtered by inType and
 * customerId. For the first page the view is reset with initListViewData, and then it receives the
 * records and the total count.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.VisitRecord;

import java.util.List;

public interface VisitRecordContract {
    interface View extends BaseView<Presenter> {
        void showErrorToast(Exception e, int id);

        void refreshListView(List<VisitRecord.Record> visitList, int count);

        void closeListViewRefreshView();

        void initListViewData();

        void displayPrompt(String message);

    }

    interface Presenter extends BasePresenter {
        void getVisitRecord(int pageNumber, int pageSize, int inType, long customerId);
    }
}
