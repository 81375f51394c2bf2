/*
 * Holds the state of a dialog for one safety check item: the template, the item, its check record,
 * an optional backup record, the group members, several option lists and the attachments. Every
 * getter except the backup record's replaces a null field with a fresh empty object or list, so
 * callers get a non-null value. Each option list wraps values in BL_FilterListPojo entries, and a
 * getChoose method returns the wrapped value of the first checked entry. refreshRiskKindChoose
 * pushes the record's risk kind back into those checked flags. showBackUpInfo combines the mode
 * flags, a tenant setting, the backup record and the chosen result to decide whether backup
 * details are shown.
 */
package com.project.bmp_z_comm.pojo;

import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemAnswerPojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_ReportTemplatePojo;
import com.project.zz_applibrary.db.entity.LaCheckRiskKindConfig;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * <p>描述:安全检查单条检查项 对话框 参数pojo
 */
public class CheckItemDialogPojo implements Serializable {
    /**
     * Read by canCheckPersonChange; while it stays false, that method returns false whatever else
     * is set.
     */
    private boolean isCheckGroupOpen = false;//登录的用户是否开启小组检查模式

    /**
     * Only stored and returned here; it starts false until setShowHiddenDangerLevel is called.
     */
    private boolean showHiddenDangerLevel = false;

    //是否是静电检查项
    private boolean isAp = false;
    //是否是转炉检查项
    private boolean isComplex = false;

    //是否是适用于新法规
    private boolean isNewLawsSzze = false;

    //检查临时模板对象
    private AL_ReportTemplatePojo checkTemplatePojo = new AL_ReportTemplatePojo();

    //检查项
    private AL_CheckItemPojo checkItemPojo = new AL_CheckItemPojo();

    //检查小组成员信息
    private ArrayList<AL_CheckPersonPojo> checkPersonPojoList = new ArrayList<>();

    //检查记录
    private AL_CheckLogDetailPojo checkLogDetailPojo = new AL_CheckLogDetailPojo();

    //检查记录副本
    private AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo = null;

    //检查结果选项集合

    private ArrayList<BL_FilterListPojo> resultsData = new ArrayList<>();

    //隐患等级
    private ArrayList<BL_FilterListPojo> configureData = new ArrayList<>();

    //风险种类配置
    private ArrayList<BL_FilterListPojo> riskKindConfigData = new ArrayList<>();

    //严重程度
    private ArrayList<BL_FilterListPojo> severityData = new ArrayList<>();

    //可能性等级
    private ArrayList<BL_FilterListPojo> probabilityLevelData = new ArrayList<>();

    //风险种类
    private ArrayList<BL_FilterListPojo> riskKindData = new ArrayList<>();

    //不合格原因
    private ArrayList<BL_PickerPojo> ngReasonData = new ArrayList<>();

    //整改措施
    private ArrayList<BL_PickerPojo> suggestData = new ArrayList<>();

    //可能导致的后果
    private ArrayList<BL_PickerPojo> consequenceData = new ArrayList<>();

    //文件附件
    private ArrayList<LaFilePojo> annexListData = new ArrayList<>();

    /**
     * Returns true only when all three gates pass: group mode is on, the caller allows the change,
     * and at least one member other than the logged-in user has a non-blank id. For example, a
     * member list holding only the current user and one entry with a blank id leaves the filtered
     * list empty, so the result is false.
     */
    public boolean canCheckPersonChange(boolean flShowCheckGroupInfo) {
        if (!isCheckGroupOpen()) {
            //未开启小组检查
            return false;
        }
        if (!flShowCheckGroupInfo) {
            //未允许更新抽检人
            return false;
        }
        if (getCheckPersonPojoListOther().isEmpty()) {
            //无抽检人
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

    /**
     * Unlike the other object getters, this can return null; showBackUpInfo treats null as having
     * no backup record and returns false.
     */
    public AL_CheckLogDetailBackUpPojo getCheckBackUpDetailPojo() {
        return checkBackUpDetailPojo;
    }

    public AL_CheckItemPojo getCheckItemPojo() {
        if (checkItemPojo == null) {
            checkItemPojo = new AL_CheckItemPojo();
        }
        return checkItemPojo;
    }

    public AL_CheckLogDetailPojo getCheckLogDetailPojo() {
        if (checkLogDetailPojo == null) {
            checkLogDetailPojo = new AL_CheckLogDetailPojo();
        }
        return checkLogDetailPojo;
    }

    /**
     * Returns the name of the first member whose checkUserId equals the argument, so with
     * duplicate ids the earlier entry wins. A blank id, an empty list or no match gives an empty
     * string, and a matched name goes through LbStrUtil.toValidStr.
     */
    public String getCheckPersonName(String checkUserId) {
        if (LbStrUtil.isBlank(checkUserId)) {
            return "";
        }
        if (getCheckPersonPojoList().isEmpty()) {
            return "";
        }

        for (AL_CheckPersonPojo pojo : getCheckPersonPojoList()) {
            if (pojo == null) {
                continue;
            }
            // equals is called on the argument, which is known to be non-blank here, so a member
            // with a null id just fails to match.
            if (checkUserId.equals(pojo.getCheckUserId())) {
                return LbStrUtil.toValidStr(pojo.getCheckUserName());
            }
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
     * Builds a new list on every call, so adding to or removing from the result does not change
     * the stored member list, though the member objects themselves are shared. Null entries,
     * entries with blank ids and the logged-in user are left out.
     */
    public ArrayList<AL_CheckPersonPojo> getCheckPersonPojoListOther() {
        ArrayList<AL_CheckPersonPojo> pojoList = new ArrayList<>();
        for (AL_CheckPersonPojo pojo : getCheckPersonPojoList()) {
            if (pojo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(pojo.getCheckUserId())) {
                continue;//空用户信息
            }
            // The comparison uses the AL_UserUtil singleton's id at call time, so the result
            // follows whoever is logged in when it runs.
            if (pojo.getCheckUserId().equals(AL_UserUtil.getInstance().getUserId())) {
                continue;//本人
            }
            pojoList.add(pojo);
        }
        return pojoList;
    }

    public AL_ReportTemplatePojo getCheckTemplatePojo() {
        if (checkTemplatePojo == null) {
            checkTemplatePojo = new AL_ReportTemplatePojo();
        }
        return checkTemplatePojo;
    }

    /**
     * Scans the hidden-danger level entries in order and returns the first one that is checked and
     * wraps an AL_DictDataPojo. A checked entry that wraps another type is skipped and the scan
     * goes on. For entries [A unchecked, B checked, C checked], B's value is returned. With no
     * match it returns a new empty object, never null, so callers must inspect its fields to tell
     * that nothing was chosen.
     */
    public AL_DictDataPojo getChooseConfigure() {
        if (getConfigureData().isEmpty()) {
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
            if (pojo.getPojo() instanceof AL_DictDataPojo) {
                return (AL_DictDataPojo) pojo.getPojo();
            }
        }
        return new AL_DictDataPojo();
    }

    /**
     * Same scan as getChooseConfigure, applied to the probability level entries.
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
     * Reads the field directly rather than through getResultsData, so a null list is handled by
     * the explicit check and no list is created. showBackUpInfo relies on the returned answer's
     * itemAnswerId to tell whether a result was chosen.
     */
    public AL_CheckItemAnswerPojo getChooseResult() {
        if (resultsData == null || resultsData.size() <= 0) {
            return new AL_CheckItemAnswerPojo();
        }
        for (int i = 0; i < resultsData.size(); i++) {
            if (resultsData.get(i) == null) {
                continue;
            }
            if (!resultsData.get(i).isCheckd()) {
                continue;
            }
            if (resultsData.get(i).getPojo() == null) {
                continue;
            }
            if (resultsData.get(i).getPojo() instanceof AL_CheckItemAnswerPojo) {
                return (AL_CheckItemAnswerPojo) resultsData.get(i).getPojo();
            }
        }
        return new AL_CheckItemAnswerPojo();
    }

    /**
     * Same scan as getChooseConfigure, over the risk kind entries; after refreshRiskKindChoose,
     * this reflects the record's risk kind.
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
     * Same first-checked scan, but it only accepts LaCheckRiskKindConfig values and falls back to
     * a new empty LaCheckRiskKindConfig.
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

    public ArrayList<BL_PickerPojo> getNgReasonData() {
        if (ngReasonData == null) {
            ngReasonData = new ArrayList<>();
        }
        return ngReasonData;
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

    public boolean isAp() {
        return isAp;
    }

    public boolean isCheckGroupOpen() {
        return isCheckGroupOpen;
    }

    public boolean isComplex() {
        return isComplex;
    }

    public boolean isNewLawsSzze() {
        return isNewLawsSzze;
    }

    /**
     * Only tests that the list has entries, so it is true even when every entry is null or
     * unchecked.
     */
    public boolean isRiskKindConfigValid() {
        return !getRiskKindConfigData().isEmpty();
    }

    /**
     * True only when the item's isShowConfig equals exactly 1; values such as 0 or 2 give false.
     */
    public boolean isShowConfig() {
        return getCheckItemPojo() != null && getCheckItemPojo().getIsShowConfig() == 1;
    }

    public boolean isShowHiddenDangerLevel() {
        return showHiddenDangerLevel;
    }

    /**
     * For each risk kind entry, sets checked to true when the record's riskKind is non-blank and
     * equals the entry's code, and false otherwise. For example, riskKind "3" with entry codes "1"
     * and "3" checks only the second entry, and a blank riskKind unchecks every entry. Call it
     * after both setRiskKindData and setCheckLogDetailPojo. If two entries share a code, both
     * become checked and getChooseRiskKind returns the earlier one.
     */
    public void refreshRiskKindChoose() {
        for (BL_FilterListPojo pojo : getRiskKindData()) {
            if (pojo == null) {
                continue;
            }
            if (getCheckLogDetailPojo() == null) {
                continue;
            }
            String value = LbStrUtil.toValidStr(pojo.getCode());
            boolean checkd = LbStrUtil.isNotBlank(getCheckLogDetailPojo().getRiskKind()) && getCheckLogDetailPojo().getRiskKind().equals(value);
            pojo.setCheckd(checkd);
        }
    }

    /**
     * Copies the elements into the held list instead of storing the argument, so a list obtained
     * earlier from getAnnexListData sees the new contents; passing null leaves the list empty.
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

    public void setAp(boolean ap) {
        isAp = ap;
    }

    /**
     * Accepts null, which is how the backup record is cleared so that showBackUpInfo returns
     * false.
     */
    public void setCheckBackUpDetailPojo(AL_CheckLogDetailBackUpPojo checkBackUpDetailPojo) {
        this.checkBackUpDetailPojo = checkBackUpDetailPojo;
    }

    public void setCheckGroupOpen(boolean checkGroupOpen) {
        isCheckGroupOpen = checkGroupOpen;
    }

    /**
     * A null argument is ignored and the previous item is kept; the template and record setters
     * behave the same way.
     */
    public void setCheckItemPojo(AL_CheckItemPojo checkItemPojo) {
        if (checkItemPojo != null) {
            this.checkItemPojo = checkItemPojo;
        }
    }

    public void setCheckLogDetailPojo(AL_CheckLogDetailPojo checkLogDetailPojo) {
        if (checkLogDetailPojo != null) {
            this.checkLogDetailPojo = checkLogDetailPojo;
        }
    }

    /**
     * Copies the elements the same way as setAnnexListData; the other list setters below follow
     * this pattern, and null clears the list.
     */
    public void setCheckPersonPojoList(ArrayList<AL_CheckPersonPojo> checkPersonPojoList) {
        if (this.checkPersonPojoList == null) {
            this.checkPersonPojoList = new ArrayList<>();
        }
        this.checkPersonPojoList.clear();
        if (checkPersonPojoList != null) {
            this.checkPersonPojoList.addAll(checkPersonPojoList);
        }
    }

    public void setCheckTemplatePojo(AL_ReportTemplatePojo checkTemplatePojo) {
        if (checkTemplatePojo != null) {
            this.checkTemplatePojo = checkTemplatePojo;
        }
    }

    public void setComplex(boolean complex) {
        isComplex = complex;
    }

    public void setConfigureData(ArrayList<BL_FilterListPojo> configureData) {
        if (this.configureData == null) {
            this.configureData = new ArrayList<>();
        }
        this.configureData.clear();
        if (configureData != null) {
            this.configureData.addAll(configureData);
        }
    }

    public void setConsequenceData(ArrayList<BL_PickerPojo> consequenceData) {
        if (this.consequenceData == null) {
            this.consequenceData = new ArrayList<>();
        }
        this.consequenceData.clear();
        if (consequenceData != null) {
            this.consequenceData.addAll(consequenceData);
        }
    }

    public void setNewLawsSzze(boolean newLawsSzze) {
        isNewLawsSzze = newLawsSzze;
    }

    public void setNgReasonData(ArrayList<BL_PickerPojo> ngReasonData) {
        if (this.ngReasonData == null) {
            this.ngReasonData = new ArrayList<>();
        }
        this.ngReasonData.clear();
        if (ngReasonData != null) {
            this.ngReasonData.addAll(ngReasonData);
        }
    }

    public void setProbabilityLevelData(ArrayList<BL_FilterListPojo> probabilityLevelData) {
        if (this.probabilityLevelData == null) {
            this.probabilityLevelData = new ArrayList<>();
        }
        this.probabilityLevelData.clear();
        if (probabilityLevelData != null) {
            this.probabilityLevelData.addAll(probabilityLevelData);
        }
    }

    public void setResultsData(ArrayList<BL_FilterListPojo> resultsData) {
        if (this.resultsData == null) {
            this.resultsData = new ArrayList<>();
        }
        this.resultsData.clear();
        if (resultsData != null) {
            this.resultsData.addAll(resultsData);
        }
    }

    public void setRiskKindConfigData(ArrayList<BL_FilterListPojo> riskKindConfigData) {
        if (this.riskKindConfigData == null) {
            this.riskKindConfigData = new ArrayList<>();
        }
        this.riskKindConfigData.clear();
        if (riskKindConfigData != null) {
            this.riskKindConfigData.addAll(riskKindConfigData);
        }
    }

    public void setRiskKindData(ArrayList<BL_FilterListPojo> riskKindData) {
        if (this.riskKindData == null) {
            this.riskKindData = new ArrayList<>();
        }
        this.riskKindData.clear();
        if (riskKindData != null) {
            this.riskKindData.addAll(riskKindData);
        }
    }

    public void setSeverityData(ArrayList<BL_FilterListPojo> severityData) {
        if (this.severityData == null) {
            this.severityData = new ArrayList<>();
        }
        this.severityData.clear();
        if (severityData != null) {
            this.severityData.addAll(severityData);
        }
    }

    public void setShowHiddenDangerLevel(boolean showHiddenDangerLevel) {
        this.showHiddenDangerLevel = showHiddenDangerLevel;
    }

    public void setSuggestData(ArrayList<BL_PickerPojo> suggestData) {
        if (this.suggestData == null) {
            this.suggestData = new ArrayList<>();
        }
        this.suggestData.clear();
        if (suggestData != null) {
            this.suggestData.addAll(suggestData);
        }
    }

    /**
     * Returns true only when new-law mode is off, the tenant's backup inform setting is on, a
     * backup record is present, a result with a positive itemAnswerId is chosen, and CheckTaskUtil
     * does not classify that result as not qualified. The cheap flag checks run first, and the
     * result lookup runs last. For example, with a backup record but no checked result entry, the
     * itemAnswerId check decides the outcome.
     */
    public boolean showBackUpInfo() {
        if (isNewLawsSzze()) {
            return false;//执行新法规
        }
        if (!AL_TenantUtil.getInstance().isBackUpCheckInform()) {
            return false;//非执行外委单位检查数据保密管理策略
        }
        if (getCheckBackUpDetailPojo() == null) {
            return false;//非返检
        }

        AL_CheckItemAnswerPojo chooseResultAnswer = getChooseResult();
        if (chooseResultAnswer == null || chooseResultAnswer.getItemAnswerId() <= 0) {
            return false;//未选择结果
        }
        //"安全检查结果不合格(需整改)"
        return !CheckTaskUtil.isResultNoQualified(chooseResultAnswer);
    }

}
