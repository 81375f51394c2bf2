/*
 * Holds a cache setting as four strings: a duration, its time unit, an expiry time and a creation
 * time, each with plain accessors. Nothing here converts the duration and unit into the expiry
 * time, so the three values are only consistent if whoever sets them makes them so.
 */
package com.project.zz_applibrary.network.bean;

import java.io.Serializable;

public class LaCacheInfoPojo implements Serializable {//【缓存】配置
    private String cacheDuration = "";    //缓存时长
    private String timeUnit = "";    //单位 分钟/小时/天/周
    private String expiredTime = "";    //过期时间
    private String createTime = "";    //创建时间

    public String getCacheDuration() {
        return cacheDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setCacheDuration(String cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }
}
