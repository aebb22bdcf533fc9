/*
 * Declares the view and presenter pair for the money screen. The presenter posts a fee
 * calculation, fetches the server time and fetches the payment state for an order, and it reports
 * each outcome back through the view's callbacks.
 */
package com.telvafen.servicepersonal.order.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.AmountStateEntity;

import java.util.LinkedHashMap;
import java.util.List;

public interface MoneyContract
{
    interface View extends BaseView<Presenter>
    {
        void showErrorToast(Exception e, int id);

        void cloesActivity();

        void displayPrompt(String message);

        void getTimeSuccess(String time);

        void getPayStateSuccess(List<AmountStateEntity.ListBean> data);
    }
    interface Presenter extends BasePresenter
    {
        void postCalculateMoney(LinkedHashMap<String, String> param);

        void getServeTime();

        void getPayBeyondType(String orderNumber);

    }
}
