package com.project.bmp_factoryCar.network;

import com.project.bmp_factoryCar.network.pojo.ApplyFormDetailBeanFc;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 网络访问相关接口
 */
public interface ApiServiceFc {

    /**
     * 查询受理单信息
     */
    @GET("/api/elev-market/checkDocMng/{checkDocId}/appDetail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanFc>> getApplyFormDetail(@Path("checkDocId") String checkDocId);

}
