/*
 * One serializable row of a two-column table, set only by its constructor.
 */
package com.project.zz_baselibrary.pojo.tableItem;

import java.io.Serializable;

/**
 * 两列表格的一行: 第一列 + 第二列
 */
public class LbTableItemTwo implements Serializable {

    private String valueOne = "";

    private String valueTwo = "";

    /**
     * Arguments are stored as given, so null replaces the "" defaults.
     */
    public LbTableItemTwo(String valueOne, String valueTwo) {
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    public String getValueOne() {
        return valueOne;
    }

    public String getValueTwo() {
        return valueTwo;
    }
}
