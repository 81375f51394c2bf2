/*
 * Extends the base input with two date pattern strings: one for display and one for the stored
 * value.
 */
package com.project.bmp_business.pojo.extraInput;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 *      日期
 * </pre>
 */

public class ExtraInputDatePojo extends ExtraInputPojo
{
    private String showDateFormat = "yyyy-MM-dd";
    /**
     * The value pattern adds hours, minutes and seconds; neither setter checks its pattern.
     */
    private String valueDateFormat = "yyyy-MM-dd HH:mm:ss";
    
    public String getShowDateFormat()
    {
        return showDateFormat;
    }
    
    public String getValueDateFormat()
    {
        return valueDateFormat;
    }
    
    public void setShowDateFormat(String showDateFormat)
    {
        this.showDateFormat = showDateFormat;
    }
    
    public void setValueDateFormat(String valueDateFormat)
    {
        this.valueDateFormat = valueDateFormat;
    }
}
