/*
 * The system property is read afresh on every request, so setting or clearing app.server.url
 * affects the next call without rebuilding the client. Only the scheme, host and port are swapped.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 服务地址拦截器: 设置了系统属性 app.server.url 时, 发往应用自身地址(LaConfig.getBaseUrl())的请求改发到该地址(路径和参数不变)
public class AL_ServerUrlInterceptor implements Interceptor {

    public static final String SERVER_URL_PROPERTY = "app.server.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        // With no property set, or a blank one, the request passes through untouched.
        if (LbStrUtil.isBlank(serverUrl)) {
            return chain.proceed(request);
        }
        // HttpUrl.parse returns null for text it cannot read, such as a value with no http or
        // https scheme, and the request then passes through unchanged.
        HttpUrl server = HttpUrl.parse(serverUrl.trim());
        HttpUrl app = HttpUrl.parse(LaConfig.getBaseUrl());
        // Only the host is compared, ignoring case, so requests to other hosts keep their URL. A
        // request to the app host on another port or scheme is still redirected.
        if (server == null || app == null || !app.host().equalsIgnoreCase(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

}
