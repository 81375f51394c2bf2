/*
 * Holds the working state of a page for one reform scene. That state is a plan id, a group id, an
 * edit flag, scene and template objects, a list of check items with an index into it, an optional
 * backup detail, and option lists for results, configure, confirm way, layers, NG reasons and
 * annexes. Most getters swap a null field for a new empty object before returning it. List setters
 * clear the held list and copy the given elements into it. The derived getters pick the checked
 * option out of a filter list, or join layer text into a comma-separated string.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.BL_ResultPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ReformScenePagePojo implements Serializable {
    /**
     * Both id fields start at -1L until a setter stores a value, and the setters accept any long.
     */
    private long checkPlanId = -1L;
    private long complexAnswerGroupId = -1L;
    private boolean isEdit = false;
    private AL_InspectionScenePojo scenePojo = new AL_InspectionScenePojo();
    private AL_ReportTemplatePojo templatePojo = new AL_ReportTemplatePojo();
    private ArrayList<AL_CheckItemPojo> checkItemPojoList = new ArrayList<>();
    /**
     * Starts at -1, so getCurrentCheckItemPojo returns a new empty item until an index inside the
     * list is set.
     */
    private int currentItemIndex = -1;
    /**
     * The only object field that starts as null and whose getter returns it unchanged, so callers
     * of getCheckBackUpDetailPojo must handle null.
     */
    private AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo = null;

    /**
     * The choose methods look for entries wrapping AL_CheckItemAnswerPojo here and AL_DictDataPojo
     * in configureData and confirmWayData; entries wrapping other types are never selected.
     */
    private ArrayList<BL_FilterListPojo> resultsData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> configureData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> confirmWayData = new ArrayList<>();
    /**
     * The two layer lists are joined into text by getCheckLayer and getNoQualifiedCheckLayer.
     */
    private ArrayList<BL_ResultPojo> checkLayerData = new ArrayList<>();
    private ArrayList<BL_ResultPojo> noQualifiedLayerData = new ArrayList<>();
    private ArrayList<BL_PickerPojo> ngReasonData = new ArrayList<>();
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    /**
     * The returned list is the stored instance itself, so a caller that adds to or removes from it
     * changes this object's state directly.
     */
    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public AL_CheckLogDetailBackUpPojo getCheckBackUpDetailPojo() {
        return checkBackUpDetailPojo;
    }

    public ArrayList<AL_CheckItemPojo> getCheckItemPojoList() {
        if (checkItemPojoList == null) {
            checkItemPojoList = new ArrayList<>();
        }
        return checkItemPojoList;
    }

    /**
     * Appends each entry's content plus a comma, using AL_Constant.NOT_EXISTS_CHAR when the
     * content is not a valid string, then drops the final comma. For contents "A", empty, "C" the
     * result is "A", then NOT_EXISTS_CHAR, then "C", joined by commas.
     */
    public String getCheckLayer() {
        StringBuilder result = new StringBuilder("");
        // Entries are read without a null check, so each item in checkLayerData must be non-null.
        if (checkLayerData != null && checkLayerData.size() > 0) {
            for (int i = 0; i < checkLayerData.size(); i++) {
                BL_ResultPojo itemPojo = checkLayerData.get(i);
                if (BL_StringUtil.isValidString(itemPojo.getContentStr())) {
                    result.append(itemPojo.getContentStr() + ",");
                } else {
                    result.append(AL_Constant.NOT_EXISTS_CHAR + ",");
                }
            }
        }
        // Only the last comma is cut; an empty or null list leaves an empty builder, which falls
        // through to toValidString.
        if (BL_StringUtil.isValidString(result.toString()) && result.toString().endsWith(",")) {
            return result.substring(0, result.toString().lastIndexOf(","));
        }
        return BL_StringUtil.toValidString(result.toString());
    }

    public ArrayList<BL_ResultPojo> getCheckLayerData() {
        if (checkLayerData == null) {
            checkLayerData = new ArrayList<>();
        }
        return checkLayerData;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    /**
     * Returns the first non-null, checked entry whose wrapped object is an AL_DictDataPojo. With
     * no such entry it returns a new empty AL_DictDataPojo, never null, so callers tell "nothing
     * chosen" apart only by that object's content.
     */
    public AL_DictDataPojo getChooseConfigure() {
        if (getConfigureData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo bl_filterListPojo : getConfigureData()) {
            if (bl_filterListPojo == null) {
                continue;
            }
            if (bl_filterListPojo.isCheckd() && bl_filterListPojo.getPojo() != null && bl_filterListPojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) bl_filterListPojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Same selection as getChooseConfigure, run over the confirm way list.
     */
    public AL_DictDataPojo getChooseConfirmWay() {
        if (getConfirmWayData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo bl_filterListPojo : getConfirmWayData()) {
            if (bl_filterListPojo == null) {
                continue;
            }
            if (bl_filterListPojo.isCheckd() && bl_filterListPojo.getPojo() != null && bl_filterListPojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) bl_filterListPojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Reads the field directly instead of through getResultsData, so a null list is not replaced
     * here. The result is a new empty answer for a null or empty list, or when no checked
     * AL_CheckItemAnswerPojo entry exists.
     */
    public AL_CheckItemAnswerPojo getChooseResult() {
        if (resultsData == null) {
            return new AL_CheckItemAnswerPojo();
        }
        if (resultsData.size() <= 0) {
            return new AL_CheckItemAnswerPojo();
        }
        for (int i = 0; i < resultsData.size(); i++) {
            if (resultsData.get(i) == null) {
                continue;
            }
            if (resultsData.get(i).isCheckd() && resultsData.get(i).getPojo() != null && resultsData.get(i).getPojo() instanceof AL_CheckItemAnswerPojo) {
                return (AL_CheckItemAnswerPojo) resultsData.get(i).getPojo();
            }
        }
        return new AL_CheckItemAnswerPojo();
    }

    public long getComplexAnswerGroupId() {
        return complexAnswerGroupId;
    }

    public ArrayList<BL_FilterListPojo> getConfigureData() {
        if (configureData == null) {
            configureData = new ArrayList<>();
        }
        return configureData;
    }

    public ArrayList<BL_FilterListPojo> getConfirmWayData() {
        if (confirmWayData == null) {
            confirmWayData = new ArrayList<>();
        }
        return confirmWayData;
    }

    /**
     * The index must lie in 0..size-1 and point at a non-null item. With three items and index 3,
     * or with index -1, a new empty AL_CheckItemPojo is returned; that empty item is not stored in
     * the list.
     */
    public AL_CheckItemPojo getCurrentCheckItemPojo() {
        if (checkItemPojoList != null && checkItemPojoList.size() > 0 && currentItemIndex >= 0 && currentItemIndex <= checkItemPojoList.size() - 1 && checkItemPojoList.get(currentItemIndex) != null) {
            return checkItemPojoList.get(currentItemIndex);
        }
        return new AL_CheckItemPojo();
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public ArrayList<BL_PickerPojo> getNgReasonData() {
        if (ngReasonData == null) {
            ngReasonData = new ArrayList<>();
        }
        return ngReasonData;
    }

    /**
     * Builds the same comma-joined text as getCheckLayer, from noQualifiedLayerData.
     */
    public String getNoQualifiedCheckLayer() {
        StringBuilder result = new StringBuilder("");
        if (noQualifiedLayerData != null && noQualifiedLayerData.size() > 0) {
            for (int i = 0; i < noQualifiedLayerData.size(); i++) {
                BL_ResultPojo itemPojo = noQualifiedLayerData.get(i);
                if (BL_StringUtil.isValidString(itemPojo.getContentStr())) {
                    result.append(itemPojo.getContentStr() + ",");
                } else {
                    result.append(AL_Constant.NOT_EXISTS_CHAR + ",");
                }
            }
        }
        // Cuts only the trailing comma; if the list was empty, the empty string goes through
        // toValidString.
        if (BL_StringUtil.isValidString(result.toString()) && result.toString().endsWith(",")) {
            return result.substring(0, result.toString().lastIndexOf(","));
        }
        return BL_StringUtil.toValidString(result.toString());
    }

    public ArrayList<BL_ResultPojo> getNoQualifiedLayerData() {
        if (noQualifiedLayerData == null) {
            noQualifiedLayerData = new ArrayList<>();
        }
        return noQualifiedLayerData;
    }

    public ArrayList<BL_FilterListPojo> getResultsData() {
        if (resultsData == null) {
            resultsData = new ArrayList<>();
        }
        return resultsData;
    }

    public AL_InspectionScenePojo getScenePojo() {
        if (scenePojo == null) {
            scenePojo = new AL_InspectionScenePojo();
        }
        return scenePojo;
    }

    public AL_ReportTemplatePojo getTemplatePojo() {
        if (templatePojo == null) {
            templatePojo = new AL_ReportTemplatePojo();
        }
        return templatePojo;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Clears the held list and copies in the given element references, so later changes to the
     * argument list do not reach this object. A null argument leaves the list empty. Passing the
     * list returned by getAnnexListData empties it, because clear runs on that same list before
     * addAll.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) {
            this.annexListData = new ArrayList<>();
        }
        this.annexListData.clear();
        if (annexListData != null) {
            this.annexListData.addAll(annexListData);
        }
    }

    public void setCheckBackUpDetailPojo(AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo) {
        this.checkBackUpDetailPojo = checkBackUpDetailPojo;
    }

    /**
     * Replaces the items by copying, as setAnnexListData does. currentItemIndex is left as it was,
     * so an old index may fall outside the new list, in which case getCurrentCheckItemPojo gives
     * an empty item.
     */
    public void setCheckItemPojoList(ArrayList<AL_CheckItemPojo> checkItemPojoList) {
        if (this.checkItemPojoList == null) {
            this.checkItemPojoList = new ArrayList<>();
        }
        this.checkItemPojoList.clear();
        if (checkItemPojoList != null) {
            this.checkItemPojoList.addAll(checkItemPojoList);
        }
    }

    /**
     * Copies into the held layer list; a null argument leaves it empty, which makes getCheckLayer
     * return an empty string.
     */
    public void setCheckLayerData(ArrayList<BL_ResultPojo> checkLayerData) {
        if (this.checkLayerData == null) {
            this.checkLayerData = new ArrayList<>();
        }
        this.checkLayerData.clear();
        if (checkLayerData != null) {
            this.checkLayerData.addAll(checkLayerData);
        }
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setComplexAnswerGroupId(long complexAnswerGroupId) {
        this.complexAnswerGroupId = complexAnswerGroupId;
    }

    /**
     * Copies the options into the held list; getChooseConfigure then scans this copy for the
     * checked entry.
     */
    public void setConfigureData(ArrayList<BL_FilterListPojo> configureData) {
        if (this.configureData == null) {
            this.configureData = new ArrayList<>();
        }
        this.configureData.clear();
        if (configureData != null) {
            this.configureData.addAll(configureData);
        }
    }

    /**
     * Copies the options into the held list; a null argument leaves it empty, so
     * getChooseConfirmWay returns an empty dictionary object.
     */
    public void setConfirmWayData(ArrayList<BL_FilterListPojo> confirmWayData) {
        if (this.confirmWayData == null) {
            this.confirmWayData = new ArrayList<>();
        }
        this.confirmWayData.clear();
        if (confirmWayData != null) {
            this.confirmWayData.addAll(confirmWayData);
        }
    }

    /**
     * Stored without a range check; values outside the list are handled later by
     * getCurrentCheckItemPojo.
     */
    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Copies the reasons into the held list; a null argument clears it.
     */
    public void setNgReasonData(ArrayList<BL_PickerPojo> ngReasonData) {
        if (this.ngReasonData == null) {
            this.ngReasonData = new ArrayList<>();
        }
        this.ngReasonData.clear();
        if (ngReasonData != null) {
            this.ngReasonData.addAll(ngReasonData);
        }
    }

    /**
     * Copies into the held list read by getNoQualifiedCheckLayer.
     */
    public void setNoQualifiedLayerData(ArrayList<BL_ResultPojo> noQualifiedLayerData) {
        if (this.noQualifiedLayerData == null) {
            this.noQualifiedLayerData = new ArrayList<>();
        }
        this.noQualifiedLayerData.clear();
        if (noQualifiedLayerData != null) {
            this.noQualifiedLayerData.addAll(noQualifiedLayerData);
        }
    }

    /**
     * Copies the options into the held list; getChooseResult then looks for the checked answer in
     * this copy.
     */
    public void setResultsData(ArrayList<BL_FilterListPojo> resultsData) {
        if (this.resultsData == null) {
            this.resultsData = new ArrayList<>();
        }
        this.resultsData.clear();
        if (resultsData != null) {
            this.resultsData.addAll(resultsData);
        }
    }

    /**
     * Unlike the list setters, this stores the given reference itself. A null argument keeps the
     * current scene, or a new empty one if the field was null.
     */
    public void setScenePojo(AL_InspectionScenePojo scenePojo) {
        if (this.scenePojo == null) {
            this.scenePojo = new AL_InspectionScenePojo();
        }
        if (scenePojo != null) {
            this.scenePojo = scenePojo;
        }
    }

    /**
     * Stores the given reference. A null argument keeps the current template, or a new empty one
     * if the field was null.
     */
    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        if (this.templatePojo == null) {
            this.templatePojo = new AL_ReportTemplatePojo();
        }
        if (templatePojo != null) {
            this.templatePojo = templatePojo;
        }
    }
}
