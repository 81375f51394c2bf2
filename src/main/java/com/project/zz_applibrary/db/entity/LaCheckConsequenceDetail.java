/*
 * Maps one detail line of a check conclusion to TB_CONSEQUENCE_DETAIL, keyed by
 * consequenceDetailId and linked to its parent conclusion through consequenceId. orderBy gives the
 * line's position. The class builds on AL_BasePojo and adds only these four columns with getters
 * and setters. The three non-key fields are declared after the accessors but are mapped the same
 * way.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 功能： 检查结论明细数据库entity
 * function： check consequence detail database entity
 */
@BL_Table(name = "TB_CONSEQUENCE_DETAIL")
public class LaCheckConsequenceDetail extends AL_BasePojo {
    /**
     * 检查结论明细id
     */
    @BL_Id
    @BL_Column(name = "CONSEQUENCE_DETAIL_ID")
    private Long consequenceDetailId;

    /**
     * A boxed Long with no initializer, so it reads null until set.
     */
    public Long getConsequenceDetailId( ) {
        return consequenceDetailId;
    }

    public Long getConsequenceId( ) {
        return consequenceId;
    }

    public String getConsequenceReason( ) {
        return consequenceReason;
    }

    /**
     * A boxed Integer with no default, so it reads null until set and gives no order by itself.
     */
    public Integer getOrderBy( ) {
        return orderBy;
    }

    public void setConsequenceDetailId(Long consequenceDetailId ) {
        this.consequenceDetailId = consequenceDetailId;
    }

    public void setConsequenceId(Long consequenceId ) {
        this.consequenceId = consequenceId;
    }

    public void setConsequenceReason(String consequenceReason ) {
        this.consequenceReason = consequenceReason;
    }

    public void setOrderBy(Integer orderBy ) {
        this.orderBy = orderBy;
    }
    /**
     * 检查结论id
     */
    @BL_Column(name = "CONSEQUENCE_ID")
    private Long consequenceId;
    /**
     * 检查结论内容
     */
    @BL_Column(name = "CONSEQUENCE_REASON")
    private String consequenceReason;
    /**
     * 排序
     */
    @BL_Column(name = "ORDER_BY")
    private Integer orderBy;

}
