/*
 * Runtime-retained field annotation that ties a field to a required dictionary code. It adds
 * optional settings for upload by name, multi-select, choice style, button columns, required input
 * and a parent dictionary field. Reflection can read it from a Field.
 */
package com.project.zz_applibrary.pi.fieldSet.annotation;

import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeChoose;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LaDict<br/>
 * （字典注解）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaDict {
    /**
     * 字典code<br/>
     */
    public String dictCode();

    /**
     * @return 是否通过字典名称上传
     */
    public boolean useName() default false;

    /**
     * @return 是否多选(要求字典code下有此租数据)
     */
    public boolean isMul() default false;

    /**
     * @return 选择类型（单选：下拉菜单，按钮，多选：按钮选择，弹出框多选）
     */
    public LaTypeChoose chooseType() default LaTypeChoose.LAYOUT;

    /**
     * @return 按钮样式时，横向显示数量<br/>
     */
    public int spanCount() default 3;

    /**
     * @return 是否是必填<br/>
     */
    public boolean isMust() default false;

    // A plain on/off setting that defaults to false like the other boolean members; the annotation
    // itself gives it no behaviour.
    public boolean isFilter() default false;

    /**
     * 二级字典（多级字典区分<br/>
     */
    public String dictParentField() default "";

    /**
     * @return 父级字典是否通过字典名称上传
     */
    public boolean dictParentUseName() default false;
}
