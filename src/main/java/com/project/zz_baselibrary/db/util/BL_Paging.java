/*
 * Page number and size for a query. The defaults are page 1 and size 20. `toLimit` turns them into
 * the "offset,count" string that `BL_BaseDaoImpl.queryPage` passes as the LIMIT.
 */
package com.project.zz_baselibrary.db.util;

import java.io.Serializable;

/**
 * 分页：页码从1开始
 */
public class BL_Paging implements Serializable {

    //页码
    private int pageNo = 1;

    //每页条数
    private int pageSize = 20;

    public BL_Paging() {
    }

    public BL_Paging(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * SQLite 的 LIMIT 子句：“偏移,条数”，页码小于1按第1页
     */
    public String toLimit() {
        // Page 3 of size 20 gives offset 40, so "40,20". Page 0 or a negative page is treated as
        // page 1, giving "0,20". `pageSize` itself is not clamped.
        int offset = (Math.max(pageNo, 1) - 1) * pageSize;
        return offset + "," + pageSize;
    }
}
