/*
 * Splits one piece of text into several named fields and holds before/after values for each, so
 * that changes can be shown, compared and written into an object. The constructor fixes the field
 * list, with a suffix mark and an optional input type for each field. getMatchValueMap turns that
 * list into a regex and pulls out a value per field, with numeric fields reformatted. Callers
 * record values through changeFieldValueBefore/After and report the outcome with matchSuc or
 * matchErr. That flag then decides whether the result getters show the after or the before values,
 * and applyResult writes the after values only when matched and changed.
 */
package com.project.zz_applibrary.pi.base.pojo.field;

import android.annotation.SuppressLint;

import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaTypeInput;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFormatUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 合并字段匹配类
 *
 */
public class LaFieldMatchMerge implements LaFieldMatch {
    private String fieldCode;
    private String fieldName;
    private String fieldShow;
    /**
     * Field names in insertion order; this order sets the regex alternatives and the order of
     * every joined output string.
     */
    private LinkedHashSet<String> fieldStrSet;
    /**
     * Mark per field, used as the literal text that ends the field's value in the regex and in the
     * displayed strings.
     */
    private Map<String, String> fieldMarkMap;
    /**
     * Optional input type per field, read only by getMatchValueMap to decide numeric formatting.
     */
    private Map<String, LaTypeInput> fieldTypeMap;
    /**
     * Before and after values keyed by field name; they are filled only through the change
     * methods, and getMatchValueMap never writes them.
     */
    private Map<String, String> fieldValueBeforeMap;
    private Map<String, String> fieldValueAfterMap;
    private String matchStr;
    /**
     * Starts true, so until matchErr is called the result getters report the after values.
     */
    private boolean hasMatched;
    private String matchTips;

    public LaFieldMatchMerge(String fieldCode, String fieldName,
                             String[] fieldStrs, String[] fieldMarks) {
        this(fieldCode, fieldName, fieldStrs, fieldMarks, null);
    }

    public LaFieldMatchMerge(String fieldCode, String fieldName,
                             String[] fieldStrs, String[] fieldMarks, LaTypeInput[] typeInputs) {
        this(fieldCode, fieldName, fieldStrs, fieldMarks, typeInputs, "");
    }

    /**
     * The three arrays are read in parallel by index, and an entry is kept only when its name and
     * the mark at the same index are both non-blank. Example: names {"a","b"} with marks {":"}
     * keep only a, because b has no mark. A type is stored only when the array reaches that index
     * and the element is non-null. A repeated name keeps its first position in the set but takes
     * the later mark.
     */
    public LaFieldMatchMerge(String fieldCode, String fieldName,
                             String[] fieldStrs, String[] fieldMarks, LaTypeInput[] typeInputs, String fieldShow) {
        this.fieldCode = "";
        this.fieldName = "";
        this.fieldShow = "";

        this.fieldStrSet = new LinkedHashSet<>();
        this.fieldMarkMap = new HashMap<>();
        this.fieldTypeMap = new HashMap<>();
        this.fieldValueBeforeMap = new HashMap<>();
        this.fieldValueAfterMap = new HashMap<>();

        this.matchStr = "";
        this.hasMatched = true;
        this.matchTips = "未知";

        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.fieldShow = fieldShow;

        getFieldStrSet().clear();
        if (fieldMarkMap == null) {
            fieldMarkMap = new HashMap<>();
        }
        fieldMarkMap.clear();
        if (fieldTypeMap == null) {
            fieldTypeMap = new HashMap<>();
        }
        fieldTypeMap.clear();
        if (fieldValueBeforeMap == null) {
            fieldValueBeforeMap = new HashMap<>();
        }
        fieldValueBeforeMap.clear();
        if (fieldValueAfterMap == null) {
            fieldValueAfterMap = new HashMap<>();
        }
        fieldValueAfterMap.clear();

        if (fieldStrs != null && fieldStrs.length > 0) {
            for (int i = 0; i < fieldStrs.length; i++) {
                String fieldStr = fieldStrs[i];
                if (LbStrUtil.isBlank(fieldStr)) {
                    continue;
                }
                String fieldMark = "";
                if (fieldMarks != null) {
                    if (fieldMarks.length > 0 && i < fieldMarks.length) {
                        fieldMark = fieldMarks[i];
                    }
                }
                if (LbStrUtil.isBlank(fieldMark)) {
                    continue;
                }
                getFieldStrSet().add(fieldStr);
                fieldMarkMap.put(fieldStr, fieldMark);
                if (typeInputs == null || typeInputs.length <= 0 || i >= typeInputs.length) {
                    continue;
                }
                LaTypeInput typeInput = typeInputs[i];
                if (typeInput == null) {
                    continue;
                }
                fieldTypeMap.put(fieldStr, typeInput);
            }
        }
    }

    /**
     * Returns an empty string when there are no fields or marks, and getMatchValueMap treats that
     * as nothing to match.
     */
    private String getMatchRegexStr() {
        if (getFieldStrSet().isEmpty()) {
            return "";
        }
        if (fieldMarkMap == null || fieldMarkMap.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldMark = "";
            if (fieldMarkMap.containsKey(fieldStr)) {
                fieldMark = LbStrUtil.toValidStr(fieldMarkMap.get(fieldStr));
            }
            if (LbStrUtil.isBlank(fieldMark)) {
                continue;
            }
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append("|");
            }
            // Each field becomes a lazy named group ended by its mark as literal text, and the
            // fields are joined as alternatives. Example: fields first and second with marks ":"
            // and ";" give "(?<first>.*?)\Q:\E|(?<second>.*?)\Q;\E".
            sb.append(String.format("(?<%s>.*?)%s", fieldStr, Pattern.quote(fieldMark)));
        }
        return sb.toString();
    }

    /**
     * Writes values only when the field is matched and the joined before and after strings differ.
     * Each listed field is set by name through LaReflexUtil, including fields that have no after
     * value.
     */
    @Override
    public <T> boolean applyResult(T t) {
        if (getFieldStrSet().isEmpty()) {
            return false;
        }
        if (fieldValueAfterMap == null || fieldValueAfterMap.isEmpty()) {
            return false;
        }
        if (!isHasMatched() || !isValueDiff()) {
            return false;
        }

        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldValue = "";
            if (fieldValueAfterMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(fieldValueAfterMap.get(fieldStr));
            }
            LaReflexUtil.setProperty(t, fieldStr, fieldValue);
        }
        return true;
    }

    /**
     * A blank name is ignored. A name outside fieldStrSet is stored but never appears in output,
     * because every reader walks fieldStrSet.
     */
    public LaFieldMatchMerge changeFieldValueAfter(String fieldStr, String fieldValueAfter) {
        if (fieldValueAfterMap == null) {
            fieldValueAfterMap = new HashMap<>();
        }
        if (LbStrUtil.isBlank(fieldStr)) {
            return this;
        }
        fieldValueAfterMap.put(fieldStr, fieldValueAfter);
        return this;
    }

    public LaFieldMatchMerge changeFieldValueBefore(String fieldStr, String fieldValueBefore) {
        if (fieldValueBeforeMap == null) {
            fieldValueBeforeMap = new HashMap<>();
        }
        if (LbStrUtil.isBlank(fieldStr)) {
            return this;
        }
        fieldValueBeforeMap.put(fieldStr, fieldValueBefore);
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
     * Each field's after value is followed by its mark, with a single space in place of a blank
     * value. Example: a="12" and b="" with marks ":" and ";" give "12: ;".
     */
    @Override
    public String getFieldShowAfter() {
        if (getFieldStrSet().isEmpty()) {
            return "";
        }
        if (fieldValueAfterMap == null || fieldValueAfterMap.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldMark = "";
            if (fieldMarkMap != null && fieldMarkMap.containsKey(fieldStr)) {
                fieldMark = LbStrUtil.toValidStr(fieldMarkMap.get(fieldStr));
            }
            if (LbStrUtil.isBlank(fieldMark)) {
                continue;
            }
            String fieldValue = "";
            if (fieldValueAfterMap != null && fieldValueAfterMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(fieldValueAfterMap.get(fieldStr));
            }
            sb.append(String.format("%s%s", LbStrUtil.isNotBlank(fieldValue) ? fieldValue : " ", fieldMark));
        }
        return sb.toString();
    }

    /**
     * Same layout as getFieldShowAfter, built from the before values.
     */
    @Override
    public String getFieldShowBefore() {
        if (getFieldStrSet().isEmpty()) {
            return "";
        }
        if (fieldValueBeforeMap == null || fieldValueBeforeMap.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldMark = "";
            if (fieldMarkMap != null && fieldMarkMap.containsKey(fieldStr)) {
                fieldMark = LbStrUtil.toValidStr(fieldMarkMap.get(fieldStr));
            }
            if (LbStrUtil.isBlank(fieldMark)) {
                continue;
            }
            String fieldValue = "";
            if (fieldValueBeforeMap != null && fieldValueBeforeMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(fieldValueBeforeMap.get(fieldStr));
            }
            sb.append(String.format("%s%s", LbStrUtil.isNotBlank(fieldValue) ? fieldValue : " ", fieldMark));
        }
        return sb.toString();
    }

    @Override
    public String getFieldShowResult() {
        return isHasMatched() ? getFieldShowAfter() : getFieldShowBefore();
    }

    /**
     * Creates the set lazily, so callers never get null.
     */
    public LinkedHashSet<String> getFieldStrSet() {
        if (fieldStrSet == null) {
            fieldStrSet = new LinkedHashSet<>();
        }
        return fieldStrSet;
    }

    /**
     * Lists every field as name=value, joined by commas, with an empty value where none was
     * recorded. Example: a="12" and no value for b give "a=12,b=".
     */
    @Override
    public String getFieldValueAfter() {
        if (getFieldStrSet().isEmpty()) {
            return "";
        }
        if (fieldValueAfterMap == null || fieldValueAfterMap.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldValue = "";
            if (fieldValueAfterMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(fieldValueAfterMap.get(fieldStr));
            }
            // No comma is added before the first entry; after that the builder is never blank
            // because it already holds at least "name=".
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(String.format("%s=%s", fieldStr, fieldValue));
        }
        return sb.toString();
    }

    /**
     * Same format as getFieldValueAfter, built from the before values.
     */
    @Override
    public String getFieldValueBefore() {
        if (getFieldStrSet().isEmpty()) {
            return "";
        }
        if (fieldValueBeforeMap == null || fieldValueBeforeMap.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String fieldStr : getFieldStrSet()) {
            if (LbStrUtil.isBlank(fieldStr)) {
                continue;
            }
            String fieldValue = "";
            if (fieldValueBeforeMap.containsKey(fieldStr)) {
                fieldValue = LbStrUtil.toValidStr(fieldValueBeforeMap.get(fieldStr));
            }
            if (LbStrUtil.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(String.format("%s=%s", fieldStr, fieldValue));
        }
        return sb.toString();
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

    @SuppressLint("NewApi")
    public Map<String, String> getMatchValueMap(String text) {
        Map<String, String> map = new HashMap<>();

        if (LbStrUtil.isBlank(text)) {
            return map;
        }
        if (getFieldStrSet().isEmpty()) {
            return map;
        }
        if (fieldMarkMap == null || fieldMarkMap.isEmpty()) {
            return map;
        }

        String regexStr = getMatchRegexStr();
        if (LbStrUtil.isBlank(regexStr)) {
            return map;
        }

        // Every field name becomes a regex group name, so each must start with a letter and
        // contain only ASCII letters and digits, or compile throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(text);
        // Each find matches one alternative, so only that field's group is non-null and the others
        // are skipped. A field matched again later overwrites its earlier value.
        while (matcher.find()) {
            for (String fieldStr : getFieldStrSet()) {
                if (LbStrUtil.isBlank(fieldStr)) {
                    continue;
                }
                String fieldVal = matcher.group(fieldStr);
                if (fieldVal == null) {
                    continue;
                }
                LaTypeInput typeInput = null;
                if (fieldTypeMap != null && fieldMarkMap.containsKey(fieldStr)) {
                    typeInput = fieldTypeMap.get(fieldStr);
                }
                // Only types marked numeric that carry a non-blank format are converted through
                // LbFormatUtil; all other values are kept as captured.
                if (typeInput != null && typeInput.isNum() && LbStrUtil.isNotBlank(typeInput.getFormat())) {
                    fieldVal = LbFormatUtil.toNumStr(fieldVal, typeInput.getFormat());
                }
                map.put(fieldStr, fieldVal);
            }
        }
        return map;
    }

    @Override
    public boolean isHasMatched() {
        return hasMatched;
    }

    @Override
    public boolean isValueDiff() {
        // Compares the joined name=value strings. When the before map is empty,
        // getFieldValueBefore returns "", so any recorded after value counts as different.
        return !getFieldValueBefore().equals(getFieldValueAfter());
    }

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
