/*
 * Holds the approval or review decision for one or more check reports: the approver, date, remark,
 * the report-number change fields and the reports. isRatify is set by every constructor and
 * decides which of two labels getApprovalTips returns. Most setters return this for chaining;
 * setReportList returns nothing and copies any Collection into the pojo's own list.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;

/**
 * 批准:单个多个批准类型pojo
 */

public class ApprovalAdoptPojoCorrect implements Serializable {
    @Getter
    private String approvalDate = "";// 批准日期, 通过日期;
    @Getter
    private boolean isRatify = false;// 是否是批准;
    @Getter
    private boolean isSpecifyReportApprovalBy = false;// 是否是指定批准人;

    @Getter
    private String adoptPerson = "";// 通过人;
    @Getter
    private String adoptPersonName = "";// 通过人;
    @Getter
    private String approvalRemark = "";// 通过备注;

    /**
     * Read through getReportList, which swaps a null list for an empty one.
     */
    private List<AL_CheckReportListPojo> reportList = new ArrayList<>();// 报告数据;

    /**
     * reportNoChange, reportNoCode and reportNoDefine are independent values; none of their
     * setters check or update the others.
     */
    @Getter
    private boolean reportNoChange = false;// 批准报告编号，是否变更;
    @Getter
    private String reportNoCode = "";// 报告编号code;
    @Getter
    private String reportNoDefine = "";// 批准change报告编号;


    /**
     * A null report gives an empty list, never a list with a null entry.
     */
    public ApprovalAdoptPojoCorrect(boolean ratify, AL_CheckReportListPojo pojo) {
        isRatify = ratify;
        List<AL_CheckReportListPojo> lists = new ArrayList<>();
        if (null != pojo) {
            lists.add(pojo);
        }
        setReportList(lists);
    }

    public List<AL_CheckReportListPojo> getReportList() {
        if (null == reportList) {
            reportList = new ArrayList<>();
        }
        return reportList;
    }

    public ApprovalAdoptPojoCorrect setAdoptPerson(String pc_pro_userid) {
        this.adoptPerson = pc_pro_userid;
        return this;
    }

    public ApprovalAdoptPojoCorrect setAdoptPersonName(String pc_pro_username) {
        this.adoptPersonName = pc_pro_username;
        return this;
    }

    public ApprovalAdoptPojoCorrect setApprovalDate(String adoptDate) {
        this.approvalDate = adoptDate;
        return this;
    }

    public ApprovalAdoptPojoCorrect setApprovalRemark(String adoptRemark) {
        this.approvalRemark = adoptRemark;
        return this;
    }

    public ApprovalAdoptPojoCorrect setRatify(boolean ratify) {
        this.isRatify = ratify;
        return this;
    }

    /**
     * Clears first, so the list ends up holding exactly the argument's elements, or nothing for
     * null or empty input.
     */
    public void setReportList(Collection<AL_CheckReportListPojo> reportList) {
        if (null == this.reportList) {
            this.reportList = new ArrayList<>();
        }
        this.reportList.clear();
        if (null == reportList || 0 >= reportList.size()) {
            return;
        }
        this.reportList.addAll(reportList);
    }

    public ApprovalAdoptPojoCorrect setReportNoChange(boolean reportNoChange) {
        this.reportNoChange = reportNoChange;
        return this;
    }

    public ApprovalAdoptPojoCorrect setReportNoCode(String reportNoCode) {
        this.reportNoCode = reportNoCode;
        return this;
    }

    public ApprovalAdoptPojoCorrect setReportNoDefine(String reportNo) {
        this.reportNoDefine = reportNo;
        return this;
    }

    public ApprovalAdoptPojoCorrect setSpecifyReportApprovalBy(boolean specifyReportApprovalBy) {
        this.isSpecifyReportApprovalBy = specifyReportApprovalBy;
        return this;
    }

    /**
     * Picks one of two fixed labels by isRatify.
     */
    public String getApprovalTips() {
        return isRatify() ? "批准" : "审核";
    }

    /**
     * Unlike the single-report constructor, a null collection skips setReportList; the list stays
     * the empty one created by the field initializer.
     */
    public ApprovalAdoptPojoCorrect(boolean ratify, Collection<AL_CheckReportListPojo> listReports) {
        this.isRatify = ratify;
        if (null != listReports) {
            setReportList(listReports);
        }
    }
}
