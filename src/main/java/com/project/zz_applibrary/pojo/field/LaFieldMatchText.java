/*
 * Single-value counterpart of the merge binding. It holds one before and one after string for a
 * property named by fieldCode, with the matchSuc/matchErr state deciding which side the result
 * getters return. applyResult writes the value by reflection only when fieldCode is non-blank, the
 * match has not failed and the two values differ.
 */
package com.project.zz_applibrary.pojo.field;

import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 常用字段映射信息绑定类(单值情况)
 */
public class LaFieldMatchText implements LaFieldMatch {
    //返回结果地址
    private String fieldCode;
    //字段全名
    private String fieldName;
    //字段展示名称
    private String fieldShow;
    //字段值(前)
    private String fieldValueBefore;
    //字段值(后)
    private String fieldValueAfter;
    //表达式结果
    private String matchStr;
    //表达式匹配
    private boolean hasMatched;
    //表达式匹配失败提示信息
    private String matchTips;

    public LaFieldMatchText(String fieldCode, String fieldName) {
        this(fieldCode, fieldName, "");
    }

    /**
     * Starts as matched with empty values, so applyResult stays a no-op until an after value
     * differing from the before value is set.
     */
    public LaFieldMatchText(String fieldCode, String fieldName, String fieldShow) {
        this.fieldValueBefore = "";
        this.fieldValueAfter = "";
        this.matchStr = "";
        this.hasMatched = true;
        this.matchTips = "未知";
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.fieldShow = fieldShow;
    }

    @Override
    public <T> boolean applyResult(T rectifyLayout) {
        if (LbStrUtil.isBlank(this.getFieldCode())) return false;
        if (!this.isHasMatched()) return false;
        if (!this.isValueDiff()) return false;
        // The guard above requires a match, so getFieldValueResult here is the after value.
        LaReflexUtil.setProperty(rectifyLayout, this.getFieldCode(), this.getFieldValueResult());
        return true;
    }

    /**
     * Null is accepted and normalised only when read; returns this for chaining.
     */
    public LaFieldMatchText changeFieldValueAfter(String fieldValue) {
        this.fieldValueAfter = fieldValue;
        return this;
    }

    public LaFieldMatchText changeFieldValueBefore(String fieldValue) {
        this.fieldValueBefore = fieldValue;
        return this;
    }

    @Override
    public String getFieldCode() {
        return LbStrUtil.toValidStr(this.fieldCode);
    }

    @Override
    public String getFieldName() {
        return LbStrUtil.toValidStr(this.fieldName);
    }

    @Override
    public String getFieldShow() {
        if (LbStrUtil.isNotBlank(this.fieldShow)) return this.fieldShow;
        return LbStrUtil.toValidStr(this.getFieldName());
    }

    @Override
    public String getFieldShowAfter() {
        // On a failure, the after view shows the rejected match text, then the tip in parentheses
        // on a new line. getFieldShowResult never reaches this branch, since it shows the before
        // value when unmatched.
        if (this.isHasMatched()) {
            return LbStrUtil.toValidStr(this.getFieldValueAfter());
        } else {
            return String.format("%s\n(%s)", LbStrUtil.toValidStr(this.getMatchStr()), LbStrUtil.toValidStr(this.getMatchTips()));
        }
    }

    @Override
    public String getFieldShowBefore() {
        return LbStrUtil.toValidStr(this.getFieldValueBefore());
    }

    @Override
    public String getFieldShowResult() {
        // The unmatched case shows the before value, not the failure text built by
        // getFieldShowAfter.
        return this.isHasMatched() ? this.getFieldShowAfter() : this.getFieldShowBefore();
    }

    @Override
    public String getFieldValueAfter() {
        return LbStrUtil.toValidStr(this.fieldValueAfter);
    }

    @Override
    public String getFieldValueBefore() {
        return LbStrUtil.toValidStr(this.fieldValueBefore);
    }

    @Override
    public String getFieldValueResult() {
        return this.isHasMatched() ? this.getFieldValueAfter() : this.getFieldValueBefore();
    }

    @Override
    public String getMatchStr() {
        return LbStrUtil.toValidStr(this.matchStr);
    }

    @Override
    public String getMatchTips() {
        return LbStrUtil.toValidStr(this.matchTips);
    }

    @Override
    public boolean isHasMatched() {
        return this.hasMatched;
    }

    @Override
    public boolean isValueDiff() {
        // Compares the normalised strings, so the result depends only on what the getters return,
        // not on the raw fields.
        String oldValue = LbStrUtil.toValidStr(this.getFieldValueBefore());
        String newValue = LbStrUtil.toValidStr(this.getFieldValueAfter());
        return !oldValue.equals(newValue);
    }

    @Override
    public void matchErr(String matchStr, String matchTips) {
        this.matchStr = matchStr;
        this.hasMatched = false;
        // Blank tips fall back to a default failure text, and applyResult then refuses to write.
        this.matchTips = LbStrUtil.isNotBlank(matchTips) ? matchTips : "匹配失败";
    }

    @Override
    public void matchSuc(String matchStr) {
        // Sets a fixed success text and re-enables applyResult.
        this.matchStr = matchStr;
        this.hasMatched = true;
        this.matchTips = "匹配成功";
    }

    @Override
    public String toString() {
        // Prints the raw fields; matchStr is not included.
        return "LaFieldMatchText{" +
                "fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldShow='" + fieldShow + '\'' +
                ", fieldValueBefore='" + fieldValueBefore + '\'' +
                ", fieldValueAfter='" + fieldValueAfter + '\'' +
                ", hasMatched=" + hasMatched +
                ", matchTips='" + matchTips + '\'' +
                '}';
    }
}
