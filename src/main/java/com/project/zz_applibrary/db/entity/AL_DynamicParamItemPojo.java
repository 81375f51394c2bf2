/*
 * Holds one row of TB_DYNAMIC_PARAM_ITEM, a parameter definition whose fields each carry the name
 * of their column, with paramDetailId marked as the id. Most strings start empty and most ints
 * start at zero. The exceptions are paramRatio and inRatio, which start at 6, inputCount, which
 * starts at 1, and showTag and softKeyboard, which start null. Access is through plain getters and
 * setters with no checks. The one derived value is isOutShow(), which turns the int flag into a
 * boolean.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import java.io.Serializable;

/**
 * The table name comes from this annotation, so the class name and the table name can change
 * independently.
 */
@BL_Table(name = "TB_DYNAMIC_PARAM_ITEM")
public class AL_DynamicParamItemPojo implements Serializable {

    /**
     * The id starts at 0L rather than null, but setParamDetailId(null) can still leave it null, so
     * getParamDetailId() may return null.
     */
    @BL_Column(name = "PARAM_DETAIL_ID")
    @BL_Id
    private Long paramDetailId = 0L;

    @BL_Column(name = "PARAM_ID")
    private String paramId = "";

    @BL_Column(name = "PARAM_NAME")
    private String paramName = "";

    @BL_Column(name = "PARAM_CODE")
    private String paramCode = "";

    @BL_Column(name = "PARAM_HINT")
    private String paramHint = "";

    @BL_Column(name = "PARAM_UNIT")
    private String paramUnit = "";

    @BL_Column(name = "PARAM_TYPE")
    private String paramType = "";

    /**
     * paramAstrict and paramLimit are opaque strings here: nothing in this class parses them or
     * checks them against each other.
     */
    @BL_Column(name = "PARAM_ASTRICT")
    private String paramAstrict = "";

    @BL_Column(name = "PARAM_LIMIT")
    private String paramLimit = "";

    /**
     * The annotation names the column PARAM_GROUP_NAME, while the field and its accessors use
     * itemGroupName, so search by either name when tracing this value.
     */
    @BL_Column(name = "PARAM_GROUP_NAME")
    private String itemGroupName = "";

    /**
     * The IS_ flags are plain ints with no range check in their setters. Only isOutShow gets a
     * boolean helper; the others must be compared by callers.
     */
    @BL_Column(name = "IS_DICT")
    private int isDict = 0;

    @BL_Column(name = "DICT_CODE")
    private String dictCode = "";

    @BL_Column(name = "DICT_LEVEL")
    private String dictLevel = "";

    @BL_Column(name = "IS_OUT_SHOW")
    private int isOutShow = 0;

    /**
     * paramRatio and inRatio both start at 6 rather than 0, so a new item that is never filled in
     * still reports 6 for each.
     */
    @BL_Column(name = "PARAM_RATIO")
    private int paramRatio = 6;

    @BL_Column(name = "IS_UNKNOWN")
    private int isUnknown = 0;

    @BL_Column(name = "IS_MUL")
    private int isMul = 0;

    @BL_Column(name = "IS_RANKS_CHANGE")
    private int isRanksChange = 0;

    @BL_Column(name = "IS_TABLE_UNIQUE")
    private int isTableUnique = 0;

    /**
     * minRow, defaultRow and maxRow all start at 0, and the setters do not enforce any order among
     * them. For example, setting minRow to 5 and maxRow to 2 is accepted unchanged.
     */
    @BL_Column(name = "MIN_ROW")
    private int minRow = 0;

    @BL_Column(name = "DEFAULT_ROW")
    private int defaultRow = 0;

    @BL_Column(name = "MAX_ROW")
    private int maxRow = 0;

    @BL_Column(name = "DEFAULT_ROW_VALUE")
    private String defaultRowValue = "";

    /**
     * inputCount starts at 1, not 0, so an unset item still reports one input.
     */
    @BL_Column(name = "INPUT_COUNT")
    private int inputCount = 1;

    @BL_Column(name = "SELECT_STYLE")
    private int selectStyle = 0;

    @BL_Column(name = "BUS_TYPE")
    private int busType = 0;

    @BL_Column(name = "IN_RATIO")
    private int inRatio = 6;

    /**
     * isDeleted is a String here, while AL_LuaPojo stores its IS_DELETED column as an Integer, so
     * the two cannot be compared the same way.
     */
    @BL_Column(name = "IS_DELETED")
    private String isDeleted = "";

    @BL_Column(name = "STATUS")
    private String status = "";

    @BL_Column(name = "SORT")
    private int sort = 0;

    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";

    @BL_Column(name = "CREATE_DEPT")
    private String createDept = "";

    @BL_Column(name = "CREATE_USER")
    private String createUser = "";

    /**
     * Both timestamps are kept as raw strings; no date parsing or format check happens in this
     * class.
     */
    @BL_Column(name = "CREATE_TIME")
    private String createTime = "";

    @BL_Column(name = "UPDATE_USER")
    private String updateUser = "";

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime = "";

    /**
     * showTag and softKeyboard have no initializer, unlike the fields above, so their getters
     * return null until set. Callers must handle null for these two.
     */
    @BL_Column(name = "SHOW_TAG")
    private String showTag;

    @BL_Column(name = "SOFT_KEYBOARD")
    private String softKeyboard;

    public int getBusType() {
        return busType;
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

    public int getDefaultRow() {
        return defaultRow;
    }

    public String getDefaultRowValue() {
        return defaultRowValue;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getDictLevel() {
        return dictLevel;
    }

    public int getInRatio() {
        return inRatio;
    }

    public int getInputCount() {
        return inputCount;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public int getIsDict() {
        return isDict;
    }

    public int getIsMul() {
        return isMul;
    }

    public int getIsOutShow() {
        return isOutShow;
    }

    public int getIsRanksChange() {
        return isRanksChange;
    }

    public int getIsTableUnique() {
        return isTableUnique;
    }

    public int getIsUnknown() {
        return isUnknown;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public int getMinRow() {
        return minRow;
    }

    public String getParamAstrict() {
        return paramAstrict;
    }

    public String getParamCode() {
        return paramCode;
    }

    public Long getParamDetailId() {
        return paramDetailId;
    }

    public String getParamHint() {
        return paramHint;
    }

    public String getParamId() {
        return paramId;
    }

    public String getParamLimit() {
        return paramLimit;
    }

    public String getParamName() {
        return paramName;
    }

    public int getParamRatio() {
        return paramRatio;
    }

    public String getParamType() {
        return paramType;
    }

    public String getParamUnit() {
        return paramUnit;
    }

    public int getSelectStyle() {
        return selectStyle;
    }

    public String getShowTag() {
        return showTag;
    }

    public String getSoftKeyboard() {
        return softKeyboard;
    }

    public int getSort() {
        return sort;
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
     * True only when isOutShow is exactly 1: 0 gives false, and so do 2 or -1, so any other
     * non-zero value does not count as shown.
     */
    public boolean isOutShow() {
        return getIsOutShow() == 1;
    }

    public void setBusType(int busType) {
        this.busType = busType;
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

    public void setDefaultRow(int defaultRow) {
        this.defaultRow = defaultRow;
    }

    /**
     * The String setters accept null, which replaces the empty-string default, so getters can
     * return null after a setter has passed it.
     */
    public void setDefaultRowValue(String defaultRowValue) {
        this.defaultRowValue = defaultRowValue;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictLevel(String dictLevel) {
        this.dictLevel = dictLevel;
    }

    public void setInRatio(int inRatio) {
        this.inRatio = inRatio;
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsDict(int isDict) {
        this.isDict = isDict;
    }

    public void setIsMul(int isMul) {
        this.isMul = isMul;
    }

    public void setIsOutShow(int isOutShow) {
        this.isOutShow = isOutShow;
    }

    public void setIsRanksChange(int isRanksChange) {
        this.isRanksChange = isRanksChange;
    }

    public void setIsTableUnique(int isTableUnique) {
        this.isTableUnique = isTableUnique;
    }

    public void setIsUnknown(int isUnknown) {
        this.isUnknown = isUnknown;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
    }

    public void setMinRow(int minRow) {
        this.minRow = minRow;
    }

    public void setParamAstrict(String paramAstrict) {
        this.paramAstrict = paramAstrict;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    /**
     * Accepts null, which replaces the 0L default.
     */
    public void setParamDetailId(Long paramDetailId) {
        this.paramDetailId = paramDetailId;
    }

    public void setParamHint(String paramHint) {
        this.paramHint = paramHint;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public void setParamLimit(String paramLimit) {
        this.paramLimit = paramLimit;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamRatio(int paramRatio) {
        this.paramRatio = paramRatio;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public void setParamUnit(String paramUnit) {
        this.paramUnit = paramUnit;
    }

    public void setSelectStyle(int selectStyle) {
        this.selectStyle = selectStyle;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public void setSoftKeyboard(String softKeyboard) {
        this.softKeyboard = softKeyboard;
    }

    public void setSort(int sort) {
        this.sort = sort;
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
