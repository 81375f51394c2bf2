package com.project.zz_baselibrary.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库列：字段对应的列名。只有带此注解的字段才会存入数据库
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BL_Column {
    /**
     * 列名
     */
    String name();

    /**
     * 文本列的长度，0为不限
     */
    int length() default 0;
}
