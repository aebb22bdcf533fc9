/*
 * Loads the user's permission entries with one POST when start is called, using the global token.
 * Non-empty categories become titled PermissionList groups for the view. Before grouping, entries
 * with two specific codes take their badge numbers from the global message counts. The constructor
 * registers this presenter with the view through setPresenter.
 */
package com.telvafen.servicepersonal.main.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Permission;
import com.telvafen.servicepersonal.bean.PermissionList;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ApplicationPresenter implements ApplicationContract.Presenter {

    private ApplicationContract.View mView;

    public ApplicationPresenter(ApplicationContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        getInformation();
    }

    private void getInformation() {
        OkHttpUtils
                .post()
                .url(new Method().LOOK_MODEL)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .build()
                .execute(new Callback<Permission>() {
                    @Override
                    public Permission parseNetworkResponse(Response response, int i) throws Exception {
                        // The raw response body is logged before Gson parses it into a Permission.
                        String result = response.body().string();
                        Log.d("ApplicationPresenter", "getInformation=" + result);
                        return new Gson().fromJson(result, Permission.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mView.showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Permission permission, int i) {
                        // Groups are added in a fixed order of quick, help, order, cover and
                        // other, and empty categories are left out. If all five are empty, the
                        // view gets an empty list.
                        if (permission.isSuccess()) {
                            List<PermissionList> permissionLists = new ArrayList<>();
                            if (!permission.getQuickList().isEmpty()) {
                                permissionLists.add(item("快速新建", permission.getQuickList()));
                            }
                            if (!permission.getHelpList().isEmpty()) {
                                permissionLists.add(item("助老", permission.getHelpList()));
                            }
                            if (!permission.getOrderList().isEmpty()) {
                                permissionLists.add(item("订单", permission.getOrderList()));
                            }
                            if (!permission.getCoverList().isEmpty()) {
                                permissionLists.add(item("服务对象覆盖", permission.getCoverList()));
                            }
                            if (!permission.getOtherList().isEmpty()) {
                                permissionLists.add(item("其他", permission.getOtherList()));
                            }
                            mView.refreshRecyclerView(permissionLists);
                        } else {
                            // When loginFlag is 0, both loginAgain and the prompt are called; any
                            // other failed response shows only the prompt.
                            if (permission.getLoginFlag() == 0)
                                mView.loginAgain();
                            mView.displayPrompt(permission.getMessage());
                        }
                    }
                });
    }

    /**
     * Changes the beans in place. Badge numbers are set only when BaseApplication.msgNumber is
     * non-null: code "jinjijiuzhu" gets the task count and "jiedan" gets the accept count. The
     * list is then wrapped under the given title.
     */
    private PermissionList item(String groupTitle, List<Permission.ListBean> list) {
        if (BaseApplication.msgNumber != null) {
            for (Permission.ListBean bean : list) {
                if (bean.getCodeX().equals("jinjijiuzhu")) {
                    bean.setNumbers(BaseApplication.msgNumber.getTaskCount());
                }
                if (bean.getCodeX().equals("jiedan")) {
                    bean.setNumbers(BaseApplication.msgNumber.getAcceptCount());
                }
            }
        }
        PermissionList permissionList = new PermissionList();
        permissionList.setGroupTitle(groupTitle);
        permissionList.setList(list);
        return permissionList;
    }
}
