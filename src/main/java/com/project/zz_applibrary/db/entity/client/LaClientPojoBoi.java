/*
 * Maps a TB_CLIENT_BOI row with the same extra columns as AL_ClientYlrqPojo: use company,
 * put-into-use date and running status. The constructor stamps species 3, and getCompanyName
 * returns useCompany as stored, which the base display methods then pass through
 * LbStrUtil.toValidStr.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_CLIENT_BOI")
public class LaClientPojoBoi extends AL_ClientBasePojo {
    @BL_Column(name = "USE_COMPANY")
    private String useCompany; //使用单位名称
    /**
     * 设备投入使用日期
     */
    @BL_Column(name = "PUT_INTO_USE_DATE")
    private String putIntoUseDate;

    @BL_Column(name = "RUNNING_STATUS")
    private String runningStatus;

    /**
     * Species 3 set here is the prefix getUniqueKey uses, giving for example "3_42" for ID 42.
     */
    public LaClientPojoBoi() {
        setDeviceSpecies(3);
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
