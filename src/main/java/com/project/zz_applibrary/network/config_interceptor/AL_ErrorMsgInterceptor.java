/*
 * After a call completes, prefixes the error text of non-2xx responses from "api/elev-" URLs with
 * the service name in 【】 brackets, so the user can tell which backend failed. The body is consumed
 * to rewrite its "message" and "msg" JSON fields, and the response is rebuilt with a new JSON
 * body.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// 错误信息拦截器
public class AL_ErrorMsgInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        String key = "";
        if (url.contains("api/elev-")) {
            // The 9 skips past "api/elev-" to take the segment up to the next slash; e.g.
            // ".../api/elev-check/checkLog/..." yields key "check". With no following slash, the
            // key stays empty and the response passes through untouched.
            String temp = url.substring(url.indexOf("api/elev-") + 9);
            if (temp.contains("/")) {
                key = temp.substring(0, temp.indexOf("/"));
            }
        }
        String display = null;
        try {
            // Any status outside 200–299, including 3xx, is rewritten, and only when a service key
            // was found.
            if (response != null && (response.code() >= 300 || response.code() < 200) && BL_StringUtil.isValidString(key) && response.body() != null) {
                display = response.body().string();
                JSONObject jsonObject = new JSONObject(display);
                if (jsonObject.has("message")) {
                    jsonObject.put("message", "【" + key + "】" + jsonObject.getString("message"));
                }
                if (jsonObject.has("msg")) {
                    jsonObject.put("msg", "【" + key + "】" + jsonObject.getString("msg"));
                }
                return response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"), jsonObject.toString())).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The body has already been consumed, so a non-JSON error body is rebuilt from the
            // saved text to stay readable downstream. If reading itself failed, the original
            // response is returned.
            if (display != null) {
                return response.newBuilder().body(ResponseBody.create(response.body().contentType(), display)).build();
            }
        }
        return response;
    }

}
