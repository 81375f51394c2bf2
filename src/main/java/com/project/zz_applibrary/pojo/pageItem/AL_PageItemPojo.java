/*
 * Abstract base for page items, holding the bound object and property names, the edit flag,
 * display strings and layout settings shared by every item type. Subclasses supply getValue, and
 * getValueShow falls back to it unless overridden. reInit copies every field declared in this
 * class from another item, so an existing item can be refilled in place.
 */
package com.project.zz_applibrary.pojo.pageItem;

import com.project.zz_baselibrary.common.itfc.IValueData;

/**
 * 页面条目数据基类, 存放各类条目共用的属性
 */
@SuppressWarnings("WeakerAccess")
public abstract class AL_PageItemPojo<T> implements IValueData {
    private T bindPojo; // 被绑定的自定义数据
    /**
     * Boxed Integer, so it stays null until setBindIndex is called.
     */
    private Integer bindIndex;
    private String bindProperty = ""; // 绑定属性名
    private String helpProperty = ""; // 辅助属性名
    private boolean isEdit = true; // 是否可编辑
    private String prefix = ""; // 值前缀
    private String limit = "";// 数据过滤限制
    private int contentGravity = 19; // 内容对齐方式
    // 标题
    private String titleStr = "";
    private String helpStr = ""; // 说明文字
    private String contentStr = "";
    private String hintStr = "";
    private String unitStr = "";/* 单位 */
    private int ratio = 6;
    private int pageRatio = 6;
    private boolean showInGroup = false;
    private boolean showUnKnown = false;
    private boolean hideTitle = false;

    public Integer getBindIndex() {
        return bindIndex;
    }
    public T getBindPojo() {
        return bindPojo;
    }
    public String getBindProperty() {
        return bindProperty;
    }
    public int getContentGravity() {
        return contentGravity;
    }
    public String getContentStr() {
        return contentStr;
    }
    public String getHelpProperty() {
        return helpProperty;
    }
    public String getHelpStr() {
        return helpStr;
    }
    public String getHintStr() {
        return hintStr;
    }
    public String getLimit() {
        return limit;
    }
    public int getPageRatio() {
        return pageRatio;
    }
    public String getPrefix() {
        return prefix;
    }
    public int getRatio() {
        return ratio;
    }
    public String getTitleStr() {
        return titleStr;
    }
    public String getUnitStr() {
        return unitStr;
    }
    public String getValueShow() {
        return getValue(); // 默认与 getValue 相同, 显示内容不同时需要重写该方法
    }
    public boolean isEdit() {
        return isEdit;
    }
    public boolean isHideTitle() {
        return hideTitle;
    }
    public boolean isShowInGroup() {
        return showInGroup;
    }
    public boolean isShowUnKnown() {
        return showUnKnown;
    }
    /**
     * A null source leaves this item untouched; fields added by subclasses, such as table data or
     * the search callback, keep their current values.
     */
    public void reInit(AL_PageItemPojo<T> itemPojo) {
        if (itemPojo == null) {
            return;
        }
        setEdit(itemPojo.isEdit());
        // The bound object is shared by reference, not cloned.
        setBindPojo(itemPojo.getBindPojo());
        setBindProperty(itemPojo.getBindProperty());
        setHelpProperty(itemPojo.getHelpProperty());
        setPrefix(itemPojo.getPrefix());
        setLimit(itemPojo.getLimit());

        // Copied as is, so a null index on the source clears this one.
        setBindIndex(itemPojo.getBindIndex());
        setContentGravity(itemPojo.getContentGravity());
        setTitleStr(itemPojo.getTitleStr());
        setHelpStr(itemPojo.getHelpStr());
        // Content is copied too, so for text items getValue afterwards returns the source's text.
        setContentStr(itemPojo.getContentStr());
        setHintStr(itemPojo.getHintStr());
        setUnitStr(itemPojo.getUnitStr());
        setRatio(itemPojo.getRatio());
        setPageRatio(itemPojo.getPageRatio());

        setShowInGroup(itemPojo.isShowInGroup());
        setShowUnKnown(itemPojo.isShowUnKnown());
        setHideTitle(itemPojo.isHideTitle());
    }
    /**
     * Accepts null, which clears the index.
     */
    public void setBindIndex(Integer bindposition) {
        this.bindIndex = bindposition;
    }
    public void setBindPojo(T bindPojo) {
        this.bindPojo = bindPojo;
    }
    public void setBindProperty(String bindProperty) {
        this.bindProperty = bindProperty;
    }
    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
    public void setHelpProperty(String helpProperty) {
        this.helpProperty = helpProperty;
    }
    public void setHelpStr(String helpStr) {
        this.helpStr = helpStr;
    }
    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }
    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }
    public void setLimit(String limit) {
        this.limit = limit;
    }
    public void setPageRatio(int pageRatio) {
        this.pageRatio = pageRatio;
    }
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
    public void setShowInGroup(boolean showInGroup) {
        this.showInGroup = showInGroup;
    }
    public void setShowUnKnown(boolean isUnKnown) {
        this.showUnKnown = isUnKnown;
    }
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    /**
     * Each subclass decides how its data becomes the string value, and getValueShow relies on it.
     */
    @Override
    public abstract String getValue();

}
