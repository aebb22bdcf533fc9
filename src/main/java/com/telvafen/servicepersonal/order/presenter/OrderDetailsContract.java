/*
 * Declares the view and presenter pair for the order details screen. The presenter loads the
 * details, refuses an order, starts service either from a location and order number or from a
 * prepared parameter map, changes the service work number, and deletes an order's voice recording.
 * The view receives each result, shows or hides a loading dialog, and reports errors or prompts.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.OrderDetailsEntity;
import com.telvafen.servicepersonal.bean.Result;

import java.util.LinkedHashMap;

public interface OrderDetailsContract
{
    interface View extends BaseView<Presenter>
    {
        void successResult(OrderDetailsEntity bean);

        void refuseResult(Result result);

        void orderStartResult(Result result);

        void postChangeWorkNoSuccess(String workNo);

        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void showErrorToast(Exception e, int id);

        void displayPrompt(String s);
    }

    interface Presenter extends BasePresenter
    {
        void getOrderDetails(String orderNumber, String customerId);

        void postRefuseOrder(String orderNumber);

        void postOrderStartServce(String location, String orderNumber);

        void postOrderStartServce(LinkedHashMap<String, String> param);

        void postChangeWorkNo(String workNo, String orderNumber);

        void delServeOrderVoice(final String orderNumber, final int id, final String customerId);
    }
}
