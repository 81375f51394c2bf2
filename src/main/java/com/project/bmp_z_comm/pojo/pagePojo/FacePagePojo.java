/*
 * Carries data for a face-recognition screen: the path of the best captured image, the tenant and
 * user the photo is collected for, the three values submitted for IOT authentication, and a flag.
 * The flag chooses whether a successful check logs in directly or moves on to the next screen.
 * Every field is a plain string or boolean with a non-null default, and no setter checks its
 * input.
 */
package com.project.bmp_z_comm.pojo.pagePojo;

import java.io.Serializable;

/**
 * 通用人脸识别界面相关数据
 */
public class FacePagePojo implements Serializable {
    private String bestImage = "";          //最佳图文件路径
    private String collectTenantId = "";    //采集人脸照租户id
    private String collectUserId = "";      //采集人脸照用户id
    private String authAccount = "";        //提交给IOT认证的姓名
    private String authPwd = "";            //提交给IOT认证的手机号
    private String authUserId = "";         //提交给IOT认证的用户id
    /**
     * The setter for this flag is setAuthForLogin, with the leading "is" dropped. The flag starts
     * false.
     */
    private boolean isAuthForLogin = false; //是否用于登陆，true：认证成功直接登陆；false：认证成功跳转下一个界面

    //<editor-fold desc="get,set方法">
    public String getAuthAccount() {
        return authAccount;
    }

    public String getAuthPwd() {
        return authPwd;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public String getBestImage() {
        return bestImage;
    }

    public String getCollectTenantId() {
        return collectTenantId;
    }

    public String getCollectUserId() {
        return collectUserId;
    }

    public boolean isAuthForLogin() {
        return isAuthForLogin;
    }

    public void setAuthAccount(String authAccount) {
        this.authAccount = authAccount;
    }

    public void setAuthForLogin(boolean authForLogin) {
        isAuthForLogin = authForLogin;
    }

    public void setAuthPwd(String authPwd) {
        this.authPwd = authPwd;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setBestImage(String bestImage) {
        this.bestImage = bestImage;
    }

    public void setCollectTenantId(String collectTenantId) {
        this.collectTenantId = collectTenantId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }
    //</editor-fold desc="get,set方法">
}
