/*
 * Holds the data a successful login returns: user identity, access and refresh tokens, tenant
 * details, permission flags, and settings for seals, watermarks and video checks. Every field is
 * read and written through plain getters and setters that do no checking or conversion, except the
 * role permission group list. The getter for that list keeps it non-null, and its setter fills it
 * by copying. Most string fields start empty and numeric flags start at fixed defaults, so a value
 * that is never set keeps that default; isAutographTime and signUrl have no initializer and stay
 * null. The class is Serializable, so every field type it holds must be serializable for that to
 * succeed.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.pojo.AL_RolePermissionGroupPojo;

import java.io.Serializable;
import java.util.ArrayList;

public class AL_LoginBean implements Serializable {//登录成功返回数据
    /**
     * Starts at 0 until set; being a long, it also fits ids beyond the int range.
     */
    private long userId = 0;    //用户Id
    private String userCode = "";    //用户code
    private String deptId = "";    //部门Id
    private String authArea = "";    //部门地区
    private String userName = "";    //用户姓名
    private String tokenType = "";    //token类型
    private String accessToken = "";    //访问token
    private String refreshToken = "";    //刷新token
    private String account = "";    //用户编码
    private String authority = "";    //权限
    private String avatar = "";    //头像地址
    /**
     * Stored exactly as received. The bean records no login moment and computes no expiry, so a
     * caller that needs the expiry time must combine this value with its own clock reading.
     */
    private long expiresIn = 0;    //access_token有效时间
    private String license = "";    //license
    private String oauthId = "";    //客户id
    private String birthday = "";    //生日
    private String email = "";    //邮箱
    private String sex = "";    //性别
    private String phone = "";    //手机号
    private String toolNum = "";    //员工工位编号
    /**
     * Defaults to 1, so a bean whose source omits this value reports the toolbox permission as
     * present; the comment describes only 0 and 1.
     */
    private int hasToolBox = 1;    //是否有工具箱权限 0。无 1：有
    /**
     * Read through isManager() and written through setManager(boolean); it is false until set.
     */
    private boolean isManager = false;    //是否是主管
    private String tenantId = "";    //单位编码 ，组织id
    private String tenantName = "";    //单位名称
    /**
     * Kept as an unparsed string, like loginTime below. Any comparison that decides on a password
     * prompt or a first login has to parse it first, and an empty string means no value was set.
     */
    private String hintModifyCodeTime = "";    //提示用户修改密码的时间 用于判断是否需要提示修改密码
    private String loginTime = "";    //用户首次登录的时间 用于判断是否是第一次登陆
    private int isModify = 0;    //用户是否进行过密码修改操作
    /**
     * Both are int flags where 1 means on and 0 means off; they start at 0, so they count as off
     * until set.
     */
    private int enabledPlanVerify = 0;    //是否开启用印申请审批 1-开启；0-关闭
    private int enabledMarketAudit = 0;    //是否商超公章便捷审批 1-有权限；0-无权限
    /**
     * Although it holds a 0/1 flag, it is a String, so compare it with "1" rather than the int 1;
     * its empty default matches neither value.
     */
    private String verifySubmitBy = "";    //判断该审批是否作为最后一步审批 0不是 1是
    private String hatCode = "";    //安全帽code
    private String hatMacAddress = "";    //安全帽mac地址
    private String identityId = "";    //社会身份Id
    private String identityName = "";    //社会身份名称
    private String faceId = "";    //人脸识别图片id
    private String unionId = "";    //微信unionId
    /**
     * Has no initializer, so it is null until set, unlike most string fields here that start
     * empty; check for null before calling methods on it.
     */
    private String isAutographTime;    //用户是否自动更新签名

    private String tenantBusinessScope = "";    //企业业务范畴
    private String tenantBusinessScopeStr = "";    //企业业务范畴描述
    private String acceptType = "";    //进驻终端标识

    /**
     * Three modes are described; starting at -1 means a bean whose source omits the value uses the
     * PDF watermark mode.
     */
    private int isWatermark = -1;   //-1=PDF加水印（默认）、0=都不加水印、1=上传加水印

    /**
     * -1 means no duration check and is also the default, so the check stays off unless a value is
     * set.
     */
    private int videoFileDuration = -1;//视频检测时长 -1=不需要检测时长

    private String mainAccountId = "";//主账号id

    /**
     * Another 0/1 flag held as a String, as with verifySubmitBy; compare it with "0" or "1".
     */
    private String enabledBranchCompanySeal = "";//是否开启分公司用印 0：未开启，1：已开启
    /**
     * The lists here are carried as single strings, not collections; this bean does not split or
     * parse them, and the default values are not checked against the lists.
     */
    private String paybackUnitList = "";//回款单位类型列表
    private String defaultPaybackUnit = "";//回款单位类型
    private String deptSealList = "";//公司印章列表
    private String defaultDeptSeal = "";//默认公司印章

    /**
     * Starts as an empty list. getRolePermissionList() and setRolePermissionList() both replace a
     * null value with a new empty list, so callers can iterate without a null check.
     */
    private ArrayList<AL_RolePermissionGroupPojo> rolePermissionList = new ArrayList<>();//功能分组

    public String getAcceptType() {
        return acceptType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getAuthArea() {
        return authArea;
    }

    public String getAuthority() {
        return authority;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDefaultDeptSeal() {
        return defaultDeptSeal;
    }

    public String getDefaultPaybackUnit() {
        return defaultPaybackUnit;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptSealList() {
        return deptSealList;
    }

    public String getEmail() {
        return email;
    }

    public String getEnabledBranchCompanySeal() {
        return enabledBranchCompanySeal;
    }

    public int getEnabledMarketAudit() {
        return enabledMarketAudit;
    }

    public int getEnabledPlanVerify() {
        return enabledPlanVerify;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getFaceId() {
        return faceId;
    }

    public int getHasToolBox() {
        return hasToolBox;
    }

    public String getHatCode() {
        return hatCode;
    }

    public String getHatMacAddress() {
        return hatMacAddress;
    }

    public String getHintModifyCodeTime() {
        return hintModifyCodeTime;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIsAutographTime() {
        return isAutographTime;
    }

    public int getIsModify() {
        return isModify;
    }

    public int getIsWatermark() {
        return isWatermark;
    }

    public String getLicense() {
        return license;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getMainAccountId() {
        return mainAccountId;
    }

    public String getOauthId() {
        return oauthId;
    }

    public String getPaybackUnitList() {
        return paybackUnitList;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns the bean's own live list, not a copy, so adding or removing through the result
     * changes the bean. If the field is null it is first replaced with a new empty list, so the
     * result is never null.
     */
    public ArrayList<AL_RolePermissionGroupPojo> getRolePermissionList() {
        if (null==rolePermissionList){
            rolePermissionList = new ArrayList<>();
        }
        return rolePermissionList;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns null if setSignUrl was never called, because signUrl has no initializer.
     */
    public String getSignUrl() {
        return signUrl;
    }

    public String getTenantBusinessScope() {
        return tenantBusinessScope;
    }

    public String getTenantBusinessScopeStr() {
        return tenantBusinessScopeStr;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getToolNum() {
        return toolNum;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserCode() {
        return userCode;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerifySubmitBy() {
        return verifySubmitBy;
    }

    public int getVideoFileDuration() {
        return videoFileDuration;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setAcceptType(String acceptType) {
        this.acceptType = acceptType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthArea(String authArea) {
        this.authArea = authArea;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDefaultDeptSeal(String defaultDeptSeal) {
        this.defaultDeptSeal = defaultDeptSeal;
    }

    public void setDefaultPaybackUnit(String defaultPaybackUnit) {
        this.defaultPaybackUnit = defaultPaybackUnit;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptSealList(String deptSealList) {
        this.deptSealList = deptSealList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabledBranchCompanySeal(String enabledBranchCompanySeal) {
        this.enabledBranchCompanySeal = enabledBranchCompanySeal;
    }

    public void setEnabledMarketAudit(int enabledMarketAudit) {
        this.enabledMarketAudit = enabledMarketAudit;
    }

    public void setEnabledPlanVerify(int enabledPlanVerify) {
        this.enabledPlanVerify = enabledPlanVerify;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setHasToolBox(int hasToolBox) {
        this.hasToolBox = hasToolBox;
    }

    public void setHatCode(String hatCode) {
        this.hatCode = hatCode;
    }

    public void setHatMacAddress(String hatMacAddress) {
        this.hatMacAddress = hatMacAddress;
    }

    public void setHintModifyCodeTime(String hintModifyCodeTime) {
        this.hintModifyCodeTime = hintModifyCodeTime;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setIsAutographTime(String isAutographTime) {
        this.isAutographTime = isAutographTime;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public void setIsWatermark(int isWatermark) {
        this.isWatermark = isWatermark;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setMainAccountId(String mainAccountId) {
        this.mainAccountId = mainAccountId;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public void setPaybackUnitList(String paybackUnitList) {
        this.paybackUnitList = paybackUnitList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Copies the entries into the bean's own list instead of keeping the argument, so later
     * changes to the argument don't reach the bean. A null argument leaves the list empty. Passing
     * the list from getRolePermissionList() keeps its entries as they are.
     */
    public void setRolePermissionList(ArrayList<AL_RolePermissionGroupPojo> rolePermissionList) {
        // Recreate the list first so the clear() and addAll() below always have a target.
        if (null == this.rolePermissionList){
            this.rolePermissionList = new ArrayList<>();
        }
        // Needed because clear() on the same object would also empty the argument, so the
        // following addAll would add nothing and the list would end up empty.
        if (rolePermissionList == this.rolePermissionList){
            return;
        }
        // Clearing before adding makes this a full replacement: a previous list of 3 entries
        // replaced by one of 2 leaves 2 entries, not 5.
        this.rolePermissionList.clear();
        // A null argument skips the copy, leaving the list empty rather than null.
        if (null != rolePermissionList){
            this.rolePermissionList.addAll(rolePermissionList);
        }
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setTenantBusinessScope(String tenantBusinessScope) {
        this.tenantBusinessScope = tenantBusinessScope;
    }

    public void setTenantBusinessScopeStr(String tenantBusinessScopeStr) {
        this.tenantBusinessScopeStr = tenantBusinessScopeStr;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setToolNum(String toolNum) {
        this.toolNum = toolNum;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifySubmitBy(String verifySubmitBy) {
        this.verifySubmitBy = verifySubmitBy;
    }

    public void setVideoFileDuration(int videoFileDuration) {
        this.videoFileDuration = videoFileDuration;
    }
    /**
     * Declared after the methods, which Java allows; it has no initializer, so it is null until
     * setSignUrl is called.
     */
    private String signUrl;    //签名
}
