/*
 * A user's account on a third-party platform: its id, the owning user id, platform type, account,
 * password and role, all strings. Fields start as null, except userId when the one-argument
 * constructor is used.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

public class LaUserThirdAccountPojo extends AL_BasePojo {
    private String id;//	String	標識
    private String userId;//	String	用戶ID
    private String thirdPlatformType;//	String	第三方平臺類型
    private String thirdPlatformAccount;//	String	第三方平臺賬號
    private String thirdPlatformPwd;//	String	第三方平臺密碼
    private String role;//	String	角色

    public LaUserThirdAccountPojo() {

    }

    public String getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public String getThirdPlatformAccount() {
        return thirdPlatformAccount;
    }

    public String getThirdPlatformPwd() {
        return thirdPlatformPwd;
    }

    public String getThirdPlatformType() {
        return thirdPlatformType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Copies every field from wData through the setters, overwriting all six; a null wData resets
     * each field to "" rather than null. Only references are copied, and passing this object
     * itself leaves it unchanged.
     */
    public void init(LaUserThirdAccountPojo wData) {
        setId(wData != null ? wData.getId() : "");
        setUserId(wData != null ? wData.getUserId() : "");
        setThirdPlatformType(wData != null ? wData.getThirdPlatformType() : "");
        setThirdPlatformAccount(wData != null ? wData.getThirdPlatformAccount() : "");
        setThirdPlatformPwd(wData != null ? wData.getThirdPlatformPwd() : "");
        setRole(wData != null ? wData.getRole() : "");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setThirdPlatformAccount(String thirdPlatformAccount) {
        this.thirdPlatformAccount = thirdPlatformAccount;
    }

    public void setThirdPlatformPwd(String thirdPlatformPwd) {
        this.thirdPlatformPwd = thirdPlatformPwd;
    }

    public void setThirdPlatformType(String thirdPlatformType) {
        this.thirdPlatformType = thirdPlatformType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets only userId; the other fields stay null until set directly or filled by init.
     */
    public LaUserThirdAccountPojo(String userId) {
        this.userId = userId;
    }
}
