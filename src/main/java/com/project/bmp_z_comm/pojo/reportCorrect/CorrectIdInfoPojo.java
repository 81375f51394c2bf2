/*
 * Identifies one report under correction by report id, report number and correction id, and can be
 * filled from an AL_CheckReportListPojo.
 */
package com.project.bmp_z_comm.pojo.reportCorrect;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import java.io.Serializable;

public class CorrectIdInfoPojo implements Serializable {

    private String reportId = "";
    private String reportNo = "";
    private String correctId = "";

    public CorrectIdInfoPojo() {
    }

    /**
     * A null source leaves all three fields empty; otherwise the source's getter values are stored
     * exactly as returned, with no normalization.
     */
    public CorrectIdInfoPojo(AL_CheckReportListPojo pojo) {
        setReportId(pojo != null ? pojo.getReportId() : "");
        setReportNo(pojo != null ? pojo.getReportNo() : "");
        setCorrectId(pojo != null ? pojo.getCorrectId() : "");
    }


    public String getCorrectId() {
        return correctId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setCorrectId(String correctId) {
        this.correctId = correctId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }
}
