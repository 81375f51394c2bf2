/*
 * Tracks one video handling job, stored in table TB_VIDEO_HANDLE, as it moves through the stages
 * queued, started, connected, syncing, synced, initialised, merged, uploading and uploaded, and
 * then ends in success or error. Each transition method sets stageTag, stamps the start time of
 * the phase it opens, and returns this so calls can be chained. The display methods map stageTag
 * to a status word, a colour and a tip text by comparing it against the ST_ constants in order, so
 * they rely on those constants keeping their numeric order. reset returns the job to its
 * unprocessed state while keeping its identity, its type and its record list.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.video.VideoRecordPojo;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@BL_Table(name = "TB_VIDEO_HANDLE")
public class LaVideoHandlePojo implements Serializable {
    /*处理类型：同步上传*/
    public static final int HANDLE_TYPE_SYNC = 10;//仅同步
    /**
     * Only this value is shown as "上传" by getHandleTypeStr. HANDLE_TYPE_SYNC, any other number and
     * null are all shown as "同步".
     */
    public static final int HANDLE_TYPE_SYNC_UPLOAD = 11;//同步、上传

    /*--------------------------------------------------处理阶段--------------------------------------------------*/
    public static final int ST_DEFAULT = -1;    //默认
    /**
     * The display and state checks use < and > against these values, so a new stage must be given
     * a number that sits in the right place in this order.
     */
    public static final int ST_IN_QUEUE = 0;    //加入队列
    public static final int ST_VIDEO_START = 1;  //开始
    public static final int ST_CONNECT_HAS = 2;    //wifi连接成功
    public static final int ST_VIDEO_SYNC_ING = 3;     //正在同步
    public static final int ST_VIDEO_SYNC_HAS = 4;//同步成功
    public static final int ST_VIDEO_INIT_HAS = 5;   //初始化成功
    public static final int ST_VIDEO_MERGE_HAS = 6;    //合并成功
    public static final int ST_VIDEO_UPLOAD_ING = 7;  //正在上传视频
    public static final int ST_VIDEO_UPLOAD_HAS = 8;  //上传视频成功

    /*终止处理*/
    public static final int ST_SUC_END = 10; //完成 - 成功
    public static final int ST_ERR_END = 11; //完成 - 失败

    /*--------------------------------------------------失败代码--------------------------------------------------*/
    public static final int ERR_DEFAULT = -1; //默认
    /**
     * Codes are stored in handleResultErrCode and turned into text by getErrMsg. ERR_DEFAULT, like
     * any code not listed here, falls through to the generic message there.
     */
    public static final int ERR_WIFI_CONNECT = 11000;   //wifi连接失败
    public static final int ERR_VIDEO_SYNC = 11001;     //同步视频失败
    public static final int ERR_VIDEO_NULL = 11002; //0个视频文件
    public static final int ERR_VIDEO_INIT = 11003; //视频文件初始化失败
    public static final int ERR_VIDEO_MERGE = 11004; //视频合并失败
    public static final int ERR_VIDEO_UPLOAD = 11005; //视频上传失败
    public static final int ERR_RECORD_UPDATE = 11006; //记录保存失败


    /*--------------------------------------------------数据库字段--------------------------------------------------*/
    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId = "";//检测记录ID

    @BL_Column(name = "HANDLE_UUID")
    private String handleUuid = "";//处理唯一标识

    @BL_Column(name = "HANDLE_TYPE")
    private Integer handleType = HANDLE_TYPE_SYNC;  //处理类型：同步、上传

    /**
     * Starts at -1, the same as ST_DEFAULT, so a freshly built job reads as "未知" and "未处理" until
     * hasAdd is called.
     */
    @BL_Column(name = "STAGE_TAG")
    private Integer stageTag = -1;//队列处理阶段

    /**
     * Stamped by hasAdd and shown for the queued stage in getHandleTipsWithTime.
     */
    @BL_Column(name = "ADD_TIME")
    private Long addTime = 0L;
    @BL_Column(name = "HANDLE_START_TIME")
    private Long handleStartTime = 0L;//当前操作开始时间

    /**
     * Stamped by hasConnect, not by the sync calls. It is shown for stages 2 to 4, because hasSync
     * stamps no time of its own.
     */
    @BL_Column(name = "SYNC_TIME")
    private Long syncTime = 0L;//同步操作开始时间
    @BL_Column(name = "SYNC_FILE_COUNT_TOTAL")
    private Integer syncFileCountTotal = 0;//同步文件总数
    @BL_Column(name = "SYNC_FILE_COUNT_CUR")
    private Integer syncFileCountCur = 0; //同步文件数量

    /**
     * Stamped by hasInit, when the merge step begins.
     */
    @BL_Column(name = "MERGE_TIME")
    private Long mergeTime = 0L;//合并操作开始时间
    @BL_Column(name = "MERGE_VIDEO_PATH")
    private String mergeVideoPath = "";//合并本地视频文件路径

    /**
     * Stamped by hasMerge, when the upload step begins.
     */
    @BL_Column(name = "UPLOAD_CLOUD_TIME")
    private Long uploadCloudTime = 0L;//上传至服务器操作开始时间

    /**
     * Stamped by hasUpload, when saving the upload record begins.
     */
    @BL_Column(name = "RECORD_SAVE_TIME")
    private Long recordSaveTime = 0L;//记录保存操作开始时间

    /**
     * Stamped by both handleEndSuccess and handleEndError.
     */
    @BL_Column(name = "HANDLE_END_TIME")
    private Long handleEndTime = 0L;//当前操作结束时间

    /**
     * Set to 1 on success and 0 on error, and returned to -1 by reset.
     */
    @BL_Column(name = "HANDLE_RESULT")
    private Integer handleResult = -1; //处理结果

    @BL_Column(name = "HANDLE_RESULT_ERROR_CODE")
    private Integer handleResultErrCode = -1; //结果错误代码

    @BL_Column(name = "HANDLE_RESULT_TIPS")
    private String handleResultTips = ""; //结果备注信息/错误信息

    private List<VideoRecordPojo> mVideoRecordList = new ArrayList<>();  //当前已录制的所有数据
    private List<String> mVideoFilePathList = new ArrayList<>();  //本地视频文件路径
    /**
     * Multiplied by 100 before it is shown, so a fraction such as 0.45 is displayed from 45.0
     * followed by "%".
     */
    private float mUploadProgress = 0;

    private LaVideoUploadPojo mVideoUploadPojo;

    /*---------------------------------------------------------------------------------*/
    public LaVideoHandlePojo() {
    }

    /*同步处理*/
    public LaVideoHandlePojo(String checkLogId, String handleUuid, Integer handleType, List<VideoRecordPojo> managerList) {
        // The stage is not set here, so it stays at -1 until hasAdd queues the job.
        this.checkLogId = checkLogId;
        this.handleUuid = handleUuid;
        this.handleType = handleType;

        if (this.mVideoRecordList == null) {
            this.mVideoRecordList = new ArrayList<>();
        }
        // The job keeps its own list: the elements of managerList are copied in, and a null
        // managerList leaves the list empty.
        this.mVideoRecordList.clear();
        if (managerList != null) {
            this.mVideoRecordList.addAll(managerList);
        }

    }

    public Long getAddTime() {
        return addTime;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getErrMsg() {
        // Each known code gives a fixed prefix, then the tips in brackets when they are not blank,
        // then "...". For example, ERR_VIDEO_UPLOAD with tips "timeout" gives
        // "处理失败：视频文件上传失败(timeout)...". handleResultErrCode must not be null, because comparing it
        // with an int constant unboxes it.
        if (handleResultErrCode == ERR_WIFI_CONNECT) {
            return String.format("处理失败：Wifi连接建立失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_SYNC) {
            return String.format("处理失败：同步失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_NULL) {
            return String.format("处理失败：同步失败,没有视频文件%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_INIT) {
            return String.format("处理失败：视频文件初始化失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_MERGE) {
            return String.format("处理失败：视频文件合并失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_VIDEO_UPLOAD) {
            return String.format("处理失败：视频文件上传失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        } else if (handleResultErrCode == ERR_RECORD_UPDATE) {
            return String.format("处理失败：视频上传记录保存失败%s...", LbStrUtil.isNotBlank(handleResultTips) ? String.format("(%s)",handleResultTips) : "");
        }
        // Reached for ERR_DEFAULT and any unlisted code. With blank tips the result is "处理失败：未知";
        // otherwise the tips follow the prefix without brackets.
        return String.format("处理失败：%s", LbStrUtil.isNotBlank(handleResultTips) ? handleResultTips : "未知");
    }

    public Long getHandleEndTime() {
        return handleEndTime;
    }

    public Integer getHandleResult() {
        return handleResult;
    }

    public Integer getHandleResultErrCode() {
        return handleResultErrCode;
    }

    public String getHandleResultTips() {
        return handleResultTips;
    }

    public Long getHandleStartTime() {
        return handleStartTime;
    }

    /*整个处理状态*/
    public String getHandleStatus() {
        // A null or negative stage reads as unknown. After that, the first matching range wins.
        if (getStageTag() == null || getStageTag() < 0) {
            return "未知";
        }
        // Traced by range: 1 gives 连接中, 2 and 3 give 同步中, 4 gives 初始化, 5 gives 合并中, 6 and 7 give
        // 上传中, 8 and 9 give 保存记录. For example, stage 3 fails the tests < 2 and passes < 4, so it
        // gives "同步中".
        if (getStageTag() == ST_IN_QUEUE) {
            return "队列中";
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return "连接中";
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            return "同步中";
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return "初始化";
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return "合并中";
        } else if (getStageTag() < ST_VIDEO_UPLOAD_HAS) {
            return "上传中";
        } else if (getStageTag() < ST_SUC_END) {
            return "保存记录";
        } else if (getStageTag() == ST_SUC_END) {
            // The word comes from the handle type, so a type-11 job that finishes reads "上传成功" and
            // a failed sync-only job reads "同步失败".
            return getHandleTypeStr() + "成功";
        } else if (getStageTag() == ST_ERR_END) {
            return getHandleTypeStr() + "失败";
        }
        return "未知";
    }

    public int getHandleStatusColor() {
        // Null and negative stages are black, queued is orange, stages 1 to 9 are blue, success is
        // green, error is red, and anything above 11 is black.
        if (getStageTag() == null || getStageTag() < 0) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_black);
        }
        if (getStageTag() == ST_IN_QUEUE) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_orange);
        } else if (getStageTag() < ST_SUC_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_blue);
        } else if (getStageTag() == ST_SUC_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_green);
        } else if (getStageTag() == ST_ERR_END) {
            return BL_ColorUtil.getResColor(R.color.bl_tc_red);
        }
        return BL_ColorUtil.getResColor(R.color.bl_tc_black);
    }

    /*整个处理过程提示*/
    public String getHandleTips() {
        // Unlike getHandleStatus, this separates stage 2 from stage 3, which adds the file
        // counters, and stage 6 from stage 7, which adds the upload percentage.
        if (getStageTag() == null || getStageTag() < 0) {
            return "未处理";
        }
        if (getStageTag() == ST_IN_QUEUE) {
            return "已加入队列,等待处理";
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return "正在建立Wifi连接";
        } else if (getStageTag() < ST_VIDEO_SYNC_ING) {
            return "正在同步中";
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            // Stage 3 with cur 2 and total 5 gives "正在同步中【2/5】". A null counter is printed as 0.
            return String.format("正在同步中【%s/%s】", syncFileCountCur != null ? syncFileCountCur : 0, syncFileCountTotal != null ? syncFileCountTotal : 0);
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return "正在整理视频";
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return "正在合并视频";
        } else if (getStageTag() < ST_VIDEO_UPLOAD_ING) {
            return "正在上传中";
        } else if (getStageTag() < ST_VIDEO_UPLOAD_HAS) {
            return String.format("正在上传中【%s】",BL_FormatUtil.getPointTwoString(mUploadProgress*100)+"%");
        } else if (getStageTag() == ST_VIDEO_UPLOAD_HAS) {
            return "正在保存上传记录";
        } else if (getStageTag() == ST_SUC_END) {
            return String.format("视频%s成功", getHandleTypeStr());
        } else if (getStageTag() == ST_ERR_END) {
            return getErrMsg();
        }
        // Reached by stage 9 and by stages above 11, none of which has its own text here.
        return "正在处理中";
    }

    /*整个处理过程提示,带上时间*/
    public String getHandleTipsWithTime() {
        // Picks the time field that belongs to the stage: addTime for 0, handleStartTime for 1,
        // syncTime for 2 to 4, mergeTime for 5, uploadCloudTime for 6 and 7, recordSaveTime for 8,
        // and handleEndTime for both end stages.
        if (getStageTag() == null || getStageTag() < 0) {
            return "未处理";
        }
        if (getStageTag() == ST_IN_QUEUE) {
            return String.format("【%s】 已加入队列,等待处理", BL_DateUtil.longToDateString(addTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_CONNECT_HAS) {
            return String.format("【%s】 正在建立Wifi连接", BL_DateUtil.longToDateString(handleStartTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_SYNC_ING) {
            return String.format("【%s】 正在同步中", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_SYNC_HAS) {
            return String.format("【%s】 正在同步中【%s/%s】", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"), syncFileCountCur != null ? syncFileCountCur : 0, syncFileCountTotal != null ? syncFileCountTotal : 0);
        } else if (getStageTag() < ST_VIDEO_INIT_HAS) {
            return String.format("【%s】 正在整理视频", BL_DateUtil.longToDateString(syncTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_MERGE_HAS) {
            return String.format("【%s】 正在合并视频", BL_DateUtil.longToDateString(mergeTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_UPLOAD_ING) {
            return String.format("【%s】 正在上传中", BL_DateUtil.longToDateString(uploadCloudTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() < ST_VIDEO_UPLOAD_HAS) {
            return String.format("【%s】 正在上传中【%s】",BL_DateUtil.longToDateString(uploadCloudTime, "yyyy-MM-dd HH:mm:ss"),BL_FormatUtil.getPointTwoString(mUploadProgress*100)+"%");
        } else if (getStageTag() == ST_VIDEO_UPLOAD_HAS) {
            return String.format("【%s】 正在保存上传记录", BL_DateUtil.longToDateString(recordSaveTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (getStageTag() == ST_SUC_END) {
            // The success text here ends in "完成", while getHandleTips says "成功".
            return String.format("【%s】 %s完成", BL_DateUtil.longToDateString(handleEndTime, "yyyy-MM-dd HH:mm:ss"), getHandleTypeStr());
        } else if (getStageTag() == ST_ERR_END) {
            return String.format("【%s】 %s", BL_DateUtil.longToDateString(handleEndTime, "yyyy-MM-dd HH:mm:ss"), getErrMsg());
        }
        return "正在处理中";
    }


    public Integer getHandleType() {
        return handleType;
    }

    /*处理方式：同步、上传*/
    public String getHandleTypeStr() {
        // The null test comes first, because comparing the Integer with the int constant unboxes
        // it.
        return getHandleType() == null ? "同步" : (getHandleType() == HANDLE_TYPE_SYNC_UPLOAD ? "上传" : "同步");
    }

    public String getHandleUuid() {
        return handleUuid;
    }

    public Long getMergeTime() {
        return mergeTime;
    }

    public String getMergeVideoPath() {
        return mergeVideoPath;
    }

    public Long getRecordSaveTime() {
        return recordSaveTime;
    }

    public Integer getStageTag() {
        return stageTag;
    }

    public Integer getSyncFileCountCur() {
        return syncFileCountCur;
    }

    public Integer getSyncFileCountTotal() {
        return syncFileCountTotal;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public Long getUploadCloudTime() {
        return uploadCloudTime;
    }

    /**
     * Uses ERR_DEFAULT, so getErrMsg shows only the given tips, or "未知" when they are blank.
     */
    public LaVideoHandlePojo handleEndError(String handleResultTips) {
        return handleEndError(ERR_DEFAULT, handleResultTips);
    }

    /**
     * Fields from earlier stages, such as the merge path and the counters, are kept, so they still
     * describe how far the job got.
     */
    public LaVideoHandlePojo handleEndError(int handleResultErrCode, String handleResultTips) {
        this.stageTag = ST_ERR_END;
        this.handleEndTime = System.currentTimeMillis();
        this.handleResultErrCode = handleResultErrCode;
        this.handleResult = 0;
        this.handleResultTips = handleResultTips;
        return this;
    }

    /**
     * The error code goes back to ERR_DEFAULT, and the tips become the type word plus "成功", for
     * example "上传成功" for HANDLE_TYPE_SYNC_UPLOAD.
     */
    public LaVideoHandlePojo handleEndSuccess() {
        this.stageTag = ST_SUC_END;
        this.handleEndTime = System.currentTimeMillis();
        this.handleResultErrCode = ERR_DEFAULT;
        this.handleResult = 1;
        this.handleResultTips = getHandleTypeStr() + "成功";
        return this;
    }

    /**
     * Queued is the only stage in which isCanDelete returns true.
     */
    public LaVideoHandlePojo hasAdd() {
        this.stageTag = ST_IN_QUEUE;
        this.addTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Stamps syncTime rather than a connect time, because syncing starts once the connection
     * exists.
     */
    public LaVideoHandlePojo hasConnect() {
        this.stageTag = ST_CONNECT_HAS;
        this.syncTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Replaces any earlier path list. A null argument leaves the list empty.
     */
    public LaVideoHandlePojo hasInit(List<String> localVideoPathList) {
        this.stageTag = ST_VIDEO_INIT_HAS;
        this.mergeTime = System.currentTimeMillis();

        if (mVideoFilePathList == null) {
            mVideoFilePathList = new ArrayList<>();
        }
        mVideoFilePathList.clear();

        if (localVideoPathList != null) {
            mVideoFilePathList.addAll(localVideoPathList);
        }
        return this;
    }

    /**
     * Stores the merged file path and stamps uploadCloudTime, because upload follows the merge.
     */
    public LaVideoHandlePojo hasMerge(String mergeVideoPath) {
        this.stageTag = ST_VIDEO_MERGE_HAS;
        this.uploadCloudTime = System.currentTimeMillis();
        this.mergeVideoPath = mergeVideoPath;
        return this;
    }

    public LaVideoHandlePojo hasStart() {
        this.stageTag = ST_VIDEO_START;
        this.handleStartTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Sets no time, so the synced and initialising tips keep showing syncTime.
     */
    public LaVideoHandlePojo hasSync() {
        this.stageTag = ST_VIDEO_SYNC_HAS;
        return this;
    }

    /**
     * Keeps the upload result object and stamps recordSaveTime for the record-saving step that
     * follows.
     */
    public LaVideoHandlePojo hasUpload(LaVideoUploadPojo videoUploadPojo) {
        this.stageTag = ST_VIDEO_UPLOAD_HAS;
        this.recordSaveTime = System.currentTimeMillis();
        this.mVideoUploadPojo = videoUploadPojo;
        return this;
    }

    /**
     * True only while the job waits in the queue. Jobs that are started, finished or unprocessed
     * return false.
     */
    public boolean isCanDelete() {
        return getStageTag() != null && getStageTag() == ST_IN_QUEUE;
    }

    /**
     * Covers stages 1 to 9, meaning work has actually begun. isWorkIng below also counts the
     * queued stage 0.
     */
    public boolean isHandleIng() {
        return getStageTag() != null && getStageTag() > ST_IN_QUEUE && getStageTag() < ST_SUC_END;
    }

    /**
     * Records the counters as given, with no check that cur is at most total, and the tips print
     * them unchanged. No time is stamped.
     */
    public LaVideoHandlePojo isSyncIng(int curCount, int totalCount) {
        this.stageTag = ST_VIDEO_SYNC_ING;
        this.syncFileCountTotal = totalCount;
        this.syncFileCountCur = curCount;
        return this;
    }

    /**
     * Stamps no time. The upload tips use uploadCloudTime from hasMerge and show the progress
     * multiplied by 100.
     */
    public LaVideoHandlePojo isUploadIng(float progress) {
        this.stageTag = ST_VIDEO_UPLOAD_ING;
        this.mUploadProgress = progress;
        return this;
    }

    public boolean isWorkIng() {
        return getStageTag() != null && getStageTag() >= ST_IN_QUEUE && getStageTag() < ST_SUC_END;
    }

    /**
     * checkLogId, handleUuid, handleType and mVideoRecordList are kept, so the same job can be
     * queued again with hasAdd.
     */
    public LaVideoHandlePojo reset() {
        this.stageTag = ST_DEFAULT;
        this.addTime = 0L;
        this.handleStartTime = 0L;
        this.syncTime = 0L;
        this.syncFileCountCur = 0;
        this.syncFileCountTotal = 0;
        this.mergeTime = 0L;
        this.mergeVideoPath = "";
        this.uploadCloudTime = 0L;
        this.recordSaveTime = 0L;
        this.handleEndTime = 0L;
        this.handleResult = -1;
        this.handleResultErrCode = -1;
        this.handleResultTips = "";
        this.mVideoFilePathList = new ArrayList<>();
        this.mUploadProgress = 0;
        this.mVideoUploadPojo = null;
        return this;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setHandleEndTime(Long handleEndTime) {
        this.handleEndTime = handleEndTime;
    }

    public void setHandleResult(Integer handleResult) {
        this.handleResult = handleResult;
    }

    public void setHandleResultErrCode(Integer handleResultErrCode) {
        this.handleResultErrCode = handleResultErrCode;
    }

    public void setHandleResultTips(String handleResultTips) {
        this.handleResultTips = handleResultTips;
    }

    public void setHandleStartTime(Long handleStartTime) {
        this.handleStartTime = handleStartTime;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public void setHandleUuid(String handleUuid) {
        this.handleUuid = handleUuid;
    }

    public void setMergeTime(Long mergeTime) {
        this.mergeTime = mergeTime;
    }

    public void setMergeVideoPath(String mergeVideoPath) {
        this.mergeVideoPath = mergeVideoPath;
    }

    public void setRecordSaveTime(Long recordSaveTime) {
        this.recordSaveTime = recordSaveTime;
    }

    /**
     * Sets the stage directly, without stamping any time as the transition methods do.
     */
    public void setStageTag(Integer stageTag) {
        this.stageTag = stageTag;
    }

    public void setSyncFileCountCur(Integer syncFileCountCur) {
        this.syncFileCountCur = syncFileCountCur;
    }

    public void setSyncFileCountTotal(Integer syncFileCountTotal) {
        this.syncFileCountTotal = syncFileCountTotal;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public void setUploadCloudTime(Long uploadCloudTime) {
        this.uploadCloudTime = uploadCloudTime;
    }

}
