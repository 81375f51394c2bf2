/*
 * Serves as the serializable base for each input kind in this package, holding whether the field
 * can be edited, its content alignment and its title, content, hint and unit strings. Every member
 * is a plain getter or setter.
 */
package com.project.bmp_business.pojo.extraInput;

import android.view.Gravity;

import java.io.Serializable;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 * </pre>
 */

public class ExtraInputPojo implements Serializable
{
    /**
     * A new field starts editable, with every string empty.
     */
    private boolean isEdit        = true;
    /**
     * Android Gravity flags are bits combined with OR: LEFT is 3 and CENTER_VERTICAL is 16, so the
     * default is 19, left-aligned and vertically centred.
     */
    private int     contentGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private String  titleStr      = "";
    private String  contentStr    = "";
    private String  hintStr       = "";
    private String unitStr = "";// 单位
    
    public int getContentGravity()
    {
        return contentGravity;
    }
    
    public String getContentStr()
    {
        return contentStr;
    }
    
    public String getHintStr()
    {
        return hintStr;
    }
    
    public String getTitleStr()
    {
        return titleStr;
    }
    
    public String getUnitStr()
    {
        return unitStr;
    }
    
    public boolean isEdit()
    {
        return isEdit;
    }
    
    public void setContentGravity(int contentGravity)
    {
        this.contentGravity = contentGravity;
    }
    
    public void setContentStr(String contentStr)
    {
        this.contentStr = contentStr;
    }
    
    public void setEdit(boolean edit)
    {
        isEdit = edit;
    }
    
    public void setHintStr(String hintStr)
    {
        this.hintStr = hintStr;
    }
    
    public void setTitleStr(String titleStr)
    {
        this.titleStr = titleStr;
    }
    
    public void setUnitStr(String unitStr)
    {
        this.unitStr = unitStr;
    }
}
