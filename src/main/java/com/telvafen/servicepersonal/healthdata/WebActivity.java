/*
 * Shows a web page whose title and address come from the launching intent, with a progress
 * indicator while each page loads. initView sets the back icon and the title. initData enables
 * JavaScript and automatic image loading, and installs a client that opens the progress indicator
 * when a page starts and closes it when the page finishes. If the address extra is absent, nothing
 * is loaded.
 */
package com.telvafen.servicepersonal.healthdata;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;

import butterknife.BindView;

/**
 * 网页展示（健康数据分析、结果页），标题与地址由 extras:to_web_title / extras:to_web_url 传入
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.wv_content)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // A missing title extra passes null to setTitleName.
        setTitleName(getIntent().getStringExtra("extras:to_web_title"));
    }

    @Override
    public void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // The client's start and finish callbacks keep the progress indicator paired with each
        // page load.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeProgress();
            }
        });
        String url = getIntent().getStringExtra("extras:to_web_url");
        // Without a URL extra, the view stays empty and no progress is shown.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }
}
