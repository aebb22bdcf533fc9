/*
 * Screen listing completed orders, with paging and an optional filter by state, keyword and
 * completion date range. The list view's refresh and load-more callbacks ask the presenter for
 * page 1 or the next page. The isFilter flag decides whether the plain or the filtered request is
 * sent. Results are appended to mDatas, which the adapter shares, through refreshListView or
 * refreshFilterListView, and the shared page counter is stepped back when a request fails.
 * Dragging the list upward collapses the filter panel, and pending OkHttp requests tagged with
 * this activity are cancelled on destroy.
 */
package com.telvafen.servicepersonal.demonstration;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.order.OrderCompletedAdapter;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.order.presenter.OrderCompletedContract;
import com.telvafen.servicepersonal.order.presenter.OrderCompletedPresenter;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class OrderCompletedActivity extends BaseActivity implements AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener,
        OrderCompletedContract.OrderView {

    @BindView(R.id.ll_page_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_page_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.lv_received)
    AutoListView lvCompleted;
    @BindView(R.id.etw_search_content)
    EditTextWithDel etwSearchContent;
    @BindView(R.id.tv_filter_state)
    TextView tvFilterState;
    @BindView(R.id.tv_complete_time_start)
    TextView tvCompleteTimeStart;
    @BindView(R.id.tv_complete_time_end)
    TextView tvCompleteTimeEnd;
    @BindView(R.id.tv_filter_result)
    TextView tvFilterResult;
    @BindView(R.id.tv_confirm_filter)
    TextView tvConfirmFilter;
    @BindView(R.id.tv_clean_up)
    TextView tvCleanUp;
    @BindView(R.id.ll_filter_condition)
    LinearLayout llFilterCondition;
    @BindView(R.id.ll_filter_result)
    LinearLayout llFilterResult;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.v_divider)
    View vDivider;

    OrderCompletedAdapter mAdapter;
    private Animator mAnimator;

    /**
     * Drag state for the touch listener. mFirstY and mCurrentY are the down position and the
     * latest move position. direction becomes 1 for an upward drag and 0 for a downward one.
     * mTouchShop is the distance a move has to exceed before direction changes.
     */
    protected boolean mShow;
    protected int direction;
    protected float mFirstY;
    protected float mCurrentY;
    private int mTouchShop;
    /**
     * One-based page number shared by refresh, load-more and filter requests. onLoad advances it
     * before the request, and showErrorToast steps it back.
     */
    private int page = 1;
    /**
     * Once set by confirming the filter, every later refresh and load-more sends the filtered
     * request. cleanUp clears the filter fields but leaves this flag as it is.
     */
    boolean isFilter = false;

    String date = "";
    private List<OrderNotCompletedEntity.FinshList> mDatas = new ArrayList<>();//数据
    private OrderCompletedContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ordercompleted;
    }

    @Override
    public void initView() {
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        // The start date defaults to the first of the current month: the last two characters of
        // the yyyy-MM-dd date are replaced, so a date ending in -17 becomes one ending in -01.
        tvCompleteTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
        setCivLeftVisible(View.VISIBLE);
    }

    @Override
    public void initData() {
        setTitleName("订单-已完结");

        // Built with the global token. The refresh and load callbacks use mPresenter, which is
        // only assigned through setPresenter.
        new OrderCompletedPresenter(BaseApplication.token, this);
        mAdapter = new OrderCompletedAdapter(this, mDatas, R.layout.item_order_completed);
        lvCompleted.setOnRefreshListener(this);
        lvCompleted.setOnLoadListener(this);
        lvCompleted.setAdapter(mAdapter);
        //滑动列表时收起筛选条件
        lvCompleted.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentY = event.getY();
                        // A move more than mTouchShop downward sets direction to 0, and one upward
                        // sets it to 1. Smaller moves keep the previous direction.
                        if (mCurrentY - mFirstY > mTouchShop) {
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;
                        }

                        if (direction == 1) {
                            if (llFilterCondition.getVisibility() == View.VISIBLE) {
                                llFilterCondition.setVisibility(View.GONE);
                                ivFilter.setImageResource(R.mipmap.icon_slidedown);
                            }
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the list view still gets it for
                // scrolling and pull-to-refresh.
                return false;
            }
        });

        firstOnRefresh();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Passes focus changes on to the search box and gives its container the entered background
     * when it gains focus. The background is not changed back when focus is lost.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etw_search_content:
                etwSearchContent.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
                }
                break;
        }

    }

    @Override
    public void onLoad() {
        // The page is advanced before the request so that showErrorToast can step it back if the
        // request fails.
        page = page + 1;
        if (isFilter) {
            mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(),
                    tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            mPresenter.postOrderCompleted(page);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and empties the list first, because results are appended
        // rather than replaced.
        page = 1;
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        if (isFilter) {
            mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(),
                    tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            mPresenter.postOrderCompleted(page);
        }
    }

    public void firstOnRefresh() {
        if (lvCompleted != null) {
            lvCompleted.firstOnRefresh();
        }
    }


    @OnClick({R.id.btn_reload, R.id.ll_filter, R.id.civ_left, R.id.tv_filter_state, R.id.tv_complete_time_start, R.id.tv_complete_time_end,
            R.id.tv_clean_up, R.id.tv_confirm_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // Reload calls onRefresh directly. The no-network panel is hidden later by
                // closeListViewRefreshView.
                onRefresh();
                break;
            case R.id.civ_left:
                this.finish();
                break;
            case R.id.ll_filter:
                if (llFilterCondition.getVisibility() == View.VISIBLE) {
                    llFilterCondition.setVisibility(View.GONE);
                    ivFilter.setImageResource(R.mipmap.icon_slidedown);
                    // Collapsing the panel also hides the soft keyboard opened for the keyword
                    // box.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
                } else {
                    llFilterCondition.setVisibility(View.VISIBLE);
                    ivFilter.setImageResource(R.mipmap.icon_slideup);
                }
                break;
            case R.id.tv_filter_state:
                // Offers the states in arr with the current text preselected. The chosen item is
                // written into tvFilterState.
                showSingleChoiceDialog(arr, tvFilterState.getText().toString(), tvFilterState, getString(R.string.order_order_state));
                break;
            case R.id.tv_complete_time_start:
                showTimeSelectDialog(tvCompleteTimeStart);
                break;
            case R.id.tv_complete_time_end:
                showTimeSelectDialog(tvCompleteTimeEnd);
                break;
            case R.id.tv_clean_up:
                cleanUp();
                break;
            case R.id.tv_confirm_filter:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
                // Switches to filtered mode and restarts at page 1, using the current state,
                // keyword and date range exactly as shown.
                isFilter = true;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(),
                        tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
                break;
        }

    }

    /**
     * Shows the server's total count of matching orders and collapses the filter panel. Unlike
     * updateView, it leaves the no-data panel and the filter bar untouched.
     */
    public void updateFilterView(int totalSize) {
        llFilterResult.setVisibility(View.VISIBLE);
        tvFilterResult.setText(totalSize + "");
        llFilterCondition.setVisibility(View.GONE);
        ivFilter.setImageResource(R.mipmap.icon_slidedown);
        vDivider.setVisibility(View.VISIBLE);
        if (mDatas != null && mDatas.size() > 0) {
            lvCompleted.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            lvCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Empty results hide the list and the filter bar and show the no-data panel. Non-empty results
     * do the reverse and notify the adapter.
     */
    private void updateView() {
        if (mDatas != null && mDatas.size() > 0) {
            lvCompleted.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            llFilter.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
        } else {
            lvCompleted.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }
    }

    private void cleanUp() {
        // Resets the filters to their starting values: no state, the current month from its first
        // day to today, and an empty keyword.
        String date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvFilterState.setText("");
        tvCompleteTimeStart.setText(date.substring(0, this.date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
        etwSearchContent.setText("");
    }

    // 显示时间对话框
    private void showTimeSelectDialog(TextView tv) {
        PickerActivityDialog dialog = new PickerActivityDialog(this, tv.getText().toString(), true, false, tv);
        dialog.show();
        WindowManager.LayoutParams wm = dialog.getWindow().getAttributes();
        // Dims the window behind the dialog to 0.3.
        wm.dimAmount = (float) 0.3;
        dialog.getWindow().setAttributes(wm);
    }

    // 显示一个单选的对话框
    String arr[] = new String[]{"完成服务", "被退回", "已取消", "未评价", "已评价", "退款已受理", "已退款"};

    private void showSingleChoiceDialog(final String[] arr, String choice, final TextView tv, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, choice, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(arr[which]);
                // The chosen text is recoloured with the content colour.
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }

    @OnItemClick(R.id.lv_received)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this, OrderDetailsActivity.class);
        // The position is shifted by one because row 0 is not a data row. The order number and
        // phone go to the details screen under these extras keys.
        intent.putExtra("extras:order_number", mDatas.get(position - 1).getOrderNumber());
        intent.putExtra("extras:order_moblie", mDatas.get(position - 1).getMobilePhone());
        startActivity(intent);
    }

    @Override
    public void showErrorToast(Exception e, int index) {
        // Both indicators are stopped because the failed request may have come from either refresh
        // or load-more. A page above 1 is stepped back, so the next load-more asks for the same
        // page again.
        lvCompleted.onRefreshFailue();
        lvCompleted.onLoadComplete();
        if (page > 1) {
            page = page - 1;
        }
        // Only an index of 1 shows the no-network panel. Any other value leaves the panels as they
        // are.
        if (index == 1) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }


    @Override
    public void refreshListView(OrderNotCompletedEntity entity) {
        // A null list leaves mDatas unchanged, but the visibility is still updated. Otherwise the
        // rows are appended, and the server total and the loaded size are passed to the list view.
        if (entity.getFinshList() != null) {
            mDatas.addAll(entity.getFinshList());
            lvCompleted.setTotalSize(entity.getFinshCount(), mDatas.size());
        }
        updateView();
    }

    @Override
    public void refreshFilterListView(OrderNotCompletedEntity entity) {
        if (entity.getFinshList() != null) {
            mDatas.addAll(entity.getFinshList());
            lvCompleted.setTotalSize(entity.getFinshCount(), mDatas.size());
        }
        updateFilterView(entity.getFinshCount());
    }

    @Override
    public void closeListViewRefreshView() {
        lvCompleted.onRefreshComplete();
        lvCompleted.onLoadComplete();
        // Hides any no-network panel left over from an earlier failure.
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending OkHttp requests tagged with this activity before teardown.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(OrderCompletedContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
