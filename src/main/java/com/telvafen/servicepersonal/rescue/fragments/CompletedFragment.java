/*
 * Shows completed rescue records in a paged pull-to-refresh list, with a collapsible panel for
 * filtering by keyword and completion date range. onRefresh requests page 1 through the presenter
 * and onLoad requests the next page. The presenter answers through the RescueContract.View
 * callbacks, which clear mList or append to it; mList is the list the adapter reads. isFilter, set
 * when a filter is confirmed, decides whether requests carry the panel's keyword and dates and
 * which total ends paging. The filter checkbox opens and closes the panel with a height animation,
 * and dragging the list upward collapses it.
 */
package com.telvafen.servicepersonal.rescue.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.rescue.RescueActivity;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.rescue.adapters.CompletedAdapter;
import com.telvafen.servicepersonal.rescue.presenter.RescueContract;
import com.telvafen.servicepersonal.rescue.presenter.RescuePresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

/**
 *
 * 已完成
 */

public class CompletedFragment extends BaseFragment implements RescueContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, View.OnTouchListener {

    /**
     * Assigned only in setPresenter, so it is non-null only after the presenter created in
     * initData has called back into setPresenter.
     */
    private RescueContract.Presenter mPresenter;
    @BindView(R.id.cb_filter)
    CheckBox cbFilter;
    @BindView(R.id.ll_filter_condition)
    LinearLayout llFilterCondition;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.lv_completed)
    AutoListView lvCompleted;
    private CompletedAdapter adapter;
    private List<Rescue.ListBean> mList = new ArrayList<>();
    @BindView(R.id.tv_filter_result)
    TextView tvFilterResult;
    @BindView(R.id.tv_complete_time_start)
    TextView tvCompleteTimeStart;
    @BindView(R.id.tv_complete_time_end)
    TextView tvCompleteTimeEnd;
    @BindView(R.id.etw_search_content)
    EditTextWithDel etwSearchContent;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.ll_filter_result)
    LinearLayout llFilterResult;

    /**
     * Y position of the latest move event; compared with mFirstY in onTouch.
     */
    protected float mCurrentY;
    protected float mFirstY;
    /**
     * Natural height of the filter panel, measured in initView and used as the end height of the
     * opening animation.
     */
    private int mHeaderViewHeight;

    /**
     * Page last requested; reset to 1 on refresh, raised on load and lowered again when a request
     * fails.
     */
    private int pageNumber = 1;
    /**
     * Today as yyyy-MM-dd, set in initData and used to fill the default date range.
     */
    String date = "";
    private boolean isFilter = false;// 是否筛选

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rescue_completed;
    }

    @Override
    public void initView(View view) {
        lvCompleted.setOnRefreshListener(this);
        lvCompleted.setOnLoadListener(this);

        // 测量筛选条件视图的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llFilterCondition.measure(w, h);
        mHeaderViewHeight = llFilterCondition.getMeasuredHeight();
    }

    // 展开
    private void animateOpen(View v) {
        // Made visible before the animation starts at height 0, so the growing height is drawn;
        // also called after a close left the panel GONE.
        v.setVisibility(View.VISIBLE);
        cbFilter.setChecked(true);
        ValueAnimator animator = createDropAnimator(v, 0, mHeaderViewHeight);
        animator.start();
    }

    // 收缩
    private void animateClose(final View view) {
        // Starts from the current height, so a close that interrupts an opening animation shrinks
        // from wherever it reached.
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel becomes GONE only after it reaches height 0, and the keyboard is
                // hidden because the search field it may be typing into has just vanished.
                view.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
            }
        });
        animator.start();
    }

    // 创建改变View高度的动画
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                // Each frame writes the animated integer into the layout height and reapplies the
                // params, which makes the view lay out again at the new size.
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void initData() {
        // The new presenter is not stored here; mPresenter is filled through the setPresenter
        // callback.
        new RescuePresenter(this);
        adapter = new CompletedAdapter(getActivity(), mList, R.layout.item_rescue_completed);
        lvCompleted.setAdapter(adapter);
        lvCompleted.setOnTouchListener(this);
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        // 设置时间范围
        tvCompleteTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs mPresenter, so initData must already have created the presenter; firstOnRefresh
        // then starts the first page load.
        mPresenter.start();
        lvCompleted.firstOnRefresh();
    }

    public void firstOnRefresh() {
        // Guards calls that arrive before views are bound or after they are released.
        if (lvCompleted != null) {
            lvCompleted.firstOnRefresh();
        }
    }

    // 显示接口请求异常的提示
    @Override
    public void showErrorToast(Exception e, int tag) {
        lvCompleted.onRefreshFailue();
        lvCompleted.onLoadComplete();
        // Undoes the increment from onLoad so the next load asks for the same page again: a failed
        // page 3 sets pageNumber back to 2, and the next onLoad requests 3 again. Page 1 is left
        // as is.
        if (pageNumber > 1) {
            pageNumber--;
        }
        new RequestError(getActivity(), e);
        showEmptyDataView();
    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }

    @Override
    public void closeListViewRefreshView() {
        lvCompleted.onRefreshComplete();
        lvCompleted.onLoadComplete();
    }

    @Override
    public void refreshListView(Rescue response) {
        RescueActivity activity = (RescueActivity) getActivity();
        if (activity != null) {
            // The tab title in the hosting activity shows the unfiltered completed total; nothing
            // is set if the fragment is detached.
            activity.setTvCompleted("已完成(" + response.getFinishSize() + ")");
        }
        tvFilterResult.setText(String.valueOf(response.getSearchSize()));
        // Each page's rows are appended to mList; clearing for a fresh query happens in
        // initListViewData.
        if (!response.getList().isEmpty()) {
            mList.addAll(response.getList());
            if (isFilter) {
                // The total decides when the list stops offering more pages: the search total in
                // filter mode, the completed total otherwise. For example, a total of 25 with 20
                // rows loaded still allows one more load.
                lvCompleted.setTotalSize(response.getSearchSize(), mList.size());
            } else {
                lvCompleted.setTotalSize(response.getFinishSize(), mList.size());
            }
            llFilter.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            lvCompleted.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            showEmptyDataView();
        }
    }

    @Override
    public void initListViewData() {
        mList.clear();
    }

    // 如果没有获取到数据，则显示无数据的视图
    private void showEmptyDataView() {
        // Acts only when nothing has loaded. In filter mode the filter bar and list stay visible
        // so the criteria can be changed; otherwise the no-data view replaces them.
        if (mList.isEmpty()) {
            llNoData.setVisibility(isFilter ? View.GONE : View.VISIBLE);
            llFilter.setVisibility(isFilter ? View.VISIBLE : View.GONE);
            vDivider.setVisibility(isFilter ? View.VISIBLE : View.GONE);
            lvCompleted.setVisibility(isFilter ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPresenter(RescueContract.Presenter presenter) {
        mPresenter = presenter;
    }

    // =============================================================================================
    // Description: 下拉刷新
    // =============================================================================================
    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1.
        pageNumber = 1;
        if (isFilter) {
            mPresenter.getCompletedData(pageNumber, etwSearchContent.getText().toString(),
                    tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            // Without a confirmed filter, empty strings are sent for keyword and both dates.
            mPresenter.getCompletedData(pageNumber, "", "", "");
        }
    }

    // =============================================================================================
    // Description: 上拉刷新
    // =============================================================================================
    @Override
    public void onLoad() {
        // Raised before the request; showErrorToast lowers it again if the request fails.
        pageNumber++;
        if (isFilter) {
            mPresenter.getCompletedData(pageNumber, etwSearchContent.getText().toString(),
                    tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            mPresenter.getCompletedData(pageNumber, "", "", "");
        }
    }

    @OnCheckedChanged(R.id.cb_filter)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Description:筛选功能开关
        if (isChecked) {
            // The checkbox is the single switch for the panel, so any setChecked call elsewhere
            // also runs these animations.
            animateOpen(llFilterCondition);
        } else {
            animateClose(llFilterCondition);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch slop is the system distance a finger must travel before it counts as a drag, so
        // small jitters do not collapse the panel.
        int mTouchShop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取当前手指位置
                mCurrentY = event.getY();
                // Moving the finger up by more than the slop unchecks the filter box, which closes
                // the panel through onCheckedChanged.
                if (mFirstY - mCurrentY > mTouchShop) {
                    cbFilter.setChecked(false);
                }
                break;
        }
        // Returning false leaves the event to the list, so scrolling and pull-to-refresh still
        // work.
        return false;
    }

    public void onItemClick(int position) {
        // Positions count one row ahead of the data: 0 is ignored and position n opens mList entry
        // n - 1.
        if(position == 0) {
            return;
        }
        // Description:跳转到详情页面
        ActivityUtils.startForResult(getActivity(), RescueDetailsActivity.class, 1, mList.get(position - 1));
    }

    @OnClick({R.id.tv_complete_time_end, R.id.tv_complete_time_start, R.id.tv_clean_up, R.id.tv_confirm_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean_up:
                cleanUp();
                break;
            case R.id.tv_complete_time_start:
                showTimeSelectDialog(tvCompleteTimeStart.getText().toString(), tvCompleteTimeStart);
                break;
            case R.id.tv_complete_time_end:
                showTimeSelectDialog(tvCompleteTimeEnd.getText().toString(), tvCompleteTimeEnd);
                break;
            case R.id.tv_confirm_filter:// 筛选
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
                // The old rows are cleared and the adapter notified before the filtered refresh,
                // so no stale rows remain while the request runs.
                mList.clear();
                adapter.notifyDataSetChanged();
                // Set before firstOnRefresh so onRefresh sends the panel's keyword and dates.
                isFilter = true;
                lvCompleted.firstOnRefresh();
                cbFilter.setChecked(false);
                llFilterResult.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnFocusChange({R.id.etw_search_content})
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etw_search_content:
                // Passes the event on to the field's own focus handling before changing the border
                // drawable.
                etwSearchContent.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
                }
                break;
        }
    }

    // Description:清空筛选条件
    private void cleanUp() {
        String date = MaDateUtil.getCurrentDate("yyyy-MM-dd");// 当前日期
        // Restores the default range of the month's first day through today and clears the
        // keyword; no new request is sent until the filter is confirmed.
        tvCompleteTimeStart.setText(date.substring(0, this.date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
        etwSearchContent.setText("");
    }

    // Description:弹出选择时间的Dialog
    private void showTimeSelectDialog(String maDate, TextView anchorTextView) {
        // The picker opens at the date already shown and is given the TextView it belongs to.
        PickerActivityDialog dialog = new PickerActivityDialog(getActivity(), maDate, true, false, anchorTextView);
        dialog.show();
        // Window attributes are read after show so the dim amount applies to the displayed window;
        // 0.2 dims the screen behind only lightly.
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f; // 这里可以设置值大小 0--1f 代表没有阴影
        dialog.getWindow().setAttributes(wmParams);
    }
}
