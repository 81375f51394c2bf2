/*
 * Activity that shows one web page in an X5 WebView, under a header with a back arrow and a title.
 * initView looks up the views. initData then reads the title, URL and optional header bundle from
 * the launching intent, fills the header, wires the page and chrome clients and loads the URL.
 * Page callbacks drive the progress bar. Custom-view callbacks swap the content layout for the
 * page's own view inside the root frame and back again. Back presses walk the page history before
 * closing.
 */
package com.project.zz_baselibrary.mvp.ui;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.contract.LbWebViewView;
import com.project.zz_baselibrary.di.webview.WebViewComponentImpl;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.mvp.presenter.LbWebViewPresenter;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class LbWebViewActivity extends BL_Activity<LbWebViewPresenter> implements LbWebViewView {

    private LinearLayout headerLayout = null;
    private LinearLayout leftImgLayout = null;
    private ImageView leftImg = null;
    private LinearLayout centerTitleLayout = null;
    private TextView centerTitle = null;

    private FrameLayout rootLayout = null;
    private LinearLayout contentLayout = null;
    private ProgressBar progressBar = null;
    private WebView webView = null;

    /**
     * Non-null only while a page's custom view sits in rootLayout in place of contentLayout; the
     * callback is kept so the page can be told when that view goes away.
     */
    private View customView = null;
    private IX5WebChromeClient.CustomViewCallback customViewCallback = null;

    /**
     * The empty defaults stay when the intent lacks the matching extra.
     */
    private String url = "";
    private String title = "";
    private Bundle pageBundle = null;

    /**
     * Reads each of the three extras only if the intent carries it. It must run before initData
     * picks the title and loads the URL, which read the fields filled here.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("bl_page_title")) {
            this.title = BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_webview_url")) {
            this.url = BL_StringUtil.toValidString(getIntent().getStringExtra("bl_webview_url"));
        }
        if (getIntent() != null && getIntent().hasExtra("bl_page_pojo")) {
            this.pageBundle = getIntent().getBundleExtra("bl_page_pojo");
        }
    }

    private void initWebView() {
        // The cache mode below is set after this helper returns, so it overrides any cache mode
        // set inside it.
        BL_AppUtil.initWebView(this, this.webView, new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                progressBar.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onHideCustomView() {
                // Acts only when a custom view is showing: the page is told its view was hidden,
                // the content layout comes back and the custom view leaves the root frame.
                if (customView != null) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        TransitionManager.beginDelayedTransition(rootLayout);
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                    rootLayout.removeView(customView);
                    customView = null;
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // If a callback from an earlier custom view is still held, that page is notified
                // and this request returns without showing the new view.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(rootLayout);
                }
                // Show the page's custom (e.g. fullscreen) view in place of the content layout
                customView = view;
                // Reusing the content layout's parameters gives the custom view the same place and
                // size in the root frame.
                rootLayout.addView(customView, contentLayout.getLayoutParams());
                contentLayout.setVisibility(View.GONE);
                customViewCallback = callback;
            }
        }, new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Each new page shows the bar from 0; onPageFinished hides it and resets it to 0.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                }
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
                super.onPageFinished(webView, s);
            }
        });
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Exposes this activity to the page's scripts under the name android.
        this.webView.addJavascriptInterface(this, "android");
    }

    /**
     * An invalid URL only shows a message and loads nothing. With a non-empty bundle, each valid
     * key becomes a header whose value is the bundle's string for that key, or an empty string
     * when the value is missing or not a String. For example, a bundle {token: "abc", id: 5} sends
     * token: abc and an empty id header.
     */
    private void loadUrl(String url) {
        if (!BL_StringUtil.isValidString(url)) {
            showMessage("无效的链接地址...");
        } else {
            if (this.pageBundle != null && this.pageBundle.keySet() != null && this.pageBundle.keySet().size() > 0) {
                // Entries of the page bundle are sent as extra request headers
                Map<String, String> headers = new HashMap<>();
                for (String key : this.pageBundle.keySet()) {
                    if (BL_StringUtil.isValidString(key) && this.pageBundle.containsKey(key)) {
                        headers.put(key, this.pageBundle.getString(key, ""));
                    }
                }
                this.webView.loadUrl(url, headers);
            } else {
                this.webView.loadUrl(url);
            }
        }
    }

    public void goBack() {
        this.webView.goBack();
    }

    public boolean canGoBack() {
        return this.webView.canGoBack();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntentExtras();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        if (BL_StringUtil.isValidString(this.title)) {
            centerTitle.setText(this.title);
        } else {
            centerTitle.setText(R.string.bl_view);
        }
        initWebView();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        loadUrl(this.url);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bl_activity_view_web;
    }

    @Override
    protected void initView() {
        headerLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        rootLayout = (FrameLayout) findViewById(R.id.bl_avw_root_layout);
        contentLayout = (LinearLayout) findViewById(R.id.bl_avw_content_layout);
        progressBar = (ProgressBar) findViewById(R.id.bl_avw_progressbar);
        webView = (WebView) findViewById(R.id.bl_avw_webview);
    }

    @Override
    public void onBackPressed() {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's back area is handled, and it closes the screen at once, skipping the
        // page history that the system back key walks.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Switches the window to a translucent pixel format before the layout is installed.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.setContentView(layoutResID);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component with this activity as the view,
        // then injects this activity's dependencies.
        WebViewComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
