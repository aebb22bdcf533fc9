/*
 * Screen with three task tabs (conduct, not started, finished), each a fragment in a ViewPager
 * with a header row above it. The intent flag read in onBeforeSetContentLayout is what decides the
 * first page when initViewPager runs. Header clicks and swipes both end in a page change, and
 * onPageSelected then restyles the headers and calls the conduct or not-started fragment's
 * onStart. The count setters rewrite a header with a number in parentheses, and the setTv methods
 * replace the header text outright.
 */
package com.telvafen.servicepersonal.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.task.fragment.ConductFragment;
import com.telvafen.servicepersonal.task.fragment.FinishedFragment;
import com.telvafen.servicepersonal.task.fragment.UnstartedFragment;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import java.util.ArrayList;

public class TaskListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * Pager positions; they match the order in which initViewPager adds the fragments.
	 */
	public static final int CONDUCT = 0;
	public static final int NOT_STARTED = 1;
	public static final int FINISHED = 2;
	/**
	 * These view fields are assigned by TaskListActivity_ViewBinding and not in this class.
	 */
	TextView tvConduct;
	View vConduct;
	LinearLayout llConduct;
	TextView tvNotStarted;
	View vNotStarted;
	LinearLayout llNotStarted;
	TextView tvFinished;
	View vFinished;
	LinearLayout llFinished;
	ViewPager vpTask;
	MyViewPagerAdapter adapter;
	/**
	 * Only the exact string "true" opens the finished page; null or any other text opens the
	 * conduct page.
	 */
	String isToFinished;
	UnstartedFragment unstartedFragment;
	FinishedFragment finishedFragment;
	ConductFragment conductFragment;

	ArrayList<Fragment> pages = null;

	@Override
	protected void onBeforeSetContentLayout() {
		isToFinished = ActivityUtils.getStringExtra(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_task_list;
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
		return R.string.task_title;
	}

	/**
	 * Fragments are added in CONDUCT, NOT_STARTED, FINISHED order so that pager positions equal
	 * those constants.
	 */
	public void initViewPager() {
		pages = new ArrayList<Fragment>();
		conductFragment = new ConductFragment();
		unstartedFragment = new UnstartedFragment();
		finishedFragment = new FinishedFragment();
		pages.add(conductFragment);
		pages.add(unstartedFragment);
		pages.add(finishedFragment);
		adapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
		vpTask.setAdapter(adapter);
		// With three pages, a limit of 2 keeps both other pages within range of any current page,
		// so none is destroyed by swiping.
		vpTask.setOffscreenPageLimit(2);
		vpTask.addOnPageChangeListener(this);

		// setCurrentItem(CONDUCT) on a fresh pager doesn't change the item, so onPageSelected
		// isn't called; that is why the conduct header is made bold here directly.
		if ("true".equals(isToFinished))
			vpTask.setCurrentItem(FINISHED);
		else {
			vpTask.setCurrentItem(CONDUCT);
			// 设置字体加粗
			tvConduct.getPaint().setFakeBoldText(true);
		}
	}

	/**
	 * For a count of 5 this shows the task_title6 string followed by "(5)".
	 */
	public void setConductCount(int count) {
		tvConduct.setText(getString(R.string.task_title6) + "(" + count + ")");
	}

	public void setUnStartCount(int count) {
		tvNotStarted.setText(getString(R.string.task_title7) + "(" + count + ")");
	}

	public void setFinishedCount(int count) {
		tvFinished.setText(getString(R.string.task_title8) + "(" + count + ")");
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Each case makes one header full white and bold with its indicator visible, and gives the
		// other two the translucent color, normal weight and a hidden indicator.
		switch (position) {
			case 0:
				tvConduct.setTextColor(getResources().getColor(R.color.white));
				tvNotStarted.setTextColor(getResources().getColor(R.color.white_7fffffff));
				tvFinished.setTextColor(getResources().getColor(R.color.white_7fffffff));
				// 设置字体加粗
				tvConduct.getPaint().setFakeBoldText(true);
				tvNotStarted.getPaint().setFakeBoldText(false);
				tvFinished.getPaint().setFakeBoldText(false);

				vConduct.setVisibility(View.VISIBLE);
				vNotStarted.setVisibility(View.INVISIBLE);
				vFinished.setVisibility(View.INVISIBLE);
				// Calls the fragment's onStart on every selection; the finished case has no such
				// call.
				conductFragment.onStart();
				break;
			case 1:
				tvConduct.setTextColor(getResources().getColor(R.color.white_7fffffff));
				tvNotStarted.setTextColor(getResources().getColor(R.color.white));
				tvFinished.setTextColor(getResources().getColor(R.color.white_7fffffff));
				// 设置字体加粗
				tvConduct.getPaint().setFakeBoldText(false);
				tvNotStarted.getPaint().setFakeBoldText(true);
				tvFinished.getPaint().setFakeBoldText(false);

				vConduct.setVisibility(View.INVISIBLE);
				vNotStarted.setVisibility(View.VISIBLE);
				vFinished.setVisibility(View.INVISIBLE);
				unstartedFragment.onStart();
				break;
			case 2:
				tvConduct.setTextColor(getResources().getColor(R.color.white_7fffffff));
				tvNotStarted.setTextColor(getResources().getColor(R.color.white_7fffffff));
				tvFinished.setTextColor(getResources().getColor(R.color.white));
				// 设置字体加粗
				tvConduct.getPaint().setFakeBoldText(false);
				tvNotStarted.getPaint().setFakeBoldText(false);
				tvFinished.getPaint().setFakeBoldText(true);

				vConduct.setVisibility(View.INVISIBLE);
				vNotStarted.setVisibility(View.INVISIBLE);
				vFinished.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Reached through the binding's click listeners; changing the page then leads to
	 * onPageSelected, which does the restyling.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_conduct:
				vpTask.setCurrentItem(CONDUCT);
				break;
			case R.id.ll_not_started:
				vpTask.setCurrentItem(NOT_STARTED);
				break;
			case R.id.ll_finished:
				vpTask.setCurrentItem(FINISHED);
				break;
		}
	}

	/**
	 * Unlike the count setters, this replaces the whole header text with the given string.
	 */
	public void setTvConduct(String tvConductNumber) {
		tvConduct.setText(tvConductNumber);
	}

	public void setTvNotStarted(String tvNotStartedNumber) {
		tvNotStarted.setText(tvNotStartedNumber);
	}

	public void setTvFinished(String tvFinishedNumber) {
		tvFinished.setText(tvFinishedNumber);
	}
}
