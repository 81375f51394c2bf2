/*
 * Holds the state of one dynamic-parameter detail page. That state is the ids of the inspection
 * point, its log, template, device and group, the selected group index and binding field, two
 * confirm-button flags, and three collections: the whole page's bound data, special items and the
 * current page items. Callers fill it through setters and read it through getters. The getters for
 * the three collections never return null, because each one recreates an empty container when its
 * field is null. The collection setters copy entries into the container already held instead of
 * adopting the caller's, so a container fetched earlier from a getter stays the live one.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//动态参数详情页面数据类
public class DynamicParamDetailPagePojo implements Serializable {
    //<editor-fold desc="属性字段">
    private boolean showInfoConfirm = false;                           //true：显示信息确认按钮；false：不显示信息确认按钮
    /**
     * Read through hasInfoConfirm() rather than an is-prefixed getter. It is set independently of
     * showInfoConfirm, and both start false.
     */
    private boolean hasInfoConfirm = false;                            //true：显示有信息确认按钮；false：显示没信息确认按钮

    /**
     * Starts at 1 until setDeviceSpecies is called.
     */
    private int deviceSpecies = 1;                                     //设备种类参数列表
    /**
     * Stays -1 until setDynamicParamGroupIndex is called, so code that reads it earlier sees -1,
     * not 0.
     */
    private int dynamicParamGroupIndex = -1;                           //动态参数组索引
    private String groupId = "";                                       //唯一id
    private String dyShowTag = "";                                     //自动、手动参数
    private String checkPlanId = "";                                   //巡检点id
    private String checkLogId = "";                                    //巡检点log id
    private String templateId = "";                                    //模板id
    private String deviceId = "";                                      //设备id
    private String dynamicParamGroupPlace = "";                        //参数列表的绑定字段
    /**
     * Shared by reference with anyone who called getGlobalBindPojoMap, because
     * setGlobalBindPojoMap refills this same map instead of replacing it.
     */
    private Map<String, Object> mGlobalBindPojoMap = new HashMap<>();  //整个巡检点页面数据对象
    private Map<String, AL_SpecialItemPojo> specialMap = new HashMap<>();   //特殊数据对象
    private ArrayList<AL_PageItemPojo<Object>> pageItemList = new ArrayList<>(); //当前页面数据对象
    //</editor-fold desc="属性字段">

    //<editor-fold desc="get,set方法">
    public String getCheckLogId() {
        return checkLogId;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceSpecies() {
        return deviceSpecies;
    }

    public String getDyShowTag() {
        return dyShowTag;
    }

    public int getDynamicParamGroupIndex() {
        return dynamicParamGroupIndex;
    }

    public String getDynamicParamGroupPlace() {
        return dynamicParamGroupPlace;
    }

    public Map<String, Object> getGlobalBindPojoMap() {
        // Recreating the map here lets callers put entries into the result directly without a null
        // check.
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        return mGlobalBindPojoMap;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Same rule as the map getter: the result is never null, and callers may add to it directly.
     */
    public ArrayList<AL_PageItemPojo<Object>> getPageItemList() {
        if (pageItemList == null) {
            pageItemList = new ArrayList<>();
        }
        return pageItemList;
    }

    public Map<String, AL_SpecialItemPojo> getSpecialMap() {
        if (specialMap == null) {
            specialMap = new HashMap<>();
        }
        return specialMap;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean hasInfoConfirm() {
        return hasInfoConfirm;
    }

    public boolean isShowInfoConfirm() {
        return showInfoConfirm;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSpecies(int deviceSpecies) {
        this.deviceSpecies = deviceSpecies;
    }

    public void setDyShowTag(String dyShowTag) {
        this.dyShowTag = dyShowTag;
    }

    public void setDynamicParamGroupIndex(int dynamicParamGroupIndex) {
        this.dynamicParamGroupIndex = dynamicParamGroupIndex;
    }

    public void setDynamicParamGroupPlace(String dynamicParamGroupPlace) {
        this.dynamicParamGroupPlace = dynamicParamGroupPlace;
    }

    public void setGlobalBindPojoMap(Map<String, Object> globalBindPojoMap) {
        // Guarantees a map exists before clear(), so the setter never fails on a null field.
        if (mGlobalBindPojoMap == null) {
            mGlobalBindPojoMap = new HashMap<>();
        }
        // Clearing first makes the call a replacement, not a merge. Passing {a=1} to a map holding
        // {a=0, b=2} leaves {a=1}, and passing null leaves it empty. The values are shared with
        // the caller's map, not copied.
        mGlobalBindPojoMap.clear();
        if (globalBindPojoMap != null) {
            mGlobalBindPojoMap.putAll(globalBindPojoMap);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasInfoConfirm(boolean hasInfoConfirm) {
        this.hasInfoConfirm = hasInfoConfirm;
    }

    public void setPageItemList(ArrayList<AL_PageItemPojo<Object>> pageItemList) {
        if (this.pageItemList == null) {
            this.pageItemList = new ArrayList<>();
        }
        // Same clear-then-add rule. A null argument empties the list, and the elements stay the
        // caller's own objects.
        this.pageItemList.clear();
        if (pageItemList != null) {
            this.pageItemList.addAll(pageItemList);
        }
    }

    public void setShowInfoConfirm(boolean showInfoConfirm) {
        this.showInfoConfirm = showInfoConfirm;
    }

    public void setSpecialMap(Map<String, AL_SpecialItemPojo> specialMap) {
        if (this.specialMap == null) {
            this.specialMap = new HashMap<>();
        }
        // Same replacement rule as setGlobalBindPojoMap. A null argument leaves the special map
        // empty.
        this.specialMap.clear();
        if (specialMap != null) {
            this.specialMap.putAll(specialMap);
        }
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    //</editor-fold desc="get,set方法">
}
