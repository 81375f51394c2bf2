/*
 * Asks the server, through the Retrofit service ApiServiceComm, for the newest version record of
 * an app, and uses needUpdate to decide whether that record is newer than the version being
 * compared. The two callback methods run the request on a new thread and hand results back on the
 * Android main thread. They report either the newer record or null through onSuccess, and any
 * failure through onError. The Observable method turns the same answer into a stream for a login
 * flow, where a needed update becomes a LoginException. All three methods share needUpdate, and
 * the class keeps no state besides the lazily built singleton.
 */
package com.project.bmp_z_comm.util;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.exception.LoginException;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * apk版本工具类
 */
public class ApkVersionUtil {

    /**
     * 移动端
     */
    public static final String APK_TYPE_MOBILE = "1";
    /**
     * HAT
     */
    public static final String APK_TYPE_HAT = "2";

    /**
     * Singleton instance; it is volatile so that the double-checked locking in getInstance sees a
     * fully built object from other threads.
     */
    private static volatile ApkVersionUtil mApkVersionUtil;

    /**
     * Checks once without the lock for the fast path and again inside it, so two racing threads
     * cannot both create an instance.
     */
    public static ApkVersionUtil getInstance() {
        if (mApkVersionUtil == null) {
            synchronized (ApkVersionUtil.class) {
                if (mApkVersionUtil == null) {
                    mApkVersionUtil = new ApkVersionUtil();
                }
            }
        }
        return mApkVersionUtil;
    }

    /**
     * 获取HAT应用最新版本信息
     *
     * @param productCode 产品编码
     * @param appCode     APP编码
     * @param apkVersion  底包版本
     * @param forQuery    系统内部使用否/(是->页面点击,需返回null和msg提示)
     * @param onSuccess
     * @param onError
     */
    public static final void getNewestVersionInfoHat(String productCode, String appCode, String apkVersion, boolean forQuery,
                                                     LbConsumer<AL_VersionInfoPojo> onSuccess, LbConsumer<Throwable> onError) {
        // Both callbacks are required; if either is null, the method returns before any request is
        // made, so nothing is reported.
        if (onSuccess == null || onError == null) {
            return;
        }
        // Sends the HAT type with the caller's base package version and maps forQuery to 1 or 0;
        // the work runs on a new thread and the callbacks run on the main thread.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).getNewestVersionInfo(ApkVersionUtil.APK_TYPE_HAT, productCode, appCode, apkVersion, forQuery ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (AL_NormalPojoResult<AL_VersionInfoPojo> result) -> {
                            if (result != null && result.isSuccess()) {
                                // A successful reply without data is reported as success with
                                // null, the same outcome as when no update is needed.
                                if (result.getData() == null) {
                                    onSuccess.onAccept(null);
                                    return;
                                }

                                // Compares against the caller's apkVersion, not the installed
                                // app's version, so onSuccess gets the record only when the server
                                // version is higher.
                                if (needUpdate(result.getData().getVersion(), apkVersion)) {
                                    onSuccess.onAccept(result.getData());
                                } else {
                                    onSuccess.onAccept(null);
                                }
                            } else {
                                // The short-circuit keeps getMsg from being called on a null
                                // result; a null reply or a blank message falls back to a fixed
                                // text.
                                onError.onAccept(new Throwable(result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? "获取版本信息失败" : result.getMsg()));
                            }
                        },
                        (Throwable throwable) -> {
                            // Transport and parsing errors from the request are passed on
                            // unchanged.
                            onError.onAccept(throwable);
                        });
    }

    /**
     * 获取移动端app最新版本信息
     *
     * @param productCode 产品编码
     * @param appCode     APP编码
     * @param forQuery    系统内部使用否/(是->页面点击,需返回null和msg提示)
     * @param onSuccess
     * @param onError
     */
    public static final void getNewestVersionInfoMobile(String productCode, String appCode, boolean forQuery,
                                                        LbConsumer<AL_VersionInfoPojo> onSuccess, LbConsumer<Throwable> onError) {
        if (onSuccess == null || onError == null) {
            return;
        }
        // Same flow as the HAT method, but it sends the mobile type and the installed app's
        // version name from BL_AppUtil.
        ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).getNewestVersionInfo(ApkVersionUtil.APK_TYPE_MOBILE, productCode, appCode, BL_AppUtil.getVersionName(), forQuery ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (AL_NormalPojoResult<AL_VersionInfoPojo> result) -> {
                            if (result != null && result.isSuccess()) {
                                if (result.getData() == null) {
                                    onSuccess.onAccept(null);
                                    return;
                                }

                                // The installed version name is read again here, when the reply
                                // arrives, and compared with the server's version.
                                if (needUpdate(result.getData().getVersion(), BL_AppUtil.getVersionName())) {
                                    onSuccess.onAccept(result.getData());
                                } else {
                                    onSuccess.onAccept(null);
                                }
                            } else {
                                onError.onAccept(new Throwable(result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? "获取版本信息失败" : result.getMsg()));
                            }
                        },
                        (Throwable throwable) -> {
                            onError.onAccept(throwable);
                        });
    }

    /**
     * 获取最新版本信息并进行登录检测
     *
     * @param productCode 产品编码
     * @param appCode     APP编码
     */
    public static final Observable<LbResultPojo> getNewestVersionLoginCheckRequestMobile(String productCode, String appCode) {
        // Unlike the callback methods, nothing is sent until the caller subscribes, and the query
        // flag is fixed at 1. There is no observeOn, so items reach the subscriber on the new
        // thread unless the caller switches schedulers.
        return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).getNewestVersionInfo(ApkVersionUtil.APK_TYPE_MOBILE, productCode, appCode, BL_AppUtil.getVersionName(), 1)
                .subscribeOn(Schedulers.newThread())
                .flatMap(
                        (AL_NormalPojoResult<AL_VersionInfoPojo> result) -> {
                            if (result != null && result.isSuccess()) {
                                if (result.getData() == null) {
                                    return Observable.just(new LbResultPojo(true));
                                }

                                if (needUpdate(result.getData().getVersion(), BL_AppUtil.getVersionName())) {
                                    // A needed update stops the stream with a LoginException
                                    // carrying ERROR_CODE_MUST_APP_UPDATE and the version record,
                                    // so a login chain can halt and offer the update.
                                    return Observable.error(new LoginException(LoginException.ERROR_CODE_MUST_APP_UPDATE, "发现新版本的APP,需要更新").setData(result.getData()));
                                } else {
                                    return Observable.just(new LbResultPojo(true));
                                }
                            } else {
                                // An unsuccessful or null reply becomes a LoginException with the
                                // default code and a message from string resources; errors from
                                // the request itself pass through flatMap untouched.
                                return Observable.error(new LoginException(LoginException.ERROR_CODE_DEFAULT, BL_StringUtil.getResString(R.string.bmp_comm_get_version_info_error)));
                            }
                        });
    }

    /**
     * 根据版本号比较，检查是否需要更新
     *
     * @param remoteVersion
     * @param localVersion
     * @return true:需要更新
     */
    public static final boolean needUpdate(String remoteVersion, String localVersion) {
        // Both inputs go through BL_StringUtil.toValidString before being split on dots.
        remoteVersion = BL_StringUtil.toValidString(remoteVersion);
        localVersion = BL_StringUtil.toValidString(localVersion);
        String[] versionArray1 = remoteVersion.split("\\.");
        String[] versionArray2 = localVersion.split("\\.");

        //只比较前三个版本号
        int compareTimes = Math.min(Math.max(versionArray1.length, versionArray2.length), 3);
        // Loops over the longer segment count, capped at three, so a fourth segment never matters:
        // with segments parsing to 1,2,3,5 against 1,2,3,4, all three compared pairs match and the
        // result is false.
        for (int i = 0; i < compareTimes; i++) {
            // A side with fewer segments counts its missing ones as 0, so 1.2 against 1.2.0
            // compares as equal.
            int remoteVerCode = i < versionArray1.length ? LbStrUtil.getIntFromStr(versionArray1[i]) : 0;
            int verCode = i < versionArray2.length ? LbStrUtil.getIntFromStr(versionArray2[i]) : 0;
            if (remoteVerCode == verCode) {
                continue;
                //判断服务器端的版本过高
            } else {
                // The first differing segment decides the result. Remote 1.2.10 against local
                // 1.2.9 matches twice, then 10 beats 9 and the method returns true. A lower remote
                // segment returns false even if later segments are higher, and if every compared
                // segment matches, the method ends with false.
                return verCode < remoteVerCode ? true : false;
            }
        }

        //返回为不需要更新
        return false;
    }
}
