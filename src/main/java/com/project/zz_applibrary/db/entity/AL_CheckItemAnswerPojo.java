/*
 * Holds one row of TC_ITEM_ANSWER: an answer text, an NG marker kept as a String, and who created
 * and last updated it and when. Unlike the other answer entities, it uses primitive longs
 * throughout its audit accessors and has no toString.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.Date;

@BL_Table(name = "TC_ITEM_ANSWER")
public class AL_CheckItemAnswerPojo implements Serializable {

    @BL_Column(name = "ITEM_ANSWER_ID")
    @BL_Id
    private long itemAnswerId;

    @BL_Column(name = "ANSWER")
    private String answer;

    @BL_Column(name = "IS_NG_ANSWER")
    private String isNgAnswer;

    @BL_Column(name = "CREATE_BY")
    private long createBy;

    @BL_Column(name = "CREATE_DATE")
    private Date createDate;

    @BL_Column(name = "UPDATE_BY")
    private long updateBy;

    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;

    public String getAnswer() {
        return answer;
    }

    public long getCreateBy() {
        return createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getIsNgAnswer() {
        return isNgAnswer;
    }

    public long getItemAnswerId() {
        // The key is read as a long, but it can only be set through an int.
        return itemAnswerId;
    }

    public long getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setIsNgAnswer(String isNgAnswer) {
        this.isNgAnswer = isNgAnswer;
    }

    public void setItemAnswerId(int itemAnswerId) {
        // The int argument is widened to long, so ids above the int range cannot be set through
        // this method.
        this.itemAnswerId = itemAnswerId;
    }

    public void setUpdateBy(long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
