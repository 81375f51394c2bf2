/*
 * Reads TC_INSPECTION_SCENE rows for an inspection plan with raw SQL through the shared base DAO.
 * One method returns every scene of a plan; the other narrows the result to one scene type and
 * keeps only the first hit.
 */
package com.project.zz_applibrary.db.impl;

import android.content.Context;

import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.dao.AL_InspectionSceneDao;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_baselibrary.db.impl.BL_BaseDaoImpl;

import java.util.List;

/**
 * 查场任务现场表
 */
public class AL_InspectionSceneDaoImpl extends BL_BaseDaoImpl<AL_InspectionScenePojo> implements AL_InspectionSceneDao {

    public AL_InspectionSceneDaoImpl(Context context) {
        super(new AL_DBHelper(context), AL_InspectionScenePojo.class);
    }

    @Override
    public List<AL_InspectionScenePojo> getByTbInspectionScene(String checkPlanId) {
        StringBuilder sqlSB = new StringBuilder();
        sqlSB.append("SELECT * FROM TC_INSPECTION_SCENE T WHERE T.CHECK_PLAN_ID = ? ");
        return query(sqlSB.toString(), new String[]{checkPlanId});
    }

    @Override
    public AL_InspectionScenePojo getTbInspectionScene(String taskPlanId, String sceneType) {
        // Returns null when the plan has no scene of that type. If there are several, the query
        // has no ORDER BY, so which one comes first is not fixed here.
        StringBuilder sqlSB = new StringBuilder();
        sqlSB.append("SELECT * FROM TC_INSPECTION_SCENE T WHERE T.CHECK_PLAN_ID = ? AND T.SCENE_TYPE = ?");
        List<AL_InspectionScenePojo> inspectionSceneList = query(sqlSB.toString(), new String[]{taskPlanId, sceneType});
        if(inspectionSceneList.size() > 0) {
            return inspectionSceneList.get(0);
        }
        return null;
    }

}
