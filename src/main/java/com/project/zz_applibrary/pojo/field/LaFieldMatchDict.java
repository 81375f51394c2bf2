/*
 * Holds one dictionary-coded field's value before and after a refresh, with match state, and
 * writes the chosen value onto a target object by reflection. Values are kept and compared as
 * plain strings. Only the display getters look them up, in the dictionary named by dictCode
 * through the AL_DictDataUtil instance, by name when useName is set and by key otherwise, and show
 * the entry's dict value. The expected order is the change methods, then matchSuc or matchErr,
 * then applyResult.
 */
package com.project.zz_applibrary.pojo.field;

import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 类的介绍：参数刷取匹配-字典
 */
public class LaFieldMatchDict implements LaFieldMatch {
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
    // 字典号
    private String dictCode = "";
    // 是否按名称查找字典项
    private boolean useName = false;
    // 匹配的数据
    private String matchStr = "";
    // 是否匹配成功
    private boolean hasMatched = true;
    // 匹配提示
    private String matchTips = "未知";

    /**
     * Short form with an empty title, so getFieldShow falls back to the field name.
     */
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


    @Override
    public <T> boolean applyResult(T pojo) {
        // Without a field code there is no property to set, so it returns false before any
        // comparison.
        if (LbStrUtil.isBlank(getFieldCode())) {
            return false;
        }

        // Because hasMatched starts true, this applies the after value even if matchSuc was never
        // called; a failed match never writes, even when the values differ.
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(pojo, getFieldCode(), getFieldValueResult());
            return true;
        }
        return false;
    }

    /**
     * Stores the raw code without any dictionary check and returns this for chaining.
     */
    public LaFieldMatchDict changeFieldValueAfter(String value) {
        this.fieldValueAfter = value;
        return this;
    }

    public LaFieldMatchDict changeFieldValueBefore(String value) {
        this.fieldValueBefore = value;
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
        if (isHasMatched()) {
            // The lookup runs on every call; an entry not found under dictCode shows as an empty
            // string, not the raw value.
            AL_DictDataPojo dictDataPojo = null;
            if (useName) {
                dictDataPojo = AL_DictDataUtil.getInstance().getDictPojoByName(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueAfter()));
            } else {
                dictDataPojo = AL_DictDataUtil.getInstance().getDictPojoByKey(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueAfter()));
            }

            return dictDataPojo == null ? "" : LbStrUtil.toValidStr(dictDataPojo.getDictValue());
        }
        // On a failed match, the matched string and the tips are shown on two lines instead of a
        // dictionary entry.
        return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()), LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowBefore() {
        AL_DictDataPojo dictDataPojo = null;
        if (useName) {
            dictDataPojo = AL_DictDataUtil.getInstance().getDictPojoByName(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueBefore()));
        } else {
            dictDataPojo = AL_DictDataUtil.getInstance().getDictPojoByKey(LbStrUtil.toValidStr(dictCode), LbStrUtil.toValidStr(getFieldValueBefore()));
        }

        return dictDataPojo == null ? "" : LbStrUtil.toValidStr(dictDataPojo.getDictValue());
    }

    @Override
    public String getFieldShowResult() {
        // After a failed match the before entry is shown, so the failure text only reaches callers
        // of getFieldShowAfter.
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
        // Compares the stored strings exactly, with no dictionary lookup, so two different codes
        // that map to the same display value still count as changed and are written.
        return !LbStrUtil.toValidStr(getFieldValueBefore()).equals(LbStrUtil.toValidStr(getFieldValueAfter()));
    }

    @Override
    public void matchErr(String msgWillGet, String tips) {
        this.matchStr = msgWillGet;
        this.hasMatched = false;
        // Blank tips are replaced by the default failure text.
        this.matchTips = !LbStrUtil.isNotBlank(tips) ? "匹配失败" : tips;
    }

    @Override
    public void matchSuc(String msgWillGet) {
        this.matchStr = msgWillGet;
        // Clears any earlier failure: the match flag returns to true and the tips become the
        // success text.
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
