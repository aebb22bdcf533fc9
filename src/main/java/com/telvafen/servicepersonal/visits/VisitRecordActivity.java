/*
 * Shows visit records as a paged pull-to-refresh list and opens AddVisitActivity for new records
 * or for draft records. The list widget calls onRefresh and onLoad, which ask VisitRecordPresenter
 * for a page of PAGE_SIZE rows. The presenter answers through the VisitRecordContract.View methods
 * here, which append rows to visitList, switch between the list and the empty view, and put the
 * total in the title. pageNumber and visitList are shared by these callbacks, so a failed request
 * must move the page counter back. A RESULT_OK return from AddVisitActivity reloads the list and
 * scrolls to the top.
 */
package com.telvafen.servicepersonal.visits;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.dialogs.VisitDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.visits.adapters.VisitRecordAdapter;
import com.telvafen.servicepersonal.visits.presenter.VisitRecordContract;
import com.telvafen.servicepersonal.visits.presenter.VisitRecordPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class VisitRecordActivity extends BaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener, VisitDialog.OnClickDialogItemListener, VisitRecordContract.View {

    /**
     * Request code used for every start of AddVisitActivity from this screen; onActivityResult
     * reacts only to this code.
     */
    private final int TO_ADD_VISIT = 1;
    @BindView(R.id.lv_visit_record)
    AutoListView lvVisitRecord;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.civ_search)
    ClickImageView civSearch;
    @BindView(R.id.civ_statistics)
    ClickImageView civStatistics;
    private final int PAGE_SIZE = 10;
    /**
     * Sent unchanged as the type argument of every page request; nothing in this class changes it
     * from 0.
     */
    private int inType = 0;
    /**
     * One-based index of the page requested most recently.
     */
    private int pageNumber = 1;
    /**
     * Rows from all pages loaded so far, in load order. The adapter is built on this same list, so
     * it is changed in place and never replaced.
     */
    List<VisitRecord.Record> visitList = new ArrayList<VisitRecord.Record>();
    VisitRecordAdapter visitAdapter;
    private VisitRecordPresenter visitRecordPresenter;
    /**
     * Assigned only through setPresenter. onStart calls start on it, so setPresenter must have run
     * before the activity starts.
     */
    private VisitRecordContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_record;
    }

    @Override
    protected void onBeforeSetContentLayout() {

    }

    @Override
    public void initView() {
        // Registers this activity for pull-to-refresh and load-more. The page size given to the
        // list matches the one sent with each request.
        lvVisitRecord.setOnRefreshListener(this);
        lvVisitRecord.setOnLoadListener(this);
        lvVisitRecord.setPageSize(PAGE_SIZE);
    }

    @Override
    public void initData() {
        // visitRecordPresenter is the instance used for page requests; mPresenter is a separate
        // field, set only through setPresenter.
        visitRecordPresenter = new VisitRecordPresenter(this);
        visitAdapter = new VisitRecordAdapter(this, visitList, R.layout.item_visit_record);
        lvVisitRecord.setAdapter(visitAdapter);
    }

    @Override
    public int setTitleResource() {
        return R.string.visit_record_title;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the search, statistics and editor screens.
        mPresenter.start();
        lvVisitRecord.firstOnRefresh();
    }

    @Override
    public void showErrorToast(Exception e, int inType) {
        lvVisitRecord.onRefreshFailue();
        lvVisitRecord.onLoadComplete();
        // Undoes the increment made in onLoad, so the next load asks for the same page again. For
        // example, a failed request for page 3 leaves pageNumber at 2. A failed refresh leaves it
        // at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Falls back to the empty view only when nothing was loaded before; rows from earlier
        // pages stay visible.
        if (visitList.isEmpty()) {
            showEmptyDataView();
        }
        // Constructed only for what its constructor does with e; the instance is not kept.
        new RequestError(getApplicationContext(), e);
    }

    @Override
    public void displayPrompt(String message) {
        showEmptyDataView();
        showToast(message);
    }

    @Override
    public void refreshListView(List<VisitRecord.Record> visit, int visitRecordCount) {
        // Appends the page to the rows already loaded. Starting over on a refresh relies on
        // initListViewData having cleared visitList first.
        visitList.addAll(visit);
        if (visitList.isEmpty()) {
            showEmptyDataView();
            setTitleName(R.string.visit_record_title);
        } else {
            // Gives the list the size of this page only, not the size of visitList.
            lvVisitRecord.setResultSize(visit.size());
            llEmpty.setVisibility(View.GONE);
            lvVisitRecord.setVisibility(View.VISIBLE);
            showRightBtn();
            // A positive total is formatted into the title. For example, 25 fills the placeholder
            // of visit_record_title_count, while 0 or less keeps the plain title.
            if (visitRecordCount > 0) {
                setTitleName(String.format(getString(R.string.visit_record_title_count), visitRecordCount));
            } else {
                setTitleName(R.string.visit_record_title);
            }
            visitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeListViewRefreshView() {
        lvVisitRecord.onRefreshComplete();
        lvVisitRecord.onLoadComplete();
    }

    /**
     * 处理数据为空时的界面显示
     */
    private void showEmptyDataView() {
        // This also hides the add, search and statistics buttons; showRightBtn shows them again
        // once a load brings rows.
        llEmpty.setVisibility(View.VISIBLE);
        setCivRightVisible(View.GONE);
        lvVisitRecord.setVisibility(View.GONE);
        civSearch.setVisibility(View.GONE);
        civStatistics.setVisibility(View.GONE);
    }

    private void showRightBtn() {
        setCivRightVisible(View.VISIBLE);
        civSearch.setVisibility(View.VISIBLE);
        civStatistics.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListViewData() {
        visitList.clear();
    }

    @OnClick({R.id.btn_add, R.id.civ_right, R.id.civ_search, R.id.civ_statistics})
    public void onClick(View view) {
        // btn_add and civ_right fall through to the same branch.
        switch (view.getId()) {
            case R.id.btn_add:// 添加回访记录
            case R.id.civ_right:// 添加回访记录
                // Adding a record requires the single-project flag; without it only a toast is
                // shown. The visit kind picked in VisitDialog comes back through onClickHouse or
                // onClickTelephone.
                if (BaseApplication.userInfo.getSingleProject() == false) {
                    showToast(R.string.error_single_project);
                } else {
                    VisitDialog visitDialog = new VisitDialog(VisitRecordActivity.this);
                    visitDialog.show();
                    visitDialog.setOnClickDialogItemListener(this);
                }
                break;
            case R.id.civ_search:// 搜索回访
                ActivityUtils.overlay(this, VisitSearchActivity.class);
                break;
            case R.id.civ_statistics:// 回访统计
                ActivityUtils.overlay(this, VisitStatisticsActivity.class);
                break;
        }
    }

    @OnItemClick(R.id.lv_visit_record)
    public void onItemDraftClick(int position) {// 查看/编辑回访记录
        if (BaseApplication.userInfo.getSingleProject() == false) {
            showToast(R.string.error_single_project);
        } else {
            // position is one ahead of the visitList index, so position 1 is the first record.
            // Only records with status 0 open in AddVisitActivity; a tap on any other status does
            // nothing.
            if (visitList.get(position - 1).getStatus() == 0) {
                Intent intent = new Intent();
                intent.setClass(this, AddVisitActivity.class);
                // Passes the record along with its visiting method, under the same type key that
                // new records use.
                intent.putExtra("extras:visit_record_item", visitList.get(position - 1));
                intent.putExtra("extras:add_visit_type", visitList.get(position - 1).getVisitingMethod());
                startActivityForResult(intent, TO_ADD_VISIT);
            }
        }
    }

    @Override
    public void onClickHouse(String type) {
        // Starts a new record with the type chosen in VisitDialog; onClickTelephone below does the
        // same for its type.
        Intent intent = new Intent();
        intent.setClass(this, AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type", type);
        startActivityForResult(intent, TO_ADD_VISIT);
    }

    @Override
    public void onClickTelephone(String type) {
        Intent intent = new Intent();
        intent.setClass(this, AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type", type);
        startActivityForResult(intent, TO_ADD_VISIT);
    }


    @Override
    public void onLoad() {
        // Moves to the next page before requesting it; showErrorToast moves it back if the request
        // fails.
        pageNumber++;
        visitRecordPresenter.getVisitRecord(pageNumber, PAGE_SIZE, inType, 0);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        pageNumber = 1;
        visitRecordPresenter.getVisitRecord(pageNumber, PAGE_SIZE, inType, 0);
    }

    @Override
    public void setPresenter(VisitRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload; a cancelled editor changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TO_ADD_VISIT: {
                    // Shows the add, search and statistics buttons again before reloading, because
                    // showEmptyDataView may have hidden them.
                    showRightBtn();
                    lvVisitRecord.firstOnRefresh();
                    // The scroll is posted to the list's message queue, so it runs later instead
                    // of immediately. Position 1 is the first record row, matching the offset of
                    // one used in onItemDraftClick.
                    lvVisitRecord.post(new Runnable() {
                        @Override
                        public void run() {
                            lvVisitRecord.smoothScrollToPosition(1);
                        }
                    });
                    break;
                }
            }
        }
    }
}
