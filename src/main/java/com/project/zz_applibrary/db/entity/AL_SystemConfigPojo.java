/*
 * Holds one row of the SYS_CONFIG table: @BL_Table and @BL_Column tie the fields to columns, and
 * @BL_Id marks id as the key. Every setting is a String with a default already assigned, and plain
 * getters and setters read and write the fields.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/**
 * 描述: 系统配置表
 */

@BL_Table(name = "SYS_CONFIG")
public class AL_SystemConfigPojo  extends AL_BasePojo implements Serializable {
    /** 主键id */
    @BL_Column(name = "ID")
    @BL_Id
    private long id;

    /** 可以在root设备上使用 */
    @BL_Column(name = "CAN_USE_ON_ROOT")
    private String canUseOnRoot = "0";

    /** 视频合成为一个文件 */
    @BL_Column(name = "VIDEO_MERGE_IN_ONE_FILE")
    private String videoMergeInOneFile = "1";

    /** 视频合成单个文件大小上限 */
    @BL_Column(name = "VIDEO_MERGE_MAX_SIZE")
    private String videoMergeMaxSize = "300";

    /** 视频时间格式 */
    @BL_Column(name = "VIDEO_TIME_FORMAT")
    private String videoTimeFormat = "yyyy年MM月dd日HH时mm分";

    /** 是否启用检测项目组合 */
    private String isCheckItemCombine = "0";


    /**
     * This returns "0" until a setter replaces it, and because the value is text, callers compare
     * strings, not numbers.
     */
    public String getCanUseOnRoot() {
        return canUseOnRoot;
    }

    public long getId() {
        return id;
    }

    public String getIsCheckItemCombine() {
        return isCheckItemCombine;
    }

    public String getVideoMergeInOneFile() {
        return videoMergeInOneFile;
    }

    public String getVideoMergeMaxSize() {
        return videoMergeMaxSize;
    }

    public String getVideoTimeFormat() {
        return videoTimeFormat;
    }

    public void setCanUseOnRoot(String canUseOnRoot) {
        this.canUseOnRoot = canUseOnRoot;
    }

    /**
     * The key is a primitive long, so an instance whose id was never set reports 0 rather than
     * null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsCheckItemCombine(String isCheckItemCombine) {
        this.isCheckItemCombine = isCheckItemCombine;
    }

    public void setVideoMergeInOneFile(String videoMergeInOneFile) {
        this.videoMergeInOneFile = videoMergeInOneFile;
    }

    public void setVideoMergeMaxSize(String videoMergeMaxSize) {
        this.videoMergeMaxSize = videoMergeMaxSize;
    }

    public void setVideoTimeFormat(String videoTimeFormat) {
        this.videoTimeFormat = videoTimeFormat;
    }
}
