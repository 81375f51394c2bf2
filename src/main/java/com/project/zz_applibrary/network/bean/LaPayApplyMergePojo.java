/*
 * Holds a merge choice: one merged id plus the selected applications. The applications are kept
 * both as a list of AL_ApplyFormListBean and as a single id string. The two forms are stored
 * separately and are not kept in sync here.
 */
package com.project.zz_applibrary.network.bean;

import com.project.zz_applibrary.db.entity.base.AL_BasePojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 职责描述：【合并合同编号】选择
 */
public class LaPayApplyMergePojo extends AL_BasePojo {
    private String unifiedPaymentId = "";    //合并合同编号
    private List<AL_ApplyFormListBean> checkDocList = new ArrayList<>();    //已选择合并申请id列表
    private String checkDocIds = "";    //已选择申请id列表

    public String getCheckDocIds() {
        return checkDocIds;
    }

    public List<AL_ApplyFormListBean> getCheckDocList() {
        if (null==checkDocList){
            checkDocList = new ArrayList<>();
        }
        return checkDocList;
    }

    public String getUnifiedPaymentId() {
        return unifiedPaymentId;
    }

    public void setCheckDocIds(String checkDocIds) {
        this.checkDocIds = checkDocIds;
    }

    /**
     * Copies into the object's own list. Passing the list returned by getCheckDocList() empties
     * it, because clear() runs on that same object first.
     */
    public void setCheckDocList(List<AL_ApplyFormListBean> checkDocList) {
        if (null==this.checkDocList){
            this.checkDocList = new ArrayList<>();
        }
        this.checkDocList.clear();
        if (null!=checkDocList){
            this.checkDocList.addAll(checkDocList);
        }
    }

    public void setUnifiedPaymentId(String unifiedPaymentId) {
        this.unifiedPaymentId = unifiedPaymentId;
    }
}
