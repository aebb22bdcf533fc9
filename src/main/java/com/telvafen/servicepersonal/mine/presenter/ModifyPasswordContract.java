/*
 * Declares the presenter and view pair for a password change: the presenter takes the old and new
 * password, and the view shows loading, prompts and errors, and closes its screen.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

/**
 * 修改密码的契约类
 */

public interface ModifyPasswordContract {

    interface Presenter extends BasePresenter {

        void modifyPassword(String oldPassword, String newPassword);
    }

    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void closeLoaddingView();

        void displayPrompt(String prompt);

        void finishActivity();

        void showErrorToast(Exception e);
    }
}
