/*
 * Model contract for the client list: queryClients turns a string parameter map into an Observable
 * list result of AL_ClientGyegdPojo, and getClientMap gives a map of those clients keyed by
 * string.
 */
package com.project.bmp_pipeIndustry.app.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListModel2 extends IModel {

    /**
     * 业主信息列表
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>> queryClients(Map<String, String> params);

    Map<String, AL_ClientGyegdPojo> getClientMap();
}
