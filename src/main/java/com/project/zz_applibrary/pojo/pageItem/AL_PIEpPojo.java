/*
 * Describes a page item that carries JavaScript content and a replace type. The type is one of two
 * constants, selecting replacement by index or by a dynamic parameter code, and it defaults to
 * index. The value is the raw content string.
 */
package com.project.zz_applibrary.pojo.pageItem;

public class AL_PIEpPojo<T> extends AL_PageItemPojo<T> {
    /**
     * 通过index进行数据替换
     */
    public static final int EP_REPLACE_TYPE_INDEX = 30300;
    /**
     * 动态参数替换中的param参数
     */
    public static final int EP_REPLACE_TYPE_DYNAMIC_PARAM_CODE = 30301;

    /**
     * 替换类型
     */
    private int replaceTypeCode = EP_REPLACE_TYPE_INDEX;
    /**
     * 替换JavaScript字段
     */
    private String javaScriptContent = "";

    public String getJavaScriptContent() {
        return javaScriptContent;
    }

    public int getReplaceTypeCode() {
        return replaceTypeCode;
    }

    @Override
    public String getValue() {
        return getContentStr();
    }

    public void setJavaScriptContent(String javaScriptContent) {
        this.javaScriptContent = javaScriptContent;
    }

    public void setReplaceTypeCode(int replaceTypeCode) {
        this.replaceTypeCode = replaceTypeCode;
    }
}
