/*
 * Checks a video upload request, then runs the COS put on an RxJava io thread and reports back
 * through optional consumers. A request that fails a check is never uploaded: its message goes
 * straight to the fail consumer on the main thread. One client is created lazily and shared by all
 * uploads.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import standin.qcloud.CosClient;

/**
 * 腾讯云存储(COS)上传：把视频文件传到它的云端地址(LaVideoUploadPojo.address，即对象键)。
 * Progress (the fraction of the file sent, 0..1) comes on the upload thread; the result (the
 * object's link) or the failure message comes on the main thread. A failed try is repeated up to
 * MAX_RETRY times before the failure is reported.
 */
public class QCloudUtil {

    private static final String BUCKET = "video";
    private static final int MAX_RETRY = 3;

    private static CosClient cosClient;

    /**
     * Synchronized, so two uploads starting at the same moment cannot each build their own client.
     */
    private static synchronized CosClient getCosClient() {
        if (cosClient == null) {
            cosClient = new CosClient(BUCKET);
        }
        return cosClient;
    }

    /**
     * 上传视频
     *
     * @param retryTime 已重试次数(首次传0)
     */
    public static final void upload(LaVideoUploadPojo pojo, LbConsumer<Object> successConsumer, LbConsumer<String> failConsumer, LbConsumer<Float> progressConsumer, int retryTime) {
        // Each check reports through onFail, so even these early failures reach the caller later,
        // on the main thread, not during this call.
        if (pojo == null) {
            onFail(failConsumer, "上传对象为空");
            return;
        }
        if (!LbFileUtil.isValidFile(pojo.getVideoLocalPath())) {
            onFail(failConsumer, "视频文件不存在");
            return;
        }
        if (LbStrUtil.isBlank(pojo.getAddress())) {
            onFail(failConsumer, "视频云端地址为空");
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                // putObject blocks this io thread until the upload ends and returns the object's
                // link. Its callback runs during the transfer.
                String url = getCosClient().putObject(pojo.getAddress(), new File(pojo.getVideoLocalPath()), (complete, target) -> {
                    // Records the amount sent on the pojo itself, so the caller can read the
                    // latest progress from it.
                    pojo.setVideoUploadSize(complete);
                    if (progressConsumer != null) {
                        // Example: complete 512 of target 2048 reports 0.25. A target of 0 or less
                        // reports 1 instead of dividing by zero.
                        progressConsumer.onAccept(target > 0 ? complete * 1f / target : 1f);
                    }
                });
                AppRoot.logInfo(String.format("QCloud：上传成功...%s", pojo.getAddress()));
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (successConsumer != null) {
                        successConsumer.onAccept(url);
                    }
                });
            } catch (Exception e) {
                AppRoot.logError(String.format("QCloud：上传异常(第%s次)...%s", retryTime + 1, pojo.getAddress()), e);
                // retryTime counts earlier failures. A first call with 0 can make four tries
                // (retryTime 0, 1, 2, 3) before the failure message is sent. Each retry runs the
                // checks again, so a file deleted in between ends with the missing-file message.
                if (retryTime < MAX_RETRY) {
                    upload(pojo, successConsumer, failConsumer, progressConsumer, retryTime + 1);
                } else {
                    // A blank exception message is replaced by a generic unknown-error text.
                    onFail(failConsumer, String.format("视频上传失败(%s)", LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "未知异常"));
                }
            }
        });
    }

    /**
     * Always posts to the main thread, so a failure callback arrives after upload has returned. A
     * null consumer drops the message.
     */
    private static void onFail(LbConsumer<String> failConsumer, String msg) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (failConsumer != null) {
                failConsumer.onAccept(msg);
            }
        });
    }
}
