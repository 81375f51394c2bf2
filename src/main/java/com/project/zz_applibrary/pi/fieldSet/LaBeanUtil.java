/*
 * Builds per-field change records (LaFieldMatch) for beans through reflection, in two modes:
 * comparing two instances of the same class (getFieldDiff*), and checking text input supplied per
 * field in a map keyed by each field's full name (getFieldMatch*). Each single-field method picks
 * one record type from the field's annotations in a fixed priority: LaMerge, then LaDict, then
 * LaDate with a format-type field, then a plain LaDate, then LaNum, and finally plain text. The
 * list methods walk either every field of the class or a caller-ordered name set, and they drop
 * null results. putFieldMatchResultToPojo later writes the accepted records back onto an object.
 * The remaining helpers resolve field names, help text and editability from annotation enums and
 * optional callbacks.
 */
package com.project.zz_applibrary.pi.fieldSet;

import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchDate;
import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchDateType;
import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchDict;
import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchMerge;
import com.project.zz_applibrary.pi.base.pojo.field.LaFieldMatchText;
import com.project.zz_applibrary.pi.base.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaHelp;
import com.project.zz_baselibrary.common.callback.LbToCb;
import com.project.zz_baselibrary.common.util.LbMathUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFormatUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static and the class holds no fields, so calls need no setup and share no state.
 */
public class LaBeanUtil {
    
    ///////////////获取所有字段的匹配信息list///////////////////
    
    public static final <T> List<LaFieldMatch> getFieldDiffListAll(T before, T after) {
        // The returned list is never null: it is empty when either bean is null or the class
        // yields no fields.
        List<LaFieldMatch> poList = new ArrayList<>();
        if (before == null || after == null) return poList;
        // Fields come from before's class only, and the same Field objects are then used to read
        // after, so both arguments are expected to share that class.
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(before.getClass());
        if (fieldList == null || fieldList.isEmpty()) return poList;
        for (Field field : fieldList) {
            if (field == null) continue;
            // An unchanged field gives null and is skipped, so the list holds only changed fields,
            // in the order getClazzFieldList returns them.
            LaFieldMatch pojo = getFieldDiffPojo(before, after, field);
            if (pojo == null) continue;
            poList.add(pojo);
        }
        return poList;
    }
    
    
    ///////////////获取定义字段的匹配信息list///////////////////
    
    public static final <T> List<LaFieldMatch> getFieldDiffListDefine(T before, T after, LinkedHashSet<String> fieldSet) {
        // The set holds Java field names, and its insertion order becomes the order of the result.
        List<LaFieldMatch> poList = new ArrayList<>();
        if (before == null || after == null || fieldSet == null || fieldSet.isEmpty()) return poList;
        for (String fieldCode : fieldSet) {
            if (LbStrUtil.isBlank(fieldCode)) continue;
            // A name that matches no field, or a field whose value did not change, gives null and
            // is left out.
            LaFieldMatch pojo = getFieldDiffPojo(before, after, fieldCode);
            if (pojo == null) continue;
            poList.add(pojo);
        }
        return poList;
    }
    
    
    ///////////////获取字段的匹配信息///////////////////
    
    public static final <T> LaFieldMatch getFieldDiffPojo(T before, T after, String fieldCode) {
        if (before == null || after == null || LbStrUtil.isBlank(fieldCode)) return null;
        // The field is looked up by its Java name on before's class; setAccessible lets private
        // fields be read before delegating to the Field overload.
        Field field = LaReflexUtil.getClazzField(before.getClass(), fieldCode);
        if (field == null) return null;
        field.setAccessible(true);
        return getFieldDiffPojo(before, after, field);
    }
    
    
    ///////////////获取所有字段的匹配信息list///////////////////
    
    public static final <T> List<LaFieldMatch> getFieldMatchListAll(T po, Map<String,String> matchMap) {
        List<LaFieldMatch> poList = new ArrayList<>();
        if (po == null) return poList;
        // Without any match input there is nothing to compare against, so the fields are not even
        // listed.
        if (matchMap == null || matchMap.isEmpty()) return poList;
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(po.getClass());
        if (fieldList == null || fieldList.isEmpty()) return poList;
        for (Field field : fieldList) {
            if (field == null) continue;
            // A field with no key in matchMap, or with a blank value there, gives null. Every
            // other field gives a record, whether it succeeded or failed.
            LaFieldMatch pojo = getFieldMatchPojo(po, field, matchMap);
            if (pojo == null) continue;
            poList.add(pojo);
        }
        return poList;
    }
    
    
    ///////////////获取定义字段的匹配信息list///////////////////
    
    public static final <T> List<LaFieldMatch> getFieldMatchListDefine(T po, LinkedHashSet<String> fieldSet,
                                                                       Map<String,String> matchMap) {
        List<LaFieldMatch> poList = new ArrayList<>();
        if (po == null) return poList;
        // Both the name set and the match map must be non-empty; otherwise the result is an empty
        // list.
        if (fieldSet == null || fieldSet.isEmpty() || matchMap == null || matchMap.isEmpty()) return poList;
        for (String fieldCode : fieldSet) {
            if (LbStrUtil.isBlank(fieldCode)) continue;
            LaFieldMatch pojo = getFieldMatchPojo(po, fieldCode, matchMap);
            if (pojo == null) continue;
            poList.add(pojo);
        }
        return poList;
    }
    
    
    ///////////////获取字段的匹配信息///////////////////
    
    public static final <T> LaFieldMatch getFieldMatchPojo(T po, String fieldCode, Map<String,String> matchMap) {
        if (po == null || LbStrUtil.isBlank(fieldCode)) return null;
        // The Java field name is resolved on po's class; an unknown name ends the call with null
        // before matchMap is consulted.
        Field field = LaReflexUtil.getClazzField(po.getClass(), fieldCode);
        if (field == null) return null;
        field.setAccessible(true);
        return getFieldMatchPojo(po, field, matchMap);
    }
    
    
    
    
    ///////////////获取字段名称的拼接全码///////////////////
    
    public static final String getFieldName(Field field) {
        // This full code is the key that getFieldMatchPojo looks up in matchMap, so callers
        // building that map should produce keys through this method.
        return LaBeanHelper.getFieldName(field);
    }
    
    
    ///////////////获取字段拼接全码的列表///////////////////
    
    public static final <T> LinkedHashSet<String> getFieldNameSetAll(Class<T> poClass) {
        LinkedHashSet<String> fieldSet = new LinkedHashSet<>();
        if (poClass == null) return fieldSet;
        List<Field> fieldList = LaReflexUtil.getClazzFieldList(poClass);
        if (fieldList == null || fieldList.isEmpty()) return fieldSet;
        for (Field field : fieldList) {
            if (field == null) continue;
            // Because a set is used, two fields that resolve to the same full code appear only
            // once, at the position of the first.
            String fieldShowId = LaBeanHelper.getFieldName(field);
            if (LbStrUtil.isBlank(fieldShowId)) continue;
            fieldSet.add(fieldShowId);
        }
        return fieldSet;
    }
    
    
    ///////////////获取定义字段拼接全码的列表///////////////////
    
    public static final <T> LinkedHashSet<String> getFieldNameSetDefine(Class<T> poClass,
                                                                        LinkedHashSet<String> fieldShowIdSet) {
        LinkedHashSet<String> fieldSet = new LinkedHashSet<>();
        if (poClass == null) return fieldSet;
        if (fieldShowIdSet == null || fieldShowIdSet.isEmpty()) return fieldSet;
        for (String fieldShowId : fieldShowIdSet) {
            if (LbStrUtil.isBlank(fieldShowId)) continue;
            // Each show id is resolved against poClass; an id that resolves to a blank name is
            // dropped rather than kept as-is.
            String fieldShow = LaBeanHelper.getFieldName(poClass, fieldShowId);
            if (LbStrUtil.isBlank(fieldShow)) continue;
            fieldSet.add(fieldShow);
        }
        return fieldSet;
    }
    
    
    /////////////获取字段的id///////////////////
    
    public static final String getFieldShowId(Field field) {
        return LaBeanHelper.getFieldShowId(field);
    }
    
    
    
    
    
    /////////////获取字段的帮助信息///////////////////
    
    public static final String initHelpStr(Field field,
                                           LbToCb<String,String> toCb) {
        // Returns "" for a null or unnamed field, for a missing help type, for LaHelp.NULL, or
        // when DEFINE has no callback; otherwise the text comes from the annotation (TARGET) or
        // from the callback given the Java field name (DEFINE).
        if (field == null || LbStrUtil.isBlank(field.getName())) return "";
        LaHelp helpType = LaBeanHelper.getHelpType(field);
        if (helpType == null) return "";
        if (helpType == LaHelp.NULL) return "";
        else if (helpType == LaHelp.TARGET) return LbStrUtil.toValidStr(LaBeanHelper.getHelpStr(field));
        else if (helpType == LaHelp.DEFINE) {
            if (toCb == null) return "";
            return LbStrUtil.toValidStr(toCb.to(field.getName()));
        }
        return "";
    }
    
    
    /////////////判断字段是否可编辑///////////////////
    
    public static final boolean isFieldEdit(Field field, LbToCb<String,Boolean> toCb) {
        // Not editable by default: the result is true only for LaEdit.TRUE, or for DEFINE when the
        // callback returns Boolean.TRUE.
        boolean isEdit = false;
        if (field == null || LbStrUtil.isBlank(field.getName())) return isEdit;
        LaEdit editType = LaBeanHelper.getFieldEdit(field);
        if (editType == null) return false;
        if (editType == LaEdit.FALSE) return false;
        else if (editType == LaEdit.TRUE) return true;
        else if (editType == LaEdit.DEFINE) {
            if (toCb == null) return false;
            Boolean canEdit = toCb.to(field.getName());
            // A null answer from the callback counts as not editable, and checking it first avoids
            // an unboxing NullPointerException.
            return canEdit != null && canEdit;
        }
        return isEdit;
    }
    
    
    
    
    
    
    /////////////结果应用到po///////////////////
    
    public static final <K> boolean putFieldMatchResultToPojo(K po, List<? extends LaFieldMatch> fieldPoList) {
        // The result is true if at least one record was applied; a record whose applyResult
        // returns false does not stop the remaining ones.
        boolean hasApply = false;
        if (po == null || fieldPoList == null || fieldPoList.isEmpty()) return hasApply;
        for (LaFieldMatch pojo : fieldPoList) {
            if (pojo == null) continue;
            if (LbStrUtil.isBlank(pojo.getFieldCode())) continue;
            // Only records that matched successfully and whose values differ are applied, so
            // failed matches and no-op changes never touch po.
            if (!pojo.isHasMatched()) continue;
            if (!pojo.isValueDiff()) continue;
            boolean applySuc = pojo.applyResult(po);
            if (applySuc) hasApply = true;
        }
        return hasApply;
    }
    
    
    
    
    
    
    
    ///////////////获取字段的匹配信息///////////////////
    
    public static final <T> LaFieldMatch getFieldDiffPojo(T before, T after, Field field) {
        // The first branch whose annotation applies decides the record type, and a field with no
        // change returns null. Diff records are completed with matchSuc(""), so they pass the
        // hasMatched check in putFieldMatchResultToPojo.
        LaFieldMatch pojo = null;
        if (before == null || after == null || field == null || LbStrUtil.isBlank(field.getName())) return pojo;
        field.setAccessible(true);
        
        String fieldName = LaBeanHelper.getFieldName(field);
        String fieldShow = LbStrUtil.toValidStr(LaBeanHelper.getFieldShow(before.getClass(), field.getName()));
        // A field whose full code resolves blank is excluded from comparison entirely.
        if (LbStrUtil.isBlank(fieldName)) return pojo;
        
        ////////////合并类型//////////////////
        LaMerge merge = field.getAnnotation(LaMerge.class);
        // Both fieldArray and markArray must be non-empty for the merge branch; a LaMerge field
        // that fails this test falls through to the later branches.
        if (merge != null && merge.fieldArray() != null && merge.fieldArray().length > 0 &&
            merge.markArray() != null && merge.markArray().length > 0) {
            pojo = new LaFieldMatchMerge(field.getName(), fieldName, merge.fieldArray(),
                    merge.markArray(), merge.typeArray(), fieldShow);
            
            // The merge record decides which member fields are involved, and each one is read by
            // name from both beans and stored under that name.
            Set<String> fieldSet = ((LaFieldMatchMerge) pojo).getFieldStrSet();
            if (fieldSet.isEmpty()) return null;
            for (String fieldStr : fieldSet) {
                if (LbStrUtil.isBlank(fieldStr)) continue;
                String beforeValueObj = LaBeanHelper.getFieldValue(before, fieldStr);
                String afterValueObj = LaBeanHelper.getFieldValue(after, fieldStr);
                ((LaFieldMatchMerge) pojo).changeFieldValueBefore(fieldStr, LbStrUtil.toValidStr(beforeValueObj));
                ((LaFieldMatchMerge) pojo).changeFieldValueAfter(fieldStr, LbStrUtil.toValidStr(afterValueObj));
            }
            
            // The merge record compares its gathered before and after values itself; when none
            // differ, no record is produced.
            if (!pojo.isValueDiff()) return null;
            pojo.matchSuc("");
            return pojo;
        }
        
        ////////////数据字典类型//////////////////
        LaDict dict = field.getAnnotation(LaDict.class);
        // Dictionary fields are compared on their raw stored values; no dictionary lookup happens
        // in diff mode.
        if (dict != null && LbStrUtil.isNotBlank(dict.dictCode())) {
            String beforeValueObj = LaBeanHelper.getFieldValue(before, field);
            String afterValueObj = LaBeanHelper.getFieldValue(after, field);
            String beforeValue = LbStrUtil.toValidStr(beforeValueObj);
            String afterValue = LbStrUtil.toValidStr(afterValueObj);
            if (beforeValue.equals(afterValue)) return null;
            pojo = new LaFieldMatchDict(field.getName(), fieldName, LbStrUtil.toValidStr(dict.dictCode()),
                    dict.useName(), fieldShow);
            ((LaFieldMatchDict) pojo).changeFieldValueBefore(beforeValue);
            ((LaFieldMatchDict) pojo).changeFieldValueAfter(afterValue);
            pojo.matchSuc("");
            return pojo;
        }
        
        ////////////当另一字段有日期格式时，根据格式转换日期//////////////////
        LaDate dateType = field.getAnnotation(LaDate.class);
        // For this branch, the meaning of the date depends on a sibling field named by
        // formatTypeField, which each bean carries on its own.
        if (dateType != null && LbStrUtil.isNotBlank(dateType.formatTypeField())) {
            String dateBeforeObj = LaBeanHelper.getFieldValue(before, field);
            String dateAfterObj = LaBeanHelper.getFieldValue(after, field);
            // First, each value is normalised to the annotation's formatValue.
            String dateBefore = LbDateUtil.formatDate(dateBeforeObj,
                    LbStrUtil.toValidStr(dateType.formatValue()));
            String dateAfter = LbDateUtil.formatDate(dateAfterObj,
                    LbStrUtil.toValidStr(dateType.formatValue()));
            
            ////////根据格式转换日期////////
            String beforeTypeObj = LaBeanHelper.getFieldValue(before, dateType.formatTypeField());
            String afterTypeObj = LaBeanHelper.getFieldValue(after, dateType.formatTypeField());
            String beforeTypeStr = LbStrUtil.toValidStr(beforeTypeObj);
            String afterTypeStr = LbStrUtil.toValidStr(afterTypeObj);
            // Each normalised date is then reformatted with the format derived from its own bean's
            // type field. Only this rendered form is compared, so differences that the chosen
            // format does not show produce no record.
            String dateBeforeReal = LbDateUtil.formatDate(dateBefore, AL_AppUtil.getDateFormatType(beforeTypeStr));
            String dateAfterReal = LbDateUtil.formatDate(dateAfter, AL_AppUtil.getDateFormatType(afterTypeStr));
            if (dateBeforeReal.equals(dateAfterReal)) return null;
            
            // The record keeps the formatValue-normalised dates together with the raw type
            // strings, not the reformatted text used for comparison.
            pojo = new LaFieldMatchDateType(field.getName(), fieldName,
                    LbStrUtil.toValidStr(dateType.formatValue()),
                    LbStrUtil.toValidStr(dateType.formatTypeField()), fieldShow);
            ((LaFieldMatchDateType) pojo).changeFieldValueBefore(dateBefore, beforeTypeStr);
            ((LaFieldMatchDateType) pojo).changeFieldValueAfter(dateAfter, afterTypeStr);
            pojo.matchSuc("");
            return pojo;
        }
        
        ///////////////日期类型//////////////////
        if (dateType != null) {
            String dateBeforeObj = LaBeanHelper.getFieldValue(before, field);
            String dateAfterObj = LaBeanHelper.getFieldValue(after, field);
            String dateBefore = LbDateUtil.formatDate(dateBeforeObj,
                    LbStrUtil.toValidStr(dateType.formatValue()));
            String dateAfter = LbDateUtil.formatDate(dateAfterObj,
                    LbStrUtil.toValidStr(dateType.formatValue()));
            
            // The comparison happens at display precision: if formatShow leaves out the time of
            // day, for example, two values on the same date but at different times compare equal
            // and give no record.
            String dateBeforeShow = LbDateUtil.formatDate(dateBefore, LbStrUtil.toValidStr(dateType.formatShow()));
            String dateAfterShow = LbDateUtil.formatDate(dateAfter, LbStrUtil.toValidStr(dateType.formatShow()));
            if (dateBeforeShow.equals(dateAfterShow)) return null;
            
            pojo = new LaFieldMatchDate(field.getName(), fieldName,
                    LbStrUtil.toValidStr(dateType.formatValue()),
                    LbStrUtil.toValidStr(dateType.formatShow()), fieldShow);
            ((LaFieldMatchDate) pojo).changeFieldValueBefore(dateBefore);
            ((LaFieldMatchDate) pojo).changeFieldValueAfter(dateAfter);
            pojo.matchSuc("");
            return pojo;
        }
        
        
        // LaNum is checked only after the date branches, so a field carrying both annotations is
        // treated as a date.
        LaNum num = field.getAnnotation(LaNum.class);
        if (num != null) {
            String beforeValueObj = LaBeanHelper.getFieldValue(before, field);
            String afterValueObj = LaBeanHelper.getFieldValue(after, field);
            // Both values are formatted with num.format before comparing, so two numbers that
            // render to the same text under that format, such as values equal after rounding to
            // its precision, count as unchanged.
            String beforeValue = LbFormatUtil.toNumStr(beforeValueObj, LbStrUtil.toValidStr(num.format()));
            String afterValue = LbFormatUtil.toNumStr(afterValueObj, LbStrUtil.toValidStr(num.format()));
            if (beforeValue.equals(afterValue)) return null;
            pojo = new LaFieldMatchText(field.getName(), fieldName, fieldShow);
            ((LaFieldMatchText) pojo).changeFieldValueBefore(beforeValue);
            ((LaFieldMatchText) pojo).changeFieldValueAfter(afterValue);
            pojo.matchSuc("");
            return pojo;
        }
        
        ////////////默认字符串//////////////////
        String beforeValueObj = LaBeanHelper.getFieldValue(before, field);
        String afterValueObj = LaBeanHelper.getFieldValue(after, field);
        String beforeValue = LbStrUtil.toValidStr(beforeValueObj);
        String afterValue = LbStrUtil.toValidStr(afterValueObj);
        if (beforeValue.equals(afterValue)) return null;
        pojo = new LaFieldMatchText(field.getName(), fieldName, fieldShow);
        ((LaFieldMatchText) pojo).changeFieldValueBefore(beforeValue);
        ((LaFieldMatchText) pojo).changeFieldValueAfter(afterValue);
        pojo.matchSuc("");
        return pojo;
    }
    
    
    ///////////////获取字段的匹配信息///////////////////
    
    public static final <T> LaFieldMatch getFieldMatchPojo(T oldPo, Field field, Map<String,String> matchMap) {
        LaFieldMatch pojo = null;
        // A null matchMap yields null here, whereas the list callers return an empty list before
        // reaching this point.
        if (oldPo == null || matchMap == null || field == null || LbStrUtil.isBlank(field.getName())) return pojo;
        
        field.setAccessible(true);
        String fieldName = LaBeanHelper.getFieldName(field);
        if (LbStrUtil.isBlank(fieldName)) return pojo;
        // A field is matched only when its full code is a key in matchMap; an absent key or a
        // blank value yields null rather than an error record.
        if (!matchMap.containsKey(fieldName)) return pojo;
        String match = LbStrUtil.toValidStr(matchMap.get(fieldName));
        if (LbStrUtil.isBlank(match)) return pojo;
        String fieldShow = LbStrUtil.toValidStr(LaBeanHelper.getFieldShow(oldPo.getClass(), field.getName()));
        // The old value is read once and becomes the before value in every non-merge branch.
        String oldValueObj = LaBeanHelper.getFieldValue(oldPo, field);
        
        ////////////合并类型//////////////////
        LaMerge merge = field.getAnnotation(LaMerge.class);
        // This is the same merge test as in diff mode; the before values are taken from oldPo
        // field by field.
        if (merge != null && merge.fieldArray() != null && merge.fieldArray().length > 0 &&
            merge.markArray() != null && merge.markArray().length > 0) {
            //初始化
            pojo = new LaFieldMatchMerge(field.getName(), fieldName, merge.fieldArray(),
                    merge.markArray(), merge.typeArray(), fieldShow);
            
            Set<String> fieldSet = ((LaFieldMatchMerge) pojo).getFieldStrSet();
            if (fieldSet.isEmpty()) return null;
            for (String fieldStr : fieldSet) {
                if (LbStrUtil.isBlank(fieldStr)) continue;
                String beforeValueObj = LaBeanHelper.getFieldValue(oldPo, fieldStr);
                ((LaFieldMatchMerge) pojo).changeFieldValueBefore(fieldStr, LbStrUtil.toValidStr(beforeValueObj));
            }
            //匹配值
            Map<String,String> afterValueMap = ((LaFieldMatchMerge) pojo).getMatchValueMap(match);
            if (afterValueMap == null || afterValueMap.isEmpty()) {
                // From here on, failures return the record with matchErr set rather than null, so
                // the result lists include fields that failed validation.
                pojo.matchErr(match, "信息未匹配");
                return pojo;
            }
            for (String fieldStr : afterValueMap.keySet()) {
                if (LbStrUtil.isBlank(fieldStr)) continue;
                ((LaFieldMatchMerge) pojo).changeFieldValueAfter(fieldStr, LbStrUtil.toValidStr(afterValueMap.get(fieldStr)));
            }
            pojo.matchSuc(match);
            return pojo;
        }
        
        ////////////数据字典类型//////////////////
        LaDict dict = field.getAnnotation(LaDict.class);
        if (dict != null && LbStrUtil.isNotBlank(dict.dictCode())) {
            //初始化
            pojo = new LaFieldMatchDict(field.getName(), fieldName, dict.dictCode(), dict.useName(), fieldShow);
            ((LaFieldMatchDict) pojo).changeFieldValueBefore(oldValueObj);
            
            //父级字段作为条件
            String dictParentId = "";
            // When dictParentField is set, the parent field's value in oldPo is resolved, by name
            // or by key according to dictParentUseName, within the same dictCode. Its id then
            // narrows the child lookup, and a blank or unresolved parent becomes an error.
            if (LbStrUtil.isNotBlank(dict.dictParentField())) {
                String dictParentValue = LaReflexUtil.getPropertyStr(oldPo, dict.dictParentField());
                if (LbStrUtil.isBlank(dictParentValue)) {
                    pojo.matchErr(match, "关联父级未赋值");
                    return pojo;
                }
                AL_DictDataPojo dictParent = null;
                if (dict.dictParentUseName()) {
                    dictParent = AL_DictDataUtil.getInstance()
                            .getDictPojoByName(dict.dictCode(), dictParentValue);
                } else {
                    dictParent = AL_DictDataUtil.getInstance()
                            .getDictPojoByKey(dict.dictCode(), dictParentValue);
                }
                if (dictParent == null || dictParent.getId() == null) {
                    pojo.matchErr(match, "关联父级未匹配");
                    return pojo;
                }
                // The parent id is passed as a string; without a parent field it stays "".
                dictParentId = dictParent.getId() + "";
            }
            //匹配值
            AL_DictDataPojo afterDict = AL_DictDataUtil.getInstance()
                    .getDictPojoByNameAndParentId(dict.dictCode(), match, dictParentId);
            String afterValue = "";
            if (afterDict != null) {
                if (dict.useName()) afterValue = LbStrUtil.toValidStr(afterDict.getDictValue());
                else afterValue = "" + afterDict.getDictKey();
            }
            // A missing entry, or one whose chosen value is blank, is reported as unmatched
            // instead of storing an empty value.
            if (LbStrUtil.isBlank(afterValue) && LbStrUtil.isNotBlank(match)) {
                pojo.matchErr(match, "数据字典未匹配");
                return pojo;
            }
            ((LaFieldMatchDict) pojo).changeFieldValueAfter(afterValue);
            pojo.matchSuc(match);
            return pojo;
        }
        
        ////////////当另一字段有日期格式时，根据格式转换日期//////////////////
        LaDate dateType = field.getAnnotation(LaDate.class);
        if (dateType != null && LbStrUtil.isNotBlank(dateType.formatTypeField())) {
            //初始化
            pojo = new LaFieldMatchDateType(field.getName(), fieldName,
                    LbStrUtil.toValidStr(dateType.formatValue()),
                    LbStrUtil.toValidStr(dateType.formatTypeField()), fieldShow);
            // The before side takes its format type from oldPo's type field, while the after side
            // derives its type from the match text itself.
            String formatType = LaReflexUtil.getPropertyStr(oldPo, dateType.formatTypeField());
            ((LaFieldMatchDateType) pojo).changeFieldValueBefore(oldValueObj, formatType);
            //匹配值
            formatType = AL_AppUtil.getDateFormatType(match);
            String afterValue = "";
            if (LbDateUtil.isDate(match))
                afterValue = LbDateUtil.formatDate(match, LbStrUtil.toValidStr(dateType.formatValue()));
            // Input is accepted only if it parses as a date and also yields a format type; failing
            // either gives an error.
            if ((LbStrUtil.isBlank(formatType) || LbStrUtil.isBlank(afterValue))
                && LbStrUtil.isNotBlank(match)) {
                pojo.matchErr(match, "日期格式未匹配");
                return pojo;
            }
            ((LaFieldMatchDateType) pojo).changeFieldValueAfter(afterValue, formatType);
            pojo.matchSuc(match);
            return pojo;
        }
        
        
        //////////日期//////////////////
        if (dateType != null) {
            //初始化
            pojo = new LaFieldMatchDate(field.getName(), fieldName,
                    LbStrUtil.toValidStr(dateType.formatValue()),
                    LbStrUtil.toValidStr(dateType.formatShow()), fieldShow);
            ((LaFieldMatchDate) pojo).changeFieldValueBefore(oldValueObj);
            //匹配值
            String afterValue = "";
            // The match text must parse as a date, and it is then stored normalised to
            // formatValue.
            if (LbDateUtil.isDate(match))
                afterValue = LbDateUtil.formatDate(match, LbStrUtil.toValidStr(dateType.formatValue()));
            if (LbStrUtil.isBlank(afterValue) && LbStrUtil.isNotBlank(match)) {
                pojo.matchErr(match, "日期格式未匹配");
                return pojo;
            }
            ((LaFieldMatchDate) pojo).changeFieldValueAfter(afterValue);
            pojo.matchSuc(match);
            return pojo;
        }
        
        
        //////////数字//////////////////
        LaNum num = field.getAnnotation(LaNum.class);
        if (num != null) {
            //初始化
            pojo = new LaFieldMatchText(field.getName(), fieldName, fieldShow);
            ((LaFieldMatchText) pojo).changeFieldValueBefore(oldValueObj);
            //匹配值
            double afterValue = LbStrUtil.extractNumFromStr(match, Double.NaN);
            if (Double.isNaN(afterValue) && LbStrUtil.isNotBlank(match)) {
                pojo.matchErr(match, "非数字型数据");
                return pojo;
            } else if (!LbMathUtil.inRange(num.min() == Float.MIN_VALUE ? -Float.MAX_VALUE : num.min(), num.max(), afterValue)
                       && LbStrUtil.isNotBlank(match)) {
                // The bounds in the message are rendered with num.format, with the sentinel values
                // shown as -∞ and +∞. For example, min 0 with max left at Float.MAX_VALUE shows 0
                // formatted, followed by +∞.
                pojo.matchErr(match, String.format("超出范围[%s,%s]",
                        num.min() == Float.MIN_VALUE ? "-∞" : LbFormatUtil.toNumStr(num.min(), num.format()),
                        num.max() == Float.MAX_VALUE ? "+∞" : LbFormatUtil.toNumStr(num.max(), num.format())));
                return pojo;
            }
            ((LaFieldMatchText) pojo).changeFieldValueAfter(LbFormatUtil.toNumStr(afterValue, num.format()));
            pojo.matchSuc(match);
            return pojo;
        }
        
        ////////////默认字符串//////////////////
        //初始化
        pojo = new LaFieldMatchText(field.getName(), fieldName, fieldShow);
        ((LaFieldMatchText) pojo).changeFieldValueBefore(oldValueObj);
        ((LaFieldMatchText) pojo).changeFieldValueAfter(match);
        pojo.matchSuc(match);
        return pojo;
    }
    
    
}
