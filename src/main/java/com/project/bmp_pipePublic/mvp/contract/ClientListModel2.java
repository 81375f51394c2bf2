/*
 * Client list model: getClientList fetches a list result from a parameter map, and getClientMap
 * returns clients keyed by String.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListModel2 extends com.jess.arms.mvp.IModel {

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>> getClientList(Map<String, String> params);

    Map<String, AL_ClientGyogdPojo> getClientMap();
}
