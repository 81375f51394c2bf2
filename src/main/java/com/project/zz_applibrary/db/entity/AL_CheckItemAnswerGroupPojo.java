/*
 * Holds one row of TC_ITEM_ANSWER_GROUP: an answer group key with a code, a description and who
 * created and last updated it and when. The creator and updater ids are stored as primitive longs
 * but read and written through boxed Long accessors.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

@BL_Table(name = "TC_ITEM_ANSWER_GROUP")
public class AL_CheckItemAnswerGroupPojo implements Serializable {

    @BL_Column(name = "ITEM_ANSWER_GROUP_ID")
    @BL_Id
    private long itemAnswerGroupId;

    @BL_Column(name = "CODE")
    private String code;

    /**
     * The column is named DESC_RIBE, and the field uses the same split name.
     */
    @BL_Column(name = "DESC_RIBE")
    private String descRibe;

    @BL_Column(name = "CREATE_BY")
    private long createBy;

    @BL_Column(name = "CREATE_DATE")
    private Date createDate;

    @BL_Column(name = "UPDATE_BY")
    private long updateBy;

    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;

    public String getCode() {
        return code;
    }

    public Long getCreateBy() {
        // The long is boxed on return, so this never returns null.
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getDescRibe() {
        return descRibe;
    }

    public long getItemAnswerGroupId() {
        return itemAnswerGroupId;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateBy(Long createBy) {
        // The Long argument is unboxed on assignment, so passing null throws a
        // NullPointerException. The same holds for setUpdateBy.
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDescRibe(String descRibe) {
        this.descRibe = descRibe;
    }

    public void setItemAnswerGroupId(long itemAnswerGroupId) {
        this.itemAnswerGroupId = itemAnswerGroupId;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints every field, including the dates, which print as "null" when unset.
        return "AL_CheckItemAnswerGroupPojo{" +
                "itemAnswerGroupId=" + itemAnswerGroupId +
                ", code=" + code +
                ", descRibe=" + descRibe +
                ", createBy=" + createBy +
                ", createDate=" + createDate +
                ", updateBy=" + updateBy +
                ", updateDate=" + updateDate +
                '}';
    }
}
