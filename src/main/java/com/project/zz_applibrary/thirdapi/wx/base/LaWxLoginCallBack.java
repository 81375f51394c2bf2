/*
 * Receives the outcome of a WeChat login: the auth code on success, or a Throwable that describes
 * the failure.
 */
package com.project.zz_applibrary.thirdapi.wx.base;

/**
 * description：微信登录回调
 */

public interface LaWxLoginCallBack {
    /**
     * 微信登录获取code成功之后再请求获取服务<br>
     * 端的access_token，然后获取微信信息
     */
    void onWxLoginSuc(String code);

    void onWxLoginErr(Throwable err);
}
