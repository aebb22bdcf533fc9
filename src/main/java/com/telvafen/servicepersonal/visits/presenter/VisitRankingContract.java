/*
 * Defines the visit ranking screen. The presenter requests rankings for a type, and the view gets
 * the whole parsed entity back with that type, or an error toast carrying the request id.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.VisitRankingEntity;

public interface VisitRankingContract {
    interface View extends BaseView<Presenter> {
        void showErrorToast(Exception e, int id);

        void refreshListView(VisitRankingEntity visitRankingEntity, String type);

        void closeListViewRefreshView();

        void initListViewData();

        void displayPrompt(String message);

    }

    interface Presenter extends BasePresenter {
        void getRankingData(String type);
    }
}
