/*
 * Runs queued video sync tasks one at a time on the IntentService worker thread. For each task it
 * connects a Wi-Fi client to the bound device, downloads the task's video files, checks their
 * total size and duration, merges them into one MP4 and builds an upload record. onHandleIntent
 * polls the shared VideoSyncManager singleton once a second; when it is idle, it starts a 50 ms
 * progress ticker and calls handleNext. handleNext reports the finished task, clears it and starts
 * the next valid id, and both the success and error paths of doVideoSync call handleNext again. So
 * tasks chain inside one call stack until no id is left, and then the ticker and the ongoing
 * notification are stopped.
 */
package com.project.bmp_z_comm.video.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.clientWifi.client.WifiClient;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.Mp4ParserUtils;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_baselibrary.common.callback.LbProgressCallBack;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoSyncService extends IntentService {

    /**
     * Created lazily by initNotificationManager on the first notification; stays null until then,
     * which hideIngNotification relies on.
     */
    private NotificationManager mNotificationManager;
    /**
     * Used both as the Android O channel id and as the builder channel, so every notification here
     * lands in the same channel.
     */
    private String channelId = "VideoSyncService";

    public VideoSyncService() {
        super("VideoSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The loop ends only when the manager stops reporting work. Each pass sleeps one second,
        // so a new task is noticed with up to one second of delay.
        while (VideoSyncManager.getInstance().isWorkIng()) {
            if (!VideoSyncManager.getInstance().isHandleIng()) {  //空闲
                startPushProgress();    //50毫秒推一次
                // Besides starting the next task, this also delivers a final 100% callback for
                // whatever record is still stored from before.
                handleNext();
            }
            LbDelayUtil.doThreadSleep(1000);
        }
    }

    /**
     * A non-null value means the ticker is running; startPushProgress checks it so a second
     * interval is never stacked on the first.
     */
    private Disposable mDisposable;
    //百分比进度回调,50毫秒推一次
    private void startPushProgress() {
        if (mDisposable != null) {
            return;
        }
        // Ticks every 50 ms on a new thread and delivers on the main thread. Each tick reads the
        // manager's current callback and record and skips quietly if either is null. Errors go to
        // an empty consumer, so they are dropped.
        mDisposable = Observable.interval(50, 50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LbProgressCallBack progressCallBack = VideoSyncManager.getInstance().takeCurProgressCallBack();
                    if (progressCallBack == null) return;
                    VideoSyncPojo pojo = VideoSyncManager.getInstance().takeCurHandleRecordPojo();
                    if (pojo == null) return;
                    progressCallBack.onProgress(pojo.getHandleProgress(), pojo);
                }, Functions.emptyConsumer());
    }
    /**
     * Nulling the field after disposing lets a later startPushProgress create a fresh ticker.
     */
    private void stopPushProgress() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    private void handleNext() {
        LbProgressCallBack progressCallBack = VideoSyncManager.getInstance().takeCurProgressCallBack();
        VideoSyncPojo pojo = VideoSyncManager.getInstance().takeCurHandleRecordPojo();
        //清除当前处理任务Id、进度回调对象、处理对象信息
        VideoSyncManager.getInstance().clearTaskInfo();
        //处理结束 - 成功
        if (progressCallBack != null) {
            // The callback and record were read before clearTaskInfo, because clearing drops them.
            // A non-null callback is expected to come with a non-null record here. The record
            // already holds its end state, success or error.
            progressCallBack.onProgress(100.0F, pojo);
        }
        //再次获取一个有效的任务Id并开始处理 - 没有则退出
        String taskId = VideoSyncManager.getInstance().takeValidTaskId();
        // A blank id ends the chain, and control unwinds back to the polling loop in
        // onHandleIntent.
        if (LbStrUtil.isNotBlank(taskId)) {
            doVideoSync(taskId);
        } else {
            stopPushProgress();
            hideIngNotification();
        }
    }

    private void initNotificationManager() {
        if (mNotificationManager != null) {
            return;
        }
        // From API 26 on, a notification needs a channel to show, so the channel is registered
        // once here with high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "视频处理", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }
    private void showErrNotification(String taskName, String content) {
        if (mNotificationManager == null) {
            initNotificationManager();
        }

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(LbStrUtil.toValidStr(content))
                .setContentText(LbStrUtil.toValidStr(taskName))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        // The id comes from the current time as ddHHmmss, e.g. 07140509 on the 7th at 14:05:09.
        // Errors posted in different seconds therefore stay as separate entries, while a second
        // one in the same second replaces the first.
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")), notification);
    }
    private void showSucNotification(String taskName) {
        if (mNotificationManager == null) {
            initNotificationManager();
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("视频处理成功")
                .setContentText(LbStrUtil.toValidStr(taskName))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        // Uses the same time-based id scheme as the error notification, so success entries also
        // accumulate rather than replace each other.
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")), notification);
    }
    @SuppressLint("CheckResult")
    private void showIngNotification(String taskName, String content) {
        if (mNotificationManager == null) {
            initNotificationManager();
        }
        String title = String.format("视频处理中(%s)", taskName);
        // The remaining count is appended only when positive, e.g. 3 gives "(剩余:3)" and 0 adds
        // nothing.
        int lastCount = VideoSyncManager.getInstance().getTaskCountInQueue();
        title += lastCount > 0 ? String.format("(剩余:%s)", lastCount + "") : "";
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(LbStrUtil.toValidStr(title))
                .setContentText(LbStrUtil.toValidStr(content))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        // The fixed id 1 makes each progress update overwrite the same entry, and
        // hideIngNotification cancels it by that id.
        mNotificationManager.notify(1, notification);
    }
    private void hideIngNotification() {
        // If no notification was ever shown, the manager is still null and there is nothing to
        // cancel.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(1);
        }
    }

    /**
     * Runs each stage in order: connect, download, measure, merge, build the upload record. Every
     * failure calls doHandlerError and returns at once, since doHandlerError already moves on to
     * the next task.
     */
    private void doVideoSync(String taskId) {
        if (LbStrUtil.isBlank(taskId)) return;
        // Makes taskId the manager's current task, which is the value taskIdErrCheck compares
        // against at every checkpoint.
        VideoSyncManager.getInstance().resetAndChangeTask(taskId);

        VideoSyncPojo pojo = VideoSyncManager.getInstance().takeHandleRecordPojo(taskId);
        String taskName = VideoSyncManager.getInstance().takeTaskName(taskId);
        String bindMacAddress = VideoSyncManager.getInstance().bindMacAddress;

        AppRoot.logInfo(String.format("Video：视频同步：处理开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "开始处理...");
        // The record may be null, so every state update below is guarded the same way.
        if (pojo != null) pojo.hasStart();

        //ID的有效性判断
        if (taskIdErrCheck(taskId, taskName, pojo)) return;

        //初始化Client对象
        WifiClient client;
        try {
            if (LbStrUtil.isBlank(bindMacAddress)) {
                doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_WIFI_CONNECT, "绑定的蓝牙Mac地址为空");
                return;
            }
            // Both a thrown exception and a null result become ERR_WIFI_CONNECT. The exception's
            // message is used when it has one.
            client = WifiClientManager.getInstance().changeClient(bindMacAddress, null, false);
        } catch (Exception e) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_WIFI_CONNECT,
                    LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "初始化Client对象异常");
            return;
        }
        if (client == null) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_WIFI_CONNECT, "Client对象为空");
            return;
        }
        //ID的有效性判断
        if (taskIdErrCheck(taskId, taskName, pojo)) return;

        //开始同步任务
        AppRoot.logInfo(String.format("Video：视频同步：开始同步...taskId = %s,taskName = %s", taskId, taskName));
        showIngNotification(taskName, "开始同步...");
        if (pojo != null) pojo.hasConnect();
        try {
            // The task folder is emptied before downloading, so no files left from an earlier run
            // get merged with the new ones.
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask(taskId));
            // The callback fires as files arrive with current and total counts, updating both the
            // notification text and the record's progress.
            client.syncVideoAllFile(taskId, VhUtil.getVideoPathDirTask(taskId), null, (filePath, current, total) -> {
                AppRoot.logInfo(String.format("Video：视频同步：正在同步...taskId = %s,taskName = %s,current = %s,total = %s,filePath = %s",
                        taskId, taskName, current, total, filePath));
                showIngNotification(taskName, String.format("正在同步(%s / %s)...", current + "", total + ""));
                if (pojo != null) pojo.isSyncIng(current, total);
            });
        } catch (Exception e) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_SYNC,
                    LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "同步异常");
            return;
        }
        //ID的有效性判断
        if (taskIdErrCheck(taskId, taskName, pojo)) return;

        //整理成一份完整的文件
        AppRoot.logInfo(String.format("Video：视频同步：整理视频文件...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在整理视频文件...");
        if (pojo != null) pojo.hasSync();
        //获取视频文件  合并以及上传 处理
        List<String> waitMergeVideoFileList = VhUtil.getWaitMergeVideoFileList(taskId);
        if (waitMergeVideoFileList == null || waitMergeVideoFileList.isEmpty()) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_NULL, "没有视频文件");
            return;
        }
        //计算同步后的文件信息
        long syncVideoSpace = 0L;   //同步的文件总大小
        long syncVideoTime = 0L;    //同步的文件总时长
        // Invalid files are left out of the totals but stay in the list that is later merged and
        // passed to the upload record.
        for (String file : waitMergeVideoFileList) {
            if (!LbFileUtil.isValidFile(file)) continue;//跳过无效的文件
            syncVideoSpace += new File(file).length();
            syncVideoTime += LbFileUtil.getVideoDuration(file);
        }
        // A zero total means nothing playable was found. It also keeps the loss ratio below from
        // dividing by zero.
        if (syncVideoTime <= 0) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_INIT, "视频文件异常【总时长为0】");
            return;
        }
        //ID的有效性判断
        if (taskIdErrCheck(taskId, taskName, pojo)) return;

        //合并文件
        AppRoot.logInfo(String.format("Video：视频同步：合并视频文件,开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在合并视频文件...");
        if (pojo != null) pojo.hasInit(waitMergeVideoFileList);
        //合并文件路径处理
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
        String videoPathFileMerge = VhUtil.initVideoPathFileMerge(taskId);
        if (LbStrUtil.isBlank(videoPathFileMerge)) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_MERGE, "视频合并路径为空");
            return;
        }
        // The merge file is created before the space check, which measures free space in its
        // parent folder.
        LbFileUtil.createFile(videoPathFileMerge);   //先创建合并文件
        //空间大小校验
        long remainSpace = LbFileUtil.getRemainSpace(new File(videoPathFileMerge).getParentFile().getAbsolutePath());
        // The free space must cover the summed size of the downloaded files, e.g. 1.2 GB needed
        // with 800 MB left fails. The merge folder is then emptied.
        if (syncVideoSpace > remainSpace) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId)); //清空合并文件夹下所有文件
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_MERGE,
                    String.format("剩余空间不足【需要(%s),剩余(%s)】", BL_FormatUtil.getSpaceAbString(syncVideoSpace), BL_FormatUtil.getSpaceAbString(remainSpace)));
            return;
        }
        //合并处理
        String mergeVideoFilePath = Mp4ParserUtils.mergeVideo(waitMergeVideoFileList, new File(videoPathFileMerge));
        long mergeVideoFileDuration = LbFileUtil.getVideoDuration(mergeVideoFilePath);
        if (!LbFileUtil.isValidFile(mergeVideoFilePath) || mergeVideoFileDuration <= 0) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId)); //清空合并文件夹下所有文件
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_MERGE, "合并文件无效【文件不存在或时长为0】");
            return;
        }
        //合并后的时长和合并前时长差距过大,则取消流程执行
        if (((syncVideoTime - mergeVideoFileDuration) * 1.0 / syncVideoTime) >= 0.15) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId)); //清空合并文件夹下所有文件
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_VIDEO_MERGE,
                    String.format("合并文件时长异常【前(%s),后(%s)】",
                            BL_FormatUtil.getTimeStr(syncVideoTime), BL_FormatUtil.getTimeStr(mergeVideoFileDuration)));
            return;
        }
        //ID的有效性判断
        if (taskIdErrCheck(taskId, taskName, pojo)) return;

        //初始化上传对象
        AppRoot.logInfo(String.format("Video：视频同步：初始化上传对象,开始...taskId = %s，taskName = %s", taskId, taskName));
        if (pojo != null) pojo.hasMerge(mergeVideoFilePath);
        // The record is built from the client's Bluetooth client, the merged path and the source
        // file list. Success needs it non-null and isUploadValid true.
        LaVideoUploadPojo uploadPojo = VhUtil
                .initUploadPojo(client.getBlueClient(), taskId, mergeVideoFilePath, waitMergeVideoFileList);
        if (uploadPojo != null && uploadPojo.isUploadValid()) {
            AppRoot.logInfo(String.format("Video：视频同步成功...taskId = %s，taskName = %s", taskId, taskName));
            if (pojo != null) pojo.handleEndSuccess();
            showSucNotification(taskName);
            // On success the record is marked done first, so the 100% callback in handleNext
            // carries the success state.
            handleNext();
        } else {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId)); //清空合并文件夹下所有文件
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_DEFAULT, "初始化上传对象异常【缺少关键信息】");
        }
    }

    /**
     * Logs the failure, stores the code and message on the record, and shows a notification whose
     * text is read back from the record. It then chains to the next task, so callers must return
     * right after calling it.
     */
    private void doHandlerError(String taskId, String taskName, VideoSyncPojo pojo, int errCode, String errMsg) {
        AppRoot.logError(String.format("Video：视频同步：失败(%s)...taskId = %s，taskName = %s", errMsg, taskId, taskName));
        //更新处理信息
        if (pojo != null) pojo.handleEndError(errCode, errMsg);
        // Without a record there is no stored message, so a generic failure text is shown instead.
        showErrNotification(taskName, pojo != null ? LbStrUtil.toValidStr(pojo.getErrMsg()) : "视频同步失败...");
        //获取下一个任务执行
        handleNext();
    }

    //校验当前执行ID和任务ID是否一致
    private boolean taskIdErrCheck(String taskId, String taskName, VideoSyncPojo pojo) {
        // Returns true after reporting an error when the given id is blank, when the manager's
        // current id is blank, or when the two differ. A true result means the task was abandoned
        // and the caller must stop.
        if (LbStrUtil.isBlank(taskId)) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_DEFAULT, "任务ID校验异常,ID为空");
            return true;
        }
        if (LbStrUtil.isBlank(VideoSyncManager.getInstance().mCurrentHandleTaskId)) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_DEFAULT, "处理中断,记录的任务ID为空");
            return true;
        }
        // A mismatch means the manager's current task is no longer this one. Stopping here keeps
        // later stages from writing into another task's files or record.
        if (!taskId.equals(VideoSyncManager.getInstance().mCurrentHandleTaskId)) {
            doHandlerError(taskId, taskName, pojo, VideoSyncPojo.ERR_DEFAULT, "处理中断,任务ID冲突");
            return true;
        }
        return false;
    }
}
