/*
 * Plain model that only hands its repository manager to BaseModel; it adds no calls, no fields and
 * no Dagger annotations.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IModel;

public class ClientListModelComm extends BaseModel implements IModel {

    public ClientListModelComm(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
