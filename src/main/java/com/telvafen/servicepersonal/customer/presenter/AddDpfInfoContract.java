package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

import java.util.LinkedHashMap;

public interface AddDpfInfoContract {

    interface View extends BaseView<Presenter> {
        void success();

        void showErrorToast(Exception e);

        void displayPrompt(String message);

    }

    interface Presenter extends BasePresenter {
        /**
         * Parameters arrive as a LinkedHashMap, so iterating them follows the order the caller
         * inserted them.
         */
        void saveData(LinkedHashMap<String, String> params);

    }
}
