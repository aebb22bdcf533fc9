/*
 * Shows a paged list of customers that match filter criteria passed in from the previous screen,
 * posting those criteria to the filter endpoint one page at a time. onBeforeSetContentLayout
 * builds the request map from the intent extras. onRefresh and onLoad set the page number in
 * numberPage and in that map, then postFilterData sends it and merges the answer into mDatas, the
 * list the adapter shows. A failed request steps numberPage back so the same page is asked for
 * again. Picking a customer either returns it to CustomerListActivity or opens its detail screen,
 * depending on the activityType extra.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.adapters.FilterCustomerAdapter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FilterResultActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lv_filter_result)
    AutoListView lvFilterResult;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_subheading)
    LinearLayout ll_subheading;
    @BindView(R.id.line_result)
    View line_result;
    /**
     * Request parameters read from the intent; every request reuses this one map, and only its
     * number entry changes between pages.
     */
    private HashMap<String, String> map;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified
     * afterwards, so it must not be swapped for a new list.
     */
    private List<CustomerListEntity.Customer> mDatas = new ArrayList<>();
    private FilterCustomerAdapter adapter;
    /**
     * One-based number of the page most recently requested.
     */
    private int numberPage = 1;
    String currentAddressNames = "";
    String domicileAddressNames = "";
    String birthdayMonth = "";
    String startAge = "";
    String endAge = "";
    String coverge;
    String activityType;
    @Override
    protected void onBeforeSetContentLayout() {
        Intent intent =getIntent();
        // The base filter map comes from the extras; the criteria below are put on top of it,
        // replacing any entries with the same keys.
        map = (HashMap<String, String>) getIntent().getExtras().get("extras:multi_filter_area_post_map");
        currentAddressNames = (String) intent.getSerializableExtra("currentAddressNames");
        domicileAddressNames = (String) intent.getSerializableExtra("domicileAddressNames");
        birthdayMonth = (String) intent.getSerializableExtra("birthdayMonth");
        startAge = (String) intent.getSerializableExtra("startAge");
        endAge = (String) intent.getSerializableExtra("endAge");
        coverge = intent.getStringExtra("coverge");
        activityType=intent.getStringExtra("activityType");
        map.put("startAge", startAge);
        map.put("coverge", "" + coverge);
        map.put("endAge", endAge);
        map.put("currentAddressNames", currentAddressNames);
        map.put("domicileAddressNames", domicileAddressNames);
        // A month such as "3月" is sent as "3"; an empty or missing month is put into the map
        // unchanged.
        if (!StringUtils.isEmpty(birthdayMonth)) {
            birthdayMonth = birthdayMonth.toString().replace("月", "");
            map.put("birthdayMonth", birthdayMonth);
        } else {
            map.put("birthdayMonth", birthdayMonth);
        }
        // Seeds the page number as 1; onRefresh and onLoad set it again before every request.
        map.put("number", "" + numberPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_result;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.filter_result_title);
        lvFilterResult.setOnRefreshListener(this);
        lvFilterResult.setOnLoadListener(this);
        // 设置分页数
        lvFilterResult.setPageSize(20);
    }

    @Override
    public void initData() {
        // Shows a count of zero until the first answer arrives.
        setTotalTextView("0");
        adapter = new FilterCustomerAdapter(this, mDatas, R.layout.item_customer_list);
        lvFilterResult.setAdapter(adapter);
        // mDatas is always empty at this point, so the result area starts hidden and a response
        // makes it visible.
        if (mDatas.isEmpty()){
            llResult.setVisibility(View.GONE);
        }
        // Asks the list to begin its first refresh, which leads to the page 1 request.
        lvFilterResult.firstOnRefresh();
        lvFilterResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In the add-visit and health-data modes, the chosen customer becomes the result
                // of CustomerListActivity, and ScreenActivity, that list and this screen are
                // closed, so the caller receives the customer directly.
                if ("extras:add_visit".equals(activityType)||"extras:input_health_data".equals(activityType)){
                    Intent intent=new Intent();

                    // List positions run one ahead of mDatas, hence position-1: position 1 is the
                    // first customer.
                    intent.putExtra("extra:serializable_key",(Serializable) mDatas.get(position-1));
                    AppManager.getAppManager().getActivity(CustomerListActivity.class).setResult(RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity(ScreenActivity.class);
                    AppManager.getAppManager().finishActivity(CustomerListActivity.class);
                    FilterResultActivity.this.finish();
                }else {
                    ActivityUtils.overlay(FilterResultActivity.this, CustomerInformationActivity.class, "" + mDatas.get(position - 1).getId());
                }
            }
        });
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * 设置文本框，文本加色
     *
     * @param customerSize
     */
    private void setTotalTextView(String customerSize) {
        tvTips.setVisibility(View.VISIBLE);
        // A null or empty count is shown as 0.
        if (customerSize == null || customerSize.isEmpty()) {
            customerSize = "0";
        }
        // The count is formatted as a number into the tips text. The color and bold spans assume
        // the number starts at character 3 and is as long as the string; for example, "125" covers
        // characters 3 to 6.
        SpannableString spannableString = new SpannableString(getString(R.string
                .filter_result_tips2, Long.parseLong(customerSize)));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                .color_app_65acff)), 3, customerSize.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, customerSize.length() + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
    }

    @Override
    public void onLoad() {
        // Advances to the next page. If the request fails, the callbacks step numberPage back so a
        // later load asks for the same page again; for example, 2 becomes 3, then returns to 2
        // after an error.
        numberPage++;
        map.put("number", "" + numberPage);
        postFilterData(map);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and the response handler then clears mDatas before adding
        // the new rows.
        numberPage = 1;
        map.put("number", "" + numberPage);
        postFilterData(map);
    }

    private void postFilterData(HashMap<String, String> map) {

        // Posts the shared map as form parameters; the callbacks below update both the list widget
        // and this activity's paging state.
        OkHttpUtils.post().url(new Method().POST_FILTER).params(map).build()
                .execute(new Callback<CustomerListEntity>() {
                    @Override
                    public CustomerListEntity parseNetworkResponse(Response response, int id) throws
                            Exception {
                        // The body is read once as text, logged, and parsed into a
                        // CustomerListEntity.
                        String json = response.body().string();
                        Log.d("FilterResultActivity", "CustomerListEntity = " + json);
                        return new Gson().fromJson(json, CustomerListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both the refresh and load states are ended, because this callback cannot
                        // tell which kind of request failed.
                        lvFilterResult.onRefreshFailue();
                        lvFilterResult.onLoadComplete();
                        // Only pages after the first are rolled back, so the number never drops
                        // below 1.
                        if (numberPage > 1) {
                            numberPage--;
                        }
                        llResult.setVisibility(View.VISIBLE);
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(CustomerListEntity response, int id) {
                        lvFilterResult.onRefreshComplete();
                        lvFilterResult.onLoadComplete();
                        // A failed answer rolls the page back just as onError does; page 1 is left
                        // at 1.
                        if (!response.isSuccess() && numberPage > 1) {
                            numberPage--;
                        }

                        if (response.isSuccess()) {
                            // Page 1 replaces the list, while later pages are appended to it.
                            if (numberPage == 1) {
                                mDatas.clear();
                            }
                            llResult.setVisibility(View.VISIBLE);
                            setTotalTextView(response.getCustomerSize());
                            if (response.getList() != null){
                                mDatas.addAll(response.getList());
                                ll_subheading.setVisibility(View.VISIBLE);
                                line_result.setVisibility(View.GONE);
                            }else {
                                ll_subheading.setVisibility(View.GONE);
                                line_result.setVisibility(View.VISIBLE);
                            }

                            // Visibility is set again from the merged list, overriding the choice
                            // made above: a later page with no rows still shows the list if
                            // earlier pages had customers.
                            if (mDatas.isEmpty()) {
                                lvFilterResult.setVisibility(View.GONE);
                                ll_subheading.setVisibility(View.GONE);
                                line_result.setVisibility(View.VISIBLE);

                            } else {
                                lvFilterResult.setVisibility(View.VISIBLE);
                                ll_subheading.setVisibility(View.VISIBLE);
                                line_result.setVisibility(View.GONE);
                            }
                            // Reports how many rows this page returned, or zero when the list is
                            // null, for the list widget's paging.
                            lvFilterResult.setResultSize(response.getList() != null ? response
                                    .getList().size() : 0);
                            adapter.notifyDataSetChanged();
                        } else if (response.getLoginFlag() == 0) {
                            loginAgain();
                        }
                    }
                });
    }
}
