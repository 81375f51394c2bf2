package com.project.zz_applibrary.pi.fieldSet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段排序注解<br/>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaSort {
    /**
     * 排序（升序，1 在前 99 在后（子类要在冲前面，父类在后面通用字段 ），默认是无限大（就是靠本类往下排））<br/>
     */
    int sort() default Integer.MAX_VALUE;
}
