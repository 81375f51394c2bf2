/*
 * Works like the plain date match, but pairs each date value with a date type that decides how it
 * is shown. The display format and the bracketed hint come from AL_AppUtil.getDateShowFormat and
 * getDateFormatTypeTips for the type on that side, while stored values use valueFormat. A change
 * in either the value or the type counts as a difference, and applyResult can also write the type
 * to a second property named by fieldDateTypeCode. Callers set value and type together through the
 * change methods, record matchSuc or matchErr, then apply.
 */
package com.project.zz_applibrary.pojo.field;

import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;

/**
 * 类的介绍：参数刷取匹配-日期-类型
 */
public class LaFieldMatchDateType implements LaFieldMatch {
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
    // 日期类型字段代号
    private String fieldDateTypeCode = "";
    // 原本日期类型
    private String fieldDateTypeBefore = "";
    // 刷取后日期类型
    private String fieldDateTypeAfter = "";
    // 匹配的数据
    private String matchStr = "";
    // 是否匹配成功
    private boolean hasMatched = true;
    // 匹配提示
    private String matchTips = "未知";

    /**
     * No default formats here: valueFormat must be given, and the short form leaves the title
     * empty so getFieldShow uses the field name.
     */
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

    @Override
    public <T> boolean applyResult(T pojo) {
        if (LbStrUtil.isBlank(getFieldCode())) {
            return false;
        }

        // The value is written first, whenever it or the type differs; the type follows only if a
        // type property is named and the types actually differ. Example: same date with a changed
        // type, so both properties are set and the date is rewritten unchanged.
        if (isHasMatched() && isValueDiff()) {
            LaReflexUtil.setProperty(pojo, getFieldCode(), getFieldValueResult());
            // 是否进行类型更改
            if (LbStrUtil.isBlank(this.fieldDateTypeCode)) {
                // A blank type code leaves the type untouched but still reports success, since the
                // date was written.
                return true;
            }
            if (isTypeDiff()) {
                LaReflexUtil.setProperty(pojo, this.fieldDateTypeCode, getFieldDateTypeResult());
            }
            return true;
        }
        return false;
    }

    /**
     * Sets value and type together so the pair stays consistent; both are kept raw and this is
     * returned for chaining.
     */
    public LaFieldMatchDateType changeFieldValueAfter(String time, String type) {
        this.fieldValueAfter = time;
        this.fieldDateTypeAfter = type;
        return this;
    }

    public LaFieldMatchDateType changeFieldValueBefore(String time, String type) {
        this.fieldValueBefore = time;
        this.fieldDateTypeBefore = type;
        return this;
    }

    @Override
    public String getFieldCode() {
        return LbStrUtil.toValidStr(fieldCode);
    }

    public String getFieldDateTypeResult() {
        // Returns the stored type string as is, not passed through LbStrUtil.toValidStr as
        // isTypeDiff does.
        return isHasMatched() ? this.fieldDateTypeAfter : this.fieldDateTypeBefore;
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
            String value = LbDateUtil.formatDate(getFieldValueAfter(), AL_AppUtil.getDateShowFormat(this.fieldDateTypeAfter));
            // A value that formats to blank is shown as an empty string without the type hint,
            // instead of an empty line followed by the hint.
            return LbStrUtil.isBlank(value) ? "" : String.format("%s\n(%s)",
                    value, AL_AppUtil.getDateFormatTypeTips(this.fieldDateTypeAfter));
        }
        // On a failed match, the matched string and the tips are shown instead, one per line.
        return String.format("%s\n(%s)", LbStrUtil.toValidStr(getMatchStr()),
                LbStrUtil.toValidStr(getMatchTips()));
    }

    @Override
    public String getFieldShowBefore() {
        String value = LbDateUtil.formatDate(getFieldValueBefore(), AL_AppUtil.getDateShowFormat(this.fieldDateTypeBefore));
        return LbStrUtil.isBlank(value) ? "" : String.format("%s\n(%s)",
                value, AL_AppUtil.getDateFormatTypeTips(this.fieldDateTypeBefore));
    }

    @Override
    public String getFieldShowResult() {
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

    public boolean isTypeDiff() {
        // Both sides go through LbStrUtil.toValidStr before the exact, case-sensitive comparison.
        return !LbStrUtil.toValidStr(this.fieldDateTypeBefore).equals(LbStrUtil.toValidStr(this.fieldDateTypeAfter));
    }

    @Override
    public boolean isValueDiff() {
        // A type change alone counts as a difference, so applyResult proceeds even when the dates
        // are equal.
        if (isTypeDiff()) {
            return true;
        }
        // Each side is formatted with its own type's display format, so two values that are equal
        // at that display precision count as unchanged.
        return !LbDateUtil.formatDate(getFieldValueBefore(), AL_AppUtil.getDateShowFormat(this.fieldDateTypeBefore)).
                equals(LbDateUtil.formatDate(getFieldValueAfter(), AL_AppUtil.getDateShowFormat(this.fieldDateTypeAfter)));
    }

    @Override
    public void matchErr(String msgWillGet, String tips) {
        this.matchStr = msgWillGet;
        this.hasMatched = false;
        // Blank tips fall back to the default failure text.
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
