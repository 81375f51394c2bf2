/*
 * Maps a TB_CLIENT_YLRQ row. It adds use company, the date the equipment was put into use and a
 * running status to the shared client fields. The constructor stamps species 6, matching
 * refreshDeviceSpecies, and getCompanyName returns useCompany as stored.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_CLIENT_YLRQ")
public class AL_ClientYlrqPojo extends AL_ClientBasePojo {
    /**
     * 使用单位
     */
    @BL_Column(name = "USE_COMPANY")
    private String useCompany;
    /**
     * 设备投入使用日期
     */
    @BL_Column(name = "PUT_INTO_USE_DATE")
    private String putIntoUseDate;
    /**
     * Kept as a plain String like the date above. The code places no constraint on its values, so
     * callers supply whatever form the table holds.
     */
    @BL_Column(name = "RUNNING_STATUS")
    private String runningStatus;

    public AL_ClientYlrqPojo() {
        setDeviceSpecies(6);
    }

    @Override
    public String getCompanyName() {
        return useCompany;
    }

    public String getPutIntoUseDate() {
        return putIntoUseDate;
    }

    public String getRunningStatus() {
        return runningStatus;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setPutIntoUseDate(String putIntoUseDate) {
        this.putIntoUseDate = putIntoUseDate;
    }

    public void setRunningStatus(String runningStatus) {
        this.runningStatus = runningStatus;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }
}
