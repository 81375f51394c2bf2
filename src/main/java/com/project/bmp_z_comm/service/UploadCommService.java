/*
 * Runs the background upload loop for queued attachment files, one file at a time, and reports
 * progress, success and failure through notifications. onHandleIntent polls the shared
 * FileUploadManager once a second while it still has work; whenever no file is marked as
 * uploading, handleNext takes the next valid file from the queue. uploadFile marks that file as
 * current, shows the in-progress notice and starts the upload. Both the success and the failure
 * callback clear the current file and move on to the next one, so the chain continues until the
 * queue is drained.
 */
package com.project.bmp_z_comm.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.service.manager.FileUploadManager;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import java.util.Date;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 功能：上传文件
 */
public class UploadCommService extends IntentService {
    /**
     * The channel is created under this id on Android O and later, and every notification builder
     * below uses the same id; the two must match.
     */
    private String channelId = "uploadFile";
    private NotificationManager mNotificationManager;

    public UploadCommService() {
        // IntentService uses this name for its worker thread, the thread on which onHandleIntent
        // runs.
        super("UploadCommService");
    }

    /**
     * 功能：检测下一个文件并继续上传
     */
    private synchronized void handleNext() {
        //清空当前上传任务信息
        FileUploadManager.getInstance().clearTaskInfo();
        //获取下一个传任务信息
        LaFilePojo fileInfo = FileUploadManager.getInstance().takeValidFile();
        //上传附件
        if (CommUploadUtil.isFileUploadValid(fileInfo)) {
            // clearTaskInfo has already cleared the current file before this call, and uploadFile
            // sets it again. The method is synchronized on the service, as is the block in
            // onHandleIntent, so the poll loop and an upload callback cannot both start an upload
            // at the same time.
            uploadFile(fileInfo);
            //关闭进行中通知
        } else {
            // The queue had no valid file left, so the fixed-id progress notice is removed. The
            // loop then ends once isWorkIng returns false.
            hideIngNotification();
        }
    }

    /**
     * 功能：关闭进行中通知
     */
    private void hideIngNotification() {
        if (mNotificationManager != null) {
            // The progress notice always uses id 3, so each new one replaces the last and this
            // call removes it.
            mNotificationManager.cancel(3);
        }
    }

    /**
     * 功能：初始化通知调度器
     */
    private void initNotificationManager() {
        if (mNotificationManager != null) {
            // The channel and manager are created once; later calls reuse them.
            return;
        }

        // From Android O on, notifications must belong to a registered channel, so the channel is
        // created before any notify call. Older versions take the manager from the system service
        // with no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "上传附件", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(channel);
        } else {
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    /**
     * 功能：失败通知
     *
     * @param fileName    附件名称
     * @param msgContents 通知内容
     */
    private void showErrNotification(String fileName, String msgContents) {
        if (mNotificationManager == null) {
            initNotificationManager();//新建notification池
        }
        // The notification id is built from the current time formatted as ddHHmmss (for example
        // "25140307" on the 25th at 14:03:07). Error notices raised in different seconds get their
        // own ids and stay visible, unlike the progress notice with its fixed id.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(LbStrUtil.toValidStr(msgContents))
                .setContentText(LbStrUtil.toValidStr(fileName))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        //发通知 传空的Notification的报错，不能传空对象Null
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")),
                notification);
    }

    /**
     * 功能：进行中通知
     */
    @SuppressLint("CheckResult")
    private void showIngNotification() {
        if (mNotificationManager == null) {
            initNotificationManager();//新建notification池
        }
        // The count covers only files still waiting. takeValidFile has already taken the current
        // file out of the queue, so it is not included.
        String info = String.format("附件上传中,当前队列剩余：%s", FileUploadManager.getInstance().getWaitUploadFileCount());
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("附件上传")
                .setContentText(info)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        //发通知 传空的Notification的报错，不能传空对象Null
        mNotificationManager.notify(3, notification);
    }

    /**
     * 功能：成功通知
     *
     * @param fileName 附件名称
     */
    private void showSucNotification(String fileName) {
        if (mNotificationManager == null) {
            initNotificationManager();//新建notification池
        }
        // Uses the same time-based id as the error notice, so each success stays as its own
        // notification.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("附件上传成功")
                .setContentText(LbStrUtil.toValidStr(fileName))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(null)
                .setSmallIcon(R.mipmap.al_warn_yellow)
                .build();
        //发通知 传空的Notification的报错，不能传空对象Null
        mNotificationManager.notify(LbStrUtil.getIntFromStr(BL_DateUtil.formatDateTime(new Date(), "ddHHmmss")),
                notification);
    }

    /**
     * 功能：上传附件
     *
     * @param aUploadFileInfo 附件信息
     */
    private void uploadFile(LaFilePojo aUploadFileInfo) {
        // Invalid input returns without marking any file as current. For a file taken by
        // handleNext, this repeats the check handleNext already made.
        if (!CommUploadUtil.isFileUploadValid(aUploadFileInfo)) {
            return;
        }

        //重置并切换上传附件信息
        FileUploadManager.getInstance().resetAndChangeTask(aUploadFileInfo);
        //进行中通知
        showIngNotification();

        //上传附件
        CommUploadUtil.uploadFileWithResult(
                aUploadFileInfo,
                fileResult -> {
                    //保存附件
                    AL_AttachmentUtil.getInstance().saveAttachment(fileResult);

                    //业务类型为"4"时发送刷新消息
                    if (fileResult != null && fileResult.getFileBusType().equals("4")) {
                        // Only files whose business type is "4" trigger the refresh event. The
                        // null check guards against a missing result before getFileBusType is
                        // read.
                        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
                    }
                    //处理下一个
                    handleNext();
                },
                e -> {
                    //后台记录
                    AppRoot.logError(String.format("UploadCommService：附件上传：上传失败...fileInfo=%s",
                            (aUploadFileInfo != null ? aUploadFileInfo.toString() : "(空)")),
                            e);
                    //失败通知
                    String title = "附件上传失败...";
                    // A blank or missing exception message falls back to the generic failure
                    // title. The file name goes in the body text.
                    if (e != null && LbStrUtil.isNotBlank(e.getMessage())) {
                        title = e.getMessage();
                    }
                    showErrNotification(LbFileUtil.getFileName(aUploadFileInfo.getFileLocalPath()), title);

                    //处理下一个
                    handleNext();
                });
    }

    /**
     * The loop keeps the worker thread alive while a file is uploading or the queue is not empty,
     * checking once a second. Files that startFileUpload queues while the loop runs are picked up
     * on a later pass, without starting the service again.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //工作中(>0 || 上传中)
        while (FileUploadManager.getInstance().isWorkIng()) {
            synchronized (this) {
                // An upload in progress holds the current file, so a new file is started only
                // after a callback has finished the previous one.
                if (!FileUploadManager.getInstance().isUploadIng()) {
                    //检测下一个文件并继续上传
                    handleNext();
                }
            }

            //休眠
            LbDelayUtil.doThreadSleep(1000L);
        }
    }
}
