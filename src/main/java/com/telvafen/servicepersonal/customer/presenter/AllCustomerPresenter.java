/*
 * Loads paged lists of customers or of coverage records and appends each successful page to a list
 * supplied by the caller. Each constructor stores the caller's list by reference, so pages added
 * here appear in the caller's list and the view redraws from that list. onRefresh fetches only
 * customer pages. postServeObjectList fetches coverage pages from whatever URL it is given. Every
 * reply first stops the view's refresh indicator. It then either appends and refreshes, or reports
 * a login request and the server message.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.CovergeEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AllCustomerPresenter implements AllCustomerContract.Presenter {
    private String mToken;
    private AllCustomerContract.View view;
    /**
     * Replaced by the caller's list in the first constructor; pages from postCustomerList are
     * appended here and this class never clears it.
     */
    private List<CustomerListEntity.Customer> mList = new ArrayList<>();
    /**
     * Replaced by the caller's list in the second constructor; pages from postServeObjectList are
     * appended here and this class never clears it.
     */
    private List<CovergeEntity.Coverge> nList = new ArrayList<>();

    public AllCustomerPresenter(String token, List<CustomerListEntity.Customer> list, AllCustomerContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        mList = list;
        this.view.setPresenter(this);
    }

    // The boolean only tells this constructor apart from the customer-list one.
    public AllCustomerPresenter(String token, List<CovergeEntity.Coverge> list, AllCustomerContract.View mainView, boolean isFalse) {
        this.mToken = token;
        this.view = mainView;
        nList = list;
        this.view.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void onRefresh(int pageNumber) {
        postCustomerList(pageNumber);
    }

    /**
     * Posts the page number as text, so page 2 is sent as "2".
     */
    public void postCustomerList(int pageNumber) {
        OkHttpUtils.post().url(new Method().CUSTOMER_LIST)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("number", pageNumber + "")
                .build()
                .execute(new Callback<CustomerListEntity>() {
                    @Override
                    public CustomerListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CustomerListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(CustomerListEntity response, int id) {
                        // Stops the refresh indicator before checking success, so it stops for
                        // failed replies as well as successful ones.
                        view.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            // A successful page with no list adds nothing, but refreshListView is
                            // still called.
                            if (response.getList() != null) {
                                mList.addAll(response.getList());
                            }
                            view.refreshListView(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });

    }

    @Override
    public void postServeObjectList(int pageNumber, String orgRegionCode, String coverageType, String orderBy, String url) {
        OkHttpUtils.post().url(url)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("number", pageNumber + "")
                .addParams("orgRegionCode", orgRegionCode + "")
                .addParams("coverageType", coverageType + "")
                .addParams("orderBy", orderBy)
                .build()
                .execute(new Callback<CovergeEntity>() {
                    @Override
                    public CovergeEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CovergeEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(CovergeEntity response, int id) {
                        view.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            if (response.getList() != null) {
                                // Appends this page to the coverage list shared with the caller,
                                // so page 3 follows pages 1 and 2 in the same list.
                                nList.addAll(response.getList());
                            }
                            view.refreshListView(response);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });

    }

}
