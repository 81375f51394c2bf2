/*
 * Holds the state of a schedule page: the year and month being shown, the work plans loaded for
 * them, a map of calendar marks keyed by string, and a draft plan being added. The list and map
 * getters rebuild a null container and return the held one. Their setters clear it and copy the
 * argument in. The draft plan is never null through its getter, and its setter ignores null.
 * resetAddWorkPlanPojo swaps in a fresh draft that carries a default identity.
 */
package com.project.bmp_business.pojo;

import com.haibin.calendarview.Calendar;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: com.project.bmp_business.pojo.MySchedulePagePojo<br>
 * @Description: 页面层 - 我的日程页面数据源。<br>
 */
public class MySchedulePagePojo implements Serializable {


    //方法(获取、设置)。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //获取 - 当前(年份)的值。
    public int getCurPageYear() {
        // The year is 0 until it is set, and this class does no range check on it.
        return curPageYear;
    }

    //设置 - 当前(年份)的值。
    public void setCurPageYear(int curPageYear) {
        this.curPageYear = curPageYear;
    }

    //获取 - 当前(月份)的值。
    public int getCurPageMonth() {
        return curPageMonth;
    }

    //设置 - 当前(月份)的值。
    public void setCurPageMonth(int curPageMonth) {
        // No range is enforced, so month numbering is whatever the caller uses.
        this.curPageMonth = curPageMonth;
    }

    //获取 - 工作计划的值。
    public List<AL_UserWorkPlanPojo> getWorkPlanPojoList() {
        if (workPlanPojoList == null) {
            workPlanPojoList = new ArrayList<>();
        }
        return workPlanPojoList;
    }

    //设置 - 工作计划的值。
    public void setWorkPlanPojoList(List<AL_UserWorkPlanPojo> workPlanPojoList) {
        if (this.workPlanPojoList == null) {
            this.workPlanPojoList = new ArrayList<>();
        }
        this.workPlanPojoList.clear();
        if (workPlanPojoList != null) {
            this.workPlanPojoList.addAll(workPlanPojoList);
        }
    }

    //获取 - 日历标记计划。
    public Map<String, Calendar> getSchemeCalMap() {
        if (schemeCalMap == null) {
            schemeCalMap = new HashMap<>();
        }
        return schemeCalMap;
    }

    //设置 - 日历标记计划。
    public void setSchemeCalMap(Map<String, Calendar> calendarMap) {
        if (this.schemeCalMap == null) {
            this.schemeCalMap = new HashMap<>();
        }
        // Clearing first means marks whose keys are absent from the new map are dropped rather
        // than kept alongside it.
        this.schemeCalMap.clear();
        if (calendarMap != null) {
            this.schemeCalMap.putAll(calendarMap);
        }
    }

    //获取 - 添加计划对象。
    public AL_UserWorkPlanPojo getAddWorkPlanPojo() {
        if (addWorkPlanPojo == null) {
            addWorkPlanPojo = new AL_UserWorkPlanPojo();
        }
        return addWorkPlanPojo;
    }

    //设置 - 添加计划对象。
    public void setAddWorkPlanPojo(AL_UserWorkPlanPojo addWorkPlanPojo) {
        // A null argument is ignored so the draft is never null; use resetAddWorkPlanPojo to start
        // a new draft.
        if (addWorkPlanPojo != null) {
            this.addWorkPlanPojo = addWorkPlanPojo;
        }
    }

    /*
     * 重置 - 添加计划页面的赋值。
     */
    public void resetAddWorkPlanPojo() {
        // The draft is replaced rather than cleared, so a reference held to the old draft keeps
        // its values. The new draft gets identity id "0" and the default identity name.
        setAddWorkPlanPojo(new AL_UserWorkPlanPojo());
        getAddWorkPlanPojo().setIdentityId("0");
        getAddWorkPlanPojo().setIdentityName("默认身份");
    }


    //属性。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private int curPageYear = 0;
    private int curPageMonth = 0;
    private List<AL_UserWorkPlanPojo> workPlanPojoList = new ArrayList<>();//工作计划。
    private Map<String, Calendar> schemeCalMap = new HashMap<>();//日历标记计划。
    private AL_UserWorkPlanPojo addWorkPlanPojo = new AL_UserWorkPlanPojo();//添加计划对象。

}
