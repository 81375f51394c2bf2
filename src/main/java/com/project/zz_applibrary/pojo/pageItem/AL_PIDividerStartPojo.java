/*
 * Starts a divided section of page items; its value is the raw content.
 */
package com.project.zz_applibrary.pojo.pageItem;

/**
 * mutil开始分割线
 */
public class AL_PIDividerStartPojo<T> extends AL_PageItemPojo<T> {

    @Override
    public String getValue() {
        return getContentStr();
    }
}
