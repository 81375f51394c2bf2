/*
 * Holds the MIME types a file-picker request accepts, with two single-type preset arrays; the
 * no-argument constructor accepts every type.
 */
package com.project.zz_applibrary.common.config;

import java.io.Serializable;

/**
 * 描述：系统文件管理器相关配置
 */
public class LaFileConfig implements Serializable {

    /**
     * pdf文件
     */
    public static final String[] FILE_TYPE_PDF = new String[]{"application/pdf"};

    /**
     * docx文件
     */
    public static final String[] FILE_TYPE_DOCX = new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document"};


    private String[] mimeTypes;

    /**
     * Wildcard default; LaBaseFileActivity.chooseFile also falls back to this array when the
     * config or its array is null.
     */
    public LaFileConfig() {
        this.mimeTypes = new String[]{"*/*"};
    }

    public LaFileConfig(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public String[] getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
