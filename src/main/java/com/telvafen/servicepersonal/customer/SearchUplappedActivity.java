/*
 * Searches customer coverage records by keyword, with server-side paging and a sort order the user
 * can toggle. The intent's string extra, coverageType, chooses between two list endpoints from
 * Method and is also sent as a request parameter. The search button, the keyboard action, the sort
 * toggle, pull-to-refresh and load-more all lead to postSearchCustomer. It fills
 * customerSearchList and calls updateCustomerSearch, which builds the QuickAdapter once and
 * refreshes it after that. Tapping a row opens CustomerInformationActivity with that record's id.
 * Requests are tagged with the activity so onDestroy can cancel them.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;

public class SearchUplappedActivity extends BaseActivity implements
		AutoListView.OnRefreshListener, AutoListView.OnLoadListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_customer_search)
    EditTextWithDel etCustomerSearch;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    @BindView(R.id.lv_customer_search)
    AutoListView lvCustomerSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_subheading)
    LinearLayout llSubheading;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.ll_customer_search)
    LinearLayout llCustomerSearch;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Shown only by user-started searches from the button or the keyboard, and dismissed in both
     * request callbacks.
     */
    LoadingDialog loadingDialog;

    /**
     * Collects rows across pages. It is cleared when a new search starts and again on a successful
     * page-1 response.
     */
    private List<CovergeEntity.Coverge> customerSearchList = new ArrayList<>();
    private QuickAdapter<CovergeEntity.Coverge> customerSearchAdapter;
    /**
     * Sent as orderBy and is either "asc" or "desc"; isSort is true exactly when it is "desc".
     */
    private String sort;
    private boolean isSort;
    /**
     * Stays "" unless the intent supplies a value; it decides the endpoint and is passed on as a
     * parameter.
     */
    private String coverageType = "";

    /**
     * Updated only by the button and the keyboard action, so refresh, load-more and the sort
     * toggle reuse the last submitted keyword.
     */
    String keyWord = "";
    /**
     * One-based page index, sent as the "number" parameter.
     */
    int page = 1;
    
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            coverageType = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_unlapped;
    }

    @Override
    public void initView() {
        // Gives the search box a white background with 3dp rounded corners.
        ButtonSelector.setCorner(this, llCustomerSearch, MaDensityUtils
                .dp2px(this, 3), R.color.white);
        lvCustomerSearch.setVisibility(View.VISIBLE);
        etCustomerSearch.setFocusable(true);
        etCustomerSearch.setFocusableInTouchMode(true);
        etCustomerSearch.requestFocus();
        etCustomerSearch.requestFocusFromTouch();
        // The field takes focus and the keyboard opens at once, so the user can type without
        // tapping first.
        openInput(etCustomerSearch);

        loadingDialog = new LoadingDialog(this, "加载中...", R.mipmap.ic_dialog_loading);
    }

    @Override
    public void initData() {
        // Starts ascending, matching the up-arrow state that isSort false stands for.
        sort = "asc";
        isSort = false;
        lvCustomerSearch.setOnRefreshListener(this);
        lvCustomerSearch.setOnLoadListener(this);
        // The list is told to expect pages of 20 rows.
        lvCustomerSearch.setPageSize(20);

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


    @OnClick({R.id.tv_search, R.id.ll_up_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The keyword is trimmed first, so input of only spaces counts as empty: the list
                // and result bar are hidden and a toast appears with no request sent.
                keyWord = etCustomerSearch.getText().toString().trim();
                if (MaStringUtil.isEmpty(keyWord)) {
                    lvCustomerSearch.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.GONE);
                    showToast(R.string.customer_search_content_empty);
                } else {
                    loadingDialog.show();
                    page = 1;
                    customerSearchList.clear();
                    postSearchCustomer();
                }
                // The keyboard is closed and the field loses focus on both paths, so the results
                // are not covered.
                hideInput(tvSearch);
                etCustomerSearch.clearFocus();
                break;
            case R.id.ll_up_down:
                // Each tap flips between "desc" with a down arrow and "asc" with an up arrow, then
                // reloads page 1 with the stored keyword.
                if (!isSort) {
                    //箭头图标设为向下
                    sort = "desc";
                    isSort = true;
                    tvUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.icon_list_down), null);
                } else {
                    sort = "asc";
                    isSort = false;
                    tvUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.icon_list_up), null);
                }
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Always shows the result bar. A non-empty list shows the rows, creating the adapter on first
     * use and replacing its data after that; an empty list hides the rows and the subheading.
     */
    public void updateCustomerSearch() {
        llSearchResult.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.VISIBLE);
        if (customerSearchList != null && customerSearchList.size() > 0) {
            lvCustomerSearch.setVisibility(View.VISIBLE);
            llSubheading.setVisibility(View.VISIBLE);
            // The adapter is created once and kept, so later pages and searches go through
            // replaceAll.
            if (customerSearchAdapter == null) {
                customerSearchAdapter = new QuickAdapter<CovergeEntity.Coverge>(this,
                        R.layout.item_lapped_list, customerSearchList) {

                    // Fills one row from a record and shows "-" for each blank text field, so
                    // empty values still take up their column.
                    @Override
                    protected void convert(BaseAdapterHelper helper,
                                           CovergeEntity.Coverge item) {
                        //老会员 1:是活着的，0:是故去的
                        if(item.getAliveFlag().equals("0")){
                            helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
                        }else{
                            helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
                        }

                        helper.setText(R.id.tv_customer_name, item
                                .getName());
                        // Only a value equal to the male string resource gets the male icon; any
                        // other value, including null, gets the female icon.
                        if (getString(R.string.customer_man)
                                .equals(item.getSex())) {
                            helper.setImageResource(
                                    R.id.iv_customer_sex, R.mipmap.icon_sex_male);
                        } else {
                            helper.setImageResource(
                                    R.id.iv_customer_sex, R.mipmap.icon_sex_female);
                        }
                        //未覆盖人群年龄为空显示-
                        if (!StringUtils.isEmpty(item.getAge())) {
                            helper.setText(R.id.tv_customer_age, item
                                    .getAge() + "岁");
                        } else {
                            helper.setText(R.id.tv_customer_age, "-");
                        }
                        //未覆盖人群社区为空显示-
                        if (!StringUtils.isEmpty(item.getVillage())) {
                            helper.setText(R.id.tv_customer_community, item
                                    .getVillage());
                        } else {
                            helper.setText(R.id.tv_customer_community, "-");
                        }
                        //未覆盖人群地址为空显示-
                        if (!StringUtils.isEmpty(item.getAddress())) {
                            helper.setText(R.id.tv_addr, item
                                    .getAddress());
                        } else {
                            helper.setText(R.id.tv_addr, "-");
                        }
                        //未覆盖人群 覆盖类型为空显示-
                        if (!StringUtils.isEmpty(item.getType() + "")) {
                            // The type is turned into text with + "" before it is tested, so the
                            // check sees its string form.
                            helper.setText(R.id.tv_customer_type, item
                                    .getType() + "");
                        } else {
                            helper.setText(R.id.tv_customer_type, "-");
                        }

                        if (!StringUtils.isEmpty(item.getTime())) {
                            helper.setText(R.id.tv_time, item
                                    .getTime());
                        } else {
                            helper.setText(R.id.tv_time, "-");
                        }
                        
                    }
                };
                lvCustomerSearch.setAdapter(customerSearchAdapter);
            } else {
                customerSearchAdapter.replaceAll(customerSearchList);
            }
        } else {
            lvCustomerSearch.setVisibility(View.GONE);
            llSubheading.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the endpoint: an empty coverageType, as judged by jsonIsEmpty, uses the
     * uncovered-customer list and any other value uses the coverage list. It then sends keyword,
     * page, region, type and sort order with 100000 ms timeouts.
     */
    public void postSearchCustomer() {
        showProgress();
        String url;
        if (MaStringUtil.jsonIsEmpty(coverageType)) {
            url= new Method().UNCOVERGE_CUSTOMERLIST;
        } else {
            url= new Method().COVERGE_CUSTOMERLIST;
        }
        // Tagged with this activity so onDestroy can cancel the request.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("keyword", keyWord)
                .addParams("number", "" + page)
                .addParams("orgRegionCode", BaseApplication.userInfo.getOrgRegionCode())
                .addParams("coverageType", ""+coverageType)
                .addParams("orderBy", sort).build()
                .readTimeOut(100000).writeTimeOut(100000).connTimeOut(100000)
                .execute(new Callback<CovergeEntity>() {
					@Override
					public CovergeEntity parseNetworkResponse(Response response,int id)
							throws Exception {
						// The whole body is read as text and parsed with Gson into CovergeEntity
						// before onResponse receives it.
						String string = response.body().string();
						Gson gson = new Gson();
						return gson.fromJson(string, CovergeEntity.class);
					}

					@Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure it closes both progress displays, reports the error, marks
                        // the refresh as failed and steps page back. For example, a failed load of
                        // page 3 returns page to 2, so the next load asks for page 3 again.
                        closeProgress();
                        loadingDialog.dismiss();
                        new RequestError(getApplicationContext(), e);
                        lvCustomerSearch.onRefreshFailue();
                        lvCustomerSearch.onLoadComplete();
                        if (page > 1) {
                            page = page - 1;
                        }
					}

					@Override
					public void onResponse(CovergeEntity response,int id) {
                        lvCustomerSearch.onRefreshComplete();
                        lvCustomerSearch.onLoadComplete();
                        closeProgress();
                        loadingDialog.dismiss();
						// Only a successful response changes the list; otherwise the server
						// message is toasted and the existing rows stay.
						if (response.isSuccess()) {
                            tvSearchResult.setText(response.getCustomerSize());
							// Page 1 replaces the rows and later pages append to them.
							if (page == 1) {
                                customerSearchList.clear();
							}
							if (response.getList() != null) {
                                customerSearchList.addAll(response.getList());
                                // Gets this page's row count, not the total.
                                lvCustomerSearch.setResultSize(response.getList()
										.size());
							}
                            updateCustomerSearch();
						} else {
                            showToast(response.getMessage());
						}
					}
				});
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// The list is cleared before the request, so the old rows are gone even if the request
		// fails.
		page = 1;
        customerSearchList.clear();
        postSearchCustomer();
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoad() {
		// Raised before the request; onError lowers it again when the request fails.
		page = page + 1;
        postSearchCustomer();
	}

    @OnItemClick(R.id.lv_customer_search)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions below 1 are ignored, because the record index is position − 1.
        if (position >= 1 && customerSearchList != null
                && customerSearchList.size() != 0) {
            Intent intent = new Intent();
            intent.setClass(this, CustomerInformationActivity.class);
            // The id is sent as a string extra, turned into text with + "".
            intent.putExtra("extra:string_key",""+customerSearchList.get(position-1).getId());
            startActivity(intent);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search action and an unspecified action are handled, and the keyboard is hidden
        // first. Here the emptiness test runs before trimming, so input of only spaces still
        // starts a search, with an empty keyword.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            InputMethodManager imm = (InputMethodManager) etCustomerSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            if (etCustomerSearch.getText().toString().isEmpty()) {
                showToast(R.string.customer_search_content_empty);
            } else {
                keyWord = etCustomerSearch.getText().toString().trim();
                loadingDialog.show();
                page = 1;
                customerSearchList.clear();
                postSearchCustomer();
            }
            // Returns true whenever the action matched, so the keyboard's default handling does
            // not run.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
		// Cancels every request tagged with this activity in postSearchCustomer before the
		// activity is torn down.
		OkHttpUtils.getInstance().cancelTag(this);
		super.onDestroy();
	}

}
