/*
 * Carries the detail of one check task as serializable data: related single records (a backup, a
 * balance factor, a log, a plan and a device) plus seven lists covering plan details, log details,
 * parameter results, detail backups, video uploads, video records and per-scene-type counts. Five
 * static nested beans define the shapes the outer bean holds, either directly or inside its lists.
 * State is per instance only, and no call order is needed: a new instance reads empty lists, ""
 * for most strings, and null for the single records and for strings without initializers. The only
 * accessor logic is in AL_CheckPlan's other-person list, which is created on demand and filled by
 * copying; every other setter stores the caller's value or reference as given.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.AL_CheckBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DeviceListPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Built empty through the implicit no-arg constructor and filled through setters. Because no
 * serialVersionUID is declared, Java serialization derives one from the class structure. Adding,
 * removing or retyping a field therefore changes that id, and instances serialized before the
 * change will not deserialize after it. The same holds for each nested bean below. Serializing
 * through java.io also needs every non-null object reachable from these fields, including the db
 * entity types, to be Serializable. Otherwise writeObject throws NotSerializableException.
 */
public class AL_CheckTaskDetailBean implements Serializable {

    /**
     * The five single related records have no initializer, so each getter returns null until its
     * setter runs. Callers must null-check before dereferencing, for example
     * getCheckPlan().getPlanNo() on a fresh instance throws NullPointerException.
     */
    private AL_CheckBackUpPojo checkBackUp;
    private AL_CheckBalanceFactorBean checkBalanceFactor;
    private AL_CheckLogPojo checkLog;
    private AL_CheckPlan checkPlan;
    private AL_DeviceListPojo device;
    /**
     * Each list starts as an empty ArrayList, so a freshly built bean can be iterated without a
     * null check. That holds only until a setter stores null, which every list setter in this
     * class accepts unchanged.
     */
    private ArrayList<AL_CheckPlanDetailBean> checkPlanDetailList = new ArrayList<>();
    /**
     * Entries carry a checkPlanDetailId field, a name AL_CheckPlanDetailBean also uses. This class
     * does not match, sort or size-check this list against checkPlanDetailList, so any pairing
     * between them is left to callers.
     */
    private ArrayList<AL_CheckLogDetailBean> checkLogDetailList = new ArrayList<>();
    private ArrayList<AL_DynamicParamValuePojo> checkLogParamResultsList = new ArrayList<>();
    private ArrayList<AL_CheckLogDetailBackUpPojo> checkLogDetailBackUpList = new ArrayList<>();
    private ArrayList<LaVideoUploadPojo> checkLogVideoUploadList = new ArrayList<>();
    private ArrayList<LaVideoRecordPojo> checkLogVideoRecordList = new ArrayList<>();
    /**
     * Elements are the nested AL_SceneTypeItemCountBean defined below. Their counters are plain
     * longs with no cross-checks.
     */
    private ArrayList<AL_SceneTypeItemCountBean> sceneTypeItemCountList = new ArrayList<>();

    public AL_CheckBackUpPojo getCheckBackUp() {
        return checkBackUp;
    }

    public AL_CheckBalanceFactorBean getCheckBalanceFactor() {
        return checkBalanceFactor;
    }

    public AL_CheckLogPojo getCheckLog() {
        return checkLog;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean. The same is true of every list getter in the outer class.
     */
    public ArrayList<AL_CheckLogDetailBackUpPojo> getCheckLogDetailBackUpList() {
        return checkLogDetailBackUpList;
    }

    public ArrayList<AL_CheckLogDetailBean> getCheckLogDetailList() {
        return checkLogDetailList;
    }

    public ArrayList<AL_DynamicParamValuePojo> getCheckLogParamResultsList() {
        return checkLogParamResultsList;
    }

    public ArrayList<LaVideoRecordPojo> getCheckLogVideoRecordList() {
        return checkLogVideoRecordList;
    }

    public ArrayList<LaVideoUploadPojo> getCheckLogVideoUploadList() {
        return checkLogVideoUploadList;
    }

    public AL_CheckPlan getCheckPlan() {
        return checkPlan;
    }

    public ArrayList<AL_CheckPlanDetailBean> getCheckPlanDetailList() {
        return checkPlanDetailList;
    }

    public AL_DeviceListPojo getDevice() {
        return device;
    }

    public ArrayList<AL_SceneTypeItemCountBean> getSceneTypeItemCountList() {
        return sceneTypeItemCountList;
    }

    public void setCheckBackUp(AL_CheckBackUpPojo checkBackUp) {
        this.checkBackUp = checkBackUp;
    }

    public void setCheckBalanceFactor(AL_CheckBalanceFactorBean checkBalanceFactor) {
        this.checkBalanceFactor = checkBalanceFactor;
    }

    public void setCheckLog(AL_CheckLogPojo checkLog) {
        this.checkLog = checkLog;
    }

    /**
     * Stores the caller's list by reference, unlike AL_CheckPlan.setOtherByList, which copies.
     * Later changes the caller makes to the list show up here, and passing null makes the matching
     * getter return null.
     */
    public void setCheckLogDetailBackUpList(ArrayList<AL_CheckLogDetailBackUpPojo> checkLogDetailBackUpList) {
        this.checkLogDetailBackUpList = checkLogDetailBackUpList;
    }

    /**
     * Same reference rule as the other list setters. For example, after
     * setCheckLogDetailList(rows) followed by rows.clear(), getCheckLogDetailList() returns that
     * same list, now empty.
     */
    public void setCheckLogDetailList(ArrayList<AL_CheckLogDetailBean> checkLogDetailList) {
        this.checkLogDetailList = checkLogDetailList;
    }

    public void setCheckLogParamResultsList(ArrayList<AL_DynamicParamValuePojo> checkLogParamResultsList) {
        this.checkLogParamResultsList = checkLogParamResultsList;
    }

    public void setCheckLogVideoRecordList(ArrayList<LaVideoRecordPojo> checkLogVideoRecordList) {
        this.checkLogVideoRecordList = checkLogVideoRecordList;
    }

    public void setCheckLogVideoUploadList(ArrayList<LaVideoUploadPojo> checkLogVideoUploadList) {
        this.checkLogVideoUploadList = checkLogVideoUploadList;
    }

    /**
     * Keeps the plan object by reference. Later changes made through getCheckPlan(), such as
     * setOtherByList, are seen by every holder of that plan object.
     */
    public void setCheckPlan(AL_CheckPlan checkPlan) {
        this.checkPlan = checkPlan;
    }

    public void setCheckPlanDetailList(ArrayList<AL_CheckPlanDetailBean> checkPlanDetailList) {
        this.checkPlanDetailList = checkPlanDetailList;
    }

    public void setDevice(AL_DeviceListPojo device) {
        this.device = device;
    }

    /**
     * Replacing the list drops the previous one without copying it. Anyone who kept the old list
     * from getSceneTypeItemCountList still holds the old contents, not the new ones.
     */
    public void setSceneTypeItemCountList(ArrayList<AL_SceneTypeItemCountBean> sceneTypeItemCountList) {
        this.sceneTypeItemCountList = sceneTypeItemCountList;
    }

    /**
     * One count row per scene type. Both strings start as "" and the four longs as 0, so no getter
     * here ever returns null unless a setter stored null in a string.
     */
    public static class AL_SceneTypeItemCountBean implements Serializable {
        private String sceneType = "";
        private String sceneTypeName = "";
        /**
         * Primitive sort key defaulting to 0. Nothing in this class or its outer class orders
         * elements by it, so callers must sort the list themselves if order matters.
         */
        private long sceneTypeSort = 0;
        /**
         * num, okCheck and ngCheck start at 0 and are independent: no setter checks or adjusts the
         * others. A row such as num 5, okCheck 3, ngCheck 4 is stored without complaint. A ratio
         * over num must handle num of 0, since long division by zero throws ArithmeticException.
         */
        private long num = 0;
        private long okCheck = 0;
        private long ngCheck = 0;

        public long getNgCheck() {
            return ngCheck;
        }

        public long getNum() {
            return num;
        }

        public long getOkCheck() {
            return okCheck;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getSceneTypeName() {
            return sceneTypeName;
        }

        public long getSceneTypeSort() {
            return sceneTypeSort;
        }

        public void setNgCheck(long ngCheck) {
            this.ngCheck = ngCheck;
        }

        public void setNum(long num) {
            this.num = num;
        }

        public void setOkCheck(long okCheck) {
            this.okCheck = okCheck;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setSceneTypeName(String sceneTypeName) {
            this.sceneTypeName = sceneTypeName;
        }

        public void setSceneTypeSort(long sceneTypeSort) {
            this.sceneTypeSort = sceneTypeSort;
        }
    }

    /**
     * Flat record whose values are all text, the numbered percentage fields included. Numeric use
     * therefore needs parsing by the caller, and an empty string makes Long.parseLong or
     * Double.parseDouble throw NumberFormatException.
     */
    public static class AL_CheckBalanceFactorBean implements Serializable {
        private String balanceFactorId = "";
        /**
         * The only field in this class without an initializer, so a new instance holds null here
         * and "" everywhere else.
         */
        private String balanceFactorValue;
        /**
         * Holds an id under the same field name that AL_CheckLogDetailBean uses. Nothing here
         * checks that the two agree.
         */
        private String checkLogId = "";
        private String createDept = "";
        private String createTime = "";
        private String createUser = "";
        /**
         * A flag kept as text rather than boolean, so tests must compare strings, and an untouched
         * instance reads "" rather than any flag value. The same text-flag rule applies to the
         * isDeleted fields of the other nested beans.
         */
        private String isDeleted = "";
        /**
         * Ten fields in Down/Up pairs keyed by the number in their names, all starting as "". The
         * class keeps no relation within a pair or across pairs, so an empty Up beside a filled
         * Down is stored as is.
         */
        private String percentage30Down = "";
        private String percentage30Up = "";
        private String percentage40Down = "";
        private String percentage40Up = "";
        private String percentage45Down = "";
        private String percentage45Up = "";
        private String percentage50Down = "";
        private String percentage50Up = "";
        private String percentage60Down = "";
        private String percentage60Up = "";
        private String status = "";
        private String tenantId = "";
        private String updateTime = "";
        private String updateUser = "";

        public String getBalanceFactorId() {
            return balanceFactorId;
        }

        /**
         * Can return null on a new instance, unlike every other getter of this class, which
         * returns "" until a setter stores something else. Prefer a constant-first comparison such
         * as "1".equals(getBalanceFactorValue()) over calling methods on the result.
         */
        public String getBalanceFactorValue() {
            return balanceFactorValue;
        }

        public String getCheckLogId() {
            return checkLogId;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getPercentage30Down() {
            return percentage30Down;
        }

        public String getPercentage30Up() {
            return percentage30Up;
        }

        public String getPercentage40Down() {
            return percentage40Down;
        }

        public String getPercentage40Up() {
            return percentage40Up;
        }

        public String getPercentage45Down() {
            return percentage45Down;
        }

        public String getPercentage45Up() {
            return percentage45Up;
        }

        public String getPercentage50Down() {
            return percentage50Down;
        }

        public String getPercentage50Up() {
            return percentage50Up;
        }

        public String getPercentage60Down() {
            return percentage60Down;
        }

        public String getPercentage60Up() {
            return percentage60Up;
        }

        public String getStatus() {
            return status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setBalanceFactorId(String balanceFactorId) {
            this.balanceFactorId = balanceFactorId;
        }

        public void setBalanceFactorValue(String balanceFactorValue) {
            this.balanceFactorValue = balanceFactorValue;
        }

        public void setCheckLogId(String checkLogId) {
            this.checkLogId = checkLogId;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setPercentage30Down(String percentage30Down) {
            this.percentage30Down = percentage30Down;
        }

        public void setPercentage30Up(String percentage30Up) {
            this.percentage30Up = percentage30Up;
        }

        public void setPercentage40Down(String percentage40Down) {
            this.percentage40Down = percentage40Down;
        }

        public void setPercentage40Up(String percentage40Up) {
            this.percentage40Up = percentage40Up;
        }

        public void setPercentage45Down(String percentage45Down) {
            this.percentage45Down = percentage45Down;
        }

        public void setPercentage45Up(String percentage45Up) {
            this.percentage45Up = percentage45Up;
        }

        public void setPercentage50Down(String percentage50Down) {
            this.percentage50Down = percentage50Down;
        }

        public void setPercentage50Up(String percentage50Up) {
            this.percentage50Up = percentage50Up;
        }

        public void setPercentage60Down(String percentage60Down) {
            this.percentage60Down = percentage60Down;
        }

        public void setPercentage60Up(String percentage60Up) {
            this.percentage60Up = percentage60Up;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }

    /**
     * One check-log detail row. All 33 fields are strings initialized to "", so on a new instance
     * every getter returns "" and never null. The setters accept null, so that guarantee ends once
     * a caller stores one.
     */
    public static class AL_CheckLogDetailBean implements Serializable {
        private String checkLayer = "";
        private String checkLogDetailId = "";
        private String checkLogId = "";
        /**
         * Shares its field name with AL_CheckPlanDetailBean.checkPlanDetailId and with the
         * AL_CheckLogDetailBean rows in the outer list. This class stores the value only and never
         * looks the matching plan detail up.
         */
        private String checkPlanDetailId = "";
        private String checkReason = "";
        private String checkReasonNon = "";
        private String createDept = "";
        private String createTime = "";
        private String createUser = "";
        /**
         * dangerLevel, probabilityLevel and severity are separate strings. Nothing in the class
         * derives one from the others or validates them against a fixed set, so any combination is
         * stored as given.
         */
        private String dangerLevel = "";
        private String extraRemark = "";
        private String groupId = "";
        private String groupResult = "";
        private String isConfig = "";
        private String isDeleted = "";
        /**
         * The text and its id are set through separate setters and never kept in step. Updating
         * one without the other leaves them disagreeing, and nothing here detects that. The same
         * applies to suggest/suggestId and riskKind/riskKindConfig.
         */
        private String ngReason = "";
        private String ngReasonId = "";
        private String noCheckLayer = "";
        private String probabilityLevel = "";
        private String remark = "";
        /**
         * result and groupResult are independent fields. Setting one does not change or clear the
         * other, and groupId is likewise stored without any tie to either.
         */
        private String result = "";
        private String riskConsequence = "";
        private String riskConsequenceRemark = "";
        private String riskKind = "";
        private String riskKindConfig = "";
        private String severity = "";
        private String status = "";
        /**
         * The suggestion is spread over three free-standing strings (suggest, suggestId,
         * suggestRemark). Clearing one needs explicit calls for each of the others.
         */
        private String suggest = "";
        private String suggestId = "";
        private String suggestRemark = "";
        private String tenantId = "";
        private String updateTime = "";
        private String updateUser = "";

        public String getCheckLayer() {
            return checkLayer;
        }

        public String getCheckLogDetailId() {
            return checkLogDetailId;
        }

        public String getCheckLogId() {
            return checkLogId;
        }

        public String getCheckPlanDetailId() {
            return checkPlanDetailId;
        }

        public String getCheckReason() {
            return checkReason;
        }

        public String getCheckReasonNon() {
            return checkReasonNon;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getDangerLevel() {
            return dangerLevel;
        }

        public String getExtraRemark() {
            return extraRemark;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupResult() {
            return groupResult;
        }

        public String getIsConfig() {
            return isConfig;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getNgReason() {
            return ngReason;
        }

        public String getNgReasonId() {
            return ngReasonId;
        }

        public String getNoCheckLayer() {
            return noCheckLayer;
        }

        public String getProbabilityLevel() {
            return probabilityLevel;
        }

        public String getRemark() {
            return remark;
        }

        public String getResult() {
            return result;
        }

        public String getRiskConsequence() {
            return riskConsequence;
        }

        public String getRiskConsequenceRemark() {
            return riskConsequenceRemark;
        }

        public String getRiskKind() {
            return riskKind;
        }

        public String getRiskKindConfig() {
            return riskKindConfig;
        }

        public String getSeverity() {
            return severity;
        }

        public String getStatus() {
            return status;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getSuggestId() {
            return suggestId;
        }

        public String getSuggestRemark() {
            return suggestRemark;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setCheckLayer(String checkLayer) {
            this.checkLayer = checkLayer;
        }

        public void setCheckLogDetailId(String checkLogDetailId) {
            this.checkLogDetailId = checkLogDetailId;
        }

        public void setCheckLogId(String checkLogId) {
            this.checkLogId = checkLogId;
        }

        public void setCheckPlanDetailId(String checkPlanDetailId) {
            this.checkPlanDetailId = checkPlanDetailId;
        }

        public void setCheckReason(String checkReason) {
            this.checkReason = checkReason;
        }

        public void setCheckReasonNon(String checkReasonNon) {
            this.checkReasonNon = checkReasonNon;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDangerLevel(String dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public void setExtraRemark(String extraRemark) {
            this.extraRemark = extraRemark;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupResult(String groupResult) {
            this.groupResult = groupResult;
        }

        public void setIsConfig(String isConfig) {
            this.isConfig = isConfig;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setNgReason(String ngReason) {
            this.ngReason = ngReason;
        }

        public void setNgReasonId(String ngReasonId) {
            this.ngReasonId = ngReasonId;
        }

        public void setNoCheckLayer(String noCheckLayer) {
            this.noCheckLayer = noCheckLayer;
        }

        public void setProbabilityLevel(String probabilityLevel) {
            this.probabilityLevel = probabilityLevel;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRiskConsequence(String riskConsequence) {
            this.riskConsequence = riskConsequence;
        }

        public void setRiskConsequenceRemark(String riskConsequenceRemark) {
            this.riskConsequenceRemark = riskConsequenceRemark;
        }

        public void setRiskKind(String riskKind) {
            this.riskKind = riskKind;
        }

        public void setRiskKindConfig(String riskKindConfig) {
            this.riskKindConfig = riskKindConfig;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public void setSuggestId(String suggestId) {
            this.suggestId = suggestId;
        }

        public void setSuggestRemark(String suggestRemark) {
            this.suggestRemark = suggestRemark;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }

    /**
     * One plan-detail row. Thirteen string fields start as "", while checkBy is a boxed Long with
     * no initializer and starts as null.
     */
    public static class AL_CheckPlanDetailBean implements Serializable {
        private String checkPlanDetailId = "";
        private String checkPlanId = "";
        private String createDept = "";
        private String createTime = "";
        private String createUser = "";
        /**
         * Stored only. Nothing in this file copies it into a log detail's result or any other
         * bean, so any defaulting must be done by callers.
         */
        private String defaultAnswer = "";
        private String isDeleted = "";
        private String itemId = "";
        private String reportTemplateDetailId = "";
        private String status = "";
        private String tenantId = "";
        private String updateTime = "";
        private String updateUser = "";
        /**
         * Boxed and without an initializer, so a new instance holds null, and assigning
         * getCheckBy() to a primitive long then throws NullPointerException on unboxing.
         * AL_CheckPlan has a field of the same name typed String, so moving the value between the
         * two needs an explicit, null-aware conversion.
         */
        private Long checkBy;

        public Long getCheckBy() {
            return checkBy;
        }

        public String getCheckPlanDetailId() {
            return checkPlanDetailId;
        }

        public String getCheckPlanId() {
            return checkPlanId;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getDefaultAnswer() {
            return defaultAnswer;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getItemId() {
            return itemId;
        }

        public String getReportTemplateDetailId() {
            return reportTemplateDetailId;
        }

        public String getStatus() {
            return status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * Accepts null, and autoboxing lets callers pass a primitive such as setCheckBy(7L).
         * Compare stored values with equals rather than ==, because Long.valueOf shares instances
         * only from -128 to 127. Two equal values outside that range are therefore usually
         * different objects.
         */
        public void setCheckBy(Long checkBy) {
            this.checkBy = checkBy;
        }

        public void setCheckPlanDetailId(String checkPlanDetailId) {
            this.checkPlanDetailId = checkPlanDetailId;
        }

        public void setCheckPlanId(String checkPlanId) {
            this.checkPlanId = checkPlanId;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDefaultAnswer(String defaultAnswer) {
            this.defaultAnswer = defaultAnswer;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setReportTemplateDetailId(String reportTemplateDetailId) {
            this.reportTemplateDetailId = reportTemplateDetailId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }

    /**
     * Plan record of mostly string fields, two ints and one list. Sixteen string fields have no
     * initializer and start as null while the rest start as "", so whether a getter can return
     * null depends on the field. getOtherByList is the only accessor here that replaces a null
     * with a value.
     */
    public static class AL_CheckPlan implements Serializable {
        /**
         * appendixType, areaCode, canConfirm, canConfirmBack and cityCode start as null, unlike
         * their "" neighbours. Test them with null-safe comparisons such as a constant-first
         * equals.
         */
        private String appendixType;
        private String areaCode;
        private String businessNature = "";
        private String canConfirm;
        private String canConfirmBack;
        private String cityCode;
        private String isDeleted = "";
        private String newLawsSzze = "";
        private String planNo = "";
        private String pplanNo = "";
        private String proofList = "";
        private String proofListName = "";
        /**
         * Starts as null like areaCode and cityCode, so the three codes are all null on a new
         * instance rather than "".
         */
        private String provinceCode;
        private String regionNo = "";
        private String status = "";
        private String tenantId = "";
        private String updateTime = "";
        private String updateUser = "";
        private String verifyRemark = "";
        private String verifyStatus = "";
        /**
         * No initializer, so a new instance reports null. Code that switches on this string throws
         * NullPointerException until a setter stores a value.
         */
        private String videoQuality;
        private String yanPlanId = "";
        private String checkPlanId = "";
        private String checkDocId = "";
        private String createUser = "";
        private String createTime = "";
        private String reportTemplateId = "";
        private String templateName = "";
        private String custId = "";
        private String deviceId = "";
        private String deviceCode = "";
        private String ownerType = "";
        private String createDept = "";
        private String deviceType = "";
        private String deviceVariety = "";
        private String checkDeviceId = "";
        private String isComplex = "";
        private String isRecheck = "";
        private String planStatus = "";
        /**
         * A primitive int defaulting to 1 rather than 0. A new instance reports 1 until
         * setDeviceSpecies runs, and the field can never be null.
         */
        private int deviceSpecies = 1;
        private String checkType = "";
        /**
         * Typed String here but Long in AL_CheckPlanDetailBean.checkBy. Values crossing between
         * the two need explicit conversion, and an empty string here does not parse as a number.
         */
        private String checkBy = "";
        /**
         * viceCheckBy and viceCheckByName are set through separate setters. Changing one leaves
         * the other as it was, so callers must update both to keep them consistent.
         */
        private String viceCheckBy = "";
        private String viceCheckByName = "";
        private String rectifyCheckBy = "";
        private String preCheckDate = "";
        /**
         * No initializer, so it starts as null while the surrounding report flags start as "".
         */
        private String isJxMemoPush;
        private String isReport = "";
        private String isComplexReport = "";
        private String endPreCheckDate = "";
        private String isQuicklyReport = "";
        private String isSuspension = "";
        private String hasSuspension = "";
        /**
         * hasVideo, isRecord, needUploadMemoGeo and needUploadRecordGeo all start as null. A flag
         * test on any of them must treat null separately from "".
         */
        private String hasVideo;
        private String isRecord;
        private String needUploadMemoGeo;
        private String needUploadRecordGeo;
        /**
         * The only field here whose accessors both replace a null with a new empty list. Because
         * setOtherByList copies into this list rather than replacing it, the list object stays the
         * same for the bean's lifetime unless something writes the field directly.
         */
        private ArrayList<AL_CheckPersonPojo> otherByList = new ArrayList<>();
        private String isReportMsg = "";
        private String assignCheckBy = "";
        private String needViceCheckBy = "";
        /**
         * Starts at -1 rather than 0, so an instance never given a value reports -1. Code that
         * treats 0 as the unset value will not see this instance as unset.
         */
        private int checkByNum = -1;
        /**
         * hasViewFile and deviceConfirmTag have no initializer and start as null.
         */
        private String hasViewFile;
        private String deviceConfirmTag;
        /**
         * The four lock fields are independent strings. Changing lockStatus does not clear or set
         * lockBy, lockByName or lockDate, so callers must update them together.
         */
        private String lockStatus = "";
        private String lockBy = "";
        private String lockByName = "";
        private String lockDate = "";
        private String useCompany = "";
        private String installCompany = "";
        private String jobLocation = "";
        /**
         * Starts as null, unlike the "" project and sign fields that follow it.
         */
        private String reformStatus;
        private String projectName = "";
        private String isSignIn = "";
        private String isSignOut = "";
        private String isSign = "";
        /**
         * Starts as null. Its accessor pair drops the field's "is" prefix, so anything that maps
         * by accessor name sees syncFromSupervisoryPlatform, while anything that maps by field
         * name sees isSyncFromSupervisoryPlatform.
         */
        private String isSyncFromSupervisoryPlatform;

        public String getAppendixType() {
            return appendixType;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAssignCheckBy() {
            return assignCheckBy;
        }

        public String getBusinessNature() {
            return businessNature;
        }

        public String getCanConfirm() {
            return canConfirm;
        }

        public String getCanConfirmBack() {
            return canConfirmBack;
        }

        public String getCheckBy() {
            return checkBy;
        }

        /**
         * Returns the raw int, which is -1 on a new instance. No bounds are applied on the way
         * out.
         */
        public int getCheckByNum() {
            return checkByNum;
        }

        public String getCheckDeviceId() {
            return checkDeviceId;
        }

        public String getCheckDocId() {
            return checkDocId;
        }

        public String getCheckPlanId() {
            return checkPlanId;
        }

        public String getCheckType() {
            return checkType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCustId() {
            return custId;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceConfirmTag() {
            return deviceConfirmTag;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceSpecies() {
            return deviceSpecies;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceVariety() {
            return deviceVariety;
        }

        public String getEndPreCheckDate() {
            return endPreCheckDate;
        }

        public String getHasSuspension() {
            return hasSuspension;
        }

        public String getHasVideo() {
            return hasVideo;
        }

        public String getHasViewFile() {
            return hasViewFile;
        }

        public String getInstallCompany() {
            return installCompany;
        }

        public String getIsComplex() {
            return isComplex;
        }

        public String getIsComplexReport() {
            return isComplexReport;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsJxMemoPush() {
            return isJxMemoPush;
        }

        public String getIsQuicklyReport() {
            return isQuicklyReport;
        }

        public String getIsRecheck() {
            return isRecheck;
        }

        public String getIsRecord() {
            return isRecord;
        }

        public String getIsReport() {
            return isReport;
        }

        public String getIsReportMsg() {
            return isReportMsg;
        }

        public String getIsSign() {
            return isSign;
        }

        public String getIsSignIn() {
            return isSignIn;
        }

        public String getIsSignOut() {
            return isSignOut;
        }

        public String getIsSuspension() {
            return isSuspension;
        }

        public String getJobLocation() {
            return jobLocation;
        }

        public String getLockBy() {
            return lockBy;
        }

        public String getLockByName() {
            return lockByName;
        }

        public String getLockDate() {
            return lockDate;
        }

        public String getLockStatus() {
            return lockStatus;
        }

        public String getNeedUploadMemoGeo() {
            return needUploadMemoGeo;
        }

        public String getNeedUploadRecordGeo() {
            return needUploadRecordGeo;
        }

        public String getNeedViceCheckBy() {
            return needViceCheckBy;
        }

        public String getNewLawsSzze() {
            return newLawsSzze;
        }

        /**
         * Never returns null: a null field is replaced before returning, and the returned list is
         * the live one. Adding to it changes this plan directly, with no setter call needed.
         */
        public ArrayList<AL_CheckPersonPojo> getOtherByList() {
            // The initializer and setOtherByList never leave the field null. It can only be null
            // if written without them, for example by Java deserialization of data lacking the
            // field, or by a reflective field write of null.
            if (otherByList == null) {
                otherByList = new ArrayList<>();
            }
            return otherByList;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public String getPlanNo() {
            return planNo;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public String getPplanNo() {
            return pplanNo;
        }

        public String getPreCheckDate() {
            return preCheckDate;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProofList() {
            return proofList;
        }

        public String getProofListName() {
            return proofListName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getRectifyCheckBy() {
            return rectifyCheckBy;
        }

        public String getReformStatus() {
            return reformStatus;
        }

        public String getRegionNo() {
            return regionNo;
        }

        public String getReportTemplateId() {
            return reportTemplateId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Reads the isSyncFromSupervisoryPlatform field, which starts as null, so callers must
         * allow for a null result.
         */
        public String getSyncFromSupervisoryPlatform() {
            return isSyncFromSupervisoryPlatform;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUseCompany() {
            return useCompany;
        }

        public String getVerifyRemark() {
            return verifyRemark;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getViceCheckBy() {
            return viceCheckBy;
        }

        public String getViceCheckByName() {
            return viceCheckByName;
        }

        public String getVideoQuality() {
            return videoQuality;
        }

        public String getYanPlanId() {
            return yanPlanId;
        }

        public void setAppendixType(String appendixType) {
            this.appendixType = appendixType;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAssignCheckBy(String assignCheckBy) {
            this.assignCheckBy = assignCheckBy;
        }

        public void setBusinessNature(String businessNature) {
            this.businessNature = businessNature;
        }

        public void setCanConfirm(String canConfirm) {
            this.canConfirm = canConfirm;
        }

        public void setCanConfirmBack(String canConfirmBack) {
            this.canConfirmBack = canConfirmBack;
        }

        /**
         * Takes a String, matching this class's own checkBy field. It accepts "" or null without
         * checks, unlike the Long-typed setCheckBy of the plan detail bean.
         */
        public void setCheckBy(String checkBy) {
            this.checkBy = checkBy;
        }

        /**
         * Stores any int without a range check. An explicit setCheckByNum(-1) cannot be told apart
         * from an instance that was never set.
         */
        public void setCheckByNum(int checkByNum) {
            this.checkByNum = checkByNum;
        }

        public void setCheckDeviceId(String checkDeviceId) {
            this.checkDeviceId = checkDeviceId;
        }

        public void setCheckDocId(String checkDocId) {
            this.checkDocId = checkDocId;
        }

        public void setCheckPlanId(String checkPlanId) {
            this.checkPlanId = checkPlanId;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceConfirmTag(String deviceConfirmTag) {
            this.deviceConfirmTag = deviceConfirmTag;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSpecies(int deviceSpecies) {
            this.deviceSpecies = deviceSpecies;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVariety(String deviceVariety) {
            this.deviceVariety = deviceVariety;
        }

        public void setEndPreCheckDate(String endPreCheckDate) {
            this.endPreCheckDate = endPreCheckDate;
        }

        public void setHasSuspension(String hasSuspension) {
            this.hasSuspension = hasSuspension;
        }

        public void setHasVideo(String hasVideo) {
            this.hasVideo = hasVideo;
        }

        public void setHasViewFile(String hasViewFile) {
            this.hasViewFile = hasViewFile;
        }

        public void setInstallCompany(String installCompany) {
            this.installCompany = installCompany;
        }

        public void setIsComplex(String isComplex) {
            this.isComplex = isComplex;
        }

        public void setIsComplexReport(String isComplexReport) {
            this.isComplexReport = isComplexReport;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsJxMemoPush(String isJxMemoPush) {
            this.isJxMemoPush = isJxMemoPush;
        }

        public void setIsQuicklyReport(String isQuicklyReport) {
            this.isQuicklyReport = isQuicklyReport;
        }

        public void setIsRecheck(String isRecheck) {
            this.isRecheck = isRecheck;
        }

        public void setIsRecord(String isRecord) {
            this.isRecord = isRecord;
        }

        public void setIsReport(String isReport) {
            this.isReport = isReport;
        }

        public void setIsReportMsg(String isReportMsg) {
            this.isReportMsg = isReportMsg;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public void setIsSignIn(String isSignIn) {
            this.isSignIn = isSignIn;
        }

        public void setIsSignOut(String isSignOut) {
            this.isSignOut = isSignOut;
        }

        public void setIsSuspension(String isSuspension) {
            this.isSuspension = isSuspension;
        }

        public void setJobLocation(String jobLocation) {
            this.jobLocation = jobLocation;
        }

        public void setLockBy(String lockBy) {
            this.lockBy = lockBy;
        }

        public void setLockByName(String lockByName) {
            this.lockByName = lockByName;
        }

        public void setLockDate(String lockDate) {
            this.lockDate = lockDate;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setNeedUploadMemoGeo(String needUploadMemoGeo) {
            this.needUploadMemoGeo = needUploadMemoGeo;
        }

        public void setNeedUploadRecordGeo(String needUploadRecordGeo) {
            this.needUploadRecordGeo = needUploadRecordGeo;
        }

        public void setNeedViceCheckBy(String needViceCheckBy) {
            this.needViceCheckBy = needViceCheckBy;
        }

        public void setNewLawsSzze(String newLawsSzze) {
            this.newLawsSzze = newLawsSzze;
        }

        /**
         * Copies the elements into the bean's own list instead of keeping the caller's reference.
         * Later changes to the argument therefore do not show here, and lists returned earlier by
         * getOtherByList stay attached and see the new contents. A null argument leaves the list
         * empty. Passing the list returned by getOtherByList leaves it as it is.
         */
        public void setOtherByList(ArrayList<AL_CheckPersonPojo> otherByList) {
            // Same null repair as getOtherByList, so the clear and addAll below always have a list
            // to work on.
            if (this.otherByList == null) {
                this.otherByList = new ArrayList<>();
            }
            // Needed because the next step clears the target first. If the argument were this same
            // list, clear() would empty it before addAll read from it, leaving it empty instead of
            // unchanged.
            if (this.otherByList == otherByList) {
                return;
            }
            // Replaces contents rather than appending. For example, a list holding two persons set
            // with a one-person list ends with that one person only. The copy is shallow: the
            // AL_CheckPersonPojo objects themselves are shared with the caller's list, and null
            // elements are copied as they are.
            this.otherByList.clear();
            // ArrayList.addAll throws NullPointerException on a null collection, so this guard is
            // what lets a null argument simply leave the list empty.
            if (otherByList != null) {
                this.otherByList.addAll(otherByList);
            }
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public void setPlanNo(String planNo) {
            this.planNo = planNo;
        }

        public void setPlanStatus(String planStatus) {
            this.planStatus = planStatus;
        }

        public void setPplanNo(String pplanNo) {
            this.pplanNo = pplanNo;
        }

        public void setPreCheckDate(String preCheckDate) {
            this.preCheckDate = preCheckDate;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProofList(String proofList) {
            this.proofList = proofList;
        }

        public void setProofListName(String proofListName) {
            this.proofListName = proofListName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setRectifyCheckBy(String rectifyCheckBy) {
            this.rectifyCheckBy = rectifyCheckBy;
        }

        public void setReformStatus(String reformStatus) {
            this.reformStatus = reformStatus;
        }

        public void setRegionNo(String regionNo) {
            this.regionNo = regionNo;
        }

        public void setReportTemplateId(String reportTemplateId) {
            this.reportTemplateId = reportTemplateId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The parameter name lacks the field's "is" prefix. The assignment still targets
         * isSyncFromSupervisoryPlatform, and null is stored as given.
         */
        public void setSyncFromSupervisoryPlatform(String syncFromSupervisoryPlatform) {
            this.isSyncFromSupervisoryPlatform = syncFromSupervisoryPlatform;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUseCompany(String useCompany) {
            this.useCompany = useCompany;
        }

        public void setVerifyRemark(String verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public void setViceCheckBy(String viceCheckBy) {
            this.viceCheckBy = viceCheckBy;
        }

        public void setViceCheckByName(String viceCheckByName) {
            this.viceCheckByName = viceCheckByName;
        }

        public void setVideoQuality(String videoQuality) {
            this.videoQuality = videoQuality;
        }

        /**
         * The parameter's capital first letter means it does not shadow the field. The assignment
         * writes yanPlanId, storing null or "" as given.
         */
        public void setYanPlanId(String YanPlanId) {
            this.yanPlanId = YanPlanId;
        }
    }
}
