/*
 * Declares the sign-in exchange. The presenter takes credentials, a push registration id and
 * coordinates. The view receives success together with the entered username and password, or
 * failure, a prompt or a transport error.
 */
package com.telvafen.servicepersonal.login.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.SignInEntity;

public interface SignContract {

    interface View extends BaseView<Presenter> {

        void signInSuccess(SignInEntity entity,String username,String password);
        void signInFailure(SignInEntity entity);
        void displayPrompt(String msg);
        void showErrorToast(Exception e);

    }

    interface Presenter extends BasePresenter {
        void signIn(String username, String password,String registrationId,String longitude,String latitude);
    }
}
