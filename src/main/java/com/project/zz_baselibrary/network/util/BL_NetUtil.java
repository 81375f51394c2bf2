/*
 * Static helpers used around network requests: they build OkHttp request bodies from maps or
 * objects, read connectivity state, merge several RxJava requests into one result, and split or
 * join URL query strings. The JSON builders share one Gson and one media type. The URL helpers
 * send every key and value through encode and decode, which fall back to the raw text when those
 * fail.
 */
package com.project.zz_baselibrary.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络 相关操作: 请求体构建(JSON/表单)、网络状态、多请求合并、URL 参数拆分与拼接
 */
public class BL_NetUtil {

    /**
     * Shared by both JSON body builders, so every JSON body is sent with a UTF-8 charset.
     */
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * A single Gson is reused for every call, since Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    //请求体--------------------------------------------------------------------------------------

    /**
     * Map 转为 JSON 请求体(null 为 {})
     */
    public static RequestBody mapToJsonBody(Map<String, ?> params) {
        // Passing a null map would make Gson write "null", so an empty map is serialized instead,
        // giving "{}".
        return RequestBody.create(MEDIA_JSON, GSON.toJson(params != null ? params : new LinkedHashMap<>()));
    }

    /**
     * 对象 转为 JSON 请求体
     */
    public static RequestBody objToJsonBody(Object obj) {
        return RequestBody.create(MEDIA_JSON, GSON.toJson(obj));
    }

    /**
     * Map 转为 表单请求体(值为 null 的项忽略)
     */
    public static RequestBody mapToFormBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) continue;
                // Non-string values go through String.valueOf, so 5 becomes "5" and true becomes
                // "true". Entries with a null key or value are skipped rather than sent as "null".
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    //网络状态-------------------------------------------------------------------------------------

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(BL_Application.getApplication());
    }

    /**
     * 是否有可用(已连接)的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // info is null when there is no active network or when the context is null.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否为 WIFI
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前网络 描述文本
     */
    public static String getCurrentNetInfo(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) return "无网络";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // The mobile subtype name, as reported by NetworkInfo, is appended in parentheses. Types
        // other than WIFI and mobile report their type name.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "移动网络(" + LbStrUtil.toValidStr(info.getSubtypeName()) + ")";
        return LbStrUtil.toValidStr(info.getTypeName());
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) return null;
        // Uses the application context, so an Activity passed in is not what fetches the system
        // service.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    //请求合并-------------------------------------------------------------------------------------

    /**
     * 合并多个请求: 全部为 true 时 结果为 true; 任一请求出错 整体出错(全部请求结束后, 按请求顺序交出第一个错误)
     */
    public static Observable<Boolean> zipRequestList(List<Observable<Boolean>> requests) {
        // No requests: nothing failed (zip over no sources would complete without a result)
        if (requests == null || requests.isEmpty()) return Observable.just(true);
        // An error is kept as its request's result, so it cancels none of the other requests
        List<Observable<Object>> settled = new ArrayList<>();
        for (Observable<Boolean> request : requests) {
            // Mapping to Object lets Boolean results and caught Throwables travel in the same
            // zipped array.
            settled.add(request.<Object>map(result -> result).onErrorReturn(error -> error));
        }
        // zip waits for one item from every request, and the loop then reports the first Throwable
        // in request order. For example, results [true, IOException, false] give an error carrying
        // that IOException, even though the third request returned false.
        return Observable.zip(settled, results -> results).flatMap(results -> {
            for (Object result : results) {
                if (result instanceof Throwable) return Observable.<Boolean>error((Throwable) result);
            }
            // With no errors, for example [true, false] gives false, and [true, true] gives true.
            return Observable.just(allTrue(results));
        });
    }

    /**
     * 合并多个请求: 结果按请求顺序 放入集合(非 clazz 类型的结果忽略)
     */
    public static <T> Observable<Collection<T>> zipRequestList(List<Observable<T>> requests, Class<T> clazz) {
        // No requests: the result is an empty collection (zip over no sources would complete without a result)
        if (requests.isEmpty()) return Observable.<Collection<T>>just(new ArrayList<>());
        // Unlike the Boolean overload, errors are not caught here, so the first failing request
        // ends the whole zip with its error. Results that are not instances of clazz are left out,
        // so the list can be shorter than the request list.
        return Observable.zip(requests, results -> {
            Collection<T> list = new ArrayList<>();
            for (Object result : results) {
                if (clazz.isInstance(result)) list.add(clazz.cast(result));
            }
            return list;
        });
    }

    /**
     * 合并多个 Flowable 请求: 全部为 true 时 结果为 true
     */
    public static Flowable<Boolean> zipRequestListFlowable(Collection<Flowable<Boolean>> requests) {
        // No requests: nothing failed (zip over no sources would complete without a result)
        if (requests == null || requests.isEmpty()) return Flowable.just(true);
        // Errors are not caught here either, so any failing Flowable fails the merged one
        // directly.
        return Flowable.zip(requests, BL_NetUtil::allTrue);
    }

    private static Boolean allTrue(Object[] results) {
        for (Object result : results) {
            // Boolean.TRUE.equals treats false, null and any non-Boolean result as not true.
            if (!Boolean.TRUE.equals(result)) return false;
        }
        return true;
    }

    //URL------------------------------------------------------------------------------------------

    /**
     * 去掉 URL 的参数部分("?"及之后)
     */
    public static String truncateUrlBase(String url) {
        if (url == null) return "";
        int index = url.indexOf('?');
        // For example, "h/p?a=1" gives "h/p", a URL without "?" is returned as is, and null gives
        // "".
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * URL 参数 拆分为 Map(按出现顺序,值已解码)
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only the first "?" starts the query. For example, "h/p?a=1&b&&=2#top" gives {a="1",
        // b=""}: the fragment is cut off, the empty pair is skipped, and "=2" is dropped because
        // its key is empty.
        if (url == null || url.indexOf('?') < 0) return params;
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.isEmpty()) continue;
            // A repeated key keeps its first position in the LinkedHashMap but takes the later
            // value. URLDecoder also turns "+" into a space.
            params.put(decode(key), eq >= 0 ? decode(pair.substring(eq + 1)) : "");
        }
        return params;
    }

    /**
     * URL 中某参数的值,不存在时为 ""
     *
     * @param ignoreCase 参数名是否忽略大小写
     */
    public static String getParam(String url, String key, boolean ignoreCase) {
        if (key == null) return "";
        for (Map.Entry<String, String> entry : urlSplit(url).entrySet()) {
            // Returns the first matching key in query order, so with ignoreCase, "ID=1&id=2"
            // looked up as "id" gives "1".
            if (ignoreCase ? entry.getKey().equalsIgnoreCase(key) : entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /**
     * 基础地址 拼接参数(值编码)
     */
    public static String zipUrl(String baseUrl, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(LbStrUtil.toValidStr(baseUrl));
        if (params == null || params.isEmpty()) return builder.toString();
        // A base URL that already has "?" gets the new pairs joined with "&". For example,
        // "h/p?a=1" plus {b="x y"} gives "h/p?a=1&b=x+y".
        boolean first = builder.indexOf("?") < 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) continue;
            builder.append(first ? "?" : "&").append(encode(entry.getKey())).append("=")
                    .append(encode(entry.getValue() != null ? entry.getValue() : ""));
            first = false;
        }
        return builder.toString();
    }

    private static String encode(String s) {
        try {
            // UTF-8 is always supported, so the catch only keeps the compiler satisfied and
            // returns the input unchanged.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
