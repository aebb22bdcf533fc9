/*
 * Shows one customer's health data as three swipeable pages (week, month and all) inside a
 * ViewPager, with a clickable header and underline for each page. The customer id read from the
 * launching intent is handed to each page fragment when initViewPager creates it. A header tap
 * only moves the pager. The onPageSelected callback that follows restyles the headers and asks the
 * week or month fragment to reload, so swipes and taps take the same path.
 */
package com.telvafen.servicepersonal.healthdata;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.healthdata.fragments.HealthAllFragment;
import com.telvafen.servicepersonal.healthdata.fragments.HealthMonthFragment;
import com.telvafen.servicepersonal.healthdata.fragments.HealthWeekFragment;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class HealthDataActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Filled in onBeforeSetContentLayout and passed to all three fragments. It must be set before
     * initViewPager runs, or the fragments receive null.
     */
    private String customerId;
    private HealthWeekFragment weekFragment;
    private HealthMonthFragment monthFragment;
    private HealthAllFragment allFragment;
    /**
     * Holds the pages in pager order: index 0 is week, 1 is month and 2 is all. onPageSelected and
     * onClick hard-code these same indices, so reordering the adds means changing both.
     */
    private ArrayList<Fragment> pages = null;
    private MyViewPagerAdapter adapter;
    @BindView(R.id.vp_health_data)
    ViewPager vpHealthData;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_week)
    View vWeek;
    @BindView(R.id.v_month)
    View vMonth;
    @BindView(R.id.v_all)
    View vAll;



    @Override
    protected void onBeforeSetContentLayout() {
        customerId = ActivityUtils.getStringExtra(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_data;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return R.string.health_data;
    }

    public void initViewPager() {
        pages = new ArrayList<>();
        weekFragment = HealthWeekFragment.newInstance(customerId);
        monthFragment = HealthMonthFragment.newInstance(customerId);
        allFragment = HealthAllFragment.newInstance(customerId);

        pages.add(weekFragment);
        pages.add(monthFragment);
        pages.add(allFragment);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
        vpHealthData.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are
        // both within two steps, so swiping never destroys and recreates a fragment.
        vpHealthData.setOffscreenPageLimit(2);
        // Registered after setAdapter so that every page change, including those caused by
        // onClick, reaches onPageSelected.
        vpHealthData.addOnPageChangeListener(this);
        vpHealthData.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Makes the selected header white and bold with its underline visible, and shows the other two
     * in the dimmer colour, not bold, with their underlines hidden. For position 0 or 1 it then
     * calls firstOnRefresh on that fragment, while position 2 only restyles. A position outside 0
     * to 2 matches no case and changes nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvAll.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvWeek.getPaint().setFakeBoldText(true);
                tvMonth.getPaint().setFakeBoldText(false);
                tvAll.getPaint().setFakeBoldText(false);
                vWeek.setVisibility(View.VISIBLE);
                vMonth.setVisibility(View.INVISIBLE);
                vAll.setVisibility(View.INVISIBLE);
                // The null check covers a callback arriving before initViewPager has created the
                // fragments.
                if(weekFragment!=null) {
                    weekFragment.firstOnRefresh();
                }
                break;
            case 1:
                tvWeek.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvAll.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvWeek.getPaint().setFakeBoldText(false);
                tvMonth.getPaint().setFakeBoldText(true);
                tvAll.getPaint().setFakeBoldText(false);
                vWeek.setVisibility(View.INVISIBLE);
                vMonth.setVisibility(View.VISIBLE);
                vAll.setVisibility(View.INVISIBLE);
                if(monthFragment!=null) {
                    monthFragment.firstOnRefresh();
                }
                break;
            case 2:
                tvWeek.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvMonth.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvWeek.getPaint().setFakeBoldText(false);
                tvMonth.getPaint().setFakeBoldText(false);
                tvAll.getPaint().setFakeBoldText(true);
                vWeek.setVisibility(View.INVISIBLE);
                vMonth.setVisibility(View.INVISIBLE);
                vAll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Maps each header row to its page index. The pager then calls onPageSelected, which does all
     * the restyling.
     */
    @OnClick({R.id.ll_week, R.id.ll_month, R.id.ll_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_week:
                vpHealthData.setCurrentItem(0);
                break;
            case R.id.ll_month:
                vpHealthData.setCurrentItem(1);
                break;
            case R.id.ll_all:
                vpHealthData.setCurrentItem(2);
                break;
        }
    }
}
