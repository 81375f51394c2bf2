/*
 * Date settings for an extra-input row, kept as two patterns: one for display and one for the
 * value passed on. The defaults are date-only for display and date-time for the value.
 */
package com.project.bmp_z_comm.adapter.extraInput;

public class ExtraInputDatePojo extends ExtraInputPojo {

    private String showDateFormat = "yyyy-MM-dd"; // 页面显示的时间格式
    private String valueDateFormat = "yyyy-MM-dd HH:mm:ss"; // 传递给java的时间格式

    public ExtraInputDatePojo() {
    }


    public String getShowDateFormat() {
        return showDateFormat;
    }

    public String getValueDateFormat() {
        return valueDateFormat;
    }

    /**
     * The pattern is stored as given, with no validation here.
     */
    public void setShowDateFormat(String showDateFormat) {
        this.showDateFormat = showDateFormat;
    }

    public void setValueDateFormat(String valueDateFormat) {
        this.valueDateFormat = valueDateFormat;
    }
}
