/*
 * Adapts the shared Bluetooth client for one device type: it stores the file sync way under a
 * fixed preference key, uses a fixed RFCOMM UUID, and reads version rules from BlueClientManager.
 * After a config arrives, refreshAfterGetConfig copies the device's recording state into HatSpUtil
 * and posts a refresh event when that state changes. reInitSyncWay can replace the stored sync way
 * based on the hardware version string.
 */
package com.project.bmp_z_comm.clientBlue.hat;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.HatSpUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.util.UUID;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

@SuppressLint("MissingPermission")
public class BlueClientHat extends BlueClientComm {
    public BlueClientHat(BluetoothDevice blueDevice) {
        super(blueDevice);
    }

    @Override
    public String getDeviceName() {
        return LbStrUtil.toValidStr(getMacName());
    }
    @Override
    public  int getSyncWay() {
        // If nothing has been saved under this key, this returns FILE_SYNC_WAY_WIFI_P2P;
        // saveSyncWay writes the same key.
        return AL_SpUtil.getInt("al_sp_file_sync_with_hat_way",
                SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P);

    }
    @Override
    public void saveSyncWay(int way) {
        AL_SpUtil.putInt("al_sp_file_sync_with_hat_way", way);
    }
    @Override
    public AL_VersionInfoPojo getVersionForcePojo() {
        return BlueClientManager.getInstance().getVersionForcePojoHat();
    }
    @Override
    protected UUID getRfCommUuid() {
        return UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    }

    @Override
    protected BlueStrConfig refreshAfterGetConfig() {
        // Until a valid config has been received, nothing is stored or posted and null is
        // returned.
        if (null == lastValidBlueConfig) {
            return null;
        }

        // The previously stored id is read before it is overwritten below, so the old and new
        // recording states can be compared.
        String checkId = HatSpUtil.getCurrentRecordCheckLogId();

        checkId = LbStrUtil.toValidStr(checkId);

        boolean recording = LbStrUtil.isNotBlank(checkId);

        String newCheckId = "";

        // The device counts as recording only when its recording flag is set and its check-log id
        // is positive; for example, recording with id 0 still gives an empty newCheckId.
        if (lastValidBlueConfig.getIsRecording() && null != lastValidBlueConfig.getCheckLogId() && lastValidBlueConfig.getCheckLogId() > 0L) {
            newCheckId = "" + lastValidBlueConfig.getCheckLogId();
        }

        boolean newRecording = LbStrUtil.isNotBlank(newCheckId);

        // 更新当前正在录音的ID
        if (newRecording) {
            HatSpUtil.saveCurrentRecordCheckLogId(newCheckId);
            HatSpUtil.saveCurrentRecordStartTime(LbStrUtil.toValidStr(lastValidBlueConfig.getStartTime()));
            HatSpUtil.saveCurrentRecordUuid(LbStrUtil.toValidStr(lastValidBlueConfig.getUuid()));
        } else {
            // When the device is not recording, all stored record info is cleared instead of being
            // left stale.
            HatSpUtil.clearHatRecordInfo();
        }

        // The event fires when recording starts, when it stops, or when the id changes, for
        // example from a stored "12" to a new "15". When both ids are empty, no event is posted.
        if (
                recording != newRecording
                        || !checkId.equals(newCheckId)
        ) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_HAT_CHECKTASK_REFRESH));
        }

        return lastValidBlueConfig;
    }


    public boolean isBlueHat() {
        return targetDevice != null && ClientUtil.isBlueHat(targetDevice);
    }
    public boolean isBlueZfy() {
        return targetDevice != null && ClientUtil.isBlueZfy(targetDevice);
    }

    /**
     * 根据版本号，刷新同步方式
     * @param hardwareVersion 版本号
     */
    public void reInitSyncWay(String hardwareVersion) {
        if (LbStrUtil.isBlank(hardwareVersion)) {
            return;
        }
        // 版本为1.0或1.1，且当前为默认同步方式时，修改同步方式
        boolean needChange = hardwareVersion.startsWith("1.1")
                || hardwareVersion.startsWith("1.0");

        // The stored way is switched only when it is still the Wi-Fi P2P default, so a way the
        // user chose explicitly is kept.
        boolean needWifi = getSyncWay() == SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P;

        if (needWifi && needChange) {
            saveSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT);
        }
    }
}
