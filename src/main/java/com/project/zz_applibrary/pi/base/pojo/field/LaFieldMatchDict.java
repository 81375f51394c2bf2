/*
 * Holds a dictionary-coded field's value before and after a match, plus the match outcome. The
 * stored values are raw codes, and they are the strings compared by isValueDiff and written by
 * applyResult. The show getters translate a code into its dictionary text by asking the
 * AL_DictDataUtil singleton for the entry under dictCode and showing its getDictValue. useName
 * decides whether the code is looked up as an entry name or as a key. matchSuc and matchErr set
 * hasMatched, which picks whether before or after values are reported and whether the after
 * display shows the entry or the error text.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * desc   : 字段匹配-字典
 */
public class LaFieldMatchDict implements LaFieldMatch {

    private String fieldCode = "";               // 字段_字段代码
    private String fieldName = "";               // 字段_字段名称
    private String fieldShow = "";               // 字段_展示代码
    private String fieldValueBefore = "";        // 字段_值-修改前
    private String fieldValueAfter = "";         // 字段_值-修改后

    /**
     * Dictionary code passed to every lookup in the show getters.
     */
    private String dictCode = "";                // 字段_字典_代码
    /**
     * When true the stored value is looked up as an entry name, otherwise as an entry key.
     */
    private boolean useName = false;             // 是否使用字典名称

    private String matchStr = "";                // 字段_匹配项值
    /**
     * Starts true, so the after value is the result until matchErr is called.
     */
    private boolean hasMatched = true;           // 是否匹配成功
    private String matchTips = "未知";           // 匹配结果提醒

    public LaFieldMatchDict(String fieldCode, String fieldName, String dictCode, boolean useName) {
        this(fieldCode, fieldName, dictCode, useName, "");
    }

    public LaFieldMatchDict(String fieldCode, String fieldName, String dictCode, boolean useName, String fieldShow) {
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.dictCode = dictCode;
        this.useName = useName;
        this.fieldShow = fieldShow;
    }

    /**
     * 根据结果修改对象属性
     *
     * @param obj 目标对象
     */
    @Override
    public <T> boolean applyResult(T obj) {
        // A blank property code means nothing can be written, so false is returned.
        if (LbStrUtil.isBlank(getFieldCode())) return false;
        // Only a successful match with a changed raw value writes the after value to the property.
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(obj, getFieldCode(), getFieldValueResult());
            return true;
        }
        return false;
    }

    /**
     * 改变-匹配后字段值
     */
    public LaFieldMatchDict changeFieldValueAfter(String fieldValueAfter) {
        this.fieldValueAfter = fieldValueAfter;
        return this;
    }

    /**
     * 改变-匹配前字段值
     */
    public LaFieldMatchDict changeFieldValueBefore(String fieldValueBefore) {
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
        AL_DictDataPojo dictPojo;
        // The before value is resolved through the same dictionary and lookup mode as the after
        // value, so both sides display alike.
        if (useName) dictPojo = AL_DictDataUtil.getInstance().getDictPojoByName(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueBefore()));
        else dictPojo = AL_DictDataUtil.getInstance().getDictPojoByKey(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueBefore()));
        // A value with no dictionary entry shows as empty text rather than as its raw code.
        return dictPojo == null ? "" : LbStrUtil.toValidStr(dictPojo.getDictValue());
    }

    @Override
    public String getFieldShowAfter() {
        // Only a successful match is resolved through the dictionary; a failure shows the matched
        // text and tip on two lines, e.g. "abc\n(匹配失败)".
        if (isHasMatched()) {
            AL_DictDataPojo dictPojo;
            if (useName) dictPojo = AL_DictDataUtil.getInstance().getDictPojoByName(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueAfter()));
            else dictPojo = AL_DictDataUtil.getInstance().getDictPojoByKey(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueAfter()));
            if (dictPojo == null) return "";
            else return LbStrUtil.toValidStr(dictPojo.getDictValue());

        } else return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowResult() {
        // On failure the before entry is shown, since the after text only describes the error.
        return isHasMatched() ? getFieldShowAfter() : getFieldShowBefore();
    }

    @Override
    public String getFieldValueBefore() {
        return LbStrUtil.toValidStr(fieldValueBefore);
    }

    @Override
    public String getFieldValueAfter() {
        return LbStrUtil.toValidStr(fieldValueAfter);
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
        // Compares the raw stored values, not the dictionary text, so two codes that resolve to
        // the same text still count as different.
        return !LbStrUtil.toValidStr(getFieldValueBefore()).equals(LbStrUtil.toValidStr(getFieldValueAfter()));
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
        return "LaFieldMatchDict{" +
                "fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldShow='" + fieldShow + '\'' +
                ", fieldValueBefore='" + fieldValueBefore + '\'' +
                ", fieldValueAfter='" + fieldValueAfter + '\'' +
                ", dictCode='" + dictCode + '\'' +
                ", useName=" + useName +
                ", matchStr='" + matchStr + '\'' +
                ", hasMatched=" + hasMatched +
                ", matchTips='" + matchTips + '\'' +
                '}';
    }
}
