/*
 * Loads one page of visit records, merges the server's draft and finished lists, and puts drafts
 * first before handing the rows to the list view. getVisitRecord sends all paging and filter
 * values as strings. On page 1, the view's list data is reset before the new rows are delivered,
 * and listArray reorders the merged list in place.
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

public class VisitRecordPresenter implements VisitRecordContract.Presenter {
    private VisitRecordContract.View mView;

    public VisitRecordPresenter(VisitRecordContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getVisitRecord(final int pageNumber, int pageSize, int inType, long customerId) {
        /**
         * 把token ,pageNumber ,pageSize ,inType,customerId 封装到params
         */
        OkHttpUtils.post()
                //指定路径，url
                .url(new Method().GET_VISIT_RECORD)
                //设置标签，取消用
                .tag(this)
                //指定参数
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("pageNumber", pageNumber + "")
                .addParams("pageSize", pageSize + "")
                .addParams("inType", inType + "")
                .addParams("customerId", customerId + "")
                .build()
                .execute(new Callback<VisitRecord>() {
                    @Override
                    public VisitRecord parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        return new Gson().fromJson(respString, VisitRecord.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e, id);
                    }

                    @Override
                    public void onResponse(VisitRecord response, int id) {
                        // The refresh indicator is closed for both success and failure replies,
                        // but not in onError.
                        mView.closeListViewRefreshView();

                        if (response.isSuccess()) {
                            // Only page 1 calls initListViewData, and it does so before
                            // refreshListView.
                            if (pageNumber == 1) {
                                mView.initListViewData();
                            }
                            // The merged list is regrouped by status below, so the final order
                            // depends on each record's status, not on which server list it came
                            // from.
                            List<VisitRecord.Record> visitList = new ArrayList<>();

                            visitList.addAll(response.getDraftList());
                            visitList.addAll(response.getEndList());

                            listArray(visitList);

                            // The count passed on is the server's visit record count, not the size
                            // of this page.
                            mView.refreshListView(visitList, response.getVisitRecordCount());
                        } else {
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 先展示草稿 再展示已拜访的
     *
     * @param visitList
     */
    private void listArray(List<VisitRecord.Record> visitList) {
        // This is a stable two-way split: status 0 goes to draft and every other status goes to
        // visit, each keeping its relative order. For statuses [1, 0, 2, 0], the result is the two
        // status-0 records in their original order, then the status-1 and status-2 records.
        List<VisitRecord.Record> draft = new ArrayList<>();
        List<VisitRecord.Record> visit = new ArrayList<>();

        for (int i = 0; i < visitList.size(); i++) {
            if (visitList.get(i).getStatus() == 0) {
                draft.add(visitList.get(i));
            } else {
                visit.add(visitList.get(i));
            }
        }

        // The caller's list is cleared and refilled, so the new order is visible through the same
        // reference later passed to refreshListView.
        visitList.clear();
        visitList.addAll(draft);
        visitList.addAll(visit);
    }
}
