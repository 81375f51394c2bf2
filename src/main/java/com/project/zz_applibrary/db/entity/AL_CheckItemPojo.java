/*
 * Holds one check item: the columns of table TC_ITEM, mapped through the BL_ annotations, plus
 * per-check state that has no column, such as the answer text, the checker id, the reason code,
 * the risk kind configs and the view ids. Helper methods turn the nullable integer flags and
 * string fields into booleans for the screens. The appendix helpers share one pattern: both type
 * strings are split with LbStrUtil.splitToList, and only the first match counts. The display
 * helper joins item number, a required marker and the answer. The class is Serializable, but the
 * ep object and its View are transient and come back null after Java deserialization.
 */
package com.project.zz_applibrary.db.entity;

import android.view.View;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BL_Table(name = "TC_ITEM")
public class AL_CheckItemPojo implements Serializable {
    /**
     * The reason code is set to -1 here and in the field initializer, so a new item starts at -1
     * either way.
     */
    public AL_CheckItemPojo() {
        checkReasonCode = -1;

    }


    //region //基础字段
    @BL_Column(name = "ID")
    @BL_Id
    private String id = "";
    @BL_Column(name = "ITEM_ID")
    private long itemId = 0;
    @BL_Column(name = "TENANTID")
    private String tenantId = "";
    @BL_Column(name = "ITEM_ANSWER_GROUP_ID")
    private long itemAnswerGroupId = 0;
    @BL_Column(name = "ITEM_ANSWER_NG_ID")
    private long itemAnswerNgId = 0;
    @BL_Column(name = "REPORT_TEMPLATE_ID")
    private long reportTemplateId = 0;
    @BL_Column(name = "OWNER_TYPE")
    private long ownerType = 0;
    @BL_Column(name = "ITEM_NO")
    private String itemNo = "";
    @BL_Column(name = "ITEM_NAME")
    private String itemName = "";
    /**
     * The ITEM_METHOD column is held in checkMethod, so the column and field names differ.
     */
    @BL_Column(name = "ITEM_METHOD")
    private String checkMethod = "";
    @BL_Column(name = "ITEM_DESC")
    private String itemDesc = "";
    @BL_Column(name = "ITEM_TYPE")
    private String itemType = "";
    /**
     * A value of exactly 1 makes getItemNoShowStr append "*" after the item number.
     */
    @BL_Column(name = "CHECK_TYPE")
    private long checkType = 0;
    @BL_Column(name = "SHOW_ORDER")
    private long showOrder = 0;
    @BL_Column(name = "SCENE_TYPE")
    private String sceneType = "";
    @BL_Column(name = "GROUP_ID")
    private String groupId = "";//题目所属分组
    @BL_Column(name = "CREATE_BY")
    private Long createBy = 0l;
    @BL_Column(name = "CREATE_DATE")
    private Date createDate;
    @BL_Column(name = "UPDATE_BY")
    private Long updateBy = 0l;
    @BL_Column(name = "UPDATE_DATE")
    private Date updateDate;
    @BL_Column(name = "NEED_CHECK")
    private int needCheck = 0;
    /**
     * The NO_NEED_CHECK column is held in needNoCheck; the word order differs from the column
     * name.
     */
    @BL_Column(name = "NO_NEED_CHECK")
    private int needNoCheck = 0;
    @BL_Column(name = "CHECK_LAYER_COUNT")
    private int checkLayerCount = 0;
    @BL_Column(name = "NO_CHECK_LAYER_COUNT")
    private int noCheckLayerCount = 0;
    /**
     * isNon() only returns true when this flag is 1 and nonCount parses to an int above zero.
     */
    @BL_Column(name = "IS_NON")
    private int isNon = 0;
    /**
     * This count is stored as text and parsed by isNon() with a fallback of 0.
     */
    @BL_Column(name = "NON_COUNT")
    private String nonCount = "";
    @BL_Column(name = "NON_TITLE")
    private String nonTitle = "";
    @BL_Column(name = "NON_DEFAULT")
    private String nonDefault = "";
    @BL_Column(name = "NON_UNIT")
    private String nonUnit = "";
    @BL_Column(name = "IS_SHOW_CONFIG")
    private int isShowConfig = 0;
    /**
     * This flag defaults to 1, while the other int flags in this class default to 0.
     */
    @BL_Column(name = "IS_SCENE_GROUP")
    private int isSceneGroup = 1;
    @BL_Column(name = "REMARK")
    private String remark = "";
    @BL_Column(name = "SEVERITY")
    private String severity = "";
    @BL_Column(name = "PROBABILITY_LEVEL")
    private String probabilityLevel = "";
    /**
     * A list of allowed appendix types, kept as one string and split with LbStrUtil.splitToList by
     * the appendix helpers.
     */
    @BL_Column(name = "APPENDIX_TYPE")
    private String appendixType;
    @BL_Column(name = "CONSEQUENCE_ID")
    private Long consequenceId;
    /**
     * This and the following Integer and Long fields can be null; the helpers that read them test
     * for null before unboxing.
     */
    @BL_Column(name = "IS_ANNEX_MUST")
    private Integer isAnnexMust;
    @BL_Column(name = "IS_DEVICE_BODY")
    private Integer isDeviceBody;
    /**
     * Only the value 2 makes isItemTagMust() return true; null counts as not required.
     */
    @BL_Column(name = "ITEM_TAG")
    private Integer itemTag;
    /**
     * Only the value 1 turns on the appendix type checks in isAppendixTypeMatch and
     * isAppendixTypeLimit.
     */
    @BL_Column(name = "OPTIONAL_APPENDIX")
    private Integer optionalAppendix;
    @BL_Column(name = "REFERENCE_STANDARD")
    private String referenceStandard;
    @BL_Column(name = "SUGGEST_ID")
    private Long suggestId;
    private String answerText;
    /**
     * When this is null or not positive, isCurEdit falls back to the caller's isInclude flag.
     */
    private Long checkBy;
    private int total = 0;
    private int status = 0;
    private long checkPlanDetailId = 0;
    private boolean showMoreInfo = false;
    private long checkReasonCode = -1;
    private String checkReasonName = "";
    /**
     * Per-check state that AL_CheckItemDao.reInitTcItem resets; held in memory, not stored as
     * columns.
     */
    private int qualifiedNumber = 0;
    /**
     * setCheckByList stores the caller's list reference as is, so changes to that list show here,
     * and null can be stored.
     */
    private List<Long> checkByList = new ArrayList<>();
    private String checkResult;
    private String checkedTime;


    /**
     * Never returns null. It returns the live list, so a caller that adds to it changes this item.
     */
    public ArrayList<LaCheckRiskKindConfig> getCheckRiskKindConfigs() {
        if (checkRiskKindConfigs == null)
            checkRiskKindConfigs = new ArrayList<>();
        return checkRiskKindConfigs;
    }

    /**
     * Copies the elements into this item's own list rather than keeping the argument. A later
     * change to the passed list does not affect this item. A null argument leaves the list empty.
     */
    public void setCheckRiskKindConfigs(ArrayList<LaCheckRiskKindConfig> checkRiskKindConfigs) {
        if (this.checkRiskKindConfigs == null)
            this.checkRiskKindConfigs = new ArrayList<>();
        this.checkRiskKindConfigs.clear();
        if (checkRiskKindConfigs != null)
            this.checkRiskKindConfigs.addAll(checkRiskKindConfigs);
    }

    /**
     * Transient, so Java serialization skips ep and epview and both are null after
     * deserialization. They are meant to be set together through setEp.
     */
    private transient Object ep;
    private transient View epview;
    /**
     * This list is not transient, so serializing the item also serializes its
     * LaCheckRiskKindConfig elements.
     */
    private ArrayList<LaCheckRiskKindConfig> checkRiskKindConfigs = new ArrayList<>();
    /**
     * Final map from an int key to a view id. It is filled through putExtraInputViewId, and
     * missing keys read as null.
     */
    private final Map<Integer, Integer> viewIdMaps = new HashMap<>();
    //endregion

    //region //视图赋值
    public String getItemNoShowStr() {
        // Joins the item number, "*" when checkType is 1, and a space plus the answer when the
        // answer is not blank. For example, "3.1" with checkType 1 and answer "OK" gives "3.1*
        // OK". With checkType 0 and a blank answer it gives just "3.1".
        return String.format("%s%s%s", LbStrUtil.toValidStr(getItemNo()), getCheckType() == 1 ? "*" : ""
                , LbStrUtil.isNotBlank(getAnswerText()) ? String.format(" %s", getAnswerText()) : "");
    }
    //endregion

    //region //初始
    public boolean isCurEdit(String curUserId, boolean isInclude) {
        // A blank user id returns false, even when isInclude is true.
        if (LbStrUtil.isBlank(curUserId)) {
            return false;
        } else if (getCheckBy() == null || getCheckBy() <= 0) {
            // With no specific checker set, the caller's isInclude flag decides.
            return isInclude;//如果抽查的标识为空，根据检查计划标识来定
        } else {
            // Compares as text against the decimal form of checkBy, so "42" matches 42 but "042"
            // does not.
            return LbStrUtil.toValidStr(curUserId).equals("" + getCheckBy());
        }
    }
    //endregion


    //region //附件判断
    public boolean isOptionalAppendix() {
        // A null flag is read as "not optional" before unboxing, which avoids a
        // NullPointerException.
        if (getOptionalAppendix() == null) {
            return false;
        }
        return getOptionalAppendix() == 1;
    }

    /**
     * Returns true only when appendix types are optional, the configured type list is not empty,
     * and none of the chosen types is in it. An empty configured list means no limit, so the
     * result is false.
     */
    public boolean isAppendixTypeLimit(String appendixType) {
        if (!isOptionalAppendix()) {
            return false;
        }
        // getAppendixType() reads the field; the parameter of the same name holds the types the
        // user chose.
        List<String> tempApdendixList = LbStrUtil.splitToList(this.getAppendixType());
        return (tempApdendixList != null && tempApdendixList.size() > 0) && isAppendixTypeMatch(appendixType) == false;//没有匹配上
    }

    public boolean isAppendixTypeMatch(String appendixType) {
        if (!isOptionalAppendix()) {
            return false;
        }
        // Blank chosen types give an empty or null list, so isMatch stays false.
        List<String> chooseAppendixList = LbStrUtil.splitToList(appendixType);
        boolean isMatch = false;
        if (chooseAppendixList != null && chooseAppendixList.size() > 0) {
            List<String> tempApdendixList = LbStrUtil.splitToList(this.getAppendixType());
            if (tempApdendixList != null && tempApdendixList.size() > 0) {
                for (String item : chooseAppendixList) {
                    // Blank entries among the chosen types are skipped and can never match.
                    if (LbStrUtil.isBlank(item)) continue;
                    // The first chosen type found in the configured list ends the loop. Example:
                    // chosen X,Z against configured X,Y matches on X.
                    if (tempApdendixList.contains(item)) {
                        isMatch = true;
                        break;
                    }
                }
            }
        }
        return isMatch;
    }
    //endregion

    //region //是否生效
    public boolean isItemTagMust() {
        if (getItemTag() == null) {
            return false;
        }
        // Unboxing is safe here because null was handled above; any value other than 2 gives
        // false.
        return getItemTag() == 2;
    }

    public boolean isItemTagShow() {
        // Gives the same result as isItemTagMust().
        return isItemTagMust() ? true : false;
    }

    //endregion

    //region //不符合与不合格
    public boolean isNon() {
        // Example: flag 1 with nonCount "3" gives true. Flag 1 with nonCount "" or "abc" parses to
        // 0 and gives false, and so does flag 0 with any count.
        return getIsNon() == 1 && LbStrUtil.getIntFromStr(getNonCount(), 0) > 0;
    }

    public boolean showConfig() {
        // Only the value 1 counts; any other value gives false.
        return getIsShowConfig() == 1;
    }

    public boolean isReferenceStandardShow() {
        // A null, empty or blank reference standard gives false.
        return LbStrUtil.isNotBlank(getReferenceStandard());
    }

    public boolean isAnnexMust() {
        // The null check comes first so that unboxing cannot throw; only the value 1 means an
        // annex is required.
        return getIsAnnexMust() != null && getIsAnnexMust() == 1;
    }

    //endregion

    //region //一些接口方法
    public Integer getExtraInputViewId(Integer key) {
        // Returns null for a key that was never put.
        return viewIdMaps.get(key);
    }

    public void putExtraInputViewId(Integer key, Integer value) {
        // Putting an existing key replaces its earlier view id.
        viewIdMaps.put(key, value);
    }

    /**
     * Setting both in one call keeps the object and its View paired.
     */
    public void setEp(Object ep, View epview) {
        this.ep = ep;
        this.epview = epview;
    }

    //endregion

    public Object getEp() {
        return ep;
    }

    public View getEpview() {
        return epview;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }


    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


    public long getItemAnswerGroupId() {
        return itemAnswerGroupId;
    }

    public void setItemAnswerGroupId(long itemAnswerGroupId) {
        this.itemAnswerGroupId = itemAnswerGroupId;
    }


    public long getItemAnswerNgId() {
        return itemAnswerNgId;
    }

    public void setItemAnswerNgId(long itemAnswerNgId) {
        this.itemAnswerNgId = itemAnswerNgId;
    }


    public long getReportTemplateId() {
        return reportTemplateId;
    }

    public void setReportTemplateId(long reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }


    public long getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(long ownerType) {
        this.ownerType = ownerType;
    }


    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public String getCheckMethod() {
        return checkMethod;
    }

    public void setCheckMethod(String checkMethod) {
        this.checkMethod = checkMethod;
    }


    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }


    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }


    public long getCheckType() {
        return checkType;
    }

    public void setCheckType(long checkType) {
        this.checkType = checkType;
    }


    public long getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(long showOrder) {
        this.showOrder = showOrder;
    }


    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }


    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }


    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }


    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }


    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }


    public int getNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(int needCheck) {
        this.needCheck = needCheck;
    }


    public int getNeedNoCheck() {
        return needNoCheck;
    }

    public void setNeedNoCheck(int needNoCheck) {
        this.needNoCheck = needNoCheck;
    }


    public int getCheckLayerCount() {
        return checkLayerCount;
    }

    public void setCheckLayerCount(int checkLayerCount) {
        this.checkLayerCount = checkLayerCount;
    }


    public int getNoCheckLayerCount() {
        return noCheckLayerCount;
    }

    public void setNoCheckLayerCount(int noCheckLayerCount) {
        this.noCheckLayerCount = noCheckLayerCount;
    }


    public int getIsNon() {
        return isNon;
    }

    public void setIsNon(int isNon) {
        this.isNon = isNon;
    }


    public String getNonCount() {
        return nonCount;
    }

    public void setNonCount(String nonCount) {
        this.nonCount = nonCount;
    }


    public String getNonTitle() {
        return nonTitle;
    }

    public void setNonTitle(String nonTitle) {
        this.nonTitle = nonTitle;
    }


    public String getNonDefault() {
        return nonDefault;
    }

    public void setNonDefault(String nonDefault) {
        this.nonDefault = nonDefault;
    }


    public String getNonUnit() {
        return nonUnit;
    }

    public void setNonUnit(String nonUnit) {
        this.nonUnit = nonUnit;
    }


    public int getIsShowConfig() {
        return isShowConfig;
    }

    public void setIsShowConfig(int isShowConfig) {
        this.isShowConfig = isShowConfig;
    }


    public int getIsSceneGroup() {
        return isSceneGroup;
    }

    public void setIsSceneGroup(int isSceneGroup) {
        this.isSceneGroup = isSceneGroup;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }


    public String getProbabilityLevel() {
        return probabilityLevel;
    }

    public void setProbabilityLevel(String probabilityLevel) {
        this.probabilityLevel = probabilityLevel;
    }


    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public long getCheckPlanDetailId() {
        return checkPlanDetailId;
    }

    public boolean isShowMoreInfo() {
        return showMoreInfo;
    }

    /**
     * Returns -1 until a reason code is set, because of the constructor and field default.
     */
    public long getCheckReasonCode() {
        return checkReasonCode;
    }

    public String getCheckReasonName() {
        return checkReasonName;
    }

    public String getAnswerText() {
        return answerText;
    }


    public void setTotal(int total) {
        this.total = total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCheckPlanDetailId(long checkPlanDetailId) {
        this.checkPlanDetailId = checkPlanDetailId;
    }

    public void setShowMoreInfo(boolean showMoreInfo) {
        this.showMoreInfo = showMoreInfo;
    }

    public void setCheckReasonCode(long checkReasonCode) {
        this.checkReasonCode = checkReasonCode;
    }

    public void setCheckReasonName(String checkReasonName) {
        this.checkReasonName = checkReasonName;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getAppendixType() {
        return appendixType;
    }

    public void setAppendixType(String appendixType) {
        this.appendixType = appendixType;
    }

    public Integer getOptionalAppendix() {
        return optionalAppendix;
    }

    public void setOptionalAppendix(Integer optionalAppendix) {
        this.optionalAppendix = optionalAppendix;
    }

    public Integer getItemTag() {
        return itemTag;
    }

    public void setItemTag(Integer itemTag) {
        this.itemTag = itemTag;
    }


    public Long getSuggestId() {
        return suggestId;
    }

    public void setSuggestId(Long suggestId) {
        this.suggestId = suggestId;
    }

    /**
     * Can be null, and isCurEdit reads null the same as a value of zero or below.
     */
    public Long getCheckBy() {
        return checkBy;
    }

    /**
     * These setters and setCheckBy fill the unmapped per-check fields. Only checkBy has a getter
     * here.
     */
    public void setQualifiedNumber(int qualifiedNumber) {
        this.qualifiedNumber = qualifiedNumber;
    }

    public void setCheckByList(List<Long> checkByList) {
        // Stores the reference directly, unlike setCheckRiskKindConfigs, which copies the
        // elements.
        this.checkByList = checkByList;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckedTime(String checkedTime) {
        this.checkedTime = checkedTime;
    }

    public void setCheckBy(Long checkBy) {
        this.checkBy = checkBy;
    }

    public Long getConsequenceId() {
        return consequenceId;
    }

    public void setConsequenceId(Long consequenceId) {
        this.consequenceId = consequenceId;
    }

    public Integer getIsAnnexMust() {
        // Returns the raw nullable flag; isAnnexMust() gives a null-safe boolean instead.
        return isAnnexMust;
    }

    public void setIsAnnexMust(Integer isAnnexMust) {
        this.isAnnexMust = isAnnexMust;
    }

    public Integer getIsDeviceBody() {
        return isDeviceBody;
    }

    public void setIsDeviceBody(Integer isDeviceBody) {
        this.isDeviceBody = isDeviceBody;
    }


    public String getReferenceStandard() {
        return referenceStandard;
    }

    public void setReferenceStandard(String referenceStandard) {
        this.referenceStandard = referenceStandard;
    }
}
