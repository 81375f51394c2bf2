/*
 * Tracks one video-sync task through its stages and turns that state into status text, colours,
 * error messages and an estimated progress percentage. Stage methods such as hasAdd, hasStart and
 * handleEndError set stageTag and record the time of each step. The reading methods compare
 * stageTag against the ST_ constants with < and ==, so the numeric order of those constants
 * defines the task's lifecycle. getHandleProgress blends elapsed time with file counts into a
 * 0–100 value. The error code and handleResultTipsHasShow together decide whether a failure dialog
 * is still pending.
 */
package com.project.bmp_z_comm.video.pojo;

import com.project.bmp_z_comm.R;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 视频同步pojo
 * 处理进度：队列0% | 连接25%  |  视频同步75%  |  视频初始化+合并100%
 */
public class VideoSyncPojo implements Serializable {
    //失败原因
    public static final int ERR_DEFAULT = -1;
    /**
     * handleEndError stores these codes in handleResultErrCode. ERR_VIDEO_INIT gets a short text
     * in getErrMsg, but getSyncErrMsg returns "未知" for it and showSyncErrMsgDialog does not fire
     * for it.
     */
    public static final int ERR_WIFI_CONNECT = 10000;
    public static final int ERR_VIDEO_SYNC = 10002;
    public static final int ERR_VIDEO_NULL = 10003;
    public static final int ERR_VIDEO_INIT = 10004;
    public static final int ERR_VIDEO_MERGE = 10005;
    //状态
    public static final int ST_DEFAULT = -1;
    /**
     * The readers test these values by range, so a new stage must keep its numeric place. For
     * example, ST_VIDEO_MERGE_HAS (6) lies below ST_SUC_END, so getHandleStatus reports it as
     * "保存记录".
     */
    public static final int ST_IN_QUEUE = 0;
    public static final int ST_VIDEO_START = 1;
    public static final int ST_CONNECT_HAS = 2;
    public static final int ST_VIDEO_SYNC_ING = 3;
    public static final int ST_VIDEO_SYNC_HAS = 4;
    public static final int ST_VIDEO_INIT_HAS = 5;
    public static final int ST_VIDEO_MERGE_HAS = 6;
    /**
     * These two end states lie outside both isWorkIng and isHandleIng.
     */
    public static final int ST_SUC_END = 10;
    public static final int ST_ERR_END = 11;

    //任务唯一标记
    private String taskId = "";
    //任务名称
    private String taskName = "";
    //处理状态标识
    private int stageTag = ST_DEFAULT;
    //入队时间
    private long addTime = 0L;
    //处理开始时间
    private long handleStartTime = 0L;
    //wifi连接成功时间
    private long syncTime = 0L;
    //视频总量
    private int fileTotalCount = 0;
    //视频已同步量
    private int fileHasSyncCount = 0;
    //视频合并开始时间
    private long mergeTime = 0L;
    //视频合并地址
    private String mergeVideoPath = "";
    //处理结束时间
    private long handleEndTime = 0L;
    //处理结果
    private int handleResult = ST_DEFAULT;
    //错误码
    private int handleResultErrCode = ERR_DEFAULT;
    //错误提示
    private String handleResultTips = "";
    //同步视频list
    private List<String> mVideoFilePathList = new ArrayList<>();
    //是否已提示过handleResultTips
    private boolean handleResultTipsHasShow = false;
    //wifi连接前的进度
    private float progressSyncBefore = 0f;


    /**
     * Only the identity is set here; stageTag stays ST_DEFAULT (-1) until hasAdd, so isWorkIng is
     * false for a new object.
     */
    public VideoSyncPojo(String taskId, String taskName) {
        this.taskId = taskId;
        this.taskName = taskName;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getErrMsg() {
        // Non-blank tips are appended in parentheses. For example, ERR_VIDEO_SYNC with tips
        // "timeout" gives "处理失败：同步失败(timeout)...".
        if (handleResultErrCode == ERR_WIFI_CONNECT) {
            return String.format("处理失败：Wifi连接建立失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)", handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_SYNC) {
            return String.format("处理失败：同步失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)", handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_NULL) {
            return String.format("处理失败：同步失败,没有视频文件%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)", handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_INIT) {
            return String.format("处理失败：视频文件初始化失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)", handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_MERGE) {
            return String.format("处理失败：视频文件合并失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)", handleResultTips) : "");
        } else {
            // Codes without their own text, including ERR_DEFAULT, show the tips alone, or "未知"
            // when the tips are blank.
            return String.format("处理失败：%s", LbStrUtil.isNotBlank(handleResultTips) ? handleResultTips : "未知");
        }
    }

    public int getFileHasSyncCount() {
        return fileHasSyncCount;
    }

    public int getFileTotalCount() {
        return fileTotalCount;
    }

    public long getHandleEndTime() {
        return handleEndTime;
    }

    /**
     * Besides returning the percentage, this stores the connecting-phase value in
     * progressSyncBefore. The sync phase then continues from that value, so the bar does not jump
     * back when it switches from time-based to count-based progress.
     */
    public float getHandleProgress() {
        long curTime = System.currentTimeMillis();
        if (stageTag <= ST_IN_QUEUE) {
            // Zeroing progressSyncBefore here means a reset or re-queued task starts its next
            // connect ramp from 0.
            return progressSyncBefore = 0f;
        } else if (stageTag < ST_VIDEO_SYNC_ING) {
            //Wifi连接中
            if (handleStartTime <= 0) {
                progressSyncBefore = 0f;
            } else if (curTime - handleStartTime <= 10 * 1000) {
                // This is a linear 10-second ramp up to 25%. For example, 4 s after hasStart gives
                // 25*4000/10000 = 10%. ST_CONNECT_HAS (2) still lands in this branch, because it
                // is below ST_VIDEO_SYNC_ING.
                progressSyncBefore = 25f * (curTime - handleStartTime) / (10 * 1000);
            } else {
                progressSyncBefore = 25f;
            }
            // The sync branch below adds file progress over the remaining range. With 25% saved
            // and 3 of 10 files synced: 25 + 50*3/10 = 40%.
            return progressSyncBefore;
        } else if (stageTag == ST_VIDEO_SYNC_ING) {
            //同步文件中
            return progressSyncBefore + getSyncProgress(75f - progressSyncBefore);
        } else if (stageTag < ST_VIDEO_MERGE_HAS) {
            //文件合并中
            //根据视频数量来算出大概的合并时间
            int mergeTotalTimeMs = fileTotalCount * 150;
            // mergeTime is set only by hasInit, so after hasSync the value holds at 75% until
            // init.
            if (mergeTime <= 0) {
                return 75f;
            } else if ((curTime - mergeTime) > (mergeTotalTimeMs)) {
                return 99f;
            }
            // For example, 1500 ms into a 3000 ms budget gives 75 + 25*1500/3000 = 87.5%. The cap
            // keeps it at 99% until hasMerge. With zero files the budget is 0, and the result is
            // also 99%.
            float curProcess = 75f + 25f * (curTime - mergeTime) / (mergeTotalTimeMs);
            return curProcess < 99f ? curProcess : 99f;
        } else {
            //合并完成
            return 100f;
        }
    }

    /**
     * Returns the synced share of syncProgressTotal. An unknown total (<= 0) counts as complete,
     * no synced files count as 0, and counts past the total are clamped.
     */
    private float getSyncProgress(float syncProgressTotal) {
        if (fileTotalCount <= 0) {
            return syncProgressTotal;
        } else if (fileHasSyncCount <= 0) {
            return 0;
        } else if (fileHasSyncCount >= fileTotalCount) {
            return syncProgressTotal;
        } else {
            return syncProgressTotal * fileHasSyncCount / fileTotalCount;
        }
    }

    public int getHandleResult() {
        return handleResult;
    }

    public int getHandleResultErrCode() {
        return handleResultErrCode;
    }

    public String getHandleResultTips() {
        return handleResultTips;
    }

    public long getHandleStartTime() {
        return handleStartTime;
    }

    /**
     * ST_VIDEO_START shows "连接中", while ST_CONNECT_HAS and ST_VIDEO_SYNC_ING both show "同步中".
     */
    public String getHandleStatus() {
        if (getStageTag() < ST_IN_QUEUE) {
            return "未知";
        } else if (getStageTag() == ST_IN_QUEUE) {
            return "队列中";
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return "连接中";
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            return "同步中";
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return "初始化";
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return "合并中";
        } else if (getStageTag() < ST_SUC_END) {
            return "保存记录";
        } else if (getStageTag() == ST_SUC_END) {
            return "同步成功";
        } else if (getStageTag() == ST_ERR_END) {
            return "同步失败";
        } else {
            return "未知";
        }
    }

    /**
     * Unknown is black, queued is orange, every stage up to ST_SUC_END is blue, success is green
     * and failure is red.
     */
    public int getHandleStatusColor() {
        if (getStageTag() < ST_IN_QUEUE) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_black);
        } else if (getStageTag() == ST_IN_QUEUE) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_orange);
        } else if (getStageTag() < ST_SUC_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_blue);
        } else if (getStageTag() == ST_SUC_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_green);
        } else if (getStageTag() == ST_ERR_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_red);
        } else {
            return BL_ColorUtil.getResColor(R.color.bl_tc_black);
        }
    }

    /**
     * Only ST_VIDEO_SYNC_ING shows the synced/total counts. ST_VIDEO_MERGE_HAS skips the checks
     * after it, which test equality only, and reaches the final "正在处理中".
     */
    public String getHandleTips() {
        if (getStageTag() < ST_IN_QUEUE) {
            return "未处理";
        } else if (getStageTag() == ST_IN_QUEUE) {
            return "已加入队列,等待处理";
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return "正在建立Wifi连接";
        } else if (getStageTag() < ST_VIDEO_SYNC_ING) {
            return "正在同步中";
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            return String.format("正在同步中【%s/%s】", fileHasSyncCount, fileTotalCount);
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return "正在整理视频";
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return "正在合并视频";
        } else if (getStageTag() == ST_SUC_END) {
            return "视频同步成功";
        } else if (getStageTag() == ST_ERR_END) {
            return getErrMsg();
        } else {
            return "正在处理中";
        }
    }

    /**
     * Each branch shows the time recorded by the method that entered that stage. Stages 2–4 all
     * use syncTime, which hasConnect sets.
     */
    public String getHandleTipsWithTime() {
        if (getStageTag() < ST_IN_QUEUE) {
            return "未处理";
        } else if (getStageTag() == ST_IN_QUEUE) {
            return String.format("【%s】 已加入队列,等待处理", BL_DateUtil.longToDateString(addTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return String.format("【%s】 正在建立Wifi连接", BL_DateUtil.longToDateString(handleStartTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_SYNC_ING) {
            return String.format("【%s】 正在同步中", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            return String.format("【%s】 正在同步中【%s/%s】", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"), fileHasSyncCount, fileTotalCount);
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return String.format("【%s】 正在整理视频", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return String.format("【%s】 正在合并视频", BL_DateUtil.longToDateString(mergeTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() == ST_SUC_END) {
            return String.format("【%s】 同步完成", BL_DateUtil.longToDateString(handleEndTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() == ST_ERR_END) {
            return String.format("【%s】 %s", BL_DateUtil.longToDateString(handleEndTime, "yyyy-MM-dd HH:mm:ss"), getErrMsg());
        } else {
            return "正在处理中";
        }
    }

    public long getMergeTime() {
        return mergeTime;
    }

    public String getMergeVideoPath() {
        return mergeVideoPath;
    }

    public int getStageTag() {
        return stageTag;
    }

    /**
     * Gives longer guidance than getErrMsg, for the codes that showSyncErrMsgDialog accepts. Any
     * other code gives "未知".
     */
    public String getSyncErrMsg() {
        if (handleResultErrCode == ERR_WIFI_CONNECT) {
            return "视频同步失败，Wifi连接建立失败，可尝试以下处理后再重试：\n" +
                    "1、切换手机的Wifi开关；\n" +
                    "2、重启下安全帽；\n" +
                    "3、若按1,2操作后仍不能连接,可重启下手机；\n" +
                    "4、若按1,2,3操作后仍不能连接,可进入\"我的安全帽\"页面切换别的同步方式；";
        } else if (handleResultErrCode == ERR_VIDEO_SYNC) {
            return "视频同步失败，视频同步异常，可重试下；若仍是报错，联系管理员；";
        } else if (handleResultErrCode == ERR_VIDEO_NULL) {
            return "视频同步失败，没有视频文件，原因可能如下：\n" +
                    "1、录制的视频文件已上传；\n" +
                    "2、强制退回任务到领用导致视频丢失；\n" +
                    "3、强制生成报告导致视频丢失；\n" +
                    "4、强制清理过安全帽缓存；\n" +
                    "5、视频文件未录制到正确的设备上；";
        } else if (handleResultErrCode == ERR_VIDEO_MERGE) {
            return "视频同步失败，视频合并失败，可重试下；若仍是报错，联系管理员；";
        } else {
            return "未知";
        }
    }

    public long getSyncTime() {
        return syncTime;
    }

    public String getTaskName() {
        return LbStrUtil.toValidStr(taskName);
    }

    public List<String> getmVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * The ERR_DEFAULT code makes getErrMsg show the tips alone and keeps showSyncErrMsgDialog
     * false.
     */
    public VideoSyncPojo handleEndError(String errTips) {
        return handleEndError(ERR_DEFAULT, errTips);
    }

    /**
     * A handleResult of 0 marks failure and 1 marks success. Clearing handleResultTipsHasShow
     * makes the failure dialog pending.
     */
    public VideoSyncPojo handleEndError(int errCode, String errTips) {
        this.stageTag = ST_ERR_END;
        this.handleEndTime = System.currentTimeMillis();
        this.handleResultErrCode = errCode;
        this.handleResult = 0;
        this.handleResultTips = errTips;
        this.handleResultTipsHasShow = false;
        return this;
    }

    /**
     * Marking the tips as shown keeps showSyncErrMsgDialog from firing for a success.
     */
    public VideoSyncPojo handleEndSuccess() {
        this.stageTag = ST_SUC_END;
        this.handleEndTime = System.currentTimeMillis();
        this.handleResultErrCode = ERR_DEFAULT;
        this.handleResult = 1;
        this.handleResultTips = "处理成功";
        this.handleResultTipsHasShow = true;
        return this;
    }

    public VideoSyncPojo hasAdd() {
        this.stageTag = ST_IN_QUEUE;
        this.addTime = System.currentTimeMillis();
        return this;
    }

    /**
     * syncTime starts the sync timestamps in getHandleTipsWithTime. The progress ramp still runs
     * from handleStartTime.
     */
    public VideoSyncPojo hasConnect() {
        this.stageTag = ST_CONNECT_HAS;
        this.syncTime = System.currentTimeMillis();
        return this;
    }

    /**
     * mergeTime set here starts the merge estimate in getHandleProgress. The existing list is
     * cleared and refilled in place, so any reference obtained from getmVideoFilePathList sees the
     * new entries. A null videoList leaves the list empty.
     */
    public VideoSyncPojo hasInit(List<String> videoList) {
        this.stageTag = ST_VIDEO_INIT_HAS;
        this.mergeTime = System.currentTimeMillis();
        if (mVideoFilePathList == null) {
            mVideoFilePathList = new ArrayList<>();
        }
        mVideoFilePathList.clear();
        if (videoList != null) {
            mVideoFilePathList.addAll(videoList);
        }
        return this;
    }

    public VideoSyncPojo hasMerge(String videoPath) {
        this.stageTag = ST_VIDEO_MERGE_HAS;
        this.mergeVideoPath = videoPath;
        return this;
    }

    public VideoSyncPojo hasStart() {
        this.stageTag = ST_VIDEO_START;
        this.handleStartTime = System.currentTimeMillis();
        return this;
    }

    /**
     * mergeTime is not set here, so progress stays at 75% until hasInit.
     */
    public VideoSyncPojo hasSync() {
        this.stageTag = ST_VIDEO_SYNC_HAS;
        return this;
    }

    /**
     * Only a queued task, not yet started, reports that it can be deleted.
     */
    public boolean isCanDelete() {
        return getStageTag() == ST_IN_QUEUE;
    }

    /**
     * Unlike isWorkIng, this excludes the queued stage: only stages from ST_VIDEO_START up to
     * before ST_SUC_END count.
     */
    public boolean isHandleIng() {
        return getStageTag() > ST_IN_QUEUE && getStageTag() < ST_SUC_END;
    }

    public boolean isHandleResultTipsHasShow() {
        return handleResultTipsHasShow;
    }

    /**
     * Each call overwrites both counts and the stage. getHandleProgress and the tips methods read
     * these counts.
     */
    public VideoSyncPojo isSyncIng(int fileCount, int fileTotal) {
        this.stageTag = ST_VIDEO_SYNC_ING;
        this.fileTotalCount = fileTotal;
        this.fileHasSyncCount = fileCount;
        return this;
    }

    public boolean isWorkIng() {
        return (getStageTag() >= ST_IN_QUEUE && getStageTag() < ST_SUC_END);
    }

    /**
     * Returns the task to its state before queuing. The list is replaced by a new object, so older
     * references keep the old paths. Marking tips as shown suppresses any pending failure dialog.
     * progressSyncBefore is left as is, but getHandleProgress zeroes it while stageTag is
     * ST_DEFAULT.
     */
    public VideoSyncPojo reset() {
        this.stageTag = ST_DEFAULT;
        this.addTime = 0L;
        this.handleStartTime = 0L;
        this.syncTime = 0L;
        this.fileTotalCount = 0;
        this.fileHasSyncCount = 0;
        this.mergeTime = 0L;
        this.mergeVideoPath = "";
        this.handleEndTime = 0L;
        this.handleResult = ST_DEFAULT;
        this.handleResultErrCode = ERR_DEFAULT;
        this.handleResultTips = "";
        this.mVideoFilePathList = new ArrayList<>();
        this.handleResultTipsHasShow = true;
        return this;
    }

    public void setHandleResultTipsHasShow(boolean hasTips) {
        handleResultTipsHasShow = hasTips;
    }

    /**
     * True only for a failed task (handleResult 0) whose tips are not yet marked shown and whose
     * code is one of the four with guidance. It stays true until setHandleResultTipsHasShow(true)
     * is called or the task ends or resets.
     */
    public boolean showSyncErrMsgDialog() {
        if (handleResult != 0) {
            return false;
        } else if (handleResultTipsHasShow) {
            return false;
        } else if (handleResultErrCode == ERR_WIFI_CONNECT ||
                handleResultErrCode == ERR_VIDEO_SYNC ||
                handleResultErrCode == ERR_VIDEO_NULL ||
                handleResultErrCode == ERR_VIDEO_MERGE) {
            return true;
        } else {
            return false;
        }
    }
}
