/*
 * Data-access contract for client records. It has seven list queries, one per client pojo type,
 * and each takes a String-to-String parameter map and returns an Observable of a list wrapper
 * nested in a result wrapper. getClientMap stands apart as a direct getter with no Observable.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;
import com.project.zz_applibrary.db.entity.client.LaClientPojoBoi;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ClientModel extends IModel {
    /**
     * Every parameter value is a String, so any numeric value must be turned into text before the
     * call.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientPojo>>> getClientList(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyegdPojo>>> getClientGyegdList(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientFcPojo>>> getClientFcList(Map<String, String> params);

    /**
     * Returns its map directly rather than through an Observable, keyed by String with values
     * typed as AL_ClientBasePojo.
     */
    Map<String, AL_ClientBasePojo> getClientMap();

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientGyogdPojo>>> getClientGyogdList(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<LaClientPojoBoi>>> getClientBoiList(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientYlrqPojo>>> getClientYlrqList(Map<String, String> params);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_ClientLgdPojo>>> getClientLgdList(Map<String, String> params);
}
