/*
 * Holds two tri-state upload flags for the accident memo and the debug tracking record geographic
 * information. Each Code getter turns the flag into "1" for true and "0" for false. It returns
 * null while the flag is unset, so an unset flag stays distinct from false.
 */
package com.project.bmp_z_comm.pojo;

import java.io.Serializable;

/***
 * <p>描述:地理信息参数pojo
 */
public class GeoInfoPojo implements Serializable {
    //是否需要上传事故备忘录地理信息,true 需要上传,false 反之
    private Boolean needUploadMemoGeo = null;
    //是否需要上传调试跟踪记录地理信息,true 需要上传,false 反之
    private Boolean needUploadRecordGeo = null;

    public Boolean getNeedUploadMemoGeo() {
        return needUploadMemoGeo;
    }

    /**
     * Example: null gives null, Boolean.TRUE gives "1" and Boolean.FALSE gives "0"; the record
     * flag below maps the same way.
     */
    public String getNeedUploadMemoGeoCode() {
        if (getNeedUploadMemoGeo() == null) {
            return null;
        }
        return getNeedUploadMemoGeo() ? "1" : "0";
    }

    public Boolean getNeedUploadRecordGeo() {
        return needUploadRecordGeo;
    }

    public String getNeedUploadRecordGeoCode() {
        if (getNeedUploadRecordGeo() == null) {
            return null;
        }
        return getNeedUploadRecordGeo() ? "1" : "0";
    }

    public void setNeedUploadMemoGeo(Boolean needUploadMemoGeo) {
        this.needUploadMemoGeo = needUploadMemoGeo;
    }

    public void setNeedUploadRecordGeo(Boolean needUploadRecordGeo) {
        this.needUploadRecordGeo = needUploadRecordGeo;
    }
}
