/*
 * Holds one row of TC_ITEM_ANSWER_GROUP_DETAIL, a link row that joins one item answer id to one
 * answer group id. Its own key is the Integer groupDetailId.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TC_ITEM_ANSWER_GROUP_DETAIL")
public class AL_CheckItemAnswerGroupDetailPojo implements Serializable {

    @BL_Column(name = "GROUP_DETAIL_ID")
    @BL_Id
    private Integer groupDetailId;

    @BL_Column(name = "ITEM_ANSWER_GROUP_ID")
    private long itemAnswerGroupId;

    @BL_Column(name = "ITEM_ANSWER_ID")
    private long itemAnswerId;

    public Integer getGroupDetailId() {
        return groupDetailId;
    }

    public long getItemAnswerGroupId() {
        return itemAnswerGroupId;
    }

    public long getItemAnswerId() {
        return itemAnswerId;
    }

    public void setGroupDetailId(Integer groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public void setItemAnswerGroupId(long itemAnswerGroupId) {
        this.itemAnswerGroupId = itemAnswerGroupId;
    }

    public void setItemAnswerId(long itemAnswerId) {
        this.itemAnswerId = itemAnswerId;
    }

    @Override
    public String toString() {
        // Prints only the two link ids; groupDetailId is left out.
        return "AL_CheckItemAnswerGroupDetailPojo{" +
                "itemAnswerId=" + itemAnswerId +
                ", itemAnswerGroupId=" + itemAnswerGroupId +
                '}';
    }
}
