package com.project.zz_applibrary.util.listener;

import com.project.zz_applibrary.db.entity.AL_RegionPojo;

/**
 * The interface La region select call back pcr.
 */
public interface LaRegionSelectCallBackPcr {
    /**
     * On pc select.
     *
     * @param province the province
     * @param city     the city
     * @param region   the region
     */
    void onPcSelect(AL_RegionPojo province, AL_RegionPojo city, AL_RegionPojo region);
}
