/*
 * Holds the state of an acceptance-check detail page: an apply-form record, a full device list and
 * a displayed device list, each re-created by its getter when null so callers always get an
 * object. The list setters copy the caller's elements into the held lists instead of replacing
 * them, so list references taken earlier stay valid. The selection queries apply one filter: a
 * device counts only if it has an id, is chosen and has not started checking. The scene check and
 * the show-choose flag both build on that filter.
 */
package com.project.bmp_factoryCar.pojo.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckReceiveDetailPagePojoFc implements Serializable {


    /**
     * Starts as an empty bean, and setApplyInfoPojo ignores null, so a null is never stored
     * through the setter.
     */
    private AL_ApplyFormListBean applyInfoPojo = new AL_ApplyFormListBean(); //申请单信息

    //电梯列表
    private ArrayList<AL_DeviceFcPojo> deviceTotalList = new ArrayList<>(); //电梯对象

    private ArrayList<AL_DeviceFcPojo> deviceShowList = new ArrayList<>(); //电梯展示对象


    public AL_ApplyFormListBean getApplyInfoPojo() {
        if (this.applyInfoPojo == null) {
            this.applyInfoPojo = new AL_ApplyFormListBean();
        }
        return this.applyInfoPojo;
    }


    public ArrayList<AL_DeviceFcPojo> getDeviceShowList() {
        if (deviceShowList == null) {
            deviceShowList = new ArrayList<>();
        }
        return deviceShowList;
    }

    public ArrayList<AL_DeviceFcPojo> getDeviceTotalList() {
        if (deviceTotalList == null) {
            deviceTotalList = new ArrayList<>();
        }
        return deviceTotalList;
    }

    /**
     * Builds a new list on each call, so changing the result does not touch deviceTotalList. For
     * example, with three devices where one is null, one has started checking and one is chosen
     * with an id, only the last is returned.
     */
    public ArrayList<AL_DeviceFcPojo> getDeviceWaitReceiveList() {
        ArrayList<AL_DeviceFcPojo> returnList = new ArrayList<>();
        if (deviceTotalList == null) {
            return returnList;
        }
        for (AL_DeviceFcPojo devicePojo : deviceTotalList) {
            if (devicePojo == null) {
                continue;
            }
            if (devicePojo.getDeviceId() == null) {
                continue;
            }
            if (devicePojo.hasStartCheck()) {
                continue;
            }

            if (devicePojo.isChoose()) {
                returnList.add(devicePojo);
            }
        }
        return returnList;
    }


    /**
     * Returns true when no device is waiting, and false as soon as one waiting device lacks either
     * a report template id or a report scene id.
     */
    public boolean isChooseDeviceHasSceneId() {
        List<AL_DeviceFcPojo> deviceWaitReceiveList = getDeviceWaitReceiveList();
        if (deviceWaitReceiveList != null && deviceWaitReceiveList.size() > 0) {
            for (AL_DeviceFcPojo devicePojo : deviceWaitReceiveList) {
                if (devicePojo == null) {
                    continue;
                }

                if (LbStrUtil.isBlank(devicePojo.getReportTemplateId())) {
                    return false;
                }
                if (LbStrUtil.isBlank(devicePojo.getReportSceneId())) {
                    return false;
                }
            }
        }


        return true;
    }


    /**
     * Returns false at the first shown device that has an id, has not started checking and is not
     * chosen. Devices skipped by those rules, and an empty list, give true.
     */
    public boolean isShowDeviceChoose() {
        if (getDeviceShowList() == null) {//电梯尚未加载
            return true;
        } else if (getDeviceShowList().size() <= 0) {//没有电梯
            return true;
        } else {
            for (AL_DeviceFcPojo devicePojo : getDeviceShowList()) {
                if (devicePojo == null) {
                    continue;
                }
                if (devicePojo.getDeviceId() == null) {
                    continue;
                }
                if (devicePojo.hasStartCheck()) {
                    continue;
                }

                if (!devicePojo.isChoose()) {
                    return devicePojo.isChoose();
                }
            }
            return true;
        }
    }


    public void setApplyInfoPojo(AL_ApplyFormListBean applyInfoPojo) {
        if (applyInfoPojo != null) {
            this.applyInfoPojo = applyInfoPojo;
        }
    }

    public void setDeviceShowList(ArrayList<AL_DeviceFcPojo> deviceShowList) {
        if (this.deviceShowList == null) {
            this.deviceShowList = new ArrayList<>();
        }
        // The identity check is needed because clearing first would also empty the argument when
        // it is this same list, leaving nothing to add back.
        if (this.deviceShowList == deviceShowList) {
            return;
        }
        this.deviceShowList.clear();
        if (deviceShowList != null) {
            this.deviceShowList.addAll(deviceShowList);
        }
    }

    public void setDeviceTotalList(ArrayList<AL_DeviceFcPojo> deviceTotalList) {
        if (this.deviceTotalList == null) {
            this.deviceTotalList = new ArrayList<>();
        }
        // Same self-assignment guard as in setDeviceShowList, so passing getDeviceTotalList() back
        // in keeps its contents.
        if (this.deviceTotalList == deviceTotalList) {
            return;
        }
        this.deviceTotalList.clear();
        if (deviceTotalList != null) {
            this.deviceTotalList.addAll(deviceTotalList);
        }
    }

}
