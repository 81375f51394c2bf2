package com.project.zz_baselibrary.util;

import android.webkit.WebView;

import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;


/**
 * 提供 ep 的相关操作
 */
public class LbEpUtil {

    private static volatile LbEpUtil instance;

    /**
     * Double-checked locking. volatile keeps other threads from seeing a partly constructed
     * instance.
     */
    public static LbEpUtil getInstance(){
        if(instance==null){
            synchronized (LbEpUtil.class) {
                if (instance == null) {
                    instance = new LbEpUtil();
                }
            }
        }
        return instance;
    }

    private LbEpUtil(){}

    /**
     * The WebView is held strongly, so it stays alive while scripts evaluate. It is built once, on
     * the application context with JavaScript enabled.
     */
    private WebView webView;

    private WebView getValidWebView(){
        if(webView == null){
            webView = new WebView(BL_Application.getApplication().getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
        }
        return webView;
    }

    /**
     * 执行js代码，并回调。
     * @param js
     * @param jspCallBack
     */
    public void execJsp(String js,BL_Consumer<String> jspCallBack){
        // Invalid js sends "" to the callback right away without creating a WebView.
        if(!BL_StringUtil.isValidString(js)){
            if(jspCallBack != null){
                jspCallBack.onAccept("");
            }
            return;
        }
        // The result arrives as JSON text, so string results are quoted. Only the outer quotes are
        // stripped: "\"abc\"" becomes abc, and inner escapes stay.
        getValidWebView().evaluateJavascript(
                js,
                (value) -> {
                    // Here we receive the result after javascript has been evaluated.
                    if(BL_StringUtil.isValidString(value)
                            && value.startsWith("\"")
                            && value.endsWith("\"")){
                        value = value.substring(1,value.length()-1);
                    }
                    if(jspCallBack != null){
                        jspCallBack.onAccept(value);
                    }
                }
        );
    }

}
