/*
 * Keeps inspection-scene rows in step with data from the network, through one shared instance that
 * wraps a single scene DAO. saveBean is the main path. It checks its inputs and looks up the row
 * for a plan id and scene type through getCheckScenePojoByPlanIdAndSceneType. It then fills either
 * a new pojo or the found one from the bean and hands it to add or update. update builds its WHERE
 * clause from the pojo's own plan id and scene type, so those two values decide which row is
 * rewritten.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.AL_InspectionSceneDao;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.impl.AL_InspectionSceneDaoImpl;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

public class AL_CheckSceneUtil {
    
    /** 场景表操作dao类 */
    private AL_InspectionSceneDao checkSceneDao;
    
    /**
     * Created lazily by getInstance; the synchronized method keeps two threads from each building
     * an instance with its own DAO.
     */
    private static AL_CheckSceneUtil instance;
    
    private AL_CheckSceneUtil() {
        super();
        checkSceneDao = new AL_InspectionSceneDaoImpl(
                BL_Application.getApplication());
    }
    
    /**
     * 
     *  @return AL_CheckSceneUtil 返回类型 
     * <p>返回单例</p>
     */
    public static synchronized AL_CheckSceneUtil getInstance() {
        if(instance == null){
            instance = new AL_CheckSceneUtil();
        }
        
        return instance;
    }
    
    /**
     * 
     * @param tbInspectionScene
     * @return 返回类型 long
     * <p>添加到数据库</p>
     */
    public long add(AL_InspectionScenePojo tbInspectionScene){
        if (tbInspectionScene == null) {
            // -1 marks that nothing was passed; otherwise the DAO's own result is returned
            // unchanged.
            return -1;
        }
        
        return checkSceneDao.add(tbInspectionScene, true);
    }
    
    /**
     * 
     * @param checkPlanId
     * @return 返回类型 List<AL_InspectionScenePojo>
     * <p>通过任务id获取场景表实体类</p>
     */
    public List<AL_InspectionScenePojo> getCheckScenePojoByPlanId(String checkPlanId){
        return checkSceneDao.getByTbInspectionScene(checkPlanId);
    }
    
    /**
     * 
     * @param checkPlanId
     * @param sceneType
     * @return 返回类型 AL_InspectionScenePojo
     * <p>通过任务id和场景类型获取对象</p>
     */
    public AL_InspectionScenePojo getCheckScenePojoByPlanIdAndSceneType(String checkPlanId,String sceneType){
        return checkSceneDao.getTbInspectionScene(checkPlanId, sceneType);
    }
    
    /**
     * 
     * @param bean  返回类型 
     * void
     * <p>保存网络来的数据在数据库</p>
     */
    public void saveBean(long checkPlanId,AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean bean){
        // Plan ids of zero or below and beans without a scene type are dropped, since the two
        // together form the lookup key.
        if (checkPlanId <= 0) {
            return;
        }
        
        if (bean == null) {
            return;
        }
        
        if (LbStrUtil.isBlank(bean.getSceneType())) {
           return;
        }
        
        // The numeric plan id becomes a string for the lookup, e.g. 12 becomes "12".
        AL_InspectionScenePojo checkScenePojo = getCheckScenePojoByPlanIdAndSceneType(checkPlanId+"", bean.getSceneType());
        
        // With no row yet for this plan and scene type, a new one is inserted; otherwise the found
        // row is refilled from the bean and written back.
        if (checkScenePojo == null) {
            AL_InspectionScenePojo newScenePojo = new AL_InspectionScenePojo();
            newScenePojo.setCheckPlanId(checkPlanId);
            newScenePojo.init(bean);
            getInstance().add(newScenePojo);
        }else {
            checkScenePojo.setCheckPlanId(checkPlanId);
            checkScenePojo.init(bean);
            getInstance().update(checkScenePojo);
        }
        
    }
    
    /**
     * 
     * @param inspectionScene  返回类型 
     * void
     * <p>更新数据</p>
     */
    public void update(AL_InspectionScenePojo inspectionScene) {

        if (inspectionScene == null) {

            return;
        }

        // Each condition is appended with a trailing AND; e.g. plan 12 and type "A" give "
        // CHECK_PLAN_ID = ? AND  SCENE_TYPE = ? AND " with arguments "12" and "A".
        StringBuilder selection = new StringBuilder("");
        List<String> selectionArgs = new ArrayList<String>();

        if (inspectionScene.getCheckPlanId() > 0) {
            selection.append(" CHECK_PLAN_ID = ? AND ");
            selectionArgs.add(inspectionScene.getCheckPlanId() + "");
        }

        if (BL_StringUtil.isValidString(inspectionScene.getSceneType())) {
            selection.append(" SCENE_TYPE = ? AND ");
            selectionArgs.add(inspectionScene.getSceneType());
        }

        String selectionStr = null;

        // Cutting at the last AND leaves " CHECK_PLAN_ID = ? AND  SCENE_TYPE = ? ". With neither
        // condition the builder is empty and does not end with "AND ", so selectionStr stays null,
        // and so does the argument array.
        if (BL_StringUtil.isValidString(selection.toString()) && selection.toString().endsWith("AND ")) {
            selectionStr = selection.substring(0, selection.lastIndexOf("AND "));
        }

        String[] selectionAgrsArray = null;

        if (selectionArgs.size() > 0) {
            selectionAgrsArray = new String[selectionArgs.size()];
            for (int i = 0; i < selectionArgs.size(); i++) {
                selectionAgrsArray[i] = selectionArgs.get(i);
            }
        }

        checkSceneDao.update(inspectionScene, selectionStr, selectionAgrsArray);
    }
}
