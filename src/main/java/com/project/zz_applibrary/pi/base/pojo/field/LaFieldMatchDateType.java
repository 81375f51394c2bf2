/*
 * Holds a date field whose display pattern depends on a companion date-type value, keeping both
 * before and after a match. changeFieldValueBefore and changeFieldValueAfter set a date and its
 * type together. The show getters ask AL_AppUtil for the pattern and the tip that belong to that
 * type. A change in either the type or the formatted date counts as a difference. applyResult
 * writes the date, then also writes the type to a second property when fieldDateTypeCode is set
 * and the type changed. matchSuc and matchErr flip hasMatched, which picks whether before or after
 * values are reported.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

/**
 * desc   :  字段匹配-日期-时间格式
 */
public class LaFieldMatchDateType implements LaFieldMatch {

    private String fieldCode = "";               // 字段_字段代码
    private String fieldName = "";               // 字段_字段名称
    private String fieldShow = "";               // 字段_展示代码
    private String fieldValueBefore = "";        // 字段_值-修改前
    private String fieldValueAfter = "";         // 字段_值-修改后

    private String valueFormat = "";             // 值格式化方式
    /**
     * Name of the target property that receives the type; when blank the type is never written
     * back.
     */
    private String fieldDateTypeCode = "";       // 字段_日期值格式化方式-字段代码
    /**
     * Type values are handed to AL_AppUtil to pick both the show pattern and the tip text.
     */
    private String fieldDateTypeBefore = "";      // 字段_日期值格式化方式-匹配项值-修改前
    private String fieldDateTypeAfter = "";       // 字段_日期值格式化方式-匹配项值-修改后

    private String matchStr = "";                // 字段_匹配项值
    /**
     * Starts true, so the after values count as the result until matchErr is called.
     */
    private boolean hasMatched = true;           // 是否匹配成功
    private String matchTips = "未知";           // 匹配结果提醒

    public LaFieldMatchDateType(String fieldCode, String fieldName, String valueFormat, String fieldDateTypeCode) {
        this(fieldCode, fieldName, valueFormat, fieldDateTypeCode, "");
    }

    public LaFieldMatchDateType(String fieldCode, String fieldName, String valueFormat, String fieldDateTypeCode, String fieldShow) {
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.valueFormat = valueFormat;
        this.fieldDateTypeCode = fieldDateTypeCode;
        this.fieldShow = fieldShow;
    }

    /**
     * 根据结果修改对象属性
     *
     * @param obj 目标对象
     */
    @Override
    public <T> boolean applyResult(T obj) {
        if (LbStrUtil.isBlank(getFieldCode())) return false;
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(obj, getFieldCode(), getFieldValueResult());
            // The date property is set before this check, so a blank type code still writes the
            // date and reports success.
            if (LbStrUtil.isBlank(fieldDateTypeCode)) return true;
            // The type property is written only when the type itself changed; a new date with the
            // same type writes just the date.
            if (isTypeDiff()) LaReflexUtil.setProperty(obj, fieldDateTypeCode, getFieldDateTypeResult());
            return true;
        }
        return false;
    }

    /**
     * 改变-匹配后字段值
     */
    public LaFieldMatchDateType changeFieldValueAfter(String fieldValueAfter, String fieldDateTypeAfter) {
        this.fieldValueAfter = fieldValueAfter;
        this.fieldDateTypeAfter = fieldDateTypeAfter;
        return this;
    }

    /**
     * 改变-匹配前字段值
     */
    public LaFieldMatchDateType changeFieldValueBefore(String fieldValueBefore, String fieldDateTypeBefore) {
        this.fieldValueBefore = fieldValueBefore;
        this.fieldDateTypeBefore = fieldDateTypeBefore;
        return this;
    }

    @Override
    public String getFieldCode() {
        return LbStrUtil.toValidStr(fieldCode);
    }

    /**
     * 获取匹配结果-参数
     */
    public String getFieldDateTypeResult() {
        // Returns the stored type string as given, without the toValidStr normalising that the
        // other getters apply.
        return isHasMatched() ? fieldDateTypeAfter : fieldDateTypeBefore;
    }

    @Override
    public String getFieldName() {
        return LbStrUtil.toValidStr(fieldName);
    }

    @Override
    public String getFieldShow() {
        if (LbStrUtil.isNotBlank(fieldShow)) return fieldShow;
        else return LbStrUtil.toValidStr(getFieldName());
    }

    @Override
    public String getFieldShowBefore() {
        // The pattern comes from the before type, and a tip for that type is added on a second
        // line below the date.
        String temp = AL_AppUtil.getDateShowFormat(fieldDateTypeBefore);
        String date = LbDateUtil.formatDate(getFieldValueBefore(), temp);
        // An empty formatted date returns empty text rather than a lone tip line.
        if (LbStrUtil.isBlank(date)) return "";
        else return String.format("%s\n(%s)", date, AL_AppUtil.getDateFormatTypeTips(fieldDateTypeBefore));
    }

    @Override
    public String getFieldShowAfter() {
        if (isHasMatched()) {
            String temp = AL_AppUtil.getDateShowFormat(fieldDateTypeAfter);
            String date = LbDateUtil.formatDate(getFieldValueAfter(), temp);
            if (LbStrUtil.isBlank(date)) return "";
            else return String.format("%s\n(%s)", date, AL_AppUtil.getDateFormatTypeTips(fieldDateTypeAfter));
        } else return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowResult() {
        // On failure the before display is used, since the after text only describes the error.
        return isHasMatched() ? getFieldShowAfter() : getFieldShowBefore();
    }

    @Override
    public String getFieldValueAfter() {
        return LbDateUtil.formatDate(fieldValueAfter, valueFormat);
    }

    @Override
    public String getFieldValueBefore() {
        return LbDateUtil.formatDate(fieldValueBefore, valueFormat);
    }

    @Override
    public String getFieldValueResult() {
        return isHasMatched() ? getFieldValueAfter() : getFieldValueBefore();
    }

    @Override
    public String getMatchStr() {
        return LbStrUtil.toValidStr(matchStr);
    }

    @Override
    public String getMatchTips() {
        return LbStrUtil.toValidStr(matchTips);
    }

    @Override
    public boolean isHasMatched() {
        return hasMatched;
    }

    /**
     * 参数值是否不同
     */
    public boolean isTypeDiff() {
        // Both types are normalised with toValidStr before comparing.
        return !LbStrUtil.toValidStr(fieldDateTypeBefore).equals(LbStrUtil.toValidStr(fieldDateTypeAfter));
    }

    @Override
    public boolean isValueDiff() {
        // A changed type is a difference even if the date is the same.
        if (isTypeDiff()) return true;
        // Otherwise each date is formatted with the show pattern of its own type, and the two
        // results are compared.
        String dateVal = LbDateUtil.formatDate(getFieldValueBefore(), AL_AppUtil.getDateShowFormat(fieldDateTypeBefore));
        String datePat = LbDateUtil.formatDate(getFieldValueAfter(), AL_AppUtil.getDateShowFormat(fieldDateTypeAfter));
        return !dateVal.equals(datePat);
    }

    @Override
    public void matchErr(String matchStr, String tips) {
        this.matchStr = matchStr;
        this.hasMatched = false;
        // A blank tip falls back to the generic failure text.
        this.matchTips = LbStrUtil.isNotBlank(tips) ? tips : "匹配失败";
    }

    @Override
    public void matchSuc(String matchStr) {
        this.matchStr = matchStr;
        this.hasMatched = true;
        this.matchTips = "匹配成功";
    }

    @Override
    public String toString() {
        return "LaFieldMatchDateType{" +
                "fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldShow='" + fieldShow + '\'' +
                ", fieldValueBefore='" + fieldValueBefore + '\'' +
                ", fieldValueAfter='" + fieldValueAfter + '\'' +
                ", valueFormat='" + valueFormat + '\'' +
                ", fieldDateTypeCode='" + fieldDateTypeCode + '\'' +
                ", fieldDateTypeBefore='" + fieldDateTypeBefore + '\'' +
                ", fieldDateTypeAfter='" + fieldDateTypeAfter + '\'' +
                ", matchStr='" + matchStr + '\'' +
                ", hasMatched=" + hasMatched +
                ", matchTips='" + matchTips + '\'' +
                '}';
    }
}
