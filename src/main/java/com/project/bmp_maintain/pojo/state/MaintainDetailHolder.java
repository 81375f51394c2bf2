/*
 * Working state for one maintenance plan's detail view. applyDetail fills the plan, client and
 * device from a detail response but leaves the video-device and upload lists as they are. The task
 * and list getters create empty values on demand, so reads never see a null task or list. Asking
 * for the chosen video device can change selection: when none is marked, the first one is marked.
 */
package com.project.bmp_maintain.pojo.state;

import com.project.bmp_maintain.network.pojo.MtTaskDetailBean;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.pojo.videoDevice.util.VideoDeviceUtil;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;

public class MaintainDetailHolder {
    private MtTaskListPojo task;
    private AL_ClientPojo client;
    private AL_DevicePojo device;
    private String tag = "";
    private ArrayList<VideoDevicePojoBase> videoDevices = new ArrayList<>();
    private ArrayList<LaVideoUploadPojo> uploadVideos = new ArrayList<>();

    public AL_ClientPojo getClient() {
        return client;
    }

    public AL_DevicePojo getDevice() {
        return device;
    }

    /**
     * Returns the last element of the upload list, or null when the list is empty; for example,
     * three entries give the one at index 2.
     */
    public LaVideoUploadPojo getLatestUpload() {
        if (this.getUploadVideos() == null) {
            return null;
        }
        if (this.getUploadVideos().isEmpty()) {
            return null;
        }
        return this.getUploadVideos().get(this.getUploadVideos().size() - 1);
    }

    public String getTag() {
        return tag;
    }

    public MtTaskListPojo getTask() {
        if (task == null) {
            task = new MtTaskListPojo();
        }
        return task;
    }

    public VideoDevicePojoBase getCurrentVideoDevice() {
        return getChosenVideoDevice();
    }

    /**
     * Scans in list order, skipping null entries, and returns the first one VideoDeviceUtil.isHat
     * accepts, else null; unlike getChosenVideoDevice it changes no selection.
     */
    public VideoDevicePojoBase getHatVideoDevice() {
        if (getVideoDevices().isEmpty()) {
            return null;
        }
        for (VideoDevicePojoBase videoDevicePojoBase : this.getVideoDevices()) {
            if (videoDevicePojoBase != null) {
                if (VideoDeviceUtil.isHat(videoDevicePojoBase)) {
                    return videoDevicePojoBase;
                }
            }
        }
        return null;
    }

    public ArrayList<VideoDevicePojoBase> getVideoDevices() {
        if (videoDevices == null) {
            videoDevices = new ArrayList<>();
        }
        return videoDevices;
    }

    /**
     * Joins company name and device code with an underscore, putting 未知 in place of any part
     * LbStrUtil.isNotBlank rejects; for example, name Block A with a rejected code gives Block
     * A_未知.
     */
    public String getDisplayName() {
        if (getTask() == null) {
            return "";
        }
        return String.format("%s_%s", LbStrUtil.isNotBlank(getTask().getPropertyCompanyName()) ? getTask().getPropertyCompanyName() : "未知", LbStrUtil.isNotBlank(getTask().getDeviceCode()) ? getTask().getDeviceCode() : "未知");
    }

    public ArrayList<LaVideoUploadPojo> getUploadVideos() {
        if (uploadVideos == null) {
            uploadVideos = new ArrayList<>();
        }
        return uploadVideos;
    }

    public void applyDetail(MtTaskDetailBean detail) {
        if (detail == null) {
            return;
        }
        // init writes into the existing task object, so references already taken from getTask()
        // see the new values.
        getTask().init(detail);
        setClient(detail.getCustomer());
        setDevice(detail.getDevice());
    }

    /**
     * Returns the first device marked chosen; if none is, it marks the device at index 0 chosen
     * and returns it, so later calls find that device in the loop. An empty list, or a null first
     * element when nothing is chosen, gives null.
     */
    public VideoDevicePojoBase getChosenVideoDevice() {
        if (getVideoDevices().isEmpty()) {
            return null;
        }
        for (VideoDevicePojoBase videoDevicePojoBase : this.getVideoDevices()) {
            if (videoDevicePojoBase.isChoose()) {
                return videoDevicePojoBase;
            }
        }
        // 无选中项时默认选中第一个
        if (getVideoDevices().get(0) == null) {
            return null;
        } else {
            getVideoDevices().get(0).setChoose(true);
            return getVideoDevices().get(0);
        }
    }

    public void setClient(AL_ClientPojo client) {
        this.client = client;
    }

    public void setDevice(AL_DevicePojo device) {
        this.device = device;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
