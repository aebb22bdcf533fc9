/*
 * Declares the view and presenter pair for listing, saving and deleting a customer's devices. The
 * presenter sends the requests and reports each outcome back through the view's callbacks.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.DeviceListEntity;

public interface AddDeviceContract {
    interface View extends BaseView<Presenter> {
        void refreshListView(DeviceListEntity entity);

        void showErrorToast(Exception e);

        void displayPrompt(String message);

        /**
         * Receives the boolean that was passed to saveDevice or delectDevice in
         * AddDevicePresenter, so one callback can serve both actions.
         */
        void success(boolean delect);
    }

    interface Presenter extends BasePresenter {

        void getDeviceInfo(String customerId);

        void saveDevice(String customerID, String cardNumber, String cardNo, String deviceName, boolean delect);

        void delectDevice(String customerId, String cardNumber, boolean delect);


    }
}
