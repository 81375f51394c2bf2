/*
 * Holds the state of a dialog that ends one work plan early. init copies the plan's id and its
 * original start and end dates as strings, and clears the new end date and the remark, so a reused
 * object does not carry over the previous entry. The dialog then fills those two fields through
 * their setters and reads all five back.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

/**
 * 工作计划提前结束弹窗的页面信息
 */
public class ScheduleEarlyEndPojo implements Serializable {
    private String id = ""; // 工作计划ID
    private String oldStartDate = ""; // 原开始时间
    private String oldEndDate = ""; // 原结束时间
    private String curEndDate = ""; // 提前结束日期
    private String endEarlyRemark = ""; // 提前结束备注

    /**
     * 以工作计划重置页面信息:提前结束日期/备注清空,待重新录入
     */
    public void init(AL_UserWorkPlanPojo workPlanPojo) {
        // A null plan resets all three copied fields to empty strings instead of keeping the
        // values of an earlier plan.
        id = workPlanPojo == null ? "" : LbStrUtil.toValidStr(workPlanPojo.getId());
        oldStartDate = workPlanPojo == null ? "" : LbStrUtil.toValidStr(workPlanPojo.getStartDate());
        oldEndDate = workPlanPojo == null ? "" : LbStrUtil.toValidStr(workPlanPojo.getEndDate());
        curEndDate = "";
        endEarlyRemark = "";
    }

    public String getId() {
        return id;
    }

    public String getOldStartDate() {
        return oldStartDate;
    }

    public String getOldEndDate() {
        return oldEndDate;
    }

    public String getCurEndDate() {
        return curEndDate;
    }

    public void setCurEndDate(String curEndDate) {
        this.curEndDate = curEndDate;
    }

    public String getEndEarlyRemark() {
        return endEarlyRemark;
    }

    public void setEndEarlyRemark(String endEarlyRemark) {
        this.endEarlyRemark = endEarlyRemark;
    }
}
