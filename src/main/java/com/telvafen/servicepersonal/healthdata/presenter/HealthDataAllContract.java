/*
 * Declares the view and presenter pair for listing all of one customer's health records. The
 * presenter fetches by customer id, then drives the view through these callbacks to show a filled
 * list, an empty state, an error or a prompt.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.HealthDataAll;

import java.util.List;

public interface HealthDataAllContract {

    interface View extends BaseView<Presenter> {

        void displayPrompt(String mes);

        void showListView();

        void showEmptyListView();

        void showErrorToast(Exception e);

        void refreshAllListView(List<HealthDataAll.DateList> dateLists);

    }

    interface Presenter extends BasePresenter {

        void getHealthDataAll(String id);

    }

}
