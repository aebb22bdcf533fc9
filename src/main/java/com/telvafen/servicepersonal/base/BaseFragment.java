/*
 * Abstract base for the app's fragments: it inflates the subclass's layout once, binds it with
 * ButterKnife, runs initView then initData, and hands back that same View on later onCreateView
 * calls. It also keeps one shared Toast for messages. It shows or hides a progressBar found in the
 * host activity, and loginAgain calls ActivityUtils.forward toward SignInActivity. For runtime
 * permissions, requestPermissions stores a callback. It either runs the callback at once or leaves
 * it for onRequestPermissionsResult, which runs it only when every result is a grant.
 */
package com.telvafen.servicepersonal.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.interf.BaseFragmentInterface;
import com.telvafen.servicepersonal.login.SignInActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.Utils;

import java.util.ArrayList;

/**
 * Concrete subclasses must supply getLayoutId, initView and initData, which onCreateView and the
 * progress methods call.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface {
    /**
     * Null until the first onCreateView, so inflateView must not be called before then.
     */
    protected LayoutInflater mInflater;
    /**
     * Kept for the life of this fragment object, so a later onCreateView returns the same View
     * with its widget state.
     */
    protected View view;//Fragment的View

    /**
     * Callback run once every permission asked for in requestPermissions is held.
     */
    public interface AfterObtainPermissions {
        public void goOn();
    }
    /**
     * Rebuilt on every requestPermissions call so that it holds only the permissions not yet held.
     */
    protected ArrayList<String> requestPermissions = new ArrayList<String>();
    /**
     * Lets onRequestPermissionsResult act only on results for requests made with this code.
     */
    private static final int TASK_PERMISSION_REQUEST = 0x522;
    /**
     * Only the latest callback is kept; a second request made before the first result arrives
     * replaces it.
     */
    private AfterObtainPermissions afterObtainPermissions;
    /**
     * One Toast is reused, so a new message replaces the shown text instead of queueing another
     * toast.
     */
    private Toast toast = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 直接加载布局，已创建的View会从旧父容器中移除后复用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mInflater = inflater;
        // On reuse, the binding, initView and initData are skipped, so they run once per fragment
        // object. The View is detached from its old parent first because a View may have only one
        // parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned View to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);//初始化view
        initData();//初始化控件的状态
        return view;
    }

    /**
     * 加载布局
     *
     * @param layoutId 布局资源ID
     * @return 加载出的View
     */
    protected View inflateView(int layoutId) {
        return mInflater.inflate(layoutId, null);
    }

    public void showToast(String tips) {
        // getActivity() supplies the context only on the first call; later calls just swap the
        // text.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tips);
        }
        toast.show();
    }
    public void showToast(int res) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT);
        } else {
            // The Toast may have been made by either overload, so the resource is resolved to a
            // string here.
            toast.setText(getString(res));
        }

        toast.show();
    }
    /**
     * 设置网络加载转圈效果
     */
    public void showProgress() {
        if (getLayoutId() == 0)
            return;
        // The lookup runs over the whole activity rather than this fragment's View, so any
        // progressBar in the host is used; if none is found, nothing happens.
        ProgressBar mProgressBar = (ProgressBar) getActivity()
                .findViewById(R.id.progressBar);
        if (mProgressBar == null)
            return;
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭网络加载转圈效果
     */
    public void closeProgress() {
        if (getLayoutId() == 0)
            return;
        ProgressBar mProgressBar = (ProgressBar) getActivity()
                .findViewById(R.id.progressBar);
        if (mProgressBar == null)
            return;
        // Mirror of showProgress, but GONE, so the bar also gives up its layout space.
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Same signature as BaseView.loginAgain, so a subclass that implements BaseView inherits it
     * from here.
     */
    public void loginAgain() {
        ActivityUtils.forward(getActivity(), SignInActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (TASK_PERMISSION_REQUEST == requestCode) {
            // goOn runs only when results arrived and no result is a denial. An empty grantResults
            // (cancelled request) does not call goOn.
            if (grantResults.length == 0)
                return;
            // A single non-granted result ends the method here without calling goOn.
            for (int result : grantResults)
                if (PackageManager.PERMISSION_GRANTED != result)
                    return;
            if (null!=afterObtainPermissions)
                afterObtainPermissions.goOn();
        }
    }

    /***
     * 请求 授权
     * <p>
     *
     * @return 需要请求的授权结果 true:请求的所有权限已经授权，false:请求的权限没有完全允许.
     */
    protected boolean requestPermissions(AfterObtainPermissions afterObtainPermissions, String... permissions) {
        // Example: asking for A and B while only A is held leaves [B] in the list, sends one
        // request and returns false; with both held, goOn runs right away and the method returns
        // true.
        this.afterObtainPermissions = afterObtainPermissions;
        requestPermissions.clear();
        for (String permission : permissions) {
            if (!Utils.checkSelfPermission(getActivity(), permission)) {
                requestPermissions.add(permission);
            }
        }
        // Nothing is missing, which includes being passed zero permissions, so goOn runs
        // synchronously before the method returns.
        if (requestPermissions.size() < 1) {
            if (null != afterObtainPermissions)
                afterObtainPermissions.goOn();
            return true;
        }
        // The request goes through this fragment, so the result reaches this fragment's
        // onRequestPermissionsResult.
        requestPermissions(
                requestPermissions.toArray(new String[requestPermissions.size()]),
                TASK_PERMISSION_REQUEST);
        // false only means a request was sent; the outcome arrives later in
        // onRequestPermissionsResult.
        return false;
    }
}
