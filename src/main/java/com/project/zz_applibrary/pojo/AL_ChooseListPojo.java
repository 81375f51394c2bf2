/*
 * A selectable list entry that pairs a code with a display value, with a selection flag, a
 * multiple-selection flag and an optional attached object of type T. The same value string serves
 * as the name, the picker text and the plain value, so one instance can feed both the picker
 * library and choice lists. Equality and hash use only code and value, so selection state and the
 * attached object never affect lookups in lists or sets. Setters other than setChoose return this
 * for chaining.
 */
package com.project.zz_applibrary.pojo;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.project.zz_baselibrary.common.itfc.IChooseData;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.Objects;

/**
 * 需要单选或者多选的Pojo对象<br>
 * 泛型可传入一个Pojo对象，通过getPojo()获取：<br>
 * AL_ChooseListPojo<Stzt_OperationPojo> chooseListPojo=new AL_ChooseListPojo<>(); <br>
 * 或<br>
 * AL_ChooseListPojo chooseListPojo=new AL_ChooseListPojo();
 */
public class AL_ChooseListPojo<T> implements Serializable, IPickerViewData, IChooseData {
    /**
     * Selection state starts false unless a constructor that takes choose sets it, and it is left
     * out of equals.
     */
    private boolean choose;
    private boolean multiple;
    private String code;
    private String value;
    private T pojo;

    public AL_ChooseListPojo(String code, String value) {
        choose = false;
        multiple = false;
        this.code = code;
        this.value = value;
    }

    /**
     * Leaves multiple at its field default of false and pojo at null.
     */
    public AL_ChooseListPojo(String code, String value, boolean choose) {
        this.code = "";
        this.value = "";
        this.choose = false;
        this.code = code;
        this.value = value;
        this.choose = choose;
    }

    public AL_ChooseListPojo(String code, String value, T pojo) {
        this.code = "";
        this.value = "";
        this.choose = false;
        this.code = code;
        this.value = value;
        this.pojo = pojo;
    }

    public AL_ChooseListPojo(String code, String value, boolean choose, T pojo) {
        this.code = "";
        this.value = "";
        this.choose = false;
        this.code = code;
        this.value = value;
        this.choose = choose;
        this.pojo = pojo;
    }

    public AL_ChooseListPojo() {
        code = "";
        value = "";
        choose = false;
        multiple = false;
    }

    /**
     * 是否可以选择，默认都是true
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * 是否选中
     */
    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * 设置是否选中
     */
    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Objects.equals and Objects.hash need API level 19, hence the KITKAT annotation. Equality
     * ignores choose, multiple and pojo, so ("1","A") chosen equals ("1","A") unchosen.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AL_ChooseListPojo pojo = (AL_ChooseListPojo) o;
        return Objects.equals(code, pojo.code) &&
                Objects.equals(value, pojo.value);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(code, value);
    }

    public AL_ChooseListPojo<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public AL_ChooseListPojo<T> setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return value;
    }

    /**
     * 获取选择器的名称，为了方便使用选择器。实现{@link com.contrarywind.interfaces.IPickerViewData}接口
     */
    @Override
    public String getPickerViewText() {
        return value;
    }

    public String getValue() {
        return value;
    }

    public T getPojo() {
        return pojo;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public AL_ChooseListPojo<T> setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public AL_ChooseListPojo<T> setPojo(T pojo) {
        this.pojo = pojo;
        return this;
    }
}
