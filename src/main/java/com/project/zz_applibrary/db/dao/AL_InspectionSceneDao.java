/*
 * Reads inspection scenes of a tenant from AL_InspectionScenePojo, either all live scenes or a
 * single scene by its id. Rows with a state other than 1 are never returned.
 */
package com.project.zz_applibrary.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_baselibrary.db.dao.BL_BaseDao;

import java.util.List;

@Dao
public interface AL_InspectionSceneDao extends BL_BaseDao<AL_InspectionScenePojo> {

    @Transaction
    @Query("SELECT * FROM AL_InspectionScenePojo where tenant_id==:tenantId and state == 1")
    List<AL_InspectionScenePojo> getByTbInspectionScene(String tenantId);

    //参数1 租户id
    //参数2 检查场景编码
    @Transaction
    @Query("SELECT * FROM AL_InspectionScenePojo where tenant_id==:tenantId and scene_id==:sceneId and state == 1")
    AL_InspectionScenePojo getTbInspectionScene(String tenantId, String sceneId);
}
