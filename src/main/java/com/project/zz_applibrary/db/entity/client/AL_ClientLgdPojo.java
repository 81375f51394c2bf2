/*
 * Maps a TB_CLIENT_LGD row. It adds use company, client name and project-site columns such as
 * supervision unit, job location, installer and customer signature to the shared client fields.
 * The constructor stamps species 2, matching refreshDeviceSpecies, and getCompanyName feeds
 * useCompany to the base display methods.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_CLIENT_LGD")
public class AL_ClientLgdPojo extends AL_ClientBasePojo {
    @BL_Column(name = "USE_COMPANY")
    private String useCompany; //使用单位名称
    /**
     * The only field in this class with a non-null default, so a new object reports an empty
     * client name until one is set while the other fields start as null.
     */
    @BL_Column(name = "CLIENT_NAME")
    private String clientName = "";//客户名称

    @BL_Column(name = "SUPERVISION_UNIT")
    private String supervisionUnit;//监管单位
    @BL_Column(name = "PROJECT_NAME")
    private String projectName;//工程名称
    @BL_Column(name = "JOB_LOCATION")
    private String jobLocation;//作业地点
    @BL_Column(name = "INSTALL_COMPANY")
    private String installCompany;//安装单位
    @BL_Column(name = "CUSTOMER_SIGN")
    private String customerSign;//客户签字

    public AL_ClientLgdPojo() {
        setDeviceSpecies(2);
    }

    public String getClientName() {
        return clientName;
    }

    @Override
    public String getCompanyName() {
        // The display name comes from useCompany and not clientName, so setting clientName alone
        // does not change what pickers and choose lists show.
        return useCompany;
    }

    public String getCustomerSign() {
        return customerSign;
    }

    public String getInstallCompany() {
        return installCompany;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSupervisionUnit() {
        return supervisionUnit;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCustomerSign(String customerSign) {
        this.customerSign = customerSign;
    }

    public void setInstallCompany(String installCompany) {
        this.installCompany = installCompany;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSupervisionUnit(String supervisionUnit) {
        this.supervisionUnit = supervisionUnit;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }
}
