/*
 * Pairs a reflected Field with its sort value so that fields can be ordered by that number. Both
 * values are fixed at construction.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import java.lang.reflect.Field;

/**
 * 字段排序项：字段与其 LaSort 排序值
 */
public class LaFieldSort {
    private Field field;
    private int sort;

    public LaFieldSort(Field field, int sort) {
        this.field = field;
        this.sort = sort;
    }

    public Field getField() {
        return field;
    }

    public int getSort() {
        return sort;
    }
}
