/*
 * A read-only pair of an index and an int value, both set only by the constructor.
 */
package com.project.zz_baselibrary.pojo;

/**
 * 索引 + 整数值 对象
 */
public class LbIndexInt {

    //索引
    private int index = -1;

    //值
    private int value;

    public LbIndexInt(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }
}
