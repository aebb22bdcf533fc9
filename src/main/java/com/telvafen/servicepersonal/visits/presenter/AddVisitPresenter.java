/*
 * Drives the add-visit screen with five independent form POSTs: saving a visit record, deleting
 * one, loading a region list, fetching the server time and uploading a photo name. Each request
 * parses the JSON body with Gson in parseNetworkResponse and reports to the one view held in
 * mView. The save, delete and region calls wrap the request in showLoadingView and
 * closeLoaddingView, while the time and upload calls show no loading state. Requests are tagged
 * with this presenter, except the upload, which uses the constant tag 1.
 */
package com.telvafen.servicepersonal.visits.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.bean.UploadPhotoEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AddVisitPresenter implements AddVisitContract.Presenter {

    /**
     * This is set once in the constructor, and the anonymous callbacks read it when their replies
     * arrive.
     */
    private AddVisitContract.View mView;

    public AddVisitPresenter(AddVisitContract.View addVisitView) {
        mView = addVisitView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void postVisitRecord(LinkedHashMap<String, String> params) {
        // The caller supplies the whole parameter map, token included, because no fields are added
        // here. The cast keeps the builder typed as a form builder after tag, so params can take
        // the map. Each timeout is 60 * 1000 ms, one minute.
        mView.showLoadingView();
        ((PostFormBuilder) OkHttpUtils.post().url(new Method().ADD_VISIT_RECORD).tag(this))
                .params(params)
                .build()
                .connTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        return new Gson().fromJson(respString, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeLoaddingView();
                        // On save, network and parse failures show a dialog rather than a toast.
                        mView.showErrorDialog(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        mView.closeLoaddingView();
                        // Success toasts the server message and then ends the screen. Failure
                        // leaves the screen open and shows the message instead.
                        if (response.isSuccess()) {
                            mView.showSuccessToast(response.getMessage());
                            mView.finishActivity();
                        } else {
                            // A loginFlag of 0 calls loginAgain, inherited from the base view, and
                            // the message prompt is shown as well.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteVisitRecord(String visitRecordId) {
        // Deleting uses the same loading and close sequence as saving. Unlike saving, it reports
        // transport errors as a toast and does not check loginFlag, and a successful delete also
        // finishes the screen.
        mView.showLoadingView();
        OkHttpUtils.post()
                .url(new Method().DELETE_VISIT_RECORD)
                .tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("visitRecordId", visitRecordId)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        return new Gson().fromJson(respString, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeLoaddingView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        mView.closeLoaddingView();
                        if (response.isSuccess()) {
                            mView.showSuccessToast(response.getMessage());
                            mView.finishActivity();
                        } else {
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void postRegion(final String regionCode, final String regionName) {
        mView.showLoadingView();
        OkHttpUtils.post()
                .url(new Method().GET_REGION)
                .tag(this)
                .addParams("regionName", MaStringUtil.stringsIsEmpty(regionName))
                .addParams("parentRegionCode", MaStringUtil.stringsIsEmpty(regionCode))
                .build()
                .execute(new Callback<Region>() {
                    @Override
                    public Region parseNetworkResponse(Response response, int id) throws Exception {
                        String respString = response.body().string();
                        return new Gson().fromJson(respString, Region.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.closeLoaddingView();
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Region response, int id) {
                        mView.closeLoaddingView();
                        if (response.isSuccess()) {
                            mView.updateDialog(response.getRegion(), regionName);
                        } else {
                            mView.displayPrompt(response.getMessage());
                        }
                    }
                });

    }

    @Override
    public void getServeTime() {
        OkHttpUtils.post()
                .url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new Callback() {
                    // Because the callback is raw, the result is typed as Object; it is the body
                    // string, which onResponse turns back into text with toString.
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.getTimeSuccess("未获取到时间信息");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String time = Utils.serverTime(response.toString());
                        mView.getTimeSuccess(time != null ? time : "未获取到时间信息");
                    }
                });


    }

    @Override
    public void getUplode(String file, String type, final String state) {
        OkHttpUtils.post()
                .url(new Method().UPLOAD_PHOTO)
                .tag(1)
                .addParams("filename", file)
                .addParams("type", type)
                .build()
                .execute(new Callback<UploadPhotoEntity>() {
                    @Override
                    public UploadPhotoEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String resp = response.body().string();
                        // The raw reply is logged before parsing, and onResponse logs the request
                        // id.
                        Log.d(getClass().getName(), "resp=" + resp);
                        return new Gson().fromJson(resp, UploadPhotoEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Upload failures show an error dialog. This request opened no loading
                        // view, so none is closed.
                        mView.showErrorDialog(e);

                    }

                    @Override
                    public void onResponse(UploadPhotoEntity response, int id) {
                        Log.d(getClass().getName(), "id=" + id);
                        if (response.isSuccess()) {
                            mView.uplodeSuccess(response.getPhotosName(), state);

                        } else {
                            // As with saving, a loginFlag of 0 calls loginAgain and the message is
                            // still shown.
                            if (response.getLoginFlag() == 0) {
                                mView.loginAgain();
                            }
                            mView.displayPrompt(response.getMessage());

                        }
                    }
                });
    }


}
