/*
 * Declares the presenter and view for searching an equipment card by keyword and listing a
 * customer's equipment. Each success callback gets the items together with a count.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.EquipmentCardBean;
import com.telvafen.servicepersonal.bean.EquipmentResult;

import java.util.List;

public interface SearchContract {
    interface BaseSearchCardPresenter extends BasePresenter{

        void searchCard(String keyWord);
        void searchEquipment(String customerId);
    }

    interface SearchCardView extends BaseView<BaseSearchCardPresenter> {

        /**
         * For a card search the list holds the single returned entity and count is 1.
         */
        void searchSuccess(List<EquipmentCardBean.EntityBean>list,int count);
        /**
         * count is the size of the list returned by the server.
         */
        void searchDeviceSuccess(List<EquipmentResult.ListBean>list,int count);
        void showErrorToast(Exception e);
        void displayPrompt(String message);

    }



}
