/*
 * Holds the state of a check-scene screen: plan and template ids, mode flags, the inspection
 * scene, the check items with an index that picks the current one, the check persons and several
 * option lists whose checked entry is the current choice. Getters for the lists, the scene and the
 * current log detail replace a null field with an empty object first, so they never return null.
 * List setters clear the held list and copy the caller's elements in, so the field keeps the same
 * list instance. The getChoose methods read the option lists, and predicates such as
 * isApRiskKindConfigEdit, isApSPIRKEdit, showBackUpInfo and canCheckPersonChange combine those
 * choices with the flags, the current item and the tenant and user singletons.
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
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.BL_ResultPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckScenePagePojo implements Serializable {

    /**
     * Returns true only when check-group mode is on, the caller passes true for isNgReason, and at
     * least one check person other than the logged-in user exists. The checks run in that order
     * and stop at the first false one, so the person list is only filtered when the first two
     * checks pass.
     */
    public boolean canCheckPersonChange(boolean isNgReason) {
        if (!isCheckGroupOpen()) {
           return false;
        }

        if (!isNgReason)
            return false;

        if (getCheckPersonPojoListOther().isEmpty())
            return false;

        return true;
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes this object's attachments
     * directly.
     */
    public ArrayList<LaFilePojo> getAnnexListData() {
        if (annexListData == null) {
            annexListData = new ArrayList<>();
        }

        return annexListData;
    }

    /**
     * May return null: the field starts as null and the setter stores null as given, and
     * showBackUpInfo treats null as no backup to show.
     */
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
     * Hands the comma separator, AL_Constant.NOT_EXISTS_CHAR and the check layer list to
     * LbStrUtil.mergeValue; the lazy getter means mergeValue never receives a null list.
     */
    public String getCheckLayer() {
        return LbStrUtil.mergeValue(",",
                AL_Constant.NOT_EXISTS_CHAR,
                getCheckLayerData());
    }

    public ArrayList<BL_ResultPojo> getCheckLayerData() {
        if (checkLayerData == null) {
            checkLayerData = new ArrayList<>();
        }

        return checkLayerData;
    }

    /**
     * Linear search that returns the name of the first person whose id matches, so with duplicate
     * ids the earlier entry wins. Returns "" for a blank id, an empty list or no match. Example:
     * id "12" with persons [null, {id "12", name "A"}] skips the null and returns toValidStr("A").
     */
    public String getCheckPersonName(String checkUserId) {
        if  (LbStrUtil.isBlank(checkUserId))
            return "";

        if  (getCheckPersonPojoList().isEmpty())
            return "";

        for(AL_CheckPersonPojo m : getCheckPersonPojoList()) {
            if  (m == null)
                continue;

            // equals is called on the argument, already known to be non-blank, so a person whose
            // id is null just fails to match.
            if  (checkUserId.equals(m.getCheckUserId()))
                return LbStrUtil.toValidStr(m.getCheckUserName());
        }

        return "";
    }

    public ArrayList<AL_CheckPersonPojo> getCheckPersonPojoList() {
        if  (checkPersonPojoList == null) {
            checkPersonPojoList = new ArrayList<>();
        }

        return checkPersonPojoList;
    }

    /**
     * Builds a new list on each call, in stored order, leaving out null entries, entries with a
     * blank id and the logged-in user. Changing the result does not change the stored person list.
     */
    public ArrayList<AL_CheckPersonPojo> getCheckPersonPojoListOther() {
        ArrayList<AL_CheckPersonPojo> data = new ArrayList<>();

        for(AL_CheckPersonPojo m : getCheckPersonPojoList()) {
            if  (m == null)
                continue;

            if  (LbStrUtil.isBlank(m.getCheckUserId()))
                continue;

            // The current user id is read from the AL_UserUtil singleton for each entry, so the
            // filter follows whoever is logged in at call time.
            if  (m.getCheckUserId().equals(AL_UserUtil.getInstance().getUserId()))
                continue;

            data.add(m);
        }

        return data;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    /**
     * Returns the payload of the first entry that is non-null, checked and holds an
     * AL_DictDataPojo, skipping all others. Example: [unchecked A, checked B with a payload of
     * another type, checked C with a dict] returns C's dict. With no match it returns a new empty
     * AL_DictDataPojo, a fresh object on each call, so values written into it are not kept here.
     */
    public AL_DictDataPojo getChooseConfigure() {
        if (getConfigureData().isEmpty()) {
            return new AL_DictDataPojo();
        }

        for (BL_FilterListPojo m : getConfigureData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof AL_DictDataPojo))
                continue;

            return (AL_DictDataPojo) m.getPojo();
        }

        return new AL_DictDataPojo();
    }

    /**
     * Same scan and fallback as getChooseConfigure, over the probability level options.
     */
    public AL_DictDataPojo getChooseProbabilityLevel() {
        if (getProbabilityLevelData().isEmpty()) {
            return new AL_DictDataPojo();
        }

        for (BL_FilterListPojo m : getProbabilityLevelData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof AL_DictDataPojo))
                continue;

            return (AL_DictDataPojo) m.getPojo();
        }

        return new AL_DictDataPojo();
    }

    /**
     * Same scan as getChooseConfigure over the result options, but it expects an
     * AL_CheckItemAnswerPojo and falls back to a new empty one. The answer drives
     * isApRiskKindConfigEdit and showBackUpInfo.
     */
    public AL_CheckItemAnswerPojo getChooseResult() {
        if (getResultsData().isEmpty()) {
            return new AL_CheckItemAnswerPojo();
        }

        for (BL_FilterListPojo m : getResultsData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof AL_CheckItemAnswerPojo))
                continue;

            return (AL_CheckItemAnswerPojo) m.getPojo();
        }

        return new AL_CheckItemAnswerPojo();
    }

    /**
     * Same scan and fallback as getChooseConfigure over the risk kind options, whose checked flags
     * refreshRiskKindChoose sets.
     */
    public AL_DictDataPojo getChooseRiskKind() {
        if (getRiskKindData().isEmpty()) {
            return new AL_DictDataPojo();
        }

        for (BL_FilterListPojo m : getRiskKindData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof AL_DictDataPojo))
                continue;

            return (AL_DictDataPojo) m.getPojo();
        }

        return new AL_DictDataPojo();
    }

    /**
     * Same scan as getChooseConfigure over the risk kind config options, expecting an
     * LaCheckRiskKindConfig and falling back to a new empty one.
     */
    public LaCheckRiskKindConfig getChooseRiskKindConfig() {
        if (getRiskKindConfigData().isEmpty()) {
            return new LaCheckRiskKindConfig();
        }

        for (BL_FilterListPojo m : getRiskKindConfigData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof LaCheckRiskKindConfig))
                continue;

            return (LaCheckRiskKindConfig) m.getPojo();
        }

        return new LaCheckRiskKindConfig();
    }

    /**
     * Same scan and fallback as getChooseConfigure, over the severity options.
     */
    public AL_DictDataPojo getChooseSeverity() {
        if (getSeverityData().isEmpty()) {
            return new AL_DictDataPojo();
        }

        for (BL_FilterListPojo m : getSeverityData()) {
            if (m == null)
                continue;

            if  (!m.isCheckd())
                continue;

            if  (m.getPojo() == null)
                continue;

            if (!(m.getPojo() instanceof AL_DictDataPojo))
                continue;

            return (AL_DictDataPojo) m.getPojo();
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
     * Reads the field directly instead of the lazy getter. It returns a new empty AL_CheckItemPojo
     * when the list is null or empty, when the index is negative (it starts at -1) or past the
     * end, or when that slot holds null. Example: with three items, index 3 fails 3 > 2 and yields
     * an empty item.
     */
    public AL_CheckItemPojo getCurrentCheckItemPojo() {
        if (checkItemPojoList == null
                ||  checkItemPojoList.isEmpty()
                ||  currentItemIndex < 0
                ||  currentItemIndex > checkItemPojoList.size() - 1
                ||  checkItemPojoList.get(currentItemIndex) == null) {
            return new AL_CheckItemPojo();
        } else {
            return checkItemPojoList.get(currentItemIndex);
        }
    }

    /**
     * The setter ignores null, so once this getter has run the field stays non-null.
     */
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

    /**
     * Same join as getCheckLayer, over the not-qualified layer list.
     */
    public String getNoQualifiedCheckLayer() {
        return LbStrUtil.mergeValue(",",
                AL_Constant.NOT_EXISTS_CHAR,
                getNoQualifiedLayerData());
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

    public AL_InspectionScenePojo getScenePojo() {
        if (scenePojo == null) {
            scenePojo = new AL_InspectionScenePojo();
        }

        return scenePojo;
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
     * True only in edit mode, when CheckTaskUtil.showSPlRK accepts isAp and the current item, and
     * when the chosen result is neither a yes answer while LaGridUtil.isApSPIRKChangeYes holds nor
     * a none answer. Each getChooseResult call scans resultsData again, and with nothing chosen
     * each call returns a different empty answer.
     */
    public boolean isApRiskKindConfigEdit() {
        if (!isEdit())
            return false;

        if (!CheckTaskUtil.showSPlRK(isAp(), getCurrentCheckItemPojo()))
            return false;

        if (CheckTaskUtil.isAnswerResultYes(getChooseResult())
                &&  LaGridUtil.isApSPIRKChangeYes()) {
            return false;
        }

        if (CheckTaskUtil.isAnswerResultNone(getChooseResult()))
            return false;

        return true;
    }

    /**
     * A non-empty risk kind config list turns this off even when isApRiskKindConfigEdit is true.
     */
    public boolean isApSPIRKEdit() {
        if (!isApRiskKindConfigEdit())
            return false;

        if (isRiskKindConfigValid())
            return false;

        return true;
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
     * Only the list size counts: a list that holds only null or unchecked entries still counts as
     * valid.
     */
    public boolean isRiskKindConfigValid() {
        if (getRiskKindConfigData().isEmpty())
            return false;

        return true;
    }

    public boolean isShowHiddenDangerLevel() {
        return showHiddenDangerLevel;
    }

    public boolean isSwitchShowMine() {
        return isSwitchShowMine;
    }

    /**
     * Sets each risk kind option's checked flag to whether the current log detail's risk kind is
     * non-blank and equals that option's code. Example: risk kind "R2" with codes R1 and R2 checks
     * only R2, and a blank risk kind unchecks all of them. getChooseRiskKind reads these flags, so
     * run this after the option list or the detail's risk kind changes.
     */
    public void refreshRiskKindChoose() {
        for (BL_FilterListPojo m : getRiskKindData()) {
            if (m == null)
                continue;

            if  (getCurrentCheckLogDetailPojo() == null)
                continue;

            m.setCheckd(
                    LbStrUtil.isNotBlank(getCurrentCheckLogDetailPojo().getRiskKind())
                    &&  getCurrentCheckLogDetailPojo().getRiskKind().equals(LbStrUtil.toValidStr(m.getCode())));
        }
    }

    /**
     * Clears the held list and copies the given elements in, so later changes to the caller's list
     * do not appear here. Passing null leaves the list empty. The elements themselves are shared,
     * not copied.
     */
    public void setAnnexListData(ArrayList<LaFilePojo> annexListData) {
        if (this.annexListData == null) {
            this.annexListData = new ArrayList<>();
        }

        this.annexListData.clear();

        if  (annexListData != null)
            this.annexListData.addAll(annexListData);
    }

    public void setAp(boolean ap) {
        isAp = ap;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Accepts null, which makes showBackUpInfo return false.
     */
    public void setCheckBackUpDetailPojo(AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo) {
        this.checkBackUpDetailPojo = checkBackUpDetailPojo;
    }

    public void setCheckGroupOpen(boolean checkGroupOpen) {
        isCheckGroupOpen = checkGroupOpen;
    }

    /**
     * Replacing the items does not reset currentItemIndex, so the index can point past the new
     * end, and getCurrentCheckItemPojo then returns an empty item.
     */
    public void setCheckItemPojoList(ArrayList<AL_CheckItemPojo> checkItemPojoList) {
        if  (this.checkItemPojoList == null) {
            this.checkItemPojoList = new ArrayList<>();
        }

        this.checkItemPojoList.clear();

        if  (checkItemPojoList != null)
            this.checkItemPojoList.addAll(checkItemPojoList);
    }

    public void setCheckLayerData(ArrayList<BL_ResultPojo> checkLayerData) {
        if (this.checkLayerData == null) {
            this.checkLayerData = new ArrayList<>();
        }

        this.checkLayerData.clear();

        if  (checkLayerData != null)
            this.checkLayerData.addAll(checkLayerData);
    }

    /**
     * This list feeds getCheckPersonName, getCheckPersonPojoListOther and so canCheckPersonChange.
     */
    public void setCheckPersonPojoList(ArrayList<AL_CheckPersonPojo> checkPersonPojoList) {
        if  (this.checkPersonPojoList == null) {
            this.checkPersonPojoList = new ArrayList<>();
        }

        this.checkPersonPojoList.clear();

        if  (checkPersonPojoList != null)
            this.checkPersonPojoList.addAll(checkPersonPojoList);
    }

    public void setCheckPlanId(long checkId) {
        this.checkPlanId = checkId;
    }

    public void setComplexAnswerGroupId(long complexAnswerGroupId) {
        this.complexAnswerGroupId = complexAnswerGroupId;
    }

    public void setConfigureData(ArrayList<BL_FilterListPojo> configureData) {
        if  (this.configureData == null) {
            this.configureData = new ArrayList<>();
        }

        this.configureData.clear();

        if  (configureData != null)
            this.configureData.addAll(configureData);
    }

    public void setConsequenceData(ArrayList<BL_PickerPojo> consequenceData) {
        if  (this.consequenceData == null) {
            this.consequenceData = new ArrayList<>();
        }

        this.consequenceData.clear();

        if  (consequenceData != null)
            this.consequenceData.addAll(consequenceData);
    }

    /**
     * Null is ignored and the previous detail is kept, so this setter cannot clear the detail.
     */
    public void setCurrentCheckLogDetailPojo(AL_CheckLogDetailPojo currentCheckLogDetailPojo) {
        if  (currentCheckLogDetailPojo != null)
            this.currentCheckLogDetailPojo = currentCheckLogDetailPojo;
    }

    /**
     * No range check: any value is stored, and getCurrentCheckItemPojo handles values that fall
     * out of range.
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

    public void setNgReasonData(ArrayList<BL_PickerPojo> ngReasonData) {
        if  (this.ngReasonData == null) {
            this.ngReasonData = new ArrayList<>();
        }

        this.ngReasonData.clear();

        if  (ngReasonData != null)
            this.ngReasonData.addAll(ngReasonData);
    }

    public void setNoQualifiedLayerData(ArrayList<BL_ResultPojo> noQualifiedLayerData) {
        if  (this.noQualifiedLayerData == null) {
            this.noQualifiedLayerData = new ArrayList<>();
        }

        this.noQualifiedLayerData.clear();

        if  (noQualifiedLayerData != null)
            this.noQualifiedLayerData.addAll(noQualifiedLayerData);
    }

    public void setProbabilityLevelData(ArrayList<BL_FilterListPojo> probabilityLevelData) {
        if  (this.probabilityLevelData == null) {
            this.probabilityLevelData = new ArrayList<>();
        }

        this.probabilityLevelData.clear();

        if  (probabilityLevelData != null)
            this.probabilityLevelData.addAll(probabilityLevelData);
    }

    /**
     * Changing the result options changes getChooseResult and therefore isApRiskKindConfigEdit and
     * showBackUpInfo.
     */
    public void setResultsData(ArrayList<BL_FilterListPojo> resultsData) {
        if  (this.resultsData == null) {
            this.resultsData = new ArrayList<>();
        }

        this.resultsData.clear();

        if  (resultsData != null)
            this.resultsData.addAll(resultsData);
    }

    /**
     * A non-empty list makes isRiskKindConfigValid true and therefore isApSPIRKEdit false.
     */
    public void setRiskKindConfigData(ArrayList<BL_FilterListPojo> riskKindConfigData) {
        if  (this.riskKindConfigData == null) {
            this.riskKindConfigData = new ArrayList<>();
        }

        this.riskKindConfigData.clear();

        if  (riskKindConfigData != null)
            this.riskKindConfigData.addAll(riskKindConfigData);
    }

    /**
     * The copied entries keep the checked flags they came with; refreshRiskKindChoose aligns them
     * with the current log detail.
     */
    public void setRiskKindData(ArrayList<BL_FilterListPojo> riskKindData) {
        if  (this.riskKindData == null) {
            this.riskKindData = new ArrayList<>();
        }

        this.riskKindData.clear();

        if  (riskKindData != null)
            this.riskKindData.addAll(riskKindData);
    }

    /**
     * Null is ignored and the current scene is kept; the first block only makes sure the field is
     * not null.
     */
    public void setScenePojo(AL_InspectionScenePojo scenePojo) {
        if  (this.scenePojo == null) {
            this.scenePojo = new AL_InspectionScenePojo();
        }

        if  (scenePojo != null)
            this.scenePojo = scenePojo;
    }

    public void setSeverityData(ArrayList<BL_FilterListPojo> severityData) {
        if  (this.severityData == null) {
            this.severityData = new ArrayList<>();
        }

        this.severityData.clear();

        if  (severityData != null)
            this.severityData.addAll(severityData);
    }

    public void setShowHiddenDangerLevel(boolean showHiddenDangerLevel) {
        this.showHiddenDangerLevel = showHiddenDangerLevel;
    }

    public void setSuggestData(ArrayList<BL_PickerPojo> suggestData) {
        if  (this.suggestData == null) {
            this.suggestData = new ArrayList<>();
        }

        this.suggestData.clear();

        if  (suggestData != null)
            this.suggestData.addAll(suggestData);
    }

    public void setSwitchShowMine(boolean switchShowMine) {
        isSwitchShowMine = switchShowMine;
    }

    public void setTemplateId(long templateID) {
        this.templateId = templateID;
    }

    /**
     * Returns false when the new-laws flag is set, when the tenant setting from AL_TenantUtil is
     * off, when there is no backup detail, when the chosen result has no positive item answer id,
     * or when CheckTaskUtil.isResultNoQualified flags it. Only a chosen, qualified result on a
     * backup-enabled tenant shows the backup info.
     */
    public boolean showBackUpInfo() {
        if  (isNewLawsSzze())
            return false;

        if (!AL_TenantUtil.getInstance().isBackUpCheckInform())
            return false;

        if  (getCheckBackUpDetailPojo() == null)
            return false;

        AL_CheckItemAnswerPojo answerPojo = getChooseResult();

        if  (answerPojo == null
                ||  answerPojo.getItemAnswerId() <= 0)
            return false;

        if (CheckTaskUtil.isResultNoQualified(answerPojo)) {
            return false;
        }

        return true;
    }

    // region   ***** 检查任务界面参数 *****

    private long                        checkPlanId = -1;
    /**
     * Starts at -1, as do checkPlanId and complexAnswerGroupId, until a setter stores another
     * value.
     */
    private long                        templateId = -1;
    private long                        complexAnswerGroupId = -1;
    private boolean                     isEdit = false;
    private boolean                     isCheck = false;
    private boolean                     isNewLawsSzze = false;
    private boolean                     showHiddenDangerLevel = false;
    private boolean                     isAp = false;
    private boolean                     isCheckGroupOpen = false;
    private boolean                     isSwitchShowMine = false;
    private boolean                     isMainCheck = false;
    private AL_InspectionScenePojo      scenePojo = new AL_InspectionScenePojo();
    private ArrayList<AL_CheckItemPojo> checkItemPojoList = new ArrayList<>();
    private ArrayList<AL_CheckPersonPojo>
                                        checkPersonPojoList = new ArrayList<>();
    /**
     * The starting value of -1 makes getCurrentCheckItemPojo return an empty item until an index
     * is set.
     */
    private int                         currentItemIndex = -1;
    private AL_CheckLogDetailPojo       currentCheckLogDetailPojo = new AL_CheckLogDetailPojo();
    /**
     * Starts as null, unlike the other object fields, so showBackUpInfo returns false until a
     * backup detail is set.
     */
    private AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo = null;
    /**
     * In each of these option lists the checked flag of a BL_FilterListPojo marks the current
     * choice, and the matching getChoose method returns its payload.
     */
    private ArrayList<BL_FilterListPojo>
                                        resultsData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo>
                                        configureData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo>
                                        riskKindConfigData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo>
                                        severityData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo>
                                        probabilityLevelData = new ArrayList<>();
    private ArrayList<BL_FilterListPojo>
                                        riskKindData = new ArrayList<>();
    /**
     * Both layer lists are joined into strings by getCheckLayer and getNoQualifiedCheckLayer.
     */
    private ArrayList<BL_ResultPojo>    checkLayerData = new ArrayList<>();
    private ArrayList<BL_ResultPojo>    noQualifiedLayerData = new ArrayList<>();
    /**
     * The picker lists are only stored and returned here.
     */
    private ArrayList<BL_PickerPojo>    ngReasonData = new ArrayList<>();
    private ArrayList<BL_PickerPojo>    suggestData = new ArrayList<>();
    private ArrayList<BL_PickerPojo>    consequenceData = new ArrayList<>();
    private ArrayList<LaFilePojo>       annexListData = new ArrayList<>();

    // endregion   ***** 检查任务界面参数 *****
}
