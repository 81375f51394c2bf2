/*
 * Carries the data for approving one or more check reports: who approved, when, the remark, queue
 * and upload flags, and the reports themselves. Setters return this so calls can be chained, and
 * both getReportList and setReportList recreate the list if it is null. getReportNoLimitSpeed
 * reads that list to build a comma-joined string of the numbers of reports whose isSpeed is "1".
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 批准:单个多个批准类型pojo
 */

public class ApprovalAdoptPojo implements Serializable {
    @Getter
    private String adoptDate = "";// 通过日期;

    @Getter
    private String adoptPerson = "";// 通过人;
    @Getter
    private String adoptPersonName = "";// 通过人;
    @Getter
    private String adoptRemark = "";// 通过备注;
    @Getter
    private String isQueue = "0"; // 是否排队审核;
    @Getter
    private String isUpload = "1";// 是否上传证书;
    /**
     * Has no Lombok getter; getReportList below replaces a null list with an empty one before
     * returning it.
     */
    private List<AL_CheckReportListPojo> reportList = new ArrayList<>();// 报告数据;
    @Getter
    private boolean isRatify = false;// 是否是批准;
    @Getter
    private boolean isSpecifyReportApprovalBy = false;// 是否是指定批准人;

    /**
     * A null report leaves the list empty rather than holding a null entry.
     */
    public ApprovalAdoptPojo(AL_CheckReportListPojo pojo) {
        if (null == pojo) {
            return;
        }
        getReportList().add(pojo);
    }

    public List<AL_CheckReportListPojo> getReportList() {
        if (null == reportList) {
            reportList = new ArrayList<>();
        }
        return reportList;
    }

    public ApprovalAdoptPojo setAdoptDate(String adoptDate) {
        this.adoptDate = adoptDate;
        return this;
    }

    public ApprovalAdoptPojo setAdoptPerson(String pc_pro_userid) {
        this.adoptPerson = pc_pro_userid;
        return this;
    }

    public ApprovalAdoptPojo setAdoptPersonName(String pc_pro_username) {
        this.adoptPersonName = pc_pro_username;
        return this;
    }

    public ApprovalAdoptPojo setAdoptRemark(String adoptRemark) {
        this.adoptRemark = adoptRemark;
        return this;
    }

    public ApprovalAdoptPojo setIsQueue(String tv_bsbj) {
        this.isQueue = tv_bsbj;
        return this;
    }

    public ApprovalAdoptPojo setIsUpload(String isUpload) {
        this.isUpload = isUpload;
        return this;
    }

    public ApprovalAdoptPojo setRatify(boolean ratify) {
        this.isRatify = ratify;
        return this;
    }

    /**
     * Clears first, then copies the elements into the pojo's own list, so later additions to the
     * argument's list do not show here; a null or empty argument just empties it.
     */
    public ApprovalAdoptPojo setReportList(List<AL_CheckReportListPojo> reportList) {
        if (null == this.reportList) {
            this.reportList = new ArrayList<>();
        }
        this.reportList.clear();
        if (null == reportList || 0 >= reportList.size()) {
            return this;
        }
        this.reportList.addAll(reportList);
        return this;
    }

    public ApprovalAdoptPojo setSpecifyReportApprovalBy(boolean specifyReportApprovalBy) {
        this.isSpecifyReportApprovalBy = specifyReportApprovalBy;
        return this;
    }

    /**
     * 获取 isSpeed 为 "1" 的报告编号，用,连接
     *
     * @return 报告编号
     */
    public String getReportNoLimitSpeed() {
        StringBuilder sb = new StringBuilder();
        for (AL_CheckReportListPojo pojo : getReportList()) {
            // Skips null entries and any report whose isSpeed is blank or not exactly "1".
            if (null == pojo || LbStrUtil.isBlank(pojo.getIsSpeed()) || !pojo.getIsSpeed().equals("1")) {
                continue;
            }
            // The comma is chosen by whether text has already been built, not by a count; e.g.
            // matching numbers A and C give "A,C".
            sb.append(String.format("%s%s",
                    LbStrUtil.isNotBlank(sb.toString()) ? "," : "",
                    LbStrUtil.toValidStr(pojo.getReportNo())));
        }
        return sb.toString();
    }

    /**
     * A null or empty list yields a pojo with an empty report list.
     */
    public ApprovalAdoptPojo(List<AL_CheckReportListPojo> listReports) {
        setReportList(listReports);
    }
}
