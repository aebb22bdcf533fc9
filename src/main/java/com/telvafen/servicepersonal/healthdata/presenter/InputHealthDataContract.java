/*
 * Declares the view and presenter pair for submitting one customer's reading of high and low blood
 * pressure, heart rate and measurement time. The view exposes a progress switch, a plain toast,
 * prompts, and submitSuccess, which receives the parsed server reply.
 */
package com.telvafen.servicepersonal.healthdata.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.InputHealthDataEntity;

public interface InputHealthDataContract {

    interface View extends BaseView<InputHealthDataContract.Presenter> {

        void displayPrompt(String mes);

        void showErrorToast(Exception e);

        void Toast(String mes);

        void setProgress(boolean flag);

        void submitSuccess(InputHealthDataEntity response);

    }

    interface Presenter extends BasePresenter {

        void submit(String customerId, String highPressure, String lowPressure, String heartRate, String measureTime);

    }

}
