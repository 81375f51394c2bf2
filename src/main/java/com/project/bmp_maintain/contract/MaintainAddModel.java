/*
 * Model contract that submits a new maintenance order as a prebuilt okhttp RequestBody and emits
 * the untyped result wrapper.
 */
package com.project.bmp_maintain.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MaintainAddModel extends IModel {
    /**
     * 保养单 添加
     */
    Observable<AL_NormalPojoResult> maintainAddSubmit(RequestBody requestBody);
    
}
