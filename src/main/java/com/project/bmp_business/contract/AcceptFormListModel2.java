/*
 * Declares the model side of an accept-form list screen. It has three queries, and each one takes
 * a string-keyed parameter map and emits a paged AL_NormalListResult of AL_AcceptFormListBean
 * wrapped in AL_NormalPojoResult.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface AcceptFormListModel2 extends IModel {
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListData(Map<String, String> map);

    /**
     * Has the same signature as the other two queries, so a caller can switch between them without
     * changing how it builds the map or reads the result.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListDataAcceptHas(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_AcceptFormListBean>>> getAcceptFormListDataAcceptWait(Map<String, String> map);
}
