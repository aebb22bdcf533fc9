/*
 * Defines how the waiting-visit screen and its presenter talk. The presenter fetches type filters
 * and paged visit lists. It then calls back into the view with results, empty states, prompts, and
 * completion signals for refresh and load-more.
 */
package com.telvafen.servicepersonal.waitforvisit.presenters;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.OldPeopleType;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerEntity;

import java.util.List;

public interface WaitVisitContract {
    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e,int code);

        void displayPrompt(String prompt);

        void showSuccess(List<OldPeopleType.ListBean> list);

        void showResultEmpty();

        /**
         * Gets one sorted page with the response's total count and search count, in that order.
         */
        void refreshListView(List<WaitVisitCustomerEntity.OldPeoplelist> list,int totalNum,int originNum);

        void clearListData();

        void showFilterResultEmpty();

        void onLoadComplete();

        void onRefreshComplete();

        void onRefreshFailue();

    }


    interface Presenter extends BasePresenter {

        /**
         * number is the page number; with page 1 the presenter clears the view's rows before
         * passing on the new page.
         */
        void getWaitVisitList(String orgIds,String type,String isPerson,String oldPeopleTypeCodeStr,int number);

        void getOldPeopleType(String orgIds);
    }
}
