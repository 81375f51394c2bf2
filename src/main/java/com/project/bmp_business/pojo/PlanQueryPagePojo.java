/*
 * Holds the state of a plan query page: the date shown, the departments chosen as a filter, a
 * loading flag, the plan page data and a list of plan detail entries. getCurDeptSize combines the
 * signed-in user's department, read through AL_UserUtil, with the filter and the plan page data to
 * get a display size for that department. The plan page object is kept and refilled through
 * reInitPageData rather than replaced, so references to it stay the same across loads.
 */
package com.project.bmp_business.pojo;

import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPagePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * @ClassName: com.project.bmp_business.pojo.PlanQueryPagePojo<br>
 * @Description: 页面层 - 计划查询页面数据源。<br>
 */
public class PlanQueryPagePojo implements Serializable {


    //方法。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //获取 - 计划展示日期。
    public Date getScheduleShowDate() {
        // The date defaults to the current moment, and the setter ignores null, so this getter
        // never returns null.
        if (scheduleShowDate == null) {
            scheduleShowDate = new Date();
        }
        return scheduleShowDate;
    }

    //设置 - 计划展示日期。
    public void setScheduleShowDate(Date newScheduleShowDate) {
        if (newScheduleShowDate != null) {
            this.scheduleShowDate = newScheduleShowDate;
        }
    }

    //获取 - 部门筛选选择列表。
    public List<LaPlanDeptPojo> getDeptChooseList() {
        if (deptChooseList == null) {
            deptChooseList = new ArrayList<>();
        }
        return deptChooseList;
    }

    //设置 - 部门筛选选择列表。
    public void setDeptChooseList(List<LaPlanDeptPojo> deptChooseList) {
        if (this.deptChooseList == null) {
            this.deptChooseList = new ArrayList<>();
        }
        this.deptChooseList.clear();
        if (deptChooseList != null) {
            this.deptChooseList.addAll(deptChooseList);
        }
    }

    //获取 - 当前部门展示数量。
    public int getCurDeptSize() {
        // Integer.MAX_VALUE is returned in three cases: the user has no department, a non-empty
        // filter leaves that department out, or the plan data gives no positive size. Example:
        // with a filter of departments 1 and 2 and the user in department 3, the result is
        // MAX_VALUE; with the user in department 1 and a show size of 4, the result is 4.
        String curDeptId = AL_UserUtil.getInstance().getDeptId();
        if (LbStrUtil.isBlank(curDeptId)) {
            return Integer.MAX_VALUE;
        }
        // An empty filter is treated as including every department, so the user's department is
        // then never excluded.
        final boolean isValidDeptChooseList = getDeptChooseList() != null && !getDeptChooseList().isEmpty();
        final boolean isCurDeptExcluded = isValidDeptChooseList && !getDeptIdChooseList().contains(curDeptId);
        if (isCurDeptExcluded) {
            return Integer.MAX_VALUE;
        }
        final int curDeptUserSize = getPlanPagePojo().getDeptShowSize(curDeptId);
        return curDeptUserSize > 0 ? curDeptUserSize : Integer.MAX_VALUE;
    }

    //获取 - 部门id筛选列表。
    public List<String> getDeptIdChooseList() {
        // Null entries map to an empty string instead of being dropped, so the result has one id
        // per filter entry, in the same order.
        return StreamSupport.stream(getDeptChooseList())
                .map(deptPojo -> deptPojo != null ? LbStrUtil.toValidStr(deptPojo.getDeptId()) : "")
                .toList();
    }

    //获取 - 数据加载状态。
    public boolean isLoadingPlanData() {
        return isLoadingPlanData;
    }

    //设置 - 数据加载状态。
    public void setIsLoadingPlanData(boolean isLoadingPlanData) {
        this.isLoadingPlanData = isLoadingPlanData;
    }

    //获取 - 计划页面数据源。
    public LaPlanPagePojo getPlanPagePojo() {
        if (planPagePojo == null) {
            planPagePojo = new LaPlanPagePojo();
        }
        return planPagePojo;
    }

    //设置 - 计划页面数据源。
    public void setPlanPagePojo(LaPlanPagePojo laPlanPagePojo) {
        // The held object is refilled from the given one instead of being swapped for it. A null
        // argument leaves the current data unchanged.
        if (planPagePojo == null) {
            planPagePojo = new LaPlanPagePojo();
        }
        if (laPlanPagePojo != null) {
            planPagePojo.reInitPageData(laPlanPagePojo);
        }
    }

    //获取 - 计划详情页面数据列表。
    public List<AL_ApplyFormListBean> getPlanDetailList() {
        if (planDetailList == null) {
            planDetailList = new ArrayList<>();
        }
        return planDetailList;
    }

    //设置 - 计划详情页面数据列表。
    public void setPlanDetailList(List<AL_ApplyFormListBean> planListBeanList) {
        if (this.planDetailList == null) {
            this.planDetailList = new ArrayList<>();
        }
        this.planDetailList.clear();
        if (planListBeanList != null) {
            this.planDetailList.addAll(planListBeanList);
        }
    }

    //属性。
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private Date scheduleShowDate = new Date();//展示日期。

    /**
     * This flag is only stored here; setting it and clearing it around a load is left to the
     * caller.
     */
    private boolean isLoadingPlanData = false;//是否正在加载计划。

    private List<LaPlanDeptPojo> deptChooseList = new ArrayList<>();//部门筛选选择列表。

    private LaPlanPagePojo planPagePojo = new LaPlanPagePojo();//计划页面数据源。

    private List<AL_ApplyFormListBean> planDetailList = new ArrayList<>();//计划详情页面数据列表。
}
