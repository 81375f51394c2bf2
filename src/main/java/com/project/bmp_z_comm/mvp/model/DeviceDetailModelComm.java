/*
 * Protected-constructor base model that passes null as its repository manager and declares nothing
 * else.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IModel;

public class DeviceDetailModelComm extends BaseModel implements IModel {


    protected DeviceDetailModelComm() {
        super(null);
    }
}
