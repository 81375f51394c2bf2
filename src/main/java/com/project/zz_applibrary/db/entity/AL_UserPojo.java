/*
 * Holds one user's profile as a row of the SYS_USER table, with each field mapped to a column by
 * BL_Column and ID as the key. The class also serves as a picker entry labelled with the user's
 * name. Values normally arrive through init, which copies them from a login response object and
 * packs the role permission list into a JSON string. Plain getters and setters cover everything
 * else. Int fields start at -1 (hasToolBox at 1) and most text fields at an empty string until
 * init or a setter replaces them, and init will store null if the login object returns null.
 */
package com.project.zz_applibrary.db.entity;

import com.google.gson.Gson;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能： 用户信息数据库entity
 * function：user information database entity
 */
@BL_Table(name = "SYS_USER")
public class AL_UserPojo implements Serializable, IPickerViewData {
    /**
     * 主键id
     */
    @BL_Id
    @BL_Column(name = "ID")
    private long id = -1;
    /**
     * 租户id
     */
    @BL_Column(name = "TENANT_ID")
    private String tenantId = "";
    /**
     * 租户名称
     */
    @BL_Column(name = "TENANT_NAME")
    private String tenantName = "";
    /**
     * 头像
     */
    @BL_Column(name = "AVATAR")
    private String avatar = "";
    /**
     * 账户
     */
    @BL_Column(name = "ACCOUNT")
    private String account = "";
    /**
     * 姓名
     */
    @BL_Column(name = "NAME")
    private String name = "";
    /**
     * 生日
     */
    @BL_Column(name = "BIRTHDAY")
    private String birthday = "";
    /**
     * 性别
     */
    @BL_Column(name = "SEX")
    private int sex = -1;
    /**
     * 邮箱
     */
    @BL_Column(name = "EMAIL")
    private String email = "";
    /**
     * 电话
     */
    @BL_Column(name = "PHONE")
    private String phone = "";
    /**
     * 角色id
     */
    @BL_Column(name = "ROLEID")
    private String roleid = "";
    /**
     * 权限
     */
    @BL_Column(name = "AUTHORITY")
    private String authority = "";
    /**
     * 部门id
     */
    @BL_Column(name = "DEPT_ID")
    private String deptid = "";
    /**
     * 工具编号
     */
    @BL_Column(name = "TOOLNUM")
    private String toolnum = "";
    /**
     * 是否有工具箱
     */
    @BL_Column(name = "HAS_TOOL_BOX")
    private int hasToolBox = 1;
    /**
     * 是否经理
     */
    @BL_Column(name = "IS_MANAGER")
    private boolean isManager = false;
    /**
     * 角色权限（JSON格式的权限列表）
     */
    @BL_Column(name = "ROLE_PERMISSION")
    private String rolePermission = "";
    /**
     * 用户编号
     */
    @BL_Column(name = "CODE")
    private String code;
    /**
     * 提示修改登录密码的日期
     */
    @BL_Column(name = "HINT_MODIFY_CODE_TIME")
    private String hintModifyCodeTime = "";
    /**
     * 最近一次登录时间
     */
    @BL_Column(name = "LOGIN_TIME")
    private String loginTime = "";
    /**
     * 是否修改
     */
    @BL_Column(name = "IS_MODIFY")
    private int isModify = -1;
    /**
     * 开启方案验证
     */
    @BL_Column(name = "ENABLED_PLAN_VERIFY")
    private int enabledPlanVerify = -1;
    /**
     * 验证提交人
     */
    @BL_Column(name = "VERIFY_SUBMIT_BY")
    private String verifySubmitBy = "";
    /**
     * 是否启用现场验收流程
     */
    @BL_Column(name = "ENABLED_MARKET_AUDIT")
    private int enabledMarketAudit = -1;
    /**
     * 帽子编号
     */
    @BL_Column(name = "HAT_CODE")
    private String hatCode;
    /**
     * 是否自动批注时间
     */
    @BL_Column(name = "IS_AUTOGRAPH_TIME")
    private String isAutographTime;
    /**
     * 签名图片地址
     */
    @BL_Column(name = "SIGN_URL")
    private String signUrl;
    /**
     * 安全帽mac地址
     */
    @BL_Column(name = "HAT_MAC_ADDRESS")
    private String hatMacAddress = "";
    /**
     * 身份证号
     */
    @BL_Column(name = "IDENTITY_ID")
    private String identityId = "";
    /**
     * 身份证名
     */
    @BL_Column(name = "IDENTITY_NAME")
    private String identityName = "";
    /**
     * 身份证正面
     */
    @BL_Column(name = "IDENTITY_CARD_POSITIVE_URL")
    private String identityCardPositiveUrl = "";
    /**
     * 身份证反面
     */
    @BL_Column(name = "IDENTITY_CARD_REVERSE_URL")
    private String identityCardReverseUrl = "";
    /**
     * 资格证地址
     */
    @BL_Column(name = "CHECK_CERTIFICATE_URL")
    private String checkCertificateUrl = "";
    /**
     * 资格证开始时间
     */
    @BL_Column(name = "CHECK_CERTIFICATE_START_DATE")
    private String checkCertificateStartDate = "";
    /**
     * 资格证结束时间
     */
    @BL_Column(name = "CHECK_CERTIFICATE_END_DATE")
    private String checkCertificateEndDate = "";
    /**
     * 人脸识别id
     */
    @BL_Column(name = "FACE_ID")
    private String faceId = "";
    /**
     * unionId
     */
    @BL_Column(name = "UNION_ID")
    private String unionId = "";
    /**
     * 租户经营范围
     */
    @BL_Column(name = "TENANT_BUSINESS_SCOPE")
    private String tenantBusinessScope = "";
    /**
     * 租户经营范围
     */
    @BL_Column(name = "TENANT_BUSINESS_SCOPE_STR")
    private String tenantBusinessScopeStr = "";
    /**
     * 接收类型
     */
    @BL_Column(name = "ACCEPT_TYPE")
    private String acceptType = "";
    /**
     * 影像资料是否显示水印 -1未初始化
     */
    @BL_Column(name = "IS_WATER_MARK")
    private int isWatermark = -1;
    /**
     * 录像最大长度
     */
    @BL_Column(name = "VIDEO_FILE_DURATION")
    private int videoFileDuration = -1;
    /**
     * 主账号id
     */
    @BL_Column(name = "MAIN_ACCOUNT_ID")
    private String mainAccountId;
    /**
     * 是否开启支公司章
     */
    @BL_Column(name = "ENABLED_BRANCH_COMPANY_SEAL")
    private String enabledBranchCompanySeal;
    /**
     * 退回整改单位列表
     */
    @BL_Column(name = "PAY_BACK_UNIT_LIST")
    private String paybackUnitList;
    /**
     * 默认退回整改单位
     */
    @BL_Column(name = "DEFAULT_PAY_BACK_UNIT")
    private String defaultPaybackUnit;
    /**
     * 部门章列表
     */
    @BL_Column(name = "DEPT_SEAL_LIST")
    private String deptSealList;
    /**
     * 默认部门章
     */
    @BL_Column(name = "DEFAULT_DEPT_SEAL")
    private String defaultDeptSeal;

    /**
     * Reads the empty string on a new instance. After init it holds whatever the login object
     * returned, which may be null.
     */
    public String getAcceptType( ) {
        return acceptType;
    }

    public String getAccount( ) {
        return account;
    }

    public String getAuthority( ) {
        return authority;
    }

    public String getAvatar( ) {
        return avatar;
    }

    public String getBirthday( ) {
        return birthday;
    }

    /**
     * init never assigns the three certificate fields, so they keep their empty default or earlier
     * value until their setters run.
     */
    public String getCheckCertificateEndDate( ) {
        return checkCertificateEndDate;
    }

    public String getCheckCertificateStartDate( ) {
        return checkCertificateStartDate;
    }

    public String getCheckCertificateUrl( ) {
        return checkCertificateUrl;
    }

    /**
     * Unlike most text fields, code has no initializer, so this returns null until init (from
     * getUserCode) or setCode assigns it.
     */
    public String getCode() {
        return code;
    }

    /**
     * The seal and payback-unit fields have no initializer, so each reads null on a new instance.
     * They hold whatever text the login object supplied, with no parsing here.
     */
    public String getDefaultDeptSeal() {
        return defaultDeptSeal;
    }

    public String getDefaultPaybackUnit() {
        return defaultPaybackUnit;
    }

    public String getDeptSealList() {
        return deptSealList;
    }

    public String getDeptid( ) {
        return deptid;
    }

    public String getEmail( ) {
        return email;
    }

    public String getEnabledBranchCompanySeal() {
        return enabledBranchCompanySeal;
    }

    public int getEnabledMarketAudit( ) {
        return enabledMarketAudit;
    }

    public int getEnabledPlanVerify( ) {
        return enabledPlanVerify;
    }

    public String getFaceId( ) {
        return faceId;
    }

    /**
     * Starts at 1 rather than the -1 used by the other int fields. init then replaces it with the
     * login object's value.
     */
    public int getHasToolBox( ) {
        return hasToolBox;
    }

    public String getHatCode( ) {
        return hatCode;
    }

    public String getHatMacAddress( ) {
        return hatMacAddress;
    }

    public String getHintModifyCodeTime() {
        return hintModifyCodeTime;
    }

    /**
     * Primary key for the ID column. It reads -1 on an instance that neither init nor setId has
     * filled.
     */
    public long getId( ) {
        return id;
    }

    /**
     * init never assigns the two identity card image URLs, so only the setters change them from
     * their empty default.
     */
    public String getIdentityCardPositiveUrl( ) {
        return identityCardPositiveUrl;
    }

    public String getIdentityCardReverseUrl() {
        return identityCardReverseUrl;
    }

    public String getIdentityId( ) {
        return identityId;
    }

    public String getIdentityName( ) {
        return identityName;
    }

    /**
     * Despite the is-prefix this is a String with no initializer, so it reads null until assigned.
     */
    public String getIsAutographTime( ) {
        return isAutographTime;
    }

    public int getIsModify() {
        return isModify;
    }

    /**
     * -1 marks the value as not yet initialized. init copies the login object's value over it.
     */
    public int getIsWatermark() {
        return isWatermark;
    }

    public String getLoginTime( ) {
        return loginTime;
    }

    public String getMainAccountId() {
        return mainAccountId;
    }

    public String getName( ) {
        return name;
    }

    public String getPaybackUnitList() {
        return paybackUnitList;
    }

    public String getPhone( ) {
        return phone;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
    
    /**
     * Returns the JSON text built in init from the login object's permission list, for example
     * "[]" when that list was null or empty. Callers must parse it back into a list themselves.
     */
    public String getRolePermission() {
        return rolePermission;
    }

    /**
     * init never assigns roleid, so it stays at its empty default until setRoleid is called.
     */
    public String getRoleid( ) {
        return roleid;
    }

    /**
     * Holds the int that init derived from the login object's sex string through
     * BL_StringUtil.getIntFromString. It reads -1 before that.
     */
    public int getSex( ) {
        return sex;
    }

    public String getSignUrl( ) {
        return signUrl;
    }

    public String getTenantBusinessScope( ) {
        return tenantBusinessScope;
    }

    public String getTenantBusinessScopeStr( ) {
        return tenantBusinessScopeStr;
    }

    public String getTenantId( ) {
        return tenantId;
    }

    public String getTenantName( ) {
        return tenantName;
    }

    public String getToolnum( ) {
        return toolnum;
    }

    public String getUnionId( ) {
        return unionId;
    }

    public String getVerifySubmitBy( ) {
        return verifySubmitBy;
    }

    /**
     * Reads -1 until init or the setter supplies a duration.
     */
    public int getVideoFileDuration( ) {
        return videoFileDuration;
    }

    /**
     * 根据登录实体进行初始化
     * @param loginBean 登录实体
     * @return 用户信息实例
     */
    public AL_UserPojo init(AL_LoginBean loginBean) {
        // A null argument is replaced by a fresh login object, so the copy below still runs. Every
        // assigned field then takes that object's defaults instead of causing a null dereference.
        if(loginBean == null) {
            loginBean = new AL_LoginBean();
        }

        // Each assignment overwrites the field outright, including with null. Only roleid, the
        // three certificate fields and the two identity card URLs keep what they held before,
        // because this method never assigns them.
        this.id = loginBean.getUserId();
        this.avatar = loginBean.getAvatar();
        this.account = loginBean.getAccount();
        // The user name copied here is also what getPickerViewText shows.
        this.name = loginBean.getUserName();
        this.birthday = loginBean.getBirthday();
        // Sex arrives as a string on the login object and is stored as an int. What unparsable
        // text turns into is decided by BL_StringUtil.getIntFromString.
        this.sex = BL_StringUtil.getIntFromString(loginBean.getSex());
        this.email = loginBean.getEmail();
        this.phone = loginBean.getPhone();
        this.deptid = loginBean.getDeptId();
        this.toolnum = loginBean.getToolNum();
        this.hasToolBox = loginBean.getHasToolBox();
        this.tenantId = loginBean.getTenantId();
        this.tenantName = loginBean.getTenantName();
        this.authority = loginBean.getAuthority();
        this.isManager = loginBean.isManager();
        // code is filled from the login object's user code, not from a field named code.
        this.code = loginBean.getUserCode();
        this.isModify = loginBean.getIsModify();
        this.loginTime = loginBean.getLoginTime();
        this.hintModifyCodeTime = loginBean.getHintModifyCodeTime();
        this.enabledPlanVerify = loginBean.getEnabledPlanVerify();
        this.verifySubmitBy = loginBean.getVerifySubmitBy();
        this.enabledMarketAudit = loginBean.getEnabledMarketAudit();
        this.hatCode = loginBean.getHatCode();
        this.isAutographTime = loginBean.getIsAutographTime();
        this.signUrl = loginBean.getSignUrl();
        this.hatMacAddress = loginBean.getHatMacAddress();
        this.identityId = loginBean.getIdentityId();
        this.identityName = loginBean.getIdentityName();
        this.faceId = loginBean.getFaceId();
        this.unionId = loginBean.getUnionId();
        this.acceptType = loginBean.getAcceptType();
        this.isWatermark = loginBean.getIsWatermark();
        this.videoFileDuration = loginBean.getVideoFileDuration();
        this.mainAccountId = loginBean.getMainAccountId();
        this.enabledBranchCompanySeal =loginBean.getEnabledBranchCompanySeal();
        this.paybackUnitList = loginBean.getPaybackUnitList();
        this.defaultPaybackUnit = loginBean.getDefaultPaybackUnit();
        this.deptSealList = loginBean.getDeptSealList();
        this.defaultDeptSeal = loginBean.getDefaultDeptSeal();
        this.tenantBusinessScope = loginBean.getTenantBusinessScope();
        this.tenantBusinessScopeStr = loginBean.getTenantBusinessScopeStr();
        // A null permission list is replaced with an empty list on the caller's login object
        // itself, so the argument is modified as a side effect. This makes the JSON below "[]"
        // instead of the "null" Gson would write for a null list.
        if(loginBean.getRolePermissionList() == null) {
            loginBean.setRolePermissionList(new ArrayList<>());
        }
        // The list is stored as JSON text because the column holds a string. A list with two
        // entries becomes a two-element JSON array.
        this.rolePermission = new Gson().toJson(loginBean.getRolePermissionList());
        // Returning this lets the caller fill and use a new instance in one expression.
        return this;
    }

    /**
     * The boolean field uses an is-prefixed getter, and its matching setter is setManager.
     */
    public boolean isManager( ) {
        return isManager;
    }

    public void setAcceptType(String acceptType) {
        this.acceptType = acceptType;
    }

    public void setAccount(String account ) {
        this.account = account;
    }

    public void setAuthority(String authority ) {
        this.authority = authority;
    }

    public void setAvatar(String avatar ) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday ) {
        this.birthday = birthday;
    }

    public void setCheckCertificateEndDate(String checkCertificateEndDate ) {
        this.checkCertificateEndDate = checkCertificateEndDate;
    }

    public void setCheckCertificateStartDate(String checkCertificateStartDate ) {
        this.checkCertificateStartDate = checkCertificateStartDate;
    }

    public void setCheckCertificateUrl(String checkCertificateUrl ) {
        this.checkCertificateUrl = checkCertificateUrl;
    }

    public void setCode(String code ) {
        this.code = code;
    }

    public void setDefaultDeptSeal(String defaultDeptSeal) {
        this.defaultDeptSeal = defaultDeptSeal;
    }

    public void setDefaultPaybackUnit(String defaultPaybackUnit) {
        this.defaultPaybackUnit = defaultPaybackUnit;
    }

    public void setDeptSealList(String deptSealList) {
        this.deptSealList = deptSealList;
    }

    public void setDeptid(String deptid ) {
        this.deptid = deptid;
    }

    public void setEmail(String email ) {
        this.email = email;
    }

    public void setEnabledBranchCompanySeal(String enabledBranchCompanySeal) {
        this.enabledBranchCompanySeal = enabledBranchCompanySeal;
    }

    public void setEnabledMarketAudit(int enabledMarketAudit ) {
        this.enabledMarketAudit = enabledMarketAudit;
    }

    public void setEnabledPlanVerify(int enabledPlanVerify ) {
        this.enabledPlanVerify = enabledPlanVerify;
    }

    public void setFaceId(String faceId ) {
        this.faceId = faceId;
    }

    public void setHasToolBox(int hasToolBox ) {
        this.hasToolBox = hasToolBox;
    }

    public void setHatCode(String hatCode ) {
        this.hatCode = hatCode;
    }

    public void setHatMacAddress(String hatMacAddress ) {
        this.hatMacAddress = hatMacAddress;
    }

    public void setHintModifyCodeTime(String hintModifyCodeTime) {
        this.hintModifyCodeTime = hintModifyCodeTime;
    }

    /**
     * Sets the primary key. Leaving it at -1 keeps the instance in its unfilled state.
     */
    public void setId(long id ) {
        this.id = id;
    }

    public void setIdentityCardPositiveUrl(String identityCardPositiveUrl ) {
        this.identityCardPositiveUrl = identityCardPositiveUrl;
    }

    public void setIdentityCardReverseUrl(String identityCardReverseUrl) {
        this.identityCardReverseUrl = identityCardReverseUrl;
    }

    public void setIdentityId(String identityId ) {
        this.identityId = identityId;
    }

    public void setIdentityName(String identityName ) {
        this.identityName = identityName;
    }

    public void setIsAutographTime(String isAutographTime ) {
        this.isAutographTime = isAutographTime;
    }

    public void setIsModify(int isModify ) {
        this.isModify = isModify;
    }

    public void setIsWatermark(int isWatermark ) {
        this.isWatermark = isWatermark;
    }

    public void setLoginTime(String loginTime ) {
        this.loginTime = loginTime;
    }

    public void setMainAccountId(String mainAccountId ) {
        this.mainAccountId = mainAccountId;
    }

    /**
     * Writes the isManager field, the only boolean column in this class.
     */
    public void setManager(boolean manager ) {
        isManager = manager;
    }

    public void setName(String name ) {
        this.name = name;
    }

    public void setPaybackUnitList(String paybackUnitList) {
        this.paybackUnitList = paybackUnitList;
    }

    public void setPhone(String phone ) {
        this.phone = phone;
    }

    /**
     * Stores the text unchanged, with no check that it is the JSON array form init produces.
     */
    public void setRolePermission(String rolePermission) {
        this.rolePermission = rolePermission;
    }

    public void setRoleid(String roleid ) {
        this.roleid = roleid;
    }

    public void setSex(int sex ) {
        this.sex = sex;
    }

    public void setSignUrl(String signUrl ) {
        this.signUrl = signUrl;
    }

    public void setTenantBusinessScope(String tenantBusinessScope ) {
        this.tenantBusinessScope = tenantBusinessScope;
    }

    public void setTenantBusinessScopeStr(String tenantBusinessScopeStr ) {
        this.tenantBusinessScopeStr = tenantBusinessScopeStr;
    }

    public void setTenantId(String tenantId ) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName ) {
        this.tenantName = tenantName;
    }

    public void setToolnum(String toolnum ) {
        this.toolnum = toolnum;
    }

    public void setUnionId(String unionId ) {
        this.unionId = unionId;
    }

    public void setVerifySubmitBy(String verifySubmitBy ) {
        this.verifySubmitBy = verifySubmitBy;
    }

    public void setVideoFileDuration(int videoFileDuration ) {
        this.videoFileDuration = videoFileDuration;
    }
}
