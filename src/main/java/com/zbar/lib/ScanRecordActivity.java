/*
 * Shows a paged list of scan records fetched by POSTing to the SCAN_LIST endpoint, with a
 * collapsible filter panel for a keyword and start and end scan dates. Pull-to-refresh and
 * load-more callbacks from the list reset or advance the shared page counter and then call one of
 * two requests, chosen by isFilter. The unfiltered request sends an empty keyword and empty times,
 * while the filtered one sends the panel's values. Both requests append their rows into mDatas,
 * which the adapter reads directly, and both step page back when a load fails. Swiping up on the
 * list or tapping the filter bar collapses the panel.
 */
package com.zbar.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.ScanRecordEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 扫码记录
 */
public class ScanRecordActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    TextView tvFilterResult;
    LinearLayout llFilterResult;
    TextView tvFilter;
    ImageView ivFilter;
    LinearLayout llFilter;
    View vDivider;
    EditTextWithDel etwSearchContent;
    LinearLayout llSearchContent;
    TextView tvScanTimeStart;
    TextView tvScanTimeEnd;
    TextView tvCleanUp;
    TextView tvConfirmFilter;
    LinearLayout llFilterCondition;
    AutoListView lvCompleted;
    LinearLayout llNoData;
    Button btnReload;
    LinearLayout llNoNetwork;
    View vLine;


    /**
     * Last swipe direction seen on the list: 0 for down, 1 for up. It keeps its old value while a
     * move stays within the touch slop.
     */
    protected int direction;

    protected float mCurrentY;

    /**
     * Y of the ACTION_DOWN that started the gesture; each ACTION_MOVE compares its own Y, stored
     * in mCurrentY, against this.
     */
    protected float mFirstY;


    /**
     * Today's date as yyyy-MM-dd, set in initView; cleanUp also reads its length for the
     * substring.
     */
    String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanrecord;
    }

    @Override
    public void initView() {
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        // Drops the two day digits and appends "01", so the start field defaults to the first day
        // of the current month. The 10-character date keeps its first 8 characters, "yyyy-MM-",
        // then gains "01", and the end field shows today.
        tvScanTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvScanTimeEnd.setText(date);
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        lvCompleted.setOnRefreshListener(this);
        lvCompleted.setOnLoadListener(this);
        if (lvCompleted != null) lvCompleted.firstOnRefresh();
        // The adapter is given mDatas itself, so every addAll or clear on that list is what the
        // rows show after notifyDataSetChanged.
        mAdapter = new ScanRecordAdapter(this, mDatas, R.layout.item_scan_record);
        lvCompleted.setOnRefreshListener(this);
        lvCompleted.setOnLoadListener(this);
        lvCompleted.setAdapter(mAdapter);
        // Touch slop is the minimum finger travel, in pixels, that counts as a swipe; smaller
        // moves leave direction unchanged.
        mTouchShop = ViewConfiguration.get(this).getScaledTouchSlop();
        lvCompleted.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFirstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrentY = event.getY();
                        // Example with a slop of 8: a touch down at Y 100 and a move to Y 90 is a
                        // 10-pixel rise, more than 8, so direction becomes 1 (up). A move to Y 95
                        // changes nothing.
                        if (mCurrentY - mFirstY > mTouchShop) {
                            direction = 0;// down
                        } else if (mFirstY - mCurrentY > mTouchShop) {
                            direction = 1;// up
                        }
                        // An upward swipe collapses the filter panel and its line and flips the
                        // arrow back to the slide-down icon, the same steps as the collapse branch
                        // in onClick.
                        if (direction == 1) {
                            if (llFilterCondition.getVisibility() == View.VISIBLE) {
                                llFilterCondition.setVisibility(View.GONE);
                                vLine.setVisibility(View.GONE);
                                ivFilter.setImageResource(R.mipmap.icon_slidedown);
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles its own gestures.
                return false;
            }
        });
    }

    @Override
    public int setTitleResource() {
        return R.string.scan_code_record;
    }


    /**
     * Handles the clicks wired in the view binding for the reload button, the filter bar, clear,
     * confirm and the two date fields.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // Reload restarts at page 1 with an empty list and always uses the unfiltered
                // request, whatever isFilter holds.
                page = 1;
                mDatas.clear();
                postOrderCompleted();
                break;
            case R.id.ll_filter:
                if (llFilterCondition.getVisibility() == View.VISIBLE) {
                    llFilterCondition.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    ivFilter.setImageResource(R.mipmap.icon_slidedown);
                    // Collapsing the panel also hides the soft keyboard, which may still be open
                    // for the keyword field inside the panel.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
                } else {
                    llFilterCondition.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    ivFilter.setImageResource(R.mipmap.icon_slideup);
                }
                break;
            case R.id.tv_clean_up:
                cleanUp();
                break;
            case R.id.tv_confirm_filter:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etwSearchContent.getWindowToken(), 0);
                // Once set, isFilter stays true, since nothing in this class sets it back to
                // false. Later refreshes and page loads therefore reuse the filtered request with
                // whatever the panel holds at that moment.
                isFilter = true;
                mDatas.clear();
                // Clearing and notifying before the request empties the visible list at once,
                // instead of showing old rows until the response arrives.
                mAdapter.notifyDataSetChanged();
                page = 1;
                postFilterCpmpleted();
                break;
            case R.id.tv_scan_time_start:
                showTimeSelectDialog(tvScanTimeStart);
                break;
            case R.id.tv_scan_time_end:
                showTimeSelectDialog(tvScanTimeEnd);
                break;
            default:

                break;
        }
    }

    /**
     * Resets the panel to the defaults from initView, the first of this month through today, and
     * empties the keyword. It sends no request and leaves isFilter unchanged.
     */
    private void cleanUp() {
        String cleanTime = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvScanTimeStart.setText(cleanTime.substring(0, date.length() - 2) + "01");
        tvScanTimeEnd.setText(cleanTime);
        etwSearchContent.setText("");
    }

    /**
     * Opens the date picker seeded with the field's current text; the field itself is also handed
     * to the dialog.
     */
    private void showTimeSelectDialog(TextView textView) {
        PickerActivityDialog dialog = new PickerActivityDialog(this, textView.getText().toString(), true, false, textView);
        dialog.show();
        WindowManager.LayoutParams wm = dialog.getWindow().getAttributes();
        wm.dimAmount = 0.3f;//设置背景亮度
        dialog.getWindow().setAttributes(wm);
    }

    /**
     * Page number sent as the "number" parameter. It starts at 1, onLoad raises it before a
     * request, and it is lowered again when that request fails, but never below 1.
     */
    private int page = 1;

    boolean isFilter = false;

    @Override
    public void onLoad() {
        // The page is advanced before the request, and the error and failure branches undo it. For
        // example, a failed load of page 3 leaves page at 2, so the next load asks for page 3
        // again.
        page++;
        if (isFilter) {
            postFilterCpmpleted();
        } else {
            postOrderCompleted();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1; the mAdapter null check covers a refresh that arrives
        // before initData creates the adapter.
        page = 1;
        mDatas.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        if (isFilter) {
            postFilterCpmpleted();
        } else {
            postOrderCompleted();
        }
    }

    ScanRecordAdapter mAdapter;

    private int mTouchShop;

    /**
     * Rows loaded so far across all pages; the adapter holds this same list.
     */
    private List<ScanRecordEntity.ScanDetialEntity> mDatas = new ArrayList<>();

    /**
     * 请求扫码记录数据
     */
    private void postOrderCompleted() {
        showProgress();
        // token falls back to an empty string when BaseApplication.token is null. keyWord,
        // scanStartTime and scanEndTime are sent empty for the unfiltered list.
        OkHttpUtils.post().url(new Method().SCAN_LIST).
                addParams("token", BaseApplication.token != null ? BaseApplication.token : "").
                addParams("number", page + "").
                addParams("keyWord", "").
                addParams("scanStartTime", "").
                addParams("scanEndTime", "").
                build().execute(new Callback<ScanRecordEntity>() {
            @Override
            public ScanRecordEntity parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as a string and maps it onto ScanRecordEntity with Gson.
                String jsonStr = response.body().string();/* 根据自身所需定义所获返回数据类型 */
                Gson gson = new Gson();
                return gson.fromJson(jsonStr, ScanRecordEntity.class);/* 根据自定义数据类型返回所获数据 */
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Both list completion calls run on every outcome, so neither the refresh header
                // nor the load-more footer is left waiting.
                closeProgress();
                lvCompleted.onRefreshComplete();
                lvCompleted.onLoadComplete();
                // Rolls back the page that onLoad advanced, so the next load requests it again;
                // RequestError receives the exception.
                if (page > 1) page--;
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(ScanRecordEntity response, int id) {
                closeProgress();
                lvCompleted.onRefreshComplete();
                lvCompleted.onLoadComplete();
                // Any parsed response, even an unsuccessful one, means the server was reached, so
                // the no-network view is hidden.
                if (llNoNetwork.getVisibility() == View.VISIBLE) {
                    llNoNetwork.setVisibility(View.GONE);
                }
                if (response.isSuccess()) {
                    if (response.getList() != null) {
                        // Appends rather than replaces: callers that start a fresh list clear
                        // mDatas first, and a load-more adds the next page below. setTotalSize
                        // then gets the server total and the number of rows now held.
                        mDatas.addAll(response.getList());
                        lvCompleted.setTotalSize(response.getTotalSize(), mDatas.size());
                    }
                    updateView();
                } else {
                    if (page > 1) page--;
                    // A loginFlag of 0 calls loginAgain; the server message is shown as a toast
                    // either way.
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }

            }
        });
    }

    /**
     * When rows exist, shows the list, the filter bar and the divider. With none, shows the
     * empty-data view and hides the list, the filter bar and the divider.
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
     * 请求筛选后数据
     */
    private void postFilterCpmpleted() {
        showProgress();
        OkHttpUtils.post().url(new Method().SCAN_LIST).
                addParams("token", BaseApplication.token != null ? BaseApplication.token : "").
                addParams("number", page + "").
                addParams("keyWord", etwSearchContent.getText().toString()).
                addParams("scanStartTime", tvScanTimeStart.getText().toString()).
                addParams("scanEndTime", tvScanTimeEnd.getText().toString()).
                build().execute(new Callback<ScanRecordEntity>() {
            @Override
            public ScanRecordEntity parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();/* 根据自身所需定义所获返回数据类型 */
                Gson gson = new Gson();
                return gson.fromJson(jsonStr, ScanRecordEntity.class);/* 根据自定义数据类型返回所获数据 */
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                closeProgress();
                lvCompleted.onRefreshComplete();
                lvCompleted.onLoadComplete();
                if (page > 1) page--;
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(ScanRecordEntity response, int id) {
                closeProgress();
                lvCompleted.onRefreshComplete();
                lvCompleted.onLoadComplete();
                if (llNoNetwork.getVisibility() == View.VISIBLE) {
                    llNoNetwork.setVisibility(View.GONE);
                }
                if (response.isSuccess()) {
                    if (response.getList() != null) {
                        mDatas.addAll(response.getList());
                        lvCompleted.setTotalSize(response.getTotalSize(), mDatas.size());
                    }
                    // The filtered path passes the server's total count rather than mDatas.size(),
                    // so the count shown covers pages not yet loaded.
                    updateFilterView(response.getTotalSize());
                } else {
                    if (page > 1) page--;
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Shows the result count, collapses the panel and shows the list only if rows were loaded.
     * Unlike updateView, it keeps the filter bar and never shows the empty-data view.
     */
    public void updateFilterView(int result) {
        llFilterResult.setVisibility(View.VISIBLE);
        tvFilterResult.setText(result + "");
        llFilterCondition.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        ivFilter.setImageResource(R.mipmap.icon_slidedown);
        vDivider.setVisibility(View.VISIBLE);
        if (mDatas != null && mDatas.size() > 0) {
            lvCompleted.smoothScrollToPosition(1);
            lvCompleted.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            lvCompleted.setVisibility(View.GONE);
        }
    }


    /**
     * Forwards focus changes of the keyword field to EditTextWithDel's own handler. It also swaps
     * the background of the surrounding box between the entered and the normal shape.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.etw_search_content) {
            etwSearchContent.onFocusChange(v, hasFocus);
            if (hasFocus) {
                llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
            } else {
                llSearchContent.setBackgroundResource(R.drawable.shape_order_time);
            }
        }
    }
}
