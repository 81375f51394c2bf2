/*
 * Declares two QR calls: one resolves a uuid to its AL_QrcodeUuidBindPojo binding, and one
 * authorizes with a digest and a serialized body, emitting a raw result.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface QrcodeModel2 extends IModel {
    Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeUuidBind(String uuid);

    Observable<AL_NormalPojoResult> qrcodeAuthorize(String digest, RequestBody requestBody);
}
