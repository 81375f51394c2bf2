/*
 * Model contract with one call that submits edited user info as a request body and returns an
 * untyped result.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 用户信息编辑
 */
public interface UserInfoEditModel extends IModel {
    Observable<AL_NormalPojoResult> submitUserInfoEdit(RequestBody body);
}
