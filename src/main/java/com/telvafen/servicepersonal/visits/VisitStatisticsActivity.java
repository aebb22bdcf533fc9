/*
 * Shows visit statistics as four swipeable pages, an amount page followed by week, month and year,
 * with a row of tabs above the pager. Tapping a tab moves the pager; onPageSelected then asks the
 * selected fragment to update and restyles every tab, so only the current one shows its underline,
 * bold text and full white. Each fragment's position in pages must match its PAGE_ constant,
 * because both the tab clicks and onPageSelected index by those constants.
 */
package com.telvafen.servicepersonal.visits;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.visits.fragment.AmountFragment;
import com.telvafen.servicepersonal.visits.fragment.BaseStatisticsFragment;
import com.telvafen.servicepersonal.visits.fragment.StatisticsFragment;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 回访统计页面
 */
public class VisitStatisticsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BaseStatisticsFragment.OnFragmentInteractionListener {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.v_amount)
    View mVamount;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.v_week)
    View mVweek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_month)
    View mVmonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.v_year)
    View mVyear;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Fragments in pager order; each index equals the PAGE_ constant of its tab.
     */
    ArrayList<Fragment> pages = null;
    MyViewPagerAdapter adapter;
    AmountFragment amountFragment;
    StatisticsFragment statisticsFragmentMonth;
    StatisticsFragment statisticsFragmentYear;
    StatisticsFragment statisticsFragmentWeek;
    /**
     * Pager positions, matching the order in which initViewPager adds fragments to pages.
     */
    private static final int PAGE_AMOUNT = 0;
    private static final int PAGE_WEEK = 1;
    private static final int PAGE_MONTH = 2;
    private static final int PAGE_YEAR = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Removing the support library's saved fragment state before super.onCreate stops the
        // FragmentManager from restoring old fragment instances. After a recreation, the pager is
        // filled only from the fragments initViewPager builds.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_statistics;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
        initViewPager();
    }

    @Override
    public void initData() {


    }

    @Override
    public int setTitleResource() {
        return R.string.visit_house_statistics;
    }

    @OnClick({R.id.civ_left, R.id.ll_amount, R.id.ll_week, R.id.ll_month, R.id.ll_year})
    public void onClick(View view) {
        switch (view.getId()) {
            // civ_left closes the screen. The other tabs only select a page, and their styling
            // follows through onPageSelected.
            case R.id.civ_left:
                finish();
                break;
            case R.id.ll_amount:
                viewPager.setCurrentItem(PAGE_AMOUNT);
                break;
            case R.id.ll_week:
                viewPager.setCurrentItem(PAGE_WEEK);
                break;
            case R.id.ll_month:
                viewPager.setCurrentItem(PAGE_MONTH);
                break;
            case R.id.ll_year:
                viewPager.setCurrentItem(PAGE_YEAR);
                break;
        }
    }

    public void initViewPager() {
        pages = new ArrayList<>();
        amountFragment = AmountFragment.newInstance("", "");
        // The fragments are created in a different order from the one used below; only the order
        // of the add calls fixes the page positions.
        statisticsFragmentYear = StatisticsFragment.newYearFragmentInstance("");
        statisticsFragmentMonth = StatisticsFragment.newMonthFragmentInstance("");
        statisticsFragmentWeek = StatisticsFragment.newWeekFragmentInstance("");

        pages.add(amountFragment);
        pages.add(statisticsFragmentWeek);
        pages.add(statisticsFragmentMonth);
        pages.add(statisticsFragmentYear);

        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        // The pager already shows position 0, so selecting PAGE_AMOUNT does not trigger
        // onPageSelected. The first tab's bold text is therefore set by hand here, and upData is
        // not called for the first page from this class at startup.
        viewPager.setCurrentItem(PAGE_AMOUNT);
        tvAmount.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((BaseStatisticsFragment) pages.get(position)).upData();
        // Each tab's state comes from the same position test. For example, position 2 shows the
        // month underline and makes the month text bold and white, while the other three tabs get
        // a hidden underline, normal weight and the translucent white.
        mVamount.setVisibility(position == PAGE_AMOUNT ? View.VISIBLE : View.INVISIBLE);
        tvAmount.getPaint().setFakeBoldText(position == PAGE_AMOUNT);
        tvAmount.setTextColor(getResources().getColor(position == PAGE_AMOUNT ? R.color.white : R.color.white_7fffffff));
        mVweek.setVisibility(position == PAGE_WEEK ? View.VISIBLE : View.INVISIBLE);
        tvWeek.getPaint().setFakeBoldText(position == PAGE_WEEK);
        tvWeek.setTextColor(getResources().getColor(position == PAGE_WEEK ? R.color.white : R.color.white_7fffffff));
        mVmonth.setVisibility(position == PAGE_MONTH ? View.VISIBLE : View.INVISIBLE);
        tvMonth.getPaint().setFakeBoldText(position == PAGE_MONTH);
        tvMonth.setTextColor(getResources().getColor(position == PAGE_MONTH ? R.color.white : R.color.white_7fffffff));
        mVyear.setVisibility(position == PAGE_YEAR ? View.VISIBLE : View.INVISIBLE);
        tvYear.getPaint().setFakeBoldText(position == PAGE_YEAR);
        tvYear.setTextColor(getResources().getColor(position == PAGE_YEAR ? R.color.white : R.color.white_7fffffff));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
