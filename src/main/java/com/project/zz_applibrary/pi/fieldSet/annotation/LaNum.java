package com.project.zz_applibrary.pi.fieldSet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数字输入注解<br/>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaNum {
    /**
     * 输入的格式（默认保留3位小数）<br/>
     */
    public String format() default "#.###";

    /**
     * 最小输入数值（范围是全部的float类型）
     */
    public float min() default Float.MIN_VALUE;

    /**
     * 最大输入数值（范围是全部的float类型）
     */
    public float max() default Float.MAX_VALUE;
}
