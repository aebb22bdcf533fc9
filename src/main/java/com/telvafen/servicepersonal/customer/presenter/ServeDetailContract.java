/*
 * Declares the view and presenter pair for one order's service detail, loaded by order id and
 * delivered as an OrderSelfEntity, or reported as an error toast or a prompt.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.OrderSelfEntity;

public interface ServeDetailContract {
    interface ServeDetailView extends BaseView<Presenter> {
        void success(OrderSelfEntity entity);

        void showErrorToast(Exception e);

        void displayPrompt(String message);

    }

    interface Presenter extends BasePresenter {
        void getServeDetail(String orderId);

    }
}
