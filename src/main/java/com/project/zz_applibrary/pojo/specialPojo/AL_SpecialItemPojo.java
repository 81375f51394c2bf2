/*
 * Base for form items that are bound to one property of an object. Each item holds its source
 * string, the bound object, the property name and a hint. Subclasses define how the value is read,
 * displayed and written through that binding.
 */
package com.project.zz_applibrary.pojo.specialPojo;

import java.io.Serializable;

public abstract class AL_SpecialItemPojo<T> implements Serializable {
    /**
     * 原始字符串
     **/
    private String originalStr = "";

    /**
     * 对象
     */
    private T bindPojo;

    /**
     * 属性
     */
    private String bindProperty = "";

    /**
     * 提示文字
     **/
    private String hintStr = "";

    public AL_SpecialItemPojo(String originalStr) {
        this.originalStr = originalStr;
        // Sets a default hint. Subclass constructors replace it right after calling `super`.
        setHintStr("请录入");
    }

    public T getBindPojo() {
        return bindPojo;
    }

    public String getBindProperty() {
        return bindProperty;
    }

    /**
     * 取值
     */
    public abstract String getValue();


    public String getHintStr() {
        return hintStr;
    }

    public String getOriginalStr() {
        return originalStr;
    }

    /**
     * 获取展示值
     */
    public abstract String getValueShow();


    /**
     * Without a bound object, the subclasses' `getValue` returns "" and `setValue` writes nothing.
     */
    public void setBindPojo(T bindPojo) {
        this.bindPojo = bindPojo;
    }

    /**
     * A blank property name also disables reading and writing in the subclasses.
     */
    public void setBindProperty(String bindProperty) {
        this.bindProperty = bindProperty;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public void setOriginalStr(String originalStr) {
        this.originalStr = originalStr;
    }

    /**
     * 赋值
     */
    public abstract void setValue(String value);

}
