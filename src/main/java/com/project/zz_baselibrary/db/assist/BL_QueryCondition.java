/*
 * Mutable holder for the parts of a query. `BL_BaseDaoImpl.query(BL_QueryCondition)` forwards its
 * selection, arguments, ordering and paging unchanged to the internal `queryPage`. Any field may
 * be null.
 */
package com.project.zz_baselibrary.db.assist;

import com.project.zz_baselibrary.db.util.BL_Paging;

/**
 * 查询条件：where语句（占位符）、参数、排序与分页
 */
public class BL_QueryCondition {

    //where 条件（占位符）
    private String selection;

    //参数值，按顺序对应占位符
    private String[] selectionArgs;

    //排序
    private String orderBy;

    //分页，为空时查询全部
    private BL_Paging paging;

    /**
     * Leaves every field null. Passed to the DAO, such a condition matches the whole table with no
     * ordering and no limit.
     */
    public BL_QueryCondition() {
    }

    /**
     * The length of `selectionArgs` must match the number of `?` placeholders in `selection`, or
     * SQLite will reject the bind.
     */
    public BL_QueryCondition(String selection, String[] selectionArgs, String orderBy, BL_Paging paging) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.orderBy = orderBy;
        this.paging = paging;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public BL_Paging getPaging() {
        return paging;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPaging(BL_Paging paging) {
        this.paging = paging;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }
}
