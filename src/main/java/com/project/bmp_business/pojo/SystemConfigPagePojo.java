/*
 * Holds the state of a system configuration page: one configuration object and a list of page
 * items that each wrap such a configuration. Both are created on demand by their getters, and the
 * list setter copies into the held list rather than storing the argument.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemConfigPagePojo implements Serializable
{
    private AL_SystemConfigPojo                      systemConfigPojo;
    private ArrayList<AL_PageItemPojo<AL_SystemConfigPojo>> pageItemList = new ArrayList<>();
    
    public ArrayList<AL_PageItemPojo<AL_SystemConfigPojo>> getPageItemList()
    {
        if (pageItemList == null)
        {
            pageItemList = new ArrayList<>();
        }
        return pageItemList;
    }
    
    public AL_SystemConfigPojo getSystemConfigPojo()
    {
        if (systemConfigPojo == null)
        {
            // The lazily built configuration takes its id from the current user id string given by
            // AL_UserUtil, converted to a long through BL_StringUtil, so it is tied to the user
            // reported at first access.
            systemConfigPojo = new AL_SystemConfigPojo();
            systemConfigPojo.setId(BL_StringUtil.getLongFromString(AL_UserUtil.getInstance().getUserId()));
        }
        return systemConfigPojo;
    }
    
    public void setPageItemList(ArrayList<AL_PageItemPojo<AL_SystemConfigPojo>> pageItemList)
    {
        if (this.pageItemList == null)
        {
            this.pageItemList = new ArrayList<>();
        }
        this.pageItemList.clear();
        if (pageItemList != null)
        {
            this.pageItemList.addAll(pageItemList);
        }
    }
    
    public void setSystemConfigPojo(AL_SystemConfigPojo systemConfigPojo)
    {
        if (systemConfigPojo != null)
        {
            this.systemConfigPojo = systemConfigPojo;
        }
    }
}
