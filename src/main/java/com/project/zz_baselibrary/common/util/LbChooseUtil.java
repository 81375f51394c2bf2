/*
 * Static helpers that convert between lists of choosable items, maps of chosen items and delimited
 * id strings. Items are read through `getCode()` and `isChoose()`, and dictionary entries are read
 * through `getDictCode()` and `getDictName()`. The list-returning methods build a new `ArrayList`.
 * They return it empty for null input and skip null elements. Joining ids and testing whether an
 * id is in a joined string is left to `LbStrUtil`. `dictToCho` and `choToDict` wrap dictionary
 * entries into `LbChoosePojo` and unwrap them again.
 */
package com.project.zz_baselibrary.common.util;

import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.itfc.IDictData;
import com.project.zz_baselibrary.common.pojo.LbChoosePojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 选择数据 相关操作({@link IChooseData} 列表、已选Map、逗号分隔的id串)
 */
public class LbChooseUtil {

    /**
     * 全部数据的 id(code) 列表,空数据与空id忽略
     */
    public static final List<String> getAllIdList(Collection<? extends IChooseData> datas) {
        List<String> ids = new ArrayList<>();
        // A null collection gives an empty, mutable list rather than null, so callers can add to
        // it.
        if (datas == null) return ids;
        for (IChooseData data : datas) {
            // Items with a blank code are skipped, so the result can be shorter than `datas`.
            // Duplicate codes are all kept, in iteration order.
            if (data != null && LbStrUtil.isNotBlank(data.getCode())) ids.add(data.getCode());
        }
        return ids;
    }

    /**
     * 全部数据的 id(code) 以","合并
     */
    public static final String getAllIdStr(Collection<? extends IChooseData> datas) {
        return LbStrUtil.mergeChooseCodeAll(datas);
    }

    /**
     * 字符串id 以","合并
     */
    public static final String getAllIdStrByStr(Collection<String> ids) {
        return LbStrUtil.mergeStr(ids);
    }

    /**
     * 字符串id 以split合并后,再追加一项(已存在则不追加)
     */
    public static final String getAllIdStrAppend(Collection<String> ids, String split, String append) {
        // The ids are joined with `split`, and the same `split` is then passed to the append step,
        // so the appended item uses the same separator.
        return LbStrUtil.mergeStrAppend(LbStrUtil.mergeStr(split, ids), split, append);
    }

    /**
     * 已选Map 中数据的 id(code) 列表
     */
    public static final <T extends IChooseData> List<String> getChooseIdList(Map<String, T> chooseMap) {
        // Map keys are ignored. Only the codes of the values are collected, in the map's iteration
        // order.
        return chooseMap == null ? new ArrayList<>() : getAllIdList(chooseMap.values());
    }

    /**
     * 被选中数据的 id(code) 以","合并
     */
    public static final String getChooseIdStr(Collection<? extends IChooseData> datas) {
        return LbStrUtil.mergeChooseCodeChoose(datas);
    }

    /**
     * 被选中数据的 id(code) 以split合并
     */
    public static final String getChooseIdStr(Collection<? extends IChooseData> datas, String split) {
        return LbStrUtil.mergeChooseCodeChoose(split, datas);
    }

    /**
     * 已选Map 中的数据列表
     */
    public static final <T> List<T> getChoosePojoList(Map<String, T> chooseMap) {
        List<T> list = new ArrayList<>();
        if (chooseMap == null) return list;
        for (T item : chooseMap.values()) {
            // Null values are skipped and the keys are unused.
            if (item != null) list.add(item);
        }
        return list;
    }

    /**
     * 列表中 被选中的数据
     */
    public static final <T extends IChooseData> List<T> getChoosePojoList(Collection<T> datas) {
        List<T> list = new ArrayList<>();
        if (datas == null) return list;
        for (T item : datas) {
            // Only non-null items whose `isChoose()` is true are kept, in their original order.
            if (item != null && item.isChoose()) list.add(item);
        }
        return list;
    }

    /**
     * item 是否在","分隔的已选串中
     */
    public static final boolean isItemChoose(String item, String chooseIds) {
        // Defaults the separator to ",".
        return isItemChoose(item, chooseIds, ",");
    }

    /**
     * item 是否在split分隔的已选串中
     */
    public static final boolean isItemChoose(String item, String chooseIds, String split) {
        return LbStrUtil.isInMergeStr(chooseIds, split, item);
    }

    /**
     * 两个字符串是否相同(null 与 "" 视为相同)
     */
    public static final boolean isSame(String one, String two) {
        // Both sides pass through `LbStrUtil.toValidStr` before `String.equals`, so the comparison
        // is case-sensitive.
        return LbStrUtil.toValidStr(one).equals(LbStrUtil.toValidStr(two));
    }

    /**
     * str 是否在","合并的字符串中
     */
    public static final boolean isStrIn(String mergeStr, String str) {
        return LbStrUtil.isInMergeStr(mergeStr, str);
    }

    /**
     * str 是否在集合中
     */
    public static final boolean isStrIn(Collection<String> strs, String str) {
        // A null collection or a null `str` gives false instead of throwing.
        return strs != null && str != null && strs.contains(str);
    }

    /**
     * 列表的前 count 项
     */
    public static final <T> List<T> sub(List<T> list, int count) {
        if (list == null) return new ArrayList<>();
        // `count` is clamped to [0, size]. For example, size 5 with count 8 gives all 5 items, and
        // count -2 gives an empty list. The items are copied into a new list, so the result does
        // not depend on the `subList` view of `list`.
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }

    /**
     * 单个数据 转为列表(null 为空列表)
     */
    public static final <T> List<T> toList(T item) {
        List<T> list = new ArrayList<>();
        if (item != null) list.add(item);
        return list;
    }

    /**
     * 字典数据 转为 选择数据(code/name 取自字典,原数据放在pojo中)
     */
    public static final <T extends IDictData> List<LbChoosePojo<T>> dictToCho(Collection<T> dicts) {
        List<LbChoosePojo<T>> list = new ArrayList<>();
        if (dicts == null) return list;
        for (T dict : dicts) {
            // Null entries are skipped. Each wrapper keeps the original dictionary object as its
            // pojo.
            if (dict != null) list.add(new LbChoosePojo<>(dict.getDictCode(), dict.getDictName(), dict));
        }
        return list;
    }

    /**
     * 选择数据 转回 字典数据
     */
    public static final <T extends IDictData> List<T> choToDict(Collection<LbChoosePojo<T>> chos) {
        List<T> list = new ArrayList<>();
        if (chos == null) return list;
        for (LbChoosePojo<T> cho : chos) {
            // Wrappers with a null pojo are dropped, so the output can be shorter than the input.
            // `dictToCho` followed by `choToDict` returns the same dictionary objects.
            if (cho != null && cho.getPojo() != null) list.add(cho.getPojo());
        }
        return list;
    }
}
