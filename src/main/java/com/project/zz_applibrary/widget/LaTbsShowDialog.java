/*
 * Shows a dialog that loads a web page in a Tencent X5 WebView (the com.tencent.smtt SDK), with a
 * progress bar and one confirm button, on the LbDialog base. Construction looks up the views,
 * wires the button, configures the WebView through BL_AppUtil.initWebView and renders the button
 * text. changePageInfo then stores the URL, resets the progress bar and loads the page. Page
 * scripts can call postData through the "android" bridge to fill urlPostDataMap, which is the same
 * map object given to the LaWebViewClient. Pressing the button reports the stored URL to the
 * callback and closes the dialog.
 */
package com.project.zz_applibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbViewUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class LaTbsShowDialog extends LbDialog<String> {
    private LinearLayout content_layout;
    protected ProgressBar progressbar;
    protected WebView webView=null;
    private TextView operate_sure;
    private String operateStr;
    private String urlLinkStr;

    /**
     * Shared by reference with the WebViewClient built in initWebView, so entries that postData
     * adds later are visible to it.
     */
    private Map<String, String> urlPostDataMap = new HashMap<>();

    public LaTbsShowDialog(AppCompatActivity mActivity, int resourceId, int style) {
        super(mActivity, resourceId, style);
        initView();
        initListener();
        // Runs after initView because it needs webView and progressbar already looked up.
        initWebView();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_tbs_show;
    }

    private void initView() {
        content_layout = mDialog.findViewById(R.id.al_dts_content_layout);
        progressbar = mDialog.findViewById(R.id.al_dts_progressbar);
        webView = mDialog.findViewById(R.id.al_dts_webView);
        operate_sure = mDialog.findViewById(R.id.al_dts_operate_sure);
    }

    private void initListener() {
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) {
                mCb.onAccept(this, urlLinkStr);
            }
            close();
        });
    }

    private void initWebView(){
        BL_AppUtil.initWebView(mActivity, webView, new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                // Grants the requesting origin location access with allow set to true and retain
                // set to false.
                callback.invoke(s, true, false);
                super.onGeolocationPermissionsShowPrompt(s, callback);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
                return super.onJsAlert(webView, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Feeds the 0–100 load progress into the bar that changePageInfo reset to 0.
                progressbar.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

        }, new AL_AppUtil.LaWebViewClient(progressbar, LaCommNetUtil.initAppHeaders(null), urlPostDataMap) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // A request carrying a URL is opened through goToViewWeb, and returning true keeps
                // this WebView from navigating to it. A null request or URL returns false and
                // leaves loading to the WebView.
                if (webResourceRequest!=null && webResourceRequest.getUrl()!=null){
                    LbViewUtil.goToViewWeb(String.valueOf(webResourceRequest.getUrl()),"链接",null);
                    return true;
                }
                return false;
            }
        });
        // Exposes this dialog's @JavascriptInterface methods, here postData, to page scripts as
        // window.android.
        webView.addJavascriptInterface(this, "android");
    }

    private void load(String url){
        // Replaces every {{blade-auth}} placeholder with the stored access_token value before
        // loading; expects a non-null url.
        if (url.contains("{{blade-auth}}")){
            url=url.replace("{{blade-auth}}", AL_SpUtil.getString(mActivity, "access_token"));
        }
        // Sends the same app headers that the WebViewClient was built with.
        webView.loadUrl(url, LaCommNetUtil.initAppHeaders(null));
    }

    public LaTbsShowDialog changePageInfo(String urlLinkStr) {
        return changePageInfo(urlLinkStr, "");
    }

    public LaTbsShowDialog changePageInfo(String urlLinkStr, String operateStr) {
        this.urlLinkStr = urlLinkStr;
        this.operateStr = operateStr;
        changePageShow();
        // Shows the bar and zeroes it so progress from an earlier page does not carry over into
        // the new load.
        progressbar.setVisibility(View.VISIBLE);
        progressbar.setProgress(0);
        load(this.urlLinkStr);
        return this;
    }

    private void changePageShow() {
        content_layout.setVisibility(View.VISIBLE);
        operate_sure.setText(LbStrUtil.isNotBlank(operateStr) ? operateStr : "我已知晓");
    }

    @JavascriptInterface
    public void postData(String name, String value){
        // A later call with the same name overwrites the earlier value.
        urlPostDataMap.put(name, value);
    }
}
