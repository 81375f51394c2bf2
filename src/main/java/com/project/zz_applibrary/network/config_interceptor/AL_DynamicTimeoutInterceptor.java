/*
 * Raises connect, read and write timeouts per call for certain URLs, leaving the client's
 * configured timeouts for every other request.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_applibrary.common.util.AL_AppUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 设置动态超时时间的拦截器
public class AL_DynamicTimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = "";
        if (request != null && request.url() != null) {
            url = request.url().toString();
        }
        Integer timeOut = null;
        // The utility check is tested first, so a URL it flags gets 300 seconds even if it also
        // matches the video-save path, which otherwise gets 60.
        if (AL_AppUtil.isSlowlyRequest(url)) {
            timeOut = 300;
        } else if (url.contains("api/elev-check/checkLog/video/save")) {
            timeOut = 60;
        }
        // A null timeout means no rule matched, so the chain's existing timeouts apply unchanged.
        if (timeOut != null) {
            return chain.withConnectTimeout(timeOut, TimeUnit.SECONDS).withReadTimeout(timeOut, TimeUnit.SECONDS).withWriteTimeout(timeOut, TimeUnit.SECONDS).proceed(request);
        }
        return chain.proceed(request);
    }

}
