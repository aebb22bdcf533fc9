/*
 * Defines the add-visit screen's view and presenter. The presenter saves or deletes a visit
 * record, loads region lists, fetches the server time and uploads photos, and reports back through
 * view callbacks such as finishActivity, updateDialog, getTimeSuccess and uplodeSuccess.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.Region;

import java.util.LinkedHashMap;
import java.util.List;

public interface AddVisitContract {
    interface View extends BaseView<Presenter> {

        void finishActivity();

        void displayPrompt(String message);

        void closeLoaddingView();

        void showLoadingView();

        void showErrorToast(Exception e);

        void showErrorDialog(Exception e);

        /**
         * AddVisitPresenter passes the regionName it was given to postRegion in this second
         * argument, alongside the region items the server returned.
         */
        void updateDialog(List<Region.Item> region, String mRegionCode);

        void showSuccessToast(String message);

        void getTimeSuccess(String time);

        void uplodeSuccess(String netPhotoName, String localPhotoName);
    }

    interface Presenter extends BasePresenter {
        /**
         * add visit record
         */
        void postVisitRecord(LinkedHashMap<String, String> params);

        /**
         * delete visit record
         *
         * @param visitRecordId visit record id
         */
        void deleteVisitRecord(String visitRecordId);

        /**
         * get region list
         */
        void postRegion(String regionCode, String regionName);

        void getServeTime();

        //图片上传
        void getUplode(String bitmap, String file, String state);
    }


}
