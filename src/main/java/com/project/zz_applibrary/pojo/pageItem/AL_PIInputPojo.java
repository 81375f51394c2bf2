/*
 * Describes a keyboard text input item: input type, length, line count, decimal and total length
 * rules, a key listener, and optional float minimum and maximum limits. Setting limits through the
 * min/max setters rewrites the item's help text to describe the range and returns the item for
 * chaining. limitQualify checks the current value against the limits, while limitWhenInputChange
 * and limitWhenSave decide when a caller should run that check. With only a maximum set, the check
 * runs on every change; with any minimum set, it runs at save.
 */
package com.project.zz_applibrary.pojo.pageItem;

import android.text.method.KeyListener;

import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/**
 * 软键盘输入Item
 */
public class AL_PIInputPojo<T> extends AL_PageItemPojo<T> {
    /**
     * 输入框属性
     */
    private int inputType = 131073;
    /**
     * 输入框的最大长度
     */
    private int inputLength = Integer.MAX_VALUE;
    /**
     * 输入框的行数
     */
    private int inputLines = 1;
    /**
     * 小数点之后包括小数点的位数
     */
    private int decimalLength = 0;
    /**
     * 如果小数点是1,那么小数点之前长度是totalLength-decimalLength
     */
    private int totalLength = -1;
    /**
     * 输入限制最大值
     */
    private Float inputMax;
    /**
     * 输入限制最小值(设置后在保存时判定)
     */
    private Float inputMin;
    /**
     * 自定义的键盘输入监听
     */
    private KeyListener keyListener = new LbTextKeyListener();

    /**
     * 开启提示文字跟着输入最大最小值变更
     */
    private AL_PIInputPojo<T> reInitHelpStr() {
        // With neither limit set, the help text is left as it was, including any range text
        // written by an earlier call.
        if (!needLimit()) {
            return this;
        }
        if (getInputMin() == null) {
            setHelpStr(String.format("录入值应不超过:%s", getInputMax()));
        } else if (getInputMax() == null) {
            setHelpStr(String.format("录入值应不低于:%s", getInputMin()));
        } else {
            // For limits 0 and 100 this writes 录入值应在范围内:(0.0,100.0), because %s prints a Float
            // with a decimal point.
            setHelpStr(String.format("录入值应在范围内:(%s,%s)", getInputMin(), getInputMax()));
        }
        return this;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public int getInputLength() {
        return inputLength;
    }

    public int getInputLines() {
        return inputLines;
    }

    public Float getInputMax() {
        return inputMax;
    }

    public Float getInputMin() {
        return inputMin;
    }

    public int getInputType() {
        return inputType;
    }

    public KeyListener getKeyListener() {
        return keyListener;
    }

    public int getTotalLength() {
        return totalLength;
    }

    @Override
    public String getValue() {
        return getContentStr();
    }

    /**
     * 是否满足限定
     */
    public boolean limitQualify() {
        //无限制直接返回满足
        if (getInputMin() == null && getInputMax() == null) {
            return true;
        }
        //无输入内容也认为可以
        if (!BL_StringUtil.isValidString(getValue())) {
            return true;
        }
        //描述不可获取值,认为没有约束
        if (getValue().equals(AL_Constant.NOT_EXISTS_CHAR)) {
            return true;
        }
        // Text that BL_StringUtil.getFloatFromStr cannot turn into a number fails the check.
        // Otherwise the value is compared inclusively: with min 0 and max 100, the values 0 and
        // 100 pass and 150 fails. getValue is overridable, so subclasses that join several values
        // are checked on the joined string.
        Float tempValue = BL_StringUtil.getFloatFromStr(getValue());
        if (tempValue == null) {
            return false;
        }
        if (getInputMin() == null) {
            return tempValue <= getInputMax();
        }
        if (getInputMax() == null) {
            return tempValue >= getInputMin();
        }
        return tempValue <= getInputMax() && tempValue >= getInputMin();
    }

    /**
     * 是否在输入时进行判定
     */
    public boolean limitWhenInputChange() {
        //仅限制了最大值才需要每次录入都判定
        return needLimit() && getInputMin() == null;
    }

    /**
     * 保存时是否进行判定
     */
    public boolean limitWhenSave() {
        //限制了最小值时在保存时判定
        return needLimit() && getInputMin() != null;
    }

    /**
     * 是否需要进行限制
     */
    public boolean needLimit() {
        // At most one of limitWhenInputChange and limitWhenSave is true, and exactly one is true
        // whenever this returns true. With both limits set, the check waits until save.
        return getInputMin() != null || getInputMax() != null;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public void setInputLines(int inputLines) {
        this.inputLines = inputLines;
    }

    /**
     * Changing only the maximum rebuilds the help text. Setting it back to null while no minimum
     * is set leaves the old text in place.
     */
    public AL_PIInputPojo<T> setInputMax(Float inputMax) {
        this.inputMax = inputMax;
        return reInitHelpStr();
    }

    public AL_PIInputPojo<T> setInputMin(Float inputMin) {
        this.inputMin = inputMin;
        return reInitHelpStr();
    }

    /**
     * Sets both limits before rebuilding, so the help text is written once from the final pair.
     */
    public AL_PIInputPojo<T> setInputMinMax(Float inputMin, Float inputMax) {
        this.inputMin = inputMin;
        this.inputMax = inputMax;
        return reInitHelpStr();
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }
}
