/*
 * Keeps one SQLite record per business ID and type that holds a JSON map of attachment busId to
 * upload ID and the local path of a cached file, so a cached attachment can be reused instead of
 * fetched again. The list-based static saveFileUniquePojo builds that map from the server's
 * attachment list and stores it with the path. Later, isFileLocalValid builds the same map from a
 * fresh server list and checks it against the stored JSON. The static helpers reach the DAO
 * through the lazily created singleton, so the application context must exist before the first
 * call. Nothing is saved when busId or busType is blank or the local path is not a valid file.
 */
package com.project.zz_applibrary.db.util;

import com.google.gson.Gson;
import com.project.zz_applibrary.db.dao.LaFileUniqueDao;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaFileUniquePojo;
import com.project.zz_applibrary.db.impl.LaFileUniqueImpl;
import com.project.zz_applibrary.util.LaJsonUtil;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件的唯一对象工具类-可对唯一对象进行操作
 */

public class LaFileUniqueUtil {
    /**
     * Created on the first getInstance call and reused afterwards; every static helper goes
     * through it.
     */
    private static LaFileUniqueUtil instance;
    /**
     * Set once in the constructor and used by every read and write of the record.
     */
    private LaFileUniqueDao fileUniqueDao = null;

    /**
     * Each direct construction builds its own DAO, but the static helpers only use the instance
     * from getInstance.
     */
    public LaFileUniqueUtil() {
        fileUniqueDao = new LaFileUniqueImpl(BL_Application.getApplication().getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls still create one shared instance.
     */
    public static synchronized LaFileUniqueUtil getInstance() {
        if (instance == null) {
            instance = new LaFileUniqueUtil();
        }
        return instance;
    }

    /**
     * 附件文件缓存有效判断-获取附件业务ID与附件上传服务器后返回的ID集合信息(key:fileBusId;value:attachment.getFileUploadId())
     *
     * @param fileUploadIdInfo -附件文件上传保存在数据库返回的集合标识
     */
    public static Map<String, String> convertFileUploadIdInfo(String fileUploadIdInfo) {
        // Returned for blank or unparseable input, so callers get an empty map and never null.
        Map<String, String> fileUploadIdInfoMap = new HashMap<String, String>();
        if (!BL_StringUtil.isValidString(fileUploadIdInfo)) {
            return fileUploadIdInfoMap;
        }

        // The stored JSON is read back as a raw Map, for example {"a1":"15"} becomes a1 -> 15.
        Map<String, String> map = LaJsonUtil.<Map>initJsonObjValues(fileUploadIdInfo, Map.class);
        if (map == null || map.isEmpty()) {
            return fileUploadIdInfoMap;
        }

        // Only a non-empty parsed map reaches this point, and it is returned as is rather than
        // copied into fileUploadIdInfoMap.
        return map;
    }

    /**
     * 获取附件文件缓存的本地路径(本地路径无效时返回空字符串)
     *
     * @param busId   -相关业务ID
     * @param busType -相关业务类型
     */
    public static String getFileLocalPath(String busId, String busType) {
        // Stays empty when an argument is blank, when no record exists, or when the recorded file
        // is no longer valid.
        String localPath = "";

        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType)) {
            LbLogUtil.e("获取附件文件有效的本地路径异常...", new Throwable("busId为null 或 busType为null"));
            return localPath;
        }
        // Only the first matching record is used if the DAO returns several.
        LaFileUniquePojo fileUniquePojo = LaFileUniqueUtil.getInstance().getFileUniquePojo(busId, busType);
        if (fileUniquePojo != null && LbFileUtil.isValidFile(fileUniquePojo.getLocalPath())) {
            localPath = fileUniquePojo.getLocalPath();
        }
        return localPath;
    }

    /**
     * 判断附件缓存是否有效:通过业务ID与业务类型获取本地附件唯一对象,比较服务器返回的附件信息ID与本地缓存对比
     *
     * @param busId             -相关业务ID
     * @param busType           -相关业务类型
     * @param remoteAttachments -附件文件上传服务器之后返回的集合对象
     */
    public static boolean isFileLocalValid(String busId, String busType, List<LaAttachmentPojo> remoteAttachments) {
        // An empty server list counts as invalid, so the caller fetches again.
        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType) || remoteAttachments == null || remoteAttachments.isEmpty()) {
            LbLogUtil.e("判断附件缓存是否有效：无效...", new Throwable("busId为null 或 busType为null或 匹配映射关系集合为null"));
            return false;
        }

        //判断本地文件缓存有效:本地路径有效
        LaFileUniquePojo fileUniquePojo = LaFileUniqueUtil.getInstance().getFileUniquePojo(busId, busType);
        // A record saved without upload-ID JSON can never be judged valid.
        if (fileUniquePojo == null || !BL_StringUtil.isValidString(fileUniquePojo.getFileUploadIdInfo())) {
            return false;
        }

        String localPath = fileUniquePojo.getLocalPath();
        // The cached file must still exist as a valid file, otherwise the record alone is not
        // enough.
        if (!LbFileUtil.isValidFile(localPath)) {
            return false;
        }

        //本地缓存的附件中关联文件ID与附件上传获取的标记ID信息集合
        Map<String, String> fileUploadIdInfoReq = new HashMap<>();
        // Uses the same filter as the list-based save (upload ID non-null and above 0, busId
        // valid), so both maps are built alike; a later attachment with the same busId overwrites
        // an earlier one.
        for (LaAttachmentPojo czAttachmentPojo : remoteAttachments) {
            if (czAttachmentPojo == null || czAttachmentPojo.getFileUploadId() == null || czAttachmentPojo.getFileUploadId() <= 0 ||
                    !BL_StringUtil.isValidString(czAttachmentPojo.getBusId())) {
                continue;
            }
            fileUploadIdInfoReq.put(czAttachmentPojo.getBusId(), czAttachmentPojo.getFileUploadId() + "");
        }

        //获取对应的附件上传获取标记ID对应的新的联系唯一对象
        Map<String, String> fileUploadIdInfo = convertFileUploadIdInfo(fileUniquePojo.getFileUploadIdInfo());
        // Stored JSON that parses to nothing makes the cache invalid.
        if (fileUploadIdInfo == null || fileUploadIdInfo.isEmpty()) {
            return false;
        }
        // Only keys from the fresh list are checked, so stored extra keys are ignored. For
        // example, stored {a=5,b=6} with request {a=5} gives true, request {a=7} gives false and
        // request {c=1} gives false. If every remote attachment was filtered out, the loop does
        // not run and the method returns true.
        for (String key : fileUploadIdInfoReq.keySet()) {
            if (BL_StringUtil.isValidString(key)) {
                //返回上传附件的ID不同需要从网络重新获取附件
                if (!fileUploadIdInfo.containsKey(key) || !BL_StringUtil.isValidString(fileUploadIdInfo.get(key)) ||
                        !fileUploadIdInfo.get(key).equals(fileUploadIdInfoReq.get(key))) {
                    // The IDs are compared as decimal strings, for example "15" against "15".
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 保存唯一标识附件本地信息:(从服务器获取附件文件后,保存附件的唯一标识然后保存在SQLite中)
     *
     * @param busId          -业务ID
     * @param busType        -业务类型
     * @param fileUploadIdInfo--附件文件上传保存在数据库返回的集合标识
     * @param localPath      -本地文件路径
     */
    public static void saveFileUniquePojo(String busId, String busType, String fileUploadIdInfo, String localPath) {

        // fileUploadIdInfo is stored unchecked; if it is null or blank, isFileLocalValid later
        // reports this record as invalid.
        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType)) {
            LbLogUtil.e("保存本地附件唯一性对象信息失败...", new Throwable("busId为null 或 busType为null"));
            return;
        }
        if (!LbFileUtil.isValidFile(localPath)) {
            LbLogUtil.e("保存本地附件唯一性对象信息失败...", new Throwable(String.format("本地路径(%s)无效...", localPath)));
            return;
        }

        LaFileUniquePojo czFileUniquePojo = new LaFileUniquePojo();
        //业务ID
        czFileUniquePojo.setBusId(busId);
        //业务类型
        czFileUniquePojo.setBusType(busType);
        //附件上传返回信息
        czFileUniquePojo.setFileUploadIdInfo(fileUploadIdInfo);
        //文件本地路径
        czFileUniquePojo.setLocalPath(localPath);

        // The instance overload checks busId and busType again before handing the record to the
        // DAO.
        LaFileUniqueUtil.getInstance().saveFileUniquePojo(czFileUniquePojo);
        LbLogUtil.i("保存本地附件唯一性对象信息( busId = %s , busType = %s , fileUploadIdInfo = %s , localPath = %s )",
                busId, busType, fileUploadIdInfo, localPath);

    }

    /**
     * 获取唯一标识对象信息:
     *
     * @param busId   -业务ID
     * @param busType -业务类型
     */
    public List<LaFileUniquePojo> getFileUniqueList(String busId, String busType) {
        List<LaFileUniquePojo> czFileUniquePojos = new ArrayList<>();

        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType)) {
            LbLogUtil.e("获取本地附件唯一性对象失败...", new Throwable("busId为null 或 busType为null"));
            return czFileUniquePojos;
        }
        // A null result from the DAO is replaced by an empty list, so this method never returns
        // null.
        List<LaFileUniquePojo> czFileUniquePojoList = fileUniqueDao.getFileUniqueList(busId, busType);
        if (czFileUniquePojoList == null) {
            czFileUniquePojoList = new ArrayList<>();
        }
        return czFileUniquePojoList;
    }

    /**
     * 获取唯一标识对象信息:
     *
     * @param busId   -业务ID
     * @param busType -业务类型
     */
    public LaFileUniquePojo getFileUniquePojo(String busId, String busType) {
        List<LaFileUniquePojo> czFileUniquePojoList = getFileUniqueList(busId, busType);
        if (czFileUniquePojoList == null || czFileUniquePojoList.isEmpty()) {
            return null;
        }
        // The first entry in the DAO's order wins when several records match.
        return czFileUniquePojoList.get(0);
    }

    /**
     * 保存唯一标识对象集合信息
     */
    public void saveFileUniqueList(List<LaFileUniquePojo> czFileUniquePojos) {
        if (czFileUniquePojos == null) {
            return;
        }
        if (czFileUniquePojos.size() <= 0) {
            return;
        }

        // Null entries are skipped, and each remaining record is saved on its own, so one rejected
        // entry does not stop the rest.
        for (LaFileUniquePojo info : czFileUniquePojos) {
            if (info == null) {
                continue;
            }

            saveFileUniquePojo(info);
        }
    }

    /**
     * 保存唯一标识对象信息:（业务ID与业务ID对应的文件集合匹配的唯一对象，用于判断从服务器获取文件以本地缓存的文件是否可用）
     *
     * @param busId      -附件关联业务ID
     * @param busType    -附件关联业务类型
     * @param netList    -网络获取附件集合
     * @param cachedPath -文件缓存到本地路径
     */
    public static void saveFileUniquePojo(String busId, String busType, List<LaAttachmentPojo> netList, String cachedPath) {
        // This is the overload that derives the JSON itself; the four-String overload stores a
        // ready-made string instead.
        if (!BL_StringUtil.isValidString(busId) || !BL_StringUtil.isValidString(busType)) {
            LbLogUtil.e("保存本地附件唯一性对象信息失败...", new Throwable("busId为null 或 busType为null"));
            return;
        }
        if (netList == null || netList.isEmpty()) {
            LbLogUtil.e("保存本地附件唯一性对象信息失败...", new Throwable("netList列表为null"));
            return;
        }
        if (!LbFileUtil.isValidFile(cachedPath)) {
            LbLogUtil.e("保存本地附件唯一性对象信息失败...", new Throwable(String.format("本地路径(%s)无效...", cachedPath)));
            return;
        }

        //业务ID与业务ID对应上传返回的文件标识ID集合Map(用于判断从服务器获取文件以本地缓存的文件是否可用)
        Map<String, String> fileUploadIdInfo = new HashMap<>();
        // The resulting map can end up with fewer entries than the list has attachments.
        for (LaAttachmentPojo pojo : netList) {
            if (pojo == null) {
                continue;
            }
            //有效的上传Id
            if (pojo.getFileUploadId() == null || pojo.getFileUploadId() <= 0) {
                continue;
            }
            //有效的busId
            if (!BL_StringUtil.isValidString(pojo.getBusId())) {
                continue;
            }

            // A later duplicate busId replaces an earlier one. For example, (x,12), (x,0) and
            // (y,7) give {"x":"12","y":"7"}, because ID 0 is skipped.
            fileUploadIdInfo.put(pojo.getBusId(), pojo.getFileUploadId() + "");
        }

        // An empty map serializes to {}, so the record still gets a non-blank JSON string even
        // when no attachment qualified.
        String fileUploadIdInfoStr = new Gson().toJson(fileUploadIdInfo);
        LaFileUniquePojo czFileUniquePojo = new LaFileUniquePojo();
        //业务ID
        czFileUniquePojo.setBusId(busId);
        //业务类型
        czFileUniquePojo.setBusType(busType);
        //附件上传返回信息
        czFileUniquePojo.setFileUploadIdInfo(fileUploadIdInfoStr);
        //文件本地路径
        czFileUniquePojo.setLocalPath(cachedPath);

        LaFileUniqueUtil.getInstance().saveFileUniquePojo(czFileUniquePojo);
        LbLogUtil.i("保存本地附件唯一性对象信息( busId = %s , busType = %s , fileUploadIdInfo = %s , localPath = %s )",
                busId, busType, fileUploadIdInfoStr, cachedPath);
    }

    /**
     * 保存唯一标识对象信息
     */
    public void saveFileUniquePojo(LaFileUniquePojo fileUniquePojo) {
        // This is the last guard before the DAO; the upload-ID info and the local path are not
        // checked here.
        if (fileUniquePojo == null) {
            LbLogUtil.e("保存本地附件唯一性对象失败...", new Throwable("LaFileUniquePojo对象为null"));
            return;
        }
        if (!BL_StringUtil.isValidString(fileUniquePojo.getBusId())) {
            LbLogUtil.e("保存本地附件唯一性对象失败...", new Throwable("LaFileUniquePojo对象业务ID为null"));
            return;
        }
        if (!BL_StringUtil.isValidString(fileUniquePojo.getBusType())) {
            LbLogUtil.e("保存本地附件唯一性对象失败...", new Throwable("LaFileUniquePojo对象业务类型为null"));
            return;
        }

        fileUniqueDao.saveFileUniquePojo(fileUniquePojo);
    }

}
