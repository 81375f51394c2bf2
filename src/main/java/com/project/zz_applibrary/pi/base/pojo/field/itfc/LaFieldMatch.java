/*
 * Declares one field's comparison record: its name, code and display labels, the before, after and
 * result text and values, flags for a match and for a value difference, calls that record a match
 * or a mismatch, and applying the result to an object.
 */
package com.project.zz_applibrary.pi.base.pojo.field.itfc;

import java.io.Serializable;

public interface LaFieldMatch extends Serializable {
    // 获取对应字段匹配项目内容
    String getMatchStr();

    // 获取对应字段匹配项目提示
    String getMatchTips();

    // 获取对应字段名称
    String getFieldName();

    // 获取对应字段编码
    String getFieldCode();

    // 获取对应字段展示提示名称
    String getFieldShow();

    // 获取对应字段匹配前后名称
    String getFieldShowBefore();

    String getFieldShowAfter();

    String getFieldShowResult();

    // 获取对应字段匹配前后值
    String getFieldValueBefore();

    String getFieldValueAfter();

    String getFieldValueResult();

    // 是否匹配成功
    boolean isHasMatched();

    // 匹配前后值是否有差异
    boolean isValueDiff();

    // 匹配成功
    void matchSuc(String match);

    // 匹配失败
    void matchErr(String matchBefore, String matchAfter);

    // 将匹配结果应用到对象
    <T> boolean applyResult(T t);
}
