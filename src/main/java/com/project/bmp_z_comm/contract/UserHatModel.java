/*
 * Model contract for user helmets that lists hats, reads one by hat code, saves hat info from a
 * request body and binds a hat code to a user id.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.LaUserHatPojo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface UserHatModel extends IModel {

    Observable<AL_NormalPojoResult<List<LaUserHatPojo>>> getUserHatList();

    Observable<AL_NormalPojoResult<LaUserHatPojo>> getUserHatInfo(String hatCode);

    /**
     * The caller builds the body, and the result is untyped.
     */
    Observable<AL_NormalPojoResult> saveHatInfo(RequestBody body);

    /**
     * Binds the hat with this code to the user.
     */
    Observable<AL_NormalPojoResult> updateUserHatCode(String userId, String hatCode);
}
