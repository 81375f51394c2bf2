/*
 * Model contract for uploading self-calibration data for one client id as a map of named
 * request-body parts, with an untyped result.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 自校准
 */
public interface CalibrationModel extends IModel {
    Observable<AL_NormalPojoResult> uploadCalibartion(String clientId, Map<String, RequestBody> params);
}
