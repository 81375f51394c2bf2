package com.project.zz_applibrary.util.listener;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;

/**
 * The interface La region select call back pc.
 */
public interface LaRegionSelectCallBackPc {
    /**
     * On pc select.
     *
     * @param province the province
     * @param city     the city
     */
    void onPcSelect(AL_RegionPojo province, AL_RegionPojo city);
}
