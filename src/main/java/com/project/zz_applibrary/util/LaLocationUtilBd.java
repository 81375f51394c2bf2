/*
 * Fetches the device location through the Baidu location SDK and keeps the last usable fix in
 * static fields that every entry point shares. getLocationAsync and getLocationSync first return
 * the cached fix while it is within VALID_SECOND. Otherwise they check the location permission,
 * build a one-shot LocationClient through getLocationClient and refresh the cache on a usable fix.
 * getLocationSync blocks its caller by polling until the SDK answers or GET_TIME_LIMIT passes.
 * getLocationCb runs it on a new thread and delivers the outcome on the Android main thread.
 */
package com.project.zz_applibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * @Package: com.project.zz_applibrary.util
 * @Description: location工具类(百度地图)
 */
public class LaLocationUtilBd {

    /**
     * Upper bound for the polling loop in getLocationSync, compared against the compareTwoSecond
     * result between now and the request's start time.
     */
    private static final int GET_TIME_LIMIT = 10;
    /**
     * Cache lifetime checked by isLastLocationValid: 10 * 60 = 600, compared against
     * compareTwoSecond between now and mLastGetLocationTime.
     */
    private static final int VALID_SECOND = 10 * 60;
    /**
     * Epoch millis of the last usable fix; 0 means none yet. It is written together with
     * mLastLocationPojo, and only inside the location callbacks.
     */
    private static long mLastGetLocationTime = 0;
    private static AL_LocationPojo mLastLocationPojo = null;

    /**
     * Returns null when nothing is usable: a null fix, or one whose latitude and longitude are
     * both negative (one negative coordinate alone passes). A missing address object yields an
     * empty address string rather than null.
     */
    private static AL_LocationPojo convertLocationPojo(BDLocation bdLocation) {
        if (bdLocation == null) {
            return null;
        } else {
            if (bdLocation.getLatitude() < 0 && bdLocation.getLongitude() < 0) {
                return null;
            }
        }
        AL_LocationPojo locationPojo = new AL_LocationPojo();
        locationPojo.setLatitude(bdLocation.getLatitude());
        locationPojo.setLongitude(bdLocation.getLongitude());
        locationPojo.setAddressStr(bdLocation.getAddress() != null ? bdLocation.getAddress().address : "");
        return locationPojo;
    }

    /**
     * 异步获取位置信息
     *
     * @param sucCb 成功回调(位置信息)
     * @param errCb 失败回调
     */
    @SuppressLint("MissingPermission")
    public static void getLocationAsync(LbConsumer<AL_LocationPojo> sucCb, LbConsumer<Throwable> errCb) {
        // A fresh cached fix is returned before the context and permission checks, so callers get
        // it even if the permission is no longer granted.
        if(isLastLocationValid()) {
            if(sucCb != null) {
                sucCb.onAccept(mLastLocationPojo);
            }
            return;
        }

        Context context = BL_Application.getApplication().getApplicationContext();
        // With a null context or a null success callback nothing happens at all, and errCb is not
        // called either.
        if(context != null && sucCb != null) {
            if(!isPermissionValid()) {
                if(errCb != null) {
                    errCb.onAccept(new Throwable("尚未获取对应的定位权限..."));
                }
                return;
            }

            // start() sends the request; the listener built in getLocationClient calls this lambda
            // once and then stops the client.
            getLocationClient(context, location->{
                AL_LocationPojo locationPojo = convertLocationPojo(location);
                if(locationPojo == null) {
                    if(errCb != null) {
                        errCb.onAccept(new Throwable("未获取到对应的位置信息"));
                    }
                    return;
                }
                // The cache is refreshed only on a usable fix, so a failed request leaves the
                // earlier entry and its timestamp untouched.
                mLastLocationPojo = locationPojo;
                mLastGetLocationTime = System.currentTimeMillis();
                if(sucCb != null) {
                    sucCb.onAccept(locationPojo);
                }
            }).start();
        }
    }

    /**
     * Wraps the blocking getLocationSync. The flatMap runs on a fresh thread and turns a success
     * with data into an emitted pojo. Anything else becomes an error carrying the result's
     * message, or a default text. observeOn moves both callbacks to the main thread.
     */
    public static void getLocationCb(LbConsumer<AL_LocationPojo> sucCb, LbConsumer<Throwable> errCb) {
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> {
                    LbResultPojo<AL_LocationPojo> resultPojo = getLocationSync();
                    if (resultPojo != null && resultPojo.isSuccess()) {
                        if (resultPojo.getData() == null) {
                            // A successful result without data is still reported as an error.
                            return Observable.<AL_LocationPojo>error(new Throwable("未获取到对应的位置信息"));
                        }
                        return Observable.just((AL_LocationPojo) resultPojo.getData());
                    }
                    return Observable.<AL_LocationPojo>error(new Throwable(resultPojo != null && LbStrUtil.isNotBlank(resultPojo.getMsg()) ? resultPojo.getMsg() : "获取位置信息失败"));
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        locationPojo -> {
                            if (sucCb != null) {
                                sucCb.onAccept(locationPojo);
                            }
                        },
                        e -> {
                            if (errCb != null) {
                                errCb.onAccept(e);
                            }
                        }
                );
    }

    /**
     * 获取定位客户端
     *
     * @param callback 回调
     */
    private static LocationClient getLocationClient(Context context, LbConsumer<BDLocation> callback){
        // A new option set and client are created for every request; nothing is kept in the class
        // between calls.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        option.setCoorType("gcj02");

        //可选，设置是否打开GPS
        option.setOpenGps(true);

        //可选，杀死进程后继续定位
        option.setIgnoreKillProcess(false);

        //可以设置是否使用模拟gps
        option.setEnableSimulateGps(false);

        //可选，设置是否需要地址
        option.setIsNeedAddress(true);

        //设置获取具体位置
        option.setNeedNewVersionRgc(true);

        //可选，设置发起定位请求的间隔, 时间单位ms
        option.setScanSpan(0);

        LocationClient client = new LocationClient(context);
        client.setLocOption(option);

        // Stopping the client right after the first delivery, together with a scan span of 0,
        // makes each client report a single fix.
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if(callback != null) {
                    callback.onAccept(bdLocation);
                }
                client.stop();
            }
        });
        return client;
    }

    /**
     * 同步执行获取位置信息
     *
     * @return 返回值
     */
    @SuppressLint("MissingPermission")
    public static LbResultPojo<AL_LocationPojo> getLocationSync() {
        // Same cache short-circuit as getLocationAsync; the result wraps the shared cached pojo
        // itself.
        if(isLastLocationValid()) {
            return new LbResultPojo<>(true, "获取成功", mLastLocationPojo);
        }

        Context context = BL_Application.getApplication().getApplicationContext();
        if(context == null) {
            return new LbResultPojo<>(false, "上下文Context为null");
        }
        if(!isPermissionValid()) {
            return new LbResultPojo<>(false, "定位权限未授予");
        }

        // Start time for the timeout check in the polling loop below.
        long startTime = System.currentTimeMillis();
        // One-element array so the callback lambda can set a flag that the waiting loop reads; a
        // plain local would have to be effectively final.
        boolean[] reqResult = new boolean[] { false };
        // Pre-filled with failure, so a timeout or an unusable fix returns this message. The
        // callback fills it in place on success.
        LbResultPojo<AL_LocationPojo> lastResultPojo = new LbResultPojo<>(false, "未获取到对应的位置信息");

        getLocationClient(context, location -> {
            AL_LocationPojo locationPojo = convertLocationPojo(location);
            if(locationPojo != null) {
                mLastLocationPojo = locationPojo;
                mLastGetLocationTime = System.currentTimeMillis();
                lastResultPojo.setSuccess(true);
                lastResultPojo.setMsg("获取成功");
                lastResultPojo.setData(locationPojo);
            }
            // Set even when the fix is unusable, so the wait ends as soon as the SDK answers.
            reqResult[0] = true;
        }).start();

        // Blocks the calling thread in 200 ms sleeps. At least one sleep always happens, so even
        // an instant answer costs 200 ms; not for use on the main thread.
        do {
            BL_AppUtil.sleep(200L);
        } while (BL_DateUtil.compareTwoSecond(new Date(), new Date(startTime)) <= GET_TIME_LIMIT && !reqResult[0]);
        return lastResultPojo;
    }

    /**
     * Valid only when a fix exists, its timestamp is positive, and compareTwoSecond from then to
     * now is at most VALID_SECOND.
     */
    private static boolean isLastLocationValid() {
        if(mLastLocationPojo == null) {
            return false;
        }
        if(mLastGetLocationTime <= 0) {
            return false;
        }
        return BL_DateUtil.compareTwoSecond(new Date(), new Date(mLastGetLocationTime)) <= VALID_SECOND;
    }

    /**
     * Delegates to LbPmUtil's check for the PM_LOCATION permission group.
     */
    private static boolean isPermissionValid() {
        return LbPmUtil.checkPm(LbPmUtil.PM_LOCATION);
    }
}
