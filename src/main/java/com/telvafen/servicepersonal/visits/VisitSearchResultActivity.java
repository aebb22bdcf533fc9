/*
 * Runs a visit-record search with criteria received from VisitSearchActivity and shows the matches
 * as a paged list with a highlighted total. The criteria are read from the launch bundle in
 * onBeforeSetContentLayout, then sent unchanged with every page request to the presenter, which
 * answers through the VisitSearchContract.View methods. Paging works like the main record list: a
 * refresh restarts at page 1, a load adds one, and a failed request steps back one. A failed
 * request with nothing loaded shows the empty view, while a search with no matches shows the
 * result line with a total of 0.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.visits.adapters.VisitRecordAdapter;
import com.telvafen.servicepersonal.visits.presenter.VisitSearchContract;
import com.telvafen.servicepersonal.visits.presenter.VisitSearchPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnItemClick;

public class VisitSearchResultActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, VisitSearchContract.View {

    /**
     * Request code passed when a draft is opened in AddVisitActivity.
     */
    private final int TO_ADD_VISIT = 1;
    @BindView(R.id.lv_visit_record)
    AutoListView lvVisitRecord;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    private final int PAGE_SIZE = 10;
    private int pageNumber = 1;
    private List<VisitRecord.Record> visitList = new ArrayList<VisitRecord.Record>();
    private VisitRecordAdapter visitAdapter;
    private Bundle bundle;
    /**
     * Search criteria from the launch bundle. All of them stay null when no bundle was passed, and
     * are then sent as null.
     */
    private String keyWord;
    private String timeStart;
    private String timeEnd;
    private String visitType;
    private VisitSearchContract.Presenter presenter;

    @Override
    protected void onBeforeSetContentLayout() {
        // Runs before the layout is set, so the criteria are ready before any request. A missing
        // bundle leaves every criterion null instead of failing.
        bundle = (Bundle) ActivityUtils.getParcelableExtra(this);
        if (bundle == null) return;
        keyWord = bundle.getString("extras:visit_search_key_word");
        timeStart = bundle.getString("extras:visit_search_time_start");
        timeEnd = bundle.getString("extras:visit_search_time_end");
        visitType = bundle.getString("extras:visit_search_visiting_method");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_search_result;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
        lvVisitRecord.setOnRefreshListener(this);
        lvVisitRecord.setOnLoadListener(this);
        lvVisitRecord.setPageSize(PAGE_SIZE);
    }

    @Override
    public void initData() {
        // The presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new VisitSearchPresenter(this);
        visitAdapter = new VisitRecordAdapter(this, visitList, R.layout.item_visit_record);
        lvVisitRecord.setAdapter(visitAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, including a return from the editor.
        lvVisitRecord.firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return R.string.visit_search_title;
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        // Requests page 1 of the same search with all four criteria.
        presenter.getVisitRecord(pageNumber, PAGE_SIZE, keyWord, timeStart, timeEnd, visitType);
    }

    @Override
    public void onLoad() {
        // Requests the next page. showErrorToast undoes this increment when the request fails, so
        // a failed page 4 leaves pageNumber at 3.
        pageNumber++;
        presenter.getVisitRecord(pageNumber, PAGE_SIZE, keyWord, timeStart, timeEnd, visitType);
    }

    @Override
    public void showErrorToast(Exception e) {
        lvVisitRecord.onRefreshFailue();
        lvVisitRecord.onLoadComplete();
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Rows from earlier pages stay on screen after an error; the empty view appears only when
        // the list is empty.
        if (visitList.isEmpty()) {
            showEmptyDataView();
        }
        new RequestError(getApplicationContext(), e);
    }

    /**
     * 显示无数据视图
     */
    private void showEmptyDataView() {
        // Hides both the list and the result line. Used for errors and prompts, not for a search
        // with no matches.
        llEmpty.setVisibility(View.VISIBLE);
        lvVisitRecord.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.GONE);
    }

    /**
     * 显示无结果视图
     */
    private void showEmptyResultView() {
        // No matches: the list is hidden, but the result line stays and reports a total of 0.
        llEmpty.setVisibility(View.GONE);
        lvVisitRecord.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.VISIBLE);
        setResultTips(0);
    }

    @Override
    public void displayPrompt(String message) {
        showEmptyDataView();
        showToast(message);
    }

    @Override
    public void refreshListView(List<VisitRecord.Record> visit, int visitRecordCount) {
        // Pages are appended; a fresh search relies on initListViewData having cleared visitList
        // first.
        visitList.addAll(visit);
        if (visitList.isEmpty()) {
            showEmptyResultView();
        } else {
            // The list gets only this page's row count; the total from the response goes to the
            // result line.
            lvVisitRecord.setResultSize(visit.size());
            llEmpty.setVisibility(View.GONE);
            lvVisitRecord.setVisibility(View.VISIBLE);
            tvSearchResult.setVisibility(View.VISIBLE);
            visitAdapter.notifyDataSetChanged();
            setResultTips(visitRecordCount);
        }
    }

    /**
     * 设置搜索结果提示语
     *
     * @param visitRecordCount 数据查询总数
     */
    private void setResultTips(int visitRecordCount) {
        // The total is formatted into visit_search_result_tips; the number is then styled in place
        // by character index.
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.visit_search_result_tips), visitRecordCount));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_app_65acff));
        //TODO 这里使用了正式，不能支持多国语言环境，应当是数据结果部分索引位置计算
        spannableString.setSpan(span, 3, String.valueOf(visitRecordCount).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The bold span covers the same range as the color span. For example, a total of 125 has 3
        // digits, so characters 3 to 5 are styled (end index 6 is exclusive).
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, String.valueOf(visitRecordCount).length() + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSearchResult.setText(spannableString);
    }

    @Override
    public void closeListViewRefreshView() {
        lvVisitRecord.onRefreshComplete();
        lvVisitRecord.onLoadComplete();
    }

    @Override
    public void initListViewData() {
        // The adapter is notified only from refreshListView's non-empty branch; when the result is
        // empty, the list is hidden instead.
        visitList.clear();
    }

    @Override
    public void setPresenter(VisitSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnItemClick(R.id.lv_visit_record)
    public void onItemDraftClick(int position) {// 查看/编辑回访记录
        if (BaseApplication.userInfo.getSingleProject() == false) {
            showToast(R.string.error_single_project);
        } else {
            // position is one ahead of the visitList index. As on the main record list, only
            // records with status 0 open in the editor.
            if (visitList.get(position - 1).getStatus() == 0) {
                Intent intent = new Intent();
                intent.setClass(this, AddVisitActivity.class);
                intent.putExtra("extras:visit_record_item", visitList.get(position - 1));
                intent.putExtra("extras:add_visit_type", visitList.get(position - 1).getVisitingMethod());
                startActivityForResult(intent, TO_ADD_VISIT);
            }
        }
    }
}
