package com.project.bmp_liftNormal.network;

import com.project.bmp_liftNormal.network.pojo.ApplyFormDetailBeanLfn;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 电梯model-接口类
 */
public interface ApiServiceLfn {
    //获取接口-申请详情-电梯
    @GET("/api/elev-market/checkDocMng/{checkDocId}/appDetail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfn>> getApplyFormDetail(@Path("checkDocId") String checkDocId);
}
