/*
 * Client model contract: getClientMap hands back clients keyed by string with no Observable, while
 * getClientList fetches an AL_NormalListResult of clients filtered by a string map.
 */
package com.project.bmp_liftNormal.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListModel2 extends IModel {

    Map<String,AL_ClientPojo> getClientMap();

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> filterMap);
}
