/*
 * Rebuilds each request's header set. Current headers are copied into a map and passed to
 * LaCommNetUtil.initAppHeaders. The returned map then replaces the request's headers wholesale. If
 * that helper returns null or an empty map, the request goes out unchanged.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_applibrary.util.LaCommNetUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 公用 Header 拦截器
public class AL_NetHeaderInterceptor implements Interceptor {

    /**
     * Repeated header names collapse to the single value headers.get returns, and headers with
     * invalid names are skipped.
     */
    private Map<String, String> initHeaders(Headers headers) {
        Map<String, String> headerMap = new HashMap<>();
        if (headers != null && headers.size() > 0) {
            Set<String> names = headers.names();
            for (String name : names) {
                if (!BL_StringUtil.isValidString(name)) {
                    continue;
                }
                headerMap.put(name, BL_StringUtil.toValidString(headers.get(name)));
            }
        }
        return headerMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Headers headers = chain.request().headers();
        Map<String, String> headerMap = initHeaders(headers);
        Map<String, String> headerMaps = LaCommNetUtil.initAppHeaders(headerMap);
        // Any header missing from the returned map is dropped, because headers(...) replaces
        // rather than merges.
        if (headerMaps != null && headerMaps.size() > 0) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            Headers.Builder headerBuilder = new Headers.Builder();
            for (String name: headerMaps.keySet()) {
                if (!BL_StringUtil.isValidString(name)) {
                    continue;
                }
                // Values are normalized with toValidString before adding, since
                // Headers.Builder.add rejects null values.
                headerBuilder.add(name, BL_StringUtil.toValidString(headerMaps.get(name)));
            }
            Headers newHeaders = headerBuilder.build();
            Request request = requestBuilder.headers(newHeaders).build();
            return chain.proceed(request);
        }
        Request original = chain.request();
        return chain.proceed(original);
    }

}
