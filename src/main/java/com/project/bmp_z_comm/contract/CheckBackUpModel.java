package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.network.bean.AL_CheckBackUpSaveResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 巡检回访
 */
public interface CheckBackUpModel extends IModel {

    /**
     * Returns a typed save result, unlike the delete and status calls.
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> submitCheckBackUp(String fkBackId, String backType, Map<String, String> query);

    Observable<AL_NormalPojoResult> fetchScBwl(String bwlId);

    /**
     * 获取巡检回访信息
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpPojo>> getCheckBackUpInfo(String backType);

    Observable<AL_NormalPojoResult<String>> getCheckBackUpPdf(String localfkBackId);

    Observable<AL_NormalPojoResult> deleteCheckBackUp(String fkBackId);

    /**
     * Saves the back-up info and starts reform in one call, returning the same save result as
     * submitCheckBackUp.
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> saveCheckBackUpInfoAndStartReform(String fkBackId, String backType,Map<String, String> query);
    /**
     * Starting reform alone yields only a Boolean inside the result wrapper.
     */
    Observable<AL_NormalPojoResult<Boolean>> startReform(String query);


    Observable<AL_NormalPojoResult> deleteSignInfo(Map<String, String> queryMap);
}
