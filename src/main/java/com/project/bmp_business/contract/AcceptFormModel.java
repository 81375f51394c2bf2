/*
 * Declares the model calls for one accept form. The detail fetch emits AL_AcceptFormDetailBean
 * directly, without the AL_NormalPojoResult wrapper. The removal passes the form id apart from the
 * parameter map.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_AcceptFormDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface AcceptFormModel extends IModel {
    Observable<AL_AcceptFormDetailBean> getAcceptFormDetail(Map<String, String> map);

    Observable<AL_NormalPojoResult> removeAcceptForm(Map<String, String> map, String id);
}
