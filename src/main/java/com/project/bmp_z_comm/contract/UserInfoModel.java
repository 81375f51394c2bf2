/*
 * Model contract for personal settings. It reads the current user, saves sign info and user
 * updates as request bodies, and refreshes by check plan and bus type after signing.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 个人设置
 */
public interface UserInfoModel extends IModel {
    /**
     * Takes no arguments and yields an AL_UserPojo.
     */
    Observable<AL_NormalPojoResult<AL_UserPojo>> getUserInfo();

    Observable<AL_NormalPojoResult> saveSignInfo(RequestBody body);

    /**
     * Sends the check plan id and the file's bus type.
     */
    Observable<AL_NormalPojoResult> refreshBwlAfterSign(String checkPlanId, String busType);

    Observable<AL_NormalPojoResult> updateUserInfo(RequestBody body);
}
