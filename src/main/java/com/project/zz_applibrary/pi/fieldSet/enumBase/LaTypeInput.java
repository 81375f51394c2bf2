/*
 * Input kinds for merged fields. TEXT, DICT and DATE are non-numeric and keep format "#". INT and
 * the NUM_ constants are numeric and carry a decimal pattern.
 */
package com.project.zz_applibrary.pi.fieldSet.enumBase;

import com.project.zz_baselibrary.common.util.LbStrUtil;

public enum LaTypeInput {
    TEXT, DICT, DATE,
    INT("#"),//整型
    NUM_ONE("#.#"),//小数点保留1位
    NUM_TWO("#.##"),//小数点保留2位
    NUM_THREE("#.###");//小数点保留3位
    private boolean isNum = false;
    private String format = "#";//初始值

    public String getFormat() {
        return format;
    }

    public boolean isNum() {
        return isNum;
    }

    LaTypeInput() {
        this.isNum = false;
    }

    LaTypeInput(String format) {
        // A blank pattern falls back to "#".
        this.format = LbStrUtil.isBlank(format) ? "#" : format;
        this.isNum = true;
    }
}
