/*
 * Prints the request URL and a millisecond timestamp to standard output before the call, then the
 * final URL and another timestamp after it. The gap between the two timestamps shows the
 * round-trip time.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 输出打印时间
public class AL_TimePrintInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        System.out.println("Request：url = " + BL_StringUtil.toValidString(url));
        String requestTime = BL_DateUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
        System.out.println("Request：time = " + requestTime);
        Response response = chain.proceed(request);
        // The URL is read again from the response because redirects or later interceptors may have
        // changed it from the original request.
        url = response.request().url().toString();
        System.out.println("Response：url = " + BL_StringUtil.toValidString(url));
        String responseTime = BL_DateUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS");
        System.out.println("Response：time = " + responseTime);
        return response;
    }

}
