/*
 * Contract for the permission screen: the presenter loads permission entries, and the view
 * receives the grouped result, request errors and server prompts.
 */
package com.telvafen.servicepersonal.main.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.PermissionList;

import java.util.List;

public interface ApplicationContract {

    interface View extends BaseView<Presenter> {

        void showErrorToast(Exception e);

        void refreshRecyclerView(List<PermissionList> permissionList);

        void displayPrompt(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
