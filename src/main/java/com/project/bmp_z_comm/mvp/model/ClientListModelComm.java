package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IModel;

public class ClientListModelComm extends BaseModel implements IModel {

    public ClientListModelComm(j repositoryManager) {
        super(repositoryManager);
    }

}
