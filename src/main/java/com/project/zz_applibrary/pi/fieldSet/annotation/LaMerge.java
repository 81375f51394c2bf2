package com.project.zz_applibrary.pi.fieldSet.annotation;

import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LaMerge<br/>
 * 多个字段合并显示的映射
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaMerge {
    /**
     * 描述文字的映射<br/>
     */
    String[] markArray();

    /**
     * 属性名（对应pojo的字段名字）<br/>
     */
    String[] fieldArray();

    /**
     * 类型（设置类型，否则按字符串处理）
     */
    LaTypeInput[] typeArray();

}
