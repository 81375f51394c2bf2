/*
 * Describes one suspension of a check plan: who suspended it, when and why, who restored it and
 * when, plus a remark and the suspension's own key. Each field is a String with no initial value,
 * so anything unset reads as null. The class extends AL_BasePojo and adds only getters and
 * setters, with no checks and nothing linking the suspension fields to the restore fields.
 */
package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

/**
 * 任务暂停实体
 */
public class TaskSuspendPojo extends AL_BasePojo {

    /**
     * CHECK_PLAN_ID
     */
    private String checkPlanId;
    /**
     * PLAN_SUSPENSION_ID
     */
    private String planSuspensionId;
    /**
     * REMARK,
     */
    private String remark;
    /**
     * RESTORE_BY,
     */
    private String restoreBy;
    /**
     * RESTORE_BY_NAME,
     */
    private String restoreByName;
    /**
     * RESTORE_DATE,
     */
    private String restoreDate;
    /**
     * SUSPENSION_BY,
     */
    private String suspensionBy;
    /**
     * SUSPENSION_BY_NAME,
     */
    private String suspensionByName;
    /**
     * SUSPENSION_DATE,
     */
    private String suspensionDate;
    /**
     * SUSPENSION_REASON
     */
    private String suspensionReason;


    /**
     * The plan key is a String here, while GeoUploadPojo keeps checkPlanId as a long with a -1
     * default, so moving a key between the two needs an explicit parse or format.
     */
    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getPlanSuspensionId() {
        return planSuspensionId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRestoreBy() {
        return restoreBy;
    }

    public String getRestoreByName() {
        return restoreByName;
    }

    /**
     * Dates are plain Strings; nothing here parses their format or checks that restoreDate comes
     * after suspensionDate.
     */
    public String getRestoreDate() {
        return restoreDate;
    }

    public String getSuspensionBy() {
        return suspensionBy;
    }

    public String getSuspensionByName() {
        return suspensionByName;
    }

    public String getSuspensionDate() {
        return suspensionDate;
    }

    public String getSuspensionReason() {
        return suspensionReason;
    }

    /**
     * Setters store the value exactly as given, so passing null clears the field.
     */
    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setPlanSuspensionId(String planSuspensionId) {
        this.planSuspensionId = planSuspensionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRestoreBy(String restoreBy) {
        this.restoreBy = restoreBy;
    }

    public void setRestoreByName(String restoreByName) {
        this.restoreByName = restoreByName;
    }

    public void setRestoreDate(String restoreDate) {
        this.restoreDate = restoreDate;
    }

    /**
     * suspensionBy and suspensionByName are independent fields; setting one leaves the other
     * unchanged, so both are set when the suspending user changes.
     */
    public void setSuspensionBy(String suspensionBy) {
        this.suspensionBy = suspensionBy;
    }

    public void setSuspensionByName(String suspensionByName) {
        this.suspensionByName = suspensionByName;
    }

    public void setSuspensionDate(String suspensionDate) {
        this.suspensionDate = suspensionDate;
    }

    public void setSuspensionReason(String suspensionReason) {
        this.suspensionReason = suspensionReason;
    }
}
