/*
 * Holds the state of a tool-number page: the picked tool box entry, the list of tool box choices
 * and the list of tool items. Both lists are kept as single instances that setters clear and
 * refill and getters recreate if null. The current tool box number falls back to a value from
 * AL_UserUtil when no usable pick is held.
 */
package com.project.bmp_business.pojo;

import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaStrPickerPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToolNumPagePojo implements Serializable
{
    private LaStrPickerPojo       currentToolBoxNum = null;
    private List<LaStrPickerPojo> toolBoxNumList    = new ArrayList<LaStrPickerPojo>();
    private List<ToolItemPojo>    toolNumList       = new ArrayList<ToolItemPojo>();
    
    public String getCurrentToolBoxNum()
    {
        // Uses the picked entry's text only when an entry is set and BL_StringUtil.isValidString
        // accepts its text; otherwise, including after setCurrentToolBoxNum(null), the number
        // comes from the current user through AL_UserUtil.
        if (currentToolBoxNum != null && BL_StringUtil.isValidString(currentToolBoxNum.getPickerViewText()))
        {
            return currentToolBoxNum.getPickerViewText();
        }
        
        return AL_UserUtil.getInstance().getToolNum();
    }
    
    public List<LaStrPickerPojo> getToolBoxNumList()
    {
        if (toolBoxNumList == null)
        {
            toolBoxNumList = new ArrayList<>();
        }
        return toolBoxNumList;
    }
    
    public List<ToolItemPojo> getToolNumList()
    {
        if (toolNumList == null)
        {
            toolNumList = new ArrayList<>();
        }
        return toolNumList;
    }
    
    public void setCurrentToolBoxNum(LaStrPickerPojo currentToolBoxNum)
    {
        this.currentToolBoxNum = currentToolBoxNum;
    }
    
    public void setToolBoxNumList(List<LaStrPickerPojo> toolBoxNumList)
    {
        if (this.toolBoxNumList == null)
        {
            this.toolBoxNumList = new ArrayList<>();
        }
        
        this.toolBoxNumList.clear();
        if (toolBoxNumList != null)
        {
            this.toolBoxNumList.addAll(toolBoxNumList);
        }
    }
    
    public void setToolNumList(List<ToolItemPojo> toolNumList)
    {
        if (this.toolNumList == null)
        {
            this.toolNumList = new ArrayList<>();
        }
        
        this.toolNumList.clear();
        if (toolNumList != null)
        {
            this.toolNumList.addAll(toolNumList);
        }
    }
}
