/*
 * Keeps the state of a check-dispatch detail screen that can cover several apply forms at once.
 * After setApplyList, initPageData reduces the forms to the values they share: the dept name and
 * the plan start and end dates. It then builds the start and end time-period choice lists from the
 * dictionary, with the shared periods pre-chosen. Collection getters replace a null field with an
 * empty list, and collection setters copy entries into the existing list, so references handed out
 * earlier stay valid. getCurDeptSize combines the logged-in user's dept, the chosen depts and the
 * plan page data to pick a size limit.
 */
package com.project.bmp_business.pojo;

import com.project.bmp_z_comm.app.market.ApplyUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanPagePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.util.LbDateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * 检验调度-详情数据POJO
 */
public class CheckAssignDetailPagePojo implements Serializable {

    /*** 日程安排时间*/
    private Date scheduleShowDate = new Date();
    /*** 计划安排数据是否加载中*/
    private boolean isLoadingPlanData = false;
    /*** 安排时间-各机构任务量(机构集合)*/
    private List<LaPlanDeptPojo> deptChooseList = new ArrayList<>();
    /*** 安排时间-各机构任务量(数据)*/
    private LaPlanPagePojo planPagePojo = new LaPlanPagePojo();
    /*** 当前展示的申请单数据*/
    private AL_ApplyFormListBean curApplyPojo = null;
    /*** 申请单数据集合(多条申请单数据)*/
    private ArrayList<AL_ApplyFormListBean> applyList = new ArrayList<>();
    /*** 申请单相同的检验机构名称*/
    private String jxDeptName = "";
    /*** 申请单相同的计划开始日期*/
    private Date planTimeStartDate = null;
    /*** 申请单相同的计划结束日期*/
    private Date planTimeEndDate = null;
    /*** 备选检验人员所在专业代码及名称*/
    private ArrayList<AL_RegionPojo> checkDeptList = new ArrayList<>();
    /*** 申请单相同的计划开始时间段集合*/
    private ArrayList<BL_FilterListPojo> planTimeStartPeriodList = new ArrayList<>();
    /*** 申请单相同的计划结束时间段集合*/
    private ArrayList<BL_FilterListPojo> planTimeEndPeriodList = new ArrayList<>();
    /*** 备选检验人员集合*/
    private ArrayList<AL_CheckPersonListPojo> checkPersonList = new ArrayList<>();


    /**
     * 获取申请单中相同的 计划结束时间段
     *
     * @return 申请单中相同的 计划结束时间段
     */
    private String getApplySameEndPeriod() {
        // Scans every form, skipping null forms and blank end periods; the first non-blank value
        // becomes the candidate, and any later differing value clears it to empty and stops the
        // scan. For end periods A, blank, A the result is A; for A, B it is empty, as it is when
        // no form has one.
        String endPeriod = "";
        if (getApplyList().isEmpty()) {
            return endPeriod;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getEndPeriod())) {
                continue;
            }
            if (LbStrUtil.isBlank(endPeriod)) {
                endPeriod = applyBean.getEndPeriod();
            } else {
                if (!endPeriod.equals(applyBean.getEndPeriod())) {
                    endPeriod = "";
                    break;
                }
            }
        }
        return endPeriod;
    }

    /**
     * 获取申请单中相同的 检验机构名称
     *
     * @return 申请单中相同的 检验机构名称
     */
    private String getApplySameJxDeptName() {
        // The rule for what counts as shared is set by ApplyUtil.getSameJxDeptName.
        return ApplyUtil.getSameJxDeptName(getApplyList());
    }

    /**
     * 获取申请单中相同的 计划结束时间
     *
     * @return 申请单中相同的 计划结束时间
     */
    private String getApplySamePreCheckEndDate() {
        // Same scan as for the end period, over preCheckEndDate; values are compared as raw
        // strings, so two spellings of one day count as different and give an empty result.
        String preCheckEndDate = "";
        if (getApplyList().isEmpty()) {
            return preCheckEndDate;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getPreCheckEndDate())) {
                continue;
            }
            if (LbStrUtil.isBlank(preCheckEndDate)) {
                preCheckEndDate = applyBean.getPreCheckEndDate();
            } else {
                if (!preCheckEndDate.equals(applyBean.getPreCheckEndDate())) {
                    preCheckEndDate = "";
                    break;
                }
            }
        }
        return preCheckEndDate;
    }

    /**
     * 获取申请单中相同的 计划开始时间
     *
     * @return 申请单中相同的 计划开始时间
     */
    private String getApplySamePreCheckStartDate() {
        // Like the other scans, but this one writes to the forms. A form without a valid
        // preCheckStartDate gets its orderCheckDate copied in when that date is valid, so the
        // beans in applyList change as a side effect. Forms still without a valid start are
        // skipped.
        String preCheckDate = "";
        if (getApplyList().isEmpty()) {
            return preCheckDate;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null) {
                continue;
            }
            if (!LbDateUtil.isValid(applyBean.getPreCheckStartDate())) {
                if (LbDateUtil.isValid(applyBean.getOrderCheckDate())) {
                    applyBean.setPreCheckStartDate(applyBean.getOrderCheckDate());
                }
            }
            if (!LbDateUtil.isValid(applyBean.getPreCheckStartDate())) {
                continue;
            }
            // Formatted to yyyy-MM-dd before comparing, so only the day counts: two forms on the
            // same day at different hours still match.
            String tempPreCheckDate = LbDateUtil.formatDate(applyBean.getPreCheckDate(), "yyyy-MM-dd");
            if (LbStrUtil.isBlank(preCheckDate)) {
                preCheckDate = tempPreCheckDate;
            } else {
                if (!preCheckDate.equals(tempPreCheckDate)) {
                    preCheckDate = "";
                    break;
                }
            }
        }
        return preCheckDate;
    }

    /**
     * 获取申请单中相同的 计划开始时间段
     *
     * @return 申请单中相同的 计划开始时间段
     */
    private String getApplySameStartPeriod() {
        // Same first-value-wins scan as for the end period, over startPeriod.
        String startPeriod = "";
        if (getApplyList().isEmpty()) {
            return startPeriod;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getStartPeriod())) {
                continue;
            }
            if (LbStrUtil.isBlank(startPeriod)) {
                startPeriod = applyBean.getStartPeriod();
            } else {
                if (!startPeriod.equals(applyBean.getStartPeriod())) {
                    startPeriod = "";
                    break;
                }
            }
        }
        return startPeriod;
    }

    /**
     * 申请单相关报检单id集合
     */
    public List<String> getApplyCheckDocIdList() {
        // Builds a new list of every non-blank checkDocId in form order; duplicates are kept, and
        // an empty list comes back when there are no forms.
        List<String> checkDocIdList = new ArrayList<>();
        if (getApplyList().isEmpty()) {
            return checkDocIdList;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getCheckDocId())) {
                continue;
            }
            checkDocIdList.add(applyBean.getCheckDocId());
        }
        return checkDocIdList;
    }

    /**
     * Recreates the list when it is null, so every caller can iterate without a null check.
     */
    public ArrayList<AL_ApplyFormListBean> getApplyList() {
        if (applyList == null) {
            applyList = new ArrayList<>();
        }
        return applyList;
    }

    /**
     * 获取申请单集合中相同的指派检验人员
     *
     * @return 指派检验人员
     */
    public String getApplySameAssignCheckBy() {
        // Returns the assignCheckBy value that all non-blank forms agree on, or empty when they
        // differ or none has one; for X, blank, X it gives X.
        String assignCheckBy = "";
        if (getApplyList().isEmpty()) {
            return assignCheckBy;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getAssignCheckBy())) {
                continue;
            }
            if (LbStrUtil.isBlank(assignCheckBy)) {
                assignCheckBy = applyBean.getAssignCheckBy();
            } else {
                if (!assignCheckBy.equals(applyBean.getAssignCheckBy())) {
                    assignCheckBy = "";
                    break;
                }
            }
        }
        return assignCheckBy;
    }

    /**
     * 获取申请单集合中相同的 负责人
     *
     * @return 申请单中 负责人
     */
    public String getApplySameLeaderPerson() {
        // Same agreement rule for leaderPerson: one differing non-blank value makes the result
        // empty.
        String leaderPerson = "";
        if (getApplyList().isEmpty()) {
            return leaderPerson;
        }
        for (AL_ApplyFormListBean applyBean : getApplyList()) {
            if (applyBean == null || LbStrUtil.isBlank(applyBean.getLeaderPerson())) {
                continue;
            }
            if (LbStrUtil.isBlank(leaderPerson)) {
                leaderPerson = applyBean.getLeaderPerson();
            } else {
                if (!leaderPerson.equals(applyBean.getLeaderPerson())) {
                    leaderPerson = "";
                    break;
                }
            }
        }
        return leaderPerson;
    }

    /**
     * 获取当前申请单中相同的 委托单位ID
     *
     * @return 申请单中相同的 委托单位ID
     */
    public String getApplySameTenantId() {
        // Delegates the agreement rule to ApplyUtil.getSameTenantId.
        return ApplyUtil.getSameTenantId(getApplyList());
    }

    /**
     * 获取备选检验人员所在专业代码及名称
     */
    public ArrayList<AL_RegionPojo> getCheckDeptList() {
        if (checkDeptList == null) {
            checkDeptList = new ArrayList<>();
        }
        return checkDeptList;
    }

    public ArrayList<AL_CheckPersonListPojo> getCheckPersonList() {
        if (checkPersonList == null) {
            checkPersonList = new ArrayList<>();
        }
        return checkPersonList;
    }

    /**
     * 获取选中的 备选检验人员集合
     *
     * @return 选中的 备选检验人员集合
     */
    public ArrayList<AL_CheckPersonListPojo> getChooseCheckPersonList() {
        // Returns a fresh list holding the chosen persons in their original order, skipping null
        // entries. Removing from it leaves checkPersonList intact, but changing a person's fields
        // changes the shared object.
        ArrayList<AL_CheckPersonListPojo> chooseCheckPersonList = new ArrayList<>();

        if (getCheckPersonList().isEmpty()) {
            return chooseCheckPersonList;
        }
        for (AL_CheckPersonListPojo checkPerson : getCheckPersonList()) {
            if (checkPerson == null || !checkPerson.isChoose()) {
                continue;
            }

            chooseCheckPersonList.add(checkPerson);
        }

        return chooseCheckPersonList;
    }

    /**
     * 获取选中的 计划结束时间段代码
     *
     * @return 选中的 计划结束时间段代码
     */
    public String getChoosePlanTimeEndPeriod() {
        // The code string is built by LbStrUtil.mergeChooseCodeChoose from the chosen entries;
        // refreshPlanTimeEndPeriodByStart treats a non-blank result as an end period already
        // picked.
        return LbStrUtil.mergeChooseCodeChoose(getPlanTimeEndPeriodList());
    }

    /**
     * 获取选中的 计划开始时间段代码
     *
     * @return 选中的 计划开始时间段代码
     */
    public String getChoosePlanTimeStartPeriod() {
        return LbStrUtil.mergeChooseCodeChoose(getPlanTimeStartPeriodList());
    }

    /**
     * 获取正在执行的申请单
     *
     * @return 正在执行的申请单
     */
    public AL_ApplyFormListBean getCurApplyPojo() {
        // With no form set, the first form of applyList becomes current and stays cached, so a
        // later setApplyList does not move it; it returns null while both are empty.
        if (curApplyPojo == null && !getApplyList().isEmpty()) {
            curApplyPojo = getApplyList().get(0);
        }
        return curApplyPojo;
    }

    /**
     * Returns Integer.MAX_VALUE in three cases: the user has no dept id, a non-empty chosen-dept
     * list lacks that id, or the plan data gives a size of 0 or less; otherwise it returns that
     * size. With chosen depts d1, d2 and user dept d3 the result is MAX_VALUE; with no depts
     * chosen, the plan data alone decides.
     */
    public int getCurDeptSize() {
        String curDeptId = AL_UserUtil.getInstance().getDeptId();
        if (LbStrUtil.isBlank(curDeptId)) {
            return Integer.MAX_VALUE;
        }
        boolean hasDeptChoose = getDeptChooseList() != null && !getDeptChooseList().isEmpty();
        if (hasDeptChoose && !getDeptIdChooseList().contains(curDeptId)) {//不包含当前机构
            return Integer.MAX_VALUE;
        }
        int deptShowSize = getPlanPagePojo().getDeptShowSize(curDeptId);
        return deptShowSize > 0 ? deptShowSize : Integer.MAX_VALUE;
    }


    /**
     * 安排时间-各机构任务量(机构集合)
     *
     * @return 机构集合
     */
    public List<LaPlanDeptPojo> getDeptChooseList() {
        if (deptChooseList == null) {
            deptChooseList = new ArrayList<>();
        }
        return deptChooseList;
    }

    /**
     * 获取用户选择的部门ID列表
     *
     * @return 部门ID列表
     */
    public List<String> getDeptIdChooseList() {
        // Maps each chosen dept to its id in list order, turning null entries into empty strings
        // so positions still match getDeptChooseList.
        return StreamSupport.stream(getDeptChooseList()).
                map(deptPojo -> deptPojo != null ?
                        LbStrUtil.toValidStr(deptPojo.getDeptId()) : "").
                toList();
    }

    public String getJxDeptName() {
        return jxDeptName;
    }

    public LaPlanPagePojo getPlanPagePojo() {
        if (planPagePojo == null) {
            planPagePojo = new LaPlanPagePojo();
        }
        return planPagePojo;
    }

    public Date getPlanTimeEndDate() {
        return planTimeEndDate;
    }

    /**
     * 计划结束时间段集合(对应计划结束时间)
     *
     * @return 计划结束时间段集合
     */
    public ArrayList<BL_FilterListPojo> getPlanTimeEndPeriodList() {
        if (planTimeEndPeriodList == null) {
            planTimeEndPeriodList = new ArrayList<>();
        }
        return planTimeEndPeriodList;
    }

    public Date getPlanTimeStartDate() {
        return planTimeStartDate;
    }

    /**
     * 计划开始时间段集合(对应计划开始时间)
     *
     * @return 计划开始时间段集合
     */
    public ArrayList<BL_FilterListPojo> getPlanTimeStartPeriodList() {
        if (planTimeStartPeriodList == null) {
            planTimeStartPeriodList = new ArrayList<>();
        }
        return planTimeStartPeriodList;
    }

    /**
     * 日程安排时间
     *
     * @return 日程安排时间
     */
    public Date getScheduleShowDate() {
        // Falls back to the current time if the field is null.
        if (scheduleShowDate == null) {
            scheduleShowDate = new Date();
        }
        return scheduleShowDate;
    }

    /**
     * 初始化界面数据
     */
    public void initPageData() {
        // Call after setApplyList: each value below is derived from the current forms, and the
        // start-date scan may fill preCheckStartDate in those forms.
        setJxDeptName(getApplySameJxDeptName());
        //预约计划日期，以申请单中的预约计划日期为准
        String preCheckDate = getApplySamePreCheckStartDate();
        // No shared valid day means the plan starts today; the schedule view then opens on the
        // same date as the plan start.
        if (!LbDateUtil.isDate(preCheckDate, "yyyy-MM-dd")) {
            setPlanTimeStartDate(new Date());
        } else {
            setPlanTimeStartDate(LbDateUtil.parseDate(preCheckDate, "yyyy-MM-dd"));
        }
        setScheduleShowDate(getPlanTimeStartDate());

        //结束时间
        preCheckDate = getApplySamePreCheckEndDate();
        // Unlike the start date, a missing or disagreeing end date leaves planTimeEndDate null
        // rather than defaulting.
        if (!LbDateUtil.isDate(preCheckDate, "yyyy-MM-dd")) {
            setPlanTimeEndDate(null);
        } else {
            setPlanTimeEndDate(LbDateUtil.parseDate(preCheckDate, "yyyy-MM-dd"));
        }

        // Reads the time_period dictionary entries at level 2; when there are none it returns
        // before the clear below, so both period lists keep their previous entries.
        List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel("time_period", "2");
        if (list == null || list.isEmpty()) {
            return;
        }
        //开始时间段
        String startPeriod = getApplySameStartPeriod();
        //结束时间段
        String endPeriod = getApplySameEndPeriod();
        // Both lists are rebuilt from the same dictionary entries, and an entry is chosen when its
        // key, turned into a string, equals the shared period. With keys 1, 2, 3, shared start
        // period 2 and no shared end period, the start list has only 2 chosen and the end list has
        // none.
        getPlanTimeStartPeriodList().clear();
        getPlanTimeEndPeriodList().clear();
        for (AL_DictDataPojo timePeriodPojo : list) {
            if (timePeriodPojo == null) {
                continue;
            }
            getPlanTimeStartPeriodList().add(new BL_FilterListPojo("" + timePeriodPojo.getDictKey(),
                    timePeriodPojo.getDictValue(), ("" + timePeriodPojo.getDictKey()).equals(startPeriod)));
            getPlanTimeEndPeriodList().add(new BL_FilterListPojo("" + timePeriodPojo.getDictKey(),
                    timePeriodPojo.getDictValue(), ("" + timePeriodPojo.getDictKey()).equals(endPeriod)));
        }

    }

    public boolean isLoadingPlanData() {
        return isLoadingPlanData;
    }

    /**
     * 刷新 选中的 计划结束时间段(根据 计划开始时间段)
     */
    public void refreshPlanTimeEndPeriodByStart() {
        // Only fills a gap: an end period that is already chosen, or no chosen start period,
        // leaves everything as it is.
        if (LbStrUtil.isNotBlank(getChoosePlanTimeEndPeriod())) {
            return;
        }
        String choosePlanTimeStartPeriod = getChoosePlanTimeStartPeriod();
        if (LbStrUtil.isBlank(choosePlanTimeStartPeriod)) {
            return;
        }
        // Marks the end entry whose code equals the chosen start code and unmarks the others,
        // skipping entries with blank codes; with start 2 chosen and no end chosen, end entry 2
        // becomes chosen.
        for (BL_FilterListPojo timePeriodPojo : getPlanTimeEndPeriodList()) {
            if (timePeriodPojo == null || LbStrUtil.isBlank(timePeriodPojo.getCode())) {
                continue;
            }
            timePeriodPojo.setChoose(choosePlanTimeStartPeriod.equals(timePeriodPojo.getCode()));
        }
    }

    /**
     * Copies into the existing list; neither curApplyPojo nor the derived values change, so call
     * initPageData again after replacing the forms.
     */
    public void setApplyList(ArrayList<AL_ApplyFormListBean> applyList) {
        if (this.applyList == null) {
            this.applyList = new ArrayList<>();
        }
        this.applyList.clear();
        if (applyList != null) {
            this.applyList.addAll(applyList);
        }
    }

    /**
     * Copies entries into the kept list, and null only empties it; the other list setters below
     * follow the same rule.
     */
    public void setCheckDeptList(ArrayList<AL_RegionPojo> checkDeptList) {
        if (this.checkDeptList == null) {
            this.checkDeptList = new ArrayList<>();
        }
        this.checkDeptList.clear();
        if (checkDeptList != null) {
            this.checkDeptList.addAll(checkDeptList);
        }
    }

    public void setCheckPersonList(List<AL_CheckPersonListPojo> checkPersonList) {
        if (this.checkPersonList == null) {
            this.checkPersonList = new ArrayList<>();
        }
        this.checkPersonList.clear();
        if (checkPersonList != null) {
            this.checkPersonList.addAll(checkPersonList);
        }
    }

    /**
     * Passing null makes getCurApplyPojo fall back to the first form again.
     */
    public void setCurApplyPojo(AL_ApplyFormListBean curApplyPojo) {
        this.curApplyPojo = curApplyPojo;
    }

    public void setDeptChooseList(List<LaPlanDeptPojo> deptChooseList) {
        if (this.deptChooseList == null) {
            this.deptChooseList = new ArrayList<>();
        }
        this.deptChooseList.clear();
        if (deptChooseList != null) {
            this.deptChooseList.addAll(deptChooseList);
        }
    }

    public void setIsLoadingPlanData(boolean isLoadingPlanData) {
        this.isLoadingPlanData = isLoadingPlanData;
    }

    public void setJxDeptName(String jxDeptName) {
        this.jxDeptName = jxDeptName;
    }

    /**
     * Keeps the existing object and has it reinitialise itself from the argument through
     * reInitPageData; null is ignored, leaving the old plan data.
     */
    public void setPlanPagePojo(LaPlanPagePojo planPagePojo) {
        if (this.planPagePojo == null) {
            this.planPagePojo = new LaPlanPagePojo();
        }
        if (planPagePojo != null) {
            this.planPagePojo.reInitPageData(planPagePojo);
        }
    }

    /**
     * Stores the value as given; null is what initPageData stores when the forms share no end
     * date.
     */
    public void setPlanTimeEndDate(Date planTimeEndDate) {
        this.planTimeEndDate = planTimeEndDate;
    }

    public void setPlanTimeEndPeriodList(ArrayList<BL_FilterListPojo> planTimeEndPeriodList) {
        if (this.planTimeEndPeriodList == null) {
            this.planTimeEndPeriodList = new ArrayList<>();
        }
        this.planTimeEndPeriodList.clear();
        if (planTimeEndPeriodList != null) {
            this.planTimeEndPeriodList.addAll(planTimeEndPeriodList);
        }
    }

    public void setPlanTimeStartDate(Date planTimeStartDate) {
        this.planTimeStartDate = planTimeStartDate;
    }

    public void setPlanTimeStartPeriodList(ArrayList<BL_FilterListPojo> planTimeStartPeriodList) {
        if (this.planTimeStartPeriodList == null) {
            this.planTimeStartPeriodList = new ArrayList<>();
        }
        this.planTimeStartPeriodList.clear();
        if (planTimeStartPeriodList != null) {
            this.planTimeStartPeriodList.addAll(planTimeStartPeriodList);
        }
    }

    /**
     * Null is ignored, so the schedule date always stays set.
     */
    public void setScheduleShowDate(Date scheduleShowDate) {
        if (scheduleShowDate != null) {
            this.scheduleShowDate = scheduleShowDate;
        }
    }
}
