/*
 * Runs a background worker that takes queued video tasks one at a time from the shared
 * VideoSyncUploadManager and carries each through a fixed pipeline. The pipeline connects to the
 * bound device over Wi-Fi, copies all its recorded clips into a per-task folder, merges them into
 * one MP4 and checks that file. It then runs server-side checks, uploads to cloud storage, saves
 * an upload record on the server and finally tells the device to mark the recordings uploaded and
 * delete its copies. Progress and results go to the manager's progress callback, a local handle
 * record, the log and system notifications. Each success or failure continues with the next queued
 * task until the queue is empty.
 */
package com.project.bmp_z_comm.video.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import cloud.syrovan.iot.hat.blue.dto.BlueConfig;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.clientWifi.client.WifiClient;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.util.QCloudUtil;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.bmp_z_comm.widget.VideoSyncUploadFloatWindow;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.Mp4ParserUtils;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.LaVideoDeleteUtil;
import com.project.zz_applibrary.db.util.LaVideoHandleUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUpdateUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.video.VideoRecordPojo;
import com.project.zz_applibrary.pojo.video.VideoStartTimeInfo;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_applibrary.util.LaVersionUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

/**
 * Queue processing runs on the IntentService worker thread, so the blocking network calls, sleeps
 * and polling loops below never touch the main thread.
 */
public class VideoSyncUploadService extends IntentService {
    public VideoSyncUploadService() {
        super(VideoSyncUploadService.class.getSimpleName());
    }

    /**
     * Created lazily by initNotificationManager the first time any notification is shown; later
     * calls reuse it.
     */
    private NotificationManager mNotificationManager;
    /**
     * The same id both registers the channel on API 26 and later and is passed to every
     * notification builder, so the two must stay equal.
     */
    private String channelId = "VideoSyncUploadService";

    /**
     * Single exit for every failed stage: logs the failure, marks the handle record failed with
     * the given code and message, and shows an error notification built from that record's message
     * or a default text. It persists the record and then calls handleNext, so the queue keeps
     * moving after a failure. Callers must return immediately after calling this.
     */
    private void doHandlerError(String taskId, String taskName, LaVideoHandlePojo handlePojo, int code, String msg) {
        AppRoot.logError(String.format("Video：视频处理：失败(%s)...taskId = %s，taskName = %s", msg, taskId, taskName));
        if (handlePojo != null) {
            handlePojo.handleEndError(code, msg);
        }
        showErrNotification(taskName, handlePojo != null ? LbStrUtil.toValidStr(handlePojo.getErrMsg()) : "视频处理失败...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.handleEndError(code, msg) : null);
        handleNext();
    }

    /**
     * Processes one task end to end. Each stage first updates the notification, saves the handle
     * record with the stage reached and calls callProgress. Then it does its work, and any failure
     * goes to doHandlerError and returns. Between stages taskIdErrCheck stops the task if the
     * manager's current task changed. On success it finishes with handleNext, so the next task
     * runs inside this same call chain.
     */
    private void doVideoUpload(String taskId) {
        if (LbStrUtil.isBlank(taskId)) {
            return;
        }

        // Makes this task the manager's current task before anything else, since every later
        // taskIdErrCheck compares against that value.
        VideoSyncUploadManager.getInstance().resetAndChangeTask(taskId);
        VideoSyncUploadManager.getInstance().callProgress();

        // The command object describes the files and recordings to handle, and the handle record
        // is the persisted progress state; either may come back null, and the saves below pass
        // null when the record is missing.
        VideoTaskFilePojo taskFilePojo = VideoSyncUploadManager.getInstance().takeHandleCmdPojo(taskId);
        LaVideoHandlePojo handlePojo = VideoSyncUploadManager.getInstance().takeHandleRecordPojo(taskId);
        String taskName = LbStrUtil.toValidStr(taskFilePojo.getName());
        // The Wi-Fi client is looked up by the Bluetooth MAC address bound in the manager; a blank
        // address fails the task before any connection attempt.
        String bindMacAddress = VideoSyncUploadManager.getInstance().bindMacAddress;

        AppRoot.log(String.format("Video：视频处理：处理开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "开始处理...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasStart() : null);
        VideoSyncUploadManager.getInstance().callProgress();
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        WifiClient wifiClient;
        try {
            if (LbStrUtil.isBlank(bindMacAddress)) {
                doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_WIFI_CONNECT, "绑定的蓝牙Mac地址为空");
                return;
            }
            wifiClient = WifiClientManager.getInstance().changeClient(bindMacAddress, null, false);
        } catch (Exception e) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_WIFI_CONNECT, LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "初始化Client对象异常");
            return;
        }
        if (wifiClient == null) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_WIFI_CONNECT, "Client对象为空");
            return;
        }
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        AppRoot.log(String.format("Video：视频处理：开始同步...taskId = %s,taskName = %s", taskId, taskName));
        showIngNotification(taskName, "开始同步...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasConnect() : null);
        VideoSyncUploadManager.getInstance().callProgress();
        try {
            // Clears the task folder before syncing so clips left from an earlier attempt are not
            // merged with the new copy.
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask(taskId));
            wifiClient.syncVideoAllFile(taskId, VhUtil.getVideoPathDirTask(taskId),
                    null,
                    (filePath, currentProgress, totalProgress) -> {
                        AppRoot.log(String.format("Video：视频处理：正在同步...taskId = %s,taskName = %s,current = %s,total = %s,filePath = %s", taskId, taskName, currentProgress, totalProgress, filePath));
                        showIngNotification(taskName, String.format("正在同步(%s / %s)...", "" + currentProgress, "" + totalProgress));
                        // The sync callback fires per file with current and total counts, e.g. the
                        // third of eight files gives "正在同步(3 / 8)...", and the same counts are
                        // stored on the handle record.
                        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.isSyncIng(currentProgress, totalProgress) : null);
                        VideoSyncUploadManager.getInstance().callProgress();
                    });
        } catch (Exception e) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_SYNC, LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "同步异常");
            return;
        }
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        AppRoot.log(String.format("Video：视频处理：整理视频文件...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在整理视频文件...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasSync() : null);
        VideoSyncUploadManager.getInstance().callProgress();
        // Clips that are not valid files are skipped in the totals below, but they stay in the
        // list handed to the merge.
        List<String> mergeVideoFileList = VhUtil.getWaitMergeVideoFileList(taskId);
        if (mergeVideoFileList == null || mergeVideoFileList.isEmpty()) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_NULL, "没有视频文件");
            return;
        }
        long mergeFileTotalSize = 0;
        long mergeFileTotalTime = 0;
        // Sums the sizes and durations of the readable clips; the size total is used as the disk
        // space needed for the merged file, and the duration total is the reference for the loss
        // check after merging.
        for (String fileItem : mergeVideoFileList) {
            if (!LbFileUtil.isValidFile(fileItem)) {
                continue;
            }
            mergeFileTotalSize += new File(fileItem).length();
            mergeFileTotalTime += LbFileUtil.getVideoDuration(fileItem);
        }
        // A zero total means no clip yielded a duration, so there is nothing meaningful to merge.
        if (mergeFileTotalTime <= 0) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_INIT,
                    "视频文件异常【总时长为0】");
            return;
        }
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        AppRoot.log(String.format("Video：视频处理：合并视频文件,开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在合并视频文件...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasInit(mergeVideoFileList) : null);
        VideoSyncUploadManager.getInstance().callProgress();
        // The merge folder is emptied first so a stale merged file cannot be mistaken for this
        // run's output.
        AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
        // 合并后的视频文件路径
        String mergeFilePath = VhUtil.initVideoPathFileMerge(taskId);
        if (LbStrUtil.isBlank(mergeFilePath)) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_MERGE, "视频合并路径为空");
            return;
        }
        // The file is created before measuring free space, so the parent folder exists when
        // getRemainSpace is asked about it.
        LbFileUtil.createFile(mergeFilePath);
        long remainSpace = LbFileUtil.getRemainSpace(new File(mergeFilePath).getParentFile().getAbsolutePath());
        // Example: clips totalling 800 MB with 500 MB free fail here, and the merge folder is
        // removed again.
        if (mergeFileTotalSize > remainSpace) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_MERGE,
                    String.format("剩余空间不足【需要(%s),剩余(%s)】",
                            BL_FormatUtil.getSpaceAbString(mergeFileTotalSize),
                            BL_FormatUtil.getSpaceAbString(remainSpace)));
            return;
        }
        // The merge returns the path of the output file, which is then checked both for existence
        // and for a positive duration.
        String mergedFile = Mp4ParserUtils.mergeVideo(mergeVideoFileList, new File(mergeFilePath));
        long mergeFileTime = LbFileUtil.getVideoDuration(mergedFile);
        if (!LbFileUtil.isValidFile(mergedFile) || mergeFileTime <= 0) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_MERGE,
                    "合并文件无效【文件不存在或时长为0】");
            return;
        }
        // 合并后时长损失比例过大视为异常
        if (((mergeFileTotalTime - mergeFileTime) * 1.0) / mergeFileTotalTime >= 0.15) {
            // Example: clips totalling 1000 duration units merged into 860 lose 14% and pass,
            // while 850 loses exactly 15% and fails.
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_MERGE,
                    String.format("合并文件时长异常【前(%s),后(%s)】",
                            BL_FormatUtil.getTimeStr(mergeFileTotalTime),
                            BL_FormatUtil.getTimeStr(mergeFileTime)));
            return;
        }
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        AppRoot.log(String.format("Video：视频处理：上传视频文件,开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在上传视频文件...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasMerge(mergedFile) : null);
        VideoSyncUploadManager.getInstance().callProgress();
        // Checks the command has the fields needed to build the upload; from this point on,
        // failures also remove the merged file folder.
        if (!taskFilePojo.isUploadValid()) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_UPLOAD,
                    "视频文件上传指令信息异常【缺少关键信息】");
            return;
        }
        // Builds the upload object from the device's Bluetooth client, the merged file, the source
        // clip list and the command; it is validated again because construction can leave fields
        // empty.
        LaVideoUploadPojo uploadPojo =
                VhUtil.initUploadPojo(wifiClient.getBlueClient(), taskId, mergedFile, mergeVideoFileList, taskFilePojo);
        if (uploadPojo == null || !uploadPojo.isUploadValid()) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_UPLOAD,
                    "视频处理对象信息异常【缺少关键信息】");
            return;
        }
        try {
            // Server-side checks run before any bytes are sent, so a rejected video never reaches
            // cloud storage.
            videoUploadJudge(uploadPojo);
        } catch (Exception e) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_UPLOAD, LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "视频上传校验异常");
            return;
        }
        // Both flags are set before the upload starts; the wait loop below spins on the first, and
        // only a success or failure callback clears it.
        VideoSyncUploadManager.getInstance().mCurrentUploadToQCloud = true;
        VideoSyncUploadManager.getInstance().mCurrentUploadSuc = false;
        QCloudUtil.upload(uploadPojo,
                onSuccess -> {
                    VideoSyncUploadManager.getInstance().mCurrentUploadToQCloud = false;
                    VideoSyncUploadManager.getInstance().mCurrentUploadSuc = true;
                },
                onFail -> {
                    VideoSyncUploadManager.getInstance().mCurrentUploadToQCloud = false;
                    VideoSyncUploadManager.getInstance().mCurrentUploadSuc = false;
                },
                progress -> {
                    if (handlePojo != null) {
                        // Upload progress is recorded in memory on the handle record and reported
                        // through callProgress, without a database save per tick.
                        handlePojo.isUploadIng(progress);
                    }
                    VideoSyncUploadManager.getInstance().callProgress();
                },
                0);
        // Turns the callback-based upload into a blocking step by polling once per second; the
        // worker thread stays here until a callback fires.
        while (VideoSyncUploadManager.getInstance().mCurrentUploadToQCloud) {
            LbDelayUtil.doThreadSleep(1000);
        }
        if (!VideoSyncUploadManager.getInstance().mCurrentUploadSuc) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_VIDEO_UPLOAD, "视频文件上传云端失败");
            return;
        }
        if (taskIdErrCheck(taskId, taskName, handlePojo)) {
            return;
        }

        AppRoot.log(String.format("Video：视频处理：保存视频处理记录,开始...taskId = %s，taskName = %s", taskId, taskName));
        showIngNotification(taskName, "正在保存视频处理记录...");
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.hasUpload(uploadPojo) : null);
        VideoSyncUploadManager.getInstance().callProgress();
        try {
            // The server record is saved first, then the local upload record; the synced task
            // folder is deleted only after both succeed. A failure here keeps the task folder and
            // removes only the merged folder.
            videoUploadRecordSave(uploadPojo, 0);
            LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, true);
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask(taskId));
        } catch (Exception e) {
            AL_FileUtil.deleteDir(VhUtil.getVideoPathDirMerge(taskId));
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_RECORD_UPDATE, "保存视频处理记录失败");
            return;
        }

        // The joined recording ids and start times are only used if notifying the device fails, to
        // persist a pending update for a later attempt.
        String recordUuidStr = LbStrUtil.mergeStr(StreamSupport.stream(taskFilePojo.getVideoRecordList()).map(VideoRecordPojo::getUuid).toList());
        String startTimeStr = LbStrUtil.mergeStr(StreamSupport.stream(taskFilePojo.getVideoRecordList()).map(VideoRecordPojo::getStartTime).toList());
        try {
            // From here on, device-side failures do not fail the task: each is saved as a pending
            // local record instead, and the task still ends as a success.
            videoUploadRemote(wifiClient.getBlueClient(), taskId, taskFilePojo.getVideoRecordList(), 0);
        } catch (Exception e) {
            LaVideoRecordUpdateUtil.getInstance().saveVideoRecordUpdatePojo(taskId, bindMacAddress, recordUuidStr, startTimeStr);
        }
        // The list is non-empty here, so its first and last file names give the range of clips to
        // delete on the device.
        String fileNameStart = LbFileUtil.getFileName(mergeVideoFileList.get(0));
        String fileNameEnd = LbFileUtil.getFileName(mergeVideoFileList.get(mergeVideoFileList.size() - 1));
        try {
            videoFileDeleteRemote(wifiClient.getBlueClient(), taskId, fileNameStart, fileNameEnd, 0);
        } catch (Exception e) {
            LaVideoDeleteUtil.getInstance().saveVideoDeletePojo(taskId, bindMacAddress, fileNameStart, fileNameEnd);
        }

        AppRoot.log(String.format("Video：视频处理成功...taskId = %s，taskName = %s", taskId, taskName));
        LaVideoHandleUtil.getInstance().saveVideoHandlePojo(handlePojo != null ? handlePojo.handleEndSuccess() : null);
        VideoSyncUploadManager.getInstance().callProgress();
        showSucNotification(taskName);
        handleNext();
    }

    /**
     * Clears the finished task and takes the next valid one; when there is none, it hides the
     * float window and the ongoing notification. Because doVideoUpload calls back into this
     * method, a run of queued tasks is handled as nested calls on the same thread.
     */
    private void handleNext() {
        VideoSyncUploadManager.getInstance().callProgress();
        VideoSyncUploadManager.getInstance().clearTaskInfo();
        String nextTaskId = VideoSyncUploadManager.getInstance().takeValidTaskId();
        if (LbStrUtil.isNotBlank(nextTaskId)) {
            doVideoUpload(nextTaskId);
        } else {
            VideoSyncUploadManager.getInstance().callProgress();
            VideoSyncUploadFloatWindow.getInstance().hide();
            hideIngNotification();
        }
    }

    /**
     * Id 2 is the fixed id of the ongoing progress notification, so cancelling it removes exactly
     * that one.
     */
    private void hideIngNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(2);
        }
    }

    /**
     * Notification channels exist only on API 26 and later; older versions just fetch the manager
     * by service name. Returns early once created, so repeated calls are cheap.
     */
    private void initNotificationManager() {
        if (mNotificationManager != null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // Create the NotificationChannel, only on API 26+
            CharSequence name = "视频处理";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            // Register the channel with the system.
            mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(channel);
        } else {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    /**
     * Each error notification gets its own id from the current time, so several failures stay
     * visible side by side and do not replace the progress notification.
     */
    private void showErrNotification(String taskName, String errMsg) {
        if (mNotificationManager == null) {
            initNotificationManager();
        }

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(LbStrUtil.toValidStr(errMsg))
                .setContentText(LbStrUtil.toValidStr(taskName))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        // The id is the time as day, hour, minute and second, e.g. day 5 at 14:30:07 gives
        // "05143007", i.e. 5143007, which always fits in an int.
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")), notification);
    }

    /**
     * Reuses id 2, so each call replaces the previous progress text instead of adding a new
     * notification. The title includes how many tasks are still queued, e.g. "视频处理中(A)(剩余:2)" when
     * two are waiting.
     */
    @SuppressLint("CheckResult")
    private void showIngNotification(String taskName, String sucMsg) {
        if (mNotificationManager == null) {
            initNotificationManager();
        }

        String title = "视频处理中(" + taskName + ")";
        int taskCount = VideoSyncUploadManager.getInstance().getTaskCountInQueue();
        if (taskCount > 0) {
            title += String.format("(剩余:%s)", "" + taskCount);
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(LbStrUtil.toValidStr(title))
                .setContentText(LbStrUtil.toValidStr(sucMsg))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        mNotificationManager.notify(2, notification);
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
        // Same time-based id as error notifications, so a success notice stays after the progress
        // notification is hidden.
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")), notification);
    }

    /**
     * Returns true when processing must stop: the id is blank, the manager's current task was
     * cleared, or the manager now holds a different task. In each case it has already reported the
     * failure through doHandlerError, so the caller only has to return.
     */
    private boolean taskIdErrCheck(String taskId, String taskName, LaVideoHandlePojo handlePojo) {
        if (LbStrUtil.isBlank(taskId)) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_DEFAULT, "任务ID校验异常,ID为空");
            return true;
        }
        if (LbStrUtil.isBlank(VideoSyncUploadManager.getInstance().mCurrentHandleTaskId)) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_DEFAULT, "处理中断,记录的任务ID为空");
            return true;
        }
        if (!taskId.equals(VideoSyncUploadManager.getInstance().mCurrentHandleTaskId)) {
            doHandlerError(taskId, taskName, handlePojo, LaVideoHandlePojo.ERR_DEFAULT, "处理中断,任务ID冲突");
            return true;
        }
        return false;
    }

    /**
     * @desc 删除录像设备端的视频文件
     */
    private void videoFileDeleteRemote(BlueClientComm client, String taskId, String startFileName, String endFileName,
                                       int retryTime) throws Exception {
        // These precondition failures are thrown outside the retry block, so they fail at once
        // with no retry.
        if (client == null) {
            throw new Exception("尚未连接设备");
        }
        if (LbStrUtil.isBlank(taskId)) {
            throw new Exception("业务ID为空");
        }
        // retryTime counts attempts from 0; attempts 0, 1 and 2 run, and the fourth entry throws.
        // That exception leaves the nested catch blocks and reaches the caller.
        if (retryTime >= 3) {
            AppRoot.logError(String.format("Video：视频处理：删除视频文件【录像设备端】失败,已达到最大重试次数...(任务ID:%s)", taskId));
            throw new Exception("删除视频文件【录像设备端】失败");
        }
        AppRoot.log(String.format("Video：视频处理：删除视频文件【录像设备端】开始%s...(任务ID:%s)",
                retryTime != 0 ? String.format("(第%s次)", (retryTime + 1)) : "", taskId));
        try {
            // Devices older than version 3.1.0, or calls without both file names, delete by task
            // id; newer devices with a name range delete only the clips in that range.
            BlueConfig config = client.getConfig();
            if (config == null) {
                throw new Exception("连接失败");
            }
            // 版本判断解析
            if (LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0") || LbStrUtil.isBlank(startFileName) || LbStrUtil.isBlank(endFileName)) {
                client.deleteFileByCheckLogId(taskId);
            } else {
                client.deleteFileByFileRange(taskId, startFileName, endFileName);
            }
            AppRoot.log(String.format("Blue：ClientUtil：视频删除(灵活适配：%s【%s 至 %s】)...", taskId, startFileName, endFileName));
            // The pending-delete record for this task and device is removed once the command has
            // been sent; if this method still fails in the end, the caller saves a new one.
            LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(taskId, client.getMacAddress());

            BlueStrConfig blueStrConfig;
            // Waits for the device to answer again, checking every 500 ms for at most four tries,
            // about two seconds; no answer counts as a failed attempt and leads to a retry.
            int time = 0;
            do {
                LbDelayUtil.doThreadSleep(500);
                blueStrConfig = client.getConfig();
                if (blueStrConfig != null) {
                    break;
                }
                time++;
            } while (time < 4);
            if (blueStrConfig == null && time >= 4) {
                AppRoot.logError(String.format("Video：视频处理：删除视频文件【录像设备端】异常...(任务ID:%s)", taskId));
                throw new Exception("获取删除信息失败");
            }
            AppRoot.log(String.format("Video：视频处理：删除视频文件【录像设备端】成功...(任务ID:%s)", taskId));
        } catch (Exception ex) {
            AppRoot.logError(String.format("Video：视频处理：删除视频文件【录像设备端】异常...(任务ID:%s)", taskId), ex);
            // Any failure in this attempt, including the wait timing out, retries with the next
            // count.
            videoFileDeleteRemote(client, taskId, startFileName, endFileName, retryTime + 1);
        }
    }

    /**
     * @desc 上传前校验：是否多人上传、数字签名是否已存在
     */
    private void videoUploadJudge(LaVideoUploadPojo uploadPojo) throws Exception {
        // Both checks call the server synchronously via blockingSingle, so this thread blocks
        // until each answer arrives.
        if (uploadPojo == null) {
            throw new Exception("记录对象为空");
        }
        if (!uploadPojo.isUploadValid()) {
            throw new Exception("关键信息为空");
        }

        // 多人同时上传判断
        try {
            AppRoot.log(String.format("Video：视频处理：上传校验：是否多人上传，准备...(任务ID:%s)", uploadPojo.getCheckLogId()));
            // The request data must be true to continue, meaning the check allows this upload; a
            // false value or an unsuccessful result rejects it.
            AL_NormalPojoResult<Boolean> pojoResult = ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).isMulUploadVideos(uploadPojo.getCheckLogId(), uploadPojo.getCreateUser(), uploadPojo.getTenantId()).blockingSingle();
            if (pojoResult == null || !pojoResult.isSuccess()) {
                throw new Exception("视频上传校验异常(单台设备多人录制)");
            }
            if (!pojoResult.getData()) {
                throw new Exception("不允许单台设备多人同时录制视频,请联系北辰客服");
            }
            AppRoot.log(String.format("Video：视频处理：上传校验：是否多人上传，通过...(任务ID:%s)", uploadPojo.getCheckLogId()));
        } catch (Exception ex) {
            // Any failure here, including the specific rejections above, is logged and rethrown
            // with one generic message, so the caller sees only that text.
            AppRoot.logError(String.format("Video：视频处理：上传校验：是否多人上传，异常...(任务ID:%s)", uploadPojo.getCheckLogId()), ex);
            throw new Exception("视频上传校验异常(单台设备多人录制)");
        }

        // 数字签名判断
        try {
            AppRoot.log(String.format("Video：视频处理：上传校验：数字签名验证，准备...(任务ID:%s)", uploadPojo.getCheckLogId()));
            // Asks whether a video with this signature is already on the server; true means it was
            // uploaded before, and the upload is refused.
            AL_NormalPojoResult<Boolean> pojoResult = ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).isVideoHasUpload(uploadPojo.getVideoSm3Sign()).blockingSingle();
            if (pojoResult == null || !pojoResult.isSuccess()) {
                throw new Exception("视频上传校验异常(数字签名验证)");
            }
            if (pojoResult.getData()) {
                throw new Exception("数字签名已存在,请确认视频是否已上传");
            }
            AppRoot.log(String.format("Video：视频处理：上传校验：数字签名验证，通过...(任务ID:%s)", uploadPojo.getCheckLogId()));
        } catch (Exception ex) {
            AppRoot.logError(String.format("Video：视频处理：上传校验：数字签名验证，异常...(任务ID:%s)", uploadPojo.getCheckLogId()), ex);
            throw new Exception("视频上传校验异常(数字签名验证)");
        }
    }

    /**
     * @desc 执行上传记录保存
     */
    private void videoUploadRecordSave(LaVideoUploadPojo uploadPojo, int retryTime) throws Exception {
        // Bad input fails immediately without retries; network or server failures retry up to
        // three attempts in total, as in the device delete method.
        if (uploadPojo == null) {
            throw new Exception("记录对象为空");
        }
        if (!uploadPojo.isUploadValid()) {
            throw new Exception("关键信息为空");
        }
        if (retryTime >= 3) {
            AppRoot.logError(String.format("Video：视频处理：保存视频上传记录失败,已达到最大重试次数...(任务ID:%s)", uploadPojo.getCheckLogId()));
            throw new Exception("保存视频上传记录失败");
        }
        AppRoot.log(String.format("Video：视频处理：保存视频上传记录开始%s...(任务ID:%s)",
                retryTime != 0 ? String.format("(第%s次)", (retryTime + 1)) : "", uploadPojo.getCheckLogId()));
        try {
            // Builds the JSON body key by key, sending empty strings for null values through
            // toValidStr.
            Map<String, String> videoUploadBoxMap = new HashMap<>();
            videoUploadBoxMap.put("tenantId", LbStrUtil.toValidStr(uploadPojo.getTenantId()));
            videoUploadBoxMap.put("createDept", LbStrUtil.toValidStr(uploadPojo.getCreateDept()));
            videoUploadBoxMap.put("createUser", LbStrUtil.toValidStr(uploadPojo.getCreateUser()));
            videoUploadBoxMap.put("createTime", LbStrUtil.toValidStr(uploadPojo.getCreateTime()));
            videoUploadBoxMap.put("updateUser", LbStrUtil.toValidStr(uploadPojo.getUpdateUser()));
            videoUploadBoxMap.put("updateTime", LbStrUtil.toValidStr(uploadPojo.getUpdateTime()));
            videoUploadBoxMap.put("checkLogId", LbStrUtil.toValidStr(uploadPojo.getCheckLogId()));
            videoUploadBoxMap.put("isUpload", "1");
            videoUploadBoxMap.put("tenantId", LbStrUtil.toValidStr(uploadPojo.getTenantId()));
            videoUploadBoxMap.put("address", LbStrUtil.toValidStr(uploadPojo.getAddress()));
            videoUploadBoxMap.put("videoType", LbStrUtil.toValidStr(uploadPojo.getVideoType()));
            videoUploadBoxMap.put("videoUuid", LbStrUtil.toValidStr(uploadPojo.getVideoUuid()));
            videoUploadBoxMap.put("recordUuid", LbStrUtil.toValidStr(uploadPojo.getRecordUuid()));
            // The record's sole sign is the local merged file name without its extension.
            videoUploadBoxMap.put("videoSoleSign", LbFileUtil.getFileNameNoSuf(uploadPojo.getVideoLocalPath()));
            videoUploadBoxMap.put("videoSm3Sign", LbStrUtil.toValidStr(uploadPojo.getVideoSm3Sign()));
            videoUploadBoxMap.put("needNetHandler", uploadPojo.getNeedNetHandler() + "");
            videoUploadBoxMap.put("videoDeviceType", LbStrUtil.toValidStr(uploadPojo.getVideoDeviceType()));
            videoUploadBoxMap.put("deviceName", LbStrUtil.toValidStr(uploadPojo.getDeviceName()));
            videoUploadBoxMap.put("blueMacAddress", LbStrUtil.toValidStr(uploadPojo.getBlueMacAddress()));
            // The size is sent divided by 1024 as a float string, e.g. 2048 becomes "2.0".
            videoUploadBoxMap.put("fileSize", (uploadPojo.getVideoTotalSize() / 1024f) + "");
            videoUploadBoxMap.put("videoDuration", uploadPojo.getVideoDuration() + "");
            AL_NormalPojoResult pojoResult = ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).saveVideoUploadRecord(BL_NetUtil.mapToJsonBody(videoUploadBoxMap)).blockingSingle();
            if (pojoResult == null || !pojoResult.isSuccess()) {
                throw new Exception("网络请求失败");
            }
            AppRoot.log(String.format("Video：视频处理：保存视频上传记录成功...(任务ID:%s)", uploadPojo.getCheckLogId()));
        } catch (Exception ex) {
            AppRoot.logError(String.format("Video：视频处理：保存视频上传记录异常...(任务ID:%s)", uploadPojo.getCheckLogId()), ex);
            // Retries with the next count; after the third failure the exception reaches
            // doVideoUpload, which fails the task.
            videoUploadRecordSave(uploadPojo, retryTime + 1);
        }
    }

    /**
     * @desc 执行上传更新通知
     */
    private void videoUploadRemote(BlueClientComm client, String taskId, List<VideoRecordPojo> recordList,
                                   int retryTime) throws Exception {
        // The three argument checks are outside the retry block and fail at once.
        if (client == null) {
            throw new Exception("尚未连接设备");
        }
        if (LbStrUtil.isBlank(taskId)) {
            throw new Exception("业务ID为空");
        }
        if (recordList == null || recordList.isEmpty()) {
            throw new Exception("对应录制记录清单为空");
        }
        if (retryTime >= 3) {
            AppRoot.logError(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】失败,已达到最大重试次数...(任务ID:%s)", taskId));
            throw new Exception("更新录制记录上传状态【录像设备端】失败");
        }
        AppRoot.log(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】开始%s...(任务ID:%s)",
                retryTime != 0 ? String.format("(第%s次)", (retryTime + 1)) : "", taskId));
        try {
            BlueConfig config = client.getConfig();
            if (config == null) {
                throw new Exception("连接失败");
            }

            // 版本判断解析
            if (LaVersionUtil.isVersionOld(config.getVersion(), "3.1.0")) {
                // Older devices throw here inside the try, so they go through all three attempts
                // before failing; the caller then stores a pending update record.
                throw new Exception("设备APP版本较低(低于3.1.0),暂不支持该功能");
            }

            // The device is told which recordings were uploaded by the task id plus the start time
            // of each recording.
            VideoStartTimeInfo timeInfo = new VideoStartTimeInfo(taskId, StreamSupport.stream(recordList).map(VideoRecordPojo::getStartTime).toList());
            AppRoot.log(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】(%s)...", timeInfo));
            client.updateUploadStatusByStartTime(timeInfo);
            // Removes any pending update for this task and device once the command has been sent.
            LaVideoRecordUpdateUtil.getInstance().deleteVideoRecordUpdatePojo(taskId, client.getMacAddress());

            BlueStrConfig blueStrConfig;
            // Same wait as after a delete: up to four checks 500 ms apart for the device to
            // answer, otherwise this attempt fails and is retried.
            int time = 0;
            do {
                LbDelayUtil.doThreadSleep(500);
                blueStrConfig = client.getConfig();
                if (blueStrConfig != null) {
                    break;
                }
                time++;
            } while (time < 4);
            if (blueStrConfig == null && time >= 4) {
                AppRoot.logError(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】异常...(任务ID:%s)", taskId));
                throw new Exception("获取更新信息失败");
            }
            AppRoot.log(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】成功...(任务ID:%s)", taskId));
        } catch (Exception ex) {
            AppRoot.logError(String.format("Video：视频处理：更新录制记录上传状态【录像设备端】异常...(任务ID:%s)", taskId), ex);
            videoUploadRemote(client, taskId, recordList, retryTime + 1);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the float window's progress callback that onStart registered.
        super.onDestroy();
        VideoSyncUploadFloatWindow.getInstance().unRegisterProgressCallBack();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Keeps the worker alive while the manager reports work is enabled, checking once per
        // second. When nothing is being handled it starts the queue through handleNext, which
        // returns only after the queue is empty or the current chain ends.
        while (VideoSyncUploadManager.getInstance().isWorkIng()) {
            // 处理空闲，开始处理任务
            if (!VideoSyncUploadManager.getInstance().isHandleIng()) {
                // Starts the next queued task on this worker thread.
                handleNext();
            }
            LbDelayUtil.doThreadSleep(1000);
        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // Runs on the main thread for every start request, so the float window registers its
        // progress callback each time the service is started.
        super.onStart(intent, startId);
        VideoSyncUploadFloatWindow.getInstance().registerProgressCallBack();
    }
}
