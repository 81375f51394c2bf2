/*
 * Holds the same rejection data as ApprovalRejectPojo, but every constructor takes the ratify flag
 * and sets the status through reInitRatify, so rejectStatus is never left empty after
 * construction. The report list accepts any Collection and is copied into the pojo's own list.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;

public class ApprovalRejectPojoCorrect implements Serializable {
    @Getter
    private String rejectReason = "";// 驳回原因;
    @Getter
    private String rejectStatus = "";// 驳回状态;
    private List<AL_CheckReportListPojo> reportList = new ArrayList<>();// 报告数据;
    @Getter
    private boolean isRatify = false;// 是否是批准;

    public ApprovalRejectPojoCorrect(boolean ratify) {
        // Delegates with an empty list, giving an empty report list.
        this(ratify, new ArrayList<AL_CheckReportListPojo>());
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
     * Returns nothing, so unlike reInitRatify it cannot be chained.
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

    public ApprovalRejectPojoCorrect reInitRatify(boolean ratify) {
        isRatify = ratify;
        // Ratify maps to status "4", otherwise "2".
        setRejectStatus(ratify ? "4" : "2");
        return this;
    }

    public ApprovalRejectPojoCorrect(boolean ratify, AL_CheckReportListPojo pojo) {
        reInitRatify(ratify);
        List<AL_CheckReportListPojo> list = new ArrayList<>();
        // A null report is not added, so the list stays empty.
        if (null != pojo) {
            list.add(pojo);
        }
        setReportList(list);
    }

    public ApprovalRejectPojoCorrect(boolean ratify, Collection<AL_CheckReportListPojo> listReports) {
        reInitRatify(ratify);
        // A null collection skips setReportList and keeps the initial empty list.
        if (null != listReports) {
            setReportList(listReports);
        }
    }
}
