/*
 * Model contract for the client list. It keeps a map of clients keyed by string and runs a query
 * from a parameter map that returns clients wrapped in the normal list result.
 */
package com.project.bmp_vesselpressure.mvp.view;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientListModel extends IModel {

    Map<String, AL_ClientYlrqPojo> getClientMap();

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>> queryClientList(Map<String, String> queryParams);

}
