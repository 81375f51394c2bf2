/*
 * Holds one row of TC_GEO_INFO. The row is a captured address with longitude and latitude as
 * strings and a local image path, plus a checkLogId and geoInfoType that tie the record to a check
 * and a capture type. Beyond the accessors it offers three checks. getUploadBusType maps
 * geoInfoType to a business type code, isAddressValid requires all three location fields, and
 * isImgValid asks LbFileUtil whether the image path is a valid file.
 */
package com.project.zz_applibrary.db.entity;

import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.annotation.BL_Column;
import com.project.zz_baselibrary.db.annotation.BL_Table;
import com.project.zz_baselibrary.util.LbFileUtil;

import java.io.Serializable;

/**
 * desc   : 地址信息
 */
@BL_Table(name = "TC_GEO_INFO")
public class LaGeoInfoPojo implements Serializable {

    @BL_Column(name = "ADDRESS")
    private String address;

    @BL_Column(name = "LATITUDE")
    private String latitude;

    @BL_Column(name = "LOCAL_PATH")
    private String localPath;

    @BL_Column(name = "LONGITUDE")
    private String longitude;

    @BL_Column(name = "CHECK_LOG_ID")
    private String checkLogId;

    @BL_Column(name = "GEO_INFO_TYPE")
    private String geoInfoType; //提示：比如一般用于区别开始节点和结束节点的地址信息("startCheck"和"uploadMemo")

    /*============ＮＯＴＥ：其中的业务类型如果需要变更，需要在后面单开一个函数进行转换 START ============*/
    public final static String GEO_INFO_TYPE_START_CHECK = "startCheck";
    /**
     * Only these two constants are matched in getUploadBusType; a new type value needs a branch
     * there too, or it maps to the empty string.
     */
    public final static String GEO_INFO_TYPE_BEFORE_BWL = "uploadMemo";
    /*============ＮＯＴＥ：其中的业务类型如果需要变更，需要在后面单开一个函数进行转换 E N D ============*/

    public LaGeoInfoPojo() {
    }

    public String getAddress() {
        return address;
    }

    public String getCheckLogId() {
        return checkLogId;
    }

    public String getGeoInfoType() {
        return geoInfoType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * 返回上传地址图片时对应的业务类型
     *
     * @return 返回值可能为空字符串
     */
    public String getUploadBusType() {
        // The type is passed through LbStrUtil.toValidStr before each equals. For example,
        // geoInfoType "uploadMemo" misses the first test, matches the second and yields "79",
        // while any other value leaves "".
        String busType = "";
        if (LbStrUtil.toValidStr(getGeoInfoType()).equals(GEO_INFO_TYPE_START_CHECK)) {
            busType = "78";  //开工地址照片
        } else if (LbStrUtil.toValidStr(getGeoInfoType()).equals(GEO_INFO_TYPE_BEFORE_BWL)) {
            busType = "79";  //开工备忘录照片
        }
        return busType;
    }

    /**
     * 返回字段是否合法
     */
    public boolean isAddressValid() {
        // All three must be non-blank; a record with coordinates but a blank address fails.
        return LbStrUtil.isNotBlank(getLongitude()) &&
                LbStrUtil.isNotBlank(getLatitude()) &&
                LbStrUtil.isNotBlank(getAddress());
    }

    /**
     * 检查图片是否存在
     */
    public boolean isImgValid() {
        return LbFileUtil.isValidFile(getLocalPath());
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckLogId(String checkLogId) {
        this.checkLogId = checkLogId;
    }

    public void setGeoInfoType(String geoInfoType) {
        this.geoInfoType = geoInfoType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets only the owning check and the type; address, coordinates and path stay null until set.
     */
    public LaGeoInfoPojo(String checkLogId, String geoInfoType) {
        this.checkLogId = checkLogId;
        this.geoInfoType = geoInfoType;
    }
}
