/*
 * Runs one of two searches, chosen by whether the intent carries a string extra. With no extra, it
 * searches cards by the keyword typed in the search box. With an extra, it treats the value as a
 * customer id, hides the search box and loads that customer's equipment straight away. Results
 * come back from SearchPresenter through searchSuccess or searchDeviceSuccess, which reset or
 * extend the shared mList, switch the empty-state views and refresh the adapter. Tapping a row
 * hands the chosen bean and a display string back to the caller and closes the screen.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.EquipmentCardBean;
import com.telvafen.servicepersonal.bean.EquipmentResult;
import com.telvafen.servicepersonal.customer.adapter.SearchAdapter;
import com.telvafen.servicepersonal.customer.presenter.SearchContract;
import com.telvafen.servicepersonal.customer.presenter.SearchPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.SearchCardView, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, AdapterView.OnItemClickListener {
    public static final int SEARCH_CARD_TASK = 1;
    public static final int SEARCH_DEVICE_TASK = 0;
    /**
     * String extra from the starting intent; empty or null selects card search, otherwise it is
     * the argument to every equipment search.
     */
    private String customerId;
    EditTextWithDel etCustomerSearch;
    TextView tvSearch;
    ClickImageView ivBack;
    AutoListView alvSearchList;
    TextView noDataTitle;
    TextView noDataText;
    ConstraintLayout searchListItem;
    ConstraintLayout searchListItem2Row;
    TextView tvTotalNumber;// 总会员结果查询

    TextView row_1;// 会员结果查询第一行文字
    TextView row_2;// 会员结果查询第二行文字
    TextView row_3;// 会员结果查询第三行文字

    TextView row1; // 设备型号 查询第一行文字
    TextView row2; // 设备型号 查询第二行文字
    ImageView imgNext; // 设备查询右侧图标

    /**
     * Handed to the list once in initView; no other code here changes it.
     */
    private int pageSize = 1000;
    /**
     * Set to 1 by startSearch and raised by onLoad; the success callbacks clear mList only when it
     * is 1, so a new search replaces rows and a load appends to them.
     */
    private int pageNo = 1;
    private SearchAdapter mAdapter;
    /**
     * Fixed in initView from customerId; it decides the row layout, the visible controls, which
     * presenter call runs and which views switchNoData shows.
     */
    private boolean isSearchCardTask;
    /**
     * Backing list shared with mAdapter. It holds card beans or equipment beans depending on the
     * mode, which is why it is typed Serializable and why onItemClick checks each bean's type.
     */
    private ArrayList<Serializable> mList = new ArrayList<>();

    /**
     * Created in initData, so startSearch, onLoad and the editor action all need initData to have
     * run first.
     */
    private SearchPresenter mParesenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_card;
    }


    @Override
    public void initView() {
        customerId = ActivityUtils.getStringExtra(getIntent());
        // An empty extra means card search; for example, a null extra gives true and a value such
        // as "42" gives false.
        isSearchCardTask = TextUtils.isEmpty(customerId);
        
        // Both header rows stay hidden until switchNoData reports results, because before any
        // search there is nothing to label.
        searchListItem2Row.setVisibility(View.GONE);
        searchListItem.setVisibility(View.GONE);

        row1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        row2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        row2.setCompoundDrawables(null, null, null, null);

        row_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        row_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        row_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        imgNext.setVisibility(View.INVISIBLE);


        alvSearchList.setVisibility(View.GONE);
        tvTotalNumber.setVisibility(View.GONE);

        // Equipment mode shows the back button and has no keyword field, since its only input is
        // the customer id.
        if (!isSearchCardTask) {
            ivBack.setVisibility(View.VISIBLE);// 检索设备需要返回按钮
            etCustomerSearch.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
        }

        alvSearchList.setOnRefreshListener(this);
        alvSearchList.setOnLoadListener(this);
        alvSearchList.setOnItemClickListener(this);
        alvSearchList.setPageSize(pageSize);

        // The row layout follows the mode: a three-row item for cards and a two-row item for
        // equipment.
        mAdapter = new SearchAdapter(this, mList, isSearchCardTask ? R.layout.item_search_list : R.layout.item_search_list_2row);
        alvSearchList.setAdapter(mAdapter);

        // The keyboard's search key starts the same search as the button; returning true consumes
        // the action, and any other action is left to the default handling.
        etCustomerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mParesenter = new SearchPresenter(this, BaseApplication.token);
        // Equipment mode needs no user input, so it fetches at once; card mode waits for a
        // keyword.
        if (!isSearchCardTask) {
            mParesenter.searchEquipment(customerId);// 设备检索需要在当前页面执行检索请求,列表也需要填充数据
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Every fresh search goes back to page 1, so the next success callback replaces mList rather
     * than appending to it.
     */
    public void startSearch() {
        pageNo = 1;
        if (isSearchCardTask) {
            mParesenter.searchCard(etCustomerSearch.getText().toString());
        } else {
            mParesenter.searchEquipment(customerId);
        }
    }


    /**
     * True hides the list and both headers and shows the empty title, plus the extra hint text in
     * card mode only. False shows the list and the header row that belongs to the current mode.
     */
    private void switchNoData(boolean isNoData) {
        if (isNoData) {
            noDataTitle.setVisibility(View.VISIBLE);
            tvTotalNumber.setVisibility(View.GONE);
            searchListItem.setVisibility(View.GONE);
            searchListItem2Row.setVisibility(View.GONE);
            alvSearchList.setVisibility(View.GONE);
            if (isSearchCardTask) {
                noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            noDataText.setVisibility(View.GONE);
            noDataTitle.setVisibility(View.GONE);
            alvSearchList.setVisibility(View.VISIBLE);
            if (!isSearchCardTask) {
                searchListItem2Row.setVisibility(View.VISIBLE);
                searchListItem.setVisibility(View.GONE);
                // The title is hidden at this point, so this text only appears after a later empty
                // result.
                noDataTitle.setText("无数据");
            } else {
                tvTotalNumber.setVisibility(View.VISIBLE);
                searchListItem2Row.setVisibility(View.GONE);
                searchListItem.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Colours and bolds only the number. For "12" the text is "-共找到12个搜索结果-": startStr is 4 chars
     * and endStr 6, total 12, so the span runs from 4 to 12 − 6 = 6 and covers exactly "12".
     */
    private void setSearchTotalNumber(String totalNumber) {
        String startStr = "-共找到", endStr = "个搜索结果-";
        SpannableString sStr = new SpannableString(startStr + (totalNumber) + endStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#65ACFF"));
        sStr.setSpan(colorSpan, startStr.length(), sStr.length() - endStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new StyleSpan(Typeface.BOLD), startStr.length(), sStr.length() - endStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalNumber.setText(sStr);
    }

    @Override
    public void searchSuccess(List<EquipmentCardBean.EntityBean> list, int TotalCount) {
        alvSearchList.onRefreshComplete();
        alvSearchList.onLoadComplete();
        setSearchTotalNumber("" + TotalCount);
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            mList.clear();
        }
        if (list.size() > 0) {
            mList.addAll(list);
        }
        // The empty state depends on the whole accumulated list, not on this page, so an empty
        // later page keeps the rows already shown.
        switchNoData(mList.size() == 0);
        // Gets this page's count, not the running total.
        alvSearchList.setResultSize(list.size());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchDeviceSuccess(List<EquipmentResult.ListBean> list, int totalCount) {
        alvSearchList.onRefreshComplete();
        alvSearchList.onLoadComplete();
        if (pageNo == 1) {
            mList.clear();
        }
        if (list.size() > 0) {
            mList.addAll(list);
        }
        switchNoData(mList.size() == 0);
        alvSearchList.setResultSize(list.size());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayPrompt(String msg) {
        alvSearchList.onRefreshComplete();
        alvSearchList.onLoadComplete();
        switchNoData(true);
        showToast(msg);
    }

    @Override
    public void setPresenter(SearchContract.BaseSearchCardPresenter presenter) {

    }

    @Override
    public void onRefresh() {
        startSearch();
    }

    @Override
    public void onLoad() {
        pageNo++;
        if (isSearchCardTask) {
            mParesenter.searchCard("");
        } else {
            mParesenter.searchEquipment(customerId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The list position is shifted down by one to index mList.
        Serializable bean = mList.get(position - 1);
        intent.putExtra("extra:serializable_key", bean);
        // The second extra carries a display string that depends on the bean type: the card number
        // for cards and the model name for equipment. Any other type sends only the bean.
        if (bean instanceof EquipmentCardBean.EntityBean) {
            intent.putExtra("extra:string_key", ((EquipmentCardBean.EntityBean) bean).getCardNumber());
        } else if (bean instanceof EquipmentResult.ListBean) {
            intent.putExtra("extra:string_key", ((EquipmentResult.ListBean) bean).getModelName());
        }
        // The result is set before finish so the caller receives it when this activity closes.
        setResult(Activity.RESULT_OK, intent);

        finish();
    }
}
