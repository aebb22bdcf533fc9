/*
 * Fetches pages of the user's collected customers and appends each successful page to a list
 * shared with the caller. The constructor stores the caller's list by reference, and onRefresh
 * posts the token and page number. Each reply stops the refresh indicator first and then appends
 * and refreshes, or reports a login request and the server message.
 */
package com.telvafen.servicepersonal.customer.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CollectionCustomerPresenter implements CollectionCustomerContract.Presenter {
    private String mToken;
    private CollectionCustomerContract.View view;
    /**
     * Points to the caller's list after construction; pages are only appended, never cleared, by
     * this class.
     */
    private List<CustomerListEntity.Customer> mList = new ArrayList<>();

    public CollectionCustomerPresenter(String token, List<CustomerListEntity.Customer> list, CollectionCustomerContract.View mainView) {
        this.mToken = token;
        this.view = mainView;
        this.mList = list;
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
     * Sends the page number as text, so 1 goes out as "1".
     */
    public void postCustomerList(int numberPage) {
        OkHttpUtils.post().url(new Method().CUSTOMER_COLLECTION_LIST)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("number", numberPage + "")
                .build()
                .execute(new Callback<CustomerListEntity>() {
                    @Override
                    public CustomerListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // Writes the whole response body to the debug log under the
                        // "CollectionCustomer" tag before it is parsed.
                        Log.d("CollectionCustomer","postCustomerList="+string);
                        return new Gson().fromJson(string, CustomerListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(CustomerListEntity response, int id) {
                        // Called for both success and failure replies, so the refresh indicator
                        // stops either way.
                        view.closeListViewRefreshView();
                        if (response.isSuccess()) {
                            // A null list skips the append but still lets the view refresh from
                            // the entity.
                            if (response.getList() != null)
                                mList.addAll(response.getList());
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
