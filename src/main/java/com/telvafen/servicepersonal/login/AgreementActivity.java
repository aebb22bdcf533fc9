/*
 * Shows an agreement page as HTML in a WebView, split into a view and a presenter. initView
 * creates an AgreementPresenter, but mPresenter is set only through setPresenter, so the presenter
 * must call setPresenter back before initData runs. initData sets up the WebView and then asks the
 * presenter for data. The presenter then calls success with the HTML text and a title, and both
 * are shown.
 */
package com.telvafen.servicepersonal.login;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.login.presenter.AgreementContract;
import com.telvafen.servicepersonal.login.presenter.AgreementPresenter;

public class AgreementActivity extends BaseActivity implements AgreementContract.View {

    /**
     * Null until setPresenter is called; initData calls getData on it.
     */
    AgreementContract.Presenter mPresenter;
    @BindView(R.id.wv_content)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        //以下为初始化presenter，作用为为Activity在其中赋值
        new AgreementPresenter(this);
        //设置标题栏左侧ImageView显示
        setCivLeftVisible(android.view.View.VISIBLE);
    }

    /**
     * The WebView is set up before the data request, so the HTML that success loads runs with
     * JavaScript on and zoom off.
     */
    @Override
    public void initData() {
        setWebView();
        //获取服务器data
        mPresenter.getData();
    }

    /**
     * 设置webview
     */
    private void setWebView() {
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // 启用或禁用浏览器的窗口支持
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置WebView是否应该结合使用其内置缩放机制
        mWebView.getSettings().setBuiltInZoomControls(false);

        // 设置WebView是否应该允许使用JavaScript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);

        // 设置WebView应该使用屏幕用户界面手势缩放
        mWebView.getSettings().setSupportZoom(false);

        //滚动条风格，滚动条不占用空间，覆盖在视图边缘
        mWebView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebView.requestFocus();

        mWebView.setWebChromeClient(new WebChromeClient());


    }

    @Override
    public int setTitleResource() {
        // Returns 0 for no fixed title resource; the title is set later from the server's response
        // in success.
        return 0;
    }

    /**
     * Prompts from the presenter are ignored, so this screen shows no error text.
     */
    @Override
    public void displayPrompt(String msg) {

    }

    /**
     * 接口传来正确的String数据&title后操作
     *
     * @param html      html文本
     * @param typeTitle 请求返回的data中的title
     */
    @Override
    public void success(String html, String typeTitle) {
        //加载html字符串
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // The title comes from the same response as the HTML, so the header changes only after a
        // successful load.
        setTitleName(typeTitle);

    }

    /**
     * 设置 presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(AgreementContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
