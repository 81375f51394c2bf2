package com.project.zz_applibrary.pi.fieldSet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LaDate<br/>
 * （时间显示注解）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaDate {

    /**
     * 字段类型（返回值给外部时）<br/>
     * 空不转换，就直接传值
     */
    public String formatTypeField() default "";

    /**
     * 字段转换的类型（返回值给外部时）<br/>
     */
    public String formatValue() default "yyyy-MM-dd HH:mm:ss";

    /**
     * 显示时转换的类型（显示时需要转换类型，为空则不转换，默认是日，显示会转换成2012-12-12）<br/>
     */
    public String formatShow() default "yyyy-MM-dd";
}
