/*
 * Model contract for the check back-up flow, where each call returns an Observable of a wrapped
 * result. Most calls are keyed by checkPlanId, reading the info uses checkLogId, and sign deletion
 * takes only a query map.
 */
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
     * Returns a typed save result, unlike deleteCheckBackUp and deleteSignInfo.
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> submitCheckBackUp(String checkPlanId, String busType, Map<String, String> queryMap);

    Observable<AL_NormalPojoResult> fetchScBwl(String checkPlanId);

    /**
     * 获取巡检回访信息
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpPojo>> getCheckBackUpInfo(String checkLogId);

    /**
     * The PDF comes back as a String payload.
     */
    Observable<AL_NormalPojoResult<String>> getCheckBackUpPdf(String checkPlanId);

    Observable<AL_NormalPojoResult> deleteCheckBackUp(String checkPlanId);

    /**
     * Has the same parameters and result type as submitCheckBackUp, whereas startReform below
     * takes only the plan id and yields a Boolean.
     */
    Observable<AL_NormalPojoResult<AL_CheckBackUpSaveResult>> saveCheckBackUpInfoAndStartReform(String checkPlanId, String busType,Map<String, String> queryMap);
    Observable<AL_NormalPojoResult<Boolean>> startReform(String checkPlanId);


    /**
     * Has the same signature as FileShareModel.deleteSignInfo.
     */
    Observable<AL_NormalPojoResult> deleteSignInfo(Map<String, String> queryMap);
}
