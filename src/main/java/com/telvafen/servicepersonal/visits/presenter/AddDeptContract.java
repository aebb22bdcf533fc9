/*
 * Pairs the department screen with the presenter that posts a department query. The presenter
 * drives the loading state, errors and prompts on the view, and hands the parsed CompanyMailBean
 * to updateInterface when the server reports success.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.CompanyMailBean;

public interface AddDeptContract {
    interface View extends BaseView<Presenter> {

        void updateInterface(CompanyMailBean companyMailBean);

        void closeLoaddingView();

        void showLoadingView();

        void showErrorToast(Exception e);


        void displayPrompt(String message);

    }

    interface Presenter extends BasePresenter {
        void postDeptData(String visbleType, String depId, String depName);
    }
}
