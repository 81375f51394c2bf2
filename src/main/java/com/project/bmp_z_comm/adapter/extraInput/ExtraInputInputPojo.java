/*
 * Text-field settings for an extra-input row: an Android InputType value and three length limits.
 * The defaults give plain text with no practical limit, since inputLength is Integer.MAX_VALUE,
 * totalLength is -1 and decimalLength starts at 0. Setters store values unchecked, so keeping the
 * limits consistent with each other is left to the caller.
 */
package com.project.bmp_z_comm.adapter.extraInput;

import android.text.InputType;

public class ExtraInputInputPojo extends ExtraInputPojo {
    private int inputType = InputType.TYPE_CLASS_TEXT; // 输入类型
    private int inputLength = Integer.MAX_VALUE; // 首位后最大可输入长度
    private int totalLength = -1; // 总的长度，>除了小数点，负号外的值；-1：不校验
    private int decimalLength = 0; // 小数点长度

    public ExtraInputInputPojo() {
    }


    public int getDecimalLength() {
        return decimalLength;
    }

    public int getInputLength() {
        return inputLength;
    }

    public int getInputType() {
        return inputType;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    /**
     * Takes InputType flags, which can be OR-combined, e.g. TYPE_CLASS_NUMBER |
     * TYPE_NUMBER_FLAG_DECIMAL.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }
}
