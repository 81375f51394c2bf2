/*
 * Holds one row of TC_ITEM_ANSWER_NG_DETAIL: one reason line tied to an NG answer record, with a
 * sort value kept as text.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TC_ITEM_ANSWER_NG_DETAIL")
public class AL_CheckItemAnswerNgDetailPojo implements Serializable {

    @BL_Column(name = "ID")
    @BL_Id
    private long id;

    @BL_Column(name = "ITEM_ANSWER_NG_ID")
    private String itemAnswerNgId;

    /**
     * Maps to the column NG_REASION; the field name is spelled ngReason.
     */
    @BL_Column(name = "NG_REASION")
    private String ngReason;

    @BL_Column(name = "ORDER_BY")
    private String orderBy;

    public long getId() {
        return id;
    }

    public String getItemAnswerNgId() {
        return itemAnswerNgId;
    }

    public String getNgReason() {
        return ngReason;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemAnswerNgId(String itemAnswerNgId) {
        this.itemAnswerNgId = itemAnswerNgId;
    }

    public void setNgReason(String ngReason) {
        this.ngReason = ngReason;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String toString() {
        // The label says ngReasion to match the column spelling. id and orderBy are not printed.
        return "AL_CheckItemAnswerNgDetailPojo{" +
                "itemAnswerNgId=" + itemAnswerNgId +
                ", ngReasion=" + ngReason +
                '}';
    }
}
