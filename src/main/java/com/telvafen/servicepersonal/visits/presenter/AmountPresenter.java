/*
 * Loads the visit totals with a single POST carrying only the token and turns the parsed entity
 * into display strings for the view. The loading view is shown before the request and closed first
 * in both callbacks. An expired login only asks the view to log in again, while other failures
 * show a toast and switch the view to its no-data state.
 */
package com.telvafen.servicepersonal.visits.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CustomizeException;
import com.telvafen.servicepersonal.bean.TotalVisitRecord;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AmountPresenter implements AmountContract.Presenter {

    /**
     * This field is package-private and set in the constructor; the anonymous callback reads it
     * when the reply arrives.
     */
    AmountContract.View mView;

    public AmountPresenter(AmountContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void postVisitAmount() {
        mView.showLoadingView();

        OkHttpUtils.post()
                .url(new Method().GET_VISI_RECORD_TOTAL)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .build()
                .execute(new Callback<TotalVisitRecord>() {

                    @Override
                    public TotalVisitRecord parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        // The raw JSON is logged under the tag AmountPresenter before Gson parses
                        // it.
                        Log.d("AmountPresenter", "postVisitAmount = " + respString);
                        return new Gson().fromJson(respString, TotalVisitRecord.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        mView.closeLoaddingView();
                        mView.showErrorToast(e);
                        // A network or parse failure also puts the view into the no-data state
                        // after the toast.
                        mView.noData();
                    }

                    @Override
                    public void onResponse(TotalVisitRecord response, int id) {
                        mView.closeLoaddingView();

                        if (response.isSuccess()) {
                            // Numeric totals become text by concatenation with an empty string, so
                            // a total of 42 becomes "42". The first visit time gets a fixed
                            // suffix, and dayVisitCount is passed through as is.
                            mView.showAmountData(response.getEntity().getFirstVisitTime() + "至今:",
                                    response.getEntity().getTotalSize() + "",
                                    response.getEntity().getDayVisitCount(),
                                    response.getEntity().getCustomerCount() + "");
                        } else {
                            // With loginFlag 0, no prompt is shown and the view's data state is
                            // left untouched.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            } else {
                                // Server-side failures are wrapped in CustomizeException so they
                                // take the same showErrorToast path as network errors.
                                mView.showErrorToast(new CustomizeException(response.getMessage()));
                                mView.noData();
                            }
                        }
                    }
                });

    }
}
