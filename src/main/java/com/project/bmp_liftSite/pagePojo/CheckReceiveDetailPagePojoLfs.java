/*
 * Holds the state of the inspection receive page: the inspection summary and the equipment rows
 * the user can tick and give a quantity. getChooseDeviceList picks out the ticked rows.
 * isChooseDeviceHasReceiveCount checks that each ticked row has a positive current-use amount.
 * Getters recreate missing objects, so they never return null.
 */
package com.project.bmp_liftSite.pagePojo;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报检领取界面要素容器
 */
public class CheckReceiveDetailPagePojoLfs implements Serializable {
    /**
     * 报检信息
     */
    private AL_ApplyFormListBean applyInfoPojo = new AL_ApplyFormListBean();
    /**
     * 装备信息
     */
    private ArrayList<ApplyFormDeviceInfoPojo> deviceList = new ArrayList<>();

    public AL_ApplyFormListBean getApplyInfoPojo() {
        if (applyInfoPojo == null) applyInfoPojo = new AL_ApplyFormListBean();
        return applyInfoPojo;
    }

    /**
     * 选中的装备
     */
    public ArrayList<ApplyFormDeviceInfoPojo> getChooseDeviceList() {
        // Builds a new list on each call, keeping the original order and skipping null rows, so
        // editing the result does not change deviceList.
        ArrayList<ApplyFormDeviceInfoPojo> chooseDeviceList = new ArrayList<>();
        if (deviceList == null) return chooseDeviceList;
        for (int i = 0; i < deviceList.size(); i++) {
            if(deviceList.get(i) == null) continue;
            if(deviceList.get(i).isChoose()){
                chooseDeviceList.add(deviceList.get(i));
            }
        }
        return chooseDeviceList;
    }

    public ArrayList<ApplyFormDeviceInfoPojo> getDeviceList() {
        if(deviceList == null) deviceList = new ArrayList<>();
        return deviceList;
    }

    /**
     * 选中装备是否都有领取数量
     */
    public boolean isChooseDeviceHasReceiveCount() {
        // Returns true when no row is chosen, because the loop never runs. A chosen row with
        // currentUsedNum "0" makes it return false.
        List<ApplyFormDeviceInfoPojo> chooseDeviceList = getChooseDeviceList();
        if (chooseDeviceList != null && chooseDeviceList.size() > 0) {
            for (ApplyFormDeviceInfoPojo itemInfo : chooseDeviceList) {
                if (itemInfo == null) continue;
                if(BL_StringUtil.getIntFromString(itemInfo.getCurrentUsedNum()) <=0){
                   return false;
                }
            }
        }
        return true;
    }

    public void setApplyInfoPojo(AL_ApplyFormListBean applyInfoPojo) {
        // Null is ignored so the summary object is never lost.
        if (applyInfoPojo != null) this.applyInfoPojo = applyInfoPojo;
    }

    public void setDeviceList(ArrayList<ApplyFormDeviceInfoPojo> deviceList) {
        if(this.deviceList == null) this.deviceList = new ArrayList<>();
        // Without this identity check, passing in the list from getDeviceList would clear it first
        // and then add nothing back, leaving it empty.
        if(this.deviceList == deviceList) return;
        this.deviceList.clear();
        if(deviceList != null) this.deviceList.addAll(deviceList);
    }
}
