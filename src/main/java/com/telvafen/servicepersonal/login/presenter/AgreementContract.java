/*
 * Pairs a view that shows agreement content, errors and prompts with a presenter whose getData
 * call fetches that content.
 */
package com.telvafen.servicepersonal.login.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

public interface AgreementContract {

    interface View extends BaseView<Presenter> {
        void success(String content, String title);
        void showErrorToast(Exception e);
        void displayPrompt(String msg);
    }

    interface Presenter extends BasePresenter {
        void getData();
    }
}
