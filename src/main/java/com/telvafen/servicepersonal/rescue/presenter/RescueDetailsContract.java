/*
 * Declares both sides of the rescue details screen. The presenter loads one task by id for the
 * unexecuted, uncompleted or completed state. The view gets the matching entity through one of
 * three setters, or an error with its state code, or a prompt.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.RescueDetails;

/**
 * 救助详情的契约类
 */
public interface RescueDetailsContract {

    interface Presenter extends BasePresenter {
        // 未执行详情
        void getUnexecutedDetailsData(int id);

        // 未完成（无法执行）详情
        void getUncompleteDetailsdData(int id);

        // 已完成详情
        void getCompletedDetailsData(int id);
    }

    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e, int which);

        void displayPrompt(String content);

        void setUnexecutedView(RescueDetails.EntityBean rescueDetails);

        void setUncompletedView(RescueDetails.EntityBean rescueDetails);

        void setCompletedView(RescueDetails.EntityBean rescueDetails);
    }
}
