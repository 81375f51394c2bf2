/*
 * A model contract for the received-document lists. It has two paged queries, one for the wait
 * list and one for the has list.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Both queries take a parameter map and return an AL_NormalListResult of AL_ApplyFormListBean.
 * Only the method name tells them apart.
 */
public interface ReceiveListModel extends IModel {

    //收文-待领取列表数据
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckReceiveListDataReceiveWait(Map<String, String> params);

    //收文-已领取列表数据
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> getCheckReceiveListDataReceiveHas(Map<String, String> params);

}
