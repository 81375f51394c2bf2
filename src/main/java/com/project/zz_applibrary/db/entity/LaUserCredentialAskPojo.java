/*
 * Holds one row of TB_CREDENTIAL_ASK, keyed by userId through BL_Id, recording a date string
 * against a user. The two-argument constructor fills both fields at once.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Id;
import com.project.zz_baselibrary.db.annotation.BL_Table;

/**
 * desc   : 已经询问过证书下载的用户信息记录
 */
@BL_Table(name = "TB_CREDENTIAL_ASK")
public class LaUserCredentialAskPojo extends AL_BasePojo {

    /**
     * Starts as the empty string rather than null, so a bean built with the no-argument
     * constructor reads back "" until set.
     */
    @BL_Column(name = "ASK_DATE")
    private String askDate = "";

    @BL_Column(name = "USER_ID")
    @BL_Id
    private Long userId;

    public LaUserCredentialAskPojo() {
    }

    public String getAskDate() {
        return askDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAskDate(String askDate) {
        this.askDate = askDate;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public LaUserCredentialAskPojo(Long userId, String askDate) {
        this.userId = userId;
        this.askDate = askDate;
    }
}
