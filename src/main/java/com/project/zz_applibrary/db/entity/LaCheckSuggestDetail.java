/*
 * Holds one row of TB_SUGGEST_DETAIL, keyed by suggestDetailId. It carries a reason text, an
 * ordering number and a suggestId whose column name matches the BL_Id column of
 * LaCheckSuggestGroup. Fields are plain values with pass-through accessors.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 检查报告-检查些许详细信息
 */
@BL_Table(name = "TB_SUGGEST_DETAIL")
public class LaCheckSuggestDetail extends AL_BasePojo {

    /**
     * Boxed Integer, so an unset order reads as null; code that sorts by it must handle null
     * before unboxing.
     */
    @BL_Column(name = "ORDER_BY")
    private Integer orderBy;

    @BL_Column(name = "SUGGEST_DETAIL_ID")
    @BL_Id
    private Long suggestDetailId;

    /**
     * SUGGEST_ID is a plain column here; this entity's id is suggestDetailId.
     */
    @BL_Column(name = "SUGGEST_ID")
    private Long suggestId;

    @BL_Column(name = "SUGGEST_REASON")
    private String suggestReason;

    public LaCheckSuggestDetail() {
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Long getSuggestDetailId() {
        return suggestDetailId;
    }

    public Long getSuggestId() {
        return suggestId;
    }

    public String getSuggestReason() {
        return suggestReason;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setSuggestDetailId(Long suggestDetailId) {
        this.suggestDetailId = suggestDetailId;
    }

    public void setSuggestId(Long suggestId) {
        this.suggestId = suggestId;
    }

    public void setSuggestReason(String suggestReason) {
        this.suggestReason = suggestReason;
    }
}
