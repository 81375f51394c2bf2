/*
 * Model contract for clients: fetches a client list from query parameters and exposes clients in a
 * string-keyed map.
 */
package com.project.bmp_liftSite.data;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListApi extends IModel {

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>> getClientList(Map<String, String> queryParam);

    Map<String, AL_ClientLgdPojo> getClientMap();
}
