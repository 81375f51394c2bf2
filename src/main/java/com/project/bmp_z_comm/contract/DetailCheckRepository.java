/*
 * Model contract with one call that sets checkBy on a check plan detail; DetailCheckModel declares
 * the identical method.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

/**
 * 更改质检状态
 */
public interface DetailCheckRepository extends IModel {
    Observable<AL_NormalPojoResult> updateDetailCheckBy(String checkPlanDetailId,String checkBy);
}
