/*
 * Holds the state of one check-task page in a single Serializable object: the plan and its
 * execution log, report template and annotations, device and video data, editable page groups,
 * action buttons, lock details and a first-open flag. The getters of the collections and of the
 * plan, log, template and device objects recreate a null field on read, so they never return null.
 * Collection setters copy the given elements into the stored list or map instead of keeping the
 * argument. The device object is built from deviceSpecies on its first read, so the species must
 * be set before that read. Video device selection falls back to marking the first listed device as
 * chosen.
 */
package com.project.bmp_business.pojo;

import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 巡检处理动态页面
 */

public class CheckTaskDynamicPagePojo implements Serializable {
    //region 私有变量

    /**
     * 全局动态组件绑定POJO对象缓存集合
     */
    private Map<String, Object> mGlobalBindPojoMap = new HashMap<>();
    /**
     * 特殊项接口缓存集合
     */
    private Map<String, AL_SpecialItemPojo> specialMap = new HashMap<>();
    /**
     * 页面内容组可编辑的组合/分组组件集合
     */
    private ArrayList<AL_PageGroupPojo> contentPojoList = new ArrayList<>();
    /**
     * 操作按钮数据
     */
    private ArrayList<AL_AppBtnPojo> operateBtnPojoList = new ArrayList<>();
    /**
     * 设备品种标识
     */
    private int deviceSpecies = 1;
    /**
     * 报告模板版本记录
     */
    private String reportTemplateVersion = "";
    /**
     * 当前巡检计划POJO对象
     */
    private AL_CheckPlanPojo checkPlanPojo = new AL_CheckPlanPojo();
    /**
     * 当前巡检计划执行记录POJO对象
     */
    private AL_CheckLogPojo checkLog = new AL_CheckLogPojo();
    /**
     * 当前巡检计划报告备注信息
     */
    private ArrayList<AL_ReportAnnotationPojo> reportAnnotationList = new ArrayList<>();
    /**
     * 视频记录文件POJO集合
     */
    private ArrayList<LaVideoUploadPojo> videoRecordUploadList = new ArrayList<>();
    /**
     * 视频设备列表
     */
    private ArrayList<VideoDevicePojoBase> videoDeviceList = new ArrayList<>();

    /**
     * 当前报告模板POJO信息
     */
    private AL_ReportTemplatePojo templatePojo;
    /**
     * 设置设备POJO对象变量,此POJO对象与设备品种有对应关系
     */
    private AL_DeviceBasePojo devicePojo;

    /**
     * 当前巡检执行记录锁定状态
     */
    private String lockStatus = "";
    /**
     * 当前巡检执行记录锁定人
     */
    private String lockBy = "";
    /**
     * 当前巡检执行记录锁定人姓名
     */
    private String lockByName = "";
    /**
     * 当前巡检执行记录锁定日期
     */
    private String lockDate = "";
    /**
     * 是否第一次打开
     */
    private boolean isFirst = false;
    //endregion

    //region 公布属性

    public AL_CheckLogPojo getCheckLog() {
        // Recreates an empty log when the field is null, so callers can read and fill it without a
        // null check.
        if (checkLog == null) {
            checkLog = new AL_CheckLogPojo();
        }
        return checkLog;
    }

    public AL_CheckPlanPojo getCheckPlanPojo() {
        if (checkPlanPojo == null) {
            checkPlanPojo = new AL_CheckPlanPojo();
        }
        return checkPlanPojo;
    }

    public ArrayList<AL_PageGroupPojo> getContentPojoList() {
        if (contentPojoList == null) {
            contentPojoList = new ArrayList<>();
        }
        return contentPojoList;
    }

    public AL_DeviceBasePojo getDevicePojo() {
        // The device object is built only once, from the deviceSpecies value at the time of the
        // first read; a later setDeviceSpecies does not replace it.
        if (devicePojo == null) {
            devicePojo = AL_DeviceBasePojo.getNewInstance(deviceSpecies);
        }
        return devicePojo;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public Map<String, Object> getGlobalBindPojoMap() {
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        return mGlobalBindPojoMap;
    }

    /**
     * Returns the most recently appended upload record, or null when the list holds none.
     */
    public LaVideoUploadPojo getLastVideoRecordUploadPojo() {
        //取最后一次的视频文件录入记录
        if (this.getVideoRecordUploadList() == null) {
            return null;
        }
        if (this.getVideoRecordUploadList().isEmpty()) {
            return null;
        }
        // With three records the index is 3 - 1 = 2, the last one added.
        int index = this.getVideoRecordUploadList().size() - 1;
        return this.getVideoRecordUploadList().get(index);
    }

    public String getLockBy() {
        return lockBy;
    }

    public String getLockByName() {
        return lockByName;
    }

    public String getLockDate() {
        return lockDate;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public ArrayList<AL_AppBtnPojo> getOperateBtnPojoList() {
        if (operateBtnPojoList == null) {
            operateBtnPojoList = new ArrayList<>();
        }
        return operateBtnPojoList;
    }

    public ArrayList<AL_ReportAnnotationPojo> getReportAnnotationList() {
        if (reportAnnotationList == null) {
            reportAnnotationList = new ArrayList<>();
        }
        return reportAnnotationList;
    }

    public String getReportTemplateVersion() {
        return reportTemplateVersion;
    }

    public Map<String, AL_SpecialItemPojo> getSpecialMap() {
        if (specialMap == null) {
            specialMap = new HashMap<>();
        }
        return specialMap;
    }

    public AL_ReportTemplatePojo getTemplatePojo() {
        if (templatePojo == null) {
            templatePojo = new AL_ReportTemplatePojo();
        }
        return templatePojo;
    }

    /**
     * Delegates to initVideoDeviceChoose, so reading this value can mark the first device as
     * chosen.
     */
    public VideoDevicePojoBase getVideoDeviceChoose() {
        return this.initVideoDeviceChoose();
    }

    /**
     * Scans in list order and returns the first non-null device for which VideoDeviceUtil.isHat is
     * true, or null when the list is empty or holds no such device.
     */
    public VideoDevicePojoBase getVideoDeviceHat() {
        if (this.getVideoDeviceList().isEmpty()) {
            return null;
        }
        for (VideoDevicePojoBase item : this.getVideoDeviceList()) {
            if (item == null) {
                continue;
            }
            if (VideoDeviceUtil.isHat(item) == false) {
                continue;
            }
            return item;
        }
        return null;
    }

    public ArrayList<VideoDevicePojoBase> getVideoDeviceList() {
        if (videoDeviceList == null) {
            videoDeviceList = new ArrayList<>();
        }
        return videoDeviceList;
    }

    public ArrayList<LaVideoUploadPojo> getVideoRecordUploadList() {
        if (videoRecordUploadList == null) {
            videoRecordUploadList = new ArrayList<>();
        }
        return videoRecordUploadList;
    }

    /**
     * Returns the first device whose isChoose is true. If none is marked, it marks the first
     * element as chosen and returns it, so a later call finds that device in the loop. For [A, B]
     * with neither chosen, A is set and returned.
     */
    public VideoDevicePojoBase initVideoDeviceChoose() {
        if (this.getVideoDeviceList().isEmpty()) {
            return null;
        }
        for (VideoDevicePojoBase item : this.getVideoDeviceList()) {
            if (item.isChoose() == false) {
                continue;
            }
            return item;
        }
        // A null first element ends the fallback and returns null without marking anything.
        if (this.getVideoDeviceList().get(0) == null) {
            return null;
        }
        this.getVideoDeviceList().get(0).setChoose(true);
        return this.getVideoDeviceList().get(0);
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * A null argument keeps the current log, or a fresh empty one if the field was null, so this
     * setter never leaves the field null.
     */
    public void setCheckLog(AL_CheckLogPojo checkLog) {
        if (this.checkLog == null) {
            this.checkLog = new AL_CheckLogPojo();
        }
        if (checkLog != null) {
            this.checkLog = checkLog;
        }
    }

    /**
     * Follows the same null rule as setCheckLog.
     */
    public void setCheckPlanPojo(AL_CheckPlanPojo checkPlanPojo) {
        if (this.checkPlanPojo == null) {
            this.checkPlanPojo = new AL_CheckPlanPojo();
        }
        if (checkPlanPojo != null) {
            this.checkPlanPojo = checkPlanPojo;
        }
    }

    /**
     * Copies the elements into the stored list, so a list obtained earlier from the getter sees
     * the new content, and null empties it. Because clear runs before addAll, passing the stored
     * list itself leaves it empty.
     */
    public void setContentPojoList(ArrayList<AL_PageGroupPojo> contentPojoList) {
        if (this.contentPojoList == null) {
            this.contentPojoList = new ArrayList<>();
        }
        this.contentPojoList.clear();
        if (contentPojoList != null) {
            this.contentPojoList.addAll(contentPojoList);
        }
    }

    /**
     * Null is ignored, so the next getDevicePojo returns the existing object or builds a new one
     * from deviceSpecies.
     */
    public void setDevicePojo(AL_DeviceBasePojo devicePojo) {
        if (devicePojo != null) {
            this.devicePojo = devicePojo;
        }
    }

    /**
     * This affects getDevicePojo only while no device object exists yet.
     */
    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Replaces the entries in place, with the same copy rules as setContentPojoList.
     */
    public void setGlobalBindPojoMap(Map<String, Object> globalBindPojoMap) {
        if (this.mGlobalBindPojoMap == null) {
            this.mGlobalBindPojoMap = new HashMap<>();
        }
        this.mGlobalBindPojoMap.clear();
        if (globalBindPojoMap != null) {
            this.mGlobalBindPojoMap.putAll(globalBindPojoMap);
        }
    }

    /**
     * The lock fields are stored as given, null included, and start as empty strings.
     */
    public void setLockBy(String lockBy) {
        this.lockBy = lockBy;
    }

    public void setLockByName(String lockByName) {
        this.lockByName = lockByName;
    }

    public void setLockDate(String lockDate) {
        this.lockDate = lockDate;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * Same in-place copy as setContentPojoList.
     */
    public void setOperateBtnPojoList(ArrayList<AL_AppBtnPojo> operateBtnPojoList) {
        if (this.operateBtnPojoList == null) {
            this.operateBtnPojoList = new ArrayList<>();
        }
        this.operateBtnPojoList.clear();
        if (operateBtnPojoList != null) {
            this.operateBtnPojoList.addAll(operateBtnPojoList);
        }
    }

    /**
     * Same in-place copy as setContentPojoList.
     */
    public void setReportAnnotationList(ArrayList<AL_ReportAnnotationPojo> reportAnnotationList) {
        if (this.reportAnnotationList == null) {
            this.reportAnnotationList = new ArrayList<>();
        }
        this.reportAnnotationList.clear();
        if (reportAnnotationList != null) {
            this.reportAnnotationList.addAll(reportAnnotationList);
        }
    }

    public void setReportTemplateVersion(String reportTemplateVersion) {
        this.reportTemplateVersion = reportTemplateVersion;
    }

    /**
     * Same in-place copy as setGlobalBindPojoMap.
     */
    public void setSpecialMap(Map<String, AL_SpecialItemPojo> specialMap) {
        if (this.specialMap == null) {
            this.specialMap = new HashMap<>();
        }
        this.specialMap.clear();
        if (specialMap != null) {
            this.specialMap.putAll(specialMap);
        }
    }

    /**
     * Follows the same null rule as setCheckLog.
     */
    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        if (this.templatePojo == null) {
            this.templatePojo = new AL_ReportTemplatePojo();
        }
        if (templatePojo != null) {
            this.templatePojo = templatePojo;
        }
    }

    /**
     * initVideoDeviceChoose reads the new elements' own isChoose flags, so the selection travels
     * with the device objects and not with list positions.
     */
    public void setVideoDeviceList(ArrayList<VideoDevicePojoBase> videoDeviceList) {
        if (this.videoDeviceList == null) {
            this.videoDeviceList = new ArrayList<>();
        }
        this.videoDeviceList.clear();
        if (videoDeviceList != null) {
            this.videoDeviceList.addAll(videoDeviceList);
        }
    }

    /**
     * getLastVideoRecordUploadPojo returns the last element of the list copied in here.
     */
    public void setVideoRecordUploadList(ArrayList<LaVideoUploadPojo> videoRecordUploadList) {
        if (this.videoRecordUploadList == null) {
            this.videoRecordUploadList = new ArrayList<>();
        }
        this.videoRecordUploadList.clear();
        if (videoRecordUploadList != null) {
            this.videoRecordUploadList.addAll(videoRecordUploadList);
        }
    }
    //endregion
}
