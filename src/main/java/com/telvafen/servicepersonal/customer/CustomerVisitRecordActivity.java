/*
 * Shows the paged list of visit records for one customer, fetched by POST and shown through an
 * adapter that shares `visitList`. `onStart` asks the list to run its first refresh. `onRefresh`
 * and `onLoad` then set `pageNumber` and call `getVisitRecord`. Its callback either replaces the
 * list (page 1) or appends to it, switches between the list and the empty view, and calls
 * `rollBackPage` to undo a page step that failed.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.adapter.CustomerVisitRecordAdapter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 到访记录界面
 */
public class CustomerVisitRecordActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.lv_visit_record)
    AutoListView lvVisitRecord;
    private CustomerVisitRecordAdapter adapter;
    /**
     * The adapter built in `initData` holds this same list, and the callbacks change it in place
     * and then notify, so the field must not be reassigned.
     */
    private List<VisitRecord.Record> visitList = new ArrayList<>();
    /**
     * One-based page of the last request. `onRefresh` resets it to 1, `onLoad` raises it before
     * asking, and `rollBackPage` lowers it again when that page fails.
     */
    private int pageNumber = 1;
    private final int PAGE_SIZE = 10;
    /**
     * Fixed value sent as the `inType` parameter on every request.
     */
    private final int inType = 1;
    private String customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_visit_record;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        customerId = ActivityUtils.getStringExtra(this);
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        lvVisitRecord.setOnRefreshListener(this);
        lvVisitRecord.setOnLoadListener(this);
        // Gives the list the same page size that every request sends.
        lvVisitRecord.setPageSize(PAGE_SIZE);
    }

    @Override
    public void initData() {
        adapter = new CustomerVisitRecordAdapter(this, visitList, R.layout.item_customer_visit_record);
        lvVisitRecord.setAdapter(adapter);
    }

    @Override
    public int setTitleResource() {
        return R.string.visit_record_title;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every `onStart`, so the records reload each time the screen becomes visible
        // again, for example on return from another screen.
        lvVisitRecord.firstOnRefresh();
    }

    /**
     * `pageNumber` here is the requested page and shadows the field; it is final so the callback
     * keeps the page this request asked for, even if the field changes before the reply.
     */
    private void getVisitRecord(final int pageNumber, int pageSize, int inType, String customerId) {
        OkHttpUtils.post().url(new Method().GET_VISIT_RECORD).tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("pageNumber", pageNumber + "")
                .addParams("pageSize", pageSize + "")
                .addParams("inType", inType + "")
                .addParams("customerId", customerId + "")
                .build().execute(new Callback<VisitRecord>() {
            @Override
            public VisitRecord parseNetworkResponse(Response response, int id) throws Exception {
                String r = response.body().string();
                Gson gson = new Gson();
                VisitRecord record = gson.fromJson(r, VisitRecord.class);
                return record;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The call may have been a refresh or a load, so both indicators are stopped. The
                // list stays visible and keeps the records it already has.
                llEmpty.setVisibility(View.GONE);
                lvVisitRecord.onRefreshFailue();
                lvVisitRecord.onLoadComplete();
                lvVisitRecord.setVisibility(View.VISIBLE);
                rollBackPage(pageNumber);
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(VisitRecord response, int id) {
                lvVisitRecord.onRefreshComplete();
                lvVisitRecord.onLoadComplete();
                if (response.isSuccess()) {
                    // Page 1 replaces the list and later pages append to it; for example, after a
                    // refresh the old records are cleared before the new ones are added.
                    if (pageNumber == 1) {
                        visitList.clear();
                    }
                    visitList.addAll(response.getEndList());
                    adapter.notifyDataSetChanged();
                    // The empty view is decided from the merged list, not from this page alone.
                    if (visitList.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        lvVisitRecord.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        lvVisitRecord.setVisibility(View.VISIBLE);
                    }
                    lvVisitRecord.setResultSize(response.getEndList().size());
                } else {
                    // A reply without success undoes the page step and keeps the loaded records;
                    // the empty view shows only if nothing was ever loaded.
                    rollBackPage(pageNumber);
                    if (visitList.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        lvVisitRecord.setVisibility(View.GONE);
                    }
                    showToast(response.getMessage());

                }
            }
        });
    }

    @Override
    public void onLoad() {
        // The field is raised first so that it names the page in flight; for example, from page 2
        // this asks for page 3, and if that fails `rollBackPage(3)` sets it back to 2.
        pageNumber++;
        getVisitRecord(pageNumber, PAGE_SIZE, inType, customerId);
    }

    private void rollBackPage(int failedPage) {
        // Rolls back only when the failed page is past 1 and is still the current page. If a
        // refresh has reset the field to 1 in the meantime, a late failure of page 3 leaves it at
        // 1.
        if (failedPage > 1 && pageNumber == failedPage) {
            pageNumber = failedPage - 1;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply clear the list before filling it.
        pageNumber = 1;
        getVisitRecord(pageNumber, PAGE_SIZE, inType, customerId);
    }
}
