/*
 * Binds several target properties to one composite text. Each key is paired with a literal mark,
 * and getMatchValueMap splits input text on those marks with a named-group regex, converting
 * numeric types by format. Callers load old and new values through changeFieldValueBefore and
 * changeFieldValueAfter, and record the outcome with matchSuc or matchErr. applyResult then writes
 * every key onto a target object by reflection, but only while matched and when the joined before
 * and after strings differ. Display and value strings are rebuilt on each call from the key set in
 * insertion order, with the mark and value maps as the shared state.
 */
package com.project.zz_applibrary.pojo.field;

import android.annotation.SuppressLint;

import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFormatUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字段映射信息绑定类(多值情况)
 */
public class LaFieldMatchMerge implements LaFieldMatch {
    //返回结果地址(对应类型的字段地址)
    private String fieldCode;
    //字段全名
    private String fieldName;
    //字段展示名称
    private String fieldShow;
    //字段keys(用于匹配更新字段与取值)
    private LinkedHashSet<String> fieldStrSet;
    //字段匹配映射标识文本
    private Map<String, String> fieldMarkMap;
    //字段类型映射信息
    private Map<String, LaTypeInput> fieldTypeMap;
    //字段值映射信息(前)
    private Map<String, String> fieldValueBeforeMap;
    //字段值映射信息(后)
    private Map<String, String> fieldValueAfterMap;
    //表达式结果
    private String matchStr;
    //表达式匹配
    private boolean hasMatched;
    //表达式匹配失败提示信息
    private String matchTips;

    /**
     * Without a type array, getMatchValueMap does no numeric conversion for any key, and the
     * display name falls back to fieldName.
     */
    public LaFieldMatchMerge(String fieldCode, String fieldName, String[] fieldStr, String[] fieldMark) {
        this(fieldCode, fieldName, fieldStr, fieldMark, null, "");
    }

    public LaFieldMatchMerge(String fieldCode, String fieldName, String[] fieldStr, String[] fieldMark, LaTypeInput[] textInput) {
        this(fieldCode, fieldName, fieldStr, fieldMark, textInput, "");
    }

    /**
     * Pairs the arrays by index: a key is kept only if both it and the mark at the same index are
     * non-blank, so keys past the end of fieldMark are dropped. A type is attached only when
     * present and non-null at that index. For fieldStr {a,b,c} with fieldMark {x,""}, only a is
     * kept. A repeated key keeps its first position in the set, while its mark and type are
     * overwritten by the later entry.
     */
    public LaFieldMatchMerge(String fieldCode, String fieldName, String[] fieldStr, String[] fieldMark, LaTypeInput[] textInput, String fieldShow) {
        this.fieldStrSet = new LinkedHashSet<>();
        this.fieldMarkMap = new HashMap<>();
        this.fieldTypeMap = new HashMap<>();
        this.fieldValueBeforeMap = new HashMap<>();
        this.fieldValueAfterMap = new HashMap<>();
        this.matchStr = "";
        // Starts as matched, so applyResult can write values even if matchSuc is never called.
        this.hasMatched = true;
        this.matchTips = "未知";
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.fieldShow = fieldShow;
        this.getFieldStrSet().clear();
        this.fieldMarkMap.clear();
        this.fieldTypeMap.clear();
        this.fieldValueBeforeMap.clear();
        this.fieldValueAfterMap.clear();
        if (fieldStr != null && fieldStr.length > 0) {
            for (int i = 0; i < fieldStr.length; i++) {
                String fieldStrItem = fieldStr[i];
                if (LbStrUtil.isBlank(fieldStrItem)) continue;
                String fieldMarkItem = "";
                if (fieldMark != null && fieldMark.length > 0 && i < fieldMark.length) {
                    fieldMarkItem = fieldMark[i];
                }
                if (LbStrUtil.isBlank(fieldMarkItem)) continue;
                this.getFieldStrSet().add(fieldStrItem);
                this.fieldMarkMap.put(fieldStrItem, fieldMarkItem);
                if (textInput != null && textInput.length > 0 && i < textInput.length && textInput[i] != null) {
                    this.fieldTypeMap.put(fieldStrItem, textInput[i]);
                }
            }
        }
    }

    /**
     * 获取正则匹配表达式
     *
     * @Return java.lang.String
     */
    private String getMatchRegexStr() {
        // Builds one alternative per key: a lazy named group followed by its mark. For example,
        // keys a,b with marks x,y give (?<a>.*?)x|(?<b>.*?)y, each mark quoted. Keys become group names, so each
        // must be a valid Java group name or Pattern.compile throws.
        if (this.getFieldStrSet().isEmpty()) return "";
        if (this.fieldMarkMap == null || this.fieldMarkMap.isEmpty()) return "";
        StringBuilder str = new StringBuilder();
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            String markStr = "";
            if (this.fieldMarkMap.containsKey(fieldStr)) {
                markStr = LbStrUtil.toValidStr(this.fieldMarkMap.get(fieldStr));
            }
            // A key without a mark adds no alternative, so it can never be captured.
            if (LbStrUtil.isBlank(markStr)) continue;
            // The separator goes only between alternatives, never before the first.
            if (LbStrUtil.isNotBlank(str.toString())) {
                str.append("|");
            }
            // The mark is quoted, so regex metacharacters in it match as literal text, not
            // syntax.
            str.append(String.format("(?<%s>.*?)%s", fieldStr, Pattern.quote(markStr)));
        }
        return str.toString();
    }

    @Override
    public <T> boolean applyResult(T rectifyLayout) {
        // Each guard returns false without touching the target: no keys, no after values, a
        // recorded match failure, or no change between the joined before and after strings.
        if (this.getFieldStrSet().isEmpty()) return false;
        if (this.fieldValueAfterMap == null || this.fieldValueAfterMap.isEmpty()) return false;
        if (!this.isHasMatched()) return false;
        if (!this.isValueDiff()) return false;
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            String fieldVal = "";
            if (this.fieldValueAfterMap.containsKey(fieldStr)) {
                fieldVal = LbStrUtil.toValidStr(this.fieldValueAfterMap.get(fieldStr));
            }
            // Every key is written, including keys with no after value, which receive the
            // normalised empty value; the key itself serves as the property name on the target.
            LaReflexUtil.setProperty(rectifyLayout, fieldStr, fieldVal);
        }
        return true;
    }

    /**
     * A blank key is ignored, but the value may be anything, including null; it is normalised only
     * when read. Returns this so calls can be chained.
     */
    public LaFieldMatchMerge changeFieldValueAfter(String fieldStr, String fieldValue) {
        if (this.fieldValueAfterMap == null) {
            this.fieldValueAfterMap = new HashMap<>();
        }
        if (LbStrUtil.isBlank(fieldStr)) return this;
        this.fieldValueAfterMap.put(fieldStr, fieldValue);
        return this;
    }

    /**
     * Same rules as changeFieldValueAfter; these values feed getFieldValueBefore,
     * getFieldShowBefore and the isValueDiff comparison.
     */
    public LaFieldMatchMerge changeFieldValueBefore(String fieldStr, String fieldValue) {
        if (this.fieldValueBeforeMap == null) {
            this.fieldValueBeforeMap = new HashMap<>();
        }
        if (LbStrUtil.isBlank(fieldStr)) return this;
        this.fieldValueBeforeMap.put(fieldStr, fieldValue);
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
        // A blank display name falls back to the field name.
        if (LbStrUtil.isNotBlank(this.fieldShow)) return this.fieldShow;
        return LbStrUtil.toValidStr(this.getFieldName());
    }

    @Override
    public String getFieldShowAfter() {
        if (this.getFieldStrSet().isEmpty()) return "";
        if (this.fieldValueAfterMap == null || this.fieldValueAfterMap.isEmpty()) return "";
        StringBuilder str = new StringBuilder();
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            String markStr = "";
            if (this.fieldMarkMap != null && this.fieldMarkMap.containsKey(fieldStr)) {
                markStr = LbStrUtil.toValidStr(this.fieldMarkMap.get(fieldStr));
            }
            if (LbStrUtil.isBlank(markStr)) continue;
            String fieldVal = "";
            if (this.fieldValueAfterMap != null && this.fieldValueAfterMap.containsKey(fieldStr)) {
                fieldVal = LbStrUtil.toValidStr(this.fieldValueAfterMap.get(fieldStr));
            }
            // Concatenates value then mark for each key, with no separator; a blank value becomes
            // one space so the mark still shows. For keys a,b with marks x,y and after values
            // {a=12}, the result is 12x y.
            str.append(String.format("%s%s", LbStrUtil.isNotBlank(fieldVal) ? fieldVal : " ", markStr));
        }
        return str.toString();
    }

    @Override
    public String getFieldShowBefore() {
        if (this.getFieldStrSet().isEmpty()) return "";
        if (this.fieldValueBeforeMap == null || this.fieldValueBeforeMap.isEmpty()) return "";
        StringBuilder str = new StringBuilder();
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            String markStr = "";
            if (this.fieldMarkMap != null && this.fieldMarkMap.containsKey(fieldStr)) {
                markStr = LbStrUtil.toValidStr(this.fieldMarkMap.get(fieldStr));
            }
            if (LbStrUtil.isBlank(markStr)) continue;
            String fieldVal = "";
            if (this.fieldValueBeforeMap != null && this.fieldValueBeforeMap.containsKey(fieldStr)) {
                fieldVal = LbStrUtil.toValidStr(this.fieldValueBeforeMap.get(fieldStr));
            }
            // Mirrors getFieldShowAfter over the before values.
            str.append(String.format("%s%s", LbStrUtil.isNotBlank(fieldVal) ? fieldVal : " ", markStr));
        }
        return str.toString();
    }

    @Override
    public String getFieldShowResult() {
        // A failed match shows the untouched before values instead of the rejected new ones.
        return this.isHasMatched() ? this.getFieldShowAfter() : this.getFieldShowBefore();
    }

    public LinkedHashSet<String> getFieldStrSet() {
        if (this.fieldStrSet == null) {
            this.fieldStrSet = new LinkedHashSet<>();
        }
        return fieldStrSet;
    }

    @Override
    public String getFieldValueAfter() {
        if (this.getFieldStrSet().isEmpty()) return "";
        if (this.fieldValueAfterMap == null || this.fieldValueAfterMap.isEmpty()) return "";
        StringBuilder str = new StringBuilder();
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            // Every piece contains "=", so the builder is non-blank after the first pair and
            // commas fall only between pairs.
            if (LbStrUtil.isNotBlank(str.toString())) {
                str.append(",");
            }
            String fieldValue = "";
            if (this.fieldValueAfterMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(this.fieldValueAfterMap.get(fieldStr));
            }
            // Builds key=value pairs joined by commas in key order, writing absent values as
            // empty; after values {a=1} over keys a,b give a=1,b=. isValueDiff compares these
            // strings.
            str.append(String.format("%s=%s", fieldStr, fieldValue));
        }
        return str.toString();
    }

    @Override
    public String getFieldValueBefore() {
        if (this.getFieldStrSet().isEmpty()) return "";
        if (this.fieldValueBeforeMap == null || this.fieldValueBeforeMap.isEmpty()) return "";
        StringBuilder str = new StringBuilder();
        for (String fieldStr : this.getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) continue;
            if (LbStrUtil.isNotBlank(str.toString())) {
                str.append(",");
            }
            String fieldValue = "";
            if (this.fieldValueBeforeMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(this.fieldValueBeforeMap.get(fieldStr));
            }
            str.append(String.format("%s=%s", fieldStr, fieldValue));
        }
        return str.toString();
    }

    @Override
    public String getFieldValueResult() {
        // Follows the same matched/unmatched choice as getFieldShowResult.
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

    /**
     * 按正则匹配文本，提取各字段的值(数值类型按格式转换)
     *
     * @Param [checkTypeText]
     * @Return java.util.Map<java.lang.String, java.lang.String>
     */
    @SuppressLint("NewApi")
    public Map<String, String> getMatchValueMap(String checkTypeText) {
        // Returns a new map and stores nothing in this object; the values reach applyResult only
        // if the caller passes them to changeFieldValueAfter.
        Map<String, String> checkNumMap = new HashMap<>();
        if (LbStrUtil.isBlank(checkTypeText)) return checkNumMap;
        if (this.getFieldStrSet().isEmpty()) return checkNumMap;
        if (this.fieldMarkMap == null || this.fieldMarkMap.isEmpty()) return checkNumMap;
        String matchStrItem = this.getMatchRegexStr();
        if (LbStrUtil.isBlank(matchStrItem)) return checkNumMap;
        // The pattern is compiled on each call from the current keys and marks.
        Matcher matcher = Pattern.compile(matchStrItem).matcher(checkTypeText);
        // Each find matches one alternative, so only that key's group is non-null and the other
        // groups are skipped below. Alternatives are tried in key order at each position: with
        // keys a,b and marks x,y, text 1x2y gives a=1 then b=2, but text 2y1x gives a=2y1 and no
        // b, because the lazy group for a stretches to the first x.
        while (matcher.find()) {
            for (String fieldStr : this.getFieldStrSet()) {
                if (LbStrUtil.isBlank(fieldStr)) continue;
                String matchValue = matcher.group(fieldStr);
                if (matchValue == null) continue;
                LaTypeInput fieldTypeInput = null;
                if (this.fieldTypeMap != null && this.fieldMarkMap.containsKey(fieldStr)) {
                    fieldTypeInput = this.fieldTypeMap.get(fieldStr);
                }
                // Only a typed numeric key with a non-blank format is converted through
                // LbFormatUtil.toNumStr; every other key keeps the raw captured text. A key
                // captured in several finds keeps the value from the last one.
                if (fieldTypeInput != null && fieldTypeInput.isNum() && LbStrUtil.isNotBlank(fieldTypeInput.getFormat())) {
                    checkNumMap.put(fieldStr, LbFormatUtil.toNumStr(matchValue, fieldTypeInput.getFormat()));
                } else {
                    checkNumMap.put(fieldStr, matchValue);
                }
            }
        }
        return checkNumMap;
    }

    @Override
    public boolean isHasMatched() {
        return this.hasMatched;
    }

    @Override
    public boolean isValueDiff() {
        // Both sides are built over the same key order, so the order in which values were set does
        // not matter. When both value maps are empty, both strings are empty and the result is
        // false.
        String oldValue = this.getFieldValueBefore();
        String newValue = this.getFieldValueAfter();
        return !oldValue.equals(newValue);
    }

    @Override
    public void matchErr(String matchStr, String matchTips) {
        this.matchStr = matchStr;
        this.hasMatched = false;
        this.matchTips = LbStrUtil.isNotBlank(matchTips) ? matchTips : "匹配失败";
    }

    @Override
    public void matchSuc(String matchStr) {
        this.matchStr = matchStr;
        this.hasMatched = true;
        this.matchTips = "匹配成功";
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the normalised getter values.
        return "LaFieldMatchMerge{" +
                "fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", fieldShow='" + fieldShow + '\'' +
                ", fieldStrSet=" + fieldStrSet +
                ", fieldMarkMap=" + fieldMarkMap +
                ", fieldTypeMap=" + fieldTypeMap +
                ", fieldValueBeforeMap=" + fieldValueBeforeMap +
                ", fieldValueAfterMap=" + fieldValueAfterMap +
                ", matchStr='" + matchStr + '\'' +
                ", hasMatched=" + hasMatched +
                ", matchTips='" + matchTips + '\'' +
                '}';
    }
}
