package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.model.DeviceListRepository;

public class DeviceListModelComm extends BaseModel implements DeviceListRepository {

    /**
     * Starts empty rather than null, so subclasses can read it without a null check.
     */
    protected String keyword = "";
    public DeviceListModelComm(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
