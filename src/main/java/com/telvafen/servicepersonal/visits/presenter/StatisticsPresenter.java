/*
 * Fetches paged visit statistics for a chosen period and converts each server item into a
 * three-column string row. The three period getters differ only in endpoint, and all of them call
 * postVisitRecordCompute. That method adds the page and the token, shows loading, and reports the
 * rows or the failure to the view.
 */
package com.telvafen.servicepersonal.visits.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CustomizeException;
import com.telvafen.servicepersonal.bean.VisitRecordCompute;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StatisticsPresenter implements StatisticsContract.Presenter {

    StatisticsContract.View mView;

    public StatisticsPresenter(StatisticsContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * The url selects the period, and page is the text sent as the number field.
     */
    private void postVisitRecordCompute(String url, String page) {

        mView.showLoadingView();

        OkHttpUtils.post()
                .url(url)
                .addParams("number", page)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .build()
                .execute(new Callback<VisitRecordCompute>() {

                    @Override
                    public VisitRecordCompute parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        Log.d("StatisticsPresenter", "postVisitRecordCompute = " + respString);
                        return new Gson().fromJson(respString, VisitRecordCompute.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The error toast appears before the loading view closes, and noData is
                        // not called on this path.
                        mView.showErrorToast(e);
                        mView.closeLoaddingView();
                    }

                    @Override
                    public void onResponse(VisitRecordCompute response, int id) {
                        mView.closeLoaddingView();

                        if (response.isSuccess()) {

                            List<String[]> list = new ArrayList<>();

                            // Rows keep the server's order. An empty list still reaches showList
                            // together with the server's totalSize.
                            for (VisitRecordCompute.ListBean item : response.getList()) {
                                // The third column gets a "+" prefix only when getUpOrdown() is 2.
                                // For a ratio of 12, flag 2 gives "+12" and any other flag gives
                                // "12".
                                list.add(
                                        new String[]{item.getCycleName(),
                                                item.getTotalVisit() + "",
                                                (item.getUpOrdown() == 2 ? "+" : "") + item.getRatio() + ""});
                            }

                            mView.showList(list, response.getTotalSize());

                        } else {
                            // A loginFlag of 0 asks for a new login without a toast. Any other
                            // failure is wrapped in CustomizeException and toasted.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            } else {
                                mView.showErrorToast(new CustomizeException(response.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void getStatisticsListWeek(int page) {
        // Each period getter turns the int page into a string, so 3 becomes "3", and passes its
        // own endpoint.
        postVisitRecordCompute(new Method().GET_VISI_COMPUTE_WEEK, String.valueOf(page));
    }

    @Override
    public void getStatisticsListMonth(int page) {
        postVisitRecordCompute(new Method().GET_VISI_COMPUTE_MONTH, String.valueOf(page));
    }

    @Override
    public void getStatisticsListYear(int page) {
        postVisitRecordCompute(new Method().GET_VISI_COMPUTE_YEAR, String.valueOf(page));
    }
}
