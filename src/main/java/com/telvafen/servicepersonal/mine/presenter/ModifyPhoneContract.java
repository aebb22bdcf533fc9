/*
 * Declares the presenter and view pair for changing a phone number: the presenter takes the new
 * number, and the view shows loading, prompts and errors, and closes its screen.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

/**
 * 修改手机号的契约类
 */

public interface ModifyPhoneContract {

    interface Presenter extends BasePresenter {

        void modifyPhoneNumber(String phoneNumber);
    }

    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void closeLoaddingView();

        void displayPrompt(String prompt);

        void finishActivity();

        void showErrorToast(Exception e);
    }
}
