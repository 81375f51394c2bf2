/*
 * Extends the base input with a bound check log detail object of type T, a script content string
 * and an integer index, all stored through unchecked setters.
 */
package com.project.bmp_business.pojo.extraInput;

import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;

/**
 * <pre>
 *      等待填入的内容，或者填入的数据
 *      JavaScript
 * </pre>
 */

public class ExtraInputEpPojo<T extends AL_CheckLogDetailPojo> extends ExtraInputPojo
{
    private T      bindCheckLogDetailPojo = null;
    private String javaScriptContent      = "";
    /**
     * Starts at -1, below any zero-based index, until setEpIndex assigns a value; the bound object
     * starts null.
     */
    private int    epIndex                = -1;
    
    public T getBindCheckLogDetailPojo()
    {
        return bindCheckLogDetailPojo;
    }
    
    public int getEpIndex()
    {
        return epIndex;
    }
    
    public String getJavaScriptContent()
    {
        return javaScriptContent;
    }
    
    public void setBindCheckLogDetailPojo(T bindCheckLogDetailPojo)
    {
        this.bindCheckLogDetailPojo = bindCheckLogDetailPojo;
    }
    
    public void setEpIndex(int epIndex)
    {
        this.epIndex = epIndex;
    }
    
    public void setJavaScriptContent(String javaScriptContent)
    {
        this.javaScriptContent = javaScriptContent;
    }
}
