/*
 * Static helpers shared by the app's screens. They build a three-level region picker tree from the
 * region store, style schedule and check views, and map date-type codes ("1" year, "2" month, "3"
 * day) to formats and back. LaWebViewClient replays selected API requests through its own OkHttp
 * client, adding saved headers and stored POST bodies and using longer timeouts for the URLs
 * isSlowlyRequest lists. Other helpers load images, set cookies, get a single location fix, open
 * map navigation and build the user's QR link. Only LaWebViewClient holds state: its saved header
 * map and a POST-body map whose entries it removes as it uses them.
 */
package com.project.zz_applibrary.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.config_interceptor.AL_ServerUrlInterceptor;
import com.project.zz_applibrary.pojo.plan.LaPlanPersonPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AL_AppUtil {

    /**
     * 初始化地区列表
     *
     * @param provinceList
     * @param cityList
     * @param areaList
     */
    public static void initRegionList(Context context, List<BL_PickerPojo> provinceList, List<List<BL_PickerPojo>> cityList,
                                      List<List<List<BL_PickerPojo>>> areaList) {

        // A null context returns at once and leaves the caller's lists untouched.
        if (context == null)
            return;
        // Lists passed in are cleared and refilled in place. A null argument gets a fresh local
        // list that the caller never sees.
        if (provinceList == null) provinceList = new ArrayList<>();
        provinceList.clear();
        if (cityList == null) cityList = new ArrayList<>();
        cityList.clear();
        if (areaList == null) areaList = new ArrayList<>();
        areaList.clear();

        // Index 0 at every level is an "all" entry with an empty key, so the three lists stay
        // aligned. cityList.get(i) holds the cities of province i, and areaList.get(i).get(j)
        // holds the areas of city j in that province. The leading "all" province gets one "all"
        // city and one ["all"] area list.
        provinceList.add(new BL_PickerPojo("", "全部"));

        List<BL_PickerPojo> tempCityList = new ArrayList<>();
        tempCityList.add(new BL_PickerPojo("", "全部"));
        cityList.add(tempCityList);

        List<List<BL_PickerPojo>> list_tempAreaList = new ArrayList<>();
        List<BL_PickerPojo> tempAreaList = new ArrayList<>();
        tempAreaList.add(new BL_PickerPojo("", "全部"));
        list_tempAreaList.add(tempAreaList);
        areaList.add(list_tempAreaList);

        // Children are looked up by the parent's numeric id turned into a string, first cities by
        // province id, then areas by city id.
        List<AL_RegionPojo> tempList = AL_RegionUtil.getInstance().getProvinceData();
        for (int index = 0; index < tempList.size(); index++) {
            AL_RegionPojo provincePojo = tempList.get(index);
            // A null province is skipped at all three levels at once, which keeps the indexes
            // aligned.
            if (provincePojo != null) {

                List<BL_PickerPojo> tempList_city = new ArrayList<>();
                List<List<BL_PickerPojo>> list_tempList_area = new ArrayList<>();

                // Each province's city list starts with "all", and its list of area lists starts
                // with ["all"], so area list j belongs to city j.
                tempList_city.add(new BL_PickerPojo("", "全部"));
                List<BL_PickerPojo> tempList_area = new ArrayList<>();
                tempList_area.add(new BL_PickerPojo("", "全部"));
                list_tempList_area.add(tempList_area);

                List<AL_RegionPojo> tempList_AL_RegionPojo = AL_RegionUtil.getInstance().getRegionListByParentId("" + provincePojo.getId());
                // A province with no cities still gets its "all" city and its ["all"] area list.
                if (tempList_AL_RegionPojo != null && tempList_AL_RegionPojo.size() > 0) {
                    for (int index_city = 0; index_city < tempList_AL_RegionPojo.size(); index_city++) {
                        AL_RegionPojo cityPojo = tempList_AL_RegionPojo.get(index_city);
                        if (cityPojo != null) {

                            List<BL_PickerPojo> cityAreaList = new ArrayList<>();

                            cityAreaList.add(new BL_PickerPojo("", "全部"));
                            List<AL_RegionPojo> tempList_AL_RegionPojo_area = AL_RegionUtil.getInstance().getRegionListByParentId("" + cityPojo.getId());
                            if (tempList_AL_RegionPojo_area != null && tempList_AL_RegionPojo_area.size() > 0) {
                                for (int index_area = 0; index_area < tempList_AL_RegionPojo_area.size(); index_area++) {
                                    AL_RegionPojo areaPojo = tempList_AL_RegionPojo_area.get(index_area);
                                    if (areaPojo != null) {
                                        cityAreaList.add(new BL_PickerPojo(areaPojo.getKey(), areaPojo.getTitle()));
                                    }
                                }
                            }
                            // The city and its area list are added together, so both grow in step.
                            // For example, cities A (no areas) and B (areas x, y) give cities
                            // [all, A, B] and areas [[all], [all], [all, x, y]].
                            tempList_city.add(new BL_PickerPojo(cityPojo.getKey(), cityPojo.getTitle()));
                            list_tempList_area.add(cityAreaList);
                        }
                    }
                }

                provinceList.add(new BL_PickerPojo(provincePojo.getKey(), provincePojo.getTitle()));
                cityList.add(tempList_city);
                areaList.add(list_tempList_area);
            }
        }
    }

    /**
     * 修改检测单状态
     *
     * @param lineImage
     * @param iconImage
     * @param checkResult     为0时选中iconImage
     * @param checkValid      是否有效
     */
    public static void changeLineAreaStatus(Context context, ImageView lineImage, ImageView iconImage, int checkResult, boolean checkValid) {

        if (checkResult == 0) {
            iconImage.setSelected(true);
        } else {
            iconImage.setSelected(false);
        }

        // lineImage is hidden when the check is valid and shown when it is not.
        if (checkValid) {
            lineImage.setVisibility(View.GONE);
        } else {
            lineImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 修改每日检测状态
     *
     * @param checkTypeText
     * @param rectifyStatus
     * @param fileStatus
     * @param dayText
     * @param mItemClickListener
     * @param item
     * @param tv_day
     */
    public static void changePersonScheduleDayShow(String checkTypeText, String rectifyStatus, String fileStatus, String dayText,
                                                   ItemClickListener<LaPlanPersonPojo> mItemClickListener,
                                                   LaPlanPersonPojo item, TextView tv_day) {

        // A null view returns before anything is styled or a listener is attached.
        if (tv_day == null) {
            return;
        }

        String dayTextNew = BL_FormatUtil.getNumStrLimitOne(dayText, "");
        // The branches are checked in order, and the first match wins. rectifyStatus "0" beats
        // fileStatus "1", which beats checkTypeText "1", "2" or "3". For example, rectifyStatus
        // "0" with checkTypeText "3" gives the gray circle, not the red one.
        if (LbStrUtil.toValidStr(rectifyStatus).equals("0")) {
            tv_day.setEnabled(true);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_gray);
            tv_day.setText(dayTextNew);
        } else if (LbStrUtil.toValidStr(fileStatus).equals("1")) {
            tv_day.setEnabled(true);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_orange);
            tv_day.setText(dayTextNew);
        } else if (LbStrUtil.toValidStr(checkTypeText).equals("1")) {
            tv_day.setEnabled(true);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_red_green);
            tv_day.setText(dayTextNew);
        } else if (LbStrUtil.toValidStr(checkTypeText).equals("2")) {
            tv_day.setEnabled(true);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_green_red);
            tv_day.setText(dayTextNew);
        } else if (LbStrUtil.toValidStr(checkTypeText).equals("3")) {
            tv_day.setEnabled(true);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_red);
            tv_day.setText(dayTextNew);
        } else {
            // Any other combination disables the view and clears its text, so the day number is
            // shown only in the enabled states.
            tv_day.setEnabled(false);
            tv_day.setBackgroundResource(R.mipmap.al_circle_all_green);
            tv_day.setText("");
        }

        // When mItemClickListener is null, the view keeps whatever click listener it had before. A
        // listener set on a disabled view is not called on click.
        if (mItemClickListener != null) {
            tv_day.setOnClickListener(view -> {
                mItemClickListener.onClick(view, item);
            });
        }
    }

    /**
     * 检测计划日期显示修改
     *
     * @param context
     * @param date
     * @param maxDate
     * @param minDate
     * @param tvTitle_weekDay：星期
     * @param tvTitle_day：日期
     */
    public static void changePersonScheduleTitleShow(Context context, Date date, Date maxDate, Date minDate,
                                                     TextView tvTitle_weekDay, TextView tvTitle_day) {
        // If any argument is null, the method returns without changing either view.
        if (context == null || date == null || maxDate == null || minDate == null || tvTitle_weekDay == null || tvTitle_day == null)
            return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Only the day of the month is shown; the 7th of any month shows "7".
        tvTitle_day.setText("" + calendar.get(Calendar.DAY_OF_MONTH));

        // A date equal to minDate under compareTwoDays gets the blue background with white text.
        // Other dates get a transparent background, and their comparison with maxDate picks the
        // color: a positive result gives gray, anything else black.
        long daysToMinDate = BL_DateUtil.compareTwoDays(date, minDate);
        if (daysToMinDate == 0) {
            tvTitle_day.setBackgroundResource(R.drawable.bl_in_blue);
            tvTitle_day.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_white));
            tvTitle_weekDay.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        } else {
            tvTitle_day.setBackgroundResource(R.drawable.bl_in_transparent);
            long daysToMaxDate = BL_DateUtil.compareTwoDays(date, maxDate);
            if (daysToMaxDate > 0) {
                tvTitle_day.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
                tvTitle_weekDay.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
            } else {
                tvTitle_day.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
                tvTitle_weekDay.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
            }
        }
    }

    /**
     * 获取可选择的日期类型
     *
     * @param dateTypeTips
     * @return
     */
    public static boolean getDateChooseYear(String dateTypeTips) {
        // 年份始终可选
        return true;
    }

    /**
     * 获取可选择的日期类型
     *
     * @param dateTypeTips
     * @return
     */
    public static boolean getDateChooseMonth(String dateTypeTips) {
        // Month is selectable unless the code is "1" (year only).
        boolean isDateTypeChoose = true;

        if (BL_StringUtil.toValidString(dateTypeTips).equals("1")) {
            isDateTypeChoose = false;
        }

        return isDateTypeChoose;
    }

    /**
     * 获取可选择的日期类型
     *
     * @param dateTypeTips
     * @return
     */
    public static boolean getDateChooseDay(String dateTypeTips) {
        // Day is selectable unless the code is "1" or "2". "3", an empty code or any unknown code
        // all give true.
        boolean isDateTypeChoose = true;

        if (BL_StringUtil.toValidString(dateTypeTips).equals("1")
                || BL_StringUtil.toValidString(dateTypeTips).equals("2")) {
            isDateTypeChoose = false;
        }

        return isDateTypeChoose;
    }

    /**
     * 根据日期类型，返回显示名
     *
     * @param dateTypeTips
     * @return
     */
    public static final String getDateShowFormat(String dateTypeTips) {
        // "1" maps to yyyy and "2" to yyyy-MM. "3" and every other value, including an empty one,
        // fall through to yyyy-MM-dd.
        String dateTypeShowFormat = LbStrUtil.toValidStr(dateTypeTips).equals("1") ?
                "yyyy" : LbStrUtil.toValidStr(dateTypeTips).equals("2") ?
                "yyyy-MM" : LbStrUtil.toValidStr(dateTypeTips).equals("3") ?
                "yyyy-MM-dd" : "yyyy-MM-dd";

        return dateTypeShowFormat;
    }

    /**
     * 获取时间格式类型
     *
     * @param dateTips
     * @return
     */
    public static final String getDateFormatTypeTips(String dateTips) {
        // "yyyy", "yyyy-MM", "yyyy-MM-dd"
        String dateFormatTypeTips = LbStrUtil.toValidStr(dateTips).equals("1") ?
                "yyyy" : LbStrUtil.toValidStr(dateTips).equals("2") ?
                "yyyy-MM" : LbStrUtil.toValidStr(dateTips).equals("3") ?
                "yyyy-MM-dd" : "";

        // Unlike getDateShowFormat, an unrecognised code gives an empty string instead of
        // yyyy-MM-dd.
        return dateFormatTypeTips;
    }

    /**
     * 获取时间格式类型
     *
     * @param dateTime
     * @return
     */
    public static final String getDateFormatType(String dateTime) {

        // A blank input has no type and returns an empty string.
        if (LbStrUtil.isBlank(dateTime))
            return "";

        // Patterns are tried from the most specific to the least: full date, then year-month, then
        // year. Each level accepts both the Chinese-unit form and the dash form, so "yyyy-MM" text
        // fails the day patterns and returns "2". The codes match the ones the format helpers
        // above read.
        if (LbDateUtil.isDate(dateTime, "yyyy年MM月dd日") ||
                LbDateUtil.isDate(dateTime, "yyyy-MM-dd")) {
            return "3";
        } else if (LbDateUtil.isDate(dateTime, "yyyy年MM月") ||
                LbDateUtil.isDate(dateTime, "yyyy-MM")) {
            return "2";
        } else if (LbDateUtil.isDate(dateTime, "yyyy年") ||
                LbDateUtil.isDate(dateTime, "yyyy")) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * Shows a progress bar while pages load. API calls to the configured base host are fetched
     * through OkHttp, so the saved headers and POST bodies are applied to them.
     */
    public static class LaWebViewClient extends WebViewClient {
        private final ProgressBar progressbar;
        private final Map<String, String> mHeaders;// 保存的请求头
        private final Map<String, String> urlPostData;// 处理的POST请求的数据，因为这里解析后，会把POST请求，变成GET请求，所以可能会遗漏一些值，如果是POST请求那么就从urlPostData取以获得相同的数据

        public LaWebViewClient(ProgressBar progressbar, Map<String, String> mHeaders) {
            this(progressbar, mHeaders, null);
        }

        public LaWebViewClient(ProgressBar progressbar, Map<String, String> mHeaders, Map<String, String> urlPostData) {
            this.progressbar = progressbar;
            this.mHeaders = mHeaders;
            this.urlPostData = urlPostData;
        }

        @Override
        public void onPageStarted(WebView webView, String method, Bitmap bitmap) {
            // The progress bar is optional; when it is null, only the superclass callback runs.
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(0);
            }
            super.onPageStarted(webView, method, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The bar is hidden and reset to 0 both on finish and on error, so a failed load does
            // not leave it showing.
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
                progressbar.setProgress(0);
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest method, WebResourceError webResourceError) {
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
                progressbar.setProgress(0);
            }
            super.onReceivedError(webView, method, webResourceError);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // The string-URL overload always passes through; only the request-object overload
            // below reroutes calls.
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String uri = request.getUrl().toString();
            System.out.println("页面请求：" + uri + ",method=" + request.getMethod());

            // A request is rerouted only when all three hold: its host matches the base URL host
            // (case-insensitively), its URL contains "/api/elev-", and it is not the token
            // endpoint. The token endpoint and all other traffic use the WebView's own loading.
            if (isBaseUrlHost(request.getUrl()) && uri.contains("/api/elev-") && !uri.contains("/api/elev-auth/token")) {
                Map<String, String> requestHeadersOld = request.getRequestHeaders();
                if (mHeaders != null) {
                    // putAll overwrites any request header that has the same name as a saved
                    // header.
                    requestHeadersOld.putAll(mHeaders);// 把之前的值，全部保存一下
                }
                // Returning a response replaces the WebView's own fetch. A null result from
                // getNewResponse lets the WebView load the request itself.
                return getNewResponse(request.getMethod(), request.getUrl().toString(), request.getRequestHeaders());
            } else {
                return super.shouldInterceptRequest(view, request);
            }
        }

        // 在进行重定向或者点击页面链接会调用
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest method) {
            // A null request returns false, which lets the WebView handle navigation as usual.
            if (method == null) {
                return false;
            }

            //获取点击的超链接，并在当前WebView中加载
            view.loadUrl(BL_StringUtil.toValidString(method.getUrl().toString()));
            // Returning true marks the navigation as handled here, and every link or redirect is
            // loaded into this same view.
            return true;
        }


        /**
         * Only the hosts are compared; scheme, port and path are ignored. A null URI, a null base
         * URL or a base URL with no host gives false.
         */
        public static boolean isBaseUrlHost(Uri requestUri) {
            String baseUrl = LaConfig.getBaseUrl();
            if (requestUri == null || baseUrl == null) {
                return false;
            }
            String baseHost = Uri.parse(baseUrl.trim()).getHost();
            return baseHost != null && baseHost.equalsIgnoreCase(requestUri.getHost());
        }

        private WebResourceResponse getNewResponse(String method, String url, Map<String, String> headers) {
            try {

                // A new client is built for each intercepted request so each can have its own
                // timeouts.
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

                // The default timeout is 15 seconds, 300 for URLs that isSlowlyRequest lists and
                // 60 for the video-save call. isSlowlyRequest is checked first, so a URL matching
                // both gets 300.
                int time = 15;
                if (AL_AppUtil.isSlowlyRequest(url)) {// 如果是缓慢的请求

                    time = 5 * 60;// 设置为5分钟的超时
                } else if (url.contains("api/elev-check/checkLog/video/save")) {// 如果是保存视频

                    time = 1 * 60;// 因为要把视频上传到远程文件服务器，所以时间短的话可能超时
                }
                okHttpClientBuilder.connectTimeout(time, TimeUnit.SECONDS);// 这个是连接失败的时间
                okHttpClientBuilder.writeTimeout(time, TimeUnit.SECONDS);
                okHttpClientBuilder.readTimeout(time, TimeUnit.SECONDS);
                okHttpClientBuilder.addInterceptor(new AL_ServerUrlInterceptor());

                OkHttpClient client = okHttpClientBuilder.build();
                Request.Builder requestBuild = new Request.Builder()
                        .url(url.trim())
                        .addHeader("abc", "zhe-shi-wo-tian-jia-de");// optional header 这个可以随便写

                // The original headers are added after the fixed one. addHeader appends rather
                // than replaces, so a name can appear more than once.
                for (String key : headers.keySet()) {// 添加原来的请求头信息
                    requestBuild.addHeader(key, headers.get(key));
                }

                // The POST-body key runs from the first "/api" to the end of the URL, query
                // included: ".../api/elev-x/save?id=1" gives "/api/elev-x/save?id=1". Intercepted
                // URLs always contain "/api/elev-", so indexOf finds a position.
                String key = url.substring(url.indexOf("/api"));
                if (method.equalsIgnoreCase("post") && urlPostData.get(key) != null) {// post请求

                    final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    requestBuild.post(RequestBody.create(JSON, urlPostData.get(key)));

                    System.out.println("POST DATA=" + urlPostData.get(key));// 调试用
                    // The stored body is used once. A later request with the same key has no body,
                    // and the builder then sends it as a GET.
                    urlPostData.remove(key);
                }
                Request newRequest = requestBuild.build();
                Response okHttpResponse = client.newCall(newRequest).execute();
                // The body may report no content type, so the header lookup falls back to the
                // major type only (such as "application") or to an empty string.
                MediaType contentType = okHttpResponse.body().contentType();
                String mimeType = okHttpResponse.header("Content-Type", contentType != null ? contentType.type() : "");
                // The charset part is removed without regard to case.
                // "application/json;charset=UTF-8" becomes "application/json;", and the semicolon
                // step below turns it into "application/json".
                if (mimeType.toLowerCase().contains("charset=utf-8")) {// 如果mimeType包含了这个那么这个请求就会失败
                    mimeType = mimeType.replaceAll("(?i)charset=utf-8", "");// 替换类，忽略大小写的替换，替换成一个空的字符串
                }
                if (mimeType.contains(";")) {// 如果还包含了;，那么就去掉
                    mimeType = mimeType.replaceAll(";", "");
                    mimeType = mimeType.trim();
                }
                // The encoding comes from the Content-Encoding header, or "utf-8" when that header
                // is absent. The response body stream is handed to the WebView still open, for it
                // to read.
                WebResourceResponse newResponse = new WebResourceResponse(
                        mimeType,                          //Mine type
                        okHttpResponse.header("Content-Encoding", "utf-8"),//encoding
                        okHttpResponse.body().byteStream());//Input stream

                return newResponse;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 是否是缓慢的请求
     *
     * @param url
     * @return
     */
    public static boolean isSlowlyRequest(String url) {

        // A blank URL is never treated as slow.
        if (LbStrUtil.isBlank(url))
            return false;

        // Every check is a substring match anywhere in the URL, query included. Paired checks need
        // both fragments: ".../api/elev-file/download/file?id=1" returns true.
        if (url.contains("api/elev-file") && url.contains("download/file")) {
            return true;
        }
        if (url.contains("api/elev-file") && url.contains("file/upload")) {
            return true;
        }
        if (url.contains("api/elev-file") && url.contains("fileUpload/generate")) {
            return true;
        }
        if (url.contains("chatapi/ocr/chat")) {
            return true;
        }

        if (url.contains("api/elev-market/app/checkDocAssign/checkByExecutionPlan")) {
            return true;
        }
        if (url.contains("api/elev-check/checkReport/getReportByCheckDocId")) {
            return true;
        }
        if (url.contains("api/elev-check/checkReport/getReportByCheckDocIdAndCheckDeviceIds")) {
            return true;
        }
        if (url.contains("api/elev-check/checkLog/getCheckLogByCheckDocId")) {
            return true;
        }
        if (url.contains("api/elev-check/checkLog/getCheckLogByCheckDocIdAndCheckDeviceIds")) {
            return true;
        }


        if (url.contains("api/elev-check/checkReport/create")) {
            return true;
        }
        if (url.contains("api/elev-market/checkDocMng/save")) {
            return true;
        }
        if (url.contains("api/elev-file/download/downloadContract")) {
            return true;
        }
        if (url.contains("api/elev-file/download/fetchScReport")) {
            return true;
        }
        if (url.contains("api/elev-pay/unifiedPayment/downloadContract")) {
            return true;
        }
        if (url.contains("api/elev-market/invoiceApply/submit")) {// 开票
            return true;
        }
        if (url.contains("api/elev-statement/app/statistics/markerList")) {// 标识
            return true;
        }
        if (url.contains("api/elev-statement/app/statistics/checkList")) {// 检测
            return true;
        }
        if (url.contains("api/elev-statement/app/statistics/thoroughList")) {// 除险（维修）
            return true;
        }
        if (url.contains("api/elev-market/app/checkDocAssign/assign")) {// 指派
            return true;
        }
        if (url.contains("api/elev-market/checkDocAssign/assignBatch")) {// 批量指派
            return true;
        }

        if (url.contains("api/elev-market/checkDocMng") && url.contains("appDetail")) {// 各种检测/维修单
            return true;
        }
        if (url.contains("api/elev-check/checkPlan") && url.contains("startCheck")) {
            return true;
        }
        if (url.contains("api/elev-check/checkPlan") && url.contains("finishCheck")) {
            return true;
        }
        if (url.contains("api/elev-check/checkPlan") && url.contains("saveCheckBackUpInfoAndStartReform")) {
            return true;
        }
        // Every other URL gets the 15-second default in getNewResponse.
        return false;
    }

    public static void startGoToNextActivityAnim(Activity context) {
    }

    public static void startGoToLastActivityAnim(Activity context) {
    }


    /**
     * 创建图片
     *
     * @param imageUrl
     * @return
     */
    public static Observable<Drawable> loadImageFromWebOperations(String imageUrl) {

        // The returned Observable emits one drawable, and because of subscribeOn the download and
        // decoding run on the io scheduler.
        return Observable.just(imageUrl)
                .map(urlInt -> {
                    InputStream is = null;
                    try {
                        // Fetched through the server address setting (app.server.url) like the app's HTTP client
                        is = new OkHttpClient.Builder().addInterceptor(new AL_ServerUrlInterceptor()).build().newCall(new Request.Builder().url(urlInt).build()).execute().body().byteStream();
                        return Drawable.createFromStream(is, "my_qr_name");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        // The stream is closed in finally after decoding, whether decoding
                        // succeeded or threw.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 删除文件夹
     *
     * @param posUrl
     */
    public static void deleteDir(String posUrl) {
        // posUrl is appended as given, so it must start with a path separator: "/app/cache"
        // becomes the external storage root followed by "/app/cache".
        AL_FileUtil.deleteDir(Environment.getExternalStorageDirectory().getAbsolutePath() + posUrl);//先获取外部存储根目录，再拼接上传递过来的路径
    }

    /**
     * 设置Cookie
     *
     * @param context    上下文
     * @param url        Cookie对应的地址
     * @param cookieList Cookie列表
     */
    public static void setCookie(Context context, String url, List<String> cookieList) {

        // A null context, a blank URL or an empty list returns without touching any cookies.
        if (context == null || !BL_StringUtil.isValidString(url)
                || cookieList == null || cookieList.size() <= 0) {
            return;
        }

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing cookies are removed first, so the list replaces the previous cookies
        // instead of adding to them. Each string is then set against the same URL.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        for (int index = 0; index < cookieList.size(); index++) {
            cookieManager.setCookie(url, BL_StringUtil.toValidString(cookieList.get(index)));
        }

        // sync pushes the new cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 启动位置服务
     *
     * @param listener
     */
    @SuppressLint("MissingPermission")
    public static void startGetLocation(Activity context, BDAbstractLocationListener listener) {

        LocationClientOption mLocOption = new LocationClientOption();
        // 高精度定位模式
        mLocOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回国测局坐标
        mLocOption.setCoorType("gcj02");
        // 0代表单次定位
        mLocOption.setScanSpan(0);
        mLocOption.setOpenGps(true);
        mLocOption.setIgnoreKillProcess(false);
        // 需要地址信息
        mLocOption.setIsNeedAddress(true);
        mLocOption.setEnableSimulateGps(false);
        mLocOption.setNeedNewVersionRgc(true);
        // The application context is used so the location client does not hold on to the Activity.
        LocationClient client = new LocationClient(context.getApplicationContext());
        client.setLocOption(mLocOption);
        // 注册定位监听
        client.registerLocationListener(listener);
        // 开启定位
        client.start();
    }

    /**
     * 通过geo地址打开导航软件
     *
     * @param context
     * @param type    缩放级别
     * @param address 地址
     */
    public static void navigation(Activity context, int type, String address) {
        // A null or empty address shows a toast and opens nothing.
        if (address == null || address.equals("")) {
            Toast.makeText(context, "地址信息缺失", Toast.LENGTH_SHORT).show();
        } else {
            // Coordinates stay 0,0, so the destination comes only from the q= text. For type 10
            // and address "X" the URI is "geo:0,0?z=10&q=X".
            int longitude = 0;
            int latitude = 0;
            StringBuffer stringBuffer = new StringBuffer()
                    .append("geo:")
                    .append(longitude)
                    .append(",")
                    .append(latitude)
                    .append("?")
                    .append("z=")
                    .append(type)
                    .append("&")
                    .append("q=")
                    .append(address);
            // When no installed app handles the geo URI, startActivity throws, and the catch shows
            // the "no navigation app" toast instead.
            try {
                Uri mUri = Uri.parse(stringBuffer.toString());
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                context.startActivity(mIntent);
            } catch (Exception e) {
                Toast.makeText(context, "未安装导航软件，请下载", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取二维码图片
     *
     * @return
     */
    public static String getMineQrcodeUrl(Context mContext) {

        // The tenant id and user code of the stored user are inserted into the query with %s.
        // String.format writes a null value as "null".
        AL_UserPojo mItem = AL_UserUtil.getInstance().getUserPojo(mContext);

        return LaConfig.getBaseUrl() + String.format("/api/elev-market/skip-auth/mini/getMyQr?tenantId=%s&code=%s", mItem.getTenantId(), mItem.getCode());

    }
}
