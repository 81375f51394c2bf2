/*
 * Represents one catalog entry that can be shown in a choose list. It extends AL_BasePojo and
 * implements IChooseData by mapping the code to id and the name to catalogName, both passed
 * through LbStrUtil.toValidStr. The choose flag is plain state toggled by setChoose, and every
 * entry reports itself enabled.
 */
package com.project.zz_applibrary.pojo;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 目录pojo类
 */

public class AL_TemplateCatalogPojo extends AL_BasePojo implements IChooseData {


    private String id;
    private String catalogName;                       // 目录名称
    private String receiveUser;                      // 接收人
    private String receiveName;                      // 接收人名字
    private String receiveTime;                      // 接收时间

    private boolean choose;

    public String getCatalogName() {
        return catalogName;
    }

    /**
     * Uses id as the selection code, so two entries with the same id cannot be told apart by code.
     */
    @Override
    public String getCode() {
        return LbStrUtil.toValidStr(getId());
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return LbStrUtil.toValidStr(getCatalogName());
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    @Override
    public boolean isChoose() {
        return choose;
    }

    /**
     * Always true; there is no field that can disable an entry.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    @Override
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }
}
