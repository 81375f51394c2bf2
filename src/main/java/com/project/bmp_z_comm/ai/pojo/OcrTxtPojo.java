/*
 * Holds one OCR request: the object to fill, a tip text, an optional ordered set of field names
 * that limits matching, and the match results that OcrTxtManager writes back. getKeyStr builds the
 * keyword string from the chosen fields, or from all fields of the bound object when none are
 * chosen. The two collections are recreated if null, and their setters copy contents into the
 * existing collection instead of keeping the caller's reference.
 */
package com.project.bmp_z_comm.ai.pojo;

import com.project.zz_applibrary.pojo.field.itfc.LaFieldMatch;
import com.project.zz_applibrary.util.LaBeanUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * description: OCR 请求封装
 */
public class OcrTxtPojo<T> implements Serializable {
    /**
     * 使用实体类
     */
    private T bindPojo;
    /**
     * 提示标语
     */
    private String tips = "";
    /**
     * 指定字段名称
     */
    private LinkedHashSet<String> fieldStrSet = new LinkedHashSet<>();
    /**
     * 字段匹配结果
     */
    private List<LaFieldMatch> fieldMatchList = new ArrayList<>();


    public OcrTxtPojo(T bindPojo) {
        // Passing a null field set leaves the set empty, which means all fields of the bound
        // object are used.
        this(bindPojo, "", null);
    }

    public OcrTxtPojo(T bindPojo, String tips) {
        this(bindPojo, tips, null);
    }

    public OcrTxtPojo(T bindPojo, String tips, LinkedHashSet<String> fieldStrSet) {
        setBindPojo(bindPojo);
        setTips(tips);
        setFieldStrSet(fieldStrSet);
    }

    // ================================================== getter/setter ==================================================

    public T getBindPojo() {
        return bindPojo;
    }

    /**
     * The list is recreated if it was null, so callers can always add to the returned list.
     */
    public List<LaFieldMatch> getFieldMatchList() {
        if (fieldMatchList == null) {
            fieldMatchList = new ArrayList<>();
        }
        return fieldMatchList;
    }

    public LinkedHashSet<String> getFieldStrSet() {
        if (fieldStrSet == null) {
            fieldStrSet = new LinkedHashSet<>();
        }
        return fieldStrSet;
    }

    /**
     * For example, a set containing only "name" uses getFieldNameSetDefine to build the keyword
     * string from that field; an empty set uses getFieldNameSetAll.
     */
    public String getKeyStr() {
        return LbStrUtil.mergeStr(
                isValidFieldStrSet() ?
                        LaBeanUtil.getFieldNameSetDefine(getBindPojo(), getFieldStrSet()) :
                        LaBeanUtil.getFieldNameSetAll(getBindPojo())
        );
    }

    public String getTips() {
        return tips;
    }

    /**
     * Because getFieldStrSet never returns null, only emptiness decides this result.
     */
    public boolean isValidFieldStrSet() {
        return getFieldStrSet() != null && !getFieldStrSet().isEmpty();
    }

    public void setBindPojo(T bindPojo) {
        this.bindPojo = bindPojo;
    }

    /**
     * Contents are copied, so later changes to the caller's list do not affect this object; null
     * clears the results.
     */
    public void setFieldMatchList(List<LaFieldMatch> fieldMatchList) {
        if (this.fieldMatchList == null) {
            this.fieldMatchList = new ArrayList<>();
        }
        this.fieldMatchList.clear();
        this.fieldMatchList.addAll(fieldMatchList == null ? new ArrayList<>() : fieldMatchList);
    }

    /**
     * The set is copied the same way: null empties it, and insertion order is kept by the
     * LinkedHashSet.
     */
    public void setFieldStrSet(LinkedHashSet<String> fieldStrSet) {
        if (this.fieldStrSet == null) {
            this.fieldStrSet = new LinkedHashSet<>();
        }
        this.fieldStrSet.clear();
        this.fieldStrSet.addAll(fieldStrSet == null ? new LinkedHashSet<>() : fieldStrSet);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
