/*
 * Carries a rejection of one or more check reports: reason, status code, ratify flag and the
 * report list. reInitRatify sets the flag and the matching status code together; the constructors
 * call neither it nor setRejectStatus, so rejectStatus stays "" until one of them runs.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 驳回请求pojo
 */

public class ApprovalRejectPojo implements Serializable {
    @Getter
    private String rejectReason = "";// 驳回原因;
    @Getter
    private String rejectStatus = "";// 驳回状态;
    private List<AL_CheckReportListPojo> reportList = new ArrayList<>();// 报告数据;
    @Getter
    private boolean isRatify = false;// 是否是批准;

    /**
     * A null report leaves the list empty.
     */
    public ApprovalRejectPojo(AL_CheckReportListPojo pojo) {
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

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectStatus(String rejectStatus) {
        this.rejectStatus = rejectStatus;
    }

    /**
     * Copies the elements after clearing; null or empty input just empties the list.
     */
    public ApprovalRejectPojo setReportList(List<AL_CheckReportListPojo> reportList) {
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

    /**
     * Null or empty input yields an empty report list.
     */
    public ApprovalRejectPojo(List<AL_CheckReportListPojo> listReports) {
        setReportList(listReports);
    }

    /**
     * 获取 isSpeed 为 "1" 的报告编号，用,连接
     *
     * @return 报告编号
     */
    public String getReportNoLimitSpeed() {
        StringBuilder sb = new StringBuilder();
        for (AL_CheckReportListPojo pojo : getReportList()) {
            // Only reports whose isSpeed is exactly "1" count; the comma rule matches
            // ApprovalAdoptPojo's, so reports A and C give "A,C".
            if (null == pojo || LbStrUtil.isBlank(pojo.getIsSpeed()) || !pojo.getIsSpeed().equals("1")) {
                continue;
            }
            sb.append(String.format("%s%s",
                    LbStrUtil.isNotBlank(sb.toString()) ? "," : "",
                    LbStrUtil.toValidStr(pojo.getReportNo())));
        }
        return sb.toString();
    }

    public ApprovalRejectPojo reInitRatify(boolean ratify) {
        isRatify = ratify;
        // Ratify maps to status "2", otherwise "1"; ApprovalRejectPojoCorrect uses other codes.
        setRejectStatus(ratify ? "2" : "1");
        return this;
    }
}
