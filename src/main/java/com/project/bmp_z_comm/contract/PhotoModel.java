package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * 相片
 */
public interface PhotoModel extends IModel {

}
