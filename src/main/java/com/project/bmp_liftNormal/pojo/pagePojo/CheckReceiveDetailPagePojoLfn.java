/*
 * Holds the state of the inspection order-receiving page: the apply-form bean, every device on the
 * form, and the subset of devices currently displayed. The getters replace a null field with an
 * empty object, so callers can chain on them without null checks. The list setters copy contents
 * into the held list instead of replacing it. The query methods work from those lists: the
 * waiting-to-receive set comes from the total list, the template and scene check runs over that
 * set, and the selection check runs over the shown list.
 */
package com.project.bmp_liftNormal.pojo.pagePojo;

import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @feature 报检接单页面对应实体类
 */
public class CheckReceiveDetailPagePojoLfn implements Serializable {

    /**
     * 申请单详细信息
     */
    private AL_ApplyFormListBean applyInfoPojo;
    /**
     * 申请单的所有设备信息
     */
    private ArrayList<AL_DevicePojo> deviceTotalList;
    /**
     * 申请单待显示的设备信息
     */
    private ArrayList<AL_DevicePojo> deviceShowList;

    /**
     * All three fields start non-null here, yet every getter still guards against a null field
     * before returning it.
     */
    public CheckReceiveDetailPagePojoLfn() {
        this.applyInfoPojo = new AL_ApplyFormListBean();
        this.deviceTotalList = new ArrayList<>();
        this.deviceShowList = new ArrayList<>();
    }

    /**
     * 返回时判断是否为空，为空则新建一个
     */
    public AL_ApplyFormListBean getApplyInfoPojo() {
        if (applyInfoPojo == null) {
            applyInfoPojo = new AL_ApplyFormListBean();
        }
        return applyInfoPojo;
    }

    /**
     * 返回时判断集合是否为空，为空则新建一个
     */
    public ArrayList<AL_DevicePojo> getDeviceShowList() {
        if (deviceShowList == null) {
            deviceShowList = new ArrayList<>();
        }
        return deviceShowList;
    }

    /**
     * 返回时判断集合是否为空，为空则新建一个
     */
    public ArrayList<AL_DevicePojo> getDeviceTotalList() {
        if (deviceTotalList == null) {
            deviceTotalList = new ArrayList<>();
        }
        return deviceTotalList;
    }

    /**
     * 获取等待接单的所有设备
     */
    public ArrayList<AL_DevicePojo> getDeviceWaitReceiveList() {
        // Reads the field directly, so a null total list gives an empty result without creating a
        // list. Each call builds a new list whose entries are the same device objects held in the
        // total list.
        ArrayList<AL_DevicePojo> dataList = new ArrayList<>();
        if (deviceTotalList == null) {
            return dataList;
        }
        for (AL_DevicePojo item : deviceTotalList) {
            // Entries with no device id are never counted as waiting.
            if (item == null || item.getDeviceId() == null) {
                continue;
            }
            // A device waits for receiving only when its check has not started and it is chosen.
            // For example, of three chosen devices with one already started, two are returned.
            if (!item.hasStartCheck() && item.isChoose()) {
                dataList.add(item);
            }
        }
        return dataList;
    }

    /**
     * 等待接单的设备中，是否都有报告模板和报告场景
     */
    public boolean isChooseDeviceHasSceneId() {
        // An empty waiting set leaves the loop unrun, so the method returns true.
        List<AL_DevicePojo> waitReceiveList = getDeviceWaitReceiveList();
        if (waitReceiveList != null && waitReceiveList.size() > 0) {
            for (AL_DevicePojo item : waitReceiveList) {
                if (item == null) {
                    continue;
                }
                // The first waiting device with a blank template id ends the check with false;
                // failing that, a blank scene id does the same.
                if (LbStrUtil.isBlank(item.getReportTemplateId())) {
                    return false;
                }
                if (LbStrUtil.isBlank(item.getReportSceneId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断显示列表中未开始检验的设备是否都已选择
     */
    public boolean isShowDeviceChoose() {
        // An empty shown list counts as fully chosen.
        if (getDeviceShowList() == null) {
            return true;
        }
        if (getDeviceShowList().size() <= 0) {
            return true;
        }
        for (AL_DevicePojo item : getDeviceShowList()) {
            if (item == null || item.getDeviceId() == null) {
                continue;
            }
            // The first not-yet-started device that is not chosen makes the result false. Started
            // devices are ignored whatever their choose flag is.
            if (!item.hasStartCheck() && !item.isChoose()) {
                return item.isChoose();
            }
        }
        return true;
    }

    public void setApplyInfoPojo(AL_ApplyFormListBean applyInfoPojo) {
        // A null argument is ignored and the current bean is kept.
        if (applyInfoPojo != null) {
            this.applyInfoPojo = applyInfoPojo;
        }
    }

    /**
     * 设置显示列表的设备信息
     */
    public void setDeviceShowList(ArrayList<AL_DevicePojo> deviceShowList) {
        if (this.deviceShowList == null) {
            this.deviceShowList = new ArrayList<>();
        }
        // Passing the held list itself returns early. Otherwise clear() would empty that same list
        // before addAll, leaving it empty.
        if (this.deviceShowList == deviceShowList) {
            return;
        }
        // A null argument clears the list rather than storing null.
        this.deviceShowList.clear();
        if (deviceShowList != null) {
            this.deviceShowList.addAll(deviceShowList);
        }
    }

    /**
     * 设置设备总列表信息
     */
    public void setDeviceTotalList(ArrayList<AL_DevicePojo> deviceTotalList) {
        if (this.deviceTotalList == null) {
            this.deviceTotalList = new ArrayList<>();
        }
        // This is the same identity guard as in setDeviceShowList, for the total list.
        if (this.deviceTotalList == deviceTotalList) {
            return;
        }
        this.deviceTotalList.clear();
        if (deviceTotalList != null) {
            this.deviceTotalList.addAll(deviceTotalList);
        }
    }

}
