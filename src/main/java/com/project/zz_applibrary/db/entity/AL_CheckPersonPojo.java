/*
 * Holds one checker assigned to a check plan as a record of TB_CHECK_PERSON, with the key marked
 * by BL_Id and each stored field tagged with its column name by BL_Column. Plain getters and
 * setters carry the values. The only logic is the label used by lists and pickers: getValue and
 * getPickerViewText both derive their text from the check user name through LbStrUtil.toValidStr,
 * so both views show the same label.
 */
package com.project.zz_applibrary.db.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.project.zz_baselibrary.common.itfc.IValueData;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * 业务模块：检查计划detail对应的检查人员
 */
@BL_Table(name = "TB_CHECK_PERSON")
public class AL_CheckPersonPojo implements IValueData, IPickerViewData {

    /**
     * Primary key marked with BL_Id. No getter or setter is declared for it in this class, so it
     * is reached only through the annotation or the field itself.
     */
    @BL_Id
    @BL_Column(name = "ID")
    private Long id;

    /**
     * Has no default, unlike most String fields here, so it stays null until it is set or loaded.
     */
    @BL_Column(name = "CHECK_GROUP")
    private String checkGroup;

    /**
     * The Integer flags in this class have no default and start as null. Callers comparing them
     * with a number must handle null before unboxing.
     */
    @BL_Column(name = "IS_SHOW_SIGN")
    private Integer isShowSign;

    @BL_Column(name = "IS_CHECK_BY")
    private Integer isCheckBy;

    /**
     * String columns given a default start as an empty string rather than null on a freshly built
     * object.
     */
    @BL_Column(name = "PLAN_OTHER_BY")
    private String planOtherBy = "";

    @BL_Column(name = "CHECK_PLAN_ID")
    private String checkPlanId = "";

    @BL_Column(name = "IS_VICE_CHECK_BY")
    private Integer isViceCheckBy;

    @BL_Column(name = "IS_VERIFY_BY")
    private Integer isVerifyBy;

    @BL_Column(name = "IS_VERIFY_CAN_CHECK")
    private Integer isVerifyCanCheck;

    @BL_Column(name = "IS_LOCK")
    private Integer isLock;

    @BL_Column(name = "IS_DELETED")
    private Integer isDeleted;

    @BL_Column(name = "CREATE_DEPT")
    private String createDept = "";

    @BL_Column(name = "CREATE_USER")
    private String createUser = "";

    @BL_Column(name = "CREATE_TIME")
    private String createTime = "";

    @BL_Column(name = "UPDATE_USER")
    private String updateUser = "";

    @BL_Column(name = "UPDATE_TIME")
    private String updateTime = "";

    @BL_Column(name = "STATUS")
    private String status = "";

    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";

    /**
     * Identifies the checker. It is paired with checkUserName, which is the field the display
     * methods read.
     */
    @BL_Column(name = "CHECK_USER_ID")
    private String checkUserId = "";

    /**
     * Source of the label returned by both getValue and getPickerViewText.
     */
    @BL_Column(name = "CHECK_USER_NAME")
    private String checkUserName = "";

    /**
     * Returns null on a new object, since checkGroup has no default.
     */
    public String getCheckGroup() {
        return checkGroup;
    }

    public String getCheckPlanId() {
        return checkPlanId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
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

    /**
     * May return null for the same reason as the other Integer flags, so unboxing the result needs
     * a null check first.
     */
    public Integer getIsCheckBy() {
        return isCheckBy;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public Integer getIsShowSign() {
        return isShowSign;
    }

    public Integer getIsVerifyBy() {
        return isVerifyBy;
    }

    public Integer getIsVerifyCanCheck() {
        return isVerifyCanCheck;
    }

    public Integer getIsViceCheckBy() {
        return isViceCheckBy;
    }

    public String getPlanOtherBy() {
        return planOtherBy;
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

    public void setCheckGroup(String checkGroup) {
        this.checkGroup = checkGroup;
    }

    public void setCheckPlanId(String checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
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

    public void setIsCheckBy(Integer isCheckBy) {
        this.isCheckBy = isCheckBy;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public void setIsShowSign(Integer isShowSign) {
        this.isShowSign = isShowSign;
    }

    public void setIsVerifyBy(Integer isVerifyBy) {
        this.isVerifyBy = isVerifyBy;
    }

    public void setIsVerifyCanCheck(Integer isVerifyCanCheck) {
        this.isVerifyCanCheck = isVerifyCanCheck;
    }

    public void setIsViceCheckBy(Integer isViceCheckBy) {
        this.isViceCheckBy = isViceCheckBy;
    }

    public void setPlanOtherBy(String planOtherBy) {
        this.planOtherBy = planOtherBy;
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

    /**
     * Supplies the IValueData value by passing the check user name through LbStrUtil.toValidStr.
     * This is the same expression getPickerViewText uses, so changing one without the other makes
     * list labels and picker labels differ.
     */
    @Override
    public String getValue() {
        return LbStrUtil.toValidStr(getCheckUserName());
    }

    /**
     * Text the PickerView wheel draws for this entry. It is kept identical to getValue.
     */
    @Override
    public String getPickerViewText() {
        return LbStrUtil.toValidStr(getCheckUserName());
    }
}
