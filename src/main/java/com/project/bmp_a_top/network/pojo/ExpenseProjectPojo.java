/*
 * Describes one expense project that can be picked from a list: an id, a name, and a start and end
 * time, each a String starting empty. It implements the pickerview library's IPickerViewData so a
 * picker can show it, with the name as its display text.
 */
package com.project.bmp_a_top.network.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @description 费用项目的实体类
 *
 */
public class ExpenseProjectPojo extends AL_BasePojo implements IPickerViewData {

    /**
     * 费用工程项目编号
     */
    private String itemId = "";

    /**
     * 项目名称
     */
    private String itemName = "";

    /**
     * 开始时间
     */
    private String startTime = "";

    /**
     * 结束时间
     */
    private String endTime = "";

    public String getEndTime() {
        return endTime;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * 返回显示的名称
     */
    @Override
    public String getPickerViewText() {
        // The display text comes from itemName after BL_StringUtil.toValidString; the id and times
        // are not shown.
        return BL_StringUtil.toValidString(itemName);
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
