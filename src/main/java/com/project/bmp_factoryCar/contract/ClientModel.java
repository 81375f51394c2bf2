/*
 * Declares client data access, with a paged remote query and a local map.
 */
package com.project.bmp_factoryCar.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientModel extends IModel {

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> getClientList(Map<String,String> params);

    /**
     * Unlike the list query, this returns at once rather than as an Observable.
     */
    Map<String, AL_ClientFcPojo> getClientMap();
}
