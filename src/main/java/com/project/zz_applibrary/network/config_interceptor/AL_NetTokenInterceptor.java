/*
 * Watches every response for HTTP 401. When one is seen, it starts the login activity as a new,
 * cleared task and passes the server's "message" along as toast text. The caller still receives
 * the response. Only the application context is kept, so the interceptor does not hold on to any
 * activity.
 */
package com.project.zz_applibrary.network.config_interceptor;

import android.content.Context;
import android.content.Intent;

import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// 公用 Token 拦截器
public class AL_NetTokenInterceptor implements Interceptor {

    private Context mContext;

    public AL_NetTokenInterceptor(Context mContext) {
        // A null context throws here.
        this.mContext = mContext.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        ResponseBody responseBody = response.body();
        try {
            // Any 401 sends the user to the login screen. The response, with its body intact, is still
            // returned to the caller.
            if (response.code() == 401) {
                // A body can be read only once, so its text is kept and a fresh body is built from
                // it before parsing; this leaves callers a readable response.
                String display = responseBody.string();
                response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), display)).build();
                JSONObject jsonObject = new JSONObject(display);
                Intent intent = new Intent("cloud.syrovan.app.dtwb.login");
                // Starting an activity from a non-activity context requires NEW_TASK; CLEAR_TASK
                // also wipes the existing back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("AUTO_LOGIN", false);
                if (jsonObject.has("message")) {
                    intent.putExtra("toastMessage", BL_StringUtil.toValidString(jsonObject.get("message").toString()));
                }
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            // Parse or launch failures are only logged. The 401 response is still returned, with
            // the rebuilt body if the failure came after the rebuild.
            e.printStackTrace();
        }
        return response;
    }

}
