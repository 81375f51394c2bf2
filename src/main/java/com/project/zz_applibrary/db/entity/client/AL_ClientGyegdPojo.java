/*
 * Maps a TB_CLIENT_GYEGD row by adding one use-company column to the shared client fields. The
 * constructor stamps species 5, and getCompanyName returns useCompany unchanged, null included.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_CLIENT_GYEGD")
public class AL_ClientGyegdPojo extends AL_ClientBasePojo {
    @BL_Column(name = "USE_COMPANY")
    private String useCompany; //使用单位名称

    public AL_ClientGyegdPojo() {
        setDeviceSpecies(5);
    }

    @Override
    public String getCompanyName() {
        return useCompany;
    }

    public String getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }
}
