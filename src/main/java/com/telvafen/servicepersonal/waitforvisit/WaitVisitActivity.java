/*
 * Hosts two pages, the not-visited list and the visited list, in a ViewPager with tab-like headers
 * that show each page's count. Page changes restyle the headers and close the filter popup of the
 * other page. Header taps switch pages, and the search button opens the search screen with the
 * current page index as the wait type. The fragments push their totals back through
 * setWaitVisitCount and setAlreadyVisitCount.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import java.util.ArrayList;

public class WaitVisitActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_wait_visit_customer)
    ViewPager vpWaitVisitCustomer;
    @BindView(R.id.tv_not_visit)
    TextView tvNotVisit;
    @BindView(R.id.v_not_visit)
    View vNotVisit;
    @BindView(R.id.tv_visited)
    TextView tvVisited;
    @BindView(R.id.v_visited)
    View vVisited;
    private ArrayList<Fragment> pages = null;
    private MyViewPagerAdapter adapter;
    /**
     * The page order built in initViewPager matches these values: page 1 is the visited page,
     * which uses ALREADY_VISIT as its wait type. The search button can therefore pass
     * getCurrentItem directly.
     */
    public static int WAIT_VISIT = 0;
    public static int ALREADY_VISIT = 1;
    private NotVisitFragment notVisitFragment;
    private VisitedFragment visitedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_for_visit;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setCivRightImage(R.mipmap.nav_search);
        initViewPager();
    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        return R.string.wait_for_visit_customer;
    }

    /**
     * The order of the pages here fixes the index each fragment gets, which onPageSelected,
     * onClick and the wait-type values all rely on.
     */
    public void initViewPager() {
        pages = new ArrayList<>();

        notVisitFragment = new NotVisitFragment();
        visitedFragment = new VisitedFragment();
        pages.add(notVisitFragment);
        pages.add(visitedFragment);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);

        vpWaitVisitCustomer.setAdapter(adapter);
        // With a limit of 1 and only two pages, the neighbouring page is kept alongside the
        // current one.
        vpWaitVisitCustomer.setOffscreenPageLimit(1);
        vpWaitVisitCustomer.addOnPageChangeListener(this);

        vpWaitVisitCustomer.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets full white, bold text and a visible underline. The other gets
        // translucent white and an INVISIBLE underline, which still takes up space, so the header
        // layout does not shift.
        switch (position) {
            case 0:
                tvVisited.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvNotVisit.setTextColor(getResources().getColor(R.color.white));
                //字体
                tvVisited.getPaint().setFakeBoldText(false);
                tvNotVisit.getPaint().setFakeBoldText(true);


                vVisited.setVisibility(View.INVISIBLE);
                vNotVisit.setVisibility(View.VISIBLE);

                // Moving to the not-visited page closes the visited page's popup so it does not
                // stay open over the other page.
                visitedFragment.closePopWindow();
                break;
            case 1:
                tvVisited.setTextColor(getResources().getColor(R.color.white));
                tvNotVisit.setTextColor(getResources().getColor(R.color.white_7fffffff));
                //字体
                tvVisited.getPaint().setFakeBoldText(true);
                tvNotVisit.getPaint().setFakeBoldText(false);


                vVisited.setVisibility(View.VISIBLE);
                vNotVisit.setVisibility(View.INVISIBLE);

                notVisitFragment.closePopWindow();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ll_not_visit, R.id.ll_visited, R.id.civ_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_not_visit:
                vpWaitVisitCustomer.setCurrentItem(0);
                break;
            case R.id.ll_visited:
                vpWaitVisitCustomer.setCurrentItem(1);
                break;
            case R.id.civ_right:
                // Index 0 or 1 is passed as the wait type for the search screen.
                Bundle bundle = new Bundle();
                bundle.putInt("extras:wait_type", vpWaitVisitCustomer.getCurrentItem());
                ActivityUtils.overlay(this, WaitVisitSearchActivity.class, bundle);
                break;
        }
    }

    /**
     * 设置未访问标签上显示的数量
     *
     * @param count 未访问数量
     */
    public void setWaitVisitCount(int count) {
        // For example, a count of 5 gives the not-visited label followed by "(5)".
        tvNotVisit.setText(getString(R.string.wait_for_visit_menu_not_visit) + "(" + count + ")");
    }

    /**
     * 设置已访问标签上显示的数量
     *
     * @param count 已访问数量
     */
    public void setAlreadyVisitCount(int count) {
        tvVisited.setText(getString(R.string.wait_for_visit_menu_visited) + "(" + count + ")");
    }
}
