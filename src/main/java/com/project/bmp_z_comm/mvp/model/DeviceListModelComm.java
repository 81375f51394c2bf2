/*
 * Model that keeps one keyword string in memory, read and replaced through the StringStoreModel
 * getter and setter.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.StringStoreModel;

public class DeviceListModelComm extends BaseModel implements StringStoreModel {

    /**
     * Starts as an empty string and is protected so subclasses can read it; saveStoredText stores
     * whatever it is given, null included.
     */
    protected String keyword = "";
    public DeviceListModelComm(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public String getStoredText() {
        return keyword;
    }

    @Override
    public void saveStoredText(String text) {
        this.keyword = text;
    }
}
