/*
 * Runs the search passed in through intent extras and shows it page by page in an AutoListView.
 * initView maps the type label to a numeric state of 1, 2 or 3, and picks the adapter and backing
 * list for that type. postSearchResult posts the criteria with the current page, parses the reply
 * with Gson and appends it; updateView then refreshes only the list that matches the type. Refresh
 * resets to page 1 and clears the lists, loading more advances the page, and a failed request
 * steps the page back.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.order.adapter.CalendarHelpAdapter;
import com.telvafen.servicepersonal.order.adapter.CalendarOrderAdapter;
import com.telvafen.servicepersonal.order.adapter.CalendarVisitAdapter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索结果界面
 */

public class OrderSearchResultActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    /**
     * Assigned by OrderSearchResultActivity_ViewBinding, not by annotations in this class.
     */
    AutoListView lvSearchResult;
    TextView tvSearchResult;
    LinearLayout llSearchResult;

    /**
     * Filled from the extras before the layout is set. A missing extra leaves its field null, and
     * every field except type goes straight into the request parameters.
     */
    String startTime, endTime, keyword,type;

    /**
     * One-based page number, sent as the number parameter.
     */
    private int page = 1;
    private int state;
    /**
     * Each response is appended to all three lists, but only the list chosen by type has an
     * adapter and is shown.
     */
    private List<CalendarSearchEntity.OrderList> order_mDatas = new ArrayList<>();
    private List<CalendarSearchEntity.emergencyList> help_mDatas = new ArrayList<>();
    private List<VisitRecord.Record> visit_mDatas = new ArrayList<>();
    CalendarHelpAdapter hAdapter;
    CalendarOrderAdapter oAdapter;
    CalendarVisitAdapter vAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_calendar;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("extras:search_starttime");
            endTime = getIntent().getStringExtra("extras:search_endtime");
            type = getIntent().getStringExtra("extras:search_type");
            keyword = getIntent().getStringExtra("extras:search_keyword");
        }
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
        lvSearchResult.setOnRefreshListener(this);
        lvSearchResult.setOnLoadListener(this);

        /**
         * type   1：救助  2：拜访  3 ：订单
         */
        if ("救助".equals(type)) {
            state = 1;
            hAdapter = new CalendarHelpAdapter(this, help_mDatas, R.layout.item_calendar_help, "search");
            lvSearchResult.setAdapter(hAdapter);
        } else if ("拜访".equals(type)) {
            state = 2;
            vAdapter = new CalendarVisitAdapter(this, visit_mDatas, R.layout.item_calendar_visits, "search");
            lvSearchResult.setAdapter(vAdapter);
        } else {
            // Any other label, including a null type, is searched as orders with state 3.
            state = 3;
            oAdapter = new CalendarOrderAdapter(this, order_mDatas, R.layout.item_calendar_order, "search");
            lvSearchResult.setAdapter(oAdapter);
        }
    }

    @Override
    public void initData() {
        // While OrderFragment.isRefresh is 0, onStart loads page 1 through firstOnRefresh.
        if (OrderFragment.isRefresh != 0) {
            postSearchResult();
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so each return to this screen while isRefresh
        // is 0 triggers another first refresh. This class only reads the flag and never changes
        // it.
        if (OrderFragment.isRefresh == 0) {
            lvSearchResult.firstOnRefresh();
        }
        super.onStart();
    }

    @Override
    public int setTitleResource() {
        return R.string.order_calendar_search;
    }

    @Override
    public void onLoad() {
        // Advances the page before posting; onError undoes this step if the request fails.
        page += 1;
        postSearchResult();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // All three lists are cleared first, so the page 1 reply replaces earlier results instead
        // of being appended to them.
        help_mDatas.clear();
        order_mDatas.clear();
        visit_mDatas.clear();
        postSearchResult();
    }

    private void postSearchResult() {
        // A null token is sent as an empty string, and page and state are sent as decimal text.
        OkHttpUtils.post()
                .url(new Method().GET_CARLENDAR_SEARCH)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("number", page + "")
                .addParams("type", state + "")
                .addParams("keyWord", keyword)
                .addParams("createTimeStart", startTime)
                .addParams("createTimeEnd", endTime)
                .build()
                .execute(new Callback<CalendarSearchEntity>() {
                    @Override
                    public CalendarSearchEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CalendarSearchEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are ended because one callback serves refresh and load.
                        // Stepping back makes a retry ask for the same page: a failed page 3
                        // leaves page at 2, so the next onLoad requests 3 again. Page 1 is never
                        // lowered.
                        lvSearchResult.onRefreshComplete();
                        lvSearchResult.onLoadComplete();
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onResponse(CalendarSearchEntity response, int id) {
                        lvSearchResult.onRefreshComplete();
                        lvSearchResult.onLoadComplete();
                        // All three lists are appended whatever the type; the count shown comes
                        // from getSearchSize, not from the list sizes.
                        order_mDatas.addAll(response.getOrderList());
                        help_mDatas.addAll(response.getEmergencyList());
                        visit_mDatas.addAll(response.getVisitList());
                        updateView(response.getSearchSize());
                    }
                });
    }


    /**
     * Shows the server count, then tests type the same way as initView. It refreshes the matching
     * adapter, or hides the list when that list is empty; setTotalSize receives the server total
     * and the number of rows already loaded.
     */
    private void updateView(int size) {
        tvSearchResult.setText(size + "");
        //救助
        if ("救助".equals(type)) {
            if (help_mDatas != null && help_mDatas.size() > 0) {
                lvSearchResult.setVisibility(View.VISIBLE);
                hAdapter.notifyDataSetChanged();
            } else {
                lvSearchResult.setVisibility(View.GONE);
            }
            lvSearchResult.setTotalSize(size, help_mDatas.size());

            //拜访
        } else if ("拜访".equals(type)) {
            if (visit_mDatas != null && visit_mDatas.size() > 0) {
                lvSearchResult.setVisibility(View.VISIBLE);
                vAdapter.notifyDataSetChanged();
            } else {
                lvSearchResult.setVisibility(View.GONE);
            }
            lvSearchResult.setTotalSize(size, visit_mDatas.size());

            //订单
        } else {
            if (order_mDatas != null && order_mDatas.size() > 0) {
                lvSearchResult.setVisibility(View.VISIBLE);
                oAdapter.notifyDataSetChanged();
            } else {
                lvSearchResult.setVisibility(View.GONE);
            }
            lvSearchResult.setTotalSize(size, order_mDatas.size());
        }
    }
}
