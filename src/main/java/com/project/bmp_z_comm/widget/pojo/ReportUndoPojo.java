/*
 * Holds the state of a report-withdrawal dialog: the reports being withdrawn, the withdrawal
 * status, whether and how the report number changes, and a remark. The report list is created at
 * construction, has no setter and is never null. Both constructors only add to it. All text fields
 * start as empty strings and the change flag starts as false.
 */
package com.project.bmp_z_comm.widget.pojo;

import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 报告撤回弹窗的页面信息:撤回的报告/撤回状态/报告编号变更/撤回备注
 */
public class ReportUndoPojo implements Serializable {
    /**
     * getReportList returns this list itself, so changes callers make to it change this pojo.
     */
    private List<AL_CheckReportListPojo> reportList = new ArrayList<>(); // 报告数据
    private String undoStatus = ""; // 撤回状态
    private boolean reportNoChange = false; // 是否变更报告编号
    private String reportNoCode = ""; // 报告编号变更值("report_no_modification" 字典值,"3" 其他)
    private String reportNoDefine = ""; // 报告编号变更自定义值
    private String undoRemark = ""; // 撤回备注

    /**
     * A null pojo leaves the report list empty.
     */
    public ReportUndoPojo(AL_CheckReportListPojo pojo) {
        if (pojo != null) {
            reportList.add(pojo);
        }
    }

    /**
     * The elements are copied into this pojo's own list, so later changes to the passed collection
     * are not seen here. A null collection leaves the list empty.
     */
    public ReportUndoPojo(Collection<AL_CheckReportListPojo> reports) {
        if (reports != null) {
            reportList.addAll(reports);
        }
    }

    /**
     * Never null: the field is initialised once and has no setter.
     */
    public List<AL_CheckReportListPojo> getReportList() {
        return reportList;
    }

    public String getUndoStatus() {
        return undoStatus;
    }

    public void setUndoStatus(String undoStatus) {
        this.undoStatus = undoStatus;
    }

    public boolean isReportNoChange() {
        return reportNoChange;
    }

    public void setReportNoChange(boolean reportNoChange) {
        this.reportNoChange = reportNoChange;
    }

    public String getReportNoCode() {
        return reportNoCode;
    }

    public void setReportNoCode(String reportNoCode) {
        this.reportNoCode = reportNoCode;
    }

    public String getReportNoDefine() {
        return reportNoDefine;
    }

    public void setReportNoDefine(String reportNoDefine) {
        this.reportNoDefine = reportNoDefine;
    }

    public String getUndoRemark() {
        return undoRemark;
    }

    public void setUndoRemark(String undoRemark) {
        this.undoRemark = undoRemark;
    }
}
