/*
 * Shows a panel of visit amounts: a start label, an in-house total, a daily visit count and an
 * aged visit total, filled through the AmountContract.View callbacks. initData creates an
 * AmountPresenter and asks it for the amounts. Results arrive in showAmountData or noData, and
 * upData repeats the request while the fragment is shown and added. A lazily created progress
 * dialog is shown and closed on request. The host activity must implement
 * OnFragmentInteractionListener, and the listener is held only between onAttach and onDetach.
 */
package com.telvafen.servicepersonal.visits.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.dialogs.CustomProgressDialog;
import com.telvafen.servicepersonal.visits.presenter.AmountContract;
import com.telvafen.servicepersonal.visits.presenter.AmountPresenter;

public class AmountFragment extends BaseStatisticsFragment<AmountContract.Presenter> implements AmountContract.View {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_in_house_total)
    TextView tvTotalInHouse;
    @BindView(R.id.tv_daily_visit)
    TextView tvDailyVisit;
    @BindView(R.id.tv_total_visit_aged)
    TextView tvTotalAged;
    @BindView(R.id.amount_panel)
    LinearLayout panel;

    @BindView(R.id.ll_tips)
    LinearLayout llTips;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Created on the first showLoadingView call and reused afterwards; it stays null until then,
     * which closeLoaddingView checks.
     */
    CustomProgressDialog mProgressDialog;

    public AmountFragment() {
        // Required empty public constructor
    }


    /**
     * Values go into the arguments bundle rather than fields, so onCreate can restore them after
     * recreation.
     */
    public static AmountFragment newInstance(String param1, String param2) {
        AmountFragment fragment = new AmountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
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
        // A host that does not implement OnFragmentInteractionListener makes attaching fail at
        // once with a RuntimeException naming the context.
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
        return R.layout.fragment_amount;
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {
        // The presenter is not stored here, yet the next line needs mPresenter to be non-null, so
        // building it must have passed it back through setPresenter.
        new AmountPresenter(this);
        mPresenter.postVisitAmount();
    }

    @Override
    public void showErrorToast(Exception e) {
    }

    @Override
    public void showAmountData(String dateString, String total, String dailyVisit, String totalVisitAeged) {
        // Shows the panel and tips and hides the empty-data block; noData also goes through here,
        // so this fragment never hides the panel.
        panel.setVisibility(View.VISIBLE);
        llTips.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        tvBeginTime.setText(dateString);
        tvTotalInHouse.setText(total);
        tvDailyVisit.setText(dailyVisit);
        tvTotalAged.setText(totalVisitAeged);
    }

    @Override
    public void noData() {
        // Empty results still show the amount panel, with a fixed start label and every count at
        // zero, instead of showing llNoData.
        showAmountData("至今:","0","0","0");
    }


    @Override
    public void upData() {
        // Skips the request when the fragment is hidden or not added to an activity, so refreshes
        // only run while it is in view.
        if(!isHidden()&&isAdded()){
           mPresenter.postVisitAmount();
        }
    }

    @Override
    public void displayPrompt(String result) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void showLoadingView() {
        // Creating the dialog once keeps a single instance, and the isShowing check stops repeated
        // calls from showing it twice.
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog.createDialog(getContext());
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void closeLoaddingView() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Dismissed so its window does not outlive the activity; showLoadingView can show the same instance again.
            mProgressDialog.dismiss();
        }
    }
}
