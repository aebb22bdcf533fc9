/*
 * Shows one customer's records as a paged list: care records when the "extras:contacts_state"
 * extra is "care", and service orders for any other value, including a missing extra. The list
 * view drives loading: onRefresh resets pageNumber to 1 and onLoad advances it, and both choose
 * getCareRecord or getOrderRecord by state. Each request posts the token, page and customerId,
 * parses the JSON body with Gson, and replaces or extends the matching backing list. It then hands
 * that list to updateView or updateOrderView, which build an adapter on the first call and refresh
 * it afterwards. Tapping a row opens a detail screen chosen by state and, for orders, by order
 * type.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CareListEntity;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;
import com.telvafen.servicepersonal.bean.ServeListEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;
import okhttp3.Call;
import okhttp3.Response;

public class RecordListActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {


    @BindView(R.id.lv_visit_record)
    AutoListView lvVisitRecord;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set once before the layout is built, from the intent. Only the exact string "care" selects
     * care records, so null or any other value means service records.
     */
    String state;//care关怀记录 其他服务记录显示
    /**
     * Created on the first non-empty care page and reused after that. It is built on careInfoList
     * itself, which later pages extend in place.
     */
    private QuickAdapter<CustomerDetailEntity.CareInfoList> mAdapter;
    private QuickAdapter<ServeListEntity.ServeEntity> nAdapter;//服务记录
    private String customerId;
    /**
     * Backing lists for the two modes; only the one matching state is ever filled. Each is cleared
     * when page 1 arrives and appended to for every later page.
     */
    private List<CustomerDetailEntity.CareInfoList> careInfoList = new ArrayList<>();
    private List<ServeListEntity.ServeEntity> orderInfoList = new ArrayList<>();
    /**
     * Page most recently requested. It starts at 1, is reset by onRefresh, raised by onLoad, and
     * lowered again by rollBackPage when a later page fails.
     */
    private int pageNumber = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_visit_record;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            customerId = getIntent().getStringExtra("extras:contacts_id");
            state = getIntent().getStringExtra("extras:contacts_state");
        }
    }

    @Override
    public void initView() {
        if ("care".equals(state)) {
            setTitleName("关怀记录");
        } else {
            setTitleName("服务记录");
        }

        setCivLeftImage(R.mipmap.nav_back);
        lvVisitRecord.setOnRefreshListener(this);
        lvVisitRecord.setOnLoadListener(this);
        // The page size is set before any load starts. Each successful response then reports its
        // row count through setResultSize.
        lvVisitRecord.setPageSize(10);
    }

    @Override
    public void initData() {
        // Runs after initView, whose listener registration lets the list view call back into
        // onRefresh and onLoad here.
        lvVisitRecord.firstOnRefresh();

    }


    @Override
    public int setTitleResource() {
        return 0;
    }

    //获取关怀记录列表
    private void getCareRecord(final int pageNumber, String customerId) {
        // The pageNumber parameter is captured by the callback, so each response is judged by the
        // page it asked for, not by the field, which onLoad or onRefresh may have changed in the
        // meantime. A null token is sent as an empty string.
        OkHttpUtils
                .post()
                .url(new Method().CAREINFO_LIST)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("pageNumber", pageNumber + "")
                .addParams("customerId", customerId + "")
                .build()
                .execute(new Callback<CareListEntity>() {
                    @Override
                    public CareListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        final String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, CareListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the empty view is hidden and the list stays shown, and the
                        // failed page is given back. Both indicators are stopped so another
                        // refresh or load can start.
                        llEmpty.setVisibility(View.GONE);
                        lvVisitRecord.onRefreshFailue();
                        lvVisitRecord.onLoadComplete();
                        lvVisitRecord.setVisibility(View.VISIBLE);
                        // Example: onLoad raised pageNumber to 3 and that request failed, so
                        // pageNumber goes back to 2 and the next load asks for page 3 again.
                        rollBackPage(pageNumber);
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(CareListEntity response, int id) {
                        // Both indicators stop before the success check, so a response the server
                        // marks as failed also ends them.
                        lvVisitRecord.onRefreshComplete();
                        lvVisitRecord.onLoadComplete();
                        if (response.isSuccess()) {
                            // Page 1 replaces the whole list, so a refresh drops rows from earlier
                            // pages; every later page appends.
                            if (pageNumber == 1) {
                                RecordListActivity.this.careInfoList.clear();
                            }
                            // A null list leaves the rows unchanged and reports no result size.
                            // updateView still runs and shows the empty view if nothing was loaded
                            // before.
                            if (response.getList() != null) {
                                RecordListActivity.this.careInfoList.addAll(response.getList());
                                lvVisitRecord.setResultSize(response.getList().size());
                            }
                            updateView();
                        } else {
                            // When isSuccess is false the list is hidden behind the empty view and
                            // the server message is toasted, whatever earlier pages had loaded.
                            llEmpty.setVisibility(View.VISIBLE);
                            lvVisitRecord.setVisibility(View.GONE);
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    //获取服务记录列表
    private void getOrderRecord(final int pageNumber, String customerId) {
        // Same request flow as getCareRecord, but against the order-list URL; it fills
        // orderInfoList and refreshes through updateOrderView.
        OkHttpUtils
                .post()
                .url(new Method().COVERGECUSTOMER_ORDERLIST)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("pageNumber", pageNumber + "")
                .addParams("customerId", customerId + "")
                .build()
                .execute(new Callback<ServeListEntity>() {
                    @Override
                    public ServeListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        final String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, ServeListEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        llEmpty.setVisibility(View.GONE);
                        lvVisitRecord.onRefreshFailue();
                        lvVisitRecord.onLoadComplete();
                        lvVisitRecord.setVisibility(View.VISIBLE);
                        rollBackPage(pageNumber);
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(ServeListEntity response, int id) {
                        lvVisitRecord.onRefreshComplete();
                        lvVisitRecord.onLoadComplete();
                        if (response.isSuccess()) {
                            if (pageNumber == 1) {
                                RecordListActivity.this.orderInfoList.clear();
                            }
                            if (response.getList() != null) {
                                RecordListActivity.this.orderInfoList.addAll(response.getList());
                                lvVisitRecord.setResultSize(response.getList().size());
                            }
                            updateOrderView();
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            lvVisitRecord.setVisibility(View.GONE);
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows the empty view when careInfoList has no rows. Otherwise it builds the adapter on the
     * first call and later calls replaceAll with the same list the adapter was built on.
     */
    public void updateView() {
        if (careInfoList != null && careInfoList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            lvVisitRecord.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new QuickAdapter<CustomerDetailEntity.CareInfoList>(this, R.layout.item_care_list, careInfoList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, CustomerDetailEntity.CareInfoList item) {
                        helper.setText(R.id.tv_creator_name, item.getName());
                        helper.setText(R.id.tv_care_time, item.getCreateTime());
                        //为0时电话未接通

                        if ("0".equals(item.getIsConnect())) {
                            // Only an isConnect of exactly "0" reaches this fixed text; any other
                            // value, null included, shows getCareContent below.
                            helper.setText(R.id.tv_care_content, "电话未接通");
                        } else {
                            helper.setText(R.id.tv_care_content, item.getCareContent());
                        }


                    }
                };
                lvVisitRecord.setAdapter(mAdapter);
            } else {
                mAdapter.replaceAll(careInfoList);
            }
        } else {
            lvVisitRecord.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Mirrors updateView for orderInfoList and nAdapter, with the same empty-view rule.
     */
    public void updateOrderView() {
        if (orderInfoList != null && orderInfoList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            lvVisitRecord.setVisibility(View.VISIBLE);
            if (nAdapter == null) {
                nAdapter = new QuickAdapter<ServeListEntity.ServeEntity>(this, R.layout.item_serve_list, orderInfoList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, ServeListEntity.ServeEntity item) {
                        helper.setText(R.id.tv_order_state, item.getOrderType());
                        helper.setText(R.id.tv_order_name, item.getOperatorSellerName());
                        // The last two characters of serveTime are dropped before formatting to
                        // "yyyy-MM-dd HH:mm"; for example, a 21-character value keeps its first
                        // 19. This needs a non-null serveTime of at least two characters.
                        helper.setText(R.id.tv_order_time, MaDateUtil.getStringByFormat(item.getServeTime().substring(0, item.getServeTime().length() - 2), "yyyy-MM-dd HH:mm"));

                        // tv_order_name is written up to three times: first with the operator
                        // seller name, again when jsonIsEmpty reports that name non-empty, and
                        // finally with sellerName, which wins whenever it is non-empty.
                        if (!MaStringUtil.jsonIsEmpty(item.getOperatorSellerName())) {
                            helper.setText(R.id.tv_order_name, item.getOperatorSellerName());
                        }
                        if (!MaStringUtil.jsonIsEmpty(item.getSellerName())) {
                            helper.setText(R.id.tv_order_name, item.getSellerName());
                        }
                        helper.setText(R.id.tv_order_content, "服务项目：" + item.getServeName());
                        helper.setText(R.id.tv_order_type, "服务状态：" + item.getStatus());

                    }
                };
                lvVisitRecord.setAdapter(nAdapter);
            } else {
                nAdapter.replaceAll(orderInfoList);
            }
        } else {
            lvVisitRecord.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoad() {
        // Raised before the request is sent; if that page fails, rollBackPage restores the
        // previous number.
        pageNumber++;
        if ("care".equals(state)) {
            getCareRecord(pageNumber, customerId);
        } else {
            getOrderRecord(pageNumber,customerId);
        }
    }

    /**
     * Lowers pageNumber only for a failed page after the first, and only if no refresh or later
     * load has moved it since. A failure on page 1, or a late callback for an older page, leaves
     * it alone.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNumber == failedPage) {
            pageNumber = failedPage - 1;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before requesting, so the response clears the backing list instead of appending to
        // it.
        pageNumber = 1;
        if ("care".equals(state)) {
            getCareRecord(pageNumber, customerId);
        } else {
            getOrderRecord(pageNumber,customerId);
        }

    }

    @OnItemClick(R.id.lv_visit_record)
    public void OnItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The click position is one ahead of the list index, so position 1 opens the first record.
        if ("care".equals(state)) {
            ActivityUtils.overlay(this, CareInfoDetailActivity.class,careInfoList.get(position - 1));
        } else {
            Intent intent = new Intent();
            // Orders whose type equals "平台派单" open OrderDetailsActivity in view-only mode, with
            // the customer id. All others open ServeDetailActivity, and both receive the order
            // number.
            if ("平台派单".equals(orderInfoList.get(position - 1).getOrderType())) {
                intent.setClass(this, OrderDetailsActivity.class);
                intent.putExtra("extras:onlyshow", true);
                intent.putExtra("extras:client_id", customerId);
            } else {
                intent.setClass(this, ServeDetailActivity.class);
            }
            intent.putExtra("extras:order_number", orderInfoList.get(position - 1).getOrderNumber());
            startActivity(intent);
        }
    }

}
