/*
 * Declares the view and presenter pair for a customer's detail screen, covering loading the
 * details and collecting or cancelling the collection of that customer.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;

public interface CustomerInfoContract {

    interface View extends BaseView<Presenter> {

        void setProgress(boolean visibility);

        void showErrorToast(Exception e);

        void displayPrompt(String message);

        void setCustomreInfo(CustomerDetailEntity customer);

        /**
         * Called with true after a successful collect and false after a successful cancel, so the
         * view can redraw the collection state.
         */
        void setCollection(boolean isCollection);

    }

    interface Presenter extends BasePresenter {
        void postCustomerInfo(String customerId);

        void collection(String customerId);

        void cancelCollection(String customerId);
    }
}
