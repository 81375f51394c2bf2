/*
 * Model contract where savePunchYcInData and savePunchYcOutData each send a prebuilt RequestBody
 * and return an untyped result Observable.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 打卡数据模型
 * </pre>
 */
public interface PunchYcModel2 extends IModel {

    Observable<AL_NormalPojoResult> savePunchYcInData(RequestBody body);

    Observable<AL_NormalPojoResult> savePunchYcOutData(RequestBody body);
}
