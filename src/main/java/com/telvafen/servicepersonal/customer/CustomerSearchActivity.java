/*
 * Lets the user look up customers by keyword, either across all customers or, when started with a
 * task id, within that task's records, and then open the chosen customer or return it to the
 * caller. initView reads the task id and builds the loading dialog. initData loads the server-side
 * search history when there is no task id. The search button or the keyboard's search action then
 * submits a new search. keyWord and page are shared by the request methods, the paging callbacks
 * and the keyword highlighting in result rows, and each successful response merges into
 * customerSearchList before updateCustomerSearch redraws it. Picking a customer logs the choice to
 * the server and then, depending on the launch extra, either opens its details or hands it back to
 * CustomerListActivity.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseCallPhoneActivity;
import com.telvafen.servicepersonal.bean.CustomerHistoryListEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.CustomerListEntity.Customer;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.bean.TaskDetailBean;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.database.DaoImpl;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ButtonSelector;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

/**
 * 搜索页
 */
public class CustomerSearchActivity extends BaseCallPhoneActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_customer_search)
    EditTextWithDel etCustomerSearch;//搜索框
    @BindView(R.id.tv_search)
    TextView tvSearch;// 搜索按钮
    @BindView(R.id.ll_customer_search)
    LinearLayout llCustomerSearch;//搜索栏
    @BindView(R.id.tv_search_record)
    TextView tvSearchRecord;//搜索记录
    @BindView(R.id.lv_history_search)
    ListView lvHistorySearch;//历史记录
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;//搜索结果数
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;//搜索结果
    @BindView(R.id.lv_customer_search)
    AutoListView lvCustomerSearch;//结果列表
    /**
     * Divider that updateCustomerSearch shows together with the result panel.
     */
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Extra key under which toNextActivity passes the chosen customer's id, as a string, to
     * CustomerInformationActivity.
     */
    public static final String STRING_EXTRA_KEY = "extra:string_key";
    /**
     * Created lazily on the first non-empty history load and bound to that list; later loads go
     * through replaceAll.
     */
    private QuickAdapter<Customer> historySearchAdapter;//历史记录的adapter
    /**
     * Created lazily on the first non-empty result and bound to customerSearchList; later updates
     * go through replaceAll.
     */
    private QuickAdapter<Customer> customerSearchAdapter;//搜索结果的adapter
    /**
     * Replaced wholesale by each history response, so it may be null when the server returns no
     * list; historyOnItemClick indexes it directly because the history list has no header.
     */
    private List<Customer> historySearchList = new ArrayList<>();//历史记录list
    /**
     * Accumulates pages of results: cleared before a fresh search and on any first-page response,
     * appended to otherwise; row positions in lvCustomerSearch are one higher than indexes here
     * because of the list header.
     */
    private List<Customer> customerSearchList = new ArrayList<>();//搜索结果list
    /**
     * Task id from the launching intent; when non-empty, searches go through getTaskDetail instead
     * of the general customer search, and no history is loaded.
     */
    private String taskID;
    /**
     * Passed unchanged to the task search as isAchieve; stays 0 when the intent lacks it.
     */
    private int isAchieve;

    /**
     * Built in initView and shown before each submitted search; the search and history callbacks
     * dismiss it.
     */
    LoadingDialog loadingDialog;

    DaoImpl dao;

    Handler handler = new Handler();
    /**
     * Launch mode that toNextActivity checks to decide whether to return the customer or open its
     * details; the literal.equals(activityType) comparisons there also tolerate null.
     */
    private String activityType = "";

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            activityType = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_search;
    }

    @Override
    public void initView() {
        // Rounds the search bar's corners by 3 dp converted to pixels, with a white fill.
        ButtonSelector.setCorner(this, llCustomerSearch, MaDensityUtils.dp2px(this, 3), R.color.white);
        tvSearchRecord.setVisibility(View.VISIBLE);
        lvHistorySearch.setVisibility(View.VISIBLE);
        lvCustomerSearch.setVisibility(View.VISIBLE);
        // Making the field focusable in touch mode and requesting focus before openInput lets the
        // soft keyboard open straight onto it.
        etCustomerSearch.setFocusable(true);
        etCustomerSearch.setFocusableInTouchMode(true);
        etCustomerSearch.requestFocus();
        etCustomerSearch.requestFocusFromTouch();
        openInput(etCustomerSearch);
        // The dialog must exist before any search is submitted, since onClick and onEditorAction
        // show it.
        loadingDialog = new LoadingDialog(this, "加载中...", R.mipmap.ic_dialog_loading);
        Intent intent = getIntent();
        if (intent != null) {
            // Task id and completion flag select the task-scoped path in postSearchCustomer;
            // without an intent they stay null and 0.
            taskID = intent.getStringExtra("extras:task_id");
            isAchieve = intent.getIntExtra("EXTRAS_TASK_ISACHIEVE", 0);
        }
    }

    @Override
    public void initData() {
        //获取历史记录
        if (TextUtils.isEmpty(taskID)) {
            // Only the general search fetches history; a task-scoped search skips it, so
            // historySearchList stays empty.
            querryhistoryRecord();
        }
        // The result list calls back onRefresh and onLoad, which reset or advance page before
        // searching again; 20 is the page size it is given.
        lvCustomerSearch.setOnRefreshListener(this);
        lvCustomerSearch.setOnLoadListener(this);
        lvCustomerSearch.setPageSize(20);
        // The keyboard's search action goes to onEditorAction, in parallel with the search button.
        etCustomerSearch.setOnEditorActionListener(this);
    }

    @OnFocusChange(R.id.et_customer_search)
    public void onFocusChange(View v, boolean hasFocus) {
        ((EditTextWithDel) v).onFocusChange(v, hasFocus);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Last submitted keyword, not the live field text; paging requests and result highlighting
     * both use it, so typed but unsubmitted text has no effect until the next search.
     */
    String keyWord = "";// 搜索关键字
    /**
     * 1-based number of the last requested page; onLoad increments it and a failed request rolls
     * it back.
     */
    int page = 1;

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Trimmed, so input of only spaces counts as empty.
                keyWord = etCustomerSearch.getText().toString().trim();
                // An empty keyword switches the screen back to the history view and refreshes the
                // history instead of searching.
                if (MaStringUtil.isEmpty(keyWord)) {
                    querryhistoryRecord();// 查询历史记录
                    lvCustomerSearch.setVisibility(View.GONE);
                    lvHistorySearch.setVisibility(View.VISIBLE);
                    tvSearchRecord.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    showToast(R.string.customer_search_content_empty);
                } else {
                    loadingDialog.show();
                    // Resetting page and clearing the list makes this a fresh first-page search
                    // rather than a continuation.
                    page = 1;
                    customerSearchList.clear();
                    postSearchCustomer();// 网络获取输入内容的搜索结果
                }
                // Runs on both branches, so the keyboard closes and the field loses focus whether
                // or not a search was sent.
                hideInput(tvSearch);
                etCustomerSearch.clearFocus();
                break;
        }
    }

    /**
     * Posts the token to the history endpoint, sending an empty string when there is no token; the
     * activity tag lets onDestroy cancel the request.
     */
    public void querryhistoryRecord() {
        OkHttpUtils.post().url(new Method().SEARCH_CUSTOMER_HISTORY).tag(this).addParams("token",
                BaseApplication.token == null ? "" : BaseApplication.token)
                .build().execute(new Callback<CustomerHistoryListEntity>() {

            @Override
            public CustomerHistoryListEntity parseNetworkResponse(Response response, int id) throws Exception {
                String res = response.body().string();
                Log.d("history", "res=" + res);
                CustomerHistoryListEntity entity = new Gson().fromJson(res, CustomerHistoryListEntity.class);
                return entity;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Closes both progress indicators in case either is showing, then hands the
                // exception to RequestError.
                closeProgress();
                loadingDialog.dismiss();
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(CustomerHistoryListEntity response, int id) {
                // Replaces the list reference rather than copying into it; an existing adapter
                // receives the new list through replaceAll in updateHistorySearch.
                historySearchList = response.getList();
                updateHistorySearch();
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void updateHistorySearch() {
        // A null or empty history only hides the label; the list view and any existing adapter
        // keep their previous rows.
        if (historySearchList == null || historySearchList.size() <= 0) {
            tvSearchRecord.setVisibility(View.GONE);
            return;
        }
        tvSearchRecord.setVisibility(View.VISIBLE);
        if (historySearchAdapter == null) {
            historySearchAdapter = new QuickAdapter<Customer>(this, R.layout.item_customer_list, historySearchList) {

                @Override
                @SuppressWarnings("deprecation")
                protected void convert(BaseAdapterHelper helper, Customer item) {
                    helper.setText(R.id.tv_customer_name, item.getName());
                    // aliveFlag 1 hides the marker with INVISIBLE, so the row keeps its space; any
                    // other value shows it.
                    if (item.getAliveFlag() == 1) {
                        helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                    }

                    // Sex is matched against the localized male string; any other value, including
                    // null, gets the female icon.
                    if (getString(R.string.customer_man).equals(item.getSex())) {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                    } else {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                    }
                    // Age gets the 岁 suffix, e.g. 72 shows as 72岁; an empty age shows a dash.
                    if (!StringUtils.isEmpty(item.getAge())) {
                        helper.setText(R.id.tv_age, item.getAge() + "岁");
                    } else {
                        helper.setText(R.id.tv_age, "-");
                    }
                    // The dash appears only when community and village are both empty; if either
                    // is present, both are shown as they are.
                    if (StringUtils.isEmpty(item.getCurrentCommunity()) && StringUtils.isEmpty(item.getCurrentVillage())) {
                        helper.setText(R.id.tv_customer_community, "-");
                        helper.setText(R.id.tv_customer_village, "");
                    } else {
                        helper.setText(R.id.tv_customer_community, item.getCurrentCommunity());
                        helper.setText(R.id.tv_customer_village, item.getCurrentVillage());
                    }

                    if (!StringUtils.isEmpty("" + item.getIdCard())) {
                        helper.setText(R.id.tv_idCard, item.getIdCard() + "");
                    } else {
                        helper.setText(R.id.tv_idCard, "-");
                    }

                    if (!StringUtils.isEmpty(item.getRemark())) {
                        helper.setText(R.id.tv_remark, item.getRemark());
                    } else {
                        helper.setText(R.id.tv_remark, "-");
                    }
                    if (!StringUtils.isEmpty(item.getMobilePhone())) {
                        // Comma-separated numbers are displayed with a full-width comma, e.g.
                        // "a,b" shows as "a，b"; the stored value keeps the ASCII commas that the
                        // long-press handler splits on.
                        if (item.getMobilePhone().contains(",")){
                            helper.setText(R.id.tv_customer_phone, item.getMobilePhone().replace(",", "，"));
                        }else {
                            helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
                        }
                    } else {
                        helper.setText(R.id.tv_customer_phone, "-");
                    }
                    // A present percent is wrapped in parentheses, e.g. 80 shows as (80).
                    if (!StringUtils.isEmpty(item.getPercent())) {
                        helper.setText(R.id.tv_customer_percent, "(" + item.getPercent() + ")");
                    } else {
                        helper.setText(R.id.tv_customer_percent, "-");
                    }

                }
            };
            lvHistorySearch.setAdapter(historySearchAdapter);
        } else {
            historySearchAdapter.replaceAll(historySearchList);
        }
    }

    /**
     * Switches from the history view to the result view even when there are no results, so an
     * empty search still shows the result panel with its count.
     */
    public void updateCustomerSearch() {
        llSearchResult.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.VISIBLE);
        lvHistorySearch.setVisibility(View.GONE);
        tvSearchRecord.setVisibility(View.GONE);
        // Empty results hide the list but leave the result panel and count visible.
        if (customerSearchList == null || customerSearchList.size() <= 0) {
            lvCustomerSearch.setVisibility(View.GONE);
            return;
        }
        lvCustomerSearch.setVisibility(View.VISIBLE);
        // Built once on the first non-empty result; later pages and searches reuse it through
        // replaceAll.
        if (customerSearchAdapter == null) {
            customerSearchAdapter = new QuickAdapter<Customer>(this, R.layout.item_customer_list, customerSearchList) {

                @SuppressWarnings("deprecation")
                @Override
                protected void convert(BaseAdapterHelper helper, Customer item) {
                    helper.setText(R.id.tv_customer_name, item.getName());
                    // Colors occurrences of the submitted keyword in the name with the app's
                    // accent color; the same call follows each text field that can match.
                    helper.setChangeTextsColor(R.id.tv_customer_name, item.getName(), keyWord, getResources().getColor(R.color.color_app_65acff));

                    if (getString(R.string.customer_man).equals(item.getSex())) {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                    } else {
                        helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                    }

                    if (item.getAliveFlag() == 1) {
                        helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                    }

                    if (!StringUtils.isEmpty(item.getAge())) {
                        helper.setText(R.id.tv_age, item.getAge() + "岁");
                        // The age is highlighted on the text including the 岁 suffix, matching what
                        // is displayed.
                        helper.setChangeTextsColor(R.id.tv_age, item.getAge() + "岁", keyWord, getResources().getColor(R.color.color_app_65acff));
                    } else {
                        helper.setText(R.id.tv_age, "-");
                    }

                    if (StringUtils.isEmpty(item.getCurrentCommunity()) && StringUtils.isEmpty(item.getCurrentVillage())) {
                        helper.setText(R.id.tv_customer_community, "-");
                        helper.setText(R.id.tv_customer_village, "");
                    } else {
                        helper.setText(R.id.tv_customer_community, item.getCurrentCommunity());
                        helper.setText(R.id.tv_customer_village, item.getCurrentVillage());
                        helper.setChangeTextsColor(R.id.tv_customer_community, item.getCurrentCommunity(), keyWord, getResources().getColor(R.color.color_app_65acff));
                        helper.setChangeTextsColor(R.id.tv_customer_village, item.getCurrentVillage(), keyWord, getResources().getColor(R.color.color_app_65acff));
                    }

                    if (!StringUtils.isEmpty("" + item.getIdCard())) {
                        helper.setText(R.id.tv_idCard, item.getIdCard() + "");
                        helper.setChangeTextsColor(R.id.tv_idCard, item.getIdCard(), keyWord, getResources().getColor(R.color.color_app_65acff));
                    } else {
                        helper.setText(R.id.tv_idCard, "-");
                    }
                    if (!StringUtils.isEmpty(item.getRemark())) {
                        helper.setText(R.id.tv_remark, item.getRemark());
                        helper.setChangeTextsColor(R.id.tv_remark, item.getRemark(), keyWord, getResources().getColor(R.color.color_app_65acff));
                    } else {
                        helper.setText(R.id.tv_remark, "-");
                    }
                    if (!StringUtils.isEmpty(item.getMobilePhone())) {
                        if (item.getMobilePhone().contains(",")){
                            helper.setText(R.id.tv_customer_phone, item.getMobilePhone().replace(",", "，"));
                        }else {
                            helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
                        }
                        helper.setChangeTextsColor(R.id.tv_customer_phone, item.getMobilePhone(), keyWord, getResources().getColor(R.color.color_app_65acff));
                    } else {
                        helper.setText(R.id.tv_customer_phone, "-");
                    }
                    // Percent, sex and the alive marker are shown without keyword highlighting.
                    if (!StringUtils.isEmpty(item.getPercent())) {
                        helper.setText(R.id.tv_customer_percent, "(" + item.getPercent() + ")");
                    } else {
                        helper.setText(R.id.tv_customer_percent, "-");
                    }

                }
            };
            lvCustomerSearch.setAdapter(customerSearchAdapter);
        } else {
            customerSearchAdapter.replaceAll(customerSearchList);
        }

    }


    /**
     * Task-scoped search: posts the task id, keyword, completion flag and page number, and merges
     * the returned page into customerSearchList the same way the general search does.
     */
    public void getTaskDetail(String taskId, int isAchieve, int pageNumber) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", BaseApplication.token != null ? BaseApplication.token : "");
        params.put("taskId", taskId);
        params.put("keywords", keyWord);
        params.put("isAchieve", isAchieve + "");
        params.put("pageNumber", pageNumber + "");
        // 日志中不输出token
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.d("getTaskDetail", "params=" + logParams);
        OkHttpUtils.post().url(new Method().SATURATIONTASK_DETAIL).tag(this)
                .params(params).build().execute(new Callback<TaskDetailBean>() {
            @Override
            public TaskDetailBean parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                Log.d("getTaskDetail", "jsonStr=" + jsonStr);
                TaskDetailBean data = new Gson().fromJson(jsonStr, TaskDetailBean.class);
                return data;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                closeProgress();
                loadingDialog.dismiss();
                new RequestError(getApplicationContext(), e);
                // Rolling back page lets the next onLoad ask for the same page again, e.g. a
                // failed load of page 3 leaves page at 2, so the retry requests 3; page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
                // Both list states are ended so neither refresh nor load stays in progress after a
                // failure.
                lvCustomerSearch.onRefreshFailue();
                lvCustomerSearch.onLoadComplete();
            }

            @Override
            public void onResponse(TaskDetailBean response, int id) {
                // Paging state and both progress indicators are cleared before the body is
                // checked, so failures reported in the body also stop the spinner.
                lvCustomerSearch.onRefreshComplete();
                lvCustomerSearch.onLoadComplete();
                closeProgress();
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // The label shows the server's total record count, not the size of this page.
                    tvSearchResult.setText(response.getRecordCount() + "");
                    // A first-page response replaces the list instead of appending, even if the
                    // list was not cleared before the call.
                    if (page == 1) {
                        customerSearchList.clear();
                    }
                    if (response.getList() != null) {
                        customerSearchList.addAll(response.getList());
                        // The list is told how many rows this page returned, alongside the page
                        // size set in initData.
                        lvCustomerSearch.setResultSize(response.getList().size());
                    }
                    updateCustomerSearch();
                } else if (response.isNeedLoginAgain()) {
                    loginAgain();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    public void postSearchCustomer() {
        // A non-empty task id routes to getTaskDetail with the current page; otherwise the general
        // customer search below runs.
        if (!TextUtils.isEmpty(taskID)) {
            getTaskDetail(taskID, isAchieve, page);
            return;
        }
        showProgress();
        // GET with the token, the submitted keyword and the page as number; the read, write and
        // connect timeouts are each 100000 ms, i.e. 100 seconds.
        OkHttpUtils.get().url(new Method().SEARCH_CUSTOMER).tag(this).addParams("token",
                BaseApplication.token == null ? "" : BaseApplication.token)
                .addParams("keyword", keyWord)
                .addParams("number", page + "")
                .build().readTimeOut(100000L)
                .writeTimeOut(100000L)
                .connTimeOut(100000L)
                .execute(new Callback<CustomerListEntity>() {

                    @Override
                    public CustomerListEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonStr = response.body().string();
                        CustomerListEntity data = new Gson().fromJson(jsonStr, CustomerListEntity.class);
                        return data;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        loadingDialog.dismiss();
                        new RequestError(getApplicationContext(), e);
                        // Same page rollback as in getTaskDetail, so a retried load asks for the
                        // failed page again.
                        if (page > 1) {
                            page--;
                        }
                        lvCustomerSearch.onRefreshFailue();
                        lvCustomerSearch.onLoadComplete();
                    }

                    @Override
                    public void onResponse(CustomerListEntity response, int id) {
                        lvCustomerSearch.onRefreshComplete();
                        lvCustomerSearch.onLoadComplete();
                        closeProgress();
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            // The count label takes the customer size that the response reports.
                            tvSearchResult.setText(response.getCustomerSize());
                            if (page == 1) {
                                customerSearchList.clear();
                            }
                            if (response.getList() != null) {
                                customerSearchList.addAll(response.getList());
                                lvCustomerSearch.setResultSize(response.getList().size());
                            }
                            updateCustomerSearch();
                        } else {
                            // Unlike the task search, a failed body here only shows its message,
                            // with no re-login branch.
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 with an empty list and keeps the last submitted keyword.
        page = 1;
        customerSearchList.clear();
        postSearchCustomer();
    }

    @Override
    public void onLoad() {
        // Advances to the next page before requesting it; the error callbacks undo this when the
        // request fails.
        page++;
        postSearchCustomer();
    }

    @OnItemClick(R.id.lv_history_search)
    public void historyOnItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The history list has no header, so position indexes historySearchList directly.
        Customer customer = historySearchList.get(position);
        // The pick is logged to the server before navigating; navigation does not wait for or
        // depend on that request.
        postAction(customer.getId() + "");
        toNextActivity(customer);
    }

    @OnItemLongClick(R.id.lv_history_search)
    public boolean historyOnItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the adapter view rather than from the list field.
        Customer customer = (Customer) parent.getItemAtPosition(position);
        if (customer != null) {
            String phoneStr = customer.getMobilePhone();
            if (TextUtils.isEmpty(phoneStr)) {
                showToast("该老人无联系电话");
            } else {
                // Numbers are split on the ASCII comma, e.g. "a,b" gives two numbers, passed to
                // callPhone with the customer's name.
                String[] phoneNos = phoneStr.split(",");
                callPhone(customer.getName(), phoneNos);
            }
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @SuppressWarnings("deprecation")
    @OnItemClick(R.id.lv_customer_search)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position < 1 || customerSearchList == null || customerSearchList.size() == 0) {// 如果没有数据或者点击表头,就不跳转到下级目录
            return;
        }
        Customer customer = customerSearchList.get(position - 1);// 第一项为表头，应该去掉一项
        postAction(customer.getId() + "");
        toNextActivity(customer);
    }

    public void toNextActivity(Customer customer) {
        // When opened for adding a visit or entering health data, the customer is handed back to
        // CustomerListActivity instead of opening its details.
        if ("extras:add_visit".equals(activityType) ||
                "extras:input_health_data".equals(activityType)) {
            // 判断是否是回访进入的界面，如果是则需要把值传回去
            Intent intent = new Intent();
            intent.putExtra("extra:serializable_key", customer);
            // Relies on AppManager finding CustomerListActivity; the result is set on that
            // activity, so finishing it delivers the customer to whatever started
            // CustomerListActivity, and this screen closes too.
            AppManager.getAppManager().getActivity(CustomerListActivity.class).setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(CustomerListActivity.class);
            finish();
            return;
        }
        // Otherwise the customer's id, as a string, opens CustomerInformationActivity, and this
        // screen stays on the stack.
        Intent intent = new Intent();
        intent.setClass(this, CustomerInformationActivity.class);
        intent.putExtra(STRING_EXTRA_KEY, customer.getId() + "");
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search action and the unspecified action count, the latter being what a plain
        // Enter key reports.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            InputMethodManager inputMethodManager = (InputMethodManager) etCustomerSearch
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the window token of the currently focused view.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Unlike the search button, an empty field here only shows the toast and leaves both
            // lists as they are.
            if (etCustomerSearch.getText().toString().trim().isEmpty()) {
                showToast(R.string.customer_search_content_empty);
            } else {
                keyWord = etCustomerSearch.getText().toString().trim();
                loadingDialog.show();
                page = 1;
                customerSearchList.clear();
                postSearchCustomer();
            }
            // Handled actions return true so the editor does not process them further.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests tagged with this activity before teardown; this covers the
        // history, customer and task searches.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //接口动作记录
    private void postAction(String id) {
        // Records which customer was opened: errors are ignored and the response is only logged.
        OkHttpUtils.post()
                .url(new Method().INTERFACE_ACTION)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("customerId", id)
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                Log.d("CustomerSearchActivity", "response=" + response.body().toString());
                Result result = new Gson().fromJson(response.body().string(), Result.class);
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result response, int id) {
                Log.d("CustomerSearchActivity", "response=" + response.getMessage());
            }
        });
    }
}
