/*
 * Protected base model constructed with a null repository manager, so subclasses inherit no
 * repository from it.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IModel;

public class CheckTaskDetailModelComm extends BaseModel implements IModel {


    protected CheckTaskDetailModelComm() {
        super(null);
    }
}
