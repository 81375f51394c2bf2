package com.project.bmp_z_comm.pojo;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * <p>描述:安全检查接单 预受理申请单数据详情
 */
public class CheckReceiveDetailPagePojoSsc implements Serializable {
    //预受理申请单数据(公共)
    private AL_ApplyFormListBean applyInfoPojo = new AL_ApplyFormListBean();
    //预受理申请单设备列表
    private ArrayList<ApplyFormDeviceInfoPojoSsc> deviceList = new ArrayList<>();

    /**
     * Never returns null. setApplyInfoPojo ignores null, so the previous application form is kept.
     */
    public AL_ApplyFormListBean getApplyInfoPojo() {
        if (applyInfoPojo == null) {
            applyInfoPojo = new AL_ApplyFormListBean();
        }
        return applyInfoPojo;
    }

    public ArrayList<ApplyFormDeviceInfoPojoSsc> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        return deviceList;
    }

    public void setApplyInfoPojo(AL_ApplyFormListBean applyInfoPojo) {
        if (applyInfoPojo != null) {
            this.applyInfoPojo = applyInfoPojo;
        }
    }

    /**
     * Copies the elements into the held list, and null empties it. Passing the list from
     * getDeviceList keeps it as it is, because both are the same list.
     */
    public void setDeviceList(ArrayList<ApplyFormDeviceInfoPojoSsc> deviceList) {
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        if (this.deviceList == deviceList) {
            return;
        }
        this.deviceList.clear();
        if (deviceList != null) {
            this.deviceList.addAll(deviceList);
        }
    }
}
