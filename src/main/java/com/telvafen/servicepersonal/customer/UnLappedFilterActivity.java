/*
 * Shows a paged, sortable list of customers, filtered by a coverage type and by location criteria
 * passed in through the launching intent. The extras are read before the layout is set, and
 * initData then picks the title and starts the first refresh. onRefresh resets the page to 1 and
 * clears mDatas, while onLoad advances the page. Both post to one endpoint, chosen by whether the
 * coverage type is empty. The shared callback appends the results to mDatas, updates the total
 * banner and calls updateView, which builds the adapter once and reuses it. Tapping a row opens
 * the customer information screen with that customer's id.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CovergeEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class UnLappedFilterActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    /**
     * Location extras come in pairs: the plain ones (province, city, area, street, community) are
     * sent as domicile* params, and the ones ending in 2 as current* params.
     */
    private String area2;
    private String businessType;
    private String city2;
    private String community2;
    /**
     * Empty selects the uncovered endpoint and its title; year, month and quarter select the
     * covered endpoint with matching titles.
     */
    String coverageType;
    String isNumber;
    /**
     * false goes with sort "asc" and true with "desc"; onClick always flips both together.
     */
    private boolean isSort;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_subheading)
    LinearLayout llSubheading;
    @BindView(R.id.ll_up_down)
    LinearLayout llUpDown;
    @BindView(R.id.lv_filter_result)
    AutoListView lvFilterResult;
    private QuickAdapter<CovergeEntity.Coverge> mAdapter;
    private String province2;
    private String sort;
    private String street2;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    private List<CovergeEntity.Coverge> mDatas = new ArrayList<>();
    /**
     * 1-based page sent as "number"; reset by onRefresh, raised by onLoad, stepped back by
     * onError.
     */
    private int page = 1;
    /**
     * These empty defaults last only until onBeforeSetContentLayout overwrites them with
     * getStringExtra results, which are null for any extra that is absent.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private String community = "";
    String currentVillage = "";
    String currentAddress = "";
    String domicileVillage = "";
    String domicileAddress = "";

    @Override
    protected void onBeforeSetContentLayout() {
        // Runs before the layout is set, so every filter value is ready by the time initData
        // issues the first request.
        if (getIntent() != null) {
            this.coverageType = getIntent().getStringExtra("coverageType");
            this.province = getIntent().getStringExtra("province");
            this.province2 = getIntent().getStringExtra("province2");
            this.city = getIntent().getStringExtra("city");
            this.city2 = getIntent().getStringExtra("city2");
            this.area = getIntent().getStringExtra("area");
            this.area2 = getIntent().getStringExtra("area2");
            this.street = getIntent().getStringExtra("street");
            this.street2 = getIntent().getStringExtra("street2");
            this.community = getIntent().getStringExtra("community");
            this.community2 = getIntent().getStringExtra("community2");
            this.currentVillage = getIntent().getStringExtra("currentVillage");
            this.currentAddress = getIntent().getStringExtra("currentAddress");
            this.domicileVillage = getIntent().getStringExtra("domicileVillage");
            this.domicileAddress = getIntent().getStringExtra("domicileAddress");
            this.businessType = getIntent().getStringExtra("businessType");
            this.isNumber = getIntent().getStringExtra("isNumber");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlapped_filter;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        String type = this.coverageType;
        int index = -1;
        // A hash match is confirmed with equals, so a colliding string cannot select a title; for
        // example, "month" gives index 2 and the one-month title, while any unlisted value leaves
        // index at -1 and the title unchanged.
        switch (type.hashCode()) {
            case 0:
                if (type.equals("")) {
                    index = 0;
                    break;
                }
                break;
            case 3704893:
                if (type.equals("year")) {
                    index = 1;
                    break;
                }
                break;
            case 104080000:
                if (type.equals("month")) {
                    index = 2;
                    break;
                }
                break;
            case 651403948:
                if (type.equals("quarter")) {
                    index = 3;
                    break;
                }
                break;
        }
        switch (index) {
            case 0:
                setTitleName("未覆盖");
                break;
            case 1:
                setTitleName("1年及以上");
                break;
            case 2:
                setTitleName("1个月及以上");
                break;
            case 3:
                setTitleName("3个月及以上");
                break;
        }
        // Starts in ascending order to match isSort false; the listeners are registered before
        // firstOnRefresh so any callback it triggers reaches this activity.
        this.sort = "asc";
        this.isSort = false;
        this.lvFilterResult.setOnRefreshListener(this);
        this.lvFilterResult.setOnLoadListener(this);
        // Page size given to the list; onResponse reports each page's row count back through
        // setResultSize.
        this.lvFilterResult.setPageSize(20);
        this.lvFilterResult.firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @OnClick(R.id.ll_up_down)
    public void onClick(View view) {
        // The first tap switches to desc with the down icon and the next back to asc with the up
        // icon; reloading through onRefresh clears mDatas, so rows in the old order never mix with
        // the new.
        if (view.getId() == R.id.ll_up_down) {
            if (!this.isSort) {
                this.sort = "desc";
                this.isSort = true;
                this.tvUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_list_down), null);
            } else {
                this.sort = "asc";
                this.isSort = false;
                this.tvUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_list_up), null);
            }
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 plus an emptied mDatas means the response replaces the rows rather than appending
        // to them; the endpoint depends on whether MaStringUtil.jsonIsEmpty reports coverageType
        // empty.
        this.page = 1;
        this.mDatas.clear();
        if (MaStringUtil.jsonIsEmpty(this.coverageType)) {
            postServeObjectList(this.page, BaseApplication.userInfo.getOrgRegionCode(), this.coverageType, this.sort, new Method().UNCOVERGE_CUSTOMERLIST);
        } else {
            postServeObjectList(this.page, BaseApplication.userInfo.getOrgRegionCode(), this.coverageType, this.sort, new Method().COVERGE_CUSTOMERLIST);
        }
    }

    @Override
    public void onLoad() {
        // Advances before the request; if it fails, onError steps back, so a failure on page 3
        // returns to 2 and the next load asks for page 3 again.
        this.page++;
        if (MaStringUtil.jsonIsEmpty(this.coverageType)) {
            postServeObjectList(this.page, BaseApplication.userInfo.getOrgRegionCode(), this.coverageType, this.sort, new Method().UNCOVERGE_CUSTOMERLIST);
        } else {
            postServeObjectList(this.page, BaseApplication.userInfo.getOrgRegionCode(), this.coverageType, this.sort, new Method().COVERGE_CUSTOMERLIST);
        }
    }

    private void postServeObjectList(int number, String orgRegionCode, String coverageType, String orderBy, String url) {
        // Falls back to an empty token when none is stored; number, orgRegionCode and coverageType
        // are concatenated with "", so a null among them is sent as the text null, while the other
        // params are passed as they are.
        OkHttpUtils.post().url(url).addParams("token", BaseApplication.token != null ? BaseApplication.token : "").addParams("number", number + "").addParams("orgRegionCode", orgRegionCode + "").addParams("coverageType", coverageType + "").addParams("orderBy", orderBy).addParams("havePhone", this.isNumber).addParams("businessType", this.businessType).addParams("currentProvince", this.province2).addParams("currentCity", this.city2).addParams("currentCounty", this.area2).addParams("currentStreet", this.street2).addParams("currentCommunity", this.community2).addParams("currentVillage", this.currentVillage).addParams("currentAddress", this.currentAddress).addParams("domicileVillage", this.domicileVillage).addParams("domicileAddress", this.domicileAddress).addParams("domicileProvince", this.province).addParams("domicileCity", this.city).addParams("domicileCounty", this.area).addParams("domicileStreet", this.street).addParams("domicileCommunity", this.community).build().execute(new com.zhy.http.okhttp.callback.Callback<CovergeEntity>() {
            @Override
            public CovergeEntity parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the body once as text and maps it with Gson into CovergeEntity for
                // onResponse.
                String string = response.body().string();
                return new Gson().fromJson(string, CovergeEntity.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends both the refresh and the load indicator, because one callback serves both
                // kinds of request; the result area is shown even on failure.
                lvFilterResult.onRefreshFailue();
                lvFilterResult.onLoadComplete();
                llResult.setVisibility(View.VISIBLE);
                // Page 1 is never decremented, so a failed refresh simply retries page 1.
                if (page > 1) {
                    page--;
                }
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(CovergeEntity response, int id) {
                lvFilterResult.onRefreshComplete();
                lvFilterResult.onLoadComplete();
                if (response.isSuccess()) {
                    // Rows are appended, so after onRefresh the list holds only this page and
                    // after onLoad the pages accumulate; setResultSize gets this page's count,
                    // while the banner gets the server's customer total.
                    if (response.getList() != null) {
                        llResult.setVisibility(View.VISIBLE);
                        mDatas.addAll(response.getList());
                        lvFilterResult.setResultSize(response.getList().size());
                        setTotalTextView(response.getCustomerSize());
                    }
                    // Runs even when the list is null, so the empty state still refreshes the
                    // subheading and adapter.
                    updateView();
                } else {
                    // A loginFlag of 0 starts a fresh login before the server message is toasted.
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * With no data, hides the subheading and clears the adapter's rows if it exists; otherwise
     * creates and attaches the adapter on the first call and only replaces its contents after
     * that.
     */
    public void updateView() {
        List<CovergeEntity.Coverge> list = this.mDatas;
        if (list == null || list.size() <= 0) {
            this.llSubheading.setVisibility(View.GONE);
            if (this.mAdapter != null) {
                this.mAdapter.replaceAll(this.mDatas);
            }
            return;
        }
        this.llSubheading.setVisibility(View.VISIBLE);
        QuickAdapter<CovergeEntity.Coverge> quickAdapter = this.mAdapter;
        if (quickAdapter == null) {
            this.mAdapter = new QuickAdapter<CovergeEntity.Coverge>(this, R.layout.item_lapped_list, this.mDatas) {
                @Override
                protected void convert(BaseAdapterHelper helper, CovergeEntity.Coverge item) {
                    // aliveFlag "0" shows the im_die marker; any other value sets it invisible, so
                    // a recycled row never keeps a marker from a previous item.
                    if (item.getAliveFlag().equals("0")) {
                        helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                    }
                    helper.setText(R.id.tv_customer_name, item.getName());
                    // Sex is compared with the customer_man string; anything else, including null,
                    // shows the female icon.
                    if (UnLappedFilterActivity.this.getString(R.string.customer_man).equals(item.getSex())) {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                    } else {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                    }
                    // Each text field falls back to "-" when empty, so a recycled row never shows
                    // the previous item's text.
                    if (!StringUtils.isEmpty(item.getAge())) {
                        helper.setText(R.id.tv_customer_age, item.getAge() + "岁");
                    } else {
                        helper.setText(R.id.tv_customer_age, "-");
                    }
                    if (!StringUtils.isEmpty(item.getVillage())) {
                        helper.setText(R.id.tv_customer_community, item.getVillage());
                    } else {
                        helper.setText(R.id.tv_customer_community, "-");
                    }
                    if (!StringUtils.isEmpty(item.getAddress())) {
                        helper.setText(R.id.tv_addr, item.getAddress());
                    } else {
                        helper.setText(R.id.tv_addr, "-");
                    }
                    if (!StringUtils.isEmpty(item.getType() + "")) {
                        helper.setText(R.id.tv_customer_type, item.getType() + "");
                    } else {
                        helper.setText(R.id.tv_customer_type, "-");
                    }
                    if (!StringUtils.isEmpty(item.getTime())) {
                        helper.setText(R.id.tv_time, item.getTime());
                    } else {
                        helper.setText(R.id.tv_time, "-");
                    }
                }
            };
            this.lvFilterResult.setAdapter(this.mAdapter);
            return;
        }
        quickAdapter.replaceAll(this.mDatas);
    }

    @OnItemClick(R.id.lv_filter_result)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        List<CovergeEntity.Coverge> list = this.mDatas;
        if (list == null || list.size() == 0) {
            return;
        }
        Intent i = new Intent();
        i.setClass(this, CustomerInformationActivity.class);
        i.putExtra("extra:string_key", this.mDatas.get(position - 1).getId() + "");
        startActivity(i);
    }

    /**
     * A null or empty total counts as 0, and Long.parseLong throws on non-numeric text. Colour and
     * bold (StyleSpan 1, span flag 33 for exclusive-exclusive) cover total.length() characters
     * from index 3, which assumes the formatted tips text puts the number at offset 3; for total
     * "125", indices 3 up to 6 are styled.
     */
    private void setTotalTextView(String total) {
        this.tvTips.setVisibility(View.VISIBLE);
        if (total == null || total.isEmpty()) {
            total = "0";
        }
        SpannableString spannableString = new SpannableString(getString(R.string.filter_result_tips3, Long.valueOf(Long.parseLong(total))));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_app_65acff)), 3, total.length() + 3, 33);
        spannableString.setSpan(new StyleSpan(1), 3, total.length() + 3, 33);
        this.tvTips.setText(spannableString);
    }
}
