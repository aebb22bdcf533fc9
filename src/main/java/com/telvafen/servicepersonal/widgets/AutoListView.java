/*
 * A ListView that adds pull-to-refresh through a header tip and load-more through a footer tip,
 * both plain TextViews shown or hidden by changing their height. Touch moves at the top of the
 * list resize the header and drive a small state machine from NONE through PULL and RELEASE to
 * REFRESHING; letting go in RELEASE fires the refresh listener, and the caller ends the refresh
 * with onRefreshComplete. When scrolling comes to rest with the last position on screen, the load
 * listener fires once. The caller ends that with onLoadComplete and reports page results with
 * setResultSize or setTotalSize, so the footer knows whether more remain.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的 ListView。刷新头占位置 0（removeHeader 后除外）。
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Header states; REFRESHING is the one that blocks new pulls and page loads.
     */
    private static final int NONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
    private final TextView header, footer;
    private final int headerHeight;
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private int state = NONE;
    /**
     * -1 means no drag start is recorded, so moves change nothing until the list is at the top.
     */
    private float startY = -1;
    private boolean hasHeader = true, isLoading;
    // 没有结果告诉还有更多之前不加载
    private boolean isLoadFull = true;
    private int pageSize = 10;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public AutoListView(Context context) {
        this(context, null);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Full header and footer height is 50 dp; at density 2 this is 100 px, and a pull must
        // reach it to arm a refresh.
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = newTip(context);
        footer = newTip(context);
        // Header and footer are added as non-selectable items and start collapsed at height 0.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        setHeight(header, 0);
        setHeight(footer, 0);
        setOnScrollListener(this);
    }

    private TextView newTip(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF8291A2);
        tv.setTextSize(14);
        return tv;
    }

    private static void setHeight(View v, int height) {
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
        updateFooter();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 本页返回的条数，不足一页说明没有更多 */
    public void setResultSize(int resultSize) {
        // With pageSize 10, a page of 7 marks the list as fully loaded, while a page of 10 keeps
        // load-more on.
        isLoadFull = resultSize < pageSize;
        updateFooter();
    }

    /** total 为总条数，loaded 为已加载条数 */
    public void setTotalSize(int total, int loaded) {
        isLoadFull = loaded >= total;
        updateFooter();
    }

    public void removeHeader() {
        // After this, pulls are ignored in onTouchEvent, and firstOnRefresh still sets the state
        // and calls the listener without showing a header.
        removeHeaderView(header);
        hasHeader = false;
    }

    /** 显示刷新头并回调 onRefresh */
    public void firstOnRefresh() {
        if (hasHeader) {
            setHeight(header, headerHeight);
        }
        setState(REFRESHING);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        setHeight(header, 0);
        setState(NONE);
    }

    public void onRefreshFailue() {
        onRefreshComplete();
    }

    public void onLoadComplete() {
        isLoading = false;
        updateFooter();
    }

    private void setState(int state) {
        this.state = state;
        // Header text follows the state; NONE clears it.
        header.setText(state == PULL ? "下拉刷新" : state == RELEASE ? "松开刷新" : state == REFRESHING ? "正在刷新..." : "");
    }

    private void updateFooter() {
        // Without a load listener the footer keeps height 0, so no load-more row shows.
        if (onLoadListener == null) {
            return;
        }
        setHeight(footer, headerHeight);
        footer.setText(isLoading ? "正在加载..." : isLoadFull ? "没有更多了" : "上拉加载更多");
    }

    private boolean atTop() {
        // True when the first item is visible and its top is not scrolled above the top padding,
        // or when there are no children.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull handling runs only with a header and a refresh listener and outside a refresh;
        // every event still goes on to ListView, so normal scrolling keeps working.
        if (hasHeader && onRefreshListener != null && state != REFRESHING) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startY = atTop() ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began mid-list starts counting from the point where the list
                    // first reaches the top.
                    if (startY < 0 && atTop()) {
                        startY = ev.getY();
                    }
                    // The header grows at half the finger distance: a 240 px drag gives 120 px,
                    // which passes a 100 px header height and sets RELEASE.
                    int dy = startY < 0 ? 0 : (int) (ev.getY() - startY) / 2;
                    if (dy > 0) {
                        setHeight(header, dy);
                        setState(dy >= headerHeight ? RELEASE : PULL);
                    } else if (state != NONE) {
                        onRefreshComplete();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    // Releasing past the threshold starts a refresh; releasing short of it
                    // collapses the header.
                    if (state == RELEASE) {
                        firstOnRefresh();
                    } else if (state != NONE) {
                        onRefreshComplete();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * getCount includes the header and footer items, so the last position is the footer, which
     * must be on screen for a load to start.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在底部且还有更多时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && onLoadListener != null && !isLoading && !isLoadFull
                && state != REFRESHING && getLastVisiblePosition() == getCount() - 1) {
            // isLoading is set before the callback so later idle scroll events cannot start a
            // second load before onLoadComplete.
            isLoading = true;
            updateFooter();
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
