package com.project.bmp_pipePublic.network;

import com.project.bmp_pipePublic.network.pojo.ApplyFormDetailBeanPpp;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

//网络请求
public interface ApiServicePpp {
    /* *获取委托详情*/
    @GET("/api/elev-market/checkDocMng/{checkDocId}/appDetail")
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanPpp>> getApplyFormDetail(@Path("checkDocId") String checkDocId);
}
