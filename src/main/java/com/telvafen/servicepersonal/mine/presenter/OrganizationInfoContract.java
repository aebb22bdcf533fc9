/*
 * Pairs a presenter with no methods of its own, driven by start, with a view that shows progress,
 * redraws after loading, prompts and reports errors.
 */
package com.telvafen.servicepersonal.mine.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

/**
 * 单位信息的契约类
 */

public interface OrganizationInfoContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void showProgress();

        void closeProgress();

        void refreshView();

        void displayPrompt(String prompt);

        void showErrorToast(Exception e);
    }
}
