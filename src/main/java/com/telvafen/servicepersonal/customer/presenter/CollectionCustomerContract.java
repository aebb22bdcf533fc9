/*
 * Declares the view and presenter pair for a paged list of collected customers. The presenter is
 * driven only by onRefresh with a page number.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CustomerListEntity;

public interface CollectionCustomerContract {

    interface View extends BaseView<Presenter> {

        void refreshListView(CustomerListEntity entity);

        void closeListViewRefreshView();

        void showErrorToast(Exception e);

        void displayPrompt(String message);
    }

    interface Presenter extends BasePresenter {        void onRefresh(int pageNumber);

    }
}
