/*
 * Drives a Bluetooth-connected device by sending ExecDTO commands through setExeCMD and reading
 * replies with the base class's readObject. Commands that expect an answer read it right after
 * sending. If parsing yields null, they read again up to three more times with 300 ms pauses,
 * without resending. getConfig is the central query: the heartbeat uses it, and
 * clearVideoDeleteCache uses it to learn the device version. It stores lastValidBlueConfig before
 * handing off to the subclass's refreshAfterGetConfig. clearVideoDeleteCache replays pending local
 * upload-status and deletion records for this device's MAC address, then prunes the local delete
 * cache.
 */
package com.project.bmp_z_comm.clientBlue.comm;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import app.hat.wifi.WifiApManager;

import cloud.syrovan.iot.hat.blue.dto.BlueConfig;
import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.DirInfo;
import cloud.syrovan.iot.hat.blue.dto.ExecConstants;
import cloud.syrovan.iot.hat.blue.dto.ExecDTO;
import cloud.syrovan.iot.hat.blue.dto.VideoInfo;
import cloud.syrovan.iot.hat.blue.dto.WifiIpDTO;
import cloud.syrovan.iot.hat.config.VideoOnConfig;
import cloud.syrovan.iot.hat.pojo.CmdDeleteByTaskFileRangePojo;
import cloud.syrovan.iot.hat.pojo.CmdUploadByTaskListPojo;
import cloud.syrovan.iot.hat.pojo.CmdUploadByTaskPojo;
import cloud.syrovan.iot.hat.pojo.comm.CmdUploadPojo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaVideoDeletePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordUpdatePojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoDeleteUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUpdateUtil;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.video.VideoRecordFileInfo;
import com.project.zz_applibrary.pojo.video.VideoStartTimeInfo;
import com.project.zz_applibrary.pojo.video.VideoUuidInfo;
import com.project.zz_applibrary.util.LaJsonUtil;
import com.project.zz_applibrary.util.LaVersionUtil;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.blue.exception.LBBlueInterruptException;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbDelayUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import lib.log.core.AppRoot;

import io.reactivex.Observable;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙客户端-通信类
 */
public abstract class BlueClientComm extends LbBlueClientBase {

    /**
     * Supplied by subclasses; the three upload commands put it into their JSON payload next to the
     * MAC address.
     */
    public abstract String getDeviceName();

    //region 同步方式

    public abstract int getSyncWay();

    public abstract void saveSyncWay(int syncWay);

    //endregion

    //region 构造方法

    public BlueClientComm(BluetoothDevice bluetoothDevice) {
        // The device is handed to LbBlueClientBase, which owns the connection that writeObject and
        // readObject use.
        super(bluetoothDevice);
    }

    //endregion

    //region 自定义字段

    /**
     * 最后一次有效的配置信息
     */
    public BlueStrConfig lastValidBlueConfig = null;

    //endregion

    //region 心跳请求

    @Override
    protected Observable<Boolean> getHeartCheckRequest() {
        // Emits true when getConfig returns a non-null result. Because getConfig throws on read,
        // parse or tenant failures, those reach the subscriber as an error rather than false.
        // False appears only when refreshAfterGetConfig returns null.
        return Observable.just(true).map(item -> getConfig() != null);
    }

    //endregion

    //region 版本号（文件）

    public abstract AL_VersionInfoPojo getVersionForcePojo();

    //endregion

    //region 帮助方法（客户端->服务器）

    protected void setExeCMD(ExecDTO exeCMD) throws Exception {
        // Every outgoing command passes through here, so a null command fails before anything is
        // written.
        if (exeCMD == null) {
            throw new Exception("指令对象为空");
        }
        // A config request always carries the phone's current local time as text in the pattern
        // yyyy-MM-dd HH:mm:ss, replacing any data already set on the command.
        if (exeCMD.getCmd() == ExecConstants.GET_CONFIG) {
            exeCMD.setData(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        writeObject(exeCMD);
    }

    /**
     * Called last in getConfig, after lastValidBlueConfig is assigned, so implementations can
     * build on that field; whatever it returns becomes getConfig's result.
     */
    protected abstract BlueStrConfig refreshAfterGetConfig();

    //endregion

    //region 帮助方法（服务器->客户端）

    private BlueStrConfig readBlueConfig() throws Exception {
        // Starts as null so that a missing or unrecognised reply makes the caller retry rather
        // than fail at once.
        BlueStrConfig blueConfig = null;
        // The reply type is not known in advance, so it is read as a plain Object and sorted by
        // its runtime class below.
        Object blueConfigRead = readObject(Object.class);
        if (blueConfigRead != null) {
            // Exact class comparisons are used, so subclasses of these types match none of the
            // branches and give null. A BlueConfig is wrapped in a BlueStrConfig, and a String is
            // parsed as JSON.
            if (blueConfigRead.getClass() == BlueStrConfig.class) {
                blueConfig = (BlueStrConfig) blueConfigRead;
            } else if (blueConfigRead.getClass() == BlueConfig.class) {
                blueConfig = new BlueStrConfig((BlueConfig) blueConfigRead);
            } else if (blueConfigRead.getClass() == String.class) {
                blueConfig = LaJsonUtil.initJsonObjValues(blueConfigRead, BlueStrConfig.class);
            }
        }
        return blueConfig;
    }

    private List<DirInfo> readBaseDirList() throws Exception {
        // The directory list arrives as a JSON string; a null parse result makes getBaseDirList
        // read again.
        String dirList = readObject(String.class);
        return LaJsonUtil.initJsonArrayValues(dirList, new TypeToken<List<DirInfo>>() {
        });
    }

    private List<VideoRecordFileInfo> readVideoRecordInfoListHasFileUnUpload() throws Exception {
        // Same JSON-string handling as readBaseDirList, but the items are video record file
        // entries; each of the three list queries relies on it.
        String dirList = readObject(String.class);
        return LaJsonUtil.initJsonArrayValues(dirList, new TypeToken<List<VideoRecordFileInfo>>() {
        });
    }

    //endregion

    //region 配置（基础）

    /**
     * 获取蓝牙配置信息
     */
    public BlueStrConfig getConfig() throws Exception {
        // Stays null unless one of the reads gives a recognised reply.
        BlueStrConfig blueConfig = null;
        try {
            // The command is sent once; the retry loop below only reads again and does not resend
            // the request.
            setExeCMD(ExecConstants.to(ExecConstants.GET_CONFIG));
            blueConfig = readBlueConfig();
            int count = 0;
            // Up to four reads in all: the first, then three retries, each followed by a 300 ms
            // sleep, even when that retry succeeded. For example, if only the second read
            // succeeds, the loop exits after one sleep.
            while (blueConfig == null && count < 3) {
                blueConfig = readBlueConfig();
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
        } catch (Exception err) {
            throw err;
        }
        // A config that stays null after all reads becomes an exception, so callers never get null
        // from this point on.
        if (blueConfig == null) {
            throw new Exception("内容解析失败,获取到的配置对象为空");
        }
        // Only BlueClientPit instances are checked. A blank bound tenant gives
        // CODE_NULL_USER_INFO, and one that AL_TenantUtil.isMatch rejects against the logged-in
        // tenant gives CODE_DIFF_USER_INFO.
        if (this instanceof BlueClientPit) { //仅摄像头设备校验绑定用户
            if (LbStrUtil.isBlank(blueConfig.getBindTenantId())) {
                throw new LBBlueInterruptException(LBBlueInterruptException.CODE_NULL_USER_INFO, "摄像头设备绑定的用户信息为空");
            } else if (!AL_TenantUtil.isMatch(blueConfig.getBindTenantId(), AL_UserUtil.getInstance().getTenantId())) {
                throw new LBBlueInterruptException(LBBlueInterruptException.CODE_DIFF_USER_INFO, "摄像头设备绑定的用户信息与当前用户冲突");
            }
        }
        // Assigned only after the tenant check passes, so a rejected config never replaces the
        // last valid one.
        lastValidBlueConfig = blueConfig;
        return refreshAfterGetConfig();
    }

    /**
     * 清除本地设备视频记录缓存
     */
    @Override
    public void clearVideoDeleteCache() {
        // Pending work comes from three places: the local delete cache of check log ids, and the
        // update and delete tables filtered by this device's MAC address.
        AppRoot.logInfo("Blue：BlueClient：清除设备视频缓存,准备...");
        AppRoot.logInfo(String.format("Blue：BlueClient：清除设备视频缓存,TaskId集合【前】:%s...", ClientUtil.getLocalDeleteCacheStr()));
        try {
            Set<String> deleteCheckLogIdSet = ClientUtil.getLocalDeleteCacheSet();
            List<LaVideoRecordUpdatePojo> laVideoRecordUpdatePojoList = LaVideoRecordUpdateUtil.getInstance().getVideoRecordUpdateListByMacAddress(getMacAddress());
            List<LaVideoDeletePojo> laVideoDeletePojoList = LaVideoDeleteUtil.getInstance().getVideoDeleteListByMacAddress(getMacAddress());
            // With nothing pending the method returns before any Bluetooth traffic, including the
            // config request.
            if (deleteCheckLogIdSet.isEmpty() && laVideoRecordUpdatePojoList.isEmpty() && laVideoDeletePojoList.isEmpty()) {
                return;
            }
            // The config is needed for its version. Any failure in getConfig, such as a tenant
            // mismatch, falls to the catch at the end and skips all the work below.
            BlueConfig blueConfig = getConfig();
            if (blueConfig == null) {
                return;
            }
            // The status update step runs when the cache set or the update table has entries.
            boolean executingUpdateVideoRecord = (!deleteCheckLogIdSet.isEmpty() || !laVideoRecordUpdatePojoList.isEmpty());
            // Devices older than 3.1.0 skip the update step completely. Their update records are
            // neither sent nor deleted, so they stay in the table for a later call.
            if (LaVersionUtil.isVersionOld(blueConfig.getVersion(), "3.1.0")) { //旧版本设备不执行此步骤
                executingUpdateVideoRecord = false;
            }
            if (executingUpdateVideoRecord) { //存在“更新视频记录上传状态”需求
                // A copy is used so that the cache set is not altered here. Ids handled through a
                // table record are removed below, so only ids without a record get a plain task
                // update afterwards.
                Set<String> remainCheckLogIdSet = new HashSet<>();
                remainCheckLogIdSet.addAll(deleteCheckLogIdSet);
                for (LaVideoRecordUpdatePojo videoRecordUpdatePojo : laVideoRecordUpdatePojoList) {
                    // Records with no check log id are skipped and remain in the table.
                    if (videoRecordUpdatePojo == null || LbStrUtil.isBlank(videoRecordUpdatePojo.getCheckLogId())) {
                        continue;
                    }
                    // Start times take precedence over UUIDs, and a record with neither updates
                    // the whole task. A record holding both start times and UUIDs is sent by start
                    // times only. The stored text is split into a list by LbStrUtil.splitToList.
                    if (LbStrUtil.isNotBlank(videoRecordUpdatePojo.getRecordStartTimes())) {
                        updateUploadStatusByStartTime(new VideoStartTimeInfo(videoRecordUpdatePojo.getCheckLogId(), LbStrUtil.splitToList(videoRecordUpdatePojo.getRecordStartTimes())));
                    } else if (LbStrUtil.isNotBlank(videoRecordUpdatePojo.getRecordUuids())) {
                        updateUploadStatusByRecordUuid(new VideoUuidInfo(videoRecordUpdatePojo.getCheckLogId(), LbStrUtil.splitToList(videoRecordUpdatePojo.getRecordUuids())));
                    } else {
                        updateUploadStatusByTask(videoRecordUpdatePojo.getCheckLogId());
                    }
                    // Ids already covered by a table record are removed so the loop below does not
                    // send them a second update.
                    if (remainCheckLogIdSet.contains(videoRecordUpdatePojo.getCheckLogId())) {
                        remainCheckLogIdSet.remove(videoRecordUpdatePojo.getCheckLogId());
                    }
                    //直接删除本地数据库，此处不关注执行结果
                    LaVideoRecordUpdateUtil.getInstance().deleteVideoRecordUpdatePojo(videoRecordUpdatePojo.getCheckLogId(), videoRecordUpdatePojo.getBlueMacAddress());
                }
                // Cache ids with no update record for this device get a task-wide status update.
                for (String remainCheckLogId : remainCheckLogIdSet) {
                    if (LbStrUtil.isBlank(remainCheckLogId)) {
                        continue;
                    }
                    updateUploadStatusByTask(remainCheckLogId);
                }
            }
            // Unlike the update step, deletion runs on every device version; only the way files
            // are chosen depends on the version.
            boolean executingDeleteVideoFile = (!laVideoDeletePojoList.isEmpty() || !deleteCheckLogIdSet.isEmpty());
            if (executingDeleteVideoFile) { //存在“删除视频文件”需求
                // A fresh copy of the cache set, for the same reason as in the update step: to
                // find cache ids with no delete record.
                Set<String> remainCheckLogIdSet = new HashSet<>();
                remainCheckLogIdSet.addAll(deleteCheckLogIdSet);
                for (LaVideoDeletePojo videoDeletePojo : laVideoDeletePojoList) {
                    if (videoDeletePojo == null || LbStrUtil.isBlank(videoDeletePojo.getCheckLogId())) {
                        continue;
                    }
                    // Range deletion needs both file names and a device of version 3.1.0 or newer;
                    // in every other case the whole check log id is deleted.
                    boolean executingDeleteByFileRange = (LbStrUtil.isNotBlank(videoDeletePojo.getStartFileName()) && LbStrUtil.isNotBlank(videoDeletePojo.getEndFileName()));
                    if (LaVersionUtil.isVersionOld(blueConfig.getVersion(), "3.1.0")) {
                        //旧版本设备不按文件范围删除
                        executingDeleteByFileRange = false;
                    }
                    if (executingDeleteByFileRange) {
                        deleteFileByFileRange(videoDeletePojo.getCheckLogId(), videoDeletePojo.getStartFileName(), videoDeletePojo.getEndFileName());
                    } else {
                        deleteFileByCheckLogId(videoDeletePojo.getCheckLogId());
                    }
                    // Ids that had a delete record are dropped here so the loop below does not
                    // delete them a second time.
                    if (remainCheckLogIdSet.contains(videoDeletePojo.getCheckLogId())) {
                        remainCheckLogIdSet.remove(videoDeletePojo.getCheckLogId());
                    }
                    //直接删除本地数据库，此处不关注执行结果
                    LaVideoDeleteUtil.getInstance().deleteVideoDeletePojo(videoDeletePojo.getCheckLogId(), videoDeletePojo.getBlueMacAddress());
                }
                // Cache ids without a delete record for this device are deleted as a whole task.
                for (String remainCheckLogId : remainCheckLogIdSet) {
                    if (LbStrUtil.isBlank(remainCheckLogId)) {
                        continue;
                    }
                    deleteFileByCheckLogId(remainCheckLogId);
                }
            }
            // A cache id is dropped only when lookups by that id find neither an update record nor
            // a delete record. For example, an id whose update record was kept for an old device
            // stays cached.
            for (String deleteCheckLogId : deleteCheckLogIdSet) {
                if (LbStrUtil.isBlank(deleteCheckLogId)) {
                    continue;
                }
                List<LaVideoRecordUpdatePojo> tempLaVideoRecordUpdatePojoList = LaVideoRecordUpdateUtil.getInstance().getVideoRecordUpdateListByCheckLogId(deleteCheckLogId);
                if (tempLaVideoRecordUpdatePojoList.isEmpty() && LaVideoDeleteUtil.getInstance().getVideoDeleteListByCheckLogId(deleteCheckLogId).isEmpty()) {
                    // Removal happens only here, after both steps, so an id still listed in either
                    // table keeps its cache entry.
                    ClientUtil.removeTaskFromLocalDeleteCache(deleteCheckLogId);
                }
            }
            // Reached only if every device call above succeeded. A failure part-way leaves the
            // records not yet handled in the tables and their ids in the cache.
            AppRoot.logInfo("Blue：BlueClient：清除设备视频缓存,成功...");
            AppRoot.logInfo(String.format("Blue：BlueClient：清除设备视频缓存,TaskId集合【后】:%s...", ClientUtil.getLocalDeleteCacheStr()));
        } catch (Exception err) {
            // Exceptions are logged and swallowed, so callers cannot tell whether the cleanup
            // finished.
            AppRoot.logError("Blue：BlueClient：清除设备视频缓存,异常...", err);
        }
    }

    /**
     * 清理空间
     */
    public void clearSpace() throws Exception {
        // Sends the command only. Any reply the device might send is not read here, so use
        // clearSpaceGetConfig when the config should follow.
        setExeCMD(ExecConstants.to(ExecConstants.CLEAR_SPACE));
    }

    /**
     * 清理空间并读取配置
     */
    public BlueStrConfig clearSpaceGetConfig() throws Exception {
        // Sends the same command as clearSpace but reads a config after it.
        setExeCMD(ExecConstants.to(ExecConstants.CLEAR_SPACE));
        // A single read with no retries, no tenant check and no update of lastValidBlueConfig; the
        // result may be null.
        return readBlueConfig();
    }

    //endregion

    //region 配置（官方）

    /**
     * 设置录制音效
     */
    public void recordVoiceControl(boolean state) throws Exception {
        // The boolean only chooses between the on and off command codes; no data is attached and
        // no reply is read. The other on/off setters below work the same way.
        setExeCMD(ExecConstants.to(state ? ExecConstants.RECORD_VOICE_ON : ExecConstants.RECORD_VOICE_OFF));
    }

    /**
     * 设置提示音效
     */
    public void voiceTipsControl(boolean state) throws Exception {
        setExeCMD(ExecConstants.to(state ? ExecConstants.VOICE_TIPS_ON : ExecConstants.VOICE_TIPS_OFF));
    }

    /**
     * 设置DAC音量(调节音量)
     */
    public void voiceLevelSet(String level) throws Exception {
        // A blank level is rejected; any other text, numeric or not, is sent unchanged as the
        // command data.
        if (LbStrUtil.isBlank(level)) {
            throw new Exception("调整音量为空");
        }
        ExecDTO exeCMD = ExecConstants.to(ExecConstants.VOICE_SET);
        exeCMD.setData(level);
        setExeCMD(exeCMD);
    }

    /**
     * 设置激光控制
     */
    public void laserControl(boolean state) throws Exception {
        setExeCMD(ExecConstants.to(state ? ExecConstants.JIGUANG_ON : ExecConstants.JIGUANG_OFF));
    }

    /**
     * 设置LED1
     */
    public void ledControl(boolean state) throws Exception {
        setExeCMD(ExecConstants.to(state ? ExecConstants.LED_ON : ExecConstants.LED_OFF));
    }

    /**
     * 设置LED级别（主体灯光-调整）
     */
    public void ledLevelSet(String level) throws Exception {
        // The level is validated only for blankness and then sent as text, as in voiceLevelSet.
        if (LbStrUtil.isBlank(level)) {
            throw new Exception("灯光级别为空");
        }
        ExecDTO exeCMD = ExecConstants.to(ExecConstants.UPDATE_LED_LEVEL);
        exeCMD.setData(level);
        setExeCMD(exeCMD);
    }

    /**
     * 获取存储路径(基础)列表
     */
    public List<DirInfo> getBaseDirList() throws Exception {
        // Follows the same send-once, read-up-to-four-times pattern as getConfig.
        try {
            setExeCMD(ExecConstants.to(ExecConstants.GET_BASE_DIR_LIST));
            List<DirInfo> dirInfoList = readBaseDirList();
            //读取失败时最多重试3次
            int count = 0;
            while (dirInfoList == null && count < 3) {
                dirInfoList = readBaseDirList();
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
            // After the retries, a null list is turned into an exception, while an empty list is
            // returned as is.
            if (dirInfoList == null) {
                throw new Exception("内容解析失败,获取到的路径清单为空");
            }
            return dirInfoList;
        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * 更新存储路径(基础)
     */
    public void updateBaseDir(String baseDir) throws Exception {
        // Only blankness is checked; the path text is sent as given.
        if (LbStrUtil.isBlank(baseDir)) {
            throw new Exception("存储路径(基础)为空");
        }
        ExecDTO exeCMD = ExecConstants.to(ExecConstants.UPDATE_BASE_DIR);
        exeCMD.setData(baseDir);
        setExeCMD(exeCMD);
    }

    //endregion

    //region 配置（手动）

    /**
     * 获取视频信息
     */
    public VideoInfo getVideoInfo(String taskId) throws Exception {
        // A blank task id fails before anything is sent.
        if (LbStrUtil.isBlank(taskId)) {
            throw new Exception("业务ID信息为空");
        }
        VideoInfo videoInfo = null;
        try {
            ExecDTO exec = ExecConstants.to(ExecConstants.GET_VIDEO_INFO);
            exec.setData(taskId);
            setExeCMD(exec);
            // Each attempt reads a raw object and parses it into VideoInfo, so a reply that does
            // not parse counts as a miss and is read again.
            Object blueVideoInfoRead = readObject(Object.class);
            videoInfo = LaJsonUtil.initJsonObjValues(blueVideoInfoRead, VideoInfo.class);
            int count = 0;
            while (videoInfo == null && count < 3) {
                blueVideoInfoRead = readObject(Object.class);
                videoInfo = LaJsonUtil.initJsonObjValues(blueVideoInfoRead, VideoInfo.class);
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
        } catch (Exception err) {
            throw err;
        }
        // Returns a parsed VideoInfo or throws; it never returns null.
        if (videoInfo != null) {
            return videoInfo;
        } else {
            throw new Exception("内容解析失败,获取到的视频信息为空");
        }
    }

    /**
     * 获取已有文件信息清单
     */
    public List<VideoRecordFileInfo> getVideoRecordInfoListHasFileUnUploadUserCount(String userId, int maxCount, boolean reverse) throws Exception {
        try {
            ExecDTO exec = ExecConstants.to(ExecConstants.GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_USER_COUNT);
            // The data is "user,count,flag" with a flag of 1 or 0. For example, ("u1", 5, true)
            // is sent as "u1,5,1". A null user is sent as the text "null".
            exec.setData(String.format("%s,%s,%s", userId, maxCount, reverse ? 1 : 0));
            // The reply is a JSON list read with the same retry pattern as the other list queries.
            setExeCMD(exec);
            List<VideoRecordFileInfo> videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
            //读取失败时最多重试3次
            int count = 0;
            while (videoRecordInfoList == null && count < 3) {
                videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
            // A null list after all reads becomes an exception; an empty list is returned
            // normally.
            if (videoRecordInfoList == null) {
                throw new Exception("内容解析失败,获取到的信息清单为空");
            }
            return videoRecordInfoList;
        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * 获取已有文件信息清单
     */
    public List<VideoRecordFileInfo> getVideoRecordInfoListHasFileUnUploadUser(String userId) throws Exception {
        try {
            ExecDTO exec = ExecConstants.to(ExecConstants.GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_USER);
            // The user id is passed through unchanged. No blank check is made here.
            exec.setData(userId);
            // The reply is handled like the other list queries: up to four reads, then an
            // exception if the list is still null.
            setExeCMD(exec);
            List<VideoRecordFileInfo> videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
            //读取失败时最多重试3次
            int count = 0;
            while (videoRecordInfoList == null && count < 3) {
                videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
            if (videoRecordInfoList == null) {
                throw new Exception("内容解析失败,获取到的信息清单为空");
            }
            return videoRecordInfoList;
        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * 获取已有文件信息清单
     */
    public List<VideoRecordFileInfo> getVideoRecordInfoListHasFileUnUploadAll() throws Exception {
        try {
            // Unlike the two user-scoped variants, this command carries no data.
            setExeCMD(ExecConstants.to(ExecConstants.GET_VIDEO_RECORD_INFO_HAS_FILE_UN_UPLOAD_ALL));
            List<VideoRecordFileInfo> videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
            //读取失败时最多重试3次
            int count = 0;
            while (videoRecordInfoList == null && count < 3) {
                videoRecordInfoList = readVideoRecordInfoListHasFileUnUpload();
                count++;
                LbDelayUtil.doThreadSleep(300);
            }
            // A null list after all reads becomes an exception; an empty list is returned
            // normally.
            if (videoRecordInfoList == null) {
                throw new Exception("内容解析失败,获取到的信息清单为空");
            }
            return videoRecordInfoList;
        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * 更新任务录制记录上传状态(根据业务ID)
     */
    public void updateUploadStatusByTask(String taskId) throws Exception {
        // These three status updates are sent without reading a reply, so success on the device
        // side is not confirmed here.
        AppRoot.logInfo(String.format("Blue：BlueClient：更新任务录制记录上传状态【指定任务ID】...%s", taskId));
        ExecDTO exec = ExecConstants.to(ExecConstants.UPDATE_STATUS_UPLOAD_BY_TASK);
        exec.setData(taskId);
        setExeCMD(exec);
    }

    /**
     * 更新任务录制记录上传状态(指定开始时间)
     */
    public void updateUploadStatusByStartTime(VideoStartTimeInfo startTimeInfo) throws Exception {
        AppRoot.logInfo(String.format("Blue：BlueClient：更新任务录制记录上传状态【指定开始时间】...%s", startTimeInfo));
        ExecDTO exec = ExecConstants.to(ExecConstants.UPDATE_STATUS_UPLOAD_BY_START_TIME);
        // The check log id and start times are serialised to JSON for the device to parse.
        exec.setData(new Gson().toJson(startTimeInfo));
        setExeCMD(exec);
    }

    /**
     * 更新任务录制记录上传状态(指定UUID)
     */
    public void updateUploadStatusByRecordUuid(VideoUuidInfo uuidInfo) throws Exception {
        AppRoot.logInfo(String.format("Blue：BlueClient：更新任务录制记录上传状态【指定UUID】...%s", uuidInfo));
        ExecDTO exec = ExecConstants.to(ExecConstants.UPDATE_STATUS_UPLOAD_BY_UUID);
        // The check log id and record UUIDs are serialised to JSON, as with the start-time
        // variant.
        exec.setData(new Gson().toJson(uuidInfo));
        setExeCMD(exec);
    }

    /**
     * 设置视频记录开启（开启视频）
     */
    public void videoOn(VideoOnConfig videoOnConfig) throws Exception {
        // A missing config fails before anything is built or sent.
        if (videoOnConfig == null) {
            throw new BlueException("录制参数为Null");
        }
        ExecDTO config = ExecConstants.to(ExecConstants.VIDEO_ON);
        // Builds nine comma-separated fields in a fixed order: check log id, user id, current time
        // as HH:mm:ss, file duration, registration code, quality, quality factor, uuid, device
        // code.
        StringBuilder sbParams = new StringBuilder();
        sbParams.append(String.format("%s,", LbStrUtil.toValidStr(videoOnConfig.getCheckLogId())));
        sbParams.append(String.format("%s,", LbStrUtil.toValidStr(videoOnConfig.getUserId())));
        sbParams.append(String.format("%s,", BL_DateUtil.formatDateTime(new Date(), "HH:mm:ss")));
        // Durations at or below 1 are raised to 1. For example, a stored 0 or -5 is sent as 1, and
        // 10 is sent as 10.
        int videoDuration = AL_UserUtil.getInstance().getVideoFileDuration();
        if (videoDuration <= 1) {
            videoDuration = 1;
        }
        sbParams.append(String.format("%s,", videoDuration));
        // When the code is not to be shown, an empty field is still written, so the following
        // fields keep their positions.
        sbParams.append(String.format("%s,", videoOnConfig.isShowDeviceRegCode() ? LbStrUtil.toValidStr(videoOnConfig.getDeviceRegCode()) : ""));
        sbParams.append(String.format("%s,", videoOnConfig.getRecordQuality()));
        //录制质量6022(1080P)使用1.5倍参数
        sbParams.append(String.format("%s,", BL_FormatUtil.getPointOneString(videoOnConfig.getRecordQuality() == VhUtil.VQ_1080P ? 1.5f : 1f)));
        sbParams.append(String.format("%s,", LbStrUtil.toValidStr(videoOnConfig.getUuid())));
        sbParams.append(String.format("%s", LbStrUtil.toValidStr(videoOnConfig.getDeviceCode())));
        // The whole field list becomes the command data, so the device reads the fields by
        // position.
        config.setData(sbParams.toString());
        setExeCMD(config);
    }

    /**
     * 设置视频记录关闭
     */
    public void videoOff(String taskId, String bindTenantId) throws Exception {
        // Data is "taskId,bindTenantId". Neither value is checked, and a null is written as the
        // text null by String.format.
        ExecDTO config = ExecConstants.to(ExecConstants.VIDEO_OFF);
        StringBuilder sbParams = new StringBuilder();
        sbParams.append(String.format("%s,", taskId));
        sbParams.append(String.format("%s", bindTenantId));
        config.setData(sbParams.toString());
        setExeCMD(config);
    }

    /**
     * 上传全部视频
     */
    public void videoUploadAll() throws Exception {
        // Upload requests identify the current user's tenant, department and user plus this
        // device's MAC address and name, serialised to JSON.
        ExecDTO config = ExecConstants.to(ExecConstants.VIDEO_UPLOAD_ALL);
        CmdUploadPojo cmdUploadPojo = new CmdUploadPojo();
        cmdUploadPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
        cmdUploadPojo.setDeptId(AL_UserUtil.getInstance().getDeptId());
        cmdUploadPojo.setUserId(AL_UserUtil.getInstance().getUserId());
        cmdUploadPojo.setMacAddress(getMacAddress());
        cmdUploadPojo.setDeviceName(getDeviceName());
        config.setData(new Gson().toJson(cmdUploadPojo));
        setExeCMD(config);
    }

    /**
     * 上传任务视频(根据业务ID)
     */
    public void videoUploadByTask(String taskId) throws Exception {
        // A blank task id fails before anything is sent.
        if (LbStrUtil.isBlank(taskId)) {
            throw new Exception("业务ID信息为空");
        }
        ExecDTO config = ExecConstants.to(ExecConstants.VIDEO_UPLOAD_BY_TASK);
        CmdUploadByTaskPojo cmdUploadByTaskPojo = new CmdUploadByTaskPojo();
        cmdUploadByTaskPojo.setTaskId(taskId);
        cmdUploadByTaskPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
        cmdUploadByTaskPojo.setDeptId(AL_UserUtil.getInstance().getDeptId());
        cmdUploadByTaskPojo.setUserId(AL_UserUtil.getInstance().getUserId());
        cmdUploadByTaskPojo.setMacAddress(getMacAddress());
        cmdUploadByTaskPojo.setDeviceName(getDeviceName());
        config.setData(new Gson().toJson(cmdUploadByTaskPojo));
        setExeCMD(config);
    }

    /**
     * 上传任务视频(根据业务ID清单)
     */
    public void videoUploadByTaskList(List<String> taskIdList) throws Exception {
        // A null or empty list is rejected; the ids themselves are not checked individually.
        if (taskIdList == null || taskIdList.isEmpty()) {
            throw new Exception("业务ID信息为空");
        }
        ExecDTO config = ExecConstants.to(ExecConstants.VIDEO_UPLOAD_BY_TASK_LIST);
        CmdUploadByTaskListPojo cmdUploadByTaskListPojo = new CmdUploadByTaskListPojo();
        cmdUploadByTaskListPojo.setTaskIdList(taskIdList);
        cmdUploadByTaskListPojo.setTenantId(AL_UserUtil.getInstance().getTenantId());
        cmdUploadByTaskListPojo.setDeptId(AL_UserUtil.getInstance().getDeptId());
        cmdUploadByTaskListPojo.setUserId(AL_UserUtil.getInstance().getUserId());
        cmdUploadByTaskListPojo.setMacAddress(getMacAddress());
        cmdUploadByTaskListPojo.setDeviceName(getDeviceName());
        config.setData(new Gson().toJson(cmdUploadByTaskListPojo));
        setExeCMD(config);
    }

    //endregion

    //region 配置（App）

    /**
     * 新增热点WIFI
     */
    public void createHatWifi(String hatWifiName, String hatWifiPwd) throws Exception {
        // Name and password are joined with a comma without checks; a null value is sent as the
        // text null.
        ExecDTO exec = ExecConstants.to(ExecConstants.CREATE_HAT_WIFI_SERVER);
        exec.setData(hatWifiName + "," + hatWifiPwd);
        setExeCMD(exec);
    }

    /**
     * 关闭连接
     */
    public void connectClose() throws Exception {
        setExeCMD(ExecConstants.to(ExecConstants.CONNECT_CLOSE));
    }

    /**
     * 读取当前设备IP
     */
    public WifiIpDTO getWifiIp() throws Exception {
        // Reads the IP reply with the same retry pattern as the other queries.
        setExeCMD(ExecConstants.to(ExecConstants.GET_WIFI_IP));
        WifiIpDTO wifiIpDTO = readObject(WifiIpDTO.class);
        int count = 0;
        while (wifiIpDTO == null && count < 3) {
            wifiIpDTO = readObject(WifiIpDTO.class);
            count++;
            LbDelayUtil.doThreadSleep(300);
        }
        // Unlike the other queries, this one returns null after all retries instead of throwing.
        return wifiIpDTO;
    }

    /**
     * 更新APK
     *
     * @param message 提示信息
     * @param apkFile 源文件
     */
    public void pushApkFile(String message, String apkFile) throws Exception {
        // Blank paths and paths that LbFileUtil.isValidFile rejects both give the same error.
        if (LbStrUtil.isBlank(apkFile)) {
            throw new Exception("Apk文件不存在");
        }
        if (!LbFileUtil.isValidFile(apkFile)) {
            throw new Exception("Apk文件不存在");
        }
        ExecDTO exec = ExecConstants.to(ExecConstants.SYNC_APK);
        exec.setData(message);
        // The whole APK is read into memory and sent as a single command, together with the
        // message text.
        exec.setFile(AL_FileUtil.toDataBytes(apkFile));
        setExeCMD(exec);
    }

    /**
     * 设备关机
     */
    public void hatOff() throws Exception {
        setExeCMD(ExecConstants.to(ExecConstants.HAT_OFF));
    }

    /**
     * 关闭热点Wifi
     */
    public void closeHatWifi() throws Exception {
        // On API 21 and later, the phone first asks WifiApManager for an internet network before
        // telling the device to close its Wi-Fi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WifiApManager.getInstance().requestInternetNetwork();
        }
        setExeCMD(ExecConstants.to(ExecConstants.CLOSE_WIFI));
    }

    /**
     * 重启设备WIFI服务器
     */
    public void reopenWifiServer() throws Exception {
        setExeCMD(ExecConstants.to(ExecConstants.REOPEN_WIFI_SERVER));
    }

    /**
     * 设置Wifi账号密码
     */
    public void sendWifiConfig(String wifiAccount, String wifiPwd) throws Exception {
        // Only the account is logged; the password is masked as *** in the log line.
        AppRoot.logInfo(String.format("Blue：BlueClient：准备发送WIFI的账号密码...(%s,***)", wifiAccount));
        ExecDTO exec = ExecConstants.to(ExecConstants.WIFI_CONFIG);
        exec.setData(wifiAccount + "," + wifiPwd);
        setExeCMD(exec);
    }

    /**
     * 设置WifiP2P连接信息
     */
    public void sendWifiP2pConnect(String wifiP2pName, boolean wifiP2pIsGroupOwner, String wifiP2pAddress) throws Exception {
        AppRoot.logInfo(String.format("Blue：BlueClient：准备发送WIFI P2P 连接信息...(地址Name：%s；地址Address：%s)", wifiP2pName, wifiP2pAddress));
        // Data is "name,isGroupOwner,address", with the boolean written as true or false.
        ExecDTO exec = ExecConstants.to(200);
        exec.setData(wifiP2pName + "," + wifiP2pIsGroupOwner + "," + wifiP2pAddress);
        setExeCMD(exec);
    }

    //endregion

    //region 文件

    /**
     * 根据检查记录id，删除视频
     */
    public void deleteFileByCheckLogId(String checkLogId) throws Exception {
        // The whole check log id is sent, with no blank check and no reply read.
        AppRoot.logInfo(String.format("Blue：BlueClient：准备删除的视频文件...(业务id:%s)", checkLogId));
        ExecDTO exec = ExecConstants.to(ExecConstants.DELETE_BY_TASK);
        exec.setData(checkLogId);
        setExeCMD(exec);
    }

    /**
     * 根据检查记录id跟文件范围，删除视频
     */
    public void deleteFileByFileRange(String checkLogId, String startFileName, String endFileName) throws Exception {
        // A blank check log id or file name returns silently, with no command sent and no error.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        if (LbStrUtil.isBlank(startFileName)) {
            return;
        }
        if (LbStrUtil.isBlank(endFileName)) {
            return;
        }
        // Both file names are passed through VhUtil.reInitVideoOriginalFileName before being put
        // into the JSON payload.
        CmdDeleteByTaskFileRangePojo cmdDeleteByTaskFileRangePojo = new CmdDeleteByTaskFileRangePojo(checkLogId, VhUtil.reInitVideoOriginalFileName(startFileName), VhUtil.reInitVideoOriginalFileName(endFileName));
        AppRoot.logInfo(String.format("Blue：BlueClient：准备删除的视频文件...(文件范围:%s)", cmdDeleteByTaskFileRangePojo));
        ExecDTO exec = ExecConstants.to(ExecConstants.DELETE_BY_TASK_FILE_RANGE);
        exec.setData(new Gson().toJson(cmdDeleteByTaskFileRangePojo));
        setExeCMD(exec);
    }

    //endregion

}
