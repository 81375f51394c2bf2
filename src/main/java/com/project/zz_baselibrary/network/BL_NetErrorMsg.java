/*
 * Turns a failed request's throwable into a message for the user by testing its type in a fixed
 * order. HTTP errors come first: the server's own "msg" from the error body is used, and a
 * status-code text is used only when that is blank. Timeouts, connection failures and parse
 * failures come next. Then the throwable's own message is used, and the last fallback is an
 * unknown-error text.
 */
package com.project.zz_baselibrary.network;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 请求异常 转为 提示文本
 * <p>
 * 网络/HTTP/解析异常 给出对应说明; 其他异常(如业务失败时 new Throwable(msg)) 直接用其信息,
 * 信息为空时 为"未知错误"。
 */
public class BL_NetErrorMsg {

    /**
     * Takes its context from BL_Application, so callers without a Context get the same result as
     * the two-argument form.
     */
    public static String convertStatusCode(Throwable t) {
        return convertStatusCode(BL_Application.getApplication(), t);
    }

    public static String convertStatusCode(Context context, Throwable t) {
        if (t instanceof HttpException) {
            String bodyMsg = bodyMsg((HttpException) t);
            // For example, a 400 whose body carries a non-blank "msg" shows that text, while a 404
            // with an empty or non-JSON body falls back to "请求地址不存在(404)".
            return LbStrUtil.isNotBlank(bodyMsg) ? bodyMsg : httpMsg(((HttpException) t).code());
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            return "数据解析错误";
        }
        if (t != null && LbStrUtil.isNotBlank(t.getMessage())) {
            return t.getMessage();
        }
        // A null context skips resource lookup and returns the literal text, so this branch works
        // before any Context exists.
        return context != null ? LbStrUtil.getResStr(context, R.string.bl_error_unknown) : "未知错误";
    }

    // The server gives its reason in the error body: {"code":400,"success":false,"msg":"..."}.
    private static String bodyMsg(HttpException e) {
        try {
            // Returning null here makes the caller fall back to the status-code text.
            if (e.response() == null || e.response().errorBody() == null) {
                return null;
            }
            // optString with a null default yields null when "msg" is absent. Reading errorBody()
            // consumes the body. A body that is not JSON throws, the catch turns that into null,
            // and the status-code text is used.
            return new org.json.JSONObject(e.response().errorBody().string()).optString("msg", null);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Codes without their own case fall to the default, which keeps the number: 418 becomes
     * "网络请求失败(418)". Both 502 and 503 share one text that carries the actual code.
     */
    private static String httpMsg(int code) {
        switch (code) {
            case 401:
                return "登录已失效，请重新登录(401)";
            case 403:
                return "请求被服务器拒绝(403)";
            case 404:
                return "请求地址不存在(404)";
            case 500:
                return "服务器发生错误(500)";
            case 502:
            case 503:
                return "服务器暂不可用，请稍后重试(" + code + ")";
            case 504:
                return "服务器响应超时(504)";
            default:
                return "网络请求失败(" + code + ")";
        }
    }
}
