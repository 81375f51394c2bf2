/*
 * Holds the state of a multi-item reform page: the plan and answer-group ids, three flags, the
 * report template, the list of check items with an index pointing at the one being filled in, and
 * option lists for results, configuration, confirmation way, layers, NG reasons and annexes. Each
 * list setter copies the given entries into the field's own list rather than keeping the caller's
 * list. Each list getter replaces a null field with an empty list, so callers never get null from
 * them. The choose methods return the first checked entry of the expected type, or a fresh empty
 * object when none is found. The layer methods join layer entries into comma-separated text, and
 * getCheckDetailBackUpList gathers stored backup records for the listed items.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.BL_ResultPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReformItemMulPagePojo implements Serializable {
    /**
     * Set to -1 by the constructor when no plan is known; nothing here checks the value.
     */
    private long checkPlanId;
    private long complexAnswerGroupId;//同组答案id
    private boolean isEdit;
    private boolean isCheck;
    private boolean isNewLawsSzze;

    private AL_ReportTemplatePojo templatePojo;//模板数据
    private ArrayList<AL_CheckItemPojo> checkItemPojoList;
    /**
     * Starts at -1, meaning no item is selected; getCurrentCheckItemPojo turns any index outside
     * the list into a fresh empty item.
     */
    private int currentItemIndex;//正在填写的模块索引
    /**
     * Starts as null, and unlike the list fields its getter does not replace null, so callers must
     * check the result.
     */
    private AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo;

    /**
     * Each entry is expected to wrap an AL_CheckItemAnswerPojo; getChooseResult returns the first
     * checked one.
     */
    private ArrayList<BL_FilterListPojo> resultsData;//结果集合数据(AL_CheckItemAnswerPojo)
    private ArrayList<BL_FilterListPojo> configureData;//数据集(AL_DictDataPojo)
    private ArrayList<BL_FilterListPojo> confirmWayData;//确认方式数据列表(AL_DictDataPojo)
    /**
     * Each entry's content string becomes one comma-separated part of the text from getCheckLayer.
     */
    private ArrayList<BL_ResultPojo> checkLayerData;//排查层数
    private ArrayList<BL_ResultPojo> noQualifiedLayerData;//不合格层数
    private ArrayList<BL_PickerPojo> ngReasonData;//NG原因选择数据
    private ArrayList<LaFilePojo> annexListData;//附录数据集合

    /**
     * Every list starts empty and the template non-null, so a new instance can be read without
     * null checks; ids and the index start at -1.
     */
    public ReformItemMulPagePojo() {
        this.checkPlanId = -1L;
        this.complexAnswerGroupId = -1L;
        this.isEdit = false;
        this.isCheck = false;
        this.isNewLawsSzze = false;
        this.templatePojo = new AL_ReportTemplatePojo();
        this.checkItemPojoList = new ArrayList<>();
        this.currentItemIndex = -1;
        this.checkBackUpDetailPojo = null;

        this.resultsData = new ArrayList<>();
        this.configureData = new ArrayList<>();
        this.confirmWayData = new ArrayList<>();
        this.checkLayerData = new ArrayList<>();
        this.noQualifiedLayerData = new ArrayList<>();
        this.ngReasonData = new ArrayList<>();
        this.annexListData = new ArrayList<>();
    }

    public ArrayList<LaFilePojo> getAnnexListData() {
        // Lazy re-creation covers a null field, whether left by deserialization or set some other
        // way.
        if (this.annexListData == null) this.annexListData = new ArrayList<>();
        return annexListData;
    }

    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) this.annexListData = new ArrayList<>();
        // Clearing first makes this a replace, not an append; a null argument leaves the list
        // empty.
        this.annexListData.clear();
        if (annexListData != null) this.annexListData.addAll(annexListData);
    }

    public AL_CheckLogDetailBackUpPojo getCheckBackUpDetailPojo() {
        return this.checkBackUpDetailPojo;
    }

    public void setCheckBackUpDetailPojo(AL_CheckLogDetailBackUpPojo pojo) {
        this.checkBackUpDetailPojo = pojo;
    }

    /**
     * @param isSubmit true 时跳过已提交的备份数据
     */
    public List<AL_CheckLogDetailBackUpPojo> getCheckDetailBackUpList(long checkLogId, boolean isSubmit) {
        // Returns an empty list when there are no items. Items that are null, have a plan detail
        // id of zero or less, or have no stored record are skipped, and when isSubmit is true so
        // are records already marked submitted. Example: items with detail ids 0, 5 and 7, where
        // the record for 5 is submitted and isSubmit is true, give only the record for 7.
        List pojoList = new ArrayList<>();
        List<AL_CheckItemPojo> modularPojoList = getCheckItemPojoList();
        if (modularPojoList == null || modularPojoList.isEmpty()) {
            return pojoList;
        }
        for (AL_CheckItemPojo modularPojo : modularPojoList) {
            if (modularPojo == null || modularPojo.getCheckPlanDetailId() <= 0) continue;
            // Both ids are passed as decimal strings built by concatenation; for example,
            // checkLogId 12 becomes "12".
            AL_CheckLogDetailPojo tempBackUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(checkLogId + "", modularPojo.getCheckPlanDetailId() + "");
            if (tempBackUpPojo == null) continue;
            if (isSubmit && tempBackUpPojo.isSubmit()) continue;
            pojoList.add(tempBackUpPojo);
        }
        return pojoList;
    }

    public ArrayList<AL_CheckItemPojo> getCheckItemPojoList() {
        if (this.checkItemPojoList == null) this.checkItemPojoList = new ArrayList<>();
        return checkItemPojoList;
    }

    public void setCheckItemPojoList(ArrayList<AL_CheckItemPojo> checkItemPojoList) {
        if (this.checkItemPojoList == null) this.checkItemPojoList = new ArrayList<>();
        this.checkItemPojoList.clear();
        if (checkItemPojoList != null) this.checkItemPojoList.addAll(checkItemPojoList);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCheckLayer() {
        // Example: contents "1", blank and "3" give "1" + NOT_EXISTS_CHAR + "3" joined by commas;
        // an empty or null list gives whatever BL_StringUtil.toValidString returns for empty text.
        StringBuilder checkLayer = new StringBuilder("");
        if (this.checkLayerData != null && this.checkLayerData.size() > 0) {
            for (int i = 0; i < this.checkLayerData.size(); i++) {
                BL_ResultPojo mPojo = this.checkLayerData.get(i);
                // A blank content gets the placeholder instead of being dropped, so each entry
                // keeps its position in the joined text.
                if (BL_StringUtil.isValidString(mPojo.getContentStr())) {
                    checkLayer.append(mPojo.getContentStr()).append(",");
                } else {
                    checkLayer.append(AL_Constant.NOT_EXISTS_CHAR).append(",");
                }
            }
        }
        // Every entry adds a trailing comma, so the last one is cut at its final index to leave
        // commas only between entries.
        if (BL_StringUtil.isValidString(checkLayer.toString()) && checkLayer.toString().endsWith(",")) {
            return checkLayer.substring(0, checkLayer.toString().lastIndexOf(","));
        } else {
            return BL_StringUtil.toValidString(checkLayer.toString());
        }
    }

    public ArrayList<BL_ResultPojo> getCheckLayerData() {
        if (this.checkLayerData == null) this.checkLayerData = new ArrayList<>();
        return checkLayerData;
    }

    public void setCheckLayerData(ArrayList<BL_ResultPojo> checkLayerData) {
        if (this.checkLayerData == null) this.checkLayerData = new ArrayList<>();
        this.checkLayerData.clear();
        if (checkLayerData != null) this.checkLayerData.addAll(checkLayerData);
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public AL_DictDataPojo getChooseConfigure() {
        // Returns the stored object itself, so changes made by the caller show up in the list;
        // when nothing is chosen, a new object is returned that is not stored anywhere.
        if (this.configureData == null) {
            return new AL_DictDataPojo();
        }
        if (this.configureData.size() <= 0) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo item : getConfigureData()) {
            if (item != null && item.isCheckd() && item.getPojo() != null) {
                // Checked entries whose payload is a different type are passed over, and the scan
                // goes on to later entries.
                if (item.getPojo() instanceof AL_DictDataPojo)
                    return (AL_DictDataPojo) item.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    public void setResultsData(ArrayList<BL_FilterListPojo> resultsData) {
        if (this.resultsData == null) this.resultsData = new ArrayList<>();
        this.resultsData.clear();
        if (resultsData != null) this.resultsData.addAll(resultsData);
    }

    public AL_DictDataPojo getChooseConfirmWay() {
        // Goes through the getter, which replaces a null list with an empty one, so the null case
        // falls into the empty check.
        if (getConfirmWayData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo item : getConfirmWayData()) {
            if (item != null && item.isCheckd() && item.getPojo() != null) {
                if (item.getPojo() instanceof AL_DictDataPojo)
                    return (AL_DictDataPojo) item.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    public AL_CheckItemAnswerPojo getChooseResult() {
        // Same first-checked rule as the other choose methods, but matching AL_CheckItemAnswerPojo
        // payloads from resultsData.
        if (this.resultsData == null) {
            return new AL_CheckItemAnswerPojo();
        }
        if (this.resultsData.size() <= 0) {
            return new AL_CheckItemAnswerPojo();
        }
        for (BL_FilterListPojo item : getResultsData()) {
            if (item != null && item.isCheckd() && item.getPojo() != null) {
                if (item.getPojo() instanceof AL_CheckItemAnswerPojo)
                    return (AL_CheckItemAnswerPojo) item.getPojo();
            }
        }
        return new AL_CheckItemAnswerPojo();
    }

    public long getComplexAnswerGroupId() {
        return complexAnswerGroupId;
    }

    public void setComplexAnswerGroupId(long complexAnswerGroupId) {
        this.complexAnswerGroupId = complexAnswerGroupId;
    }

    public ArrayList<BL_FilterListPojo> getConfigureData() {
        if (this.configureData == null) this.configureData = new ArrayList<>();
        return configureData;
    }

    public void setConfigureData(ArrayList<BL_FilterListPojo> configureData) {
        if (this.configureData == null) this.configureData = new ArrayList<>();
        this.configureData.clear();
        if (configureData != null) this.configureData.addAll(configureData);
    }

    public ArrayList<BL_FilterListPojo> getConfirmWayData() {
        if (this.confirmWayData == null) this.confirmWayData = new ArrayList<>();
        return confirmWayData;
    }

    public void setConfirmWayData(ArrayList<BL_FilterListPojo> confirmWayData) {
        if (this.confirmWayData == null) this.confirmWayData = new ArrayList<>();
        this.confirmWayData.clear();
        if (confirmWayData != null) this.confirmWayData.addAll(confirmWayData);
    }

    /**
     * 获取正在填写的【复查项】
     */
    public AL_CheckItemPojo getCurrentCheckItemPojo() {
        // Each guard covers one failure case: null list, empty list, negative index, index past
        // the end, or a null entry. Example: with 3 items, index 3 fails the upper bound and gives
        // a fresh empty item. That fallback is not stored, so edits to it are lost.
        if (this.checkItemPojoList == null) {
            return new AL_CheckItemPojo();
        }
        if (this.checkItemPojoList.size() <= 0) {
            return new AL_CheckItemPojo();
        }
        if (this.currentItemIndex < 0) {
            return new AL_CheckItemPojo();
        }
        if (this.currentItemIndex > this.checkItemPojoList.size() - 1) {
            return new AL_CheckItemPojo();
        }
        AL_CheckItemPojo itemPojo = this.checkItemPojoList.get(this.currentItemIndex);
        if (itemPojo == null) {
            return new AL_CheckItemPojo();
        } else {
            return this.checkItemPojoList.get(this.currentItemIndex);
        }
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItemIndex(int currentItemIndex) {
        // No bounds check is made here; an out-of-range value only shows up as the empty fallback
        // from getCurrentCheckItemPojo.
        this.currentItemIndex = currentItemIndex;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public ArrayList<BL_PickerPojo> getNgReasonData() {
        if (this.ngReasonData == null) this.ngReasonData = new ArrayList<>();
        return ngReasonData;
    }

    public void setNgReasonData(ArrayList<BL_PickerPojo> ngReasonData) {
        if (this.ngReasonData == null) this.ngReasonData = new ArrayList<>();
        this.ngReasonData.clear();
        if (ngReasonData != null) this.ngReasonData.addAll(ngReasonData);
    }

    public boolean isNewLawsSzze() {
        return isNewLawsSzze;
    }

    public void setNewLawsSzze(boolean newLawsSzze) {
        isNewLawsSzze = newLawsSzze;
    }

    public String getNoQualifiedCheckLayer() {
        // Builds the same comma-joined format as getCheckLayer, with NOT_EXISTS_CHAR for blank
        // entries, but reads noQualifiedLayerData.
        StringBuilder checkLayer = new StringBuilder("");
        if (this.noQualifiedLayerData != null && this.noQualifiedLayerData.size() > 0) {
            for (int i = 0; i < this.noQualifiedLayerData.size(); i++) {
                BL_ResultPojo mPojo = this.noQualifiedLayerData.get(i);
                if (BL_StringUtil.isValidString(mPojo.getContentStr())) {
                    checkLayer.append(mPojo.getContentStr()).append(",");
                } else {
                    checkLayer.append(AL_Constant.NOT_EXISTS_CHAR).append(",");
                }
            }
        }
        if (BL_StringUtil.isValidString(checkLayer.toString()) && checkLayer.toString().endsWith(",")) {
            // Cuts at the last comma to remove the separator left by the final entry.
            return checkLayer.substring(0, checkLayer.toString().lastIndexOf(","));
        } else {
            return BL_StringUtil.toValidString(checkLayer.toString());
        }
    }

    public ArrayList<BL_ResultPojo> getNoQualifiedLayerData() {
        if (this.noQualifiedLayerData == null) this.noQualifiedLayerData = new ArrayList<>();
        return noQualifiedLayerData;
    }

    public void setNoQualifiedLayerData(ArrayList<BL_ResultPojo> noQualifiedLayerData) {
        if (this.noQualifiedLayerData == null) this.noQualifiedLayerData = new ArrayList<>();
        this.noQualifiedLayerData.clear();
        if (noQualifiedLayerData != null) this.noQualifiedLayerData.addAll(noQualifiedLayerData);
    }

    public ArrayList<BL_FilterListPojo> getResultsData() {
        if (this.resultsData == null) this.resultsData = new ArrayList<>();
        return resultsData;
    }

    public AL_ReportTemplatePojo getTemplatePojo() {
        // Never returns null, so callers can read template fields directly.
        if (this.templatePojo == null) this.templatePojo = new AL_ReportTemplatePojo();
        return templatePojo;
    }

    public void setTemplatePojo(AL_ReportTemplatePojo templatePojo) {
        // Stores the given reference, not a copy; a null argument keeps the current template
        // rather than clearing it.
        if (this.templatePojo == null) this.templatePojo = new AL_ReportTemplatePojo();
        if (templatePojo != null) this.templatePojo = templatePojo;
    }
}
