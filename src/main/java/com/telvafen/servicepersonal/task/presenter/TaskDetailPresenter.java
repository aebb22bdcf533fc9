/*
 * Fetches one task's detail page over an HTTP POST form and reports the result to a
 * TaskDetailView. The form starts from the optional filter bean's map, and the fixed fields are
 * then laid over it. Gson parses the body in the callback's parse step, and onResponse sends the
 * result to exactly one of three view methods.
 */
package com.telvafen.servicepersonal.task.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.TaskDetailBean;
import com.telvafen.servicepersonal.bean.TaskDetailParam;
import com.telvafen.servicepersonal.common.Method;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDetailPresenter implements BaseTaskContract.BaseTaskDetailPresenter {

    BaseTaskContract.TaskDetailView mView;
	private String mToken;

    public TaskDetailPresenter(String token,BaseTaskContract.TaskDetailView view) {
        mView = view;
        mToken = token;
    }

    @Override
    public void start() {

    }

    @Override
    public void getTaskDetail(String taskCardId, int isAchieve, int pageNumber, String keywords,TaskDetailParam bean) {
        HashMap<String,String> params;
        // A null bean is allowed and gives an empty form, so only the fixed fields are sent.
        if(bean != null){
            params = bean.toMap();
        }else{
            params = new HashMap<>();
        }
        // An empty or null keyword adds nothing, so any "keywords" entry already taken from
        // bean.toMap() is still sent.
        if(!TextUtils.isEmpty(keywords)){
            params.put("keywords",keywords);
        }
        // These puts run after toMap, so they replace any entry with the same key that came from
        // the bean.
        params.put("token",mToken);
        params.put("taskId",taskCardId);
        params.put("isAchieve",""+isAchieve);
        params.put("pageNumber", "" + pageNumber);
        // keep the token out of the log
        HashMap<String,String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Log.d("getTaskDetail","params="+loggedParams);
        // tag(this) marks the request with this presenter, so OkHttpUtils can cancel it by tag.
        OkHttpUtils.post().url(new Method().SATURATIONTASK_DETAIL).params(params).tag(this).build().execute(new Callback<TaskDetailBean>() {
            @Override
            public TaskDetailBean parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                Log.d("getTaskDetail","jsonStr="+jsonStr);
                TaskDetailBean result = new Gson().fromJson(jsonStr, TaskDetailBean.class);
                return result;

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mView.showErrorToast(e,id);
            }

            @Override
            public void onResponse(TaskDetailBean response, int id) {
                // When a login is needed, the view only gets loginAgain and no prompt; any other
                // failure shows the server message.
                if(response.isSuccess()){
                    mView.onGetTaskDetail(response.getEntity(),response.getList(),response.getRecordCount());
                }else {
                    if(response.isNeedLoginAgain()){
                        mView.loginAgain();
                    }else {
                        mView.displayPrompt(response.getMessage());
                    }
                }

            }
        });

    }
}
