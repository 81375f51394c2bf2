/*
 * Wraps the WeChat Open SDK for login, using a lazy singleton built from the application context.
 * init creates the IWXAPI and registers the app id. wxLogin stores the caller's callback and sends
 * an auth request with scope snsapi_userinfo. initHandleIntent hands incoming intents to a given
 * IWXAPIEventHandler. Failures found before sending go to onWxLoginErr. This class never calls
 * onWxLoginSuc, so the success code must be passed on by whoever handles the response.
 */
package com.project.zz_applibrary.thirdapi.wx;

import android.content.Context;
import android.content.Intent;

import com.project.zz_applibrary.thirdapi.wx.base.LaWxLoginCallBack;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

/**
 * description：微信api
 */

public class LaWxApi implements Serializable {


    /**
     * Only one callback is kept at a time. A new wxLogin call replaces it, and code outside this
     * class reads it through getWxLoginCb.
     */
    private LaWxLoginCallBack mWxLoginCb;

    public LaWxLoginCallBack getWxLoginCb() {
        return mWxLoginCb;
    }


    /**
     * This stays null if init got a null context. Every public method checks it before use.
     */
    private IWXAPI mApi;


    private volatile static LaWxApi instance = null;

    private LaWxApi() {
        init(BL_Application.getApplication().getApplicationContext(), "YOUR_WX_APP_ID");
    }


    /**
     * Both the method lock and the inner block lock the same class object, so only one thread can
     * build the instance.
     */
    public static synchronized LaWxApi getInstance() {

        if (instance == null) {
            synchronized (LaWxApi.class) {
                if (instance == null) {
                    instance = new LaWxApi();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化微信API
     */
    private void init(Context context,String wxAppId){
        if(context == null){
            return ;
        }

        // The third argument, true, turns on the SDK's signature check for the app.
        mApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        // 将该app注册到微信
        mApi.registerApp(wxAppId);

    }

    /**
     * A null api or a null intent is dropped without calling the handler.
     */
    public void initHandleIntent(Intent intent, IWXAPIEventHandler handler){
        if( mApi == null || intent== null){
            return;
        }
        mApi.handleIntent(intent, handler);
    }

    /**
     * @param callBack 微信认证返回的Code回调
     */
    public void wxLogin(LaWxLoginCallBack callBack) {
        // The callback is stored before the checks, so even a call that fails early replaces the
        // earlier callback.
        mWxLoginCb = callBack;
        if( mApi == null){
            if(getWxLoginCb() != null){
                getWxLoginCb().onWxLoginErr(new Throwable("请先初始化微信Api"));
            }
            return;
        }

        // Without the WeChat client the request is not sent; the caller only gets onWxLoginErr.
        if (!mApi.isWXAppInstalled()) {
            if(getWxLoginCb() != null){
                getWxLoginCb().onWxLoginErr(new Throwable("请先安装微信客户端"));
            }
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        // The boolean result of sendReq is ignored, so a failed send reports nothing to the
        // callback.
        mApi.sendReq(req);

    }


}
