/*
 * Runs the equipment card search and the customer equipment lookup as form posts carrying the
 * token, and reports results to the view given at construction. Gson parses each reply into
 * EquipmentCardBean or EquipmentResult. On failure, the reply's isNeedLoginAgain flag decides
 * whether the view is asked to log in again or shown the server message, and never both.
 */
package com.telvafen.servicepersonal.customer.presenter;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.EquipmentCardBean;
import com.telvafen.servicepersonal.bean.EquipmentResult;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SearchPresenter implements SearchContract.BaseSearchCardPresenter {

    SearchContract.SearchCardView mView;
    String mToken;

    /**
     * Stores the view without calling setPresenter on it, unlike the other presenters in this
     * package.
     */
    public SearchPresenter(SearchContract.SearchCardView view, String token) {
        mToken=token;
        mView = view;

    }

    @Override
    public void start() {

    }


    @Override
    public void searchCard(String key) {
        OkHttpUtils.post().url(new Method().SEARCH_EQUIPMENT_CARD)
                .addParams("token", mToken == null ? "" : mToken)
                .addParams("keyword",key)
                .build()
                .execute(new Callback<EquipmentCardBean>() {
                    @Override
                    public EquipmentCardBean parseNetworkResponse(Response response, int id) throws Exception {
                        String str = response.body().string();
                        return new Gson().fromJson(str,EquipmentCardBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(EquipmentCardBean response, int id) {
                        if (response.isSuccess()) {
                            // Wraps the single returned entity in a new one-element list so the
                            // view's list-based callback can take it, with a count of 1.
                            ArrayList<EquipmentCardBean.EntityBean> list = new ArrayList<>();
                            list.add(response.getEntity());
                            mView.searchSuccess(list, 1);

                        }else if(response.isNeedLoginAgain()){
                            mView.loginAgain();
                        }else {
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });

    }

    @Override
    public void searchEquipment(String customerId) {
        OkHttpUtils.post().url(new Method().CHOOSE_EQUIPMENT_MODEL)
                .addParams("token",mToken==null?"":mToken)
                .addParams("customerId",customerId)
                .addParams("status","1")
                .build()
                .execute(new Callback<EquipmentResult>() {
                    @Override
                    public EquipmentResult parseNetworkResponse(Response response, int id) throws Exception {
                        String str = response.body().string();
                        return new Gson().fromJson(str,EquipmentResult.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(EquipmentResult response, int id) {
                        if (response.isSuccess()) {
                            // Passes the returned list and its size, so a list of five items
                            // arrives with a count of 5.
                            mView.searchDeviceSuccess(response.getList(), response.getList().size());
                        }else{
                            if(response.isNeedLoginAgain()){
                                mView.loginAgain();
                            }else {
                                mView.displayPrompt(response.getMessage());
                            }
                        }
                    }
                });

    }
}
