/*
 * Carries the data for binding a face photo, held as a base64 string, to an account: the tips
 * text, the account and password, and the selected user, tenant and union ids. Most setters return
 * this so calls can be chained. The tenant, union and user id setters return void, so they cannot
 * appear in a chain.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/***
 * <p>描述:人脸识别 账号密码 pojo
 */
public class FaceBindPojo implements Serializable {
    private String tips = "";//绑定提示

    //照片base64
    private String bestImage = "";

    //账号 密码
    private String account = "", pwd = "";

    //选中用户ID、租户ID
    private String userId = "", tenantId = "", unionId = "";

    public FaceBindPojo() {
    }

    /**
     * Starts with only the photo set; every other field keeps its empty-string default.
     */
    public FaceBindPojo(String bestImage) {
        this.bestImage = bestImage;
    }

    public String getAccount() {
        return account;
    }

    public String getBestImage() {
        return bestImage;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTips() {
        return tips;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public FaceBindPojo setAccount(String account) {
        this.account = account;
        return this;
    }

    public FaceBindPojo setBestImage(String bestImage) {
        this.bestImage = bestImage;
        return this;
    }

    /**
     * Sets the account and password together in one chained call, overwriting both.
     */
    public FaceBindPojo setBindInfo(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
        return this;
    }

    public FaceBindPojo setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public FaceBindPojo setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
