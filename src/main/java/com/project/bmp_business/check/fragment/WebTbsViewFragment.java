/*
 * Hosts a TBS WebView that loads the http(s) URL given in the arguments. The stored access token
 * goes into a cookie, and also replaces any {{blade-auth}} placeholder in the URL. The
 * WebChromeClient swaps a full-screen custom view in place of the content and back again, while
 * the progress bar follows page loading. The page reaches the app through the "android" bridge:
 * postData fills jsParams for the web view client, appLoginExit opens the login screen, and
 * openNewPage starts another web page for a result. When that result comes back OK, the page's JS
 * refresh function is called. The host calls canGoBack before goBack to step back through the page
 * history.
 */
package com.project.bmp_business.check.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.TransitionManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerWebTbsViewInjector;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.mvp.presenter.WebTbsViewPresenter;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebTbsViewFragment extends BL_Fragment<WebTbsViewPresenter> implements ApprovalBaseView {

    /**
     * Inside the anonymous Runnable in openNewPage, `this` is the Runnable. This field lets it
     * start the activity from the fragment, so the result comes back to onActivityResult here.
     */
    private final WebTbsViewFragment self = this;

    //VIEW==================================
    private ProgressBar progressBar;
    private FrameLayout rootLayout;
    private LinearLayout contentLayout;
    /**
     * Null until bindViews runs in initView.
     */
    private WebView webView = null;
    /**
     * The full-screen view currently shown. It is non-null only between onShowCustomView and
     * onHideCustomView.
     */
    private View customView = null;
    private IX5WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * Empty until initData reads the argument. loadUrl overwrites it once the placeholder is
     * replaced.
     */
    private String url = "";//链接
    /**
     * Filled by the page through postData and handed to the web view client. Being final, the
     * client keeps the same map instance.
     */
    private final Map<String, String> jsParams = new HashMap<>();//页面参数

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10101 is the one openNewPage uses. The id is put into the call unquoted: for
        // example, "42" becomes javascript:refresh(42), and no id gives refresh().
        if (resultCode == Activity.RESULT_OK && requestCode == 10101) {

            String _id = "";
            if (data != null && data.hasExtra("bl_page_id")) {
                _id = data.getStringExtra("bl_page_id");
            }
            //通知页面刷新
            webView.loadUrl("javascript:refresh(" + _id + ")");
        } else {
            // Any other request or result is left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //初始化View变量
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.bmp_fwtv_root_layout);
        contentLayout = view.findViewById(R.id.bmp_fwtv_content_layout);
        progressBar = view.findViewById(R.id.bmp_fwtv_progressbar);
        webView = view.findViewById(R.id.bmp_fwtv_webview);
    }

    //初始化WebView =============
    private void initWebView() {

        //工具方法，初始化webView的基础属性
        BL_AppUtil.initWebView(getBindActivity(), webView, new WebChromeClient() {//WebView的配置
            @Override
            public void onProgressChanged(WebView _view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(_view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // If a custom view callback is already held, the engine is told it is hidden, and
                // the new view is not added.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                    return;
                }
                // Animated layout transitions are used only on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    TransitionManager.beginDelayedTransition(rootLayout);
                }
                customView = view;
                // The full-screen view takes the content layout's layout params, so it fills the
                // same space while the content is hidden.
                rootLayout.addView(customView, contentLayout.getLayoutParams());
                contentLayout.setVisibility(View.GONE);
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // Does nothing if no custom view is shown.
                if (customView == null) {
                    return;
                }
                // The engine is notified once, then the callback is dropped, so a later show
                // request is accepted.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    TransitionManager.beginDelayedTransition(rootLayout);
                }
                contentLayout.setVisibility(View.VISIBLE);
                rootLayout.removeView(customView);
                customView = null;
            }
        }, new AL_AppUtil.LaWebViewClient(progressBar, LaCommNetUtil.initAppHeaders(null), jsParams));

        //注解，设置JS方法
        webView.addJavascriptInterface(this, "android");
    }

    //跳转到登录界面
    private void startLoginActivity(String errorMsg) {
        // Opens the login screen through an implicit action. The two flags clear the existing
        // task, so back does not return here.
        Intent intent = new Intent("cloud.syrovan.app.dtwb.login");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message is attached only when non-blank.
        if (LbStrUtil.isNotBlank(errorMsg)) {
            intent.putExtra("toastMessage", errorMsg);
        }
        startActivity(intent);
    }

    /**
     * 功能描述: 回退页面
     * <p>
     */
    public void goBack() {
        // Has no null check; call it only after canGoBack returns true.
        webView.goBack();
    }

    /**
     * 功能描述:的网页是否可以回退
     * <p>
     */
    public boolean canGoBack() {
        // Returns false before the views are bound.
        return webView != null && webView.canGoBack();
    }

    /**
     * 功能描述: 加载页面
     * <p>
     */
    public void loadUrl() {
        //替换链接中的授权占位符
        if (url.contains("{{blade-auth}}")) {
            // Replaces the placeholder with the stored access token. Because url is overwritten,
            // later calls find no placeholder.
            url = url.replace("{{blade-auth}}", AL_SpUtil.getString(getBindActivity(), "access_token"));
        }

        // The same app headers that were given to the web view client also go with the first
        // request.
        webView.loadUrl(url, LaCommNetUtil.initAppHeaders(null));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_web_tbs_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or null argument leaves an empty string, which fails the http check below.
        if (getArguments() != null && getArguments().containsKey("bl_webview_url")) {
            url = LbStrUtil.toValidStr(getArguments().getString("bl_webview_url"));
        }
        // Only URLs starting with "http" set up the web view and load. Otherwise the view stays
        // blank. The cookie is set before loadUrl so the first request carries the token.
        if (url != null && url.startsWith("http")) {
            initWebView();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            List<String> _cookies = new ArrayList<>();
            //设置cookies
            _cookies.add("token=" + AL_SpUtil.getString(getBindActivity(), "access_token"));
            AL_AppUtil.setCookie(getBindActivity(), url, _cookies);
            loadUrl();
        }
    }

    @Override
    protected void initView(View view) {
        // Only binds views; the web view is set up later, in initData.
        bindViews(view);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The generated component injects this fragment's presenter.
        DaggerWebTbsViewInjector.builder().appComponent(appComponent).view(this).build().injectFragment(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    //============JS交互==========================

    /**
     * 功能描述: 传递参数的方法
     * <p>
     */
    @JavascriptInterface
    public void postData(String key, String value) {
        // Later calls with the same key overwrite earlier values. Unlike the other two bridge
        // methods, this one does not switch to the UI thread.
        jsParams.put(key, value);
    }

    /**
     * 功能描述: 退出登录方法
     * <p>
     */
    @JavascriptInterface
    public void appLoginExit(String errorMsg) {
        // Hops to the UI thread before starting the login screen.
        getBindActivity().runOnUiThread(() -> {
            startLoginActivity(errorMsg);
        });
    }

    /**
     * 功能描述: 打开新页面的方法
     * <p>
     */
    @JavascriptInterface
    public void openNewPage(String pageTitle, String pageUrl, String pageId) {
        getBindActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null title, URL or id values are passed as valid strings.
                Intent intent = new Intent(getBindActivity(), WebTbsViewActivityBus.class);
                intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pageTitle));
                intent.putExtra("bl_webview_url", LbStrUtil.toValidStr(pageUrl));
                intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pageId));
                // Request code 10101 is the one onActivityResult checks before calling the page's
                // refresh.
                self.startActivityForResult(intent, 10101);
            }
        });
    }
}
