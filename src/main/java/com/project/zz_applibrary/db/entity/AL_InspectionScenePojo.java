/*
 * Holds one row of TC_INSPECTION_SCENE: a scene's type, its name and its stored item counts.
 * init() copies these from a scene count bean. A second set of int counters, for reform results
 * and for the current pass, carries no column annotation and is filled only through setters.
 * isCurEdit() reads just one of those counters, curTotal.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

@BL_Table(name = "TC_INSPECTION_SCENE")
public class AL_InspectionScenePojo implements Serializable{
    /**
     * sceneId and checkPlanId are primitive longs starting at 0, so they can never be null, unlike
     * the Long count fields.
     */
    @BL_Id
    @BL_Column(name = "SCENE_ID")
    private long sceneId = 0;
    @BL_Column(name = "CHECK_PLAN_ID")
    private long checkPlanId = 0;
    @BL_Column(name = "SCENE_TYPE")
    private String sceneType = "";                //场景类型
    @BL_Column(name = "SCENE_TYPE_NAME")
    private String sceneTypeName = "";            //场景名称
    /**
     * The three Long counts start at 0L but can become null through their setters or through
     * init(), so callers should not unbox them blindly.
     */
    @BL_Column(name = "INSPECTION_PROJECT_TOTAL")
    private Long inspectionProjectTotal = 0L;     //检查项数量
    @BL_Column(name = "QUALIFIED_ITEM_NUMBER")
    private Long okcheck = 0L;                    //合格
    @BL_Column(name = "NO_QUALIFIED_ITEM_NUMBER")
    private Long ngcheck = 0L;                    //不合格
    /**
     * The fields from reformTotal through isItemTagMust have no column annotation. init() never
     * touches them; only their setters change them.
     */
    private int reformTotal = 0;                  //待整改
    private int reformOk = 0;                     //整改合格
    private int reformNg = 0;                     //整改不合格
    private int curTotal = 0;                     //本次已检查
    private int curOk = 0;                        //本次已检查合格
    private int curNg = 0;                        //本次已检查不合格
    private boolean isItemTagMust = false;        //检查工具是否必填

    public AL_InspectionScenePojo() {
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public int getCurNg() {
        return curNg;
    }

    public int getCurOk() {
        return curOk;
    }

    public int getCurTotal() {
        return curTotal;
    }

    public Long getInspectionProjectTotal() {
        return inspectionProjectTotal;
    }

    public Long getNgcheck() {
        return ngcheck;
    }

    public Long getOkcheck() {
        return okcheck;
    }

    public int getReformNg() {
        return reformNg;
    }

    public int getReformOk() {
        return reformOk;
    }

    public int getReformTotal() {
        return reformTotal;
    }

    public long getSceneId() {
        return sceneId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getSceneTypeName() {
        return sceneTypeName;
    }

    /**
     * A null bean leaves every field as it was. Otherwise five fields are overwritten with
     * whatever the bean returns, including null. sceneId, checkPlanId and all the reform and
     * current counters are left unchanged, so calling init() twice simply replaces the same five
     * values.
     */
    public void init(AL_CheckTaskDetailBean.AL_SceneTypeItemCountBean data) {
        if (data == null) {
            return;
        }
        sceneType = data.getSceneType();
        sceneTypeName = data.getSceneTypeName();
        inspectionProjectTotal = data.getNum();
        okcheck = data.getOkCheck();
        ngcheck = data.getNgCheck();
    }

    /**
     * Only curTotal is consulted: 0 or a negative value gives false, and 3 gives true, whatever
     * curOk and curNg hold.
     */
    public boolean isCurEdit() {
        return curTotal > 0;
    }

    public boolean isItemTagMust() {
        return isItemTagMust;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCurNg(int curNg) {
        this.curNg = curNg;
    }

    public void setCurOk(int curOk) {
        this.curOk = curOk;
    }

    public void setCurTotal(int curTotal) {
        this.curTotal = curTotal;
    }

    public void setInspectionProjectTotal(Long inspectionProjectTotal) {
        this.inspectionProjectTotal = inspectionProjectTotal;
    }

    /**
     * The setter drops the "Is" prefix used by the field, matching the boolean getter
     * isItemTagMust().
     */
    public void setItemTagMust(boolean itemTagMust) {
        isItemTagMust = itemTagMust;
    }

    public void setNgcheck(Long ngcheck) {
        this.ngcheck = ngcheck;
    }

    public void setOkcheck(Long okcheck) {
        this.okcheck = okcheck;
    }

    public void setReformNg(int reformNg) {
        this.reformNg = reformNg;
    }

    public void setReformOk(int reformOk) {
        this.reformOk = reformOk;
    }

    public void setReformTotal(int reformTotal) {
        this.reformTotal = reformTotal;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setSceneTypeName(String sceneTypeName) {
        this.sceneTypeName = sceneTypeName;
    }
}
