/*
 * Order screen with two swipeable tabs, not completed at index 0 and completed at index 1, each
 * backed by one fragment. initView writes zero counts into both tab labels and builds the pager,
 * and the setCount methods let other code update the numbers later. Selecting a page, by swiping
 * or by tapping a tab header, restyles the two headers and asks that page's fragment to reload.
 */
package com.telvafen.servicepersonal.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单 Activity
 */
public class AllOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * These values serve as both the pager indices and the switch cases in onPageSelected, so they
     * must match the order in which initViewPager adds the fragments.
     */
    public final static int NOT_COMPLETED = 0;
    public final static int COMPLETED = 1;
    @BindView(R.id.vp_all_order)
    ViewPager vpAllOrder;

    MyViewPagerAdapter adapter;

    ArrayList<Fragment> pages = null;

    //完成
    OrderCompletedFragment orderCompletedFragment;
    //未完成
    OrderNotCompletedFragment orderNotCompletedFragment;

    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_not_completed)
    TextView tvNotCompleted;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.v_completed)
    View vCompleted;
    @BindView(R.id.v_not_completed)
    View vNotCompleted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Dropping the saved fragment state stops the support FragmentManager from restoring the
        // old fragments. initViewPager then creates fresh ones, so the fragment fields refer to
        // the fragments actually shown.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        getIntent();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);


        // The labels show a count of 0 until setCompletedCount or setNotCompletedCount is called;
        // for example, a count of 3 gives the completed label followed by "(3)".
        setCompletedCount(0);
        setNotCompletedCount(0);

        initViewPager();
    }
    @Override
    public void initData() {


    }

    @Override
    public int setTitleResource() {
        return R.string.order_all_order;
    }



    /**
     * 设置完成数
     *
     * @param completedCount
     */
    public void setCompletedCount(int completedCount) {
        tvCompleted.setText(getString(R.string.order_completed) + "(" + completedCount + ")");
    }

    /**
     * 设置未完成数
     *
     * @param notCompletedCount
     */
    public void setNotCompletedCount(int notCompletedCount) {
        tvNotCompleted.setText(getString(R.string.order_not_completed) + "(" + notCompletedCount + ")");
    }

    public void initViewPager() {

        pages = new ArrayList<>();
        orderNotCompletedFragment = new OrderNotCompletedFragment();
        orderCompletedFragment = new OrderCompletedFragment();
        // Not completed is added first so it sits at index 0; with two pages, an offscreen limit
        // of 1 keeps both alive while either one is shown.
        pages.add(orderNotCompletedFragment);
        pages.add(orderCompletedFragment);

        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
        vpAllOrder.setAdapter(adapter);
        vpAllOrder.setOffscreenPageLimit(1);
        vpAllOrder.addOnPageChangeListener(this);
        // The bold text for the starting tab is set directly here rather than left to
        // onPageSelected.
        vpAllOrder.setCurrentItem(NOT_COMPLETED);
        tvNotCompleted.getPaint().setFakeBoldText(true);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected header gets full white, bold text and a visible underline. The other gets
        // the translucent colour, regular weight and an underline that is hidden with INVISIBLE,
        // so it still keeps its space.
        switch (position) {
            case NOT_COMPLETED:
                tvCompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvNotCompleted.setTextColor(getResources().getColor(R.color.white));
                tvCompleted.getPaint().setFakeBoldText(false);
                tvNotCompleted.getPaint().setFakeBoldText(true);
                vCompleted.setVisibility(View.INVISIBLE);
                vNotCompleted.setVisibility(View.VISIBLE);
                // The not-completed fragment is refreshed by calling its onStart directly, and the
                // completed one through firstOnRefresh.
                orderNotCompletedFragment.onStart();
                break;
            case COMPLETED:
                tvCompleted.setTextColor(getResources().getColor(R.color.white));
                tvNotCompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvCompleted.getPaint().setFakeBoldText(true);
                tvNotCompleted.getPaint().setFakeBoldText(false);
                vCompleted.setVisibility(View.VISIBLE);
                vNotCompleted.setVisibility(View.INVISIBLE);
                orderCompletedFragment.firstOnRefresh();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ll_completed, R.id.ll_not_completed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_completed:
                // Indices 1 and 0 match COMPLETED and NOT_COMPLETED; the page change then reaches
                // onPageSelected, which styles the headers.
                vpAllOrder.setCurrentItem(1);
                break;
            case R.id.ll_not_completed:
                vpAllOrder.setCurrentItem(0);
                break;
        }
    }
}
