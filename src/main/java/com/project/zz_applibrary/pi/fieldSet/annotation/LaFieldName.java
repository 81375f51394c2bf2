package com.project.zz_applibrary.pi.fieldSet.annotation;

import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaHelp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LaFieldName<br/>
 * （字段名称注解）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface LaFieldName {
    /**
     * 名称（中文描述）<br/>
     */
    String name();

    /**
     * 占比6份中的一份（范围1-6）,新增页面占比<br/>
     * （例如 3就是占比一半一行2个）<br/>
     */
    int ratio() default 6;

    /**
     * 占比6份中的一份（范围1-6），详情页面占比<br/>
     * （例如 3就是占比一半 一行2个）<br/>
     */
    int pageRatio() default 6;

    /**
     * 需要编辑（会在设置那边控制）<br/>
     */
    LaEdit edit() default LaEdit.TRUE;

    /**
     * 跟其他字段关联的id<br/>
     * （返回的时候去掉字段填充名字，找到一样的showId显示在前面，一般都是其他字段的治，比如城区等）<br/>
     * （还需要单独再次index内设置，因为一般主里面会多设一个显示字段，比如 城区 会有 城区code 和 城区名两个变量，一般上传就传code，然后显示动态拼接就行）<br/>
     */
    String showId() default "";

    /**
     * 显示时的拼接内容 （默认附加在名称前面）<br/>
     * （一般是带有名称的 {} 区块）<br/>
     */
    String showStr() default "";

    /**
     * 帮助按钮的显示<br/>
     * 默认不显示<br/>
     */
    LaHelp helpType() default LaHelp.NULL;

    /**
     * 自定义帮助的id变量<br/>
     */
    String helpStr() default "";

    /**
     * 编辑的时候对应的hint内容<br/>
     */
    String hintStr() default "";

    /**
     * 展示时单独的单位<br/>
     * （不是数字可以忽略）
     */
    String unitStr() default "";
}
