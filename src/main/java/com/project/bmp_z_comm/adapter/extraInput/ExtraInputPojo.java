/*
 * Base settings for one extra-input row: title, content, hint and unit strings, whether the row
 * can be edited, and the content gravity. Subclasses add the fields for their kind of input.
 * Strings default to empty rather than null, and editing defaults to on. The class implements
 * Serializable, so every subclass inherits it, and any field a subclass adds must also be
 * serializable for writing the object to succeed.
 */
package com.project.bmp_z_comm.adapter.extraInput;

import android.view.Gravity;

import java.io.Serializable;

public class ExtraInputPojo implements Serializable {
    private boolean isEdit = true; // 是否可编辑

    /**
     * Horizontal and vertical gravity are OR-ed into one int value.
     */
    private int contentGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL; // 内容对齐方式
    private String titleStr = ""; // 标题
    private String contentStr = ""; // 内容
    private String hintStr = ""; // hint
    private String unitStr = "";  // 单位

    public ExtraInputPojo() {
    }


    public int getContentGravity() {
        return contentGravity;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public boolean isEdit() {
        return isEdit;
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

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }
}
