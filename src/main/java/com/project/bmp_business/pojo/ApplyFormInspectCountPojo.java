/*
 * Holds three device counts for an apply form, filled in one step from a DeviceCheckCountBean by
 * init or one by one through the setters.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.network.bean.ApplyFormDetailBean;

import java.io.Serializable;

/**
 * 接单申请单-检验数量详情界面
 */
public class ApplyFormInspectCountPojo implements Serializable {

    /*** 不合格台数	 ***/
    private int bhgts = 0;
    /*** 复检台数  ***/
    private int fjts = 0;
    /*** 合格台数 ***/
    private int hgts = 0;

    public int getBhgts() {
        return bhgts;
    }

    public int getFjts() {
        return fjts;
    }

    public int getHgts() {
        return hgts;
    }

    /**
     * Null leaves the current counts unchanged; otherwise fjts takes the recheck count, hgts the
     * qualified count and bhgts the unqualified count.
     */
    public void init(ApplyFormDetailBean.DeviceCheckCountBean checkCount) {
        if (checkCount == null) {
            return;
        }
        this.fjts = checkCount.getRecheckCount();
        this.hgts = checkCount.getQualifiedCount();
        this.bhgts = checkCount.getUnqualifiedCount();
    }

    public void setBhgts(int bhgts) {
        this.bhgts = bhgts;
    }

    public void setFjts(int fjts) {
        this.fjts = fjts;
    }

    public void setHgts(int hgts) {
        this.hgts = hgts;
    }
}
