/*
 * Holds the data uploaded when a task is cancelled: the cancel time, the reason, a tips string,
 * and the cancelling user's ID and name. Each field is a String that starts as null. Every setter
 * returns this so calls can be chained, e.g. new TaskCancelPojo().setCancelTime(t).setUserInfo(id,
 * name).
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 任务取消 需要上传的实体
 */
public class TaskCancelPojo implements Serializable {

    /**
     * 取消日期
     */
    private String cancelTime;
    /**
     * 取消原因
     */
    private String cancelRemark;
    private String tips;
    /**
     * 取消人员ID
     */
    private String userId;
    /**
     * 取消人员信息
     */
    private String userName;

    public String getCancelRemark() {
        return cancelRemark;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getTips() {
        return tips;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public TaskCancelPojo setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
        return this;
    }

    public TaskCancelPojo setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
        return this;
    }

    public TaskCancelPojo setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public TaskCancelPojo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Sets the user ID and name together in one call, with the same result as calling setUserId
     * and then setUserName.
     */
    public TaskCancelPojo setUserInfo(String _UserId, String _UserName) {
        this.userId = _UserId;
        this.userName = _UserName;
        return this;
    }

    public TaskCancelPojo setUserName(String userName) {
        this.userName = userName;
        return this;
    }


    public TaskCancelPojo() {
    }


}
