/*
 * Runs the visit-record search for the view it was built with. getVisitRecord posts the token,
 * filters and paging as form parameters, and the JSON reply is parsed into a VisitRecord. On
 * success, the draft and end lists are joined, regrouped by status and handed to the view with the
 * search size. On a failed result the server message is shown. Every path closes the view's
 * refresh indicator.
 */
package com.telvafen.servicepersonal.visits.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VisitSearchPresenter implements VisitSearchContract.Presenter {

    private VisitSearchContract.View mView;

    /**
     * Registers itself with the view at once, so the view's presenter is set as soon as this
     * object exists.
     */
    public VisitSearchPresenter(VisitSearchContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getVisitRecord(final int pageNumber, final int pageSize, final String customerName, final String startDate, final String endDate, final String serveType) {
        // Each call sends one request and returns without waiting; results come back through the
        // callback below, and the request is tagged with this presenter instance.
        OkHttpUtils
                .post()
                .url(new Method().VISIT_SEARCH)
                .tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("keyWord", customerName)
                .addParams("createTimeStart", startDate)
                .addParams("createTimeEnd", endDate)
                .addParams("visitingMethod", serveType)
                .addParams("pageNumber", String.valueOf(pageNumber))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new Callback<VisitRecord>() {
                    @Override
                    public VisitRecord parseNetworkResponse(Response response, int i) throws Exception {
                        // Reads the whole body as one string; whatever Gson builds from it is the
                        // object onResponse receives.
                        String result = response.body().string();
                        return new Gson().fromJson(result, VisitRecord.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mView.showErrorToast(e);
                        mView.closeListViewRefreshView();
                    }

                    @Override
                    public void onResponse(VisitRecord response, int i) {
                        // Closed before the success check, so the refresh indicator stops on both
                        // successful and failed results.
                        mView.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            // Page 1 is a new search, so the view clears its data before this page
                            // is added; later pages append.
                            if (pageNumber == 1) {
                                mView.initListViewData();
                            }

                            List<VisitRecord.Record> resultList = new ArrayList<VisitRecord.Record>();
                            resultList.addAll(response.getDraftList());
                            resultList.addAll(response.getEndList());

                            listArray(resultList);
                            mView.refreshListView(resultList, response.getSearchSize());
                        } else {
                            // A loginFlag of 0 also sends the user to log in again, and the server
                            // message is still shown after that.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reorders the list in place as a stable split: status 0 first, every other status after, each
     * group keeping its order. For statuses [2, 0, 1, 0] the result is [0, 0, 2, 1].
     */
    private void listArray(List<VisitRecord.Record> resultList) {
        List<VisitRecord.Record> draftList = new ArrayList<VisitRecord.Record>();
        List<VisitRecord.Record> endList = new ArrayList<VisitRecord.Record>();

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getStatus() == 0) {
                draftList.add(resultList.get(i));
            } else {
                endList.add(resultList.get(i));
            }
        }
        resultList.clear();
        resultList.addAll(draftList);
        resultList.addAll(endList);
    }
}
