/*
 * Defines the visit-total screen. AmountPresenter loads the totals once and fills showAmountData
 * with four ready-made strings, or calls noData on failures other than an expired login.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

public interface AmountContract {

    interface View extends BaseView<Presenter> {

        /**
         * fristTime arrives with a fixed suffix already appended by AmountPresenter.
         */
        void showAmountData(String fristTime,
                            String totalSize,
                            String dayVisitCount,
                            String customerCoun);

        void noData();

        void displayPrompt(String message);

        void showErrorToast(Exception e);

        void showLoadingView();

        void closeLoaddingView();

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void postVisitAmount();
    }
}
