/*
 * Holds one correction entry as three strings, an item with its before and after values, all
 * starting empty; init copies another entry's values into this one and returns this for chaining.
 */
package com.project.bmp_z_comm.pojo.reportCorrect;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;

public class CorrectContentPojo implements Serializable {

    private String item = "";
    private String before = "";
    private String after = "";

    public String getAfter() {
        return after;
    }

    public String getBefore() {
        return before;
    }

    public String getItem() {
        return item;
    }

    /**
     * A null source resets all three fields to empty; otherwise each value passes through
     * LbStrUtil.toValidStr before it is stored.
     */
    public CorrectContentPojo init(CorrectContentPojo pojo) {
        setItem(pojo != null ? LbStrUtil.toValidStr(pojo.getItem()) : "");
        setBefore(pojo != null ? LbStrUtil.toValidStr(pojo.getBefore()) : "");
        setAfter(pojo != null ? LbStrUtil.toValidStr(pojo.getAfter()) : "");
        return this;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
