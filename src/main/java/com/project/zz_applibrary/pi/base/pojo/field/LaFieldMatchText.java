/*
 * Holds one text field's before and after values under a single property name, along with the
 * match outcome. Callers set the values with the change methods and report with matchSuc or
 * matchErr. The result getters then choose the after or before value from that outcome, and
 * applyResult writes the chosen value into an object through LaReflexUtil. The property name comes
 * from fieldCode.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 文本字段匹配类
 *
 */
public class LaFieldMatchText implements LaFieldMatch {
    private String fieldCode;
    private String fieldName;
    private String fieldShow;
    private String fieldValueBefore;
    private String fieldValueAfter;
    private String matchStr;
    /**
     * Starts true, so until matchErr is called the result getters report the after value.
     */
    private boolean hasMatched;
    private String matchTips;

    public LaFieldMatchText(String fieldCode, String fieldName) {
        this(fieldCode, fieldName, "");
    }

    public LaFieldMatchText(String fieldCode, String fieldName, String fieldShow) {
        this.fieldCode = "";
        this.fieldName = "";
        this.fieldShow = "";
        this.fieldValueBefore = "";
        this.fieldValueAfter = "";

        this.matchStr = "";
        this.hasMatched = true;
        this.matchTips = "未知";

        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.fieldShow = fieldShow;
    }

    /**
     * Needs a non-blank field code as the property name, a matched state and differing values.
     * Because of the matched check, getFieldValueResult here always gives the after value.
     */
    @Override
    public <T> boolean applyResult(T t) {
        if (LbStrUtil.isBlank(getFieldCode())) {
            return false;
        }
        if (!isHasMatched() || !isValueDiff()) {
            return false;
        }

        LaReflexUtil.setProperty(t, getFieldCode(), getFieldValueResult());
        return true;
    }

    /**
     * Both change methods return this so calls can be chained.
     */
    public LaFieldMatchText changeFieldValueAfter(String fieldValueAfter) {
        this.fieldValueAfter = fieldValueAfter;
        return this;
    }

    public LaFieldMatchText changeFieldValueBefore(String fieldValueBefore) {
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
        if (LbStrUtil.isNotBlank(fieldShow)) {
            return fieldShow;
        }
        return LbStrUtil.toValidStr(getFieldName());
    }

    /**
     * When not matched, shows the matched text with the tip in brackets on a second line.
     * getFieldShowResult takes this method only when matched, so that branch is reached only by
     * direct calls.
     */
    @Override
    public String getFieldShowAfter() {
        if (isHasMatched()) {
            return LbStrUtil.toValidStr(getFieldValueAfter());
        }
        return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowBefore() {
        return LbStrUtil.toValidStr(getFieldValueBefore());
    }

    @Override
    public String getFieldShowResult() {
        return isHasMatched() ? getFieldShowAfter() : getFieldShowBefore();
    }

    @Override
    public String getFieldValueAfter() {
        return LbStrUtil.toValidStr(fieldValueAfter);
    }

    @Override
    public String getFieldValueBefore() {
        return LbStrUtil.toValidStr(fieldValueBefore);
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
        // Both sides pass through toValidStr before the comparison.
        return !LbStrUtil.toValidStr(getFieldValueBefore()).equals(LbStrUtil.toValidStr(getFieldValueAfter()));
    }

    /**
     * Records the failing text and turns the result getters to the before value. A blank tip is
     * replaced by the default failure text.
     */
    @Override
    public void matchErr(String str, String matchTips) {
        this.matchStr = str;
        this.hasMatched = false;
        this.matchTips = !LbStrUtil.isNotBlank(matchTips) ? "匹配失败" : matchTips;
    }

    @Override
    public void matchSuc(String str) {
        this.matchStr = str;
        this.hasMatched = true;
        this.matchTips = "匹配成功";
    }

    @Override
    public String toString() {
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
