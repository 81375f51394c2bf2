/*
 * Plain text page item whose value is its content string, with flags that mark the text as
 * dictionary or date data together with the dictionary type or date pattern bound to it.
 */
package com.project.zz_applibrary.pojo.pageItem;

@SuppressWarnings({"unused", "WeakerAccess", "FieldCanBeLocal"})
public class AL_PITxtPojo<T> extends AL_PageItemPojo<T> {
    private boolean isSingle = true;
    private boolean isDictData = false;// 是否字典数据
    private String bindDictType = "";// 绑定字典类型
    private boolean isDateData = false; // 是否日期数据
    private String bindDateFormat = "yyyy-MM-dd HH:mm:ss";
    public String getBindDateFormat() {
        return bindDateFormat;
    }
    public String getBindDictType() {
        return bindDictType;
    }
    // 重写接口, 获取 Value
    @Override
    public String getValue() {
        // Returns the inherited content unchanged, so the display value defaults to the same text.
        return getContentStr();
    }
    public boolean isDateData() {
        return isDateData;
    }
    public boolean isDictData() {
        return isDictData;
    }
    public boolean isSingle() {
        return isSingle;
    }
    // Flag and pattern are set together, so any pattern passed here, null included, replaces the
    // default.
    public void setDateData(boolean dateData, String bindDateFormat) {
        isDateData = dateData;
        this.bindDateFormat = bindDateFormat;
    }
    public void setDictData(boolean dictData, String bindDictType) {
        isDictData = dictData;
        this.bindDictType = bindDictType;
    }
    public void setSingle(boolean single) {
        isSingle = single;
    }
}
