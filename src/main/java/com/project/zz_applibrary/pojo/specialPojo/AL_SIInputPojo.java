/*
 * Binds a free-text input field to one property of an object, reading and writing the value
 * unchanged. It also carries input-box settings for the view that renders it: input type, maximum
 * length, line count, numeric length limits and custom filters. This class only stores those
 * settings and never applies them itself.
 */
package com.project.zz_applibrary.pojo.specialPojo;

import android.text.InputFilter;
import android.text.InputType;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class AL_SIInputPojo<T> extends AL_SpecialItemPojo<T> {

    /**
     * 输入框类型
     **/
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

    /**
     * 文本框可输入文字长度
     **/
    private int inputLength = Integer.MAX_VALUE;

    /**
     * 文本框展示的行数
     **/
    private int inputLines = 1;

    /**
     * 输入时对于数字的过滤需要
     **/
    private int totalLength = -1;
    /**
     * Holds the number of decimal places for numeric filtering. It defaults to 0, and
     * `totalLength` defaults to -1.
     */
    private int decimalLength = 0;
    /**
     * Has no default value, so it stays null until `setInputFilter` is called.
     */
    private InputFilter[] inputFilters;

    public AL_SIInputPojo(String originalStr) {
        super(originalStr);
        setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    /**
     * Returns the stored array itself, which may be null.
     */
    public InputFilter[] getInputFilter() {
        return inputFilters;
    }

    public int getInputLength() {
        return inputLength;
    }

    public int getInputLines() {
        return inputLines;
    }

    public int getInputType() {
        return inputType;
    }

    public int getTotalLength() {
        return totalLength;
    }

    @Override
    public String getValue() {
        if (getBindPojo() == null) {
            return "";
        }
        if (LbStrUtil.isBlank(getBindProperty())) {
            return "";
        }
        // Returns the bound property's text. It gives "" when no object is bound or the property
        // name is blank.
        return LaReflexUtil.getPropertyStr(getBindPojo(), getBindProperty());
    }

    @Override
    public String getValueShow() {
        // Falls back to the input hint when the value is not a valid string.
        if (BL_StringUtil.isValidString(getValue())) {
            return getValue();
        }
        return getHintStr();
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setInputFilter(InputFilter[] inputFilters) {
        this.inputFilters = inputFilters;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public void setInputLines(int inputLines) {
        this.inputLines = inputLines;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    @Override
    public void setValue(String value) {
        // The write is skipped when no object is bound or the property name is invalid, so the
        // value is lost without any error.
        if (getBindPojo() != null && BL_StringUtil.isValidString(getBindProperty())) {
            LaReflexUtil.setProperty(getBindPojo(), getBindProperty(), value);
        }
    }
}
