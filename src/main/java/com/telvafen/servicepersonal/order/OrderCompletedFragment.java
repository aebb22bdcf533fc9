/*
 * Shows a paged list of completed orders and a collapsible filter panel with order state, a
 * completion date range and search text. Pull-to-refresh and load-more ask the presenter for one
 * page, using the filtered request once isFilter is set and the plain request otherwise. The
 * presenter answers through refreshListView or refreshFilterListView, closeListViewRefreshView and
 * showErrorToast. These merge rows into mDatas, which the adapter shares. Page 1 replaces mDatas,
 * later pages append to it, and a failed load steps the page counter back. Tapping a row opens the
 * order details screen.
 */
package com.telvafen.servicepersonal.order;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.OrderNotCompletedEntity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.PickerDialog;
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

public class OrderCompletedFragment extends BaseFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, OrderCompletedContract.OrderView {
    @BindView(R.id.lv_completed)
    AutoListView lvCompleted;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.ll_filter_condition)
    LinearLayout llFilterCondition;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_result)
    LinearLayout llFilterResult;
    @BindView(R.id.tv_filter_result)
    TextView tvFilterResult;
    @BindView(R.id.tv_filter_state)
    TextView tvFilterState;
    @BindView(R.id.tv_complete_time_start)
    TextView tvCompleteTimeStart;
    @BindView(R.id.tv_complete_time_end)
    TextView tvCompleteTimeEnd;
    @BindView(R.id.etw_search_content)
    EditTextWithDel etwSearchContent;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.tv_clean_up)
    TextView tvCleanUp;
    @BindView(R.id.tv_confirm_filter)
    TextView tvConfirmFilter;

    /**
     * One-based page number sent with every request; onRefresh and the confirm button reset it to
     * 1, onLoad advances it.
     */
    private int page = 1;
    OrderCompletedAdapter mAdapter;
    /**
     * Chooses between the filtered and the plain request in onLoad and onRefresh; only the confirm
     * button sets it, and nothing in this class sets it back to false.
     */
    boolean isFilter = false;
    String date = "";

    private OrderCompletedContract.Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ordercompleted;
    }

    @Override
    public void initView(View view) {
        // The date string has the form yyyy-MM-dd, so cutting its last two characters and
        // appending 01 gives the first day of the current month as the default range start.
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        //设置时间
        tvCompleteTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
    }

    @Override
    public void initData() {
        // mPresenter is assigned only in setPresenter; the presenter built here is not stored by
        // this class.
        new OrderCompletedPresenter(BaseApplication.token, this);

        mAdapter = new OrderCompletedAdapter(getActivity(), mDatas, R.layout.item_order_completed);

        lvCompleted.setOnRefreshListener(this);
        lvCompleted.setOnLoadListener(this);
        lvCompleted.setAdapter(mAdapter);
        //实例化最小滑动距离
        mTouchShop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        lvCompleted.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentY = event.getY();
                        // Worked example: with a slop of 8, a touch that starts at y=300 and moves
                        // to y=290 gives 300-290=10>8, so direction becomes 1 and an open filter
                        // panel is collapsed.
                        if (mCurrentY - mFirstY > mTouchShop) {//向上滑
                            direction = 0;
                        } else if (mFirstY - mCurrentY > mTouchShop) {//向下滑
                            direction = 1;
                        }
                        if (direction == 1 && llFilterCondition.getVisibility() == View.VISIBLE) {//向下滑，列表滑动时，隐藏搜索条件的显示
                            llFilterCondition.setVisibility(View.GONE);
                            ivFilter.setImageResource(R.mipmap.icon_slidedown);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles pull and load gestures itself.
                return false;
            }
        });
    }

    /**
     * Not bound by annotation here; it forwards focus changes to the delete-enabled edit text and
     * highlights the search box on gaining focus, with no reset on losing focus.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.etw_search_content) {
            etwSearchContent.onFocusChange(v, hasFocus);
            if (hasFocus) {
                llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
            }
        }
    }

    @Override
    public void onLoad() {
        // Advanced before the request; if the request fails, showErrorToast decrements it again so
        // the next load asks for the same page.
        page++;
        if (isFilter) {
            // Each filtered request reads the current panel texts, so edits made after confirming
            // but before paging change the later pages.
            mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(), tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            mPresenter.postOrderCompleted(page);//获取订单数据
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (isFilter) {
            mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(), tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
        } else {
            mPresenter.postOrderCompleted(page);//获取订单数据
        }
    }

    /**
     * 自动刷新
     */
    public void firstOnRefresh() {
        // Guards against a call arriving before the views are bound.
        if (lvCompleted != null)
            lvCompleted.firstOnRefresh();
    }

    @OnClick({R.id.btn_reload, R.id.ll_filter, R.id.tv_clean_up, R.id.tv_filter_state, R.id.tv_complete_time_start, R.id.tv_complete_time_end, R.id.tv_confirm_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload://重新加载
                // Reload asks for page 1 of the list, filtered when isFilter holds.
                onRefresh();
                break;
            case R.id.ll_filter://筛选
                // Toggles the filter panel and its arrow icon; closing it also hides the soft
                // keyboard so the keyboard does not stay over the list.
                if (llFilterCondition.getVisibility() == View.VISIBLE) {
                    llFilterCondition.setVisibility(View.GONE);
                    ivFilter.setImageResource(R.mipmap.icon_slidedown);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0); //关闭软键盘
                } else {
                    llFilterCondition.setVisibility(View.VISIBLE);
                    ivFilter.setImageResource(R.mipmap.icon_slideup);
                }
                break;
            case R.id.tv_clean_up://清空
                cleanUp();
                break;
            case R.id.tv_filter_state://订单状态
                showSingleChoiceDialog(arr, tvFilterState.getText().toString(), tvFilterState, getString(R.string.order_order_state));
                break;
            case R.id.tv_complete_time_start://完成始日期
                showTimeSelectDialog(tvCompleteTimeStart);
                break;
            case R.id.tv_complete_time_end://完成末日期
                showTimeSelectDialog(tvCompleteTimeEnd);
                break;
            case R.id.tv_confirm_filter://确认
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0); //关闭软键盘

                // Clears the shown rows at once and restarts from page 1, so refreshFilterListView
                // replaces rather than appends.
                isFilter = true;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.postFilterCpmpleted(page, tvFilterState.getText().toString(), etwSearchContent.getText().toString(), tvCompleteTimeStart.getText().toString(), tvCompleteTimeEnd.getText().toString());
                break;
        }
    }

    /**
     * size is the server's total match count from getFinshCount, not the number of loaded rows;
     * the panel is collapsed and the list is hidden when no rows are loaded.
     */
    public void updateFilterView(int size) {
        llFilterResult.setVisibility(View.VISIBLE);
        tvFilterResult.setText("" + size);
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
     * With no rows, the filter bar and divider are hidden along with the list and the empty view
     * is shown instead.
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

    /**
     * 清空筛选条件
     */
    private void cleanUp() {
        // Restores the same defaults as initView: empty state, the first of the current month
        // through today, and empty search text.
        String date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvFilterState.setText("");
        tvCompleteTimeStart.setText(date.substring(0, this.date.length() - 2) + "01");
        tvCompleteTimeEnd.setText(date);
        etwSearchContent.setText("");
    }

    private void showTimeSelectDialog(TextView textView) {
        // The dialog receives the current text as its starting value and the target view, which it
        // updates on selection.
        PickerDialog pickerDialog = new PickerDialog(this, textView.getText().toString(), true, textView);
        pickerDialog.show();
        // Window attributes are read after show() and written back, setting the background dim
        // behind the picker to 0.3.
        WindowManager.LayoutParams wmParams = pickerDialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.3f;
        pickerDialog.getWindow().setAttributes(wmParams);
    }

    /**
     * Order state labels offered by the state dialog; the chosen label text itself is sent as the
     * state parameter of the filter request.
     */
    String[] arr = {"完成服务", "被退回", "已取消", "未评价", "已评价", "退款已受理", "已退款", "已作废"};

    private void showSingleChoiceDialog(String[] arr, String name, TextView cTextView, String title) {
        AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog
                .builder();
        alertDialog.setTitle(title);
        // name preselects the current label; picking an item writes arr[which] into the target
        // view and switches it to the content text colour.
        alertDialog.setSingleChoiceItems(arr, name, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cTextView.setText(arr[which]);
                cTextView.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }

    @OnItemClick(R.id.lv_completed)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderDetailsActivity.class);
        // One is subtracted from the list position before indexing mDatas, so row position 1 maps
        // to mDatas[0].
        intent.putExtra("extras:order_number", mDatas.get(position - 1).getOrderNumber());// Intent传入订单号
        intent.putExtra("extras:order_moblie", mDatas.get(position - 1).getMobilePhone());// Intent传入手机号
        startActivity(intent);
    }

    @Override
    public void showErrorToast(Exception e, int code) {
        // Ends both the refresh and the load indicators, since either kind of request may be the
        // one that failed.
        lvCompleted.onRefreshFailue();
        lvCompleted.onLoadComplete();
        if (page > 1) {
            page--;
        }
        // Code 1 shows the no-network panel, whose reload button calls onRefresh;
        // closeListViewRefreshView hides the panel again.
        if (code == 1) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(OrderCompletedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    /**
     * Shared with the adapter by reference, so the list changes only through this list followed by
     * notifyDataSetChanged.
     */
    private List<OrderNotCompletedEntity.FinshList> mDatas = new ArrayList<>();

    @Override
    public void refreshListView(OrderNotCompletedEntity list) {
        if (page == 1) {
            mDatas.clear();
        }

        // setTotalSize gets the server total and the loaded count, e.g. a total of 25 after two
        // pages of 10 gives (25, 20), so the list can tell that more rows remain.
        if (list.getFinshList() != null) {
            mDatas.addAll(list.getFinshList());
            lvCompleted.setTotalSize(list.getFinshCount(), mDatas.size());
        }
        ((AllOrderActivity) getActivity()).setCompletedCount(list.getFinshCount());
        updateView();
    }

    @Override
    public void refreshFilterListView(OrderNotCompletedEntity list) {
        if (page == 1) {
            mDatas.clear();
        }

        if (list.getFinshList() != null) {
            mDatas.addAll(list.getFinshList());
            lvCompleted.setTotalSize(list.getFinshCount(), mDatas.size());
        }
        // Unlike refreshListView, this leaves the host activity's count and the empty view
        // unchanged.
        updateFilterView(list.getFinshCount());
    }

    @Override
    public void closeListViewRefreshView() {
        // Both indicators are closed because the same callback ends both refresh and load
        // requests.
        lvCompleted.onRefreshComplete();
        lvCompleted.onLoadComplete();
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending OkHttpUtils requests tagged with this fragment before it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private Animator mAnimator;
    /**
     * Touch positions from ACTION_DOWN and the latest ACTION_MOVE, compared against mTouchShop to
     * set direction (1 when the finger has moved up, 0 when it has moved down).
     */
    protected float mFirstY;
    protected float mCurrentY;
    protected int direction;
    protected boolean mShow;
    /**
     * Scaled touch slop read in initData; zero until then.
     */
    private int mTouchShop;

}
