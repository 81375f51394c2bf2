/*
 * Manages the local folders for each task's video files, builds the cloud object key used for
 * uploads, and fills an upload record from a merged video file. Local folders nest as external
 * storage root plus "/dtwb/video", then one folder named by checkLogId holding raw .mp4 segments,
 * then a "temp" subfolder holding merged output. Each folder getter creates its folder as a side
 * effect, and returns "" when storage is not mounted or the id is blank. The upload record builder
 * relies on getQCloudAddress and isFileNameHasTaskId to key files by tenant, date and task, while
 * the time, zzx and z2 file-name markers decide whether segments need network handling.
 */
package com.project.bmp_z_comm.video.util;

import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.hat.device.HatDeviceUtil;
import lib.log.core.AppRoot;

import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.video.VideoRecordPojo;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbEncryptUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

public class VhUtil {
    /**
     * Serves both as the first segment of the cloud key in getQCloudAddress and as the last
     * segment of the local base folder in getVideoPathDirBase.
     */
    public static final String VIDEO_PATH_DIR_BASE = "video";
    /**
     * 合并文件存放目录
     */
    public static final String VIDEO_PATH_DIR_RESULT = "temp";
    /**
     * 视频质量(480P)
     */
    public static final int VQ_480P = 6020;
    /**
     * 视频质量(720P)
     */
    public static final int VQ_720P = 6021;
    /**
     * 视频质量(1080p)
     */
    public static final int VQ_1080P = 6022;
    /**
     * 时间戳标记
     */
    public static final String TAG_FILE_TIME = "time";
    /**
     * 压缩标记
     */
    public static final String TAG_FILE_ZZX = "zzx";
    /**
     * Matched as a substring by isVideoNeedNetHandle and removed as "_z2" by
     * reInitVideoOriginalFileName.
     */
    public static final String TAG_FILE_Z2 = "z2";
    /**
     * 清除视频文件任务
     * 1.先删除本地文件
     * 2.客户端未连接时存入待删除缓存,否则删除视频及上传信息,失败时存入待删除缓存
     *
     * @param checkLogId
     */
    public static final void clearTaskVideoFile(@NonNull String checkLogId) {
        // A blank id returns before any local deletion or cache entry happens.
        if (LbStrUtil.isBlank(checkLogId)) {
            return;
        }
        // Local files are removed first, whatever the connection state; getVideoPathDirTask
        // creates the folder if it is missing just before it is deleted.
        LbFileUtil.deleteFile(getVideoPathDirTask(checkLogId), false);
        // With no hat client the remote removal cannot run, so the id is queued in the local
        // delete cache instead.
        if (BlueClientManager.getInstance().getHatClient() == null) {
            // 客户端未连接
            ClientUtil.saveTaskToLocalDeleteCache(checkLogId);
        } else {
            // The success callback only logs, so the remote step leaves no local trace when it
            // works.
            ClientUtil.videoDeleteAndUploadUpdateByCheckLogId(BlueClientManager.getInstance().getHatClient(), checkLogId, (blueConfig) -> {
                AppRoot.log(String.format("Video：清除视频信息,成功...(checkLogId = %s)", checkLogId));
            }, (bluetoothException) -> {
                AppRoot.log(String.format("Video：清除视频信息,失败,存入待处理集合...(checkLogId = %s)", checkLogId));
                // On failure the id goes to the same delete cache as in the disconnected branch.
                ClientUtil.saveTaskToLocalDeleteCache(checkLogId);
            });
        }
    }

    public static final String getQCloudAddress(@NonNull String checkLogId, @NonNull String fileName) {
        // Uses the cached user's tenant id and today's date as yyyyMMdd.
        return getQCloudAddress(checkLogId, AL_UserUtil.getInstance().getTenantId(), BL_DateUtil.formatDateTime(new Date(), "yyyyMMdd"), fileName);
    }

    /**
     * @param checkLogId
     * @param tenantId
     * @param dateStr
     * @param fileName
     * @return : video/1/20200909/100_20200909013030360.mp4
     */
    public static final String getQCloudAddress(@NonNull String checkLogId, @NonNull String tenantId, @NonNull String dateStr, @NonNull String fileName) {
        // A blank checkLogId, tenantId or fileName yields "", which initUploadPojo treats as
        // failure.
        if (LbStrUtil.isBlank(checkLogId)) {
            return "";
        }
        if (LbStrUtil.isBlank(tenantId)) {
            return "";
        }
        if (LbStrUtil.isBlank(fileName)) {
            return "";
        }
        if (LbStrUtil.isBlank(dateStr)) {
            // Only a blank date falls back to today; a non-blank date is used unchecked.
            dateStr = BL_DateUtil.formatDateTime(new Date(), "yyyyMMdd");
        }
        String result = "";
        // Avoids a double prefix: with checkLogId "100", tenant "1" and date "20200909", file
        // "100_20200909013030360.mp4" gives "video/1/20200909/100_20200909013030360.mp4", while
        // "a.mp4" gives "video/1/20200909/100_a.mp4".
        if (isFileNameHasTaskId(checkLogId, fileName)) {
            // 含有taskId
            result = VIDEO_PATH_DIR_BASE + "/" + tenantId + "/" + dateStr + "/" + fileName;
        } else {
            // 不含有taskId
            result = VIDEO_PATH_DIR_BASE + "/" + tenantId + "/" + dateStr + "/" + checkLogId + "_" + fileName;
        }
        return result;
    }


    /**
     * （默认获取用户本地缓存的信息）
     *
     * @param client
     * @param checkLogId
     * @param merge      合并后的路径
     * @param files
     * @return
     */
    public static final LaVideoUploadPojo initUploadPojo(@Nullable BlueClientComm client, @NonNull String checkLogId, @NonNull String merge, List<String> files) {
        // Passes a null record list, so recordUuid is built from an empty list, and takes tenant,
        // dept and user ids from the cached user.
        return initUploadPojo(client, checkLogId, merge, files, null, AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getDeptId(), AL_UserUtil.getInstance().getUserId());
    }

    /**
     * （传入相关的用户信息）
     *
     * @param client
     * @param checkLogId
     * @param merge
     * @param files
     * @param videoRecordList
     * @param tenantId
     * @param deptId
     * @param userId
     * @return
     */
    public static final LaVideoUploadPojo initUploadPojo(@Nullable BlueClientComm client, @NonNull String checkLogId, @NonNull String merge, List<String> files, List<VideoRecordPojo> videoRecordList,
                                                         @NonNull String tenantId,
                                                         @NonNull String deptId,
                                                         @NonNull String userId) {
        // Each failed check returns null rather than throwing; deptId is not checked, so a blank
        // dept is allowed.
        if (LbStrUtil.isBlank(checkLogId)) {
            return null;
        }
        if (!LbFileUtil.isValidFile(merge)) {
            return null;
        }
        if (LbStrUtil.isBlank(tenantId)) {
            return null;
        }
        if (LbStrUtil.isBlank(userId)) {
            return null;
        }
        // A blank SM3 result from LbEncryptUtil aborts the build before any record is created.
        String videoSm3Sign = LbEncryptUtil.encryptBySm3(merge);
        if (LbStrUtil.isBlank(videoSm3Sign)) {
            return null;
        }
        LaVideoUploadPojo videoUploadPojo = new LaVideoUploadPojo();
        // One timestamp feeds the create time, the update time and the date folder of the cloud
        // key, so the three always agree.
        String nowTimeStr = BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
        // The key is built from the merged file's name, so a merged name that already starts with
        // checkLogId and "_" is not prefixed again.
        String qCloudAddress = getQCloudAddress(LbStrUtil.toValidStr(checkLogId), LbStrUtil.toValidStr(tenantId), BL_DateUtil.formatDateTime(nowTimeStr, "yyyyMMdd"), LbFileUtil.getFileName(merge));
        if (LbStrUtil.isBlank(qCloudAddress)) {
            return null;
        }
        videoUploadPojo.setTenantId(LbStrUtil.toValidStr(tenantId));
        videoUploadPojo.setCreateDept(LbStrUtil.toValidStr(deptId));
        videoUploadPojo.setCreateUser(LbStrUtil.toValidStr(userId));
        videoUploadPojo.setCreateTime(nowTimeStr);
        videoUploadPojo.setUpdateUser(LbStrUtil.toValidStr(userId));
        videoUploadPojo.setUpdateTime(nowTimeStr);
        videoUploadPojo.setCheckLogId(LbStrUtil.toValidStr(checkLogId));
        // The same cloud key is stored as both videoUuid and address.
        videoUploadPojo.setVideoUuid(qCloudAddress);
        // Record uuids are joined by LbStrUtil.mergeStr; a null list is replaced by an empty one
        // first.
        videoUploadPojo.setRecordUuid(LbStrUtil.mergeStr(StreamSupport.stream(videoRecordList == null ? new ArrayList<>() : videoRecordList).map((obj) -> obj.getUuid()).toList()));
        videoUploadPojo.setAddress(qCloudAddress);
        videoUploadPojo.setVideoType("1");
        videoUploadPojo.setVideoSm3Sign(videoSm3Sign);

        File videoFile = new File(merge);
        // The total size comes from the file length, and the uploaded size starts at zero as the
        // progress counter.
        videoUploadPojo.setVideoTotalSize(videoFile.length());
        videoUploadPojo.setVideoUploadSize(0L);
        videoUploadPojo.setVideoDuration(LbFileUtil.getVideoDuration(merge));
        // The need-network flag is taken from the raw segment list, not the merged file.
        videoUploadPojo.setNeedNetHandler(isVideoNeedNetHandle(files) ? 1 : 0);
        // With no segments, the start and end names both become the merged file's name.
        if (files == null || files.isEmpty()) {
            videoUploadPojo.setMergeVideoStartPath(LbFileUtil.getFileName(merge));
            videoUploadPojo.setMergeVideoEndPath(LbFileUtil.getFileName(merge));
        } else {
            // Full paths are sorted as plain strings, so ["d/2.mp4", "d/1.mp4"] gives start
            // "1.mp4" and end "2.mp4".
            List<String> sortFiles = StreamSupport.stream(files).sorted().toList();
            videoUploadPojo.setMergeVideoStartPath(LbFileUtil.getFileName(sortFiles.get(0)));
            videoUploadPojo.setMergeVideoEndPath(LbFileUtil.getFileName(sortFiles.get(sortFiles.size() - 1)));
        }
        videoUploadPojo.setVideoLocalPath(merge);
        videoUploadPojo.setIsUpload(0);
        // A null client leaves the device type, MAC address and device name empty.
        videoUploadPojo.setVideoDeviceType(client != null ? HatDeviceUtil.videoDeviceType(client.lastValidBlueConfig) : "");
        videoUploadPojo.setBlueMacAddress(client != null ? LbStrUtil.toValidStr(client.getMacAddress()) : "");
        videoUploadPojo.setDeviceName(client != null ? LbStrUtil.toValidStr(client.getDeviceName()) : "");
        return videoUploadPojo;
    }

    /**
     * Takes the record list and the tenant, dept and user ids from the task file pojo; a null pojo
     * yields null.
     */
    public static final LaVideoUploadPojo initUploadPojo(@Nullable BlueClientComm client, @NonNull String checkLogId, @NonNull String merge, List<String> files, VideoTaskFilePojo videoTaskFilePojo) {
        if (videoTaskFilePojo == null) {
            return null;
        }
        return initUploadPojo(client, checkLogId, merge, files, videoTaskFilePojo.getVideoRecordList(), videoTaskFilePojo.getUploadTenantId(), videoTaskFilePojo.getUploadDeptId(), videoTaskFilePojo.getUploadUserId());
    }

    /**
     * 如果checkLogId为空,则返回空字符串
     *
     * @param checkLogId
     * @return
     */
    public static final String initVideoPathFileMerge(@NonNull String checkLogId) {
        /**
         * 0.判断输入有效性
         */
        if (LbStrUtil.isBlank(checkLogId)) {
            return "";
        }
        String dirPath = getVideoPathDirMerge(checkLogId);
        if (LbStrUtil.isBlank(dirPath)) {
            return "";
        }
        // For id "100" this gives a path like ".../video/100/temp/100_20200909013030360.mp4"; the
        // id-plus-underscore prefix makes isFileNameHasTaskId true later. Two calls within the
        // same millisecond produce the same path.
        String filePath = dirPath + File.separator + checkLogId + "_" + BL_DateUtil.formatDateTime(new Date(), "yyyyMMddHHmmssSSS") + ".mp4";
        // 文件路径
        File fileFinal = new File(filePath);
        // Only the parent folder is ensured; the file itself is not created here.
        if (!fileFinal.exists()) {
            fileFinal.getParentFile().mkdirs();
        }
        return fileFinal.getAbsolutePath();
    }

    /**
     * 如果checkLogId为空,则返回空字符串
     *
     * @param checkLogId
     * @return
     */
    public static final String getVideoPathDirTask(@NonNull String checkLogId) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return "";
        }
        // "" means external storage is not mounted, and it propagates as "" to every caller.
        String rootPath = getVideoPathDirBase();
        if (LbStrUtil.isBlank(rootPath)) {
            return "";
        }
        String dirPath = rootPath + File.separator + checkLogId;
        // 文件路径
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            // Created as a side effect, so even lookups such as getWaitMergeVideoFileList create
            // the task folder.
            dirFile.mkdirs();
        }
        return dirFile.getAbsolutePath();
    }

    /**
     * @param checkLogId
     * @return
     */
    public static final String getVideoPathDirMerge(@NonNull String checkLogId) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return "";
        }
        String dirRoot = getVideoPathDirTask(checkLogId);
        if (LbStrUtil.isBlank(dirRoot)) {
            return "";
        }
        // The merge folder sits inside the task folder, next to the raw segments.
        String dirPath = dirRoot + File.separator + VIDEO_PATH_DIR_RESULT;
        // 文件路径
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile.getAbsolutePath();
    }

    public static final String getVideoPathDirBase() {
        String path = "";
        //1.判断是否有SD卡
        boolean isSdCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // When external storage is not mounted, "" is returned and no folder is made.
        if (!isSdCard) {
            return path;
        } else {
            // Resolves to the external storage root plus "/dtwb/video".
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtwb" + File.separator + VIDEO_PATH_DIR_BASE);
            // 文件路径
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        }
    }

    /**
     * @param checkLogId
     * @return
     */
    public static final List<String> getWaitMergeVideoFileList(@NonNull String checkLogId) {
        List<String> files = new ArrayList<>();
        String validStr = LbStrUtil.toValidStr(getVideoPathDirTask(checkLogId));
        if (LbStrUtil.isBlank(validStr)) {
            return files;
        }
        File dirFile = new File(validStr);
        // listFiles returns null when the path is not a readable folder; it is called again in the
        // loop and reads the folder anew.
        if (dirFile.listFiles() == null) {
            return files;
        }
        for (File file : dirFile.listFiles()) {
            if (!LbFileUtil.isValidFile(file.getAbsolutePath())) {
                continue;
            }
            // The ".mp4" suffix check keeps only segment files, so the "temp" subfolder is
            // skipped.
            if (!file.getAbsolutePath().endsWith(".mp4")) {
                continue;
            }
            files.add(file.getAbsolutePath());
        }
        // Sorted by full path string and copied into an ArrayList, so the caller gets a list it
        // can change.
        return new ArrayList<>(StreamSupport.stream(files).sorted().toList());
    }

    /**
     * @param checkLogId
     * @return
     */
    public static final List<String> getWaitUploadVideoFileList(@NonNull String checkLogId) {
        List<String> videoNameList = new ArrayList<>();
        // A blank id gives new File(""), whose exists() is false, so an empty list is returned.
        File videoPathDirMerge = new File(getVideoPathDirMerge(checkLogId));
        if (!videoPathDirMerge.exists()) {
            return videoNameList;
        }
        if (videoPathDirMerge.listFiles() == null) {
            return videoNameList;
        }
        if (videoPathDirMerge.listFiles().length <= 0) {
            return videoNameList;
        }
        for (File obj : videoPathDirMerge.listFiles()) {
            if (obj == null) {
                continue;
            }
            if (!obj.exists()) {
                continue;
            }
            // Zero-length files are skipped; unlike the merge list, there is no .mp4 filter and no
            // sorting here.
            if (obj.length() <= 0) {
                continue;
            }
            videoNameList.add(obj.getAbsolutePath());
        }
        return videoNameList;
    }

    /**
     * 去除文件路径中的_zzx与_z2标记
     *
     * @param videoLocalPath
     * @return
     */
    public static final String reInitVideoOriginalFileName(@NonNull String videoLocalPath) {
        if (LbStrUtil.isBlank(videoLocalPath)) {
            return "";
        }
        String filePath = videoLocalPath;
        {
            // replaceAll treats "_zzx" as a regex, but it has no special characters, so every
            // literal occurrence anywhere in the path is removed, e.g. ".../100_zzx.mp4" becomes
            // ".../100.mp4".
            String _zzxFilter = String.format("_%s", TAG_FILE_ZZX);
            if (filePath.contains(_zzxFilter)) {
                filePath = filePath.replaceAll(_zzxFilter, "");
            }
        }
        {
            // Removed after "_zzx", so "a_zzx_z2.mp4" becomes "a.mp4".
            String _z2Filter = String.format("_%s", TAG_FILE_Z2);
            if (filePath.contains(_z2Filter)) {
                filePath = filePath.replaceAll(_z2Filter, "");
            }
        }
        return filePath;
    }


    /**
     * 判断视频文件是否需要进行处理
     * 存在有效且不含time、zzx、z2标记的文件时返回true
     *
     * @param files
     * @return
     */
    public static final boolean isVideoNeedNetHandle(@Nullable List<String> files) {
        if (files == null || files.isEmpty()) {
            return false;
        }
        for (String path : files) {
            // Invalid paths are ignored, so a list of only missing files returns false.
            if (!LbFileUtil.isValidFile(path)) {
                continue;
            }
            // The markers are matched as substrings of the full path, not just the file name.
            if (path.contains(TAG_FILE_TIME)) {
                continue;
            }
            if (path.contains(TAG_FILE_ZZX)) {
                continue;
            }
            if (path.contains(TAG_FILE_Z2)) {
                continue;
            }//注意是z2，不是22
            // Returns on the first valid file with no marker; "x/100_a.mp4" is true, while
            // "x/100_zzx.mp4" and "x/100_time.mp4" are not.
            return true;
        }
        return false;
    }


    /**
     * 判断文件是否属于该上传任务
     *
     * @param checkLogId
     * @param pojo
     * @return
     */
    public static final boolean isSameTask(@NonNull String checkLogId, @NonNull LaVideoUploadPojo pojo) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return false;
        }
        // A pojo with no local path cannot be matched, so it counts as a different task.
        if (pojo == null || LbStrUtil.isBlank(pojo.getVideoLocalPath())) {
            return false;
        }
        return isSameTask(checkLogId, pojo.getVideoLocalPath());
    }

    /**
     * 根据文件名判断是否属于该上传任务,文件名包含taskId
     *
     * @param checkLogId
     * @param videoLocalPath
     * @return
     */
    public static final boolean isSameTask(@NonNull String checkLogId, @NonNull String videoLocalPath) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return false;
        }
        //判断taskId是否在文件名中,且为文件名第一个
        if (isFileNameHasTaskId(checkLogId, videoLocalPath)) {
            return true;
        }
        // Otherwise the path is split on "/" or "\" and any segment equal to the id matches, e.g.
        // ".../video/100/temp/x.mp4" matches "100" through its task folder.
        return BL_StringUtil.inArray(checkLogId, BL_StringUtil.toValidString(videoLocalPath).split("/|\\\\"));
    }

    /**
     * 根据文件名称判断是否包含该任务id,默认不含TaskId
     *
     * @param checkLogId
     * @param fileName
     * @return 返回true,文件包含taskId,否则为false
     */
    public static final boolean isFileNameHasTaskId(@NonNull String checkLogId, @NonNull String fileName) {
        if (LbStrUtil.isBlank(checkLogId)) {
            return false;
        }
        if (LbStrUtil.isBlank(fileName)) {
            return false;
        }
        // The name is taken without its suffix and split on "_": "100.mp4" gives one part, so
        // false; "100_a.mp4" is true for "100"; "1000_a.mp4" is false, because the first part must
        // equal the id exactly.
        String[] split = LbFileUtil.getFileNameNoSuf(LbStrUtil.toValidStr(fileName)).split("_");
        if (split == null) {
            return false;
        }
        if (split.length <= 1) {
            return false;
        }
        if (!checkLogId.equals(split[0])) {
            return false;
        }
        return true;
    }

    /**
     * 判断上传任务是否可以删除
     *
     * @return
     */
    public static final boolean isCanDelete(VideoTaskHandlerPojo pojo) {
        // Every check must pass: a pojo, a handle, a non-blank checkLogId, the handle's own flag,
        // and finally the upload manager's view of that task.
        if (pojo == null) {
            return false;
        }
        LaVideoHandlePojo videoHandlePojo = pojo.getVideoHandlePojo();
        if (videoHandlePojo == null) {
            return false;
        }
        if (LbStrUtil.isBlank(videoHandlePojo.getCheckLogId())) {
            return false;
        }
        if (!videoHandlePojo.isCanDelete()) {
            return false;
        }
        // Checked last, so the manager is only asked about tasks the handle already allows to be
        // deleted.
        if (!VideoSyncUploadManager.getInstance().isTaskCanDelete(videoHandlePojo.getCheckLogId())) {
            return false;
        }
        return true;
    }
}
