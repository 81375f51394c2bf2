/*
 * Stores per-business location records (longitude, latitude, address and a photo path) through a
 * DAO under two fixed busType keys, "uploadMemo" and "startCheck". Each getter, photo reader,
 * photo check, address saver and photo clearer works on one of these two keys. The getters never
 * return null: a missing record becomes a new LaGeoInfoPojo keyed by busId and type, which is not
 * stored until it is saved. The address savers and photo clearers load the record, change only
 * their own fields and save it back, so data written by the other kind of method is kept.
 */
package com.project.zz_applibrary.db.util;

import com.project.zz_applibrary.db.dao.LaGeoInfoDao;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.impl.LaGeoInfoImpl;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbFileUtil;

public class LaGeoInfoUtil {
    private static LaGeoInfoUtil instance;
    /**
     * Set once in the constructor; every query and save goes through it.
     */
    private LaGeoInfoDao geoInfoDao = null;

    public LaGeoInfoUtil() {
        geoInfoDao = new LaGeoInfoImpl(BL_Application.getApplication().getApplicationContext());
    }

    public static synchronized LaGeoInfoUtil getInstance() {
        if (instance == null) {
            instance = new LaGeoInfoUtil();
        }
        return instance;
    }

    /**
     * 违章前照片清理
     *
     * @param busId 业务ID
     */
    public void clearGeoInfoBeforeBwlImg(String busId) {
        // A blank busId makes this a no-op, so no keyless record is written.
        if (LbStrUtil.isBlank(busId)) {
            return;
        }

        LaGeoInfoPojo geoInfoPojo = getGeoInfoBeforeBwl(busId);
        //违章前照片清理
        geoInfoPojo.setLocalPath("");


        // The record is saved even if it was just created, so clearing the photo of a business
        // with no record stores one with an empty path.
        saveGeoInfoPojo(geoInfoPojo);
    }

    /**
     * 开始稽查照片清理
     *
     * @param busId 业务ID
     */
    public void clearGeoInfoStartCheckImg(String busId) {
        if (LbStrUtil.isBlank(busId)) {
            return;
        }

        LaGeoInfoPojo geoInfoPojo = getGeoInfoStartCheck(busId);
        //开始稽查照片清理
        geoInfoPojo.setLocalPath("");
        saveGeoInfoPojo(geoInfoPojo);
    }

    /**
     * Unlike the other methods, there is no blank check here; the arguments go straight to the
     * DAO.
     */
    public void deleteGeoInfo(String busId, String busType) {
        geoInfoDao.deleteGeoInfo(busId, busType);
    }

    /**
     * 违章前定位信息(包含地点信息与照片信息)
     *
     * @param busId 业务ID
     */
    public LaGeoInfoPojo getGeoInfoBeforeBwl(String busId) {
        // "uploadMemo" is the busType key shared by all of the before-violation methods.
        LaGeoInfoPojo pojo = getGeoInfoPojo(busId, "uploadMemo");
        if (pojo != null) {
            return pojo;
        }
        // This is a new object that is only stored once a caller saves it.
        return new LaGeoInfoPojo(busId, "uploadMemo");
    }

    /**
     * 违章前照片
     *
     * @param busId 业务ID
     * @return 违章前照片本地路径
     */
    public String getGeoInfoBeforeBwlImg(String busId) {
        // A blank busId returns "" without querying the database.
        if (LbStrUtil.isBlank(busId)) {
            return "";
        }

        /**
         * 获取定位信息
         */
        LaGeoInfoPojo geoInfoPojo = getGeoInfoBeforeBwl(busId);

        /**
         * 违章前照片
         */
        String imgLocalPath = geoInfoPojo.getLocalPath();

        return LbStrUtil.toValidStr(imgLocalPath);
    }

    public LaGeoInfoPojo getGeoInfoPojo(String busId, String busType) {
        return geoInfoDao.getGeoInfoPojo(busId, busType);
    }

    /**
     * 开始稽查定位信息(包含地点信息与照片信息)
     *
     * @param busId 业务ID
     */
    public LaGeoInfoPojo getGeoInfoStartCheck(String busId) {
        LaGeoInfoPojo pojo = getGeoInfoPojo(busId, "startCheck");
        if (pojo != null) {
            return pojo;
        }
        // As with uploadMemo, this fallback object is only stored once a caller saves it.
        return new LaGeoInfoPojo(busId, "startCheck");
    }

    /**
     * 开始稽查照片
     *
     * @param busId 业务ID
     * @return 开始稽查照片本地路径
     */
    public String getGeoInfoStartCheckImg(String busId) {
        // A blank busId returns "" without querying the database.
        if (LbStrUtil.isBlank(busId)) {
            return "";
        }

        /**
         * 获取定位信息
         */
        LaGeoInfoPojo geoInfoPojo = getGeoInfoStartCheck(busId);

        /**
         * 开始稽查照片
         */
        String imgLocalPath = geoInfoPojo.getLocalPath();

        return LbStrUtil.toValidStr(imgLocalPath);
    }

    /**
     * 违章前定位信息照片验证(判断本地照片是否存在)
     *
     * @param busId 业务ID
     * @return 违章前定位信息照片验证结果
     */
    public boolean isGeoInfoBeforeBwlImgValid(String busId) {
        String imgLocalPath = getGeoInfoBeforeBwlImg(busId);
        // A blank busId gives "" here, so the result depends only on LbFileUtil accepting the path
        // as a file.
        return LbFileUtil.isValidFile(imgLocalPath);
    }

    /**
     * 开始稽查定位信息照片验证(判断本地照片是否存在)
     *
     * @param busId 业务ID
     * @return 开始稽查定位信息照片验证结果
     */
    public boolean isGeoInfoStartCheckImgValid(String busId) {
        String imgLocalPath = getGeoInfoStartCheckImg(busId);
        return LbFileUtil.isValidFile(imgLocalPath);
    }

    /**
     * 保存违章前定位信息(经纬度与地址信息)
     *
     * @param busId       业务ID
     * @param locationPojo 定位信息
     */
    public void saveGeoInfoBeforeBwlAddress(String busId, AL_LocationPojo locationPojo) {
        if (LbStrUtil.isBlank(busId)) {
            return;
        }
        // Rejected only when both coordinates are at or below 0; for example, longitude 116.4 with
        // latitude 0 passes.
        if (locationPojo == null || (locationPojo.getLongitude() <= 0 && locationPojo.getLatitude() <= 0)) {
            return;
        }
        // An address is required, so coordinates alone are never stored.
        if (LbStrUtil.isBlank(locationPojo.getAddressStr())) {
            return;
        }

        LaGeoInfoPojo geoInfoPojo = getGeoInfoBeforeBwl(busId);
        // The coordinates are stored as strings, and the photo path already on the record is kept.
        geoInfoPojo.setLongitude(locationPojo.getLongitude() + "");
        geoInfoPojo.setLatitude(locationPojo.getLatitude() + "");
        geoInfoPojo.setAddress(locationPojo.getAddressStr());

        saveGeoInfoPojo(geoInfoPojo);
    }

    /**
     * There is no null check here; the object goes straight to the DAO.
     */
    public void saveGeoInfoPojo(LaGeoInfoPojo geoInfoPojo) {
        geoInfoDao.saveGeoInfoPojo(geoInfoPojo);
    }

    /**
     * 保存开始稽查定位信息(经纬度与地址信息)
     *
     * @param busId       业务ID
     * @param locationPojo 定位信息
     */
    public void saveGeoInfoStartCheckAddress(String busId, AL_LocationPojo locationPojo) {
        if (LbStrUtil.isBlank(busId)) {
            return;
        }
        // Uses the same coordinate rule as the before-violation saver: only both values at or
        // below 0 are rejected.
        if (locationPojo == null || (locationPojo.getLongitude() <= 0 && locationPojo.getLatitude() <= 0)) {
            return;
        }
        if (LbStrUtil.isBlank(locationPojo.getAddressStr())) {
            return;
        }

        LaGeoInfoPojo geoInfoPojo = getGeoInfoStartCheck(busId);
        // Converts the coordinates to strings and keeps any photo path already on the startCheck
        // record.
        geoInfoPojo.setLongitude(locationPojo.getLongitude() + "");
        geoInfoPojo.setLatitude(locationPojo.getLatitude() + "");
        geoInfoPojo.setAddress(locationPojo.getAddressStr());

        saveGeoInfoPojo(geoInfoPojo);
    }

}
