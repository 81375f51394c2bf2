/*
 * Binds a date field to one property of an object, using two patterns: one for the stored value
 * and one for display. Reading reformats the property into the value pattern, and `getValueShow`
 * reformats that again into the display pattern. `setValue` converts input into the value pattern
 * before writing it. `initDateType` resolves both patterns through `AL_AppUtil`, but only while
 * format editing is allowed.
 */
package com.project.zz_applibrary.pojo.specialPojo;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

public class AL_SIDatePojo<T> extends AL_SpecialItemPojo<T> {

    /**
     * 日期格式是否能更改
     */
    private boolean isDateFormatEdit = true;

    /**
     * 日期展示格式  默认是yyyy-MM-dd
     */
    private String showDateFormat = "yyyy-MM-dd";

    /**
     * 取值的类时间格式  默认是yyyy-MM-dd HH:mm:ss
     */
    private String valueDateFormat = "yyyy-MM-dd HH:mm:ss";

    public AL_SIDatePojo(String originalStr) {
        super(originalStr);
        setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
    }

    public String getShowDateFormat() {
        return showDateFormat;
    }

    @Override
    public String getValue() {
        if (getBindPojo() == null) {
            return "";
        }
        if (LbStrUtil.isBlank(getBindProperty())) {
            return "";
        }
        // The stored string is reformatted into `valueDateFormat`, so callers always get the value
        // pattern whatever form the property holds.
        return LbDateUtil.formatDate(LaReflexUtil.getPropertyStr(getBindPojo(), getBindProperty()), valueDateFormat);
    }

    public String getValueDateFormat() {
        return valueDateFormat;
    }

    @Override
    public String getValueShow() {
        if (BL_StringUtil.isValidString(getValue())) {
            // Converts the value-pattern string into `showDateFormat`, for example "yyyy-MM-dd
            // HH:mm:ss" into "yyyy-MM-dd". When there is no value, the hint is shown.
            return BL_DateUtil.formatDateTime(getValue(), showDateFormat);
        }
        return getHintStr();
    }

    /**
     * 初始化展示格式  值格式
     */
    public AL_SIDatePojo<T> initDateType(String valueFormatStr, String showFormatStr) {
        // When format editing is switched off, both patterns are kept unchanged. A null argument
        // leaves its own pattern as it was.
        if (isDateFormatEdit()) {
            if (valueFormatStr != null) {
                valueDateFormat = AL_AppUtil.getDateShowFormat(valueFormatStr);
            }
            if (showFormatStr != null) {
                showDateFormat = AL_AppUtil.getDateShowFormat(showFormatStr);
            }
        }
        return this;
    }

    public boolean isDateFormatEdit() {
        return isDateFormatEdit;
    }

    public void setDateFormatEdit(boolean dateFormatEdit) {
        isDateFormatEdit = dateFormatEdit;
    }

    /**
     * Unlike `initDateType`, this setter ignores `isDateFormatEdit` and stores the pattern as
     * given, without mapping it through `AL_AppUtil`.
     */
    public void setShowDateFormat(String showDateFormat) {
        this.showDateFormat = showDateFormat;
    }

    @Override
    public void setValue(String value) {
        if (getBindPojo() != null && BL_StringUtil.isValidString(getBindProperty())) {
            // The incoming value is normalised to `valueDateFormat` before it is written to the
            // bound property.
            LaReflexUtil.setProperty(getBindPojo(), getBindProperty(), BL_DateUtil.formatDateTime(value, valueDateFormat));
        }
    }

    /**
     * This setter also bypasses the `isDateFormatEdit` check and the pattern mapping.
     */
    public void setValueDateFormat(String valueDateFormat) {
        this.valueDateFormat = valueDateFormat;
    }
}
