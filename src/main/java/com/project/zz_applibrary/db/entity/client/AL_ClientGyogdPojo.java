/*
 * Maps a TB_CLIENT_GYOGD row by adding one use-company column to the shared client fields. The
 * constructor stamps species 4, and getCompanyName returns useCompany unchanged, null included.
 */
package com.project.zz_applibrary.db.entity.client;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;

@BL_Table(name = "TB_CLIENT_GYOGD")
public class AL_ClientGyogdPojo extends AL_ClientBasePojo {
    @BL_Column(name = "USE_COMPANY")
    private String useCompany; //使用单位名称

    public AL_ClientGyogdPojo() {
        setDeviceSpecies(4);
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
