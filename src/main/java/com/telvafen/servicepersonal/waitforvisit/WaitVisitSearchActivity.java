/*
 * Searches customers in either the wait-for-visit list or the already-visited list and shows the
 * matches in a paged list. The bundle in the intent picks the list type, and that type sets both
 * the search hint and the haveVisited value sent to the server. A search click stores the trimmed
 * keyword, resets to page 1 and calls postSearchCustomer. Pull-to-refresh reuses that keyword from
 * page 1, and load-more reuses it on the next page. Each successful response fills
 * customerSearchList, which updateCustomerSearch binds to the adapter, and tapping a row opens
 * customer details for that entry's id.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerEntity;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerSearchEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ButtonSelector;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 待回访/已回访搜索
 */
public class WaitVisitSearchActivity extends BaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener {

    @BindView(R.id.et_waitvisit_search)
    EditTextWithDel etWaitvisitSearch;
    @BindView(R.id.ll_waitvisit_search)
    LinearLayout llWaitvisitSearch;
    @BindView(R.id.tv_waitvisit_search)
    TextView tvWaitvisitSearch;
    @BindView(R.id.tv_waitvisit_result)
    TextView tvWaitvisitResult;
    @BindView(R.id.ll_waitvisit_result)
    LinearLayout llWaitvisitResult;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.lv_waitvisit_search)
    AutoListView lvWaitvisitSearch;

    /**
     * Created on the first non-empty result; later results reuse it through replaceAll.
     */
    private QuickAdapter<WaitVisitCustomerEntity.OldPeoplelist> customerSearchAdapter;
    // 客户搜索
    private List<WaitVisitCustomerEntity.OldPeoplelist> customerSearchList = new ArrayList<>();
    /**
     * Set only when the search button is clicked; refresh and load-more resend this stored value,
     * and each row highlights it in the customer name.
     */
    String keyWord = "";
    /**
     * page is 1-based. Load-more raises it before the request, and a failed request lowers it
     * again.
     */
    int page = 1, pageSize = 20;// 分页
    /**
     * Derived from activityCode in initView and sent as the haveVisited parameter of every search.
     */
    int pageType = WaitVisitActivity.WAIT_VISIT;
    private int activityCode = WaitVisitActivity.WAIT_VISIT;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            Bundle bundle = (Bundle) ActivityUtils.getParcelableExtra(this);
            // If the key is absent, the screen falls back to the wait-for-visit list.
            activityCode = bundle.getInt("extras:wait_type", WaitVisitActivity.WAIT_VISIT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waitvisit_search;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {

        // activityCode read here is the value onBeforeSetContentLayout took from the intent; it
        // chooses the hint and pageType.
        if (activityCode == WaitVisitActivity.ALREADY_VISIT) {
            etWaitvisitSearch.setHint(R.string.visit_customer_tip2);
            pageType = WaitVisitActivity.ALREADY_VISIT;
        } else {
            etWaitvisitSearch.setHint(R.string.visit_customer_tip1);
            pageType = WaitVisitActivity.WAIT_VISIT;
        }

        ButtonSelector.setSelector(this, tvWaitvisitSearch, 4, R.color.color_app_65acff,
                R.color.color_app_selected_518ACC, R.color.color_app_65acff);

        lvWaitvisitSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        lvWaitvisitSearch.setOnRefreshListener(this);
        lvWaitvisitSearch.setOnLoadListener(this);
        // The list is given the same page size that each request sends as pageSize.
        lvWaitvisitSearch.setPageSize(pageSize);
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 and drops the rows already shown before asking the
        // server.
        page = 1;
        customerSearchList.clear();
        postSearchCustomer();
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request. onError and unsuccessful responses step it
        // back, so a failed load-more asks for the same page next time.
        page++;
        postSearchCustomer();
    }

    /**
     * 搜索老人
     */
    public void postSearchCustomer() {
        showProgress();
        // A null token or orgIds is sent as an empty string rather than left out. The keyword,
        // page and page size come from the fields at call time.
        OkHttpUtils.get()
                .url(new Method().WAIT_VISIT_SEARCH)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("orgIds", BaseApplication.userInfo.getOrgIds() != null ? BaseApplication.userInfo.getOrgIds() : "")
                .addParams("haveVisited", pageType + "")
                .addParams("searchkeywords", keyWord)
                .addParams("pageNumber", "" + page)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(new Callback<WaitVisitCustomerSearchEntity>() {
                    @Override
                    public WaitVisitCustomerSearchEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // The raw body is parsed with Gson straight into the search result type.
                        // isSuccess, the total count and the result list are all read from this
                        // object.
                        WaitVisitCustomerSearchEntity searchEntity = new Gson().fromJson(string, WaitVisitCustomerSearchEntity.class);
                        return searchEntity;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                        lvWaitvisitSearch.onRefreshFailue();
                        lvWaitvisitSearch.onLoadComplete();
                        // Example: a load-more for page 3 fails, page returns to 2, and the next
                        // load-more requests page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(WaitVisitCustomerSearchEntity response, int id) {
                        // Both the refresh and load-more indicators are ended whatever the
                        // outcome, so the list does not stay in a loading state.
                        lvWaitvisitSearch.onRefreshComplete();
                        lvWaitvisitSearch.onLoadComplete();
                        closeProgress();
                        if (response.isSuccess()) {

                            // Shows the server's total match count, not the number of rows in this
                            // page.
                            tvWaitvisitResult.setText("" + response.getTotalCount());

                            // 搜索的老人集合
                            if (page == 1) {
                                // A first-page result replaces any held rows; only later pages
                                // append.
                                customerSearchList.clear();
                            }

                            if (response.getResultList() != null) {
                                customerSearchList.addAll(response.getResultList());
                                // The list is told how many rows this page returned. A null result
                                // list skips both the append and this call.
                                lvWaitvisitSearch.setResultSize(response.getResultList().size());
                            }

                            updateCustomerSearch();
                        } else {
                            // A server-declared failure rolls the page back just like a network
                            // error, then shows the server's message.
                            if (page > 1) {
                                page--;
                            }
                            showToast(response.getMessage());
                        }

                    }
                });
    }

    /**
     * 更新客户搜索
     */
    public void updateCustomerSearch() {
        // The result header and divider appear once any successful response arrives, even with
        // zero matches; only the list itself is hidden when empty.
        llWaitvisitResult.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.VISIBLE);
        if (customerSearchList != null && customerSearchList.size() > 0) {
            lvWaitvisitSearch.setVisibility(View.VISIBLE);
            if (customerSearchAdapter == null) {
                customerSearchAdapter = new QuickAdapter<WaitVisitCustomerEntity.OldPeoplelist>(this,
                        R.layout.item_wait_visit_customer, customerSearchList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, WaitVisitCustomerEntity.OldPeoplelist item) {
                        // The name is drawn with the current keyWord marked in the accent color,
                        // so highlighting follows the latest search.
                        helper.setChangeTextsColor(R.id.tv_customer_name, item.getOldPeopleName(), keyWord,
                                getResources().getColor(R.color.color_app_65acff));
                        // Sex is compared with the localized "man" string. Any other value,
                        // including null, shows the female icon.
                        if (getString(R.string.customer_man).equals(item.getOldPeopleSex())) {
                            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                        } else {
                            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                        }

                        helper.setText(R.id.tv_customer_percent, "(" + item.getInfoIntegrity() + ")");

                        // Only the exact code "visit_mode_001" shows the house-visit text; any
                        // other value, null included, shows phone visit.
                        if ("visit_mode_001".equals(item.getVisitingMethod())) {
                            helper.setText(R.id.tv_visit_type, getString(R.string.visit_type_house));
                        } else {
                            helper.setText(R.id.tv_visit_type, getString(R.string.visit_type_phone));
                        }

                        // Comma-separated labels are shown joined by "、" instead.
                        String label = item.getVisitingLabel().replace(",", "、");
                        helper.setText(R.id.tv_customer_type, label);
                    }
                };
                lvWaitvisitSearch.setAdapter(customerSearchAdapter);
            } else {
                customerSearchAdapter.replaceAll(customerSearchList);
            }
        } else {
            lvWaitvisitSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_waitvisit_search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_waitvisit_search:
                // The keyword is trimmed, so whitespace-only input counts as empty. Empty input
                // hides the list and shows a toast without sending a request. The keyboard is
                // hidden in both cases.
                keyWord = etWaitvisitSearch.getText().toString().trim();

                if (MaStringUtil.isEmpty(keyWord)) {
                    lvWaitvisitSearch.setVisibility(View.GONE);
                    showToast(R.string.customer_search_content_empty);
                } else {
                    page = 1;
                    customerSearchList.clear();
                    postSearchCustomer();
                }
                hideInput(tvWaitvisitSearch);
                break;
        }
    }

    @OnItemClick(R.id.lv_waitvisit_search)
    public void onItemClick(int position) {
        // 判断listview是否存在数据

        if (customerSearchList.size() < 1) {
            return;
        }
        // The clicked position is one greater than the index in customerSearchList, so position 1
        // opens the first customer.
        WaitVisitCustomerEntity.OldPeoplelist oldpeople = customerSearchList.get(position - 1);
        long oldPeopleId = oldpeople.getOldPeopleId();
        ActivityUtils.overlay(this, CustomerInformationActivity.class, oldPeopleId + "");
    }
}
