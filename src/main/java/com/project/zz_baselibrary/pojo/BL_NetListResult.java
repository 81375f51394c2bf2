/*
 * List-shaped network result holding a status code, a total count and the rows of type T. The
 * total is set on its own and is never derived from rows.size(). The getter and setter for rows
 * both replace a null list with an empty one, so callers always get a list.
 */
package com.project.zz_baselibrary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础类  列表结果 对象
 */
public class BL_NetListResult<T> implements Serializable {

    //结果状态码
    private int code = 0;

    //数据条数
    private long total = 0;

    //业务对象集合
    private List<T> rows = new ArrayList<>();

    //方法
    public BL_NetListResult() {
    }

    public int getCode() {
        return code;
    }

    public List<T> getRows() {
        // Replaces a null list on first read, so callers can iterate or add without a null check.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRows(List<T> rows) {
        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }
        // Copies into the held list instead of keeping the caller's list. A null argument leaves
        // it empty, and later changes to the argument do not appear here.
        this.rows.clear();
        if (rows != null) {
            this.rows.addAll(rows);
        }
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /*************************************************************
     *                      get   set  结束
     *************************************************************/

}
