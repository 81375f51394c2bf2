package com.project.zz_applibrary.pojo.field.itfc;

import java.io.Serializable;

/**
 * Match state of one field, holding before, after and result forms of both its value and its shown
 * text. Implementations must be serializable along with everything they hold.
 */
public interface LaFieldMatch extends Serializable {

    //region get/set

    boolean isValueDiff();

    boolean isHasMatched();

    /**
     * 获取字段build值
     */
    String getFieldCode();

    /**
     * 获取字段名称
     */
    String getFieldName();

    /**
     * 获取字段显示值
     */
    String getFieldShow();

    /**
     * 获取上一个字段显示值
     */
    String getFieldShowBefore();

    /**
     * 获取转换后字段显示值
     */
    String getFieldShowAfter();

    /**
     * 获取最终字段值
     */
    String getFieldShowResult();

    /**
     * 获取上一个字段值
     */
    String getFieldValueBefore();

    /**
     * 获取转换后字段值
     */
    String getFieldValueAfter();

    /**
     * 获取最终字段值
     */
    String getFieldValueResult();

    /**
     * 获取自身结构转换匹配的转换值
     */
    String getMatchStr();

    /**
     * 获取匹配成功提示值
     */
    String getMatchTips();

    //endregion

    //region pulish func

    /**
     * 自身匹配成功,并设置匹配后的tips
     *
     * @param tip
     */
    void matchSuc(String tip);

    /**
     * 自身匹配失败,并设置匹配失败的错误编码和错误提示,同时结果应用同步至toBean和fromBean
     *
     * @param errCode
     * @param errMsg
     */
    void matchErr(String errCode, String errMsg);

    <T> boolean applyResult(T inBean);

    //endregion


}
