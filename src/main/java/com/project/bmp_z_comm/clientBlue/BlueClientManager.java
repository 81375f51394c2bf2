/*
 * Keeps the phone-side records of Bluetooth connections to one hat and to pit devices, while the
 * connected client objects themselves live in the shared LbBlueManager, keyed by MAC address. The
 * hat is tracked by a single address field, and each pit by a deviceName-to-MAC map. Each lookup
 * fetches the client from LbBlueManager by address and checks its type; a client of the wrong type
 * makes the lookup release that record and return null. The connect methods record the address,
 * then hand LbBlueManager a factory plus success and error callbacks. The success path checks
 * camera validity and version before passing the client on. restoreHatConnect reconnects the last
 * saved hat and refreshes its version info first.
 */
package com.project.bmp_z_comm.clientBlue;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import app.hat.device.HatDeviceUtil;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.util.ApkVersionUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.util.LaVersionUtil;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.blue.util.LbBlueManager;
import com.project.zz_baselibrary.blue.util.LbBlueUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description: 客户端(客户端泛指连接别的设备(别的设备为服务器))蓝牙管理器
 *
 */
@SuppressLint("MissingPermission")
public class BlueClientManager implements Serializable {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile BlueClientManager instance;


    /**
     * Cap used only by isPitCanAdd: adding is allowed while fewer than 2 pit records exist;
     * connectPitClient does not check it.
     */
    public static final int MAX_CLIENT_PIT = 2;

    //Pit deviceName--macAddress
    //pitMacAddressMap 需要考虑重连情况
    private Map<String,String> pitMacAddressMap = new HashMap<>();

    //Hat连接对象
    private volatile String hatMacAddress = "";

    //网页端版本信息(强制/建议)
    private AL_VersionInfoPojo vrForcePojoHat = null;
    /**
     * Both version fields are set through the bind methods and read by needUpdate; null means no
     * forced update is ever reported for that device kind.
     */
    private AL_VersionInfoPojo vrForcePojoPit = null;






    //--------------------------------------------方法---------------------------------------------

    /**
     * 单例构造
     */
    private BlueClientManager(){
        //Map
        if(pitMacAddressMap == null){
            pitMacAddressMap = new HashMap<>();
        }
        pitMacAddressMap.clear();
        hatMacAddress = "";
        vrForcePojoHat = null;
        vrForcePojoPit = null;

        // Resets the shared LbBlueManager together with the fields above when the singleton is
        // first created.
        LbBlueManager.getInstance().clear();

    }

    /**
     * 提示apk版本强制过低的错误
     *
     */
    private void errNeedUpdate(LbConsumer<BlueException> consumerFailure){
        // A null consumer means the update error is dropped and nothing else happens.
        if(consumerFailure == null){
            return;
        }
        consumerFailure.onAccept(new BlueException(
                BlueException.CODE_APP_UPDATE,
                "设备APP版本过低,需要升级"
        ));
    }



    /**
     * Double-checked locking: the unsynchronized read keeps later calls cheap, and the second
     * check inside the lock stops two threads from both constructing.
     */
    public static final BlueClientManager getInstance() {
        if (instance == null) {
            synchronized (BlueClientManager.class) {
                if (instance == null) {
                    instance = new BlueClientManager();
                }
            }
        }
        return instance;
    }









    /**
     * Returns an empty string, never null, for a blank or unknown name, so callers test with
     * isBlank.
     */
    private String getPitMacAddress(final String deviceName){
        if(LbStrUtil.isBlank(deviceName)){
            return "";
        }
        if(!pitMacAddressMap.containsKey(deviceName)){
            return "";
        }
        return pitMacAddressMap.get(deviceName);
    }


    /**
     * Answers false whenever either side lacks a version or HatDeviceUtil.isZ2 accepts the config.
     * For example, a device config with a blank version gives false whatever the web info holds.
     * Only when both versions are present does LaVersionUtil.isVersionOld decide.
     */
    private boolean needUpdate(AL_VersionInfoPojo versionInfoPojo,BlueStrConfig blueConfig){
        if(blueConfig == null || LbStrUtil.isBlank(blueConfig.getVersion())){
            return false;
        }

        if(HatDeviceUtil.isZ2(blueConfig)){
            return false;
        }

        if(versionInfoPojo == null || LbStrUtil.isBlank(versionInfoPojo.getVersion())){
            return false;
        }

        return LaVersionUtil.isVersionOld(blueConfig.getVersion(),versionInfoPojo.getVersion());
    }


    /**
     * 存储底版本信息--hat
     *
     */
    public void bindVersionForcePojoHat(AL_VersionInfoPojo versionForcePojo){
        this.vrForcePojoHat = versionForcePojo;
    }

    /**
     * 存储底版本信息--pit
     *
     */
    public void bindVersionForcePojoPit(AL_VersionInfoPojo versionForcePojo){
        this.vrForcePojoPit = versionForcePojo;
    }


    /**
     * 清除所有记录,包括pit和hat
     * 注意
     * 1.pit解除连接可以单独只断开某一个指定的或者所有的pit解除连接
     * 2.hat一般在断开后只有一个,若断开则全部都需要断开
     *
     */
    public void clearClient(){
        clearPitClient();

        //客户端相关
        releaseHatClient();
    }

    /**
     * 移除 所有的pit--移除所有的pit连接的信息
     * 解除所有的pit连接信息
     *
     */
    public void clearPitClient(){
        // The keys must be copied because releasePitClientByDeviceName removes entries from this
        // HashMap, and changing it while looping over its live keySet would throw
        // ConcurrentModificationException.
        if(pitMacAddressMap != null && !pitMacAddressMap.isEmpty()){
            //复制一份,释放时会从map中移除
            List<String> keySet = new ArrayList<>(pitMacAddressMap.keySet());
            for (String key: keySet){
                releasePitClientByDeviceName(key);
            }
        }
    }

    /**
     * 清除所有的网页版本信息
     *
     */
    public void clearVersionForceInfo(){
        bindVersionForcePojoHat(null);
        bindVersionForcePojoPit(null);
    }


    /**
     * 连接指定 hat 客户端
     * 成功则得到客户端
     * 失败则不可连接
     *
     */
    public void connectHatClient(final BluetoothDevice device,LbConsumer<BlueClientHat> consumerSuccess,LbConsumer<BlueException> consumerFailure){
        // A null device still triggers an all-null connect call on LbBlueManager, then returns
        // without calling either consumer.
        if(device == null){
            LbBlueManager.getInstance().connect(null,
                    null,
                    null,
                    null);
            return;
        }

        //地址变化时记录最近连接的hat

        if(!LbStrUtil.toValidStr(device.getAddress()).equals(hatMacAddress)){
            // The new address is stored before connecting because the success callback finds the
            // client through getHatClient, which looks it up by this field. It is also saved
            // through ClientUtil for restoreHatConnect.
            hatMacAddress = device.getAddress();
            ClientUtil.putLastConnectHatMacAddress(hatMacAddress);
            ClientUtil.putLastConnectHatMacName(LbStrUtil.toValidStr(device.getName()));
        }
        // The factory wraps LbBlueManager's device in a BlueClientHat. The success callback
        // re-fetches it through getHatClient, and the error callback wraps the exception.
        LbBlueManager.getInstance().connect(device,
                clientDevice -> new BlueClientHat(clientDevice),
                baseHandle -> {
                    // Checks run in this order: a missing client or null lastValidBlueConfig gives
                    // CODE_NOT_CONNECT, an invalid camera gives CODE_CAMERA_ERROR, and needUpdate
                    // gives CODE_APP_UPDATE; only if all pass is consumerSuccess called. At most
                    // one consumer runs per outcome.
                    BlueClientHat client = getHatClient();
                    if(client != null){
                        BlueStrConfig blueConfig = client.lastValidBlueConfig;
                        if(blueConfig != null){
                            //有版本号的
                            if(!blueConfig.isCameraVaild()){
                                //相机异常
                                if(consumerFailure != null){
                                    consumerFailure.onAccept(new BlueException(
                                            BlueException.CODE_CAMERA_ERROR,
                                            "相机功能异常,将无法录制视频"
                                    ));
                                }
                                return;
                            }
                            //需要升级
                            if(needUpdate(getVersionForcePojoHat(),client.lastValidBlueConfig)){
                                errNeedUpdate(consumerFailure);
                                return;
                            }

                            //成功
                            if(consumerSuccess != null){
                                consumerSuccess.onAccept(client);
                            }
                            return;
                        }
                    }
                    //没连上的
                    if(consumerFailure != null){
                        consumerFailure.onAccept(new BlueException(
                                BlueException.CODE_NOT_CONNECT,
                                "连接失败"
                        ));
                    }
                },
                ex -> {
                    //没连上的
                    if(consumerFailure != null){
                        consumerFailure.onAccept(new BlueException(ex));
                    }
                });
    }

    /**
     * 连接指定 pit 客户端
     * 成功一定能得到客户端
     *
     */
    public void connectPitClient(final BluetoothDevice device, final String deviceName,LbConsumer<BlueClientPit> consumerSuccess,LbConsumer<BlueException> consumerFailure){
        // A null device or blank name gets the same all-null connect call and no consumer
        // callback.
        if(device == null || LbStrUtil.isBlank(deviceName)){
            LbBlueManager.getInstance().connect(null,
                    null,
                    null,
                    null);
            return;
        }

        //地址变化时更新记录
        final String macAddress = getPitMacAddress(deviceName);
        if(!LbStrUtil.toValidStr(device.getAddress()).equals(macAddress)){
            // The map is keyed by name, so a pit reconnecting under a new address overwrites its
            // entry rather than adding one, and the map size stays the same.
            pitMacAddressMap.put(deviceName, device.getAddress());
        }
        LbBlueManager.getInstance().connect(device,
                clientDevice -> new BlueClientPit(device,deviceName),
                baseHandle -> {
                    // The lookup goes from name to MAC through pitMacAddressMap, then to
                    // LbBlueManager. It depends on the put above having run before connect.
                    BlueClientPit client = getPitClientByDeviceName(deviceName);
                    if(client != null){
                        BlueStrConfig blueConfig = client.lastValidBlueConfig;
                        if(blueConfig != null){
                            //有版本号的
                            if(!blueConfig.isCameraVaild()){
                                //相机异常
                                if(consumerFailure != null){
                                    consumerFailure.onAccept(new BlueException(
                                            BlueException.CODE_CAMERA_ERROR,
                                            "相机功能异常,将无法录制视频"
                                    ));
                                }
                                return;
                            }
                            //需要升级
                            if(needUpdate(getVersionForcePojoPit(),client.lastValidBlueConfig)){
                                errNeedUpdate(consumerFailure);
                                return;
                            }

                            //成功
                            if(consumerSuccess != null){
                                consumerSuccess.onAccept(client);
                            }
                            return;
                        }
                    }
                    //没连上的
                    if(consumerFailure != null){
                        consumerFailure.onAccept(new BlueException(
                                BlueException.CODE_NOT_CONNECT,
                                "连接失败"
                        ));
                    }
                },
                ex -> {
                    //没连上的
                    if(consumerFailure != null){
                        consumerFailure.onAccept(new BlueException(ex));
                    }
                });
    }



    /**
     * 根据macAddress得到client
     * 不存在则得到null
     *
     */
    public BlueClientComm getClientByMacAddress(String macAddress){
        // The hat address is checked first; any other non-blank address falls through to the pit
        // lookup, which returns null when there is no client or it has the wrong type.
        if(LbStrUtil.isBlank(macAddress)){
            return null;
        }
        if(macAddress.equals(hatMacAddress)){
            return getHatClient();
        }
        return getPitClientByMacAddress(macAddress);
    }


    /**
     * 得到hat客户端
     * 不存在则得到null
     *
     */
    public BlueClientHat getHatClient(){
        if(LbStrUtil.isBlank(hatMacAddress)){
            return null;
        }
        // Lookups have side effects: a non-hat client stored under the hat address releases the
        // hat. That drops it from LbBlueManager and clears the saved last-hat info.
        LbBlueClientBase client = LbBlueManager.getInstance().getClient(hatMacAddress);
        if(client == null){
            return null;
        }

        if(client instanceof BlueClientHat){
            return (BlueClientHat)client;
        }
        else{
            //释放资源
            releaseHatClient();
            return null;
        }
    }

    /**
     * 得到Hat的macAddress
     * 不存在则得到空字符
     *
     */
    public String getHatMacAddress(){
        return LbStrUtil.toValidStr(hatMacAddress);
    }


    /**
     * 根据deviceName得到client
     * 不存在则得到null
     *
     */
    public BlueClientPit getPitClientByDeviceName(String deviceName){
        // A blank or unknown name returns null without querying LbBlueManager.
        String macAddress = getPitMacAddress(deviceName);
        if(LbStrUtil.isBlank(macAddress)){
            return null;
        }
        LbBlueClientBase client = LbBlueManager.getInstance().getClient(macAddress);
        if(client == null){
            return null;
        }
        if(client instanceof BlueClientPit){
            return (BlueClientPit)client;
        }else{
            //释放资源
            releasePitClientByMacAddress(macAddress);
            return null;
        }
    }


    /**
     * 根据macAddress得到client
     * 不存在则得到null
     *
     */
    public BlueClientPit getPitClientByMacAddress(String macAddress){
        if(LbStrUtil.isBlank(macAddress)){
            return null;
        }
        // Unlike the name lookup, this queries LbBlueManager for any address, including ones not
        // recorded in pitMacAddressMap.
        LbBlueClientBase client = LbBlueManager.getInstance().getClient(macAddress);
        if(client == null){
            return null;
        }

        if(client instanceof BlueClientPit){
            return (BlueClientPit)client;
        }else{
            //释放资源
            releasePitClientByMacAddress(macAddress);
            return null;
        }
    }


    /**
     * 得到所有的pit客户端
     * 没有则得到[]
     *
     */
    public List<BlueClientPit> getPitClientList(){
        List<BlueClientPit> result = new ArrayList<>();
        if(pitMacAddressMap == null){
            return result;
        }
        if(pitMacAddressMap.isEmpty()){
            return result;
        }
        // The values are copied because releasePitClientByMacAddress can remove map entries during
        // the loop.
        Collection<String> values = new ArrayList<>(pitMacAddressMap.values());

        for (String value: values){
            // An address with no client is skipped but stays in the map, while one holding a
            // non-pit client is released.
            LbBlueClientBase client = LbBlueManager.getInstance().getClient(value);
            if(client == null){
                continue;
            }
            if(client instanceof BlueClientPit){
                result.add((BlueClientPit)client);
                continue;
            }
            //释放资源
            releasePitClientByMacAddress(value);
        }
        return result;
    }

    public AL_VersionInfoPojo getVersionForcePojoHat() {
        return vrForcePojoHat;
    }

    public AL_VersionInfoPojo getVersionForcePojoPit() {
        return vrForcePojoPit;
    }




    /**
     * 查询在server模式中是否是录制中状态
     * 录制返回true;
     * 没有client则是false
     */
    public boolean hasClientRecordIng(String macAddress){
        // The address only gates on blank. After that, the hat and every recorded pit are checked,
        // not just the client at this address.
        if(LbStrUtil.isBlank(macAddress)){
            return false;
        }

        if(getHatClient() != null && ClientUtil.isRecording(getHatClient())){
            return true;
        }

        // The values are copied because getPitClientByMacAddress may release entries, changing the
        // map, while the loop runs.
        Collection<String> values = new ArrayList<>(pitMacAddressMap.values());

        for (String value: values){
            BlueClientPit clientPit = getPitClientByMacAddress(value);
            if(clientPit == null){
                continue;
            }
            if(ClientUtil.isRecording(clientPit)){
                return true;
            }
        }
        return false;
    }

    /**
     * 查询是否能添加pit
     * 能则是true,否则是false
     */
    public boolean isPitCanAdd(String macAddress){
        // A blank address means first pairing and is allowed only under the cap. A known address
        // is allowed even at the cap. For example, with pits A and B recorded, passing B's MAC
        // returns true and a new MAC C returns false; with one pit recorded, any address returns
        // true.
        if(LbStrUtil.isBlank(macAddress)){
            //首次配对
            return pitMacAddressMap.size() < MAX_CLIENT_PIT? true : false;
        }
        //重连
        //属于直接添加的
        if(pitMacAddressMap.size() < MAX_CLIENT_PIT){
            return true;
        }
        //在已存地址集合中的则匹配相应情况
        Collection<String> values = pitMacAddressMap.values();

        for (String value: values){
            if(LbStrUtil.toValidStr(value).equals(macAddress)){
                return true;
            }
        }
        return false;
    }




    /**
     * 释放 hat连接-解除连接
     * 解除hat连接信息(若存在则删除)
     *
     */
    public void releaseHatClient() {
        // With a blank address this does nothing, so repeated calls are harmless. Otherwise the
        // client leaves LbBlueManager and the saved last-hat info is cleared, so a later
        // restoreHatConnect fails at its first check.
        if(LbStrUtil.isBlank(hatMacAddress)){
            return;
        }
        LbBlueManager.getInstance().remove(hatMacAddress);
        hatMacAddress = "";

        //清除最近连接的hat信息
        ClientUtil.clearLastConnectHatMacAddress();
        ClientUtil.clearLastConnectHatMacName();

    }


    /**
     * 释放 pit连接-解除连接并移除记录
     * 解除指定deviceName的pit连接信息
     *
     */
    public void releasePitClientByDeviceName(final String deviceName) {
        if(LbStrUtil.isBlank(deviceName)){
            return;
        }
        if(!pitMacAddressMap.containsKey(deviceName)){
            return;
        }
        // remove returns the MAC that was stored, and that value is the key into LbBlueManager.
        String macAddress = pitMacAddressMap.remove(deviceName);
        LbBlueManager.getInstance().remove(macAddress);
    }

    /**
     * 释放 pit连接-解除连接并移除记录
     * 解除指定macAddress的pit连接信息
     *
     */
    public void releasePitClientByMacAddress(final String macAddress) {
        if(LbStrUtil.isBlank(macAddress)){
            return;
        }
        // An unrecorded address returns before LbBlueManager is touched.
        if(!pitMacAddressMap.containsValue(macAddress)){
            return;
        }
        // The map is changed through map.remove rather than iterator.remove, so the break straight
        // afterwards is required. Advancing the iterator after that would throw
        // ConcurrentModificationException. Only the first key with this address is removed.
        Set<String> keySet = pitMacAddressMap.keySet();
        Iterator<String> iterator = keySet.iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            if(LbStrUtil.isBlank(key)){
                continue;
            }
            String value = pitMacAddressMap.get(key);
            if(LbStrUtil.isBlank(value)){
                continue;
            }
            if(LbStrUtil.toValidStr(value).equals(macAddress)){
                //移除
                pitMacAddressMap.remove(key);
                break;
            }
        }
        // The client is removed from LbBlueManager only after the matching map entry is gone.
        LbBlueManager.getInstance().remove(macAddress);
    }




    /**
     * 重新连接hat(由于只主动重连一个)
     *
     */
    public void restoreHatConnect(final LbConsumer<BlueClientHat> consumerSuccess, final LbConsumer<BlueException> consumerFailure){
        // The preconditions are checked in order: a saved last-hat MAC, Bluetooth permission, an
        // enabled adapter, a bonded device, ClientUtil.canAutoConnect, and location turned on. The
        // first failure reports its message synchronously and returns.
        if(LbStrUtil.isBlank(ClientUtil.getLastConnectHatMacAddress())){
            //为空属于异常
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("最近连接设备为空"));
            }
            return;
        }
        if(!LbPmUtil.checkPm(LbPmUtil.PM_BLUETOOTH)){
            //蓝牙权限未授予
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("蓝牙权限未授予"));
            }
            return;
        }
        //判断蓝牙是否可用
        if(!LbBlueUtil.isBlueEnabled()){
            //蓝牙不可用
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("蓝牙不可用"));
            }
            return;
        }
        //从已配对中获取
        BluetoothDevice device = LbBlueUtil.getBoundedDevice(ClientUtil.getLastConnectHatMacAddress());
        if(device == null){
            //设备异常
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("蓝牙设备尚未配对"));
            }
            return;
        }
        if(!ClientUtil.canAutoConnect(device)){
            //设备异常
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("自动连接相关校验未通过"));
            }
            return;
        }

        // 定位是否开启
        if(!ClientUtil.isLocOpen()){
            if(consumerFailure != null){
                consumerFailure.onAccept(new BlueException("定位未开启"));
            }
            return;
        }

        // The connect call runs on a fresh RxJava newThread worker instead of the caller's thread.
        Schedulers.newThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // consumerFailure is passed straight through, so connectHatClient's camera, update
                // and not-connected errors reach the caller unchanged. Success goes through one
                // more version step.
                connectHatClient(device, new LbConsumer<BlueClientHat>() {
                    @Override
                    public void onAccept(BlueClientHat clientHat) {
                        // The success path of connectHatClient already needs a non-null client and
                        // config; this repeats the guard before the config's version is read.
                        if(clientHat == null || clientHat.lastValidBlueConfig == null){
                            //设备异常
                            if(consumerFailure != null){
                                consumerFailure.onAccept(new BlueException("连接失败"));
                            }
                            return;
                        }

                        //Hat版本强制更新信息获取
                        ApkVersionUtil.getNewestVersionInfoHat(AL_UserUtil.getInstance().getTenantId(),
                                AL_UserUtil.getInstance().getAccount(),
                                LbStrUtil.toValidStr(clientHat.lastValidBlueConfig.getVersion()),
                                true,
                                new LbConsumer<AL_VersionInfoPojo>() {
                                    @Override
                                    public void onAccept(AL_VersionInfoPojo versionInfoPojo) {
                                        // The freshly fetched info replaces the stored hat info
                                        // before needUpdate runs. connectHatClient had checked
                                        // only against the older stored value. If an update is
                                        // needed, the connection is kept and only the error is
                                        // reported.
                                        bindVersionForcePojoHat(versionInfoPojo);
                                        //需要升级
                                        if(needUpdate(getVersionForcePojoHat(),clientHat.lastValidBlueConfig)){
                                            errNeedUpdate(consumerFailure);
                                            return;
                                        }

                                        if(consumerSuccess != null){
                                            consumerSuccess.onAccept(clientHat);
                                        }
                                    }
                                },
                                error -> {
                                    // A failed version fetch releases the hat, which also erases
                                    // the saved last-hat address, before reporting the failure.
                                    releaseHatClient();
                                    if(consumerFailure != null){
                                        consumerFailure.onAccept(new BlueException("获取版本信息失败"));
                                    }
                                });
                    }
                },
                consumerFailure);
            }
        });
    }

}
