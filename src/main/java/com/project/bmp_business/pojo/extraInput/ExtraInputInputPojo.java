/*
 * Extends the base input with four integer settings: input type, input length, total length and
 * decimal length.
 */
package com.project.bmp_business.pojo.extraInput;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 * </pre>
 */

public class ExtraInputInputPojo extends ExtraInputPojo
{
    private int inputType     = 1;
    /**
     * Input length defaults to Integer.MAX_VALUE, total length to -1 and decimal length to 0;
     * setters store any int, so negatives or a decimal length above the total are not rejected.
     */
    private int inputLength   = Integer.MAX_VALUE;
    private int totalLength   = -1;
    private int decimalLength = 0;
    
    public int getDecimalLength()
    {
        return decimalLength;
    }
    
    public int getInputLength()
    {
        return inputLength;
    }
    
    public int getInputType()
    {
        return inputType;
    }
    
    public int getTotalLength()
    {
        return totalLength;
    }
    
    public void setDecimalLength(int decimalLength)
    {
        this.decimalLength = decimalLength;
    }
    
    public void setInputLength(int inputLength)
    {
        this.inputLength = inputLength;
    }
    
    public void setInputType(int inputType)
    {
        this.inputType = inputType;
    }
    
    public void setTotalLength(int totalLength)
    {
        this.totalLength = totalLength;
    }
}
