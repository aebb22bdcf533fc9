/*
 * Pairs a presenter whose start performs the action with a view that shows loading, prompts and
 * errors, and reacts to a finished sign-out.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

/**
 * 设置的契约类
 */

public interface SettingContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void closeLoaddingView();

        void displayPrompt(String prompt);

        void signOutSuccess();

        void showErrorToast(Exception e);
    }
}
