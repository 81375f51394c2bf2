/*
 * Holds the state of a page that walks through several check items. That state is the item list
 * with a current index, the check persons, the current log detail, an optional backup detail, and
 * option lists whose checked entries stand for the user's choices. Getters replace a null list
 * with an empty one, and list setters clear the existing list and copy the given entries into it,
 * so the stored lists are never null. The getChoose methods scan an option list for the first
 * checked entry wrapping the expected type, and return a fresh empty object otherwise. The edit
 * and display rules combine the page flags with these choices and with tenant, user and grid
 * utilities.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.BL_ResultPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckItemMulPagePojo implements Serializable {
    //检查类型：
    private long checkPlanId = -1;
    private long templateId = -1;
    private long complexAnswerGroupId = -1;

    //页面状态：
    private boolean isEdit = false;
    private boolean isCheck = false;
    private boolean isNewLawsSzze = false;
    private boolean showHiddenDangerLevel = false;

    private boolean isAp = false;
    private boolean isCheckGroupOpen = false;
    private boolean isSwitchShowMine = false;
    private boolean isMainCheck = false;

    //基础数据：
    private ArrayList<AL_CheckItemPojo> checkItemPojoList = new ArrayList<>();
    private ArrayList<AL_CheckPersonPojo> checkPersonPojoList = new ArrayList<>();
    /**
     * A value of -1 means no item is current; getCurrentCheckItemPojo returns an empty item for
     * any index outside the list.
     */
    private int currentItemIndex = -1;
    /**
     * Starts as an empty object, and its setter ignores null, so getCurrentCheckLogDetailPojo
     * never returns null.
     */
    private AL_CheckLogDetailPojo currentCheckLogDetailPojo = new AL_CheckLogDetailPojo();
    /**
     * May stay null; showBackUpInfo treats null as nothing to show.
     */
    private AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo = null;

    //筛选数据：
    private ArrayList<BL_FilterListPojo> resultsData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> configureData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> riskKindConfigData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> severityData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> probabilityLevelData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo> riskKindData = new ArrayList<>();
    /**
     * The two layer lists are joined into strings by getCheckLayer and getNoQualifiedCheckLayer.
     */
    private ArrayList<BL_ResultPojo> checkLayerData = new ArrayList<>();
    private ArrayList<BL_ResultPojo> noQualifiedLayerData = new ArrayList<>();
    private ArrayList<BL_PickerPojo> ngReasonData = new ArrayList<>();
    private ArrayList<BL_PickerPojo> suggestData = new ArrayList<>();
    private ArrayList<BL_PickerPojo> consequenceData = new ArrayList<>();
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    /**
     * 是否可重新选择检查组
     */
    public boolean canCheckPersonChange(boolean isEdit) {
        if (!isCheckGroupOpen()) {
            return false;
        }
        //编辑状态：可切换检查组
        if (!isEdit) {
            return false;
        }

        // getCheckPersonPojoListOther builds a new filtered list on each call, so this check
        // rescans all persons every time.
        boolean hasPerson = getCheckPersonPojoListOther().isEmpty() ? false : true;
        //有可选检查组
        if (!hasPerson) {
            return false;
        }

        return true;
    }

    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        return annexListData;
    }

    public AL_CheckLogDetailBackUpPojo getCheckBackUpDetailPojo() {
        return checkBackUpDetailPojo;
    }

    /**
     * Loads the stored log detail for each current item under checkId, and keeps the item order in
     * the result. Items with a plan detail id of zero or below are skipped, as are items with no
     * stored record, and submitted records when ignoreSubmit is true. Example: items with ids 0, 5
     * and 7, where 5's record is submitted and ignoreSubmit is true: only 7's record is returned.
     */
    public List<AL_CheckLogDetailPojo> getCheckDetailList(long checkId, boolean ignoreSubmit) {
        List<AL_CheckLogDetailPojo> result = new ArrayList<>();
        if (getCheckItemPojoList() == null) {
            return result;
        }
        if (getCheckItemPojoList().isEmpty()) {
            return result;
        }

        for (AL_CheckItemPojo pojo : getCheckItemPojoList()) {
            if (pojo == null) {
                continue;
            }
            if (pojo.getCheckPlanDetailId() <= 0) {
                continue;
            }

            // Each item costs one lookup through AL_CheckItemUtil, so the cost grows with the size
            // of the item list.
            AL_CheckLogDetailPojo tbRecord = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(checkId, pojo.getCheckPlanDetailId());
            if (tbRecord == null) {
                continue;
            }
            if (ignoreSubmit) {
                if (tbRecord.isSubmit()) {
                    continue;
                }
            }
            result.add(tbRecord);
        }
        return result;
    }

    public ArrayList<AL_CheckItemPojo> getCheckItemPojoList() {
        if (checkItemPojoList == null) {
            checkItemPojoList = new ArrayList<>();
        }
        return checkItemPojoList;
    }

    public String getCheckLayer() {
        // Delegates to LbStrUtil.mergeValue with a comma separator and
        // AL_Constant.NOT_EXISTS_CHAR; how each entry turns into text is decided there.
        return LbStrUtil.mergeValue(",", AL_Constant.NOT_EXISTS_CHAR, getCheckLayerData());
    }

    public ArrayList<BL_ResultPojo> getCheckLayerData() {
        if (checkLayerData == null) {
            checkLayerData = new ArrayList<>();
        }
        return checkLayerData;
    }

    //获取检查人员名称
    public String getCheckPersonName(String personId) {
        // A blank id, an empty person list or no matching person all yield an empty string, never
        // null.
        if (LbStrUtil.isBlank(personId)) {
            return "";
        }
        if (getCheckPersonPojoList().isEmpty()) {
            return "";
        }

        for (AL_CheckPersonPojo pojo : getCheckPersonPojoList()) {
            if (pojo == null) {
                continue;
            }
            // Comparing personId against the entry, not the other way round, keeps a null user id
            // on an entry from throwing.
            if (!personId.equals(pojo.getCheckUserId())) {
                continue;
            }
            // The first match wins; if two entries share an id, later names are never returned.
            return LbStrUtil.toValidStr(pojo.getCheckUserName());
        }
        return "";
    }

    public ArrayList<AL_CheckPersonPojo> getCheckPersonPojoList() {
        if (checkPersonPojoList == null) {
            checkPersonPojoList = new ArrayList<>();
        }
        return checkPersonPojoList;
    }

    /**
     * 除自己以外的检查人员
     */
    public ArrayList<AL_CheckPersonPojo> getCheckPersonPojoListOther() {
        // Returns a new list, so adding or removing entries here leaves the stored list unchanged,
        // though the entries are the same objects. Null entries, blank user ids and the id
        // reported by AL_UserUtil for the current user are left out.
        ArrayList<AL_CheckPersonPojo> result = new ArrayList<>();
        for (AL_CheckPersonPojo pojo : getCheckPersonPojoList()) {
            if (pojo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(pojo.getCheckUserId())) {
                continue;
            }
            if (pojo.getCheckUserId().equals(AL_UserUtil.getInstance().getUserId())) {
                continue;
            }
            result.add(pojo);
        }
        return result;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    /**
     * Returns the first checked entry whose wrapped value is an AL_DictDataPojo. With entries
     * [unchecked A, checked B, checked C] it returns B. With no match, callers get a new empty
     * object rather than null.
     */
    public AL_DictDataPojo getChooseConfigure() {
        if (configureData == null) {
            return new AL_DictDataPojo();
        }
        if (configureData.size() <= 0) {
            return new AL_DictDataPojo();
        }

        for (BL_FilterListPojo pojo : getConfigureData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            // A checked entry wrapping another type is skipped, so a later checked entry of the
            // right type can still be returned.
            if (pojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) pojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Same selection rule as getChooseConfigure, applied to the probability level options.
     */
    public AL_DictDataPojo getChooseProbabilityLevel() {
        if (getProbabilityLevelData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo pojo : getProbabilityLevelData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            if (pojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) pojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Same selection rule, but it expects AL_CheckItemAnswerPojo. isApRiskKindConfigEdit and
     * showBackUpInfo read the result, and the empty default counts there as no answer chosen.
     */
    public AL_CheckItemAnswerPojo getChooseResult() {
        if (resultsData == null) {
            return new AL_CheckItemAnswerPojo();
        }
        if (resultsData.size() <= 0) {
            return new AL_CheckItemAnswerPojo();
        }

        for (BL_FilterListPojo pojo : getResultsData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            if (pojo.getPojo() instanceof AL_CheckItemAnswerPojo) {
                return (AL_CheckItemAnswerPojo) pojo.getPojo();
            }
        }
        return new AL_CheckItemAnswerPojo();
    }

    /**
     * Same selection rule, applied to the risk kind options; refreshRiskKindChoose sets the
     * checked flags it relies on.
     */
    public AL_DictDataPojo getChooseRiskKind() {
        if (getRiskKindData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo pojo : getRiskKindData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            if (pojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) pojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Same selection rule, but only LaCheckRiskKindConfig values are returned.
     */
    public LaCheckRiskKindConfig getChooseRiskKindConfig() {
        if (getRiskKindConfigData().isEmpty()) {
            return new LaCheckRiskKindConfig();
        }
        for (BL_FilterListPojo pojo : getRiskKindConfigData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            if (pojo.getPojo() instanceof LaCheckRiskKindConfig) {
                return (LaCheckRiskKindConfig) pojo.getPojo();
            }
        }
        return new LaCheckRiskKindConfig();
    }

    /**
     * Same selection rule, applied to the severity options.
     */
    public AL_DictDataPojo getChooseSeverity() {
        if (getSeverityData().isEmpty()) {
            return new AL_DictDataPojo();
        }
        for (BL_FilterListPojo pojo : getSeverityData()) {
            if (pojo == null) {
                continue;
            }
            if (!pojo.isCheckd()) {
                continue;
            }
            if (pojo.getPojo() == null) {
                continue;
            }
            if (pojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) pojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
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

    public ArrayList<BL_PickerPojo> getConsequenceData() {
        if (consequenceData == null) {
            consequenceData = new ArrayList<>();
        }
        return consequenceData;
    }

    /**
     * Returns the stored item only when currentItemIndex lies in 0 to size minus 1 and the slot is
     * not null. With three items and index 3, a new empty item comes back. That empty item is not
     * in the list, so changes made to it are not kept.
     */
    public AL_CheckItemPojo getCurrentCheckItemPojo() {
        if (checkItemPojoList == null) {
            return new AL_CheckItemPojo();
        }
        if (checkItemPojoList.size() <= 0) {
            return new AL_CheckItemPojo();
        }

        if (currentItemIndex < 0) {
            return new AL_CheckItemPojo();
        }
        // Upper bound check: size minus 1 is the last valid index, so an index left over from a
        // longer list falls through to the empty item.
        if (currentItemIndex > checkItemPojoList.size() - 1) {
            return new AL_CheckItemPojo();
        }
        if (checkItemPojoList.get(currentItemIndex) == null) {
            return new AL_CheckItemPojo();
        }
        return checkItemPojoList.get(currentItemIndex);
    }

    public AL_CheckLogDetailPojo getCurrentCheckLogDetailPojo() {
        if (currentCheckLogDetailPojo == null) {
            currentCheckLogDetailPojo = new AL_CheckLogDetailPojo();
        }
        return currentCheckLogDetailPojo;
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

    public String getNoQualifiedCheckLayer() {
        return LbStrUtil.mergeValue(",", AL_Constant.NOT_EXISTS_CHAR, getNoQualifiedLayerData());
    }

    public ArrayList<BL_ResultPojo> getNoQualifiedLayerData() {
        if (noQualifiedLayerData == null) {
            noQualifiedLayerData = new ArrayList<>();
        }
        return noQualifiedLayerData;
    }

    public ArrayList<BL_FilterListPojo> getProbabilityLevelData() {
        if (probabilityLevelData == null) {
            probabilityLevelData = new ArrayList<>();
        }
        return probabilityLevelData;
    }

    public ArrayList<BL_FilterListPojo> getResultsData() {
        if (resultsData == null) {
            resultsData = new ArrayList<>();
        }
        return resultsData;
    }

    public ArrayList<BL_FilterListPojo> getRiskKindConfigData() {
        if (riskKindConfigData == null) {
            riskKindConfigData = new ArrayList<>();
        }
        return riskKindConfigData;
    }

    public ArrayList<BL_FilterListPojo> getRiskKindData() {
        if (riskKindData == null) {
            riskKindData = new ArrayList<>();
        }
        return riskKindData;
    }

    public ArrayList<BL_FilterListPojo> getSeverityData() {
        if (severityData == null) {
            severityData = new ArrayList<>();
        }
        return severityData;
    }

    public ArrayList<BL_PickerPojo> getSuggestData() {
        if (suggestData == null) {
            suggestData = new ArrayList<>();
        }
        return suggestData;
    }

    public long getTemplateId() {
        return templateId;
    }

    public boolean isAp() {
        return isAp;
    }

    /**
     * Editing is allowed only in edit mode and when CheckTaskUtil.showSPlRK accepts the AP flag
     * and the current item. The chosen result must also not be a yes answer while the grid switch
     * is on, and must not be the none result. The checks run in this order, so the result is only
     * examined once the first two pass.
     */
    public boolean isApRiskKindConfigEdit() {
        if (!isEdit()) {
            return false;
        }
        //可选择AP
        if (!CheckTaskUtil.showSPlRK(isAp(), getCurrentCheckItemPojo())) {
            return false;
        }
        //合规
        if (CheckTaskUtil.isAnswerResultYes(getChooseResult()) && LaGridUtil.isApSPIRKChangeYes()) {
            return false;
        }
        if (CheckTaskUtil.isAnswerResultNone(getChooseResult())) {
            return false;
        }
        return true;
    }

    /**
     * True only when the risk kind config is editable and no config options are loaded.
     */
    public boolean isApSPIRKEdit() {
        //显示ap分级
        if (!isApRiskKindConfigEdit()) {
            return false;
        }
        //无AP配置数据
        return !isRiskKindConfigValid();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCheckGroupOpen() {
        return isCheckGroupOpen;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isMainCheck() {
        return isMainCheck;
    }

    public boolean isNewLawsSzze() {
        return isNewLawsSzze;
    }

    /**
     * Counts as valid as soon as the list has any entry; whether an entry is checked is not
     * considered.
     */
    public boolean isRiskKindConfigValid() {
        return !getRiskKindConfigData().isEmpty();
    }

    public boolean isShowHiddenDangerLevel() {
        return showHiddenDangerLevel;
    }

    public boolean isSwitchShowMine() {
        return isSwitchShowMine;
    }

    /**
     * 刷新风险种类选中状态
     */
    public void refreshRiskKindChoose() {
        // Sets each risk kind entry's checked flag to whether its code, after toValidStr, equals
        // the current detail's risk kind. A blank risk kind clears every flag. If two entries
        // share that code, both become checked and getChooseRiskKind returns the first. Call this
        // after replacing the current detail or its risk kind so the choice matches.
        for (BL_FilterListPojo pojo : getRiskKindData()) {
            if (pojo == null) {
                continue;
            }
            if (getCurrentCheckLogDetailPojo() == null) {
                continue;
            }

            pojo.setCheckd(LbStrUtil.isNotBlank(getCurrentCheckLogDetailPojo().getRiskKind())
                    && getCurrentCheckLogDetailPojo().getRiskKind().equals(LbStrUtil.toValidStr(pojo.getCode())));
        }
    }

    /**
     * A null argument leaves the list empty. Passing the list returned by getAnnexListData empties
     * it, because that is the same object and clear runs before addAll. The same holds for every
     * list setter below.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> data) {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }
        annexListData.clear();
        if (data == null) {
            return;
        }
        annexListData.addAll(data);
    }

    public void setAp(boolean ap) {
        isAp = ap;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCheckBackUpDetailPojo(AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo) {
        this.checkBackUpDetailPojo = checkBackUpDetailPojo;
    }

    public void setCheckGroupOpen(boolean checkGroupOpen) {
        isCheckGroupOpen = checkGroupOpen;
    }

    /**
     * Does not reset currentItemIndex. After the list changes, the old index may point at a
     * different item or past the end, where getCurrentCheckItemPojo returns an empty item.
     */
    public void setCheckItemPojoList(ArrayList<AL_CheckItemPojo> data) {
        if (checkItemPojoList == null) {
            checkItemPojoList = new ArrayList<>();
        }
        checkItemPojoList.clear();
        if (data == null) {
            return;
        }
        checkItemPojoList.addAll(data);
    }

    public void setCheckLayerData(ArrayList<BL_ResultPojo> data) {
        if (checkLayerData == null) {
            checkLayerData = new ArrayList<>();
        }
        checkLayerData.clear();
        if (data == null) {
            return;
        }
        checkLayerData.addAll(data);
    }

    public void setCheckPersonPojoList(ArrayList<AL_CheckPersonPojo> data) {
        if (checkPersonPojoList == null) {
            checkPersonPojoList = new ArrayList<>();
        }
        checkPersonPojoList.clear();
        if (data == null) {
            return;
        }
        checkPersonPojoList.addAll(data);
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setComplexAnswerGroupId(long complexAnswerGroupId) {
        this.complexAnswerGroupId = complexAnswerGroupId;
    }

    public void setConfigureData(ArrayList<BL_FilterListPojo> data) {
        if (configureData == null) {
            configureData = new ArrayList<>();
        }
        configureData.clear();
        if (data == null) {
            return;
        }
        configureData.addAll(data);
    }

    public void setConsequenceData(ArrayList<BL_PickerPojo> data) {
        if (consequenceData == null) {
            consequenceData = new ArrayList<>();
        }
        consequenceData.clear();
        if (data == null) {
            return;
        }
        consequenceData.addAll(data);
    }

    /**
     * A null argument is ignored and the previous detail stays; to reset, pass a new empty detail
     * instead.
     */
    public void setCurrentCheckLogDetailPojo(AL_CheckLogDetailPojo currentCheckLogDetailPojo) {
        if (currentCheckLogDetailPojo == null) {
            return;
        }
        this.currentCheckLogDetailPojo = currentCheckLogDetailPojo;
    }

    /**
     * No range check here; getCurrentCheckItemPojo handles indexes outside the list.
     */
    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setMainCheck(boolean mainCheck) {
        isMainCheck = mainCheck;
    }

    public void setNewLawsSzze(boolean newLawsSzze) {
        isNewLawsSzze = newLawsSzze;
    }

    public void setNgReasonData(ArrayList<BL_PickerPojo> data) {
        if (ngReasonData == null) {
            ngReasonData = new ArrayList<>();
        }
        ngReasonData.clear();
        if (data == null) {
            return;
        }
        ngReasonData.addAll(data);
    }

    public void setNoQualifiedLayerData(ArrayList<BL_ResultPojo> data) {
        if (noQualifiedLayerData == null) {
            noQualifiedLayerData = new ArrayList<>();
        }
        noQualifiedLayerData.clear();
        if (data == null) {
            return;
        }
        noQualifiedLayerData.addAll(data);
    }

    public void setProbabilityLevelData(ArrayList<BL_FilterListPojo> data) {
        if (probabilityLevelData == null) {
            probabilityLevelData = new ArrayList<>();
        }
        probabilityLevelData.clear();
        if (data == null) {
            return;
        }
        probabilityLevelData.addAll(data);
    }

    public void setResultsData(ArrayList<BL_FilterListPojo> data) {
        if (resultsData == null) {
            resultsData = new ArrayList<>();
        }
        resultsData.clear();
        if (data == null) {
            return;
        }
        resultsData.addAll(data);
    }

    public void setRiskKindConfigData(ArrayList<BL_FilterListPojo> data) {
        if (riskKindConfigData == null) {
            riskKindConfigData = new ArrayList<>();
        }
        riskKindConfigData.clear();
        if (data == null) {
            return;
        }
        riskKindConfigData.addAll(data);
    }

    public void setRiskKindData(ArrayList<BL_FilterListPojo> data) {
        if (riskKindData == null) {
            riskKindData = new ArrayList<>();
        }
        riskKindData.clear();
        if (data == null) {
            return;
        }
        riskKindData.addAll(data);
    }

    public void setSeverityData(ArrayList<BL_FilterListPojo> data) {
        if (severityData == null) {
            severityData = new ArrayList<>();
        }
        severityData.clear();
        if (data == null) {
            return;
        }
        severityData.addAll(data);
    }

    public void setShowHiddenDangerLevel(boolean showHiddenDangerLevel) {
        this.showHiddenDangerLevel = showHiddenDangerLevel;
    }

    public void setSuggestData(ArrayList<BL_PickerPojo> data) {
        if (suggestData == null) {
            suggestData = new ArrayList<>();
        }
        suggestData.clear();
        if (data == null) {
            return;
        }
        suggestData.addAll(data);
    }

    public void setSwitchShowMine(boolean switchShowMine) {
        isSwitchShowMine = switchShowMine;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    /**
     * The backup info shows only when the page is not in isNewLawsSzze mode and the tenant switch
     * from AL_TenantUtil is on. A backup detail must also be set, and the chosen answer must have
     * a positive id without being a not-qualified result per CheckTaskUtil.
     */
    public boolean showBackUpInfo() {
        if (isNewLawsSzze()) {
            return false;
        }
        //功能开关
        if (!AL_TenantUtil.getInstance().isBackUpCheckInform()) {
            return false;
        }
        //检查信息
        if (getCheckBackUpDetailPojo() == null) {
            return false;
        }
        //检查结果
        AL_CheckItemAnswerPojo checkResult = getChooseResult();
        if (checkResult == null) {
            return false;
        }
        // An answer id of zero or below is treated as no answer chosen, which covers the empty
        // default that getChooseResult returns.
        if (checkResult.getItemAnswerId() <= 0) {
            return false;
        }
        if (CheckTaskUtil.isResultNoQualified(checkResult)) {
            return false;
        }
        return true;
    }
}
