/*
 * Contract for the personal-info screen: the view takes user information through
 * setUserInformation and shows errors and prompts, and the presenter adds nothing beyond
 * BasePresenter.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.Information;

public interface MineContract {

    interface View extends BaseView<Presenter> {
        void showErrorToast(Exception e);
        void displayPrompt(String msg);

        void setUserInformation(Information.EntityBean info);
    }

    interface Presenter extends BasePresenter {

    }
}
