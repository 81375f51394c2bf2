/*
 * Static helpers that drive a connected Bluetooth video device, helmet or PIT, through a
 * BlueClientComm, and keep some related local state. Each public device operation merges a private
 * request Observable with a timeout Observable; firstOrError keeps whichever emits first, and the
 * outcome reaches a success or error consumer on the Android main thread. Each request runs on a
 * new thread, reads getConfig, and refuses to act when the device is disconnected, below its
 * forced-upgrade version, recording, uploading or too old for the feature. It then sends one
 * command and polls getConfig at fixed intervals until the device reflects the change or the
 * retries run out. Wi-Fi transfers first get a WifiClient keyed by the client's Bluetooth MAC,
 * while the query helpers read the client's cached lastValidBlueConfig, SharedPreferences keys,
 * location state and device activities.
 */
package com.project.bmp_z_comm.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import app.hat.device.HatDeviceUtil;

import cloud.syrovan.iot.hat.blue.dto.BlueConfig;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.DirInfo;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.VideoOffInfo;
import cloud.syrovan.iot.hat.config.VideoOffConfig;
import cloud.syrovan.iot.hat.config.VideoOnConfig;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.clientWifi.client.WifiClient;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePitActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoDeleteUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUpdateUtil;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.video.VideoRecordFileInfo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaVersionUtil;
import com.project.zz_baselibrary.blue.exception.LBBlueInterruptException;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Blue：客户端操作工具
 */
@SuppressLint("MissingPermission")
public class ClientUtil {

    /**
     * 获取配置
     */
    public static final void getConfig(BlueClientComm client,
                                       BL_Consumer<BlueStrConfig> successConsumer,
                                       BL_Consumer<BlueException> errConsumer) {
        // The device request and a 20-second timeout are subscribed together and firstOrError
        // takes the first item, so a device answer inside 20 seconds wins and the timeout result
        // is dropped, and vice versa. Both sides block or delay off the main thread; observeOn
        // moves only the final callbacks onto the main thread, so the consumers may touch UI.
        Observable.merge(getConfigRequest(client), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // A result is treated as a failure when it is null, not successful, or has no
                    // data. The timeout result is built from a BlueException alone, so when it
                    // wins it is handled here and its exception is what errConsumer receives.
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        // When the result carries a BlueException it is passed on unchanged, so
                        // codes such as CODE_NOT_CONNECT or CODE_APP_UPDATE reach the caller. Any
                        // other throwable, or none at all, is wrapped in a new BlueException, so
                        // errConsumer never receives null.
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                        // Both consumers are optional; a null consumer silently drops that
                        // outcome.
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            // getData() was checked non-null above, so the success consumer always
                            // receives a real config here.
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    // Errors emitted by the request, for example Observable.error(errConnectNot())
                    // when client is null, or exceptions thrown inside its flatMap, skip the first
                    // lambda and arrive here, wrapped the same way.
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 获取基础存储路径清单(版本要求:3.1.0)
     */
    public static final void getBaseDirList(BlueClientComm client,
                                            BL_Consumer<List<DirInfo>> successConsumer,
                                            BL_Consumer<BlueException> errConsumer) {
        // Same race as getConfig. The timeout is typed with the raw List class because Java has no
        // class literal for List<DirInfo>; cls only fixes the generic type and is never read.
        Observable.merge(getBaseDirListRequest(client), getTimeOutRequest(20,List.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // An empty list is still non-null, so it counts as success; only a null or
                    // failed result goes to errConsumer.
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 更新基础存储路径(版本要求:3.1.0)
     */
    public static final void updateBaseDir(BlueClientComm client,
                                           String baseDir,
                                           BL_Consumer<BlueStrConfig> successConsumer,
                                           BL_Consumer<BlueException> errConsumer) {
        // The success value is the config polled after the update command. Only a null config
        // counts as failure, so the caller should compare its base path with baseDir when it needs
        // to know whether the change was applied.
        Observable.merge(getUpdateBaseDirRequest(client,baseDir), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 清空存储
     */
    public static final void clearSpace(BlueClientComm client,
                                        BL_Consumer<BlueStrConfig> successConsumer,
                                        BL_Consumer<BlueException> errConsumer) {
        // Twenty seconds covers the checks, the clear command and up to four half-second polls of
        // getConfig made by getClearSpaceRequest.
        Observable.merge(getClearSpaceRequest(client), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // On success the consumer gets the config read after the clear, which carries
                    // the device's storage state at that time.
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 关闭帽子热点
     */
    public static final void closeHatWifi(BlueClientComm client,
                                          BL_Consumer<BlueStrConfig> successConsumer,
                                          BL_Consumer<BlueException> errConsumer) {
        // The success value is the config polled after the command; see getCloseHatWifiRequest for
        // how that poll behaves.
        Observable.merge(getCloseHatWifiRequest(client), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                               new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 获取视频信息(版本要求:3.0.2)
     */
    public static final void getVideoInfo(BlueClientComm client,
                                          String taskId,
                                          BL_Consumer<VideoInfo> successConsumer,
                                          BL_Consumer<BlueException> errConsumer) {
        // getVideoInfoRequest retries up to ten times with 500 ms sleeps, about five seconds in
        // all, well inside this 20-second timeout; taskId is passed to the device unchanged.
        Observable.merge(getVideoInfoRequest(client,taskId), getTimeOutRequest(20,VideoInfo.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                                 new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                               new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 关闭设备
     */
    public static final void hatOff(BlueClientComm client,BL_Consumer successConsumer,BL_Consumer<BlueException> errConsumer){
        // Typed with Object because getHatOffRequest succeeds with null data.
        Observable.merge(getHatOffRequest(client), getTimeOutRequest(20,Object.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // Unlike the config-returning wrappers, this check does not require data: the
                    // request succeeds with null data, so testing getData() would turn every
                    // success into an error. successConsumer therefore receives null.
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 连接关闭
     */
    public static final void connectClose(BlueClientComm client,BL_Consumer successConsumer,BL_Consumer<BlueException> errConsumer){
        // Typed with Object; like hatOff, the request reports success with null data once
        // connectClose has been sent.
        Observable.merge(getConnectCloseRequest(client), getTimeOutRequest(20,Object.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // No data check for the same reason as hatOff: a successful close carries
                    // null, which is what successConsumer receives.
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                              new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 音量调整
     */
    public static final void voiceLevelSet(BlueClientComm client,String volume,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // volume is passed to the device as the given string; no range or format check is made
        // here, so the device decides how to read it.
        Observable.merge(getVoiceLevelSetRequest(client,volume), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 语音提示控制
     */
    public static final void voiceTipsControl(BlueClientComm client,boolean status,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // status true asks the device to turn voice tips on and false to turn them off; the result
        // is the config polled afterwards.
        Observable.merge(getVoiceTipsControlRequest(client,status), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 录制声音控制
     */
    public static final void recordVoiceControl(BlueClientComm client,boolean status,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // status true turns voice recording on, false off; the poll after the command returns
        // whichever config the device reports, so the caller can read the new state from it.
        Observable.merge(getRecordVoiceControlRequest(client,status), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 灯光控制
     */
    public static final void ledControl(BlueClientComm client,boolean status,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // status true turns the light on, false off; success carries the config polled after the
        // command.
        Observable.merge(getLedControlRequest(client,status), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 激光控制
     */
    public static final void laserControl(BlueClientComm client,boolean status,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // status true turns the laser on, false off; success carries the config polled after the
        // command.
        Observable.merge(getLaserControlRequest(client,status), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 灯光级别调整(版本要求:3.1.4)
     */
    public static final void ledLevelSet(BlueClientComm client,String ledLevel,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer){
        // ledLevel is sent unchanged; the request rejects devices older than 3.1.4 with an
        // errAppOld exception, which arrives here through the error lambda.
        Observable.merge(getLedLevelSetRequest(client,ledLevel), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 超时请求(指定秒数后发出超时结果)
     */
    private static final <T> Observable<LbResultPojo<T>> getTimeOutRequest(int timeSec,Class<T> cls){
        // Observable.just builds the failure result once, when this method is called, and delay
        // holds it for timeSec seconds on RxJava's computation scheduler. For timeSec 20 the
        // result is emitted 20 seconds after subscription unless firstOrError has already taken
        // another item and disposed it.
        return Observable.just(new LbResultPojo<T>(new BlueException("操作超时")))
                .subscribeOn(Schedulers.newThread()).delay(timeSec,TimeUnit.SECONDS);
    }

    /**
     * Single counterpart of getTimeOutRequest, used where the request side is a Single, as in
     * pushApkFileByWifi; it likewise emits only after timeSec seconds.
     */
    private static final <T> Single<LbResultPojo<T>> getTimeOutRequestSingle(int timeSec,Class<T> cls){
        return Single.just(new LbResultPojo<T>(new BlueException("操作超时")))
                .subscribeOn(Schedulers.newThread()).delay(timeSec,TimeUnit.SECONDS);
    }

    /**
     * 清空存储
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getClearSpaceRequest(BlueClientComm client) {
        // A null client fails at once, before any thread is started; the same check inside flatMap
        // covers the subscribed value.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        // Every request starts by reading getConfig; a null config means the
                        // device gave no configuration and is reported as a connection error
                        // rather than retried.
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(isRecording(config)){
                            return Observable.error(errIsRecordIng());
                        } else if(isUploadIng(c)){
                            return Observable.error(errIsUploadIng());
                        }
                        AppRoot.logInfo("Blue：ClientUtil：清空存储...");
                        // PIT devices get clearSpace; every other device gets clearSpaceGetConfig.
                        // In both cases the loop below re-reads the config.
                        if (HatDeviceUtil.isPit(config)) {//PIT
                            c.clearSpace();
                        } else {
                            c.clearSpaceGetConfig();
                        }
                        // Trace of the poll: each pass sleeps 500 ms and reads getConfig. A null
                        // config raises countRetry to 1, 2, 3 and then 4, which ends the loop, so
                        // there are at most four reads and two seconds of sleep. A non-null config
                        // ends the loop before the increment, so countRetry stays below 4, and the
                        // check below fails only when the last read was null.
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError("Blue：ClientUtil：清空存储，异常(获取存储信息失败)...");
                            return Observable.error(errDefault("清空存储失败"));
                        }
                        // The success value is the config read after the clear, not the one read
                        // before the command.
                        LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true, "操作成功", config);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * 获取配置
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getConfigRequest(BlueClientComm client){
        // Same null-client handling as the other requests; the error reaches the wrapper's error
        // lambda.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(!config.isCameraVaild()){
                            return Observable.error(errCameraErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        // No command is sent and nothing is polled: the config read at the start
                        // is the result.
                        LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * 获取基础存储路径清单(版本要求:3.1.0)
     */
    private static final Observable<LbResultPojo<List<DirInfo>>> getBaseDirListRequest(BlueClientComm client){
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(),"3.1.0")){
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                        }
                        AppRoot.logInfo("Blue：ClientUtil：获取存储路径【基础】清单...");
                        // Unlike the config polls, the list is fetched before the sleep. The first
                        // attempt is immediate, and even a successful fetch waits 500 ms before
                        // returning. At most four fetches are made.
                        int countRetry = 0;
                        List<DirInfo> list = null;
                        do {
                            list = c.getBaseDirList();
                            LbDelayUtil.doThreadSleep(500);
                        } while (list == null && ++countRetry < 4);
                        // countRetry can reach 4 only when the fourth fetch was null, so in
                        // practice this test fails only on a null list.
                        if (list == null || countRetry >= 4) {
                            AppRoot.logError("Blue：ClientUtil：获取存储路径【基础】清单，异常...");
                            return Observable.error(errDefault("获取存储路径清单失败"));
                        } else {
                            LbResultPojo<List<DirInfo>> pojo = new LbResultPojo<>(true,"操作成功",list);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 更新基础存储路径(版本要求:3.1.0)
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getUpdateBaseDirRequest(BlueClientComm client, String baseDir){
        // Each rejection below is an Observable.error, which the public wrapper turns into an
        // errConsumer call.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(isRecording(config)){
                            return Observable.error(errIsRecordIng());
                        } else if(isUploadIng(c)){
                            return Observable.error(errIsUploadIng());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(),"3.1.0")){
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：更新存储路径【基础】(路径：%s)...",baseDir));
                        // The command is sent once; the loop below only observes whether it took
                        // effect.
                        c.updateBaseDir(baseDir);
                        // The loop keeps polling while the config is missing or its base path
                        // differs from baseDir, and toValidStr lets a null path compare as a
                        // string. Example: if the device still reports its old path on all four
                        // reads, countRetry reaches 4 and the loop stops with a non-null config.
                        int countRetry = 0;
                        /*等待配置中的基础路径变为新路径*/
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while ((config == null || !LbStrUtil.toValidStr(config.getBaseDirPath()).equals(baseDir)) && ++countRetry < 4);
                        // Only a null final config is an error. Otherwise the last polled config
                        // is returned as success, whether or not its base path equals baseDir.
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError("Blue：ClientUtil：更新存储路径【基础】，异常(获取更新信息失败)...");
                            return Observable.error(errDefault("获取更新信息失败"));
                        }
                        LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * 关闭热点
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getCloseHatWifiRequest(BlueClientComm client) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：关闭帽子热点..."));
                        // After the command, the same four-read half-second poll as clearSpace
                        // re-reads the config.
                        c.closeHatWifi();
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        // A null config after four reads is reported as errConnectErr, not
                        // errDefault, so the caller sees a connection error.
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：关闭帽子热点，异常..."));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 关闭设备
     */
    private static final Observable<LbResultPojo<Object>> getHatOffRequest(BlueClientComm client){
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(isRecording(config)){
                            return Observable.error(errIsRecordIng());
                        } else if(isUploadIng(c)){
                            return Observable.error(errIsUploadIng());
                        }
                        AppRoot.logInfo("Blue：ClientUtil：关闭设备...");
                        // There is no poll after hatOff: success is reported as soon as the
                        // command call returns, and the result carries null data.
                        c.hatOff();
                        LbResultPojo<Object> pojo = new LbResultPojo<>(true,"操作成功",null);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * 连接关闭
     */
    private static final Observable<LbResultPojo<Object>> getConnectCloseRequest(BlueClientComm client){
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(isRecording(config)){
                            // This is the only power or connection command that also refuses while
                            // a Wi-Fi sync for this client is running; isSyncing checks that the
                            // Wi-Fi link belongs to this client's MAC.
                            return Observable.error(errIsRecordIng());
                        } else if(isSyncing(c)){
                            return Observable.error(errIsSyncIng());
                        } else if(isUploadIng(c)){
                            return Observable.error(errIsUploadIng());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：连接关闭..."));
                        // Success is reported once connectClose returns, with null data; nothing
                        // is polled afterwards.
                        c.connectClose();
                        LbResultPojo<Object> pojo = new LbResultPojo<>(true,"操作成功",null);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * 音量调整
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVoiceLevelSetRequest(BlueClientComm client,String volume) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：调整语音音量【%s】...",volume));
                        // After the command, getConfig is polled up to four times at 500 ms; the
                        // result is the first non-null config read.
                        c.voiceLevelSet(volume);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        // A null config after the fourth read is reported as a connection error;
                        // the volume string is logged so the failed value can be found.
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：调整语音音量【%s】，异常...",volume));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 语音提示控制
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVoiceTipsControlRequest(BlueClientComm client, boolean status) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        // status false logs the off label and true the on label; the same boolean
                        // is sent to the device.
                        AppRoot.logInfo(String.format("Blue：ClientUtil：语音提示控制【%s】...",!status ? "关" : "开"));
                        c.voiceTipsControl(status);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        // A null config after the fourth read is reported as errConnectErr; any
                        // non-null config, whatever its tips flag, is returned as success.
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：语音提示控制【%s】，异常...",!status ? "关" : "开"));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 录制声音控制
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getRecordVoiceControlRequest(BlueClientComm client, boolean status) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：录制声音控制【%s】...",!status ? "关" : "开"));
                        // The command is sent once; the four-read poll below returns the first
                        // non-null config without checking that the voice flag changed.
                        c.recordVoiceControl(status);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：录制声音控制【%s】，异常...",!status ? "关" : "开"));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 灯光控制
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getLedControlRequest(BlueClientComm client, boolean status) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：灯光控制【%s】...",!status ? "关" : "开"));
                        // Sent once; success carries the first non-null config from the four-read
                        // poll, and the light flag in it is not compared with status.
                        c.ledControl(status);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：灯光控制【%s】，异常...",!status ? "关" : "开"));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 激光控制
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getLaserControlRequest(BlueClientComm client, boolean status) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：激光控制【%s】...",!status ? "关" : "开"));
                        // Sent once; success carries the first non-null config from the four-read
                        // poll, and its laser flag is not compared with status.
                        c.laserControl(status);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：激光控制【%s】，异常...",!status ? "关" : "开"));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 灯光级别调整(版本要求:3.1.4)
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getLedLevelSetRequest(BlueClientComm client, String ledLevel) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(),"3.1.4")){
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.4),暂不支持该功能"));
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：调整帽子灯光级别【%s】...",ledLevel));
                        // ledLevel is sent unchanged, then the four-read half-second poll re-reads
                        // the config.
                        c.ledLevelSet(ledLevel);
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while (config == null && ++countRetry < 4);
                        if (config == null && countRetry >= 4) {
                            AppRoot.logError(String.format("Blue：ClientUtil：调整帽子灯光级别【%s】，异常...",ledLevel));
                            return Observable.error(errConnectErr());
                        } else {
                            LbResultPojo<BlueStrConfig> pojo = new LbResultPojo<>(true,"操作成功",config);
                            return Observable.just(pojo);
                        }
                    });
        }
    }

    /**
     * 录制开始
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoOnRequest(BlueClientComm client,VideoOnConfig pojo,boolean force) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(isRecording(config)){//正在录制
                            return Observable.error(errIsRecordIng(pojo,config));
                        } else if(isUploadIng(c)){
                            // force skips only the quality version gates. Example: VQ_720P on a
                            // device at 3.0.2 with force false yields errAppOld, while force true
                            // starts recording. Qualities other than VQ_1080P and VQ_720P have no
                            // version gate.
                            return Observable.error(errIsUploadIng());
                        } else if(!force && pojo.getRecordQuality() == VhUtil.VQ_1080P &&
                                LaVersionUtil.isVersionOld(config.getVersion(),"2.2.5")){
                            return Observable.error(errAppOld("设备APP版本较低(小于2.2.5),录制的视频达不到监管要求,请先进入\"我的安全帽\"升级"));
                        } else if(!force && pojo.getRecordQuality() == VhUtil.VQ_720P &&
                                LaVersionUtil.isVersionOld(config.getVersion(),"3.0.3")){
                            return Observable.error(errAppOld("设备APP版本较低(小于3.0.3),录制的视频可能达不到监管要求,请先进入\"我的安全帽\"升级"));
                        }
                        AppRoot.logInfo("Blue：ClientUtil：开始录制..." + pojo);
                        // Recording is started once; the loop below waits for the device to
                        // confirm it.
                        c.videoOn(pojo);
                        // The poll waits for getIsRecording to become true, not for the strict
                        // check. It allows up to ten reads at 500 ms, five seconds of sleep,
                        // inside the wrapper's 20-second timeout.
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while ((config == null || !config.getIsRecording()) && ++countRetry < 10);
                        // If the flag turns true on the tenth read, countRetry is still 9 and the
                        // call succeeds; only a failed tenth read raises it to 10 and reports
                        // errDefault.
                        if (config == null || countRetry >= 10) {
                            AppRoot.logError("Blue：ClientUtil：开始录制，异常..." + pojo);
                            return Observable.error(errDefault("获取录制信息失败"));
                        }
                        // The device's start time may be a time of day only; getAllStartTime turns
                        // it into a full date-time before the config is handed back.
                        config.setStartTime(getAllStartTime(config));//补充开始录制时间(年月日时分秒)
                        LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                        return Observable.just(result);
                    });
        }
    }

    /**
     * 录制结束
     */
    private static final Observable<LbResultPojo<VideoOffInfo>> getVideoOffRequest(BlueClientComm client, VideoOffConfig pojo,boolean force) {
        // A null client fails before any thread is used.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if (!isRecording(config)) {//已录制完毕
                            return Observable.error(errDefault("视频录制已结束"));
                        } else if (!force && isRecording(config) && pojo != null && !LbStrUtil.toValidStr(pojo.getCheckLogId()).equals(config.getCheckLogId()+"")) {//正在录制其他任务
                            return Observable.error(errRecordIngTaskDiff());
                        }
                        // The start time is taken from the config read while still recording and
                        // written onto the post-stop config below, so the result carries the
                        // recording's start.
                        String startTime = getAllStartTime(config);//补充开始录制时间(年月日时分秒)
                        AppRoot.logInfo("Blue：ClientUtil：结束录制：" + pojo);
                        // Both arguments go through toValidStr, so the device receives strings
                        // rather than nulls for the id and extra.
                        c.videoOff(LbStrUtil.toValidStr(pojo.getCheckLogId()),LbStrUtil.toValidStr(pojo.getExtra()));
                        // The poll waits for getIsRecording to turn false, up to ten reads at 500
                        // ms. A flag still set after the tenth read raises countRetry to 10 and
                        // yields errDefault.
                        int countRetry = 0;
                        do {
                            LbDelayUtil.doThreadSleep(500);
                            config = c.getConfig();
                        } while ((config == null || config.getIsRecording()) && ++countRetry < 10);
                        if (config == null || countRetry >= 10) {
                            AppRoot.logError("Blue：ClientUtil：结束录制，异常..." + pojo);
                            return Observable.error(errDefault("获取录制信息失败"));
                        }
                        config.setStartTime(startTime);
                        //设备APP版本3.0.2及以上时附带视频信息
                        if (LaVersionUtil.isVersionOld(config.getVersion(), "3.0.2")) {
                            VideoOffInfo offInfo = new VideoOffInfo(config);
                            LbResultPojo<VideoOffInfo> result = new LbResultPojo<>(true, "操作成功", offInfo);
                            return Observable.just(result);
                        } else {
                            VideoInfo videoInfo = c.getVideoInfo(LbStrUtil.toValidStr(pojo.getCheckLogId()));
                            VideoOffInfo offInfo = new VideoOffInfo(config, videoInfo);
                            LbResultPojo<VideoOffInfo> result = new LbResultPojo<>(true, "操作成功", offInfo);
                            return Observable.just(result);
                        }
                    });
        }
    }

    /**
     * The blank-id check runs before any thread starts, so a blank checkLogId fails immediately
     * with errDefault.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoDeleteFitRequest(BlueClientComm client, String checkLogId,String key1,String key2) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((v) -> {
                    if (v == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = v.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(v, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config) && LbStrUtil.toValidStr(checkLogId).equals(config.getCheckLogId() + "")) {//正在录制,当前任务
                        return Observable.error(errIsRecordIng());
                    }
                    // Devices older than 3.1.0, or a call with either key blank, get a delete of
                    // the whole task. Otherwise only the key1 to key2 file range is deleted.
                    if(LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0") || LbStrUtil.isBlank(key1) || LbStrUtil.isBlank(key2)){
                        v.deleteFileByCheckLogId(checkLogId);//根据业务ID删除录制数据(【全部删除】)
                    } else{
                        v.deleteFileByFileRange(checkLogId, key1, key2);//根据业务ID删除录制数据(【指定文件范围删除】)
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频删除(灵活适配：%s【%s 至 %s】)...",checkLogId,key1,key2));
                    // The local delete record for this task and client MAC is removed right after
                    // the command and before the poll below, so it is gone even if the poll then
                    // fails.
                    LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(checkLogId,client.getMacAddress());//删除【删除】记录
                    // Four half-second reads of getConfig; a null config after the fourth read is
                    // reported as errDefault.
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = v.getConfig();
                    } while (config == null && ++countRetry < 4);
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError(String.format("Blue：ClientUtil：视频删除(灵活适配：%s【%s 至 %s】)...",checkLogId,key1,key2));
                        return Observable.error(errDefault("视频删除失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * A blank checkLogId fails before any thread starts.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoUploadByTaskRequest(BlueClientComm client, String checkLogId) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((c) -> {
                    if (c == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = c.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(c, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config)) {//正在录制
                        return Observable.error(errIsRecordIng());
                    } else if (isUploadIng(c)) {//正在上传
                        return Observable.error(errIsUploadIng());
                    } else if (LaVersionUtil.isVersionOld(config.getVersion(),"3.1.0")) {
                        return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频上传【录像设备端】(指定任务：%s)...",checkLogId));
                    // The upload command is sent once; the poll below looks for the device's
                    // upload flag in its config.
                    c.videoUploadByTask(checkLogId);
                    /*【获取录制信息并检测Uploading状态】*/
                    int countRetry = 0;
                    // The loop keeps polling while the config is missing or not yet uploading, up
                    // to four reads. A non-null config whose flag never turns on ends the loop
                    // with countRetry 4 and is still returned as success below.
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = c.getConfig();
                    } while ((config == null || !config.isUploadIng()) && ++countRetry < 4);
                    // Only a null final config is an error, so a caller that must know the upload
                    // started should check isUploadIng on the returned config.
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError("Blue：ClientUtil：视频上传，异常(获取上传信息失败)...");
                        return Observable.error(errDefault("获取上传信息失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * The list itself is not checked: a null or empty checkLogIdList is passed to the device as
     * given.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoUploadByTaskListRequest(BlueClientComm client, List<String> checkLogIdList) {
        if (client == null) {
            return Observable.error(errConnectNot());
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((c) -> {
                    if (c == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = c.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(c, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config)) {//正在录制
                        return Observable.error(errIsRecordIng());
                    } else if (isUploadIng(c)) {//正在上传
                        return Observable.error(errIsUploadIng());
                    } else if (LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                        return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频上传【录像设备端】(指定任务清单：%s)...",checkLogIdList));
                    // Sent once; the same four-read wait for the upload flag follows, with the
                    // same rule that only a null final config fails.
                    c.videoUploadByTaskList(checkLogIdList);
                    /*【获取录制信息并检测Uploading状态】*/
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = c.getConfig();
                    } while ((config == null || !config.isUploadIng()) && ++countRetry < 4);
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError("Blue：ClientUtil：视频上传，异常(获取上传信息失败)...");
                        return Observable.error(errDefault("获取上传信息失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoUploadAllRequest(BlueClientComm client) {
        if (client == null) {
            return Observable.error(errConnectNot());
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((c) -> {
                    if (c == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = c.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(c, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config)) {//正在录制
                        return Observable.error(errIsRecordIng());
                    } else if (isUploadIng(c)) {//正在上传
                        return Observable.error(errIsUploadIng());
                    } else if (LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                        return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                    }
                    AppRoot.logInfo("Blue：ClientUtil：视频上传【录像设备端】(所有任务)...");
                    // Starts an upload of all tasks on the device; the poll below waits for the
                    // upload flag as in the single-task version.
                    c.videoUploadAll();
                    /*【获取录制信息并检测Uploading状态】*/
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = c.getConfig();
                    } while ((config == null || !config.isUploadIng()) && ++countRetry < 4);
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError("Blue：ClientUtil：视频上传，异常(获取上传信息失败)...");
                        return Observable.error(errDefault("获取上传信息失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<List<VideoRecordFileInfo>>> getVideoRecordInfoListHasFileUnUploadUserRequest(BlueClientComm client,String userId) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        }else if(needUpdate(c,config)) {
                            return Observable.error(errNeedUpdate());
                        } else if (isRecording(config)) {//正在录制
                            return Observable.error(errIsRecordIng());
                        } else if (isSyncing(c)) {//正在同步
                            return Observable.error(errIsSyncIng());
                        } else if(isUploadIng(c)){//正在上传
                            return Observable.error(errIsUploadIng());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【指定用户】...(%s)",userId));
                        // The list is fetched and then the loop sleeps one second, up to 120
                        // attempts. The sleeps alone add up to 120 seconds, the same as the
                        // wrapper's timeout, so a device that keeps returning null is normally
                        // reported by the timeout rather than by errDefault here.
                        int countRetry = 0;
                        List<VideoRecordFileInfo> list = null;
                        do {
                            list = c.getVideoRecordInfoListHasFileUnUploadUser(userId);
                            LbDelayUtil.doThreadSleep(1000);
                        } while (list == null && ++countRetry < 120);
                        // countRetry reaches 120 only after a null fetch, so this test fails only
                        // on a null list; an empty list is a success.
                        if (list == null || countRetry >= 120) {
                            AppRoot.logError("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【指定用户】，异常...");
                            return Observable.error(errDefault("获取信息清单失败"));
                        }
                        LbResultPojo<List<VideoRecordFileInfo>> pojo = new LbResultPojo<List<VideoRecordFileInfo>>(true, "操作成功", list);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<List<VideoRecordFileInfo>>> getVideoRecordInfoListHasFileUnUploadUserCountRequest(BlueClientComm client,String userId, int count, boolean reverse) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        }else if(needUpdate(c,config)) {
                            return Observable.error(errNeedUpdate());
                        } else if (isRecording(config)) {//正在录制
                            return Observable.error(errIsRecordIng());
                        } else if (isSyncing(c)) {//正在同步
                            return Observable.error(errIsSyncIng());
                        } else if(isUploadIng(c)){//正在上传
                            return Observable.error(errIsUploadIng());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(), "3.1.1")) {
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.1),暂不支持该功能"));
                        }
                        AppRoot.logInfo(String.format("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【指定用户】【指定数量】...(%s,%s,%s)",userId,count,reverse));
                        int countRetry = 0;
                        List<VideoRecordFileInfo> list = null;
                        do {
                            // count and reverse are passed to the device as given; no range check is
                            // done here.
                            list = c.getVideoRecordInfoListHasFileUnUploadUserCount(userId,count,reverse);
                            // As in the per-user query: a one-second sleep after each fetch and up
                            // to 120 attempts, so the wrapper's 120-second timeout normally ends a
                            // device that keeps returning null.
                            LbDelayUtil.doThreadSleep(1000);
                        } while (list == null && ++countRetry < 120);
                        if (list == null || countRetry >= 120) {
                            AppRoot.logError("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【指定用户】【指定数量】，异常...");
                            return Observable.error(errDefault("获取信息清单失败"));
                        }
                        LbResultPojo<List<VideoRecordFileInfo>> pojo = new LbResultPojo<List<VideoRecordFileInfo>>(true, "操作成功", list);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<List<VideoRecordFileInfo>>> getVideoRecordInfoListHasFileUnUploadAllRequest(BlueClientComm client) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        }else if(needUpdate(c,config)) {
                            return Observable.error(errNeedUpdate());
                        } else if (isRecording(config)) {//正在录制
                            return Observable.error(errIsRecordIng());
                        } else if (isSyncing(c)) {//正在同步
                            return Observable.error(errIsSyncIng());
                        } else if(isUploadIng(c)){//正在上传
                            return Observable.error(errIsUploadIng());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                            return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                        }
                        // Same gates as the per-user query, with no user filter; each fetch asks
                        // the device for unuploaded records of all users.
                        AppRoot.logInfo("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【所有用户】...");
                        int countRetry = 0;
                        List<VideoRecordFileInfo> list = null;
                        do {
                            // Same fetch-then-sleep loop: one second per attempt and up to 120
                            // attempts.
                            list = c.getVideoRecordInfoListHasFileUnUploadAll();
                            LbDelayUtil.doThreadSleep(1000);
                        } while (list == null && ++countRetry < 120);
                        if (list == null || countRetry >= 120) {
                            AppRoot.logError("Blue：ClientUtil：获取视频录制记录文件信息清单【未上传】【所有用户】，异常...");
                            return Observable.error(errDefault("获取信息清单失败"));
                        }
                        LbResultPojo<List<VideoRecordFileInfo>> pojo = new LbResultPojo<List<VideoRecordFileInfo>>(true, "操作成功", list);
                        return Observable.just(pojo);
                    });
        }
    }

    /**
     * A blank checkLogId fails before any thread starts.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> updateUploadStatusByCheckLogIdRequest(BlueClientComm client, String checkLogId) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((c) -> {
                    if (c == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = c.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(c, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config) && LbStrUtil.toValidStr(checkLogId).equals(config.getCheckLogId() + "")) {//正在录制,当前任务
                        return Observable.error(errIsRecordIng());
                    } else if (isUploadIng(c)) {//正在上传
                        return Observable.error(errIsUploadIng());
                    } else if(LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                        return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：更新任务录制记录上传状态(指定任务：%s)...",checkLogId));
                    // The device marks the task's upload status, and the local update record for
                    // this task and client MAC is removed at once, before the confirmation poll.
                    c.updateUploadStatusByTask(checkLogId);
                    LaVideoRecordUpdateUtil.getInstance().deleteVideoRecordUpdatePojo(checkLogId,client.getMacAddress());//删除【成功】记录
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = c.getConfig();
                    } while (config == null && ++countRetry < 4);
                    // A null config after four half-second reads is reported as errDefault; the
                    // local record removed above stays removed.
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError(String.format("Blue：ClientUtil：更新任务录制记录上传状态,异常...(指定任务：%s)",checkLogId));
                        return Observable.error(errDefault("更新任务录制记录上传状态失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * All three arguments are required up front: a blank id, key1 or key2 fails before any thread
     * starts, which is how this differs from the flexible delete.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoDeleteByFileRangeRequest(BlueClientComm client, String checkLogId,String key1,String key2) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        } else if (LbStrUtil.isBlank(key1)) {
            return Observable.error(errDefault("关键信息为空"));
        } else if (LbStrUtil.isBlank(key2)) {
            return Observable.error(errDefault("关键信息为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((v) -> {
                    if (v == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = v.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(v, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config) && LbStrUtil.toValidStr(checkLogId).equals(config.getCheckLogId() + "")) {//正在录制,当前任务
                        return Observable.error(errIsRecordIng());
                    } else if (LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                        return Observable.error(errAppOld("设备APP版本较低(低于3.1.0),暂不支持该功能"));
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频删除(指定文件范围：%s【%s 至 %s】)...",checkLogId,key1,key2));
                    // Only the files from key1 to key2 of the task are deleted. The local delete
                    // record is removed right after the command, before the poll.
                    v.deleteFileByFileRange(checkLogId, key1, key2);//根据业务ID删除录制数据
                    LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(checkLogId,client.getMacAddress());//删除【删除】记录
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = v.getConfig();
                    } while (config == null && ++countRetry < 4);
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError(String.format("Blue：ClientUtil：视频删除,异常...(指定任务：%s)",checkLogId));
                        return Observable.error(errDefault("视频删除失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<VideoInfo>> getVideoInfoRequest(BlueClientComm client,String taskId) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            return Observable.error(errConnectErr());
                        } else if(needUpdate(c,config)){
                            return Observable.error(errNeedUpdate());
                        } else if(LaVersionUtil.isVersionOld(config.getVersion(), "3.0.2")){
                            return Observable.error(errAppOld("设备APP版本较低(低于3.0.2),暂不支持该功能"));
                        }
                        AppRoot.logInfo("Blue：ClientUtil：获取视频信息...");
                        VideoInfo videoInfo = null;
                        int countRetry = 0;
                        // The info is fetched before each 500 ms sleep, up to ten attempts. A
                        // non-null VideoInfo on the tenth attempt leaves countRetry at 9 and
                        // succeeds.
                        do {
                            videoInfo = c.getVideoInfo(taskId);
                            LbDelayUtil.doThreadSleep(500);
                        } while (videoInfo == null && ++countRetry < 10);
                        if (videoInfo == null || countRetry >= 10) {
                            AppRoot.logError("Blue：ClientUtil：获取视频信息，异常...");
                            return Observable.error(errDefault("获取录制信息失败"));
                        }
                        LbResultPojo<VideoInfo> result = new LbResultPojo<>(true, "操作成功", videoInfo);
                        return Observable.just(result);
                    });
        }
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Observable<LbResultPojo<Object>> getPushApkFileRequestBlue(BlueClientComm client, String target, String apkPath, String desFilePath) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else {
            return Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(errConnectNot());
                        }
                        BlueStrConfig config = c.getConfig();
                        if (config == null) {
                            // There is no forced-upgrade gate here, so a device that needUpdate
                            // would block can still receive an APK; only recording or uploading
                            // stop the push.
                            return Observable.error(errConnectErr());
                        } else if (isRecording(config)) {//正在录制
                            return Observable.error(errIsRecordIng());
                        } else if (isUploadIng(c)) {//正在上传
                            return Observable.error(errIsUploadIng());
                        }
                        AppRoot.logInfo("Blue：ClientUtil：传输Apk文件...");
                        // The APK is pushed once over Bluetooth; the loop below polls the device
                        // version until it reaches target.
                        c.pushApkFile(apkPath, desFilePath);
                        // Trace: pushCount starts at 1 and is compared before each increment, so
                        // passes run with pushCount 1 to 11. That gives eleven reads, each after a
                        // 3-second sleep, about 33 seconds in all, well inside the 240-second
                        // timeout of pushApkFileByBlue.
                        int pushCount = 1;
                        do {
                            LbDelayUtil.doThreadSleep(3000);
                            BlueConfig blueConfig = null;
                            // A read that throws LBBlueInterruptException ends the whole push with
                            // that error. Any other exception is logged with the attempt number
                            // and polling goes on.
                            try {
                                blueConfig = c.getConfig();
                            } catch (Exception e) {
                                AppRoot.logError(String.format("Blue：ClientUtil：设备Apk升级推送后,轮询获取蓝牙配置信息,失败...(第%s次)", pushCount));
                                if (e instanceof LBBlueInterruptException) {
                                    return Observable.error(e);
                                }
                            }
                            // Success as soon as ApkVersionUtil.needUpdate no longer reports the
                            // device version as needing target; the success result has no data,
                            // which the wrapper allows.
                            if (blueConfig != null && !ApkVersionUtil.needUpdate(target, blueConfig.getVersion())) {
                                /*直接返回成功即可*/
                                LbResultPojo<Object> result = new LbResultPojo<>(true);
                                return Observable.just(result);
                            }
                        } while (pushCount++ <= 10);/*没有获取到，或APK版本仍没有改变*/
                        // After eleven reads without a matching version the result is unsuccessful
                        // and has no throwable, so the wrapper sends errConsumer a BlueException
                        // wrapping null.
                        LbResultPojo<Object> result = new LbResultPojo<>(false);
                        return Observable.just(result);
                    });
        }
    }

    /**
     * Runs only after getWifiInitRequest has produced a WifiClient, which has its own 60-second
     * limit; the whole chain is also bounded by the 120-second timeout in pushApkFileByWifi.
     */
    private static final Single<LbResultPojo<Object>> getPushApkFileRequestWifi(BlueClientComm client,Integer syncWay, String target, String filePath, String fileName, boolean force) {
        return getWifiInitRequest(client,syncWay, force)
                .subscribeOn(Schedulers.newThread())
                .flatMap((w) -> {
                    // These are plain Throwables; the wrapper's error lambda wraps them in a
                    // BlueException.
                    if (w == null) {
                        return Single.error(new Throwable("Wifi连接建立失败"));
                    } else if (!w.isConnected()) {
                        return Single.error(new Throwable("Wifi连接建立失败"));
                    }
                    // The file goes over Wi-Fi, but the version check below reads the config
                    // through the Bluetooth client.
                    w.syncApkFile(filePath,fileName);
                    // Same count as the Bluetooth push: eleven reads at 3-second intervals. Worst
                    // case is 60 seconds of Wi-Fi setup plus about 33 seconds of sleep, under the
                    // 120-second timeout.
                    int pushCount = 1;
                    do {
                        LbDelayUtil.doThreadSleep(3000);
                        BlueConfig blueConfig = null;
                        try {
                            // As in the Bluetooth push, LBBlueInterruptException aborts at once;
                            // any other exception only logs and leaves blueConfig null for this
                            // pass.
                            blueConfig = client.getConfig();
                        } catch (Exception e) {
                            AppRoot.logError(String.format("Wifi：ClientUtil：设备Apk升级推送后,轮询获取蓝牙配置信息,失败...(第%s次)",pushCount));
                            if(e instanceof LBBlueInterruptException){
                                return Single.error(e);
                            }
                        }
                        if(blueConfig == null) {
                            // continue in a do-while jumps to the while condition, so a skipped
                            // pass still increments pushCount and counts toward the eleven reads.
                            continue;/*没有获取到，重新获取*/
                        }
                        if(ApkVersionUtil.needUpdate(target,blueConfig.getVersion())) {
                            continue;/*APK版本仍没有改变，重新获取*/
                        }
                        /*直接返回成功即可*/
                        LbResultPojo<Object> result = new LbResultPojo(true);
                        return Single.just(result);
                    } while (pushCount++ <= 10);
                    // An unsuccessful result with no throwable; the wrapper turns it into a
                    // BlueException wrapping null.
                    LbResultPojo<Object> result = new LbResultPojo(false);
                    return Single.just(result);
                });
    }

    /**
     * A null client fails before any thread is used.
     */
    private static final Single<WifiClient> getWifiInitRequest(BlueClientComm client,Integer syncWay, boolean force) {
        if (client == null) {
            return Single.error(errConnectNot());
        } else {
            // Getting the WifiClient races a 60-second timeout. The merged stream's first item is
            // then unwrapped, so downstream code receives either a WifiClient or an error, never a
            // failed result.
            return Observable.merge(Observable.just(client)
                    .subscribeOn(Schedulers.newThread())
                    .flatMap((c) -> {
                        if (c == null) {
                            return Observable.error(new BlueException("尚未连接设备"));
                        }
                        // The WifiClient is chosen by the Bluetooth MAC of this client. syncWay
                        // is null when called from syncLogFile.
                        WifiClient w = WifiClientManager.getInstance().changeClient(c.getMacAddress(),syncWay, force);
                        // A null WifiClient from the manager is an error here, so the flatMaps
                        // that use this request see a null client only if this check is bypassed.
                        if (w == null) {
                            return Observable.error(new BlueException("WifiClient为空"));
                        }
                        LbResultPojo<WifiClient> result = new LbResultPojo<>(true, "初始化成功", w);
                        return Observable.just(result);
                    }), getTimeOutRequest(60,WifiClient.class))
                    .subscribeOn(Schedulers.newThread())
                    .firstOrError()
                    .flatMap((t) -> {
                        // A failed or data-less result becomes Single.error with a BlueException,
                        // reusing the carried BlueException when there is one, so the timeout's
                        // exception reaches the caller unchanged.
                        if (t == null || !t.isSuccess() || t.getData() == null) {
                            Throwable throwable = t == null ? null : t.getThrowable();
                            BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                                        new BlueException(throwable) : (BlueException) throwable;
                            return Single.error(ex);
                        } else {
                            return Single.just(t.getData());
                        }
                    });
        }
    }

    /**
     * 清除连接
     */
    public static final void clearConnect() {
        // Wi-Fi is cleared first, then every Bluetooth client and the cached forced-version info,
        // which needUpdate relies on through getVersionForcePojo.
        WifiClientManager.getInstance().clear();
        BlueClientManager.getInstance().clearClient();
        BlueClientManager.getInstance().clearVersionForceInfo();
    }

    /**
     * 清除帽子连接(Wifi连接属于该帽子时一并清除)
     */
    public static final void clearHatConnect() {
        // The Wi-Fi link is cleared only when its Bluetooth MAC equals the helmet's MAC; a Wi-Fi
        // link belonging to another device survives while the helmet client is released.
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(BlueClientManager.getInstance().getHatMacAddress())) {
            WifiClientManager.getInstance().clear();
        }
        BlueClientManager.getInstance().releaseHatClient();
    }

    /**
     * 上次连接的帽子Mac地址
     */
    public static final String getLastConnectHatMacAddress() {
        // Reads the key written by putLastConnectHatMacAddress; after
        // clearLastConnectHatMacAddress it holds an empty string.
        return AL_SpUtil.getString("hat_mac");
    }

    /**
     * 上次连接的帽子名称
     */
    public static final String getLastConnectHatMacName() {
        // Reads the key written by putLastConnectHatMacName; clearLastConnectHatMacName sets it to
        // an empty string.
        return AL_SpUtil.getString("hat_name");
    }

    /**
     * 是否蓝牙帽子客户端
     */
    public static final boolean isClientHat(BlueClientComm client) {
        // Only BlueClientHat instances can qualify; any other client type, or null, is false
        // without calling into the client.
        if (client == null) {
            return false;
        } else if(!(client instanceof BlueClientHat)){
            return false;
        }
        BlueClientHat blueClientHat = (BlueClientHat) client;
        return blueClientHat.isBlueHat();
    }

    /**
     * 是否蓝牙执法仪客户端
     */
    public static final boolean isClientZfy(BlueClientComm client) {
        // Same type test as isClientHat; the kind is then decided by isBlueZfy on the
        // BlueClientHat.
        if (client == null) {
            return false;
        } else if(!(client instanceof BlueClientHat)){
            return false;
        }
        BlueClientHat blueClientHat = (BlueClientHat) client;
        return blueClientHat.isBlueZfy();
    }

    /**
     * 录制声音是否开启
     */
    public static final boolean isRecordVoiceOn(BlueClientComm client) {
        if (client == null) {
            return false;
        } else {
            // Reads the client's cached lastValidBlueConfig and makes no device call, so the
            // answer is only as fresh as the last valid config the client stored.
            BlueConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.isVoiceOn();
        }
    }

    /**
     * 激光是否开启
     */
    public static final boolean isLaserOn(BlueClientComm client) {
        if (client == null) {
            return false;
        } else {
            // Cached value only; false when the client has never stored a valid config.
            BlueStrConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.isJiGuangOn();
        }
    }

    /**
     * 设备APP版本
     */
    public static final String getAppVersion(BlueClientComm client) {
        if (client == null) {
            return "";
        }
        // An empty string stands for an unknown version when there is no client or no cached
        // config.
        BlueConfig config = client.lastValidBlueConfig;
        return config == null ? "" : config.getVersion();
    }

    /**
     * 是否正在录制(取最近有效配置)
     */
    public static final boolean isRecording(BlueClientComm client) {
        // This public overload checks only the cached getIsRecording flag, unlike the private
        // overload, which also needs a start time and a positive checkLogId.
        if (client == null) {
            return false;
        } else {
            BlueConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.getIsRecording();
        }
    }

    /**
     * Used by most request gates: the upload state comes from the cached config, not from the
     * config that the request has just read.
     */
    public static final boolean isUploadIng(BlueClientComm client) {
        if (client == null) {
            return false;
        } else {
            BlueStrConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.isUploadIng();
        }
    }

    /**
     * 取录制开始时间(年月日时分秒)
     */
    private static final String getAllStartTime(BlueStrConfig c) {
        // Examples: a blank start time gives null; a value that BL_DateUtil accepts as a full date
        // is reformatted as yyyy-MM-dd HH:mm:ss; a time of day such as "08:30:15" becomes today's
        // yyyy-MM-dd, a space, then "08:30:15".
        if (c == null) {
            return null;
        }
        String startTime = c.getStartTime();
        if (LbStrUtil.isBlank(startTime)) {
            startTime = null;
        } else if (BL_DateUtil.isValidDateString(startTime)) {
            startTime = BL_DateUtil.longToDateString(BL_DateUtil.dateStringToLong(startTime), "yyyy-MM-dd HH:mm:ss");
        } else {
            /*仅为时分秒时,补充当前年月日*/
            startTime = BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd") + " " + startTime;
        }
        return startTime;
    }

    public static final boolean isClientHatOrZfy(BlueClientComm client) {
        // True for a client that isClientHat or isClientZfy accepts; null and non-BlueClientHat
        // clients are false.
        return isClientHat(client) || isClientZfy(client);
    }

    /**
     * 是否可自动连接(与上次连接的帽子及当前用户的帽子编号一致)
     */
    public static final boolean canAutoConnect(BluetoothDevice bluetoothDevice) {
        // Every test must pass: the device has a non-blank address and name, both match the saved
        // helmet MAC and name ignoring case, and the device name equals the current user's helmet
        // code ignoring case. After the saved keys are cleared, no device can match them.
        if (bluetoothDevice == null) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getName())) {
            return false;
        } else if (!bluetoothDevice.getAddress().equalsIgnoreCase(getLastConnectHatMacAddress())) {/*macAddress不同,不可自动连接*/
            return false;
        } else if (!bluetoothDevice.getName().equalsIgnoreCase(getLastConnectHatMacName())) {
            return false;
        } else if (!LbStrUtil.toValidStr(AL_UserUtil.getInstance().getHatCode()).equalsIgnoreCase(bluetoothDevice.getName())) {
            return false;
        }
        return true;
    }

    public static final void putLastConnectHatMacAddress(String macAddress) {
        // Stored under the same key that getLastConnectHatMacAddress reads and canAutoConnect
        // compares against.
        AL_SpUtil.putString("hat_mac", macAddress);
    }

    public static final void putLastConnectHatMacName(String macName) {
        // Stored under the key that getLastConnectHatMacName reads; canAutoConnect compares device
        // names with it.
        AL_SpUtil.putString("hat_name", macName);
    }

    /**
     * 本地删除缓存(业务ID合并串)
     */
    public static final String getLocalDeleteCacheStr() {
        // The whole cache is one merged string; an empty default means no task ids are cached.
        return AL_SpUtil.getString("al_sp_hat_check_log_delete_set", "");
    }

    public static final void clearLastConnectHatMacAddress() {
        // Writes an empty string rather than removing the key, so later reads return an empty
        // string.
        AL_SpUtil.putString("hat_mac", "");
    }

    public static final void clearLastConnectHatMacName() {
        AL_SpUtil.putString("hat_name", "");
    }

    public static final void clearLocalDeleteCacheSet() {
        // Resets the merged string, so getLocalDeleteCacheSet then returns an empty set.
        AL_SpUtil.putString("al_sp_hat_check_log_delete_set", "");
    }

    /**
     * 本地删除缓存(业务ID集合)
     */
    public static final Set<String> getLocalDeleteCacheSet() {
        // The stored string is split with LbStrUtil.splitToList, blank pieces are dropped, and
        // duplicates collapse in the HashSet. Iteration order is not kept, so mergeStr may write
        // the ids back in a different order.
        Set<String> stringSet = new HashSet<>();
        List<String> list = LbStrUtil.splitToList(getLocalDeleteCacheStr());
        if (list == null || list.isEmpty()) {
            return stringSet;
        }
        for (String str : list) {
            if (LbStrUtil.isBlank(str)) {
                continue;
            }
            stringSet.add(str);
        }
        return stringSet;
    }

    /**
     * 业务ID加入本地删除缓存
     */
    public static final void saveTaskToLocalDeleteCache(String checkLogId) {
        // A blank id is ignored. Otherwise the cache is read, changed and written back in full;
        // adding an id that is already present still rewrites the string.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        Set<String> set = getLocalDeleteCacheSet();
        set.add(checkLogId);
        AL_SpUtil.putString("al_sp_hat_check_log_delete_set", LbStrUtil.mergeStr(set));
    }

    /**
     * 业务ID移出本地删除缓存
     */
    public static final void removeTaskFromLocalDeleteCache(String checkLogId) {
        // A blank id is ignored; removing an id that is not cached still rewrites the same set.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        Set<String> set = getLocalDeleteCacheSet();
        set.remove(checkLogId);
        AL_SpUtil.putString("al_sp_hat_check_log_delete_set", LbStrUtil.mergeStr(set));
    }

    /**
     * 灯光是否开启
     */
    public static final boolean isLedOn(BlueClientComm client) {
        if (client == null) {
            return false;
        } else {
            // Cached value only; false for a null client or when no valid config has been stored.
            BlueConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.isLedOn();
        }
    }

    /**
     * 语音提示是否开启
     */
    public static final boolean isVoiceTipsOn(BlueClientComm client) {
        if (client == null) {
            return false;
        } else {
            // Cached value only; false when there is no client or no cached config.
            BlueStrConfig config = client.lastValidBlueConfig;
            return config == null ? false : config.isVoiceTipsOn();
        }
    }

    /**
     * 正在录制的业务ID(未录制时为空串)
     */
    public static final String getRecordingCheckLogId(BlueClientComm client) {
        // isRecording(client) returning true guarantees that client and its lastValidBlueConfig
        // were non-null when checked, so the read below can use them directly. Example: a cached
        // checkLogId of 42 gives "42".
        if(!isRecording(client)){
            return "";
        }
        Long checkLogId = client.lastValidBlueConfig.getCheckLogId();
        return checkLogId != null ? checkLogId + "" : "";
    }

    /**
     * 录制开始时间提示(未录制时为空串)
     */
    public static final String getRecordingStartTime(BlueClientComm client) {
        // The cached start time is reformatted to HH:mm:ss and followed by a fixed suffix; without
        // a recording the result is an empty string.
        if(!isRecording(client)){
            return "";
        }
        return String.format("%s 录制开始...", BL_DateUtil.formatDateTime(client.lastValidBlueConfig.getStartTime(), "HH:mm:ss"));
    }

    /**
     * 是否正在同步(Wifi连接属于该设备且同步/同步上传在工作中)
     */
    public static final boolean isSyncing(BlueClientComm client) {
        // Sync counts only when the Wi-Fi manager's Bluetooth MAC equals this client's MAC. Then
        // either the video sync manager or the sync-upload manager being at work makes it true.
        if (client == null) {
            return false;
        } else if (LbStrUtil.isBlank(client.getMacAddress())) {
            return false;
        } else if (!client.getMacAddress().equals(WifiClientManager.getInstance().getBlueMacAddress())) {
            return false;
        } else if(VideoSyncManager.getInstance().isWorkIng()){
            return true;
        } else if(VideoSyncUploadManager.getInstance().isWorkIng()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否蓝牙执法仪
     */
    public static final boolean isBlueZfy(BluetoothDevice bluetoothDevice) {
        // Identified by name prefix only, after checking that address and name are non-blank; the
        // device is not contacted.
        if (bluetoothDevice == null) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getName())) {
            return false;
        }
        return bluetoothDevice.getName().startsWith("执法仪");
    }

    /**
     * 检测设备APP是否低于强制升级版本
     */
    private static final boolean needUpdate(BlueClientComm client,BlueStrConfig config) {
        // No forced upgrade is reported when client or config is null, the device is a Z2, the
        // version is blank, or the client has no required version. Example: with device version
        // 3.0.1 and a required 3.1.0, the result is whatever LaVersionUtil.isVersionOld returns
        // for that pair.
        if (client == null || config== null) {
            return false;
        } else if(HatDeviceUtil.isZ2(config)){
            /*Z2不做强制升级判断*/
            return false;
        } else if (LbStrUtil.isBlank(config.getVersion())) {
            return false;
        }
        AL_VersionInfoPojo infoPojo = client.getVersionForcePojo();
        if (infoPojo != null && !LbStrUtil.isBlank(infoPojo.getVersion())) {
            /*直接去取当前实例的版本要求*/
            return LaVersionUtil.isVersionOld(config.getVersion(),infoPojo.getVersion());
        }
        return false;
    }

    public static final boolean isBlueHatOrZfy(BluetoothDevice bluetoothDevice) {
        // True if either name-prefix test matches.
        return isBlueHat(bluetoothDevice) || isBlueZfy(bluetoothDevice);
    }

    /**
     * 是否蓝牙帽子
     */
    public static final boolean isBlueHat(BluetoothDevice bluetoothDevice) {
        // Same checks as isBlueZfy with a different fixed name prefix; a name matching neither
        // prefix is neither kind.
        if (bluetoothDevice == null) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) {
            return false;
        } else if (LbStrUtil.isBlank(bluetoothDevice.getName())) {
            return false;
        }
        return bluetoothDevice.getName().startsWith("安全帽");
    }

    /**
     * 检测是否需要开启Wifi(按同步方式)
     */
    public static final boolean isNeedOpenWifi(BlueClientComm client){
        // Only the two Wi-Fi sync ways need Wi-Fi turned on; any other sync-way value, or a null
        // client, gives false.
        if(client == null){
            return false;
        }
        int sync_way = client.getSyncWay();
        return sync_way == SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P || sync_way == SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT;
    }

    /**
     * 定位是否开启(需有定位权限且GPS开启)
     */
    public static final boolean isLocOpen() {
        // Without the location permission the GPS state is not read at all. A null LocationManager
        // also yields false.
        if (!LbPmUtil.checkPm(LbPmUtil.PM_LOCATION)) {
            return false;
        }
        LocationManager locationManager = (LocationManager) BL_Application.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 定位未开启时弹窗引导去设置(已开启返回false)
     */
    public static final boolean requestLoc(AppCompatActivity topActivity) {
        // Returns false when location is already on, and true when the dialog was shown; the
        // dialog does not block, so true means only that the user was asked.
        if (isLocOpen()) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(topActivity, "蓝牙相关操作须开启定位,请在设置-位置信息打开定位", "去设置", (view) -> {
            Intent intent = new Intent();
            // The location settings screen is tried first with FLAG_ACTIVITY_NEW_TASK. If that
            // start throws, the same intent is retried with only its action changed to the general
            // settings screen, keeping the flag.
            try {
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                topActivity.startActivity(intent);
            } catch (Exception e) {
                try {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    topActivity.startActivity(intent);
                } catch (Exception ee) {
                    AppRoot.logException("Client：ClientUtil：进入系统定位设置页面失败...", ee);
                }
            }
        });
        return true;
    }

    /**
     * A null activity does nothing.
     */
    public static final void gotoVideoDevicePit(AppCompatActivity topActivity,Integer requestCode) {
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, BlueDevicePitActivity.class);
        // A null or non-positive requestCode starts the activity without a result; for example 0
        // gives startActivity and 5 gives startActivityForResult with 5.
        if(requestCode == null || requestCode <= 0){
            topActivity.startActivity(intent);
        } else {
            topActivity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Same rules as gotoVideoDevicePit, opening the helmet screen instead.
     */
    public static final void gotoVideoDeviceHat(AppCompatActivity topActivity,Integer requestCode) {
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, BlueDeviceHatActivity.class);
        if(requestCode == null || requestCode <= 0){
            topActivity.startActivity(intent);
        } else {
            topActivity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * The PIT test runs before the helmet test, so a device that passes both opens the PIT screen.
     * A device that passes neither opens nothing.
     */
    public static final void gotoVideoDeviceConnect(AppCompatActivity topActivity,VideoDevicePojoBase deviceBase,Integer requestCode) {
        if (topActivity == null || deviceBase == null) {
            return;
        }
        Intent intent = null;
        if(VideoDeviceUtil.isPit(deviceBase)){
            intent = new Intent(topActivity, BlueDevicePitActivity.class);
        } else if(VideoDeviceUtil.isHat(deviceBase)){
            intent = new Intent(topActivity, BlueDeviceHatActivity.class);
        }
        if(intent == null){
            return;
        }
        // Same requestCode rule as the other goto helpers: null or values of 0 and below mean no
        // result is expected.
        if(requestCode == null || requestCode <= 0){
            topActivity.startActivity(intent);
        } else {
            topActivity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * 通过蓝牙推送Apk文件
     */
    public static final void pushApkFileByBlue(BlueClientComm client,
                                               String target,
                                               String apkPath,
                                               String desFilePath,
                                               BL_Consumer successConsumer,
                                               BL_Consumer<BlueException> errConsumer) {
        // The 240-second timeout covers the Bluetooth transfer plus about 33 seconds of version
        // polling in getPushApkFileRequestBlue.
        Observable.merge(getPushApkFileRequestBlue(client,target,apkPath,desFilePath), getTimeOutRequest(240,Object.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // No data check: a successful push carries no data, so successConsumer
                    // receives null. The eleven-read failure arrives here without a throwable and
                    // is wrapped.
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                               new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void pushApkFileByWifi(BlueClientComm client,Integer syncWay,String target,String filePath,String fileName,boolean force,BL_Consumer successConsumer,BL_Consumer<BlueException> errConsumer) {
        // Single.merge gives a Flowable, and firstOrError turns it back into a Single. Whichever
        // of the Wi-Fi push chain and the 120-second timeout emits first decides the outcome.
        Single.merge(getPushApkFileRequestWifi(client,syncWay,target,filePath, fileName, force),getTimeOutRequestSingle(120,Object.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // Success carries no data; Wi-Fi setup errors and plain Throwables from the
                    // chain arrive through the error lambda, wrapped as BlueException.
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                                   new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                               new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * Passes a null syncWay to getWifiInitRequest. There is no overall timeout beyond that
     * request's own 60 seconds, so syncLogFileZip and the file check run without a time limit
     * here.
     */
    public static final void syncLogFile(BlueClientComm client,String logPrefix, boolean force, BL_Consumer<String> successConsumer, BL_Consumer<BlueException> errConsumer){
        getWifiInitRequest(client,null, force)
                .subscribeOn(Schedulers.newThread())
                .flatMap((w) -> {
                    if (w == null) {
                        return Single.error(new Throwable("WIFI连接建立失败"));
                    }
                    // A blank logPrefix uses the fixed default label; for example logPrefix "A"
                    // gives "Log(A).zip".
                    String fileName = String.format("Log(%s).zip", !LbStrUtil.isNotBlank(logPrefix) ? "默认" : logPrefix);
                    w.syncLogFileZip(fileName);
                    // The synced zip is looked up by file name in the public download folder, and
                    // a missing or invalid file fails the chain.
                    String filePath = AL_FileUtil.getDownPublicFile(fileName, false);
                    if (!LbFileUtil.isValidFile(filePath)) {
                        return Single.error(new Throwable("未同步到有效日志文件"));
                    }
                    return Single.just(filePath);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((path) -> {
                    // The file is checked again on the main thread before the path goes to
                    // successConsumer.
                    if(!LbFileUtil.isValidFile(path)){
                        BlueException exception = new BlueException("日志文件不存在");
                        if (errConsumer != null) {
                            errConsumer.onAccept(exception);
                        }
                        return;
                    } else{
                        if (successConsumer != null) {
                            successConsumer.onAccept(path);
                        }
                    }
                }, (throwable) -> {
                    // Any error in Wi-Fi setup, sync or the file check is wrapped as BlueException
                    // before errConsumer sees it.
                    BlueException exception = throwable == null || !(throwable instanceof BlueException) ?
                                                       new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(exception);
                    }
                });
    }

    /**
     * 是否显示激光功能
     */
    public static final boolean showLaser(BlueClientComm client) {
        if (client == null) {
            return false;
        }
        // The laser control is shown only when the cached config marks a special device; with no
        // cached config it stays hidden.
        BlueStrConfig config = client.lastValidBlueConfig;
        if (config == null) {
            return false;
        }
        return HatDeviceUtil.isSpecialDevice(config);
    }

    /**
     * 是否正在录制(需有开始时间与有效业务ID)
     */
    private static final boolean isRecording(BlueStrConfig config){
        // Strict recording check: the flag must be set, the start time non-blank and checkLogId
        // positive. Example: flag set with checkLogId 0 gives false.
        if(config == null){
            return false;
        } else if(!config.getIsRecording()){
            return false;
        } else if(!LbStrUtil.isNotBlank(config.getStartTime())){
            return false;
        } else if(config.getCheckLogId() == null || config.getCheckLogId() <= 0){
            return false;
        }
        return true;
    }

    public static final void videoUploadAll(BlueClientComm client,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // Twenty seconds covers the gates, the command and up to four half-second polls for the
        // upload flag.
        Observable.merge(getVideoUploadAllRequest(client), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // getVideoUploadAllRequest always returns a config on success, so the data
                    // check passes; a config whose upload flag never turned on still arrives here
                    // as success.
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void videoUploadByTaskList(BlueClientComm client,List<String> taskList,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // The task list is sent unchanged; success means a non-null config came back within 20
        // seconds.
        Observable.merge(getVideoUploadByTaskListRequest(client,taskList), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void videoUploadByTask(BlueClientComm client,String taskId,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // A blank taskId fails at once with errDefault through the error lambda.
        Observable.merge(getVideoUploadByTaskRequest(client,taskId), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void updateUploadStatusByCheckLogId(BlueClientComm client,String taskId,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // No data check in this wrapper, although the request returns the polled config; a blank
        // taskId fails at once.
        Observable.merge(updateUploadStatusByCheckLogIdRequest(client,taskId), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * Full or range deletion is decided in getVideoDeleteFitRequest from the device version and
     * whether both keys are present.
     */
    public static final void videoDeleteFit(BlueClientComm client,String taskId,String keyStart,String keyEnd,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        Observable.merge(getVideoDeleteFitRequest(client,taskId,keyStart,keyEnd), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // No data check; success carries the config polled after the delete.
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * Both keys must be non-blank here, unlike videoDeleteFit, which falls back to deleting the
     * whole task.
     */
    public static final void videoDeleteByFileRange(BlueClientComm client,String taskId,String keyStart,String keyEnd,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        Observable.merge(getVideoDeleteByFileRangeRequest(client,taskId,keyStart,keyEnd), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * Deletes every file of the task; refused only while that same task is recording.
     */
    public static final void videoDeleteByCheckLogId(BlueClientComm client,String taskId,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        Observable.merge(getVideoDeleteByCheckLogIdRequest(client,taskId), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void videoDeleteAndUploadUpdateByCheckLogId(BlueClientComm client,String taskId,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // On devices with app 3.1.0 or newer, the request marks the upload status before deleting;
        // older devices only delete.
        Observable.merge(getVideoDeleteAndUploadUpdateByCheckLogIdRequest(client,taskId), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * A blank checkLogId fails before any thread starts.
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoDeleteAndUploadUpdateByCheckLogIdRequest(BlueClientComm client,String checkLogId) {
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((c) -> {
                    if (c == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = c.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(c, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config) && LbStrUtil.toValidStr(checkLogId).equals(config.getCheckLogId() + "")) {//正在录制,当前任务
                        return Observable.error(errIsRecordIng());
                    } else if (isUploadIng(c)) {//正在上传
                        return Observable.error(errIsUploadIng());
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：清除视频信息(指定任务：%s)...",checkLogId));
                    // For device app 3.1.0 or newer, the upload status is updated and the local
                    // update record dropped before the files are deleted, so the update step runs
                    // before the delete for each such task.
                    if (!LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                        AppRoot.logInfo(String.format("Blue：ClientUtil：更新任务录制记录上传状态(指定任务：%s)...",checkLogId));
                        c.updateUploadStatusByTask(checkLogId);
                        LaVideoRecordUpdateUtil.getInstance().deleteVideoRecordUpdatePojo(checkLogId,client.getMacAddress());//删除【成功】记录
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频删除(指定任务：%s)...",checkLogId));
                    // The whole task is deleted whatever the version, and the local delete record
                    // is removed before the confirmation poll.
                    c.deleteFileByCheckLogId(checkLogId);//根据业务ID删除录制数据(直接删除)
                    LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(checkLogId,client.getMacAddress());//删除【删除】记录
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = c.getConfig();
                    } while (config == null && ++countRetry < 4);
                    // A null config after four half-second reads is reported as errDefault; device
                    // commands and local record removals already made are not undone.
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError(String.format("Blue：ClientUtil：清除视频信息,异常...(指定任务：%s)",checkLogId));
                        return Observable.error(errDefault("清除视频信息失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    /**
     * 根据业务ID删除视频
     */
    private static final Observable<LbResultPojo<BlueStrConfig>> getVideoDeleteByCheckLogIdRequest(BlueClientComm client, String checkLogId) {
        // A blank checkLogId fails before any thread starts.
        if (client == null) {
            return Observable.error(errConnectNot());
        } else if (LbStrUtil.isBlank(checkLogId)) {
            return Observable.error(errDefault("业务ID为空"));
        }
        return Observable.just(client)
                .subscribeOn(Schedulers.newThread())
                .flatMap((v) -> {
                    if (v == null) {
                        return Observable.error(errConnectNot());
                    }
                    BlueStrConfig config = v.getConfig();
                    if (config == null) {
                        return Observable.error(errConnectErr());
                    } else if (needUpdate(v, config)) {
                        return Observable.error(errNeedUpdate());
                    } else if (isRecording(config) && LbStrUtil.toValidStr(checkLogId).equals(config.getCheckLogId() + "")) {//正在录制,当前任务
                        return Observable.error(errIsRecordIng());
                    }
                    AppRoot.logInfo(String.format("Blue：ClientUtil：视频删除(指定任务：%s)...",checkLogId));
                    // Both the device delete and the local record removal happen before the poll,
                    // and neither is undone if the poll fails.
                    v.deleteFileByCheckLogId(checkLogId);//根据业务ID删除录制数据(【全部删除】)
                    LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(checkLogId,client.getMacAddress());//删除【删除】记录
                    int countRetry = 0;
                    do {
                        LbDelayUtil.doThreadSleep(500);
                        config = v.getConfig();
                    } while (config == null && ++countRetry < 4);
                    if (config == null && countRetry >= 4) {
                        AppRoot.logError(String.format("Blue：ClientUtil：视频删除,异常...(指定任务：%s)",checkLogId));
                        return Observable.error(errDefault("视频删除失败"));
                    }
                    LbResultPojo<BlueStrConfig> result = new LbResultPojo<>(true, "操作成功", config);
                    return Observable.just(result);
                });
    }

    public static final void videoOff(BlueClientComm client,VideoOffConfig pojo,boolean force,BL_Consumer<VideoOffInfo> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // A true force skips the check that the recording belongs to this task.
        Observable.merge(getVideoOffRequest(client,pojo,force), getTimeOutRequest(20,VideoOffInfo.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // Success needs non-null data, and getVideoOffRequest always builds a
                    // VideoOffInfo on success, so this branch sees failures and the timeout.
                    if (result == null || !result.isSuccess() || result.getData() == null) {
                        Throwable throwable = result == null ? null : result.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(result.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void videoOn(BlueClientComm client,VideoOnConfig pojo,boolean force,BL_Consumer<BlueStrConfig> successConsumer,BL_Consumer<BlueException> errConsumer) {
        // Version gates and the recording wait are in getVideoOnRequest; its ten-read wait of up
        // to five seconds fits inside this 20-second timeout.
        Observable.merge(getVideoOnRequest(client,pojo,force), getTimeOutRequest(20,BlueStrConfig.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // The config handed to successConsumer already has its start time expanded to
                    // a full date-time by getAllStartTime.
                    if (result == null || !result.isSuccess() || result.getData() == null) {
                        Throwable throwable = result == null ? null : result.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(result.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    /**
     * 获取视频录制记录文件信息清单【未上传】【指定用户】【指定数量】(版本要求:3.1.1)
     */
    public static final void getVideoRecordInfoListHasFileUnUploadUserCount(BlueClientComm client,
                                                                          String userId,
                                                                          int count,
                                                                          boolean reverse,
                                                                          BL_Consumer<List<VideoRecordFileInfo>> successConsumer,
                                                                          BL_Consumer<BlueException> errConsumer) {
        // A 120-second timeout instead of 20 because the request may retry for up to 120 seconds;
        // the raw List class stands in for List<VideoRecordFileInfo>.
        Observable.merge(getVideoRecordInfoListHasFileUnUploadUserCountRequest(client,userId,count,reverse), getTimeOutRequest(120,List.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    // An empty list counts as success; a null or failed result, including the
                    // timeout, goes to errConsumer.
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void getVideoRecordInfoListHasFileUnUploadUser(BlueClientComm client,
                                                                       String userId,
                                                                       BL_Consumer<List<VideoRecordFileInfo>> successConsumer,
                                                                       BL_Consumer<BlueException> errConsumer){
        // Same 120-second timeout and empty-list rule as the counted variant; userId is passed to
        // the device unchanged.
        Observable.merge(getVideoRecordInfoListHasFileUnUploadUserRequest(client,userId), getTimeOutRequest(120,List.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                            new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    public static final void getVideoRecordInfoListHasFileUnUploadAll(BlueClientComm client,
                                                                      BL_Consumer<List<VideoRecordFileInfo>> successConsumer,
                                                                      BL_Consumer<BlueException> errConsumer){
        // Same 120-second timeout; the device is asked for records of all users.
        Observable.merge(getVideoRecordInfoListHasFileUnUploadAllRequest(client), getTimeOutRequest(120,List.class))
                .subscribeOn(Schedulers.newThread())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pojo) -> {
                    if (pojo == null || !pojo.isSuccess() || pojo.getData() == null) {
                        Throwable throwable = pojo == null ? null : pojo.getThrowable();
                        BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                new BlueException(throwable) : (BlueException) throwable;
                        if (errConsumer != null) {
                            errConsumer.onAccept(ex);
                        }
                    } else {
                        if (successConsumer != null) {
                            successConsumer.onAccept(pojo.getData());
                        }
                    }
                }, (throwable) -> {
                    BlueException ex = throwable == null || !(throwable instanceof BlueException) ?
                                               new BlueException(throwable) : (BlueException) throwable;
                    if (errConsumer != null) {
                        errConsumer.onAccept(ex);
                    }
                });
    }

    private static final BlueException errIsUploadIng() {
        // Plain BlueException with no explicit code; raised when the cached config shows an
        // upload.
        return new BlueException("正在上传视频【录像设备端】");
    }

    private static final BlueException errAppOld(String msg) {
        // Carries CODE_APP_OLD; a blank msg is replaced by the generic upgrade message, so callers
        // usually pass the version-specific text.
        return new BlueException(BlueException.CODE_APP_OLD, !LbStrUtil.isNotBlank(msg) ? "设备APP版本较低,会影响到相关功能的使用,请先进入\"我的安全帽\"升级" : msg);
    }

    private static final BlueException errNeedUpdate() {
        // Carries CODE_APP_UPDATE and is raised when needUpdate finds the device below its forced
        // version.
        return new BlueException(BlueException.CODE_APP_UPDATE, "设备APP版本过低,需要升级");
    }

    private static final BlueException errIsSyncIng() {
        // Raised when isSyncing finds a running Wi-Fi sync for the client.
        return new BlueException("正在同步视频");
    }

    private static final BlueException errIsRecordIng() {
        // Generic recording error without task detail; videoOn uses the two-argument overload
        // below instead.
        return new BlueException("正在录制视频【录像设备端】");
    }

    private static final BlueException errRecordIngTaskDiff() {
        // Carries CODE_TASK_DIFF so callers can tell a stop refused for another task apart from
        // other errors.
        return new BlueException(BlueException.CODE_TASK_DIFF,"其他任务正在录制");
    }

    private static final BlueException errDefault(String msg) {
        // Carries CODE_DEFAULT; a blank msg becomes the unknown-error text.
        return new BlueException(BlueException.CODE_DEFAULT, !LbStrUtil.isNotBlank(msg) ? "未知异常" : msg);
    }

    private static final BlueException errIsRecordIng(VideoOnConfig pojo,BlueStrConfig config) {
        // When either argument is null, the message names no task. Otherwise the ids are compared
        // as text, as in getVideoOffRequest, and the message says whether the running recording is
        // the current task or another one.
        if(pojo == null || config == null){
            return new BlueException("视频正在录制");
        }
        return new BlueException(String.format("视频正在录制(%s)",LbStrUtil.toValidStr(pojo.getCheckLogId()).equals(config.getCheckLogId()+"") ? "当前任务" : "其他任务"));
    }

    private static final BlueException errConnectErr() {
        // No code is given; raised whenever getConfig returns null.
        return new BlueException("连接异常");
    }

    private static final BlueException errConnectNot() {
        // Carries CODE_NOT_CONNECT and is raised when the client is null.
        return new BlueException(BlueException.CODE_NOT_CONNECT, "尚未连接设备");
    }
    private static final BlueException errCameraErr() {
        // Carries CODE_CAMERA_ERROR and is raised only by getConfigRequest when the camera is
        // reported invalid.
        return new BlueException(BlueException.CODE_CAMERA_ERROR, "相机功能异常,将无法录制视频");
    }
}
