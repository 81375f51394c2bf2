/*
 * Holds what is saved after a QR scan: the wxState and wxCode from the scan, the account and
 * password to bind, and a tips string. Fields default to empty strings instead of null. Each
 * setter returns this for chaining, and the two-argument constructor fills only wxState and
 * wxCode, leaving account, password and tips empty.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/**
 * 微信扫码后，需要保存的信息
 */
public class WxBindPojo implements Serializable {


    /**
     * 微信标记
     */
    private String wxState = "";
    /**
     * 微信code码
     */
    private String wxCode = "";

    /**
     * 绑定账号
     */
    private String account = "";
    /**
     * 绑定密码
     */
    private String pwd = "";
    /**
     * 提示语
     */
    private String tips ="";

    public WxBindPojo() {

    }

    public WxBindPojo(String _WxState, String _WxCode) {
        this.wxState = _WxState;
        this.wxCode = _WxCode;
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTips() {
        return tips;
    }

    public String getWxCode() {
        return wxCode;
    }

    public String getWxState() {
        return wxState;
    }

    public WxBindPojo setAccount(String account) {
        this.account = account;
        return this;
    }

    /**
     * Sets account and password in one call. Both are stored as given, so null replaces the
     * empty-string default.
     */
    public WxBindPojo setBindInfo(String _Account, String _Pwd) {
        this.account = _Account;
        this.pwd = _Pwd;
        return this;
    }

    public WxBindPojo setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public WxBindPojo setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public WxBindPojo setWxCode(String wxCode) {
        this.wxCode = wxCode;
        return this;
    }

    public WxBindPojo setWxState(String wxState) {
        this.wxState = wxState;
        return this;
    }

}
