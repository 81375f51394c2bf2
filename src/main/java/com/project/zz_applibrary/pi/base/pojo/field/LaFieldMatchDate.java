/*
 * Holds one date field's value before and after a match, together with the match outcome, and
 * turns them into display text or a write to a target object. Callers set the raw strings with
 * changeFieldValueBefore and changeFieldValueAfter, record the outcome with matchSuc or matchErr,
 * then read the show getters or call applyResult. The value getters pass the stored strings
 * through LbDateUtil.formatDate with valueFormat. The show getters and isValueDiff format with
 * showFormat instead. hasMatched starts true, so until matchErr is called the after value is taken
 * as the result.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

/**
 * desc   : 字段匹配-日期
 */
public class LaFieldMatchDate implements LaFieldMatch {

    private String fieldCode = "";               // 字段_字段代码
    private String fieldName = "";               // 字段_字段名称
    private String fieldShow = "";               // 字段_展示代码
    private String fieldValueBefore = "";        // 字段_值-修改前
    private String fieldValueAfter = "";         // 字段_值-修改后
    private String valueFormat = "";             // 值格式化方式
    private String showFormat = "";              // 值展示格式化方式

    private String matchStr = "";                // 字段_匹配项值
    /**
     * Starts true, so a fresh object reports the after value as its result without any matchSuc
     * call.
     */
    private boolean hasMatched = true;           // 是否匹配成功
    /**
     * Stays at this placeholder until matchSuc or matchErr replaces it.
     */
    private String matchTips = "未知";           // 匹配结果提醒

    /**
     * Defaults to a full date-time value pattern and a date-only show pattern, with no separate
     * show label.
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

    /**
     * An empty fieldShow makes getFieldShow fall back to the field name.
     */
    public LaFieldMatchDate(String fieldCode, String fieldName, String valueFormat, String showFormat, String fieldShow) {
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.valueFormat = valueFormat;
        this.showFormat = showFormat;
        this.fieldShow = fieldShow;
    }

    /**
     * 根据结果修改对象属性
     *
     * @param obj 目标对象
     */
    @Override
    public <T> boolean applyResult(T obj) {
        // Without a property code there is nothing to write, so the object is left untouched and
        // false is returned.
        if (LbStrUtil.isBlank(getFieldCode())) return false;
        // Writes only after a successful match whose shown forms differ; in this branch
        // getFieldValueResult always yields the after value, and true tells the caller the object
        // was changed.
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(obj, getFieldCode(), getFieldValueResult());
            return true;
        }
        return false;
    }

    /**
     * 改变-匹配后字段值
     */
    public LaFieldMatchDate changeFieldValueAfter(String fieldValueAfter) {
        // Returns this so the before and after setters can be chained after construction.
        this.fieldValueAfter = fieldValueAfter;
        return this;
    }

    /**
     * 改变-匹配前字段值
     */
    public LaFieldMatchDate changeFieldValueBefore(String fieldValueBefore) {
        this.fieldValueBefore = fieldValueBefore;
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
        if (LbStrUtil.isNotBlank(fieldShow)) return fieldShow;
        else return LbStrUtil.toValidStr(getFieldName());
    }

    @Override
    public String getFieldShowBefore() {
        return LbDateUtil.formatDate(getFieldValueBefore(), showFormat);
    }

    @Override
    public String getFieldShowAfter() {
        // After a failed match the matched text and the tip are shown on two lines, e.g.
        // "abc\n(匹配失败)", instead of a date.
        return isHasMatched() ?
                LbDateUtil.formatDate(getFieldValueAfter(), showFormat) :
                String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowResult() {
        // On failure the before value is shown, because the after text only describes the error.
        return isHasMatched() ? getFieldShowAfter() : getFieldShowBefore();
    }

    @Override
    public String getFieldValueBefore() {
        return LbDateUtil.formatDate(fieldValueBefore, valueFormat);
    }

    @Override
    public String getFieldValueAfter() {
        return LbDateUtil.formatDate(fieldValueAfter, valueFormat);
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
        // Both values are compared after formatting with showFormat rather than valueFormat.
        return !LbDateUtil.formatDate(getFieldValueBefore(), showFormat).equals(LbDateUtil.formatDate(getFieldValueAfter(), showFormat));
    }

    @Override
    public void matchErr(String matchStr, String tips) {
        this.matchStr = matchStr;
        this.hasMatched = false;
        // A blank tip is replaced with the generic failure text, so the failure display never has
        // empty parentheses.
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
