/*
 * A selectable item that holds a code, a display value, an optional payload of type T, and chosen
 * and enabled flags. It works both as a picker entry and as an IChooseData. Identity is the code
 * plus the value only. The payload and both flags are left out of equals and hashCode, so two
 * items that differ only in selection state compare equal and hash alike.
 */
package com.project.zz_baselibrary.common.pojo;

import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.Objects;

/**
 * {@link IPickerViewData}实现，选择器可设置集合为此类<br>
 */
public class LbChoosePojo<T> implements Serializable, IPickerViewData, IChooseData {
    /**
     * Items start enabled and unchosen, with an empty code and value rather than null, though a
     * constructor can still store null arguments.
     */
    private boolean enabled = true;
    private boolean choose = false;
    private String code = "";
    private String value = "";
    private T pojo;

    public LbChoosePojo() {
    }

    public LbChoosePojo(String code, String value, boolean choose) {
        this.code = code;
        this.value = value;
        this.choose = choose;
    }

    public LbChoosePojo(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public LbChoosePojo(String code, String value, T pojo) {
        this.code = code;
        this.value = value;
        this.pojo = pojo;
    }

    public LbChoosePojo(String code, String value, T pojo, boolean choose) {
        this.code = code;
        this.value = value;
        this.choose = choose;
        this.pojo = pojo;
    }

    @Override
    public String getPickerViewText() {
        // Both the picker text and getName pass the value through LbStrUtil.toValidStr, while
        // getValue returns it unchanged.
        return LbStrUtil.toValidStr(getValue());
    }

    @Override
    public String getCode() {
        return code;
    }

    public LbChoosePojo<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getValue() {
        return value;
    }

    public LbChoosePojo<T> setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public T getPojo() {
        return pojo;
    }

    public LbChoosePojo<T> setPojo(T pojo) {
        this.pojo = pojo;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public LbChoosePojo<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public String getName() {
        return LbStrUtil.toValidStr(getValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this compares getClass, a LbChoosePojoDefine never equals a plain LbChoosePojo
        // with the same code and value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LbChoosePojo<?> that = (LbChoosePojo<?>) o;
        return Objects.equals(getCode(), that.getCode()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, value);
    }
}
