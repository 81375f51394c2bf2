/*
 * Holds one date field's value before and after a refresh, tracks whether the refreshed value
 * matched, and writes the result onto a target object by reflection. Callers set the raw strings
 * with changeFieldValueBefore and changeFieldValueAfter, record the outcome with matchSuc or
 * matchErr, then call applyResult. Stored strings pass through LbDateUtil.formatDate with
 * valueFormat when read as values, and with showFormat when shown or compared.
 */
package com.project.zz_applibrary.pojo.field;

import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

/**
 * 类的介绍：参数刷取匹配-日期
 */
public class LaFieldMatchDate implements LaFieldMatch {
    // 字段代号
    private String fieldCode = "";
    // 属性名称
    private String fieldName = "";
    // 标题
    private String fieldShow = "";
    // 原本属性
    private String fieldValueBefore = "";
    // 刷取后属性
    private String fieldValueAfter = "";
    // 数据库日期格式
    private String valueFormat = "";
    // 展示日期格式
    private String showFormat = "";
    // 匹配的数据
    private String matchStr = "";
    // 是否匹配成功
    private boolean hasMatched = true;
    // 匹配提示
    private String matchTips = "未知";

    /**
     * Uses the stored format yyyy-MM-dd HH:mm:ss, the display format yyyy-MM-dd and an empty
     * title, so getFieldShow falls back to the field name.
     */
    public LaFieldMatchDate(String fieldCode, String fieldName) {
        this(fieldCode, fieldName, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "");
    }

    public LaFieldMatchDate(String fieldCode, String fieldName, String showFormat) {
        this(fieldCode, fieldName, "yyyy-MM-dd HH:mm:ss", showFormat, "");
    }

    public LaFieldMatchDate(String fieldCode, String fieldName, String valueFormat, String showFormat) {
        this(fieldCode, fieldName, valueFormat, showFormat, "");
    }

    public LaFieldMatchDate(String fieldCode, String fieldName, String valueFormat, String showFormat, String fieldShow) {
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.valueFormat = valueFormat;
        this.showFormat = showFormat;
        this.fieldShow = fieldShow;
    }

    @Override
    public <T> boolean applyResult(T pojo) {
        // A blank field code means there is no property to write, so nothing is applied.
        if (LbStrUtil.isBlank(getFieldCode())) {
            return false;
        }

        // hasMatched starts true, so a match that never called matchSuc or matchErr still applies
        // when the values differ; since it is matched, the written value is the after value in
        // valueFormat.
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(pojo, getFieldCode(), getFieldValueResult());
            return true;
        }
        return false;
    }

    /**
     * Stores the raw string unformatted and returns this so calls can be chained; formatting
     * happens only in the getters.
     */
    public LaFieldMatchDate changeFieldValueAfter(String time) {
        this.fieldValueAfter = time;
        return this;
    }

    public LaFieldMatchDate changeFieldValueBefore(String time) {
        this.fieldValueBefore = time;
        return this;
    }

    @Override
    public String getFieldCode() {
        return LbStrUtil.toValidStr(fieldCode);
    }

    @Override
    public String getFieldName() {
        return LbStrUtil.toValidStr(fieldName);
    }

    @Override
    public String getFieldShow() {
        return LbStrUtil.isNotBlank(fieldShow) ? fieldShow : LbStrUtil.toValidStr(getFieldName());
    }

    @Override
    public String getFieldShowAfter() {
        // When matching failed, the after text is the matched string and the tips on two lines,
        // for example the input text followed by (匹配失败) in brackets.
        if (isHasMatched()) {
            return LbDateUtil.formatDate(getFieldValueAfter(), showFormat);
        }
        return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowBefore() {
        return LbDateUtil.formatDate(getFieldValueBefore(), showFormat);
    }

    @Override
    public String getFieldShowResult() {
        // Falls back to the before value when matching failed, so the failure text from
        // getFieldShowAfter never appears here.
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

    @Override
    public boolean isValueDiff() {
        // Compares both sides at display precision, not stored precision: with showFormat
        // yyyy-MM-dd, two values that differ only in time of day format alike, so this is false
        // and applyResult writes nothing.
        return !LbDateUtil.formatDate(getFieldValueBefore(), this.showFormat).equals(LbDateUtil.formatDate(getFieldValueAfter(), this.showFormat));
    }

    @Override
    public void matchErr(String msgWillGet, String tips) {
        this.matchStr = msgWillGet;
        this.hasMatched = false;
        // A null or blank tips argument is replaced by the default failure text.
        this.matchTips = !LbStrUtil.isNotBlank(tips) ? "匹配失败" : tips;
    }

    @Override
    public void matchSuc(String msgWillGet) {
        this.matchStr = msgWillGet;
        this.hasMatched = true;
        this.matchTips = "匹配成功";
    }

    @Override
    public String toString() {
        return "LaFieldMatchDate{" +
                "fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldShow='" + fieldShow + '\'' +
                ", fieldValueBefore='" + fieldValueBefore + '\'' +
                ", fieldValueAfter='" + fieldValueAfter + '\'' +
                ", valueFormat='" + valueFormat + '\'' +
                ", showFormat='" + showFormat + '\'' +
                ", matchStr='" + matchStr + '\'' +
                ", hasMatched=" + hasMatched +
                ", matchTips='" + matchTips + '\'' +
                '}';
    }
}
