/*
 * Declares both sides of the rescue execute / cannot-execute editing screen. The presenter submits
 * form fields or asks for the server time. The view receives the time, a close-with-message, an
 * error with its request id, or a prompt text.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;

import java.util.LinkedHashMap;

/**
 * 救助执行 / 无法执行编辑的契约类
 */
public interface EditRescueContract {

    interface Presenter extends BasePresenter {
        // 提交执行内容
        void postRescueExecuteData(LinkedHashMap<String, String> param);

        // 提交无法执行原因
        void postRescueUnableExecuteData(LinkedHashMap<String, String> param);

        // 获取服务器时间（水印用）
        void getServeTime();
    }

    interface View extends BaseView<Presenter> {

        void getTimeSuccess(String time);

        void finishCurrentActivity(String message);

        void showErrorToast(Exception e, int type);

        void displayPrompt(String message);
    }
}
