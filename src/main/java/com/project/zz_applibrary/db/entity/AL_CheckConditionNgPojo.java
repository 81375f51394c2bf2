/*
 * Maps one row of TB_CHECK_CONDITION_NG. The row is keyed by the BL_Id field checkConditionNg,
 * tied to a check log, and holds a reason code plus creator and updater ids and dates. The numeric
 * fields are primitive longs that start at 0, while the dates start as null.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

@BL_Table(name = "TB_CHECK_CONDITION_NG")
public class AL_CheckConditionNgPojo implements Serializable {
    @BL_Id
    @BL_Column(name = "CHECK_CONDITION_NG")
    private long checkConditionNg;

    @BL_Column(name = "CHECK_LOG_ID")
    private long checkLogId;
    @BL_Column(name = "CREATE_BY")
    private long createBy;
    @BL_Column(name = "CREATE_DATE")
    private Date createDate;
    @BL_Column(name = "NG_REASON")
    private long ngReason;
    @BL_Column(name = "UPDATE_BY")
    private long updateBy;
    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;

    public long getCheckConditionNg() {
        return checkConditionNg;
    }

    /**
     * Several getters and setters wrap a primitive field in a boxed Long. These getters never
     * return null, and passing null to setCheckLogId, setCreateBy or setUpdateBy throws
     * NullPointerException on unboxing.
     */
    public Long getCheckLogId() {
        return checkLogId;
    }

    public Long getCreateBy() {
        return createBy;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this record too; getUpdateDate behaves the same way.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public long getNgReason() {
        return ngReason;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setCheckConditionNg(long checkConditionNg) {
        this.checkConditionNg = checkConditionNg;
    }

    public void setCheckLogId(Long checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setNgReason(long ngReason) {
        this.ngReason = ngReason;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
