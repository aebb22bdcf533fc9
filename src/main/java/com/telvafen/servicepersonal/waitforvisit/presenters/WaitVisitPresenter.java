/*
 * Posts requests through OkHttpUtils with the app token, maps each JSON body with Gson, and
 * reports back to the view. The type request hands the list to the view on success. The visit-list
 * request first stops the refresh and load indicators, then picks an empty state based on whether
 * a type filter was sent. Otherwise it sorts the page by name and passes it on. Failures with
 * login flag 0 call loginAgain, and the server message is shown in every failure case.
 */
package com.telvafen.servicepersonal.waitforvisit.presenters;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OldPeopleType;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class WaitVisitPresenter implements WaitVisitContract.Presenter {

    private WaitVisitContract.View view;

    /**
     * Registers itself on the view, so the two reference each other once construction ends.
     */
    public WaitVisitPresenter(WaitVisitContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void getOldPeopleType(String orgIds) {
        OkHttpUtils.post().url(new Method().OLD_PEOPLE_TYPE_LIST).addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("orgIds",orgIds).build()
                .execute(new Callback<OldPeopleType>() {
                    @Override
                    public OldPeopleType parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        OldPeopleType oldPeopleType = new Gson().fromJson(string, OldPeopleType.class);
                        return oldPeopleType;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e,id);
                    }

                    @Override
                    public void onResponse(OldPeopleType response, int id) {
                        if (response.isSuccess()) {
                            view.showSuccess(response.getList());
                        } else {
                            // A login flag of 0 triggers loginAgain, and the message is still
                            // shown afterward.
                            if(response.getLoginFlag()==0){
                                view.loginAgain();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getWaitVisitList(String orgIds,String type,String isPerson,final String oldPeopleTypeCodeStr,final int number) {
        OkHttpUtils.post().url(new Method().GET_WAIT_VISIT_LIST).addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("orgIds",MaStringUtil.stringsIsEmpty(orgIds)).addParams("haveVisited",type).addParams("visitType",isPerson)
                .addParams("oldPeopleTypeCodeStr",oldPeopleTypeCodeStr).addParams("number",""+number)
                .build()
                .execute(new Callback<WaitVisitCustomerEntity>() {
                    @Override
                    public WaitVisitCustomerEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        WaitVisitCustomerEntity waitVisitCustomerEntity = new Gson().fromJson(string, WaitVisitCustomerEntity.class);
                        return waitVisitCustomerEntity;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showErrorToast(e,id);
                        // Both signals are sent so that whichever indicator started the request,
                        // pull-to-refresh or load-more, stops.
                        view.onRefreshFailue();
                        view.onLoadComplete();
                    }

                    @Override
                    public void onResponse(WaitVisitCustomerEntity response, int id) {
                        // Indicators stop before any result handling, including server-reported
                        // failures.
                        view.onRefreshComplete();
                        view.onLoadComplete();
                        if (response.isSuccess()) {
                            // No filter with an empty list shows the plain empty state, a filter
                            // with an empty list shows the filter empty state, and a non-empty
                            // list is sorted and shown; an empty later page also takes the empty
                            // branches.
                            if (oldPeopleTypeCodeStr.isEmpty()&&response.getOldPeoplelist().isEmpty()) {
                                view.showResultEmpty();
                            } else if(!oldPeopleTypeCodeStr.isEmpty()&&response.getOldPeoplelist().isEmpty()){
                                view.showFilterResultEmpty();
                            }else if(!response.getOldPeoplelist().isEmpty()) {
                                // Sorts only this page, in place, before it reaches the view.
                                Collections.sort(response.getOldPeoplelist(), new Comparator<WaitVisitCustomerEntity.OldPeoplelist>() {
                                    @Override
                                    public int compare(WaitVisitCustomerEntity.OldPeoplelist compare, WaitVisitCustomerEntity.OldPeoplelist bycompare) {
                                        return WaitVisitPresenter.this.compareList(compare.getOldPeopleName(), bycompare.getOldPeopleName());
                                    }
                                });


                                if (number == 1) {
                                    view.clearListData();
                                }
                                view.refreshListView(response.getOldPeoplelist(),response.getTotalCount(),response.getSearchCount());
                            }
                        } else {
                            if(response.getLoginFlag()==0){
                                view.loginAgain();
                            }else{
                                // Failures other than an expired login show the empty state.
                                view.showResultEmpty();
                            }
                            view.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    // Orders names by their first character: Chinese first, then Latin letters, then digits, then the rest
    private int compareList(String str1, String str2) {
        // Only first characters decide the group; lowercasing lets uppercase Latin letters count
        // as letters.
        char[] c = { str1.toLowerCase().charAt(0), str2.toLowerCase().charAt(0) };
        String[] str = { str1.substring(0, 1), str2.substring(0, 1) };
        int[] type = new int[] { 1, 1 };

        int i = 0;

        for (; i < 2; i++) {
            // Groups are: CJK in the range u4e00 to u9fbb as 1, a to z as 2, digits 1 to 9 as 3,
            // and everything else, including '0', as 4.
            if (str[i].matches("[\\u4e00-\\u9fbb]+"))
                type[i] = 1;
            else if (c[i] >= 'a' && c[i] <= 'z')
                type[i] = 2;
            else if (c[i] >= '1' && c[i] <= '9')
                type[i] = 3;
            else
                type[i] = 4;

        }

        // 两个都是中文
        if (type[0] == 1 && type[1] == 1) {
            // Both names are Chinese, so a Chinese-locale Collator compares the whole names.
            return Collator.getInstance(Locale.CHINESE).compare(str1,
                    str2);
        }
        // Same non-Chinese group uses case-sensitive compareTo on the original strings; "abc"
        // against "Bob" is positive because 'B' is 66 and 'a' is 97, so "Bob" comes first.
        if (type[0] == type[1])
            return str1.compareTo(str2);

        // Different groups order by group number; a Chinese name against "Amy" gives 1 minus 2,
        // which is -1, so the Chinese name sorts first.
        return type[0] - type[1];
    }
}
