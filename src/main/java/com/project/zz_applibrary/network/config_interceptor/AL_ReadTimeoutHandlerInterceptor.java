/*
 * Catches any exception from the rest of the chain and rethrows it as an IOException. The new
 * message adds a shortened request UUID, the request path and the current network state, so error
 * displays carry diagnostics. Socket timeouts also show this message as a toast on the main
 * thread.
 */
package com.project.zz_applibrary.network.config_interceptor;

import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Response;

// 超时拦截器
public class AL_ReadTimeoutHandlerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String path = "";
        String uuid = "";
        try {
            // The path and UUID are captured before proceeding so the catch block can use them;
            // they start empty so a failure while reading them still produces a message.
            path = LbStrUtil.toValidStr(BL_NetUtil.truncateUrlBase(chain.request().url().toString()));
            uuid = LbStrUtil.toValidStr(chain.request().header("UUID"));
            return chain.proceed(chain.request());
        } catch (Exception exception) {
            StringBuilder builder = new StringBuilder(LbStrUtil.isNotBlank(exception.getMessage()) ? exception.getMessage() : "网络异常，请求超时");
            if (LbStrUtil.isNotBlank(uuid)) {
                // Only the part after the last hyphen is shown; e.g. UUID "ab12-cd34-ef56" gives
                // "ef56".
                String head = uuid.contains("-") ? uuid.substring(uuid.lastIndexOf("-") + 1) : uuid;
                builder.append("\n" + "(UUID：" + head + ")");
            }
            if (LbStrUtil.isNotBlank(path)) {
                // The base URL plus "/api" is stripped first, so only the endpoint remains; e.g.
                // base + "/api/user/info" shows "/user/info".
                if (path.contains(LaConfig.getBaseUrl() + "/api")) {
                    builder.append("\n" + "(URL：" + path.replace(LaConfig.getBaseUrl() + "/api", "") + ")");
                } else if (path.contains(LaConfig.getBaseUrl())){
                    builder.append("\n" + "(URL：" + path.replace(LaConfig.getBaseUrl(), "") + ")");
                } else {
                    builder.append("\n" + "(URL：" + path + ")");
                }
            }
            builder.append("\n" + "(网络状态：" + BL_NetUtil.getCurrentNetInfo(BL_Application.getApplication()) + ")");
            if (exception instanceof SocketTimeoutException) {
                // The toast is posted to the Android main thread, because this code runs on
                // whatever thread executes the call.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    AL_DialogUtil.showToast(builder.toString());
                });
            }
            // The original exception stays attached as the cause, and runtime exceptions also
            // leave here as IOException.
            throw new IOException(builder.toString(), exception);
        }
    }

}
