/*
 * Contract for the main screen: the presenter fetches user information and message counts, and the
 * view receives each of them along with request errors and server prompts.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.MessageNumber;

public interface MainContract {

    interface View extends BaseView<Presenter> {
        void showErrorToast(Exception e);

        void displayPrompt(String msg);

        void refreshUserInformation(Information.EntityBean estate);

        void refreshUserMsgNumber(MessageNumber messageNumber);
    }

    interface Presenter extends BasePresenter {

    }
}
