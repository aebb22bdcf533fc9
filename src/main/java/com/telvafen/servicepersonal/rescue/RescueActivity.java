/*
 * Shows three fragment pages in a ViewPager and keeps a header of three labels and three indicator
 * views in step with the selected page. A click on a header area moves the pager. A page change
 * restyles the header and calls firstOnRefresh on the fragment now shown. Public setters replace
 * the label texts, and a result returned for request code 1 can pick the page by index.
 */
package com.telvafen.servicepersonal.rescue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.rescue.fragments.CompletedFragment;
import com.telvafen.servicepersonal.rescue.fragments.UncompletedFragment;
import com.telvafen.servicepersonal.rescue.fragments.UnexecutedFragment;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import java.util.ArrayList;

import butterknife.OnClick;

public class RescueActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * These view fields are filled by RescueActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ViewPager vpRescue;
    TextView tvUnexecuted;
    View vUnexecuted;
    TextView tvCompleted;
    View vCompleted;
    TextView tvUncompleted;
    View vUncompleted;

    MyViewPagerAdapter adapter;
    /**
     * The order of this list fixes the page indexes that onPageSelected, onClick and
     * onActivityResult use: 0 unexecuted, 1 completed, 2 uncompleted.
     */
    ArrayList<Fragment> pages = null;
    /**
     * The fragments are kept as typed fields as well, so that onPageSelected can call
     * firstOnRefresh on each one directly.
     */
    UnexecutedFragment unexecutedFragment;
    CompletedFragment completedFragment;
    UncompletedFragment uncompletedFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rescue;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        initViewPager();
    }

    @Override
    public int setTitleResource() {
        return R.string.rescue_title;
    }

    public void initViewPager() {
        pages = new ArrayList<>();
        unexecutedFragment = new UnexecutedFragment();
        completedFragment = new CompletedFragment();
        uncompletedFragment = new UncompletedFragment();
        pages.add(unexecutedFragment);
        pages.add(completedFragment);
        pages.add(uncompletedFragment);
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
        vpRescue.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page attached, so swiping between them does
        // not recreate fragments.
        vpRescue.setOffscreenPageLimit(2);//### 设置缓存的页面数量
        vpRescue.addOnPageChangeListener(this);
        vpRescue.setCurrentItem(0);   //### 默认选中第一个fragment
        // Only the bold flag of the first label is set here; none of the other restyling from
        // onPageSelected runs in this method.
        tvUnexecuted.getPaint().setFakeBoldText(true);
    }

    /**
     * This method and onPageScrollStateChanged are required by OnPageChangeListener, and scroll
     * progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each case gives one label full white and bold text and dims the other two to the
        // translucent white. It then shows only that page's indicator and asks that page's
        // fragment to refresh. This runs on every selection, not just the first one.
        switch (position) {
            case 0:
                tvUnexecuted.setTextColor(getResources().getColor(R.color.white));
                tvCompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvUncompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvUnexecuted.getPaint().setFakeBoldText(true);
                tvCompleted.getPaint().setFakeBoldText(false);
                tvUncompleted.getPaint().setFakeBoldText(false);
                vUnexecuted.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the hidden indicators, so the
                // header layout does not shift.
                vCompleted.setVisibility(View.INVISIBLE);
                vUncompleted.setVisibility(View.INVISIBLE);
                unexecutedFragment.firstOnRefresh();
                break;
            case 1:
                tvUnexecuted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvCompleted.setTextColor(getResources().getColor(R.color.white));
                tvUncompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvUnexecuted.getPaint().setFakeBoldText(false);
                tvCompleted.getPaint().setFakeBoldText(true);
                tvUncompleted.getPaint().setFakeBoldText(false);
                vUnexecuted.setVisibility(View.INVISIBLE);
                vCompleted.setVisibility(View.VISIBLE);
                vUncompleted.setVisibility(View.INVISIBLE);
                completedFragment.firstOnRefresh();
                break;
            case 2:
                tvCompleted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvUnexecuted.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvUncompleted.setTextColor(getResources().getColor(R.color.white));
                tvCompleted.getPaint().setFakeBoldText(false);
                tvUnexecuted.getPaint().setFakeBoldText(false);
                tvUncompleted.getPaint().setFakeBoldText(true);
                vCompleted.setVisibility(View.INVISIBLE);
                vUnexecuted.setVisibility(View.INVISIBLE);
                vUncompleted.setVisibility(View.VISIBLE);
                uncompletedFragment.firstOnRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ll_unexecuted, R.id.ll_completed, R.id.ll_uncompleted})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_unexecuted:
                vpRescue.setCurrentItem(0);
                break;
            case R.id.ll_completed:
                vpRescue.setCurrentItem(1);
                break;
            case R.id.ll_uncompleted:
                vpRescue.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    /**
     * Overwrites the whole label text; the colour and bold state set by onPageSelected stay as
     * they are.
     */
    public void setTvUnexecuted(String tvUnexecutedNumber) {
        tvUnexecuted.setText(tvUnexecutedNumber);
    }

    public void setTvCompleted(String tvCompletedNumber) {
        tvCompleted.setText(tvCompletedNumber);
    }

    public void setTvUncompleted(String tvUncompletedNumber) {
        tvUncompleted.setText(tvUncompletedNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled. The returned string must parse as an
        // integer, otherwise Integer.valueOf throws NumberFormatException. ViewPager clamps an
        // index outside 0 to 2 to the nearest page.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            vpRescue.setCurrentItem(Integer.valueOf(ActivityUtils.getStringExtra(data)));
        }
    }
}
