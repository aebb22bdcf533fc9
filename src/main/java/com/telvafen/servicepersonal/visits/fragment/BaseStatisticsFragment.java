/*
 * Base for the statistics fragments: it holds the presenter of type T, which is set through
 * setPresenter, gives a no-op upData for subclasses to override, and declares the listener
 * interface that host activities must implement.
 */
package com.telvafen.servicepersonal.visits.fragment;

import android.net.Uri;

import com.telvafen.servicepersonal.base.BaseFragment;

public abstract class BaseStatisticsFragment<T> extends BaseFragment {
    protected T mPresenter;

    public BaseStatisticsFragment() {
        // Required empty public constructor
    }

    public void upData() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setPresenter(T mPresenter) {
        this.mPresenter = mPresenter;
    }
}
