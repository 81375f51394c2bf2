/*
 * Wraps Gson parsing of values whose toString is JSON. Blank input is parsed as an empty array or
 * object instead of failing. The three generic parsers log any parse error with the offending text
 * and return null. initRowItemDynamicValues instead returns a list in every case and maps entries
 * that reference AL_ExtraInputDefault through AL_DynamicUtil.
 */
package com.project.zz_applibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.zz_applibrary.dynamic.AL_DynamicUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import lib.log.core.AppRoot;

import java.util.ArrayList;
import java.util.List;

public class LaJsonUtil {

    /**
     * The TypeToken keeps generic element types, so a list of a pojo type parses into real pojo
     * instances; blank input gives an empty collection, not null.
     */
    public static final <T> T initJsonArrayValues(Object objects, TypeToken<T> typeToken) {
        try {
            Gson gson = new Gson();
            // 空时 为 []
            String rawJson = objects != null && LbStrUtil.isNotBlank(objects.toString()) ? objects.toString() : "[]";
            return gson.fromJson(rawJson, typeToken.getType());
        } catch (Exception e) {
            AppRoot.logError(String.format("JSON字符串解析失败,字符串 = %s", objects != null ? objects.toString() : "null"), e);
        }
        return null;
    }

    public static final <T> T initJsonObjValues(Object objects, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            // 空时 为 {}
            String rawJson = objects != null && BL_StringUtil.isValidString(objects.toString()) ? objects.toString() : "{}";
            return gson.fromJson(rawJson, clazz);
        } catch (Exception e) {
            AppRoot.logError(String.format("JSON字符串解析失败,字符串 = %s", objects != null ? objects.toString() : "null"), e);
        }
        return null;
    }

    /**
     * Blank json or a parse failure gives an empty list, never null.
     */
    public static final List<String> initRowItemDynamicValues(String json) {
        if(!BL_StringUtil.isValidString(json)){
            return new ArrayList<>();
        }
        List<String> rowItemDynamicValues = null;
        // 空时 为 []
        try {
            Gson gson = new Gson();
            String rawJson = BL_StringUtil.isValidString(json) ? json : "[]";
            rowItemDynamicValues = gson.fromJson(rawJson, List.class);
        } catch (Exception e) {
            AppRoot.logError(String.format("JSON字符串解析失败,字符串 = %s", json), e);
        }
        if(rowItemDynamicValues != null && !rowItemDynamicValues.isEmpty()){

            List<String> choosePojoList = new ArrayList<>();
            for (int i = 0; i < rowItemDynamicValues.size(); i++) {
                String tempValue = rowItemDynamicValues.get(i);
                // Entries containing "AL_ExtraInputDefault." are replaced by the value
                // AL_DynamicUtil.getExtraInputDefault resolves. All others, blank ones included,
                // are copied as they are, so the list keeps its order and length.
                if(BL_StringUtil.isValidString(tempValue) && tempValue.contains("AL_ExtraInputDefault.")){
                    // 额外数据  解析
                    String extraDefKey = AL_DynamicUtil.getExtraInputDefault(tempValue);
                    choosePojoList.add(extraDefKey);
                }else{
                    choosePojoList.add(tempValue);
                }
            }
            return choosePojoList;
        }
        return new ArrayList<>();
    }


    /**
     * Works like the TypeToken variant but with a plain Class, so no generic element type is
     * carried; an array class such as String[].class gives typed elements.
     */
    public static final <T> T initJsonArrayValues(Object objects, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            // 空时 为 []
            String rawJson = objects != null && BL_StringUtil.isValidString(objects.toString()) ? objects.toString() : "[]";
            return gson.fromJson(rawJson, clazz);
        } catch (Exception e) {
            AppRoot.logError(String.format("JSON字符串解析失败,字符串 = %s", objects != null ? objects.toString() : "null"), e);
        }
        return null;
    }
}
