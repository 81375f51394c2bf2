/*
 * Describes a date picking page item with separate formats for showing a date and for producing
 * its value. When dateFormatDefine is set and dateFormatType is not blank, both formats come from
 * AL_AppUtil.getDateShowFormat for that type, and the stored format strings are ignored. Otherwise
 * the stored defaults apply: yyyy-MM-dd for display and yyyy-MM-dd HH:mm:ss for the value.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 时间选择Item
 */
public class AL_PIDatePojo<T> extends AL_PageItemPojo<T> {
    /**
     * 时间格式化类型是否客户定制(主要用于时间显示和时间选择时间范围选择)
     */
    private boolean dateFormatDefine = false;
    /**
     * 定制(主要用于时间显示和时间选择时间范围选择)时间的类型,天/分钟
     */
    private String dateFormatType = null;
    /**
     * 显示时间的格式
     */
    private String showDateFormat = "yyyy-MM-dd";
    /**
     * 获取值的时间格式
     */
    private String valueDateFormat = "yyyy-MM-dd HH:mm:ss";

    public String getDateFormatType() {
        return dateFormatType;
    }

    public String getShowDateFormat() {
        if (dateFormatDefine && LbStrUtil.isNotBlank(dateFormatType)) {
            return AL_AppUtil.getDateShowFormat(dateFormatType);
        } else {
            return showDateFormat;
        }
    }

    /**
     * Passes the raw content string and the value format to BL_DateUtil.formatDateTime, so a
     * defined format type changes the value as well as the display.
     */
    @Override
    public String getValue() {
        return BL_DateUtil.formatDateTime(getContentStr(), getValueDateFormat());
    }

    public String getValueDateFormat() {
        if (dateFormatDefine && LbStrUtil.isNotBlank(dateFormatType)) {
            return AL_AppUtil.getDateShowFormat(dateFormatType);
        } else {
            return valueDateFormat;
        }
    }

    public boolean isDateFormatDefine() {
        return dateFormatDefine;
    }

    public void setDateFormatDefine(boolean dateFormatDefine) {
        this.dateFormatDefine = dateFormatDefine;
    }

    public void setDateFormatType(String dateFormatType) {
        this.dateFormatType = dateFormatType;
    }

    public void setShowDateFormat(String showDateFormat) {
        this.showDateFormat = showDateFormat;
    }

    public void setValueDateFormat(String valueDateFormat) {
        this.valueDateFormat = valueDateFormat;
    }
}
