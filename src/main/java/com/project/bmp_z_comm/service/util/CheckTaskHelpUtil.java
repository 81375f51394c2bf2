/*
 * Static helpers for inspection (check log) records: they check whether a record still has video
 * waiting for upload, hand unsubmitted detail rows to CheckTaskHelpService through a started
 * Intent, and post a video upload record to the server. The video save path is layered: the public
 * activity overload validates input and owns the user dialog, and the private overload makes the
 * network call with automatic retries. Both save overloads do nothing at all when either consumer
 * is null, so callers must always pass both.
 */
package com.project.bmp_z_comm.service.util;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.service.CheckTaskHelpService;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckTaskHelpUtil {

    /**
     * 生成视频唯一标识
     *
     * @param pojo
     * @return
     */
    private static final String getVideoSoleSign(LaVideoUploadPojo pojo) {
        // A missing pojo or blank checkLogId yields an empty sign rather than null, so the request
        // map always gets a string.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCheckLogId())) {
            return "";
        }
        String startVideoName = "";
        if (LbStrUtil.isNotBlank(pojo.getMergeVideoStartPath())) {
            startVideoName = AL_FileUtil.getFileName(pojo.getMergeVideoStartPath());
        }
        // Fall back to the checkLogId when there is no start file name, so the first half of the
        // sign is never blank here.
        if (LbStrUtil.isBlank(startVideoName)) {
            startVideoName = pojo.getCheckLogId();
        }
        if (startVideoName.endsWith(".mp4")) {
            startVideoName = startVideoName.substring(0, startVideoName.lastIndexOf(".mp4"));
        }
        String endVideoName = "";
        if (LbStrUtil.isNotBlank(pojo.getMergeVideoEndPath())) {
            endVideoName = AL_FileUtil.getFileName(pojo.getMergeVideoEndPath());
        }
        // With no end file the start name is reused, e.g. start "v1.mp4" and no end path give
        // "v1_v1"; start "v1.mp4" and end "v2.mp4" give "v1_v2".
        if (LbStrUtil.isBlank(endVideoName)) {
            endVideoName = startVideoName;
        }
        if (endVideoName.endsWith(".mp4")) {
            endVideoName = endVideoName.substring(0, endVideoName.lastIndexOf(".mp4"));
        }
        return startVideoName + "_" + endVideoName;
    }

    /**
     * 判断点检记录是否有未上传的视频
     *
     * @param checkLogId
     * @return
     */
    public static final boolean isVideoLocalNotUpload(String checkLogId) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return false;
        }
        // Decides from the local file list only, not from the database; a null or empty list means
        // nothing is waiting.
        List<String> videoFileList = VhUtil.getWaitUploadVideoFileList(checkLogId);
        boolean isVideoLocalNotUpload = false;
        if (videoFileList != null && !videoFileList.isEmpty()) {
            isVideoLocalNotUpload = true;
        }
        return isVideoLocalNotUpload;
    }

    /**
     * 判断点检记录是否有未上传的视频
     *
     * @param checkLogId
     * @return
     */
    public static final boolean isVideoRecordNotUpload(String checkLogId) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return false;
        }
        boolean isVideoRecordNotUpload = false;
        // True only when recording rows exist for this log but getVideoUploadListUpload returns
        // none; with no recordings at all the result stays false.
        List<LaVideoRecordPojo> videoRecordList = LaVideoRecordUtil.getInstance().getVideoRecordListAll(checkLogId);
        if (videoRecordList != null && !videoRecordList.isEmpty()) {
            List<LaVideoUploadPojo> videoUploadList = LaVideoUploadUtil.getInstance().getVideoUploadListUpload(checkLogId);
            if (videoUploadList == null || videoUploadList.isEmpty()) {
                isVideoRecordNotUpload = true;
            }
        }
        return isVideoRecordNotUpload;
    }

    /**
     * 保存点检子表备份数据
     *
     * @param pojoList
     */
    public static final void saveCheckLogDetailBackUpData(List<AL_CheckLogDetailBackUpPojo> pojoList) {
        if (pojoList == null || pojoList.isEmpty()) {
            return;
        }
        List<AL_CheckLogDetailPojo> checkLogDetailList = new ArrayList<>();
        // The loop reads the backup rows through the AL_CheckLogDetailPojo type, so the same
        // filter as the non-backup save applies.
        for (AL_CheckLogDetailPojo pojo : pojoList) {
            // Skips null rows, rows without a positive plan detail id and rows already submitted;
            // these are never sent to the service.
            if (pojo == null || pojo.getCheckPlanDetailId() <= 0 || pojo.isSubmit()) {
                continue;
            }
            checkLogDetailList.add(pojo);
        }
        if (checkLogDetailList.isEmpty()) {
            return;
        }
        // The application context is used, so the service start does not depend on any activity
        // still being alive.
        Intent intent = new Intent(BL_Application.getApplication().getApplicationContext(), CheckTaskHelpService.class);
        // The filtered ArrayList is passed as Serializable under "bl_page_pojo_list"; both save
        // methods use this same key, so the service receives either list the same way.
        intent.putExtra("bl_page_pojo_list", (Serializable) checkLogDetailList);
        BL_Application.getApplication().getApplicationContext().startService(intent);
    }

    /**
     * 保存点检子表数据
     *
     * @param pojoList
     */
    public static final void saveCheckLogDetailData(List<AL_CheckLogDetailPojo> pojoList) {
        if (pojoList == null || pojoList.isEmpty()) {
            return;
        }
        List<AL_CheckLogDetailPojo> checkLogDetailList = new ArrayList<>();
        for (AL_CheckLogDetailPojo pojo : pojoList) {
            if (pojo == null || pojo.getCheckPlanDetailId() <= 0 || pojo.isSubmit()) {
                continue;
            }
            checkLogDetailList.add(pojo);
        }
        if (checkLogDetailList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(BL_Application.getApplication().getApplicationContext(), CheckTaskHelpService.class);
        intent.putExtra("bl_page_pojo_list", (Serializable) checkLogDetailList);
        BL_Application.getApplication().getApplicationContext().startService(intent);
    }

    /**
     * 上传点检视频信息=保存
     *
     * @param activity
     * @param pojo
     * @param successConsumer
     * @param errorConsumer
     */
    public static final void saveCheckVideoUpload(AppCompatActivity activity, LaVideoUploadPojo pojo, LbConsumer successConsumer, LbConsumer<Throwable> errorConsumer) {
        if (successConsumer == null || errorConsumer == null) {
            return;
        }
        if (pojo == null) {
            errorConsumer.onAccept(new Throwable("对应对象为空"));
            return;
        }
        // The checkLogId and address checks run before any network work, and each failure goes
        // straight to errorConsumer without retries or a dialog.
        if (LbStrUtil.isBlank(pojo.getCheckLogId())) {
            errorConsumer.onAccept(new Throwable("关键信息为空(业务ID)"));
            return;
        }
        if (LbStrUtil.isBlank(pojo.getAddress())) {
            errorConsumer.onAccept(new Throwable("关键信息为空(视频地址)"));
            return;
        }
        // The retry count starts at 1, so the private overload tries the request up to three times
        // before it reports failure.
        saveCheckVideoUpload(pojo, 1, null, (Object o) -> {
            successConsumer.onAccept(null);
        }, (Throwable error) -> {
            // activity is the reference captured at call time; when it is null no dialog can be
            // shown and the failure is reported directly.
            if (activity == null) {
                errorConsumer.onAccept(new Throwable("对应页面已关闭"));
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(activity, String.format("视频记录保存失败\n原因:%s\n请确认是否继续?",
                error != null && LbStrUtil.isNotBlank(error.getMessage()) ? error.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata)), LbStrUtil.getResStr(R.string.bl_sure),
                (Object o) -> {
                    // Confirming restarts the whole flow, with validation and a fresh retry count
                    // of 1, so the user can repeat this as many times as they choose.
                    saveCheckVideoUpload(activity, pojo, successConsumer, errorConsumer);
                }, LbStrUtil.getResStr(R.string.bl_cancle), (Object o) -> {
                    // Cancel passes on the last error from the retry chain, which already carries
                    // the "(已重试)" suffix.
                    errorConsumer.onAccept(error);
                });
        });
    }

    /**
     * 上传点检视频信息=保存
     *
     * @param pojo
     * @param time
     * @param throwable
     * @param successConsumer
     * @param errorConsumer
     */
    private static final void saveCheckVideoUpload(LaVideoUploadPojo pojo, int time, Throwable throwable, LbConsumer successConsumer, LbConsumer<Throwable> errorConsumer) {
        if (successConsumer == null || errorConsumer == null) {
            return;
        }
        // time counts attempts: it is 1, 2 and 3 for the real requests, and at 4 the last error
        // message, or the default save error text, is reported with the suffix.
        if (time > 3) {// 重试次数上限
            errorConsumer.onAccept(new Throwable(String.format("%s(已重试)", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata))));
            return;
        }
        // The map is built and the request is made on the io scheduler, and the result comes back
        // on the main thread, so both consumers run on the UI thread.
        Observable.just(pojo).subscribeOn(Schedulers.io())
            .flatMap(pojoTemp -> {
                Map<String, String> saveMap = new HashMap<>();
                saveMap.put("checkLogId", LbStrUtil.toValidStr(pojoTemp.getCheckLogId()));
                saveMap.put("isUpload", "" + pojoTemp.getIsUpload());
                saveMap.put("tenantId", AL_UserUtil.getInstance().getTenantId());
                saveMap.put("address", LbStrUtil.toValidStr(pojoTemp.getAddress()));
                saveMap.put("videoType", LbStrUtil.toValidStr(pojoTemp.getVideoType()));
                saveMap.put("videoUuid", LbStrUtil.toValidStr(pojoTemp.getVideoUuid()));
                saveMap.put("videoSoleSign", CheckTaskHelpUtil.getVideoSoleSign(pojoTemp));
                saveMap.put("videoSm3Sign", LbStrUtil.toValidStr(pojoTemp.getVideoSm3Sign()));
                saveMap.put("needNetHandler", "" + pojoTemp.getNeedNetHandler());
                // The total size is divided by 1024 as a float, so 2048 is sent as "2.0" and 1536
                // as "1.5".
                saveMap.put("fileSize", (pojoTemp.getVideoTotalSize() / 1024f) + "");
                saveMap.put("videoDuration", pojoTemp.getVideoDuration() + "");
                // The Retrofit service comes from the app component on each attempt, and the map
                // goes to the server as a JSON body.
                return ArmsUtils.obtainAppComponentFromContext(BL_Application.getApplication().getApplicationContext()).repositoryManager().obtainRetrofitService(ApiServiceComm.class).saveVideoUploadRecord(BL_NetUtil.mapToJsonBody(saveMap));
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response != null && response.isSuccess()) {
                successConsumer.onAccept(null);
                return;
            }
            // A response that arrives but is not successful counts as a failed attempt; its
            // message, or the default text, is carried forward as the error for the next try.
            saveCheckVideoUpload(pojo, time + 1, new Throwable(response != null && LbStrUtil.isNotBlank(response.getMsg()) ? response.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata)), successConsumer, errorConsumer);
        }, (Throwable error) -> {
            // Transport or thrown errors also go to the next attempt, with no delay between
            // retries.
            saveCheckVideoUpload(pojo, time + 1, error, successConsumer, errorConsumer);
        });
    }

}
