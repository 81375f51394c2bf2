/*
 * Extends the base input with a single-choice flag and an optional dictionary binding.
 */
package com.project.bmp_business.pojo.extraInput;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 *      单选
 * </pre>
 */

public class ExtraInputTxtPojo extends ExtraInputPojo
{
    private boolean isSingle = true;
    private boolean isDictData = false;
    private String bindDictType = "";
    
    public String getBindDictType()
    {
        return bindDictType;
    }
    
    public boolean isDictData()
    {
        return isDictData;
    }
    
    public boolean isSingle()
    {
        return isSingle;
    }
    
    /**
     * Sets the flag and dictionary type together, as the type has no setter of its own; isSingle
     * starts true.
     */
    public void setDictData(boolean dictData, String bindDictType)
    {
        isDictData = dictData;
        this.bindDictType = bindDictType;
    }
    
    public void setSingle(boolean single)
    {
        isSingle = single;
    }
}
