/*
 * For URLs that have progress listeners in the shared static map, wraps the response body in
 * AL_ProgressResponseBody. The map is keyed by the full request URL string, and entries are added
 * and removed by code outside this class.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_applibrary.network.config_progress.AL_ProgressListener;
import com.project.zz_applibrary.network.config_progress.AL_ProgressResponseBody;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// 进度拦截器
public class AL_ProgressInterceptor implements Interceptor {
    // listeners keyed by request url; requests without listeners keep their original response
    public static final Map<String, List<AL_ProgressListener>> LISTENER_MAP = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // Requests with no registered listener proceed without wrapping.
        if (!LISTENER_MAP.containsKey(url) || LISTENER_MAP.get(url) == null || LISTENER_MAP.get(url).isEmpty()) {
            return chain.proceed(request);
        }

        Response originalResponse = chain.proceed(request);
        ResponseBody responseBody = originalResponse.body();
        if (originalResponse.body() == null) {
            return originalResponse;
        }
        // The total size comes from the server's "File-Size" header rather than the body's content
        // length; e.g. "File-Size: 1048576" gives 1048576.
        long contentLength = BL_StringUtil.getLongFromString(originalResponse.header("File-Size"));

        // The wrapper receives the URL so it can look up this request's listeners.
        return originalResponse.newBuilder().body(new AL_ProgressResponseBody(url, contentLength, responseBody)).build();
    }

}
