/*
 * Compares two objects of an annotated bean type and matches incoming text onto one, using
 * reflection and producing LaFieldMatch records. On the diff path, each field of the new object's
 * class is read from both objects as a string. One record type is picked by annotation precedence:
 * LaMerge, then LaDict, then LaDate with or without a type field, then LaNum, then plain text;
 * equal values give no record. On the match path, each field's LaFieldName name is looked up in a
 * value map, the text is converted by dictionary lookup, date parsing or number range check, and a
 * success or error record is returned. putFieldMatchResultToPojo writes matched, changed records
 * back to an object, and the remaining getters read the LaFieldName annotation for display name,
 * show text, show id and editability.
 */
package com.project.zz_applibrary.util;

import com.google.gson.Gson;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pi.fieldSet.LaReflexUtil;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDate;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaDict;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaFieldName;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaMerge;
import com.project.zz_applibrary.pi.fieldSet.annotation.LaNum;
import com.project.zz_applibrary.pi.fieldSet.enumBase.LaEdit;
import com.project.zz_applibrary.pojo.field.LaFieldMatchDate;
import com.project.zz_applibrary.pojo.field.LaFieldMatchDateType;
import com.project.zz_applibrary.pojo.field.LaFieldMatchDict;
import com.project.zz_applibrary.pojo.field.LaFieldMatchMerge;
import com.project.zz_applibrary.pojo.field.LaFieldMatchText;
import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_baselibrary.common.callback.LbToCb;
import com.project.zz_baselibrary.common.util.LbMathUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFormatUtil;

import lib.log.core.AppRoot;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 实体操作
 */
public class LaBeanUtil {

    //#region | -------------------------------------------------------------------------------------------------------------- | < Other >

    /**
     * 获取对应类对象整体字段列表
     *
     * @param instanceNew 新对象
     * @param instanceOld 旧对象
     */
    public static final <T> List<LaFieldMatch> getFieldDiffListAll(T instanceNew, T instanceOld){
        // Every return path hands back this list, so callers get an empty list rather than null
        // when an object is missing or the class has no fields.
        List<LaFieldMatch> result = new ArrayList<>();
        if (null == instanceNew || null == instanceOld){
            return result;
        }

        // Fields come from the new object's runtime class only; reading them from the old object
        // relies on it holding the same fields, and a failed read is caught in getFieldValue,
        // logged and turned into null.
        List<Field> fieldArr = LaReflexUtil.getClazzFieldList(instanceNew.getClass());
        if (null == fieldArr || fieldArr.isEmpty()){
            return result;
        }

        for (Field field : fieldArr) {
            if (null == field){
                continue;
            }

            // Fields without a LaFieldName name, or whose compared values are equal, come back
            // null and are skipped, so the list keeps only changed, named fields in the order
            // LaReflexUtil returns them.
            LaFieldMatch pojo = getFieldDiffPojo(instanceNew, instanceOld, field);
            if (null == pojo){
                continue;
            }

            result.add(pojo);
        }

        return result;
    }

    /**
     * 获取对应类对象指定时字段列表
     *
     * @param instanceNew 新对象
     * @param instanceOld 旧对象
     * @param definedSet 指定字段集合
     */
    public static final <T> List<LaFieldMatch> getFieldDiffListDefine(T instanceNew, T instanceOld, LinkedHashSet<String> definedSet){
        // definedSet holds Java field names, not LaFieldName display names; the result follows its
        // insertion order.
        List<LaFieldMatch> result = new ArrayList<>();
        if (null == instanceNew || null == instanceOld
                || null == definedSet || definedSet.isEmpty()){
            return result;
        }

        for (String fieldNameCode : definedSet) {
            if (LbStrUtil.isBlank(fieldNameCode)){
                continue;
            }

            // Names that match no field on the new object's class resolve to null in the String
            // overload and are dropped without any error.
            LaFieldMatch pojo = getFieldDiffPojo(instanceNew, instanceOld, fieldNameCode);
            if (null == pojo){
                continue;
            }

            result.add(pojo);
        }

        return result;
    }

    /**
     * 获取指定对象的指定类对象指定字段信息
     *
     * @param instanceNew 新对象
     * @param instanceOld 旧对象
     * @param fieldNameCode 指定字段
     */
    private static final <T> LaFieldMatch getFieldDiffPojo(T instanceNew, T instanceOld, String fieldNameCode){
        if (null == instanceNew || null == instanceOld
                || LbStrUtil.isBlank(fieldNameCode)){
            return null;
        }

        // The lookup uses the Java field name on the new object's class; setAccessible lets
        // private fields be read through Field.get.
        Field field = LaReflexUtil.getClazzField(instanceNew.getClass(), fieldNameCode);
        if (null == field){
            return null;
        }

        field.setAccessible(true);
        return getFieldDiffPojo(instanceNew, instanceOld, field);
    }

    /**
     * 获取对应对象指定字段值对比实体
     *
     * @param instanceNew 新对象
     * @param instanceOld 旧对象
     * @param field 指定字段
     */
    private static final <T> LaFieldMatch getFieldDiffPojo(T instanceNew, T instanceOld, Field field){
        if (null == instanceNew || null == instanceOld
                || null == field || LbStrUtil.isBlank(field.getName())){
            return null;
        }

        field.setAccessible(true);
        // A field is reported only when it has a non-blank LaFieldName name; unannotated fields
        // return null here. The tip is the annotation's showStr, fetched again by Java name
        // through getFieldShow.
        String fieldName = getFieldName(field);
        String fieldTip = LbStrUtil.toValidStr(getFieldShow(instanceNew, field.getName()));
        if (LbStrUtil.isBlank(fieldName)){
            return null;
        }

        LaFieldMatch result = null;
        // Precedence matters: a field carrying LaMerge is handled as a merge only when both its
        // fieldArray and markArray are non-empty; otherwise it falls through to the dictionary,
        // date, number and text branches in that order, and at most one record type is built.
        LaMerge matchMerge = field.getAnnotation(LaMerge.class);
        if (null != matchMerge
                && (null != matchMerge.fieldArray() && matchMerge.fieldArray().length > 0)
                && (null != matchMerge.markArray() && matchMerge.markArray().length > 0)){
            //结果实体
            LaFieldMatchMerge resultMatchMerge = new LaFieldMatchMerge(field.getName(), fieldName, matchMerge.fieldArray(),
                    matchMerge.markArray(), matchMerge.typeArray(), fieldTip);
            // The merge record yields the set of member field names; an empty set leaves nothing
            // to compare, so the field is dropped.
            Set<String> fieldStrSet = resultMatchMerge.getFieldStrSet();
            if (fieldStrSet.isEmpty()){
                return null;
            }
            for (String str : fieldStrSet) {
                if (LbStrUtil.isBlank(str)){
                    continue;
                }

                // Each member is read by name from both objects; the new object's value is stored
                // through changeFieldValueBefore and the old object's through
                // changeFieldValueAfter, the same pairing every branch below uses. A member name
                // with no matching field reads as an empty string.
                resultMatchMerge.changeFieldValueBefore(str, LbStrUtil.toValidStr(getFieldValue(instanceNew, str)));
                resultMatchMerge.changeFieldValueAfter(str, LbStrUtil.toValidStr(getFieldValue(instanceOld, str)));
            }
            // isValueDiff on the merge record decides whether the field is reported; matchSuc is
            // given an empty source because a diff has no incoming text.
            if (!resultMatchMerge.isValueDiff()){
                return null;
            }
            resultMatchMerge.matchSuc("");

            result = resultMatchMerge;
        }else {
            LaDict matchDict = field.getAnnotation(LaDict.class);
            if (null != matchDict && LbStrUtil.isNotBlank(matchDict.dictCode())){
                // Dictionary fields compare the raw stored values as held on each object, so the
                // diff path performs no dictionary lookup.
                String fieldValueNew = LbStrUtil.toValidStr(getFieldValue(instanceNew, field));
                String fieldValueOld = LbStrUtil.toValidStr(getFieldValue(instanceOld, field));
                if (fieldValueNew.equals(fieldValueOld)){
                    return null;
                }

                LaFieldMatchDict resultMatchDict = new LaFieldMatchDict(field.getName(), fieldName,
                        LbStrUtil.toValidStr(matchDict.dictCode()), matchDict.useName(), fieldTip);
                resultMatchDict.changeFieldValueBefore(fieldValueNew);
                resultMatchDict.changeFieldValueAfter(fieldValueOld);
                resultMatchDict.matchSuc("");

                result = resultMatchDict;
            }else {
                LaDate matchDate = field.getAnnotation(LaDate.class);
                // With formatTypeField set, a companion field holds a value that
                // AL_AppUtil.getDateFormatType turns into a date format. Both dates are first
                // normalised with formatValue, then each is reformatted with the format derived
                // from its own type value, and only those results are compared, so differences the
                // derived format does not show count as unchanged.
                if (null != matchDate && LbStrUtil.isNotBlank(matchDate.formatTypeField())){
                    String fieldValueNew = LbDateUtil.formatDate(getFieldValue(instanceNew, field), LbStrUtil.toValidStr(matchDate.formatValue()));
                    String fieldValueOld = LbDateUtil.formatDate(getFieldValue(instanceOld, field), LbStrUtil.toValidStr(matchDate.formatValue()));
                    String fieldValueTypeNew = LbStrUtil.toValidStr(getFieldValue(instanceNew, matchDate.formatTypeField()));
                    String fieldValueTypeOld = LbStrUtil.toValidStr(getFieldValue(instanceOld, matchDate.formatTypeField()));
                    if (LbDateUtil.formatDate(fieldValueNew, AL_AppUtil.getDateFormatType(fieldValueTypeNew))
                            .equals(LbDateUtil.formatDate(fieldValueOld, AL_AppUtil.getDateFormatType(fieldValueTypeOld)))){
                        return null;
                    }

                    LaFieldMatchDateType resultMatchDateType = new LaFieldMatchDateType(field.getName(), fieldName,
                            LbStrUtil.toValidStr(matchDate.formatValue()), LbStrUtil.toValidStr(matchDate.formatTypeField()), fieldTip);
                    // The record keeps both the normalised date text and its type value for each
                    // side.
                    resultMatchDateType.changeFieldValueBefore(fieldValueNew, fieldValueTypeNew);
                    resultMatchDateType.changeFieldValueAfter(fieldValueOld, fieldValueTypeOld);
                    resultMatchDateType.matchSuc("");

                    result = resultMatchDateType;
                }else if (null != matchDate){
                    // Without a type field, both values are normalised with formatValue and then
                    // compared in formatShow form; when formatShow omits the time, two values
                    // differing only in time produce no record.
                    String fieldValueNew = LbDateUtil.formatDate(getFieldValue(instanceNew, field), LbStrUtil.toValidStr(matchDate.formatValue()));
                    String fieldValueOld = LbDateUtil.formatDate(getFieldValue(instanceOld, field), LbStrUtil.toValidStr(matchDate.formatValue()));
                    if (LbDateUtil.formatDate(fieldValueNew, LbStrUtil.toValidStr(matchDate.formatShow()))
                            .equals(LbDateUtil.formatDate(fieldValueOld, LbStrUtil.toValidStr(matchDate.formatShow())))){
                        return null;
                    }

                    LaFieldMatchDate resultMatchDate = new LaFieldMatchDate(field.getName(), fieldName,
                            LbStrUtil.toValidStr(matchDate.formatValue()), LbStrUtil.toValidStr(matchDate.formatShow()), fieldTip);
                    resultMatchDate.changeFieldValueBefore(fieldValueNew);
                    resultMatchDate.changeFieldValueAfter(fieldValueOld);
                    resultMatchDate.matchSuc("");

                    result = resultMatchDate;
                }else {
                    LaNum matchNum = field.getAnnotation(LaNum.class);
                    if (null != matchNum){
                        // Numbers are compared after formatting with the LaNum format, so values
                        // that format to the same text count as equal.
                        String fieldValueNew = LbFormatUtil.toNumStr(getFieldValue(instanceNew, field), LbStrUtil.toValidStr(matchNum.format()));
                        String fieldValueOld = LbFormatUtil.toNumStr(getFieldValue(instanceOld, field), LbStrUtil.toValidStr(matchNum.format()));
                        if (fieldValueNew.equals(fieldValueOld)){
                            return null;
                        }

                        LaFieldMatchText resultMatchText = new LaFieldMatchText(field.getName(), fieldName, fieldTip);
                        resultMatchText.changeFieldValueBefore(fieldValueNew);
                        // The old value was already formatted with this pattern above and is
                        // passed through toNumStr once more before being stored.
                        resultMatchText.changeFieldValueAfter(LbFormatUtil.toNumStr(fieldValueOld, matchNum.format()));
                        resultMatchText.matchSuc("");

                        result = resultMatchText;
                    }else {

                        // Plain fields compare string forms directly: String values as they are,
                        // other types as Gson JSON, with null read as an empty string.
                        String fieldValueNew = LbStrUtil.toValidStr(getFieldValue(instanceNew, field));
                        String fieldValueOld = LbStrUtil.toValidStr(getFieldValue(instanceOld, field));

                        if (fieldValueNew.equals(fieldValueOld)){
                            return null;
                        }

                        LaFieldMatchText resultMatchText = new LaFieldMatchText(field.getName(), fieldName, fieldTip);
                        resultMatchText.changeFieldValueBefore(fieldValueNew);
                        // Only the old object's value goes through toStrWithoutUnit; the new
                        // object's value is stored as read.
                        resultMatchText.changeFieldValueAfter(LbFormatUtil.toStrWithoutUnit(fieldValueOld));
                        resultMatchText.matchSuc("");

                        result = resultMatchText;
                    }
                }
            }
        }

        // null here means the field was unnamed, unchanged or had an empty merge set.
        return result;

    }

    /**
     * 获取对应对象整体字段匹配列表
     *
     * @param instance 指定对象
     * @param valueMap 匹配数据Map(Key->字段Name,Value->字段值)
     */
    public static final <T> List<LaFieldMatch> getFieldMatchListAll(T instance, Map<String, String> valueMap){
        // Returns an empty list, never null, when the instance or valueMap is missing or empty.
        List<LaFieldMatch> result = new ArrayList<>();
        if (null == instance){
            return result;
        }

        if (null == valueMap || valueMap.isEmpty()){
            return result;
        }

        // Every field of the instance's class is offered to valueMap; fields whose display name
        // has no non-blank entry yield null and are skipped, so the result covers only the names
        // present in the map.
        List<Field> fieldArr = LaReflexUtil.getClazzFieldList(instance.getClass());
        if (null == fieldArr || fieldArr.isEmpty()){
            return result;
        }

        for (Field field : fieldArr) {
            if (null == field){
                continue;
            }

            LaFieldMatch pojo = getFieldMatchPojo(instance, field, valueMap);
            if (null == pojo){
                continue;
            }

            result.add(pojo);
        }

        return result;
    }

    /**
     * 获取对应对象指定字段匹配列表
     *
     * @param instance 指定对象
     * @param definedSet 指定字段集合
     * @param valueMap 匹配数据Map(Key->字段Name,Value->字段值)
     */
    public static final <T> List<LaFieldMatch> getFieldMatchListDefine(T instance, LinkedHashSet<String> definedSet, Map<String, String> valueMap){
        List<LaFieldMatch> result = new ArrayList<>();

        if (null == instance){
            return result;
        }

        if (null == definedSet || definedSet.isEmpty()
                || null == valueMap || valueMap.isEmpty()){
            return result;
        }

        // definedSet is keyed by Java field name while valueMap is keyed by LaFieldName name; the
        // String overload bridges the two by resolving the field first.
        for (String fieldNameCode : definedSet) {
            if (LbStrUtil.isBlank(fieldNameCode)){
                continue;
            }

            LaFieldMatch pojo = getFieldMatchPojo(instance, fieldNameCode, valueMap);
            if (null == pojo){
                continue;
            }

            result.add(pojo);
        }

        return result;
    }

    /**
     * 获取对应对象指定字段匹配结果
     *
     * @param instance 指定对象
     * @param valueMap 匹配数据Map(Key->字段Name,Value->字段值)
     */
    public static final <T> LaFieldMatch getFieldMatchPojo(T instance, String fieldNameCode, Map<String, String> valueMap){
        if (null == instance
                || LbStrUtil.isBlank(fieldNameCode)){
            return null;
        }

        // Public entry for one field: resolves the Java field name on the instance's class and
        // returns null for unknown names.
        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return null;
        }

        field.setAccessible(true);
        return getFieldMatchPojo(instance, field, valueMap);
    }

    /**
     * 获取对应对象指定字段匹配结果
     *
     * @param instance 指定对象
     * @param valueMap 匹配数据Map(Key->字段Name,Value->字段值)
     */
    private static final <T> LaFieldMatch getFieldMatchPojo(T instance, Field field, Map<String, String> valueMap){
        if (null == instance || null == valueMap || null == field
                || LbStrUtil.isBlank(field.getName())){
            return null;
        }
        field.setAccessible(true);
        // This variable holds the LaFieldName display name, not the Java field name; it is the key
        // into valueMap and the name passed to every record constructor.
        String fieldNameCode = getFieldName(field);
        if (LbStrUtil.isBlank(fieldNameCode)){
            return null;
        }
        // An absent key and a blank value both return null, so an empty cell leaves the field out
        // rather than producing a record that clears it.
        if (!valueMap.containsKey(fieldNameCode)){
            return null;
        }
        String fieldValueMap = LbStrUtil.toValidStr(valueMap.get(fieldNameCode));
        if (LbStrUtil.isBlank(fieldValueMap)){
            return null;
        }
        String fieldTip = LbStrUtil.toValidStr(getFieldShow(instance, field.getName()));
        // fieldValue starts as the instance's current value (null when unset) and becomes the
        // before side; the dictionary and date branches then reuse it for the converted new value.
        String fieldValue = getFieldValue(instance, field);

        /*-> 匹配结构实体 */
        LaFieldMatch result = null;
        // Same annotation precedence as the diff path, but here records that fail conversion are
        // returned with an error instead of being dropped.
        LaMerge fieldMatchMerge = field.getAnnotation(LaMerge.class);
        if (null != fieldMatchMerge
                && (null != fieldMatchMerge.fieldArray() && fieldMatchMerge.fieldArray().length > 0)
                && (null != fieldMatchMerge.markArray() && fieldMatchMerge.markArray().length > 0)){
            //结果实体
            LaFieldMatchMerge resultMatchMerge = new LaFieldMatchMerge(field.getName(), fieldNameCode, fieldMatchMerge.fieldArray(),
                    fieldMatchMerge.markArray(), fieldMatchMerge.typeArray(), fieldTip);
            Set<String> fieldStrSet = resultMatchMerge.getFieldStrSet();
            if (fieldStrSet.isEmpty()){
                return null;
            }
            for (String str : fieldStrSet) {
                if (LbStrUtil.isBlank(str)){
                    continue;
                }
                // Only the before side is filled from the instance; the after side comes from
                // getMatchValueMap applied to the incoming text.
                resultMatchMerge.changeFieldValueBefore(str, LbStrUtil.toValidStr(getFieldValue(instance, str)));
            }
            Map<String, String> matchMapTemp = resultMatchMerge.getMatchValueMap(fieldValueMap);
            // An empty map records the error 信息未匹配 with the source text; the record is still
            // returned and added to the lists, so callers see the failure.
            if (null == matchMapTemp || matchMapTemp.isEmpty()){
                resultMatchMerge.matchErr(fieldValueMap, "信息未匹配");
                result = resultMatchMerge;
            }else {
                for (String str : matchMapTemp.keySet()) {
                    if (LbStrUtil.isBlank(str)){
                        continue;
                    }
                    // Each key returned by getMatchValueMap gets its value as that member's after
                    // side; blank keys are ignored.
                    resultMatchMerge.changeFieldValueAfter(str,
                            LbStrUtil.toValidStr(matchMapTemp.get(str)));
                }
                resultMatchMerge.matchSuc(fieldValueMap);
                result = resultMatchMerge;
            }
        }else {
            LaDict fieldMatchDict = field.getAnnotation(LaDict.class);
            if (null != fieldMatchDict && LbStrUtil.isNotBlank(fieldMatchDict.dictCode())){
                LaFieldMatchDict resultMatchDict = new LaFieldMatchDict(field.getName(), fieldNameCode,
                        fieldMatchDict.dictCode(), fieldMatchDict.useName(), fieldTip);
                resultMatchDict.changeFieldValueBefore(fieldValue);
                AL_DictDataPojo dictDataPojo = null;
                String targetId = "";
                // For a hierarchical dictionary, the parent field's value is read from the
                // instance as it currently stands, not from valueMap, so it must already be set on
                // the object; a blank parent ends with the error 关联父级未赋值.
                if (LbStrUtil.isNotBlank(fieldMatchDict.dictParentField())){
                    String parentStr = LaReflexUtil.getPropertyStr(instance, fieldMatchDict.dictParentField());
                    if (LbStrUtil.isBlank(parentStr)){
                        resultMatchDict.matchErr(fieldValueMap, "关联父级未赋值");
                        return resultMatchDict;
                    }
                    // The parent entry is looked up in the same dictCode, by name when
                    // dictParentUseName is true and by key otherwise; no entry or no id gives the
                    // error 关联父级未匹配.
                    AL_DictDataPojo dictDataPojoParent = fieldMatchDict.dictParentUseName()
                            ? AL_DictDataUtil.getInstance().getDictPojoByName(fieldMatchDict.dictCode(), parentStr)
                            : AL_DictDataUtil.getInstance().getDictPojoByKey(fieldMatchDict.dictCode(), parentStr);
                    if (null == dictDataPojoParent || null == dictDataPojoParent.getId()){
                        resultMatchDict.matchErr(fieldValueMap, "关联父级未匹配");
                        return resultMatchDict;

                    }
                    // The parent id becomes the decimal string that narrows the child lookup, e.g.
                    // id 12 gives "12"; without a parent field targetId stays empty.
                    targetId = "" + dictDataPojoParent.getId().longValue();
                }
                // The incoming text is always matched against entry names; useName only chooses
                // whether the stored value is the entry's dictValue or its dictKey.
                dictDataPojo = AL_DictDataUtil.getInstance().getDictPojoByNameAndParentId(fieldMatchDict.dictCode(), fieldValueMap, targetId);
                fieldValue = "";
                if (null != dictDataPojo){
                    fieldValue = fieldMatchDict.useName()
                            ? LbStrUtil.toValidStr(dictDataPojo.getDictValue())
                            : "" + dictDataPojo.getDictKey();
                }
                // A missing entry, or one whose chosen value is blank, ends with the error 数据字典未匹配
                // and is returned at once.
                if(LbStrUtil.isBlank(fieldValue) && LbStrUtil.isNotBlank(fieldValueMap)){
                    resultMatchDict.matchErr(fieldValueMap, "数据字典未匹配");
                    return resultMatchDict;
                }

                resultMatchDict.changeFieldValueAfter(fieldValue);
                resultMatchDict.matchSuc(fieldValueMap);

                result = resultMatchDict;

            }else {
                LaDate fieldMatchDate = field.getAnnotation(LaDate.class);
                if (null != fieldMatchDate
                        && LbStrUtil.isNotBlank(fieldMatchDate.formatTypeField())){
                    LaFieldMatchDateType resultMatchDateType = new LaFieldMatchDateType(field.getName(), fieldNameCode,
                            LbStrUtil.toValidStr(fieldMatchDate.formatValue()),
                            LbStrUtil.toValidStr(fieldMatchDate.formatTypeField()), fieldTip);
                    // The before side pairs the current date with the type field's current value,
                    // read from the instance by LaReflexUtil.
                    resultMatchDateType.changeFieldValueBefore(fieldValue, LaReflexUtil.getPropertyStr(instance, fieldMatchDate.formatTypeField()));

                    // The new type is inferred from the incoming text itself; the text is
                    // normalised to formatValue only when LbDateUtil.isDate accepts it, otherwise
                    // fieldValue stays empty.
                    String typeTemp = AL_AppUtil.getDateFormatType(fieldValueMap);
                    fieldValue = "";
                    if (LbDateUtil.isDate(fieldValueMap)){
                        fieldValue = LbDateUtil.formatDate(fieldValueMap, LbStrUtil.toValidStr(fieldMatchDate.formatValue()));
                    }
                    // Either a missing inferred type or an unparsable date ends with the error
                    // 日期格式未匹配 for non-blank input.
                    if(LbStrUtil.isBlank(typeTemp) || LbStrUtil.isBlank(fieldValue)){
                        if (LbStrUtil.isNotBlank(fieldValueMap)){
                            resultMatchDateType.matchErr(fieldValueMap, "日期格式未匹配");
                            return resultMatchDateType;
                        }
                    }
                    // The after side stores the normalised date together with the inferred type,
                    // so both can be applied as a pair.
                    resultMatchDateType.changeFieldValueAfter(fieldValue, typeTemp);
                    resultMatchDateType.matchSuc(fieldValueMap);
                    result = resultMatchDateType;

                }else if (null != fieldMatchDate){
                    LaFieldMatchDate resultMatchDate = new LaFieldMatchDate(field.getName(), fieldNameCode,
                            LbStrUtil.toValidStr(fieldMatchDate.formatValue()), LbStrUtil.toValidStr(fieldMatchDate.formatShow()),
                            fieldTip);
                    resultMatchDate.changeFieldValueBefore(fieldValue);

                    // Same isDate check and formatValue normalisation as the typed branch;
                    // formatShow is only carried on the record for display.
                    fieldValue = "";
                    if (LbDateUtil.isDate(fieldValueMap)){
                        fieldValue = LbDateUtil.formatDate(fieldValueMap, LbStrUtil.toValidStr(fieldMatchDate.formatValue()));
                    }
                    if(LbStrUtil.isBlank(fieldValue) && LbStrUtil.isNotBlank(fieldValueMap)){
                        resultMatchDate.matchErr(fieldValueMap, "日期格式未匹配");
                        return resultMatchDate;
                    }

                    resultMatchDate.changeFieldValueAfter(fieldValue);
                    resultMatchDate.matchSuc(fieldValueMap);
                    result = resultMatchDate;

                }else {
                    LaNum fieldMatchNum = field.getAnnotation(LaNum.class);
                    if (null != fieldMatchNum){
                        // The before side keeps the raw current value, unformatted.
                        LaFieldMatchText resultMatchText = new LaFieldMatchText(field.getName(), fieldNameCode, fieldTip);
                        resultMatchText.changeFieldValueBefore(fieldValue);
                        // NaN is the fallback when no number can be extracted, so any non-blank
                        // input that yields NaN is reported as non-numeric before the range
                        // check runs.
                        double numValue = LbStrUtil.extractNumFromStr(fieldValueMap, Double.NaN);
                        if (Double.isNaN(numValue)
                                && LbStrUtil.isNotBlank(fieldValueMap)){
                            resultMatchText.matchErr(fieldValueMap, "非数字型数据");
                            return resultMatchText;
                        }
                        // Float.MIN_VALUE is the smallest positive float, so when min equals it,
                        // it is treated as no lower bound and replaced by -Float.MAX_VALUE before
                        // the range test. In the message that marker shows as -∞ and a max equal
                        // to Float.MAX_VALUE as +∞; other bounds appear as their LaNum-formatted
                        // text, e.g. bounds 0 and 100 inside 超出范围[...].
                        if (!LbMathUtil.inRange(fieldMatchNum.min() == Float.MIN_VALUE ? -Float.MAX_VALUE : fieldMatchNum.min(),
                                fieldMatchNum.max(), numValue)
                                && LbStrUtil.isNotBlank(fieldValueMap)){
                            resultMatchText.matchErr(fieldValueMap, String.format("超出范围[%s,%s]",
                                    fieldMatchNum.min() == Float.MIN_VALUE ? "-∞" : LbFormatUtil.toNumStr(fieldMatchNum.min(), fieldMatchNum.format()),
                                    fieldMatchNum.max() == Float.MAX_VALUE ? "+∞" : LbFormatUtil.toNumStr(fieldMatchNum.max(), fieldMatchNum.format())));
                            return resultMatchText;
                        }
                        // The stored after value is the extracted number reformatted with the
                        // LaNum format, not the raw incoming text.
                        resultMatchText.changeFieldValueAfter(LbFormatUtil.toNumStr(numValue, fieldMatchNum.format()));
                        resultMatchText.matchSuc(fieldValueMap);
                        result = resultMatchText;

                    }else {
                        LaFieldMatchText resultMatchText = new LaFieldMatchText(field.getName(), fieldNameCode, fieldTip);
                        resultMatchText.changeFieldValueBefore(fieldValue);
                        // Plain text is stored after toStrWithoutUnit, with no further validation,
                        // so this branch always succeeds.
                        resultMatchText.changeFieldValueAfter(LbFormatUtil.toStrWithoutUnit(fieldValueMap));
                        resultMatchText.matchSuc(fieldValueMap);
                        result = resultMatchText;
                    }
                }
            }
        }
        // Non-null for every named field with a non-blank map value; the record's matched or error
        // state tells callers which it is.
        return result;
    }

    //#endregion | ----------------------------------------------------------------------------------------------------------- | </ Other >

    //#region | -------------------------------------------------------------------------------------------------------------- | < Getting And Setting (For Field) >

    /**
     * 获取对应对象指定字段名称
     *
     * @param instance 指定对象
     */
    public static final <T> String getFieldName(T instance, String fieldNameCode){
        // Maps a Java field name to its LaFieldName name; returns an empty string for a null
        // instance, unknown field or missing annotation.
        if (null == instance
                || LbStrUtil.isBlank(fieldNameCode)){
            return "";
        }

        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return "";
        }

        field.setAccessible(true);
        return LbStrUtil.toValidStr(getFieldName(field));
    }

    /**
     * 获取对应类对象整体字段名称列表
     *
     * @param instance 新对象
     */
    public static final <T> LinkedHashSet<String> getFieldNameSetAll(T instance){
        // The LinkedHashSet keeps reflection order and collapses duplicate display names to their
        // first occurrence; unannotated fields are omitted.
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (null == instance){
            return result;
        }

        List<Field> fieldArr = LaReflexUtil.getClazzFieldList(instance.getClass());
        if (null == fieldArr || fieldArr.isEmpty()){
            return result;
        }

        for (Field field : fieldArr) {
            if (null == field){
                continue;
            }

            String name = getFieldName(field);
            if (LbStrUtil.isBlank(name)){
                continue;
            }

            result.add(name);
        }

        return result;
    }

    /**
     * 获取对应类对象指定字段名称列表
     *
     * @param instance 新对象
     * @param definedSet 指定字段集合
     */
    public static final <T> LinkedHashSet<String> getFieldNameSetDefine(T instance, LinkedHashSet<String> definedSet){
        // Converts Java field names from definedSet into display names in the caller's order;
        // unknown or unannotated names are skipped and duplicates collapse.
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (null == instance){
            return result;
        }

        if (null == definedSet || definedSet.isEmpty()){
            return result;
        }

        for (String fieldCode : definedSet) {
            if (LbStrUtil.isBlank(fieldCode)){
                continue;
            }

            String name = getFieldName(instance, fieldCode);
            if (LbStrUtil.isBlank(name)){
                continue;
            }

            result.add(name);
        }

        return result;
    }

    /**
     * 获取对应对象指定字段的名称
     *
     * @param field [Field]指定字段
     */
    public static final String getFieldName(Field field){
        // Returns null, not an empty string, for a null field or missing annotation; the instance
        // overloads wrap this with toValidStr. Failures reading the annotation are logged and give
        // null.
        if (null == field){
            return null;
        }
        try {
            field.setAccessible(true);
            LaFieldName target = field.getAnnotation(LaFieldName.class);
            if (null == target){
                return null;
            }
            return LbStrUtil.toValidStr(target.name());
        }catch (Exception ex){
            AppRoot.logError("Base：LaBeanUtil：获取对应对象指定字段名称,异常...", ex);
        }

        return null;
    }

    /**
     * 获取对应对象指定字段的名称的Show字符串
     *
     * @param instance 指定对象
     */
    public static final <T> String getFieldShow(T instance, String fieldNameCode){
        // Resolves the Java field name and returns the annotation's showStr, or an empty string
        // when anything is missing.
        if (null == instance || LbStrUtil.isBlank(fieldNameCode)){
            return "";
        }

        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return "";
        }

        field.setAccessible(true);
        return LbStrUtil.toValidStr(getFieldShow(field));
    }

    /**
     * 获取对应对象指定字段的名称的Show字符串
     *
     * @param field [Field]指定字段
     */
    public static final String getFieldShow(Field field){
        // Same null rules as getFieldName(Field), but reads showStr instead of name.
        if (null == field){
            return null;
        }
        try {
            field.setAccessible(true);
            LaFieldName target = field.getAnnotation(LaFieldName.class);
            if (null == target){
                return null;
            }
            return LbStrUtil.toValidStr(target.showStr());
        }catch (Exception ex){
            AppRoot.logError("Base：LaBeanUtil：获取对应对象指定字段名称,异常...", ex);
        }

        return null;
    }

    /**
     * 获取对应对象指定字段的显示ID
     *
     * @param instance 指定对象
     */
    public static final <T> String getFieldShowId(T instance, String fieldNameCode){
        // Resolves the Java field name and returns the annotation's showId, or an empty string
        // when anything is missing.
        if (null == instance || LbStrUtil.isBlank(fieldNameCode)){
            return "";
        }

        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return "";
        }

        field.setAccessible(true);
        return LbStrUtil.toValidStr(getFieldShowId(field));
    }

    /**
     * 获取对应对象指定字段的显示ID
     *
     * @param field [Field]指定字段
     */
    public static final String getFieldShowId(Field field){
        // Same null rules as getFieldName(Field), but reads showId.
        if (null == field){
            return null;
        }
        try {
            field.setAccessible(true);
            LaFieldName target = field.getAnnotation(LaFieldName.class);
            if (null == target){
                return null;
            }
            return LbStrUtil.toValidStr(target.showId());
        }catch (Exception ex){
            AppRoot.logError("Base：LaBeanUtil：获取对应对象指定字段显示ID,异常...", ex);
        }

        return null;
    }

    /**
     * 获取对应对象指定字段的编辑性
     *
     * @param instance 指定对象
     */
    public static final <T> LaEdit getFieldEdit(T instance, String fieldNameCode){
        // Returns null for a null instance, blank name or unknown field, which isFieldEdit treats
        // as not editable.
        if (null == instance || LbStrUtil.isBlank(fieldNameCode)){
            return null;
        }

        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return null;
        }

        field.setAccessible(true);
        return getFieldEdit(field);
    }

    /**
     * 获取对应对象指定字段的编辑性
     *
     * @param field [Field]指定字段
     */
    public static final LaEdit getFieldEdit(Field field){
        // null means the field has no LaFieldName annotation or the read failed; otherwise the
        // annotation's edit value is returned unchanged.
        if (null == field){
            return null;
        }
        try {
            field.setAccessible(true);
            LaFieldName target = field.getAnnotation(LaFieldName.class);
            if (null == target){
                return null;
            }
            return target.edit();
        }catch (Exception ex){
            AppRoot.logError("Base：LaBeanUtil：获取对应对象指定字段编辑性,异常...", ex);
        }

        return null;
    }

    /**
     * 获取对应对象指定字段的值
     *
     * @param instance 指定对象
     */
    public static final <T> String getFieldValue(T instance, String fieldNameCode){
        // Resolves the Java field name; unknown fields and null values both come back as an empty
        // string.
        if (null == instance || LbStrUtil.isBlank(fieldNameCode)){
            return "";
        }

        Field field = LaReflexUtil.getClazzField(instance.getClass(), fieldNameCode);
        if (null == field){
            return "";
        }

        field.setAccessible(true);
        return LbStrUtil.toValidStr(getFieldValue(instance, field));
    }

    /**
     * 获取对应对象指定字段的值
     *
     * @param instance [T]指定对象
     * @param field [Field]指定字段
     */
    private static final <T> String getFieldValue(T instance, Field field){
        // String values are returned as they are because Gson would wrap them in quotes; other
        // values are serialised with a new Gson per call, e.g. an Integer 5 gives "5" and a
        // Boolean gives "true". A null field value returns null.
        if (null == field || null == instance){
            return null;
        }
        try {
            field.setAccessible(true);
            Object target = field.get(instance);
            if (null == target){
                return null;
            }
            if (target instanceof String){
                return (String) target;
            }else {
                return new Gson().toJson(target);
            }
        }catch (Exception ex){
            // Any reflection or serialisation failure is logged and reported as null, which the
            // callers turn into an empty string.
            AppRoot.logError("Base：LaBeanUtil：获取对应对象指定字段值,异常...", ex);
        }

        return null;
    }

    //#endregion | ----------------------------------------------------------------------------------------------------------- | </ Getting And Setting (For Field) >

    //#region | -------------------------------------------------------------------------------------------------------------- | < Getting And Setting (Other) >

    /**
     * 使用指定匹配结果对指定目标对象信息进行装填
     *
     * @param instance 指定目标对象
     * @param list 指定匹配结果
     */
    public static final <K> boolean putFieldMatchResultToPojo(K instance, List<? extends LaFieldMatch> list){
        // Returns false for a null target or an empty list; otherwise true only when at least one
        // record was applied.
        if (null == instance || null == list || list.isEmpty()){
            return false;
        }

        boolean result = false;

        for (LaFieldMatch fieldMatchTemp : list) {
            if (null == fieldMatchTemp
                    || LbStrUtil.isBlank(fieldMatchTemp.getFieldCode())){
                continue;
            }
            // Records that failed to match and records whose values did not change are skipped, so
            // only successful, changed results reach applyResult.
            if (!fieldMatchTemp.isHasMatched()){
                continue;
            }
            if (!fieldMatchTemp.isValueDiff()){
                continue;
            }
            if (fieldMatchTemp.applyResult(instance)){
                result = true;
            }
        }

        return result;
    }

    /**
     * 指定字段的编辑性
     *
     * @param field [Field]指定字段
     * @param editDefineCb 自定义字段编辑性
     */
    public static final boolean isFieldEdit(Field field, LbToCb<String, Boolean> editDefineCb){
        // A null field or one with a blank name is never editable.
        if (null == field || LbStrUtil.isBlank(field.getName())){
            return false;
        }
        // Fields without a LaFieldName annotation have no edit setting and are reported as not
        // editable.
        LaEdit fieldEditType = getFieldEdit(field);
        if (null == fieldEditType){
            return false;
        }
        if (fieldEditType == LaEdit.FALSE){
            return false;
        }else if (fieldEditType == LaEdit.TRUE){
            return true;
        }else if (fieldEditType == LaEdit.DEFINE){
            // DEFINE defers to the callback with the Java field name; a missing callback or a null
            // or false answer counts as not editable.
            if (null == editDefineCb){
                return false;
            }

            Boolean targetFeedback = editDefineCb.to(field.getName());
            if (null == targetFeedback || !targetFeedback){
                return false;
            }else {
                return true;
            }
        }else {
            // Any other LaEdit value falls back to not editable.
            return false;
        }
    }

    //#endregion | ----------------------------------------------------------------------------------------------------------- | </ Getting And Setting (Other) >

}
