package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CovergeEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;

public interface AllCustomerContract {

    interface View extends BaseView<Presenter> {

        void refreshListView(CustomerListEntity entity);


        /**
         * Overload for the coverage list. Which one runs depends on the request that produced the
         * result.
         */
        void refreshListView(CovergeEntity entity);

        void closeListViewRefreshView();

        void showErrorToast(Exception e);

        void displayPrompt(String message);
    }

    interface Presenter extends BasePresenter {
        void postServeObjectList(int pageNumber, String orgRegionCode, String coverageType, String sortType, String url);

        void onRefresh(int pageNumber);

    }
}
