/*
 * Shows a paged list of visit statistics for a year, month or week, chosen by an int type
 * argument. initView picks matching header and row layouts, wires a StatisticsListAdapter over
 * mData to the AutoListView, and registers this fragment for refresh and load-more. onRefresh
 * resets pageNo to 1 and onLoad advances it; getData then asks the presenter for that page.
 * Results come back through showList, showErrorToast or noData. pageNo and mData are the shared
 * state: page 1 replaces the rows, and later pages append to them.
 */
package com.telvafen.servicepersonal.visits.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.visits.adapters.StatisticsListAdapter;
import com.telvafen.servicepersonal.visits.presenter.StatisticsContract;
import com.telvafen.servicepersonal.visits.presenter.StatisticsPresenter;
import com.telvafen.servicepersonal.widgets.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that contain this fragment must implement the
 * {@link BaseStatisticsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class StatisticsFragment extends BaseStatisticsFragment<StatisticsContract.Presenter> implements StatisticsContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Type codes stored as the first argument; they select both layouts in initView and the
     * presenter call in getData.
     */
    public static final int FRAGMENT_TYPE_YEAR = 101;

    public static final int FRAGMENT_TYPE_MONTH = 102;

    public static final int FRAGMENT_TYPE_WEEK = 103;
    /**
     * The page to request; it starts at 1 and changes only in onRefresh, onLoad and after a failed
     * load.
     */
    private int pageNo = 1;

    private int mParam1;
    private String mParam2;

    @BindView(R.id.statistics_list)
    AutoListView statisticsAutoList;

    @BindView(R.id.ll_statistics)
    LinearLayout mStatisticsLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Rows shown by the adapter; this fragment hands the list to the adapter and afterwards only
     * clears and appends to it, never replaces it.
     */
    private ArrayList<String[]> mData;

    private View listTitle;

    private StatisticsListAdapter statisticsAdapter;

    private OnFragmentInteractionListener mListener;

    public StatisticsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StatisticsFragment.
     */
    public static StatisticsFragment newInstance(int param1, String param2) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static StatisticsFragment newWeekFragmentInstance(String date) {
        return newInstance(FRAGMENT_TYPE_WEEK, date);
    }

    public static StatisticsFragment newYearFragmentInstance(String date) {
        return newInstance(FRAGMENT_TYPE_YEAR, date);
    }

    public static StatisticsFragment newMonthFragmentInstance(String date) {
        return newInstance(FRAGMENT_TYPE_MONTH, date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initView(View v) {
        mData = new ArrayList<>();
        int titleLayout;
        // Only YEAR and WEEK get their own layouts; any other value, including 0 when no arguments
        // were set, falls to the month layouts.
        if (mParam1 == FRAGMENT_TYPE_YEAR) titleLayout = R.layout.title_statistics_list_year;
        else if (mParam1 == FRAGMENT_TYPE_WEEK) titleLayout = R.layout.title_statistics_list_week;
        else titleLayout = R.layout.title_statistics_list_month;

        // The header is inflated without a parent and inserted at index 0 of the statistics
        // layout, above the list; showList and noData toggle its visibility together with the
        // list.
        listTitle = getLayoutInflater().inflate(titleLayout, null);
        mStatisticsLayout.addView(listTitle, 0);

        int itemLayout;
        if (mParam1 == FRAGMENT_TYPE_YEAR) itemLayout = R.layout.item_statistics_list_year;
        else if (mParam1 == FRAGMENT_TYPE_WEEK) itemLayout = R.layout.item_statistics_list_week;
        else itemLayout = R.layout.item_statistics_list_month;

        statisticsAdapter = new StatisticsListAdapter(getContext(), mData, itemLayout);
        statisticsAutoList.setPageSize(20);
        statisticsAutoList.setAdapter(statisticsAdapter);
        statisticsAutoList.setOnRefreshListener(this);
        statisticsAutoList.setOnLoadListener(this);
    }

    @Override
    public void upData() {
        statisticsAutoList.firstOnRefresh();
    }

    @Override
    public void initData() {
        // Only creates the presenter; no list request is made here, because requests are sent only
        // from onRefresh and onLoad, which the list calls as the listener registered in initView.
        new StatisticsPresenter(this);
    }

    private void getData() {
        // Any type other than the three constants requests the yearly list.
        switch (mParam1) {
            case FRAGMENT_TYPE_YEAR:
                mPresenter.getStatisticsListYear(pageNo);
                break;
            case FRAGMENT_TYPE_MONTH:
                mPresenter.getStatisticsListMonth(pageNo);
                break;
            case FRAGMENT_TYPE_WEEK:
                mPresenter.getStatisticsListWeek(pageNo);
                break;
            default:
                mPresenter.getStatisticsListYear(pageNo);
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        // Ends both list indicators before adjusting the page. For example, a failed load of page
        // 3 sets pageNo back to 2, so the next onLoad asks for page 3 again; a failed page 1 stays
        // at 1.
        showToast(e.getMessage());
        colseRefresh();
        // A failed later page steps back so the next load asks for the same page again.
        if (pageNo > 1) pageNo -= 1;
        // The empty view appears only when no rows were loaded before; existing rows stay visible
        // after a later page fails.
        if (mData.size() < 1) noData();
    }

    @Override
    public void showList(List<String[]> data, int totalSize) {
        colseRefresh();
        // Page 1 replaces the rows and later pages append: with 20 rows loaded, a page 2 result of
        // 15 gives 35 rows, which are passed with totalSize to the widget.
        if (pageNo == 1)
            mData.clear();
        for (String[] visit : data)
            mData.add(visit);
        // An empty page 1 shows the no-data block, while an empty later page keeps the earlier
        // rows.
        if (mData.size() < 1) {
            noData();
        } else {
            llNoData.setVisibility(View.GONE);
            listTitle.setVisibility(View.VISIBLE);
            statisticsAutoList.setVisibility(View.VISIBLE);
            statisticsAutoList.setTotalSize(totalSize, mData.size());
            statisticsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more state, because callers do not track which
     * one started the request.
     */
    private void colseRefresh() {
        statisticsAutoList.onRefreshComplete();
        statisticsAutoList.onLoadComplete();
    }

    @Override
    public void noData() {
        statisticsAutoList.setVisibility(View.GONE);
        listTitle.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPrompt(String result) {
        // A prompt result only ends the list indicators; pageNo and the rows are left as they are.
        colseRefresh();
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void closeLoaddingView() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, which makes showList clear the old rows.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Moves to the next page before requesting it; showErrorToast undoes this step if the
        // request fails.
        pageNo += 1;
        getData();
    }
}
