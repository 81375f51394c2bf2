/*
 * Holds one row of TC_ITEM_ANSWER_NG: an NG reason with a code, a name, a numeric isMul flag, and
 * who created and last updated it and when. Like the answer group row, it keeps the creator and
 * updater as primitive longs behind boxed Long getters and setters.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

@BL_Table(name = "TC_ITEM_ANSWER_NG")
public class AL_CheckItemAnswerNgPojo implements Serializable {

    @BL_Column(name = "ITEM_ANSWER_NG_ID")
    @BL_Id
    private long itemAnswerNgId;

    @BL_Column(name = "NG_REASON_CODE")
    private String ngReasonCode;

    @BL_Column(name = "NG_REASON_NAME")
    private String ngReasonName;

    @BL_Column(name = "IS_MUL")
    private long isMul;

    @BL_Column(name = "CREATE_BY")
    private long createBy;

    @BL_Column(name = "CREATE_DATE")
    private Date createDate;

    @BL_Column(name = "UPDATE_BY")
    private long updateBy;

    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;

    public Long getCreateBy() {
        // Boxing on return means this never yields null, even for a row that has not been filled
        // in.
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public long getIsMul() {
        return isMul;
    }

    public long getItemAnswerNgId() {
        return itemAnswerNgId;
    }

    public String getNgReasonCode() {
        return ngReasonCode;
    }

    public String getNgReasonName() {
        return ngReasonName;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setCreateBy(Long createBy) {
        // Unboxing the Long argument makes a null argument throw a NullPointerException.
        // setUpdateBy has the same rule.
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setIsMul(long isMul) {
        // Unlike the audit setters, this takes a primitive directly, so null is not possible here.
        this.isMul = isMul;
    }

    public void setItemAnswerNgId(long itemAnswerNgId) {
        this.itemAnswerNgId = itemAnswerNgId;
    }

    public void setNgReasonCode(String ngReasonCode) {
        this.ngReasonCode = ngReasonCode;
    }

    public void setNgReasonName(String ngReasonName) {
        this.ngReasonName = ngReasonName;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints every field; unset dates show as "null", and unset ids show as 0.
        return "AL_CheckItemAnswerNgPojo{" +
                "itemAnswerNgId=" + itemAnswerNgId +
                ", ngReasonCode=" + ngReasonCode +
                ", ngReasonName=" + ngReasonName +
                ", isMul=" + isMul +
                ", createBy=" + createBy +
                ", createDate=" + createDate +
                ", updateBy=" + updateBy +
                ", updateDate=" + updateDate +
                '}';
    }
}
