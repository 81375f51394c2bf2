/*
 * Shows a web page in a WebView under a native title bar, taking the page title and address from
 * the launching intent. When the page requests "/api/elev-" endpoints on the base host (except the
 * token endpoint), the request is re-issued through OkHttp and the reply is wrapped back into a
 * WebResourceResponse. WebResourceRequest carries no body, so the page must first hand a POST body
 * to postData through the "android" JavaScript bridge; fetchInterceptedResponse later takes it by
 * the path starting at "/api". A header-hiding script runs on every intercepted request, and the
 * back key walks WebView history before closing the screen.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerWebTbsViewInjector;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.mvp.presenter.WebTbsViewPresenter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import com.project.zz_applibrary.network.config_interceptor.AL_ServerUrlInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HelpActivity extends BL_Activity<WebTbsViewPresenter> implements ApprovalBaseView {


    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private FrameLayout rootLayout;
    private LinearLayout contentLayout;
    private ProgressBar progressBar;
    /**
     * Stays null until initView runs, so configureWebView, loadUrl and the back-navigation helpers
     * all depend on initView having run first.
     */
    private WebView webView = null;


    /**
     * Left empty when the intent has no "bl_webview_url" extra, and initData still passes it to
     * loadUrl.
     */
    private String url = "";
    private String title = "";

    /**
     * Maps a request path (from "/api" onward, query included) to a JSON body from the page. An
     * entry is removed once a POST to that path sends it, so one stored body serves one request. A
     * second postData for the same path before then replaces the earlier body.
     */
    private final Map<String,String> postDataMap = new HashMap<>();



    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_help;
    }

    @Override
    protected void initView() {

        titleBarLayout = (LinearLayout)findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout)findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView)findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout)findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView)findViewById(R.id.bl_iha_center_title);

        rootLayout = (FrameLayout)findViewById(R.id.bmp_bah_root_layout);
        contentLayout = (LinearLayout)findViewById(R.id.bmp_bah_content_layout);
        progressBar = (ProgressBar)findViewById(R.id.bmp_bah_progressbar);
        webView = (WebView)findViewById(R.id.bmp_bah_webview);


    }

    @Override
    public void onClick(View view) {
        // Only the back arrow layout is wired to this listener in initData.
        if (view.getId()==R.id.bl_iha_left_img_layout) {
            this.finish();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .fitsSystemWindows(false)
                .init();


        // Must run before the title text and loadUrl below, since both read the fields it fills.
        this.parseIntentExtras();
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // A blank or missing title falls back to a string resource.
        centerTitle.setText(LbStrUtil.isNotBlank(title) ? title : LbStrUtil.getResStr(R.string.bl_view));

        // Runs before loadUrl so the clients and the JavaScript bridge are in place for the first
        // page load.
        this.configureWebView();

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        webView.loadUrl(this.url);


    }

    /**
     * 解析参数
     */
    private void parseIntentExtras() {
        // With no intent, title and url keep their empty defaults.
        if (this.getIntent()==null) {
            return;
        }
        if (this.getIntent().hasExtra("bl_page_title")) {
            this.title = LbStrUtil.toValidStr(this.getIntent().getStringExtra("bl_page_title"));
        }
        if (this.getIntent().hasExtra("bl_webview_url")) {
            this.url = LbStrUtil.toValidStr(this.getIntent().getStringExtra("bl_webview_url"));
        }

    }

    /**
     * 使用 OkHttp 代替 WebView 执行接口请求，失败时返回 null
     * @param requestMethod 请求方法
     * @param requestUrl 请求地址
     * @param reqHeaderMap 请求头
     */
    private WebResourceResponse fetchInterceptedResponse(String requestMethod,String requestUrl,Map<String,String> reqHeaderMap) {
        // Stays null if any step throws. Returning null from shouldInterceptRequest makes the
        // WebView load the resource itself, without any stored POST body.
        WebResourceResponse response = null;
        Response okhttpResponse = null;
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Connect, write and read timeouts share one value: 15 seconds by default, 300 for
            // URLs isSlowlyRequest flags, and 60 for the video save endpoint.
            int timeout = 15;
            if (AL_AppUtil.isSlowlyRequest(requestUrl)) {
                timeout = 60 * 5;
            }
            else if (requestUrl.contains("api/elev-check/checkLog/video/save")) {
                timeout = 60;
            }
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            // A new client with its own interceptor is built for every intercepted request.
            builder.addInterceptor(new AL_ServerUrlInterceptor());

            OkHttpClient okHttpClient = builder.build();

            //构建请求
            Request.Builder reqBuilder = new Request.Builder().url(requestUrl.trim())
                    .addHeader("abc","zhe-shi-wo-tian-jia-de");
            //添加请求头

            for (String key : reqHeaderMap.keySet()) {
                // Headers from the caller's map are added after the fixed custom header.
                reqBuilder.addHeader(key,reqHeaderMap.get(key));
            }
            //添加Post参数
            String url = requestUrl.substring(requestUrl.indexOf("/api"));
            if (requestMethod.equalsIgnoreCase("post") && this.postDataMap.get(url)!=null) {
                reqBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),this.postDataMap.get(url)));
                System.out.println("POST DATA="+this.postDataMap.get(url));
                // Removed so the stored body serves a single request.
                this.postDataMap.remove(url);
            }
            //构建
            Request request = reqBuilder.build();
            //进行请求
            okhttpResponse = okHttpClient.newCall(request).execute();

            // Uses the Content-Type header and falls back to the body's top-level type. For
            // "application/json;charset=UTF-8", the charset is removed case-insensitively, leaving
            // "application/json;", then the ";" is removed to give "application/json".
            MediaType contentType = okhttpResponse.body().contentType();
            String mimeType = okhttpResponse.header("Content-Type",contentType != null ? contentType.type() : "");
            if (mimeType.toLowerCase().contains("charset=utf-8")) {
                mimeType = mimeType.replaceAll("(?i)charset=utf-8","");
            }
            if (mimeType.contains(";")) {
                mimeType = mimeType.replaceAll(";","").trim();
            }

            String reasonPhrase = okhttpResponse.message();
            // The encoding argument comes from the Content-Encoding header, defaulting to "utf-8".
            // WebResourceResponse rejects an empty reason phrase, so the status code text is used
            // when the message is blank. The body stream is handed over open for the WebView to
            // read.
            response = new WebResourceResponse(mimeType,
                    okhttpResponse.header("Content-Encoding","utf-8"),
                    okhttpResponse.code(),
                    LbStrUtil.isNotBlank(reasonPhrase) ? reasonPhrase : String.valueOf(okhttpResponse.code()),
                    null,
                    okhttpResponse.body().byteStream());
        }
        catch (Exception e) {
            e.printStackTrace();
            // Releases the connection when the call succeeded but building the wrapper failed.
            if (okhttpResponse != null) {
                okhttpResponse.close();
            }
        }
        return  response;
    }

    /**
     * 隐藏网页中的头部区域
     * @param webView 目标 WebView
     */
    private void hideHeader(WebView webView) {
        if (webView==null) {
            return;
        }
        // shouldInterceptRequest runs off the UI thread, and evaluateJavascript must be called on
        // it, hence runOnUiThread. The script hides an element with id "header-container" when one
        // exists; visibility hidden keeps the space the element occupied.
        runOnUiThread(() -> webView.evaluateJavascript("javascript:var element = document.getElementById('header-container');"
                + "if(element) { element.style.visibility = 'hidden'; }", null));

    }

    /**
     * 将WebView 返回到上一页面
     */
    public void goBackInWebView() {
        // Navigates back in WebView history; callers check canGoBackInWebView first, as
        // onBackPressed does.
        webView.goBack();

    }

    /**
     * 判断是否可以返回上一页面
     */
    public boolean canGoBackInWebView() {
        return webView.canGoBack();
    }

    /**
     * 对WebView 进行配置
     */
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        //JavashScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持使用页面内的按钮缩放页面
        webSettings.setSupportZoom(true);
        //是否支持手势缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //设置缩放比例
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //开启访问本地文件功能
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // File URLs may not read other files or cross-origin content, while general file and
        // content access stays on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置网络访问模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置HTML应用程序缓存是否可用
        webSettings.setAppCacheEnabled(true);
        // getDir with mode 0 (private) creates the directory if missing; the same holds for the
        // database and geolocation paths below.
        String appCacheDirPath = this.getBindActivity().getDir("appcache",0).getPath();
        webSettings.setAppCachePath(appCacheDirPath);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //允许加载网络资源和图片
        webSettings.setBlockNetworkLoads(false);
        webSettings.setBlockNetworkImage(false);
        //开启Javascript 数据库访问和地理位置访问的API
        webSettings.setDatabaseEnabled(true);
        String dbDirPath = this.getBindActivity().getDir("databases",0).getPath();
        webSettings.setDatabasePath(dbDirPath);
        //开启地理位置定位功能
        webSettings.setGeolocationEnabled(true);
        String geoDirPath = this.getBindActivity().getDir("geolocation",0).getPath();
        webSettings.setGeolocationDatabasePath(geoDirPath);
        //设置WebView 的默认字体族
        webSettings.setStandardFontFamily("sans-serif");
        webSettings.setFixedFontFamily("monospace");
        webSettings.setSerifFontFamily("sans-serif");
        webSettings.setSansSerifFontFamily("sans-serif");
        webSettings.setCursiveFontFamily("cursive");
        webSettings.setFantasyFontFamily("fantasy");
        //设置默认文本缩放百分比
        webSettings.setTextZoom(100);
        //设置最小字体号
        webSettings.setMinimumFontSize(8);
        webSettings.setMinimumLogicalFontSize(8);
        //设置默认字体大小
        webSettings.setDefaultFontSize(16);
        webSettings.setDefaultFixedFontSize(16);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //适应屏幕
        webSettings.setUseWideViewPort(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //DOM 存储是否可用
        webSettings.setDomStorageEnabled(true);
        //设置布局排版算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //是否启动概览模式加载页面，即页面自适应屏幕，最大缩小到屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView 在播放多媒体是否需要用户手动操作
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        //WebView 的渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //WebView 是否可以在新窗口请求打开网页
        webSettings.setSupportMultipleWindows(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Mirrors page load progress (0 to 100) onto the native progress bar.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // The bar is shown and reset when a page starts, and hidden when the page finishes or an
        // error is reported; this error callback also fires for failed subresources.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                }
                super.onReceivedError(view, request, error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The older string overload adds nothing and defers to the default behaviour.
                return super.shouldInterceptRequest(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true after loadUrl keeps every navigation inside this WebView instead
                // of handing it to another app.
                if (request==null) {
                    return false;
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request==null || request.getUrl()==null) {
                    // The header is hidden even for requests that cannot be inspected.
                    hideHeader(view);
                    return super.shouldInterceptRequest(view, request);
                }
                String url = request.getUrl().toString();
                System.out.println("页面请求："+url+",method="+request.getMethod());
                hideHeader(view);
                // Only base-host calls to "/api/elev-" paths are re-issued, and
                // "/api/elev-auth/token" is left to the WebView. Any other request goes through
                // the default handling.
                if (AL_AppUtil.LaWebViewClient.isBaseUrlHost(request.getUrl()) && url.contains("/api/elev-") && !url.contains("/api/elev-auth/token")) {
                    // Request headers pass through initAppHeaders before being forwarded.
                    return fetchInterceptedResponse(request.getMethod(),request.getUrl().toString(),LaCommNetUtil.initAppHeaders(request.getRequestHeaders()));
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        // Exposes this activity to page scripts as window.android; only methods annotated with
        // JavascriptInterface, here postData, are callable from JavaScript.
        webView.addJavascriptInterface(this, "android");

    }

    /**
     * Called from the page on a WebView bridge thread, before the matching POST, to stash its body
     * under the same "/api…" path that fetchInterceptedResponse will compute.
     */
    @JavascriptInterface
    public void postData(String url,String postData) {
        this.postDataMap.put(url,postData);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, including its WebTbsViewPresenter, through the
        // Dagger-generated injector.
        DaggerWebTbsViewInjector.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Sets a translucent pixel format on the window before the layout is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.setContentView(layoutResID);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited in the WebView and closes the screen only once its
        // history is exhausted.
        if (this.canGoBackInWebView()) {
            this.goBackInWebView();
        }
        else {
            this.finish();
        }
    }

}
